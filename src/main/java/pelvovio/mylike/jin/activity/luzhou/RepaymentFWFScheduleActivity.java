/*
 * Shows the service-fee repayment plan for the financing record passed in the "data" extra and
 * runs the fee payment flow. onCreate fetches the bounded bank card (when an appId exists), the
 * fee plan list and an integer setting data60, all in parallel. The pay-one-term and pay-all
 * buttons go through isSettledForLz, then getRepaymentAmount1048 for the amount and a confirmation
 * dialog, then doPrepayment1048, which opens BorrowingSucceedActivity and closes this screen. A
 * second path, getRepaymentAmount to openCodeDialog to doRepayment, can launch a WeChat mini
 * program or an Alipay QR link; it saves reqNo and posts to mUIHandler, whose dialog leads to the
 * status queries doQuerySingleDebit and doQuerySingleDebitQx. mData, moneyAll, reqNo, the bank
 * display fields and data60 are fields shared by these callbacks.
 */
package pelvovio.mylike.jin.activity.luzhou;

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
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import pelvovio.mylike.jin.R;
import pelvovio.mylike.jin.activity.BorrowingSucceedActivity;
import pelvovio.mylike.jin.activity.xishang.RepaymentJSPBean;
import pelvovio.mylike.jin.core.BaseActivity;
import pelvovio.mylike.jin.data.home.BankCardBean;
import pelvovio.mylike.jin.data.home.BankCardResp;
import pelvovio.mylike.jin.data.home.DataStrBean;
import pelvovio.mylike.jin.data.loan.GetFincAppResp;
import pelvovio.mylike.jin.data.loan.GetRepaymentJsResp;
import pelvovio.mylike.jin.entity.PayTypeBean;
import pelvovio.mylike.jin.entity.SingleDialogBean;
import pelvovio.mylike.jin.net.RequestNetManager;
import pelvovio.mylike.jin.net.callback.CustomJsonCallback;
import pelvovio.mylike.jin.net.exception.CustomOkHttpException;
import pelvovio.mylike.jin.net.request.CRequest;
import pelvovio.mylike.jin.net.response.BaseResponse;
import pelvovio.mylike.jin.util.CommonUtil;
import pelvovio.mylike.jin.util.DateUtil;
import pelvovio.mylike.jin.util.RecyclerViewUtil;
import pelvovio.mylike.jin.view.DialogView;
import pelvovio.mylike.jin.view.DividerDecoration;
import pelvovio.mylike.jin.view.RecyclerViewEmptySupport;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 服务费还款计划
 */
public class RepaymentFWFScheduleActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Filled by ButterKnife.bind in onCreate, so initView, which attaches the adapter to this
     * list, must run after that bind call.
     */
    @BindView(R.id.repayment_schedule_list)
    RecyclerViewEmptySupport repaymentScheduleList;
    @BindView(R.id.return_btn)
    ImageView returnBtn;
    /**
     * Starts the single-term fee payment through onClick with repay type "01".
     */
    @BindView(R.id.repayment_once)
    TextView repayment_once;

    /**
     * Starts payment of every unpaid fee term through onClick with repay type "02".
     */
    @BindView(R.id.repayment_all)
    TextView repayment_all;

    /**
     * Amount last fetched by getRepaymentAmount1048 or getRepaymentAmount; the result-page intents
     * read it as "putoutAmt", so it must be set before the payment request that follows.
     */
    private String moneyAll;
    /**
     * Financing record from the "data" extra; it supplies fincId, appId and kindNo to every
     * request and result page, and is null when the extra is absent.
     */
    private GetFincAppResp.DataBean mData;
    /**
     * Bank name, shown in the bank row of openCodeDialog; null until getBankCardInfo succeeds with
     * a bank code.
     */
    private String bankName;
    /**
     * Masked card label such as "尾号5678", built in getBankCardInfo and shown next to bankName in
     * openCodeDialog.
     */
    private String bankCardNo;

    private List<FWFBean.MfRepayPlanListBeanX> mDataList;
    private BaseQuickAdapter<FWFBean.MfRepayPlanListBeanX, BaseViewHolder> commonAdapter;
    /**
     * Mipmap id looked up from the bank code; stays 0 until getBankCardInfo succeeds, and is 0
     * when no mipmap has that name.
     */
    private int bankImg;
    private List<SingleDialogBean> keyValuePaireBeans = new ArrayList<>();
    /**
     * Request number returned by doRepayment for the WeChat and Alipay payments; both status
     * queries send it back with fincId.
     */
    private String reqNo;
    /**
     * Integer read by getIOSStr and used as miniprogramType when the WeChat mini program is
     * launched; stays 0 until that response arrives.
     */
    private int data60;

    /**
     * Built while the activity object is created on the main thread, so the handler uses the main
     * looper and this callback runs on the UI thread. It ignores message.what and message.obj, so
     * WeChat (what 1) and Alipay (what 2) both get the same dialog. Its left button asks for the
     * payment status through doQuerySingleDebit and its right button, labelled for payment
     * trouble, through doQuerySingleDebitQx.
     */
    private Handler mUIHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            DialogView.getInstance().commonSingleDialog(RepaymentFWFScheduleActivity.this,
                    "示例金服", "提交成功，还款结果请以短信通知为准。", "确定","付款遇到问题？",
                    new DialogView.IDialogDoubleListener() {
                        @Override
                        public void leftCall() {
                            doQuerySingleDebit();
                        }

                        @Override
                        public void rightCall() {
                            doQuerySingleDebitQx();
                        }
                    });
            // Returning false lets Handler's own handleMessage run as well; the plain Handler used
            // here does nothing there.
            return false;
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_repayment_fwf_schedule);
        ButterKnife.bind(this);
        // Null when the caller passed no "data" extra; the guards below then skip both data
        // requests.
        mData = (GetFincAppResp.DataBean) getIntent().getSerializableExtra("data");
        initView();
        // The card lookup needs appId, while the plan list below needs only fincId from mData.
        if (mData != null && mData.getAppId() != null) {
            getBankCardInfo();
        }
        if (mData != null) {
            requestRepayListData();
        }
        // Needs no mData, so it runs even when the extra is missing.
        getIOSStr();
    }

    /**
     * Only prepares the list; rows arrive later through requestRepayListData.
     */
    private void initView() {
        mDataList = new ArrayList<>();
        initAdapter();
    }

    private void initAdapter() {
        // Binds one plan term per row: the term number with the "期" suffix, feeAmt1 as the amount,
        // ext4 after the "账单日 " label, and ext2 as the status text. For example a term 3 row with
        // ext2 "未还款" shows "3期" with the status in the accent colour, and any other status text is
        // shown in the gray black_48 colour.
        commonAdapter = new BaseQuickAdapter<FWFBean.MfRepayPlanListBeanX, BaseViewHolder>(R.layout.item_repayment_fwf_schedule) {
            @Override
            protected void convert(BaseViewHolder holder, FWFBean.MfRepayPlanListBeanX item) {
                holder.setText(R.id.tv_terms_month, item.getTermNum() + "期");
                holder.setText(R.id.tv_repayment_amount, item.getFeeAmt1());
                holder.setText(R.id.tv_repayment_date, "账单日 " + item.getExt4());
                String ext2 = item.getExt2();
                if ("未还款".equals(ext2)) {
                    holder.setTextColor(R.id.tv_repayment_status, getResources().getColor(R.color.colorAccent));
                } else {
                    holder.setTextColor(R.id.tv_repayment_status, getResources().getColor(R.color.black_48));
                }
                holder.setText(R.id.tv_repayment_status, ext2);
                // This layout's detail-amount view is never used for fee rows, so it is hidden on
                // every bind.
                holder.setVisible(R.id.tv_repayment_detail_amount, false);
            }
        };
        // The empty layout is registered before the adapter is attached below.
        repaymentScheduleList.setEmptyView(R.layout.custom_empty_view);
        RecyclerViewUtil.initRecyclerViewAddLine(this, new DividerDecoration(this), repaymentScheduleList, commonAdapter);
    }

    /**
     * 获取银行卡信息
     */
    public void getBankCardInfo() {
        // Sends appId and the cusNo stored in default shared preferences, then fills bankName,
        // bankCardNo and bankImg for openCodeDialog. The fields change only when the card has a
        // non-null bank code; otherwise they keep their previous values.
        CRequest cRequest = new CRequest();
        cRequest.url("https://gateway.lender.example/v1.0.0/customer/getBankCardForMl");
        Map<String, String> map = new HashMap<>();
        map.put("appId", mData.getAppId());
        map.put("cusNo", SPUtils.getInstance().getString("cusNo"));
        cRequest.params = map;
        CommonUtil.showLoadProgress(this);
        RequestNetManager.post(cRequest, new CustomJsonCallback<BankCardResp>() {
            @Override
            public void onSuccess(BankCardResp response) {
                CommonUtil.dismissLoadProgress();
                if (response != null && response.getData() != null) {
                    BankCardBean cardBean = response.getData();
                    if (cardBean != null) {
                        if (cardBean.getBankCode() != null) {
                            bankName = cardBean.getBank();
                            // Keeps the last four characters of the account number, for example
                            // "6222000012345678" becomes "尾号5678".
                            bankCardNo = "尾号" + cardBean.getAccountNo().substring(
                                    cardBean.getAccountNo().length() - 4, cardBean.getAccountNo().length());
                            // The bank code is lower-cased to match mipmap names, for example
                            // "ICBC" looks up the mipmap named "icbc".
                            bankImg = getResource(cardBean.getBankCode().toLowerCase());
                        }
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

    /**
     * Resolves a mipmap by name in this app's package through getIdentifier, which returns 0 when
     * no resource has that name.
     */
    public int getResource(String resourceName) {
        Context ctx = getBaseContext();
        int resId = getResources().getIdentifier(resourceName, "mipmap", ctx.getPackageName());
        return resId;
    }

    /**
     * 获取服务费还款计划列表
     */
    public void requestRepayListData() {
        // Posts fincId and puts the returned plan terms into the adapter, replacing any rows it
        // held before.
        CRequest cRequest = new CRequest();
        cRequest.url("https://gateway.lender.example/v1.0.0/managerPact/getFeePlanList");
        Map<String, String> map = new HashMap<>();
        map.put("fincId", mData.getFincId());
        cRequest.params = map;
        CommonUtil.showLoadProgress(this);
        RequestNetManager.post(cRequest, new CustomJsonCallback<FWFBean>() {
            @Override
            public void onSuccess(FWFBean response) {
                CommonUtil.dismissLoadProgress();
                // response.getData() becomes the adapter's list, so the rows show exactly the
                // server's plan terms in the server's order.
                commonAdapter.setNewData(response.getData());
                commonAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(CustomOkHttpException e) {
                CommonUtil.dismissLoadProgress();
                ToastUtils.showShort(e.message);
            }
        });
    }

    @Override
    @OnClick({R.id.repayment_once, R.id.repayment_all, R.id.return_btn})
    public void onClick(View v) {
        // Routed by the @OnClick binding; the string passed on is the repayType that
        // getRepaymentAmount1048 and doPrepayment1048 send.
        switch (v.getId()) {
            case R.id.return_btn:
                finish();
                break;
            case R.id.repayment_once:
                isSettledForLz("01");
                break;
            case R.id.repayment_all:
                isSettledForLz("02");
                break;
        }
    }

    /**
     * 查询服务费是否已结清
     */
    public void isSettledForLz(String state) {
        // Without a fincId no fee request can be built, so the screen tells the user to retry and
        // closes.
        if (mData == null || mData.getFincId() == null) {
            ToastUtils.showShort("请稍后重试。");
            finish();
            return;
        }
        CRequest cRequest = new CRequest();
        cRequest.url("https://gateway.lender.example/v1.0.0/pact/isSettledForLz");
        Map<String, String> map = new HashMap<>();
        map.put("fincId", mData.getFincId());
        cRequest.params = map;
        RequestNetManager.post(cRequest, new CustomJsonCallback<SettedForLzBean>() {
            @Override
            public void onSuccess(SettedForLzBean response) {
                // getFeeFlage is tested for null before its value is read; false continues to the
                // amount request, true means already settled, and null falls to the generic error
                // message.
                if (response != null && response.getFeeFlage() != null && !response.getFeeFlage()) {
                    getRepaymentAmount1048(state);
                } else if (response != null && response.getFeeFlage() != null && response.getFeeFlage()) {
                    ToastUtils.showShort("您的服务费已结清，请勿重复还款。");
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

    /**
     * 获取还款金额1048
     */
    public void getRepaymentAmount1048(String state) {
        CRequest cRequest = new CRequest();
        cRequest.url("https://gateway.lender.example/v1.0.0/repay/repaymentLzDanBaoFeeJsp");
        Map<String, String> map = new HashMap<>();
        map.put("fincId", mData.getFincId());
        map.put("repayType", state);
        cRequest.params = map;
        CommonUtil.showLoadProgress(this);
        RequestNetManager.post(cRequest, new CustomJsonCallback<RepaymentJSPBean>() {
            @Override
            public void onSuccess(RepaymentJSPBean response) {
                CommonUtil.dismissLoadProgress();
                if (response != null && response.getData() != null && response.getData().getFeeSum() != null) {
                    // Saved before the dialog so the result page opened by doPrepayment1048 shows
                    // the same amount the user confirmed.
                    moneyAll = response.getData().getFeeSum();
                    String message;
                    // For "01" the message names the term, for example
                    // "您正在支付第2期服务费，金额：150.00元，是否确认支付？"; any other state gets the all-unpaid
                    // wording.
                    if ("01".equals(state)) {
                        message = "您正在支付第" + response.getData().getTerm() + "期服务费，金额：" + response.getData().getFeeSum() + "元，是否确认支付？";
                    } else {
                        message = "您正在支付全部未缴服务费，手续费金额：" + response.getData().getFeeSum() + "元，是否确认支付？";
                    }
                    // The left button confirms and the right button cancels; both close the dialog
                    // before doing anything else.
                    DialogView.getInstance().commonDialog(RepaymentFWFScheduleActivity.this,
                            getString(R.string.app_name), message, "确认还款", "取消", new DialogView.IDialogDoubleListener() {
                                @Override
                                public void leftCall() {
                                    DialogView.getInstance().dismissDialog();
                                    // Passes the same response data on, so the submitted feeSum
                                    // and term are the ones shown in the message.
                                    doPrepayment1048(response.getData(), state);
                                }

                                @Override
                                public void rightCall() {
                                    DialogView.getInstance().dismissDialog();
                                }
                            });
                }
            }

            @Override
            public void onFailure(CustomOkHttpException e) {
                CommonUtil.dismissLoadProgress();
                final String msg = e.message;
                DialogView.getInstance().commonSingHintButtonDialog(
                        RepaymentFWFScheduleActivity.this, msg, new DialogView.IDialogListener() {
                            @Override
                            public void confirm() {
                                finish();
                            }
                        });
            }
        });
    }

    /**
     * 提交服务费还款，完成后跳转结果页
     */
    private void doPrepayment1048(RepaymentJSPBean.RepaymentData data, String state) {
        CRequest cRequest = new CRequest();
        cRequest.url("https://gateway.lender.example/v1.0.0/pact/doRepaymentForLzDanBaoFee");
        Map<String, String> map = new HashMap<>();
        map.put("fincId", mData.getFincId());
        map.put("repayType", state);
        map.put("cusNo", SPUtils.getInstance().getString("cusNo"));
        map.put("feeSum", "" + data.getFeeSum());
        // term is sent only when the amount response carried a non-empty one, which the "01"
        // confirmation text also relies on.
        if (!StringUtils.isEmpty(data.getTerm())) {
            map.put("term", "" + data.getTerm());
        }
        cRequest.params = map;
        CommonUtil.showLoadProgress(this);
        RequestNetManager.post(cRequest, new CustomJsonCallback<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse response) {
                CommonUtil.dismissLoadProgress();
                Intent intent = new Intent(RepaymentFWFScheduleActivity.this, BorrowingSucceedActivity.class);
                intent.putExtra("putoutAmt", "" + moneyAll);
                intent.putExtra("desc", "提交成功");
                intent.putExtra("kindNo", mData.getKindNo());
                // Forwards the caller's flag, defaulting to false, so the result page knows which
                // list screen opened this one.
                intent.putExtra("from_laod_list", getIntent().getBooleanExtra("from_laod_list", false));
                intent.putExtra("isSuccess", "1");
                intent.putExtra("title", "服务费支付");
                startActivity(intent);
                finish();
            }

            @Override
            public void onFailure(CustomOkHttpException e) {
                CommonUtil.dismissLoadProgress();
                String errorMsg = e.message;
                ToastUtils.showShort(errorMsg);
                Intent intent = new Intent(RepaymentFWFScheduleActivity.this, BorrowingSucceedActivity.class);
                intent.putExtra("putoutAmt", moneyAll);
                intent.putExtra("desc", "还款失败");
                intent.putExtra("kindNo", mData.getKindNo());
                intent.putExtra("from_laod_list", getIntent().getBooleanExtra("from_laod_list", false));
                intent.putExtra("isSuccess", "2");
                intent.putExtra("title", "服务费支付");
                intent.putExtra("msg", errorMsg);
                startActivity(intent);
                finish();
            }
        });
    }

    /**
     * 获取还款金额
     */
    public void getRepaymentAmount() {
        CRequest cRequest = new CRequest();
        cRequest.url("https://gateway.lender.example/v1.0.0/repay/repaymentJsp");
        Map<String, String> map = new HashMap<>();
        map.put("fincId", StringUtils.isEmpty(mData.getFincId()) ? "" : mData.getFincId());
        cRequest.params = map;
        CommonUtil.showLoadProgress(this);
        RequestNetManager.post(cRequest, new CustomJsonCallback<GetRepaymentJsResp>() {
            @Override
            public void onSuccess(GetRepaymentJsResp response) {
                CommonUtil.dismissLoadProgress();
                if (response != null && response.getMfRepaymentBean() != null && response.getfReceivableBeans() != null
                        && response.getfReceivableBeans().size() > 0
                        && !TextUtils.isEmpty(response.getMfRepaymentBean().getYingShouZongJiAll())) {
                    moneyAll = response.getMfRepaymentBean().getYingShouZongJiAll();
                    // The term shown is the one in the last receivable entry; for entries with
                    // terms 3 and 4 the title reads "您正在进行第4期还款操作，共计…元".
                    final int term = response.getfReceivableBeans().get(response.getfReceivableBeans().size() - 1).getTermNum();
                    openCodeDialog("您正在进行第" + term + "期还款操作，共计" + moneyAll + "元", moneyAll);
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
     * 支付弹窗
     */
    private void openCodeDialog(String title, final String money) {
        View dialogView = DialogView.getInstance().bottomDialog(this, R.layout.dialog_select_choose_pay_type);
        TextView tv_title = (TextView) dialogView.findViewById(R.id.tv_title);
        tv_title.setText(title);
        RelativeLayout relative_pay_bank = (RelativeLayout) dialogView.findViewById(R.id.relative_pay_bank);
        RelativeLayout relative_pay_alipay = (RelativeLayout) dialogView.findViewById(R.id.relative_pay_alipay);
        RelativeLayout relative_pay_wechat = (RelativeLayout) dialogView.findViewById(R.id.relative_pay_wechat);
        relative_pay_alipay.setVisibility(View.GONE);
        relative_pay_wechat.setVisibility(View.GONE);
        relative_pay_bank.setVisibility(View.VISIBLE);
        TextView text_pay_bank = (TextView) dialogView.findViewById(R.id.text_pay_bank);
        ImageView image_bank = (ImageView) dialogView.findViewById(R.id.image_bank);
        image_bank.setImageResource(bankImg);
        text_pay_bank.setText(bankName + "(" + bankCardNo + ")");
        TextView cancel_btn = (TextView) dialogView.findViewById(R.id.cancel_btn);
        relative_pay_wechat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //微信
                DialogView.getInstance().dismissDialog();
                // "YES01" makes doRepayment send it as platId and take the WeChat mini program
                // branch.
                doRepayment(money, "YES01");
            }
        });
        relative_pay_alipay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //支付宝
                DialogView.getInstance().dismissDialog();
                // "YES02" makes doRepayment send it as platId and take the Alipay QR branch.
                doRepayment(money, "YES02");
            }
        });
        relative_pay_bank.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //银行卡
                DialogView.getInstance().dismissDialog();
                // "bank" keeps platId out of the request and leads to the bank-card result page.
                doRepayment(money, "bank");
            }
        });
        cancel_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DialogView.getInstance().dismissDialog();
            }
        });
    }

    /**
     * 还款异常查询借款
     */
    public void doQuerySingleDebitQx() {
        CRequest cRequest = new CRequest();
        cRequest.url("https://gateway.lender.example/v1.0.0/pact/doQuerySingleDebitQx");
        Map<String, String> map = new HashMap<>();
        map.put("fincId", mData.getFincId());
        map.put("reqNo", reqNo);
        cRequest.params = map;
        CommonUtil.showLoadProgress(this);
        RequestNetManager.post(cRequest, new CustomJsonCallback<PayTypeBean>() {
            @Override
            public void onSuccess(PayTypeBean response) {
                CommonUtil.dismissLoadProgress();
                // Without a status there is nothing to route on, so the user stays on this screen.
                if (response == null || response.getBillStatus() == null) {
                    return;
                }
                String billStatus = response.getBillStatus();
                if ("04".equals(billStatus)) {
                    Intent intent = new Intent(RepaymentFWFScheduleActivity.this, BorrowingSucceedActivity.class);
                    intent.putExtra("putoutAmt", moneyAll);
                    intent.putExtra("desc", "交易处理中");
                    intent.putExtra("isSuccess", "3");
                    intent.putExtra("title", "还款");
                    intent.putExtra("kindNo", mData.getKindNo());
                    intent.putExtra("msg", "交易处理中");
                    intent.putExtra("from_laod_list", getIntent().getBooleanExtra("from_laod_list", false));
                    startActivity(intent);
                    finish();
                } else if ("11".equals(billStatus)) {
                    Intent intent = new Intent(RepaymentFWFScheduleActivity.this, BorrowingSucceedActivity.class);
                    intent.putExtra("putoutAmt", moneyAll);
                    intent.putExtra("desc", "还款失败");
                    intent.putExtra("isSuccess", "2");
                    intent.putExtra("title", "还款");
                    intent.putExtra("kindNo", mData.getKindNo());
                    intent.putExtra("msg", "还款失败");
                    intent.putExtra("from_laod_list", getIntent().getBooleanExtra("from_laod_list", false));
                    startActivity(intent);
                    finish();
                } else if ("09".equals(billStatus)) {
                    Intent intent = new Intent(RepaymentFWFScheduleActivity.this, BorrowingSucceedActivity.class);
                    intent.putExtra("putoutAmt", moneyAll);
                    intent.putExtra("desc", "提交成功");
                    intent.putExtra("kindNo", mData.getKindNo());
                    intent.putExtra("from_laod_list", getIntent().getBooleanExtra("from_laod_list", false));
                    intent.putExtra("isSuccess", "1");
                    intent.putExtra("title", "还款");
                    startActivity(intent);
                    finish();
                }
            }

            @Override
            public void onFailure(CustomOkHttpException e) {
                CommonUtil.dismissLoadProgress();
                String errorMsg = e.message;
                ToastUtils.showShort(errorMsg);
                Intent intent = new Intent(RepaymentFWFScheduleActivity.this, BorrowingSucceedActivity.class);
                intent.putExtra("putoutAmt", moneyAll);
                intent.putExtra("desc", "还款失败");
                intent.putExtra("kindNo", mData.getKindNo());
                intent.putExtra("from_laod_list", getIntent().getBooleanExtra("from_laod_list", false));
                intent.putExtra("isSuccess", "2");
                intent.putExtra("title", "还款");
                intent.putExtra("msg", errorMsg);
                startActivity(intent);
                finish();
            }
        });
    }

    /**
     * 还款查询借款
     */
    public void doQuerySingleDebit() {
        CRequest cRequest = new CRequest();
        cRequest.url("https://gateway.lender.example/v1.0.0/pact/doQuerySingleDebit");
        Map<String, String> map = new HashMap<>();
        map.put("fincId", mData.getFincId());
        map.put("reqNo", reqNo);
        cRequest.params = map;
        CommonUtil.showLoadProgress(this);
        RequestNetManager.post(cRequest, new CustomJsonCallback<PayTypeBean>() {
            @Override
            public void onSuccess(PayTypeBean response) {
                CommonUtil.dismissLoadProgress();
                // Leaves the screen as it is when the response has no status.
                if (response == null || response.getBillStatus() == null) {
                    return;
                }
                String billStatus = response.getBillStatus();
                if ("04".equals(billStatus)) {
                    Intent intent = new Intent(RepaymentFWFScheduleActivity.this, BorrowingSucceedActivity.class);
                    intent.putExtra("putoutAmt", moneyAll);
                    intent.putExtra("desc", "交易处理中");
                    intent.putExtra("isSuccess", "3");
                    intent.putExtra("title", "还款");
                    intent.putExtra("kindNo", mData.getKindNo());
                    intent.putExtra("msg", "交易处理中");
                    intent.putExtra("from_laod_list", getIntent().getBooleanExtra("from_laod_list", false));
                    startActivity(intent);
                    finish();
                } else if ("11".equals(billStatus)) {
                    Intent intent = new Intent(RepaymentFWFScheduleActivity.this, BorrowingSucceedActivity.class);
                    intent.putExtra("putoutAmt", moneyAll);
                    intent.putExtra("desc", "还款失败");
                    intent.putExtra("isSuccess", "2");
                    intent.putExtra("title", "还款");
                    intent.putExtra("kindNo", mData.getKindNo());
                    intent.putExtra("msg", "还款失败");
                    intent.putExtra("from_laod_list", getIntent().getBooleanExtra("from_laod_list", false));
                    startActivity(intent);
                    finish();
                } else if ("09".equals(billStatus)) {
                    Intent intent = new Intent(RepaymentFWFScheduleActivity.this, BorrowingSucceedActivity.class);
                    intent.putExtra("putoutAmt", moneyAll);
                    intent.putExtra("desc", "提交成功");
                    intent.putExtra("kindNo", mData.getKindNo());
                    intent.putExtra("from_laod_list", getIntent().getBooleanExtra("from_laod_list", false));
                    intent.putExtra("isSuccess", "1");
                    intent.putExtra("title", "还款");
                    startActivity(intent);
                    finish();
                }
            }

            @Override
            public void onFailure(CustomOkHttpException e) {
                CommonUtil.dismissLoadProgress();
                String errorMsg = e.message;
                ToastUtils.showShort(errorMsg);
                Intent intent = new Intent(RepaymentFWFScheduleActivity.this, BorrowingSucceedActivity.class);
                intent.putExtra("putoutAmt", moneyAll);
                intent.putExtra("desc", "还款失败");
                intent.putExtra("kindNo", mData.getKindNo());
                intent.putExtra("from_laod_list", getIntent().getBooleanExtra("from_laod_list", false));
                intent.putExtra("isSuccess", "2");
                intent.putExtra("title", "还款");
                intent.putExtra("msg", errorMsg);
                startActivity(intent);
                finish();
            }
        });
    }

    /**
     * 还款
     */
    public void doRepayment(final String money, final String pay) {
        CRequest cRequest = new CRequest();
        cRequest.url("https://gateway.lender.example/v1.0.0/pact/doRepayment");
        Map<String, String> map = new HashMap<>();
        map.put("fincId", StringUtils.isEmpty(mData.getFincId()) ? "" : mData.getFincId());
        map.put("repayAmt", money);
        if (!"bank".equals(pay)) {
            //pay为YES01表示微信，YES02表示支付宝,bank表示银行卡还款
            map.put("platId", pay);
        }
        map.put("repayDate", DateUtil.formatDate(Calendar.getInstance().getTime()));
        cRequest.params = map;
        CommonUtil.showLoadProgress(this);
        RequestNetManager.post(cRequest, new CustomJsonCallback<PayTypeBean>() {
            @Override
            public void onSuccess(PayTypeBean response) {
                CommonUtil.dismissLoadProgress();
                if ("YES01".equals(pay)) {
                    // Both values go into the mini program path below, so the launch stops here
                    // when either is missing.
                    if (response.getCustomer_date_time() == null || response.getCustomer_serial_no() == null) {
                        ToastUtils.showShort("Customer_date_time或者Customer_serial_no为空。");
                        return;
                    }
                    // Saved for the later status queries, which send it with fincId.
                    reqNo = response.getReqNo();
                    Message message = new Message();
                    message.what = 1;
                    message.obj = money;
                    // mUIHandler is null after onDestroy, so a response arriving after the screen
                    // is gone posts nothing.
                    if (mUIHandler != null) {
                        // Only queued here; the dialog is built after this callback returns, once
                        // sendReq below has been issued.
                        mUIHandler.sendMessage(message);
                    }
                    WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                    IWXAPI api;
                    // A yzFlag of "1" selects the first app id and mini program, and any other
                    // value, empty included, selects the second.
                    if(!TextUtils.isEmpty(response.getYzFlag()) && response.getYzFlag().equals("1")){
                        api = WXAPIFactory.createWXAPI(RepaymentFWFScheduleActivity.this, "YOUR_WX_APP_ID_1");
                        req.userName = "YOUR_MINI_PROGRAM_ID_1";
                    }else{
                        api = WXAPIFactory.createWXAPI(RepaymentFWFScheduleActivity.this, "YOUR_WX_APP_ID_2");
                        req.userName = "YOUR_MINI_PROGRAM_ID_2";
                    }
                    // The mini program receives the serial number, date-time, amount, fincId and
                    // reqNo as query parameters, so the payment it makes can be matched to the
                    // reqNo used later by the status queries.
                    req.path = "pages/pay/pay?customer_serial_no=" + response.getCustomer_serial_no() + "&customer_date_time=" + response.getCustomer_date_time() + "&goods_price=" + money+"&fincId="+mData.getFincId()+"&reqNo="+reqNo;
                    req.miniprogramType = data60; // 可选打开 开发版，体验版和正式版
                    api.sendReq(req);
                } else if ("YES02".equals(pay)) {
                    // 支付宝
                    if (response.getDynamicQr() == null) {
                        ToastUtils.showShort("DynamicQr为空，联系管理员。");
                        return;
                    }
                    reqNo = response.getReqNo();
                    Message message = new Message();
                    message.what = 2;
                    message.obj = money;
                    if (mUIHandler != null) {
                        mUIHandler.sendMessage(message);
                    }
                    // The QR content is appended to a fixed alipayqr link, which is opened through
                    // ACTION_VIEW; the status dialog posted just above is queued before the Alipay
                    // app takes over.
                    String url = "alipayqr://platformapi/startapp?saId=10000007&qrcode=" + response.getDynamicQr();
                    Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(url));
                    startActivity(intent);
                } else {
                    //银行卡还款
                    Intent intent = new Intent(RepaymentFWFScheduleActivity.this, BorrowingSucceedActivity.class);
                    intent.putExtra("putoutAmt", money);
                    intent.putExtra("desc", "提交成功");
                    intent.putExtra("kindNo", mData.getKindNo());
                    intent.putExtra("from_laod_list", getIntent().getBooleanExtra("from_laod_list", false));
                    intent.putExtra("isSuccess", "1");
                    intent.putExtra("title", "还款");
                    startActivity(intent);
                    finish();
                }
            }

            @Override
            public void onFailure(CustomOkHttpException e) {
                CommonUtil.dismissLoadProgress();
                String errorMsg = e.message;
                ToastUtils.showShort(errorMsg);
                // Uses the money passed in, not moneyAll, as the amount shown on the failed result
                // page.
                Intent intent = new Intent(RepaymentFWFScheduleActivity.this, BorrowingSucceedActivity.class);
                intent.putExtra("putoutAmt", money);
                intent.putExtra("desc", "还款失败");
                intent.putExtra("isSuccess", "2");
                intent.putExtra("title", "还款");
                intent.putExtra("kindNo", mData.getKindNo());
                intent.putExtra("msg", errorMsg);
                intent.putExtra("from_laod_list", getIntent().getBooleanExtra("from_laod_list", false));
                startActivity(intent);
                finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        // The handler is dropped after the activity is destroyed; later payment responses see null
        // and post no message.
        super.onDestroy();
        if (mUIHandler != null) {
            mUIHandler = null;
        }
    }

    /**
     * Requests the "str1" setting block and keeps only its data60 value for the WeChat launch. It
     * runs alongside the other onCreate requests, and data60 stays 0 if a WeChat payment starts
     * before this response arrives or if the request fails.
     */
    public void getIOSStr() {
        CRequest cRequest = new CRequest();
        cRequest.url("https://gateway.lender.example/v1.0.0/homePage/getIOSStr");
        Map<String, String> map = new HashMap<>();
        map.put("type", "str1");
        cRequest.params = map;
        RequestNetManager.post(cRequest, new CustomJsonCallback<DataStrBean>() {
            @Override
            public void onSuccess(DataStrBean response) {
                if (response != null && response.getData() != null) {
                    data60 = response.getData().data60;
                }
            }

            @Override
            public void onFailure(CustomOkHttpException e) {
                ToastUtils.showShort(e.message);
            }
        });
    }
}
