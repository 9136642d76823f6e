/*
 * Final step of binding a bank card: it shows the chosen card's bank name and a phone number,
 * requests an SMS code, then submits that code to confirm the binding. The isSecond extra picks
 * the flow: for a second verification, smscodesend and then openAccountForLz are used, and
 * otherwise sendVerifyCode and then verifyPhoneNo. Each send stores a request id in reqNoString,
 * and the matching confirm call sends that id back, so a code should be requested on this same
 * screen before confirming. After each successful send, a 60-second countdown locks the resend
 * button, and onDestroy cancels the countdown.
 */
package pelvovio.mylike.jin.activity.luzhou;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.UtilsTransActivity;

import pelvovio.mylike.jin.R;
import pelvovio.mylike.jin.activity.BorrowingActivity;
import pelvovio.mylike.jin.activity.MainActivity;
import pelvovio.mylike.jin.core.BaseActivity;
import pelvovio.mylike.jin.data.home.BankCardBean;
import pelvovio.mylike.jin.data.home.BindBankCardResp;
import pelvovio.mylike.jin.net.RequestNetManager;
import pelvovio.mylike.jin.net.callback.CustomJsonCallback;
import pelvovio.mylike.jin.net.exception.CustomOkHttpException;
import pelvovio.mylike.jin.net.request.CRequest;
import pelvovio.mylike.jin.net.response.BaseResponse;
import pelvovio.mylike.jin.util.CommonUtil;
import pelvovio.mylike.jin.util.DialogHelper;
import pelvovio.mylike.jin.util.PhoneUtil;
import pelvovio.mylike.jin.util.UserManager;
import pelvovio.mylike.jin.view.DialogView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * All clicks go through the single onClick, which is both annotated for ButterKnife and declared
 * as the View.OnClickListener method.
 */
public class BindBankCardDoneLuActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.return_btn)
    ImageView mReturnBtn;
    @BindView(R.id.et_card_type)
    TextView mEtCardType;
    @BindView(R.id.et_phone_no)
    EditText mEtPhoneNo;
    @BindView(R.id.et_code_no)
    EditText mEtCodeNo;
    @BindView(R.id.get_code_btn)
    TextView mGetCodeBtn;
    @BindView(R.id.confirm_btn)
    TextView mConfirmBtn;
    @BindView(R.id.text_limit_tip)
    TextView text_limit_tip;
    @BindView(R.id.text_title)
    TextView text_title;

    /**
     * An empty newId makes openAccountForLz use the plain open endpoint; otherwise it uses the
     * replace endpoint. Both ids are sent as parameters, with null sent as "".
     */
    private String newId;
    private String oldId;
    /**
     * When true, the source parameter is sent as "1", and this flag also decides which screen
     * opens after a successful confirm.
     */
    private boolean isFromHomeFlag;
    private boolean isSkipBindCard;
    /**
     * Selects the second-verification flow and also changes the title and the phone prefill.
     */
    private boolean isSecond;
    /**
     * When true, this overrides the endpoint in openAccountForLz whatever newId holds.
     */
    private boolean cmb_1048;

    /**
     * The card comes from the "data" extra and is read without a null check, so the activity
     * cannot work without it.
     */
    private BankCardBean bean;

    private CountDownTimer countDownTimer;

    /**
     * Request id from the last successful send. It starts as "", so confirming without a send
     * submits an empty id.
     */
    private String reqNoString = "";
    private boolean tv_forget_card;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_bank_card_done);
        // Binding must follow setContentView because the views are looked up under the window's
        // decor view.
        ButterKnife.bind(this);

        bean = (BankCardBean) getIntent().getSerializableExtra("data");
        newId = getIntent().getStringExtra("newId");
        oldId = getIntent().getStringExtra("oldId");
        String reservedPhone = getIntent().getStringExtra("reservedPhone");
        isFromHomeFlag = getIntent().getBooleanExtra("isFromHomeFlag", false);
        isSkipBindCard = getIntent().getBooleanExtra("isSkipBindCard", false);
        isSecond = getIntent().getBooleanExtra("isSecond", false);
        cmb_1048 = getIntent().getBooleanExtra("cmb_1048", false);

        // For a second verification, the phone comes from the reservedPhone extra, falling back to
        // the stored "phone_no" when that extra is empty. The first flow always uses the stored
        // value.
        if (isSecond) {
            if (StringUtils.isEmpty(reservedPhone)) {
                mEtPhoneNo.setText(SPUtils.getInstance().getString("phone_no"));
            } else {
                mEtPhoneNo.setText(reservedPhone);
            }
            text_title.setText("再次验证");
        }
        mEtCardType.setText(bean.getBankName());
        if (!isSecond) {
            mEtPhoneNo.setText(SPUtils.getInstance().getString("phone_no"));
        }

        // The timer is only created here. It is started after a successful send, not on open.
        initCountDownTimer();
    }

    private void initCountDownTimer() {
        // Runs 60000 ms in 1000 ms steps. Integer division gives whole seconds, so 45300 ms
        // remaining shows "45s".
        countDownTimer = new CountDownTimer(60 * 1000, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                mGetCodeBtn.setText("重新发送(" + millisUntilFinished / 1000 + "s)");
                // Disabling on every tick keeps the button off for the whole countdown, and
                // onFinish turns it back on.
                mGetCodeBtn.setEnabled(false);
            }

            @Override
            public void onFinish() {
                mGetCodeBtn.setEnabled(true);
                mGetCodeBtn.setText("重新发送");
            }
        };
    }

    @Override
    @OnClick({R.id.return_btn, R.id.get_code_btn, R.id.confirm_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.return_btn:
                finish();
                break;
            case R.id.get_code_btn:
                // The phone is checked for emptiness first and then for format. Either failure
                // shows a toast and sends no request.
                if (TextUtils.isEmpty(mEtPhoneNo.getText().toString())) {
                    ToastUtils.showShort("请输入银行预留的手机号！");
                    return;
                }
                if (PhoneUtil.isPhoneNum(mEtPhoneNo.getText().toString())) {


                    if (isSecond) {
                        smscodesend();
                    } else {
                        sendVerifyCode();
                    }

                } else {
                    ToastUtils.showShort("手机号格式不正确");
                }
                break;
            case R.id.confirm_btn:
                // Confirm checks only that both inputs are non-empty. It does not check the phone
                // format again or whether a code was requested.
                String phoneNo = mEtPhoneNo.getText().toString();
                String code = mEtCodeNo.getText().toString();
                if (TextUtils.isEmpty(phoneNo)) {
                    ToastUtils.showShort("请输入银行预留的手机号！");
                    return;
                }
                if (TextUtils.isEmpty(code)) {
                    ToastUtils.showShort("请输入手机验证码！");
                    return;
                }
                if (isSecond) {
                    openAccountForLz(phoneNo, code);
                } else {
                    verifyPhoneNo(phoneNo, code);
                }

                break;
        }
    }
    /**
     * Sends the SMS code for the second-verification flow. The request id comes from the
     * response's msgid. If the response or msgid is null, reqNoString keeps its previous value.
     */
    public void smscodesend() {
        //短验发送
        CRequest request = new CRequest();
        request.url("https://gateway.lender.example/v1.0.0/customer/smscodesend");

        Map<String, String> params = new HashMap<>();
        String appId = UserManager.getInstance().getCurrentUserInfo().getAppId();
        params.put("cusNo", SPUtils.getInstance().getString("cusNo"));
        params.put("cusTel", mEtPhoneNo.getText().toString());
        // Null values on the card, and below on appId, are replaced with "", so every parameter is
        // a string.
        params.put("accountNo", bean.getKey() == null ? "" : bean.getKey());
        params.put("appId", appId == null ? "" : appId);
        params.put("bankCode", bean.getBank() == null ? "" : bean.getBank());
        params.put("bank", bean.getBankName() == null ? "" : bean.getBankName());
        request.params = params;
        // The progress indicator is shown before the post and dismissed in both the success and
        // failure callbacks.
        CommonUtil.showLoadProgress(this);
        RequestNetManager.post(request, new CustomJsonCallback<BindBankCardResp>() {
            @Override
            public void onSuccess(BindBankCardResp response) {
                CommonUtil.dismissLoadProgress();
                // The countdown starts before the response is checked, so the button locks for 60
                // s even when no id comes back.
                countDownTimer.start();

                if (response != null && response.getMsgid() != null) {
                    reqNoString = response.getMsgid();
                    ToastUtils.showShort("获取验证码成功");
                }
            }

            @Override
            public void onFailure(CustomOkHttpException e) {
                CommonUtil.dismissLoadProgress();
                String msgInfo = e.message;
                // On failure, the server message is shown in a one-button dialog whose confirm
                // does nothing, and the user stays on this screen.
                DialogView.getInstance().commonSingButtonDialog(BindBankCardDoneLuActivity.this, "" + msgInfo, new DialogView.IDialogListener() {
                    @Override
                    public void confirm() {
                    }
                });
            }
        });
    }
    /**
     * Sends the SMS code for the first signing flow. The request id is read from the response
     * data's reqNo, so whatever that returns, including null, is stored.
     */
    public void sendVerifyCode() {
        //新签约发送验证码
        CRequest request = new CRequest();
        request.url("https://gateway.lender.example/v1.0.0/customer/bankCardBindingMl");

        Map<String, String> params = new HashMap<>();
        String appId = UserManager.getInstance().getCurrentUserInfo().getAppId();
        params.put("cusNo", SPUtils.getInstance().getString("cusNo"));
        params.put("accountNo", bean.getKey() == null ? "" : bean.getKey());
        params.put("appId", appId == null ? "" : appId);
        params.put("bankCode", bean.getBank() == null ? "" : bean.getBank());
        params.put("bank", bean.getBankName() == null ? "" : bean.getBankName());
        params.put("cusTel", mEtPhoneNo.getText().toString());
        request.params = params;
        CommonUtil.showLoadProgress(this);
        RequestNetManager.post(request, new CustomJsonCallback<BindBankCardResp>() {
            @Override
            public void onSuccess(BindBankCardResp response) {
                CommonUtil.dismissLoadProgress();
                countDownTimer.start();

                if (response != null && response.getData() != null) {
                    reqNoString = response.getData().getReqNo();
                    ToastUtils.showShort("获取验证码成功");
                }
            }

            @Override
            public void onFailure(CustomOkHttpException e) {
                CommonUtil.dismissLoadProgress();
                String msgInfo = e.message;
                DialogView.getInstance().commonSingButtonDialog(BindBankCardDoneLuActivity.this, "" + msgInfo, new DialogView.IDialogListener() {
                    @Override
                    public void confirm() {
                    }
                });
            }
        });
    }

    public void openAccountForLz(String phoneNo, String code) {
        CRequest request = new CRequest();
        // newId picks the open or replace endpoint. The cmb_1048 check runs last and wins: for
        // example, newId "5" with cmb_1048 true posts to the CMB replace endpoint.
        if (StringUtils.isEmpty(newId)) {
            request.url("https://gateway.lender.example/v1.0.0/customer/openAccountForLz");
        } else {
            request.url("https://gateway.lender.example/v1.0.0/customer/openAccountForLzRepalce");
        }
        if (cmb_1048) {
            request.url("https://gateway.lender.example/v1.0.0/customer/openAccountForLzCMBRepalce");
        }

        Map<String, String> params = new HashMap<>();
        // The id from smscodesend goes back as msgid and the typed code as verifycode.
        params.put("msgid", reqNoString == null ? "" : reqNoString);
        params.put("verifycode", code == null ? "" : code);

        params.put("accountNo", bean.getKey() == null ? "" : bean.getKey());
        String appId = UserManager.getInstance().getCurrentUserInfo().getAppId();
        // Unlike the send methods, this appId is put without the null-to-"" guard.
        params.put("appId", appId);
        params.put("bankCode", bean.getBank() == null ? "" : bean.getBank());
        params.put("bank", bean.getBankName() == null ? "" : bean.getBankName());
        params.put("newId", newId == null ? "" : newId);
        params.put("oldId", oldId == null ? "" : oldId);
        // source is "1" only when the flag from home is set, and "" otherwise.
        params.put("source", isFromHomeFlag ? "1" : "");
        params.put("cusNo", SPUtils.getInstance().getString("cusNo"));
        params.put("cusTel", mEtPhoneNo.getText().toString());
        request.params = params;

        CommonUtil.showLoadProgress(this);
        RequestNetManager.post(request, new CustomJsonCallback<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse response) {
                CommonUtil.dismissLoadProgress();
                // From home, this opens BorrowingActivity with appId and cusNo without finishing
                // this screen, so it stays on the back stack. Otherwise it returns to MainActivity
                // with fromType 4, clears the activities above it, and finishes.
                if (isFromHomeFlag) {
                    Intent intent = new Intent(BindBankCardDoneLuActivity.this, BorrowingActivity.class);
                    intent.putExtra("appId", UserManager.getInstance().getCurrentUserInfo().getAppId());
                    intent.putExtra("cusNo", SPUtils.getInstance().getString("cusNo"));
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(BindBankCardDoneLuActivity.this, MainActivity.class);
                    intent.putExtra("fromType", 4);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                    finish();
                }


            }

            @Override
            public void onFailure(CustomOkHttpException e) {
                CommonUtil.dismissLoadProgress();
                String msgInfo = e.message;
                // Failure shows the message twice, once as a toast and once in a dialog.
                ToastUtils.showShort(msgInfo);
                DialogView.getInstance().commonSingButtonDialog(BindBankCardDoneLuActivity.this, "" + msgInfo, new DialogView.IDialogListener() {
                    @Override
                    public void confirm() {
                    }
                });
            }
        });
    }

    /**
     * Confirms the first signing flow, sending the reqNo from sendVerifyCode together with the
     * typed code as smsCode.
     */
    public void verifyPhoneNo(String phoneNo, String code) {
        CRequest request = new CRequest();
        request.url("https://gateway.lender.example/v1.0.0/customer/signConfirmReq");

        Map<String, String> params = new HashMap<>();
        params.put("reqNo", reqNoString == null ? "" : reqNoString);
        params.put("smsCode", code == null ? "" : code);
        params.put("accountNo", bean.getKey() == null ? "" : bean.getKey());
        String appId = UserManager.getInstance().getCurrentUserInfo().getAppId();
        params.put("appId", appId);
        params.put("bankCode", bean.getBank() == null ? "" : bean.getBank());
        params.put("bank", bean.getBankName() == null ? "" : bean.getBankName());
        params.put("source", isFromHomeFlag ? "1" : "");
        request.params = params;

        CommonUtil.showLoadProgress(this);
        RequestNetManager.post(request, new CustomJsonCallback<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse response) {

                CommonUtil.dismissLoadProgress();
                // From home, a confirmed card returns to MainActivity. Otherwise, the location and
                // phone permission groups must be granted before the apply screen opens with the
                // same card.
                if (isFromHomeFlag) {
                    Intent intent = new Intent(BindBankCardDoneLuActivity.this, MainActivity.class);
                    intent.putExtra("fromType", 4);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                    finish();
                } else {
                    PermissionUtils.permission("LOCATION", "PHONE")
                            .rationale(new PermissionUtils.OnRationaleListener() {
                                @Override
                                public void rationale(final UtilsTransActivity activity, final ShouldRequest shouldRequest) {
                                    // When a rationale is required, the request is simply asked
                                    // again.
                                    shouldRequest.again(true);
                                }
                            })
                            .callback(new PermissionUtils.FullCallback() {
                                @Override
                                public void onGranted(List<String> permissionsGranted) {
                                    Intent intent = new Intent(BindBankCardDoneLuActivity.this, ApplyForLuActivity.class);
                                    intent.putExtra("data", bean);
                                    startActivity(intent);
                                    finish();
                                }

                                @Override
                                public void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied) {
                                    // If permissions are denied, a dialog points the user to the
                                    // app settings, and this screen stays open.
                                    DialogHelper.showOpenAppSettingDialog();
                                }
                            }).request();

                }

            }

            @Override
            public void onFailure(CustomOkHttpException e) {
                CommonUtil.dismissLoadProgress();
                String msgInfo = e.message;
                ToastUtils.showShort(msgInfo);
                DialogView.getInstance().commonSingButtonDialog(BindBankCardDoneLuActivity.this, "" + msgInfo, new DialogView.IDialogListener() {
                    @Override
                    public void confirm() {
                    }
                });
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops ticks from updating the button after the screen is gone. The null check
        // covers the case where onCreate never reached initCountDownTimer.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

}
