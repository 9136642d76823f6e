/*
 * Collects and confirms the bank card for the loan application named by the "appId" extra, then
 * binds it through a server call that may require an SMS code. onCreate starts three independent
 * requests: the agreement rows, the default card (stored in bankInfo and shown in the form), and
 * the application's amount and term figures. The first confirm posts the bind request, and the
 * returned nextFlag either ends the flow at once or reveals the code row; a later confirm posts
 * the typed code together with reqNoString. The camera path runs a card photo through OCR, card
 * validation and the supported-bank list, and may then replace bankInfo. The callbacks share their
 * state through bankInfo, reqNoString, nextFlag and the 60-second countDownTimer.
 */
package pelvovio.mylike.jin.activity.geimi;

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
import android.widget.TableRow;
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
import pelvovio.mylike.jin.activity.BankCheckActivity;
import pelvovio.mylike.jin.activity.CommonWebViewActivity;
import pelvovio.mylike.jin.activity.MainActivity;
import pelvovio.mylike.jin.core.BaseActivity;
import pelvovio.mylike.jin.data.home.BankCardImgResp;
import pelvovio.mylike.jin.data.home.BankCardValidateResp;
import pelvovio.mylike.jin.data.home.BindBankCardResp;
import pelvovio.mylike.jin.data.home.IdentityBankCardBean;
import pelvovio.mylike.jin.data.home.SupportBankCardBean;
import pelvovio.mylike.jin.data.home.SupportBankCardResp;
import pelvovio.mylike.jin.data.home.XinYeAgreementBean;
import pelvovio.mylike.jin.data.home.XinYeAgreementResp;
import pelvovio.mylike.jin.data.loan.GetFincAppResp;
import pelvovio.mylike.jin.data.user.BankHaierResponse;
import pelvovio.mylike.jin.net.RequestNetManager;
import pelvovio.mylike.jin.net.callback.CustomJsonCallback;
import pelvovio.mylike.jin.net.exception.CustomOkHttpException;
import pelvovio.mylike.jin.net.request.CRequest;
import pelvovio.mylike.jin.net.request.FileRequest;
import pelvovio.mylike.jin.net.response.BaseResponse;
import pelvovio.mylike.jin.util.CommonUtil;
import pelvovio.mylike.jin.util.DialogHelper;
import pelvovio.mylike.jin.util.MediaUtil;
import pelvovio.mylike.jin.util.OrderManager;
import pelvovio.mylike.jin.util.TakePhotoOrPickerPhotoUtil;
import pelvovio.mylike.jin.util.polling.QueryEvent;
import pelvovio.mylike.jin.view.DialogView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class BindBankGeimiActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.et_name)
    TextView mEtName;
    @BindView(R.id.et_bank_no)
    TextView mEtBankNo;
    @BindView(R.id.et_bank_type)
    TextView et_bank_type;
    @BindView(R.id.et_bank_phone)
    EditText et_bank_phone;
    @BindView(R.id.get_code_btn)
    TextView mGetCodeBtn;
    /**
     * Rebuilt by getXinYeAgreements; the Boolean tag on its first child is the agreement check
     * state that confirm reads.
     */
    @BindView(R.id.ll_xinye_agreement)
    LinearLayout mLlXinyeAgreement;
    @BindView(R.id.et_code_no)
    EditText et_code_no;
    @BindView(R.id.tv_money)
    TextView tv_money;
    @BindView(R.id.tv_feilv)
    TextView tv_feilv;
    @BindView(R.id.tv_qishu)
    TextView tv_qishu;
    @BindView(R.id.tv_per_money)
    TextView tv_per_money;

    /**
     * Hidden until a bind response returns nextFlag "1"; it holds the SMS code input read by
     * verifyPhoneNo.
     */
    @BindView(R.id.tr_code)
    TableRow tr_code;

    /**
     * Read from the "kindNO" extra and may be null. It is sent to the agreements request and to
     * the supported-bank page, and initData falls back to the current order's kind number when it
     * is empty.
     */
    private String kindNo;
    /**
     * Created in onCreate before any request is posted, because the bind callbacks call start() on
     * it; onDestroy cancels it.
     */
    private CountDownTimer countDownTimer;
    /**
     * Null until getBankByAppId succeeds or a validated OCR card replaces it. sendVerifyCode,
     * sendVerifyCode1 and verifyPhoneNo each toast and finish the activity while it is null.
     */
    BankHaierResponse.BankInfo bankInfo;
    /**
     * Set to true in onCreate and flipped on each click of the first agreement row's checkbox or
     * label.
     */
    private boolean isSelected = false;
    private String appId;
    /**
     * Assigned the raw getFincAppById response before its null check, so it can hold a response
     * whose data is null.
     */
    private GetFincAppResp mData;
    /**
     * Request number from the latest bind call, sent back with the SMS code. It is reset to ""
     * when a response lacks one, so a number from an earlier attempt is not reused.
     */
    private String reqNoString="";
    /**
     * Null before the first bind response. Afterwards it stays non-empty only when the value was
     * "1", because "0" finishes the activity and any other value is reset to "". Confirm uses it
     * to choose between binding and code verification.
     */
    private String nextFlag;

    /**
     * Request code passed to MediaUtil.takePhoto and matched in onActivityResult to recognise the
     * camera result.
     */
    private static final int REQUEST_CAMERA_PERM = 100;

    /**
     * Views are bound before any request whose callback writes to them, and the timer is built
     * before the requests whose callbacks may start it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_bank_card_geimi);
        ButterKnife.bind(this);
        // Required: getBankByAppId and getFincAppById both toast and finish when it is empty,
        // while getXinYeAgreements posts it as it is.
        appId = getIntent().getStringExtra("appId");
        kindNo = getIntent().getStringExtra("kindNO");
        initCountDownTimer();
        getXinYeAgreements(kindNo);
        getBankByAppId();
        getFincAppById();
        isSelected = true;
    }


    /**
     * ButterKnife calls this for every listed view id; ids without a matching case fall through to
     * default and do nothing.
     */
    @OnClick({R.id.camera_btn, R.id.confirm_btn, R.id.get_code_btn, R.id.return_btn, R.id.tv_support_bank, 2131231008})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.return_btn:
                finish();
                break;
            case R.id.camera_btn:
                // Asks for the camera, storage and microphone groups. The rationale callback
                // always asks again, and a refusal opens the dialog that points to the app
                // settings.
                PermissionUtils.permission("CAMERA", "STORAGE", "MICROPHONE").rationale(new PermissionUtils.OnRationaleListener() {
                    @Override
                    public void rationale(UtilsTransActivity activity, final PermissionUtils.OnRationaleListener.ShouldRequest shouldRequest) {
                        shouldRequest.again(true);
                    }
                }).callback(new PermissionUtils.FullCallback() {
                    @Override
                    public void onGranted(List<String> permissionsGranted) {
                        // The path is kept in a field because onActivityResult needs it to locate
                        // the captured image.
                        currentPicPath = MediaUtil.getImgFilePath(getApplicationContext());
                        MediaUtil.takePhoto(BindBankGeimiActivity.this, REQUEST_CAMERA_PERM, currentPicPath);

                    }

                    @Override
                    public void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied) {
                        DialogHelper.showOpenAppSettingDialog();

                    }
                }).request();
                break;
            case R.id.confirm_btn:
                // The reserved phone number is required on both the bind path and the code path.
                if (TextUtils.isEmpty(et_bank_phone.getText().toString())) {
                    ToastUtils.showShort("银行预留的手机号为空！");
                    return;
                }
                try {
                    // Only the first agreement row carries a working checkbox, and its tag starts
                    // as false. If the rows have not loaded, the exception from the missing child
                    // is swallowed and confirmation goes ahead without this check.
                    boolean tag = (Boolean) mLlXinyeAgreement.getChildAt(0).getTag();
                    if (!tag) {
                        ToastUtils.showShort("请勾选协议！");
                        return;
                    }
                }catch (Exception e){}

                // An empty nextFlag means no bind has asked for a code yet, so the card is
                // submitted. After a response with "1", the code typed into et_code_no is verified
                // instead.
                if ( StringUtils.isEmpty(nextFlag)) {
                    sendVerifyCode();
                }else {
                    verifyPhoneNo(et_code_no.getText().toString());
                }
                break;
            case R.id.get_code_btn:
                // Resends the code through the same bind endpoint. This path only refreshes
                // reqNoString and restarts the timer, and leaves nextFlag unchanged.
                sendVerifyCode1();
                break;
            case R.id.tv_support_bank:
                Intent intent = new Intent(this,BankCheckActivity.class);
                // The supported-bank page receives the product kind under the key "companyId".
                intent.putExtra("companyId",kindNo);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    /**
     * Posts appId and fills the four summary labels. For example, fincRate 0.5 and termMonth 12
     * give the rate label "0.5 * 12 期". Nothing is shown when the response or its data is null.
     */
    public void getFincAppById() {
        if (StringUtils.isEmpty(appId)) {
            ToastUtils.showShort("请稍后重试");
            finish();
            return;
        }
        CRequest request = new CRequest();
        request.url("https://gateway.lendapp.example/v1.0.0/pact/getFincAppById");

        Map<String, String> params = new HashMap<>();
        params.put("appId", appId);

        request.params = params;

        CommonUtil.showLoadProgress(this);

        RequestNetManager.post(request, new CustomJsonCallback<GetFincAppResp>() {
            @Override
            public void onSuccess(GetFincAppResp response) {
                CommonUtil.dismissLoadProgress();
                mData = response;
                if (response != null && response.getData() != null) {
                    double fincRate = response.getData().getFincRate();
                    int termMonth = response.getData().getTermMonth();
                    String mainStr = String.valueOf(fincRate);
                    String monthStr = String.valueOf(termMonth);
                    tv_feilv.setText(mainStr+" * "+monthStr+" 期");
                    tv_money.setText(response.getData().getPutoutAmt()+" 元");
                    tv_qishu.setText(response.getData().getTermMonth()+" 期");
                    // The response's ext1 value is what fills the per-period amount label.
                    tv_per_money.setText(response.getData().getExt1()+" 元");
                }
            }

            @Override
            public void onFailure(final CustomOkHttpException customOkHttpException) {
                CommonUtil.dismissLoadProgress();
                ToastUtils.showShort(customOkHttpException.message);
            }
        });

    }

    /**
     * 用来获取默认的银行卡信息
     */
    private void getBankByAppId() {

        // Same appId guard as getFincAppById. Because both run from onCreate, an empty appId leads
        // to two toasts and two finish calls.
        if (StringUtils.isEmpty(appId)) {
            ToastUtils.showShort("请稍后重试");
            finish();
            return;
        }

        CRequest request = new CRequest();
        request.url("https://gateway.lendapp.example/v1.0.0/customer/getBankByAppId");

        Map<String, String> params = new HashMap<>();
        // Customer number comes from the preference key "cusNo", which is stored outside this
        // screen.
        params.put("cusNo", SPUtils.getInstance().getString("cusNo"));
        params.put("appId", appId);


        request.params = params;

        CommonUtil.showLoadProgress(this);

        RequestNetManager.post(request, new CustomJsonCallback<BankHaierResponse>() {
            @Override
            public void onSuccess(BankHaierResponse response) {
                CommonUtil.dismissLoadProgress();
                if (response != null && response.getData() != null) {
                    // This object is what the bind and verify requests read the account number,
                    // bank code and bank name from.
                    bankInfo = response.getData();
                    mEtName.setText(bankInfo.getAccountName());
                    mEtBankNo.setText(bankInfo.getAccountNo());
                    et_bank_type.setText(bankInfo.getBank());
                    // When the card has no reserved phone, the field falls back to the stored
                    // "phone_no" value; the user can still edit it before confirming.
                    if (StringUtils.isEmpty(bankInfo.getReservedPhone())) {
                        String cusTel = SPUtils.getInstance().getString("phone_no");
                        et_bank_phone.setText(cusTel + "");
                    } else {
                        et_bank_phone.setText(bankInfo.getReservedPhone());
                    }
                }
            }

            @Override
            public void onFailure(final CustomOkHttpException customOkHttpException) {
                CommonUtil.dismissLoadProgress();
                ToastUtils.showShort(customOkHttpException.message);
            }
        });
    }

    /**
     * Fetches the agreements for the product kind, with stType fixed at "3", and rebuilds one row
     * per agreement.
     */
    public void getXinYeAgreements(final String kindNo) {
        CRequest request = new CRequest();
        request.url("https://gateway.lendapp.example/v1.0.0/apply/getAgreements");

        Map<String, String> params = new HashMap<>();
        params.put("kindNo", kindNo);
        params.put("stType", "3");
        params.put("appId", appId);

        request.params = params;

        CommonUtil.showLoadProgress(this);

        RequestNetManager.post(request, new CustomJsonCallback<XinYeAgreementResp>() {
            @Override
            public void onSuccess(XinYeAgreementResp response) {
                CommonUtil.dismissLoadProgress();
                if (response != null && response.getData() != null) {
                    // Clearing the container first stops repeated loads from stacking duplicate
                    // rows.
                    mLlXinyeAgreement.removeAllViews();
                    for (int i = 0; i < response.getData().size(); i++) {
                        final XinYeAgreementBean xinYeAgreementBean = (XinYeAgreementBean) response.getData().get(i);
                        // Each inflated row is expected to hold the checkbox image at child 0, a
                        // label at child 1 and the agreement name at child 2; the casts below rely
                        // on that order.
                        final ViewGroup viewGroup = (ViewGroup) LayoutInflater.from(BindBankGeimiActivity.this).inflate(R.layout.part_mutil_agreement_layout, null, false);
                        TextView textView = (TextView) viewGroup.getChildAt(2);
                        textView.setText(xinYeAgreementBean.getAgreementName());
                        // A false tag means unchecked, and confirm reads this tag on row 0.
                        viewGroup.setTag(false);
                        mLlXinyeAgreement.addView(viewGroup);
                        // Rows after the first hide their checkbox and label, so one check on row
                        // 0 covers every agreement listed.
                        if (i != 0) {
                            ImageView imageView1 = (ImageView) viewGroup.getChildAt(0);
                            imageView1.setVisibility(View.INVISIBLE);

                            TextView textView1 = (TextView) viewGroup.getChildAt(1);
                            textView1.setVisibility(View.INVISIBLE);
                        } else {
                            final ViewGroup finalViewGroup = viewGroup;
                            // Tapping the checkbox image flips the tag and swaps between the
                            // selected and unselected images, without opening the document.
                            finalViewGroup.getChildAt(0).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Boolean tag = (Boolean) viewGroup.getTag();
                                    viewGroup.setTag(!tag);

                                    Boolean tag1 = (Boolean) viewGroup.getTag();
                                    if (tag1) {
                                        ImageView imageView1 = (ImageView) viewGroup.getChildAt(0);
                                        imageView1.setImageResource(R.mipmap.agreement_select);

                                    } else {
                                        ImageView imageView1 = (ImageView) viewGroup.getChildAt(0);
                                        imageView1.setImageResource(R.mipmap.agreement_unselect);
                                    }
                                    isSelected = !isSelected;
                                }
                            });
                            // Tapping the label also flips the tag, but opens the agreement page
                            // only when this tap turns the check on.
                            finalViewGroup.getChildAt(1).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    Boolean tag = (Boolean) viewGroup.getTag();
                                    viewGroup.setTag(!tag);

                                    Boolean tag1 = (Boolean) viewGroup.getTag();
                                    if (tag1) {
                                        ImageView imageView1 = (ImageView) viewGroup.getChildAt(0);
                                        imageView1.setImageResource(R.mipmap.agreement_select);
                                        Intent intent = new Intent(BindBankGeimiActivity.this, CommonWebViewActivity.class);
                                        // The page address is the agreement's h5Url with the
                                        // customer number and appId appended as query parameters.
                                        intent.putExtra("url", xinYeAgreementBean.getH5Url() + "?cusNo=" + SPUtils.getInstance().getString("cusNo") + "&appId=" + appId);
                                        startActivity(intent);
                                    } else {
                                        ImageView imageView1 = (ImageView) viewGroup.getChildAt(0);
                                        imageView1.setImageResource(R.mipmap.agreement_unselect);
                                    }
                                    isSelected = !isSelected;
                                }
                            });
                        }

                        // On every row, tapping the name opens the agreement page without changing
                        // the check state.
                        viewGroup.getChildAt(2).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Intent intent = new Intent(BindBankGeimiActivity.this, CommonWebViewActivity.class);
                                intent.putExtra("url", xinYeAgreementBean.getH5Url() + "?cusNo=" + SPUtils.getInstance().getString("cusNo") + "&appId=" + appId);
                                startActivity(intent);
                            }
                        });

                    }

                }
            }

            @Override
            public void onFailure(final CustomOkHttpException customOkHttpException) {
                CommonUtil.dismissLoadProgress();
                ToastUtils.showShort(customOkHttpException.message);
            }
        });
    }

    /**
     * 发送短信验证码
     */
    public void sendVerifyCode() {

        // Without card data nothing can be bound, so the screen closes instead of posting empty
        // account fields.
        if(bankInfo==null){
            ToastUtils.showShort("银行卡信息未获取到，请稍后重试！");
            finish();
            return;
        }

        CRequest request = new CRequest();
        request.url("https://gateway.lendapp.example/v1.0.0/customer/bankCardBindingMl");

        Map<String, String> params = new HashMap<>();
        params.put("cusNo", SPUtils.getInstance().getString("cusNo"));
        // Null card fields are sent as "", so every key is present in the request.
        params.put("accountNo", bankInfo.getAccountNo() == null ? "" : bankInfo.getAccountNo());
        params.put("appId", appId);
        params.put("bankCode", bankInfo.getBankCode() == null ? "" : bankInfo.getBankCode());
        params.put("bank", bankInfo.getBank() == null ? "" : bankInfo.getBank());
        // The phone is read from the edit field, so a user's change to the reserved number is
        // sent.
        params.put("cusTel", et_bank_phone.getText().toString());

        request.params = params;

        CommonUtil.showLoadProgress(this);

        RequestNetManager.post(request, new CustomJsonCallback<BindBankCardResp>() {
            @Override
            public void onSuccess(BindBankCardResp response) {
                CommonUtil.dismissLoadProgress();
                if (response != null && response.getData() != null) {
                    if(!StringUtils.isEmpty(response.getData().getReqNo())){
                        reqNoString = response.getData().getReqNo();
                    }else {
                        reqNoString = "";
                    }
                    if(!StringUtils.isEmpty(response.getData().getNextFlag())){
                        nextFlag = response.getData().getNextFlag();
                    }else {
                        nextFlag = "";
                    }
                    // "1" means an SMS code is required: the code row appears and the resend
                    // countdown starts.
                    if (!StringUtils.isEmpty(nextFlag) && "1".equals(nextFlag)) {
                        tr_code.setVisibility(View.VISIBLE);
                        countDownTimer.start();

                    }else if(!StringUtils.isEmpty(nextFlag) && "0".equals(nextFlag)){
                        ToastUtils.showShort("订单申请成功！");
                        Intent intent = new Intent(BindBankGeimiActivity.this, MainActivity.class);
                        intent.putExtra("fromType", 4);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                        BindBankGeimiActivity.this.finish();
                    }else {
                        // Any other flag is treated as a refusal. Clearing it keeps the next
                        // confirm on the bind path, and the server's errorMsg is shown.
                        nextFlag = "";
                        ToastUtils.showShort(response.errorMsg+"");
                    }

                }
            }

            @Override
            public void onFailure(final CustomOkHttpException customOkHttpException) {
                CommonUtil.dismissLoadProgress();

                String message = customOkHttpException.message;

                // Failures appear in a one-button dialog whose confirm does nothing beyond closing
                // it.
                DialogView.getInstance().commonSingButtonDialog(BindBankGeimiActivity.this, message+"", new DialogView.IDialogListener() {
                    @Override
                    public void confirm() {

                    }
                });
            }
        });

    }
    /**
     *
     * 发送短信验证码
     */
    public void sendVerifyCode1() {

        // Same request as sendVerifyCode, but the response's nextFlag is ignored; a non-null
        // response always toasts success and restarts the countdown.
        if(bankInfo==null){
            ToastUtils.showShort("银行卡信息未获取到，请稍后重试！");
            finish();
            return;
        }

        CRequest request = new CRequest();
        request.url("https://gateway.lendapp.example/v1.0.0/customer/bankCardBindingMl");

        Map<String, String> params = new HashMap<>();
        params.put("cusNo", SPUtils.getInstance().getString("cusNo"));
        params.put("accountNo", bankInfo.getAccountNo() == null ? "" : bankInfo.getAccountNo());
        params.put("appId", appId);
        params.put("bankCode", bankInfo.getBankCode() == null ? "" : bankInfo.getBankCode());
        params.put("bank", bankInfo.getBank() == null ? "" : bankInfo.getBank());
        params.put("cusTel", et_bank_phone.getText().toString());

        request.params = params;

        CommonUtil.showLoadProgress(this);

        RequestNetManager.post(request, new CustomJsonCallback<BindBankCardResp>() {
            @Override
            public void onSuccess(BindBankCardResp response) {
                CommonUtil.dismissLoadProgress();
                if (response != null && response.getData() != null) {
                    if(!StringUtils.isEmpty(response.getData().getReqNo())){
                        reqNoString = response.getData().getReqNo();
                    }else {
                        reqNoString = "";
                    }
                    ToastUtils.showShort("获取验证码成功");
                    countDownTimer.start();
                }
            }

            @Override
            public void onFailure(final CustomOkHttpException customOkHttpException) {
                CommonUtil.dismissLoadProgress();

                String message = customOkHttpException.message;

                DialogView.getInstance().commonSingButtonDialog(BindBankGeimiActivity.this, message+"", new DialogView.IDialogListener() {
                    @Override
                    public void confirm() {

                    }
                });
            }
        });

    }


    /**
     * Confirms the binding with the SMS code and the reqNo from the last bind call. Any success
     * callback is treated as completion and follows the same navigation as nextFlag "0".
     */
    public void verifyPhoneNo(String smsCode) {

        if(bankInfo==null){
            ToastUtils.showShort("银行卡信息未获取到，请稍后重试！");
            finish();
            return;
        }

        CRequest request = new CRequest();
        request.url("https://gateway.lendapp.example/v1.0.0/customer/signConfirmReq");

        Map<String, String> params = new HashMap<>();
        params.put("reqNo", reqNoString == null ? "" : reqNoString);
        params.put("smsCode", smsCode == null ? "" : smsCode);
        params.put("accountNo", bankInfo.getAccountNo() == null ? "" : bankInfo.getAccountNo());
        params.put("appId", appId);
        params.put("bankCode", bankInfo.getBankCode() == null ? "" : bankInfo.getBankCode());
        params.put("bank", bankInfo.getBank() == null ? "" : bankInfo.getBank());
        // The source parameter is always sent as an empty string.
        params.put("source", "");

        request.params = params;

        CommonUtil.showLoadProgress(this);

        RequestNetManager.post(request, new CustomJsonCallback<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse response) {
                CommonUtil.dismissLoadProgress();
                ToastUtils.showShort("订单申请成功！");
                Intent intent = new Intent(BindBankGeimiActivity.this, MainActivity.class);
                intent.putExtra("fromType", 4);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                BindBankGeimiActivity.this.finish();
            }

            @Override
            public void onFailure(final CustomOkHttpException customOkHttpException) {
                CommonUtil.dismissLoadProgress();

                String message = customOkHttpException.message;

                // A failure is reported twice, as a toast and as a one-button dialog with the same
                // message.
                ToastUtils.showShort(message);

                DialogView.getInstance().commonSingButtonDialog(BindBankGeimiActivity.this, message+"", new DialogView.IDialogListener() {
                    @Override
                    public void confirm() {

                    }
                });
            }
        });

    }


    /**
     * Uploads the photo as multipart field "file" with the name "bankcard.jpg". An empty path
     * leaves the file list empty, but the request is still sent.
     */
    private void bankOcr(String imgPath) {
        FileRequest request = new FileRequest();
        request.url("https://gateway.lendapp.example/v1.0.0/customer/bankOcr");

        List<FileRequest.FileInput> listFile = new ArrayList<>();
        if (!TextUtils.isEmpty(imgPath)) {
            listFile.add(new FileRequest.FileInput("file", "bankcard.jpg", new File(imgPath)));
        }
        request.mFileInputList = listFile;
        CommonUtil.showLoadProgress(this);
        RequestNetManager.postUpload(request, new CustomJsonCallback<BankCardImgResp>() {
            @Override
            public void onSuccess(BankCardImgResp response) {
                if (response != null && response.getData() != null) {
                    IdentityBankCardBean data = response.getData();
                    // Only an OCR status of "SUCCESS" continues to validation; any other status
                    // ends here with no message.
                    if ("SUCCESS".equals(data.getStatus())) {
                        //识别成功之后，进行银行卡信息自动填充
                        checkBankCard(data.getBankCardNum());
                    }
                }
                CommonUtil.dismissLoadProgress();
            }

            @Override
            public void onFailure(final CustomOkHttpException customOkHttpException) {
                ToastUtils.showShort(customOkHttpException.message);
                CommonUtil.dismissLoadProgress();
            }
        });
    }

    /**
     * Sends the recognised number to an external card-validation endpoint with cardBinCheck set to
     * "true", then passes any non-null result on to initData.
     */
    private void checkBankCard(final String bankNo) {
        CRequest request = new CRequest();
        request.url("https://ccdcapi.alipay.com/validateAndCacheCardInfo.json?_input_charset=utf-8");

        Map<String, String> params = new HashMap<>();
        params.put("cardNo", bankNo);
        params.put("cardBinCheck", "true");

        request.params = params;

        CommonUtil.showLoadProgress(this);

        RequestNetManager.post(request, new CustomJsonCallback<BankCardValidateResp>() {
            @Override
            public void onSuccess(BankCardValidateResp response) {
                CommonUtil.dismissLoadProgress();
                if (response != null) {
                    initData(bankNo, response);
                }
            }

            @Override
            public void onFailure(final CustomOkHttpException customOkHttpException) {
                CommonUtil.dismissLoadProgress();
                ToastUtils.showShort(customOkHttpException.message);
            }
        });
    }

    /**
     * Fetches the supported banks for the product kind and accepts the card only if the validated
     * bank code appears in that list.
     */
    private void initData(final String bankNo, final BankCardValidateResp response) {

        CommonUtil.showLoadProgress(this);
        CRequest request = new CRequest();
        request.url("https://gateway.lendapp.example/v1.0.0/apply/getBankCardList");

        Map<String, String> params = new HashMap<>();
        // An empty kindNo falls back to the kind of OrderManager's current order.
        params.put("kindNo", StringUtils.isEmpty(kindNo) ? OrderManager.getInstance().getCurrentOrderBean().getKindNo() : kindNo);

        request.params = params;

        RequestNetManager.post(request, new CustomJsonCallback<SupportBankCardResp>() {
            @Override
            public void onSuccess(SupportBankCardResp supportResp) {
                CommonUtil.dismissLoadProgress();
                // The server's errorMsg is toasted before the list is examined, even on success.
                ToastUtils.showShort(supportResp.errorMsg);
                if (supportResp.getData() != null) {
                    List<SupportBankCardBean> list = supportResp.getData();
                    String checkBankName = null;
                    // Every entry is scanned, so if several entries share a bank code, the name of
                    // the last one wins.
                    for (int i = 0; i < list.size(); i++) {
                        if (response.getBank() != null && response.getBank().equals(list.get(i).getBankCode())) {
                            checkBankName = list.get(i).getBankName();
                        }
                    }
                    //验证该银行卡是否校验通过，如果通过修改银行卡号码和银行类型信息
                    if(!TextUtils.isEmpty(response.getBank()) && !TextUtils.isEmpty(checkBankName)){
                        // A supported but unvalidated card leaves the form and bankInfo as they
                        // were.
                        if(response.isValidated()){
                            et_bank_type.setText(checkBankName);
                            mEtBankNo.setText(bankNo);
                            // A fresh BankInfo holds only the bank name, number and code, which
                            // are the only card fields the bind requests read. The name field
                            // keeps the value from the earlier load.
                            bankInfo = new BankHaierResponse.BankInfo();
                            bankInfo.setBank(checkBankName);
                            bankInfo.setAccountNo(bankNo);
                            bankInfo.setBankCode(response.getBank());
                        }else {
                            ToastUtils.showShort("该卡验证未通过！");
                        }
                    }else {
                        ToastUtils.showShort("对不起，您提供的银行卡暂不支持，请更换银行卡进行绑定。（请点击右上方按钮查看支持银行列表）");
                    }
                }
            }

            @Override
            public void onFailure(final CustomOkHttpException customOkHttpException) {
                CommonUtil.dismissLoadProgress();
                ToastUtils.showShort(customOkHttpException.message);
            }
        });
    }



    /**
     * Set just before the camera is launched, and read when the photo result arrives.
     */
    private String currentPicPath;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or unrelated results are ignored, and OCR runs only when the compression
        // callback reports success.
        if (requestCode == REQUEST_CAMERA_PERM && resultCode == RESULT_OK) {
            TakePhotoOrPickerPhotoUtil.handleImageForServer(this, currentPicPath, new TakePhotoOrPickerPhotoUtil.CompressCallBack() {
                @Override
                public void callback(File file, boolean isCompressed) {
                    if (isCompressed) {
                        String imagePath = file.getAbsolutePath();
                        bankOcr(imagePath);
                    }
                }
            });
        }
    }

    /**
     * Counts down 60 seconds in one-second ticks. With 45000 ms left the button reads "重新发送(45s)"
     * and stays disabled; onFinish enables it again.
     */
    private void initCountDownTimer() {
        countDownTimer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long l) {
                mGetCodeBtn.setText("重新发送(" + (l / 1000) + "s)");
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
    protected void onPause() {
        super.onPause();
        // A sticky QueryEvent(1) is posted on every pause, including when the camera, an agreement
        // page or the bank list opens on top of this screen.
        EventBus.getDefault().postSticky(new QueryEvent(1));
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops further ticks from updating the button after the activity is destroyed.
        countDownTimer.cancel();
        super.onDestroy();
    }
}
