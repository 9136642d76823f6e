/*
 * Runs the bank-card binding step. On creation it reads the card bean and appId from the Intent,
 * requests the image order numbers for ID and face, fills in the bank name and the stored phone
 * number, and loads the agreement rows. The get-code button checks the first agreement row's tag
 * and the phone format, then posts a send-code request; success starts the 60 s countdown and
 * stores seqNoString. The confirm button posts either the 1032 sign-confirm request or the
 * open-account request, both carrying seqNoString, and on success opens BindCardDoneXiTwoActivity.
 * Values filled in by earlier asynchronous responses are sent as empty strings while they are
 * still null.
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

/**
 * 绑定银行卡：填写银行预留的手机号和验证码，勾选协议后确认绑卡
 */
public class BindCardDoneXiActivity extends BaseActivity implements View.OnClickListener {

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
    @BindView(R.id.text_limit_tip)
    TextView text_limit_tip;
    @BindView(R.id.ll_xinye_agreement)
    LinearLayout mLlXinyeAgreement;


    /**
     * Created once in onCreate and started again after each successful code request; cancelled in
     * onDestroy so onTick stops touching the button after the activity is gone.
     */
    private CountDownTimer countDownTimer;
    /**
     * Sequence number from the send-code response; it stays "" until a code request succeeds, and
     * both confirm requests send it.
     */
    private String seqNoString = "";
    /**
     * Card from the "data" extra: getKey is sent as accountNo, getBank as bankCode and getBankName
     * as the bank name.
     */
    private BankCardBean bean;
    private String appId;
    /**
     * Decides which confirm request onClick posts, and is added to the send-code params only when
     * non-empty.
     */
    private String kindNo;
    /**
     * Set true in onCreate and flipped by each tap on the first agreement row; the get-code check
     * reads the row's tag, not this field.
     */
    private boolean isSelected=false;
    /**
     * Both image order numbers are filled by the uploadIdAndFace response and sent with the
     * open-account request.
     */
    private String ivepImageOderNo; // 影像个人
    private String idImageOderNo;// 影像身份证

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_card_done_xi);
        ButterKnife.bind(this);
        isSelected=true;
        //1.获取数据
        bean = (BankCardBean) getIntent().getSerializableExtra("data");
        appId = getIntent().getStringExtra("appId");
        // Runs after appId is read, because appId goes into its params.
        uploadIdAndFace();
        //2.初始化界面数据
        mEtCardType.setText(bean.getBankName());
        mEtPhoneNo.setText(SPUtils.getInstance().getString("phone_no"));

        //验证码倒计时
        initCountDownTimer();
        // This call and uploadIdAndFace both show the loading progress, and each one dismisses it
        // in its own callback.
        getXinYeAgreements();
    }

    @Override
    protected void onDestroy() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }


    private void initCountDownTimer() {
        // 60000 ms total with a 1000 ms tick; the button stays disabled from the first tick until
        // onFinish enables it again.
        countDownTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division truncates, so 59999 ms remaining shows as "重新发送(59s)".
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

    /**
     * The generated ViewBinding routes clicks on the three buttons here, and the view id picks the
     * case.
     */
    @Override
    @OnClick({R.id.return_btn, R.id.confirm_btn, R.id.get_code_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.return_btn:
                finish();
                break;

            case R.id.confirm_btn:
                String phoneNo = mEtPhoneNo.getText().toString();
                final String smsCode = mEtCodeNo.getText().toString();
                // Confirm checks only that the phone and the code are non-empty, in that order;
                // the phone format is checked on the get-code path alone.
                if (TextUtils.isEmpty(phoneNo)) {
                    ToastUtils.showShort("请输入银行预留的手机号！");
                    return;
                }
                if (TextUtils.isEmpty(smsCode)) {
                    ToastUtils.showShort("请输入手机验证码！");
                    return;
                }
                // A non-empty kindNo for which KindNoUtils.get1032 returns true takes the
                // sign-confirm path; a null or empty kindNo, or any other kindNo, takes
                // verifyPhoneNo.
                if (!StringUtils.isEmpty(kindNo) && KindNoUtils.get1032(kindNo)) {
                    signConfirmReqForReplaceForXs1032(phoneNo, smsCode);
                } else {
                    verifyPhoneNo(phoneNo, smsCode);
                }
                break;

            case R.id.get_code_btn:
                try {
                    // The first agreement row holds a Boolean tag that its checkbox toggles, and
                    // false blocks the request. With no rows loaded, getChildAt(0) returns null,
                    // the exception is caught, and the request goes ahead.
                    boolean result=(boolean)mLlXinyeAgreement.getChildAt(0).getTag();
                    if (!result) {
                        ToastUtils.showShort("请勾选协议！");
                        return;
                    }
                }catch (Exception e){

                }
                if (TextUtils.isEmpty(mEtPhoneNo.getText().toString())) {
                    ToastUtils.showShort("请输入银行预留的手机号！");
                    return;
                }
                String phone = mEtPhoneNo.getText().toString();
                if (PhoneUtil.isPhoneNum(phone)) {
                    sendVerifyCode(phone);
                } else {
                    ToastUtils.showShort("手机号格式不正确");
                }
                break;
        }
    }

    /**
     * 获取验证码
     *
     * @param phone
     */
    public void sendVerifyCode(String phone) {
        // Sends the phone as cusTel, cusNo from SPUtils, the card key as accountNo and appId, with
        // kindNo only when it is set.
        CRequest request = new CRequest();
        request.url("https://gateway.example/v1.0.0/customer/bankCardBindingForXsTwo");
        Map<String, String> params = new HashMap<>();
        if (!StringUtils.isEmpty(kindNo)) {
            params.put("kindNo", kindNo);
        }
        params.put("cusTel", phone == null ? "" : phone);
        params.put("cusNo", SPUtils.getInstance().getString("cusNo"));
        params.put("accountNo", bean.getKey() != null ? bean.getKey() : "");
        params.put("appId", appId);
        request.params= params;

        CommonUtil.showLoadProgress(this);
        RequestNetManager.post(request, new CustomJsonCallback<BindCodeBean>(){
            @Override
            public void onSuccess(BindCodeBean info) {
                CommonUtil.dismissLoadProgress();
                // The countdown starts on any success, but seqNoString and the toast are updated
                // only when the response carries a seqNo.
                countDownTimer.start();
                if (info != null && info.getSeqNo() != null) {
                    seqNoString = info.getSeqNo();
                    ToastUtils.showShort("获取验证码成功");
                }
            }

            @Override
            public void onFailure(final CustomOkHttpException failuer) {
                CommonUtil.dismissLoadProgress();
                String errorMsg = failuer.message;
                // On failure the server message is shown in a one-button dialog whose confirm does
                // nothing.
                DialogView.getInstance().commonSingButtonDialog(BindCardDoneXiActivity.this, "" + errorMsg, new DialogView.IDialogListener() {
                    @Override
                    public void confirm() {
                    }
                });
            }
        });
    }
    /**
     * 获取上传ID
     */
    public void uploadIdAndFace() {
        // Only stores the two image order numbers. On failure it shows a toast and leaves them
        // null, and verifyPhoneNo then sends them as "".
        CRequest request = new CRequest();
        request.url("https://gateway.example/v1.0.0/customer/uploadIdAndFace");
        Map<String, String> params = new HashMap<>();
        params.put("cusNo", SPUtils.getInstance().getString("cusNo"));
        params.put("appId", appId);
        request.params= params;

        CommonUtil.showLoadProgress(this);
        RequestNetManager.post(request, new CustomJsonCallback<UploadFaceBean>(){
            @Override
            public void onSuccess(UploadFaceBean info) {
                CommonUtil.dismissLoadProgress();
                if (info != null) {
                    ivepImageOderNo=info.getIvepImageOderNo();
                    idImageOderNo=info.getIdImageOderNo();

                }
            }

            @Override
            public void onFailure(final CustomOkHttpException failuer) {
                CommonUtil.dismissLoadProgress();
                String errorMsg = failuer.message;
                ToastUtils.showShort(errorMsg);
            }
        });
    }
    /**
     * 提交验证
     *
     * @param phone
     */
    public void verifyPhoneNo(String phone, String smsCode) {
        CRequest request = new CRequest();
        request.url("https://gateway.example/v1.0.0/customer/openAccountForXs");
        Map<String, String> params = new HashMap<>();
        // If no code was ever requested, seqNoString is still its initial "".
        params.put("seqNo", seqNoString == null ? "" : seqNoString);
        params.put("smsCode", smsCode == null ? "" : smsCode);
        params.put("accountNo", bean.getKey() == null ? "" : bean.getKey());
        params.put("appId", appId);
        params.put("bankCode", bean.getBank() == null ? "" : bean.getBank());
        params.put("bank", bean.getBankName() == null ? "" : bean.getBankName());
        params.put("cusNo", SPUtils.getInstance().getString("cusNo"));
        params.put("ivepImageOderNo", ivepImageOderNo ==null ? "" : ivepImageOderNo );
        params.put("idImageOderNo", idImageOderNo==null ? "" : idImageOderNo);
        params.put("cusTel",phone==null ? "" : phone);
        request.params= params;

        CommonUtil.showLoadProgress(this);
        RequestNetManager.post(request, new CustomJsonCallback<BaseResponse>(){
            @Override
            public void onSuccess(BaseResponse info) {
                CommonUtil.dismissLoadProgress();
                // On success it moves to the next step with appId and the card, and finish removes
                // this screen from the back stack.
                Intent intent = new Intent(BindCardDoneXiActivity.this, BindCardDoneXiTwoActivity.class);
                intent.putExtra("appId", appId);
                intent.putExtra("data", bean);
                startActivity(intent);
                finish();
            }
            @Override
            public void onFailure(final CustomOkHttpException failuer) {
                CommonUtil.dismissLoadProgress();
                String errorMsg = failuer.message;
                // A failure shows the message twice, as a toast and then in a dialog.
                ToastUtils.showShort(errorMsg);
                DialogView.getInstance().commonSingButtonDialog(BindCardDoneXiActivity.this, "" + errorMsg, new DialogView.IDialogListener() {
                    @Override
                    public void confirm() {

                    }
                });
            }
        });
    }


    /**
     * 1032类型的银行卡绑定确认
     */
    public void signConfirmReqForReplaceForXs1032(String phone, String smsCode) {
        // Unlike verifyPhoneNo, this sends bankName and kindNo and leaves out appId and the image
        // order numbers.
        CRequest request = new CRequest();
        request.url("https://gateway.example/v1.0.0/customer/signConfirmReqForReplaceForXs");
        Map<String, String> params = new HashMap<>();
        params.put("accountNo", bean.getKey() == null?"":bean.getKey());
        params.put("bankName", bean.getBankName()==null?"":bean.getBankName());
        params.put("seqNo",seqNoString == null?"":seqNoString);
        params.put("smsCode",smsCode==null?"":smsCode);
        params.put("cusNo", SPUtils.getInstance().getString("cusNo"));
        params.put("kindNo", kindNo);
        params.put("bankCode",bean.getBank()==null?"":bean.getBank());
        params.put("cusTel",phone==null?"":phone);
        request.params= params;

        CommonUtil.showLoadProgress(this);
        RequestNetManager.post(request, new CustomJsonCallback<BaseResponse>(){
            @Override
            public void onSuccess(BaseResponse info) {
                CommonUtil.dismissLoadProgress();
                // Passes kindNo on to the next step along with appId and the card.
                Intent intent = new Intent(BindCardDoneXiActivity.this, BindCardDoneXiTwoActivity.class);
                intent.putExtra("appId", appId);
                intent.putExtra("kindNo", kindNo);
                intent.putExtra("data", bean);
                startActivity(intent);
            }

            @Override
            public void onFailure(final CustomOkHttpException failuer) {
                CommonUtil.dismissLoadProgress();
                String errorMsg = failuer.message;
                ToastUtils.showShort(errorMsg);
                DialogView.getInstance().commonSingButtonDialog(BindCardDoneXiActivity.this, "" + errorMsg, new DialogView.IDialogListener() {
                    @Override
                    public void confirm() {

                    }
                });
            }
        });

    }


    /**
     * 获取开户协议列表
     */
    public void getXinYeAgreements() {
        CRequest request = new CRequest();
        request.url("https://gateway.example/v1.0.0/apply/getXsAgreements");
        Map<String, String> params = new HashMap<>();
        // Asks only for agreements of contract type "openAccount".
        params.put("contractType", "openAccount");
        request.params= params;

        CommonUtil.showLoadProgress(this);
        RequestNetManager.post(request, new CustomJsonCallback<XinYeAgreementResp>(){
            @Override
            public void onSuccess(XinYeAgreementResp bean) {
                CommonUtil.dismissLoadProgress();
                if (bean != null) {
                    if(bean.getData()!=null){
                        // Clears earlier rows so a response replaces the list and does not append
                        // to it.
                        mLlXinyeAgreement.removeAllViews();
                        for (int i = 0; i <bean.getData().size() ; i++) {
                            XinYeAgreementBean xinYeAgreementBean= bean.getData().get(i);
                            // From the casts below, each row has an ImageView checkbox at child 0,
                            // a clickable child 1 and the agreement name TextView at child 2.
                            ViewGroup viewGroup  = (ViewGroup) LayoutInflater.from(BindCardDoneXiActivity.this).inflate(R.layout.part_mutil_agreement_layout,null,false);
                            ((TextView)viewGroup.getChildAt(2)).setText(xinYeAgreementBean.getAgreementName());
                            // Every row starts unchecked, so get-code is blocked until the first
                            // row is toggled.
                            viewGroup.setTag(false);
                            mLlXinyeAgreement.addView(viewGroup);
                            // Only the first row keeps a visible checkbox. INVISIBLE hides
                            // children 0 and 1 on the other rows but keeps their space.
                            if(i!=0){
                                viewGroup.getChildAt(0).setVisibility(View.INVISIBLE);
                                viewGroup.getChildAt(1).setVisibility(View.INVISIBLE);
                            }else{
                                // Each tap flips the row tag and swaps the icon to match; two taps
                                // leave it back at false.
                                viewGroup.getChildAt(0).setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        boolean tagResult= (boolean)viewGroup.getTag();
                                        viewGroup.setTag(!tagResult);
                                        if((boolean)viewGroup.getTag()){
                                            ((ImageView)viewGroup.getChildAt(0)).setImageResource(R.mipmap.agreement_select);
                                        }else{
                                            ((ImageView)viewGroup.getChildAt(0)).setImageResource(R.mipmap.agreement_unselect);
                                        }
                                        isSelected=!isSelected;
                                    }
                                });

                                // Child 1 runs the same toggle as the checkbox, so a tap on either
                                // one changes the same tag.
                                viewGroup.getChildAt(1).setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        boolean tagResult= (boolean)viewGroup.getTag();
                                        viewGroup.setTag(!tagResult);
                                        if((boolean)viewGroup.getTag()){
                                            ((ImageView)viewGroup.getChildAt(0)).setImageResource(R.mipmap.agreement_select);
                                        }else{
                                            ((ImageView)viewGroup.getChildAt(0)).setImageResource(R.mipmap.agreement_unselect);
                                        }
                                        isSelected=!isSelected;
                                    }
                                });


                            }
                            // Each row's name opens that row's H5 URL in WebViewX5Activity, using
                            // the bean captured for that row.
                            viewGroup.getChildAt(2).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // 打开协议详情页
                                    Intent intent = new Intent(BindCardDoneXiActivity.this, WebViewX5Activity.class);
                                    intent.putExtra("url", xinYeAgreementBean.getH5Url());
                                    startActivity(intent);
                                }
                            });
                        }
                    }
                }
            }
            @Override
            public void onFailure(final CustomOkHttpException failuer) {
                CommonUtil.dismissLoadProgress();
                String msg = failuer.message;
                ToastUtils.showShort(msg);
            }
        });
    }

}
