/*
 * Runs a phone-number and SMS-code login screen. onCreate clears the stored captcha token and
 * shows a consent dialog until it is accepted. It then starts two parameter lookups: one sets
 * isCodeCheck and decides whether the slider captcha web view is shown, the other writes the
 * ISCHECKING flag to SPUtils and may prompt an app update. The slider page hands its token,
 * session id and signature through a JavaScript bridge into SPUtils, and getCode and login read
 * them back along with the phone field. When ISCHECKING is on, login also needs a device ID and a
 * Baidu location fix; a successful login stores the customer fields and opens MainActivity.
 */
package pelvovio.mylike.jin.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.UtilsTransActivity;
import com.google.gson.Gson;
import com.xuexiang.xupdate.XUpdate;
import com.xuexiang.xupdate._XUpdate;
import com.xuexiang.xupdate.service.OnFileDownloadListener;

import pelvovio.mylike.jin.R;
import pelvovio.mylike.jin.activity.changephone.ChangePhoneActivity;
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
import pelvovio.mylike.jin.view.ClearEditText;
import pelvovio.mylike.jin.view.DialogView;
import pelvovio.mylike.jin.view.HProgressDialogUtils;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 登录页面
 */
public class LoginActivity extends BaseActivity implements View.OnClickListener {

    /**
     * ButterKnife fills these bound view fields inside onCreate. They stay null until
     * ButterKnife.bind runs, which must follow setContentView.
     */
    @BindView(R.id.return_btn)
    ImageView return_btn;
    @BindView(R.id.phone_edit)
    ClearEditText phoneEdit;
    @BindView(R.id.verification_code_edit)
    EditText verificationCodeEdit;
    @BindView(R.id.login_btn)
    TextView loginBtn;
    @BindView(R.id.get_code_btn)
    TextView getCodeBtn;
    @BindView(R.id.webview)
    WebView webview;
    @BindView(R.id.iv_login_select_status)
    ImageView iv_login_select_status;
    @BindView(R.id.tv_register_protocal)
    TextView tv_register_protocal;
    /**
     * Agreement checkbox state, toggled by iv_login_select_status. It starts unchecked on every
     * creation and is not persisted, and login refuses to run while it is false.
     */
    private boolean isChecked = false;
    @BindView(R.id.tv_version_no)
    TextView mTvVersionNo;
    @BindView(R.id.linear_web)
    LinearLayout linear_web;
    private String code = "";
    /**
     * Captcha switch from the IS_CODE_CHECK lookup, empty until that request succeeds. "1" makes
     * getCode send the captcha fields and makes checkPhone demand a stored token. "0" hides the
     * captcha view. An empty value blocks the get-code button.
     */
    private String isCodeCheck = "";
    @BindView(R.id.linear_agreement)
    LinearLayout linear_agreement;
    @BindView(R.id.linear_code)
    LinearLayout linear_code;
    /**
     * One request code is shared by the location permission request and the GPS settings screen.
     * onActivityResult starts a single location fix when that code comes back.
     */
    private final int REQUEST_LOCATION = 1000;


    /**
     * 60 s resend lock for get_code_btn. It is started only from getCode's onSuccess and cancelled
     * in onDestroy.
     */
    private CountDownTimer countDownTimer;
    /**
     * 3 s lock on the login button. It is rebuilt before each login so a fresh instance starts,
     * and it is cancelled once the request finishes or validation fails.
     */
    private CountDownTimer countDownTimerLogin;
    @BindView(R.id.text_hint)
    TextView text_hint;


    /**
     * Link span over the agreement phrase in tv_register_protocal. A tap opens the protocol
     * chooser sheet, not a single page.
     */
    ClickableSpan TextClick = new ClickableSpan() {
        @Override
        public void onClick(@NonNull View v) {
            chooseProtocal();
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
            // super applies the default link look, with underline; the colour is then replaced
            // with purple_50, and the underline is set again explicitly.
            ds.setColor(getResources().getColor(R.color.purple_50));
            ds.setUnderlineText(true);//设置下划线
        }
    };


    /**
     * Span over the support label in text_hint. A tap opens the in-app web view activity with a
     * fixed chat page and title.
     */
    ClickableSpan TextClick1 = new ClickableSpan() {
        @Override
        public void onClick(@NonNull View v) {
            Intent intent = new Intent(LoginActivity.this, MaXiaoWebViewActivity.class);
            intent.putExtra("url", "http://chat.example/live800/chatClient/chatbox.jsp?companyID=YOUR_COMPANY_ID&configID=207&jid=");
            intent.putExtra("title", "在线客服");
            startActivity(intent);
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
            ds.setColor(getResources().getColor(R.color.purple_50));
            ds.setUnderlineText(true);//设置下划线
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_new);
        // Clears any captcha token left from an earlier session, so checkPhone demands a new
        // slider pass when the switch is "1". Passing true commits the write synchronously.
        SPUtils.getInstance().put("login_nc_token", "", true);
        // Binding must come after setContentView so the @BindView ids resolve against the inflated
        // layout.
        ButterKnife.bind(this);
        mTvVersionNo.setText("V " + CommonUtil.getLocalName(this));
        // The consent dialog returns on every launch until its right button stores ISAGREE; the
        // left button closes this screen.
        if (!SPUtils.getInstance().getBoolean("ISAGREE")){
            DialogTip();
        }



        // Both timers are built here, before any click handler can start them.
        initCountDownTimer();
        initCountDownTimerLogin();
        // ISCHECKING is read from what an earlier IF_CHECK_PHONE lookup stored. The lookup started
        // below answers asynchronously, after this check has already run, and getBoolean gives
        // false when nothing is stored.
        boolean isChecking = SPUtils.getInstance().getBoolean("ISCHECKING");
        String phone_no = SPUtils.getInstance().getString("phone_no");
        // Device ID and location are gathered up front only when the flag is on and the stored
        // phone differs from the fixed literal; login re-requests them later if they are still
        // missing.
        if(isChecking){
            if(!"13000000000".equals(phone_no)){
                getDeviceId_2();
                locationPromiss();
            }
        }
        // Both lookups run concurrently, and each one shows and dismisses the shared load
        // progress.
        getParmDicForKeyName1();
        getParmDicForKeyNameLogin();
        // A stored cusNo skips the form entirely: MainActivity opens and this activity finishes.
        distinguishLogin();
        // initText needs the bound TextViews and the two span fields, which are already
        // initialised with the instance.
        initText();
        initView();


    }

    /**
     * Blocks use until the user accepts. leftCall finishes the activity; rightCall stores ISAGREE
     * so onCreate skips the dialog next time.
     */
    private void DialogTip(){
        DialogView.getInstance().commonDialogTip(this, new DialogView.IDialogDoubleListener() {
            @Override
            public void leftCall() {
                finish();
            }

            @Override
            public void rightCall() {
                SPUtils.getInstance().put("ISAGREE",true);
            }
        });
    }

    /**
     * Non-cancelable prompt shown before the runtime permission request. Only the positive button
     * continues to getLocation; the negative button leaves latitude and longitude null.
     */
    private void locationPromiss(){
        new AlertDialog.Builder(this).setTitle(android.R.string.dialog_alert_title)
                .setMessage("\u8981\u5141\u8bb8\u91d1\u951c\u9552\u83b7\u53d6\u6b64\u8bbe\u5907\u7684\u4f4d\u7f6e\u4fe1\u606f\u6743\u9650\u5417\uff1f\u62d2\u7edd\u540e\u5c06\u4e0d\u80fd\u6b63\u5e38\u4f7f\u7528\u3002")
                .setPositiveButton("允许", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        getLocation();
                    }
                }).setNegativeButton("拒绝", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        }).setCancelable(false).create().show();
    }


    /**
     * ButterKnife routes every listed id here. text_hint is a no-op case so that only its
     * clickable span reacts to taps.
     */
    @OnClick({R.id.return_btn, R.id.get_code_btn, R.id.login_btn, R.id.tv_protocal, R.id.tv_protocal1, R.id.linear_change_phone, R.id.iv_login_select_status, R.id.tv_register_protocal_2, R.id.text_hint})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.return_btn:
                finish();
                break;
            case R.id.get_code_btn:   //获取验证码
                // An empty isCodeCheck means the IS_CODE_CHECK lookup has not succeeded yet. The
                // tap re-requests it and stops, so the user must tap again once the answer
                // arrives.
                if (StringUtils.isEmpty(isCodeCheck)) {
                    getParmDicForKeyName1();
                    ToastUtils.showShort("人机校验数据获取失败,稍后再试。");
                    return;
                }
                String phone_no = SPUtils.getInstance().getString("phone_no");
                if(!"".equals(phone_no)){
                    "13000000000".equals(phone_no);
                }
                // inspectPermission simply forwards to getCode, which validates the phone before
                // sending. The hint line becomes visible even when that validation fails.
                inspectPermission(true);
                text_hint.setVisibility(View.VISIBLE);
                break;
            case R.id.login_btn:    //登录
                // The agreement box must be ticked. When it is, a freshly built 3 s timer disables
                // the button against repeat taps before login runs.
                if (!isChecked) {
                    ToastUtils.showShort("请勾选用户服务协议");
                } else {
                    initCountDownTimerLogin();
                    countDownTimerLogin.start();
                    login();
                }
                break;
            case R.id.text_hint:
                break;
            case R.id.tv_protocal:
                Intent intent2 = new Intent(LoginActivity.this, RegisterProtocolActivity.class);
                intent2.putExtra("title", "用户服务协议");
                intent2.putExtra("url", "https://h5.example/examples/regagree/agreement_jqy.html");
                startActivity(intent2);
                break;
            case R.id.tv_protocal1:
                Intent intent3 = new Intent(LoginActivity.this, RegisterProtocolActivity.class);
                intent3.putExtra("title", "\u91d1\u951c\u9552\u9690\u79c1\u653f\u7b56");
                intent3.putExtra("url", "https://h5-test.example/examples/regagree/agree.html");
                startActivity(intent3);
                break;
            case R.id.tv_register_protocal_2:
                Intent intent5 = new Intent(LoginActivity.this, RegisterProtocolActivity.class);
                intent5.putExtra("title", "风险告知书");
                intent5.putExtra("url", "https://h5.example/examples/regagree/orderrisk_m.html");
                startActivity(intent5);
                break;
            case R.id.iv_login_select_status:  //选择已阅读并同意服务协议
                // Flips the agreement state and swaps the checkbox image to match it.
                isChecked = !isChecked;
                if (isChecked) {
                    iv_login_select_status.setImageResource(R.mipmap.agreement_select);
                } else {
                    iv_login_select_status.setImageResource(R.mipmap.agreement_unselect);
                }
                break;
            case R.id.linear_change_phone:
                // Confirm dialog. The right button opens ChangePhoneActivity and closes the login
                // screen; the left button does nothing.
                DialogView.getInstance().commonDialog(LoginActivity.this, "\u91d1\u951c\u9552", "原手机号登录遇到问题？是否需要立即更换手机号", "取消", "立即更换", new DialogView.IDialogDoubleListener() {
                    @Override
                    public void rightCall() {
                        Intent intent = new Intent(LoginActivity.this, ChangePhoneActivity.class);
                        startActivity(intent);
                        finish();
                    }

                    @Override
                    public void leftCall() {
                    }
                });

                break;
            default:
                break;
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * 登录查询检查开关,暂时不用
     */
    private void getParmDicForKeyNameLogin() {
        // Looks up IF_CHECK_PHONE and derives the ISCHECKING flag from its jqy_hw entry, possibly
        // prompting an update through checkApp.
        CRequest request = new CRequest();
        request.url("https://gateway.example/v1.0.0/apply/getParmDicForKeyName");
        Map<String, String> reqParams = new HashMap<>();
        reqParams.put("keyName", "IF_CHECK_PHONE");
        request.params = reqParams;
        CommonUtil.showLoadProgress(this);
        RequestNetManager.post(request, new CustomJsonCallback<ParmDicForKeyNameResp>() {
            @Override
            public void onSuccess(ParmDicForKeyNameResp response) {
                CommonUtil.dismissLoadProgress();
                // A missing body or missing data turns checking off. The same happens on failure
                // and when jqy_hw is absent.
                if (response == null || response.getData() == null) {
                    SPUtils.getInstance().put("ISCHECKING", false, true);
                    return;
                }
                int appVersionCode = AppUtils.getAppVersionCode();
                String value = response.getData().get("jqy_hw");
                if(value != null){
                    // jqy_hw is split on "_" into three parts, and parts [0] and [2] are compared
                    // with the version code. With version code 12: "12_true_12" sets the flag with
                    // no prompt; "12_true_11" sets it and prompts; "12_false_12" sets it and
                    // prompts; "12_false_11" clears it; "11_x_12" sets it with no prompt;
                    // "11_x_10" sets it and prompts.
                    String s = value.split("_")[1];
                    if(value.split("_")[0].equals(appVersionCode+"")){
                        if("true".equals(s)){
                            SPUtils.getInstance().put("ISCHECKING", true, true);
                            if(!value.split("_")[2].equals(appVersionCode+"")){
                                checkApp();
                            }
                        }else{
                            if(value.split("_")[2].equals(appVersionCode+"")){
                                SPUtils.getInstance().put("ISCHECKING", true, true);
                                checkApp();
                            }else{
                                SPUtils.getInstance().put("ISCHECKING", false, true);
                            }
                        }
                    } else{
                        SPUtils.getInstance().put("ISCHECKING", true, true);
                        if(!value.split("_")[2].equals(appVersionCode+"")){
                            checkApp();
                        }
                    }
                }else{
                    SPUtils.getInstance().put("ISCHECKING", false, true);
                }
            }

            @Override
            public void onFailure(CustomOkHttpException e) {
                SPUtils.getInstance().put("ISCHECKING", false, true);
                CommonUtil.dismissLoadProgress();
                ToastUtils.showShort(e.message);
            }
        });
    }

    /**
     * 升级初始化的权限
     */
    private void initPermission() {
        // Requests the STORAGE permission group. The rationale always asks again; a grant leads to
        // the update prompt, and a denial shows the app-settings dialog.
        PermissionUtils.permission("STORAGE").
                rationale(new PermissionUtils.OnRationaleListener() {
                    @Override
                    public void rationale(final UtilsTransActivity activity, final PermissionUtils.OnRationaleListener.ShouldRequest shouldRequest) {
                        shouldRequest.again(true);
                    }
                }).
                callback(new PermissionUtils.FullCallback() {
                    @Override
                    public void onGranted(List<String> permissionsGranted) {
                        // 检测Apk升级
                        checkApp();

                    }

                    @Override
                    public void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied) {
                        DialogHelper.showOpenAppSettingDialog();
                    }
                }).request();
    }

    /**
     * 获取验证码
     */
    private void inspectPermission(boolean isCodeLogin) {
        // All validation happens inside getCode; this method only forwards to it.
        getCode();
    }

    /**
     * 自动登录   如果自动登录成功  直接登录成功
     */
    private void distinguishLogin() {
        // Any non-empty stored cusNo counts as logged in. login's success path is what writes that
        // value.
        if (!TextUtils.isEmpty(SPUtils.getInstance().getString("cusNo"))) {
            ActivityUtils.startActivity(MainActivity.class);
            finish();
        }
    }


    /**
     * 初始化验证码倒计时60s
     */
    private void initCountDownTimer() {
        // 60 000 ms with 1 s ticks. Each tick shows whole seconds left through integer division
        // (59 999 ms shows 59s) and keeps the button disabled. onFinish sets exactly the plain
        // text that getCode compares against when choosing itemNo.
        countDownTimer = new CountDownTimer(1000 * 60, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                long l = millisUntilFinished / 1000;
                getCodeBtn.setText("重新发送" + "(" + l + "s)");
                getCodeBtn.setEnabled(false);
            }

            @Override
            public void onFinish() {
                getCodeBtn.setEnabled(true);
                getCodeBtn.setText("重新发送");
            }
        };
    }

    /**
     * 初始化登录定时器3s
     */
    private void initCountDownTimerLogin() {
        // 3 000 ms lock. CountDownTimer calls onTick once right at start, so the button is
        // disabled at once. cancel skips onFinish, which is why the login paths re-enable the
        // button themselves.
        countDownTimerLogin = new CountDownTimer(1000 * 3, 1000) {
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
     * 校验电话号码
     */
    private boolean checkPhone() {
        // Checks run in order: non-empty, PhoneUtil format, then a stored captcha token, required
        // only under switch "1". Each failure shows a toast and returns false.
        if (StringUtils.isEmpty(phoneEdit.getText().toString())) {
            ToastUtils.showShort("手机号不能为空");
            return false;
        }
        if (!PhoneUtil.isPhoneNum(phoneEdit.getText().toString())) {
            ToastUtils.showShort("手机号格式不正确");
            return false;
        }
        // An empty or "0" switch skips the token requirement, so login works without the slider in
        // that case.
        if (StringUtils.isEmpty(SPUtils.getInstance().getString("login_nc_token")) && !StringUtils.isEmpty(isCodeCheck) && isCodeCheck.equals("1")) {
            ToastUtils.showShort("请点击按钮智能验证");
            return false;
        }
        return true;
    }

    /**
     * 获取验证码
     */
    private void getCode() {
        if (!checkPhone()) {
            return;
        }
        CRequest request = new CRequest();
        request.url("https://gateway.example/v1.0.0/loginForB/messageML");
        Map<String, String> reqParams = new HashMap<>();
        reqParams.put("cusTel", phoneEdit.getText().toString());
        // The captcha fields are the values the JavaScript bridge last wrote, and they are sent
        // only under switch "1".
        if (!StringUtils.isEmpty(isCodeCheck) && isCodeCheck.equals("1")) {
            reqParams.put("sessionId", SPUtils.getInstance().getString("login_sessionid"));
            reqParams.put("sig", SPUtils.getInstance().getString("login_sig"));
            reqParams.put("token", SPUtils.getInstance().getString("login_nc_token"));
        }
        reqParams.put("scene", "ic_message_h5");
        // The button reads exactly the resend text only after a countdown has finished. So the
        // first request sends DX_WM and later ones send DX_ALY; during the countdown the button is
        // disabled.
        if (getCodeBtn.getText().toString().equals("重新发送")) {
            reqParams.put("itemNo", "DX_ALY");
        } else {
            reqParams.put("itemNo", "DX_WM");
        }
        request.params = reqParams;
        CommonUtil.showLoadProgress(this);
        RequestNetManager.post(request, new CustomJsonCallback<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse response) {
                // The countdown starts for every reply that reaches onSuccess, whatever its
                // errorCode.
                ToastUtils.showShort(response.errorMsg + "");
                CommonUtil.dismissLoadProgress();
                countDownTimer.start();
                // Code 40005, whether in the body or as the exception code, opens a new
                // LoginActivity and closes this one. That resets every field, and its onCreate
                // clears the stored captcha token.
                if("40005".equals(response.errorCode)){
                    Intent intent=new Intent(LoginActivity.this,LoginActivity.class);
                    startActivity(intent);
                    finish();
                }
            }

            @Override
            public void onFailure(CustomOkHttpException e) {
                String msg = e.message;
                CommonUtil.dismissLoadProgress();
                ToastUtils.showShort(msg + "");
                if(40005 == e.code){
                    Intent intent=new Intent(LoginActivity.this,LoginActivity.class);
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
        // With ISCHECKING on and a stored phone other than the fixed literal, a missing device ID
        // or location aborts with a toast and re-requests it. The button stays locked until the 3
        // s timer runs out.
        boolean isChecking = SPUtils.getInstance().getBoolean("ISCHECKING");
        String phone_no = SPUtils.getInstance().getString("phone_no");
        if(StringUtils.isEmpty(  PhoneUtil.getDeviceID()) && isChecking && !"13000000000".equals(phone_no)){
            ToastUtils.showShort("请给设备权限");
            getDeviceId_2();
            return;
        }
        if((StringUtils.isEmpty(latitude)||StringUtils.isEmpty(longitude)) && isChecking && !"13000000000".equals(phone_no) ){
            ToastUtils.showShort("请给位置权限");
            locationPromiss();
            return;
        }
        if(StringUtils.isEmpty(PhoneUtil.getDeviceID())){
            // Past those gates, empty values are filled: the device ID becomes "checking_" plus
            // the literal, and each coordinate becomes the literal. This way expCollection always
            // carries non-empty fields.
            PhoneUtil.setDeviceID("checking" + "_" + "13000000000");
        }
        if(StringUtils.isEmpty(latitude)){
            latitude = "13000000000";
        }
        if(StringUtils.isEmpty(longitude)){
            longitude = "13000000000";
        }
            // Both phone and code must pass. Otherwise the lock timer is cancelled and the button
            // is re-enabled immediately.
            if (checkPhone() == true && checkYZM() == true) {
                CRequest request = new CRequest();
                request.url("https://gateway.example/v1.0.0/login/phoneml");
                Map<String, String> reqParams = new HashMap<>();
                reqParams.put("cusTel", phoneEdit.getText() + "");
                reqParams.put("verifyNum", verificationCodeEdit.getText() + "");
                reqParams.put("cusType", "202");
                reqParams.put("osType", "3");
                // expCollection is a JSON string nested inside the form. For example, deviceNum
                // "abc" and coordinates 31.2 and 121.4 give
                // {"deviceNum":"abc","gpsField":"31.2|121.4"}. A JSON failure leaves the field
                // out.
                try {
                    Map<String, String> params = new HashMap<>();
                    params.put("deviceNum", PhoneUtil.getDeviceID());
                    params.put("gpsField", latitude + "|" + longitude);
                    JSONObject reportInfoObject = new JSONObject(params);
                    reqParams.put("expCollection", reportInfoObject.toString());
                } catch (Exception e) {
                }

                request.params = reqParams;
                CommonUtil.showLoadProgress(this);
                RequestNetManager.post(request, new CustomJsonCallback<LoginUserInfo>() {
                    @Override
                    public void onSuccess(LoginUserInfo response) {
                        CommonUtil.dismissLoadProgress();
                        // Only errorCode "00000" continues. Any other code returns silently with
                        // the progress dismissed, and the button stays locked until the timer
                        // ends.
                        if (response == null || response.errorCode == null || !response.errorCode.equals("00000")) {
                            return;
                        }
                        // Cancel flag "1" marks a closed account, and nothing is stored.
                        if ("1".equals(response.getCancelFlag())) {
                            ToastUtils.showShort("该账号已经注销");
                            return;
                        }
                        // A token in the reply overwrites the same key the captcha bridge uses.
                        if (!StringUtils.isEmpty(response.token)) {
                            SPUtils.getInstance().put("login_nc_token", response.token, true);
                        }
                        // The cusNo stored here is what distinguishLogin checks on the next launch
                        // to skip this screen.
                        SPUtils.getInstance().put("cusNo", response.data.getCusNo(), true);
                        SPUtils.getInstance().put("cancelFlag", response.getCancelFlag(), true);
                        SPUtils.getInstance().put("appId", response.data.getAppQQOpenid(), true);
                        SPUtils.getInstance().put("phone_no", phoneEdit.getText().toString(), true);
                        SPUtils.getInstance().put("cusName", response.data.getContactsName(), true);
                        Gson gson = new Gson();
                        // The Gson round trip converts the response data into UserInfo by matching
                        // JSON field names; fields without a match are dropped.
                        UserManager.getInstance().setCurrentUserInfo(gson.fromJson(gson.toJson(response.data), UserInfo.class));
                        Intent intent = new Intent(LoginActivity.this, MainActivity.class);
                        // CLEAR_TOP reuses an existing MainActivity in the task and removes the
                        // activities above it.
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                        CommonUtil.dismissLoadProgress();
                        // The lock timer is cancelled before finish so its ticks don't touch a
                        // destroyed screen's button.
                        if (countDownTimerLogin != null) {
                            countDownTimerLogin.cancel();
                        }
                        finish();
                    }

                    @Override
                    public void onFailure(CustomOkHttpException e) {
                        CommonUtil.dismissLoadProgress();
                        ToastUtils.showShort(e.message + "");
                        if (countDownTimerLogin != null) {
                            countDownTimerLogin.cancel();
                        }
                        loginBtn.setEnabled(true);
                    }
                });
            } else {
                if (countDownTimerLogin != null) {
                    countDownTimerLogin.cancel();
                }
                loginBtn.setEnabled(true);
            }
    }

    /**
     * 验证验证码
     */
    private boolean checkYZM() {
        // Only checks that the code is non-empty; no length or digit check happens here.
        if (StringUtils.isEmpty(verificationCodeEdit.getText().toString())) {
            ToastUtils.showShort("验证码不能为空");
            return false;
        } else
            return true;
    }

    /**
     * 检测App版本更新
     */
    private void checkApp() {
        // Single-button prompt, and confirming starts downloadApk.
        DialogView.getInstance().commonSingButtonDialog3(this, "您的APP版本过旧，可能会影响您正常使用，是否立即更新？", new DialogView.IDialogListener() {
            @Override
            public void confirm() {
                downloadApk();
            }
        });
    }

    /**
     * 获取APK检测的网络开关
     */
    private void getParmDicForKeyName() {
        // Compares the app version name with the jqy entry of ANDROID_VERSION_CONTROLLER. Any
        // mismatch, including a missing entry, goes through initPermission to the update prompt.
        CRequest request = new CRequest();
        request.url("https://gateway.example/v1.0.0/apply/getParmDicForKeyName");
        Map<String, String> reqParams = new HashMap<>();
        reqParams.put("keyName", "ANDROID_VERSION_CONTROLLER");
        request.params = reqParams;
        CommonUtil.showLoadProgress(this);
        RequestNetManager.post(request, new CustomJsonCallback<ParmDicForKeyNameResp>() {
            @Override
            public void onSuccess(ParmDicForKeyNameResp response) {
                CommonUtil.dismissLoadProgress();
                if (response == null || response.getData() == null) {
                    return;
                }
                if (!AppUtils.getAppVersionName().equals(response.getData().get("jqy"))) {
                    //检测App版本更新
                    initPermission();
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
     * 是否用验证码的开关
     */
    private void getParmDicForKeyName1() {
        CRequest request = new CRequest();
        request.url("https://gateway.example/v1.0.0/apply/getParmDicForKeyName");
        Map<String, String> reqParams = new HashMap<>();
        reqParams.put("keyName", "IS_CODE_CHECK");
        request.params = reqParams;
        CommonUtil.showLoadProgress(this);
        RequestNetManager.post(request, new CustomJsonCallback<ParmDicForKeyNameResp>() {
            @Override
            public void onSuccess(ParmDicForKeyNameResp response) {
                CommonUtil.dismissLoadProgress();
                if (response == null || response.getData() == null) {
                    return;
                }
                // get may return null, which isEmpty treats like an empty string. Anything other
                // than "0" shows the captcha web view.
                isCodeCheck = response.getData().get("isCodeCheck");
                //隐藏人机验证
                if (!StringUtils.isEmpty(isCodeCheck) && isCodeCheck.equals("0")) {
                    linear_web.setVisibility(View.GONE);
                } else {
                    //展示人机验证
                    linear_web.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(CustomOkHttpException e) {
                CommonUtil.dismissLoadProgress();
                ToastUtils.showShort(e.message);
            }
        });
    }

    private void downloadApk() {
        // The APK goes into a subfolder of the disk cache dir. onProgress receives a 0..1 fraction
        // that is scaled to a percent and rounded, so 0.374 becomes 37.
        XUpdate.newBuild(this)
                .updateHttpService(new XHttpUpdateHttpService("https://download.example"))
                .apkCacheDir(MediaUtil.getDiskCacheDir(LoginActivity.this) + "/unknown_version")
                .build()
                .download("https://download.example/apk/jqy-app-release.apk", new OnFileDownloadListener() {
                    @Override
                    public void onStart() {
                        HProgressDialogUtils.showHorizontalProgressDialog(LoginActivity.this, "下载进度", false);
                    }

                    @Override
                    public void onProgress(float progress, long total) {
                        HProgressDialogUtils.setProgress(Math.round(progress * 100));
                    }

                    @Override
                    public boolean onCompleted(File file) {
                        // The progress dialog is closed before handing the file to the installer.
                        HProgressDialogUtils.cancel();
                        // 版本下载完毕，安装版本
                        _XUpdate.startInstallApk(LoginActivity.this, file);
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
        // Back always closes this screen directly, without passing the key on.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void initView() {
        // Configures the captcha web view: no cache, so each load fetches the slider page fresh;
        // every navigation is kept inside the view; JavaScript is on; and the bridge is exposed
        // before the page loads.
        webview.getSettings().setUseWideViewPort(true);
        //隐藏滚动条
        webview.setHorizontalScrollBarEnabled(false);
        webview.setVerticalScrollBarEnabled(false);

        webview.getSettings().setLoadWithOverviewMode(true);
        //不使用缓存
        webview.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        webview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loading the URL in the same view and returning true keeps the slider flow from
                // leaving the app.
                view.loadUrl(url);
                return true;
            }
        });
        //支持javascript
        webview.getSettings().setJavaScriptEnabled(true);
        // The bridge is registered before loadUrl so the page script can find testInterface on its
        // first load.
        webview.addJavascriptInterface(new testJsInterface(), "testInterface");
        webview.loadUrl("https://h5.example/examples/captcha.html");
    }

    //获取滑块信息
    public class testJsInterface {
        /**
         * The page script calls this on a WebView background thread with a JSON string holding
         * nc_token, sessionid and sig. All three keys are read before any write, so a missing key
         * or bad JSON throws, is swallowed, and leaves the earlier values untouched.
         */
        @JavascriptInterface
        public void getSlideData(String s) {
            try {
                JSONObject jsonObject = new JSONObject(s);
                String nc_token = jsonObject.getString("nc_token");
                String sessionid = jsonObject.getString("sessionid");
                String sig = jsonObject.getString("sig");
                SPUtils.getInstance().put("login_nc_token", nc_token, true);
                SPUtils.getInstance().put("login_sessionid", sessionid, true);
                SPUtils.getInstance().put("login_sig", sig, true);

            } catch (Exception e) {
            }
        }
    }

    /**
     * 协议选择框
     */
    private void chooseProtocal() {
        // Bottom sheet of protocol links. text_3 is hidden, so only text_1, text_2 and cancel can
        // be tapped, and each one dismisses the sheet first.
        View contentView = DialogView.getInstance().bottomDialog(this, R.layout.dialog_select_xieyi);
        TextView text_1 = contentView.findViewById(R.id.text_1);
        TextView text_2 = contentView.findViewById(R.id.text_2);
        TextView text_3 = contentView.findViewById(R.id.text_3);
        text_3.setVisibility(View.GONE);
        TextView cancel_btn = contentView.findViewById(R.id.cancel_btn);

        text_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogView.getInstance().dismissDialog();
                Intent intent = new Intent(LoginActivity.this, RegisterProtocolActivity.class);
                intent.putExtra("title", "用户服务协议");
                intent.putExtra("url", "https://h5.example/examples/regagree/agreement_jqy.html");
                startActivity(intent);
            }
        });

        text_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogView.getInstance().dismissDialog();
                Intent intent = new Intent(LoginActivity.this, RegisterProtocolActivity.class);
                intent.putExtra("title", "\u91d1\u951c\u9552\u9690\u79c1\u653f\u7b56");
                intent.putExtra("url", "https://h5.example/examples/regagree/secret_jqy.html");
                startActivity(intent);
            }
        });

        text_3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogView.getInstance().dismissDialog();
                Intent intent = new Intent(LoginActivity.this, RegisterProtocolActivity.class);
                intent.putExtra("title", "风险告知书");
                intent.putExtra("url", "https://h5.example/examples/regagree/orderrisk_jqy.html");
                startActivity(intent);
            }
        });

        cancel_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogView.getInstance().dismissDialog();
            }
        });
    }

    /**
     * Span offsets count characters of the literal. In the first text, [10,14) covers the four
     * characters at indices 10 to 13, so editing the text means shifting these numbers.
     */
    private void initText() {

        /**
         *设置文字
         */
        SpannableStringBuilder builder = new SpannableStringBuilder("请您确认已阅读并同意相关协议，如您尚未注册，则您输入验证码后即为您自动注册账号");

        //这一句就是点击事件操作
        builder.setSpan(TextClick, 10, 14, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        /**
         * 需要textview设置movementmethod才能起效果
         */
        tv_register_protocal.setMovementMethod(LinkMovementMethod.getInstance());
        // setMovementMethod must be set for the ClickableSpan to receive taps.
        tv_register_protocal.setText(builder);


        // In this text, index 10 is the space, so [10,15) underlines the space plus the
        // four-character label at the end.
        SpannableStringBuilder builder1 = new SpannableStringBuilder("收不到验证码？请点击 在线客服");

        //这一句就是点击事件操作
        builder1.setSpan(TextClick1, 10, 15, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        /**
         * 需要textview设置movementmethod才能起效果
         */
        text_hint.setMovementMethod(LinkMovementMethod.getInstance());
        text_hint.setText(builder1);
    }

    /**
     * 获取设备唯一标识
     */
    @SuppressLint("MissingPermission")
    private void getDeviceId_2() {
        // Stores DeviceUtils' unique ID in PhoneUtil, where login reads it back; login treats an
        // empty result as missing.
        PhoneUtil.setDeviceID(DeviceUtils.getUniqueDeviceId());
    }

    //上传经纬度相关
    public BDLocation bdLocation;
    /**
     * Created lazily by location() and reused, and stopped in onDestroy.
     */
    LocationClient mLocationClient = null;
    /**
     * Null until the handler copies a fix. login treats null as missing while checking is on, and
     * otherwise fills in the literal.
     */
    private String latitude;
    private String longitude;
    private void getLocation() {
        // Both rationale branches send the same request. The toast shows at once, before the user
        // answers, and a fix starts here only when the permission is already held.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {

            if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.ACCESS_FINE_LOCATION)) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, REQUEST_LOCATION);
            } else {

                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, REQUEST_LOCATION);
            }
            ToastUtils.showShort("您拒绝了我们的授权申请，请同意授权，否则无法正常使用!");

        } else {
            location(0);
        }
    }

    /**
     * @param map_scanspan 定位间隔(毫秒)，小于1000时只定位一次
     */
    public void location(int map_scanspan) {
        // The client and its listener are created once; the options are rebuilt on every call. A
        // span of 0 keeps the default single fix, 1000 or more asks for repeated fixes, and 1 to
        // 999 behaves like 0.
        if (mLocationClient == null) {
            mLocationClient = new LocationClient(getApplicationContext());
            //定位结果回调，重写onReceiveLocation方法
            mLocationClient.registerLocationListener(locationListener);
        }

        //设置定位参数
        LocationClientOption option = new LocationClientOption();

        if (map_scanspan == 0) {
        } else if (map_scanspan >= 1000) {
            // 定时定位，每隔map_scanspan刷新一次
            option.setScanSpan(map_scanspan);
        }
        option.setOpenGps(true);
        // Coordinates come in Baidu's bd09ll system, not raw WGS84, and that is what gets sent in
        // gpsField.
        option.setCoorType("bd09ll"); // 设置坐标系
        option.setIsNeedAddress(true);
        // 混合定位，就是用gps和网络一起定位,比较耗电
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        mLocationClient.setLocOption(option);
        // start launches the client, and requestLocation then asks it for a fix.
        mLocationClient.start();
        mLocationClient.requestLocation();
    }

    /**
     * Built on the main thread, so handleMessage runs there and copies the last fix into the
     * string fields; the message content is ignored.
     */
    Handler mHandler= new Handler(){
        @Override
        public void handleMessage(@NonNull Message msg) {

            if (bdLocation != null) {
                // Doubles become strings through concatenation, so 31.2304 becomes "31.2304".
                latitude = bdLocation.getLatitude() + "";
                longitude = bdLocation.getLongitude() + "";
                if ("4.9E-324".equals(latitude)) {
                    if (latitude.equals(longitude)) {
                    }
                }

            }
        }
    };

    /**
     * 使用百度地图回调
     */
    private BDLocationListener locationListener = new BDLocationListener() {
        @Override
        public void onReceiveLocation(BDLocation location) {
            // A null result retries a single fix. A real result is saved, the handler is notified,
            // and the client is stopped, so one fix is kept per request.
            if (location == null) {
                location(0);
            } else {
                bdLocation = location;
                mHandler.sendEmptyMessage(0);
                mLocationClient.stop();
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the resend timer, detaches the handler and stops the location client.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        mHandler = null;
        if (mLocationClient != null) {
            mLocationClient.stop();
        }
    }

    private boolean isGpsAble(LocationManager lm) {
        return lm.isProviderEnabled(android.location.LocationManager.GPS_PROVIDER) ? true : false;
    }

    //打开设置界面
    public void goToOpenGPS(){
        // Opens the system location settings under REQUEST_LOCATION. Coming back lands in
        // onActivityResult, which starts a fix whatever the result code is.
        ToastUtils.showShort("请打开GPS~");
        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        startActivityForResult(intent, REQUEST_LOCATION);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only REQUEST_LOCATION is handled here; any other request code is ignored.
        switch (requestCode) {
            case REQUEST_LOCATION:
                location(0);
                break;
        }
    }
}
