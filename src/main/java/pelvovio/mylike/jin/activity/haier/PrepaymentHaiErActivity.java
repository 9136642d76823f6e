/*
 * Shows an early-settlement quote for one loan and submits the settlement. The loan item and kind
 * number arrive as intent extras, and the kind number picks one of three quote loaders in
 * onCreate. The confirm dialog later picks the matching submit method with the same tests.
 * loadData and loadData1018 store the quote in bean, which doPrepayment and doPrepayment1018 turn
 * into form fields. loadData1021 keeps only termNo and loanNo for doPrepayment1021. The submit
 * that runs also picks the next screen: a result page, the main screen or a web view.
 */
package pelvovio.mylike.jin.activity.haier;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.gyf.immersionbar.ImmersionBar;

import pelvovio.mylike.jin.R;
import pelvovio.mylike.jin.activity.BorrowingSucceedActivity;
import pelvovio.mylike.jin.activity.MainActivity;
import pelvovio.mylike.jin.activity.luzhou.WebViewLuActivity;
import pelvovio.mylike.jin.core.BaseActivity;
import pelvovio.mylike.jin.data.home.LoanItemBean;
import pelvovio.mylike.jin.data.loan.GetRepaymentJsResp;
import pelvovio.mylike.jin.data.loan.PrepaymentHaiErJspBean;
import pelvovio.mylike.jin.data.loan.PrepaymentHaiErJspResp;
import pelvovio.mylike.jin.entity.DoRepaymentBean;
import pelvovio.mylike.jin.net.RequestNetManager;
import pelvovio.mylike.jin.net.callback.CustomJsonCallback;
import pelvovio.mylike.jin.net.exception.CustomOkHttpException;
import pelvovio.mylike.jin.net.request.CRequest;
import pelvovio.mylike.jin.net.response.BaseResponse;
import pelvovio.mylike.jin.util.CommonUtil;
import pelvovio.mylike.jin.util.DateUtil;
import pelvovio.mylike.jin.util.KindNoUtils;
import pelvovio.mylike.jin.view.DialogView;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

/**
 * @description: 提前还款
 */
public class PrepaymentHaiErActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Holds the amount due. loadData and loadData1018 fill it, and its text is reused in the
     * confirm dialog and sent on as the "putoutAmt" extra of the result screen.
     */
    @BindView(R.id.tv_pay_sum)
    TextView mTvPaySum;
    /**
     * Filled with the same shengYuBenJin value as mTvRepaymentAmount, so both rows show the
     * remaining principal.
     */
    @BindView(R.id.tv_sursplu_amount)
    TextView mTvSurspluAmount;
    @BindView(R.id.tv_current_amount)
    TextView mTvCurrentAmount;
    @BindView(R.id.tv_interest)
    TextView mTvInterest;
    @BindView(R.id.tv_repayment_amount)
    TextView mTvRepaymentAmount;
    @BindView(R.id.tv_repayment_date)
    TextView mTvRepaymentDate;
    @BindView(R.id.tv_penal_amout)
    TextView mTvPenalAmout;
    @BindView(R.id.return_btn)
    ImageView mReturnBtn;
    @BindView(R.id.confirm_btn)
    TextView mConfirmBtn;

    /**
     * This and the next three views sit in the linear_2 panel and are filled only by loadData1021.
     */
    @BindView(R.id.tv_benJin)
    TextView tv_benJin;

    @BindView(R.id.tv_shiShouLiXi)
    TextView tv_shiShouLiXi;

    @BindView(R.id.tv_shiShouFeiYong)
    TextView tv_shiShouFeiYong;

    @BindView(R.id.tv_shiShouZongJi)
    TextView tv_shiShouZongJi;

    @BindView(R.id.tv_time)
    TextView tv_time;

    /**
     * linear_1 holds the quote views for most kinds and linear_2 holds the 1021 views; onCreate
     * shows exactly one of them.
     */
    @BindView(R.id.linear_1)
    LinearLayout linear_1;
    @BindView(R.id.linear_2)
    LinearLayout linear_2;
    // 担保费
    @BindView(R.id.linear_danbaoFee)
    LinearLayout linear_danbaoFee;
    /**
     * Only becomes meaningful when loadData makes linear_danbaoFee visible for the fee case.
     */
    @BindView(R.id.text_danbaoFee)
    TextView text_danbaoFee;

    /**
     * Read from the "data" extra and must be non-null: every load and submit method calls
     * getFincId on it.
     */
    private LoanItemBean loanItemBean;

    /**
     * Null until loadData or loadData1018 succeeds with data; doPrepayment and doPrepayment1018
     * check it before building their forms.
     */
    private PrepaymentHaiErJspBean bean;

    // 担保费
    private String danbaoFee;
    /**
     * Read from the intent only in the first branch of onCreate; on every other path it stays
     * null, so the "ZJJG022" tests are false there.
     */
    private String cusNoFund; // 资金方
    /**
     * Drives both the loader choice in onCreate and the submit choice in leftCall, so the two
     * chains must keep the same order of tests.
     */
    private String kindNo;
    /**
     * Stored by loadData1021 for display only; no submit method reads it.
     */
    private String shiShouZongJi;

    // 1021
    private String termNo;
    /**
     * Both are set by loadData1021 and sent by doPrepayment1021; if confirm is pressed before that
     * load returns, they go out as empty strings.
     */
    private String loanNo;

    /**
     * Order matters: ButterKnife can only bind after setContentView has inflated the layout, and
     * the extras must be read before any loader uses loanItemBean or kindNo.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImmersionBar.with(this)
                .statusBarDarkFont(true, 1f)
                .init();
        setContentView(R.layout.activity_prepayment);
        ButterKnife.bind(this);

        loanItemBean = (LoanItemBean) getIntent().getSerializableExtra("data");
        kindNo = getIntent().getStringExtra("kindNO");
        // linear_1 is the default panel; only the 1021 branch swaps it for linear_2.
        linear_1.setVisibility(View.VISIBLE);
        linear_2.setVisibility(View.GONE);

        // The first branch also reads the fund extra. For example, a kindNo that passes get1018
        // skips it and uses loadData1018, and any kind not matched here falls to the plain
        // loadData.
        if (KindNoUtils.get1035(kindNo) || KindNoUtils.get1012(kindNo) || KindNoUtils.get1016(kindNo) || KindNoUtils.get1026(kindNo)) {
            cusNoFund = getIntent().getStringExtra("cusNoFund");
            loadData();
        } else if (KindNoUtils.get1018(kindNo)) {
            loadData1018();
        } else if (KindNoUtils.get1021(kindNo)) {
            linear_2.setVisibility(View.VISIBLE);
            linear_1.setVisibility(View.GONE);
            loadData1021();
        } else {
            loadData();
        }
    }

    /**
     * Posts fincId for a quote and shows a progress dialog until the callback ends. On success it
     * keeps the data in bean and fills the linear_1 views. On failure it shows a one-button dialog
     * whose confirm does nothing, so the views keep their layout defaults.
     */
    private void loadData() {
        CRequest cRequest = new CRequest();
        cRequest.url("https://gateway.loanapp.example/v1.0.0/repay/mfPrepaymentHaiErJsp");
        Map<String, String> map = new HashMap<>();
        map.put("fincId", loanItemBean.getFincId());
        cRequest.params = map;

        CommonUtil.showLoadProgress(PrepaymentHaiErActivity.this);
        RequestNetManager.post(cRequest, new CustomJsonCallback<PrepaymentHaiErJspResp>() {
            @Override
            public void onSuccess(PrepaymentHaiErJspResp prepaymentHaiErJspResp) {
                CommonUtil.dismissLoadProgress();
                // A null response or null data leaves bean null and the views untouched; pressing
                // confirm then reaches the bean-null branch of the submit method.
                if (prepaymentHaiErJspResp != null && prepaymentHaiErJspResp.getData() != null) {
                    bean = prepaymentHaiErJspResp.getData();
                    // Fee case: a kind accepted by getOnly1051 together with fund "ZJJG022". The
                    // fee row is shown and added to the total, and doPrepayment tests the same
                    // condition to send the fee.
                    if (KindNoUtils.getOnly1051(kindNo) && "ZJJG022".equals(cusNoFund)) {
                        linear_danbaoFee.setVisibility(View.VISIBLE);

                        danbaoFee = prepaymentHaiErJspResp.getDanbaoFee();
                        text_danbaoFee.setText(danbaoFee + "");

                        // If either value is missing, the server's total is shown as it is.
                        // Otherwise both strings must be plain decimals, because the BigDecimal
                        // constructor throws on non-numeric text. The sum keeps the larger scale and
                        // toPlainString avoids exponent form, so "12.5" + "1000.00" shows
                        // "1012.50".
                        if (danbaoFee == null || bean.getShiShouZongJi() == null) {
                            mTvPaySum.setText(bean.getShiShouZongJi());
                        } else {
                            BigDecimal decimal = BigDecimal.ZERO;
                            BigDecimal danbaoFeeDecimal = new BigDecimal(danbaoFee);
                            BigDecimal shiShouZongJiDecimal = new BigDecimal(bean.getShiShouZongJi());
                            decimal = decimal.add(danbaoFeeDecimal).add(shiShouZongJiDecimal);
                            mTvPaySum.setText(decimal.toPlainString());
                        }
                    } else {
                        mTvPaySum.setText(bean.getShiShouZongJi());
                    }
                    // The rows below are filled the same way in both fee and non-fee cases.
                    mTvSurspluAmount.setText(bean.getShengYuBenJin());
                    mTvCurrentAmount.setText(bean.getDangQiBenJin());
                    mTvInterest.setText(bean.getShiShouLiXi());
                    mTvRepaymentAmount.setText(bean.getShengYuBenJin());
                    // The repayment date is the device's current time formatted by DateUtil, not a
                    // value from the response.
                    mTvRepaymentDate.setText(DateUtil.formatDate(Calendar.getInstance().getTime()));
                    mTvPenalAmout.setText(bean.getTiQianHuanKuanWeiYueJin());
                }
            }

            @Override
            public void onFailure(CustomOkHttpException e) {
                CommonUtil.dismissLoadProgress();
                // Concatenating with "" turns a null message into the text "null" rather than
                // failing.
                String message = e.message;
                DialogView.getInstance().commonSingButtonDialog(PrepaymentHaiErActivity.this, "" + message, new DialogView.IDialogListener() {
                    @Override
                    public void confirm() {

                    }
                });
            }
        });
    }

    /**
     * Uses a different quote request with repayType "0" and a different response type. It fills
     * the linear_2 views and stores termNo and loanNo instead of bean.
     */
    private void loadData1021() {
        CRequest cRequest = new CRequest();
        cRequest.url("https://gateway.loanapp.example/v1.0.0/repay/repaymentHaiErCloudJsp");
        Map<String, String> map = new HashMap<>();
        map.put("fincId", loanItemBean.getFincId());
        if (KindNoUtils.get1021(kindNo)) {
            map.put("repayType", "0");
        }
        cRequest.params = map;

        CommonUtil.showLoadProgress(PrepaymentHaiErActivity.this);
        RequestNetManager.post(cRequest, new CustomJsonCallback<GetRepaymentJsResp>() {
            @Override
            public void onSuccess(GetRepaymentJsResp getRepaymentJsResp) {
                CommonUtil.dismissLoadProgress();
                if (getRepaymentJsResp != null && getRepaymentJsResp.getData() != null) {
                    // Each getter is concatenated with "", so a missing value shows as "null" in
                    // its view.
                    tv_benJin.setText("" + getRepaymentJsResp.getData().getBenJin());
                    tv_shiShouLiXi.setText("" + getRepaymentJsResp.getData().getShiShouLiXi());
                    tv_shiShouFeiYong.setText("" + getRepaymentJsResp.getData().getShiShouFeiYong());
                    shiShouZongJi = getRepaymentJsResp.getData().getShiShouZongJi();
                    tv_shiShouZongJi.setText("" + shiShouZongJi);
                    // The date comes from the device clock in the default time zone, formatted
                    // like 2024-03-05 for March 5.
                    SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");//设置日期格式
                    String currentDate = df.format(Calendar.getInstance().getTime());
                    tv_time.setText(currentDate);

                    // Kept for doPrepayment1021, which sends them back unchanged.
                    termNo = getRepaymentJsResp.getData().getTermNo();
                    loanNo = getRepaymentJsResp.getData().getLoanNo();
                }
            }

            @Override
            public void onFailure(CustomOkHttpException e) {
                CommonUtil.dismissLoadProgress();
                String message = e.message;
                DialogView.getInstance().commonSingButtonDialog(PrepaymentHaiErActivity.this, "" + message, new DialogView.IDialogListener() {
                    @Override
                    public void confirm() {

                    }
                });
            }
        });
    }

    /**
     * Same response type as loadData but a separate request. There is no fee branch, so the total
     * is shown exactly as the server sends it.
     */
    private void loadData1018() {

        CRequest request = new CRequest();
        request.url("https://gateway.loanapp.example/v1.0.0/repay/mfPrepaymentHaiErJQYJsp");
        Map<String, String> map = new HashMap<>();
        map.put("fincId", loanItemBean.getFincId());
        request.params = map;

        CommonUtil.showLoadProgress(PrepaymentHaiErActivity.this);
        RequestNetManager.post(request, new CustomJsonCallback<PrepaymentHaiErJspResp>() {
            @Override
            public void onSuccess(PrepaymentHaiErJspResp prepaymentHaiErJspResp) {
                CommonUtil.dismissLoadProgress();
                if (prepaymentHaiErJspResp != null && prepaymentHaiErJspResp.getData() != null) {
                    bean = prepaymentHaiErJspResp.getData();
                    mTvSurspluAmount.setText(bean.getShengYuBenJin());
                    mTvCurrentAmount.setText(bean.getDangQiBenJin());
                    mTvInterest.setText(bean.getShiShouLiXi());
                    mTvRepaymentAmount.setText(bean.getShengYuBenJin());
                    mTvRepaymentDate.setText(DateUtil.formatDate(Calendar.getInstance().getTime()));
                    mTvPenalAmout.setText(bean.getTiQianHuanKuanWeiYueJin());
                    mTvPaySum.setText(bean.getShiShouZongJi());
                }
            }

            @Override
            public void onFailure(CustomOkHttpException e) {
                CommonUtil.dismissLoadProgress();
                String message = e.message;
                DialogView.getInstance().commonSingButtonDialog(PrepaymentHaiErActivity.this, "" + message, new DialogView.IDialogListener() {
                    @Override
                    public void confirm() {

                    }
                });
            }
        });
    }

    /**
     * Sends the quote held in bean back to the server. Each null field is sent as an empty string,
     * so the form always has the same keys.
     */
    private void doPrepayment() {
        // Without a loaded quote there is nothing to submit; the screen shows a toast and closes
        // instead of posting.
        if (bean == null) {
            ToastUtils.showShort("有数据异常，请重试！");
            finish();
            return;
        } else {
            CRequest request = new CRequest();

            Map<String, String> map = new HashMap<>();

            map.put("fincId", loanItemBean.getFincId() == null ? "" : loanItemBean.getFincId());
            // StringUtils.isEmpty also catches an empty string, but both outcomes send "", so this
            // matches the null checks on the other fields.
            map.put("odInt", StringUtils.isEmpty(bean.getOdInt()) ? "" : bean.getOdInt());
            map.put("dangQiBenJin", bean.getDangQiBenJin() == null ? "" : bean.getDangQiBenJin());
            map.put("shiShouLiXi", bean.getShiShouLiXi() == null ? "" : bean.getShiShouLiXi());
            map.put("tiQianHuanKuanWeiYueJin", bean.getTiQianHuanKuanWeiYueJin() == null ? "" : bean.getTiQianHuanKuanWeiYueJin());
            map.put("shiShouFeiYong", bean.getShiShouFeiYong() == null ? "" : bean.getShiShouFeiYong());
            map.put("shengYuBenJin", bean.getShengYuBenJin() == null ? "" : bean.getShengYuBenJin());
            map.put("yingHuanZongJin", bean.getYinHuanZongJin() == null ? "" : bean.getYinHuanZongJin());
            map.put("commInt", bean.getCommInt() == null ? "" : bean.getCommInt());
            map.put("normInt", bean.getNormInt() == null ? "" : bean.getNormInt());
            map.put("diffAmt", bean.getDiffAmt() == null ? "" : bean.getDiffAmt());
            // Same condition as the fee branch in loadData: the fee is sent, and the other request
            // is used, only when the fee was shown.
            if (KindNoUtils.getOnly1051(kindNo) && "ZJJG022".equals(cusNoFund)) {
                map.put("danbaoFee", danbaoFee != null ? danbaoFee : "");
                request.url("https://gateway.loanapp.example/v1.0.0/pact/doPrepaymentForHaiErG");
            } else {
                request.url("https://gateway.loanapp.example/v1.0.0/pact/doPrepaymentForHaiEr");
            }
            request.params = map;

            CommonUtil.showLoadProgress(PrepaymentHaiErActivity.this);
            // Success and failure both open the result screen and close this one. isSuccess is "1"
            // here and "2" on failure, and both pass the amount text.
            RequestNetManager.post(request, new CustomJsonCallback<BaseResponse>() {
                @Override
                public void onSuccess(BaseResponse baseResponse) {
                    CommonUtil.dismissLoadProgress();
                    Intent intent = new Intent(PrepaymentHaiErActivity.this, BorrowingSucceedActivity.class);
                    intent.putExtra("putoutAmt", "" + mTvPaySum.getText().toString());
                    intent.putExtra("desc", "还款申请提交成功");
                    // The server's errorMsg is passed as the result message even on success.
                    intent.putExtra("msg", baseResponse.errorMsg);
                    intent.putExtra("kindNo", kindNo);
                    // Passes on the caller's from_laod_list flag, false when the extra is absent.
                    intent.putExtra("from_laod_list", getIntent().getBooleanExtra("from_laod_list", false));
                    intent.putExtra("isSuccess", "1");
                    intent.putExtra("title", "还款");
                    startActivity(intent);
                    finish();
                }

                @Override
                public void onFailure(CustomOkHttpException e) {
                    CommonUtil.dismissLoadProgress();

                    String message = e.message;
                    // The error is shown twice: as a toast here and as the "msg" extra of the
                    // result screen.
                    ToastUtils.showShort(message);
                    Intent intent = new Intent(PrepaymentHaiErActivity.this, BorrowingSucceedActivity.class);
                    intent.putExtra("putoutAmt", "" + mTvPaySum.getText().toString());
                    intent.putExtra("desc", "还款失败");
                    intent.putExtra("isSuccess", "2");
                    intent.putExtra("title", "还款");
                    intent.putExtra("msg", message);
                    intent.putExtra("kindNo", kindNo);
                    intent.putExtra("from_laod_list", getIntent().getBooleanExtra("from_laod_list", false));
                    startActivity(intent);
                    finish();
                }
            });
        }
    }

    /**
     * Builds the same fields as doPrepayment plus psDueDt, setlCurDt and setlTotalAmtCr, all taken
     * from the loadData1018 quote, and sends no guarantee fee.
     */
    private void doPrepayment1018() {
        if (bean == null) {
            ToastUtils.showShort("有数据异常，请重试！");
            finish();
            return;
        } else {
            CRequest request = new CRequest();
            request.url("https://gateway.loanapp.example/v1.0.0/pact/doPrepaymentForHaiErJQY");

            Map<String, String> map = new HashMap<>();

            map.put("fincId", loanItemBean.getFincId() == null ? "" : loanItemBean.getFincId());
            map.put("odInt", StringUtils.isEmpty(bean.getOdInt()) ? "" : bean.getOdInt());
            map.put("dangQiBenJin", bean.getDangQiBenJin() == null ? "" : bean.getDangQiBenJin());
            map.put("shiShouLiXi", bean.getShiShouLiXi() == null ? "" : bean.getShiShouLiXi());
            map.put("tiQianHuanKuanWeiYueJin", bean.getTiQianHuanKuanWeiYueJin() == null ? "" : bean.getTiQianHuanKuanWeiYueJin());
            map.put("shiShouFeiYong", bean.getShiShouFeiYong() == null ? "" : bean.getShiShouFeiYong());
            map.put("shengYuBenJin", bean.getShengYuBenJin() == null ? "" : bean.getShengYuBenJin());
            map.put("yingHuanZongJin", bean.getYinHuanZongJin() == null ? "" : bean.getYinHuanZongJin());
            map.put("commInt", bean.getCommInt() == null ? "" : bean.getCommInt());
            map.put("normInt", bean.getNormInt() == null ? "" : bean.getNormInt());
            map.put("psDueDt", bean.getPsDueDt() == null ? "" : bean.getPsDueDt());
            map.put("setlCurDt", bean.getSetlCurDt() == null ? "" : bean.getSetlCurDt());
            map.put("setlTotalAmtCr", bean.getSetlTotalAmtCr() == null ? "" : bean.getSetlTotalAmtCr());

            // Written with the test inverted but with the same effect as the other fields: null
            // becomes "".
            map.put("diffAmt", bean.getDiffAmt() != null ? bean.getDiffAmt() : "");

            request.params = map;

            CommonUtil.showLoadProgress(PrepaymentHaiErActivity.this);
            RequestNetManager.post(request, new CustomJsonCallback<BaseResponse>() {
                @Override
                public void onSuccess(BaseResponse baseResponse) {
                    // On success it returns to MainActivity with from_laod_list set to true.
                    // FLAG_ACTIVITY_CLEAR_TOP closes the activities above an existing MainActivity
                    // in the task, which would include this one; there is no explicit finish here.
                    CommonUtil.dismissLoadProgress();
                    ToastUtils.showShort("还款提交成功！");
                    Intent intent = new Intent(PrepaymentHaiErActivity.this, MainActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.putExtra("from_laod_list", true);
                    startActivity(intent);
                }

                @Override
                public void onFailure(CustomOkHttpException e) {
                    // On failure it only shows a toast and stays on this screen, so the user can
                    // confirm again.
                    CommonUtil.dismissLoadProgress();
                    ToastUtils.showShort(e.message);
                }
            });
        }
    }

    @Override
    @OnClick({R.id.return_btn, R.id.confirm_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.return_btn:
                finish();
                break;
            case R.id.confirm_btn:
                // The amount in the message is read from mTvPaySum when the button is pressed, so
                // it is the layout default if the quote never loaded.
                DialogView.getInstance().commonDialog(PrepaymentHaiErActivity.this, "易借宝", "您正在进行提前结清操作，需还清全部剩余本金、利息及违约金，共计" + mTvPaySum.getText().toString() + "元", "确认结清", "取消", new DialogView.IDialogDoubleListener() {
                    @Override
                    public void leftCall() {
                        // Mirrors the loader choice in onCreate, so each kind is submitted by the
                        // method whose quote it loaded; a kind that fell to loadData also falls to
                        // doPrepayment.
                        if (KindNoUtils.get1012(kindNo) || KindNoUtils.get1016(kindNo)
                                || KindNoUtils.get1026(kindNo) || KindNoUtils.get1035(kindNo)) {
                            doPrepayment();
                        } else if (KindNoUtils.get1018(kindNo)) {
                            doPrepayment1018();
                        } else if (KindNoUtils.get1021(kindNo)) {
                            doPrepayment1021();
                        } else {
                            doPrepayment();
                        }
                    }

                    // The cancel side does nothing in this callback.
                    @Override
                    public void rightCall() {

                    }
                });
                break;
        }

    }

    /**
     * Needs no bean; it sends repayType "0", fincId, termNo and loanNo, with empty strings for
     * missing values.
     */
    private void doPrepayment1021() {

        CRequest request = new CRequest();
        request.url("https://gateway.loanapp.example/v1.0.0/pact/doRepaymentForHaierCloud");

        Map<String, String> map = new HashMap<>();
        map.put("repayType", "0");
        map.put("fincId", StringUtils.isEmpty(loanItemBean.getFincId()) ? "" : loanItemBean.getFincId());
        map.put("termNo", StringUtils.isEmpty(termNo) ? "" : termNo);
        map.put("loanNo", StringUtils.isEmpty(loanNo) ? "" : loanNo);

        request.params = map;
        CommonUtil.showLoadProgress(PrepaymentHaiErActivity.this);
        RequestNetManager.post(request, new CustomJsonCallback<DoRepaymentBean>() {
            @Override
            public void onSuccess(DoRepaymentBean response) {
                CommonUtil.dismissLoadProgress();
                Intent intent = new Intent(PrepaymentHaiErActivity.this, WebViewLuActivity.class);
                intent.putExtra("url", response.getData());
                intent.putExtra("title", "还款");
                Log.e("url:", response.getData());
                startActivity(intent);
                finish();
            }

            @Override
            public void onFailure(CustomOkHttpException e) {
                CommonUtil.dismissLoadProgress();
                ToastUtils.showShort(e.message);
            }
        });

    }
}
