/*
 * Collects the phone number reserved with a bank and an SMS code to bind the card passed in the
 * intent, then confirms the binding with the server. onCreate reads the card and flags from the
 * intent, pre-fills the card name and stored phone number, prepares a 60-second resend timer and,
 * for some order kinds, fetches the card's limit. Get-code posts a binding request whose response
 * fills reqNoString. Confirm posts that reqNoString with the typed code, so it carries the number
 * from the latest successful code request, or an empty one if none. On success the screen goes to
 * MainActivity or, once location and phone permissions are granted, to ApplyForActivity.
 */
package pelvovio.mylike.jin.activity;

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
import pelvovio.mylike.jin.core.BaseActivity;
import pelvovio.mylike.jin.data.home.BankCardBean;
import pelvovio.mylike.jin.data.home.BindBankCardResp;
import pelvovio.mylike.jin.entity.BankLimitBean;
import pelvovio.mylike.jin.net.RequestNetManager;
import pelvovio.mylike.jin.net.callback.CustomJsonCallback;
import pelvovio.mylike.jin.net.exception.CustomOkHttpException;
import pelvovio.mylike.jin.net.request.CRequest;
import pelvovio.mylike.jin.net.response.BaseResponse;
import pelvovio.mylike.jin.util.CommonUtil;
import pelvovio.mylike.jin.util.DialogHelper;
import pelvovio.mylike.jin.util.KindNoUtils;
import pelvovio.mylike.jin.util.OrderManager;
import pelvovio.mylike.jin.util.PhoneUtil;
import pelvovio.mylike.jin.util.UserManager;
import pelvovio.mylike.jin.view.DialogView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BindBankCardDoneActivity extends BaseActivity implements View.OnClickListener {

    /**
     * ButterKnife.bind in onCreate fills these fields, and they are null before that; the only
     * code that touches text_limit_tip is getBankCardLimit, which can hide it.
     */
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

    /**
     * Comes from the "isFromHomeFlag" extra. It picks the success destination in verifyPhoneNo and
     * sets the source parameter to "1" instead of "".
     */
    private boolean isFromHomeFlag;
    /**
     * The card from the "data" extra. onCreate dereferences it at once, so the extra must be
     * present when this activity starts.
     */
    private BankCardBean bean;
    /**
     * Request number from the latest successful sendVerifyCode response. It starts empty and
     * verifyPhoneNo sends it as reqNo.
     */
    private String reqNoString="";
    private CountDownTimer countDownTimer;
    private boolean isSkipBindCard;
    private boolean tv_forget_card;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_bank_card_done);
        // Binding must come before the setText calls below, because the view fields are null until
        // then.
        ButterKnife.bind(this);
        bean = (BankCardBean) getIntent().getSerializableExtra("data");
        isFromHomeFlag = getIntent().getBooleanExtra("isFromHomeFlag",false);
        isSkipBindCard = getIntent().getBooleanExtra("isSkipBindCard", false);
        mEtCardType.setText(bean.getBankName());
        // Pre-fills the number stored under "phone_no" in SPUtils' default store. The user can
        // still edit it before requesting a code.
        mEtPhoneNo.setText(SPUtils.getInstance().getString("phone_no"));

        // The timer is only created here. It starts in sendVerifyCode's success callback.
        initCountDownTimer();



        // getCurrentOrderBean is dereferenced without a check, so an order must be current when
        // this screen opens. The tv_forget_card extra is read only when the kind is "1004", and
        // true hides the not-received-code bar.
        if("1004".equals(OrderManager.getInstance().getCurrentOrderBean().getKindNo())) {
            tv_forget_card = getIntent().getBooleanExtra("tv_forget_card", false);
            if(tv_forget_card) {
                findViewById(R.id.tv_not_receive_code).setVisibility(View.GONE);
            }else {
                //展示新息卡没到提醒横条
                findViewById(R.id.tv_not_receive_code).setVisibility(View.VISIBLE);
            }
        }


        String kindNo = OrderManager.getInstance().getCurrentOrderBean().getKindNo();
        // The limit is fetched only for kinds matched by these KindNoUtils checks or for the
        // literal kinds "1002", "1019" and "1020". Any other kind leaves text_limit_tip as the
        // layout defines it.
        if(KindNoUtils.get1000(kindNo) || KindNoUtils.get1010(kindNo)
                || KindNoUtils.get1001(kindNo) || "1002".equals(kindNo)
                || KindNoUtils.get1013(kindNo) || KindNoUtils.get1040(kindNo) ||
                KindNoUtils.get1014(kindNo) || "1019".equals(kindNo) || "1020".equals(kindNo)
        ){
            getBankCardLimit();
        }

    }

    private void initCountDownTimer() {
        // 60000 ms in total with 1000 ms ticks. Each tick shows the whole seconds left, truncated
        // by integer division (42500 ms remaining shows "(42s)"), and keeps the button disabled;
        // onFinish enables it again.
        countDownTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                mGetCodeBtn.setText("重新发送(" + millisUntilFinished / 1000 + "s)");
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
    protected void onDestroy() {
        // Cancelling stops the ticks once the activity is destroyed, so onTick no longer updates
        // its button.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    /**
     * Called through the ButterKnife binding, which wraps every listed id in a debouncing listener
     * and dispatches here by view id.
     */
    @Override
    @OnClick({R.id.confirm_btn, R.id.get_code_btn, R.id.return_btn,R.id.tv_not_receive_code})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.confirm_btn:
                String phoneNo = mEtPhoneNo.getText().toString();
                String code = mEtCodeNo.getText().toString();
                // Only emptiness is checked before confirming. The phone-format check runs only on
                // the get-code path.
                if (TextUtils.isEmpty(phoneNo)) {
                    ToastUtils.showShort("请输入银行预留的手机号！");
                    return;
                }
                if (TextUtils.isEmpty(code)) {
                    ToastUtils.showShort("请输入手机验证码！");
                    return;
                }
                verifyPhoneNo(phoneNo, code);
                break;
            case R.id.get_code_btn:
                if (TextUtils.isEmpty(mEtPhoneNo.getText().toString())) {
                    ToastUtils.showShort("请输入银行预留的手机号！");
                } else {
                    // A code is requested only for a number that PhoneUtil accepts. Empty and
                    // malformed input each get their own toast.
                    if (PhoneUtil.isPhoneNum(mEtPhoneNo.getText().toString())) {
                        sendVerifyCode();
                    } else {
                        ToastUtils.showShort("手机号格式不正确");
                    }
                }
                break;
            case R.id.return_btn:
                finish();
                break;
            case R.id.tv_not_receive_code:
                // The rationale step asks again with again(true). If both permission groups are
                // granted, ApplyForActivity opens with the card and this screen finishes;
                // otherwise the app-settings dialog is shown.
                PermissionUtils.permission("LOCATION", "PHONE").rationale(new
                        PermissionUtils.OnRationaleListener() {
                    @Override
                    public void rationale(UtilsTransActivity activity, PermissionUtils.OnRationaleListener.ShouldRequest shouldRequest) {
                        shouldRequest.again(true);
                    }
                }).callback(new PermissionUtils.FullCallback() {
                    @Override
                    public void onGranted(List<String> permissionsGranted) {
                        Intent intent = new Intent(BindBankCardDoneActivity.this, ApplyForActivity.class);
                        intent.putExtra("data", bean);
                        startActivity(intent);
                        finish();
                    }

                    @Override
                    public void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied) {
                        DialogHelper.showOpenAppSettingDialog();
                    }
                }).request();
                break;
        }
    }

    public void sendVerifyCode() {
        CRequest request = new CRequest();
        request.url("https://gateway.lender.example/v1.0.0/customer/bankCardBindingMl");

        Map<String, String> params = new HashMap<>();
        String kindNo = OrderManager.getInstance().getCurrentOrderBean().getKindNo();
        // get1024 is tested first, so it wins if both checks accept the kind. Kinds matched by
        // neither send an empty useType.
        if (KindNoUtils.get1024(kindNo)){
            params.put("useType", "10");
        }else if (KindNoUtils.get1012Ti(kindNo)){
            params.put("useType", "4");
        }else {
            params.put("useType", "");
        }

        params.put("cusNo", SPUtils.getInstance().getString("cusNo"));
        // A null bean field is sent as an empty string, so each of these keys is always present in
        // the request.
        params.put("accountNo", bean.getKey() == null ? "" : bean.getKey());
        params.put("appId", UserManager.getInstance().getCurrentUserInfo().getAppId());
        params.put("bankCode", bean.getBank() == null ? "" : bean.getBank());
        params.put("bank", bean.getBankName() == null ? "" : bean.getBankName());


        // Sends the number in the field at click time, which may differ from the pre-filled
        // phone_no.
        params.put("cusTel", mEtPhoneNo.getText().toString());

        request.params = params;

        // Every showLoadProgress in this class is paired with dismissLoadProgress in both the
        // success and failure callbacks.
        CommonUtil.showLoadProgress(this);
        RequestNetManager.post(request, new CustomJsonCallback<BindBankCardResp>() {
            @Override
            public void onSuccess(BindBankCardResp bindBankCardResp) {
                CommonUtil.dismissLoadProgress();
                // The countdown starts on every success. reqNoString and the toast change only
                // when data is present; otherwise the earlier reqNoString is kept.
                countDownTimer.start();
                if (null != bindBankCardResp && null != bindBankCardResp.getData()) {
                    reqNoString = bindBankCardResp.getData().getReqNo();
                    ToastUtils.showShort("获取验证码成功");
                }

            }

            @Override
            public void onFailure(CustomOkHttpException exception) {

                CommonUtil.dismissLoadProgress();
                String message = exception.message;

                // message + "" turns a null message into the text "null". The dialog's confirm
                // handler does nothing.
                DialogView.getInstance().commonSingButtonDialog(BindBankCardDoneActivity.this, message + "", new DialogView.IDialogListener() {
                    @Override
                    public void confirm() {

                    }
                });
            }
        });
    }

    public void getBankCardLimit() {
        CRequest request = new CRequest();
        request.url("https://gateway.lender.example/v1.0.0//apply/getBankCardLimit");

        Map<String, String> params = new HashMap<>();
        String kindNo = OrderManager.getInstance().getCurrentOrderBean().getKindNo();
        // Sends the card's bank code and the current order kind, each as an empty string when
        // null.
        params.put("bankCode", bean.getBank() == null ? "" : bean.getBank());
        params.put("kindNo", kindNo == null ? "" : kindNo);
        request.params = params;

        CommonUtil.showLoadProgress(this);
        RequestNetManager.post(request, new CustomJsonCallback<BankLimitBean>() {
            // This parameter shadows the activity's bean field, so bean here is the limit
            // response, not the card.
            @Override
            public void onSuccess(BankLimitBean bean) {
                CommonUtil.dismissLoadProgress();
                // A zero once-money, or no stored installment amount, leaves the tip unchanged.
                // Example: a limit of 5000 and a stored "6,000.00" becomes 6000.0 once commas are
                // removed; 5000 < 6000, so the tip is hidden, while with "3,000" it stays. Stored
                // text that is not numeric makes Double.valueOf throw NumberFormatException.
                if(bean != null && bean.getOnceMoney() != 0) {
                     int limitMoney = bean.getOnceMoney();
                        String installmentString = SPUtils.getInstance().getString("tv_per_installment_amount");
                        if(StringUtils.isEmpty(installmentString)) {
                            return;
                        }
                        if(limitMoney < Double.valueOf(installmentString.replaceAll(",", ""))) {
                            text_limit_tip.setVisibility(View.GONE);
                        }
                    }
            }

            @Override
            public void onFailure(CustomOkHttpException exception) {

                CommonUtil.dismissLoadProgress();
                // A failure only shows a toast, and the tip keeps its layout visibility.
                ToastUtils.showShort(exception.message);
            }
        });
    }

    public void verifyPhoneNo(String phoneNo, String code ) {
        CRequest request = new CRequest();
        request.url("https://gateway.lender.example/v1.0.0/customer/signConfirmReq");

        Map<String, String> params = new HashMap<>();
        // reqNoString can become null when a response has no reqNo, so it falls back to an empty
        // string.
        params.put("reqNo", reqNoString == null ? "" : reqNoString);
        params.put("smsCode", code == null ? "" : code);
        params.put("accountNo", bean.getKey() == null ? "" : bean.getKey());
        params.put("appId", UserManager.getInstance().getCurrentUserInfo().getAppId());
        params.put("bankCode", bean.getBank() == null ? "" : bean.getBank());
        params.put("bank", bean.getBankName() == null ? "" : bean.getBankName());

        // source is "1" only when the screen was opened with isFromHomeFlag. useType is always "4"
        // here, whatever sendVerifyCode chose from the kind.
        params.put("source", isFromHomeFlag ? "1" : "");
        params.put("useType", "4");

        request.params = params;

        CommonUtil.showLoadProgress(this);
        RequestNetManager.post(request, new CustomJsonCallback<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse baseResponse) {

                CommonUtil.dismissLoadProgress();

                if (isFromHomeFlag) {
                    // FLAG_ACTIVITY_CLEAR_TOP removes the activities above an existing
                    // MainActivity in the task. MainActivity receives fromType 4, and this screen
                    // then finishes.
                    Intent intent = new Intent(BindBankCardDoneActivity.this, MainActivity.class);
                    intent.putExtra("fromType", 4);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                    finish();
                } else {
                    // Same permission flow as the not-received-code click. Here bean again means
                    // the activity's card field.
                    PermissionUtils.permission("LOCATION", "PHONE").rationale(new
                            PermissionUtils.OnRationaleListener() {
                        @Override
                        public void rationale(UtilsTransActivity activity, PermissionUtils.OnRationaleListener.ShouldRequest shouldRequest) {
                            shouldRequest.again(true);
                        }
                    }).callback(new PermissionUtils.FullCallback() {
                        @Override
                        public void onGranted(List<String> permissionsGranted) {
                            Intent intent = new Intent(BindBankCardDoneActivity.this, ApplyForActivity.class);
                            intent.putExtra("data", bean);
                            startActivity(intent);
                            finish();
                        }

                        @Override
                        public void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied) {
                            DialogHelper.showOpenAppSettingDialog();
                        }
                    }).request();
                }
            }

            @Override
            public void onFailure(CustomOkHttpException exception) {

                CommonUtil.dismissLoadProgress();
                String message = exception.message;

                // A failure shows the message twice, first as a toast and then in a single-button
                // dialog.
                ToastUtils.showShort(message);

                DialogView.getInstance().commonSingButtonDialog(BindBankCardDoneActivity.this, message + "", new DialogView.IDialogListener() {
                    @Override
                    public void confirm() {

                    }
                });
            }
        });
    }

}
