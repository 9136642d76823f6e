/*
 * Signs the guarantee agreement for the bank card bound to one application, verified by an SMS
 * code, then moves on to borrowing. onCreate wires the views and a 60-second resend timer, then
 * loads the card for the "appId" extra. "Get code" sends the card details and phone and keeps the
 * returned request number. "Confirm" sends that number with the typed code; on success it opens
 * BorrowingActivity and finishes. Both buttons refuse to act until the card has loaded, because
 * the requests read its fields. The customer number is read from SharedPreferences for each
 * request.
 */
package pelvovio.mylike.jin.activity.haier;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;

import pelvovio.mylike.jin.R;
import pelvovio.mylike.jin.activity.BorrowingActivity;
import pelvovio.mylike.jin.core.BaseActivity;
import pelvovio.mylike.jin.data.home.BindBankCardResp;
import pelvovio.mylike.jin.data.user.BankHaierResponse;
import pelvovio.mylike.jin.net.RequestNetManager;
import pelvovio.mylike.jin.net.callback.CustomJsonCallback;
import pelvovio.mylike.jin.net.exception.CustomOkHttpException;
import pelvovio.mylike.jin.net.request.CRequest;
import pelvovio.mylike.jin.net.response.BaseResponse;
import pelvovio.mylike.jin.util.CommonUtil;
import pelvovio.mylike.jin.util.PhoneUtil;

/**
 * 担保签约: 这笔申请("appId")绑定的银行卡还没签担保协议时, 发短信验证码签约, 签约后去借款
 */
public class BindBankCardHaierActivity extends BaseActivity {
    private String appId;
    private BankHaierResponse.BankInfo bankInfo;
    /**
     * Links sendCode to confirm; it stays "" until a code request returns data, and confirm sends
     * it as is.
     */
    private String reqNo = "";
    private TextView mGetCodeBtn;
    private EditText mEtPhoneNo;
    private EditText mEtCodeNo;
    /**
     * Created in onCreate and cancelled in onDestroy; started after each successful code request.
     */
    private CountDownTimer countDownTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_bank_change_again);
        appId = getIntent().getStringExtra("appId");
        mGetCodeBtn = findViewById(R.id.get_code_btn);
        mEtPhoneNo = findViewById(R.id.et_phone_no);
        mEtCodeNo = findViewById(R.id.et_code_no);
        findViewById(R.id.return_btn).setOnClickListener(v -> finish());
        mGetCodeBtn.setOnClickListener(v -> {
            // Checks run in order: empty phone, phone format, then whether the card has loaded;
            // only when all pass is a code requested.
            if (TextUtils.isEmpty(mEtPhoneNo.getText().toString())) {
                ToastUtils.showShort("请输入银行预留的手机号！");
            } else if (!PhoneUtil.isPhoneNum(mEtPhoneNo.getText().toString())) {
                ToastUtils.showShort("手机号格式不正确");
            } else if (bankInfo == null) {
                ToastUtils.showShort("银行卡获取失败，请重试");
            } else {
                sendCode();
            }
        });
        findViewById(R.id.confirm_btn).setOnClickListener(v -> {
            if (TextUtils.isEmpty(mEtCodeNo.getText().toString())) {
                ToastUtils.showShort("请输入手机验证码！");
            } else if (bankInfo == null) {
                ToastUtils.showShort("银行卡获取失败，请重试");
            } else {
                confirm();
            }
        });
        // Counts down 60 s in 1 s ticks. The label truncates the remaining time, e.g. 59 400 ms
        // shows "59s". The button stays disabled until onFinish re-enables it.
        countDownTimer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                mGetCodeBtn.setText("重新发送(" + millisUntilFinished / 1000 + "s)");
                mGetCodeBtn.setEnabled(false);
            }

            @Override
            public void onFinish() {
                mGetCodeBtn.setText("重新发送");
                mGetCodeBtn.setEnabled(true);
            }
        };
        // Runs last, after the timer and listeners exist.
        getBankByAppId();
    }

    private void getBankByAppId() {
        CRequest request = new CRequest();
        request.url("https://gateway.app.example/v1.0.0/customer/getBankByAppId");
        request.addParam("cusNo", SPUtils.getInstance().getString("cusNo"));
        request.addParam("appId", appId);
        CommonUtil.showLoadProgress(this);
        RequestNetManager.post(request, new CustomJsonCallback<BankHaierResponse>() {
            @Override
            public void onSuccess(BankHaierResponse response) {
                CommonUtil.dismissLoadProgress();
                // On missing data, bankInfo stays null, so both buttons keep showing the "card
                // failed" message until the screen is reopened.
                if (response.getData() == null) {
                    ToastUtils.showShort("获取银行卡信息失败。");
                    return;
                }
                bankInfo = response.getData();
                ((TextView) findViewById(R.id.et_card_type)).setText(bankInfo.getBank());
                // Prefills the reserved phone; the user may change it, and the edited value is
                // what sendCode sends.
                mEtPhoneNo.setText(bankInfo.getReservedPhone());
            }

            @Override
            public void onFailure(CustomOkHttpException e) {
                CommonUtil.dismissLoadProgress();
                ToastUtils.showShort(e.message);
            }
        });
    }

    /**
     * Builds the parameters common to the code and confirm requests. bankInfo must be non-null
     * here; both callers' click handlers check this first.
     */
    private CRequest cardRequest(String url) {
        CRequest request = new CRequest();
        request.url(url);
        request.addParam("cusNo", SPUtils.getInstance().getString("cusNo"));
        request.addParam("appId", appId);
        request.addParam("accountNo", bankInfo.getAccountNo());
        request.addParam("bankCode", bankInfo.getBankCode());
        request.addParam("bank", bankInfo.getBank());
        return request;
    }

    private void sendCode() {
        CRequest request = cardRequest("https://gateway.example/v1.0.0/customer/dbBankCardBindingMl");
        request.addParam("cusTel", mEtPhoneNo.getText().toString());
        CommonUtil.showLoadProgress(this);
        RequestNetManager.post(request, new CustomJsonCallback<BindBankCardResp>() {
            @Override
            public void onSuccess(BindBankCardResp response) {
                CommonUtil.dismissLoadProgress();
                // The countdown starts on every success callback, even with no data; reqNo and the
                // toast are updated only when data is present.
                countDownTimer.start();
                if (response.getData() != null) {
                    reqNo = response.getData().getReqNo();
                    ToastUtils.showShort("获取验证码成功");
                }
            }

            @Override
            public void onFailure(CustomOkHttpException e) {
                CommonUtil.dismissLoadProgress();
                ToastUtils.showShort(e.message);
            }
        });
    }

    private void confirm() {
        CRequest request = cardRequest("https://gateway.example/v1.0.0/customer/dbSignConfirmReq");
        // Guards against getReqNo having returned null, so the parameter is always a string.
        request.addParam("reqNo", reqNo == null ? "" : reqNo);
        request.addParam("smsCode", mEtCodeNo.getText().toString());
        request.addParam("source", "");
        CommonUtil.showLoadProgress(this);
        RequestNetManager.post(request, new CustomJsonCallback<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse response) {
                CommonUtil.dismissLoadProgress();
                ToastUtils.showShort("签约成功");
                // After signing, BorrowingActivity gets the same appId and the stored cusNo; this
                // screen is finished so Back skips it.
                Intent intent = new Intent(BindBankCardHaierActivity.this, BorrowingActivity.class);
                intent.putExtra("appId", appId);
                intent.putExtra("cusNo", SPUtils.getInstance().getString("cusNo"));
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

    @Override
    protected void onDestroy() {
        // Cancelling stops pending ticks from updating the button after the activity is destroyed.
        countDownTimer.cancel();
        super.onDestroy();
    }
}
