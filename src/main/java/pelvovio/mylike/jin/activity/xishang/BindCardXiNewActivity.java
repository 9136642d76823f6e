/*
 * Runs the bank-card binding screen, where a card must pass validation before an SMS code is
 * requested and the code must arrive before the binding is committed. On start it loads the
 * customer's name and the agreement rows and pre-fills the stored phone number. Card numbers,
 * typed or filled in from a photographed card by OCR, go through checkBankCard, which accepts only
 * "DC" cards whose bank code maps to a supported bank name and then fills the shared BankCardBean.
 * The "get code" path then calls bindCardSendSms, which stores certNo. bindCardCommit sends the
 * bean, certNo and the typed code, then navigates according to the "from" extra.
 */
package pelvovio.mylike.jin.activity.xishang;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.UtilsTransActivity;
import com.google.gson.Gson;

import pelvovio.mylike.jin.R;
import pelvovio.mylike.jin.activity.BankCardActivity;
import pelvovio.mylike.jin.activity.BankCheckActivity;
import pelvovio.mylike.jin.activity.BorrowingActivity;
import pelvovio.mylike.jin.core.BaseActivity;
import pelvovio.mylike.jin.data.home.AccountInfoBean;
import pelvovio.mylike.jin.data.home.AccountInfoResp;
import pelvovio.mylike.jin.data.home.BankCardBean;
import pelvovio.mylike.jin.data.home.BankCardImgResp;
import pelvovio.mylike.jin.data.home.BankCardValidateResp;
import pelvovio.mylike.jin.data.home.IdentityBankCardBean;
import pelvovio.mylike.jin.data.home.SupportBankCardResp;
import pelvovio.mylike.jin.data.home.XinYeAgreementBean;
import pelvovio.mylike.jin.data.home.XinYeAgreementResp;
import pelvovio.mylike.jin.net.RequestNetManager;
import pelvovio.mylike.jin.net.callback.CustomJsonCallback;
import pelvovio.mylike.jin.net.exception.CustomOkHttpException;
import pelvovio.mylike.jin.net.request.CRequest;
import pelvovio.mylike.jin.net.request.FileRequest;
import pelvovio.mylike.jin.net.response.BaseResponse;
import pelvovio.mylike.jin.util.BankParseUtils;
import pelvovio.mylike.jin.util.CommonUtil;
import pelvovio.mylike.jin.util.DialogHelper;
import pelvovio.mylike.jin.util.MediaUtil;
import pelvovio.mylike.jin.util.PhoneUtil;
import pelvovio.mylike.jin.util.TakePhotoOrPickerPhotoUtil;
import pelvovio.mylike.jin.view.DialogView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 绑定银行卡
 */
public class BindCardXiNewActivity extends BaseActivity implements View.OnClickListener {
    /**
     * These views are injected by ButterKnife.bind in onCreate, so they stay null until after
     * setContentView and that call have run.
     */
    @BindView(R.id.return_btn)
    ImageView mReturnBtn;
    @BindView(R.id.et_card_num)
    EditText et_card_num;
    @BindView(R.id.get_code_btn)
    TextView mGetCodeBtn;
    @BindView(R.id.et_card_type)
    TextView mEtCardType;
    @BindView(R.id.text_limit_tip)
    TextView text_limit_tip;
    /**
     * Rebuilt by getXinYeAgreements; the first child row's Boolean tag is the consent flag that
     * the confirm button reads.
     */
    @BindView(R.id.ll_xinye_agreement)
    LinearLayout mLlXinyeAgreement;
    @BindView(R.id.confirm_btn)
    TextView mConfirmBtn;
    /**
     * Filled with the customer name from the profile request, and copied into bean as the card
     * owner when a card validates.
     */
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.et_code_no)
    EditText mEtCodeNo;
    /**
     * Pre-filled from the "phone_no" preference; the user can still edit it before requesting or
     * submitting a code.
     */
    @BindView(R.id.et_phone_no)
    EditText mEtPhoneNo;

    /**
     * Created in onCreate and started only after an SMS request succeeds; it is cancelled in
     * onDestroy.
     */
    private CountDownTimer countDownTimer;
    /**
     * Card details for the SMS and commit requests, set only by a successful checkBankCard; until
     * then its getters return null and those requests send empty strings.
     */
    private BankCardBean bean;
    /**
     * Starts true and is flipped on every tap of the first agreement row's checkbox or its second
     * child, alongside that row's tag.
     */
    private boolean isSelected;
    /**
     * Filled from the SMS-send response and sent back with the commit; it stays empty if no code
     * was requested.
     */
    private String certNo = "";
    /**
     * Decides where bindCardCommit navigates on success: "11" and "01" each pick a screen, and any
     * other value just closes this one.
     */
    private String from;
    /**
     * Set just before the camera launches and read again in onActivityResult, because the photo
     * reaches this screen only through that file path.
     */
    private String currentPicPath;
    /**
     * Passed to MediaUtil.takePhoto and matched in onActivityResult.
     */
    private final static int REQUEST_CAMERA_PERM = 100;// 启动照相返回码
    /**
     * Forwarded to BorrowingActivity after a successful bind when from is "01".
     */
    private String appId;
    /**
     * Stored as "companyId" before the support-bank list opens, and sent as kindNo when the
     * supported bank list is refreshed.
     */
    private String kindNo;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_card_xi_new);
        // Binding must follow setContentView, since every line below touches injected views.
        ButterKnife.bind(this);

        isSelected = true;
        bean = new BankCardBean();
        from = getIntent().getStringExtra("from");
        appId = getIntent().getStringExtra("appId");
        kindNo = getIntent().getStringExtra("kindNo");
        getMfCusPersBaseInfoForMl();

        mEtPhoneNo.setText(SPUtils.getInstance().getString("phone_no"));

        // The timer has to exist before any SMS success callback calls countDownTimer.start().
        initCountDownTimer();
        getXinYeAgreements();

        et_card_num.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The keyboard's Done action runs the same check as tapping the card-type field:
                // 16 digits pass and validation runs with type 2, which fills the card fields
                // without sending an SMS. 14 digits only show a toast, and the event is still
                // reported as handled.
                if(actionId == EditorInfo.IME_ACTION_DONE){
                        String cardNo = et_card_num.getText().toString();
                        if (cardNo.length()< 15 || cardNo.length()> 19) {
                            ToastUtils.showShort("银行卡位数必须是15到19位!");
                            return true;
                        }
                        checkBankCard(cardNo, "", 2);
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * 获取验证码倒计时
     */
    private void initCountDownTimer() {
        // Counts down 60 s in 1 s ticks; a tick at 45000 ms left shows "重新发送(45s)", and the button
        // is disabled on every tick.
        countDownTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                mGetCodeBtn.setText("重新发送" + "(" + millisUntilFinished / 1000 + "s)");
                mGetCodeBtn.setEnabled(false);
            }

            @Override
            public void onFinish() {
                // The button is enabled again only when the full minute has run.
                mGetCodeBtn.setEnabled(true);
                mGetCodeBtn.setText("重新发送");
            }
        };
    }

    /**
     * Wired to the six view ids through ButterKnife, so no listener is set by hand.
     */
    @Override
    @OnClick({R.id.return_btn, R.id.confirm_btn, R.id.get_code_btn, R.id.et_card_type, R.id.tv_support_bank, R.id.camera_btn})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.return_btn:
                finish();
                break;
            case R.id.tv_support_bank:       //支持银行
                // BankCheckActivity gets no extras, so the kindNo value is handed over only
                // through this preference.
                SPUtils.getInstance().put("companyId", kindNo);
                ActivityUtils.startActivity(BankCheckActivity.class);
                break;
            case R.id.et_card_type:
                String cardNo = et_card_num.getText().toString();
                // getText().toString() returns a string, never null; an empty field has length 0
                // and gets the length toast.
                if (cardNo != null && (cardNo.length()< 15 || cardNo.length()> 19)) {
                    ToastUtils.showShort("银行卡位数必须是15到19位!");
                    return;
                }
                checkBankCard(cardNo, "", 2);
                break;
            // Checks run in order: a non-empty phone, a card length of 15 to 19, then the phone
            // format. Type 1 means checkBankCard sends the SMS only after the card validates.
            case R.id.get_code_btn:
                String phoneNo = mEtPhoneNo.getText().toString();
                if (TextUtils.isEmpty(phoneNo)) {
                    ToastUtils.showShort("请输入银行预留的手机号！");
                    return;
                }
                String cardNo1 = et_card_num.getText().toString();
                if (cardNo1.length()< 15 || cardNo1.length()> 19) {
                    ToastUtils.showShort("银行卡位数必须是15到19位!");
                    return;
                }else if (PhoneUtil.isPhoneNum(phoneNo)) {
                    checkBankCard(cardNo1, phoneNo, 1);
                } else {
                    ToastUtils.showShort("手机号格式不正确");
                }

                break;
            case R.id.confirm_btn:
                try {
                    // Reads the first agreement row's tag. If the rows were never built, the null
                    // child or failed cast lands in the catch, and submission goes on without the
                    // consent check.
                    boolean agree = (boolean) mLlXinyeAgreement.getChildAt(0).getTag();
                    if (!agree) {
                        ToastUtils.showShort("请勾选协议！");
                        return;
                    }
                } catch (Exception e) {

                }
                //绑定银行卡
                String phone_no = mEtPhoneNo.getText().toString();
                String code_no = mEtCodeNo.getText().toString();
                // Only emptiness is checked here; the phone format and the code itself are left to
                // the server.
                if (TextUtils.isEmpty(phone_no)) {
                    ToastUtils.showShort("请输入银行预留的手机号！");
                    return;
                }

                if (TextUtils.isEmpty(code_no)) {
                    ToastUtils.showShort("请输入手机验证码！");
                    return;
                }
                // Uses bean and certNo from the earlier validation and SMS steps.
                bindCardCommit(phone_no, code_no);
                break;

            case R.id.camera_btn:
                // All three permission groups must be granted before the camera opens.
                PermissionUtils.permission("CAMERA", "STORAGE", "MICROPHONE")
                        .rationale(new PermissionUtils.OnRationaleListener() {
                            @Override
                            public void rationale(UtilsTransActivity activity, PermissionUtils.OnRationaleListener.ShouldRequest shouldRequest) {
                                // again(true) goes on to ask for the permission again after the
                                // rationale step.
                                shouldRequest.again(true);
                            }
                        })
                        .callback(new PermissionUtils.FullCallback() {
                            @Override
                            public void onGranted(List<String> permissionsGranted) {
                                //获得权限后拍照
                                currentPicPath = MediaUtil.getImgFilePath(getApplicationContext());
                                MediaUtil.takePhoto(mActivity, REQUEST_CAMERA_PERM, currentPicPath);
                            }

                            @Override
                            public void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied) {
                                // Called when any of the three groups is denied; it offers the app
                                // settings dialog instead of opening the camera.
                                DialogHelper.showOpenAppSettingDialog();
                            }
                        }).request();
                break;
        }
    }


    /**
     * 1.发送绑定银行卡验证码
     */
    public void bindCardSendSms(String user_phone) {
        // Sends the bank code, bank name, account number, customer number and phone; null bean
        // fields become "" so the map never holds null for them.
        CRequest request = new CRequest();
        request.url("https://gateway.lender.example/v1.0.0/customer/bindCardSendSms");
        Map<String, String> params = new HashMap<>();
        params.put("bankCode", bean.getBank() == null ? "" : bean.getBank());//银行代码
        params.put("bank", bean.getBankName() == null ? "" : bean.getBankName());//银行名称
        params.put("cusNo", SPUtils.getInstance().getString("cusNo"));//客戶编号
        params.put("accountNo", bean.getKey() == null ? "" : bean.getKey());//银行账号
        params.put("cusTel", user_phone);//用户手机号
        request.params = params;

        CommonUtil.showLoadProgress(this);
        RequestNetManager.post(request, new CustomJsonCallback<BindCodeBean>() {
            @Override
            public void onSuccess(BindCodeBean resp) {
                CommonUtil.dismissLoadProgress();
                // The countdown starts on every success, but certNo and the success toast are
                // updated only when the response carries a certNo.
                countDownTimer.start();
                if (resp != null && resp.getCertNo() != null) {
                    certNo = resp.getCertNo();
                    ToastUtils.showShort("获取验证码成功");
                }

            }

            @Override
            public void onFailure(CustomOkHttpException e) {
                CommonUtil.dismissLoadProgress();
                String message = e.message;
                DialogView.getInstance().commonSingButtonDialog(mActivity, "" + message, new DialogView.IDialogListener() {
                    @Override
                    public void confirm() {

                    }
                });
            }


        });
    }

    /**
     * 2.绑定银行卡
     */
    public void bindCardCommit(String user_phone, String code) {
        // Reuses the card fields from bean and adds certNo, the typed SMS code and a fixed
        // tranType of "11".
        CRequest request = new CRequest();
        request.url("https://gateway.lender.example/v1.0.0/customer/bindCardCommit");
        Map<String, String> params = new HashMap<>();
        params.put("bankCode", bean.getBank() == null ? "" : bean.getBank());//银行代码
        params.put("bank", bean.getBankName() == null ? "" : bean.getBankName());//银行名称
        params.put("cusNo", SPUtils.getInstance().getString("cusNo"));//客戶编号
        params.put("accountNo", bean.getKey() == null ? "" : bean.getKey());//银行账号
        params.put("certNo", certNo == null ? "" : certNo);
        params.put("smsCode", code == null ? "" : code);
        params.put("tranType", "11");
        params.put("cusTel", user_phone);//用户手机号
        request.params = params;

        CommonUtil.showLoadProgress(this);
        RequestNetManager.post(request, new CustomJsonCallback<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse resp) {
                CommonUtil.dismissLoadProgress();
                // With from "11", FLAG_ACTIVITY_CLEAR_TOP brings back an existing BankCardActivity
                // and removes the activities above it; with "01", the borrowing screen opens with
                // appId and cusNo.
                if ("11".equals(from)) {
                    Intent intent = new Intent(mActivity, BankCardActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                } else if ("01".equals(from)) {
                    Intent intent = new Intent(mActivity, BorrowingActivity.class);
                    intent.putExtra("appId", appId);
                    intent.putExtra("cusNo", SPUtils.getInstance().getString("cusNo"));
                    startActivity(intent);
                }

                // Runs for every from value, so this screen closes after any successful bind.
                finish();
            }

            @Override
            public void onFailure(CustomOkHttpException e) {
                CommonUtil.dismissLoadProgress();
                String message = e.message;
                // The error is shown twice, once as a toast and once in a single-button dialog.
                ToastUtils.showShort(message);
                DialogView.getInstance().commonSingButtonDialog(mActivity, "" + message, new DialogView.IDialogListener() {
                    @Override
                    public void confirm() {

                    }
                });
            }


        });
    }

    //协议列表
    public void getXinYeAgreements(){
        CRequest request = new CRequest();
        // Asks only for the "normUserSign" contract type.
        request.url("https://gateway.lender.example/v1.0.0/apply/getXsAgreements");
        Map<String, String> map0 = new HashMap<>();
        map0.put("contractType", "normUserSign");//normUserSign 普通用户协议
        request.params = map0;

        CommonUtil.showLoadProgress(this);

        RequestNetManager.post(request, new CustomJsonCallback<XinYeAgreementResp>() {
            @Override
            public void onSuccess(XinYeAgreementResp resp) {
                CommonUtil.dismissLoadProgress();
                if (resp != null && resp.getData() != null) {
                    // Clearing first means that a retry from the failure dialog replaces the rows
                    // instead of adding to them.
                    mLlXinyeAgreement.removeAllViews();
                    for (int i = 0; i < resp.getData().size(); i++) {
                        XinYeAgreementBean bean = resp.getData().get(i);
                        // Children 0, 1 and 2 of each inflated row act as the checkbox image, a
                        // second tap target and the agreement name; every row's tag starts false,
                        // meaning unchecked.
                        ViewGroup viewGroup = (ViewGroup) LayoutInflater.from(mActivity).inflate(R.layout.part_mutil_agreement_layout, null, false);
                        ((TextView) (viewGroup.getChildAt(2))).setText(bean.getAgreementName());
                        viewGroup.setTag(false);
                        mLlXinyeAgreement.addView(viewGroup);
                        // Rows after the first hide children 0 and 1 with INVISIBLE, which keeps
                        // their space so the names line up; the first row alone carries the
                        // consent toggle.
                        if (i != 0) {
                            viewGroup.getChildAt(0).setVisibility(View.INVISIBLE);
                            viewGroup.getChildAt(1).setVisibility(View.INVISIBLE);
                        } else {
                            // Each tap flips the row's tag and swaps the checked or unchecked
                            // image; confirm_btn reads that tag.
                            viewGroup.getChildAt(0).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    boolean tag = (boolean) viewGroup.getTag();
                                    viewGroup.setTag(!tag);
                                    if ((boolean) viewGroup.getTag()) {
                                        ((ImageView) (viewGroup.getChildAt(0))).setImageResource(R.mipmap.agreement_select);
                                    } else {
                                        ((ImageView) (viewGroup.getChildAt(0))).setImageResource(R.mipmap.agreement_unselect);
                                    }
                                    isSelected = (!isSelected);
                                }
                            });

                            // Same toggle as the checkbox image, so tapping either child changes
                            // the tag and the image together.
                            viewGroup.getChildAt(1).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    boolean tag = (boolean) viewGroup.getTag();
                                    viewGroup.setTag(!tag);
                                    if ((boolean) viewGroup.getTag()) {
                                        ((ImageView) (viewGroup.getChildAt(0))).setImageResource(R.mipmap.agreement_select);
                                    } else {
                                        ((ImageView) (viewGroup.getChildAt(0))).setImageResource(R.mipmap.agreement_unselect);
                                    }
                                    isSelected = (!isSelected);

                                }
                            });
                        }
                        // Every row's name opens the web view with that row's own H5 URL; the
                        // loop-local bean here shadows the card field.
                        viewGroup.getChildAt(2).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                /**
                                 * 服务协议
                                 * */
                                Intent intent = new Intent(mActivity, WebViewX5Activity.class);
                                intent.putExtra("url", bean.getH5Url());
                                startActivity(intent);


                            }
                        });
                    }
                }

            }

            @Override
            public void onFailure(CustomOkHttpException e) {
                CommonUtil.dismissLoadProgress();
                ToastUtils.showShort(e.message);
                // On failure the agreement list is requested again once the dialog is confirmed.
                DialogView.getInstance().commonSingButtonDialog(mActivity, "" + e.message, new DialogView.IDialogListener() {
                    @Override
                    public void confirm() {
                        getXinYeAgreements();
                    }
                });
            }


        });
    }


    /**
     * 校验银行卡
     */
    private void checkBankCard(String cardNo, String user_phone, int type) {
        // type 1 sends the SMS with user_phone after the card validates; type 2 only fills the
        // card fields, and callers pass "" as the phone.
        CRequest request = new CRequest();
        request.url("https://ccdcapi.alipay.com/validateAndCacheCardInfo.json?_input_charset=utf-8");//支付宝
        Map<String, String> params = new HashMap<>();
        params.put("cardNo", cardNo);
        params.put("cusTel", user_phone);
        params.put("cardBinCheck", "true");
        request.params = params;
        CommonUtil.showLoadProgress(this);
        RequestNetManager.post(request, new CustomJsonCallback<BankCardValidateResp>() {
            @Override
            public void onSuccess(BankCardValidateResp resp) {
                CommonUtil.dismissLoadProgress();
                if (resp != null) {
                    // Any card type other than "DC" stops here with the debit-card-only message,
                    // and bean is left unchanged.
                    if (!"DC".equals(resp.getCardType())) {
                        ToastUtils.showShort("暂不支持借记卡以外的卡类型，请更换银行卡！");
                        return;
                    }
                    //支持银行列表里的名称
                    String bankName = BankParseUtils.bankNameFormBankCode(mActivity, resp.getBank());
                    // Both the bank code and the mapped name must be non-empty; after that, the
                    // response's validated flag decides between filling the fields and the "not
                    // passed" toast.
                    if (!TextUtils.isEmpty(resp.getBank()) && !TextUtils.isEmpty(bankName)) {
                        if (resp.isValidated()) {

                            et_card_num.setText(cardNo);
                            // The owner is whatever tv_name shows at this moment, which may still
                            // be blank if the profile request has not returned.
                            bean.setCardOwner(tv_name.getText().toString());
                            bean.setBank(resp.getBank());
                            bean.setKey(cardNo);
                            bean.setBankName(bankName);
                            mEtCardType.setText(bean.getBankName());

                            if (type == 1) {
                                bindCardSendSms(user_phone);
                            }

                        } else {
                            ToastUtils.showShort("该卡验证未通过！");
                        }

                    } else {

                        // For an unsupported bank, the supported list is refreshed before the user
                        // is told to choose another card.
                        initBankListData(kindNo);

                        ToastUtils.showShort("对不起，您提供的银行卡暂不支持，请更换银行卡进行绑定。（请点击右上方按钮查看支持银行列表）");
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

    //银行卡
    private void initBankListData(String kind) {
        // Refreshes the supported bank list for the given kind and saves it locally; it shows no
        // progress of its own.
        CRequest request = new CRequest();
        request.url("https://gateway.lender.example/v1.0.0/apply/getBankCardList");
        Map map = new HashMap();
        map.put("kindNo","" + kind);
        request.params = map;
        RequestNetManager.post(request, new CustomJsonCallback<SupportBankCardResp>() {
            @Override
            public void onSuccess(SupportBankCardResp supportBankCardResp) {
                CommonUtil.dismissLoadProgress();
                // A null or empty list leaves any earlier file untouched.
                if (supportBankCardResp.getData() != null && supportBankCardResp.getData().size() > 0) {
                    Gson gson = new Gson();
                    String json = gson.toJson(supportBankCardResp.getData());

                    File filesDir = getFilesDir();
                    // Each write replaces the whole file, so the latest non-empty list is the one
                    // kept.
                    File file = new File(filesDir, "bankName1.json");
                    FileOutputStream fos;
                    try {
                        fos = new FileOutputStream(file);
                        // String.getBytes() uses the platform default charset, which is UTF-8 on
                        // Android.
                        fos.write(json.getBytes());
                        fos.close();
                    } catch (IOException e) {

                    }
                }
            }

            @Override
            public void onFailure(CustomOkHttpException e) {
                CommonUtil.dismissLoadProgress();
            }


        });
    }


    /**
     * 银行卡识别
     */
    private void bankOcr(String path) {
        // Uploads the photo as the multipart part "file" named bankcard.jpg; an empty path sends
        // the request with no file part.
        FileRequest request = new FileRequest();
        request.url("https://gateway.lender.example/v1.0.0/customer/bankOcr");
        List<FileRequest.FileInput> bizFiles = new ArrayList<>();
        if (!TextUtils.isEmpty(path)) {
            bizFiles.add(new FileRequest.FileInput("file", "bankcard.jpg", new File(path)));
        }
        request.mFileInputList = bizFiles;
        CommonUtil.showLoadProgress(this);
        RequestNetManager.postUpload(request, new CustomJsonCallback<BankCardImgResp>() {
            @Override
            public void onSuccess(BankCardImgResp resp) {
                if (resp != null && resp.getData() != null) {
                    IdentityBankCardBean data = resp.getData();
                    // Only a "SUCCESS" status fills the number and bank name. bean stays empty, so
                    // the card must still pass checkBankCard, which the get-code button always
                    // runs.
                    if("SUCCESS".equals(data.getStatus())){
                        //识别成功回显数据
                        et_card_num.setText(data.getBankCardNum());
                        mEtCardType.setText(data.getBankName());
                    }
                }
                // Progress is dismissed after the fields update, whatever the status was.
                CommonUtil.dismissLoadProgress();
            }

            @Override
            public void onFailure(CustomOkHttpException e) {
                ToastUtils.showShort(e.message);
                CommonUtil.dismissLoadProgress();
            }
        });
    }

    /**
     * 拍照
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the camera request code is handled, and only with RESULT_OK; the photo at
        // currentPicPath is compressed first, then uploaded for OCR.
        switch (requestCode) {
            case REQUEST_CAMERA_PERM:
                if (resultCode == RESULT_OK) {
                    TakePhotoOrPickerPhotoUtil.handleImageForServer(this, currentPicPath, new TakePhotoOrPickerPhotoUtil.CompressCallBack() {
                        @Override
                        public void callback(File file, boolean isSuccess) {
                            // A failed compression skips OCR silently, leaving the card fields as
                            // they were.
                            if (isSuccess) {
                                try {
                                    String path1 = file.getAbsolutePath();
                                    bankOcr(path1);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    });
                }
                break;
        }
    }

    /**
     * 获取用户信息
     */
    private void getMfCusPersBaseInfoForMl() {
        // Loads the customer profile by the stored cusNo, only to show the name.
        CRequest request = new CRequest();
        request.url("https://gateway.lender.example/v1.0.0/customer/getMfCusPersBaseInfoForMl");
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("cusNo", SPUtils.getInstance().getString("cusNo"));
        request.params = paramsMap;
        CommonUtil.showLoadProgress(mActivity);
        RequestNetManager.post(request, new CustomJsonCallback<AccountInfoResp>() {
            @Override
            public void onSuccess(AccountInfoResp resp) {
                CommonUtil.dismissLoadProgress();
                if (resp != null && resp.getData() != null) {
                    AccountInfoBean data = resp.getData();
                    // An empty name leaves tv_name as it is, and any card validated afterwards
                    // gets that text as the owner.
                    if(!TextUtils.isEmpty(data.getCusName())){
                        tv_name.setText(data.getCusName());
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

    @Override
    protected void onDestroy() {
        // Cancelling stops later ticks from updating the code button after the activity is
        // destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

}
