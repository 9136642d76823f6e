/*
 * Screen for switching a customer's bank card: it shows the card passed in the intent, requests an
 * SMS code for the bank-reserved phone number, then submits card, phone and code to the
 * replacement sign endpoint. onCreate fills the fields, prepares a 60-second resend timer and
 * loads the agreement rows into mLlXinyeAgreement. The code button checks the first agreement
 * row's Boolean tag and validates the phone before calling sendVerifyCode, whose success stores
 * smsNoString and starts the timer. Confirm later sends that smsNoString with the typed code, so
 * the code request is expected to come first.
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
import pelvovio.mylike.jin.entity.ChangeCardBean;
import pelvovio.mylike.jin.net.RequestNetManager;
import pelvovio.mylike.jin.net.callback.CustomJsonCallback;
import pelvovio.mylike.jin.net.exception.CustomOkHttpException;
import pelvovio.mylike.jin.net.request.CRequest;
import pelvovio.mylike.jin.util.CommonUtil;
import pelvovio.mylike.jin.util.KindNoUtils;
import pelvovio.mylike.jin.util.PhoneUtil;
import pelvovio.mylike.jin.view.DialogView;

import java.util.HashMap;
import java.util.Map;

public class BindCardChangeDoneXiActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.confirm_btn)
    TextView mConfirmBtn;
    @BindView(R.id.et_card_type)
    TextView mEtCardType;
    @BindView(R.id.et_phone_no)
    EditText mEtPhoneNo;
    @BindView(R.id.et_code_no)
    EditText mEtCodeNo;
    @BindView(R.id.get_code_btn)
    TextView mGetCodeBtn;
    @BindView(R.id.return_btn)
    ImageView mReturnBtn;
    @BindView(R.id.text_limit_tip)
    TextView text_limit_tip;

    /**
     * Serial number returned by the code request; it stays empty until sendVerifyCode gets a
     * non-null smsNo, and the confirm request sends whatever it holds.
     */
    private String smsNoString="";
    private boolean isSelected=false;
    private String ivepImageOderNo;
    private String idImageOderNo;
    private String appId1;
    private boolean tv_forget_card;
    /**
     * Card shown and submitted, read from the "data" extra; the caller must supply it, since
     * onCreate and both requests read it directly.
     */
    private BankCardBean bean;
    /**
     * When non-empty and accepted by KindNoUtils.get1032, it is added to the code request and lets
     * confirm submit.
     */
    private String kindNo;
    @BindView(R.id.et_card_num)
    TextView et_card_num;
    @BindView(R.id.ll_xinye_agreement)
    LinearLayout mLlXinyeAgreement;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_card_done_xi_two);
        ButterKnife.bind(this);
        bean= (BankCardBean) getIntent().getSerializableExtra("data");
        isSelected=true;
        isFromHomeFlag=getIntent().getBooleanExtra("isFromHomeFlag",false);
        isSkipBindCard=getIntent().getBooleanExtra("isSkipBindCard",false);
        isSkipBindCard=getIntent().getBooleanExtra("isSkipBindCard",false);
        kindNo=getIntent().getStringExtra("kindNo");
        mEtCardType.setText(bean.getBankName());
        et_card_num.setText(bean.getKey());
        // Prefills the phone with the value stored under "phone_no"; the user may edit it before
        // requesting a code.
        mEtPhoneNo.setText(SPUtils.getInstance().getString("phone_no"));
        // The timer must exist before any code request, because sendVerifyCode's success handler
        // starts it.
        initCountDownTimer();
        getXinYeAgreements();
    }

    private CountDownTimer countDownTimer;
    private void initCountDownTimer() {
        // Counts down 60 s in 1 s steps; while running the code button is disabled and shows whole
        // seconds left, e.g. 45500 ms left shows 45, and onFinish enables it again.
        countDownTimer = new CountDownTimer(60000, 1000) {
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

    @Override
    protected void onDestroy() {
        // Cancelling stops pending ticks from updating mGetCodeBtn after the screen is gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    private boolean isSkipBindCard;
    private boolean isFromHomeFlag;
    @Override
    @OnClick({R.id.return_btn, R.id.confirm_btn, R.id.get_code_btn})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.return_btn:
                finish();
                break;
            case R.id.get_code_btn:
                try {
                    // The first agreement row's tag holds its checked state as a Boolean. If no
                    // rows are loaded yet, getChildAt(0) returns null and the resulting exception
                    // is caught, so the check is skipped and the request goes ahead.
                    View child = mLlXinyeAgreement.getChildAt(0);
                    if (!(boolean)child.getTag()) {
                        ToastUtils.showShort("请勾选协议！");
                        return;
                    }
                } catch (Exception e){
                }
                // An empty phone stops here; a non-empty one must also pass PhoneUtil.isPhoneNum
                // before a code is requested.
                if (TextUtils.isEmpty(mEtPhoneNo.getText().toString())){
                    ToastUtils.showShort("请输入银行预留的手机号！");
                    return;
                }
                String phone = mEtPhoneNo.getText().toString();
                boolean phoneNum = PhoneUtil.isPhoneNum(phone);
                if (phoneNum){
                    sendVerifyCode(phone);
                }else {
                    ToastUtils.showShort("手机号格式不正确");
                }
                break;
            case R.id.confirm_btn:
                // Both fields must be non-empty; the typed code is not compared with smsNoString
                // here, the server receives both.
                String phoneNo = mEtPhoneNo.getText().toString();
                String codeNo = mEtCodeNo.getText().toString();
                if (TextUtils.isEmpty(phoneNo)) {
                    ToastUtils.showShort("请输入银行预留的手机号！");
                    return;
                } else if (TextUtils.isEmpty(codeNo)) {
                    ToastUtils.showShort("请输入手机验证码！");
                    return;
                }
                // Submission happens only for a non-empty kindNo accepted by KindNoUtils.get1032;
                // for any other kindNo the click does nothing.
                if (!StringUtils.isEmpty(kindNo)&&KindNoUtils.get1032(kindNo)){
                    normUserSignForReplace1032(phoneNo, codeNo);
                }
                break;
        }
    }

    /**
     * Posts the card and phone to the code endpoint, adding kindNo only under the same get1032
     * condition as confirm; null card fields are sent as empty strings.
     */
    public void sendVerifyCode(String cusTel) {
        CRequest request = new CRequest();
        request.url("https://gateway.example/v1.0.0/customer/normSignMessageReq");
        Map<String, String> map = new HashMap<>();
        if (!StringUtils.isEmpty(kindNo)&&KindNoUtils.get1032(kindNo)){
            map.put("kindNo", kindNo);
        }
        map.put("cusNo", SPUtils.getInstance().getString("cusNo"));
        map.put("accountNo", bean.getKey() == null ? "" : bean.getKey());
        map.put("bankName", bean.getBankName() == null ? "" : bean.getBankName());
        map.put("bankCode",bean.getBank()==null ? "" :bean.getBank());
        map.put("cusTel", cusTel == null ? "" : cusTel);
        request.params = map;
        // The progress dialog is dismissed in both callbacks.
        CommonUtil.showLoadProgress(this);
        RequestNetManager.post(request, new CustomJsonCallback<BindCodeBean>() {
            @Override
            public void onSuccess(BindCodeBean response) {
                CommonUtil.dismissLoadProgress();
                // The timer starts on any successful response; if smsNo is missing, smsNoString
                // keeps its previous value and no toast is shown.
                countDownTimer.start();
                if (response != null && response.getSmsNo() != null) {
                    smsNoString = response.getSmsNo();
                    ToastUtils.showShort("获取验证码成功");
                }
            }

            @Override
            public void onFailure(CustomOkHttpException e) {
                // On failure the timer is not started, so the button stays enabled for another
                // try; the dialog's confirm handler does nothing and the screen stays open.
                CommonUtil.dismissLoadProgress();
                String message = e.message;
                DialogView.getInstance().commonSingButtonDialog(BindCardChangeDoneXiActivity.this, message + "", new DialogView.IDialogListener() {
                    @Override
                    public void confirm() {

                    }
                });
            }
        });
    }

    /**
     * Submits the replacement with the SMS serial from sendVerifyCode and the typed code. Every
     * outcome closes the screen: error code "00000" shows a toast and finishes at once, while any
     * other code or a network failure shows a dialog whose confirm finishes.
     */
    public void normUserSignForReplace1032(String cusTel, String smsCode) {
        CRequest request = new CRequest();
        request.url("https://gateway.example/v1.0.0/customer/normUserSignForReplace");
        Map<String, String> map = new HashMap<>();
        map.put("accountNo", bean.getKey() == null ? "" : bean.getKey());
        map.put("smsCode", smsCode == null ? "" : smsCode);
        map.put("smsNo", smsNoString == null ? "" : smsNoString);
        map.put("bankCode", bean.getBank() == null ? "" : bean.getBank());
        map.put("bankName", bean.getBankName() == null ? "" : bean.getBankName());
        map.put("cusNo", SPUtils.getInstance().getString("cusNo"));
        map.put("kindNo", kindNo == null ? "" : kindNo);
        map.put("cusTel", cusTel == null ? "" : cusTel);
        request.params = map;
        CommonUtil.showLoadProgress(this);
        RequestNetManager.post(request, new CustomJsonCallback<ChangeCardBean>() {
            @Override
            public void onSuccess(final ChangeCardBean response) {
                CommonUtil.dismissLoadProgress();
                if ("00000".equals(response.errorCode)){
                    ToastUtils.showShort(response.errorMsg+"");
                    finish();
                } else {
                    DialogView.getInstance().commonSingButtonDialog(BindCardChangeDoneXiActivity.this, response.errorMsg + "", new DialogView.IDialogListener() {
                        @Override
                        public void confirm() {
                            finish();
                        }
                    });
                }
            }

            @Override
            public void onFailure(CustomOkHttpException e) {
                CommonUtil.dismissLoadProgress();
                String message = e.message;
                ToastUtils.showShort(message);
                DialogView.getInstance().commonSingButtonDialog(BindCardChangeDoneXiActivity.this, message + "", new DialogView.IDialogListener() {
                    @Override
                    public void confirm() {
                        finish();
                    }
                });
            }
        });
    }

    /**
     * Loads the agreements for contractType normUserSign and rebuilds mLlXinyeAgreement with one
     * inflated row per item. Each row's tag starts false and its child 2 shows the name; only the
     * first row keeps its checkbox (child 0) and label (child 1) visible and clickable, so that
     * row's tag is the one the code button checks.
     */
    public void getXinYeAgreements() {
        CRequest request = new CRequest();
        request.url("https://gateway.example/v1.0.0/apply/getXsAgreements");
        Map<String, String> map = new HashMap<>();
        map.put("contractType", "normUserSign");
        request.params = map;
        CommonUtil.showLoadProgress(this);
        RequestNetManager.post(request, new CustomJsonCallback<XinYeAgreementResp>() {
            @Override
            public void onSuccess(XinYeAgreementResp response) {
                CommonUtil.dismissLoadProgress();
                if (response != null) {
                    if (response.getData() != null) {
                        // Clearing first keeps rows from doubling if this runs again.
                        mLlXinyeAgreement.removeAllViews();
                        int size = response.getData().size();
                        for (int i = 0; i < size; i++) {
                            XinYeAgreementBean xinYeAgreementBean = response.getData().get(i);
                            // The casts below rely on part_mutil_agreement_layout having an
                            // ImageView at index 0 and TextViews at 1 and 2.
                            final ViewGroup viewGroup = (ViewGroup) LayoutInflater.from(BindCardChangeDoneXiActivity.this).inflate(R.layout.part_mutil_agreement_layout, null, false);
                            ((TextView) ((ViewGroup) viewGroup).getChildAt(2)).setText(xinYeAgreementBean.getAgreementName());
                            // Unchecked by default, so the code button refuses until the user
                            // ticks the first row.
                            viewGroup.setTag(false);
                            mLlXinyeAgreement.addView(viewGroup);
                            // INVISIBLE hides the checkbox and label of later rows while keeping
                            // their layout space.
                            if (i != 0) {
                                ((ImageView) ((ViewGroup) viewGroup).getChildAt(0)).setVisibility(View.INVISIBLE);
                                ((TextView) ((ViewGroup) viewGroup).getChildAt(1)).setVisibility(View.INVISIBLE);
                            } else {
                                ((ViewGroup) viewGroup).getChildAt(0).setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // Flips the row tag and swaps the icon to match, e.g. tag
                                        // false becomes true and shows agreement_select.
                                        boolean isSelected = (boolean) viewGroup.getTag();
                                        viewGroup.setTag(!isSelected);
                                        if ((boolean) viewGroup.getTag()) {//选中
                                            ((ImageView) ((ViewGroup) viewGroup).getChildAt(0)).setImageResource(R.mipmap.agreement_select);
                                        } else {
                                            ((ImageView) ((ViewGroup) viewGroup).getChildAt(0)).setImageResource(R.mipmap.agreement_unselect);
                                        }
                                        BindCardChangeDoneXiActivity.this.isSelected = !BindCardChangeDoneXiActivity.this.isSelected;
                                    }
                                });
                                ((ViewGroup) viewGroup).getChildAt(1).setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // The label toggles the same tag as the checkbox, so
                                        // tapping either one checks the row.
                                        boolean isSelected = (boolean) viewGroup.getTag();
                                        viewGroup.setTag(!isSelected);
                                        if ((boolean) viewGroup.getTag()) {//选中
                                            ((ImageView) ((ViewGroup) viewGroup).getChildAt(0)).setImageResource(R.mipmap.agreement_select);
                                        } else {
                                            ((ImageView) ((ViewGroup) viewGroup).getChildAt(0)).setImageResource(R.mipmap.agreement_unselect);
                                        }
                                        BindCardChangeDoneXiActivity.this.isSelected = !BindCardChangeDoneXiActivity.this.isSelected;
                                    }
                                });
                            }
                            // Each row's name opens WebViewX5Activity with the item's h5Url under
                            // the "url" extra, whether or not the row is checked.
                            viewGroup.getChildAt(2).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Intent intent = new Intent(BindCardChangeDoneXiActivity.this, WebViewX5Activity.class);
                                    intent.putExtra("url", xinYeAgreementBean.getH5Url());
                                    startActivity(intent);
                                }
                            });
                        }
                    }
                }
            }

            @Override
            public void onFailure(CustomOkHttpException e) {
                CommonUtil.dismissLoadProgress();
                ToastUtils.showShort(e.message);
            }

        });

    }


}
