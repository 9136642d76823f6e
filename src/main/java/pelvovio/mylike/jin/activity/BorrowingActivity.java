/*
 * Shows a loan that is ready to be drawn, with its amount, term, rate, payout bank card and the
 * agreements the user must see, and submits the draw request. onCreate reads appId from the
 * launching intent and starts two independent posts. getLoanInfo fills the loan fields and,
 * depending on the loan's kindNo, loads agreement rows into ll_xinye_agreement; getBankCardInfo
 * fills the card row. The borrow button checks agreement consent for most kinds, then either calls
 * requestLoan at once or first fetches agreements with stType 7 or 8, which opens a single
 * agreement page or falls through to requestLoan. requestLoan sends the amount and term as shown
 * on screen, opens BorrowingSucceedActivity with a success or failure flag and finishes.
 * LoanItemBean, kindNo, isTrue and agreementSize are shared across callbacks, and mUIHandler
 * carries server messages and retry ticks back to the main thread.
 */
package pelvovio.mylike.jin.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;

import pelvovio.mylike.jin.R;
import pelvovio.mylike.jin.activity.luzhou.WebViewLuActivity;
import pelvovio.mylike.jin.activity.xishang.WebViewX5Activity;
import pelvovio.mylike.jin.core.BaseActivity;
import pelvovio.mylike.jin.data.home.BankCardBean;
import pelvovio.mylike.jin.data.home.BankCardResp;
import pelvovio.mylike.jin.data.home.LoanItemBean;
import pelvovio.mylike.jin.data.home.LoanItemResp;
import pelvovio.mylike.jin.data.home.ParmDicForKeyNameResp;
import pelvovio.mylike.jin.data.home.RateForMlResp;
import pelvovio.mylike.jin.data.home.XinYeAgreementBean;
import pelvovio.mylike.jin.data.home.XinYeAgreementResp;
import pelvovio.mylike.jin.entity.FeeForLzBeann;
import pelvovio.mylike.jin.net.RequestNetManager;
import pelvovio.mylike.jin.net.callback.CustomJsonCallback;
import pelvovio.mylike.jin.net.exception.CustomOkHttpException;
import pelvovio.mylike.jin.net.request.CRequest;
import pelvovio.mylike.jin.net.response.BaseResponse;
import pelvovio.mylike.jin.util.CommonUtil;
import pelvovio.mylike.jin.util.KindNoUtils;
import pelvovio.mylike.jin.util.UserManager;
import pelvovio.mylike.jin.view.DialogView;

import java.util.HashMap;
import java.util.Map;

public class BorrowingActivity extends BaseActivity implements View.OnClickListener {


    @BindView(R.id.return_btn)
    ImageView mReturnBtn;
    @BindView(R.id.bank_img)
    ImageView mBankImg;
    @BindView(R.id.tv_bank_name)
    TextView mTvBankName;
    @BindView(R.id.tv_bank_card_no)
    TextView mTvBankCardNo;
    @BindView(R.id.borrowing_btn)
    TextView mBorrowingBtn;
    @BindView(R.id.tv_load_amount)
    TextView mTvLoadAmount;
    @BindView(R.id.tv_loan_period)
    TextView mTvLoanPeriod;
    @BindView(R.id.tv_load_rate)
    TextView mTvLoadRate;
    @BindView(R.id.iv_select_status)
    ImageView iv_select_status;
    @BindView(R.id.tv_register_protocal)
    TextView tv_register_protocal;
    @BindView(R.id.image_icon)
    ImageView image_icon;
    @BindView(R.id.ll_xinye_agreement)
    LinearLayout ll_xinye_agreement;
    @BindView(R.id.view22)
    View view_22;
    @BindView(R.id.text_22)
    TextView text_22;
    @BindView(R.id.tv_irrFincRate)
    TextView tv_irrFincRate;
    @BindView(R.id.text_zhRate)
    TextView text_zhRate;
    @BindView(R.id.table_22)
    TableRow table_22;
    @BindView(R.id.image)
    ImageView image;

    /**
     * Loan fetched by getLoanInfo; it stays null until that post succeeds, and the agreement and
     * borrow click cases return early while it is null. The field shares its name with its type,
     * and Java resolves the simple name to the variable first, so calls such as
     * LoanItemBean.getKindNo() go to this instance.
     */
    LoanItemBean LoanItemBean;
    /**
     * Application id from the launching intent's "appId" extra; it is sent with most requests
     * here, and requestLoan and getSignStsForMl return without posting when it is null.
     */
    private String appId;
    /**
     * Copy of the loan's kindNo, set in getLoanInfo; the borrow button's consent check, the
     * failure intent in requestLoan and the page choice in the no-argument getXinYeAgreements read
     * this field rather than the loan.
     */
    String kindNo;

    /**
     * Used as Message.what for each delayed message posted after a 55555 failure in
     * getSignStsForMl; it grows by one per post, and mUIHandler resets it to 0 once it handles a
     * message whose what is at least 10.
     */
    private int sendIndex;

    /**
     * Consent flag read by the borrow button. It is flipped by the iv_select_status image and by
     * the tick and label of the first agreement row, so each of those clicks inverts the same
     * value.
     */
    private boolean isTrue = false;
    /**
     * Number of agreements returned by the last three-argument getXinYeAgreements call that built
     * rows; while it is 0 the borrow button does not ask for consent.
     */
    private int agreementSize;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_borrowing);
        ButterKnife.bind(this);
        sendIndex = 0;
        agreementSize = 0;
        // Clears the stored if_xy value with a synchronous commit, so the borrow button fetches
        // agreements with stType 7 or 8 before requesting the loan for the kinds that read it,
        // until if_xy holds "7".
        SPUtils.getInstance().put("if_xy", "", true);
        appId = getIntent().getStringExtra("appId");

        // Both posts run independently and may finish in either order; only getLoanInfo sets
        // LoanItemBean, which the click handlers require.
        getLoanInfo();
        getBankCardInfo();
    }

    /**
     * 点击事件
     *
     * @param v
     */
    @OnClick({R.id.return_btn, R.id.borrowing_btn, R.id.iv_select_status, R.id.tv_loan_period,
            R.id.tv_load_rate, R.id.bank_img, R.id.tv_bank_name, R.id.tv_bank_card_no,
            R.id.tv_register_protocal, R.id.image_icon})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Fetches the stType 2 agreements and opens only the first one's page; a null or empty
            // list opens nothing.
            case R.id.tv_register_protocal:// 获取协议数据
                // Nothing can be requested before getLoanInfo has supplied a kind number.
                if (LoanItemBean == null || StringUtils.isEmpty(LoanItemBean.getKindNo())) {
                    return;
                }
                // Same request that getXinYeAgreements sends for stType 2, but the result is
                // opened rather than turned into rows.
                CRequest request = new CRequest();
                request.url("https://gateway.lender.example/v1.0.0/apply/getAgreements");
                Map<String, String> params = new HashMap<>();
                params.put("kindNo", LoanItemBean.getKindNo());
                params.put("stType", "2");
                params.put("appId", appId);
                request.params = params;
                CommonUtil.showLoadProgress(this);
                RequestNetManager.post(request, new CustomJsonCallback<XinYeAgreementResp>() {
                    @Override
                    public void onSuccess(XinYeAgreementResp resp) {
                        CommonUtil.dismissLoadProgress();
                        if (resp != null && resp.getData() != null && resp.getData().size() > 0) {
                            Intent intent = new Intent(BorrowingActivity.this, CommonWebViewActivity.class);
                            // The page address gets cusNo and appId appended as a query; for
                            // example, h5Url "<page>" with cusNo C1 and appId A9 gives
                            // "<page>?cusNo=C1&appId=A9".
                            intent.putExtra("url", resp.getData().get(0).getH5Url() + "?cusNo=" + SPUtils.getInstance().getString("cusNo") + "&appId=" + appId);
                            startActivity(intent);
                        }
                    }

                    @Override
                    public void onFailure(CustomOkHttpException e) {
                        CommonUtil.dismissLoadProgress();
                        ToastUtils.showShort(e.message);
                    }
                });
                break;
            case R.id.return_btn:
                this.finish();
                break;
            case R.id.borrowing_btn:// 借款
                if (LoanItemBean == null) {
                    return;
                }
                // This check reads the kindNo field set in getLoanInfo, not the local declared
                // below. For kinds outside the four helpers named here, the press is refused with
                // a toast when consent is off and at least one agreement row was loaded:
                // agreementSize 3 with isTrue false stops here, while agreementSize 0 passes.
                if (!KindNoUtils.get1012(kindNo) && !KindNoUtils.get1016(kindNo) && !KindNoUtils.get1021(kindNo) && !KindNoUtils.get1026(kindNo)) {
                    if (!isTrue && agreementSize > 0) {
                        ToastUtils.showShort("请勾选同意协议");
                        return;
                    }
                }
                // From here the local kindNo, taken straight from the loan, shadows the field for
                // the routing below.
                String kindNo = LoanItemBean.getKindNo();
                // Kinds in this first group go straight to requestLoan whichever inner branch
                // runs.
                if (KindNoUtils.get1000(kindNo) || KindNoUtils.get1010(kindNo) || KindNoUtils.get1001(kindNo) || "1019".equals(kindNo) || "1020".equals(kindNo) || "1002".equals(kindNo) || KindNoUtils.get1014(kindNo) || KindNoUtils.get1013(kindNo) || KindNoUtils.get1040(kindNo)) {
                    if (KindNoUtils.get1030(kindNo)) {
                        requestLoan();
                    } else {
                        requestLoan();
                    }
                } else if (KindNoUtils.get1012All(kindNo) || KindNoUtils.get1042(kindNo) || KindNoUtils.get1032(kindNo) || KindNoUtils.get1062(kindNo)) {
                    // For this group the loan is requested directly only when if_xy holds "7";
                    // otherwise agreements are fetched first, with stType 8 for get1032 kinds and
                    // 7 for the rest, and getXinYeAgreements then either opens a single agreement
                    // or calls requestLoan itself.
                    String ifXy = SPUtils.getInstance().getString("if_xy");
                    if (!StringUtils.isEmpty(ifXy) && "7".equals(ifXy)) {
                        requestLoan();
                    } else {
                        if (KindNoUtils.get1042(kindNo)) {
                            getXinYeAgreements(kindNo, "7", null);
                        } else if (KindNoUtils.get1032(kindNo)) {
                            getXinYeAgreements(kindNo, "8", null);
                        } else {
                            getXinYeAgreements(kindNo, "7", null);
                        }
                    }

                } else {
                    // Every other kind requests the loan without fetching agreements.
                    requestLoan();
                }
                break;
            // Toggles the standalone consent image; isTrue is shared with the first agreement
            // row's tick, so a click on either inverts it.
            case R.id.iv_select_status:
                if (isTrue) {
                    iv_select_status.setImageResource(R.mipmap.agreement_unselect);
                } else {
                    iv_select_status.setImageResource(R.mipmap.agreement_select);
                }
                isTrue = !isTrue;
                break;
            // This icon is made visible in getLoanInfo only for get1048 kinds.
            case R.id.image_icon:
                getInfoForLz();
                break;
            default:
                break;

        }
    }

    /**
     * 分期详情
     */
    public void getLoanInfo() {
        // Loads the loan for appId and drives the rest of the screen from its kindNo: the amount,
        // term and rate texts, which agreement source fills ll_xinye_agreement, and whether the
        // extra rate row and fee icon are shown.
        CRequest request = new CRequest();
        request.url("https://gateway.lender.example/v1.0.0/pact/getByAppId");
        Map<String, String> params = new HashMap<>();
        params.put("appId", appId);
        request.params = params;
        CommonUtil.showLoadProgress(this);
        RequestNetManager.post(request, new CustomJsonCallback<LoanItemResp>() {
            @Override
            public void onSuccess(LoanItemResp beann) {
                CommonUtil.dismissLoadProgress();
                if (beann != null && beann.getData() != null) {
                    LoanItemBean = beann.getData();
                    // requestLoan reads the amount and term back from these views as putoutAmt and
                    // termMonth, so they must keep the server's values unchanged.
                    mTvLoadAmount.setText(LoanItemBean.getPactAmt());
                    mTvLoanPeriod.setText(LoanItemBean.getTerm());
                    kindNo = BorrowingActivity.this.LoanItemBean.getKindNo();
                    // The rate shows "0" for these kinds and ext1 otherwise; the getOnly1026 check
                    // below then sets ext1 again, and the get1048 block at the end overrides both
                    // with "12%". Later assignments win, so this order decides what is shown.
                    if (KindNoUtils.get1000(kindNo) || "1020".equals(kindNo) || KindNoUtils.get1013(kindNo) || KindNoUtils.get1016(kindNo) || "1024".equals(kindNo) || "1025".equals(kindNo) || KindNoUtils.getOnly1066(kindNo)) {
                        mTvLoadRate.setText("0");
                    } else {
                        mTvLoadRate.setText(LoanItemBean.getExt1());
                    }
                    if (KindNoUtils.getOnly1026(kindNo)) {
                        mTvLoadRate.setText(LoanItemBean.getExt1());
                    }
                    // Agreement source by kind: this group builds rows from stType 2 agreements,
                    // get1032 kinds use the separate contract list, and get1048 kinds first fetch
                    // a title-to-address map and then get stType 2 rows plus one row per map
                    // entry. Any other kind hides the area and leaves agreementSize at its earlier
                    // value.
                    if (KindNoUtils.get1000(kindNo) || KindNoUtils.get1010(kindNo) || KindNoUtils.get1001(kindNo) || KindNoUtils.get1018(kindNo) || "1019".equals(kindNo) || "1020".equals(kindNo) || KindNoUtils.get1040(kindNo) || KindNoUtils.get1062(kindNo) || "1002".equals(kindNo) || KindNoUtils.get1014(kindNo) || KindNoUtils.get1013(kindNo) || KindNoUtils.get1012Ti(kindNo)) {
                        ll_xinye_agreement.setVisibility(View.VISIBLE);
                        getXinYeAgreements(kindNo, "2", null);
                    } else if (KindNoUtils.get1032(kindNo)) {
                        ll_xinye_agreement.setVisibility(View.VISIBLE);
                        getXinYeAgreements();
                    } else if (KindNoUtils.get1048(kindNo)) {
                        ll_xinye_agreement.setVisibility(View.VISIBLE);
                        getLuZhouAgreements(LoanItemBean.getExt4());
                    } else {
                        ll_xinye_agreement.setVisibility(View.GONE);
                    }
                    // The extra rate row appears for get1032 kinds and, relabelled and with its
                    // image shown, for getHaier1026 kinds; irrFincRate comes from the response
                    // wrapper, not from LoanItemBean.
                    if (beann.getData() != null && KindNoUtils.get1032(kindNo)) {
                        view_22.setVisibility(View.VISIBLE);
                        table_22.setVisibility(View.VISIBLE);
                        tv_irrFincRate.setText("" + beann.getIrrFincRate());
                    } else

                    if (beann.getData() != null && KindNoUtils.getHaier1026(kindNo)) {
                        view_22.setVisibility(View.VISIBLE);
                        table_22.setVisibility(View.VISIBLE);
                        text_22.setText("年化利率(%)");
                        image.setVisibility(View.VISIBLE);
                        tv_irrFincRate.setText("" + beann.getIrrFincRate());
                    } else

                    {
                        view_22.setVisibility(View.GONE);
                        table_22.setVisibility(View.GONE);
                    }

                    // Runs last, so for get1048 kinds the fixed "12%" replaces whatever rate was
                    // set above; the fee icon it reveals leads to getInfoForLz.
                    if (KindNoUtils.get1048(kindNo)) {
                        text_zhRate.setText("综合利率");
                        mTvLoadRate.setText("12%");
                        image_icon.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onFailure(CustomOkHttpException e) {
                // Any failed post on this screen dismisses the progress and toasts the exception's
                // message.
                CommonUtil.dismissLoadProgress();
                ToastUtils.showShort(e.message);
            }
        });
    }

    /**
     * 泸州协议
     */
//    applyno    申请编号
//    idno    身份证号
//    cunm    用户名称
//    mobile    手机号
    public void getLuZhouAgreements(String applyno) {
        // Posts the apply number and the user's name, id number and stored phone number, sending
        // each null value as an empty string. On success the returned map, agreement title to page
        // address, is passed to getXinYeAgreements with stType 2, so its rows are added after the
        // stType 2 rows.
        CRequest request = new CRequest();
        request.url("https://gateway.lender.example/v1.0.0/apply/getLuZhouAgreements");
        Map<String, String> params = new HashMap<>();
        // Needs a current user: the result of getCurrentUserInfo is dereferenced with no check.
        String cunm = UserManager.getInstance().getCurrentUserInfo().getCusName();
        String idno = UserManager.getInstance().getCurrentUserInfo().getIdNum();
        String mobile = SPUtils.getInstance().getString("phone_no");
        params.put("mobile", mobile == null ? "" : mobile);
        params.put("cunm", cunm == null ? "" : cunm);
        params.put("idno", idno == null ? "" : idno);
        params.put("applyno", applyno == null ? "" : applyno);
        request.params = params;
        CommonUtil.showLoadProgress(this);
        RequestNetManager.post(request, new CustomJsonCallback<ParmDicForKeyNameResp>() {
            @Override
            public void onSuccess(ParmDicForKeyNameResp beann) {
                CommonUtil.dismissLoadProgress();
                if (beann != null && beann.getData() != null) {
                    // Uses the kindNo field, which getLoanInfo set before calling this method.
                    getXinYeAgreements(kindNo, "2", beann.getData());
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
     * 用户银行卡信息
     */
    public void getBankCardInfo() {
        // Posts appId and the stored cusNo and fills the payout card row; a null response or null
        // data leaves the row as laid out.
        CRequest request = new CRequest();
        request.url("https://gateway.lender.example/v1.0.0/customer/getBankCardForMl");
        Map<String, String> params = new HashMap<>();
        params.put("appId", appId);
        params.put("cusNo", SPUtils.getInstance().getString("cusNo"));
        request.params = params;
        CommonUtil.showLoadProgress(this);
        RequestNetManager.post(request, new CustomJsonCallback<BankCardResp>() {
            @Override
            public void onSuccess(BankCardResp beann) {
                CommonUtil.dismissLoadProgress();
                if (beann != null && beann.getData() != null) {
                    BankCardBean bankCardBean = beann.getData();
                    mTvBankName.setText(bankCardBean.getBank());
                    // Shows "尾号" plus the last four characters of the account number, so an
                    // account "6222021234567890" becomes "尾号7890"; the number must have at least
                    // four characters.
                    mTvBankCardNo.setText("尾号" + bankCardBean.getAccountNo().substring(bankCardBean.getAccountNo().length() - 4, bankCardBean.getAccountNo().length()));
                    // The icon name is the bank code in lower case, so code "XYZ" looks up a
                    // mipmap named "xyz"; an unmatched name gives id 0 from getResource.
                    mBankImg.setImageResource(getResource(bankCardBean.getBankCode().toLowerCase()));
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
     * 开户
     */
    public void doOpenPerAccount() {
        // Posts appId and cusNo and opens CommonWebViewActivity with the returned data as its url;
        // a null response or data opens nothing.
        CRequest request = new CRequest();
        request.url("https://gateway.lender.example/v1.0.0/pact/doOpenPerAccount");
        Map<String, String> params = new HashMap<>();
        params.put("appId", appId);
        params.put("cusNo", SPUtils.getInstance().getString("cusNo"));
        request.params = params;
        CommonUtil.showLoadProgress(this);
        RequestNetManager.post(request, new CustomJsonCallback<RateForMlResp>() {
            @Override
            public void onSuccess(RateForMlResp beann) {
                CommonUtil.dismissLoadProgress();
                if (beann != null && beann.getData() != null) {
                    Intent intent = new Intent(BorrowingActivity.this, CommonWebViewActivity.class);
                    intent.putExtra("url", beann.getData());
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
     * 协议生成
     */
    public void getSignStsForMl(boolean isLoadList) {
        // Returns without posting when appId is null; LoanItemBean must already be loaded, because
        // its kindNo is read without a null check.
        if (appId == null) {
            return;
        }
        CRequest request = new CRequest();
        request.url("https://gateway.lender.example/v1.0.0/pact/getSignStsAndSignForMl");
        Map<String, String> params = new HashMap<>();
        params.put("appId", appId);
        params.put("kindNo", LoanItemBean.getKindNo() == null ? "" : LoanItemBean.getKindNo());
        params.put("cusNo", SPUtils.getInstance().getString("cusNo"));
        request.params = params;
        CommonUtil.showLoadProgress(this);
        RequestNetManager.post(request, new CustomJsonCallback<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse beann) {
                // Any successful response leads straight to the loan request.
                CommonUtil.dismissLoadProgress();
                requestLoan();
            }

            @Override
            public void onFailure(CustomOkHttpException e) {
                ToastUtils.showShort(e.message);
                // For code 55555 the progress stays up and a message whose what equals the current
                // sendIndex is posted one second later. mUIHandler acts only on what values of 10
                // or more, so the first ten such failures post 0 to 9 and change nothing, and the
                // eleventh (what 10) dismisses the progress and resets sendIndex. Any other code
                // dismisses the progress at once.
                if (e.code == 55555) {
                    mUIHandler.sendEmptyMessageDelayed(sendIndex++, 1000L);
                } else {
                    CommonUtil.dismissLoadProgress();
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        // With the handler set to null, a late requestLoan success skips posting its 11111 dialog,
        // because that path checks for null first.
        super.onDestroy();
        if (mUIHandler != null) {
            mUIHandler = null;
        }
    }

    /**
     * 申请借款
     */
    public void requestLoan() {
        // Returns without posting when appId is null.
        if (appId == null) {
            return;
        }
        CRequest request = new CRequest();
        request.url("https://gateway.lender.example/v1.0.0/pact/insertApplyWithdrawalsForMl");
        Map<String, String> params = new HashMap<>();
        params.put("appId", appId);
        params.put("cusNo", SPUtils.getInstance().getString("cusNo"));
        // Amount and term come from the text views that getLoanInfo filled, so they are correct
        // only once that post has succeeded.
        params.put("putoutAmt", mTvLoadAmount.getText().toString());
        params.put("termMonth", mTvLoanPeriod.getText().toString());
        params.put("termType", "1");
        params.put("ext5", "1");
        request.params = params;
        CommonUtil.showLoadProgress(this);
        RequestNetManager.post(request, new CustomJsonCallback<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse beann) {
                CommonUtil.dismissLoadProgress();
                // A successful reply with errorCode "11111" counts as refused: its message goes
                // through mUIHandler to a single-button dialog, and the user stays on this screen.
                if ("11111".equals(beann.errorCode)) {
                    String message = beann.errorMsg;
                    Message message2 = new Message();
                    message2.what = 11111;
                    message2.obj = message;
                    if (mUIHandler != null) {
                        mUIHandler.sendMessage(message2);
                    }
                    return;
                }
                // Otherwise the result screen opens with isSuccess "0", and from_laod_list from
                // this screen's own intent (false when absent) is passed on before this screen
                // finishes.
                Intent intent = new Intent(BorrowingActivity.this, BorrowingSucceedActivity.class);
                intent.putExtra("putoutAmt", mTvLoadAmount.getText().toString());
                intent.putExtra("desc", "分期申请成功");
                intent.putExtra("title", "分期");
                intent.putExtra("isSuccess", "0"); //  0 成功，4 失败
                intent.putExtra("from_laod_list", getIntent().getBooleanExtra("from_laod_list", false));
                startActivity(intent);
                BorrowingActivity.this.finish();
            }

            @Override
            public void onFailure(CustomOkHttpException e) {
                // A failed post also opens the result screen, with isSuccess "4", the error text
                // and the kindNo field, and then finishes this screen.
                CommonUtil.dismissLoadProgress();
                String msg = e.message;
                ToastUtils.showShort(msg);
                Intent intent = new Intent(BorrowingActivity.this, BorrowingSucceedActivity.class);
                intent.putExtra("putoutAmt", mTvLoadAmount.getText().toString());
                intent.putExtra("desc", "分期申请失败");
                intent.putExtra("isSuccess", "4"); //  0 成功，4 失败
                intent.putExtra("title", "分期");
                intent.putExtra("msg", msg);
                intent.putExtra("kindNo", kindNo);
                intent.putExtra("from_laod_list", getIntent().getBooleanExtra("from_laod_list", false));
                startActivity(intent);
                BorrowingActivity.this.finish();
            }
        });

    }


    /**
     * Resolves a mipmap id by name at run time through getIdentifier, so bank icons need no lookup
     * table; the name must match the resource name exactly, case included, which is why the caller
     * lower-cases the bank code.
     */
    public int getResource(String imageName) {

        Context ctx = getBaseContext();

        //如果没有在"mipmap"下找到imageName,将会返回0

        int resId = getResources().getIdentifier(imageName, "mipmap", ctx.getPackageName());

        return resId;

    }

    /**
     * Created during field initialisation on the thread that builds the activity, so its messages
     * run on that thread's looper. The 11111 test comes before the what >= 10 test because 11111
     * would otherwise fall into the second branch and only dismiss the progress.
     */
    private Handler mUIHandler = new Handler(new Handler.Callback() {

        @Override
        public boolean handleMessage(Message msg) {
            if (11111 == msg.what) {
                // Appending "" turns the message object into text, so a null server message would
                // show as "null"; confirm does nothing beyond closing.
                DialogView.getInstance().commonSingButtonDialog(BorrowingActivity.this, msg.obj + "", new DialogView.IDialogListener() {
                    @Override
                    public void confirm() {
                    }
                });
                return false;
            }
            // Retry ticks from getSignStsForMl arrive here; values 0 to 9 fall through and change
            // nothing.
            if (msg.what >= 10) {
                CommonUtil.dismissLoadProgress();
                sendIndex = 0;
                return false;
            }
            return false;
        }
    });

    /**
     * Fetches fee information for appId and shows its message in a hint dialog whose confirm does
     * nothing; a null message shows no dialog.
     */
    public void getInfoForLz() {
        CRequest request = new CRequest();
        request.url("https://gateway.lender.example/v1.0.0/managerApply/getInfoForLz");
        Map<String, String> params = new HashMap<>();
        params.put("appId", appId);
        request.params = params;
        CommonUtil.showLoadProgress(this);
        RequestNetManager.post(request, new CustomJsonCallback<FeeForLzBeann>() {
            @Override
            public void onSuccess(FeeForLzBeann beann) {
                CommonUtil.dismissLoadProgress();
                if (beann != null && beann.getMessage() != null) {
                    DialogView.getInstance().commonSingHintButtonDialog(BorrowingActivity.this, beann.getMessage(), new DialogView.IDialogListener() {
                        @Override
                        public void confirm() {
                        }
                    });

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
     * 新业
     */
    public void getXinYeAgreements(String kindNo, String stType, Map<String, String> map) {
        // stType picks one of two roles. With 7 or 8 the call is a gate before borrowing: exactly
        // one agreement opens its page and stops, and any other count, zero included, goes
        // straight to requestLoan. With any other stType it rebuilds ll_xinye_agreement: one row
        // per agreement, then one row per entry of map when map is given.
        CRequest request = new CRequest();
        request.url("https://gateway.lender.example/v1.0.0/apply/getAgreements");
        Map<String, String> params = new HashMap<>();
        params.put("kindNo", kindNo);
        params.put("stType", stType);
        params.put("appId", appId);
        request.params = params;
        CommonUtil.showLoadProgress(this);
        RequestNetManager.post(request, new CustomJsonCallback<XinYeAgreementResp>() {
            @Override
            public void onSuccess(XinYeAgreementResp beann) {
                CommonUtil.dismissLoadProgress();
                if (beann != null && beann.getData() != null) {

                    // For example, stType "7" with a one-item list opens that page and does not
                    // request the loan, while the same stType with an empty or three-item list
                    // requests it below.
                    if (("7".equals(stType) || "8".equals(stType)) && beann.getData().size() == 1) {
                        XinYeAgreementBean xinYeAgreementBean = null;
                        xinYeAgreementBean = beann.getData().get(0);
                        Intent intent = new Intent(BorrowingActivity.this, CommonWebViewActivity.class);
                        intent.putExtra("url", xinYeAgreementBean.getH5Url() + "?cusNo=" + SPUtils.getInstance().getString("cusNo") + "&appId=" + appId);
                        startActivity(intent);
                        return;
                    }
                    if ("7".equals(stType) || "8".equals(stType)) {
                        requestLoan();
                        return;
                    } else {
                        // Clearing first keeps repeated loads from stacking duplicate rows.
                        ll_xinye_agreement.removeAllViews();
                    }
                    // Set before the rows are built; the borrow button asks for consent only while
                    // this is non-zero.
                    agreementSize = beann.getData().size();
                    for (int i = 0; i < beann.getData().size(); i++) {
                        XinYeAgreementBean xinYeAgreementBean = beann.getData().get(i);
                        // Each row is used by child index: 0 is an ImageView tick, 1 a TextView
                        // label, 2 a TextView title. Reordering part_mutil_agreement_layout breaks
                        // these casts with ClassCastException.
                        ViewGroup rateView = (ViewGroup) LayoutInflater.from(BorrowingActivity.this).inflate(R.layout.part_mutil_agreement_layout, null, false);
                        ((TextView) rateView.getChildAt(2)).setText(xinYeAgreementBean.getAgreementName());
                        // The Boolean tag holds this row's own ticked state, starting false; it is
                        // kept apart from isTrue.
                        rateView.setTag(false);
                        ll_xinye_agreement.addView(rateView);
                        // Only the first row keeps a visible tick and label; later rows hide them
                        // with INVISIBLE, which keeps their space so the titles line up.
                        if (i != 0) {
                            ((ImageView)rateView.getChildAt(0)).setVisibility(View.INVISIBLE);
                            ((TextView)rateView.getChildAt(1)).setVisibility(View.INVISIBLE);
                        } else {
                            rateView.getChildAt(0).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {

                                    // Flips the row's tag, redraws the tick to match, then flips
                                    // isTrue as well; the cast relies on the tag always being the
                                    // Boolean set at inflation.
                                    boolean tag = (boolean) rateView.getTag();
                                    rateView.setTag(!tag);
                                    if ((boolean)rateView.getTag()) {
                                        ((ImageView) rateView.getChildAt(0)).setImageResource(R.mipmap.agreement_select);
                                    } else {
                                        ((ImageView) rateView.getChildAt(0)).setImageResource(R.mipmap.agreement_unselect);
                                    }
                                    isTrue = !isTrue;
                                }
                            });
                            // Same toggle from the label, except that ticking also opens this
                            // first agreement's page with cusNo and appId appended.
                            rateView.getChildAt(1).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    boolean tag = (boolean) rateView.getTag();
                                    rateView.setTag(!tag);
                                    if ((boolean)rateView.getTag()) {
                                        ((ImageView) rateView.getChildAt(0)).setImageResource(R.mipmap.agreement_select);
                                        Intent intent = new Intent(BorrowingActivity.this, CommonWebViewActivity.class);
                                        intent.putExtra("url", xinYeAgreementBean.getH5Url() + "?cusNo=" + SPUtils.getInstance().getString("cusNo") + "&appId=" + appId);
                                        startActivity(intent);
                                    } else {
                                        ((ImageView) rateView.getChildAt(0)).setImageResource(R.mipmap.agreement_unselect);
                                    }
                                    isTrue = !isTrue;
                                }
                            });
                        }
                        // Each row's title opens its own agreement page with cusNo and appId
                        // appended.
                        rateView.getChildAt(2).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(BorrowingActivity.this, CommonWebViewActivity.class);
                                intent.putExtra("url", xinYeAgreementBean.getH5Url() + "?cusNo=" + SPUtils.getInstance().getString("cusNo") + "&appId=" + appId);
                                startActivity(intent);
                            }
                        });
                    }
                    // Map entries become extra rows with tick and label hidden: the key is the
                    // title, and the value is the page address opened in WebViewLuActivity. Rows
                    // follow the map's key iteration order.
                    if (map != null && map.keySet() != null) {
                        for (String key : map.keySet()) {
                            ViewGroup rateView = (ViewGroup) LayoutInflater.from(BorrowingActivity.this).inflate(R.layout.part_mutil_agreement_layout, null, false);
                            ((TextView) rateView.getChildAt(2)).setText("" + key);
                            rateView.setTag(false);
                            ll_xinye_agreement.addView(rateView);
                            ((ImageView)rateView.getChildAt(0)).setVisibility(View.INVISIBLE);
                            ((TextView)rateView.getChildAt(1)).setVisibility(View.INVISIBLE);
                            rateView.getChildAt(2).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Intent intent = new Intent(BorrowingActivity.this, WebViewLuActivity.class);
                                    intent.putExtra("url", map.get(key));
                                    startActivity(intent);
                                }
                            });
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
     * 新业
     */
    public void getXinYeAgreements() {
        // Loads the contract list for contractType loanPerform, with no appId or kind, and
        // rebuilds ll_xinye_agreement row by row like the three-argument version; unlike it, this
        // does not set agreementSize and adds no query to the page addresses.
        CRequest request = new CRequest();
        request.url("https://gateway.lender.example/v1.0.0/apply/getXsAgreements");
        Map<String, String> params = new HashMap<>();
        params.put("contractType", "loanPerform");
        request.params = params;
        CommonUtil.showLoadProgress(this);
        RequestNetManager.post(request, new CustomJsonCallback<XinYeAgreementResp>() {
            @Override
            public void onSuccess(XinYeAgreementResp beann) {
                CommonUtil.dismissLoadProgress();
                if (beann != null && beann.getData() != null) {
                    ll_xinye_agreement.removeAllViews();
                    for (int i = 0; i < beann.getData().size(); i++) {
                        XinYeAgreementBean xinYeAgreementBean = beann.getData().get(i);
                        ViewGroup rateView = (ViewGroup) LayoutInflater.from(BorrowingActivity.this).inflate(R.layout.part_mutil_agreement_layout, null, false);
                        ((TextView) rateView.getChildAt(2)).setText(xinYeAgreementBean.getAgreementName());
                        rateView.setTag(false);
                        ll_xinye_agreement.addView(rateView);
                        if (i != 0) {
                            ((ImageView)rateView.getChildAt(0)).setVisibility(View.INVISIBLE);
                            ((TextView)rateView.getChildAt(1)).setVisibility(View.INVISIBLE);
                        } else {
                            // Both the tick and the label toggle the row tag and isTrue; neither
                            // opens a page here.
                            rateView.getChildAt(0).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {

                                    boolean tag = (boolean) rateView.getTag();
                                    rateView.setTag(!tag);
                                    if ((boolean)rateView.getTag()) {
                                        ((ImageView) rateView.getChildAt(0)).setImageResource(R.mipmap.agreement_select);
                                    } else {
                                        ((ImageView) rateView.getChildAt(0)).setImageResource(R.mipmap.agreement_unselect);
                                    }
                                    isTrue = !isTrue;
                                }
                            });
                            rateView.getChildAt(1).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    boolean tag = (boolean) rateView.getTag();
                                    rateView.setTag(!tag);
                                    if ((boolean)rateView.getTag()) {
                                        ((ImageView) rateView.getChildAt(0)).setImageResource(R.mipmap.agreement_select);
                                    } else {
                                        ((ImageView) rateView.getChildAt(0)).setImageResource(R.mipmap.agreement_unselect);
                                    }
                                    isTrue = !isTrue;
                                }
                            });
                        }
                        rateView.getChildAt(2).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // get1032 kinds, checked through the kindNo field, open the page
                                // in WebViewX5Activity; other kinds use CommonWebViewActivity.
                                if (KindNoUtils.get1032(kindNo)) {
                                    Intent intent = new Intent(BorrowingActivity.this, WebViewX5Activity.class);
                                    intent.putExtra("url", xinYeAgreementBean.getH5Url());
                                    startActivity(intent);
                                } else {
                                    Intent intent = new Intent(BorrowingActivity.this, CommonWebViewActivity.class);
                                    intent.putExtra("url", xinYeAgreementBean.getH5Url());
                                    startActivity(intent);
                                }
                            }
                        });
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
}
