/*
 * Screen that finishes binding a replacement bank card: it shows the card passed in the launching
 * intent, collects the bank-reserved phone number and an SMS code, and posts them to a remote
 * service. On creation it fills the fields, prepares a 60-second resend timer and loads the
 * agreement rows into mLlXinyeAgreement. Tapping get-code requires the first agreement row to be
 * checked, posts the phone number, starts the timer and keeps the returned seqNo in seqNoString.
 * Tapping confirm sends that seqNo with the typed code to one of two endpoints chosen by kindNo,
 * and on success opens BindCardChangeDoneXiActivity with the same card and kindNo, then finishes.
 */
package pelvovio.mylike.jin.activity.xishang;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;

import pelvovio.mylike.jin.R;
import pelvovio.mylike.jin.core.BaseActivity;
import pelvovio.mylike.jin.data.home.BankCardBean;
import pelvovio.mylike.jin.data.home.XinYeAgreementBean;
import pelvovio.mylike.jin.data.home.XinYeAgreementResp;
import pelvovio.mylike.jin.net.RequestNetManager;
import pelvovio.mylike.jin.net.callback.CustomJsonCallback;
import pelvovio.mylike.jin.net.exception.CustomOkHttpException;
import pelvovio.mylike.jin.net.request.CRequest;
import pelvovio.mylike.jin.net.response.BaseResponse;
import pelvovio.mylike.jin.util.CommonUtil;
import pelvovio.mylike.jin.util.KindNoUtils;
import pelvovio.mylike.jin.util.PhoneUtil;
import pelvovio.mylike.jin.view.DialogView;

import java.util.HashMap;
import java.util.Map;

public class BindCardChangeDoneXiTwoActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.et_card_type)
    TextView mEtCardType;
    @BindView(R.id.et_phone_no)
    EditText mEtPhoneNo;
    @BindView(R.id.et_code_no)
    EditText mEtCodeNo;
    @BindView(R.id.return_btn)
    ImageView mReturnBtn;
    @BindView(R.id.get_code_btn)
    TextView mGetCodeBtn;
    @BindView(R.id.confirm_btn)
    TextView mConfirmBtn;
    @BindView(R.id.text_limit_tip)
    TextView text_limit_tip;
    @BindView(R.id.ll_xinye_agreement)
    LinearLayout mLlXinyeAgreement;
    /**
     * Filled by a successful sendVerifyCode and sent as seqNo on confirm; if no code was fetched
     * first, confirm sends it as the empty string it starts with.
     */
    private String seqNoString = "";

    /**
     * Card read from the "data" extra in onCreate and forwarded unchanged to the next screen;
     * onCreate dereferences it at once, so a launch without that extra fails there.
     */
    private BankCardBean bean;
    private CountDownTimer countDownTimer;
    /**
     * May be null; when set it is sent with the code request and, through KindNoUtils.get1032,
     * decides which confirm endpoint onClick calls.
     */
    private String kindNo;
    private boolean isSelected = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_card_done_xi);
        ButterKnife.bind(this);
        isSelected = true;
        bean = (BankCardBean) getIntent().getSerializableExtra("data");
        kindNo = getIntent().getStringExtra("kindNo");
        mEtCardType.setText(bean.getBankName());
        // SPUtils.getString returns an empty string for a missing key, so the field is left blank
        // rather than null when no phone was stored.
        mEtPhoneNo.setText(SPUtils.getInstance().getString("phone_no"));
        // The timer is only built here; sendVerifyCode starts it after a successful request, and
        // the same instance is restarted on each later resend.
        initCountDownTimer();
        // Loaded at once because the get-code check reads the first row that this request adds to
        // mLlXinyeAgreement.
        getXinYeAgreements();
    }

    @Override
    protected void onDestroy() {
        // Stops pending ticks so onTick and onFinish no longer touch the views of a destroyed
        // screen.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    private void initCountDownTimer() {
        // Runs 60000 ms in total and ticks every 1000 ms.
        countDownTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long l) {
                // Integer division drops the fraction: 59998 ms left shows 59s, 4500 ms shows 4s.
                // The button stays disabled while ticks arrive.
                mGetCodeBtn.setText("重新发送(" + l / 1000 + "s)");
                mGetCodeBtn.setEnabled(false);
            }

            @Override
            public void onFinish() {
                // After the full minute the button is usable again and offers a resend.
                mGetCodeBtn.setEnabled(true);
                mGetCodeBtn.setText("重新发送");
            }
        };
    }

    @OnClick({R.id.return_btn,
            R.id.get_code_btn,
            R.id.confirm_btn})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.confirm_btn:
                String phoneNo = mEtPhoneNo.getText().toString();
                String codeNo = mEtCodeNo.getText().toString();
                // Confirm checks only that both fields are non-empty; the phone-format check is
                // made on the get-code path alone.
                if (TextUtils.isEmpty(phoneNo)) {
                    ToastUtils.showShort("请输入银行预留的手机号！");
                    return;
                }
                if (TextUtils.isEmpty(codeNo)) {
                    ToastUtils.showShort("请输入手机验证码！");
                    return;
                }
                // kindNo must be non-empty and pass KindNoUtils.get1032 to use the replace-sign
                // endpoint; any other value, including null, goes to verifyPhoneNo.
                if (!StringUtils.isEmpty(kindNo) && KindNoUtils.get1032(kindNo)) {
                    signConfirmReqForReplaceForXs1032(phoneNo, codeNo);
                } else {
                    verifyPhoneNo(phoneNo, codeNo);
                }
                break;
            case R.id.get_code_btn:
                // the first agreement row's tag holds whether it is checked
                try {
                    // If the rows have not loaded, getChildAt(0) is null and the resulting
                    // exception is caught, so the check is passed over and the code request goes
                    // ahead.
                    if (!(boolean)(mLlXinyeAgreement.getChildAt(0).getTag())) {
                        ToastUtils.showShort("请勾选协议！");
                        return;
                    }
                } catch (Exception e) {
                }

                if (TextUtils.isEmpty(mEtPhoneNo.getText().toString())) {
                    ToastUtils.showShort("请输入银行预留的手机号！");
                    return;
                }

                String phoneNo1 = mEtPhoneNo.getText().toString();
                // Only numbers accepted by PhoneUtil.isPhoneNum reach sendVerifyCode; others get a
                // format toast and no request.
                if (PhoneUtil.isPhoneNum(phoneNo1)) {
                    sendVerifyCode(phoneNo1);
                } else {
                    ToastUtils.showShort("手机号格式不正确");
                }
                break;

            case R.id.return_btn:
                finish();
                break;
        }
    }

    /**
     * Posts the code request for the phone number and the card key, then arms the resend timer and
     * keeps the seqNo that confirm needs.
     */
    public void sendVerifyCode(String phoneNo) {
        String url = "https://gateway.lender.example/v1.0.0/customer/bankCardBindingForXsTwo";
        CRequest request = new CRequest();
        request.url(url);
        Map<String, String> params = new HashMap<>();
        if (!StringUtils.isEmpty(kindNo)) {
            params.put("kindNo", kindNo);
        }
        // Null phone and card key are sent as empty strings; kindNo is left out entirely when it
        // is empty.
        params.put("cusTel", phoneNo == null ? "" : phoneNo);
        params.put("cusNo", SPUtils.getInstance().getString("cusNo"));
        params.put("accountNo", bean.getKey() != null ? bean.getKey() : "");
        request.params = params;

        CommonUtil.showLoadProgress(this);
        RequestNetManager.post(request, new CustomJsonCallback<BindCodeBean>() {
            @Override
            public void onSuccess(BindCodeBean bean) {
                CommonUtil.dismissLoadProgress();
                // The timer starts on any success, even when no seqNo came back; the success toast
                // and the seqNo update happen only when one did.
                countDownTimer.start();
                if (bean != null && bean.getSeqNo() != null) {
                    seqNoString = bean.getSeqNo();
                    ToastUtils.showShort("获取验证码成功");
                }
            }

            @Override
            public void onFailure(CustomOkHttpException exception) {
                CommonUtil.dismissLoadProgress();
                String msg = exception.message;
                // Appending an empty string turns a null message into the text "null" instead of
                // passing null to the dialog.
                DialogView.getInstance().commonSingButtonDialog(BindCardChangeDoneXiTwoActivity.this, msg + "", new DialogView.IDialogListener() {
                    @Override
                    public void confirm() {

                    }
                });
            }
        });
    }


    /**
     * Order numbers from uploadIdAndFace; verifyPhoneNo sends them, as empty strings until that
     * call has succeeded.
     */
    private String idImageOderNo;
    private String ivepImageOderNo;

    /**
     * Posts only the stored customer number and keeps the two image order numbers from the
     * response; on failure it only shows the message.
     */
    public void uploadIdAndFace() {
        String url = "https://gateway.lender.example/v1.0.0/customer/uploadIdAndFace";
        CRequest request = new CRequest();
        request.url(url);
        Map<String, String> params = new HashMap<>();
        params.put("cusNo", SPUtils.getInstance().getString("cusNo"));
        request.params = params;

        CommonUtil.showLoadProgress(this);
        RequestNetManager.post(request, new CustomJsonCallback<UploadFaceBean>() {
            @Override
            public void onSuccess(UploadFaceBean bean) {
                CommonUtil.dismissLoadProgress();
                if (bean != null) {
                    ivepImageOderNo = bean.getIvepImageOderNo();
                    idImageOderNo = bean.getIdImageOderNo();
                }
            }

            @Override
            public void onFailure(CustomOkHttpException exception) {
                CommonUtil.dismissLoadProgress();
                String msg = exception.message;
                ToastUtils.showShort(msg);
            }
        });
    }

    /**
     * Confirms the code on the default path, sending seqNo, the code, card key, bank code and
     * name, customer number, phone and both image order numbers.
     */
    public void verifyPhoneNo(String phoneNo, String verifyCode) {
        String url = "https://gateway.lender.example/v1.0.0/customer/openAccountForXs";
        CRequest request = new CRequest();
        request.url(url);
        Map<String, String> params = new HashMap<>();
        // Every value is null-guarded to an empty string so the map holds no nulls; cusNo comes
        // from SPUtils, which gives an empty string when absent.
        params.put("seqNo", seqNoString == null ? "" : seqNoString);
        params.put("smsCode", verifyCode == null ? "" : verifyCode);
        params.put("accountNo", bean.getKey() == null ? "" : bean.getKey());
        params.put("bankCode", bean.getBank() == null ? "" : bean.getBank());
        params.put("bank", bean.getBankName() == null ? "" : bean.getBankName());
        params.put("cusNo", SPUtils.getInstance().getString("cusNo"));
        params.put("ivepImageOderNo", ivepImageOderNo == null ? "" : ivepImageOderNo);
        params.put("idImageOderNo", idImageOderNo == null ? "" : idImageOderNo);
        params.put("cusTel", phoneNo == null ? "" : phoneNo);

        request.params = params;
        CommonUtil.showLoadProgress(this);
        RequestNetManager.post(request, new CustomJsonCallback<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse response) {
                CommonUtil.dismissLoadProgress();
                ToastUtils.showShort(response.errorMsg + "");
                // On success the card and kindNo are handed to BindCardChangeDoneXiActivity, and
                // finish removes this screen from the back stack.
                Intent intent = new Intent(BindCardChangeDoneXiTwoActivity.this, BindCardChangeDoneXiActivity.class);
                intent.putExtra("kindNo", kindNo);
                intent.putExtra("data", bean);
                startActivity(intent);
                finish();
            }

            @Override
            public void onFailure(CustomOkHttpException exception) {
                CommonUtil.dismissLoadProgress();
                String msg = exception.message;
                ToastUtils.showShort(msg);
                // Failure shows the message twice, as a toast and as a dialog whose confirm does
                // nothing, so the user stays here to retry.
                DialogView.getInstance().commonSingButtonDialog(BindCardChangeDoneXiTwoActivity.this, msg + "", new DialogView.IDialogListener() {
                    @Override
                    public void confirm() {

                    }
                });

            }
        });
    }


    /**
     * Confirm path for kindNo values accepted by KindNoUtils.get1032; it sends the bank name as
     * bankName and also sends kindNo.
     */
    public void signConfirmReqForReplaceForXs1032(String phoneNo, String verifyCode) {
        String url = "https://gateway.lender.example/v1.0.0/customer/signConfirmReqForReplaceForXs";
        CRequest request = new CRequest();
        request.url(url);
        Map<String, String> params = new HashMap<>();
        params.put("accountNo", bean.getKey() == null ? "" : bean.getKey());
        params.put("bankName", bean.getBankName() == null ? "" : bean.getBankName());
        params.put("seqNo", seqNoString == null ? "" : seqNoString);
        params.put("smsCode", verifyCode == null ? "" : verifyCode);
        params.put("cusNo", SPUtils.getInstance().getString("cusNo"));
        // kindNo is put without a null guard; onClick only calls this method after checking it is
        // non-empty.
        params.put("kindNo", kindNo);
        params.put("bankCode", bean.getBank() == null ? "" : bean.getBank());
        params.put("cusTel", phoneNo == null ? "" : phoneNo);

        request.params = params;

        CommonUtil.showLoadProgress(this);
        RequestNetManager.post(request, new CustomJsonCallback<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse response) {
                CommonUtil.dismissLoadProgress();
                ToastUtils.showShort(response.errorMsg + "");
                Intent intent = new Intent(BindCardChangeDoneXiTwoActivity.this, BindCardChangeDoneXiActivity.class);
                intent.putExtra("kindNo", kindNo);
                intent.putExtra("data", bean);
                startActivity(intent);
                finish();
            }

            @Override
            public void onFailure(CustomOkHttpException exception) {
                CommonUtil.dismissLoadProgress();
                String msg = exception.message;
                ToastUtils.showShort(msg);
                DialogView.getInstance().commonSingButtonDialog(BindCardChangeDoneXiTwoActivity.this, msg + "", new DialogView.IDialogListener() {
                    @Override
                    public void confirm() {
                        // Unlike verifyPhoneNo, dismissing the failure dialog here also closes the
                        // screen.
                        finish();
                    }
                });

            }
        });
    }


    /**
     * Loads the agreements for contract type openAccount and builds one row per entry; only the
     * first row has a checkbox, and its tag is the state the get-code check reads.
     */
    public void getXinYeAgreements() {
        String url = "https://gateway.lender.example/v1.0.0/apply/getXsAgreements";
        CRequest request = new CRequest();
        request.url(url);

        Map<String, String> params = new HashMap<>();
        params.put("contractType", "openAccount");
        request.params = params;

        CommonUtil.showLoadProgress(this);
        RequestNetManager.post(request, new CustomJsonCallback<XinYeAgreementResp>() {
            @Override
            public void onSuccess(XinYeAgreementResp resp) {
                CommonUtil.dismissLoadProgress();
                if (resp != null && resp.getData() != null) {
                    // Clears old rows first so a second response does not append duplicates; a
                    // null response or list leaves the container as it was.
                    mLlXinyeAgreement.removeAllViews();
                    for (int i = 0; i < resp.getData().size(); i++) {
                        XinYeAgreementBean xinYeAgreementBean = resp.getData().get(i);
                        // Inflated with no parent, so the row takes its place only through
                        // addView; child 0 is the checkbox image, child 1 a second tap target and
                        // child 2 the agreement name.
                        ViewGroup viewGroup = (ViewGroup) LayoutInflater.from(BindCardChangeDoneXiTwoActivity.this).inflate(R.layout.part_mutil_agreement_layout, null, false);
                        TextView child = (TextView) viewGroup.getChildAt(2);
                        child.setText(xinYeAgreementBean.getAgreementName());
                        // Each row starts unchecked; the boolean tag is the checked state that the
                        // get-code branch casts and reads.
                        viewGroup.setTag(false);
                        mLlXinyeAgreement.addView(viewGroup);

                        // only the first row carries the checkbox; the tag stores its checked state
                        if (i != 0) {
                            // INVISIBLE rather than GONE keeps the hidden checkbox space, so later
                            // names line up under the first.
                            viewGroup.getChildAt(0).setVisibility(View.INVISIBLE);
                            viewGroup.getChildAt(1).setVisibility(View.INVISIBLE);
                        } else {
                            viewGroup.getChildAt(0).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Boolean tag = (Boolean) viewGroup.getTag();
                                    // Flips the row's tag, then draws the selected or unselected
                                    // image from the new value, so picture and tag stay in step.
                                    viewGroup.setTag(!tag);

                                    if ((boolean) viewGroup.getTag()) {
                                        ((ImageView) viewGroup.getChildAt(0)).setImageResource(R.mipmap.agreement_select);
                                    } else {
                                        ((ImageView) viewGroup.getChildAt(0)).setImageResource(R.mipmap.agreement_unselect);
                                    }
                                    isSelected = !isSelected;
                                }
                            });

                            // The second tap target does the same toggle as the checkbox, so a tap
                            // on either changes one shared state.
                            viewGroup.getChildAt(1).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Boolean tag = (Boolean) viewGroup.getTag();
                                    viewGroup.setTag(!tag);

                                    if ((boolean) viewGroup.getTag()) {
                                        ((ImageView) viewGroup.getChildAt(0)).setImageResource(R.mipmap.agreement_select);
                                    } else {
                                        ((ImageView) viewGroup.getChildAt(0)).setImageResource(R.mipmap.agreement_unselect);
                                    }
                                    isSelected = !isSelected;
                                }
                            });
                        }

                        // Tapping any row's name, checked or not, opens that agreement's H5 page
                        // in WebViewX5Activity.
                        child.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(BindCardChangeDoneXiTwoActivity.this, WebViewX5Activity.class);
                                intent.putExtra("url", xinYeAgreementBean.getH5Url());
                                startActivity(intent);
                            }
                        });
                    }
                }
            }

            @Override
            public void onFailure(CustomOkHttpException exception) {
                // A failed load leaves no rows, so the get-code agreement check falls into its
                // catch and is skipped.
                CommonUtil.dismissLoadProgress();
                ToastUtils.showShort(exception.message);
            }
        });
    }
}
