/*
 * Collects the cardholder name and card number, lets the user fill the number by photographing the
 * card, and checks the number before moving on to card binding. On creation it reads the intent
 * flags, saves isFromHomeFlag to shared preferences and requests the customer's base info so the
 * name field is prefilled. The confirm button checks the input locally, then checkBankCard posts
 * the number to an external card-validation endpoint. A supported debit card goes either to the
 * alternate binding request or to BindBankCardDoneActivity, which receives the same flags. A
 * camera capture returns through onActivityResult, which compresses the photo and hands it to
 * bankOcr to fill the number field.
 */
package pelvovio.mylike.jin.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.UtilsTransActivity;
import com.google.gson.Gson;

import pelvovio.mylike.jin.R;
import pelvovio.mylike.jin.core.BaseActivity;
import pelvovio.mylike.jin.data.home.AccountInfoResp;
import pelvovio.mylike.jin.data.home.BankCardBean;
import pelvovio.mylike.jin.data.home.BankCardImgResp;
import pelvovio.mylike.jin.data.home.BankCardValidateResp;
import pelvovio.mylike.jin.data.home.BankCardZSBean;
import pelvovio.mylike.jin.data.home.IdentityBankCardBean;
import pelvovio.mylike.jin.data.home.SupportBankCardResp;
import pelvovio.mylike.jin.net.RequestNetManager;
import pelvovio.mylike.jin.net.callback.CustomJsonCallback;
import pelvovio.mylike.jin.net.exception.CustomOkHttpException;
import pelvovio.mylike.jin.net.request.CRequest;
import pelvovio.mylike.jin.net.request.FileRequest;
import pelvovio.mylike.jin.util.BankParseUtils;
import pelvovio.mylike.jin.util.CommonUtil;
import pelvovio.mylike.jin.util.DialogHelper;
import pelvovio.mylike.jin.util.KindNoUtils;
import pelvovio.mylike.jin.util.MediaUtil;
import pelvovio.mylike.jin.util.OrderManager;
import pelvovio.mylike.jin.util.TakePhotoOrPickerPhotoUtil;
import pelvovio.mylike.jin.util.UserManager;
import pelvovio.mylike.jin.util.firstclick.AntiShake;
import pelvovio.mylike.jin.view.DialogView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BindBankCardActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Request code passed to MediaUtil.takePhoto and matched again in onActivityResult; it
     * identifies the photo capture, not a permission request.
     */
    private static final int REQUEST_CAMERA_PERM = 100;
    @BindView(R.id.return_btn)
    ImageView mReturnBtn;
    @BindView(R.id.et_name)
    EditText mEtName;
    @BindView(R.id.et_bank_no)
    EditText mEtBankNo;
    @BindView(R.id.camera_btn)
    ImageView mCameraBtn;
    @BindView(R.id.confirm_btn)
    TextView mConfirmBtn;
    private boolean isFromHomeFlag;         // 下一步是否返回主页
    private boolean isSkipBindCard;         // 是否跳过绑卡
    private File file;
    private String currentPicPath;          // 当前图片路径
    /**
     * Read from the intent only when the current order's kind number is "1004"; for other kinds it
     * stays false but is still forwarded to the done screen as the "tv_forget_card" extra.
     */
    private boolean tv_forget_card;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_bank_card);
        ButterKnife.bind(this);

        // 默认填入
        String oldBnakNo = getIntent().getStringExtra("oldBnakNo");
        // A null or empty extra leaves the number field as the layout defines it, so the user
        // types the number.
        if (!StringUtils.isEmpty(oldBnakNo)) {
            mEtBankNo.setText(oldBnakNo);
        }

        // 是否存在下一步跳转主页标识
        isFromHomeFlag = getIntent().getBooleanExtra("isFromHomeFlag", false);

        // 是否跳过绑卡
        isSkipBindCard = getIntent().getBooleanExtra("isSkipBindCard", false);

        // 记录是否存在下一步跳转主页标识到本地
        SPUtils.getInstance().put("isFromHomeFlag", "" + isFromHomeFlag);
        // The forget-card link's visibility is set only for kind "1004": an extra of true hides
        // it, and false or absent shows it. For any other kind the visibility set in the layout is
        // kept.
        if ("1004".equals(OrderManager.getInstance().getCurrentOrderBean().getKindNo())) {
            tv_forget_card = getIntent().getBooleanExtra("tv_forget_card", false);
            if (tv_forget_card) {
                findViewById(R.id.tv_forget_card).setVisibility(View.GONE);
            } else {
                findViewById(R.id.tv_forget_card).setVisibility(View.VISIBLE);
            }
        }

        // Called after ButterKnife.bind, because the response callback writes into mEtName.
        getMfCusPersBaseInfoForMl();
    }

    @OnClick({R.id.return_btn, R.id.tv_support_bank, R.id.confirm_btn, R.id.et_bank_no,R.id.camera_btn,R.id.tv_forget_card})
    @Override
    public void onClick(View v) {
        // When AntiShake.check reports a repeated click on this view id, the click is dropped, so
        // a double tap does not start two screens or two requests.
        if (AntiShake.check(v.getId())) {        //判断是否多次点击
            return;
        }
        switch (v.getId()) {
            case R.id.return_btn:
                finish();
                break;
            case R.id.tv_support_bank:
                // 查看支持银行
                if ("1006".equals(OrderManager.getInstance().getCurrentOrderBean().getKindNo())) {
                    ActivityUtils.startActivity(SupportBankCardActivity.class);
                } else {
                    // 查看是否支持银行
                    Intent intent = new Intent(BindBankCardActivity.this, BankCheckActivity.class);
                    intent.putExtra("companyId", OrderManager.getInstance().getCurrentOrderBean().getKindNo());
                    startActivity(intent);
                }
                break;
            case R.id.camera_btn:
                // The camera, storage and microphone groups are requested together. The rationale
                // callback asks again at once, and a denial shows the dialog that leads to app
                // settings instead of opening the camera.
                PermissionUtils.permission("CAMERA", "STORAGE", "MICROPHONE")
                        .rationale(new PermissionUtils.OnRationaleListener() {
                            @Override
                            public void rationale(UtilsTransActivity activity, ShouldRequest shouldRequest) {
                                shouldRequest.again(true);
                            }
                        }).callback(new PermissionUtils.FullCallback() {
                    @Override
                    public void onGranted(List<String> permissionsGranted) {
                        // The target path is kept in a field before the camera starts, because
                        // onActivityResult reads it to find the captured image.
                        currentPicPath = MediaUtil.getImgFilePath(getApplicationContext());
                        MediaUtil.takePhoto(BindBankCardActivity.this, REQUEST_CAMERA_PERM, currentPicPath);
                    }

                    @Override
                    public void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied) {
                        DialogHelper.showOpenAppSettingDialog();
                    }
                }).request();
                break;
            case R.id.confirm_btn:
                if (TextUtils.isEmpty(mEtName.getText().toString())) {
                    ToastUtils.showShort("请输入持卡人姓名!");
                    return;
                }

                String bankNo = mEtBankNo.getText().toString();
                if (TextUtils.isEmpty(bankNo)) {
                    ToastUtils.showShort("请输入卡号!");
                    return;
                }

                // Only the length is checked here: a 16-digit number passes, while 14 or 20 digits
                // are rejected. The remote call in checkBankCard then decides whether the card is
                // valid and supported.
                if (bankNo.length() < 15 || bankNo.length() > 19) {
                    ToastUtils.showShort("银行卡位数必须是15到19位!");
                    return;
                }

                // 产品1003且申请金额超过一万时，先提示确认绑定一类卡
                String kindNo = OrderManager.getInstance().getCurrentOrderBean().getKindNo();
                String appAmt = OrderManager.getInstance().getCurrentOrderBean().getAppAmt();
                if ("1003".equals(kindNo)) {
                    // The amount is parsed as a double, so "15000" shows the dialog and "10000"
                    // does not. In that case checkBankCard runs only from the dialog's confirm
                    // action, and the return stops the direct call below.
                    if (!StringUtils.isEmpty(appAmt) && Double.parseDouble(appAmt) > 10000) {
                        DialogView.getInstance().commonTipDialog(this, "重输卡号", "确认", "由于您的申请金额超过一万，为了保证放款过程顺利，请确认绑定银行卡为一类卡。", new DialogView.IDialogListener() {
                            @Override
                            public void confirm() {
                                checkBankCard(bankNo);
                            }
                        });
                        return;
                    }
                }

                checkBankCard(bankNo);
                break;
            case R.id.tv_forget_card:
                // Continuing without a card requires the location and phone permissions. Once they
                // are granted, a placeholder card is sent to ApplyForActivity, holding the current
                // user's name with "未绑卡" as both key and bank name.
                PermissionUtils.permission("LOCATION", "PHONE").rationale(new PermissionUtils.OnRationaleListener() {
                    @Override
                    public void rationale(UtilsTransActivity activity, ShouldRequest shouldRequest) {
                        shouldRequest.again(true);
                    }
                }).callback(new PermissionUtils.FullCallback() {
                    @Override
                    public void onGranted(List<String> permissionsGranted) {
                        Intent intent = new Intent(BindBankCardActivity.this, ApplyForActivity.class);

                        BankCardBean bankCardBean = new BankCardBean();
                        bankCardBean.setCardOwner(UserManager.getInstance().getCurrentUserInfo().getCusName());
                        bankCardBean.setKey("未绑卡");
                        bankCardBean.setBankName("未绑卡");

                        intent.putExtra("data", bankCardBean);
                        startActivity(intent);
                        // This screen closes after the hand-off, unlike the path to the done
                        // screen, which keeps it in the back stack.
                        finish();
                    }

                    @Override
                    public void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied) {
                        DialogHelper.showOpenAppSettingDialog();
                    }
                }).request();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the camera request code with RESULT_OK is handled; a cancelled capture leaves the
        // number field unchanged.
        if (requestCode == REQUEST_CAMERA_PERM) {
            if (resultCode == RESULT_OK) {
                // The image at currentPicPath is compressed first. OCR runs only when the
                // compression callback reports success; a failure ends silently.
                TakePhotoOrPickerPhotoUtil.handleImageForServer(this, currentPicPath, new TakePhotoOrPickerPhotoUtil.CompressCallBack() {
                    @Override
                    public void callback(File outFile, boolean success) {
                        if (success) {
                            String filePath = outFile.getAbsolutePath();

                            bankOcr(filePath);
                        }
                    }
                });
            }
        }
    }

    /**
     * 银行卡OCR识别
     */
    private void bankOcr(String filePath) {
        // Uploads the image as multipart field "file" with the file name bankcard.jpg. An empty
        // path sends the request with no file part.
        FileRequest bankOcrRequest = new FileRequest();
        bankOcrRequest.url("https://gateway.lender.example/v1.0.0/customer/bankOcr");
        List<FileRequest.FileInput> fileInputs = new ArrayList<>();
        if (!TextUtils.isEmpty(filePath)) {
            fileInputs.add(new FileRequest.FileInput("file", "bankcard.jpg", new File(filePath)));
        }
        bankOcrRequest.mFileInputList = fileInputs;

        CommonUtil.showLoadProgress(this);

        // On success, the recognised number replaces the field's text only when the returned
        // status is "SUCCESS"; the name field is not changed. Both callbacks dismiss the progress
        // dialog that was shown before the upload.
        RequestNetManager.postUpload(bankOcrRequest, new CustomJsonCallback<BankCardImgResp>() {
            @Override
            public void onSuccess(BankCardImgResp response) {
                if (response != null && response.getData() != null) {
                    IdentityBankCardBean bankCardBean = response.getData();
                    if ("SUCCESS".equals(bankCardBean.getStatus())) {
                        BankCardBean bankCardRecognizeBean = new BankCardBean();
                        // 银行卡识别成功
                        mEtBankNo.setText(bankCardBean.getBankCardNum());
                        bankCardRecognizeBean.setCardOwner(mEtName.getText().toString());
                        bankCardRecognizeBean.setBankName(mEtName.getText().toString());
                    }
                }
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
     * 获取客户基本信息
     */
    private void getMfCusPersBaseInfoForMl() {
        // The customer number comes from the "cusNo" shared preference. A non-null response fills
        // the name field with its cusName, and a failure shows the error message as a toast.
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
                    // Moves the cursor to the end of the prefilled name, so typing continues after
                    // it.
                    mEtName.setSelection(mEtName.getText().toString().length());
                }
            }

            @Override
            public void onFailure(CustomOkHttpException e) {
                CommonUtil.dismissLoadProgress();
                ToastUtils.showShort(e.message);
            }
        });
    }

    /**
     * 验证银行卡类型
     */
    private void checkBankCard(final String cardNo) {
        // Posts the card number to the validation endpoint and decides the next step from the card
        // type, the validation flag and the bank code in the response.
        CRequest checkRequest = new CRequest();
        checkRequest.url("https://ccdcapi.alipay.com/validateAndCacheCardInfo.json?_input_charset=utf-8");
        Map<String, String> params = new HashMap<>();
        params.put("cardNo", cardNo);
        params.put("cardBinCheck", "true");
        checkRequest.params = params;
        CommonUtil.showLoadProgress(this);
        RequestNetManager.post(checkRequest, new CustomJsonCallback<BankCardValidateResp>() {
            @Override
            public void onSuccess(BankCardValidateResp response) {
                // The dialog is dismissed before any branch, so every early return below leaves no
                // spinner behind.
                CommonUtil.dismissLoadProgress();
                if (response != null) {
                    // Any card type other than "DC" is rejected with the debit-only toast before
                    // validation is looked at.
                    if (!"DC".equals(response.getCardType())) {
                        ToastUtils.showShort("暂不支持借记卡以外的卡类型，请更换银行卡！");
                        return;
                    }
                    if (response.isValidated()) {
                        String currentKindNo = OrderManager.getInstance().getCurrentOrderBean().getKindNo();
                        // The bank code is mapped to a display name. A blank code, or one with no
                        // known name, takes the unsupported branch below.
                        String bankName = BankParseUtils.bankNameFormBankCode(BindBankCardActivity.this, response.getBank());
                        if (!TextUtils.isEmpty(response.getBank()) && !TextUtils.isEmpty(bankName)) {
                            if (response.isValidated()) {
                                BankCardBean bankCardRecognizeBean = new BankCardBean();
                                // 银行卡验证通过
                                mEtBankNo.setText(cardNo);
                                bankCardRecognizeBean.setCardOwner(mEtName.getText().toString());
                                bankCardRecognizeBean.setBank(response.getBank());
                                bankCardRecognizeBean.setKey(cardNo);
                                bankCardRecognizeBean.setBankName(bankName);
                                // 招商银行卡且产品为1052、1059时走宝付绑卡
                                if ("CMB".equals(response.getBank()) && (KindNoUtils.get1052(currentKindNo) || KindNoUtils.get1059(currentKindNo))) {
                                    bankCardBindingBaoFu(bankCardRecognizeBean);
                                } else {
                                    Intent i = new Intent(BindBankCardActivity.this, BindBankCardDoneActivity.class);
                                    i.putExtra("isSkipBindCard", isSkipBindCard);
                                    i.putExtra("isFromHomeFlag", isFromHomeFlag);
                                    i.putExtra("tv_forget_card", tv_forget_card);
                                    i.putExtra("data", bankCardRecognizeBean);
                                    startActivity(i);
                                }
                            } else {
                                ToastUtils.showShort("该卡验证未通过！");
                            }
                        } else {
                            // 查询支持的银行列表
                            initBankListData(currentKindNo);
                            ToastUtils.showShort("对不起，您提供的银行卡暂不支持，请更换银行卡进行绑定。（请点击右上方按钮查看支持银行列表）");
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

    /**
     * 获取支持银行卡列表并保存到本地文件
     */
    private void initBankListData(String kindNo) {
        // Saves the supported-bank list as JSON in bankName1.json in the app's internal files
        // directory, replacing earlier content. A null or empty list leaves any existing file as
        // it is.
        CRequest checkRequest = new CRequest();
        checkRequest.url("https://gateway.lender.example/v1.0.0/apply/getBankCardList");
        Map<String, String> params = new HashMap<>();
        params.put("kindNo", "" + kindNo);
        checkRequest.params = params;
        RequestNetManager.post(checkRequest, new CustomJsonCallback<SupportBankCardResp>() {
            @Override
            public void onSuccess(SupportBankCardResp response) {
                CommonUtil.dismissLoadProgress();
                // The list is serialised with Gson, so the file holds a JSON array of the
                // response's items.
                if (response.getData() != null && response.getData().size() > 0) {
                    Gson gson = new Gson();
                    String jsonStr = gson.toJson(response.getData());
                    File dir = getFilesDir();
                    File outFile = new File(dir, "bankName1.json");
                    FileOutputStream outputStream = null;
                    try {
                        outputStream = new FileOutputStream(outFile);
                        outputStream.write(jsonStr.getBytes());
                        outputStream.close();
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
     * 调用宝付绑卡接口
     */
    private void bankCardBindingBaoFu(final BankCardBean bankCardRecognizeBean) {
        // Sends the card key as the account number, with the customer number and phone from shared
        // preferences, the current app id, the bank code and the order's kind number.
        CRequest request = new CRequest();
        request.url("https://gateway.lender.example/v1.0.0/customer/bankCardBindingBaoFu");
        Map<String, String> params = new HashMap<>();
        params.put("accountNo", "" + bankCardRecognizeBean.getKey());
        params.put("cusNo", SPUtils.getInstance().getString("cusNo"));
        params.put("appId", UserManager.getInstance().getCurrentUserInfo().getAppId());
        params.put("cusTel", SPUtils.getInstance().getString("phone_no"));
        params.put("bankCode", bankCardRecognizeBean.getBank());
        params.put("kindNo", OrderManager.getInstance().getCurrentOrderBean().getKindNo());
        request.params = params;
        CommonUtil.showLoadProgress(this);
        RequestNetManager.post(request, new CustomJsonCallback<BankCardZSBean>() {
            @Override
            public void onSuccess(BankCardZSBean response) {
                CommonUtil.dismissLoadProgress();
                // A null response or null data only dismisses the dialog and keeps the user on
                // this screen.
                if (response != null && response.data != null) {
                    String appId = UserManager.getInstance().getCurrentUserInfo().getAppId();
                    // The preference key is the app id followed by "_appId". Its value "true"
                    // marks a finished verification for that app id, so the web page is skipped on
                    // later attempts.
                    String hasSuccessBind = SPUtils.getInstance().getString(appId + "_appId");
                    // 需要绑卡认证且尚未认证过时跳转认证页面
                    if ("true".equals(response.data.getIsNeedBand()) && !"true".equals(hasSuccessBind)) {
                        String redirectUrl = response.data.getUrlMessage();
                        // The web screen receives the redirect URL and the app id; this screen is
                        // not finished here, unlike the ApplyForActivity branch.
                        Intent intent = new Intent(BindBankCardActivity.this, CommonWebViewActivity.class);
                        intent.putExtra("url", redirectUrl);
                        intent.putExtra("appId", appId);
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(BindBankCardActivity.this, ApplyForActivity.class);
                        intent.putExtra("data", bankCardRecognizeBean);
                        startActivity(intent);
                        finish();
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
