/*
 * Shows the loan contract for the `appId` passed in the intent, fills in amount, term, rate and
 * the payout bank card, lists the agreements to accept, and then submits the withdrawal.
 * `onCreate` starts three requests: contract info, bank card, and a check of whether electronic
 * signing is already done. When signing is not done, an SMS code is sent and a 60-second resend
 * timer starts. The contract's `kindNo` decides the rate text and which agreement list fills
 * `ll_xinye_agreement`, and those loaders set `agreementSize` and take part in toggling the shared
 * `isTrue` consent flag. The borrow button checks consent, then either verifies the SMS code
 * before calling `requestLoan` or calls it directly; `requestLoan` opens the result screen on both
 * success and failure and finishes this screen.
 */
package pelvovio.mylike.jin.activity.luzhou;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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
import pelvovio.mylike.jin.activity.BorrowingSucceedActivity;
import pelvovio.mylike.jin.activity.CommonWebViewActivity;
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
import pelvovio.mylike.jin.data.loan.LuBorrowBean;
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

public class BorrowingLuActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.return_btn)
    ImageView mReturnBtn;
    @BindView(R.id.bank_img)
    ImageView mBankImg;
    @BindView(R.id.tv_bank_name)
    TextView mTvBankName;
    @BindView(R.id.tv_bank_card_no)
    TextView mTvBankCardNo;
    @BindView(R.id.tv_load_amount)
    TextView mTvLoadAmount;
    @BindView(R.id.tv_load_rate)
    TextView mTvLoadRate;
    @BindView(R.id.tv_loan_period)
    TextView mTvLoanPeriod;
    @BindView(R.id.borrowing_btn)
    TextView mBorrowingBtn;
    @BindView(R.id.et_code_no)
    EditText et_code_no;
    @BindView(R.id.get_code_btn)
    TextView get_code_btn;
    /**
     * Built in `onCreate` before any request is sent, so the `sendsignsms` success callback can
     * always start it.
     */
    private CountDownTimer countDownTimer;
    /**
     * Comes from the loaded contract and stays null until `getLoanInfo` succeeds. The
     * `KindNoUtils` checks in `onClick` run on whatever value it holds at click time.
     */
    String kindNo;
    /**
     * Consent flag read by the borrow button. It is flipped, never set, by both `iv_select_status`
     * and the checkbox and label of the first agreement row, so ticking two of them in turn brings
     * it back to false.
     */
    private boolean isTrue = false;
    /**
     * `sendno` is returned by each successful `sendsignsms` and sent back with the code in
     * `signSmsAuth`; it is null until a send succeeds. `appId` comes from the intent and keys
     * nearly every request.
     */
    private String sendno, appId;
    @BindView(R.id.iv_select_status)
    ImageView iv_select_status;
    @BindView(R.id.ll_xinye_agreement)
    LinearLayout ll_xinye_agreement;
    @BindView(R.id.tv_register_protocal)
    TextView tv_register_protocal;
    /**
     * Field named like its type. It is null until `getLoanInfo` succeeds, and `getSignStsForMl`
     * dereferences it without a check.
     */
    LoanItemBean LoanItemBean;
    @BindView(R.id.linear_bank)
    LinearLayout linear_bank;
    @BindView(R.id.image_icon)
    ImageView image_icon;
    @BindView(R.id.text_zhRate)
    TextView text_zhRate;
    @BindView(R.id.tv_irrFincRate)
    TextView tv_irrFincRate;
    @BindView(R.id.view22)
    View view_22;
    @BindView(R.id.table_22)
    TableRow table_22;
    /**
     * Runs on the main thread. `onDestroy` sets it to null, after which `requestLoan` skips
     * posting its dialog message.
     */
    private Handler mUIHandler;
    //签约状态轮询次数
    private int sendIndex;
    /**
     * Row count of the last server agreement list. While it is 0 or less, `onClick` lets the
     * borrow button proceed without consent.
     */
    private int agreementSize = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_borrowing_lu);
        ButterKnife.bind(this);
        // Message 11111 shows the text in `msg.obj` in a single-button dialog. Any other message
        // with `what` of 10 or more dismisses the progress and resets the polling counter, and
        // smaller values are ignored.
        mUIHandler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                if (11111 == msg.what) {
                    DialogView.getInstance().commonSingButtonDialog(BorrowingLuActivity.this, "" + msg.obj, new DialogView.IDialogListener() {
                        @Override
                        public void confirm() {
                        }
                    });
                    return false;
                }
                // `getSignStsForMl` posts `what` = 0, 1, 2 … on successive 55555 failures. Only
                // the eleventh such failure (`what` = 10) reaches this branch and hides the
                // progress.
                if (msg.what >= 10) {
                    CommonUtil.dismissLoadProgress();
                    sendIndex = 0;
                }
                return false;
            }
        });
        // Both counters start from zero on each creation of the screen, so the consent check
        // passes until an agreement list arrives.
        sendIndex = 0;
        agreementSize = 0;
        // Writes an empty string under "if_xy". The `true` argument makes SPUtils commit
        // synchronously, so the value is stored before the requests below start.
        SPUtils.getInstance().put("if_xy", "", true);
        // May be null if the extra is absent. `requestLoan` and `getSignStsForMl` return early on
        // null, while the other requests send it as it is.
        appId = getIntent().getStringExtra("appId");
        // Must run before `isBindBankLz`, whose path through `sendsignsms` starts this timer.
        initCountDownTimer();
        // These three requests run concurrently, and their callbacks can arrive in any order.
        getLoanInfo();
        getBankCardInfo();
        isBindBankLz();
    }


    //获取贷款信息
    public void getLoanInfo() {
        // Fetches the contract by `appId`, shows its amount, term and rate, and then chooses the
        // agreement source from `kindNo`.
        CRequest request = new CRequest();
        request.url("https://gateway.lender.example/v1.0.0/pact/getByAppId");
        Map<String, String> params = new HashMap<>();
        params.put("appId", appId);
        request.params = params;
        CommonUtil.showLoadProgress(BorrowingLuActivity.this);
        RequestNetManager.post(request, new CustomJsonCallback<LoanItemResp>() {
            @Override
            public void onSuccess(LoanItemResp result) {
                CommonUtil.dismissLoadProgress();
                if (null != result && null != result.getData()) {
                    LoanItemBean = result.getData();
                    // `requestLoan` later reads these two TextViews back as `putoutAmt` and
                    // `termMonth`, so the text shown here is the value submitted.
                    mTvLoadAmount.setText(LoanItemBean.getPactAmt());
                    mTvLoanPeriod.setText(LoanItemBean.getTerm());
                    kindNo = LoanItemBean.getKindNo();
                    // The listed kinds show a rate of "0"; any other kind shows `ext1`.
                    if (KindNoUtils.get1000(kindNo) || "1020".equals(kindNo) || KindNoUtils.get1013(kindNo) || KindNoUtils.get1016(kindNo) || "1024".equals(kindNo) || "1025".equals(kindNo)) {
                        mTvLoadRate.setText("0");
                    } else {
                        mTvLoadRate.setText(LoanItemBean.getExt1());
                    }

                    // Runs after the branch above and overrides it, so kinds matched by
                    // `getOnly1026` show `ext1` even if they also matched the "0" group.
                    if (KindNoUtils.getOnly1026(kindNo)){
                        mTvLoadRate.setText(LoanItemBean.getExt1());
                    }

                    // The first matching branch wins. The first group loads `getAgreements` with
                    // `stType` "2" and no extra map. 1032 kinds use the no-argument list. 1048
                    // kinds first fetch an extra name-to-URL map keyed by `ext4`. Any other kind
                    // hides the container, so `agreementSize` stays 0 and the consent check
                    // passes.
                    if (KindNoUtils.get1000(kindNo) || KindNoUtils.get1010(kindNo) || KindNoUtils.get1001(kindNo) || KindNoUtils.get1018(kindNo)
                            || "1019".equals(kindNo) || "1020".equals(kindNo) || KindNoUtils.get1040(kindNo) || "1002".equals(kindNo) || KindNoUtils.get1014(kindNo)
                            || KindNoUtils.get1013(kindNo)) {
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
                    // Only 1032 kinds show the extra table row with the IRR value from the
                    // response.
                    if (null != result.getData() && KindNoUtils.get1032(kindNo)) {
                        view_22.setVisibility(View.VISIBLE);
                        table_22.setVisibility(View.VISIBLE);
                        tv_irrFincRate.setText(result.getIrrFincRate() + "");
                    } else {
                        view_22.setVisibility(View.GONE);
                        table_22.setVisibility(View.GONE);
                    }
                    // Runs last, so for 1048 kinds it replaces the label and rate set above. It
                    // also shows `image_icon`, whose click calls `getInfoForLz`.
                    if (KindNoUtils.get1048(kindNo)) {
                        text_zhRate.setText("综合利率");
                        mTvLoadRate.setText("12%");
                        image_icon.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onFailure(CustomOkHttpException failuer) {
                CommonUtil.dismissLoadProgress();
                // On failure nothing is filled in, and `kindNo` stays null for later checks.
                ToastUtils.showShort(failuer.message);
            }
        });
    }


    /**
     * Fetches an extra agreement map for 1048 kinds from the user's name, ID number, stored phone
     * and the given apply number, sending null values as empty strings. On success it passes the
     * map to `getXinYeAgreements`, which appends one row per entry. If the response has no data,
     * no agreement list is loaded and `agreementSize` stays 0.
     */
    public void getLuZhouAgreements(String applyNo) {
        CRequest request = new CRequest();
        request.url("https://gateway.lender.example/v1.0.0/apply/getLuZhouAgreements");
        Map<String, String> params = new HashMap<>();
        // Assumes a current user is present, since `getCurrentUserInfo()` is dereferenced
        // directly.
        String cunm = UserManager.getInstance().getCurrentUserInfo().getCusName();
        String idNo = UserManager.getInstance().getCurrentUserInfo().getIdNum();
        String phoneNo = SPUtils.getInstance().getString("phone_no");
        params.put("mobile", (phoneNo == null ? "" : phoneNo));
        params.put("cunm", (cunm == null ? "" : cunm));
        params.put("idno", (idNo == null ? "" : idNo));
        params.put("applyno", (applyNo == null ? "" : applyNo));
        request.params = params;
        CommonUtil.showLoadProgress(BorrowingLuActivity.this);
        RequestNetManager.post(request, new CustomJsonCallback<ParmDicForKeyNameResp>() {
            @Override
            public void onSuccess(ParmDicForKeyNameResp result) {
                CommonUtil.dismissLoadProgress();
                if (null != result && null != result.getData()) {
                    getXinYeAgreements(kindNo, "2", result.getData());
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
     * Loads the payout card for this `appId` and customer number, and shows the bank name, a
     * masked card number and the bank logo.
     */
    public void getBankCardInfo() {
        CRequest request = new CRequest();
        request.url("https://gateway.lender.example/v1.0.0/customer/getBankCardForMl");
        Map<String, String> params = new HashMap<>();
        params.put("appId", appId);
        params.put("cusNo", SPUtils.getInstance().getString("cusNo"));
        request.params = params;
        CommonUtil.showLoadProgress(this);
        RequestNetManager.post(request, new CustomJsonCallback<BankCardResp>() {
            @Override
            public void onSuccess(BankCardResp result) {
                CommonUtil.dismissLoadProgress();
                if (null != result && null != result.getData()) {
                    BankCardBean bankCardBean = result.getData();
                    mTvBankName.setText(bankCardBean.getBank());
                    // Keeps the last four characters of the account number, e.g. "1234567890"
                    // gives "7890". An account number shorter than four characters makes
                    // `substring` throw.
                    String cardNo = bankCardBean.getAccountNo().substring(bankCardBean.getAccountNo().length() - 4, bankCardBean.getAccountNo().length());
                    mTvBankCardNo.setText("尾号" + cardNo);
                    // The bank code is lower-cased and used as a mipmap resource name, e.g. "ABC"
                    // looks up "abc". An unknown code yields id 0 from `getResource`.
                    mBankImg.setImageResource(getResource(bankCardBean.getBankCode().toLowerCase()));
                }
            }

            @Override
            public void onFailure(CustomOkHttpException failuer) {
                CommonUtil.dismissLoadProgress();
                ToastUtils.showShort(failuer.message);
            }
        });
    }


    //校验是否已签署泸州电子签约请求参数
    public void isBindBankLz() {
        // Asks whether electronic signing is already done for this `appId`. The answer decides
        // whether the SMS step is needed at all.
        CRequest request = new CRequest();
        request.url("https://gateway.lender.example/v1.0.0/pact/isBindBankLz");
        Map<String, String> params = new HashMap<>();
        params.put("appId", appId);
        request.params = params;
        CommonUtil.showLoadProgress(this);
        RequestNetManager.post(request, new CustomJsonCallback<LuBorrowBean>() {
            @Override
            public void onSuccess(LuBorrowBean result) {
                CommonUtil.dismissLoadProgress();
                if (result != null) {
                    if (result.getFlag() != null) {
                        // Only the exact string "true" counts as signed and hides `linear_bank`. A
                        // different case, any other value, a missing flag or a null result each
                        // send an SMS code instead.
                        boolean flag = result.getFlag().equals("true");
                        if (flag) {
                            linear_bank.setVisibility(View.GONE);
                        } else {
                            sendsignsms();
                        }
                    } else {
                        sendsignsms();
                    }
                } else {
                    sendsignsms();
                }
            }

            @Override
            public void onFailure(CustomOkHttpException failuer) {
                // On failure neither branch runs: `linear_bank` stays visible and no code is sent
                // until the user presses the resend button.
                CommonUtil.dismissLoadProgress();
                ToastUtils.showShort(failuer.message);
            }
        });
    }

    /**
     * Called from `isBindBankLz` and from the resend button. It asks the server to send a signing
     * code and stores the returned `sendno`.
     */
    public void sendsignsms() {
        CRequest request = new CRequest();
        request.url("https://gateway.lender.example/v1.0.0/pact/sendsignsms");
        Map<String, String> params = new HashMap<>();
        params.put("appId", appId);
        request.params = params;
        CommonUtil.showLoadProgress(this);
        RequestNetManager.post(request, new CustomJsonCallback<LuBorrowBean>() {
            @Override
            public void onSuccess(LuBorrowBean result) {
                CommonUtil.dismissLoadProgress();
                // Starts the countdown on any success, even with a null body, which disables the
                // resend button for 60 seconds.
                countDownTimer.start();
                if (result != null) {
                    // Each send overwrites `sendno`, so `signSmsAuth` always pairs the code with
                    // the latest send.
                    sendno = result.getSendno();
                    if (result.getFlag() != null) {
                        boolean flag = result.getFlag().equals("true");
                        // A "true" flag here also hides the bank section, which makes the borrow
                        // button skip SMS verification.
                        if (flag) {
                            linear_bank.setVisibility(View.GONE);
                        }
                    }
                }
            }

            @Override
            public void onFailure(CustomOkHttpException failuer) {
                CommonUtil.dismissLoadProgress();
                ToastUtils.showShort(failuer.message);
            }
        });
    }

    private void initCountDownTimer() {
        // 60 seconds with one-second ticks. Each tick shows the whole seconds left, e.g. 45500 ms
        // left gives 45.
        countDownTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                get_code_btn.setText("重新发送(" + millisUntilFinished / 1000 + "s)");
                get_code_btn.setEnabled(false);
            }

            @Override
            public void onFinish() {
                // Re-enables the button only when the full period ends; the button is not enabled
                // again earlier.
                get_code_btn.setEnabled(true);
                get_code_btn.setText("重新发送");
            }
        };
    }

    /**
     * Sends the entered code, which may be empty, together with the stored `sendno`. Any success,
     * whatever its body, moves on to `requestLoan`; a failure only shows a toast and keeps the
     * user here.
     */
    public void signSmsAuth() {
        String str = et_code_no.getText().toString();
        CRequest request = new CRequest();
        request.url("https://gateway.lender.example/v1.0.0/pact/signSmsAuth");
        Map<String, String> params = new HashMap<>();
        params.put("appId", appId);
        params.put("smscode", str);
        params.put("sendno", sendno);
        request.params = params;
        CommonUtil.showLoadProgress(this);
        RequestNetManager.post(request, new CustomJsonCallback<RateForMlResp>() {
            @Override
            public void onSuccess(RateForMlResp result) {
                CommonUtil.dismissLoadProgress();
                requestLoan();
            }

            @Override
            public void onFailure(CustomOkHttpException failuer) {
                CommonUtil.dismissLoadProgress();
                ToastUtils.showShort(failuer.message);
            }
        });
    }

    /**
     * Checks signing status for the contract. Success moves on to `requestLoan`; failure code
     * 55555 keeps the progress visible and posts a delayed handler message.
     */
    public void getSignStsForMl(boolean isSource) {
        if (appId == null) {
            return;
        }
        CRequest request = new CRequest();
        request.url("https://gateway.lender.example/v1.0.0/pact/getSignStsAndSignForMl");
        Map<String, String> params = new HashMap<>();
        params.put("appId", appId);
        // Requires `getLoanInfo` to have succeeded first, because `LoanItemBean` is used here
        // without a null check.
        params.put("kindNo", LoanItemBean.getKindNo() == null ? "" : LoanItemBean.getKindNo());
        params.put("cusNo", SPUtils.getInstance().getString("cusNo"));
        request.params = params;
        CommonUtil.showLoadProgress(this);
        RequestNetManager.post(request, new CustomJsonCallback<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse result) {
                CommonUtil.dismissLoadProgress();
                requestLoan();
            }

            @Override
            public void onFailure(CustomOkHttpException failuer) {
                ToastUtils.showShort(failuer.message);
                if (failuer.code == 55555) {
                    // Posts the current counter value and then increments it. The request itself
                    // is not sent again here, and the handler acts only once the posted value
                    // reaches 10.
                    mUIHandler.sendEmptyMessageDelayed(sendIndex++, 1000);
                } else {
                    CommonUtil.dismissLoadProgress();
                }
            }
        });
    }


    @Override
    protected void onDestroy() {
        // Cancelling the timer stops ticks from updating a destroyed view. Clearing the handler
        // makes `requestLoan`'s success path skip its dialog.
        super.onDestroy();
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        if (mUIHandler != null) {
            mUIHandler = null;
        }
    }

    /**
     * Submits the withdrawal using the amount and term currently shown in the TextViews;
     * `termType` and `ext5` are fixed values. Both outcomes except the 11111 case open
     * `BorrowingSucceedActivity` and finish this screen.
     */
    public void requestLoan() {
        if (appId == null) {
            return;
        }
        CRequest request = new CRequest();
        request.url("https://gateway.lender.example/v1.0.0/pact/insertApplyWithdrawalsForMl");
        Map<String, String> params = new HashMap<>();
        params.put("appId", appId);
        params.put("cusNo", SPUtils.getInstance().getString("cusNo"));
        params.put("putoutAmt", mTvLoadAmount.getText().toString());
        params.put("termMonth", mTvLoanPeriod.getText().toString());
        params.put("termType", "1");
        params.put("ext5", "1");
        request.params = params;
        CommonUtil.showLoadProgress(this);
        RequestNetManager.post(request, new CustomJsonCallback<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse result) {
                CommonUtil.dismissLoadProgress();
                // A success response carrying errorCode "11111" is shown as a dialog through the
                // handler, and the user stays on this screen.
                if ("11111".equals(result.errorCode)) {
                    String msgStr = result.errorMsg;
                    Message message = new Message();
                    message.what = 11111;
                    message.obj = msgStr;
                    if (mUIHandler != null) {
                        mUIHandler.sendMessage(message);
                    }
                    return;
                }
                // `isSuccess` "0" marks the success variant of the result screen, and
                // `from_laod_list` is passed on from this screen's own intent. Calling `finish`
                // keeps Back from returning here.
                Intent intent = new Intent(BorrowingLuActivity.this, BorrowingSucceedActivity.class);
                intent.putExtra("putoutAmt", mTvLoadAmount.getText().toString());
                intent.putExtra("desc", "分期申请成功");
                intent.putExtra("title", "分期");
                intent.putExtra("isSuccess", "0");
                intent.putExtra("from_laod_list", getIntent().getBooleanExtra("from_laod_list", false));
                startActivity(intent);
                finish();
            }

            @Override
            public void onFailure(CustomOkHttpException failuer) {
                CommonUtil.dismissLoadProgress();
                String errorStr = failuer.message;
                ToastUtils.showShort(errorStr);

                // The failure variant uses `isSuccess` "4" and also carries the error text and
                // `kindNo`.
                Intent intent = new Intent(BorrowingLuActivity.this, BorrowingSucceedActivity.class);
                intent.putExtra("putoutAmt", mTvLoadAmount.getText().toString());
                intent.putExtra("desc", "分期申请失败");
                intent.putExtra("isSuccess", "4");
                intent.putExtra("title", "分期");
                intent.putExtra("msg", errorStr);
                intent.putExtra("kindNo", kindNo);
                intent.putExtra("from_laod_list", getIntent().getBooleanExtra("from_laod_list", false));
                startActivity(intent);
                finish();
            }
        });
    }

    @OnClick({R.id.return_btn, R.id.borrowing_btn, R.id.iv_select_status, R.id.tv_loan_period,
            R.id.tv_load_rate, R.id.bank_img, R.id.tv_bank_name, R.id.tv_bank_card_no,
            R.id.tv_register_protocal, R.id.image_icon, R.id.get_code_btn})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.return_btn:
                finish();
                break;
            case R.id.borrowing_btn:
                // The listed kinds skip the consent check. Other kinds pass when isTrue is set or
                // when agreementSize is 0 or less. agreementSize is set by both getXinYeAgreements
                // methods.
                if (KindNoUtils.get1012(kindNo) || KindNoUtils.get1016(kindNo) ||
                        KindNoUtils.get1021(kindNo) || KindNoUtils.get1026(kindNo) ||
                        isTrue || agreementSize <= 0) {
                    // `linear_bank` is GONE only after the server reports signing as done. In that
                    // case the code step is skipped; otherwise the entered code is verified first,
                    // and `requestLoan` follows its success.
                    if (linear_bank.getVisibility() == View.GONE) {
                        requestLoan();
                    } else {
                        signSmsAuth();
                    }
                } else {
                    ToastUtils.showShort("请勾选同意协议");
                    return;
                }
                break;
            case R.id.get_code_btn:
                // Sends a new code. While the countdown runs, the button is disabled by `onTick`.
                sendsignsms();
                break;
            case R.id.iv_select_status:
                // Swaps the icon to match the flipped state and toggles the shared consent flag.
                if (isTrue) {
                    iv_select_status.setImageResource(R.mipmap.agreement_unselect);

                } else {
                    iv_select_status.setImageResource(R.mipmap.agreement_select);
                }
                isTrue = !isTrue;
                break;
            case R.id.image_icon:
                getInfoForLz();
                break;
            case R.id.tv_register_protocal:
                // This does nothing until the contract is loaded, and it does nothing for an
                // empty kindNo.
                if (LoanItemBean == null || StringUtils.isEmpty(LoanItemBean.getKindNo())) {
                    return;
                }
                // Fetches the `stType` "2" agreements for the loaded kind and opens only the first
                // one, with `cusNo` and `appId` appended as query parameters. An empty list opens
                // nothing.
                CRequest request = new CRequest();
                request.url("https://gateway.lender.example/v1.0.0/apply/getAgreements");
                Map<String, String> params = new HashMap<>();
                params.put("kindNo", LoanItemBean.getKindNo());
                params.put("stType", "2");
                params.put("appId", appId);
                request.params = params;
                CommonUtil.showLoadProgress(BorrowingLuActivity.this);
                RequestNetManager.post(request, new CustomJsonCallback<XinYeAgreementResp>() {
                    @Override
                    public void onSuccess(XinYeAgreementResp result) {
                        CommonUtil.dismissLoadProgress();

                        if (null != result && null != result.getData() && result.getData().size() > 0) {
                            Intent intent = new Intent(BorrowingLuActivity.this, CommonWebViewActivity.class);
                            intent.putExtra("url", result.getData().get(0).getH5Url() + "?cusNo=" + SPUtils.getInstance().getString("cusNo") + "&appId=" + appId);
                            startActivity(intent);
                        }
                    }

                    @Override
                    public void onFailure(CustomOkHttpException failuer) {
                        CommonUtil.dismissLoadProgress();
                        ToastUtils.showShort(failuer.message);
                    }
                });
                break;
            default:
                break;

        }
    }

    /**
     * Shows the server's fee message in a hint dialog; a null message shows no dialog.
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
            public void onSuccess(FeeForLzBeann result) {
                CommonUtil.dismissLoadProgress();
                if (null != result && null != result.getMessage()) {
                    DialogView.getInstance().commonSingHintButtonDialog(BorrowingLuActivity.this, result.getMessage(), new DialogView.IDialogListener() {
                        @Override
                        public void confirm() {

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


    /**
     * `stType` "7" or "8" opens a sole agreement or goes on to `requestLoan`. Any other `stType`
     * rebuilds the checkbox rows in `ll_xinye_agreement` and then appends the entries of `p`,
     * whose keys are names and whose values are URLs.
     */
    public void getXinYeAgreements(String kindNo, String stType, Map<String, String> p) {
        CRequest request = new CRequest();
        request.url("https://gateway.lender.example/v1.0.0/apply/getAgreements");
        Map<String, String> params = new HashMap<>();
        params.put("kindNo", kindNo);
        params.put("stType", stType);
        params.put("appId", appId);
        request.params = params;
        CommonUtil.showLoadProgress(BorrowingLuActivity.this);
        RequestNetManager.post(request, new CustomJsonCallback<XinYeAgreementResp>() {
            @Override
            public void onSuccess(XinYeAgreementResp result) {
                CommonUtil.dismissLoadProgress();
                if (null != result && null != result.getData()) {
                    // For "7" or "8", exactly one agreement opens it and returns. Zero or several
                    // agreements fall through to the next check and call `requestLoan`.
                    if ("7".equals(stType) || "8".equals(stType)) {
                        if (result.getData().size() == 1) {
                            XinYeAgreementBean XinYeAgreementBean = result.getData().get(0);
                            Intent intent = new Intent(BorrowingLuActivity.this, CommonWebViewActivity.class);
                            intent.putExtra("url", XinYeAgreementBean.getH5Url() + "?cusNo=" + SPUtils.getInstance().getString("cusNo") + "&appId=" + appId);
                            startActivity(intent);
                            return;
                        }
                    }
                    if ("7".equals(stType) || "8".equals(stType)) {
                        requestLoan();
                        return;
                    }
                    // Removes earlier rows so a repeated load does not duplicate them.
                    ll_xinye_agreement.removeAllViews();

                    // Counts only server rows, not entries of `p`. For example, an empty server
                    // list with two map entries gives 0, and the borrow button then skips the
                    // consent check.
                    agreementSize = result.getData().size();
                    for (int i = 0; i < result.getData().size(); i++) {
                        XinYeAgreementBean XinYeAgreementBean = result.getData().get(i);
                        // Each row layout is read by child index: 0 is the checkbox image, 1 is
                        // the label, 2 is the agreement name. The row's tag holds its own checked
                        // state, starting false.
                        final ViewGroup viewGroup = (ViewGroup) LayoutInflater.from(BorrowingLuActivity.this).inflate(R.layout.part_mutil_agreement_layout, null, false);
                        TextView itemElement = (TextView) viewGroup.getChildAt(2);
                        itemElement.setText(XinYeAgreementBean.getAgreementName());
                        viewGroup.setTag(false);
                        ll_xinye_agreement.addView(viewGroup);
                        // Only the first row gets a working checkbox and label. Later rows hide
                        // them with INVISIBLE, which keeps their space so the names stay aligned.
                        if (i != 0) {
                            ((ImageView) viewGroup.getChildAt(0)).setVisibility(View.INVISIBLE);
                            ((TextView) viewGroup.getChildAt(1)).setVisibility(View.INVISIBLE);
                        } else {
                            // Flips the row's tag, shows the matching icon and flips `isTrue` to
                            // keep the consent flag in step.
                            viewGroup.getChildAt(0).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Boolean flag = (Boolean) viewGroup.getTag();
                                    viewGroup.setTag(!flag);
                                    if ((Boolean) viewGroup.getTag()) {
                                        ((ImageView) viewGroup.getChildAt(0)).setImageResource(R.mipmap.agreement_select);
                                    } else {
                                        ((ImageView) viewGroup.getChildAt(0)).setImageResource(R.mipmap.agreement_unselect);
                                    }
                                    isTrue = !isTrue;
                                }
                            });
                            // The label also toggles. When the row becomes checked, it opens the
                            // first agreement as well.
                            viewGroup.getChildAt(1).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Boolean flag = (Boolean) viewGroup.getTag();
                                    viewGroup.setTag(!flag);
                                    if ((Boolean) viewGroup.getTag()) {
                                        ((ImageView) viewGroup.getChildAt(0)).setImageResource(R.mipmap.agreement_select);
                                        Intent intent = new Intent(BorrowingLuActivity.this, CommonWebViewActivity.class);
                                        intent.putExtra("url", XinYeAgreementBean.getH5Url() + "?cusNo=" + SPUtils.getInstance().getString("cusNo") + "&appId=" + appId);
                                        startActivity(intent);
                                    } else {
                                        ((ImageView) viewGroup.getChildAt(0)).setImageResource(R.mipmap.agreement_unselect);
                                    }
                                    isTrue = !isTrue;
                                }
                            });
                        }
                        // Tapping any name opens that row's agreement with `cusNo` and `appId`
                        // appended.
                        viewGroup.getChildAt(2).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(BorrowingLuActivity.this, CommonWebViewActivity.class);
                                intent.putExtra("url", XinYeAgreementBean.getH5Url() + "?cusNo=" + SPUtils.getInstance().getString("cusNo") + "&appId=" + appId);
                                startActivity(intent);
                            }
                        });
                    }
                    // Map entries become rows after the server list, in the map's key order. They
                    // have no checkbox and open their raw URL in `WebViewLuActivity`.
                    if (p != null && p.keySet() != null) {
                        for (final String s : p.keySet()) {
                            final ViewGroup viewGroup = (ViewGroup) LayoutInflater.from(BorrowingLuActivity.this).inflate(R.layout.part_mutil_agreement_layout, null, false);
                            TextView itemElement = (TextView) viewGroup.getChildAt(2);
                            itemElement.setText(s + "");
                            viewGroup.setTag(false);
                            ll_xinye_agreement.addView(viewGroup);
                            ((ImageView) viewGroup.getChildAt(0)).setVisibility(View.INVISIBLE);
                            ((TextView) viewGroup.getChildAt(1)).setVisibility(View.INVISIBLE);
                            viewGroup.getChildAt(2).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Intent intent = new Intent(BorrowingLuActivity.this, WebViewLuActivity.class);
                                    intent.putExtra("url", p.get(s));
                                    startActivity(intent);
                                }
                            });
                        }
                    }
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
     * Loads the agreement list for 1032 kinds by a fixed `contractType`, without `appId`. It
     * builds the same kind of rows as the other overload, but the first row's label only toggles
     * and opens nothing.
     */
    public void getXinYeAgreements() {
        CRequest request = new CRequest();
        // This list is used for 1032 kinds.
        request.url("https://gateway.lender.example/v1.0.0/apply/getXsAgreements");
        Map<String, String> params = new HashMap<>();
        params.put("contractType", "loanPerform");
        request.params = params;
        CommonUtil.showLoadProgress(BorrowingLuActivity.this);
        RequestNetManager.post(request, new CustomJsonCallback<XinYeAgreementResp>() {
            @Override
            public void onSuccess(XinYeAgreementResp result) {
                CommonUtil.dismissLoadProgress();
                if (null != result && null != result.getData()) {
                    ll_xinye_agreement.removeAllViews();
                    // As in the other overload, this count decides whether the borrow button
                    // requires consent.
                    agreementSize = result.getData().size();
                    for (int i = 0; i < result.getData().size(); i++) {
                        XinYeAgreementBean XinYeAgreementBean = result.getData().get(i);
                        final ViewGroup viewGroup = (ViewGroup) LayoutInflater.from(BorrowingLuActivity.this).inflate(R.layout.part_mutil_agreement_layout, null, false);
                        TextView itemElement = (TextView) viewGroup.getChildAt(2);
                        itemElement.setText(XinYeAgreementBean.getAgreementName());
                        viewGroup.setTag(false);
                        ll_xinye_agreement.addView(viewGroup);
                        if (i != 0) {
                            ((ImageView) viewGroup.getChildAt(0)).setVisibility(View.INVISIBLE);
                            ((TextView) viewGroup.getChildAt(1)).setVisibility(View.INVISIBLE);
                        } else {
                            viewGroup.getChildAt(0).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Boolean flag = (Boolean) viewGroup.getTag();
                                    viewGroup.setTag(!flag);
                                    if ((Boolean) viewGroup.getTag()) {
                                        ((ImageView) viewGroup.getChildAt(0)).setImageResource(R.mipmap.agreement_select);
                                    } else {
                                        ((ImageView) viewGroup.getChildAt(0)).setImageResource(R.mipmap.agreement_unselect);
                                    }
                                    isTrue = !isTrue;
                                }
                            });
                            viewGroup.getChildAt(1).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Boolean flag = (Boolean) viewGroup.getTag();
                                    viewGroup.setTag(!flag);
                                    if ((Boolean) viewGroup.getTag()) {
                                        ((ImageView) viewGroup.getChildAt(0)).setImageResource(R.mipmap.agreement_select);
                                    } else {
                                        ((ImageView) viewGroup.getChildAt(0)).setImageResource(R.mipmap.agreement_unselect);
                                    }
                                    isTrue = !isTrue;
                                }
                            });
                        }
                        viewGroup.getChildAt(2).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // `kindNo` is read when the name is tapped. 1032 kinds open
                                // `WebViewX5Activity`, others `CommonWebViewActivity`, and the URL
                                // is passed without `cusNo` or `appId`.
                                if (KindNoUtils.get1032(kindNo)) {
                                    Intent intent = new Intent(BorrowingLuActivity.this, WebViewX5Activity.class);
                                    intent.putExtra("url", XinYeAgreementBean.getH5Url());
                                    startActivity(intent);
                                } else {
                                    Intent intent = new Intent(BorrowingLuActivity.this, CommonWebViewActivity.class);
                                    intent.putExtra("url", XinYeAgreementBean.getH5Url());
                                    startActivity(intent);
                                }
                            }
                        });
                    }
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
     * Looks up a mipmap by name in this app's package; `getIdentifier` returns 0 when no resource
     * has that name.
     */
    public int getResource(String imageName) {
        Context ctx = getBaseContext();
        int resId = getResources().getIdentifier(imageName, "mipmap", ctx.getPackageName());
        return resId;
    }
}
