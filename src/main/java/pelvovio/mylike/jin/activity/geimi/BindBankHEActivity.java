/*
 * Runs a screen that binds a bank card to the application identified by the "appId" extra and
 * confirms it with an SMS code. On start it loads the saved card from the server into the shared
 * bankInfo field. Taking a card photo replaces bankInfo through a chain of calls: photo result,
 * compression, OCR upload (bankOcr), external card check (checkBankCard), then a supported-bank
 * lookup (initData). The "get code" button calls sendVerifyCode1, which stores a request number.
 * Confirm then calls verifyPhoneNo, which sends that number with the typed SMS code and opens the
 * next screen chosen by kindNo.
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
import pelvovio.mylike.jin.activity.BorrowingActivity;
import pelvovio.mylike.jin.activity.CommonWebViewActivity;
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
import pelvovio.mylike.jin.util.KindNoUtils;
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

/**
 * 类描述：绑定银行卡
 */
public class BindBankHEActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Container for the agreement rows that getXinYeAgreements rebuilds on each successful
     * response.
     */
    @BindView(R.id.ll_xinye_agreement)
    LinearLayout mLlXinyeAgreement;
    @BindView(R.id.et_name)
    TextView mEtName;
    @BindView(R.id.et_bank_no)
    TextView mEtBankNo;
    @BindView(R.id.et_bank_type)
    TextView et_bank_type;
    @BindView(R.id.et_code_no)
    EditText et_code_no;
    @BindView(R.id.et_bank_phone)
    EditText et_bank_phone;
    /**
     * Button that requests the SMS code; the countdown timer disables it and rewrites its text
     * while it runs.
     */
    @BindView(R.id.get_code_btn)
    TextView mGetCodeBtn;

    /**
     * Application id read from the "appId" extra; getBankByAppId closes the screen when it is
     * empty, and every request and next screen reuses it.
     */
    private String appId;
    private GetFincAppResp mData;
    /**
     * Set to true at the end of onCreate; each click on the first agreement row's checkbox or
     * label flips it.
     */
    private boolean isSelected = false;
    /**
     * Read from the "kindNO" extra; the KindNoUtils checks on it pick the useType sent with
     * requests and the screen opened after binding.
     */
    private String kindNo;
    /**
     * Request code passed to the camera call and matched again in onActivityResult.
     */
    private static final int REQUEST_CAMERA_PERM = 100;
    /**
     * Set just before the camera opens, and read in onActivityResult as the file to compress and
     * upload.
     */
    private String currentPicPath;
    /**
     * Request number from the last successful code request; it stays "" until sendVerifyCode1
     * succeeds, and verifyPhoneNo sends it with the SMS code.
     */
    private String reqNoString = "";
    /**
     * Created once in onCreate and reused for every code request; start() on a running timer
     * restarts the 60 second count.
     */
    private CountDownTimer countDownTimer;

    /**
     * Card used by both SMS requests. getBankByAppId sets it from the server, and initData
     * replaces it after a scanned card passes the checks; while it is null both SMS methods close
     * the screen.
     */
    BankHaierResponse.BankInfo bankInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // ButterKnife.bind must come after setContentView, because the bound views are looked up
        // in the inflated layout.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_bank_card_haier);
        ButterKnife.bind(this);
        appId = getIntent().getStringExtra("appId");
        kindNo = getIntent().getStringExtra("kindNO");
        // The timer is built before any request can succeed, so countDownTimer is never null when
        // sendVerifyCode1 calls start().
        initCountDownTimer();
        getBankByAppId();
        // The flag is set right away without waiting for a reply; it does not depend on any
        // agreement response.
        isSelected = true;

    }

    /**
     * ButterKnife routes clicks on the listed ids to this method; the switch handles only the
     * cases below, so other ids do nothing.
     */
    @Override
    @OnClick({R.id.return_btn, R.id.confirm_btn, R.id.tv_support_bank, R.id.camera_btn, 2131230961, R.id.get_code_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.return_btn:
                finish();
                break;
            case R.id.tv_support_bank:  // 支持银行卡列表
                Intent supportBankCardIntent = new Intent(this, BankCheckActivity.class);
                supportBankCardIntent.putExtra("companyId", kindNo);
                startActivity(supportBankCardIntent);
                break;
            // A code can be requested again before the countdown ends only if the button is still
            // enabled; onTick disables it each second.
            case R.id.get_code_btn:  // 获取验证码
                sendVerifyCode1();
                break;
            case R.id.camera_btn:  // 扫描银行卡拍照
                // Requests the three permission groups at once; the photo is taken only when all
                // are granted.
                PermissionUtils.permission("CAMERA", "STORAGE", "MICROPHONE")
                        .rationale(new PermissionUtils.OnRationaleListener() {
                            @Override
                            public void rationale(final UtilsTransActivity activity, final PermissionUtils.OnRationaleListener.ShouldRequest shouldRequest) {
                                // Each time a rationale is due, the request is simply shown to the
                                // user again.
                                shouldRequest.again(true);
                            }
                        })
                        .callback(new PermissionUtils.FullCallback() {
                            @Override
                            public void onGranted(List<String> permissionsGranted) {
                                // A new file path is made for each photo and saved in a field,
                                // because the camera returns its result later in onActivityResult.
                                currentPicPath = MediaUtil.getImgFilePath(getApplicationContext());
                                MediaUtil.takePhoto(BindBankHEActivity.this, REQUEST_CAMERA_PERM, currentPicPath);
                            }

                            @Override
                            public void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied) {
                                // Any denial, forever or just this time, leads to the dialog that
                                // sends the user to app settings.
                                DialogHelper.showOpenAppSettingDialog();
                            }
                        })
                        .request();
                break;
            case R.id.confirm_btn:  // 绑定银行卡
                // Only the reserved phone is checked here; the SMS code is sent as typed, so an
                // empty code reaches the server as "".
                if (TextUtils.isEmpty(et_bank_phone.getText().toString())) {
                    ToastUtils.showShort("银行预留的手机号为空！");
                    return;
                }
                verifyPhoneNo(et_code_no.getText().toString());
                break;
        }
    }

    /**
     * Last step of the photo chain. It fetches the banks allowed for this kind number and accepts
     * the scanned card only if its validated bank code matches one of them.
     */
    private void initData(String bankcardNumber, BankCardValidateResp validateResp) {
        CommonUtil.showLoadProgress(this);
        CRequest request = new CRequest();
        request.url("https://gateway.lender.example/v1.0.0/apply/getBankCardList");
        Map<String, String> params = new HashMap<>();
        // An empty kindNo falls back to the kind number of the order OrderManager holds as
        // current.
        params.put("kindNo", StringUtils.isEmpty(kindNo) ? OrderManager.getInstance().getCurrentOrderBean().getKindNo() : kindNo);
        request.params = params;
        RequestNetManager.post(request, new CustomJsonCallback<SupportBankCardResp>() {
            @Override
            public void onSuccess(SupportBankCardResp response) {
                CommonUtil.dismissLoadProgress();
                // Whatever message the server returned is shown first, even when the card is
                // accepted afterwards.
                ToastUtils.showShort(response.errorMsg);
                if (response.getData() != null) {
                    List<SupportBankCardBean> beanList = response.getData();
                    String bankName = null;
                    // The loop does not stop at a match, so when several entries share a code the
                    // last one's name is used; for example, bank code "A" with entries (A, First)
                    // and (A, Second) gives "Second".
                    for (int i = 0; i < beanList.size(); i++) {
                        if (validateResp.getBank() != null && validateResp.getBank().equals(beanList.get(i).getBankCode())) {
                            bankName = beanList.get(i).getBankName();
                        }
                    }
                    // Both the validated code and the matched name must be non-empty; a card whose
                    // bank is missing from the list gets the "not supported" message, even if it
                    // passed validation.
                    if (!TextUtils.isEmpty(validateResp.getBank()) && !TextUtils.isEmpty(bankName)) {
                        if (validateResp.isValidated()) {
                            mEtBankNo.setText(bankcardNumber);
                            et_bank_type.setText(bankName);
                            // bankInfo is replaced only for a supported, validated card. This step
                            // adds the bank code, which sendVerifyCode1 and verifyPhoneNo send as bankCode.
                            bankInfo = new BankHaierResponse.BankInfo();
                            bankInfo.setBank(bankName);
                            bankInfo.setAccountNo(bankcardNumber);
                            bankInfo.setBankCode(validateResp.getBank());
                        } else {
                            ToastUtils.showShort("该卡验证未通过！");
                        }
                    } else {
                        ToastUtils.showShort("对不起，您提供的银行卡暂不支持，请更换银行卡进行绑定。（请点击右上方按钮查看支持银行列表）");
                    }
                }
            }

            @Override
            public void onFailure(CustomOkHttpException exception) {
                CommonUtil.dismissLoadProgress();
                ToastUtils.showShort(exception.message);
            }
        });
    }


    /**
     * Loads the card already on file for this customer and application, using the "cusNo" value
     * saved in preferences.
     */
    private void getBankByAppId() {

        // No appId means nothing can be bound, so the screen closes before any request is sent.
        if (StringUtils.isEmpty(appId)) {
            ToastUtils.showShort("请稍后重试");
            finish();
            return;
        }

        CRequest request = new CRequest();
        request.url("https://gateway.lender.example/v1.0.0/customer/getBankByAppId");
        Map<String, String> params = new HashMap<>();
        params.put("cusNo", SPUtils.getInstance().getString("cusNo"));
        params.put("appId", appId);
        request.params = params;
        CommonUtil.showLoadProgress(this);
        RequestNetManager.post(request, new CustomJsonCallback<BankHaierResponse>() {
            @Override
            public void onSuccess(BankHaierResponse response) {
                CommonUtil.dismissLoadProgress();
                if (response != null && response.getData() != null) {
                    // The whole server object becomes bankInfo, so its account number, bank and
                    // bank code feed the later SMS requests unchanged.
                    bankInfo = response.getData();
                    mEtName.setText(response.getData().getAccountName());
                    mEtBankNo.setText(response.getData().getAccountNo());
                    et_bank_type.setText(response.getData().getBank());
                    // This value is overwritten at once by the branch below, which decides the
                    // final phone text.
                    et_bank_phone.setText(response.getData().getReservedPhone());
                    // With no reserved phone on file, the phone saved in preferences under
                    // "phone_no" is used instead, and the user can still edit it before asking for
                    // a code.
                    if (StringUtils.isEmpty(bankInfo.getReservedPhone())) {
                        String cusTel = SPUtils.getInstance().getString("phone_no");
                        et_bank_phone.setText(cusTel + "");
                    } else {
                        et_bank_phone.setText(bankInfo.getReservedPhone());
                    }
                }
            }

            @Override
            public void onFailure(CustomOkHttpException exception) {
                CommonUtil.dismissLoadProgress();
                ToastUtils.showShort(exception.message);
            }
        });
    }


    /**
     * Fetches agreement documents for a kind number and draws one row per document. Each row's tag
     * holds a Boolean checked state that starts at false.
     */
    public void getXinYeAgreements(String kindNo) {
        CRequest request = new CRequest();
        request.url("https://gateway.lender.example/v1.0.0/apply/getAgreements");
        Map<String, String> params = new HashMap<>();
        params.put("kindNo", kindNo);
        params.put("stType", "2");
        params.put("appId", appId);
        request.params = params;
        CommonUtil.showLoadProgress(this);
        RequestNetManager.post(request, new CustomJsonCallback<XinYeAgreementResp>() {
            @Override
            public void onSuccess(XinYeAgreementResp response) {
                CommonUtil.dismissLoadProgress();
                if (response != null && response.getData() != null) {
                    // Old rows are removed first, so calling this again replaces the list and does
                    // not add to it.
                    mLlXinyeAgreement.removeAllViews();
                    for (int i = 0; i < response.getData().size(); i++) {
                        final XinYeAgreementBean item = response.getData().get(i);
                        // The row layout is used by child index: 0 is the checkbox image, 1 is a
                        // label, and 2 shows the agreement name and opens it.
                        final ViewGroup viewGroup = (ViewGroup) LayoutInflater.from(BindBankHEActivity.this).inflate(R.layout.part_mutil_agreement_layout, null, false);
                        ((TextView) viewGroup.getChildAt(2)).setText(item.getAgreementName());
                        viewGroup.setTag(false);
                        mLlXinyeAgreement.addView(viewGroup);
                        // Only the first row can be checked. Later rows hide the checkbox and
                        // label and keep only the clickable name.
                        if (i == 0) {
                            viewGroup.getChildAt(0).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Boolean isClick = (Boolean) viewGroup.getTag();
                                    // Flips the Boolean stored in the tag; the image then follows
                                    // the new value, for example false becomes true and shows the
                                    // selected icon.
                                    viewGroup.setTag(!isClick);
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
                                    Boolean isClick = (Boolean) viewGroup.getTag();
                                    viewGroup.setTag(!isClick);
                                    // The label opens the agreement page only when the click turns
                                    // the row to checked; a click that unchecks just updates the
                                    // icon.
                                    if ((Boolean) viewGroup.getTag()) {
                                        ((ImageView) viewGroup.getChildAt(0)).setImageResource(R.mipmap.agreement_select);
                                        Intent intentMobile = new Intent(BindBankHEActivity.this, CommonWebViewActivity.class);
                                        // The page address is the agreement's H5 url with cusNo
                                        // and appId added as query parameters.
                                        intentMobile.putExtra("url", item.getH5Url() + "?cusNo=" + SPUtils.getInstance().getString("cusNo") + "&" + "appId=" + appId);
                                        startActivity(intentMobile);
                                    } else {
                                        ((ImageView) viewGroup.getChildAt(0)).setImageResource(R.mipmap.agreement_unselect);
                                    }
                                    isSelected = !isSelected;
                                }
                            });
                        } else {
                            ((ImageView) viewGroup.getChildAt(0)).setVisibility(View.INVISIBLE);
                            ((TextView) viewGroup.getChildAt(1)).setVisibility(View.INVISIBLE);
                        }
                        // Every row, the first one included, opens its agreement from the name
                        // text without changing its checked state.
                        viewGroup.getChildAt(2).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intentMobile = new Intent(BindBankHEActivity.this, CommonWebViewActivity.class);
                                intentMobile.putExtra("url", item.getH5Url() + "?cusNo=" + SPUtils.getInstance().getString("cusNo") + "&" + "appId=" + appId);
                                startActivity(intentMobile);
                            }
                        });
                    }
                }
            }

            @Override
            public void onFailure(CustomOkHttpException exception) {
                CommonUtil.dismissLoadProgress();
                ToastUtils.showShort(exception.message);
            }
        });
    }


    // 发送验证码
    public void sendVerifyCode1() {
        // A card is needed for the request, so the screen closes rather than sending one without
        // it.
        if (bankInfo == null) {
            ToastUtils.showShort("银行卡信息未获取到，请稍后重试！");
            finish();
            return;
        }
        CRequest request = new CRequest();
        request.url("https://gateway.lender.example/v1.0.0/customer/bankCardBindingMl");
        Map<String, String> params = new HashMap<>();
        params.put("cusNo", SPUtils.getInstance().getString("cusNo"));
        // Null card fields are sent as "" so that the map never holds null values.
        params.put("accountNo", bankInfo.getAccountNo() == null ? "" : bankInfo.getAccountNo());
        params.put("appId", appId);
        // The useType rule is repeated in verifyPhoneNo: "4" when get1024 matches kindNo, else
        // "10" when get1012Ti matches, else "".
        if (KindNoUtils.get1024(kindNo)) {
            params.put("useType", "4");
        } else if (KindNoUtils.get1012Ti(kindNo)) {
            params.put("useType", "10");
        } else {
            params.put("useType", "");
        }
        params.put("bankCode", bankInfo.getBankCode() == null ? "" : bankInfo.getBankCode());
        params.put("bank", bankInfo.getBank() == null ? "" : bankInfo.getBank());
        // The phone is taken from the field at click time, so edits made after loading are what
        // gets sent.
        params.put("cusTel", et_bank_phone.getText().toString());
        request.params = params;
        CommonUtil.showLoadProgress(this);
        RequestNetManager.post(request, new CustomJsonCallback<BindBankCardResp>() {
            @Override
            public void onSuccess(BindBankCardResp response) {
                CommonUtil.dismissLoadProgress();
                // The timer starts and reqNo is stored only when the response carries data; a
                // reply with no data changes nothing and gives no message.
                if (response != null && response.getData() != null) {
                    reqNoString = response.getData().getReqNo();
                    ToastUtils.showShort("获取验证码成功");
                    countDownTimer.start();
                }
            }

            @Override
            public void onFailure(CustomOkHttpException exception) {
                CommonUtil.dismissLoadProgress();
                String message = exception.message;
                // Failures are shown in a one-button dialog whose confirm does nothing but close
                // it.
                DialogView.getInstance().commonSingButtonDialog(BindBankHEActivity.this, message + "", new DialogView.IDialogListener() {
                    @Override
                    public void confirm() {
                    }
                });
            }
        });
    }

    // 验证验证码
    public void verifyPhoneNo(String smsCode) {
        if (bankInfo == null) {
            ToastUtils.showShort("银行卡信息未获取到，请稍后重试！");
            finish();
            return;
        }
        CRequest request = new CRequest();
        request.url("https://gateway.lender.example/v1.0.0/customer/signConfirmReq");
        Map<String, String> params = new HashMap<>();
        // reqNo comes from the last successful sendVerifyCode1; without one it is still "" and
        // goes out empty.
        params.put("reqNo", reqNoString == null ? "" : reqNoString);
        params.put("smsCode", smsCode == null ? "" : smsCode);
        params.put("accountNo", bankInfo.getAccountNo() == null ? "" : bankInfo.getAccountNo());
        params.put("appId", appId);
        if (KindNoUtils.get1024(kindNo)) {
            params.put("useType", "4");
        } else if (KindNoUtils.get1012Ti(kindNo)) {
            params.put("useType", "10");
        } else {
            params.put("useType", "");
        }
        params.put("bankCode", bankInfo.getBankCode() == null ? "" : bankInfo.getBankCode());
        params.put("bank", bankInfo.getBank() == null ? "" : bankInfo.getBank());
        params.put("source", "");
        request.params = params;
        CommonUtil.showLoadProgress(this);
        RequestNetManager.post(request, new CustomJsonCallback<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse response) {
                CommonUtil.dismissLoadProgress();
                ToastUtils.showShort("绑卡成功！");
                // After a successful bind, the get1058 and get1012Ti kinds go to BorrowingActivity
                // under the extra key "kindNO_U". All others go to ConfirmHEActivity under
                // "kindNO". Both paths close this screen.
                if (KindNoUtils.get1058(kindNo) || KindNoUtils.get1012Ti(kindNo)) {
                    Intent riskDetectionIntent = new Intent(BindBankHEActivity.this, BorrowingActivity.class);
                    riskDetectionIntent.putExtra("kindNO_U", kindNo);
                    riskDetectionIntent.putExtra("appId", appId);
                    riskDetectionIntent.putExtra("from_laod_list", true);
                    startActivity(riskDetectionIntent);
                    finish();
                } else {
                    Intent intentConfirmAct = new Intent(BindBankHEActivity.this, ConfirmHEActivity.class);
                    intentConfirmAct.putExtra("appId", appId);
                    intentConfirmAct.putExtra("kindNO", kindNo);
                    intentConfirmAct.putExtra("cusNo", SPUtils.getInstance().getString("cusNo"));
                    startActivity(intentConfirmAct);
                    finish();
                }
            }

            @Override
            public void onFailure(CustomOkHttpException exception) {
                CommonUtil.dismissLoadProgress();
                String message = exception.message;
                // The error is shown twice, as a toast and in a dialog.
                ToastUtils.showShort(message);
                DialogView.getInstance().commonSingButtonDialog(BindBankHEActivity.this, message + "", new DialogView.IDialogListener() {
                    @Override
                    public void confirm() {
                    }
                });
            }
        });
    }

    /**
     * 请求服务器
     */
    private void bankOcr(String imagePath) {
        // Uploads the photo as a multipart file named "bankcard.jpg" for text recognition.
        FileRequest request = new FileRequest();
        request.url("https://gateway.lender.example/v1.0.0/customer/bankOcr");
        List<FileRequest.FileInput> fileInputList = new ArrayList<>();

        // With an empty path, the upload is still sent, but with no file part.
        if (!TextUtils.isEmpty(imagePath)) {
            fileInputList.add(new FileRequest.FileInput("file", "bankcard.jpg", new File(imagePath)));
        }

        request.mFileInputList = fileInputList;
        CommonUtil.showLoadProgress(this);
        RequestNetManager.postUpload(request,
                new CustomJsonCallback<BankCardImgResp>() {
                    @Override
                    public void onSuccess(BankCardImgResp response) {
                        if (response != null && response.getData() != null) {
                            IdentityBankCardBean identityBankCardBean = response.getData();
                            // Only the "SUCCESS" status goes on to the card check; any other
                            // status ends the chain here without a message.
                            if ("SUCCESS".equals(identityBankCardBean.getStatus())) {
                                checkBankCard(identityBankCardBean.getBankCardNum());
                            }
                        }
                        CommonUtil.dismissLoadProgress();
                    }

                    @Override
                    public void onFailure(CustomOkHttpException exception) {
                        ToastUtils.showShort(exception.message);
                        CommonUtil.dismissLoadProgress();
                    }
                });
    }


    // 支付宝银行卡校验
    private void checkBankCard(final String cardNo) {
        // Asks an external service to validate the number and report its issuing bank code
        // (cardBinCheck is on). The reply and the original number go to initData.
        CRequest request = new CRequest();
        request.url("https://ccdcapi.alipay.com/validateAndCacheCardInfo.json?_input_charset=utf-8");
        Map<String, String> params = new HashMap<>();
        params.put("cardNo", cardNo);
        params.put("cardBinCheck", "true");
        request.params = params;
        CommonUtil.showLoadProgress(this);
        RequestNetManager.post(request, new CustomJsonCallback<BankCardValidateResp>() {
            @Override
            public void onSuccess(BankCardValidateResp response) {
                CommonUtil.dismissLoadProgress();
                // A null response ends the chain silently after the progress is dismissed.
                if (response != null) {
                    initData(cardNo, response);
                }
            }

            @Override
            public void onFailure(CustomOkHttpException exception) {
                CommonUtil.dismissLoadProgress();
                ToastUtils.showShort(exception.message);
            }
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results from other requests, or a cancelled camera, are ignored, so currentPicPath is
        // processed only after a real capture.
        if (requestCode == REQUEST_CAMERA_PERM && resultCode == RESULT_OK) {
            // The photo is compressed first, and OCR runs on the compressed file's path, not on
            // the original capture.
            TakePhotoOrPickerPhotoUtil.handleImageForServer(this, currentPicPath, new TakePhotoOrPickerPhotoUtil.CompressCallBack() {
                @Override
                public void callback(File picPathFile, boolean isSuccess) {
                    if (isSuccess) {
                        String tempPicPath = picPathFile.getAbsolutePath();
                        bankOcr(tempPicPath);
                    }
                }
            });
        }
    }

    private void initCountDownTimer() {
        // Counts 60 seconds in 1 second steps. The label shows the whole seconds left, so 45,300
        // ms left shows "45s".
        countDownTimer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                mGetCodeBtn.setText("重新发送(" + millisUntilFinished / 1000 + "s)");
                // The button is disabled on every tick, so it stays disabled for the whole
                // countdown even after a restart.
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
        // A sticky event stays stored in EventBus, so a subscriber that registers later still gets
        // the QueryEvent(1) posted when this screen is paused.
        EventBus.getDefault().postSticky(new QueryEvent(1));
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops pending ticks, so they cannot change the button after the activity has
        // been destroyed.
        countDownTimer.cancel();
        super.onDestroy();
    }
}
