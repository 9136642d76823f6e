/*
 * A screen for replacing a bound bank card: it shows the card's bank name and the stored phone
 * number, requests an SMS code, then confirms the code with the server. sendVerifyCode posts the
 * card and phone details, starts the resend countdown and keeps the returned request number in
 * reqNoString. verifyPhoneNo sends that request number with the typed code, so the confirm step
 * relies on a successful earlier send. When confirmation returns both new and old ids, the user is
 * sent to BindBankCardDoneLuActivity for a second verification. The no-code link instead asks for
 * runtime permissions and moves to ApplyForActivity.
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
import pelvovio.mylike.jin.activity.ApplyForActivity;
import pelvovio.mylike.jin.core.BaseActivity;
import pelvovio.mylike.jin.data.home.BankCardBean;
import pelvovio.mylike.jin.data.home.BindBankCardResp;
import pelvovio.mylike.jin.net.RequestNetManager;
import pelvovio.mylike.jin.net.callback.CustomJsonCallback;
import pelvovio.mylike.jin.net.exception.CustomOkHttpException;
import pelvovio.mylike.jin.net.request.CRequest;
import pelvovio.mylike.jin.util.CommonUtil;
import pelvovio.mylike.jin.util.DialogHelper;
import pelvovio.mylike.jin.util.PhoneUtil;
import pelvovio.mylike.jin.view.DialogView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BindBankCardChangeDoneLuActivity extends BaseActivity implements View.OnClickListener {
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
     * Card passed in under the "data" extra; it supplies the account key, bank code and bank name
     * for both requests, and is forwarded to the next screens.
     */
    private BankCardBean bean;
    /**
     * Read from the "companyId" extra; it is sent as kindNo only in the send-code request, as ""
     * when absent.
     */
    private String kindNo;
    private CountDownTimer countDownTimer;
    /**
     * Starts as "" and is replaced only when a send-code response carries data, so confirming
     * before any successful send posts an empty reqNo.
     */
    private String reqNoString = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_bank_card_done);
        ButterKnife.bind(this);
        // The intent must carry a BankCardBean under "data"; if it is null, the getBankName call
        // below throws.
        bean = (BankCardBean)getIntent().getSerializableExtra("data");
        kindNo = getIntent().getStringExtra("companyId");
        mEtCardType.setText(bean.getBankName());
        mEtPhoneNo.setText(SPUtils.getInstance().getString("phone_no"));
        // The timer is only built here and does not start until a send-code request succeeds.
        initCountDownTimer();
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops pending ticks from updating mGetCodeBtn after the screen is gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    private void initCountDownTimer() {
        // Runs for 60 seconds with a tick each second, keeping the get-code button disabled for
        // the whole period.
        countDownTimer = new CountDownTimer(1000 * 60, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Whole seconds left come from integer division, so 45300 ms remaining shows as
                // 45.
                mGetCodeBtn.setText("重新发送(" + millisUntilFinished / 1000 + "s)");
                mGetCodeBtn.setEnabled(false);

            }

            @Override
            public void onFinish() {
                // Re-enables the button only when the countdown ends.
                mGetCodeBtn.setEnabled(true);
                mGetCodeBtn.setText("重新发送");
            }
        };
    }

    @Override
    @OnClick({R.id.return_btn, R.id.get_code_btn, R.id.confirm_btn,R.id.tv_not_receive_code})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_not_receive_code:
                // Requests the LOCATION and PHONE permission groups; moving on to the application
                // screen happens only in onGranted.
                PermissionUtils.permission("LOCATION", "PHONE")
                        .rationale(new PermissionUtils.OnRationaleListener() {
                            @Override
                            public void rationale(UtilsTransActivity activity, final PermissionUtils.OnRationaleListener.ShouldRequest shouldRequest) {
                                // On a rationale prompt the request is repeated at once, with no
                                // explanation shown first.
                                shouldRequest.again(true);
                            }
                        })
                        .callback(new PermissionUtils.FullCallback() {
                            @Override
                            public void onGranted(List<String> permissionsGranted) {
                                Intent intent = new Intent(BindBankCardChangeDoneLuActivity.this, ApplyForActivity.class);
                                intent.putExtra("data", bean);
                                startActivity(intent);
                                // This screen closes, so going back from the application screen
                                // skips it.
                                finish();
                            }

                            @Override
                            public void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied) {
                                // When any permission is denied, the user is pointed to the app
                                // settings instead of moving on.
                                DialogHelper.showOpenAppSettingDialog();
                            }
                        })
                        .request();
                break;
            case R.id.return_btn:
                finish();
                break;
            case R.id.get_code_btn:
                // An empty number is rejected first; after that the format check decides whether a
                // code is requested.
                if (TextUtils.isEmpty(mEtPhoneNo.getText().toString())) {
                    ToastUtils.showShort("请输入银行预留的手机号！");
                    return;
                }
                if (PhoneUtil.isPhoneNum(mEtPhoneNo.getText().toString())) {
                    sendVerifyCode();
                } else {
                    ToastUtils.showShort("手机号格式不正确");
                }
                break;
            case R.id.confirm_btn:
                String phoneNo = mEtPhoneNo.getText().toString();
                String codeNo = mEtCodeNo.getText().toString();
                // Confirming checks only that the phone and code fields are not empty; the phone
                // format check runs only on the get-code path.
                if (TextUtils.isEmpty(phoneNo)) {
                    ToastUtils.showShort("请输入银行预留的手机号！");
                    return;
                }
                if (TextUtils.isEmpty(codeNo)) {
                    ToastUtils.showShort("请输入手机验证码！");
                    return;
                }
                verifyPhoneNo(codeNo);
                break;
        }
    }

    /**
     * Posts the card, customer and phone details; the user and interface ids come from
     * SharedPreferences and the phone is read from the field at call time.
     */
    public void sendVerifyCode() {
        Map<String,String> params=new HashMap<>();
        CRequest request=new CRequest();
        request.url("https://gateway.lender.example/v1.0.0/customer/bankCardBindingLuZhouForReplace");
        params.put("cusNo",SPUtils.getInstance().getString("cusNo"));
        // Null bean fields are sent as empty strings, so the map never holds null values.
        params.put("accountNo",bean.getKey()==null?"":bean.getKey());
        params.put("appId",SPUtils.getInstance().getString("thirdInterfaceId"));
        params.put("bankCode",bean.getBank()==null?"":bean.getBank());
        params.put("kindNo",kindNo==null?"":kindNo);
        params.put("bank",bean.getBankName()!=null?bean.getBankName():"");
        params.put("cusTel",mEtPhoneNo.getText().toString());
        request.params=params;
        // The loading indicator is dismissed in both callbacks, on success or failure.
        CommonUtil.showLoadProgress(this);
        RequestNetManager.post(request, new CustomJsonCallback<BindBankCardResp>() {
            @Override
            public void onSuccess(BindBankCardResp bindBankCardResp) {
                CommonUtil.dismissLoadProgress();
                // The countdown starts on any success, even when the response has no data and no
                // request number is stored.
                countDownTimer.start();
                if(bindBankCardResp!=null&&bindBankCardResp.getData()!=null){
                    // This request number ties the later confirm call to this SMS code.
                    reqNoString = bindBankCardResp.getData().getReqNo();
                    ToastUtils.showShort("获取验证码成功");
                }
            }
            @Override
            public void onFailure(CustomOkHttpException e) {
                CommonUtil.dismissLoadProgress();
                String msg=e.message;
                DialogView.getInstance().commonSingButtonDialog(BindBankCardChangeDoneLuActivity.this, "" + msg, new DialogView.IDialogListener() {
                    @Override
                    public void confirm() {
                    }
                });
            }
        });
    }

    /**
     * Confirms the SMS code against the request number stored by sendVerifyCode; "source" is
     * always sent empty and the "id" value comes from SharedPreferences.
     */
    public void verifyPhoneNo(String verifyCode) {
        CRequest request=new CRequest();
        Map<String,String> params=new HashMap<>();
        request.url("https://gateway.lender.example/v1.0.0/customer/signConfirmReqLuZhouForReplace");
        params.put("reqNo",reqNoString==null?"":reqNoString);
        params.put("smsCode",verifyCode==null?"":verifyCode);
        params.put("accountNo",bean.getKey()==null?"":bean.getKey());
        params.put("appId",SPUtils.getInstance().getString("thirdInterfaceId"));
        params.put("bankCode",bean.getBank()==null?"":bean.getBank());
        params.put("bank",bean.getBankName()==null?"":bean.getBankName());
        params.put("source","");
        params.put("cusNo",SPUtils.getInstance().getString("cusNo"));
        params.put("id",SPUtils.getInstance().getString("id"));
        request.params=params;
        CommonUtil.showLoadProgress(this);
        RequestNetManager.post(request, new CustomJsonCallback<BindBankCardResp>() {
            @Override
            public void onSuccess(final BindBankCardResp resp) {
                CommonUtil.dismissLoadProgress();
                // Success needs both newId and oldId to be non-empty; any other response,
                // including a null body, shows the error dialog.
                if(resp!=null&&!StringUtils.isEmpty(resp.getNewId())&&!StringUtils.isEmpty(resp.getOldId())){
                    DialogView.getInstance().commonSingButtonDialog(BindBankCardChangeDoneLuActivity.this,"请再次绑卡验证，否则绑卡失败！", new DialogView.IDialogListener() {
                        @Override
                        public void confirm() {
                            // The next screen starts only after the dialog is confirmed, and this
                            // screen is not finished, so it stays on the back stack.
                            Intent intent = new Intent(BindBankCardChangeDoneLuActivity.this,BindBankCardDoneLuActivity.class);
                            intent.putExtra("isSecond",true);
                            intent.putExtra("newId",resp.getNewId());
                            intent.putExtra("oldId",resp.getOldId());
                            intent.putExtra("data",bean);
                            intent.putExtra("isSecond",true);
                            startActivity(intent);
                        }
                    });
                }else{
                    DialogView.getInstance().commonSingButtonDialog(BindBankCardChangeDoneLuActivity.this, "数据返回异常", new DialogView.IDialogListener() {
                        @Override
                        public void confirm() {
                        }
                    });
                }
            }
            @Override
            public void onFailure(CustomOkHttpException e) {
                CommonUtil.dismissLoadProgress();
                // Unlike a send failure, which shows a dialog, a confirm failure shows only a
                // short toast with the error message.
                ToastUtils.showShort(e.message);
            }
        });
    }
}
