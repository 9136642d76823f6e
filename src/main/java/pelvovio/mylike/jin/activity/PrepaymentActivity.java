/*
 * Shows an early-repayment screen for one loan and submits the payoff through one of several
 * back-end routes, chosen by the kind number passed in the intent. onCreate reads the loan and
 * kind number, then starts asynchronous requests for bank-card or account data, for a mini-program
 * type and for the amounts. Those requests fill the TextViews and several fields that the submit
 * paths read later. The confirm button validates the amounts shown in the views and then takes one
 * of three paths: it opens a payment-method sheet, runs a settled check before a 1048 payoff, or
 * submits a 1032 payoff directly. doPrepayment, doPrepayment1032 and doPrepayment1048 open
 * BorrowingSucceedActivity on both success and failure and close this screen, while external-app
 * payments post a handler message that offers status queries by reqNo.
 */
package pelvovio.mylike.jin.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import pelvovio.mylike.jin.R;
import pelvovio.mylike.jin.activity.luzhou.SettedForLzBean;
import pelvovio.mylike.jin.activity.xishang.RepaymentJSPBean;
import pelvovio.mylike.jin.core.BaseActivity;
import pelvovio.mylike.jin.data.home.BankCardBean;
import pelvovio.mylike.jin.data.home.BankCardResp;
import pelvovio.mylike.jin.data.home.DataStrBean;
import pelvovio.mylike.jin.data.home.LoanItemBean;
import pelvovio.mylike.jin.data.home.ParmDicForKeyNameResp;
import pelvovio.mylike.jin.data.loan.CalcLiXiTiQianHuanKuanAjaxResp;
import pelvovio.mylike.jin.data.loan.PrepaymentJspBean;
import pelvovio.mylike.jin.data.loan.PrepaymentJspResp;
import pelvovio.mylike.jin.data.loan.PrepaymentJspXYResp;
import pelvovio.mylike.jin.data.loan.ZgyzUrlResp;
import pelvovio.mylike.jin.entity.PayTypeBean;
import pelvovio.mylike.jin.entity.SingleDialogBean;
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
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PrepaymentActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.return_btn)
    ImageView mReturnBtn;
    /**
     * Remaining principal. The validation in onClick and judgeAmount reads it, and
     * updateAmountData sends it as tiQianHuanBen and adds it into the total.
     */
    @BindView(R.id.tv_sursplu_amount)
    TextView mTvSurspluAmount;
    @BindView(R.id.tv_current_amount)
    TextView mTvCurrentAmount;
    @BindView(R.id.tv_interest)
    TextView mTvInterest;
    /**
     * Repayment principal. loadData and getXinYeData set it equal to the remaining principal, and
     * doPrepayment and doPrepaymentYes send it as tiQianHuanBen.
     */
    @BindView(R.id.tv_repayment_amount)
    TextView mTvRepaymentAmount;
    @BindView(R.id.tv_repayment_date)
    TextView mTvRepaymentDate;
    @BindView(R.id.tv_penal_amout)
    TextView mTvPenalAmout;
    /**
     * Total to pay. It appears in the payoff confirmation dialog and goes to
     * BorrowingSucceedActivity as putoutAmt.
     */
    @BindView(R.id.tv_pay_sum)
    TextView mTvPaySum;
    @BindView(R.id.confirm_btn)
    TextView mConfirmBtn;

    /**
     * Read from the "kindNO" extra. It selects the load route in onCreate and the submit route in
     * onClick, and is forwarded as "kindNo" to the result screen.
     */
    private String kindNo;
    /**
     * Set from the doPrepaymentYes response and sent by both status queries; it is null until that
     * call succeeds.
     */
    private String reqNo;
    private LoanItemBean loanItemBean;
    /**
     * Set only by loadData. On the other load routes it stays null, so the validation falls into
     * the branch that checks termInstMustBack.
     */
    private String preRepayType;
    /**
     * Also set only by loadData. The value "1" makes the current-term principal the lower bound in
     * the validation.
     */
    private String termInstMustBack;
    /**
     * Account options filled by getBankCardInfo1032. onClick submits the code of entry 0 and
     * reloads the list when it is empty.
     */
    private List<SingleDialogBean> keyValuePaireBeans = new ArrayList<>();
    /**
     * Mipmap id for the bank logo, from getResource. It is 0 when no resource name matches, and
     * openCodeDialog shows it.
     */
    private int bankImg;
    private String bankName;
    private String bankCardNo;
    /**
     * Mini-program type from getIOSStr, passed as miniprogramType. It stays 0 until that request
     * succeeds.
     */
    private int data60;
    /**
     * Filled by repaymentXsJsp1032 from getLoanId or by repaymentXsJsp1048 from getLoanno; only
     * doPrepayment1032 sends it.
     */
    private String loanId;// 贷款号
    /**
     * Filled by the same two loaders; doPrepayment1032 sends it.
     */
    private String prepaymentPenalty;
    /**
     * Set by repaymentLzJspChoose. onClick takes the settled-check path only when it equals
     * "false".
     */
    private String isCompensatory;//是否被代偿
    /**
     * Stored only by repaymentXsJsp1048 and submitted by doPrepayment1048. While it is null,
     * onClick shows a toast instead of paying.
     */
    private RepaymentJSPBean.RepaymentData data;//还款计划
    /**
     * The extras are read before any request because every request reads loanItemBean or kindNo.
     * The requests run asynchronously, so their callbacks can arrive in any order. Each request
     * shows and dismisses the shared load progress on its own. For example, kindNo "1003" loads
     * its amounts through getXinYeData, because that test runs before the KindNoUtils checks.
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
        // The key here is "kindNO" with a capital O, while the result screen receives it under
        // "kindNo".
        kindNo = getIntent().getStringExtra("kindNO");
        // Kind numbers matched by get1032 use the account-list endpoint that fills
        // keyValuePaireBeans. All other kinds load one bank card for the payment sheet.
        if(KindNoUtils.get1032(kindNo)) getBankCardInfo1032();
        else getBankCardInfo();
        getIOSStr();


        // Amount loader order: "1003" first, then get1032, then get1048, which first asks whether
        // the loan was compensated, and otherwise the generic loadData.
        if ("1003".equals(kindNo)) getXinYeData();
        else if (KindNoUtils.get1032(kindNo)) repaymentXsJsp1032();
        else if(KindNoUtils.get1048(kindNo)) repaymentLzJspChoose();
        else loadData();
    }
    /**
     * Loads the card shown in the payment sheet and stores its bank name, masked number and logo
     * id in fields that openCodeDialog reads later. A failure only shows a toast, so bankName and
     * bankCardNo stay null and bankImg stays 0.
     */
    public void getBankCardInfo() {
        CRequest cRequest = new CRequest();
        cRequest.url("https://gateway.lender.example/v1.0.0/customer/getBankCardForMl");
        Map<String, String> params = new HashMap<>();
        params.put("appId", loanItemBean.getAppId());
        params.put("cusNo", SPUtils.getInstance().getString("cusNo"));
        cRequest.params = params;
        CommonUtil.showLoadProgress(this);
        // The callback dismisses the progress first, so the spinner is closed on both outcomes.
        RequestNetManager.post(cRequest, new CustomJsonCallback<BankCardResp>() {
            @Override
            public void onSuccess(BankCardResp bankCardResp) {
                CommonUtil.dismissLoadProgress();
                if (bankCardResp != null && bankCardResp.getData() != null) {
                    BankCardBean data = bankCardResp.getData();
                    bankName = data.getBank();
                    // Keeps the last four characters; for example, account "1234567890" gives
                    // "尾号7890". The substring needs an account number of at least four characters.
                    bankCardNo = "尾号" + data.getAccountNo().substring(data.getAccountNo().length() - 4, data.getAccountNo().length());
                    // The lower-cased bank code is used as a mipmap name; for example, code "XYZ"
                    // looks up mipmap "xyz".
                    bankImg = getResource(data.getBankCode().toLowerCase());
                }

            }

            @Override
            public void onFailure(CustomOkHttpException e) {
                CommonUtil.dismissLoadProgress();
                ToastUtils.showShort(e.message);
            }
        });
    }
    /**
     * 获取可用列表
     */
    public void getBankCardInfo1032() {
        CRequest cRequest = new CRequest();
        cRequest.url("https://gateway.lender.example/v1.0.0/customer/getBankInfoForXs");
        Map<String, String> params = new HashMap<>();
        params.put("cusNo", SPUtils.getInstance().getString("cusNo"));
        cRequest.params = params;
        CommonUtil.showLoadProgress(this);
        RequestNetManager.post(cRequest, new CustomJsonCallback<ParmDicForKeyNameResp>() {
            @Override
            public void onSuccess(ParmDicForKeyNameResp parmDicForKeyNameResp) {
                CommonUtil.dismissLoadProgress();
                if (parmDicForKeyNameResp != null && parmDicForKeyNameResp.getData() != null) {
                    keyValuePaireBeans.clear();
                    Map<String, ?> data = parmDicForKeyNameResp.getData();
                    for (String key : data.keySet()) {
                        SingleDialogBean singleDialogBean = new SingleDialogBean();
                        // Map values are cast to String, so a non-string value throws
                        // ClassCastException here.
                        singleDialogBean.setName((String) data.get(key));
                        singleDialogBean.setCode(key);
                        keyValuePaireBeans.add(singleDialogBean);
                    }
                }
            }
            @Override
            public void onFailure(CustomOkHttpException e) {
                CommonUtil.dismissLoadProgress();
                ToastUtils.showShort(e.message);
            }
        });
    }
    //获取1032提前还款数据
    private void repaymentXsJsp1032() {
        CRequest cRequest = new CRequest();
        cRequest.url("https://gateway.lender.example/v1.0.0/repay/repaymentXsJsp");
        Map<String, String> params = new HashMap<>();

        params.put("fincId", loanItemBean.getFincId());
        params.put("repayType", "3");

        cRequest.params = params;
        CommonUtil.showLoadProgress(this);
        RequestNetManager.post(cRequest, new CustomJsonCallback<RepaymentJSPBean>() {
            @Override
            public void onSuccess(RepaymentJSPBean repaymentJSPBean) {
                CommonUtil.dismissLoadProgress();
                if(repaymentJSPBean!=null&&repaymentJSPBean.getData()!=null){
                    // Appending "" converts each value to text for the view.
                    mTvSurspluAmount.setText(repaymentJSPBean.getData().getShengyubenjin()+"");
                    mTvCurrentAmount.setText(repaymentJSPBean.getData().getDangqibenjin()+"");
                    mTvInterest.setText(repaymentJSPBean.getData().getShiShouLiXi()+"");
                    mTvRepaymentAmount.setText(repaymentJSPBean.getData().getPrcpAmt()+"");
                    // The displayed repayment date is today in the device's default time zone,
                    // formatted as yyyy-MM-dd. The annotation covers the locale lint check on
                    // SimpleDateFormat.
                    @SuppressLint("SimpleDateFormat") DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
                    Date date = Calendar.getInstance().getTime();
                    String format = dateFormat.format(date);
                    mTvRepaymentDate.setText(format);
                    mTvPenalAmout.setText(repaymentJSPBean.getData().getFee());
                    mTvPaySum.setText(repaymentJSPBean.getData().getYingShouZongJiAll());
                    // loanId comes from getLoanId on this route; the 1048 route reads getLoanno
                    // instead.
                    loanId = repaymentJSPBean.getData() .getLoanId();
                    prepaymentPenalty = repaymentJSPBean.getData().getPrepaymentPenalty();
                }

            }

            // Confirming the error dialog finishes the activity, so the screen does not stay open
            // without amounts once the user confirms.
            @Override
            public void onFailure(CustomOkHttpException e) {
                CommonUtil.dismissLoadProgress();
                String errMsg = e.message;
                DialogView.getInstance().commonSingHintButtonDialog(PrepaymentActivity.this, errMsg, new DialogView.IDialogListener() {
                    @Override
                    public void confirm() {
                        finish();
                    }
                });

            }
        });
    }
    //获取1048提前还款数据
    private void repaymentXsJsp1048() {
        CRequest cRequest = new CRequest();
        cRequest.url("https://gateway.lender.example/v1.0.0/repay/repaymentLzJsp");
        Map<String, String> params = new HashMap<>();

        params.put("fincId", loanItemBean.getFincId());
        params.put("repayType", "02");

        cRequest.params = params;
        CommonUtil.showLoadProgress(this);
        RequestNetManager.post(cRequest, new CustomJsonCallback<RepaymentJSPBean>() {
            @Override
            public void onSuccess(RepaymentJSPBean repaymentJSPBean) {
                CommonUtil.dismissLoadProgress();
                if(repaymentJSPBean!=null&&repaymentJSPBean.getData()!=null){
                    // Storing the response lets doPrepayment1048 send the exact fetched values
                    // instead of re-reading the TextViews.
                    data = repaymentJSPBean.getData();
                    mTvSurspluAmount.setText(repaymentJSPBean.getData().getShengyubenjin()+"");
                    mTvCurrentAmount.setText(repaymentJSPBean.getData().getDangqibenjin()+"");
                    mTvInterest.setText(repaymentJSPBean.getData().getShiShouLiXi()+"");
                    mTvRepaymentAmount.setText(repaymentJSPBean.getData().getPrcpAmt()+"");
                    @SuppressLint("SimpleDateFormat") DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
                    Date date = Calendar.getInstance().getTime();
                    String format = dateFormat.format(date);
                    mTvRepaymentDate.setText(format);
                    mTvPenalAmout.setText(repaymentJSPBean.getData().getFee());
                    mTvPaySum.setText(repaymentJSPBean.getData().getYingShouZongJiAll());
                    loanId = repaymentJSPBean.getData() .getLoanno();
                    prepaymentPenalty = repaymentJSPBean.getData().getPrepaymentPenalty();
                }

            }
            @Override
            public void onFailure(CustomOkHttpException e) {
                CommonUtil.dismissLoadProgress();
                String errMsg = e.message;
                DialogView.getInstance().commonSingHintButtonDialog(PrepaymentActivity.this, errMsg, new DialogView.IDialogListener() {
                    @Override
                    public void confirm() {
                        finish();
                    }
                });

            }
        });
    }
    /**
     * 获取图片资源
     *
     * @param imgName
     * @return
     */
    public int getResource(String imgName) {
        Context ctx = getBaseContext();
        int resId = getResources().getIdentifier(imgName, "mipmap", ctx.getPackageName());
        return resId;
    }

    /**
     * Applies the same three amount rules as the confirm branch of onClick, then recalculates
     * through updateAmountData instead of submitting. Unlike onClick, it parses the raw text with
     * no comma removal, so it expects plain numbers such as "1200.00". Only the
     * remaining-principal view is checked for empty.
     */
    public void judgeAmount() {
        if (TextUtils.isEmpty(mTvSurspluAmount.getText().toString())) {
            ToastUtils.showShort("剩余本金不能为空!");
            return;
        }
        double amountText = Double.parseDouble(mTvSurspluAmount.getText().toString());
        double repaymentAmountText = Double.parseDouble(mTvRepaymentAmount.getText().toString());
        double mCurrentAmountText = Double.parseDouble(mTvCurrentAmount.getText().toString());

        // Rule choice: preRepayType "1" or "3" makes the repayment amount a lower bound.
        // Otherwise, termInstMustBack "1" makes the current-term principal the lower bound, and
        // any other value makes the repayment amount an upper bound.
        if ("1".equals(preRepayType) || "3".equals(preRepayType)) {
            if (amountText < repaymentAmountText) {
                DialogView.getInstance().commonSingButtonDialog(PrepaymentActivity.this, "提前还款本金不能小于剩余本金：" + mTvRepaymentAmount.getText().toString() + "元", new DialogView.IDialogListener() {
                    @Override
                    public void confirm() {

                    }
                });
                return;
            }
        } else {
            if ("1".equals(termInstMustBack)) {
                //要求当期还款   提前还清的  最低金额为当期本金
                if (amountText < mCurrentAmountText) {
                    DialogView.getInstance().commonSingButtonDialog(PrepaymentActivity.this, "提前还款本金不能小于当期本金：" + mTvCurrentAmount.getText().toString() + "元", new DialogView.IDialogListener() {
                        @Override
                        public void confirm() {

                        }
                    });
                    return;
                }
            } else {
                if (amountText > repaymentAmountText) {
                    DialogView.getInstance().commonSingButtonDialog(PrepaymentActivity.this, "提前还款本金不能大于剩余本金：" + mTvRepaymentAmount.getText().toString() + "元", new DialogView.IDialogListener() {
                        @Override
                        public void confirm() {

                        }
                    });
                    return;
                }
            }
        }
        updateAmountData();
    }

    /**
     * Asks the server for the interest and penalty due today for the principal in the
     * remaining-principal view, then shows remaining principal plus penalty plus interest as the
     * total. It reads the views after setting them, so the sum uses the server values just
     * displayed.
     */
    public void updateAmountData() {
        CRequest cRequest = new CRequest();
        cRequest.url("https://gateway.lender.example/v1.0.0/repay/calcLiXiTiQianHuanKuanAjax");
        Map<String, String> params = new HashMap<>();
        params.put("fincId", loanItemBean.getFincId());
        params.put("repayDate", DateUtil.formatDate(Calendar.getInstance().getTime()));
        // The trimmed text is sent as it is, with any thousands separators included.
        params.put("tiQianHuanBen", mTvSurspluAmount.getText().toString().trim());
        cRequest.params = params;
        CommonUtil.showLoadProgress(this);
        RequestNetManager.post(cRequest, new CustomJsonCallback<CalcLiXiTiQianHuanKuanAjaxResp>() {
            @Override
            public void onSuccess(CalcLiXiTiQianHuanKuanAjaxResp calcLiXiTiQianHuanKuanAjaxResp) {
                CommonUtil.dismissLoadProgress();
                // A null response leaves every view unchanged and shows no message.
                if (calcLiXiTiQianHuanKuanAjaxResp != null) {
                    mTvInterest.setText(calcLiXiTiQianHuanKuanAjaxResp.getShiShouLiXiFormat());//利息
                    mTvPenalAmout.setText(calcLiXiTiQianHuanKuanAjaxResp.getTiQianHuanKuanWeiYueJinFormat());//违约金
                    // A blank part counts as "0", so parseDouble always has text to read.
                    String str1 = mTvSurspluAmount.getText().toString();//剩余本金
                    if (StringUtils.isEmpty(str1)) {
                        str1 = "0";
                    }
                    String str2 = mTvPenalAmout.getText().toString();
                    if (StringUtils.isEmpty(str2)) {
                        str2 = "0";
                    }
                    String str3 = mTvInterest.getText().toString();
                    if (StringUtils.isEmpty(str3)) {
                        str3 = "0";
                    }

                    // Commas are stripped before parsing; for example, "1,000.00" becomes 1000.0.
                    double f1 = Double.parseDouble(str1.replace(",", ""));
                    double f2 = Double.parseDouble(str2.replace(",", ""));
                    double f3 = Double.parseDouble(str3.replace(",", ""));
                    // Going through Double.toString keeps the short decimal form, giving "1000.0";
                    // new BigDecimal(0.1) would instead carry the long binary expansion of 0.1.
                    BigDecimal b1 = new BigDecimal(Double.toString(f1));
                    BigDecimal b2 = new BigDecimal(Double.toString(f2));
                    BigDecimal b3 = new BigDecimal(Double.toString(f3));
                    // Example: 1000.0 + 20.5 + 3.25 gives 1023.75, and setScale(2) prints
                    // "1023.75". setScale with no rounding mode throws ArithmeticException when
                    // the sum needs more than two decimals.
                    mTvPaySum.setText(b1.add(b2).add(b3).setScale(2) + "");
                }
            }

            @Override
            public void onFailure(CustomOkHttpException e) {
                CommonUtil.dismissLoadProgress();
                ToastUtils.showShort(e.message);

            }
        });
    }

    /**
     * 根据是否被代偿选择提前还款数据的来源
     */
    private void repaymentLzJspChoose() {
        CRequest cRequest = new CRequest();
        cRequest.url("https://gateway.lender.example/v1.0.0/repay/repaymentLzJspChoose");
        Map<String, String> params = new HashMap<>();

        params.put("fincId", loanItemBean.getFincId());
        cRequest.params = params;
        CommonUtil.showLoadProgress(this);
        RequestNetManager.post(cRequest, new CustomJsonCallback<ZgyzUrlResp>() {
            @Override
            public void onSuccess(ZgyzUrlResp resp) {
                CommonUtil.dismissLoadProgress();
                if (resp != null && resp.getIsCompensatory() != null) {
                    isCompensatory = resp.getIsCompensatory();
                    if ("false".equals(resp.getIsCompensatory())) {
                        repaymentXsJsp1048();
                    } else
                        loadData();
                }
            }
            @Override
            public void onFailure(CustomOkHttpException e) {
                CommonUtil.dismissLoadProgress();
                String errMsg = e.message;
                DialogView.getInstance().commonSingButtonDialog(PrepaymentActivity.this, "" + errMsg, new DialogView.IDialogListener() {
                    @Override
                    public void confirm() {
                    }
                });
            }
        });
    }

    /*获取提前还款数据*/
    private void loadData() {
        CRequest cRequest = new CRequest();
        cRequest.url("https://gateway.lender.example/v1.0.0/repay/mfPrepaymentJsp");
        Map<String, String> params = new HashMap<>();
        params.put("fincId", loanItemBean.getFincId());
        cRequest.params = params;
        CommonUtil.showLoadProgress(this);
        RequestNetManager.post(cRequest, new CustomJsonCallback<PrepaymentJspResp>() {
            @Override
            public void onSuccess(PrepaymentJspResp prepaymentJspResp) {
                CommonUtil.dismissLoadProgress();
                if (prepaymentJspResp != null && prepaymentJspResp.getMfPrepaymentBean() != null) {
                    PrepaymentJspBean mfPrepaymentBean = prepaymentJspResp.getMfPrepaymentBean();
                    mTvSurspluAmount.setText(mfPrepaymentBean.getShengYuBenJin());
                    mTvCurrentAmount.setText(mfPrepaymentBean.getDangQiBenJin());
                    mTvInterest.setText(mfPrepaymentBean.getShiShouLiXi());
                    // The repayment principal is set to the remaining principal, so the "1"/"3"
                    // lower-bound rule passes unless one of the two views changes.
                    mTvRepaymentAmount.setText(mfPrepaymentBean.getShengYuBenJin());
                    mTvRepaymentDate.setText(DateUtil.formatDate(Calendar.getInstance().getTime()));
                    mTvPenalAmout.setText(mfPrepaymentBean.getTiQianHuanKuanWeiYueJin());
                    mTvPaySum.setText(mfPrepaymentBean.getShiShouZongJi());
                    preRepayType = mfPrepaymentBean.getPreRepayType();
                    termInstMustBack = mfPrepaymentBean.getTermInstMustBack();
                    //重新计算应还金额
                    updateAmountData();
                }
            }

            // Unlike the 1032 and "1003" loaders, this failure dialog does not close the screen on
            // confirm.
            @Override
            public void onFailure(CustomOkHttpException e) {
                CommonUtil.dismissLoadProgress();
                String errMsg = e.message;
                DialogView.getInstance().commonSingButtonDialog(PrepaymentActivity.this, "" + errMsg, new DialogView.IDialogListener() {
                    @Override
                    public void confirm() {
                    }
                });

            }
        });
    }

    /**
     * Loader for kindNo "1003". It shows getShiShouFeiYong in the penalty view and does not set
     * preRepayType or termInstMustBack; onClick skips validation for "1003" anyway. It does not
     * call updateAmountData, so the server's total stays as shown. On failure, confirming the
     * dialog closes the screen.
     */
    private void getXinYeData() {
        CRequest cRequest = new CRequest();
        cRequest.url("https://gateway.lender.example/v1.0.0/repay/mfPrepaymentJspForXY");
        Map<String, String> params = new HashMap<>();

        params.put("fincId", loanItemBean.getFincId());
        params.put("appId", loanItemBean.getAppId());

        cRequest.params = params;
        CommonUtil.showLoadProgress(this);
        RequestNetManager.post(cRequest, new CustomJsonCallback<PrepaymentJspXYResp>() {
            @Override
            public void onSuccess(PrepaymentJspXYResp prepaymentJspXYResp) {
                CommonUtil.dismissLoadProgress();
                if (prepaymentJspXYResp != null && prepaymentJspXYResp.getData() != null) {
                    PrepaymentJspBean mfPrepaymentBean = prepaymentJspXYResp.getData();
                    // Disabling only blocks user input; the text is still set just below.
                    mTvSurspluAmount.setEnabled(false);     //剩余金额一律不能修改
                    mTvSurspluAmount.setText(mfPrepaymentBean.getShengYuBenJin());
                    mTvCurrentAmount.setText(mfPrepaymentBean.getDangQiBenJin());
                    mTvInterest.setText(mfPrepaymentBean.getShiShouLiXi());
                    mTvRepaymentAmount.setText(mfPrepaymentBean.getShengYuBenJin());
                    mTvRepaymentDate.setText(DateUtil.formatDate(Calendar.getInstance().getTime()));
                    mTvPenalAmout.setText(mfPrepaymentBean.getShiShouFeiYong());
                    mTvPaySum.setText(mfPrepaymentBean.getShiShouZongJi());
                }
            }

            @Override
            public void onFailure(CustomOkHttpException e) {
                CommonUtil.dismissLoadProgress();
                String errMsg = e.message;
                DialogView.getInstance().commonSingHintButtonDialog(PrepaymentActivity.this, errMsg, new DialogView.IDialogListener() {
                    @Override
                    public void confirm() {
                        finish();
                    }
                });
            }
        });
    }

    /**
     * Submits the bank-card payoff with the amounts as currently shown, plus fixed flag values.
     * Success and failure both open BorrowingSucceedActivity with the displayed total and
     * isSuccess "1" or "2", then finish this screen. A failure also passes the server message as
     * "msg".
     */
    private void doPrepayment() {
        CRequest cRequest = new CRequest();
        cRequest.url("https://gateway.lender.example/v1.0.0/pact/doPrepayment");
        Map<String, String> params = new HashMap<>();

        params.put("fincId", loanItemBean.getFincId());
        params.put("repayDate", DateUtil.formatDate(Calendar.getInstance().getTime()));
        // tiQianHuanBen comes from the repayment-principal view here, while updateAmountData sent
        // the remaining-principal view.
        params.put("tiQianHuanBen", mTvRepaymentAmount.getText().toString());
        params.put("shiShouLiXi", mTvInterest.getText().toString());
        params.put("tiQianHuanKuanWeiYueJin", mTvPenalAmout.getText().toString());
        params.put("jiHuaTiaoZhengCanShu", "0");
        params.put("thirdSubmitFlag", "1");
        params.put("repayAmtFlag", "0");
        cRequest.params = params;
        CommonUtil.showLoadProgress(this);
        RequestNetManager.post(cRequest, new CustomJsonCallback<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse calcLiXiTiQianHuanKuanAjaxResp) {
                CommonUtil.dismissLoadProgress();
                Intent intent = new Intent(PrepaymentActivity.this, BorrowingSucceedActivity.class);
                // putoutAmt is the total as displayed in mTvPaySum.
                intent.putExtra("putoutAmt", mTvPaySum.getText().toString() + "");
                intent.putExtra("desc", "提交成功");
                intent.putExtra("kindNo", kindNo);
                // from_laod_list is forwarded from this screen's own intent, with false as the
                // default.
                intent.putExtra("from_laod_list", getIntent().getBooleanExtra("from_laod_list", false));
                intent.putExtra("isSuccess", "1");
                intent.putExtra("title", "还款");
                startActivity(intent);
                finish();
            }

            @Override
            public void onFailure(CustomOkHttpException e) {
                CommonUtil.dismissLoadProgress();
                String tips = e.message;
                ToastUtils.showShort(tips);
                Intent intent = new Intent(PrepaymentActivity.this, BorrowingSucceedActivity.class);
                intent.putExtra("putoutAmt", mTvPaySum.getText().toString() + "");
                intent.putExtra("desc", "还款失败");
                intent.putExtra("kindNo", kindNo);
                intent.putExtra("from_laod_list", getIntent().getBooleanExtra("from_laod_list", false));
                intent.putExtra("isSuccess", "2");
                intent.putExtra("title", "还款");
                intent.putExtra("msg", tips);
                startActivity(intent);
                finish();
            }
        });
    }

    /**
     * Queries the payment status for reqNo through the Qx endpoint and maps billStatus to the
     * result screen: "04" gives isSuccess "3", "11" gives "2" and "09" gives "1". Any other status
     * only dismisses the progress and keeps this screen open. A request failure is reported as a
     * failed repayment, with the error text as "msg".
     */
    public void doQuerySingleDebitQx() {
        CRequest cRequest = new CRequest();
        cRequest.url("https://gateway.lender.example/v1.0.0/pact/doQuerySingleDebitQx");
        Map<String, String> params = new HashMap<>();

        params.put("fincId", loanItemBean.getFincId());
        // reqNo is null unless doPrepaymentYes has already succeeded.
        params.put("reqNo", reqNo);
        cRequest.params = params;
        CommonUtil.showLoadProgress(this);
        RequestNetManager.post(cRequest, new CustomJsonCallback<PayTypeBean>() {
            @Override
            public void onSuccess(PayTypeBean payTypeBean) {
                CommonUtil.dismissLoadProgress();
                if (payTypeBean != null && payTypeBean.getBillStatus() != null) {
                    String billStatus = payTypeBean.getBillStatus();//查询失败，订单处理中，付款成功
                    if ("04".equals(billStatus)) {//04：处理中：
                        //处理中  交易处理中，请稍后在还款记录中查询。
                        Intent intent = new Intent(PrepaymentActivity.this, BorrowingSucceedActivity.class);
                        intent.putExtra("putoutAmt", mTvPaySum.getText().toString() + "");
                        intent.putExtra("desc", "交易处理中");
                        intent.putExtra("isSuccess", "3");
                        intent.putExtra("title", "还款");
                        intent.putExtra("kindNo", kindNo);
                        intent.putExtra("msg", "交易处理中");
                        intent.putExtra("from_laod_list", getIntent().getBooleanExtra("from_laod_list", false));
                        startActivity(intent);
                        finish();
                    } else if ("11".equals(billStatus)) {//失败：付款失败，请稍后重试
                        Intent intent = new Intent(PrepaymentActivity.this, BorrowingSucceedActivity.class);
                        intent.putExtra("putoutAmt", mTvPaySum.getText().toString() + "");
                        intent.putExtra("desc", "还款失败");
                        intent.putExtra("isSuccess", "2");
                        intent.putExtra("title", "还款");
                        intent.putExtra("kindNo", kindNo);
                        intent.putExtra("msg", "还款失败");
                        intent.putExtra("from_laod_list", getIntent().getBooleanExtra("from_laod_list", false));
                        startActivity(intent);
                        finish();
                    } else if ("09".equals(billStatus)) {//成功，付款成功
                        Intent intent = new Intent(PrepaymentActivity.this, BorrowingSucceedActivity.class);
                        intent.putExtra("putoutAmt", mTvPaySum.getText().toString() + "");
                        intent.putExtra("desc", "提交成功");
                        intent.putExtra("kindNo", kindNo);
                        intent.putExtra("from_laod_list", getIntent().getBooleanExtra("from_laod_list", false));
                        intent.putExtra("isSuccess", "1");
                        intent.putExtra("title", "还款");
                        startActivity(intent);
                        finish();
                    }
                }
            }

            @Override
            public void onFailure(CustomOkHttpException e) {
                CommonUtil.dismissLoadProgress();
                String tips = e.message;
                ToastUtils.showShort(tips);
                Intent intent = new Intent(PrepaymentActivity.this, BorrowingSucceedActivity.class);
                intent.putExtra("putoutAmt", mTvPaySum.getText().toString() + "");
                intent.putExtra("desc", "还款失败");
                intent.putExtra("kindNo", kindNo);
                intent.putExtra("from_laod_list", getIntent().getBooleanExtra("from_laod_list", false));
                intent.putExtra("isSuccess", "2");
                intent.putExtra("title", "还款");
                intent.putExtra("msg", tips);
                startActivity(intent);
                finish();
            }
        });
    }

    /**
     * Uses the same billStatus mapping and failure handling as doQuerySingleDebitQx, but against
     * the doQuerySingleDebit endpoint. The status dialog's left button calls this method and its
     * right button calls the Qx variant.
     */
    public void doQuerySingleDebit() {
        CRequest cRequest = new CRequest();
        cRequest.url("https://gateway.lender.example/v1.0.0/pact/doQuerySingleDebit");
        Map<String, String> params = new HashMap<>();

        params.put("fincId", loanItemBean.getFincId());
        params.put("reqNo", reqNo);
        cRequest.params = params;
        CommonUtil.showLoadProgress(this);
        RequestNetManager.post(cRequest, new CustomJsonCallback<PayTypeBean>() {
            @Override
            public void onSuccess(PayTypeBean payTypeBean) {
                CommonUtil.dismissLoadProgress();
                if (payTypeBean != null && payTypeBean.getBillStatus() != null) {
                    String billStatus = payTypeBean.getBillStatus();//查询失败，订单处理中，付款成功
                    if ("04".equals(billStatus)) {//04：处理中：
                        //处理中  交易处理中，请稍后在还款记录中查询。
                        Intent intent = new Intent(PrepaymentActivity.this, BorrowingSucceedActivity.class);
                        intent.putExtra("putoutAmt", mTvPaySum.getText().toString() + "");
                        intent.putExtra("desc", "交易处理中");
                        intent.putExtra("isSuccess", "3");
                        intent.putExtra("title", "还款");
                        intent.putExtra("kindNo", kindNo);
                        intent.putExtra("msg", "交易处理中");
                        intent.putExtra("from_laod_list", getIntent().getBooleanExtra("from_laod_list", false));
                        startActivity(intent);
                        finish();
                    } else if ("11".equals(billStatus)) {//失败：付款失败，请稍后重试
                        Intent intent = new Intent(PrepaymentActivity.this, BorrowingSucceedActivity.class);
                        intent.putExtra("putoutAmt", mTvPaySum.getText().toString() + "");
                        intent.putExtra("desc", "还款失败");
                        intent.putExtra("isSuccess", "2");
                        intent.putExtra("title", "还款");
                        intent.putExtra("kindNo", kindNo);
                        intent.putExtra("msg", "还款失败");
                        intent.putExtra("from_laod_list", getIntent().getBooleanExtra("from_laod_list", false));
                        startActivity(intent);
                        finish();
                    } else if ("09".equals(billStatus)) {//成功，付款成功
                        Intent intent = new Intent(PrepaymentActivity.this, BorrowingSucceedActivity.class);
                        intent.putExtra("putoutAmt", mTvPaySum.getText().toString() + "");
                        intent.putExtra("desc", "提交成功");
                        intent.putExtra("kindNo", kindNo);
                        intent.putExtra("from_laod_list", getIntent().getBooleanExtra("from_laod_list", false));
                        intent.putExtra("isSuccess", "1");
                        intent.putExtra("title", "还款");
                        startActivity(intent);
                        finish();
                    }
                }
            }

            @Override
            public void onFailure(CustomOkHttpException e) {
                CommonUtil.dismissLoadProgress();
                String tips = e.message;
                ToastUtils.showShort(tips);
                Intent intent = new Intent(PrepaymentActivity.this, BorrowingSucceedActivity.class);
                intent.putExtra("putoutAmt", mTvPaySum.getText().toString() + "");
                intent.putExtra("desc", "还款失败");
                intent.putExtra("kindNo", kindNo);
                intent.putExtra("from_laod_list", getIntent().getBooleanExtra("from_laod_list", false));
                intent.putExtra("isSuccess", "2");
                intent.putExtra("title", "还款");
                intent.putExtra("msg", tips);
                startActivity(intent);
                finish();
            }
        });
    }

    /**
     * Built with the Callback constructor, so messages run on the looper of the thread that
     * creates the activity. Any message, whatever its what or obj, shows the status dialog.
     * Returning false lets the Handler's own handleMessage run after this callback.
     */
    private Handler mUIHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            DialogView.getInstance().commonSingleDialog(PrepaymentActivity.this, "示例借贷", "提交成功，还款结果请以短信通知为准。", "确定", "付款遇到问题？", new DialogView.IDialogDoubleListener() {
                @Override
                public void leftCall() {
                    // The left button queries doQuerySingleDebit and the right button queries
                    // doQuerySingleDebitQx, both using the stored reqNo.
                    doQuerySingleDebit();
                }

                @Override
                public void rightCall() {
                    doQuerySingleDebitQx();
                }
            });
            return false;
        }
    });

    @Override
    @OnClick({R.id.return_btn, R.id.confirm_btn})
    public void onClick(View view) {
        // Confirm flow: the amounts are validated unless kindNo is "1003", and then a submit route
        // is chosen. Kinds outside the long list get a payoff confirmation dialog first. Inside
        // the list, get1032 kinds submit directly with the first account code, and the remaining
        // kinds open the payment-method sheet.
        switch (view.getId()) {
            case R.id.return_btn:
                finish();
                break;
            case R.id.confirm_btn:
                if (!"1003".equals(kindNo)) {
                    // Only the remaining-principal field is checked for empty. The other two
                    // fields are parsed with thousands separators stripped.
                    if (TextUtils.isEmpty(mTvSurspluAmount.getText().toString())) {
                        ToastUtils.showShort("剩余本金不能为空!");
                        return;
                    }
                    // For example, "12,500.00" parses to 12500.0.
                    double amountText = Double.parseDouble(mTvSurspluAmount.getText().toString().replace(",", ""));
                    double repaymentAmountText = Double.parseDouble(mTvRepaymentAmount.getText().toString().replace(",", ""));
                    double mCurrentAmountText = Double.parseDouble(mTvCurrentAmount.getText().toString().replace(",", ""));
                    // Example: remaining 5000, repayment 5000 and current 800, with preRepayType
                    // and termInstMustBack both null as on the 1032 route, reaches the last rule.
                    // Since 5000 > 5000 is false, the submit proceeds.
                    if ("1".equals(preRepayType) || "3".equals(preRepayType)) {
                        if (amountText < repaymentAmountText) {
                            DialogView.getInstance().commonSingButtonDialog(PrepaymentActivity.this, "提前还款本金不能小于剩余本金：" + mTvRepaymentAmount.getText().toString() + "元", new DialogView.IDialogListener() {
                                @Override
                                public void confirm() {

                                }
                            });
                            return;
                        }
                    } else {
                        if ("1".equals(termInstMustBack)) {
                            //要求当期还款   提前还清的  最低金额为当期本金
                            if (amountText < mCurrentAmountText) {
                                DialogView.getInstance().commonSingButtonDialog(PrepaymentActivity.this, "提前还款本金不能小于当期本金：" + mTvCurrentAmount.getText().toString() + "元", new DialogView.IDialogListener() {
                                    @Override
                                    public void confirm() {

                                    }
                                });
                                return;
                            }
                        } else {
                            if (amountText > repaymentAmountText) {
                                DialogView.getInstance().commonSingButtonDialog(PrepaymentActivity.this, "提前还款本金不能大于剩余本金：" + mTvRepaymentAmount.getText().toString() + "元", new DialogView.IDialogListener() {
                                    @Override
                                    public void confirm() {

                                    }
                                });
                                return;
                            }
                        }
                    }
                }
                // get1032 is inside this list, so those kinds skip the confirmation dialog and
                // fall to the else-if below.
                if (!(KindNoUtils.get1040(kindNo) || KindNoUtils.get1000(kindNo) || KindNoUtils.get1001(kindNo)
                        || "1002".equals(kindNo) || KindNoUtils.get1010(kindNo) || KindNoUtils.get1013(kindNo) || KindNoUtils.get1051(kindNo) || KindNoUtils.get1014(kindNo)
                        || "1019".equals(kindNo) || "1020".equals(kindNo) || "1022".equals(kindNo) || KindNoUtils.get1032(kindNo))) {
                    DialogView.getInstance().commonDialog(PrepaymentActivity.this, "示例钱包", "您正在进行提前结清操作，需还清全部剩余本金、利息及违约金，共计" + mTvPaySum.getText().toString() + "元", "确认结清", "取消", new DialogView.IDialogDoubleListener() {
                        @Override
                        public void leftCall() {
                            // Only an uncompensated get1048 loan takes the settled check and
                            // doPrepayment1048. Any other kind reaching this dialog, and a
                            // compensated 1048 loan, goes to the payment-method sheet.
                            if(KindNoUtils.get1048(kindNo)&&"false".equals(isCompensatory)){//未被代偿的1048还款
                                if (data == null) {
                                    ToastUtils.showShort("还款计划为空，请稍后！");
                                } else {
                                    isSettledForLz();//先判断是否已经是结清状态了
                                }
                            }else openCodeDialog("您正在进行提前结清操作，需还清全部剩余本金、利息及违约金，共计" + mTvPaySum.getText().toString() + "元");
                        }

                        @Override
                        public void rightCall() {

                        }
                    });
                } else if (KindNoUtils.get1032(kindNo)) {//1032
                    // An empty account list triggers a fresh load and stops here; the user has to
                    // press confirm again after that load returns.
                    if (keyValuePaireBeans == null || keyValuePaireBeans.size() == 0) {
                        getBankCardInfo1032();
                        ToastUtils.showShort("未获取到银行卡信息");
                        return;
                    }
                    // Entry 0 is whichever key the response map yielded first when the list was
                    // built.
                    doPrepayment1032(keyValuePaireBeans.get(0).getCode());
                } else {//其他
                    openCodeDialog("您正在进行提前结清操作，需还清全部剩余本金、利息及违约金，共计" + mTvPaySum.getText().toString() + "元");
                }
                break;
        }
    }

    /*查询是否已结清*/
    public void isSettledForLz() {
        // onClick already checks data, so this guard only matters for other callers; here the
        // screen closes instead of paying.
        if (data == null) {
            ToastUtils.showShort("请稍后重试。");
            finish();
            return;
        }
        CRequest cRequest = new CRequest();
        cRequest.url("https://gateway.lender.example/v1.0.0/pact/isSettledForLz");
        Map<String, String> params = new HashMap<>();

        params.put("fincId", loanItemBean.getFincId());
        cRequest.params = params;
        RequestNetManager.post(cRequest, new CustomJsonCallback<SettedForLzBean>() {
            @Override
            public void onSuccess(SettedForLzBean settedForLzBean) {
                if (settedForLzBean != null && settedForLzBean.getFincFlage() != null && !settedForLzBean.getFincFlage()) {
                    doPrepayment1048(data);
                } else if (settedForLzBean != null && settedForLzBean.getFincFlage() != null && settedForLzBean.getFincFlage()) {
                    ToastUtils.showShort("您的本息已结清，请勿重复还款。");
                } else {
                    ToastUtils.showShort("其他异常，联系客服。");
                }
            }

            @Override
            public void onFailure(CustomOkHttpException e) {
                ToastUtils.showShort(e.message);
            }
        });
    }

    /*第三方平台支付*/
    private void doPrepaymentYes(String platId) {//平台：YES01  YES02
        CRequest cRequest = new CRequest();
        cRequest.url("https://gateway.lender.example/v1.0.0/pact/doPrepaymentYes");
        Map<String, String> params = new HashMap<>();
        params.put("fincId", loanItemBean.getFincId());
        params.put("repayDate", DateUtil.formatDate(Calendar.getInstance().getTime()));
        params.put("tiQianHuanBen", mTvRepaymentAmount.getText().toString());
        params.put("shiShouLiXi", mTvInterest.getText().toString());
        params.put("tiQianHuanKuanWeiYueJin", mTvPenalAmout.getText().toString());
        params.put("jiHuaTiaoZhengCanShu", "0");
        params.put("thirdSubmitFlag", "1");
        params.put("repayAmtFlag", "0");
        params.put("platId", platId);
        cRequest.params = params;
        CommonUtil.showLoadProgress(this);
        RequestNetManager.post(cRequest, new CustomJsonCallback<PayTypeBean>() {
            @Override
            public void onSuccess(PayTypeBean payTypeBean) {
                CommonUtil.dismissLoadProgress();
                // reqNo is stored before the field checks, so even a YES01 response with missing
                // fields leaves a reqNo for the queries.
                reqNo = payTypeBean.getReqNo();
                if ("YES01".equals(platId)) {
                    if (payTypeBean.getCustomer_date_time() == null || payTypeBean.getCustomer_serial_no() == null) {
                        ToastUtils.showShort("Customer_date_time或者Customer_serial_no为空。");
                        return;
                    }
                    Message msg = new Message();
                    msg.what = 1;
                    // The null check skips posting once onDestroy has cleared the handler. Posting
                    // means the dialog appears after this callback returns.
                    if (mUIHandler != null) {
                        mUIHandler.sendMessage(msg);
                    }

                    IWXAPI api;
                    WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                    // yzFlag "1" selects the first app id and mini-program name; any other value,
                    // including empty, selects the second pair.
                    if (!TextUtils.isEmpty(payTypeBean.getYzFlag()) && payTypeBean.getYzFlag().equals("1")) {
                        api = WXAPIFactory.createWXAPI(PrepaymentActivity.this, "WECHAT_APP_ID_PLACEHOLDER_1");
                        req.userName = "MINI_PROGRAM_ID_PLACEHOLDER_1";
                    } else {
                        api = WXAPIFactory.createWXAPI(PrepaymentActivity.this, "WECHAT_APP_ID_PLACEHOLDER_2");
                        req.userName = "MINI_PROGRAM_ID_PLACEHOLDER_2";
                    }
                    // Query values are concatenated without encoding, for example
                    // "pages/pay/pay?customer_serial_no=S1&customer_date_time=T1&goods_price=10.00&fincId=F1&reqNo=R1".
                    String url = "pages/pay/pay?customer_serial_no=" + payTypeBean.getCustomer_serial_no() + "&customer_date_time=" + payTypeBean.getCustomer_date_time() + "&goods_price=" + payTypeBean.getAmount() + "&fincId=" + loanItemBean.getFincId() + "&reqNo=" + reqNo;
                    req.path = url;
                    // data60 comes from getIOSStr and is 0 if that request has not succeeded.
                    req.miniprogramType = data60;
                    api.sendReq(req);
                } else if ("YES02".equals(platId)) {
                    if (payTypeBean.getDynamicQr() == null) {
                        ToastUtils.showShort("DynamicQr为空，联系管理员。");
                        return;
                    }

                    String mPaySum = mTvPaySum.getText().toString();
                    Message msg = new Message();
                    msg.what = 2;
                    msg.obj = mPaySum;
                    if (mUIHandler != null) {
                        mUIHandler.sendMessage(msg);
                    }

                    // The QR payload is appended to the scheme URL without encoding. startActivity
                    // throws ActivityNotFoundException when no installed app handles the scheme.
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("alipayqr://platformapi/startapp?saId=10000007&qrcode=" + payTypeBean.getDynamicQr()));
                    startActivity(intent);
                }
            }

            @Override
            public void onFailure(CustomOkHttpException e) {
                CommonUtil.dismissLoadProgress();
                ToastUtils.showShort(e.message);
            }
        });
    }

    /**
     * 释放资源
     */
    @Override
    protected void onDestroy() {
        // Clearing the handler makes the null checks in doPrepaymentYes skip posting after the
        // screen is gone. Messages already queued are not removed by this.
        super.onDestroy();
        if (mUIHandler != null) mUIHandler = null;
    }

    /**
     * 选择支付方式
     */
    private void openCodeDialog(String hint) {
        View bottomDialog = DialogView.getInstance().bottomDialog(PrepaymentActivity.this, R.layout.dialog_select_choose_pay_type);
        TextView text_hint = bottomDialog.findViewById(R.id.tv_title);
        text_hint.setText(hint);
        RelativeLayout relative_pay_bank = bottomDialog.findViewById(R.id.relative_pay_bank);
        RelativeLayout relative_pay_alipay = bottomDialog.findViewById(R.id.relative_pay_alipay);
        RelativeLayout relative_pay_wechat = bottomDialog.findViewById(R.id.relative_pay_wechat);
        TextView text_pay_bank = bottomDialog.findViewById(R.id.text_pay_bank);
        ImageView image_bank = bottomDialog.findViewById(R.id.image_bank);
        relative_pay_alipay.setVisibility(View.GONE);
        relative_pay_wechat.setVisibility(View.GONE);
        relative_pay_bank.setVisibility(View.VISIBLE);
        image_bank.setImageResource(bankImg);
        text_pay_bank.setText(bankName + "(" + bankCardNo + ")");

        TextView cancel_btn = bottomDialog.findViewById(R.id.cancel_btn);
        relative_pay_wechat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DialogView.getInstance().dismissDialog();
                doPrepaymentYes("YES01");
            }
        });
        relative_pay_alipay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DialogView.getInstance().dismissDialog();
                doPrepaymentYes("YES02");//支付宝
            }
        });
        relative_pay_bank.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DialogView.getInstance().dismissDialog();
                doPrepayment();
            }
        });
        cancel_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DialogView.getInstance().dismissDialog();
            }
        });
    }

    /*提前还款支付*/
    private void doPrepayment1032(String accountType) {
        CRequest cRequest = new CRequest();
        cRequest.url("https://gateway.lender.example/v1.0.0/pact/doRepaymentForXs");
        Map<String, String> params = new HashMap<>();
        params.put("fincId", loanItemBean.getFincId());
        params.put("loanId", loanId + "");
        params.put("repayType", "3");
        params.put("accountType", accountType + "");
        params.put("prepaymentPenalty", prepaymentPenalty + "");
        cRequest.params = params;
        CommonUtil.showLoadProgress(this);
        RequestNetManager.post(cRequest, new CustomJsonCallback<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse payTypeBean) {
                CommonUtil.dismissLoadProgress();
                Intent intent = new Intent(PrepaymentActivity.this, BorrowingSucceedActivity.class);
                intent.putExtra("putoutAmt", mTvPaySum.getText().toString() + "");
                intent.putExtra("desc", "提交成功");
                intent.putExtra("kindNo", kindNo);
                intent.putExtra("from_laod_list", getIntent().getBooleanExtra("from_laod_list", false));
                intent.putExtra("isSuccess", "1");
                intent.putExtra("title", "还款");
                startActivity(intent);
                finish();
            }

            @Override
            public void onFailure(CustomOkHttpException e) {
                CommonUtil.dismissLoadProgress();
                String tips = e.message;
                ToastUtils.showShort(tips);
                Intent intent = new Intent(PrepaymentActivity.this, BorrowingSucceedActivity.class);
                intent.putExtra("putoutAmt", mTvPaySum.getText().toString() + "");
                intent.putExtra("desc", "还款失败");
                intent.putExtra("kindNo", kindNo);
                intent.putExtra("from_laod_list", getIntent().getBooleanExtra("from_laod_list", false));
                intent.putExtra("isSuccess", "2");
                intent.putExtra("title", "还款");
                intent.putExtra("tips", tips);
                startActivity(intent);
                finish();
            }
        });
    }

    /*提前还款支付*/
    private void doPrepayment1048(RepaymentJSPBean.RepaymentData data) {
        CRequest cRequest = new CRequest();
        cRequest.url("https://gateway.lender.example/v1.0.0/pact/doRepaymentForLz");
        Map<String, String> params = new HashMap<>();
        params.put("fincId", loanItemBean.getFincId());
        params.put("loanno", data.getLoanno() + "");
        params.put("repayType", "02");
        params.put("yingShouZongJiAll", data.getYingShouZongJiAll() + "");
        // cusNo is read from the default SPUtils store at submit time, as in getBankCardInfo and
        // getBankCardInfo1032.
        params.put("cusNo", SPUtils.getInstance().getString("cusNo"));

        params.put("shengyubenjin", data.getShengyubenjin() + "");
        params.put("dangqibenjin", data.getDangqibenjin() + "");
        params.put("shiShouLiXi", data.getShiShouLiXi() + "");
        params.put("prcpAmt", data.getPrcpAmt() + "");
        params.put("fee", data.getFee() + "");
        params.put("prepaymentPenalty", data.getPrepaymentPenalty() + "");
        params.put("applyno", data.getApplyno() + "");
        params.put("trialtp", data.getTrialtp() + "");
        params.put("term", data.getTerm() + "");
        cRequest.params = params;
        CommonUtil.showLoadProgress(this);
        RequestNetManager.post(cRequest, new CustomJsonCallback<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse payTypeBean) {
                CommonUtil.dismissLoadProgress();
                Intent intent = new Intent(PrepaymentActivity.this, BorrowingSucceedActivity.class);
                intent.putExtra("putoutAmt", mTvPaySum.getText().toString() + "");
                intent.putExtra("desc", "提交成功");
                intent.putExtra("kindNo", kindNo);
                intent.putExtra("from_laod_list", getIntent().getBooleanExtra("from_laod_list", false));
                intent.putExtra("isSuccess", "1");
                intent.putExtra("title", "还款");
                startActivity(intent);
                finish();
            }

            @Override
            public void onFailure(CustomOkHttpException e) {
                CommonUtil.dismissLoadProgress();
                String tips = e.message;
                ToastUtils.showShort(tips);
                Intent intent = new Intent(PrepaymentActivity.this, BorrowingSucceedActivity.class);
                intent.putExtra("putoutAmt", mTvPaySum.getText().toString() + "");
                intent.putExtra("desc", "还款失败");
                intent.putExtra("kindNo", kindNo);
                intent.putExtra("from_laod_list", getIntent().getBooleanExtra("from_laod_list", false));
                intent.putExtra("isSuccess", "2");
                intent.putExtra("title", "还款");
                intent.putExtra("msg", tips);
                startActivity(intent);
                finish();
            }
        });
    }

    //获取小程序类型
    public void getIOSStr() {
        CommonUtil.showLoadProgress(this);
        CRequest cRequest = new CRequest();
        cRequest.url("https://gateway.lender.example/v1.0.0/homePage/getIOSStr");
        Map<String, String> params = new HashMap<>();
        params.put("type", "str1");
        cRequest.params = params;
        RequestNetManager.post(cRequest, new CustomJsonCallback<DataStrBean>() {
            @Override
            public void onSuccess(DataStrBean resp) {
                CommonUtil.dismissLoadProgress();
                if (resp != null && resp.getData() != null) {
                    data60 = resp.getData().data60;
                }
            }

            @Override
            public void onFailure(CustomOkHttpException e) {
                CommonUtil.dismissLoadProgress();
                ToastUtils.showShort(e.message);
            }
        });
    }
}
