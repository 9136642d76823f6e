/*
 * Same phone-and-SMS-code binding screen as BindBankChangeAgainActivity, but it posts to a
 * different pair of endpoints and carries more state between the two calls. The code request
 * stores reqNo, id and platId from the response. The confirm request sends all three back together
 * with useType "10" and cusNo, so confirming without a successful code request first sends them
 * empty. onCreate only fills the bank name and stored phone and builds the resend timer; it
 * changes no hint visibility. onClick validates the input and routes to the two requests or the
 * permission flow, and a successful confirm returns to BankCardActivity.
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

public class BindBankChangeAgainActivity1 extends BaseActivity implements View.OnClickListener {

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
     * Created in onCreate, started only by a successful code request, and cancelled in onDestroy.
     */
    private CountDownTimer countDownTimer;

    /**
     * Card from the "data" extra; both requests read its key, bank and bank name, and the
     * permission flow forwards it to ApplyForActivity.
     */
    private BankCardBean info;
    private String kindNo;
    private boolean tv_forget_card;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_bank_change_again);
        ButterKnife.bind(this);

        // The caller must supply a Serializable BankCardBean under "data"; the next lines read it
        // immediately.
        info = (BankCardBean) getIntent().getSerializableExtra("data");
        kindNo = SPUtils.getInstance().getString("companyId");

        mEtCardType.setText(info.getBankName());
        // The prefilled phone stays editable; the typed text is what is validated and sent as
        // cusTel.
        mEtPhoneNo.setText(SPUtils.getInstance().getString("phone_no"));
        // Built but not started; the countdown first runs after a code request succeeds.
        initCountDownTimer();
    }

    @Override
    protected void onDestroy() {
        // Cancelling before super.onDestroy stops pending ticks from updating the button after the
        // screen is gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    @Override
    @OnClick({R.id.return_btn, R.id.get_code_btn, R.id.confirm_btn, R.id.tv_not_receive_code})
    public void onClick(View view) {
        // Dispatches the four @OnClick views by id.
        switch (view.getId()) {
            case R.id.return_btn:
                finish();
                break;
            case R.id.get_code_btn: //点击获取验证码

                // An empty phone and a number PhoneUtil.isPhoneNum rejects each get their own
                // toast; only a passing number reaches the code request.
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
                // Confirm checks only that phone and code are non-empty; the phone is not
                // format-checked and verifyPhoneNo does not send it.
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

                // Requests the LOCATION and PHONE groups and repeats the request whenever a
                // rationale is due. When they are granted, the card goes to ApplyForActivity and
                // this screen finishes; when any is denied, the app settings dialog is shown.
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
                                Intent intent = new Intent(BindBankChangeAgainActivity1.this, ApplyForActivity.class);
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
     * These three hold values from the last successful code request. They are empty or null until
     * then, and verifyPhoneNo sends null as "".
     */
    private String reqNoString = "";
    private String id;
    private String platId;

    /**
     * Unlike the other screen, a null card shows a retry toast instead of returning silently; no
     * request is sent in either case.
     */
    private void dBbankCardBindingMl() {
        String url;

        if (info == null) {
            ToastUtils.showShort("银行卡获取失败，请重试");
            return;
        }

        // A null value becomes "" in the params.
        String thirdInterfaceId = SPUtils.getInstance().getString("thirdInterfaceId");

        url = "https://gateway.example/v1.0.0/customer/obtainVerificationCodeForReplace";

        CRequest request = new CRequest();
        request.url(url);
        Map<String, String> params = new HashMap<>();
        // cusNo is sent as stored, without the null guard the card fields get.
        params.put("cusNo", SPUtils.getInstance().getString("cusNo"));
        params.put("accountNo", info.getKey() == null ? "" : info.getKey());
        params.put("appId", thirdInterfaceId == null ? "" : thirdInterfaceId);
        params.put("bankCode", info.getBank() == null ? "" : info.getBank());
        params.put("bank", info.getBankName() == null ? "" : info.getBankName()); //卡名字
        params.put("cusTel", mEtPhoneNo.getText().toString());
        params.put("useType", "10"); //固定传值10
        // kindNo is read again from the same "companyId" key that onCreate copied into the kindNo
        // field.
        params.put("kindNo", SPUtils.getInstance().getString("companyId"));

        request.params = params;

        // Both callbacks dismiss this progress first.
        CommonUtil.showLoadProgress(this);

        RequestNetManager.post(request, new CustomJsonCallback<BindBankCardResp>() {
            @Override
            public void onSuccess(BindBankCardResp response) {
                CommonUtil.dismissLoadProgress();
                // The timer starts on any success, even with no response data. reqNo, id and
                // platId are stored only when data is present, and each may itself be null.
                countDownTimer.start();
                if (response != null) {
                    if (response.getData() != null) {
                        reqNoString = response.getData().getReqNo();
                        id = response.getData().getId();
                        platId = response.getData().getPlatId();
                        ToastUtils.showShort("获取验证码成功");
                    }
                }
            }

            @Override
            public void onFailure(CustomOkHttpException e) {
                // No timer is started, so the code button stays enabled; the message is shown in a
                // dialog whose confirm does nothing.
                CommonUtil.dismissLoadProgress();
                String message = e.message;
                DialogView.getInstance().
                        commonSingButtonDialog(BindBankChangeAgainActivity1.this, "" + message,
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
        // Sends the three stored values, the typed code, the card fields, appId, an empty source,
        // useType "10" and cusNo.
        String url;

        String code = mEtCodeNo.getText().toString();

        url = "https://gateway.example/v1.0.0/customer/confirmBindingCardForReplace";

        CRequest request = new CRequest();
        request.url(url);

        Map<String, String> params = new HashMap<>();

        String thirdInterfaceId = SPUtils.getInstance().getString("thirdInterfaceId");
        params.put("reqNo", reqNoString == null ? "" : reqNoString);// 获取验证码时返回的reqNo
        params.put("smsCode", code == null ? "" : code);// 短信验证码
        params.put("accountNo", info.getKey() == null ? "" : info.getKey());
        params.put("appId", thirdInterfaceId == null ? "" : thirdInterfaceId);
        params.put("bankCode", info.getBank() == null ? "" : info.getBank());
        params.put("bank", info.getBankName() == null ? "" : info.getBankName());
        params.put("source", "");
        params.put("id", id == null ? "" : id);// 获取验证码时返回的id
        params.put("platId", platId == null ? "" : platId);// 获取验证码时返回的platId
        params.put("useType", "10");
        // As in the code request, cusNo has no null guard.
        params.put("cusNo", SPUtils.getInstance().getString("cusNo"));

        request.params = params;

        CommonUtil.showLoadProgress(this);

        // Any success callback leads back to the card list, regardless of the response content.
        RequestNetManager.post(request, new CustomJsonCallback<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse response) {
                CommonUtil.dismissLoadProgress();
                Intent intent = new Intent(BindBankChangeAgainActivity1.this, BankCardActivity.class);
                // Clears any activities above an existing BankCardActivity in the task; finish()
                // closes this screen either way.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
            }

            @Override
            public void onFailure(CustomOkHttpException e) {
                // The failure message appears both as a toast and in a single-button dialog.
                CommonUtil.dismissLoadProgress();
                String message = e.message;
                ToastUtils.showShort(message);
                DialogView.getInstance().
                        commonSingButtonDialog(BindBankChangeAgainActivity1.this, "" + message,
                                new DialogView.IDialogListener() {
                                    @Override
                                    public void confirm() {
                                    }
                                });
            }
        });
    }

    /**
     * Counts down 60 000 ms in 1 000 ms steps. Each tick disables the button and shows the whole
     * seconds left, so 12 800 ms left shows 12s; onFinish enables it again with the plain resend
     * label.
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
