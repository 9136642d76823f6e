/*
 * Binds a debit card for the signed-in customer. On start it reads its launch extras and prefills
 * the holder name from a customer-info request. The card number can be typed in, or filled in by
 * photographing the card: the photo is compressed and uploaded for recognition. Confirming checks
 * the number locally, then checks it against a remote card-validation service, which must report a
 * debit card from a supported bank. A validated card then goes one of two ways. An empty product
 * number opens a bind-done screen. A non-empty one first asks the backend which card-change screen
 * to open.
 */
package pelvovio.mylike.jin.activity.xishang;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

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
import pelvovio.mylike.jin.activity.BankCheckActivity;
import pelvovio.mylike.jin.core.BaseActivity;
import pelvovio.mylike.jin.data.home.AccountInfoResp;
import pelvovio.mylike.jin.data.home.BankCardBean;
import pelvovio.mylike.jin.data.home.BankCardImgResp;
import pelvovio.mylike.jin.data.home.BankCardValidateResp;
import pelvovio.mylike.jin.data.home.IdentityBankCardBean;
import pelvovio.mylike.jin.data.home.SupportBankCardResp;
import pelvovio.mylike.jin.entity.ChangeCardBean;
import pelvovio.mylike.jin.net.RequestNetManager;
import pelvovio.mylike.jin.net.callback.CustomJsonCallback;
import pelvovio.mylike.jin.net.exception.CustomOkHttpException;
import pelvovio.mylike.jin.net.request.CRequest;
import pelvovio.mylike.jin.net.request.FileRequest;
import pelvovio.mylike.jin.util.BankParseUtils;
import pelvovio.mylike.jin.util.CommonUtil;
import pelvovio.mylike.jin.util.DialogHelper;
import pelvovio.mylike.jin.util.MediaUtil;
import pelvovio.mylike.jin.util.TakePhotoOrPickerPhotoUtil;
import pelvovio.mylike.jin.view.DialogView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BindCardXiActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.et_name)
    EditText mEtName;
    @BindView(R.id.et_bank_no)
    EditText mEtBankNo;
    @BindView(R.id.camera_btn)
    ImageView camera_btn;
    /**
     * 拍照图片路径
     */
    private String currentPicPath;
    private File file;
    /**
     * Launch extra "flag"; when non-empty, a plain bind opens the second done screen instead of
     * the first.
     */
    private String fromHome;
    private String appId;
    /**
     * Product number; empty means a first-time bind, non-empty routes a validated card through
     * beforReplaceBankForXs as a card change.
     */
    private String kindNo;
    private boolean isFromHomeFlag;
    private boolean isSkipBindCard;
    /**
     * Passed as the request code of the camera activity, not of the permission request;
     * onActivityResult matches it to find the photo result.
     */
    private final static int REQUEST_CAMERA_PERM = 100;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_card_xi);
        ButterKnife.bind(this);

        // Any card number handed in is prefilled but still has to pass the same checks on confirm.
        String oldBnakNo = getIntent().getStringExtra("oldBnakNo");
        fromHome=getIntent().getStringExtra("flag");
        if (!StringUtils.isEmpty(oldBnakNo)) {
            mEtBankNo.setText(oldBnakNo);
        }
        appId = getIntent().getStringExtra("appId");
        kindNo = getIntent().getStringExtra("kindNo");
        isFromHomeFlag = getIntent().getBooleanExtra("isFromHomeFlag", false);
        isSkipBindCard = getIntent().getBooleanExtra("isSkipBindCard",false);
        // Stored as text, so a true extra is saved as "true" and a missing one as "false".
        SPUtils.getInstance().put("isFromHomeFlag", "" + isFromHomeFlag);
        // Fills the holder name field from the customer record keyed by the saved cusNo.
        getMfCusPersBaseInfoForMl();

    }

    private boolean tv_forget_card;

    @OnClick({R.id.return_btn, R.id.confirm_btn, R.id.camera_btn, R.id.tv_forget_card, R.id.et_bank_no, R.id.tv_support_bank})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.return_btn:
                finish();
                break;
            case R.id.confirm_btn:
                // Checks run in order and the first failure shows its toast and stops, so the
                // remote check is reached only with a name and a number of legal length.
                if (TextUtils.isEmpty(mEtName.getText().toString())) {
                    ToastUtils.showShort("请输入持卡人姓名!");
                    return;
                }
                String bankNo = mEtBankNo.getText().toString();
                if (TextUtils.isEmpty(bankNo)) {
                    ToastUtils.showShort("请输入卡号!");
                    return;
                }
                // Bounds are inclusive: a 16-digit number passes, while 14 or 20 digits are
                // rejected.
                if (bankNo.length() < 15 || bankNo.length() > 19) {
                    ToastUtils.showShort("银行卡位数必须是15到19位!");
                    return;
                }

                // The result comes back asynchronously, so this click ends here and all routing
                // happens in the callback.
                checkBankCard(bankNo); // 检测银行卡的合法性

                break;
            case R.id.camera_btn:
                // All three permission groups must be granted before the camera opens; denying any
                // of them goes to onDenied.
                PermissionUtils.permission("CAMERA", "STORAGE", "MICROPHONE")
                        .rationale(new PermissionUtils.OnRationaleListener() {
                            @Override
                            public void rationale(final UtilsTransActivity activity, final PermissionUtils.OnRationaleListener.ShouldRequest shouldRequest) {
                                // Asks the system again after the rationale instead of cancelling.
                                shouldRequest.again(true);
                            }
                        })
                        .callback(new PermissionUtils.FullCallback() {
                            @Override
                            public void onGranted(List<String> permissionsGranted) {
                                // The path is kept in a field because the camera result arrives
                                // later in onActivityResult, which reads the photo from it.
                                currentPicPath = MediaUtil.getImgFilePath(getApplicationContext());
                                MediaUtil.takePhoto(BindCardXiActivity.this, REQUEST_CAMERA_PERM, currentPicPath);
                            }

                            @Override
                            public void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied) {
                                DialogHelper.showOpenAppSettingDialog();
                            }
                        })
                        .request();
                break;
            case R.id.tv_support_bank:
                // Saves a fixed company id before opening the supported-bank list.
                SPUtils.getInstance().put("companyId","1032");
                ActivityUtils.startActivity(BankCheckActivity.class);

        }
    }
    // 页面跳转回调
    @Override
    protected void onActivityResult(int requestCode, int resultCode, android.content.Intent data) {
        if (requestCode == REQUEST_CAMERA_PERM) {
            if (resultCode == RESULT_OK) {
                // Compresses the photo at currentPicPath first; only a successful compression is
                // uploaded, and a failed one is dropped without a message.
                TakePhotoOrPickerPhotoUtil.handleImageForServer(BindCardXiActivity.this, currentPicPath, new TakePhotoOrPickerPhotoUtil.CompressCallBack() {
                    @Override
                    public void callback(File compressFile, boolean commpressSuccess) {
                        if (commpressSuccess) {
                            try {
                                String path = compressFile.getAbsolutePath();
                                bankOcr(path);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });
            }
        }
    }
    /**
     * Uploads the card photo and, when recognition status is "SUCCESS", writes the recognised
     * number into the card field; the user still has to press confirm.
     */
    private void bankOcr(String path) {
        FileRequest request = new FileRequest();
        request.url("https://gateway.lender.example/v1.0.0/customer/bankOcr");
        List<FileRequest.FileInput> inputs = new ArrayList<>();
        // With an empty path the request is sent with no file part.
        if (!TextUtils.isEmpty(path)) {
            inputs.add(new FileRequest.FileInput("file", "bankcard.jpg", new File(path)));
        }
        request.mFileInputList = inputs;
        CommonUtil.showLoadProgress(this);
        RequestNetManager.postUpload(request, new CustomJsonCallback<BankCardImgResp>() {
            @Override
            public void onSuccess(BankCardImgResp resp) {
                if (resp != null && resp.getData() != null) {
                    IdentityBankCardBean data = resp.getData();
                    if ("SUCCESS".equals(data.getStatus())) {
                        BankCardBean bank = new BankCardBean();
                        mEtBankNo.setText(data.getBankCardNum());
                        bank.setCardOwner(mEtName.getText().toString());
                        bank.setBankName(mEtName.getText().toString());
                    }
                }
                // Dismissed only after the response is handled, on success as on failure.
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
     * A missing response or data body leaves the name field as it was.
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
            public void onSuccess(AccountInfoResp resp) {
                CommonUtil.dismissLoadProgress();
                if (resp != null) {
                    if(resp.getData()!=null){
                        mEtName.setText(resp.getData().getCusName());
                        // Moves the cursor to the end of the prefilled name so typing appends to
                        // it.
                        mEtName.setSelection(mEtName.getText().toString().length());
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
     * Sends the number with a card-BIN check and routes on the answer: non-debit cards, unknown
     * banks and failed validation each end in a toast, and only a validated debit card from a
     * mappable bank moves on.
     */
    private void checkBankCard(String bankNo) {
        CRequest request = new CRequest();
        request.url("https://ccdcapi.alipay.com/validateAndCacheCardInfo.json?_input_charset=utf-8");
        Map<String, String> params = new HashMap<>();
        params.put("cardNo", bankNo);
        params.put("cardBinCheck", "true");
        request.params = params;
        CommonUtil.showLoadProgress(this);
        RequestNetManager.post(request, new CustomJsonCallback<BankCardValidateResp>() {
            @Override
            public void onSuccess(BankCardValidateResp resp) {
                CommonUtil.dismissLoadProgress();
                if (resp != null) {
                    // Anything other than "DC" is rejected, including a missing card type.
                    if (!"DC".equals(resp.getCardType())) {
                        ToastUtils.showShort("暂不支持借记卡以外的卡类型，请更换银行卡！");
                        return;
                    }

                    // Maps the returned bank code to a display name; an empty code or name counts
                    // as an unsupported bank.
                    String bankName = BankParseUtils.bankNameFormBankCode(BindCardXiActivity.this, resp.getBank());
                    if (TextUtils.isEmpty(resp.getBank()) || TextUtils.isEmpty(bankName)) {
                        // Refreshes the cached supported-bank list so the user can look up a card
                        // that will work.
                        initBankListData(kindNo);
                        ToastUtils.showShort("对不起，您提供的银行卡暂不支持，请更换银行卡进行绑定。（请点击右上方按钮查看支持银行列表）");
                    } else {
                        // The bean carries holder, bank code, number as key and bank name to the
                        // next screen.
                        if (resp.isValidated()) {
                            final BankCardBean bank = new BankCardBean();
                            mEtBankNo.setText(bankNo);
                            bank.setCardOwner(mEtName.getText().toString());
                            bank.setBank(resp.getBank());
                            bank.setKey(bankNo);
                            bank.setBankName(bankName);
                            // An empty product number means a plain bind: open a done screen
                            // directly. Otherwise the backend decides the change flow.
                            if (StringUtils.isEmpty(kindNo)) {
                                if (StringUtils.isEmpty(fromHome)) {
                                    Intent intent = new Intent(BindCardXiActivity.this, BindCardDoneXiActivity.class);
                                    intent.putExtra("isSkipBindCard",isSkipBindCard);
                                    intent.putExtra("isFromHomeFlag",isFromHomeFlag);
                                    intent.putExtra("tv_forget_card", tv_forget_card);
                                    intent.putExtra("appId",appId);
                                    intent.putExtra("data", bank);
                                    startActivity(intent);
                                } else {
                                    Intent intent = new Intent(BindCardXiActivity.this, BindCardDoneXiTwoActivity.class);
                                    intent.putExtra("isSkipBindCard",isSkipBindCard);
                                    intent.putExtra("isFromHomeFlag",isFromHomeFlag);
                                    intent.putExtra("tv_forget_card", tv_forget_card);
                                    intent.putExtra("appId",appId);
                                    intent.putExtra("data", bank);
                                    startActivity(intent);
                                }
                                // Closes this screen after either done screen is opened, so back
                                // does not return to the form.
                                finish();
                            } else {

                                beforReplaceBankForXs(bank);

                            }
                        } else {
                            ToastUtils.showShort("该卡验证未通过！");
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
     * Asks the backend about a card change and routes on its code: "11111" opens the second
     * change-done screen, "22222" the first, and "00000" shows the server message. This screen
     * finishes after any code, even one that matches none.
     */
    public void beforReplaceBankForXs(BankCardBean bankcardbean) {
        CRequest request = new CRequest();
        request.url("https://gateway.lender.example/v1.0.0/customer/beforReplaceBankForXs");
        Map<String, String> params = new HashMap<>();
        // A null card number is sent as an empty string, not left out.
        params.put("accountNo", bankcardbean.getKey() == null?"":bankcardbean.getKey());
        params.put("cusNo", SPUtils.getInstance().getString("cusNo"));
        params.put("kindNo", StringUtils.isEmpty(kindNo) ? "" : kindNo);
        request.params = params;
        RequestNetManager.post(request, new CustomJsonCallback<ChangeCardBean>() {
            @Override
            public void onSuccess(ChangeCardBean resp) {
                CommonUtil.dismissLoadProgress();
                if ("11111".equals(resp.errorCode)) {

                    Intent intent = new Intent(BindCardXiActivity.this, BindCardChangeDoneXiTwoActivity.class);
                    intent.putExtra("appId", appId);
                    intent.putExtra("kindNo", StringUtils.isEmpty(kindNo) ? "" : kindNo);
                    intent.putExtra("data", bankcardbean);
                    startActivity(intent);
                } else if ("22222".equals(resp.errorCode)) {
                    Intent intent = new Intent(BindCardXiActivity.this, BindCardChangeDoneXiActivity.class);
                    intent.putExtra("appId", appId);
                    intent.putExtra("kindNo", StringUtils.isEmpty(kindNo) ? "" : kindNo);
                    intent.putExtra("data", bankcardbean);
                    startActivity(intent);
                } else if ("00000".equals(resp.errorCode)) {
                    ToastUtils.showShort(resp.errorMsg);
                }
                finish();
            }

            @Override
            public void onFailure(CustomOkHttpException e) {
                CommonUtil.dismissLoadProgress();
                String bigFailMsg = e.message;
                ToastUtils.showShort(bigFailMsg);
                // The error shows as a toast and also in a one-button dialog; the screen closes
                // only once the dialog is confirmed.
                DialogView.getInstance().commonSingButtonDialog(BindCardXiActivity.this, bigFailMsg + "", new DialogView.IDialogListener() {
                    @Override
                    public void confirm() {
                        finish();
                    }
                });
            }
        });
    }
    /**
     * 获取支持的银行列表，并缓存到本地文件
     *
     * @param kindNo 产品号
     */
    private void initBankListData(String kindNo) {
        CRequest request = new CRequest();
        request.url("https://gateway.lender.example/v1.0.0/apply/getBankCardList");
        Map<String, String> params = new HashMap<>();
        // Concatenation turns a null product number into the text "null" instead of an empty
        // value.
        params.put("kindNo", "" + kindNo);
        request.params = params;
        RequestNetManager.post(request, new CustomJsonCallback<SupportBankCardResp>() {
            @Override
            public void onSuccess(SupportBankCardResp supportCardListBean) {
                CommonUtil.dismissLoadProgress();
                // Only a non-empty list is cached, so an empty answer leaves any earlier file in
                // place.
                if (supportCardListBean.getData() != null && supportCardListBean.getData().size() > 0) {
                    String Json = new Gson().toJson(supportCardListBean.getData());
                    // Overwrites bankName1.json in the app's private files directory with the list
                    // serialised by Gson.
                    File file = new File(getFilesDir(), "bankName1" + ".json");
                    try (FileOutputStream os = new FileOutputStream(file)) {
                        os.write(Json.getBytes());
                        os.close();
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

}
