/*
 * Lets the user bind a debit card to the current order. It pre-fills the customer's name and
 * reserved phone, checks a typed or photographed card number, and matches the card's bank against
 * the order's supported list. It then requests an SMS code and confirms the binding before opening
 * an application screen. Every step is an asynchronous POST through RequestNetManager, chained
 * through callbacks rather than returned values. Shared state carries results forward: the
 * BankCardBean info filled once a bank matches, plus reqNoString and platId from the code request,
 * feed the final confirmation call. The current order's kind number selects endpoints and
 * parameters throughout.
 */
package pelvovio.mylike.jin.activity.haier;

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

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.UtilsTransActivity;

import pelvovio.mylike.jin.R;
import pelvovio.mylike.jin.activity.ApplyForActivity;
import pelvovio.mylike.jin.activity.BankCheckActivity;
import pelvovio.mylike.jin.activity.CommonWebViewActivity;
import pelvovio.mylike.jin.activity.SupportBankCardActivity;
import pelvovio.mylike.jin.core.BaseActivity;
import pelvovio.mylike.jin.data.home.AccountInfoResp;
import pelvovio.mylike.jin.data.home.BankCardBean;
import pelvovio.mylike.jin.data.home.BankCardImgResp;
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
import pelvovio.mylike.jin.util.KindNoUtils;
import pelvovio.mylike.jin.util.MediaUtil;
import pelvovio.mylike.jin.util.OrderManager;
import pelvovio.mylike.jin.util.TakePhotoOrPickerPhotoUtil;
import pelvovio.mylike.jin.util.UserManager;
import pelvovio.mylike.jin.view.DialogView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BindBankCardHaierYuanActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Row holding the SMS code input; initBankList makes it visible only after the card's bank
     * matches an entry in the supported list.
     */
    @BindView(R.id.table_code)
    TableRow table_code;

    @BindView(R.id.et_name)
    TextView mEtName;

    @BindView(R.id.et_bank_phone)
    EditText et_bank_phone;

    @BindView(R.id.return_btn)
    ImageView mReturnBtn;

    @BindView(R.id.et_bank_no)
    EditText mEtBankNo;

    @BindView(R.id.et_code_no)
    EditText mEtCodeNo;

    @BindView(R.id.get_code_btn)
    TextView mGetCodeBtn;

    @BindView(R.id.confirm_btn)
    TextView mConfirmBtn;

    @BindView(R.id.tv_forget_card)
    TextView tv_forget_card;

    /**
     * Shows the matched bank name; an empty text here is how onClick tells that no bank has been
     * matched yet.
     */
    @BindView(R.id.et_bank_type)
    TextView et_bank_type;

    /**
     * Built once in onCreate, started by a successful code request and cancelled in onDestroy.
     */
    private CountDownTimer countDownTimer;
    /**
     * Request number returned by the code request and echoed back by verifyPhoneNo; it stays null
     * until a code request succeeds, and verifyPhoneNo then sends an empty string.
     */
    private String reqNoString;
    /**
     * Platform id from the code request; it may be replaced by null from the response, so
     * verifyPhoneNo guards it before use.
     */
    private String platId="";
    /**
     * Kept as a field because onActivityResult runs after the camera returns and needs the same
     * path to find the photo.
     */
    private String currentPicPath;

    /**
     * Hex 0x64 is 100; the same value is passed to takePhoto and checked in onActivityResult to
     * recognise the camera result.
     */
    private static final int REQUEST_CAMERA_PERM = 0x64;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_bank_card_yuan);
        ButterKnife.bind(this);
        // The timer must exist before any code request can succeed, because that success callback
        // calls start() on it.
        initCountDownTimer();
        // Fills the name and reserved phone as soon as the screen opens, so the phone checks in
        // onClick usually see a value.
        getMfCusPersBaseInfoForMl();
    }

    @OnClick({R.id.return_btn, R.id.get_code_btn, R.id.confirm_btn,R.id.et_bank_type,R.id.tv_support_bank,R.id.camera_btn})
    @Override
    public void onClick(View v) {
        // Both values are read at click time; branches that do not need them ignore them.
        String cardType = et_bank_type.getText().toString();
        String etBankNo = mEtBankNo.getText().toString();

        switch (v.getId()) {
            case R.id.camera_btn:
                // Requests camera, storage and microphone groups together. The rationale callback
                // re-asks at once, and any denial only offers the app settings dialog.
                PermissionUtils.permission("CAMERA", "STORAGE", "MICROPHONE")
                        .rationale(new PermissionUtils.OnRationaleListener() {
                            @Override
                            public void rationale(UtilsTransActivity activity, PermissionUtils.OnRationaleListener.ShouldRequest shouldRequest) {
                                shouldRequest.again(true);
                            }
                        })
                        .callback(new PermissionUtils.FullCallback() {
                            @Override
                            public void onGranted(List<String> granted) {
                                // A fresh target path is chosen on each grant, so an earlier photo
                                // is never reused.
                                currentPicPath = MediaUtil.getImgFilePath(getApplicationContext());
                                MediaUtil.takePhoto(BindBankCardHaierYuanActivity.this, REQUEST_CAMERA_PERM, currentPicPath);
                            }

                            @Override
                            public void onDenied(List<String> deniedForever, List<String> denied) {
                                DialogHelper.showOpenAppSettingDialog();
                            }
                        }).request();
                break;
            case R.id.return_btn:     //返回
                finish();
                break;
            case R.id.tv_support_bank:

                // Kind number "1006" opens the generic supported-bank screen. Any other kind opens
                // the check screen and passes the kind number as companyId.
                if ("1006".equals(OrderManager.getInstance().getCurrentOrderBean().getKindNo())){
                    ActivityUtils.startActivity(SupportBankCardActivity.class);
                }else {
                    Intent intent = new Intent(this, BankCheckActivity.class);
                    intent.putExtra("companyId", OrderManager.getInstance().getCurrentOrderBean().getKindNo());
                    startActivity(intent);
                }
                break;
            case R.id.get_code_btn:   //获取验证码

                // With no matched bank yet, it only starts a lookup and returns; the user must tap
                // again once the bank name appears.
                if (TextUtils.isEmpty(cardType)) {
                    ToastUtils.showShort("正在获取卡类型!");
                    checkBankCard(etBankNo, 0);
                    return;
                }
                // Re-checks the card without waiting. The code request below is sent at the same
                // time and uses whatever bank fields info holds at this moment.
                checkBankCard(etBankNo, 0);

                if (TextUtils.isEmpty(et_bank_phone.getText().toString())) {
                    ToastUtils.showShort("银行预留的手机号为空！");
                    return;
                }
                dBbankCardBindingMl();
                break;
            case R.id.et_bank_type:
                String etBankNoStr = mEtBankNo.getText().toString();
                if (TextUtils.isEmpty(etBankNoStr)) {
                    ToastUtils.showShort("请输入卡号!");
                    return;
                }
                // Accepts 15 to 19 characters inclusive. For example, a 16-digit number passes and
                // a 14-digit one is rejected. Characters are not checked for digits here.
                if (etBankNoStr.length() >= 15 && etBankNoStr.length() <= 19) {

                } else {
                    ToastUtils.showShort("银行卡位数必须是15到19位!");
                    return;
                }

                checkBankCard(etBankNoStr, 0);
                break;

            case R.id.confirm_btn:

                // With no matched bank, it looks the card up with type 1; a later match then calls
                // verifyPhoneNo directly, without the phone check below.
                if (TextUtils.isEmpty(cardType)) {
                    ToastUtils.showShort("正在获取卡类型!");
                    checkBankCard(etBankNo, 1);
                    return;
                }

                if (TextUtils.isEmpty(et_bank_phone.getText().toString())) {
                    ToastUtils.showShort("银行预留的手机号为空！");
                    return;
                }
                // Type 1 tells initBankList to run SMS verification after the bank matches, so
                // confirmation always re-checks the card first.
                checkBankCard(etBankNo, 1);
                break;
            default:
                break;
        }
    }

    /**
     * Shared card details. initBankList fills them on a match; the code and verify requests read
     * them, and they send empty bank fields until then.
     */
    BankCardBean info = new BankCardBean();

    //查询客户姓名和预留手机号
    private void getMfCusPersBaseInfoForMl() {

        CRequest request = new CRequest();
        request.url("https://gateway.example/v1.0.0/customer/getMfCusPersBaseInfoForMl");

        Map<String, String> map = new HashMap<>();
        // Customer number comes from SharedPreferences via SPUtils; the same key is used by every
        // request here that needs it.
        map.put("cusNo", SPUtils.getInstance().getString("cusNo"));
        request.params = map;

        CommonUtil.showLoadProgress(this);
        RequestNetManager.post(request, new CustomJsonCallback<AccountInfoResp>() {
            @Override
            public void onSuccess(AccountInfoResp response) {
                CommonUtil.dismissLoadProgress();
                // A null response or null data leaves both fields as they were, with no message to
                // the user.
                if (response != null && response.getData() != null) {

                    mEtName.setText(response.getData().getCusName());
                    et_bank_phone.setText(response.getData().getCusTel());
                }

            }

            @Override
            public void onFailure(CustomOkHttpException exception) {
                CommonUtil.dismissLoadProgress();
                ToastUtils.showShort(exception.message);
            }
        });


    }


    //获取验证码
    private void dBbankCardBindingMl() {

        String kindNo = OrderManager.getInstance().getCurrentOrderBean().getKindNo();

        CRequest request = new CRequest();
        // Kinds accepted by get1051 or getOnly1066 use a separate code endpoint. verifyPhoneNo
        // makes the same split, so the two requests stay paired.
        if (KindNoUtils.get1051(kindNo) || KindNoUtils.getOnly1066(kindNo)) {
            request.url("https://gateway.example/v1.0.0/customer/obtainVerificationCode");
        } else {
            request.url("https://gateway.example/v1.0.0/customer/bankCardBindingMl");
        }

        Map<String, String> map = new HashMap<>();
        map.put("cusNo", SPUtils.getInstance().getString("cusNo"));
        map.put("accountNo", mEtBankNo.getText().toString());
        map.put("appId", UserManager.getInstance().getCurrentUserInfo().getAppId());
        map.put("bankCode", info.getBankCode() == null ? "" : info.getBankCode());
        map.put("bank", info.getBank() == null ? "" : info.getBank());
        map.put("cusTel", et_bank_phone.getText().toString());
        // useType depends on the kind: "4" plus kindNo for the 1051/1066 group, "10" plus kindNo
        // for 1024, "4" alone for 1012Ti, and empty otherwise. The same table is repeated in
        // verifyPhoneNo.
        if (KindNoUtils.get1051(kindNo) || KindNoUtils.getOnly1066(kindNo)) {
            map.put("useType", "4");
            map.put("kindNo", kindNo == null ? "" : kindNo);
        } else if (KindNoUtils.get1024(kindNo)){
            // A null kind number that still passes get1024 is sent as "1024".
            map.put("kindNo", kindNo == null ? "1024" : kindNo);
            map.put("useType","10");
        } else if (KindNoUtils.get1012Ti(kindNo)) {
            map.put("useType", "4");
        } else {
            map.put("useType", "");
        }
        request.params = map;

        CommonUtil.showLoadProgress(this);
        RequestNetManager.post(request, new CustomJsonCallback<BindBankCardResp>() {
            @Override
            public void onSuccess(BindBankCardResp response) {
                CommonUtil.dismissLoadProgress();
                // The 60-second resend lock starts on any successful reply, even when data is null
                // and no request number is stored.
                countDownTimer.start();
                if (response != null && response.getData() != null) {
                    // Overwrites any earlier request number, so only the code from the latest
                    // request can be confirmed.
                    reqNoString = response.getData().getReqNo();
                    platId = response.getData().getPlatId();
                    ToastUtils.showShort("获取验证码成功");
                }

            }

            @Override
            public void onFailure(CustomOkHttpException exception) {
                CommonUtil.dismissLoadProgress();
                final String ti = exception.message;
                // Failures show the server message in a one-button dialog whose confirm action
                // does nothing.
                DialogView.getInstance().commonSingButtonDialog(BindBankCardHaierYuanActivity.this, "" + ti, new DialogView.IDialogListener() {
                    @Override
                    public void confirm() {

                    }
                });
            }
        });

    }


    //验证短信验证码
    public void verifyPhoneNo() {

        // The code is sent as typed; no length or emptiness check is made before the request.
        final String smsCodeStr = mEtCodeNo.getText().toString();

        CRequest request = new CRequest();
        final String kindNo = OrderManager.getInstance().getCurrentOrderBean().getKindNo();
        if (KindNoUtils.get1051(kindNo) || KindNoUtils.getOnly1066(kindNo)) {
            request.url("https://gateway.example/v1.0.0/customer/confirmBindingCard");
        } else {
            request.url("https://gateway.example/v1.0.0/customer/signConfirmReq");
        }

        Map<String, String> map = new HashMap<>();
        map.put("reqNo", reqNoString == null ? "" : reqNoString);
        map.put("smsCode", smsCodeStr == null ? "" : smsCodeStr);
        map.put("accountNo", mEtBankNo.getText().toString());
        map.put("appId", UserManager.getInstance().getCurrentUserInfo().getAppId());
        map.put("bankCode", info.getBankCode() == null ? "" : info.getBankCode());
        map.put("bank", info.getBank() == null ? "" : info.getBank());
        map.put("source", "");
        // Only the 1051/1066 group and 1024 send platId, matching the kinds that sent kindNo in
        // the code request.
        if (KindNoUtils.get1051(kindNo) || KindNoUtils.getOnly1066(kindNo)) {

            map.put("kindNo", kindNo);
            map.put("useType", "4");
            map.put("platId",platId!=null?platId:"");
        } else if (KindNoUtils.get1024(kindNo)){
            map.put("kindNo", kindNo == null ? "1024" : kindNo);
            map.put("useType","10");
            map.put("platId",platId!=null?platId:"");
        } else if (KindNoUtils.get1012Ti(kindNo)) {
            map.put("useType", "4");
        } else {
            map.put("useType", "");
        }
        request.params = map;

        CommonUtil.showLoadProgress(this);
        RequestNetManager.post(request, new CustomJsonCallback<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse response) {
                CommonUtil.dismissLoadProgress();
                // Only getOnly1066 kinds pass the card on. Before sending, the bean copies
                // cardOwner to accountName, key to accountNo and bankName to bank. Other kinds
                // open ApplyForYuanActivity with the bind flag alone.
                if (KindNoUtils.getOnly1066(kindNo)) {
                    Intent intent = new Intent(BindBankCardHaierYuanActivity.this, ApplyForActivity.class);
                    info.setAccountName(info.getCardOwner());
                    info.setAccountNo(info.getKey());
                    info.setBank(info.getBankName());
                    intent.putExtra("data", info);
                    intent.putExtra("isBindFlag", true);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(BindBankCardHaierYuanActivity.this, ApplyForYuanActivity.class);
                    intent.putExtra("isBindFlag", true);
                    startActivity(intent);
                }
            }

            @Override
            public void onFailure(CustomOkHttpException exception) {
                CommonUtil.dismissLoadProgress();
                final String ti = exception.message;
                // The message appears twice, as a toast and again in a dialog.
                ToastUtils.showShort(ti);
                DialogView.getInstance().commonSingButtonDialog(BindBankCardHaierYuanActivity.this, "" + ti, new DialogView.IDialogListener() {
                    @Override
                    public void confirm() {

                    }
                });
            }
        });

    }


    private void initCountDownTimer() {
        // Runs for 60 seconds and ticks once per second.
        countDownTimer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division truncates. For example, 45,300 ms remaining shows 45s, and the
                // last tick before onFinish shows 1s or 0s.
                mGetCodeBtn.setText("重新发送(" + millisUntilFinished / 1000 + "s)");
                // Disabled on every tick, so repeated taps cannot send a new code until onFinish
                // re-enables it.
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
        // Cancelling stops pending ticks from updating the button after the activity is gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any other request code, or a cancelled capture, is ignored and no upload happens.
        if (requestCode == REQUEST_CAMERA_PERM && resultCode == RESULT_OK) {

            TakePhotoOrPickerPhotoUtil.handleImageForServer(this, currentPicPath, new TakePhotoOrPickerPhotoUtil.CompressCallBack() {
                @Override
                public void callback(File file, boolean isSuccessful) {

                    // If compression fails, nothing is uploaded and no message is shown.
                    if (isSuccessful) {
                        String path = file.getAbsolutePath();
                        bankOcr(path);
                    }
                }
            });
        }
    }


    private void bankOcr(String currentPicPath) {
        FileRequest request = new FileRequest();
        request.url("https://gateway.example/v1.0.0/customer/bankOcr");

        List<FileRequest.FileInput> fileInputList = new ArrayList<>();

        // An empty path leaves the file list empty, so the upload goes out with no file part.
        if (!TextUtils.isEmpty(currentPicPath)) {
            FileRequest.FileInput fileInput = new FileRequest.FileInput("file", "bankcard.jpg", new File(currentPicPath));
            fileInputList.add(fileInput);
        }
        request.mFileInputList = fileInputList;

        CommonUtil.showLoadProgress(this);
        // The loading dialog is dismissed after the card number is filled and its lookup has
        // started, so that lookup's own progress handling follows this one.
        RequestNetManager.postUpload(request, new CustomJsonCallback<BankCardImgResp>() {
            @Override
            public void onSuccess(BankCardImgResp response) {
                if (response != null && response.getData() != null) {
                    IdentityBankCardBean data = response.getData();
                    // Only a status of exactly "SUCCESS" fills the card field; any other status
                    // leaves the field unchanged with no message.
                    if ("SUCCESS".equals(data.getStatus())) {
                        mEtBankNo.setText(data.getBankCardNum());
                        // Type 0 looks the bank up and shows the code row, but does not verify.
                        checkBankCard(data.getBankCardNum(), 0);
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

    /**
     * Validates the card number with an external service. It continues to the bank-list match only
     * for debit cards that pass validation and belong to certain kinds. The type value, 0 or 1, is
     * passed through unchanged to decide whether verification follows.
     */
    private void checkBankCard(final String accountNo, final int type) {

        final CRequest request = new CRequest();
        // cardBinCheck=true asks the service to check the card's number prefix as well.
        request.url("https://ccdcapi.alipay.com/validateAndCacheCardInfo.json?_input_charset=utf-8");

        Map<String, String> map = new HashMap<>();
        map.put("cardNo", accountNo);
        map.put("cardBinCheck", "true");
        request.params = map;

        CommonUtil.showLoadProgress(this);
        RequestNetManager.post(request, new CustomJsonCallback<BankCardValidateResp>() {
            @Override
            public void onSuccess(final BankCardValidateResp response) {
                CommonUtil.dismissLoadProgress();
                if (response != null) {

                    // The card type is checked before the validation flag, so a credit card gets
                    // the unsupported-type message even if its number is valid.
                    if (!"DC".equals(response.getCardType())) {
                        ToastUtils.showShort("暂不支持借记卡以外的卡类型，请更换银行卡！");
                        return;
                    }

                    if (response.isValidated()) {

                        final String kindNo = OrderManager.getInstance().getCurrentOrderBean().getKindNo();

                        // For kinds outside this set, a valid card causes no further step and no
                        // message.
                        if (KindNoUtils.get1020(kindNo) ||
                                KindNoUtils.get1051(kindNo) ||
                                KindNoUtils.getOnly1066(kindNo) || KindNoUtils.getOnly1035(kindNo) || KindNoUtils.get1024(kindNo)) {
                            initBankList(accountNo, response, type);
                        }
                    } else {
                        ToastUtils.showShort("该卡验证未通过！");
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
     * Fetches the banks allowed for the current kind and scans them for the card's bank code. The
     * first match fills info and the UI. No match, an empty list or a failed request each shows a
     * dialog instead.
     */
    private void initBankList(final String accountNo, final BankCardValidateResp resp, final int type) {
        /**
         * 查询支持的银行列表，匹配卡所属银行
         */
        CommonUtil.showLoadProgress(this);

        CRequest request = new CRequest();
        request.url("https://gateway.example/v1.0.0/apply/getBankCardList");
        Map<String, String> map = new HashMap<>();
        String kindNo = OrderManager.getInstance().getCurrentOrderBean().getKindNo();
        // An empty or null kind number is sent as "", and the server decides which list that
        // returns.
        map.put("kindNo", StringUtils.isEmpty(kindNo) ? "" : kindNo);
        request.params = map;

        RequestNetManager.post(request, new CustomJsonCallback<SupportBankCardResp>() {
            @Override
            public void onSuccess(SupportBankCardResp response) {
                CommonUtil.dismissLoadProgress();
                // A null data list is reported as a failed fetch, while an empty list gets its own
                // message.
                if (response.getData() != null) {
                    int size = response.getData().size();
                    if (size == 0) {
                        DialogView.getInstance().commonSingButtonDialog(BindBankCardHaierYuanActivity.this, "银行卡列表获取为空", new DialogView.IDialogListener() {
                            @Override
                            public void confirm() {

                            }
                        });
                        return;
                    }

                    for (int i = 0; i < size; i++) {
                        // Compares the validator's bank code with each entry's code, ignoring
                        // case, so "ccb" matches "CCB". The first match wins.
                        if (resp.getBank().equalsIgnoreCase(((SupportBankCardBean) response.getData().get(i)).getBankCode())) {  //相同银行
                            String bankName = ((SupportBankCardBean) response.getData().get(i)).getBankName();
                            // The field is rewritten with the checked number, which keeps it in
                            // step with info after an OCR result.
                            mEtBankNo.setText(accountNo);
                            info.setCardOwner(mEtName.getText().toString());
                            info.setBank(bankName);
                            info.setKey(accountNo);
                            info.setBankName(((SupportBankCardBean) response.getData().get(i)).getBankName());
                            info.setBankCode(resp.getBank());
                            OrderManager.getInstance().getCurrentOrderBean().getKindNo();
                            et_bank_type.setText(((SupportBankCardBean) response.getData().get(i)).getBankName());
                            // The SMS row appears only after a match, so a code can be typed only
                            // for a card whose bank is supported.
                            table_code.setVisibility(View.VISIBLE);
                            if (type == 1) {

                                verifyPhoneNo();
                            }
                            // Returns after the first match, so the unsupported message below runs
                            // only when no entry matched.
                            return;
                        }
                    }

                    // As in verifyPhoneNo's failure path, the message is shown both as a toast and
                    // as a dialog.
                    ToastUtils.showShort("暂不支持该银行卡进件,请更换银行卡");
                    DialogView.getInstance().commonSingButtonDialog(BindBankCardHaierYuanActivity.this, "暂不支持该银行卡进件,请更换银行卡", new DialogView.IDialogListener() {
                        @Override
                        public void confirm() {

                        }
                    });

                } else {
                    DialogView.getInstance().commonSingButtonDialog(BindBankCardHaierYuanActivity.this, "银行卡列表获取失败", new DialogView.IDialogListener() {
                        @Override
                        public void confirm() {

                        }
                    });
                }
            }

            @Override
            public void onFailure(CustomOkHttpException exception) {
                CommonUtil.dismissLoadProgress();
                DialogView.getInstance().commonSingButtonDialog(BindBankCardHaierYuanActivity.this, "银行卡列表获取失败", new DialogView.IDialogListener() {
                    @Override
                    public void confirm() {

                    }
                });
            }
        });


    }


    /**
     * Posts the card from the given bean together with the stored customer number and phone. The
     * reply decides whether an extra binding page is needed before the application screen.
     */
    private void bankCardBindingBaoFu(BankCardBean data) {
        CRequest request = new CRequest();
        request.url("https://gateway.example/v1.0.0/customer/bankCardBindingBaoFu");

        Map<String, String> map = new HashMap<>();
        map.put("accountNo", data.getKey() + "");

        map.put("cusNo", SPUtils.getInstance().getString("cusNo"));
        map.put("appId", UserManager.getInstance().getCurrentUserInfo().getAppId());
        // The phone comes from the stored phone_no value, not from the editable reserved-phone
        // field.
        map.put("cusTel", SPUtils.getInstance().getString("phone_no"));
        map.put("bankCode", data.getBankCode() + "");
        map.put("kindNo", OrderManager.getInstance().getCurrentOrderBean().getKindNo());
        request.params = map;

        CommonUtil.showLoadProgress(this);
        RequestNetManager.post(request, new CustomJsonCallback<BankCardZSBean>() {
            @Override
            public void onSuccess(BankCardZSBean response) {
                CommonUtil.dismissLoadProgress();

                if (response != null && response.data != null) {
                    String appId = UserManager.getInstance().getCurrentUserInfo().getAppId();
                    SPUtils.getInstance().getString(appId + "_appId");

                    // Only the exact string "true" opens the web page at urlMessage; any other
                    // value goes straight to the application screen with the bind flag set.
                    if ("true".equals(response.data.getIsNeedBand())) {
                        String urlMessage = response.data.getUrlMessage();

                        Intent intent = new Intent(BindBankCardHaierYuanActivity.this, CommonWebViewActivity.class);
                        intent.putExtra("url", urlMessage);
                        intent.putExtra("appId", appId);
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(BindBankCardHaierYuanActivity.this, ApplyForYuanActivity.class);
                        intent.putExtra("isBindFlag", true);
                        startActivity(intent);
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


}
