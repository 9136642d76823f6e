/*
 * Confirms a loan application: it shows the payout bank card and the current application's
 * agreements, and posts the application once the agreement box is checked. onCreate resolves appId
 * and kindNo from the current order, with appId falling back to the user's info. It then takes the
 * card from the data extra or fetches it, and always requests the agreements, so the two requests
 * can finish in either order. Confirm runs only with a loaded card and a checked box, and the
 * static submit returns to MainActivity on success.
 */
package pelvovio.mylike.jin.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import pelvovio.mylike.jin.R;
import pelvovio.mylike.jin.core.BaseActivity;
import pelvovio.mylike.jin.data.home.BankCardBean;
import pelvovio.mylike.jin.data.home.BankCardResp;
import pelvovio.mylike.jin.data.home.XinYeAgreementBean;
import pelvovio.mylike.jin.data.home.XinYeAgreementResp;
import pelvovio.mylike.jin.net.RequestNetManager;
import pelvovio.mylike.jin.net.callback.CustomJsonCallback;
import pelvovio.mylike.jin.net.exception.CustomOkHttpException;
import pelvovio.mylike.jin.net.request.CRequest;
import pelvovio.mylike.jin.net.response.BaseResponse;
import pelvovio.mylike.jin.util.CommonUtil;
import pelvovio.mylike.jin.util.OrderManager;
import pelvovio.mylike.jin.util.UserManager;

/**
 * 确认申请: 显示收款银行卡和协议, 勾选协议后提交进件申请
 */
public class ApplyForActivity extends BaseActivity {
    @BindView(R.id.return_btn)
    ImageView mReturnBtn;
    @BindView(R.id.tv_ower_name)
    TextView mTvOwerName;
    @BindView(R.id.tv_bank_card_no)
    TextView mTvBankCardNo;
    @BindView(R.id.tv_bank_name)
    TextView mTvBankName;
    @BindView(R.id.confirm_btn)
    TextView mConfirmBtn;
    @BindView(R.id.iv_select_status)
    ImageView mIvSelectStatus;
    @BindView(R.id.ll_agreement_panel)
    LinearLayout mLlAgreementPanel;
    @BindView(R.id.tv_qiaorong_agreement)
    TextView mTvQiaorongAgreement;
    @BindView(R.id.ll_xinye_agreement)
    LinearLayout mLlXinyeAgreement;
    @BindView(R.id.ll_xinye_maxiao)
    LinearLayout ll_xinye_maxiao;

    /**
     * Null until passed in through the data extra or fetched; confirm refuses to submit while it
     * is null.
     */
    protected BankCardBean bankCard;
    /**
     * Starts false, so the user must tap the box or its label at least once before confirm
     * proceeds.
     */
    private boolean isSelected;
    private String appId;
    private String kindNo;
    /**
     * Stays null until agreements load with at least one item; until then a tap on the fixed
     * agreement link does nothing.
     */
    private XinYeAgreementBean firstAgreement;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply_for);
        ButterKnife.bind(this);
        // Prefers the current order's appId and uses the user's appId only when the order's is
        // null or empty.
        appId = StringUtils.isEmpty(OrderManager.getInstance().getCurrentOrderBean().getAppId())
                ? UserManager.getInstance().getCurrentUserInfo().getAppId() : OrderManager.getInstance().getCurrentOrderBean().getAppId();
        // kindNo has no fallback and may be null; each request sends an empty string in that case.
        kindNo = OrderManager.getInstance().getCurrentOrderBean().getKindNo();
        bankCard = (BankCardBean) getIntent().getSerializableExtra("data");
        if (bankCard == null) {
            getBankCardInfo();
        } else {
            showBankCard();
        }
        getAgreements();
    }

    private void showBankCard() {
        // Owner falls back to the customer name, and the bank label to getBank, when the card's
        // own field is null or empty.
        mTvOwerName.setText(StringUtils.isEmpty(bankCard.getCardOwner())
                ? UserManager.getInstance().getCurrentUserInfo().getCusName() : bankCard.getCardOwner());
        mTvBankName.setText(StringUtils.isEmpty(bankCard.getBankName()) ? bankCard.getBank() : bankCard.getBankName());
        mTvBankCardNo.setText(cardNo());
    }

    /**
     * Returns the key when it is non-empty, otherwise the account number; the displayed number and
     * the submitted accountNo both come from here, so they always match.
     */
    private String cardNo() {
        return StringUtils.isEmpty(bankCard.getKey()) ? bankCard.getAccountNo() : bankCard.getKey();
    }

    /**
     * 没有带银行卡进来时, 用这笔申请已绑定的卡
     */
    protected void getBankCardInfo() {
        CRequest request = new CRequest();
        request.url("https://gateway.lender.example/v1.0.0/customer/getBankCardForMl");
        request.addParam("appId", appId);
        request.addParam("cusNo", SPUtils.getInstance().getString("cusNo"));
        CommonUtil.showLoadProgress(this);
        RequestNetManager.post(request, new CustomJsonCallback<BankCardResp>() {
            @Override
            public void onSuccess(BankCardResp response) {
                CommonUtil.dismissLoadProgress();
                // Null data leaves bankCard null, so confirm keeps refusing after this toast.
                if (response.getData() == null) {
                    ToastUtils.showShort("银行卡获取失败，请重试");
                    return;
                }
                bankCard = response.getData();
                showBankCard();
            }

            @Override
            public void onFailure(CustomOkHttpException e) {
                CommonUtil.dismissLoadProgress();
                ToastUtils.showShort(e.message);
            }
        });
    }

    private void getAgreements() {
        CRequest request = new CRequest();
        request.url("https://gateway.lender.example/v1.0.0/apply/getAgreements");
        request.addParam("kindNo", kindNo == null ? "" : kindNo);
        request.addParam("stType", "2");
        request.addParam("appId", appId == null ? "" : appId);
        RequestNetManager.post(request, new CustomJsonCallback<XinYeAgreementResp>() {
            @Override
            public void onSuccess(XinYeAgreementResp response) {
                // Clearing first means an empty response leaves no stale rows and a repeated
                // response does not stack duplicates.
                mLlXinyeAgreement.removeAllViews();
                if (response.getData() == null || response.getData().isEmpty()) {
                    return;
                }
                // Item 0 fills the fixed link and the loop starts at 1, so with three items one
                // fills the link and two become rows.
                firstAgreement = (XinYeAgreementBean) response.getData().get(0);
                mTvQiaorongAgreement.setText("《" + firstAgreement.getAgreementName() + "》");
                for (int i = 1; i < response.getData().size(); i++) {
                    XinYeAgreementBean agreement = (XinYeAgreementBean) response.getData().get(i);
                    // Inflated without attaching so the row is added explicitly below; its first
                    // child is made invisible but keeps its space, and its third child carries the
                    // name and the click.
                    ViewGroup row = (ViewGroup) LayoutInflater.from(ApplyForActivity.this).inflate(R.layout.part_mutil_agreement_layout, mLlXinyeAgreement, false);
                    row.getChildAt(0).setVisibility(View.INVISIBLE);
                    ((TextView) row.getChildAt(2)).setText("《" + agreement.getAgreementName() + "》");
                    row.getChildAt(2).setOnClickListener(v -> openAgreement(agreement));
                    mLlXinyeAgreement.addView(row);
                }
            }

            @Override
            public void onFailure(CustomOkHttpException e) {
                ToastUtils.showShort(e.message);
            }
        });
    }

    private void openAgreement(XinYeAgreementBean agreement) {
        Intent intent = new Intent(this, CommonWebViewActivity.class);
        // Appends cusNo and appId as a query string, e.g. an h5Url ending in /a with cusNo C1 and
        // appId A1 gives /a?cusNo=C1&appId=A1.
        intent.putExtra("url", agreement.getH5Url() + "?cusNo=" + SPUtils.getInstance().getString("cusNo") + "&appId=" + appId);
        startActivity(intent);
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.return_btn:
                finish();
                break;
            case R.id.iv_select_status:
            case R.id.iv_select_status_label:
                // The image and its label share one toggle, and the icon is redrawn to match the
                // new state.
                isSelected = !isSelected;
                mIvSelectStatus.setImageResource(isSelected ? R.mipmap.agreement_select : R.mipmap.agreement_unselect);
                break;
            case R.id.tv_qiaorong_agreement:
                if (firstAgreement != null) {
                    openAgreement(firstAgreement);
                }
                break;
            case R.id.confirm_btn:
                // The card is checked before the box, so a missing card is reported even when the
                // agreement is checked.
                if (bankCard == null) {
                    ToastUtils.showShort("银行卡获取失败，请重试");
                    return;
                }
                if (!isSelected) {
                    ToastUtils.showShort("请勾选协议！");
                    return;
                }
                submit();
                break;
        }
    }

    private void submit() {
        CRequest request = new CRequest();
        request.url("https://gateway.lending.example/v1.0.0/apply/submitAppInfForMl");
        request.addParam("cusNo", SPUtils.getInstance().getString("cusNo"));
        request.addParam("appId", appId == null ? "" : appId);
        request.addParam("kindNo", kindNo == null ? "" : kindNo);
        request.addParam("accountNo", cardNo() == null ? "" : cardNo());
        // bankCode falls back to getBank, then to an empty string when both are null.
        request.addParam("bankCode", bankCard.getBankCode() == null ? (bankCard.getBank() == null ? "" : bankCard.getBank()) : bankCard.getBankCode());
        // Read back from the screen, so it is the bankName-or-bank choice made in showBankCard.
        request.addParam("bank", mTvBankName.getText().toString());
        submit(this, request);
    }

    /** Submits the application that {@code request} describes, then returns to the main screen. */
    public static void submit(Activity activity, CRequest request) {
        // On failure progress is dismissed, the error toasted and the activity kept open so the
        // user can confirm again.
        CommonUtil.showLoadProgress(activity);
        RequestNetManager.post(request, new CustomJsonCallback<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse response) {
                CommonUtil.dismissLoadProgress();
                ToastUtils.showShort("申请提交成功");
                Intent intent = new Intent(activity, MainActivity.class);
                // With CLEAR_TOP an existing MainActivity in the task has the activities above it
                // finished and comes forward; finishing the caller too covers the case where
                // MainActivity was not in the stack.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                activity.startActivity(intent);
                activity.finish();
            }

            @Override
            public void onFailure(CustomOkHttpException e) {
                CommonUtil.dismissLoadProgress();
                ToastUtils.showShort(e.message);
            }
        });
    }
}
