/*
 * A screen that finishes binding a bank card: it shows the chosen card, takes a phone number and
 * an SMS code, and signs the card through one of two endpoints. onCreate reads the card and flags
 * from the Intent, fills in the stored phone number, and asks for the agreement list, which it
 * builds into rows. The get-code button checks the first row's checked tag and the phone number,
 * then requests a code; on success it starts a 60 second countdown and saves the returned smsNo.
 * Confirm sends that saved smsNo with the typed code. On success it opens BorrowingActivity with
 * appId and cusNo and closes this screen.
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
import pelvovio.mylike.jin.activity.BorrowingActivity;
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

/**
 * One onClick method handles all three buttons; the binding class routes each button's clicks to
 * it.
 */
public class BindCardDoneXiTwoActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.return_btn)
    ImageView mReturnBtn;
    @BindView(R.id.et_card_type)
    TextView mEtCardType;
    @BindView(R.id.et_card_num)
    TextView et_card_num;
    @BindView(R.id.et_phone_no)
    EditText mEtPhoneNo;
    @BindView(R.id.et_code_no)
    EditText mEtCodeNo;
    @BindView(R.id.get_code_btn)
    TextView mGetCodeBtn;
    @BindView(R.id.confirm_btn)
    TextView mConfirmBtn;
    /**
     * Built in onCreate and started only after a successful code request; onDestroy cancels it.
     */
    private CountDownTimer countDownTimer;
    /**
     * The card chosen earlier, read from the "data" extra; onCreate uses its fields right away, so
     * that extra must be present.
     */
    private BankCardBean bean;
    private boolean isFromHomeFlag;
    private boolean isSkipBindCard;
    /**
     * Written by a successful sendVerifyCode and read by both signing calls, linking the code
     * request to the later confirm.
     */
    private String smsNoString = "";
    /**
     * Decides which signing endpoint confirm uses, and whether the SMS request carries a kindNo at
     * all.
     */
    private String kindNo;
    /**
     * Only passed on to BorrowingActivity after signing succeeds.
     */
    private String appId;
    @BindView(R.id.text_limit_tip)
    TextView text_limit_tip;
    private String idImageOderNo;
    private String ivepImageOderNo;
    private boolean tv_forget_card;
    @BindView(R.id.ll_xinye_agreement)
    LinearLayout mLlXinyeAgreement;
    private boolean isSelected = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_card_done_xi_two);
        ButterKnife.bind(this);
        isSelected = true;
        bean = (BankCardBean) getIntent().getSerializableExtra("data");
        isFromHomeFlag = getIntent().getBooleanExtra("isFromHomeFlag", false);
        isSkipBindCard = getIntent().getBooleanExtra("isSkipBindCard", false);
        isSkipBindCard = getIntent().getBooleanExtra("isSkipBindCard", false);
        kindNo = getIntent().getStringExtra("kindNo");
        appId = getIntent().getStringExtra("appId");
        mEtCardType.setText(bean.getBankName());
        et_card_num.setText(bean.getKey());
        // Pre-fills the number saved under "phone_no"; the user can still edit it before
        // requesting a code.
        mEtPhoneNo.setText(SPUtils.getInstance().getString("phone_no"));
        // The timer must exist before any click, because sendVerifyCode's success callback calls
        // start() on it.
        initCountDownTimer();
        getXinYeAgreements();
    }

    private void initCountDownTimer() {
        // With 60000 ms and 1000 ms ticks the label counts 59, 58, ... (millis / 1000, rounded
        // down). The button stays disabled until onFinish turns it back on, which blocks repeat
        // requests.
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
        // Cancelling stops later ticks from touching views after the screen is destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    @Override
    @OnClick({R.id.return_btn, R.id.get_code_btn, R.id.confirm_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.return_btn:
                finish();
                break;
            case R.id.get_code_btn:
                // A missing or non-boolean tag on the first agreement row skips the check
                try {
                    // The tag is the Boolean that the first row's check views flip; rows start as
                    // false, so an untouched box blocks the request.
                    boolean selected = (boolean) mLlXinyeAgreement.getChildAt(0).getTag();
                    if (!selected) {
                        ToastUtils.showShort("请勾选协议！");
                        return;
                    }
                } catch (Exception e) {

                }
                // Emptiness is checked first, then format through PhoneUtil; only a number that
                // passes both reaches sendVerifyCode.
                if (TextUtils.isEmpty(mEtPhoneNo.getText().toString())) {
                    ToastUtils.showShort("请输入银行预留的手机号！");
                    return;
                }
                String phone = mEtPhoneNo.getText().toString();
                boolean phoneNum = PhoneUtil.isPhoneNum(phone);
                if (phoneNum) {
                    sendVerifyCode(phone);
                } else {
                    ToastUtils.showShort("手机号格式不正确");
                }
                break;
            // Confirm only checks that both fields are non-empty; the phone format and the
            // agreement tick are checked on the get-code path.
            case R.id.confirm_btn:
                String phone1 = mEtPhoneNo.getText().toString();
                String code = mEtCodeNo.getText().toString();
                if (TextUtils.isEmpty(phone1)) {
                    ToastUtils.showShort("请输入银行预留的手机号！");
                    return;
                }
                if (TextUtils.isEmpty(code)) {
                    ToastUtils.showShort("请输入手机验证码！");
                    return;
                }
                // Uses the same test as sendVerifyCode, so a kindNo that sent its code with kindNo
                // attached also signs through the replacement endpoint.
                if (!StringUtils.isEmpty(kindNo) && KindNoUtils.get1032(kindNo)) {
                    normUserSignForReplace1032(phone1, kindNo, code);
                } else {
                    verifyPhoneNo(phone1, kindNo, code);
                }
                break;
        }
    }

    /**
     * 短信发送接口
     */
    public void sendVerifyCode(String phone) {
        String url = "https://gateway.lender.example/v1.0.0/customer/normSignMessageReq";
        CRequest request = new CRequest();
        request.url(url);
        Map<String, String> params = new HashMap();
        // kindNo is added only for kindNos that pass get1032; for all others the request omits it.
        if (!StringUtils.isEmpty(kindNo) && KindNoUtils.get1032(kindNo)) {
            params.put("kindNo", kindNo);
        }
        params.put("cusNo", SPUtils.getInstance().getString("cusNo"));
        // Null card fields are sent as empty strings, not left out.
        params.put("accountNo", bean.getKey() == null ? "" : bean.getKey());
        params.put("bankName", bean.getBankName() == null ? "" : bean.getBankName());
        params.put("bankCode", bean.getBank() == null ? "" : bean.getBank());
        params.put("cusTel", phone == null ? "" : phone);
        request.params = params;
        // Each callback below dismisses the progress indicator first, so it closes on success and
        // on failure.
        CommonUtil.showLoadProgress(this);
        RequestNetManager.post(request, new CustomJsonCallback<BindCodeBean>() {
            @Override
            public void onSuccess(BindCodeBean bean) {
                CommonUtil.dismissLoadProgress();
                // The countdown starts on any success, but smsNo and the toast are updated only
                // when the response holds an smsNo.
                countDownTimer.start();
                if (bean != null && bean.getSmsNo() != null) {
                    smsNoString = bean.getSmsNo();
                    ToastUtils.showShort("获取验证码成功");
                }
            }

            @Override
            public void onFailure(CustomOkHttpException e) {
                CommonUtil.dismissLoadProgress();
                final String message = e.message;
                // Concatenating with "" turns a null message into the text "null" instead of
                // throwing.
                DialogView.getInstance().commonSingButtonDialog(BindCardDoneXiTwoActivity.this, message + "", new DialogView.IDialogListener() {
                    @Override
                    public void confirm() {
                    }
                });
            }
        });
    }

    /**
     * Default signing, used when kindNo is empty or fails get1032; a null kindNo is sent as "".
     */
    public void verifyPhoneNo(String phone1, String kindNo, String code) {
        String url = "https://gateway.lender.example/v1.0.0/customer/normUserSign";
        CRequest request = new CRequest();
        request.url(url);
        Map<String, String> params = new HashMap();
        params.put("smsNo", smsNoString == null ? "" : smsNoString);
        params.put("smsCode", code == null ? "" : code);
        params.put("accountNo", bean.getKey() == null ? "" : bean.getKey());
        params.put("bankCode", bean.getBank() == null ? "" : bean.getBank());
        params.put("bankName", bean.getBankName() == null ? "" : bean.getBankName());
        params.put("cusNo", SPUtils.getInstance().getString("cusNo"));
        params.put("cusTel", phone1 == null ? "" : phone1);
        params.put("kindNo", kindNo == null ? "" : kindNo);
        request.params = params;
        CommonUtil.showLoadProgress(this);
        // Any success response leads on to BorrowingActivity; the body is not inspected.
        RequestNetManager.post(request, new CustomJsonCallback<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse bean) {
                CommonUtil.dismissLoadProgress();
                Intent intent = new Intent(BindCardDoneXiTwoActivity.this, BorrowingActivity.class);
                intent.putExtra("appId", appId);
                intent.putExtra("cusNo", SPUtils.getInstance().getString("cusNo"));
                startActivity(intent);
                // Finishing removes this screen, so Back from BorrowingActivity skips it.
                finish();
            }

            @Override
            public void onFailure(CustomOkHttpException e) {
                CommonUtil.dismissLoadProgress();
                final String message = e.message;
                // A failure shows both a toast and a single-button dialog with the same message.
                ToastUtils.showShort(message);
                DialogView.getInstance().commonSingButtonDialog(BindCardDoneXiTwoActivity.this, message + "", new DialogView.IDialogListener() {
                    @Override
                    public void confirm() {

                    }
                });
            }
        });
    }

    /**
     * 换卡签约，调用normUserSignForReplace接口
     */
    public void normUserSignForReplace1032(String phone1, String kindNo, String code) {
        // This endpoint is only reached when kindNo is non-empty, so kindNo is put without the
        // null fallback used elsewhere.
        String url = "https://gateway.lender.example/v1.0.0/customer/normUserSignForReplace";
        CRequest request = new CRequest();
        request.url(url);
        Map<String, String> params = new HashMap();
        params.put("accountNo", bean.getKey() == null ? "" : bean.getKey());
        params.put("smsCode", code == null ? "" : code);
        params.put("smsNo", smsNoString == null ? "" : smsNoString);
        params.put("bankCode", bean.getBank() == null ? "" : bean.getBank());
        params.put("bankName", bean.getBankName() == null ? "" : bean.getBankName());
        params.put("cusNo", SPUtils.getInstance().getString("cusNo"));
        params.put("kindNo", kindNo);
        params.put("cusTel", phone1 == null ? "" : phone1);
        request.params = params;
        CommonUtil.showLoadProgress(this);
        RequestNetManager.post(request, new CustomJsonCallback<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse bean) {
                CommonUtil.dismissLoadProgress();
                Intent intent = new Intent(BindCardDoneXiTwoActivity.this, BorrowingActivity.class);
                intent.putExtra("appId", appId);
                intent.putExtra("cusNo", SPUtils.getInstance().getString("cusNo"));
                startActivity(intent);
                finish();
            }

            @Override
            public void onFailure(CustomOkHttpException e) {
                CommonUtil.dismissLoadProgress();
                final String message = e.message;
                ToastUtils.showShort(message);
                DialogView.getInstance().commonSingButtonDialog(BindCardDoneXiTwoActivity.this, message + "", new DialogView.IDialogListener() {
                    @Override
                    public void confirm() {
                    }
                });
            }
        });
    }

    /**
     * Asks for the agreements of contract type "normUserSign" and rebuilds the rows inside
     * mLlXinyeAgreement from the reply.
     */
    public void getXinYeAgreements() {
        String url = "https://gateway.lender.example/v1.0.0/apply/getXsAgreements";
        CRequest request = new CRequest();
        request.url(url);
        Map<String, String> params = new HashMap();
        params.put("contractType", "normUserSign");
        request.params = params;
        CommonUtil.showLoadProgress(this);
        RequestNetManager.post(request, new CustomJsonCallback<XinYeAgreementResp>() {
            @Override
            public void onSuccess(XinYeAgreementResp bean) {
                CommonUtil.dismissLoadProgress();
                if(bean!=null&&bean.getData()!=null){
                   // Clearing first means each reply replaces the rows instead of adding to them.
                   mLlXinyeAgreement.removeAllViews();
                    for (int i = 0; i < bean.getData().size(); i++) {
                        XinYeAgreementBean xinYeAgreementBean = bean.getData().get(i);
                        // The row's children are used by position: child 0 is the check image,
                        // child 1 a second tap target, and child 2 the TextView that holds the
                        // agreement name.
                        ViewGroup viewGroup = (ViewGroup) LayoutInflater.from(BindCardDoneXiTwoActivity.this).inflate(R.layout.part_mutil_agreement_layout, null, false);
                        TextView textView = (TextView) viewGroup.getChildAt(2);
                        textView.setText(xinYeAgreementBean.getAgreementName());
                        // false means unchecked; this tag on row 0 is what the get-code click
                        // reads.
                        viewGroup.setTag(false);
                        mLlXinyeAgreement.addView(viewGroup);
                        // Only the first row carries the checkbox; later rows just show the agreement name
                        if (i != 0) {
                            viewGroup.getChildAt(0).setVisibility(View.INVISIBLE);
                            viewGroup.getChildAt(1).setVisibility(View.INVISIBLE);
                         } else {
                            // Child 0 and child 1 both flip the same tag and swap child 0's image,
                            // so tapping either one checks or unchecks the box.
                            viewGroup.getChildAt(0).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Boolean selected = (Boolean) viewGroup.getTag();
                                    viewGroup.setTag(!selected);
                                    if ((Boolean) viewGroup.getTag()) {
                                        ((ImageView) viewGroup.getChildAt(0)).setImageResource(R.mipmap.agreement_select);
                                    } else {
                                        ((ImageView) viewGroup.getChildAt(0)).setImageResource(R.mipmap.agreement_unselect);
                                    }
                                    isSelected = !isSelected;
                                }
                            });
                            viewGroup.getChildAt(1).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Boolean selected = (Boolean) viewGroup.getTag();
                                    viewGroup.setTag(!selected);
                                    if ((Boolean) viewGroup.getTag()) {
                                        ((ImageView) viewGroup.getChildAt(0)).setImageResource(R.mipmap.agreement_select);
                                    } else {
                                        ((ImageView) viewGroup.getChildAt(0)).setImageResource(R.mipmap.agreement_unselect);
                                    }
                                    isSelected = !isSelected;

                                }
                            });
                        }
                        // Every row's name opens WebViewX5Activity on that agreement's H5 URL;
                        // each listener keeps its own agreement bean from this loop pass.
                        viewGroup.getChildAt(2).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(BindCardDoneXiTwoActivity.this, WebViewX5Activity.class);
                                intent.putExtra("url", xinYeAgreementBean.getH5Url());
                                startActivity(intent);
                            }
                        });

                    }
                }
            }

            @Override
            public void onFailure(CustomOkHttpException e) {
                CommonUtil.dismissLoadProgress();
                // After a failure the container has no rows, so the get-code agreement check ends
                // in its catch and does not block sending.
                ToastUtils.showShort(e.message);
            }
        });
    }
}
