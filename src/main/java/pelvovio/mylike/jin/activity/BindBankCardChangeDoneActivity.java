/*
 * Second step of replacing a bank card: shows the chosen card's bank name and the stored phone
 * number, requests an SMS code, then submits that code to confirm the card. The card comes from
 * the "data" extra and kindNo is read from SPUtils. Together with changeCard_platId, these choose
 * an int type that selects the endpoint variant in sendVerifyCode and verifyPhoneNo.
 * sendVerifyCode stores reqNoString and platId from its response, and verifyPhoneNo sends them
 * back, so a code must be requested before confirming. After a successful confirmation, some
 * kindNo values first call getUseTypeAndChannelInfoByAppId, which may open a further card-change
 * screen. Otherwise a success dialog returns to BankCardActivity.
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
import pelvovio.mylike.jin.activity.changecardagain.BindBankChangeAgainActivity1;
import pelvovio.mylike.jin.core.BaseActivity;
import pelvovio.mylike.jin.data.home.BankCardBean;
import pelvovio.mylike.jin.data.home.BindBankCardResp;
import pelvovio.mylike.jin.data.loan.ChageBankBean;
import pelvovio.mylike.jin.net.RequestNetManager;
import pelvovio.mylike.jin.net.callback.CustomJsonCallback;
import pelvovio.mylike.jin.net.exception.CustomOkHttpException;
import pelvovio.mylike.jin.net.request.CRequest;
import pelvovio.mylike.jin.net.response.BaseResponse;
import pelvovio.mylike.jin.util.CommonUtil;
import pelvovio.mylike.jin.util.DialogHelper;
import pelvovio.mylike.jin.util.KindNoUtils;
import pelvovio.mylike.jin.util.PhoneUtil;
import pelvovio.mylike.jin.view.DialogView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BindBankCardChangeDoneActivity extends BaseActivity implements View.OnClickListener {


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


    /**
     * Must arrive in the "data" extra. onCreate and every request read its fields without a null
     * check on the bean itself.
     */
    private BankCardBean bean;
    /**
     * Created once in onCreate, started after each successful code request, and cancelled in
     * onDestroy.
     */
    private CountDownTimer countDownTimer;
    private String kindNo;
    /**
     * Request number from the last successful code request, echoed as reqNo on confirmation. It
     * stays empty if no code was obtained, and verifyPhoneNo sends null as an empty string.
     */
    private String reqNoString = "";
    /**
     * Filled by the code request. Only the type-6 confirmation sends it.
     */
    private String platId = "";
    private String userType;
    private boolean isSkipBindCard;
    private boolean isFromHomeFlag;
    /**
     * Read only when kindNo is "1004". A true value hides the not-received-code link, and false
     * shows it.
     */
    private boolean tv_forget_card;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_bank_card_done);
        ButterKnife.bind(this);
        bean = (BankCardBean) getIntent().getSerializableExtra("data");
        isFromHomeFlag = getIntent().getBooleanExtra("isFromHomeFlag", false);
        isSkipBindCard = getIntent().getBooleanExtra("isSkipBindCard", false);
        // kindNo must be loaded before the visibility checks below and before any request builds
        // its params.
        kindNo = SPUtils.getInstance().getString("companyId");
        mEtCardType.setText(bean.getBankName());
        mEtPhoneNo.setText(SPUtils.getInstance().getString("phone_no"));
        initCountDownTimer();
        if ("1004".equals(kindNo)) {
            tv_forget_card = getIntent().getBooleanExtra("tv_forget_card", false);
            if (tv_forget_card) {
                findViewById(R.id.tv_not_receive_code).setVisibility(View.GONE);
            } else {
                findViewById(R.id.tv_not_receive_code).setVisibility(View.VISIBLE);
            }
        }

        if ("1006".equals(kindNo)) {
            findViewById(R.id.tv_bind_card_hint).setVisibility(View.GONE);
        }
    }

    private void initCountDownTimer() {
        // 60-second countdown that ticks every second. Each tick shows the whole seconds left on
        // the get-code button and keeps it disabled; for example, 59999 ms left shows 59s through
        // integer division. onFinish re-enables the button for a resend.
        countDownTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                mGetCodeBtn.setText("重新发送(" + millisUntilFinished / 1000 + "s" + ")");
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
        // Cancelling stops pending ticks that would otherwise update the button after the activity
        // is destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    /**
     * Dispatches by view id. For the code request and for confirmation, a chain of kindNo checks
     * picks the endpoint type, and the first check that matches wins.
     */
    @OnClick({R.id.return_btn, R.id.confirm_btn, R.id.get_code_btn, R.id.tv_not_receive_code})
    @Override
    public void onClick(View v) {
        // Read on every click, but used only when KindNoUtils.get1051 holds. There, a non-empty
        // value containing the checked substring selects type 3, and anything else selects type 6.
        String changeCard_platId = SPUtils.getInstance().getString("changeCard_platId");
        switch (v.getId()) {
            case R.id.return_btn:
                finish();
                break;
            case R.id.get_code_btn:
                // The empty check runs before the format check, so each case gets its own toast
                // and no request is sent.
                if (TextUtils.isEmpty(mEtPhoneNo.getText().toString())) {
                    ToastUtils.showShort("请输入银行预留的手机号！");
                    return;
                }
                if (PhoneUtil.isPhoneNum(mEtPhoneNo.getText().toString())) {
                  // kindNo "1003" gives type 0. sendVerifyCode has no explicit branch for 0, so
                  // type 0 uses its final else endpoint.
                  if("1003".equals(kindNo)){
                      sendVerifyCode(0);
                  }else  if (KindNoUtils.get1051(kindNo)) {
                        if(!StringUtils.isEmpty(changeCard_platId)&&changeCard_platId.contains("HAIER")){
                            sendVerifyCode(3);
                        }else{
                            sendVerifyCode(6);
                        }
                    } else if(KindNoUtils.get1064(kindNo)||KindNoUtils.getOnly1066(kindNo)||KindNoUtils.get1057Only(kindNo)){
                      sendVerifyCode(6);
                  } else if (KindNoUtils.get1026(kindNo)) {
                        sendVerifyCode(2);
                    }else if (KindNoUtils.get1035(kindNo)) {
                        sendVerifyCode(3);
                    } else if (KindNoUtils.get1021(kindNo)) {
                        sendVerifyCode(3);
                    } else if (KindNoUtils.get1018(kindNo)) {
                        sendVerifyCode(2);
                    } else {
                        sendVerifyCode(1);
                    }

                } else {
                    ToastUtils.showShort("手机号格式不正确");
                }
                break;
            case R.id.confirm_btn:
                String phoneNo = mEtPhoneNo.getText().toString();
                String codeNo = mEtCodeNo.getText().toString();
                if (TextUtils.isEmpty(phoneNo)) {
                    ToastUtils.showShort("请输入银行预留的手机号！");
                    return;
                }
                if (TextUtils.isEmpty(codeNo)) {
                    ToastUtils.showShort("请输入手机验证码！");
                    return;
                }
                // The confirm type comes from the same per-check mapping as the get-code branch:
                // 0, 1, 2, 3 or 6, with the changeCard_platId test for get1051. verifyPhoneNo then
                // uses that type to choose its confirm endpoint.
                if("1003".equals(kindNo)){
                    verifyPhoneNo(phoneNo, codeNo, 0);
                }else if (KindNoUtils.get1026(kindNo)) {
                    verifyPhoneNo(phoneNo, codeNo, 2);
                } else if (KindNoUtils.get1051(kindNo)) {
                    if(!StringUtils.isEmpty(changeCard_platId)&&changeCard_platId.contains("HAIER")){
                        verifyPhoneNo(phoneNo, codeNo, 3);
                    }else{
                        verifyPhoneNo(phoneNo, codeNo, 6);
                    }

                } else if (KindNoUtils.get1064(kindNo)|| KindNoUtils.getOnly1066(kindNo) || KindNoUtils.get1057Only(kindNo)) {
                    verifyPhoneNo(phoneNo, codeNo, 6);
                } else if (KindNoUtils.get1021(kindNo)) {
                    verifyPhoneNo(phoneNo, codeNo, 3);
                } else if (KindNoUtils.get1035(kindNo)) {
                    verifyPhoneNo(phoneNo, codeNo, 3);
                } else if (KindNoUtils.get1018(kindNo)) {
                    verifyPhoneNo(phoneNo, codeNo, 2);
                } else {
                    verifyPhoneNo(phoneNo, codeNo, 1);
                }

                break;
            case R.id.tv_not_receive_code:
                // Requests the LOCATION and PHONE permission groups, and the rationale callback
                // requests them again right away. onGranted opens ApplyForActivity with the same
                // card and closes this screen. onDenied shows a dialog that leads to the app
                // settings.
                PermissionUtils phone = PermissionUtils.permission("LOCATION", "PHONE").rationale(new PermissionUtils.OnRationaleListener() {
                    @Override
                    public void rationale(UtilsTransActivity activity, ShouldRequest shouldRequest) {
                        shouldRequest.again(true);
                    }
                });
                phone.callback(new PermissionUtils.FullCallback() {
                    @Override
                    public void onGranted(List<String> permissionsGranted) {
                        Intent intent = new Intent(BindBankCardChangeDoneActivity.this, ApplyForActivity.class);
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
            default:
                break;
        }
    }


    /**
     * Builds one code request. The type picks the endpoint and extra keys: types 2, 3 and 6 add
     * merchantId, and type 6 also adds useType read from SPUtils. The fields common to every type
     * are then added. Any type other than 1, 2, 3 or 6, such as 0, uses the final else endpoint.
     */
    public void sendVerifyCode(int type) {
        Map<String, String> params = new HashMap<>();
        CRequest request = new CRequest();
        if (1 == type) {
            request.url("https://gateway.example/v1.0.0/customer/bankCardBindingMlForReplace");
        } else if (2 == type) {
            request.url("https://gateway.example/v1.0.0/customer/bankCardBindingMlForReplaceForHaier");
            params.put("merchantId", "YOUR_MERCHANT_ID");
        } else if (3 == type) {
            request.url("https://gateway.example/v1.0.0/customer/bankCardBindingMlForReplaceForLH");
            params.put("merchantId", "YOUR_MERCHANT_ID");
        } else if (6 == type) {
            userType = SPUtils.getInstance().getString("userType");
            request.url("https://gateway.example/v1.0.0/customer/obtainVerificationCodeForReplace");
            params.put("merchantId", "YOUR_MERCHANT_ID");
            params.put("useType", userType);
        } else {
            request.url("https://gateway.example/v1.0.0/customer/bankCardBindingMlForReplaceForXy");
        }
        params.put("cusNo", SPUtils.getInstance().getString("cusNo"));
        // Null card fields are sent as empty strings. cusNo and appId are passed exactly as
        // SPUtils returns them.
        params.put("accountNo", bean.getKey() == null ? "" : bean.getKey());
        params.put("appId", SPUtils.getInstance().getString("thirdInterfaceId"));
        params.put("bankCode", bean.getBank() == null ? "" : bean.getBank());
        params.put("kindNo", kindNo == null ? "" : kindNo);
        params.put("bank", bean.getBankName() == null ? "" : bean.getBankName());
        // The phone number is read from the field at send time, after onClick has checked that it
        // is non-empty and well formed.
        params.put("cusTel", mEtPhoneNo.getText().toString());
        request.params = params;
        CommonUtil.showLoadProgress(this);
        RequestNetManager.post(request, new CustomJsonCallback<BindBankCardResp>() {
            @Override
            public void onSuccess(BindBankCardResp response) {
                CommonUtil.dismissLoadProgress();
                // The timer starts on every success, even when the response has no data, so the
                // button locks for 60 s either way. reqNoString and platId are replaced only when
                // data is present.
                countDownTimer.start();
                if (null != response && null != response.getData()) {
                    reqNoString = response.getData().getReqNo();
                    platId = response.getData().getPlatId();
                    ToastUtils.showShort("获取验证码成功");
                }
            }

            @Override
            public void onFailure(CustomOkHttpException exception) {
                CommonUtil.dismissLoadProgress();
                String message = exception.message;
                DialogView.getInstance().commonSingButtonDialog(BindBankCardChangeDoneActivity.this, "" + message, new DialogView.IDialogListener() {
                    @Override
                    public void confirm() {

                    }
                });
            }
        });
    }


    /**
     * Submits the entered SMS code for the card. The type selects the confirm endpoint, and only
     * type 6 adds platId. reqNoString from the last successful code request goes out as reqNo,
     * together with the card, customer and id fields.
     */
    public void verifyPhoneNo(String phoneNo, String codeNo, int type) {
        CRequest request = new CRequest();
        Map<String, String> params = new HashMap<>();
        if (1 == type) {
            request.url("https://gateway.example/v1.0.0/customer/signConfirmReqForReplace");
        } else if (2 == type) {
            request.url("https://gateway.example/v1.0.0/customer/signConfirmReqForReplaceForHaier");
        } else if (3 == type) {
            request.url("https://gateway.example/v1.0.0/customer/signConfirmReqForReplaceForLH");
        } else if (6 == type) {
            request.url("https://gateway.example/v1.0.0/customer/confirmBindingCardForReplace");
            params.put("platId", platId == null ? "" : platId);
        } else {
            request.url("https://gateway.example/v1.0.0/customer/signConfirmReqForReplaceForXy");
        }
        params.put("reqNo", reqNoString == null ? "" : reqNoString);
        params.put("smsCode", codeNo == null ? "" : codeNo);
        params.put("accountNo", bean.getKey() == null ? "" : bean.getKey());
        params.put("appId", SPUtils.getInstance().getString("thirdInterfaceId"));
        params.put("bankCode", bean.getBank() == null ? "" : bean.getBank());
        params.put("bank", bean.getBankName() == null ? "" : bean.getBankName());
        // "1" when the screen was opened with isFromHomeFlag set; otherwise source is sent empty.
        params.put("source", isFromHomeFlag ? "1" : "");
        params.put("cusNo", SPUtils.getInstance().getString("cusNo"));
        params.put("id", SPUtils.getInstance().getString("id"));
        request.params = params;
        CommonUtil.showLoadProgress(this);
        RequestNetManager.post(request, new CustomJsonCallback<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse response) {
                CommonUtil.dismissLoadProgress();
                // The first kindNo group asks the server whether another change step follows.
                // Every other kindNo shows a success dialog whose confirm returns to
                // BankCardActivity and closes this screen.
                if (KindNoUtils.get1012Ti(kindNo) || KindNoUtils.get1024(kindNo) || KindNoUtils.get1051(kindNo)) {
                    getUseTypeAndChannelInfoByAppId(bean);
                } else if (KindNoUtils.get1012(kindNo) || KindNoUtils.get1016(kindNo) || KindNoUtils.get1024(kindNo)) {

                    DialogView.getInstance().commonSingButtonDialog(BindBankCardChangeDoneActivity.this, "绑卡成功", new DialogView.IDialogListener() {
                        @Override
                        public void confirm() {
                            Intent intent = new Intent(BindBankCardChangeDoneActivity.this, BankCardActivity.class);
                            // CLEAR_TOP brings an existing BankCardActivity forward and finishes
                            // the activities stacked above it, so the card-change screens leave
                            // the back stack.
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(intent);
                            finish();
                        }
                    });
                } else {
                    DialogView.getInstance().commonSingButtonDialog(BindBankCardChangeDoneActivity.this, "绑卡成功", new DialogView.IDialogListener() {
                        @Override
                        public void confirm() {
                            Intent intent = new Intent(BindBankCardChangeDoneActivity.this, BankCardActivity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(intent);
                            finish();
                        }
                    });
                }
            }

            @Override
            public void onFailure(CustomOkHttpException exception) {
                // On failure the loader is dismissed and the message is toasted. The screen stays
                // open, so the user can correct the code and confirm again.
                CommonUtil.dismissLoadProgress();
                ToastUtils.showShort(exception.message);
            }
        });
    }

    /**
     * Queries the server with cusNo and appId after a confirmation has succeeded. The reply
     * decides whether the flow continues to BindBankChangeAgainActivity1 with the same card, or
     * ends with the success dialog that returns to BankCardActivity.
     */
    private void getUseTypeAndChannelInfoByAppId(BankCardBean bean) {
        CommonUtil.showLoadProgress(this);
        CRequest request = new CRequest();
        request.url("https://gateway.example/v1.0.0/customer/getUseTypeAndChannelInfoByAppId");
        Map<String, String> params = new HashMap<>();
        params.put("cusNo", SPUtils.getInstance().getString("cusNo"));
        params.put("appId", SPUtils.getInstance().getString("thirdInterfaceId"));
        request.params = params;
        RequestNetManager.post(request, new CustomJsonCallback<ChageBankBean>() {
            @Override
            public void onSuccess(ChageBankBean response) {
                CommonUtil.dismissLoadProgress();
                // The server's errorMsg is toasted on success as well.
                ToastUtils.showShort(response.errorMsg);
                // Compared with the string "true". Any other value, including null, takes the
                // success-dialog path.
                if ("true".equals(response.getData().getBankUseFlag10())) {
                    Intent intent = new Intent(BindBankCardChangeDoneActivity.this, BindBankChangeAgainActivity1.class);
                    intent.putExtra("data", bean);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                    finish();
                } else {
                    DialogView.getInstance().commonSingButtonDialog(BindBankCardChangeDoneActivity.this, "绑卡成功", new DialogView.IDialogListener() {
                        @Override
                        public void confirm() {
                            Intent intent = new Intent(BindBankCardChangeDoneActivity.this, BankCardActivity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(intent);
                            finish();
                        }
                    });
                }
            }

            @Override
            public void onFailure(CustomOkHttpException exception) {
                // On failure no navigation happens. The user stays on this screen even though
                // verifyPhoneNo has already reported success.
                CommonUtil.dismissLoadProgress();
                ToastUtils.showShort(exception.message);
            }
        });
    }
}
