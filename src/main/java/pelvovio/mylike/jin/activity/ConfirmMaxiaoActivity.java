/*
 * Shows a confirmation screen for an instalment application identified by the "appId" extra. It
 * loads the application details and then the repayment method, rate and per-instalment amount,
 * which depend on them. In parallel it loads the list of agreements to accept. Each request shows
 * the load progress, dismisses it in both callbacks and shows failures as a short toast. Agreement
 * rows are inflated into one container, and the Boolean tag on the first row is the checked state
 * that the confirm button reads. Confirming posts the appId and, when the reply carries an H5 URL,
 * opens that URL in a web view.
 */
package pelvovio.mylike.jin.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;

import pelvovio.mylike.jin.R;
import pelvovio.mylike.jin.core.BaseActivity;
import pelvovio.mylike.jin.data.home.GetMsxfAgreementsResp;
import pelvovio.mylike.jin.data.home.MfBusApplyInfoResp;
import pelvovio.mylike.jin.data.home.MsxfAgreementsBean;
import pelvovio.mylike.jin.data.home.ProductListBean;
import pelvovio.mylike.jin.data.home.RateForMlResp;
import pelvovio.mylike.jin.data.home.RepayListForMlResp;
import pelvovio.mylike.jin.data.loan.MsxfAgreementsDetailResp;
import pelvovio.mylike.jin.net.RequestNetManager;
import pelvovio.mylike.jin.net.callback.CustomJsonCallback;
import pelvovio.mylike.jin.net.exception.CustomOkHttpException;
import pelvovio.mylike.jin.net.request.CRequest;
import pelvovio.mylike.jin.util.CommonUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements View.OnClickListener so that one onClick serves both the ButterKnife-bound return and
 * confirm buttons.
 */
public class ConfirmMaxiaoActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Application id taken from the launching Intent. Every request except the three follow-up
     * queries sends it, so it has to be read before any of them runs.
     */
    private String appId;

    @BindView(R.id.ll_xinye_agreement)
    LinearLayout mLlXinyeAgreement;
    @BindView(R.id.tv_compant_name)
    TextView tv_compant_name;
    @BindView(R.id.tv_project_name)
    TextView tv_project_name;
    @BindView(R.id.tv_installment_amount)
    TextView tv_installment_amount;
    @BindView(R.id.tv_installment_term)
    TextView tv_installment_term;
    @BindView(R.id.tv_installment_rate)
    TextView tv_installment_rate;
    @BindView(R.id.tv_per_installment_amount)
    TextView tv_per_installment_amount;
    @BindView(R.id.tv_repayment_method)
    TextView tv_repayment_method;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_confirm_maxiao);
        ButterKnife.bind(this);
        // initView reads appId before the agreements request on the next line sends it, so
        // swapping these two calls would post the request before appId is read.
        initView();
        getMaXiaoAgreements();
    }

    private void initView() {
        appId = getIntent().getStringExtra("appId");
        // Application details are requested as soon as appId is known, and the remaining screen
        // values are fetched from their reply.
        getMfBusApplyInfo();
    }

    //获取申请信息
    public void getMfBusApplyInfo() {
        CRequest cRequest = new CRequest();
        cRequest.url("https://gateway.loanapp.example/v1.0.0/managerApply/getMfBusApplyInfo");
        Map<String, String> params = new HashMap<>();
        params.put("appId", appId);
        cRequest.params = params;
        CommonUtil.showLoadProgress(this);
        // On success the four header fields are filled and three follow-up requests are launched.
        // Each needs values that only this reply provides (kind, term, operator, branch, amount),
        // so none of them can be sent earlier.
        RequestNetManager.post(cRequest, new CustomJsonCallback<MfBusApplyInfoResp>() {
            @Override
            public void onSuccess(MfBusApplyInfoResp response) {
                CommonUtil.dismissLoadProgress();
                if (response != null) {
                    MfBusApplyInfoResp.MfBusApplyInfoBean mfBusApplyInfoBean = response.getData();
                    tv_compant_name.setText(mfBusApplyInfoBean.getBrName());
                    tv_project_name.setText(mfBusApplyInfoBean.getFincUseSmShow());
                    tv_installment_amount.setText(mfBusApplyInfoBean.getAppAmt());
                    // The returned term string gets the 期 suffix appended, so "12" is shown as
                    // "12期".
                    tv_installment_term.setText(mfBusApplyInfoBean.getTerm() + "期");
                    getRepayListForMl(mfBusApplyInfoBean.getKindNo());
                    getRateForMl(mfBusApplyInfoBean.getOpNo(), mfBusApplyInfoBean.getKindNo(), mfBusApplyInfoBean.getTerm(), mfBusApplyInfoBean.getBrNo());
                    getMfRepayPlanListForMl(mfBusApplyInfoBean);

                }
            }

            @Override
            public void onFailure(CustomOkHttpException failuer) {
                CommonUtil.dismissLoadProgress();
                ToastUtils.showShort(failuer.message);
            }
        });
    }

    /**
     * Asks for the repayment plan using the kind, term, operator, applied amount and repay type
     * from the application, and shows the reply's data string as the per-instalment amount. Null
     * fields are sent as empty strings rather than left out, and projCode is always sent empty.
     */
    private void getMfRepayPlanListForMl(MfBusApplyInfoResp.MfBusApplyInfoBean mfBusApplyInfoBean) {
        CRequest cRequest = new CRequest();
        cRequest.url("https://gateway.loanapp.example/v1.0.0/managerApply/getMfRepayPlanListForMl");
        Map<String, String> params = new HashMap<>();
        params.put("kindNo", mfBusApplyInfoBean.getKindNo() == null ? "" : mfBusApplyInfoBean.getKindNo());
        params.put("term", mfBusApplyInfoBean.getTerm() == null ? "" : mfBusApplyInfoBean.getTerm());
        params.put("opNo", mfBusApplyInfoBean.getOpNo() == null ? "" : mfBusApplyInfoBean.getOpNo());
        // putoutAmt is filled from getAppAmt, the same value shown in tv_installment_amount.
        params.put("putoutAmt", mfBusApplyInfoBean.getAppAmt() == null ? "" : mfBusApplyInfoBean.getAppAmt());
        params.put("repayType", mfBusApplyInfoBean.getRepayType() == null ? "" : mfBusApplyInfoBean.getRepayType());
        params.put("projCode", "");
        cRequest.params = params;
        CommonUtil.showLoadProgress(this);
        RequestNetManager.post(cRequest, new CustomJsonCallback<RateForMlResp>() {
            @Override
            public void onSuccess(RateForMlResp response) {
                CommonUtil.dismissLoadProgress();
                tv_per_installment_amount.setText(response.getData());
            }

            @Override
            public void onFailure(CustomOkHttpException failuer) {
                CommonUtil.dismissLoadProgress();
                ToastUtils.showShort(failuer.message);
            }
        });
    }

    //查询分期费率
    private void getRateForMl(String opNo, String kindNo, String term, String brNo) {
        // Queries the rate for the kind, term, branch and operator, and puts the reply's data
        // string into tv_installment_rate unchanged. Null arguments become empty strings, as in
        // the plan request.
        CRequest cRequest = new CRequest();
        cRequest.url("https://gateway.loanapp.example/v1.0.0/managerPact/getRateForMl");
        Map<String, String> params = new HashMap<>();
        params.put("kindNo", kindNo == null ? "" : kindNo);
        params.put("term", term == null ? "" : term);
        params.put("brNo", brNo == null ? "" : brNo);
        params.put("opNo", opNo == null ? "" : opNo);
        params.put("projCode", "");
        cRequest.params = params;
        CommonUtil.showLoadProgress(this);
        RequestNetManager.post(cRequest, new CustomJsonCallback<RateForMlResp>() {
            @Override
            public void onSuccess(RateForMlResp response) {
                CommonUtil.dismissLoadProgress();
                tv_installment_rate.setText(response.getData());
            }

            @Override
            public void onFailure(CustomOkHttpException failuer) {
                CommonUtil.dismissLoadProgress();
                ToastUtils.showShort(failuer.message);
            }
        });
    }

    //获取消费分期的还款方式
    private void getRepayListForMl(String kindNo) {
        CRequest cRequest = new CRequest();
        cRequest.url("https://gateway.loanapp.example/v1.0.0/managerPact/getRepayListForMl");
        Map<String, String> params = new HashMap<>();
        // kindNo is sent as given here, without the null-to-empty conversion that the other
        // follow-up requests apply.
        params.put("kindNo", kindNo);
        cRequest.params = params;
        CommonUtil.showLoadProgress(this);
        RequestNetManager.post(cRequest, new CustomJsonCallback<RepayListForMlResp>() {
            @Override
            public void onSuccess(RepayListForMlResp response) {
                CommonUtil.dismissLoadProgress();
                // A missing data object or a missing list leaves tv_repayment_method with the text
                // the layout gave it.
                if (response.getData() == null || response.getData().getRepayList() == null)
                    return;
                List<ProductListBean> repayList = response.getData().getRepayList();
                // Only the first repayment option is displayed: for [A, B] the field shows A's
                // value. An empty list or a null first element leaves the field unchanged.
                if (!repayList.isEmpty() && repayList.get(0) != null)
                    tv_repayment_method.setText("" + repayList.get(0).getValue());
            }

            @Override
            public void onFailure(CustomOkHttpException failuer) {
                CommonUtil.dismissLoadProgress();
                ToastUtils.showShort(failuer.message);
            }
        });
    }

    //获取协议列表
    public void getMaXiaoAgreements() {
        // Fetches the agreements for appId and rebuilds the agreement container with one inflated
        // row per entry. Row children are used by index: 0 is the check image, 1 is a text beside
        // it, 2 is the agreement name and 3 is a view shown only on the last row.
        CRequest cRequest = new CRequest();
        cRequest.url("https://gateway.loanapp.example/v1.0.0/apply/getMsxfAgreements");
        Map<String, String> params = new HashMap<>();
        params.put("appId", appId);
        cRequest.params = params;
        CommonUtil.showLoadProgress(this);
        RequestNetManager.post(cRequest, new CustomJsonCallback<GetMsxfAgreementsResp>() {
            @Override
            public void onSuccess(GetMsxfAgreementsResp response) {
                CommonUtil.dismissLoadProgress();
                if (response == null || response.getData() == null) {
                    return;
                }
                // Clearing the container first keeps a repeated call from appending a second set
                // of rows.
                mLlXinyeAgreement.removeAllViews();
                for (int i = 0; i < response.getData().size(); i++) {
                    final MsxfAgreementsBean msxfAgreementsBean = response.getData().get(i);
                    final ViewGroup viewGroup = (ViewGroup) LayoutInflater.from(ConfirmMaxiaoActivity.this).inflate(R.layout.part_mutil_agreement_layout, null, false);
                    // Names are joined into one running list. With agreements A, B and C the rows
                    // read 《A》、, 《B》、 and 《C》, and only C's child 3 is visible.
                    if (i == response.getData().size() - 1) {
                        ((TextView) viewGroup.getChildAt(2)).setText("《" + msxfAgreementsBean.getProtocolName() + "》");
                        viewGroup.getChildAt(3).setVisibility(View.VISIBLE);
                    } else {
                        ((TextView) viewGroup.getChildAt(2)).setText("《" + msxfAgreementsBean.getProtocolName() + "》、");
                        viewGroup.getChildAt(3).setVisibility(View.GONE);
                    }
                    // Every row's tag starts as false, but only the first row's tag is ever
                    // toggled, and that is the one onClick reads.
                    viewGroup.setTag(false);
                    mLlXinyeAgreement.addView(viewGroup);
                    ((ImageView) viewGroup.getChildAt(0)).setImageResource(R.mipmap.agreement_unselect);
                    // Only the first row acts as a checkbox, so its single box stands for the
                    // whole list. Later rows hide the image with INVISIBLE, which keeps its space,
                    // and drop child 1 with GONE.
                    if (i == 0) {
                        viewGroup.getChildAt(0).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // A null tag counts as unchecked. Tapping the image only flips the
                                // state and swaps the icon.
                                Boolean isChecked = viewGroup.getTag() == null ? false : (Boolean) viewGroup.getTag();
                                viewGroup.setTag(!isChecked);
                                if ((Boolean) viewGroup.getTag()) {
                                    ((ImageView) viewGroup.getChildAt(0)).setImageResource(R.mipmap.agreement_select);
                                } else {
                                    ((ImageView) viewGroup.getChildAt(0)).setImageResource(R.mipmap.agreement_unselect);
                                }

                            }
                        });
                        viewGroup.getChildAt(1).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Tapping the text beside the box flips the same state. When the
                                // flip turns it on, it also opens the first agreement's detail;
                                // turning it off opens nothing.
                                Boolean isChecked = viewGroup.getTag() == null ? false : (Boolean) viewGroup.getTag();
                                viewGroup.setTag(!isChecked);
                                if ((Boolean) viewGroup.getTag()) {
                                    ((ImageView) viewGroup.getChildAt(0)).setImageResource(R.mipmap.agreement_select);
                                    getMsxfAgreementsDetail(msxfAgreementsBean);
                                } else {
                                    ((ImageView) viewGroup.getChildAt(0)).setImageResource(R.mipmap.agreement_unselect);
                                }
                            }
                        });

                    } else {
                        ((ImageView) viewGroup.getChildAt(0)).setVisibility(View.INVISIBLE);
                        ((TextView) viewGroup.getChildAt(1)).setVisibility(View.GONE);
                    }
                    // Tapping any row's name opens that agreement's detail without changing the
                    // checked state.
                    viewGroup.getChildAt(2).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            getMsxfAgreementsDetail(msxfAgreementsBean);
                        }
                    });
                }
            }

            @Override
            public void onFailure(CustomOkHttpException failuer) {
                CommonUtil.dismissLoadProgress();
                ToastUtils.showShort(failuer.message);
            }
        });
    }

    //获取协议的详细信息
    public void getMsxfAgreementsDetail(final MsxfAgreementsBean msxfAgreementsBean) {
        // Requests the full text of one agreement by appId and the agreement's protocol type, then
        // opens it in MaXiaoLocalWebViewActivity titled with the agreement name.
        CRequest cRequest = new CRequest();
        cRequest.url("https://gateway.loanapp.example/v1.0.0/apply/getMsxfAgreementsDetail");
        Map<String, String> params = new HashMap<>();
        params.put("appId", appId);
        params.put("contractType", msxfAgreementsBean.getProtocolType());
        cRequest.params = params;
        CommonUtil.showLoadProgress(this);
        RequestNetManager.post(cRequest, new CustomJsonCallback<MsxfAgreementsDetailResp>() {
            @Override
            public void onSuccess(MsxfAgreementsDetailResp response) {
                CommonUtil.dismissLoadProgress();
                if (response == null || response.getData() == null) {
                    return;
                }
                Intent intent = new Intent(ConfirmMaxiaoActivity.this, MaXiaoLocalWebViewActivity.class);
                // The contract HTML goes through a static field of the target activity, not
                // through the Intent, and the field is set before startActivity. Only the title
                // travels as an extra.
                MaXiaoLocalWebViewActivity.htmlContent = response.getData().getContractStr();
                intent.putExtra("title", msxfAgreementsBean.getProtocolName());
                startActivity(intent);
            }

            @Override
            public void onFailure(CustomOkHttpException failuer) {
                ToastUtils.showShort(failuer.message);
                CommonUtil.dismissLoadProgress();

            }
        });

    }

    /**
     * Posts the confirmation for appId. A reply without an H5 URL stops here; otherwise the URL
     * opens in MaXiaoWebViewActivity under a fixed title.
     */
    public void confirmBtn() {
        CRequest cRequest = new CRequest();
        cRequest.url("https://gateway.loanapp.example/v1.0.0/apply/confirmPayForMSXF");
        Map<String, String> params = new HashMap<>();
        params.put("appId", appId);
        cRequest.params = params;
        CommonUtil.showLoadProgress(this);
        RequestNetManager.post(cRequest, new CustomJsonCallback<MsxfAgreementsDetailResp>() {
            @Override
            public void onSuccess(MsxfAgreementsDetailResp response) {
                CommonUtil.dismissLoadProgress();
                if (response == null || response.getH5Url() == null) {
                    return;
                }
                Intent intent = new Intent(ConfirmMaxiaoActivity.this, MaXiaoWebViewActivity.class);
                intent.putExtra("url", response.getH5Url());
                intent.putExtra("title", "订单");//webview的Title
                startActivity(intent);
            }

            @Override
            public void onFailure(CustomOkHttpException failuer) {
                ToastUtils.showShort(failuer.message);
                CommonUtil.dismissLoadProgress();
            }
        });
    }

    /**
     * ButterKnife routes clicks on both buttons here through the generated binding.
     */
    @OnClick({R.id.return_btn, R.id.confirm_btn})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.return_btn:
                finish();
                break;
            case R.id.confirm_btn:
                // The gate reads only the first agreement row's tag. If no rows exist, because the
                // list is empty or has not arrived, getChildAt(0) returns null and the box counts
                // as unchecked. A toast then asks for the agreement to be ticked and nothing is
                // sent.
                Boolean isChecked = false;
                View firstAgreement = mLlXinyeAgreement.getChildAt(0);
                if (firstAgreement != null && firstAgreement.getTag() != null) {
                    isChecked = (Boolean) firstAgreement.getTag();
                }
                if (!isChecked) {
                    ToastUtils.showShort("请勾选协议！");
                    return;
                }
                confirmBtn();
                break;
        }
    }
}
