/*
 * Lets the user bind the bank card passed in the "data" extra again, by requesting an SMS code and
 * then confirming it with the server. onCreate fills in the bank name and the stored phone number,
 * builds the resend timer and adjusts two hint views based on the stored companyId. onClick
 * validates the input and routes to dBbankCardBindingMl or verifyPhoneNo. The code request stores
 * the returned reqNo in reqNoString and starts the 60-second timer, and the confirm request sends
 * that reqNo back, so confirming before a successful code request sends it empty. A successful
 * confirm returns to BankCardActivity, while the not-received link asks for permissions and then
 * hands the card to ApplyForActivity.
 */
package pelvovio.mylike.jin.activity.changecardagain;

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
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.UtilsTransActivity;

import pelvovio.mylike.jin.R;
import pelvovio.mylike.jin.activity.ApplyForActivity;
import pelvovio.mylike.jin.activity.BankCardActivity;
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
import pelvovio.mylike.jin.view.DialogView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 绑定银行卡(更换银行卡时重新绑定) 绑定卡输入手机号和验证码页面
 */

public class BindBankChangeAgainActivity extends BaseActivity implements View.OnClickListener {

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
     * Built once in onCreate by initCountDownTimer but started only after a successful code
     * request; onDestroy cancels it.
     */
    private CountDownTimer countDownTimer;

    /**
     * Card read from the "data" extra in onCreate; both requests read its key, bank and bank name,
     * and the permission flow forwards it unchanged to ApplyForActivity.
     */
    private BankCardBean info;
    /**
     * Copy of the stored "companyId", compared with fixed values in onCreate to decide which hint
     * views are shown.
     */
    private String kindNo;
    /**
     * Read from the intent only when kindNo is "1004": true hides the not-received link and false
     * shows it.
     */
    private boolean tv_forget_card;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_bank_change_again);
        ButterKnife.bind(this);

        // The caller must put a Serializable BankCardBean under "data"; the lines below read it
        // straight away.
        info = (BankCardBean) getIntent().getSerializableExtra("data");

        kindNo = SPUtils.getInstance().getString("companyId");


        mEtCardType.setText(info.getBankName());
        // Prefills the stored "phone_no"; the user can still edit it, and the edited text is what
        // gets validated and sent as cusTel.
        mEtPhoneNo.setText(SPUtils.getInstance().getString("phone_no"));
        // The timer is created here but not started; it first runs after a code request succeeds.
        initCountDownTimer();

        // For "1004" the link follows the extra, which defaults to false, so the link is shown
        // when the extra is absent; for other company ids the layout's own visibility stays.
        if ("1004".equals(kindNo)) {
            tv_forget_card = getIntent().getBooleanExtra("tv_forget_card", false);
            if (tv_forget_card) {
                findViewById(R.id.tv_not_receive_code).setVisibility(View.GONE);
            } else {
                findViewById(R.id.tv_not_receive_code).setVisibility(View.VISIBLE);
            }
        }

        // Only "1006" hides the bind hint; any other value leaves it as laid out.
        if ("1006".equals(kindNo)) {
            findViewById(R.id.tv_bind_card_hint).setVisibility(View.GONE);
        }

    }

    @Override
    @OnClick({R.id.return_btn, R.id.get_code_btn, R.id.confirm_btn, R.id.tv_not_receive_code})
    public void onClick(View view) {
        // Shared by the four views listed in @OnClick and dispatched on the clicked view's id.
        switch (view.getId()) {
            case R.id.return_btn:
                finish();
                break;
            case R.id.get_code_btn: //点击获取验证码


                // The phone is checked in two steps: an empty field gets one toast, a number
                // PhoneUtil.isPhoneNum rejects gets another, and only a passing number triggers
                // the code request.
                if (TextUtils.isEmpty(mEtPhoneNo.getText().toString())) {
                    ToastUtils.showShort("请输入银行预留的手机号！");
                    return;
                }

                if (!PhoneUtil.isPhoneNum(mEtPhoneNo.getText().toString())) {
                    ToastUtils.showShort("手机号格式不正确");
                    return;
                }

                //发送验证码
                dBbankCardBindingMl();

                break;
            case R.id.confirm_btn:
                // Confirm only checks that both fields are non-empty; the phone is not
                // format-checked here, and verifyPhoneNo does not send it.
                String phone = mEtPhoneNo.getText().toString();
                String code = mEtCodeNo.getText().toString();

                if (TextUtils.isEmpty(phone)) {
                    ToastUtils.showShort("请输入银行预留的手机号！");
                    return;
                }

                if (TextUtils.isEmpty(code)) {
                    ToastUtils.showShort("请输入手机验证码！");
                    return;
                }

                verifyPhoneNo();

                break;

            case R.id.tv_not_receive_code:

                // Requests the LOCATION and PHONE permission groups and repeats the request via
                // again(true) whenever a rationale is due. When the permissions are granted, the
                // card is passed to ApplyForActivity and this screen finishes; when any is denied,
                // a dialog offering the app settings is shown.
                PermissionUtils.permission("LOCATION", "PHONE")
                        .rationale(new PermissionUtils.OnRationaleListener() {
                            @Override
                            public void rationale(final UtilsTransActivity activity, final PermissionUtils.OnRationaleListener.ShouldRequest shouldRequest) {
                                shouldRequest.again(true);
                            }
                        })
                        .callback(new PermissionUtils.FullCallback() {
                            @Override
                            public void onGranted(List<String> permissionsGranted) {
                                Intent intent = new Intent(BindBankChangeAgainActivity.this, ApplyForActivity.class);
                                intent.putExtra("data", info);
                                startActivity(intent);
                                finish();

                            }

                            @Override
                            public void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied) {
                                DialogHelper.showOpenAppSettingDialog();
                            }
                        })
                        .request();
                break;
        }
    }

    /**
     * Holds the reqNo from the last successful code request and starts empty. It can become null
     * if the response data has no reqNo; verifyPhoneNo then sends "" instead.
     */
    private String reqNoString = "";

    /**
     * Posts the customer number, the card fields, appId and the typed phone as cusTel. A null card
     * returns silently without any request, and null card fields are sent as "".
     */
    private void dBbankCardBindingMl() {
        String url;

        if (info == null) {
            return;
        }

        // A null value is replaced by "" in the params below.
        String thirdInterfaceId = SPUtils.getInstance().getString("thirdInterfaceId");

        url = "https://gateway.example/v1.0.0/customer/dbBankCardBindingMl";


        CRequest request = new CRequest();
        request.url(url);
        Map<String, String> params = new HashMap<>();
        // cusNo is sent as read from storage, without the null-to-empty guard the card fields get.
        params.put("cusNo", SPUtils.getInstance().getString("cusNo"));
        params.put("accountNo", info.getKey() == null ? "" : info.getKey());
        params.put("appId", thirdInterfaceId == null ? "" : thirdInterfaceId);
        params.put("bankCode", info.getBank() == null ? "" : info.getBank());
        params.put("bank", info.getBankName() == null ? "" : info.getBankName());
        params.put("cusTel", mEtPhoneNo.getText().toString());
        request.params = params;

        // Both callbacks dismiss this progress first, so it closes whatever the outcome.
        CommonUtil.showLoadProgress(this);

        RequestNetManager.post(request, new CustomJsonCallback<BindBankCardResp>() {
            @Override
            public void onSuccess(BindBankCardResp response) {
                CommonUtil.dismissLoadProgress();
                // The timer starts on any success callback, even when the response or its data is
                // null, which disables the code button for 60 seconds; reqNo is stored and the
                // toast shown only when data is present.
                countDownTimer.start();
                if (response != null) {
                    if (response.getData() != null) {
                        reqNoString = response.getData().getReqNo();

                        ToastUtils.showShort("获取验证码成功");
                    }
                }
            }

            @Override
            public void onFailure(CustomOkHttpException e) {
                // The timer is not started on failure, so the code button stays enabled for a
                // retry; the error appears in a single-button dialog whose confirm does nothing.
                CommonUtil.dismissLoadProgress();
                String message = e.message;
                DialogView.getInstance().
                        commonSingButtonDialog(BindBankChangeAgainActivity.this, "" + message,
                                new DialogView.IDialogListener() {
                                    @Override
                                    public void confirm() {

                                    }
                                });
            }
        });
    }

    /**
     * 验证手机号和验证码
     */
    public void verifyPhoneNo() {
        // Sends the stored reqNo, the typed code, the card fields and appId with an empty source.
        String url;

        String code = mEtCodeNo.getText().toString();

        url = "https://gateway.example/v1.0.0/customer/dbSignConfirmReq";


        CRequest request = new CRequest();
        request.url(url);

        Map<String, String> params = new HashMap<>();

        String thirdInterfaceId = SPUtils.getInstance().getString("thirdInterfaceId");
        params.put("reqNo", reqNoString == null ? "" : reqNoString);// /dbBankCardBindingMl 返回的reqNoString
        params.put("smsCode", code == null ? "" : code);// 短信验证码
        params.put("accountNo", info.getKey() == null ? "" : info.getKey());
        params.put("appId", thirdInterfaceId == null ? "" : thirdInterfaceId);
        params.put("bankCode", info.getBank() == null ? "" : info.getBank());
        params.put("bank", info.getBankName() == null ? "" : info.getBankName());
        params.put("source", "");

        request.params = params;

        CommonUtil.showLoadProgress(this);

        // Any success callback, whatever the response body says, leads to the card list.
        RequestNetManager.post(request, new CustomJsonCallback<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse response) {
                CommonUtil.dismissLoadProgress();
                Intent intent = new Intent(BindBankChangeAgainActivity.this, BankCardActivity.class);
                // If BankCardActivity is already in the task, the activities above it are cleared
                // and the user lands back on it; finish() closes this screen in either case.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
            }

            @Override
            public void onFailure(CustomOkHttpException e) {
                // On failure the message is shown twice: as a short toast and in a single-button
                // dialog.
                CommonUtil.dismissLoadProgress();
                String message = e.message;
                ToastUtils.showShort(message);
                DialogView.getInstance().
                        commonSingButtonDialog(BindBankChangeAgainActivity.this, "" + message,
                                new DialogView.IDialogListener() {
                                    @Override
                                    public void confirm() {
                                    }
                                });
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Cancels before super.onDestroy so no pending onTick or onFinish touches this activity's
        // views afterwards.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    /**
     * Runs for 60 000 ms with a tick every 1 000 ms. Each tick disables the button and shows the
     * whole seconds left by integer division, for example 45 300 ms left shows 45s. onFinish
     * enables the button again with the plain resend label.
     */
    private void initCountDownTimer() {
        countDownTimer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                mGetCodeBtn.setText("重新发送" + "(" + millisUntilFinished / 1000 + "s)");
                mGetCodeBtn.setEnabled(false);
            }

            @Override
            public void onFinish() {
                mGetCodeBtn.setEnabled(true);
                mGetCodeBtn.setText("重新发送");
            }
        };
    }
}
