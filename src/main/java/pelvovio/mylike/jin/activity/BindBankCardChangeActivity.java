/*
 * Runs the screen where a user replaces the bound debit card, either by typing the number or by
 * photographing the card for OCR. onCreate reads the intent flags and the kindNo and userType
 * preferences, then fetches the customer name to prefill the holder field. Confirm checks the
 * input, asks an external card-validation service for the card type and bank code, and may match
 * the bank against the server's supported list in initBankList. A card that passes goes through
 * bankCardBindingBaoFuForReplace, getUseTypeAndChannelInfoByAppId or straight to
 * BindBankCardChangeDoneActivity, depending on bank code, platId and kindNo. Each network step
 * shows the load progress before posting and dismisses it in both callbacks.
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

import pelvovio.mylike.jin.R;
import pelvovio.mylike.jin.activity.changecardagain.BindBankChangeAgainActivity1;
import pelvovio.mylike.jin.core.BaseActivity;
import pelvovio.mylike.jin.data.home.AccountInfoResp;
import pelvovio.mylike.jin.data.home.BankCardBean;
import pelvovio.mylike.jin.data.home.BankCardImgResp;
import pelvovio.mylike.jin.data.home.BankCardValidateResp;
import pelvovio.mylike.jin.data.home.BankCardZSBean;
import pelvovio.mylike.jin.data.home.IdentityBankCardBean;
import pelvovio.mylike.jin.data.home.SupportBankCardResp;
import pelvovio.mylike.jin.data.loan.ChageBankBean;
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
import pelvovio.mylike.jin.util.TakePhotoOrPickerPhotoUtil;
import pelvovio.mylike.jin.util.UserManager;
import pelvovio.mylike.jin.view.DialogView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BindBankCardChangeActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Path of the photo file, set in onGranted just before the camera starts and read back in
     * onActivityResult to find the image to compress.
     */
    private String currentPicPath;
    private boolean isSkipBindCard;//跳过绑卡
    private boolean isFromHomeFlag;
    /**
     * kindNo holds the "companyId" preference and is compared with literal codes such as "1004"
     * and "1006" or passed to the KindNoUtils checks.
     */
    private String kindNo, userType;
    /**
     * Request code handed to MediaUtil.takePhoto and matched in onActivityResult to recognise the
     * camera result.
     */
    private static final int REQUEST_CAMERA_PERM = 100;
    private File file;
    /**
     * Read from the intent only when kindNo is "1004" and stays false otherwise; it is forwarded
     * unchanged to BindBankCardChangeDoneActivity.
     */
    private boolean tv_forget_card;

    @BindView(R.id.return_btn)
    ImageView mReturnBtn;
    @BindView(R.id.camera_btn)
    ImageView mCameraBtn;
    @BindView(R.id.confirm_btn)
    TextView mConfirmBtn;
    @BindView(R.id.et_bank_no)
    EditText mEtBankNo;
    @BindView(R.id.et_name)
    EditText mEtName;

    /**
     * Reads the flags before any click can forward them, then starts the name prefill request.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_bank_card);
        // ButterKnife must bind before any bound view is touched, including mEtName in the prefill
        // callback.
        ButterKnife.bind(this);
        isFromHomeFlag = getIntent().getBooleanExtra("isFromHomeFlag", false);
        isSkipBindCard = getIntent().getBooleanExtra("isSkipBindCard", false);
        kindNo = SPUtils.getInstance().getString("companyId");
        userType = SPUtils.getInstance().getString("userType");
        // Only kindNo "1004" sets the forget-card link here: a true intent flag hides it, false
        // shows it. For any other kindNo the layout's own visibility stays as it is.
        if ("1004".equals(kindNo)) {
            tv_forget_card = getIntent().getBooleanExtra("tv_forget_card", false);
            if (tv_forget_card) {
                findViewById(R.id.tv_forget_card).setVisibility(View.GONE);
            } else {
                findViewById(R.id.tv_forget_card).setVisibility(View.VISIBLE);
            }
        }
        // The preference under "thirdInterfaceId_appId" holds the name of another key, and that
        // entry is removed, so a value stored under it earlier does not carry over to this screen.
        String string = SPUtils.getInstance().getString("thirdInterfaceId_appId");
        SPUtils.getInstance().remove(string);
        getMfCusPersBaseInfoForMl();
    }

    /**
     * Handles clicks through both the ButterKnife binding and the listener interface, dispatching
     * on view id. An id with no case does nothing.
     */
    @OnClick({R.id.return_btn, R.id.confirm_btn, R.id.camera_btn, R.id.tv_forget_card, 2131230961,
            R.id.tv_support_bank})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.return_btn:
                finish();
                break;
            case R.id.confirm_btn:
                // The holder name is checked before the card number, so an empty name stops the
                // flow before any request is made.
                if (TextUtils.isEmpty(mEtName.getText().toString())) {
                    ToastUtils.showShort("请输入持卡人姓名!");
                    return;
                }
                final String bankNo = mEtBankNo.getText().toString();
                if (TextUtils.isEmpty(bankNo)) {
                    ToastUtils.showShort("请输入卡号!");
                    return;
                } else if (bankNo.length() < 15 || bankNo.length() > 19) {
                    ToastUtils.showShort("银行卡位数必须是15到19位!");
                    return;
                }
                CRequest request = new CRequest();
                // The card number is sent to an external card-validation service together with a
                // cardBinCheck flag. The response gives the card type, the bank code and a
                // validated flag.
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
                        // A null response only dismisses the progress, with no message shown.
                        if (resp != null) {
                            // Only card type "DC" goes further. Any other type gets the toast that
                            // only debit cards are accepted.
                            if ("DC".equals(resp.getCardType())) {
                                // For a validated card, when KindNoUtils.get1020 or get1051 is
                                // true for kindNo, the local bank-name lookup is skipped and the
                                // bank is matched against the server list instead.
                                if (resp.isValidated() && (KindNoUtils.get1020(kindNo) || KindNoUtils.get1051(kindNo))) {
                                    initBankList(bankNo, resp);
                                    return;
                                }
                                String bankName = BankParseUtils.bankNameFormBankCode(BindBankCardChangeActivity.this, resp.getBank());
                                // An empty bank code, or one BankParseUtils cannot name, falls
                                // back to the server list. This check comes before the validated
                                // check, so such a card reaches initBankList even when it is not
                                // validated.
                                if (TextUtils.isEmpty(resp.getBank()) || TextUtils.isEmpty(bankName)) {
                                    initBankList(bankNo, resp);
                                    return;
                                }
                                if (resp.isValidated()) {
                                    BankCardBean bean = new BankCardBean();
                                    mEtBankNo.setText(bankNo);
                                    bean.setCardOwner(mEtName.getText().toString());
                                    bean.setBank(resp.getBank());
                                    bean.setKey(bankNo);
                                    bean.setBankName(bankName);
                                    // The "changeCard_platId" preference picks the binding
                                    // channel. Any value containing "BAOFU" selects mode 1, and
                                    // only the exact value "TLGM" selects mode 2.
                                    String platId = SPUtils.getInstance().getString("changeCard_platId");
                                    // Mode 1 here needs bank "CMB" and get1052 or get1059 true for
                                    // kindNo. For example, a CMB card with platId "BAOFU_X" under
                                    // such a kindNo posts to the BaoFu endpoint. initBankList uses
                                    // a different rule for the same choice.
                                    if ("CMB".equals(resp.getBank()) && (KindNoUtils.get1052(kindNo) || KindNoUtils.get1059(kindNo)) && platId.contains("BAOFU")) {
                                        bankCardBindingBaoFuForReplace(bean, 1);
                                    } else if ("CMB".equals(resp.getBank()) && "TLGM".equals(platId)) {
                                        bankCardBindingBaoFuForReplace(bean, 2);
                                    } else if (KindNoUtils.get1012Ti(kindNo) || KindNoUtils.get1024(kindNo) || KindNoUtils.get1051(kindNo)) {
                                        getUseTypeAndChannelInfoByAppId(bean);
                                    } else {
                                        // The done screen opens with the flags and the card bean,
                                        // and this screen stays open under it.
                                        Intent intent = new Intent(BindBankCardChangeActivity.this, BindBankCardChangeDoneActivity.class);
                                        intent.putExtra("isSkipBindCard", isSkipBindCard);
                                        intent.putExtra("isFromHomeFlag", isFromHomeFlag);
                                        intent.putExtra("tv_forget_card", tv_forget_card);
                                        intent.putExtra("data", bean);
                                        startActivity(intent);
                                    }
                                } else {
                                    ToastUtils.showShort("该卡验证未通过！");
                                }
                            } else {
                                ToastUtils.showShort("暂不支持借记卡以外的卡类型，请更换银行卡！");
                            }
                        }
                    }

                    @Override
                    public void onFailure(CustomOkHttpException ex) {
                        CommonUtil.dismissLoadProgress();
                        ToastUtils.showShort(ex.message);
                    }
                });
                break;
            case R.id.camera_btn:
                // The camera needs the CAMERA, STORAGE and MICROPHONE groups. The rationale always
                // asks again, and any denial, permanent or not, shows the dialog that leads to app
                // settings.
                PermissionUtils.permission("CAMERA", "STORAGE", "MICROPHONE")
                        .rationale(new PermissionUtils.OnRationaleListener() {
                            @Override
                            public void rationale(UtilsTransActivity activity, PermissionUtils.OnRationaleListener.ShouldRequest shouldRequest) {
                                shouldRequest.again(true);
                            }
                        }).callback(new PermissionUtils.FullCallback() {
                    @Override
                    public void onGranted(List<String> permissionsGranted) {
                        // A fresh target path is made before the camera starts so onActivityResult
                        // knows where the photo was written.
                        currentPicPath = MediaUtil.getImgFilePath(getApplicationContext());
                        MediaUtil.takePhoto(BindBankCardChangeActivity.this, REQUEST_CAMERA_PERM, currentPicPath);
                    }

                    @Override
                    public void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied) {
                        DialogHelper.showOpenAppSettingDialog();
                    }
                }).request();
                break;
            case R.id.tv_support_bank:
                // kindNo "1006" opens SupportBankCardActivity. Every other value opens
                // BankCheckActivity with kindNo passed as companyId.
                if ("1006".equals(kindNo)) {
                    ActivityUtils.startActivity(SupportBankCardActivity.class);
                } else {
                    Intent intent = new Intent(BindBankCardChangeActivity.this, BankCheckActivity.class);
                    intent.putExtra("companyId", kindNo);
                    startActivity(intent);
                }
                break;
            case R.id.tv_forget_card:
                // Skipping card entry needs the LOCATION and PHONE groups. Once they are granted,
                // ApplyForActivity opens with a placeholder bean whose key and bank name are the
                // literal "未绑卡" and whose owner is the current user's name, and this screen
                // finishes.
                PermissionUtils.permission("LOCATION", "PHONE")
                        .rationale(new PermissionUtils.OnRationaleListener() {
                            @Override
                            public void rationale(UtilsTransActivity activity, PermissionUtils.OnRationaleListener.ShouldRequest shouldRequest) {
                                shouldRequest.again(true);
                            }
                        }).callback(new PermissionUtils.FullCallback() {
                    @Override
                    public void onGranted(List<String> permissionsGranted) {
                        Intent intent = new Intent(BindBankCardChangeActivity.this, ApplyForActivity.class);
                        BankCardBean bean = new BankCardBean();
                        bean.setCardOwner(UserManager.getInstance().getCurrentUserInfo().getCusName());
                        bean.setKey("未绑卡");
                        bean.setBankName("未绑卡");
                        intent.putExtra("data", bean);
                        startActivity(intent);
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

    //从支持的银行列表中匹配银行卡
    private void initBankList(final String bankNo, final BankCardValidateResp resp) {
        // Progress is shown before the request and dismissed first thing in both callbacks.
        CommonUtil.showLoadProgress(this);
        CRequest request = new CRequest();
        request.url("https://gateway.example/v1.0.0/apply/getBankCardList");
        Map<String, String> params = new HashMap<>();
        // A null or empty kindNo is sent as an empty string, so the parameter is always present.
        String kindNoVal = StringUtils.isEmpty(kindNo) ? "" : kindNo;
        params.put("kindNo", kindNoVal);
        request.params = params;
        RequestNetManager.post(request, new CustomJsonCallback<SupportBankCardResp>() {
            @Override
            public void onSuccess(SupportBankCardResp resp2) {
                CommonUtil.dismissLoadProgress();
                // errorMsg is shown on every successful response, including one that then finds a
                // matching bank.
                ToastUtils.showShort(resp2.errorMsg);

                // A null list gets the fetch-failed dialog and an empty list gets the empty-list
                // dialog. Both dialogs only have a confirm button that does nothing.
                if (resp2.getData() != null) {
                    int size = resp2.getData().size();
                    if (size == 0) {
                        DialogView.getInstance().commonSingButtonDialog(BindBankCardChangeActivity.this,
                                "银行卡列表获取为空", new DialogView.IDialogListener() {
                                    @Override
                                    public void confirm() {
                                    }
                                });
                        return;
                    }
                    // Linear scan comparing bank codes without regard to case, and the first match
                    // wins and returns. The bank name comes from the server entry rather than
                    // BankParseUtils. A null bank code in the validation response matches nothing.
                    for (int i = 0; i < size; i++) {
                        String bankCode = resp2.getData().get(i).getBankCode();
                        if (resp.getBank() != null && resp.getBank().equalsIgnoreCase(bankCode)) {
                            BankCardBean bean = new BankCardBean();
                            mEtBankNo.setText(bankNo);
                            bean.setCardOwner(mEtName.getText().toString());
                            bean.setBank(resp.getBank());
                            bean.setKey(bankNo);
                            bean.setBankName(resp2.getData().get(i).getBankName());
                            String platId = SPUtils.getInstance().getString("changeCard_platId");
                            // Mode 1 here needs bank "CMB", a platId containing "BAOFU", and
                            // get1051 false for kindNo, which differs from the rule in onClick.
                            // For the remaining branches the routing is the same as in onClick.
                            if ("CMB".equals(resp.getBank()) && platId.contains("BAOFU") && !KindNoUtils.get1051(kindNo)) {
                                bankCardBindingBaoFuForReplace(bean, 1);
                            } else if ("CMB".equals(resp.getBank()) && "TLGM".equals(platId)) {
                                bankCardBindingBaoFuForReplace(bean, 2);
                            } else if (KindNoUtils.get1012Ti(kindNo) || KindNoUtils.get1024(kindNo) || KindNoUtils.get1051(kindNo)) {
                                getUseTypeAndChannelInfoByAppId(bean);
                            } else {
                                Intent intent = new Intent(BindBankCardChangeActivity.this, BindBankCardChangeDoneActivity.class);
                                intent.putExtra("isSkipBindCard", isSkipBindCard);
                                intent.putExtra("isFromHomeFlag", isFromHomeFlag);
                                intent.putExtra("tv_forget_card", tv_forget_card);
                                intent.putExtra("data", bean);
                                startActivity(intent);
                            }
                            return;
                        }
                    }
                    // No list entry matched, so the user gets both a toast and a dialog, and the
                    // flow stops.
                    ToastUtils.showShort("暂不支持该银行卡进件,请更换银行卡");
                    DialogView.getInstance().commonSingButtonDialog(BindBankCardChangeActivity.this,
                            "暂不支持该银行卡进件,请更换银行卡", new DialogView.IDialogListener() {
                                @Override
                                public void confirm() {
                                }
                            });
                } else {
                    DialogView.getInstance().commonSingButtonDialog(BindBankCardChangeActivity.this,
                            "银行卡列表获取失败", new DialogView.IDialogListener() {
                                @Override
                                public void confirm() {
                                }
                            });
                }

            }

            @Override
            public void onFailure(CustomOkHttpException ex) {
                CommonUtil.dismissLoadProgress();
                DialogView.getInstance().commonSingButtonDialog(BindBankCardChangeActivity.this,
                        "银行卡列表获取失败", new DialogView.IDialogListener() {
                            @Override
                            public void confirm() {
                            }
                        });
            }
        });
    }

    //保存银行卡信息
    private void bankCardBindingBaoFuForReplace(final BankCardBean bean, int i) {
        // i selects the endpoint: 1 posts to the BaoFu replace endpoint and any other value posts
        // to the TlGm replace endpoint. The parameters are the same for both.
        CRequest request = new CRequest();
        if (i == 1) {
            request.url("https://gateway.example/v1.0.0/customer/bankCardBindingBaoFuForReplace");
        } else {
            request.url("https://gateway.example/v1.0.0/customer/bankCardBindingTlGmForReplace");
        }
        Map<String, String> params = new HashMap<>();
        params.put("accountNo", bean.getKey() + "");
        // Customer number, appId and phone come from preferences stored elsewhere, so this step
        // depends on those keys being set beforehand.
        params.put("cusNo", SPUtils.getInstance().getString("cusNo"));
        params.put("appId", SPUtils.getInstance().getString("thirdInterfaceId"));
        params.put("cusTel", SPUtils.getInstance().getString("phone_no"));
        params.put("bankCode", bean.getBank());
        params.put("kindNo", kindNo);
        request.params = params;
        CommonUtil.showLoadProgress(this);
        RequestNetManager.post(request, new CustomJsonCallback<BankCardZSBean>() {
            @Override
            public void onSuccess(BankCardZSBean resp) {
                CommonUtil.dismissLoadProgress();
                // A null response or null data only dismisses the progress, and the user sees
                // nothing.
                if (resp != null && resp.data != null) {
                    String isNeedBand = resp.data.getIsNeedBand();
                    // The string "true" means the channel still needs the user to bind, so the
                    // returned urlMessage opens in CommonWebViewActivity and this screen finishes.
                    // Any other value continues with the same routing as after card validation.
                    if ("true".equals(isNeedBand)) {
                        String url = resp.data.getUrlMessage();
                        Intent intent = new Intent(BindBankCardChangeActivity.this, CommonWebViewActivity.class);
                        intent.putExtra("url", url);
                        startActivity(intent);
                        finish();
                    } else {
                        if (KindNoUtils.get1012Ti(kindNo) || KindNoUtils.get1024(kindNo) || KindNoUtils.get1051(kindNo)) {
                            getUseTypeAndChannelInfoByAppId(bean);
                        } else {
                            Intent intent = new Intent(BindBankCardChangeActivity.this, BindBankCardChangeDoneActivity.class);
                            intent.putExtra("isSkipBindCard", isSkipBindCard);
                            intent.putExtra("isFromHomeFlag", isFromHomeFlag);
                            intent.putExtra("tv_forget_card", tv_forget_card);
                            intent.putExtra("data", bean);
                            startActivity(intent);
                        }
                    }
                }
            }

            @Override
            public void onFailure(CustomOkHttpException ex) {
                CommonUtil.dismissLoadProgress();
                ToastUtils.showShort(ex.message);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the camera request with RESULT_OK is handled. The photo is compressed first, and a
        // failed compression ends the flow with no message.
        if (requestCode == REQUEST_CAMERA_PERM) {
            if (resultCode == RESULT_OK) {
                TakePhotoOrPickerPhotoUtil.handleImageForServer(this, currentPicPath, new TakePhotoOrPickerPhotoUtil.CompressCallBack() {
                    @Override
                    public void callback(File file, boolean isSuccess) {
                        if (isSuccess) {
                            String tempFilePath = file.getAbsolutePath();
                            bankOcr(tempFilePath);
                        }
                    }
                });
            }
        }
    }

    /**
     * Uploads the compressed card photo as multipart field "file" named bankcard.jpg. An empty
     * path adds no file part. When the returned status is "SUCCESS", only the card-number field is
     * filled from the OCR result. The user still has to press confirm to validate it.
     */
    private void bankOcr(String cardPath) {
        FileRequest request = new FileRequest();
        request.url("https://gateway.example/v1.0.0/customer/bankOcr");
        List<FileRequest.FileInput> files = new ArrayList<>();
        if (!TextUtils.isEmpty(cardPath)) {
            files.add(new FileRequest.FileInput("file", "bankcard.jpg", new File(cardPath)));
        }
        request.mFileInputList = files;
        CommonUtil.showLoadProgress(this);
        RequestNetManager.postUpload(request, new CustomJsonCallback<BankCardImgResp>() {
            @Override
            public void onSuccess(BankCardImgResp resp) {
                if (resp != null && resp.getData() != null) {
                    IdentityBankCardBean idResp = resp.getData();
                    if ("SUCCESS".equals(idResp.getStatus())) {
                        BankCardBean bean = new BankCardBean();
                        mEtBankNo.setText(idResp.getBankCardNum());
                        bean.setCardOwner(mEtName.getText().toString());
                        bean.setBankName(mEtName.getText().toString());
                    }
                }
                // Progress is dismissed after the response is handled, whatever its content.
                CommonUtil.dismissLoadProgress();
            }

            @Override
            public void onFailure(CustomOkHttpException ex) {
                ToastUtils.showShort(ex.message);
                CommonUtil.dismissLoadProgress();
            }
        });
    }

    //初始化数据，展示客户信息
    private void getMfCusPersBaseInfoForMl() {
        // Looks up the customer by the stored cusNo to prefill the card holder name. On failure
        // the field keeps its previous text and the error message is toasted.
        CRequest request = new CRequest();
        request.url("https://gateway.example/v1.0.0/customer/getMfCusPersBaseInfoForMl");
        Map<String, String> params = new HashMap<>();
        params.put("cusNo", SPUtils.getInstance().getString("cusNo"));
        request.params = params;
        CommonUtil.showLoadProgress(this);
        RequestNetManager.post(request, new CustomJsonCallback<AccountInfoResp>() {
            @Override
            public void onSuccess(AccountInfoResp resp) {
                CommonUtil.dismissLoadProgress();
                if (resp != null && resp.getData() != null) {
                    mEtName.setText(resp.getData().getCusName());
                    // Moves the cursor to the end of the prefilled name so further typing appends
                    // to it.
                    mEtName.setSelection(mEtName.getText().toString().length());
                }
            }

            @Override
            public void onFailure(CustomOkHttpException ex) {
                CommonUtil.dismissLoadProgress();
                ToastUtils.showShort(ex.message);

            }
        });
    }

    /**
     * Asks the server which follow-up the customer's appId needs. If bankUseFlag4 is "true", the
     * done screen opens and this screen stays. Otherwise, if bankUseFlag10 is "true",
     * BindBankChangeAgainActivity1 opens with CLEAR_TOP and this screen finishes. Flag4 is checked
     * first and wins when both are set. When neither is set, a toast shows that no binding is
     * needed.
     */
    private void getUseTypeAndChannelInfoByAppId(final BankCardBean bean) {
        CommonUtil.showLoadProgress(this);
        CRequest request = new CRequest();
        request.url("https://gateway.example/v1.0.0/customer/getUseTypeAndChannelInfoByAppId");
        Map<String, String> params = new HashMap<>();
        params.put("cusNo", SPUtils.getInstance().getString("cusNo"));
        params.put("appId", SPUtils.getInstance().getString("thirdInterfaceId"));
        request.params = params;
        RequestNetManager.post(request, new CustomJsonCallback<ChageBankBean>() {
            @Override
            public void onSuccess(ChageBankBean changeBankResp) {
                CommonUtil.dismissLoadProgress();
                // errorMsg is toasted before the data check, so a null data payload shows only
                // that message and then returns.
                ToastUtils.showShort(changeBankResp.errorMsg);
                if (changeBankResp.getData() == null) {
                    return;
                }
                if ("true".equals(changeBankResp.getData().getBankUseFlag4())) {
                    Intent intent = new Intent(BindBankCardChangeActivity.this, BindBankCardChangeDoneActivity.class);
                    intent.putExtra("isSkipBindCard", isSkipBindCard);
                    intent.putExtra("isFromHomeFlag", isFromHomeFlag);
                    intent.putExtra("tv_forget_card", tv_forget_card);
                    intent.putExtra("data", bean);
                    startActivity(intent);
                } else if ("true".equals(changeBankResp.getData().getBankUseFlag10())) {
                    Intent intent = new Intent(BindBankCardChangeActivity.this, BindBankChangeAgainActivity1.class);
                    intent.putExtra("data", bean);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                    finish();
                } else {
                    ToastUtils.showShort("无需绑卡");
                }
            }

            @Override
            public void onFailure(CustomOkHttpException ex) {
                CommonUtil.dismissLoadProgress();
                ToastUtils.showShort(ex.message);
            }
        });
    }
}
