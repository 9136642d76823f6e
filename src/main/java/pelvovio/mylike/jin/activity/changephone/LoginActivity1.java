/*
 * Drives an SMS-code login for a phone number passed in by the caller. The number arrives as the
 * "telNum" extra and is shown read-only; the user then requests a code, ticks the agreement image
 * and submits. On creation the screen also asks for phone and storage permissions, and it asks the
 * server for the current Android version string, offering a download-and-install dialog when that
 * differs from the installed version name. Two CountDownTimers share the button state: one locks
 * the resend button for 60 s after a code request returns, and the other disables the login button
 * while an attempt is pending. A successful login stores customer fields in SPUtils, sets the
 * current user in UserManager and opens MainActivity.
 */
package pelvovio.mylike.jin.activity.changephone;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.xuexiang.xupdate.XUpdate;
import com.xuexiang.xupdate._XUpdate;
import com.xuexiang.xupdate.service.OnFileDownloadListener;

import pelvovio.mylike.jin.R;
import pelvovio.mylike.jin.activity.LoginActivity;
import pelvovio.mylike.jin.activity.MainActivity;
import pelvovio.mylike.jin.activity.RegisterProtocolActivity;
import pelvovio.mylike.jin.core.BaseActivity;
import pelvovio.mylike.jin.data.home.ParmDicForKeyNameResp;
import pelvovio.mylike.jin.data.user.LoginUserInfo;
import pelvovio.mylike.jin.entity.UserInfo;
import pelvovio.mylike.jin.net.RequestNetManager;
import pelvovio.mylike.jin.net.callback.CustomJsonCallback;
import pelvovio.mylike.jin.net.exception.CustomOkHttpException;
import pelvovio.mylike.jin.net.request.CRequest;
import pelvovio.mylike.jin.net.response.BaseResponse;
import pelvovio.mylike.jin.util.CommonUtil;
import pelvovio.mylike.jin.util.DialogHelper;
import pelvovio.mylike.jin.util.MediaUtil;
import pelvovio.mylike.jin.util.PhoneUtil;
import pelvovio.mylike.jin.util.UserManager;
import pelvovio.mylike.jin.util.update.XHttpUpdateHttpService;
import pelvovio.mylike.jin.view.DialogView;
import pelvovio.mylike.jin.view.HProgressDialogUtils;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LoginActivity1 extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.login_btn)
    TextView loginBtn;
    @BindView(R.id.phone_edit1)
    EditText phoneEdit;
    @BindView(R.id.verification_code_edit)
    EditText verificationCodeEdit;
    @BindView(R.id.get_code_btn)
    TextView getCodeBtn;
    @BindView(R.id.tv_version_no)
    TextView mTvVersionNo;
    @BindView(R.id.iv_login_select_status)
    ImageView iv_login_select_status;
    /**
     * Agreement state; it starts false so login is refused until the image has been tapped an odd
     * number of times.
     */
    private boolean isChecked = false;
    /**
     * Built once in onCreate and started from getCode's success callback; it only throttles the
     * resend button.
     */
    private CountDownTimer countDownTimer;
    /**
     * Replaced with a fresh instance on each login tap, so every attempt gets its own 3 s lock.
     */
    private CountDownTimer countDownTimerLogin;
    private String code = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setStatusBar(false);
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_login1);
        ButterKnife.bind(this);

        Intent intent = getIntent();
        String telNum = intent.getStringExtra("telNum");
        // If the extra is absent, the concatenation puts the literal text "null" in the field.
        phoneEdit.setText("" + telNum);
        // Locking the field means the number validated and sent by getCode and login is always the
        // one passed in.
        phoneEdit.setFocusable(false);
        phoneEdit.setEnabled(false);
        phoneEdit.setVisibility(View.VISIBLE);
        mTvVersionNo.setText("V " + CommonUtil.getLocalName(this));
        initCountDownTimer();
        initCountDownTimerLogin();
        // With isclick false, granting only records the permissions; no code is requested at
        // start-up.
        inspectPermission(false);
        // The response decides whether checkApp shows the update prompt.
        getParmDicForKeyName();
    }

    @Override
    @OnClick({R.id.get_code_btn, R.id.login_btn, R.id.text_change_phone, R.id.iv_login_select_status, R.id.tv_register_protocal, R.id.tv_register_protocal_1})
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.get_code_btn:
                // The code is requested only from onGranted, so a tap sends no request unless both
                // permission groups are granted.
                inspectPermission(true);
                break;
            case R.id.iv_login_select_status:
                isChecked = !isChecked;
                if (isChecked) {
                    iv_login_select_status.setImageResource(R.mipmap.agreement_select);
                } else {
                    iv_login_select_status.setImageResource(R.mipmap.agreement_unselect);
                }
                break;
            case R.id.login_btn:
                if (!isChecked) {
                    ToastUtils.showShort("请勾选用户服务协议");
                } else {
                    // The timer is rebuilt before start so this attempt's lock begins afresh; its
                    // first onTick disables loginBtn right away.
                    initCountDownTimerLogin();
                    countDownTimerLogin.start();
                    login();
                }
                break;
            case R.id.text_change_phone:
                // Confirming opens ChangePhoneActivity and closes this screen; cancelling leaves
                // the user here.
                DialogView.getInstance().commonDialog(this, "示例应用", "原手机号登录遇到问题？是否需要立即更换手机号", "取消", "立即更换",
                        new DialogView.IDialogDoubleListener() {
                            @Override
                            public void rightCall() {
                                Intent intent = new Intent(LoginActivity1.this, ChangePhoneActivity.class);
                                startActivity(intent);
                                finish();
                            }

                            @Override
                            public void leftCall() {

                            }
                        });
                break;
            case R.id.tv_register_protocal:
                // Both agreement links reuse RegisterProtocolActivity and differ only in the
                // "title" and "url" extras.
                intent = new Intent(LoginActivity1.this, RegisterProtocolActivity.class);
                intent.putExtra("title", "用户服务协议");
                intent.putExtra("url", "http://203.0.113.10:8089/examples/regagree/agreement.html");
                startActivity(intent);
                break;
            case R.id.tv_register_protocal_1:
                intent = new Intent(LoginActivity1.this, RegisterProtocolActivity.class);
                intent.putExtra("title", "示例应用隐私政策");
                intent.putExtra("url", "http://203.0.113.10:8089/examples/regagree/agreement_2.html");
                startActivity(intent);
                break;
            default:
                break;
        }
    }


    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    protected void onDestroy() {
        // Cancelling stops further onTick and onFinish calls that would touch getCodeBtn after the
        // activity is destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    private void inspectPermission(final boolean isclick) {
        // The rationale callback asks again at once, and onDenied runs when either the denied or
        // the denied-forever list applies.
        PermissionUtils.permission("PHONE", "STORAGE")
                .rationale((activity, shouldRequest) -> shouldRequest.again(true))
                .callback(new PermissionUtils.FullCallback() {
                    @Override
                    public void onGranted(List<String> granted) {
                        if (isclick) {
                            getCode();
                        }
                    }

                    @Override
                    public void onDenied(List<String> deniedForever, List<String> denied) {
                        DialogHelper.showOpenAppSettingDialog();
                    }
                })
                .request();
    }

    /**
     * A non-empty stored "cusNo", which login writes on success, is taken as an existing session
     * and MainActivity is opened; this activity is not finished.
     */
    private void distinguishLogin() {
        String cusNo = SPUtils.getInstance().getString("cusNo");
        if (!TextUtils.isEmpty(cusNo)) {
            ActivityUtils.startActivity(MainActivity.class);
        }
    }


    /**
     * 初始化计时器
     */
    private void initCountDownTimer() {
        // 60 000 ms total with 1 000 ms ticks; integer division truncates, so 45 999 ms left shows
        // "重新发送(45s)".
        countDownTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                getCodeBtn.setText("重新发送(" + millisUntilFinished / 1000 + "s)");
                // Disabling on every tick keeps the button locked for the full minute; only
                // onFinish enables it again.
                getCodeBtn.setEnabled(false);
            }

            @Override
            public void onFinish() {
                getCodeBtn.setEnabled(true);
                getCodeBtn.setText("重新发送");
            }
        };

    }

    private void initCountDownTimerLogin() {
        // Once started, this keeps the login button disabled for 3 s. The cancel calls in login()
        // stop it early; after a failed request the button is enabled again.
        countDownTimerLogin = new CountDownTimer(3000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                loginBtn.setEnabled(false);
            }

            @Override
            public void onFinish() {
                loginBtn.setEnabled(true);
            }
        };

    }


    /**
     * Emptiness is checked first so empty input gets its own message; the format rule lives in
     * PhoneUtil.isPhoneNum.
     */
    private boolean checkPhone() {
        String phoneNum = phoneEdit.getText().toString();
        if (StringUtils.isEmpty(phoneNum)) {
            ToastUtils.showShort("手机号不能为空");
            return false;
        } else if (!PhoneUtil.isPhoneNum(phoneNum)) {
            ToastUtils.showShort("手机号格式不正确");
            return false;
        }
        return true;
    }

    /**
     * 获取验证码
     */
    private void getCode() {
        // Returning here, before showLoadProgress, means no progress dialog is left open on
        // invalid input.
        if (!checkPhone()) {
            return;
        }

        CRequest request = new CRequest();
        request.url("https://gateway.api.example/v1.0.0/loginForB/messageML");

        Map<String, String> params = new HashMap<>();
        params.put("cusTel", phoneEdit.getText().toString());
        // The session id, sig and token are read from SPUtils and forwarded as they are; this
        // class never writes these keys.
        params.put("sessionId", SPUtils.getInstance().getString("login_sessionid"));
        params.put("sig", SPUtils.getInstance().getString("login_sig"));
        params.put("token", SPUtils.getInstance().getString("login_nc_token"));
        params.put("scene", "ic_message_h5");
        request.params = params;
        CommonUtil.showLoadProgress(this);
        RequestNetManager.post(request, new CustomJsonCallback<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse data) {
                // The server message is shown and the resend timer started for any errorCode. Only
                // "40005" also sends the user back to LoginActivity.
                ToastUtils.showShort(data.errorMsg);
                CommonUtil.dismissLoadProgress();
                countDownTimer.start();
                if ("40005".equals(data.errorCode)) {
                    Intent intent = new Intent(LoginActivity1.this, LoginActivity.class);
                    startActivity(intent);
                    finish();
                }
            }

            @Override
            public void onFailure(CustomOkHttpException throwable) {
                String msg = throwable.message;
                CommonUtil.dismissLoadProgress();
                ToastUtils.showShort(msg);
                // Here the same 40005 case is matched as the exception's numeric code, not as a
                // string.
                if (40005 == throwable.code) {
                    Intent intent = new Intent(LoginActivity1.this, LoginActivity.class);
                    startActivity(intent);
                    finish();
                }
            }
        });
    }

    /**
     * 登录
     */
    private void login() {
        // The && short-circuits, so an invalid phone skips checkYZM and only one toast appears.
        if (checkPhone() && checkYZM()) {

            CRequest request = new CRequest();
            request.url("https://gateway.api.example/v1.0.0/login/phoneml");

            Map<String, String> params = new HashMap<>();
            // Appending "" turns the Editable into a String.
            params.put("cusTel", phoneEdit.getText() + "");
            params.put("verifyNum", verificationCodeEdit.getText() + "");
            params.put("cusType", "202");
            params.put("osType", "3");
            request.params = params;
            CommonUtil.showLoadProgress(this);
            RequestNetManager.post(request, new CustomJsonCallback<LoginUserInfo>() {
                @Override
                public void onSuccess(LoginUserInfo bean) {
                    CommonUtil.dismissLoadProgress();
                    if (null != bean) {
                        // Only "00000" counts as success. A null bean or any other code just
                        // dismisses the progress dialog, and the button stays disabled until the 3
                        // s timer ends.
                        if (bean.errorCode != null && bean.errorCode.equals("00000")) {
                            // The true flag makes SPUtils commit synchronously, so the values are
                            // on disk before MainActivity starts.
                            SPUtils.getInstance().put("cusNo", bean.data.getCusNo(), true);
                            SPUtils.getInstance().put("appId", bean.data.getAppQQOpenid(), true);
                            SPUtils.getInstance().put("phone_no", phoneEdit.getText().toString(), true);
                            SPUtils.getInstance().put("cusName", bean.data.getContactsName(), true);
                            // The round trip through JSON copies the login data into a UserInfo by
                            // matching field names.
                            Gson gson = new Gson();
                            String beanJson = gson.toJson(bean.data);
                            UserManager.getInstance().setCurrentUserInfo(gson.fromJson(beanJson, UserInfo.class));
                            ActivityUtils.startActivity(MainActivity.class);
                            CommonUtil.dismissLoadProgress();
                            // Cancelling prevents onFinish from re-enabling the button after the
                            // screen has finished.
                            if (countDownTimerLogin != null) {
                                countDownTimerLogin.cancel();
                            }
                            finish();
                        }
                    }
                }

                @Override
                public void onFailure(CustomOkHttpException throwable) {
                    CommonUtil.dismissLoadProgress();
                    // Every failure, whatever its cause, is shown as a wrong-code message; the
                    // lock is then dropped so the user can retry at once.
                    ToastUtils.showShort("验证码不正确");
                    if (countDownTimerLogin != null) {
                        countDownTimerLogin.cancel();
                    }
                    loginBtn.setEnabled(true);
                }
            });
        } else {
            // Validation failed, so the lock just started in onClick is stopped and the button is
            // re-enabled straight away.
            if (countDownTimerLogin != null) {
                countDownTimerLogin.cancel();
            }
            loginBtn.setEnabled(true);
        }
    }

    /**
     * Only emptiness is checked; the length and content of the code are left to the server.
     */
    private boolean checkYZM() {
        String phoneYZM = verificationCodeEdit.getText().toString();
        if (StringUtils.isEmpty(phoneYZM)) {
            ToastUtils.showShort("验证码不能为空");
            return false;
        }
        return true;
    }

    //检查app版本
    private void checkApp() {
        // The dialog offers one action, and confirming starts downloadApk.
        DialogView.getInstance().commonSingButtonDialog3(LoginActivity1.this, "您的APP版本过旧，可能会影响您正常使用，是否立即更新？", new DialogView.IDialogListener() {
            @Override
            public void confirm() {
                downloadApk();
            }
        });
    }

    private void getParmDicForKeyName() {
        CRequest request = new CRequest();
        request.url("https://gateway.api.example/v1.0.0/apply/getParmDicForKeyName");
        Map<String, String> params = new HashMap<>();
        // Asks for the value stored under this key; its "version" entry is compared with the
        // installed version name.
        params.put("keyName", "JQY_ANDROID_VERSION");
        request.params = params;
        CommonUtil.showLoadProgress(this);
        RequestNetManager.post(request, new CustomJsonCallback<ParmDicForKeyNameResp>() {

            @Override
            public void onSuccess(ParmDicForKeyNameResp data) {
                CommonUtil.dismissLoadProgress();
                if (null != data) {
                    if (data.getData() != null) {
                        // This is a plain string inequality, so any difference, higher or lower,
                        // triggers the prompt: installed "2.1.0" with server "2.1.1" prompts, and
                        // "2.1.0" against "2.1.0" does not.
                        if (!AppUtils.getAppVersionName().equals(data.getData().get("version"))) {
                            checkApp();
                        }
                    }
                }
            }

            @Override
            public void onFailure(CustomOkHttpException throwable) {
                CommonUtil.dismissLoadProgress();
                ToastUtils.showShort(throwable.message);
            }
        });
    }

    //下載apk
    private void downloadApk() {
        // The APK is cached under an "unknown_version" folder of the disk cache dir, and a
        // horizontal progress dialog tracks the download.
        XUpdate.newBuild(LoginActivity1.this)
                .updateHttpService(new XHttpUpdateHttpService("https://downloads.example"))
                .apkCacheDir(MediaUtil.getDiskCacheDir(this) + "/unknown_version")
                .build()
                .download("https://downloads.example/app-release.apk", new OnFileDownloadListener() {
                    @Override
                    public void onStart() {
                        HProgressDialogUtils.showHorizontalProgressDialog(LoginActivity1.this, "下载进度", false);
                    }

                    @Override
                    public void onProgress(float progress, long total) {
                        // The progress is treated as a fraction and scaled to a percent: 0.375
                        // becomes Math.round(37.5) = 38.
                        HProgressDialogUtils.setProgress(Math.round(progress * 100));
                    }

                    @Override
                    public boolean onCompleted(File file) {
                        HProgressDialogUtils.cancel();
                        // The install is started here directly once the file is complete.
                        _XUpdate.startInstallApk(LoginActivity1.this, file);
                        return false;
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        HProgressDialogUtils.cancel();
                        ToastUtils.showShort("下载失败：" + throwable.getMessage());
                        CommonUtil.dismissLoadProgress();
                    }


                });
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back closes this screen directly instead of using the default handling; all other keys
        // go to super.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }
}
