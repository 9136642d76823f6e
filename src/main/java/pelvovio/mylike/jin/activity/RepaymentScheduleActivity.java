/*
 * Shows one loan's repayment plan as a timeline list and runs the repayment flow for it. onCreate
 * reads the loan record and a fund code from the Intent, then starts several asynchronous
 * requests: the plan list, bank card lookups, the 1048 compensatory flag and a mini-program type
 * value. Each request stores its result in a field that later steps read, and the requests finish
 * in no fixed order. The repay button picks a quote request by kindNo, and the quote opens a
 * confirmation or pay-method dialog whose confirm action posts the matching submit request. Most
 * submit callbacks open BorrowingSucceedActivity with isSuccess 1, 2 or 3 and finish this screen,
 * while the WeChat and QR paths stay open and show a dialog that queries or cancels by reqNo.
 */
package pelvovio.mylike.jin.activity;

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
import com.gyf.immersionbar.ImmersionBar;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import pelvovio.mylike.jin.R;
import pelvovio.mylike.jin.activity.luzhou.SettedForLzBean;
import pelvovio.mylike.jin.activity.luzhou.WebViewLuActivity;
import pelvovio.mylike.jin.activity.xishang.RepaymentJSPBean;
import pelvovio.mylike.jin.core.BaseActivity;
import pelvovio.mylike.jin.data.home.BankCardBean;
import pelvovio.mylike.jin.data.home.BankCardResp;
import pelvovio.mylike.jin.data.home.DataStrBean;
import pelvovio.mylike.jin.data.home.ParmDicForKeyNameResp;
import pelvovio.mylike.jin.data.loan.GetFincAppResp;
import pelvovio.mylike.jin.data.loan.GetRepaymentJsResp;
import pelvovio.mylike.jin.data.loan.RePayPlanListResp;
import pelvovio.mylike.jin.data.loan.ZgyzUrlResp;
import pelvovio.mylike.jin.entity.DoRepaymentBean;
import pelvovio.mylike.jin.entity.FeeForLzBeann;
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
import pelvovio.mylike.jin.util.RecyclerViewUtil;
import pelvovio.mylike.jin.view.DialogView;
import pelvovio.mylike.jin.view.RecyclerViewEmptySupport;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RepaymentScheduleActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.return_btn)
    ImageView returnBtn;

    /**
     * Headline amount of the first term whose outFlag is not "1". requestRepayListData sets it and
     * nothing else writes it.
     */
    @BindView(R.id.tv_pay_sum)
    TextView tv_pay_sum;
    /**
     * Receives the planned end date of the first term whose outFlag is not "1", filled in the same
     * loop as tv_pay_sum.
     */
    @BindView(R.id.tv_penal_amout)
    TextView tv_penal_amout;
    /**
     * Shows R.layout.custom_empty_view, set in initAdapter, while the adapter has no rows, for
     * example before the plan list arrives or after that request fails.
     */
    @BindView(R.id.repayment_schedule_list)
    RecyclerViewEmptySupport repaymentScheduleList;
    @BindView(R.id.repayment_btn)
    TextView repaymentBtn;

    /**
     * Created in initView before the adapter exists. The plan rows the adapter shows come straight
     * from the response list through setNewData.
     */
    private List<RePayPlanListResp.MfRepayPlanListBeanX> mDataList;
    /**
     * Row binder for the plan terms. convert reads position and kindNo each time a row binds, so
     * both must hold their final values before setNewData triggers a rebind.
     */
    private BaseQuickAdapter<RePayPlanListResp.MfRepayPlanListBeanX, BaseViewHolder> commonAdapter;
    /**
     * Index of the first plan term whose outFlag is not "1". It stays 0 when the list is empty or
     * every term has outFlag "1", so row 0 is highlighted in those cases.
     */
    private int position;
    /**
     * Fund code from the Intent extra "cusNoFund". Only the 1035 branch of onClick reads it, and
     * it may be null or empty.
     */
    private String cusNoFund;
    /**
     * Account types from getBankCardInfo1032, one bean per response map entry with code set to the
     * key and name set to the value. The 1032 submit sends the first bean's code, so the list must
     * be non-empty before getRepaymentAmount1032 runs.
     */
    private List<SingleDialogBean> keyValuePaireBeans = new ArrayList<>();
    /**
     * Product code copied from mData in onCreate before any row binds. convert branches on it for
     * the fee and guarantee-fee lines, and onClick declares a local with the same value.
     */
    private String kindNo;
    /**
     * Total due taken from the latest 1032, 1048 or generic quote. The 1032 and 1048 submits and
     * both status queries pass it as putoutAmt to the result screen.
     */
    private String moneyAll;
    /**
     * Mipmap resource id looked up from the bank code. It is 0 until getBankCardInfo succeeds and
     * also 0 when no mipmap has that name.
     */
    private int bankImg;
    /**
     * Bank display name for the pay-type dialog, set only when getBankCardInfo gets a non-null
     * bank code.
     */
    private String bankName;
    /**
     * Masked card text of the form 尾号 plus the last four digits, shown next to bankName in the
     * pay-type dialog.
     */
    private String bankCardNo;
    /**
     * Mini-program type from getIOSStr, passed as miniprogramType when doRepayment launches
     * WeChat. It stays 0 until that request succeeds.
     */
    private int data60;
    // 1048专有
    private String isCompensatory;
    /**
     * Request number from the last WeChat or QR doRepayment response. doQuerySingleDebit and
     * doQuerySingleDebitQx both send it with fincId.
     */
    private String reqNo;
    /**
     * Loan record from the Intent extra "data". Nearly every request reads fincId, appId or kindNo
     * from it, and the result screens get its kindNo.
     */
    private GetFincAppResp.DataBean mData;

    /**
     * Views must be bound and the extras read before anything else, because every later step reads
     * mData. kindNo must be set before the plan list can bind rows, since convert branches on it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Dark status-bar icons at full alpha, set before setContentView so the bar is styled when
        // the layout first draws.
        ImmersionBar.with(this).statusBarDarkFont(true, 1f).init();
        setContentView(R.layout.activity_repayment_schedule);
        ButterKnife.bind(this);

        // The loan record arrives as a Serializable extra. getKindNo is called on it right after
        // initView, so the caller must always pass "data".
        mData = (GetFincAppResp.DataBean) getIntent().getSerializableExtra("data");
        cusNoFund = getIntent().getStringExtra("cusNoFund");
        
        initView();
        kindNo = mData.getKindNo();
        // 1048 loans fetch the compensatory flag here so it is usually ready by the first repay
        // tap. Until it arrives isCompensatory is null, the 1048 test in onClick is false, and the
        // tap falls to the final getRepaymentAmount branch.
        if (KindNoUtils.get1048(kindNo)) {
            repaymentLzJspChoose();
        }

        // The bank card fills the bank row of the pay-type dialog. It is only fetched when the
        // loan has an appId, so without one that row shows no card details.
        if (mData != null && mData.getAppId() != null) {
            getBankCardInfo();
        }

        // 1032 loans need the account-type list before the repay button can submit; onClick
        // fetches it again if it is still empty.
        if (KindNoUtils.get1032(mData.getKindNo())) {
            getBankCardInfo1032();
        }

        isShowRepayButton();
        requestRepayListData();

        // Loads data60, the mini-program type used by the WeChat payment path in doRepayment.
        getIOSStr();
    }

    private void initView() {
        mDataList = new ArrayList<>();
        initAdapter();
    }

    /**
     * Each row draws one plan term as a step of a vertical timeline: term number, amount, due
     * date, principal and interest split, optional fee lines and a status coloured against
     * position. RecyclerViewUtil attaches the adapter to the list together with a divider.
     */
    private void initAdapter() {
        commonAdapter = new BaseQuickAdapter<RePayPlanListResp.MfRepayPlanListBeanX, BaseViewHolder>(R.layout.item_repayment_schedule) {
            @Override
            protected void convert(BaseViewHolder holder, RePayPlanListResp.MfRepayPlanListBeanX item) {
                // A termNum of 3 reads as "3期". The amount uses the pre-formatted sum of principal
                // and interest.
                holder.setText(R.id.tv_terms_month, item.getTermNum() + "期");
                holder.setText(R.id.tv_repayment_amount, item.getRepayPrcpIntstSumFormat());
                holder.setText(R.id.tv_repayment_date, "还款日: " + item.getPlanEndDateFormat());
                // Reads as 本金 then formatted principal, a plus sign, then formatted interest, for
                // example 本金1000.00+25.00.
                holder.setText(R.id.tv_repayment_detail_amount, "本金" + item.getRepayPrcpFormat() + "+" + item.getRepayIntstFormat());

                String outFlag = item.getExt2(); //是否已还款
                String freeSum = item.getFeeSum() + "";
                // The fee line's text is always filled, but the line is only visible for 1051
                // products. feeSum is concatenated as it is, with no formatting.
                if (KindNoUtils.get1051(kindNo)) {
                    holder.setText(R.id.tv_repayment_detail_amount_1, "费用" + freeSum + "元");
                    holder.setVisible(R.id.tv_repayment_detail_amount_1, true);
                } else {
                    holder.setText(R.id.tv_repayment_detail_amount_1, "费用" + freeSum + "元");
                    holder.setVisible(R.id.tv_repayment_detail_amount_1, false);
                }
                if ("未还款".equals(outFlag)) {
                    holder.setTextColor(R.id.tv_repayment_status, getResources().getColor(R.color.colorAccent));
                    holder.setTextColor(R.id.tv_repayment_amount, getResources().getColor(R.color.c_333333));
                } else {
                    holder.setTextColor(R.id.tv_repayment_status, getResources().getColor(R.color.black_48));
                    holder.setTextColor(R.id.tv_repayment_amount, getResources().getColor(R.color.c_999999));
                }

                // Worked example with position 2: rows 0 and 1 get the grey circle and c_999999
                // term text, row 2 gets the accent colour and the yellow icon, and rows 3 onward
                // get c_333333 and the second yellow icon.
                if (holder.getLayoutPosition() == position) {
                    holder.setTextColor(R.id.tv_terms_month, getResources().getColor(R.color.colorAccent));
                    holder.setImageResource(R.id.image_progress, R.mipmap.icon_progress_yellow);
                } else if (holder.getLayoutPosition() > position) {
                    holder.setTextColor(R.id.tv_terms_month, getResources().getColor(R.color.c_333333));
                    holder.setImageResource(R.id.image_progress, R.mipmap.icon_progress_yellow1);

                } else {
                    holder.setTextColor(R.id.tv_terms_month, getResources().getColor(R.color.c_999999));
                    holder.setImageResource(R.id.image_progress, R.mipmap.icon_progress_gray_circle);
                }

                // Hides the connector line under the last row so the timeline ends at the final
                // term. With five terms, only the row at layout position 4 hides it.
                if (holder.getLayoutPosition() == commonAdapter.getItemCount() - 1) {
                    holder.setVisible(R.id.image_line, false);
                } else {
                    holder.setVisible(R.id.image_line, true);
                }
                holder.setText(R.id.tv_repayment_status, outFlag);

                // Every branch sets visibility and text on both views because row holders are
                // recycled. Without this, a 1048 row's guarantee-fee text or icon could carry over
                // into a row reused for another state.
                if (KindNoUtils.get1048(kindNo) && holder.getLayoutPosition() == 0) {
                    holder.setVisible(R.id.image_icon, true);
                    holder.setVisible(R.id.tv_repayment_fee, true);
                    // For 1048 loans every row shows the guarantee fee, but only row 0 shows the
                    // info icon.
                    holder.setText(R.id.tv_repayment_fee, "担保费" + item.getFeeSumFormat() + "元");
                } else if (KindNoUtils.get1048(kindNo)) {
                    holder.setVisible(R.id.image_icon, false);
                    holder.setVisible(R.id.tv_repayment_fee, true);
                    holder.setText(R.id.tv_repayment_fee, "担保费" + item.getFeeSumFormat() + "元");
                } else {
                    holder.setVisible(R.id.image_icon, false);
                    holder.setVisible(R.id.tv_repayment_fee, false);
                    holder.setText(R.id.tv_repayment_fee, "");
                }

                // The listener is set on every row, but the icon is only visible on row 0 of a
                // 1048 loan, so in practice only that tap reaches getInfoForLz.
                holder.setOnClickListener(R.id.image_icon, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getInfoForLz();
                    }
                });
            }
        };
        repaymentScheduleList.setEmptyView(R.layout.custom_empty_view);
        RecyclerViewUtil.initRecyclerViewAddLine(this, null, repaymentScheduleList, commonAdapter);
    }

    /**
     * Posts the loan's appId and shows the returned message in a one-button hint dialog whose
     * confirm does nothing more. Nothing is shown when the response or its message is null; a
     * failure shows a toast.
     */
    public void getInfoForLz() {
        CRequest request = new CRequest();
        request.url("https://gateway.lender.example/v1.0.0/managerApply/getInfoForLz");
        Map<String, String> map = new HashMap<>();
        map.put("appId", mData.getAppId());
        request.params = map;
        // Each request that shows the loading progress dismisses it in both callbacks. Any new
        // exit path from a callback must also dismiss it, or the progress stays on screen.
        CommonUtil.showLoadProgress(this);
        RequestNetManager.post(request, new CustomJsonCallback<FeeForLzBeann>() {
            @Override
            public void onSuccess(FeeForLzBeann response) {
                CommonUtil.dismissLoadProgress();
                if (response == null || response.getMessage() == null) {
                    return;
                }
                DialogView.getInstance().commonSingHintButtonDialog(RepaymentScheduleActivity.this, response.getMessage(), new DialogView.IDialogListener() {
                    @Override
                    public void confirm() {

                    }
                });
            }

            @Override
            public void onFailure(CustomOkHttpException e) {
                CommonUtil.dismissLoadProgress();
                ToastUtils.showShort(e.message);
            }
        });
    }

    /**
     * Looks up the repayment card by appId and the cusNo stored in SPUtils, and caches name,
     * masked number and icon id for openCodeDialog. If the response, its data or the bank code is
     * null, the three fields keep their old values.
     */
    public void getBankCardInfo() {
        CRequest request = new CRequest();
        request.url("https://gateway.lender.example/v1.0.0/customer/getBankCardForMl");
        Map<String, String> map = new HashMap<>();
        map.put("appId", mData.getAppId());
        map.put("cusNo", SPUtils.getInstance().getString("cusNo"));
        request.params = map;
        CommonUtil.showLoadProgress(this);
        RequestNetManager.post(request, new CustomJsonCallback<BankCardResp>() {
            @Override
            public void onSuccess(BankCardResp response) {
                CommonUtil.dismissLoadProgress();
                if (response == null || response.getData() == null) {
                    return;
                }
                BankCardBean data = response.getData();
                if (data == null || data.getBankCode() == null) {
                    return;
                }
                // 银行信息
                bankName = data.getBank();
                // Keeps the last four characters of the account number. For example, "123456789"
                // has length 9, substring(5, 9) gives "6789", and bankCardNo becomes "尾号6789".
                bankCardNo = "尾号" + data.getAccountNo().substring(data.getAccountNo().length() - 4, data.getAccountNo().length());
                // The lower-cased bank code is used as a mipmap name, so a code "ABC" looks up a
                // mipmap called abc.
                bankImg = getResource(data.getBankCode().toLowerCase());
            }

            @Override
            public void onFailure(CustomOkHttpException e) {
                CommonUtil.dismissLoadProgress();
                ToastUtils.showShort(e.message);
            }
        });
    }

    /**
     * Resolves a mipmap by name within this app's package using getIdentifier. It returns 0 when
     * no resource has that name.
     */
    public int getResource(String ResourceName) {
        Context ctx = getBaseContext();
        int ResourceId = getResources().getIdentifier(ResourceName, "mipmap", ctx.getPackageName());
        return ResourceId;
    }

    // 西商获取银行卡信息
    public void getBankCardInfo1032() {
        // Sends only the cusNo stored in SPUtils; the response is a map of account-type codes to
        // display names.
        CRequest request = new CRequest();
        request.url("https://gateway.lender.example/v1.0.0/customer/getBankInfoForXs");
        Map<String, String> map = new HashMap<>();
        map.put("cusNo", SPUtils.getInstance().getString("cusNo"));
        request.params = map;
        CommonUtil.showLoadProgress(this);
        RequestNetManager.post(request, new CustomJsonCallback<ParmDicForKeyNameResp>() {
            @Override
            public void onSuccess(ParmDicForKeyNameResp response) {
                CommonUtil.dismissLoadProgress();
                if (response == null || response.getData() == null) {
                    return;
                }
                // The list is cleared before refilling, so a second fetch started from onClick
                // does not append duplicates. Each map entry becomes one SingleDialogBean, with
                // the key as code and the value as name, in the order the map yields its keys.
                keyValuePaireBeans.clear();
                for (String key : response.getData().keySet()) {
                    SingleDialogBean keyValuePaireBean = new SingleDialogBean();
                    keyValuePaireBean.setName(response.getData().get(key));
                    keyValuePaireBean.setCode(key);
                    keyValuePaireBeans.add(keyValuePaireBean);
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
     * Loads the plan for fincId, picks the first term not marked paid for the headline and
     * highlight, then hands the whole list to the adapter.
     */
    public void requestRepayListData() {
        CRequest request = new CRequest();
        request.url("https://gateway.lender.example/v1.0.0/managerPact/getPlanList");
        Map<String, String> map = new HashMap<>();
        map.put("fincId", mData.getFincId());
        request.params = map;
        CommonUtil.showLoadProgress(this);
        RequestNetManager.post(request, new CustomJsonCallback<RePayPlanListResp>() {
            @Override
            public void onSuccess(RePayPlanListResp response) {
                CommonUtil.dismissLoadProgress();
                // When the response or its list is null, only a toast appears; the headline and
                // any earlier rows stay as they were.
                if (response == null || response.getMfRepayPlanList() == null) {
                    ToastUtils.showShort("获取数据失败");
                    return;
                }
                // The scan stops at the first term whose outFlag is not "1". For outFlags "1",
                // "1", "0", "0", position becomes 2 and the headline shows the third term's amount
                // and date. If every term has outFlag "1", the headline is never set and position
                // keeps its old value.
                for (int i = 0; i < response.getMfRepayPlanList().size(); i++) {
                    if (!"1".equals(response.getMfRepayPlanList().get(i).getOutFlag())) {
                        tv_pay_sum.setText(response.getMfRepayPlanList().get(i).getRepayPrcpIntstSumFormat());
                        tv_penal_amout.setText(response.getMfRepayPlanList().get(i).getPlanEndDateFormat());
                        position = i;
                        break;
                    }
                }
                // position is already updated at this point, so the rows rebuilt by setNewData
                // highlight the chosen term.
                commonAdapter.setNewData(response.getMfRepayPlanList());
                commonAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(CustomOkHttpException e) {
                CommonUtil.dismissLoadProgress();
                ToastUtils.showShort(e.message);
            }
        });
    }

    /**
     * Fetches the 1048 compensatory flag for fincId and keeps it as a string. onClick only
     * compares it with "false", so any other value, or no value yet, skips the settlement check.
     */
    private void repaymentLzJspChoose() {
        CRequest request = new CRequest();
        request.url("https://gateway.lender.example/v1.0.0/repay/repaymentLzJspChoose");
        Map<String, String> map = new HashMap<>();
        map.put("fincId", mData.getFincId());
        request.params = map;
        CommonUtil.showLoadProgress(this);
        RequestNetManager.post(request, new CustomJsonCallback<ZgyzUrlResp>() {
            @Override
            public void onSuccess(ZgyzUrlResp response) {
                CommonUtil.dismissLoadProgress();
                if (response == null || response.getIsCompensatory() == null) {
                    return;
                }
                isCompensatory = response.getIsCompensatory();
            }

            @Override
            public void onFailure(CustomOkHttpException e) {
                CommonUtil.dismissLoadProgress();
                String message = e.message;
                // Appending "" turns a null message into the text null. The dialog's confirm does
                // nothing, so the screen stays open after a failure.
                DialogView.getInstance().commonSingButtonDialog(RepaymentScheduleActivity.this, message + "", new DialogView.IDialogListener() {
                    @Override
                    public void confirm() {

                    }
                });
            }
        });
    }

    public void isShowRepayButton() {
    }

    @OnClick({R.id.return_btn, R.id.repayment_btn})
    @Override
    public void onClick(View v) {
        // Back finishes the screen. Repay picks a quote request by product code, tested top to
        // bottom so the first matching branch wins.
        switch (v.getId()) {
            case R.id.return_btn:
                finish();
                break;
            case R.id.repayment_btn:
                // The local kindNo holds the same value as the field and is what the later,
                // unguarded branches test.
                String kindNo = mData.getKindNo();
                // 1012, 1016 and 1026 all share the same quote and submit calls.
                if (mData.getKindNo() != null && KindNoUtils.get1012(mData.getKindNo())) {
                    getRepaymentAmount1012();
                } else if (mData.getKindNo() != null && KindNoUtils.get1016(mData.getKindNo())) {
                    getRepaymentAmount1012();
                } else if (mData.getKindNo() != null && KindNoUtils.get1021(mData.getKindNo())) {
                    getRepaymentAmount1021();
                } else if (mData.getKindNo() != null && KindNoUtils.get1026(mData.getKindNo())) {
                    getRepaymentAmount1012();
                } else if (mData.getKindNo() != null && KindNoUtils.get1035(mData.getKindNo())) {
                    // For 1035 with a 1051 code and a non-empty fund code other than ZJJG011 and
                    // ZJJG022, the generic quote runs. Every other combination, including an empty
                    // cusNoFund, ends in getRepaymentAmount1012, because both remaining branches
                    // call it.
                    if ((!StringUtils.isEmpty(cusNoFund) && !cusNoFund.equals("ZJJG011") && !cusNoFund.equals("ZJJG022")) && KindNoUtils.get1051(kindNo)) {
                        getRepaymentAmount();
                    } else if ((!StringUtils.isEmpty(cusNoFund) && cusNoFund.equals("ZJJG011")) && KindNoUtils.get1051(kindNo)) {
                        getRepaymentAmount1012();
                    } else {
                        getRepaymentAmount1012();
                    }
                } else if (mData.getKindNo() != null && KindNoUtils.get1018(mData.getKindNo())) {
                    getRepaymentAmount1018();
                } else if (mData.getKindNo() != null && KindNoUtils.get1032(mData.getKindNo())) {
                    // If the account types have not loaded yet, this tap only refetches them and
                    // shows a toast; the user has to tap again once the list is filled.
                    if (keyValuePaireBeans != null && keyValuePaireBeans.size() != 0) {
                        getRepaymentAmount1032();
                    } else {
                        getBankCardInfo1032();
                        ToastUtils.showShort("未获取到银行卡信息");
                    }
                } else if (KindNoUtils.get1040(kindNo) || KindNoUtils.get1000(kindNo) || KindNoUtils.get1001(kindNo)
                        || "1002".equals(kindNo) || KindNoUtils.get1010(kindNo) || KindNoUtils.get1013(kindNo)
                        || KindNoUtils.get1014(kindNo)
                        || "1019".equals(kindNo) || "1020".equals(kindNo) || "1022".equals(kindNo)) {
                    // These product codes use the generic quote and the pay-type dialog. 1002,
                    // 1019, 1020 and 1022 are compared as literal strings, not through
                    // KindNoUtils.
                    getRepaymentAmount();
                } else if (KindNoUtils.get1048(kindNo) && "false".equals(isCompensatory)) {
                    // 1048 非代偿时先查询是否已结清
                    isSettledForLz();
                } else {
                    // Anything unmatched, including a 1048 loan whose isCompensatory is not
                    // exactly "false", takes the generic quote.
                    getRepaymentAmount();
                }
                break;
        }
    }

    /**
     * Gate for the 1048 non-compensatory path. Only an explicit false fincFlage goes on to the
     * quote, true shows an already-settled toast, and a null response or null flag shows a
     * contact-support toast. Unlike the other requests, this one shows no loading progress.
     */
    public void isSettledForLz() {
        // Without the loan record there is no fincId to send, so the screen shows a retry toast
        // and closes.
        if (mData == null) {
            ToastUtils.showShort("请稍后重试。");
            finish();
            return;
        }
        CRequest request = new CRequest();
        request.url("https://gateway.lender.example/v1.0.0/pact/isSettledForLz");
        Map<String, String> map = new HashMap<>();
        map.put("fincId", mData.getFincId());
        request.params = map;
        RequestNetManager.post(request, new CustomJsonCallback<SettedForLzBean>() {
            @Override
            public void onSuccess(SettedForLzBean response) {
                if (response != null && response.getFincFlage() != null && !response.getFincFlage()) {
                    getRepaymentAmount1048();
                } else if (response != null && response.getFincFlage() != null && response.getFincFlage()) {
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

    /**
     * Quotes the current term for 1032 and stores the total in moneyAll for the result screen.
     * loanId, termNo, repayType and the amount are held in locals, so confirming sends exactly
     * what the dialog showed. If the response, its data or the total is null, nothing appears.
     */
    public void getRepaymentAmount1032() {
        CRequest request = new CRequest();
        request.url("https://gateway.lender.example/v1.0.0/repay/repaymentXsJsp");
        Map<String, String> map = new HashMap<>();
        map.put("fincId", mData.getFincId());
        request.params = map;
        CommonUtil.showLoadProgress(this);
        RequestNetManager.post(request, new CustomJsonCallback<RepaymentJSPBean>() {
            @Override
            public void onSuccess(RepaymentJSPBean response) {
                CommonUtil.dismissLoadProgress();
                if (response == null || response.getData() == null || response.getData().getYingShouZongJiAll() == null) {
                    return;
                }
                moneyAll = response.getData().getYingShouZongJiAll();
                String loanId = response.getData().getLoanId();
                String termNo = response.getData().getTermNo();
                String repayType = response.getData().getRepayType();
                String repayAmt = response.getData().getYingShouZongJiAll();

                // For termNo 3 and a total of 1200.50, the dialog reads 您正在进行第3期还款操作，共计1200.50元.
                // The left button confirms and the right one only closes the dialog.
                DialogView.getInstance().commonDialog(RepaymentScheduleActivity.this, getString(R.string.app_name),
                        "您正在进行第" + response.getData().getTermNo() + "期还款操作，共计"
                                + response.getData().getYingShouZongJiAll() + "元", "确认还款", "取消", new DialogView.IDialogDoubleListener() {
                            @Override
                            public void leftCall() {
                                // The first account type's code goes into the request as
                                // accountType. onClick only starts this path when
                                // keyValuePaireBeans is non-empty.
                                DialogView.getInstance().dismissDialog();
                                // 提交还款指令
                                doPrepayment1032(keyValuePaireBeans.get(0).getCode(),
                                        loanId, termNo, repayType, repayAmt);
                            }

                            @Override
                            public void rightCall() {
                                DialogView.getInstance().dismissDialog();
                            }
                        });
            }

            @Override
            public void onFailure(CustomOkHttpException e) {
                CommonUtil.dismissLoadProgress();
                String message = e.message;
                // On a quote failure the message appears in a hint dialog, and its confirm closes
                // this screen.
                DialogView.getInstance().commonSingHintButtonDialog(RepaymentScheduleActivity.this, message, new DialogView.IDialogListener() {
                    @Override
                    public void confirm() {
                        finish();
                    }
                });
            }
        });
    }

    /**
     * Quotes the 1048 repayment with repayType "01". On confirm, the whole quote object goes to
     * doPrepayment1048, so the submit reuses every quoted field unchanged.
     */
    public void getRepaymentAmount1048() {
        CRequest request = new CRequest();
        request.url("https://gateway.lender.example/v1.0.0/repay/repaymentLzJsp");
        Map<String, String> map = new HashMap<>();
        map.put("fincId", mData.getFincId());
        map.put("repayType", "01");
        request.params = map;
        CommonUtil.showLoadProgress(this);
        RequestNetManager.post(request, new CustomJsonCallback<RepaymentJSPBean>() {
            @Override
            public void onSuccess(RepaymentJSPBean response) {
                CommonUtil.dismissLoadProgress();
                if (response == null || response.getData() == null || response.getData().getYingShouZongJiAll() == null) {
                    return;
                }
                moneyAll = response.getData().getYingShouZongJiAll();
                DialogView.getInstance().commonDialog(RepaymentScheduleActivity.this, getString(R.string.app_name),
                        "您正在进行第" + response.getData().getTermNo() + "期还款操作，共计"
                                + response.getData().getYingShouZongJiAll() + "元", "确认还款", "取消", new DialogView.IDialogDoubleListener() {
                            @Override
                            public void leftCall() {
                                // The dialog is dismissed before submitting, so a second confirm
                                // tap cannot hit the same dialog.
                                DialogView.getInstance().dismissDialog();
                                // 提交还款指令
                                doPrepayment1048(response.getData());
                            }

                            @Override
                            public void rightCall() {
                                DialogView.getInstance().dismissDialog();
                            }
                        });
            }

            @Override
            public void onFailure(CustomOkHttpException e) {
                CommonUtil.dismissLoadProgress();
                String message = e.message;
                DialogView.getInstance().commonSingHintButtonDialog(RepaymentScheduleActivity.this, message, new DialogView.IDialogListener() {
                    @Override
                    public void confirm() {
                        finish();
                    }
                });
            }
        });
    }

    /**
     * Submits the 1032 repayment with the quoted loanId, termNo, repayType and amount plus the
     * chosen accountType. Both success and failure open the result screen and finish this one.
     */
    private void doPrepayment1032(String Type, String loanId, String termNo,
                                  String repayType, String repayAmt) {
        CRequest request = new CRequest();
        request.url("https://gateway.lender.example/v1.0.0/pact/doRepaymentForXs");
        Map map = new HashMap();
        map.put("fincId", mData.getFincId());
        // Concatenating "" turns a null quote field into the text null rather than a missing
        // value.
        map.put("loanId", loanId + "");
        map.put("repayType", repayType);
        map.put("accountType", Type);
        map.put("termNo", termNo + "");
        map.put("repayAmt", repayAmt + "");
        request.params = map;
        CommonUtil.showLoadProgress(this);
        RequestNetManager.post(request, new CustomJsonCallback<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse response) {
                CommonUtil.dismissLoadProgress();
                // The result screen gets the quoted total, the product code, isSuccess "1" and the
                // incoming from_laod_list flag unchanged.
                Intent intent = new Intent(RepaymentScheduleActivity.this, BorrowingSucceedActivity.class);
                intent.putExtra("putoutAmt", "" + moneyAll);
                intent.putExtra("desc", "提交成功");
                intent.putExtra("kindNo", mData.getKindNo());
                intent.putExtra("from_laod_list",getIntent().getBooleanExtra("from_laod_list", false));
                intent.putExtra("isSuccess", "1");
                intent.putExtra("title", "还款");
                startActivity(intent);
                finish();
            }

            @Override
            public void onFailure(CustomOkHttpException e) {
                CommonUtil.dismissLoadProgress();
                String message = e.message;
                ToastUtils.showShort(message);
                // Failure still opens the result screen, with isSuccess "2" and the server message
                // in msg, and closes this one.
                Intent intent = new Intent(RepaymentScheduleActivity.this, BorrowingSucceedActivity.class);
                intent.putExtra("putoutAmt", moneyAll);
                intent.putExtra("desc", "还款失败");
                intent.putExtra("kindNo", mData.getKindNo());
                intent.putExtra("from_laod_list",getIntent().getBooleanExtra("from_laod_list", false));
                intent.putExtra("isSuccess", "2");
                intent.putExtra("title", "还款");
                intent.putExtra("msg", message);
                startActivity(intent);
                finish();
            }
        });
    }

    /**
     * Sends every field of the 1048 quote plus fincId, the stored cusNo and repayType "01". Each
     * value is concatenated with "", so a null field arrives as the text null.
     */
    private void doPrepayment1048(RepaymentJSPBean.RepaymentData data) {
        CRequest request = new CRequest();
        request.url("https://gateway.lender.example/v1.0.0/pact/doRepaymentForLz");
        Map map = new HashMap();
        map.put("fincId", mData.getFincId());
        map.put("loanno", data.getLoanno() + "");
        map.put("repayType", "01");
        map.put("yingShouZongJiAll", data.getYingShouZongJiAll() + "");
        map.put("cusNo", SPUtils.getInstance().getString("cusNo"));
        map.put("shengyubenjin", data.getShengyubenjin() + "");
        map.put("dangqibenjin", data.getDangqibenjin() + "");
        map.put("shiShouLiXi", data.getShiShouLiXi() + "");
        map.put("prcpAmt", data.getPrcpAmt() + "");
        map.put("fee", data.getFee() + "");
        map.put("prepaymentPenalty", data.getPrepaymentPenalty() + "");
        map.put("applyno", data.getApplyno() + "");
        map.put("trialtp", data.getTrialtp() + "");
        map.put("term", data.getTerm() + "");
        request.params = map;
        CommonUtil.showLoadProgress(this);
        RequestNetManager.post(request, new CustomJsonCallback<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse response) {
                CommonUtil.dismissLoadProgress();
                Intent intent = new Intent(RepaymentScheduleActivity.this, BorrowingSucceedActivity.class);
                intent.putExtra("putoutAmt", "" + moneyAll);
                intent.putExtra("desc", "提交成功");
                intent.putExtra("kindNo", mData.getKindNo());
                intent.putExtra("from_laod_list",getIntent().getBooleanExtra("from_laod_list", false));
                intent.putExtra("isSuccess", "1");
                intent.putExtra("title", "还款");
                startActivity(intent);
                finish();
            }

            @Override
            public void onFailure(CustomOkHttpException e) {
                CommonUtil.dismissLoadProgress();
                String message = e.message;
                ToastUtils.showShort(message);
                Intent intent = new Intent(RepaymentScheduleActivity.this, BorrowingSucceedActivity.class);
                intent.putExtra("putoutAmt", moneyAll);
                intent.putExtra("desc", "还款失败");
                intent.putExtra("kindNo", mData.getKindNo());
                intent.putExtra("from_laod_list",getIntent().getBooleanExtra("from_laod_list", false));
                intent.putExtra("isSuccess", "2");
                intent.putExtra("title", "还款");
                intent.putExtra("msg", message);
                startActivity(intent);
                finish();
            }
        });
    }

    /**
     * Generic quote. It needs a repayment bean and at least one receivable. The dialog's term
     * number comes from the last receivable, and a blank total shows nothing.
     */
    public void getRepaymentAmount() {
        CRequest request = new CRequest();
        request.url("https://gateway.lender.example/v1.0.0/repay/repaymentJsp");
        Map<String, String> map = new HashMap<>();
        // A null or empty fincId is sent as an empty string rather than left out.
        map.put("fincId", StringUtils.isEmpty(mData.getFincId()) ? "" : mData.getFincId());
        request.params = map;
        CommonUtil.showLoadProgress(this);
        RequestNetManager.post(request, new CustomJsonCallback<GetRepaymentJsResp>() {
            @Override
            public void onSuccess(GetRepaymentJsResp response) {
                CommonUtil.dismissLoadProgress();
                if (response == null || response.getMfRepaymentBean() == null || response.getfReceivableBeans() == null || response.getfReceivableBeans().size() <= 0) {
                    return;
                }
                if (!TextUtils.isEmpty(response.getMfRepaymentBean().getYingShouZongJiAll())) {
                    moneyAll = response.getMfRepaymentBean().getYingShouZongJiAll();
                    // Takes the last receivable's termNum. With receivables for terms 3 and 4,
                    // size is 2, get(1) is used, and the dialog says 第4期.
                    int termNo = response.getfReceivableBeans().get(response.getfReceivableBeans().size() - 1).getTermNum();
                    openCodeDialog("您正在进行第" + termNo + "期还款操作，共计" + moneyAll + "元", moneyAll);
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
     * Bottom sheet for picking how to pay. Only the bank row is made visible, so in practice only
     * doRepayment with type "bank" runs from here. The WeChat and QR rows keep their listeners but
     * are hidden.
     */
    private void openCodeDialog(String title, final String money) {

        View view = DialogView.getInstance().bottomDialog(this, R.layout.dialog_select_choose_pay_type);
        TextView tvTitle = view.findViewById(R.id.tv_title);
        tvTitle.setText(title);
        RelativeLayout bankRel = view.findViewById(R.id.relative_pay_bank);
        RelativeLayout alipayRel = view.findViewById(R.id.relative_pay_alipay);
        RelativeLayout WxRel = view.findViewById(R.id.relative_pay_wechat);
        alipayRel.setVisibility(View.GONE);
        WxRel.setVisibility(View.GONE);
        bankRel.setVisibility(View.VISIBLE);

        TextView bankTv = view.findViewById(R.id.text_pay_bank);
        ImageView imgBank = view.findViewById(R.id.image_bank);
        imgBank.setImageResource(bankImg);
        // If getBankCardInfo has not filled the fields yet, the concatenation shows null(null) and
        // bankImg 0 is set as the image.
        bankTv.setText(bankName + "(" + bankCardNo + ")");
        TextView cancelBtn = view.findViewById(R.id.cancel_btn);

        WxRel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogView.getInstance().dismissDialog();
                // 提交还款指令
                doRepayment(money, "YES01");
            }
        });
        alipayRel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogView.getInstance().dismissDialog();
                // 提交还款指令
                doRepayment(money, "YES02");
            }
        });
        bankRel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogView.getInstance().dismissDialog();
                // 提交还款指令
                doRepayment(money, "bank");
            }
        });
        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogView.getInstance().dismissDialog();
            }
        });
    }

    /**
     * Quote for 1012, 1016, 1026 and some 1035 cases. On confirm, fifteen quote fields go to
     * doRepayment1012 in its parameter order, ending with diffAmt. A failure shows a hint dialog
     * whose confirm closes the screen.
     */
    public void getRepaymentAmount1012() {
        CRequest request = new CRequest();
        request.url("https://gateway.lender.example/v1.0.0/repay/repaymentHaiErJsp");
        Map<String, String> map = new HashMap<>();
        map.put("fincId", mData.getFincId());
        request.params = map;
        CommonUtil.showLoadProgress(this);
        RequestNetManager.post(request, new CustomJsonCallback<GetRepaymentJsResp>() {
            @Override
            public void onSuccess(GetRepaymentJsResp response) {
                CommonUtil.dismissLoadProgress();
                if (response == null || response.getData() == null) {
                    return;
                }
                DialogView.getInstance().commonDialog(RepaymentScheduleActivity.this, getString(R.string.app_name),
                        "您正在进行第" + response.getData().getTermNo() + "期还款操作，共计"
                                + response.getData().getYingShouZongJiAll() + "元", "确认还款", "取消", new DialogView.IDialogDoubleListener() {
                            @Override
                            public void leftCall() {
                                DialogView.getInstance().dismissDialog();
                                // 提交还款指令
                                doRepayment1012(response.getData().getYingShouZongJiAll(),
                                        response.getData().getTermNo(), response.getData().getSetlValDt(),
                                        response.getData().getPayType(), response.getData().getPrcpAmt(),
                                        response.getData().getActvPrcp(),
                                        response.getData().getNormInt(), response.getData().getOdInt(),
                                        response.getData().getCommInt(), response.getData().getActvNormInt(),
                                        response.getData().getEarlyRepayAmt(), response.getData().getRepayAmt(),
                                        response.getData().getPenaltyAmt(), response.getData().getLateAmt(),
                                        response.getData().getDiffAmt());
                            }

                            @Override
                            public void rightCall() {
                                DialogView.getInstance().dismissDialog();
                            }
                        });
            }

            @Override
            public void onFailure(CustomOkHttpException e) {
                CommonUtil.dismissLoadProgress();
                String message = e.message;
                DialogView.getInstance().commonSingHintButtonDialog(RepaymentScheduleActivity.this, message, new DialogView.IDialogListener() {
                    @Override
                    public void confirm() {
                        finish();
                    }
                });
            }
        });
    }

    /**
     * Quote for 1021 with repayType "1". On confirm, the last argument is loanNo instead of
     * diffAmt, matching doRepayment1021's signature.
     */
    public void getRepaymentAmount1021() {
        CRequest request = new CRequest();
        request.url("https://gateway.lender.example/v1.0.0/repay/repaymentHaiErCloudJsp");
        Map<String, String> map = new HashMap<>();
        map.put("fincId", mData.getFincId());
        map.put("repayType", "1");
        request.params = map;
        CommonUtil.showLoadProgress(this);
        RequestNetManager.post(request, new CustomJsonCallback<GetRepaymentJsResp>() {
            @Override
            public void onSuccess(GetRepaymentJsResp response) {
                CommonUtil.dismissLoadProgress();
                if (response == null || response.getData() == null) {
                    return;
                }
                DialogView.getInstance().commonDialog(RepaymentScheduleActivity.this, getString(R.string.app_name),
                        "您正在进行第" + response.getData().getTermNo() + "期还款操作，共计"
                                + response.getData().getYingShouZongJiAll() + "元", "确认还款", "取消", new DialogView.IDialogDoubleListener() {
                            @Override
                            public void leftCall() {
                                DialogView.getInstance().dismissDialog();
                                // 提交还款指令
                                doRepayment1021(response.getData().getYingShouZongJiAll(),
                                        response.getData().getTermNo(), response.getData().getSetlValDt(),
                                        response.getData().getPayType(), response.getData().getPrcpAmt(),
                                        response.getData().getActvPrcp(),
                                        response.getData().getNormInt(), response.getData().getOdInt(),
                                        response.getData().getCommInt(), response.getData().getActvNormInt(),
                                        response.getData().getEarlyRepayAmt(), response.getData().getRepayAmt(),
                                        response.getData().getPenaltyAmt(), response.getData().getLateAmt(),
                                        response.getData().getLoanNo());
                            }

                            @Override
                            public void rightCall() {
                                DialogView.getInstance().dismissDialog();
                            }
                        });
            }

            @Override
            public void onFailure(CustomOkHttpException e) {
                CommonUtil.dismissLoadProgress();
                String message = e.message;
                DialogView.getInstance().commonSingHintButtonDialog(RepaymentScheduleActivity.this, message, new DialogView.IDialogListener() {
                    @Override
                    public void confirm() {
                        finish();
                    }
                });
            }
        });
    }

    /**
     * Takes the full set of quote fields but sends only repayType "1", fincId, termNo and loanNo,
     * with blanks turned into empty strings. On success, the response data is opened as a URL in
     * WebViewLuActivity and this screen finishes; on failure, only a toast appears and the screen
     * stays open.
     */
    public void doRepayment1021(String yingShouZongJiAll, String termNo,
                                String setlValDt, String payType,
                                String prcpAmt, String actvPrcp,
                                String normInt, String odInt,
                                String commInt, String actvNormInt,
                                String earlyRepayAmt, String repayAmt,
                                String penaltyAmt, String lateAmt,
                                String loanNo) {
        CRequest request = new CRequest();
        request.url("https://gateway.lender.example/v1.0.0/pact/doRepaymentForHaierCloud");
        Map<String, String> map = new HashMap<>();
        map.put("repayType", "1");
        map.put("fincId", StringUtils.isEmpty(mData.getFincId()) ? "" : mData.getFincId());
        map.put("termNo", StringUtils.isEmpty(termNo) ? "" : termNo);
        map.put("loanNo", StringUtils.isEmpty(loanNo) ? "" : loanNo);
        request.params = map;
        CommonUtil.showLoadProgress(this);
        RequestNetManager.post(request, new CustomJsonCallback<DoRepaymentBean>() {
            @Override
            public void onSuccess(DoRepaymentBean response) {
                CommonUtil.dismissLoadProgress();
                // 跳转到 webview 支付页面
                Intent intent = new Intent(RepaymentScheduleActivity.this, WebViewLuActivity.class);
                intent.putExtra("url", response.getData());
                intent.putExtra("title", "还款");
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

    /**
     * Quote for 1018. It passes psDueDt, setlCurDt and diffAmt on top of the shared fields. Unlike
     * the 1012 and 1021 quotes, a failure only shows a toast and leaves the screen open.
     */
    public void getRepaymentAmount1018() {
        CRequest request = new CRequest();
        request.url("https://gateway.lender.example/v1.0.0/repay/repaymentJQYHaiErJsp");
        Map<String, String> map = new HashMap<>();
        map.put("fincId", mData.getFincId());
        request.params = map;
        CommonUtil.showLoadProgress(this);
        RequestNetManager.post(request, new CustomJsonCallback<GetRepaymentJsResp>() {
            @Override
            public void onSuccess(GetRepaymentJsResp response) {
                CommonUtil.dismissLoadProgress();
                if (response == null || response.getData() == null) {
                    return;
                }
                DialogView.getInstance().commonDialog(RepaymentScheduleActivity.this, getString(R.string.app_name),
                        "您正在进行第" + response.getData().getTermNo() + "期还款操作，共计"
                                + response.getData().getYingShouZongJiAll() + "元", "确认还款", "取消", new DialogView.IDialogDoubleListener() {
                            @Override
                            public void leftCall() {
                                DialogView.getInstance().dismissDialog();
                                // 提交还款指令
                                doRepayment1018(response.getData().getYingShouZongJiAll(),
                                        response.getData().getTermNo(), response.getData().getSetlValDt(),
                                        response.getData().getPayType(), response.getData().getPrcpAmt(),
                                        response.getData().getActvPrcp(),
                                        response.getData().getNormInt(), response.getData().getOdInt(),
                                        response.getData().getCommInt(), response.getData().getActvNormInt(),
                                        response.getData().getEarlyRepayAmt(), response.getData().getRepayAmt(),
                                        response.getData().getPenaltyAmt(), response.getData().getLateAmt(),
                                        response.getData().getPsDueDt(),
                                        response.getData().getSetlCurDt(), response.getData().getDiffAmt());
                            }

                            @Override
                            public void rightCall() {
                                DialogView.getInstance().dismissDialog();
                            }
                        });
            }

            @Override
            public void onFailure(CustomOkHttpException e) {
                CommonUtil.dismissLoadProgress();
                ToastUtils.showShort(e.message);
            }
        });
    }

    /**
     * Created when the activity is constructed on the main thread, so it runs on the main looper.
     * handleMessage ignores what and obj and always shows the same two-button dialog: the left
     * button queries the payment result and the right one cancels. Returning false lets Handler's
     * own handleMessage run, and that method does nothing here.
     */
    private Handler mUIHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            DialogView.getInstance().commonSingleDialog(RepaymentScheduleActivity.this,
                    "示例金融", "提交成功，还款结果请以短信通知为准。", "确定",
                    "付款遇到问题？", new DialogView.IDialogDoubleListener() {
                        @Override
                        public void leftCall() {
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

    // 取消查询
    public void doQuerySingleDebitQx() {
        // Sends fincId and reqNo to the cancel endpoint and maps billStatus the same way
        // doQuerySingleDebit does.
        CRequest request = new CRequest();
        request.url("https://gateway.lender.example/v1.0.0/pact/doQuerySingleDebitQx");
        Map<String, String> map = new HashMap<>();
        map.put("fincId", mData.getFincId());
        map.put("reqNo", reqNo);
        request.params = map;
        CommonUtil.showLoadProgress(this);
        RequestNetManager.post(request, new CustomJsonCallback<PayTypeBean>() {
            @Override
            public void onSuccess(PayTypeBean response) {
                CommonUtil.dismissLoadProgress();
                if (response == null || response.getBillStatus() == null) {
                    return;
                }
                String bill = response.getBillStatus();
                // billStatus "04" opens the processing screen with isSuccess "3", "11" opens the
                // failure screen with "2", and "09" opens the success screen with "1". Any other
                // status, or a null one, leaves this screen open with nothing more shown.
                if ("04".equals(bill)) {
                    // 交易处理中
                    Intent intent = new Intent(RepaymentScheduleActivity.this, BorrowingSucceedActivity.class);
                    intent.putExtra("putoutAmt", moneyAll);
                    intent.putExtra("desc", "交易处理中");
                    intent.putExtra("isSuccess", "3");
                    intent.putExtra("title", "还款");
                    intent.putExtra("kindNo", mData.getKindNo());
                    intent.putExtra("msg", "交易处理中");
                    intent.putExtra("from_laod_list",getIntent().getBooleanExtra("from_laod_list", false));
                    startActivity(intent);
                    finish();
                } else if ("11".equals(bill)) {
                    Intent intent = new Intent(RepaymentScheduleActivity.this, BorrowingSucceedActivity.class);
                    intent.putExtra("putoutAmt", moneyAll);
                    intent.putExtra("desc", "还款失败");
                    intent.putExtra("isSuccess", "2");
                    intent.putExtra("title", "还款");
                    intent.putExtra("kindNo", mData.getKindNo());
                    intent.putExtra("msg", "还款失败");
                    intent.putExtra("from_laod_list",getIntent().getBooleanExtra("from_laod_list", false));
                    startActivity(intent);
                    finish();
                } else if ("09".equals(bill)) {
                    Intent intent = new Intent(RepaymentScheduleActivity.this, BorrowingSucceedActivity.class);
                    intent.putExtra("putoutAmt", moneyAll);
                    intent.putExtra("desc", "提交成功");
                    intent.putExtra("kindNo", mData.getKindNo());
                    intent.putExtra("from_laod_list",getIntent().getBooleanExtra("from_laod_list", false));
                    intent.putExtra("isSuccess", "1");
                    intent.putExtra("title", "还款");
                    startActivity(intent);
                    finish();
                }
            }

            @Override
            public void onFailure(CustomOkHttpException e) {
                CommonUtil.dismissLoadProgress();
                String message = e.message;
                ToastUtils.showShort(message);
                // A failed request is treated as a failed repayment: the result screen gets
                // isSuccess "2" and the server message, and this screen closes.
                Intent intent = new Intent(RepaymentScheduleActivity.this, BorrowingSucceedActivity.class);
                intent.putExtra("putoutAmt", moneyAll);
                intent.putExtra("desc", "还款失败");
                intent.putExtra("kindNo", mData.getKindNo());
                intent.putExtra("from_laod_list",getIntent().getBooleanExtra("from_laod_list", false));
                intent.putExtra("isSuccess", "2");
                intent.putExtra("title", "还款");
                intent.putExtra("msg", message);
                startActivity(intent);
                finish();
            }
        });
    }

    // 查询支付结果
    public void doQuerySingleDebit() {
        // Sends fincId and reqNo to the query endpoint. reqNo comes from the last WeChat or QR
        // doRepayment, so this only makes sense after one of those paths.
        CRequest request = new CRequest();
        request.url("https://gateway.lender.example/v1.0.0/pact/doQuerySingleDebit");
        Map<String, String> map = new HashMap<>();
        map.put("fincId", mData.getFincId());
        map.put("reqNo", reqNo);
        request.params = map;
        CommonUtil.showLoadProgress(this);
        RequestNetManager.post(request, new CustomJsonCallback<PayTypeBean>() {
            @Override
            public void onSuccess(PayTypeBean response) {
                CommonUtil.dismissLoadProgress();
                if (response == null || response.getBillStatus() == null) {
                    return;
                }
                String bill = response.getBillStatus();
                // Same status mapping as the cancel query: "04" means processing, "11" means
                // failure, "09" means success, and any other status leaves the screen open.
                if ("04".equals(bill)) {
                    // 交易处理中
                    Intent intent = new Intent(RepaymentScheduleActivity.this, BorrowingSucceedActivity.class);
                    intent.putExtra("putoutAmt", moneyAll);
                    intent.putExtra("desc", "交易处理中");
                    intent.putExtra("isSuccess", "3");
                    intent.putExtra("title", "还款");
                    intent.putExtra("kindNo", mData.getKindNo());
                    intent.putExtra("msg", "交易处理中");
                    intent.putExtra("from_laod_list",getIntent().getBooleanExtra("from_laod_list", false));
                    startActivity(intent);
                    finish();
                } else if ("11".equals(bill)) {
                    Intent intent = new Intent(RepaymentScheduleActivity.this, BorrowingSucceedActivity.class);
                    intent.putExtra("putoutAmt", moneyAll);
                    intent.putExtra("desc", "还款失败");
                    intent.putExtra("isSuccess", "2");
                    intent.putExtra("title", "还款");
                    intent.putExtra("kindNo", mData.getKindNo());
                    intent.putExtra("msg", "还款失败");
                    intent.putExtra("from_laod_list",getIntent().getBooleanExtra("from_laod_list", false));
                    startActivity(intent);
                    finish();
                } else if ("09".equals(bill)) {
                    Intent intent = new Intent(RepaymentScheduleActivity.this, BorrowingSucceedActivity.class);
                    intent.putExtra("putoutAmt", moneyAll);
                    intent.putExtra("desc", "提交成功");
                    intent.putExtra("kindNo", mData.getKindNo());
                    intent.putExtra("from_laod_list",getIntent().getBooleanExtra("from_laod_list", false));
                    intent.putExtra("isSuccess", "1");
                    intent.putExtra("title", "还款");
                    startActivity(intent);
                    finish();
                }
            }

            @Override
            public void onFailure(CustomOkHttpException e) {
                CommonUtil.dismissLoadProgress();
                String message = e.message;
                ToastUtils.showShort(message);
                Intent intent = new Intent(RepaymentScheduleActivity.this, BorrowingSucceedActivity.class);
                intent.putExtra("putoutAmt", moneyAll);
                intent.putExtra("desc", "还款失败");
                intent.putExtra("kindNo", mData.getKindNo());
                intent.putExtra("from_laod_list",getIntent().getBooleanExtra("from_laod_list", false));
                intent.putExtra("isSuccess", "2");
                intent.putExtra("title", "还款");
                intent.putExtra("msg", message);
                startActivity(intent);
                finish();
            }
        });
    }

    /**
     * bank
     * YES01
     * YES02
     *
     * @param money
     * @param type
     */
    public void doRepayment(final String money, final String type) {
        // Sends fincId, the quoted amount and the current date as formatted by DateUtil. platId is
        // added only when type is not "bank", so a bank repayment carries no platform code.
        CRequest request = new CRequest();
        request.url("https://gateway.lender.example/v1.0.0/pact/doRepayment");
        Map<String, String> map = new HashMap<>();
        map.put("fincId", StringUtils.isEmpty(mData.getFincId()) ? "" : mData.getFincId());
        map.put("repayAmt", money);
        if (!"bank".equals(type)) {
            map.put("platId", type);
        }
        String time = DateUtil.formatDate(Calendar.getInstance().getTime());
        map.put("repayDate", time);
        request.params = map;
        CommonUtil.showLoadProgress(this);
        RequestNetManager.post(request, new CustomJsonCallback<PayTypeBean>() {
            @Override
            public void onSuccess(PayTypeBean response) {
                CommonUtil.dismissLoadProgress();
                // WeChat branch. It needs both the customer serial number and the customer
                // date-time. It stores reqNo, queues the follow-up dialog, then launches the mini
                // program, so the dialog is waiting when the user comes back.
                if ("YES01".equals(type)) {
                    // 微信
                    if (response.getCustomer_date_time() == null || response.getCustomer_serial_no() == null) {
                        ToastUtils.showShort("Customer_date_time或者Customer_serial_no为空。");
                        return;
                    }
                    reqNo = response.getReqNo();
                    Message msg = new Message();
                    msg.what = 1;
                    msg.obj = money;
                    // mUIHandler is nulled in onDestroy, so this check skips posting once the
                    // screen has been destroyed.
                    if (mUIHandler != null) {
                        mUIHandler.sendMessage(msg);
                    }

                    IWXAPI msgApi;
                    WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                    // A yzFlag of exactly "1" selects the first app id and mini-program pair;
                    // anything else, including an empty flag, selects the second.
                    if (!TextUtils.isEmpty(response.getYzFlag()) && response.getYzFlag().equals("1")) {
                        msgApi = WXAPIFactory.createWXAPI(RepaymentScheduleActivity.this, "YOUR_WX_APP_ID_1");
                        req.userName = "YOUR_MINI_PROGRAM_ID_1";
                    } else {
                        msgApi = WXAPIFactory.createWXAPI(RepaymentScheduleActivity.this, "YOUR_WX_APP_ID_2");
                        req.userName = "YOUR_MINI_PROGRAM_ID_2";
                    }

                    // With serial S1, time T1, money 100.00, fincId F1 and reqNo R1, the path is
                    // pages/pay/pay?customer_serial_no=S1&customer_date_time=T1&goods_price=100.00&fincId=F1&reqNo=R1.
                    // The values are joined without URL encoding.
                    String path = "pages/pay/pay?customer_serial_no=" + response.getCustomer_serial_no() +
                            "&customer_date_time=" + response.getCustomer_date_time() + "&goods_price=" + money
                            + "&fincId=" + mData.getFincId() + "&reqNo=" + reqNo;
                    req.path = path;
                    req.miniprogramType = data60;// 可选打开 开发版，体验版和正式版
                    msgApi.sendReq(req);

                } else if ("YES02".equals(type)) {
                    // 支付宝
                    if (response.getDynamicQr() == null) {
                        ToastUtils.showShort("DynamicQr为空，联系管理员。");
                        return;
                    }
                    // QR branch. It needs dynamicQr, and it stores reqNo and queues the follow-up
                    // dialog before handing off to the payment app.
                    reqNo = response.getReqNo();
                    Message msg = new Message();
                    msg.what = 2;
                    msg.obj = money;
                    if (mUIHandler != null) {
                        mUIHandler.sendMessage(msg);
                    }

                    // The QR payload is appended to an alipayqr scheme URI and opened with
                    // ACTION_VIEW. If no installed app handles that scheme, startActivity throws
                    // ActivityNotFoundException.
                    final String alipayqr = "alipayqr://platformapi/startapp?saId=10000007&qrcode=" + response.getDynamicQr();
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(alipayqr));
                    startActivity(intent);
                } else {
                    // 银行卡
                    Intent intent = new Intent(RepaymentScheduleActivity.this, BorrowingSucceedActivity.class);
                    intent.putExtra("putoutAmt", money);
                    intent.putExtra("desc", "提交成功");
                    intent.putExtra("kindNo", mData.getKindNo());
                    intent.putExtra("from_laod_list",getIntent().getBooleanExtra("from_laod_list", false));
                    intent.putExtra("isSuccess", "1");
                    intent.putExtra("title", "还款");
                    startActivity(intent);
                    finish();
                }
            }

            @Override
            public void onFailure(CustomOkHttpException e) {
                CommonUtil.dismissLoadProgress();
                String message = e.message;
                ToastUtils.showShort(message);
                // Any failure opens the failure screen with the amount passed in and the server
                // message, for bank, WeChat and QR types alike.
                Intent intent = new Intent(RepaymentScheduleActivity.this, BorrowingSucceedActivity.class);
                intent.putExtra("putoutAmt", money);
                intent.putExtra("desc", "还款失败");
                intent.putExtra("isSuccess", "2");
                intent.putExtra("title", "还款");
                intent.putExtra("kindNo", mData.getKindNo());
                intent.putExtra("msg", message);
                intent.putExtra("from_laod_list",getIntent().getBooleanExtra("from_laod_list", false));
                startActivity(intent);
                finish();
            }
        });
    }

    /**
     * Submits the 1012-family repayment. StringUtils.isEmpty is true for both null and "", so each
     * blank field is sent as an empty string rather than null. The pay type goes under the key
     * "PayType", with a capital P.
     */
    public void doRepayment1012(final String yingShouZongJiAll, String termNo,
                                String setlValDt, String payType,
                                String prcpAmt, String actvPrcp,
                                String normInt, String odInt,
                                String commInt,
                                String actvNormInt, String earlyRepayAmt,
                                String repayAmt, String penaltyAmt,
                                String lateAmt, String diffAmt) {
        CRequest request = new CRequest();
        request.url("https://gateway.lender.example/v1.0.0/pact/doRepaymentHaiEr");
        Map<String, String> map = new HashMap<>();
        map.put("yingShouZongJiAll", StringUtils.isEmpty(yingShouZongJiAll) ? "" : yingShouZongJiAll);
        map.put("termNo", StringUtils.isEmpty(termNo) ? "" : termNo);
        map.put("setlValDt", StringUtils.isEmpty(setlValDt) ? "" : setlValDt);
        map.put("fincId", StringUtils.isEmpty(mData.getFincId()) ? "" : mData.getFincId());
        map.put("prcpAmt", StringUtils.isEmpty(prcpAmt) ? "" : prcpAmt);
        map.put("actvPrcp", StringUtils.isEmpty(actvPrcp) ? "" : actvPrcp);
        map.put("normInt", StringUtils.isEmpty(normInt) ? "" : normInt);
        map.put("odInt", StringUtils.isEmpty(odInt) ? "" : odInt);
        map.put("commInt", StringUtils.isEmpty(commInt) ? "" : commInt);
        map.put("actvNormInt", StringUtils.isEmpty(actvNormInt) ? "" : actvNormInt);
        map.put("earlyRepayAmt", StringUtils.isEmpty(earlyRepayAmt) ? "" : earlyRepayAmt);
        map.put("repayAmt", StringUtils.isEmpty(repayAmt) ? "" : repayAmt);
        map.put("penaltyAmt", StringUtils.isEmpty(penaltyAmt) ? "" : penaltyAmt);
        map.put("lateAmt", StringUtils.isEmpty(lateAmt) ? "" : lateAmt);
        map.put("PayType", StringUtils.isEmpty(payType) ? "" : payType);
        map.put("diffAmt", StringUtils.isEmpty(diffAmt) ? "" : diffAmt);
        request.params = map;
        CommonUtil.showLoadProgress(this);
        RequestNetManager.post(request, new CustomJsonCallback<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse response) {
                CommonUtil.dismissLoadProgress();
                Intent intent = new Intent(RepaymentScheduleActivity.this, BorrowingSucceedActivity.class);
                // putoutAmt comes from the final yingShouZongJiAll parameter, because this path
                // never sets moneyAll.
                intent.putExtra("putoutAmt", yingShouZongJiAll);
                intent.putExtra("desc", "提交成功");
                intent.putExtra("kindNo", mData.getKindNo());
                intent.putExtra("from_laod_list",getIntent().getBooleanExtra("from_laod_list", false));
                intent.putExtra("isSuccess", "1");
                intent.putExtra("title", "还款");
                startActivity(intent);
                finish();
            }

            @Override
            public void onFailure(CustomOkHttpException e) {
                CommonUtil.dismissLoadProgress();
                String message = e.message;
                ToastUtils.showShort(message);
                Intent intent = new Intent(RepaymentScheduleActivity.this, BorrowingSucceedActivity.class);
                intent.putExtra("putoutAmt", yingShouZongJiAll);
                intent.putExtra("desc", "还款失败");
                intent.putExtra("kindNo", mData.getKindNo());
                intent.putExtra("from_laod_list",getIntent().getBooleanExtra("from_laod_list", false));
                intent.putExtra("isSuccess", "2");
                intent.putExtra("title", "还款");
                intent.putExtra("msg", message);
                startActivity(intent);
                finish();
            }
        });
    }

    /**
     * Same as doRepayment1012 but for 1018, adding psDueDt and setlCurDt. The success text
     * differs: 还款提交成功.
     */
    public void doRepayment1018(final String yingShouZongJiAll, String termNo,
                                String setlValDt, String payType,
                                String prcpAmt, String actvPrcp,
                                String normInt, String odInt,
                                String commInt,
                                String actvNormInt, String earlyRepayAmt,
                                String repayAmt, String penaltyAmt,
                                String lateAmt, String psDueDt,
                                String setlCurDt, String diffAmt) {
        CRequest request = new CRequest();
        request.url("https://gateway.lender.example/v1.0.0/pact/doRepaymentJQYHaiEr");
        Map<String, String> map = new HashMap<>();
        map.put("psDueDt", StringUtils.isEmpty(psDueDt) ? "" : psDueDt);
        map.put("setlCurDt", StringUtils.isEmpty(setlCurDt) ? "" : setlCurDt);
        map.put("yingShouZongJiAll", StringUtils.isEmpty(yingShouZongJiAll) ? "" : yingShouZongJiAll);
        map.put("termNo", StringUtils.isEmpty(termNo) ? "" : termNo);
        map.put("setlValDt", StringUtils.isEmpty(setlValDt) ? "" : setlValDt);
        map.put("fincId", StringUtils.isEmpty(mData.getFincId()) ? "" : mData.getFincId());
        map.put("prcpAmt", StringUtils.isEmpty(prcpAmt) ? "" : prcpAmt);
        map.put("actvPrcp", StringUtils.isEmpty(actvPrcp) ? "" : actvPrcp);
        map.put("normInt", StringUtils.isEmpty(normInt) ? "" : normInt);
        map.put("odInt", StringUtils.isEmpty(odInt) ? "" : odInt);
        map.put("commInt", StringUtils.isEmpty(commInt) ? "" : commInt);
        map.put("actvNormInt", StringUtils.isEmpty(actvNormInt) ? "" : actvNormInt);
        map.put("earlyRepayAmt", StringUtils.isEmpty(earlyRepayAmt) ? "" : earlyRepayAmt);
        map.put("repayAmt", StringUtils.isEmpty(repayAmt) ? "" : repayAmt);
        map.put("penaltyAmt", StringUtils.isEmpty(penaltyAmt) ? "" : penaltyAmt);
        map.put("lateAmt", StringUtils.isEmpty(lateAmt) ? "" : lateAmt);
        map.put("PayType", StringUtils.isEmpty(payType) ? "" : payType);
        map.put("diffAmt", StringUtils.isEmpty(diffAmt) ? "" : diffAmt);
        request.params = map;
        CommonUtil.showLoadProgress(this);
        RequestNetManager.post(request, new CustomJsonCallback<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse response) {
                CommonUtil.dismissLoadProgress();
                Intent intent = new Intent(RepaymentScheduleActivity.this, BorrowingSucceedActivity.class);
                intent.putExtra("putoutAmt", yingShouZongJiAll);
                intent.putExtra("desc", "还款提交成功");
                intent.putExtra("kindNo", mData.getKindNo());
                intent.putExtra("from_laod_list",getIntent().getBooleanExtra("from_laod_list", false));
                intent.putExtra("isSuccess", "1");
                intent.putExtra("title", "还款");
                startActivity(intent);
                finish();
            }

            @Override
            public void onFailure(CustomOkHttpException e) {
                CommonUtil.dismissLoadProgress();
                String message = e.message;
                ToastUtils.showShort(message);
                Intent intent = new Intent(RepaymentScheduleActivity.this, BorrowingSucceedActivity.class);
                intent.putExtra("putoutAmt", yingShouZongJiAll);
                intent.putExtra("desc", "还款失败");
                intent.putExtra("kindNo", mData.getKindNo());
                intent.putExtra("isSuccess", "2");
                intent.putExtra("title", "还款");
                intent.putExtra("msg", message);
                intent.putExtra("from_laod_list",getIntent().getBooleanExtra("from_laod_list", false));
                startActivity(intent);
                finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        // After destroy the handler reference is dropped, so doRepayment's null check stops new
        // follow-up dialogs from being posted.
        super.onDestroy();
        if (mUIHandler != null) {
            mUIHandler = null;
        }
    }

    /**
     * Requests type "str1" without a loading progress and copies data60 into the field doRepayment
     * uses as miniprogramType. If the response or its data is null, data60 keeps its previous
     * value.
     */
    public void getIOSStr() {
        CRequest request = new CRequest();
        request.url("https://gateway.lender.example/v1.0.0/homePage/getIOSStr");
        Map<String, String> map = new HashMap<>();
        map.put("type", "str1");
        request.params = map;
        RequestNetManager.post(request, new CustomJsonCallback<DataStrBean>() {
            @Override
            public void onSuccess(DataStrBean response) {
                if (response == null || response.getData() == null) {
                    return;
                }
                data60 = response.getData().data60;
            }

            @Override
            public void onFailure(CustomOkHttpException e) {
                ToastUtils.showShort(e.message);
            }
        });
    }
}
