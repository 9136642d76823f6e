/*
 * Displays a loan's refund details and submits a refund request for it. onCreate reads appId and
 * KindNo from the launching Intent, then initData starts two POST requests: getRefundInfo fills
 * the nine detail TextViews, and getXinYeAgreements builds one row per agreement inside
 * ll_xinye_agreement. Only the first row shows a checkbox, and its checked state lives in that
 * row's tag as a Boolean. The next-step button calls confirmReFund, which reads that tag before
 * posting the confirmation and closes the screen on success.
 */
package pelvovio.mylike.jin.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;

import pelvovio.mylike.jin.R;
import pelvovio.mylike.jin.core.BaseActivity;
import pelvovio.mylike.jin.data.home.XinYeAgreementBean;
import pelvovio.mylike.jin.data.home.XinYeAgreementResp;
import pelvovio.mylike.jin.entity.RefundApplyBean;
import pelvovio.mylike.jin.entity.RefundApplyData;
import pelvovio.mylike.jin.net.RequestNetManager;
import pelvovio.mylike.jin.net.callback.CustomJsonCallback;
import pelvovio.mylike.jin.net.exception.CustomOkHttpException;
import pelvovio.mylike.jin.net.request.CRequest;
import pelvovio.mylike.jin.util.CommonUtil;
import pelvovio.mylike.jin.util.UserManager;

import java.util.HashMap;
import java.util.Map;

public class RefundApplyActivity extends BaseActivity implements View.OnClickListener{

    @BindView(R.id.tv_trenchName)
    TextView tv_trenchName;//贷款机构
    @BindView(R.id.tv_kindName)
    TextView tv_kindName;//贷款品种
    @BindView(R.id.tv_pactAmt)
    TextView tv_pactAmt;//合同金额
    @BindView(R.id.tv_fincUseSmShow)
    TextView tv_fincUseSmShow;//贷款用途
    @BindView(R.id.tv_termMonth)
    TextView tv_termMonth;//贷款期限
    @BindView(R.id.tv_refundType)
    TextView tv_refundType;//退款类型
    @BindView(R.id.tv_refundReson)
    TextView tv_refundReson;//退款原因
    @BindView(R.id.tv_refundSum)
    TextView tv_refundSum;//退款金额
    @BindView(R.id.tv_refundDate)
    TextView tv_refundDate;//退款时间
    @BindView(R.id.return_btn)
    ImageView return_btn;
    @BindView(R.id.next_step_btn)
    TextView next_step_btn;
    @BindView(R.id.ll_xinye_agreement)
    LinearLayout ll_xinye_agreement;
    /**
     * Application id from the "appId" Intent extra; both pact requests send "" instead when it is
     * missing.
     */
    private String appId;
    /**
     * Kind number from the "KindNo" extra, passed unchanged as kindNo to getXinYeAgreements, so it
     * may be null.
     */
    private String KindNo;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_refund_apply);
        ButterKnife.bind(this);
        // Starts true; each tap on the first agreement row's checkbox or text flips it, but
        // confirmReFund reads that row's tag rather than this field.
        isSelected=true;
        appId = getIntent().getStringExtra("appId");
        KindNo = getIntent().getStringExtra("KindNo");
        // Runs after bind because both request callbacks write into the bound views.
        initData();

    }

    /**
     * Starts the two requests independently; each shows the loading indicator and dismisses it in
     * its own callback, and neither waits for the other.
     */
    protected void initData() {
        getRefundInfo();
        getXinYeAgreements(KindNo);
    }

    private void getRefundInfo(){
        CRequest request = new CRequest();
        request.url("https://gateway.example/v1.0.0/pact/getRefundInfo");
        Map<String, String> params = new HashMap<>();
        params.put("appId",appId == null ? "" : appId);

        request.params = params;
        // Dismissed in both onSuccess and onFailure, so every finished request clears it.
        CommonUtil.showLoadProgress(RefundApplyActivity.this);
        RequestNetManager.post(request, new CustomJsonCallback<RefundApplyData>() {
            @Override
            public void onSuccess(RefundApplyData refundApplyData) {
                // The server's errorMsg is toasted even on success, before the data is checked.
                ToastUtils.showShort(""+refundApplyData.errorMsg);
                CommonUtil.dismissLoadProgress();
                // With no data, the toast and the dismissed indicator are the only effect; the
                // fields keep the text they started with.
                if (refundApplyData.getData()!=null){
                    RefundApplyBean bean = refundApplyData.getData();
                    // Each field falls back to "" when the bean value is null or empty, so missing
                    // values show as blank.
                    tv_trenchName.setText(TextUtils.isEmpty(bean.getTrenchName())?"":bean.getTrenchName());
                    tv_kindName.setText(TextUtils.isEmpty(bean.getKindName())?"":bean.getKindName());
                    tv_pactAmt.setText(TextUtils.isEmpty(bean.getPactAmt())?"":bean.getPactAmt());
                    tv_fincUseSmShow.setText(TextUtils.isEmpty(bean.getFincUseSmShow())?"":bean.getFincUseSmShow());
                    tv_termMonth.setText(TextUtils.isEmpty(bean.getTermMonth())?"":bean.getTermMonth());
                    tv_refundType.setText(TextUtils.isEmpty(bean.getRefundType())?"":bean.getRefundType());
                    tv_refundReson.setText(TextUtils.isEmpty(bean.getRefundReson())?"":bean.getRefundReson());
                    tv_refundSum.setText(TextUtils.isEmpty(bean.getRefundSum())?"":bean.getRefundSum());
                    tv_refundDate.setText(TextUtils.isEmpty(bean.getRefundDate())?"":bean.getRefundDate());

                }
            }

            @Override
            public void onFailure(CustomOkHttpException exception) {
                CommonUtil.dismissLoadProgress();
                ToastUtils.showShort(""+exception.message);

            }
        });

    }

    /**
     * return_btn closes the screen; next_step_btn starts the refund confirmation, which stops
     * early if the agreement box is unticked.
     */
    @Override
    @OnClick({R.id.return_btn, R.id.next_step_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.return_btn:
                this.finish();
                break;
            case R.id.next_step_btn:
                confirmReFund();
                break;
        }

    }

    public void confirmReFund(){
        // If no agreement row exists yet, or its tag is not a Boolean, the cast throws, the catch
        // ignores it and the request is still sent.
        try {
            // Row 0 of ll_xinye_agreement carries the checked state as its Boolean tag, set by
            // getXinYeAgreements; an unticked box stops here with a prompt to tick the agreement.
            boolean isSelect = (boolean)ll_xinye_agreement.getChildAt(0).getTag();
            if (!isSelect){
                ToastUtils.showShort("请勾选协议！");
                return;
            }
        }catch (Exception e){

        }

        CRequest request = new CRequest();
        request.url("https://gateway.example/v1.0.0/pact/confirmReFund");
        Map<String, String> params = new HashMap<>();
        params.put("appId",appId == null ? "" : appId);
        request.params = params;
        // The indicator and the finish below use mActivity from BaseActivity rather than this.
        CommonUtil.showLoadProgress(mActivity);
        RequestNetManager.post(request, new CustomJsonCallback<RefundApplyData>() {
            @Override
            public void onSuccess(RefundApplyData transferModelData) {
                // The reply body is not inspected; any success callback shows the submitted
                // message and closes the screen.
                ToastUtils.showShort("退款申请已提交，待资方处理，请耐心等待");
                CommonUtil.dismissLoadProgress();
                mActivity.finish();
            }

            @Override
            public void onFailure(CustomOkHttpException exception) {
                CommonUtil.dismissLoadProgress();
                ToastUtils.showShort(""+exception.message);
            }
        });

    }

    private  boolean isSelected;

    public void getXinYeAgreements(String kindno){
        CRequest request = new CRequest();
        request.url("https://gateway.example/v1.0.0/apply/getAgreements");
        Map<String, String> params = new HashMap<>();
        params.put("kindNo",kindno);
        params.put("stType","5");
        // Unlike the pact requests, appId here comes from the current user in UserManager, not
        // from the Intent.
        params.put("appId", UserManager.getInstance().getCurrentUserInfo().getAppId());
        request.params = params;
        CommonUtil.showLoadProgress(this);
        RequestNetManager.post(request, new CustomJsonCallback<XinYeAgreementResp>() {
            @Override
            public void onSuccess(XinYeAgreementResp dataResp) {
                CommonUtil.dismissLoadProgress();
                // A null response or list leaves any existing rows untouched.
                if (dataResp == null || dataResp.getData() == null) {
                    return;
                }
                // Cleared first so a repeated call replaces the rows instead of appending
                // duplicates.
                ll_xinye_agreement.removeAllViews();
                for (int i=0; i < dataResp.getData().size();i++) {
                    final XinYeAgreementBean xinYeAgreementBean = dataResp.getData().get(i);
                    // Each row's child 0 is the checkbox image, child 1 a text beside it and child
                    // 2 the agreement name, as the casts below expect.
                    final ViewGroup viewGroup = (ViewGroup) LayoutInflater.from(mActivity).inflate(R.layout.part_mutil_agreement_layout, null, false);
                    ((TextView) viewGroup.getChildAt(2)).setText(xinYeAgreementBean.getAgreementName());
                    // Every row starts unchecked; confirmReFund reads this tag on row 0.
                    viewGroup.setTag(false);
                    ll_xinye_agreement.addView(viewGroup);
                    // Rows after the first hide the checkbox and its text, so one tick on row 0
                    // stands for the whole list; with three agreements, for example, only row 0
                    // can be ticked while all three names stay tappable.
                    if (i != 0) {
                        ((ImageView) viewGroup.getChildAt(0)).setVisibility(View.INVISIBLE);
                        ((TextView) viewGroup.getChildAt(1)).setVisibility(View.INVISIBLE);
                    }else {
                    // Tapping the checkbox flips the tag and swaps the image to match.
                    viewGroup.getChildAt(0).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Boolean aBoolean = (Boolean) viewGroup.getTag();
                            viewGroup.setTag(!aBoolean);
                            if ((Boolean) viewGroup.getTag()) {
                                ((ImageView) viewGroup.getChildAt(0)).setImageResource(R.mipmap.agreement_select);
                            } else {
                                ((ImageView) viewGroup.getChildAt(0)).setImageResource(R.mipmap.agreement_unselect);
                            }



                            isSelected=!isSelected;


                        }
                    });
                    // Tapping the text also flips the tag; when that ticks the box it opens the
                    // agreement page as well, and unticking just resets the image.
                    viewGroup.getChildAt(1).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Boolean aBoolean = (Boolean) viewGroup.getTag();
                            viewGroup.setTag(!aBoolean);
                            if ((Boolean) viewGroup.getTag()) {
                                ((ImageView) viewGroup.getChildAt(0)).setImageResource(R.mipmap.agreement_select);
                                Intent intent = new Intent(mActivity, CommonWebViewActivity.class);
                                // The page URL is the agreement's h5Url with cusNo from SPUtils
                                // and the current user's appId appended as query parameters.
                                intent.putExtra("url", xinYeAgreementBean.getH5Url() + "?cusNo=" + SPUtils.getInstance().getString("cusNo") + "&appId=" + UserManager.getInstance().getCurrentUserInfo().getAppId());
                                startActivity(intent);
                            } else {
                                ((ImageView) viewGroup.getChildAt(0)).setImageResource(R.mipmap.agreement_unselect);
                            }

                            isSelected=!isSelected;

                        }
                    });
                }
                    // Set for every row: tapping an agreement name opens its page without changing
                    // the checked state.
                    viewGroup.getChildAt(2).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            Intent intent=new Intent(mActivity,CommonWebViewActivity.class);
                            intent.putExtra("url",xinYeAgreementBean.getH5Url()+"?cusNo="+ SPUtils.getInstance().getString("cusNo")+"&appId="+UserManager.getInstance().getCurrentUserInfo().getAppId());
                            startActivity(intent);
                        }
                    });

                }

            }

            @Override
            public void onFailure(CustomOkHttpException exception) {
                CommonUtil.dismissLoadProgress();
                // Failure shows the exception message and leaves the current rows in place.
                ToastUtils.showShort(exception.message);

            }
        });

    }
}
