/*
 * Shows the current order's product name and amount, then fetches the agreement list and builds
 * one row per agreement. Only the first row carries a checkbox, and its checked state lives in the
 * row's tag. confirm_btn refuses to submit while that box is unchecked. submit packs customer,
 * order and optional bank-card fields into a request and hands it to ApplyForActivity.submit.
 */
package pelvovio.mylike.jin.activity.luzhou;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import pelvovio.mylike.jin.R;
import pelvovio.mylike.jin.activity.CommonWebViewActivity;
import pelvovio.mylike.jin.activity.ApplyForActivity;
import pelvovio.mylike.jin.core.BaseActivity;
import pelvovio.mylike.jin.data.home.BankCardBean;
import pelvovio.mylike.jin.data.home.OrderBean;
import pelvovio.mylike.jin.data.home.XinYeAgreementBean;
import pelvovio.mylike.jin.data.home.XinYeAgreementResp;
import pelvovio.mylike.jin.net.RequestNetManager;
import pelvovio.mylike.jin.net.callback.CustomJsonCallback;
import pelvovio.mylike.jin.net.exception.CustomOkHttpException;
import pelvovio.mylike.jin.net.request.CRequest;
import pelvovio.mylike.jin.util.CommonUtil;
import pelvovio.mylike.jin.util.OrderManager;

/**
 * 泸州银行(1048)的确认申请: 产品和金额, 勾选协议后用绑定的银行卡提交申请
 */
public class ApplyForLuActivity extends BaseActivity {
    @BindView(R.id.return_btn)
    ImageView mReturnBtn;
    @BindView(R.id.confirm_btn)
    TextView mConfirmBtn;
    @BindView(R.id.tv_price)
    TextView tv_price;
    @BindView(R.id.tv_prodocut_name)
    TextView tv_prodocut_name;
    @BindView(R.id.ll_xinye_agreement)
    LinearLayout mLlXinyeAgreement;

    /**
     * Card passed in the launching intent under "data"; may be null, and then submit sends no card
     * fields.
     */
    private BankCardBean bankCard;
    /**
     * Read from OrderManager once in onCreate; it must be non-null there, since its name and
     * amount are read without a check.
     */
    private OrderBean order;
    /**
     * First agreement row, the only one with a checkbox; it stays null until agreements load, and
     * while it is null confirm_btn skips the agreement check.
     */
    private ViewGroup firstRow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply_for_lu);
        ButterKnife.bind(this);
        bankCard = (BankCardBean) getIntent().getSerializableExtra("data");
        order = OrderManager.getInstance().getCurrentOrderBean();
        tv_prodocut_name.setText(order.getKindName());
        // The amount is concatenated with the yuan suffix, e.g. an amount of 5000 shows as 5000元.
        tv_price.setText(order.getAppAmt() + "元");
        getAgreements();
    }

    private void getAgreements() {
        CRequest request = new CRequest();
        request.url("https://gateway.lender.example/v1.0.0/apply/getAgreements");
        request.addParam("kindNo", "1048");
        request.addParam("stType", "2");
        // A missing appId is sent as an empty string rather than left out.
        request.addParam("appId", order.getAppId() == null ? "" : order.getAppId());
        RequestNetManager.post(request, new CustomJsonCallback<XinYeAgreementResp>() {
            @Override
            public void onSuccess(XinYeAgreementResp response) {
                // Clearing first keeps a repeated load from stacking duplicate rows; it runs
                // before the null check, so a null list leaves the area empty.
                mLlXinyeAgreement.removeAllViews();
                if (response.getData() == null) {
                    return;
                }
                for (int i = 0; i < response.getData().size(); i++) {
                    XinYeAgreementBean agreement = (XinYeAgreementBean) response.getData().get(i);
                    // Each row is read by child index: 0 is the check image, 1 the lead-in label,
                    // 2 the agreement title. Inflating with attachToRoot false lets the row be set
                    // up before addView.
                    ViewGroup row = (ViewGroup) LayoutInflater.from(ApplyForLuActivity.this).inflate(R.layout.part_mutil_agreement_layout, mLlXinyeAgreement, false);
                    // The tag holds the row's checked state as a Boolean and starts unchecked; the
                    // toggle and confirm_btn both cast it back to boolean.
                    row.setTag(false);
                    ((TextView) row.getChildAt(2)).setText("《" + agreement.getAgreementName() + "》");
                    // A tap on a title opens CommonWebViewActivity at the agreement's h5Url with
                    // cusNo and appId appended as query parameters. For example, base h, cusNo C1
                    // and appId A9 give h?cusNo=C1&appId=A9.
                    row.getChildAt(2).setOnClickListener(v -> {
                        Intent intent = new Intent(ApplyForLuActivity.this, CommonWebViewActivity.class);
                        intent.putExtra("url", agreement.getH5Url() + "?cusNo=" + SPUtils.getInstance().getString("cusNo") + "&appId=" + order.getAppId());
                        startActivity(intent);
                    });
                    if (i == 0) {
                        firstRow = row;
                        ((TextView) row.getChildAt(1)).setText("我已阅读并同意");
                        // Flips the tag and sets the image to match: false becomes true and shows
                        // agreement_select, and a second tap goes back to agreement_unselect. The
                        // image and the label share this listener, so a tap on either toggles the
                        // same state.
                        View.OnClickListener toggle = v -> {
                            row.setTag(!(boolean) row.getTag());
                            ((ImageView) row.getChildAt(0)).setImageResource((boolean) row.getTag() ? R.mipmap.agreement_select : R.mipmap.agreement_unselect);
                        };
                        row.getChildAt(0).setOnClickListener(toggle);
                        row.getChildAt(1).setOnClickListener(toggle);
                    } else {
                        // INVISIBLE rather than GONE keeps the image's space, so later titles line
                        // up with the first row's title.
                        row.getChildAt(0).setVisibility(View.INVISIBLE);
                    }
                    mLlXinyeAgreement.addView(row);
                }
            }

            @Override
            public void onFailure(CustomOkHttpException e) {
                // On failure no rows are built, firstRow stays null, and only the server message
                // is shown.
                ToastUtils.showShort(e.message);
            }
        });
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.return_btn:
                finish();
                break;
            case R.id.confirm_btn:
                // The agreement check applies only once a first row exists; with no rows the
                // request goes out unchecked.
                if (firstRow != null && !(boolean) firstRow.getTag()) {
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
        request.addParam("appId", order.getAppId() == null ? "" : order.getAppId());
        request.addParam("kindNo", "1048");
        // Card fields are added only when there is a card, and each null property is sent as an
        // empty string.
        if (bankCard != null) {
            request.addParam("accountNo", bankCard.getKey() == null ? "" : bankCard.getKey());
            request.addParam("bankCode", bankCard.getBank() == null ? "" : bankCard.getBank());
            request.addParam("bank", bankCard.getBankName() == null ? "" : bankCard.getBankName());
        }
        // Submission itself goes through ApplyForActivity.submit; this screen only builds the
        // request.
        ApplyForActivity.submit(this, request);
    }
}
