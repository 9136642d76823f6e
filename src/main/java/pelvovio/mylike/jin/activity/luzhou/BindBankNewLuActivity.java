/*
 * Screen that collects a debit card and its reserved phone number, checks the card, and binds it
 * with an SMS code, either as a first binding or in second mode when the isSecond extra is set. A
 * card number is typed, or read from a camera photo by bankOcr; checkBankCard then validates it
 * with an external card-info service, and initBankList matches its bank against the server's
 * supported list, filling the shared info bean and the bank-type field. The get-code button asks
 * the server to send an SMS and keeps the returned request number in reqNoString. Confirm reruns
 * the check in mode 1, which after a match submits reqNoString and the typed code through
 * verifyPhoneNo or openAccountForLz. Outside second mode, a card whose bank code is CMB skips SMS
 * and goes to bankCardBindingBaoFu.
 */
package pelvovio.mylike.jin.activity.luzhou;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TableRow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.UtilsTransActivity;

import pelvovio.mylike.jin.R;
import pelvovio.mylike.jin.activity.BankCheckActivity;
import pelvovio.mylike.jin.activity.CommonWebViewActivity;
import pelvovio.mylike.jin.activity.MainActivity;
import pelvovio.mylike.jin.core.BaseActivity;
import pelvovio.mylike.jin.data.home.AccountInfoResp;
import pelvovio.mylike.jin.data.home.BankCardBean;
import pelvovio.mylike.jin.data.home.BankCardImgResp;
import pelvovio.mylike.jin.data.home.BankCardResp;
import pelvovio.mylike.jin.data.home.BankCardValidateResp;
import pelvovio.mylike.jin.data.home.BankCardZSBean;
import pelvovio.mylike.jin.data.home.BindBankCardResp;
import pelvovio.mylike.jin.data.home.IdentityBankCardBean;
import pelvovio.mylike.jin.data.home.SupportBankCardBean;
import pelvovio.mylike.jin.data.home.SupportBankCardResp;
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
import pelvovio.mylike.jin.view.DialogView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BindBankNewLuActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.return_btn)
    ImageView mReturnBtn;

    @BindView(R.id.et_name)
    TextView mEtName;
    @BindView(R.id.et_bank_no)
    EditText mEtBankNo;
    /**
     * Shows the bank name once initBankList finds a match. onClick treats empty text here as "no
     * card checked yet", and tapping this field starts a check.
     */
    @BindView(R.id.et_bank_type)
    TextView et_bank_type;
    @BindView(R.id.confirm_btn)
    TextView mConfirmBtn;
    @BindView(R.id.et_code_no)
    EditText mEtCodeNo;
    @BindView(R.id.get_code_btn)
    TextView mGetCodeBtn;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.et_bank_phone)
    EditText et_bank_phone;
    /**
     * Row holding the SMS code input. initBankList shows it for the SMS path and hides it for the
     * CMB path outside second mode.
     */
    @BindView(R.id.table_code)
    TableRow table_code;
    @BindView(R.id.text_tip)
    TextView text_tip;
    @BindView(R.id.tv_forget_card)
    TextView tv_forget_card;
    /**
     * Camera button for reading the card from a photo. It is hidden in second mode, where the card
     * number comes from the server and the field is locked.
     */
    @BindView(R.id.camera_btn)
    ImageView camera_btn1;

    /**
     * True when the screen was opened with the isSecond extra. It picks the SMS sender
     * (smscodesend or dBbankCardBindingMl) and the submit call (openAccountForLz or
     * verifyPhoneNo), and in initBankList it forces the SMS path.
     */
    private boolean isSecond;
    /**
     * Request number returned by a successful SMS send. verifyPhoneNo sends it as reqNo and
     * openAccountForLz as msgid; if no send has succeeded, both send an empty string.
     */
    private String reqNoString;
    /**
     * Request code used to launch the camera. onActivityResult handles only this value.
     */
    private static final int REQUEST_CAMERA_PERM = 100;
    /**
     * Path of the image file created just before the camera launches. onActivityResult ignores the
     * result intent and compresses the file at this path.
     */
    private String currentPicPath;
    /**
     * Read from the isFromHomeFlag extra. Its only use is to send source as 1 in openAccountForLz.
     */
    private boolean isFromHomeFlag ;
    /**
     * Resend timer built once in onCreate and started on each successful SMS send. It is cancelled
     * in onDestroy.
     */
    private CountDownTimer countDownTimer ;
    /**
     * Card details written by initBankList after a bank match and read by the SMS and submit
     * requests. The request builders substitute empty strings for any of its values that are null.
     */
    BankCardBean info = new BankCardBean();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Opens the screen in the mode given by the isSecond extra and starts the customer-info
        // request.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_bank_card_yuan);
        ButterKnife.bind(this);
        // The mode must be read before the branch below, which configures the layout for it.
        isSecond = getIntent().getBooleanExtra("isSecond", false);
        // Second mode locks the card number because getBankInfoForKindNo fills it from the server
        // and then validates it automatically.
        if (isSecond) {
            camera_btn1.setVisibility(View.GONE);
            mEtBankNo.setEnabled(false);
            title.setText("泸州银行二类户认证");
            getBankInfoForKindNo();
        } else {
            text_tip.setVisibility(View.VISIBLE);
        }
        // Read after the branch because only openAccountForLz needs it, later in the flow.
        isFromHomeFlag = getIntent().getBooleanExtra("isFromHomeFlag", false);
        // The timer must exist before any SMS request can succeed, because both success handlers
        // call countDownTimer.start() without a null check.
        initCountDownTimer();
        // Fills the name label and the reserved-phone field. initBankList later copies the name
        // into info as the card owner.
        getMfCusPersBaseInfoForMl();
    }

    @OnClick({R.id.return_btn, R.id.confirm_btn, R.id.et_bank_type,R.id.get_code_btn,R.id.camera_btn,R.id.tv_support_bank})
    @Override
    public void onClick(View v) {
        // The bank-type and card-number text are read once, at the moment of the click. An empty
        // bank type means no check has matched a bank yet.
        String bankType = et_bank_type.getText().toString();
        String bankNo = mEtBankNo.getText().toString();
        switch (v.getId()) {
            case R.id.tv_support_bank:
                Intent intent = new Intent(this, BankCheckActivity.class);
                // Opens the supported-bank list, passing the current order's kind number as
                // companyId.
                intent.putExtra("companyId", OrderManager.getInstance().getCurrentOrderBean().getKindNo());
                startActivity(intent);
                break;
            case R.id.return_btn:
                finish();
                break;
            case R.id.camera_btn:
                // Requests the camera, storage and microphone permission groups. The rationale
                // step always asks again.
                PermissionUtils.permission("CAMERA", "STORAGE", "MICROPHONE")
                        .rationale(new PermissionUtils.OnRationaleListener() {
                            @Override
                            public void rationale(UtilsTransActivity activity, PermissionUtils.OnRationaleListener.ShouldRequest shouldRequest) {
                                shouldRequest.again(true);
                            }
                        })
                        .callback(new PermissionUtils.FullCallback() {
                            @Override
                            public void onGranted(List<String> permissionsGranted) {
                                // A new image path is made for each grant so the camera writes a
                                // fresh file, which onActivityResult reads back.
                                currentPicPath = MediaUtil.getImgFilePath(getApplicationContext());
                                MediaUtil.takePhoto(BindBankNewLuActivity.this, REQUEST_CAMERA_PERM, currentPicPath);

                            }

                            @Override
                            public void onDenied(List<String> permissionDenied, List<String> permissionsDeniedForever) {
                                // If any permission is denied, a dialog offers to open the app
                                // settings instead of the camera.
                                DialogHelper.showOpenAppSettingDialog();

                            }
                        }).request();
                break;
            // Get-code flow. The card check runs asynchronously in mode 0, so it only refreshes
            // the bank fields, and the SMS request below is sent without waiting for it.
            case R.id.get_code_btn:
                // With no bank type yet, only the check runs. The user has to tap again once the
                // type has filled in.
                if (TextUtils.isEmpty(bankType)) {
                    ToastUtils.showShort("正在获取卡类型!");
                    checkBankCard(bankNo,0);
                    return;
                }
                checkBankCard(bankNo,0);
                // The reserved phone is required because both SMS requests send it as cusTel.
                if (TextUtils.isEmpty(et_bank_phone.getText().toString())) {
                    ToastUtils.showShort("银行预留的手机号为空！");
                    return;
                }
                // Second mode sends the code through smscodesend, first mode through
                // dBbankCardBindingMl. Both store the returned request number in reqNoString and
                // start the timer.
                if (isSecond) {
                    smscodesend();
                } else {
                    dBbankCardBindingMl();
                }
                break;
            // Confirm never submits directly: it reruns checkBankCard in mode 1, and initBankList
            // submits after a bank match. When the bank type is still empty, the mode-1 check runs
            // before the phone check below, so a match still leads to submission.
            case R.id.confirm_btn:
                if (TextUtils.isEmpty(bankType)) {
                    ToastUtils.showShort("正在获取卡类型!");
                    checkBankCard(bankNo,1);
                    return;
                }
                if (TextUtils.isEmpty(et_bank_phone.getText().toString())) {
                    ToastUtils.showShort("银行预留的手机号为空！");
                    return;
                }
                checkBankCard(bankNo,1);
                break;
            // The length is checked before any request. For example, a 16-digit number passes,
            // while 14 or 20 digits stop with a toast.
            case R.id.et_bank_type:
                bankNo = mEtBankNo.getText().toString();
                if (TextUtils.isEmpty(bankNo)) {
                    ToastUtils.showShort("请输入卡号!");
                    return;
                }
                if (bankNo.length() < 15 || bankNo.length() > 19) {
                    ToastUtils.showShort("银行卡位数必须是15到19位!");
                    return;
                }
                checkBankCard(bankNo,0);
                break;
        }
    }

    /**
     * 提交银行卡信息
     */

    private void dBbankCardBindingMl() {
        // Asks the server to send the first-mode SMS code for the typed card and phone, adding the
        // bank code and name from info. On success it starts the resend timer even when data is
        // missing; in that case reqNoString keeps its earlier value.
        String appId = SPUtils.getInstance().getString("appId");
        CRequest request = new CRequest();
        request.url("https://gateway.lender.example/v1.0.0/customer/bankCardBindingMl");
        Map<String, String> params = new HashMap<>();
        params.put("cusNo", SPUtils.getInstance().getString("cusNo"));
        params.put("accountNo",mEtBankNo.getText().toString());
        params.put("appId", appId);
        params.put("bankCode", info.getBankCode() == null ? "" : info.getBankCode());
        params.put("bank", info.getBank() != null ? info.getBank() : "");
        params.put("cusTel", et_bank_phone.getText().toString());
        request.params = params;
        CommonUtil.showLoadProgress(this);
        RequestNetManager.post(request, new CustomJsonCallback<BindBankCardResp>() {
            @Override
            public void onSuccess(BindBankCardResp response) {
                CommonUtil.dismissLoadProgress();
                countDownTimer.start();
                if (response != null && response.getData()!=null) {
                    // This request number is what verifyPhoneNo later sends as reqNo alongside the
                    // typed code.
                    reqNoString = response.getData().getReqNo();
                    ToastUtils.showShort("获取验证码成功");
                }
            }

            @Override
            public void onFailure(CustomOkHttpException e) {
                CommonUtil.dismissLoadProgress();
                String errMsg = e.message;
                // On failure the server message is shown in a single-button dialog whose confirm
                // does nothing.
                DialogView.getInstance().commonSingButtonDialog(BindBankNewLuActivity.this, errMsg + "", new DialogView.IDialogListener() {
                    @Override
                    public void confirm() {
                    }
                });
            }
        });
    }

    /**
     * Looks up the customer by the cusNo stored in shared preferences.
     */
    private void getMfCusPersBaseInfoForMl() {
        CRequest request = new CRequest();
        request.url("https://gateway.lender.example/v1.0.0/customer/getMfCusPersBaseInfoForMl");
        Map<String, String> params = new HashMap<>();
        params.put("cusNo", SPUtils.getInstance().getString("cusNo"));
        request.params = params;
        CommonUtil.showLoadProgress(this);
        RequestNetManager.post(request, new CustomJsonCallback<AccountInfoResp>() {
            @Override
            public void onSuccess(AccountInfoResp response) {
                CommonUtil.dismissLoadProgress();
                if (response != null && response.getData() != null) {
                    mEtName.setText(response.getData().getCusName());
                    // The reserved phone is prefilled from the profile, but it stays editable
                    // before a code is requested.
                    et_bank_phone.setText(response.getData().getCusTel());
                }
            }

            @Override
            public void onFailure(CustomOkHttpException e) {
                CommonUtil.dismissLoadProgress();
                String errMsg = e.message;
                ToastUtils.showShort(errMsg);
            }
        });
    }

    /**
     * First-mode submit. It sends reqNoString from the SMS step, the typed code, and the card
     * fields from info. The only caller passes info itself, so the bean carried to
     * ApplyForLuActivity describes the same card.
     */
    public void verifyPhoneNo(BankCardBean bankCardBean ) {
        String smsCode = mEtCodeNo.getText().toString();
        String appId = SPUtils.getInstance().getString("appId");
        CRequest request = new CRequest();
        request.url("https://gateway.lender.example/v1.0.0/customer/signConfirmReq");
        Map<String, String> params = new HashMap<>();
        // An empty reqNo is sent if no SMS request has succeeded in this screen.
        params.put("reqNo", reqNoString == null ? "" : reqNoString);
        params.put("smsCode", smsCode == null ? "" : smsCode);
        params.put("accountNo", mEtBankNo.getText().toString());
        params.put("appId", appId);
        params.put("bankCode", info.getBankCode() == null ? "" : info.getBankCode());
        params.put("bank", info.getBank() == null ? "" : info.getBank());
        // source is always empty here, whereas openAccountForLz sets it from isFromHomeFlag.
        params.put("source", "");
        request.params = params;
        CommonUtil.showLoadProgress(this);
        RequestNetManager.post(request, new CustomJsonCallback<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse response) {
                CommonUtil.dismissLoadProgress();
                // On success the screen moves on to ApplyForLuActivity and finishes, so the back
                // button does not return here.
                Intent intent = new Intent(BindBankNewLuActivity.this, ApplyForLuActivity.class);
                intent.putExtra("data", bankCardBean);
                startActivity(intent);
                finish();
            }

            @Override
            public void onFailure(CustomOkHttpException e) {
                CommonUtil.dismissLoadProgress();
                String errMsg = e.message;
                // Failures are reported twice, as a toast and as a dialog.
                ToastUtils.showShort(errMsg);
                DialogView.getInstance().commonSingButtonDialog(BindBankNewLuActivity.this, errMsg + "", new DialogView.IDialogListener() {
                    @Override
                    public void confirm() {
                    }
                });
            }
        });
    }



    private void initCountDownTimer(){
         // Runs for 60000 ms with a tick every 1000 ms.
         countDownTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Whole seconds come from integer division; for example, 45300 ms left shows 45s.
                // Every tick keeps the button disabled.
                mGetCodeBtn.setText("重新发送(" + millisUntilFinished / 1000 + "s)");
                mGetCodeBtn.setEnabled(false);
            }

            @Override
            public void onFinish() {
                // Re-enabling only in onFinish means a second SMS cannot be requested until the
                // full minute has passed.
                mGetCodeBtn.setEnabled(true);
                mGetCodeBtn.setText("重新发送");
            }
        };
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops pending ticks from touching the button after the activity is gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful return for the camera request code is handled. The photo at
        // currentPicPath is compressed and then uploaded for recognition.
        if (requestCode == REQUEST_CAMERA_PERM && resultCode == RESULT_OK) {
            TakePhotoOrPickerPhotoUtil.handleImageForServer(this, currentPicPath,
                    new TakePhotoOrPickerPhotoUtil.CompressCallBack() {
                        @Override
                        public void callback(File file, boolean isCompressSuccess) {
                            // If compression fails, nothing further happens and no message is
                            // shown.
                            if (isCompressSuccess) {
                                String filePath = file.getAbsolutePath();
                                bankOcr(filePath);
                            }
                        }
                    });
        }

    }

    /**
     * Uploads the card photo as the multipart field file, with the name bankcard.jpg.
     */
    private void bankOcr(String path) {
        FileRequest request = new FileRequest();
        request.url("https://gateway.lender.example/v1.0.0/customer/bankOcr");
        List<FileRequest.FileInput> fileInputList = new ArrayList<>();
        // With an empty path the request is still posted, but without any file.
        if (!TextUtils.isEmpty(path)) {
            fileInputList.add(new FileRequest.FileInput("file", "bankcard.jpg", new File(path)));
        }
        request.mFileInputList = fileInputList;
        CommonUtil.showLoadProgress(this);
        RequestNetManager.postUpload(request, new CustomJsonCallback<BankCardImgResp>() {
            @Override
            public void onSuccess(BankCardImgResp response) {
                if (response != null && response.getData() != null) {
                    IdentityBankCardBean bean = response.getData();
                    // Only a SUCCESS status fills the card number. The follow-up check uses mode
                    // 0, so it fills the bank type without submitting.
                    if (("SUCCESS").equals(bean.getStatus())) {
                        mEtBankNo.setText(bean.getBankCardNum());
                        checkBankCard(bean.getBankCardNum(),0);
                    }
                }
                // Progress is dismissed only after the result has been handled.
                CommonUtil.dismissLoadProgress();
            }

            @Override
            public void onFailure(CustomOkHttpException e) {
                String errMsg = e.message;
                ToastUtils.showShort(errMsg);
                CommonUtil.dismissLoadProgress();
            }
        });
    }

    /**
     * Validates a card number with an external card-info service. requestTpoy 0 only fills the
     * bank fields, while 1 also submits once initBankList finds the bank.
     */
    private void checkBankCard(String bankNum ,int requestTpoy) {
        CRequest request = new CRequest();
        request.url("https://ccdcapi.alipay.com/validateAndCacheCardInfo.json?_input_charset=utf-8");
        Map<String, String> params = new HashMap<>();
        params.put("cardNo", bankNum);
        params.put("cardBinCheck", "true");
        request.params = params;
        CommonUtil.showLoadProgress(this);
        RequestNetManager.post(request, new CustomJsonCallback<BankCardValidateResp>() {
            @Override
            public void onSuccess(BankCardValidateResp response) {
                CommonUtil.dismissLoadProgress();
                // A null response only dismisses the progress, with no message.
                if (response != null) {
                    // Only a DC card type that also passes validation reaches initBankList. A
                    // failed validation and any other card type each end with their own toast.
                    if (("DC").equals(response.getCardType())) {
                        if (response.isValidated()) {
                            OrderManager.getInstance().getCurrentOrderBean().getKindNo();
                            initBankList(bankNum,response,requestTpoy);
                        } else {
                            ToastUtils.showShort("该卡验证未通过！");
                        }
                    } else {
                        ToastUtils.showShort("暂不支持借记卡以外的卡类型，请更换银行卡！");
                    }
                }
            }

            @Override
            public void onFailure(CustomOkHttpException e) {
                CommonUtil.dismissLoadProgress();
                String errMsg = e.message;
                ToastUtils.showShort(errMsg);

            }
        });
    }


    /**
     * 初始化银行列表
     */
    private void initBankList(String bankNum,BankCardValidateResp resp,int requestTpoy) {
        // Fetches the supported-bank list and takes the first entry whose bankCode equals the
        // validation response's bank code, ignoring case; for example, a list code XY matches a
        // response code xy. A match fills info and the bank-type field, then returns.
        CommonUtil.showLoadProgress(this);
        CRequest request = new CRequest();
        request.url("https://gateway.lender.example/v1.0.0/apply/getBankCardList");
        Map<String, String> params = new HashMap<>();
        OrderManager.getInstance().getCurrentOrderBean().getKindNo();
        // kindNo is sent as a fixed value, as it also is in getBankInfoForKindNo and
        // bankCardBindingBaoFu.
        params.put("kindNo", "1048");
        request.params = params;
        RequestNetManager.post(request, new CustomJsonCallback<SupportBankCardResp>() {
            @Override
            public void onSuccess(SupportBankCardResp bankListResp) {
                CommonUtil.dismissLoadProgress();
                if (bankListResp.getData() != null) {
                    int totalCount = bankListResp.getData().size();
                    // An empty list stops with a dialog before the scan.
                    if (totalCount == 0) {
                        DialogView.getInstance().commonSingButtonDialog(BindBankNewLuActivity.this, "银行卡列表获取为空", new DialogView.IDialogListener() {
                            @Override
                            public void confirm() {
                            }
                        });
                        return;
                    }
                    for (int i = 0; i < totalCount; i++) {
                        String bankCodeStr = resp.getBank();
                        String bankCodeStr2 = ((SupportBankCardBean) bankListResp.getData().get(i)).getBankCode();//银行code
                        if (bankCodeStr.equalsIgnoreCase(bankCodeStr2)) {
                            String bankName = ((SupportBankCardBean) bankListResp.getData().get(i)).getBankName(); //银行名称
                            // Writes the checked number back into the card field, which matters
                            // when it came from OCR.
                            mEtBankNo.setText(bankNum);
                            // The owner is taken from the name label, which
                            // getMfCusPersBaseInfoForMl fills. It holds whatever that label shows
                            // at this moment.
                            info.setCardOwner(mEtName.getText().toString());
                            info.setBank(bankName);
                            // The key holds the card number. smscodesend, openAccountForLz and
                            // bankCardBindingBaoFu send it as accountNo.
                            info.setKey(bankNum);
                            info.setBankName(((SupportBankCardBean) bankListResp.getData().get(i)).getBankName());
                            info.setBankCode(resp.getBank());
                            OrderManager.getInstance().getCurrentOrderBean().getKindNo();
                            et_bank_type.setText(((SupportBankCardBean) bankListResp.getData().get(i)).getBankName());
                            // The SMS path is taken unless the bank code is CMB outside second
                            // mode. On this path the code row appears and only mode 1 submits.
                            // Second mode always takes this path, so it submits through
                            // openAccountForLz.
                            if (!("CMB").equals(resp.getBank())||isSecond){
                                table_code.setVisibility(View.VISIBLE);
                                if (requestTpoy ==1){
                                    if (!isSecond){
                                        verifyPhoneNo(info);
                                    }else {
                                        openAccountForLz(info);
                                    }
                                }
                            }else {
                                // For CMB outside second mode, binding goes straight to
                                // bankCardBindingBaoFu in both mode 0 and mode 1, with no SMS
                                // code.
                                table_code.setVisibility(View.GONE);
                                bankCardBindingBaoFu(info);
                            }
                            return;
                        }
                    }
                    // Reached only when the list has entries but none matches. The same text is
                    // shown as a toast and as a dialog.
                    ToastUtils.showShort("暂不支持该银行卡进件,请更换银行卡");
                    DialogView.getInstance().commonSingButtonDialog(BindBankNewLuActivity.this, "暂不支持该银行卡进件,请更换银行卡", new DialogView.IDialogListener() {
                        @Override
                        public void confirm() {
                        }
                    });
                } else {
                    // A null list, or a failed request, shows a fixed failure dialog instead of
                    // the server message.
                    DialogView.getInstance().commonSingButtonDialog(BindBankNewLuActivity.this, "银行卡列表获取失败", new DialogView.IDialogListener() {
                        @Override
                        public void confirm() {
                        }
                    });
                }
            }

            @Override
            public void onFailure(CustomOkHttpException e) {
                CommonUtil.dismissLoadProgress();
                DialogView.getInstance().commonSingButtonDialog(BindBankNewLuActivity.this, "银行卡列表获取失败", new DialogView.IDialogListener() {
                    @Override
                    public void confirm() {
                    }
                });
            }
        });
    }

    /**
     * 发送短信
     */
    public void smscodesend() {
        // Second-mode SMS send. It reads the card key, bank code and bank name from info, so a
        // check must have matched first for these to be filled.
        String appId = SPUtils.getInstance().getString("appId");
        CRequest request = new CRequest();
        request.url("https://gateway.lender.example/v1.0.0/customer/smscodesend");
        Map<String, String> params = new HashMap<>();
        params.put("cusNo", SPUtils.getInstance().getString("cusNo"));
        params.put("cusTel", et_bank_phone.getText().toString());
        params.put("accountNo", (info.getKey() == null ? ""
                : info.getKey()));
        params.put("appId", appId == null ? "" : appId);
        params.put("bankCode", info.getBankCode() == null ? ""
                : info.getBankCode());
        params.put("bank", info.getBankName() == null ? ""
                : info.getBankName());
        request.params = params;
        CommonUtil.showLoadProgress(this);
        RequestNetManager.post(request, new CustomJsonCallback<BindBankCardResp>() {
            @Override
            public void onSuccess(BindBankCardResp response) {
                CommonUtil.dismissLoadProgress();
                countDownTimer.start();
                // Here the request number comes from msgid, not from data.reqNo as in the
                // first-mode sender. openAccountForLz sends it back as msgid.
                if (response != null && response.getMsgid() != null) {
                    reqNoString = response.getMsgid();
                    ToastUtils.showShort("获取验证码成功");
                }
            }

            @Override
            public void onFailure(CustomOkHttpException e) {
                CommonUtil.dismissLoadProgress();
                String errMsg = e.message;
                DialogView.getInstance().commonSingButtonDialog(BindBankNewLuActivity.this, errMsg + "", new DialogView.IDialogListener() {
                    @Override
                    public void confirm() {
                    }
                });
            }
        });
    }

    /**
     * 二类户验证
     */
    public void openAccountForLz(BankCardBean bankCardBean) {
        // Second-mode submit. It sends the SMS msgid and the typed verifycode together with the
        // card from bankCardBean and the phone field.
        CRequest request = new CRequest();
        request.url("https://gateway.lender.example/v1.0.0/customer/openAccountForLz");
        String appId = SPUtils.getInstance().getString("appId");
        String smsCode = mEtCodeNo.getText().toString();
        Map<String, String> params = new HashMap<>();
        params.put("msgid", reqNoString == null ? "" : reqNoString);
        params.put("verifycode", smsCode == null ? "" : smsCode);
        params.put("accountNo", bankCardBean.getKey() == null ? "" : bankCardBean.getKey());
        params.put("appId", appId);
        params.put("bankCode", bankCardBean.getBankCode() == null ? "" : bankCardBean.getBankCode());
        params.put("bank", bankCardBean.getBankName() == null ? "" : bankCardBean.getBankName());
        params.put("newId", "");
        params.put("oldId", "");
        // source is 1 only when the screen was opened from home; otherwise it is empty.
        params.put("source", isFromHomeFlag?"1":"");
        params.put("cusNo", SPUtils.getInstance().getString("cusNo"));
        params.put("cusTel", et_bank_phone.getText().toString());
        request.params = params;
        CommonUtil.showLoadProgress(this);
        RequestNetManager.post(request, new CustomJsonCallback<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse response) {
                CommonUtil.dismissLoadProgress();
                // In second mode this opens BorrowingLuActivity with appId and cusNo and leaves
                // this screen in the back stack. Otherwise it returns to MainActivity with
                // fromType 4, clears the activities above it, and finishes.
                if (isSecond) {
                    String appId = SPUtils.getInstance().getString("appId");
                    Intent intent2 = new Intent(BindBankNewLuActivity.this, BorrowingLuActivity.class);
                    intent2.putExtra("appId", appId);
                    intent2.putExtra("cusNo", SPUtils.getInstance().getString("cusNo"));
                    startActivity(intent2);
                } else {
                    Intent intent2 = new Intent(BindBankNewLuActivity.this, MainActivity.class);
                    intent2.putExtra("fromType", 4);
                    intent2.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent2);
                    finish();
                }
            }

            @Override
            public void onFailure(CustomOkHttpException e) {
                CommonUtil.dismissLoadProgress();
                String errMsg = e.message;
                // Failures are reported both as a toast and as a dialog.
                ToastUtils.showShort(errMsg);
                DialogView.getInstance().commonSingButtonDialog(BindBankNewLuActivity.this, errMsg + "", new DialogView.IDialogListener() {
                    @Override
                    public void confirm() {
                    }
                });
            }
        });
    }



    /**
     * Loads the customer's saved account and bank data for the fixed kind number.
     */
    private void getBankInfoForKindNo() {
        CRequest request = new CRequest();
        request.url("https://gateway.lender.example/v1.0.0/customer/getBankInfoForKindNo");
        Map<String, String> params = new HashMap<>();
        params.put("cusNo", SPUtils.getInstance().getString("cusNo"));
        params.put("kindNo", "1048");
        request.params = params;
        CommonUtil.showLoadProgress(this);
        RequestNetManager.post(request, new CustomJsonCallback<BankCardResp>() {
            @Override
            public void onSuccess(BankCardResp response) {
                CommonUtil.dismissLoadProgress();
                if (response != null && response.getData()!=null) {
                    // Puts the saved account number into the locked card field. The reserved phone
                    // goes into info, not into the phone field.
                    mEtBankNo.setText(response.getData().getAccountNo());
                    info.setReservedPhone(response.getData().getReservedPhone());
                    if (isSecond){
                        String bankNo = mEtBankNo.getText().toString();
                        if (TextUtils.isEmpty(bankNo)) {
                            ToastUtils.showShort("请输入卡号!");
                            return;
                        }
                        // Repeats the 15 to 19 length check used for manual entry. A number
                        // outside that range stops with a toast and leaves the bank type empty.
                        if (bankNo.length() < 15 || bankNo.length() > 19) {
                            ToastUtils.showShort("银行卡位数必须是15到19位!");
                            return;
                        }
                        // Mode 0 fills the bank type without user input and does not submit.
                        checkBankCard(bankNo,0);
                    }
                }
            }

            @Override
            public void onFailure(CustomOkHttpException e) {
                CommonUtil.dismissLoadProgress();
                String errMsg = e.message;
                ToastUtils.showShort(errMsg);
            }
        });
    }

    /**
     * Binding path with no SMS step, reached from initBankList for the CMB bank code outside
     * second mode.
     */
    private void bankCardBindingBaoFu(BankCardBean bankCardBean ) {
        String appId = SPUtils.getInstance().getString("appId");
        CRequest request = new CRequest();
        request.url("https://gateway.lender.example/v1.0.0/customer/bankCardBindingBaoFu");
        Map<String, String> params = new HashMap<>();
        params.put("accountNo", bankCardBean.getKey() + "");
        params.put("cusNo", SPUtils.getInstance().getString("cusNo"));
        params.put("appId", appId);
        // The phone sent is the phone_no value from shared preferences, not the editable
        // reserved-phone field.
        params.put("cusTel", SPUtils.getInstance().getString("phone_no"));
        params.put("bankCode", bankCardBean.getBankCode() + "");
        OrderManager.getInstance().getCurrentOrderBean().getKindNo();
        params.put("kindNo", "1048");
        request.params = params;
        CommonUtil.showLoadProgress(this);
        RequestNetManager.post(request, new CustomJsonCallback<BankCardZSBean>() {
            @Override
            public void onSuccess(BankCardZSBean response) {
                CommonUtil.dismissLoadProgress();
                // A null response or missing data only dismisses the progress.
                if (response != null && response.data!=null) {
                    String appId = SPUtils.getInstance().getString("appId");
                    // When isNeedBand is the string true, the server's urlMessage opens in the web
                    // view and this screen stays. Otherwise the flow continues to
                    // ApplyForLuActivity with the card bean and this screen finishes.
                    if (("true").equals(response.data.getIsNeedBand())) {
                        String url = response.data.getUrlMessage();
                        Intent intent2 = new Intent(BindBankNewLuActivity.this, CommonWebViewActivity.class);
                        intent2.putExtra("url", url);
                        intent2.putExtra("appId", appId);
                        startActivity(intent2);
                    } else {
                        Intent intent = new Intent(BindBankNewLuActivity.this, ApplyForLuActivity.class);
                        intent.putExtra("data", bankCardBean);
                        startActivity(intent);
                        finish();
                    }
                }
            }

            @Override
            public void onFailure(CustomOkHttpException e) {
                CommonUtil.dismissLoadProgress();
                String errMsg = e.message;
                ToastUtils.showShort(errMsg);
            }
        });
    }
}
