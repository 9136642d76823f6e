/*
 * Lets the user replace their bound bank card. onCreate reads the companyId, ext4 and ext5 extras,
 * prefills the holder name from the customer-info request and, when ext5 is "1", builds a tickable
 * agreement list. The confirm button checks the name, the card length and the agreement tick, then
 * posts the number to a card-validation service. A debit card with a known bank code goes to
 * bankCardBindingBaoFu when the code is "CMB", and to BindBankCardChangeDoneLuActivity otherwise.
 * The camera button takes a photo; onActivityResult compresses it and passes it to bankOcr, which
 * fills the number field. A sticky EventBus event shows a loading dialog that the 3-second
 * countdown timer later dismisses.
 */
package pelvovio.mylike.jin.activity.luzhou;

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
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.UtilsTransActivity;
import com.google.gson.Gson;

import pelvovio.mylike.jin.R;
import pelvovio.mylike.jin.activity.BankCheckActivity;
import pelvovio.mylike.jin.activity.CommonWebViewActivity;
import pelvovio.mylike.jin.core.BaseActivity;
import pelvovio.mylike.jin.data.home.AccountInfoResp;
import pelvovio.mylike.jin.data.home.BankCardBean;
import pelvovio.mylike.jin.data.home.BankCardImgResp;
import pelvovio.mylike.jin.data.home.BankCardValidateResp;
import pelvovio.mylike.jin.data.home.BankCardZSBean;
import pelvovio.mylike.jin.data.home.IdentityBankCardBean;
import pelvovio.mylike.jin.data.home.SupportBankCardResp;
import pelvovio.mylike.jin.data.home.XinYeAgreementBean;
import pelvovio.mylike.jin.data.home.XinYeAgreementResp;
import pelvovio.mylike.jin.event.EventBusMess;
import pelvovio.mylike.jin.net.RequestNetManager;
import pelvovio.mylike.jin.net.callback.CustomJsonCallback;
import pelvovio.mylike.jin.net.exception.CustomOkHttpException;
import pelvovio.mylike.jin.net.request.CRequest;
import pelvovio.mylike.jin.net.request.FileRequest;
import pelvovio.mylike.jin.util.BankParseUtils;
import pelvovio.mylike.jin.util.CommonUtil;
import pelvovio.mylike.jin.util.DialogHelper;
import pelvovio.mylike.jin.util.MediaUtil;
import pelvovio.mylike.jin.util.OrderManager;
import pelvovio.mylike.jin.util.TakePhotoOrPickerPhotoUtil;
import pelvovio.mylike.jin.util.UserManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 描述: 更换银行卡绑定
 * 包名  :pelvovio.mylike.jin.activity.luzhou
 * 类   名:BindBankCardChangeLuActivity
 */
public class BindBankCardChangeLuActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Request code passed to MediaUtil.takePhoto and matched again in onActivityResult to
     * recognise the camera result.
     */
    private static final int REQUEST_CAMERA_PERM = 100;

    private File file;

    @BindView(R.id.return_btn)
    ImageView mReturnBtn;

    @BindView(R.id.et_name)
    EditText mEtName;

    @BindView(R.id.et_bank_no)
    EditText mEtBankNo;

    @BindView(R.id.confirm_btn)
    TextView mConfirmBtn;

    @BindView(R.id.camera_btn)
    ImageView mCameraBtn;

    /**
     * Holds one inflated row per agreement. Each row's tag is a Boolean tick state, and the
     * confirm check reads the tag of the first row.
     */
    @BindView(R.id.ll_xinye_agreement)
    LinearLayout mLlXinyeAgreement;


    /**
     * Taken from the "companyId" extra and forwarded to BankCheckActivity, initBankListData and
     * the done screen.
     */
    private String kindNo;

    private String ext4;
    private String ext5;//是否需要协议勾选，ext5=1 时需要

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_bank_card);
        ButterKnife.bind(this);

        // Any of these extras may be null. A null ext5 simply hides the agreement section, because
        // "1".equals(null) is false.
        kindNo = getIntent().getStringExtra("companyId");
        ext4 = getIntent().getStringExtra("ext4");
        ext5 = getIntent().getStringExtra("ext5");

        // The timer must exist before registering, because a sticky event already posted is
        // delivered during register() and its handler calls countDownTimer.start().
        initCountDownTimer();
        // EventBus throws if the same subscriber is registered twice, so registration is skipped
        // when it is already registered.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        if ("1".equals(ext5)) {
            mLlXinyeAgreement.setVisibility(View.VISIBLE);
            getXinYeAgreements();
        }

        // Runs whether or not agreements are needed, so the holder name is prefilled on every
        // open.
        getMfCusPersBaseInfoForMl();

    }

    /**
     * ButterKnife routes clicks on these six view ids into this method. Only four ids have a case
     * in the switch.
     */
    @OnClick({R.id.return_btn, R.id.confirm_btn, R.id.camera_btn, R.id.tv_support_bank, R.id.ll_agreement, R.id.select_icon})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_support_bank:
                Intent intent = new Intent(this, BankCheckActivity.class);//支持的银行列表
                intent.putExtra("companyId", kindNo);
                startActivity(intent);
                break;
            case R.id.return_btn:
                finish();
                break;
            case R.id.camera_btn:
                // Asks for the camera, storage and microphone groups. The rationale callback
                // always asks again; on grant a fresh image path is made and the camera opens, and
                // on denial a dialog points to app settings.
                PermissionUtils.permission("CAMERA", "STORAGE", "MICROPHONE")
                        .rationale(new PermissionUtils.OnRationaleListener() {
                            @Override
                            public void rationale(final UtilsTransActivity activity, final PermissionUtils.OnRationaleListener.ShouldRequest shouldRequest) {
                                shouldRequest.again(true);
                            }
                        })
                        .callback(new PermissionUtils.FullCallback() {
                            @Override
                            public void onGranted(List<String> permissionsGranted) {
                                // The path is kept in a field so onActivityResult can find the
                                // captured photo. Each launch gets a new path.
                                currentPicPath = MediaUtil.getImgFilePath(getApplicationContext());
                                MediaUtil.takePhoto(BindBankCardChangeLuActivity.this, REQUEST_CAMERA_PERM, currentPicPath);
                            }

                            @Override
                            public void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied) {
                                DialogHelper.showOpenAppSettingDialog();
                            }
                        })
                        .request();
                break;

            case R.id.confirm_btn:
                // Checks run in order: name, non-empty number, then length. Each failure shows a
                // toast and stops before any request.
                if (TextUtils.isEmpty(mEtName.getText().toString())) {
                    ToastUtils.showShort("请输入持卡人姓名!");
                    return;
                }
                String cardNo = mEtBankNo.getText().toString();

                if (TextUtils.isEmpty(cardNo)) {
                    ToastUtils.showShort("请输入卡号!");
                    return;
                }
                // Counts every character, spaces included. For example, 13 digits fail, while 16
                // digits with three spaces make 19 characters and pass.
                if (cardNo.length() < 15 || cardNo.length() > 19) {
                    ToastUtils.showShort("银行卡位数必须是15到19位!");
                    return;
                }

                // Only the first agreement row's tag is checked, since it is the only tickable
                // row. If there is no first row the check is skipped. If the tag cannot be
                // unboxed, the exception is caught and submission continues.
                try {
                    if ("1".equals(ext5)) {//1等于强制勾选
                        if (mLlXinyeAgreement.getChildAt(0) != null && !(Boolean) mLlXinyeAgreement.getChildAt(0).getTag()) {//没有选中协议
                            ToastUtils.showShort("请勾选协议！");
                            return;
                        }
                    }
                } catch (Exception e) {

                }

                //开始验证银行卡信息
                //cardBinCheck 是否检测银行卡无误
                CRequest cRequest = new CRequest();
                // Card validation with cardBinCheck "true". The response supplies the card type,
                // the bank code and the validated flag used below.
                cRequest.url("https://ccdcapi.alipay.com/validateAndCacheCardInfo.json?_input_charset=utf-8");
                Map<String, String> params = new HashMap<>();
                params.put("cardNo", cardNo);
                params.put("cardBinCheck", "true");
                cRequest.params = params;

                // The dialog shown here is dismissed in both the success and the failure
                // callbacks.
                CommonUtil.showLoadProgress(this);
                RequestNetManager.post(cRequest, new CustomJsonCallback<BankCardValidateResp>() {
                    @Override
                    public void onSuccess(BankCardValidateResp data) {
                        CommonUtil.dismissLoadProgress();
                        if (data != null) {
                            // Only card type "DC" is accepted. For example, a response with "CC"
                            // stops here with a toast.
                            if (!"DC".equals(data.getCardType())) {//只支持储蓄卡 DC=借记卡
                                ToastUtils.showShort("暂不支持借记卡以外的卡类型，请更换银行卡！");
                                return;
                            }
                            // Maps the returned bank code to a display name. An empty name marks
                            // the bank as unsupported in the next check.
                            String bankNameFormBankCode = BankParseUtils.bankNameFormBankCode(BindBankCardChangeLuActivity.this, data.getBank());

                            if (TextUtils.isEmpty(data.getBank()) || TextUtils.isEmpty(bankNameFormBankCode)) {
                                // For an unsupported bank, the supported-bank list for kindNo is
                                // fetched and cached in the background while the toast points to
                                // that list.
                                initBankListData(kindNo);
                                ToastUtils.showShort("对不起，您提供的银行卡暂不支持，请更换银行卡进行绑定。（请点击右上方按钮查看支持银行列表）");
                                return;
                            }


                            // Only a validated card builds the BankCardBean. The card number is
                            // stored as its key, together with the owner name, bank code and bank
                            // name.
                            if (data.isValidated()) {
                                BankCardBean bankCardBean = new BankCardBean();
                                mEtBankNo.setText(cardNo);
                                bankCardBean.setCardOwner(mEtName.getText().toString());
                                bankCardBean.setBank(data.getBank());
                                bankCardBean.setKey(cardNo);
                                bankCardBean.setBankName(bankNameFormBankCode);

                                // Bank code "CMB" goes through the bind request in this screen.
                                // Every other bank opens the done screen with the bean and
                                // companyId.
                                if ("CMB".equals(data.getBank())) {
                                    //如果是招行 走绑定接口
                                    bankCardBindingBaoFu(bankCardBean);
                                } else {
                                    Intent intent = new Intent(BindBankCardChangeLuActivity.this, BindBankCardChangeDoneLuActivity.class);
                                    intent.putExtra("data", bankCardBean);
                                    intent.putExtra("companyId", kindNo);
                                    BindBankCardChangeLuActivity.this.startActivity(intent);
                                }

                            } else {
                                ToastUtils.showShort("该卡验证未通过！");
                            }
                        }

                    }

                    @Override
                    public void onFailure(CustomOkHttpException failuer) {
                        CommonUtil.dismissLoadProgress();
                        // The server or network message is shown as-is, after the dialog is
                        // closed.
                        ToastUtils.showShort(failuer.message);
                    }
                });


                break;
        }
    }


    /**
     * Posts kindNo (a null becomes the text "null" through + "") and writes the returned list as
     * JSON to bankName1.json in internal storage, replacing any earlier file. An empty list leaves
     * the file untouched.
     */
    private void initBankListData(String kindNo) {
        CRequest cRequest = new CRequest();
        cRequest.url("https://gateway.bankapp.example/v1.0.0/apply/getBankCardList");
        Map<String, String> map = new HashMap<>();
        map.put("kindNo", kindNo + "");
        cRequest.params = map;

        RequestNetManager.post(cRequest, new CustomJsonCallback<SupportBankCardResp>() {
            @Override
            public void onSuccess(SupportBankCardResp response) {
                CommonUtil.dismissLoadProgress();

                if (response.getData() != null && response.getData().size() > 0) {
                    String bankListJson = new Gson().toJson(response.getData());
                    File filesDir = getFilesDir();
                    File file = new File(filesDir, "bankName" + 1 + ".json");
                    // try-with-resources closes the stream even when the write fails. getBytes
                    // uses the platform default charset, which is UTF-8 on Android.
                    try (FileOutputStream fileOutputStream = new FileOutputStream(file)) {
                        fileOutputStream.write(bankListJson.getBytes());
                    } catch (IOException e) {

                    }

                }

            }

            @Override
            public void onFailure(CustomOkHttpException failuer) {
                CommonUtil.dismissLoadProgress();
            }
        });

    }

    /**
     * Runs on the main thread and also receives the last sticky event at registration. When
     * isClick is true, it shows a dialog that can be cancelled by tapping outside, and the timer
     * closes it after 3 s.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onMessageEvent(EventBusMess eventBusMess) {
        if (eventBusMess.isClick) {
            CommonUtil.showLoadProgressOnTouchOutside(this);
            countDownTimer.start();
        }
    }

    private CountDownTimer countDownTimer;

    private void initCountDownTimer() {
        // Total 3000 ms with 1000 ms ticks. onTick does nothing, so only onFinish matters. Calling
        // start() again restarts the full 3 s.
        countDownTimer = new CountDownTimer(3000, 1000) {
            public void onTick(long millisUntilFinished) {

            }

            public void onFinish() {
                CommonUtil.dismissLoadProgress();
            }
        };
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Balances the registration in onCreate, so a destroyed activity receives no further
        // events.
        EventBus.getDefault().unregister(this);
    }

    private String currentPicPath;

    //绑定银行卡-宝付
    private void bankCardBindingBaoFu(BankCardBean data) {


        // Posts the account number, cusNo, appId, phone and bank code. If the response's
        // isNeedBand is "true", urlMessage opens in a web view with thirdInterfaceId as appId;
        // otherwise BindBankCardDoneLuActivity opens with the isSecond and cmb_1048 flags and the
        // card bean.
        CRequest cRequest = new CRequest();
        cRequest.url("https://gateway.bankapp.example/v1.0.0/customer/bankCardBindingBaoFuForReplace");

        Map<String, String> map = new HashMap<>();
        map.put("accountNo", data.getKey() + "");
        map.put("cusNo", SPUtils.getInstance().getString("cusNo"));
        // Requires the current user info to be loaded; a null result would throw before the
        // request is sent.
        map.put("appId", UserManager.getInstance().getCurrentUserInfo().getAppId());
        map.put("cusTel", SPUtils.getInstance().getString("phone_no"));
        map.put("bankCode", data.getBank());

        // This local shadows the kindNo field, so this request always sends "1048" whatever
        // companyId the screen received.
        String kindNo = "1048";
        OrderManager.getInstance().getCurrentOrderBean().getKindNo();
        map.put("kindNo", kindNo + "");
        cRequest.params = map;

        CommonUtil.showLoadProgress(this);

        RequestNetManager.post(cRequest, new CustomJsonCallback<BankCardZSBean>() {
            @Override
            public void onSuccess(BankCardZSBean response) {
                CommonUtil.dismissLoadProgress();

                // With a null response or null data nothing happens beyond closing the dialog, and
                // the user stays on this screen.
                if (response != null && response.data != null) {
                    String thirdInterfaceId = SPUtils.getInstance().getString("thirdInterfaceId");
                    SPUtils.getInstance().getString(thirdInterfaceId + "_appId");
                    if ("true".equals(response.data.getIsNeedBand())) {
                        String urlMessage = response.data.getUrlMessage();
                        Intent intent1 = new Intent(BindBankCardChangeLuActivity.this, CommonWebViewActivity.class);
                        intent1.putExtra("url", urlMessage);
                        intent1.putExtra("appId", thirdInterfaceId);
                        startActivity(intent1);
                    } else {
                        Intent intent = new Intent(BindBankCardChangeLuActivity.this, BindBankCardDoneLuActivity.class);
                        intent.putExtra("isSecond", true);
                        intent.putExtra("cmb_1048", true);//是否银行卡绑定-招行的标志位
                        intent.putExtra("data", data);
                        startActivity(intent);
                    }

                }


            }

            @Override
            public void onFailure(CustomOkHttpException failuer) {
                CommonUtil.dismissLoadProgress();
                ToastUtils.showShort(failuer.message);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a successful camera return is handled; a cancelled capture does nothing.
        // currentPicPath must still hold the path set before launch.
        if (requestCode == REQUEST_CAMERA_PERM && resultCode == RESULT_OK) {
            // Compresses the photo before upload. When compression fails, no OCR request is made
            // and no message is shown.
            TakePhotoOrPickerPhotoUtil.handleImageForServer(this, currentPicPath, new TakePhotoOrPickerPhotoUtil.CompressCallBack() {
                @Override
                public void callback(File compressFile, boolean isSuccess) {
                    if (isSuccess) {
                        String path = compressFile.getAbsolutePath();
                        bankOcr(path);
                    }
                }
            });
        }
    }

    /**
     * Uploads the image as multipart field "file" named "bankcard.jpg". With an empty path the
     * request is still posted with no file. On status "SUCCESS" the recognised number fills the
     * card field.
     */
    private void bankOcr(String bitmapPath) {
        FileRequest fileRequest = new FileRequest();
        fileRequest.url("https://gateway.bankapp.example/v1.0.0/customer/bankOcr");
        List<FileRequest.FileInput> fileInputList = new ArrayList<>();

        if (!TextUtils.isEmpty(bitmapPath)) {
            FileRequest.FileInput fi = new FileRequest.FileInput("file", "bankcard.jpg", new File(bitmapPath));
            fileInputList.add(fi);
        }
        fileRequest.mFileInputList = fileInputList;

        CommonUtil.showLoadProgress(this);
        RequestNetManager.postUpload(fileRequest, new CustomJsonCallback<BankCardImgResp>() {
            @Override
            public void onSuccess(BankCardImgResp response) {
                if (response != null) {
                    if (response.getData() != null) {
                        IdentityBankCardBean data = response.getData();
                        if ("SUCCESS".equals(data.getStatus())) {
                            BankCardBean bankCardBean = new BankCardBean();

                            // Recognition only fills the field. The user must still press confirm,
                            // which runs the full length and validation checks on this number.
                            mEtBankNo.setText(data.getBankCardNum());

                            bankCardBean.setCardOwner(mEtName.getText().toString());
                            bankCardBean.setBankName(mEtName.getText().toString());
                        }

                    }
                }

                // Dismissed after the response is handled on success, and after the toast on
                // failure.
                CommonUtil.dismissLoadProgress();
            }

            @Override
            public void onFailure(CustomOkHttpException failuer) {
                ToastUtils.showShort(failuer.message);
                CommonUtil.dismissLoadProgress();
            }
        });
    }

    /**
     * Fetches the customer's base info by cusNo and prefills the holder name field, leaving it
     * editable.
     */
    private void getMfCusPersBaseInfoForMl() {
        CRequest cRequest = new CRequest();
        cRequest.url("https://gateway.bankapp.example/v1.0.0/customer/getMfCusPersBaseInfoForMl");
        Map<String, String> map = new HashMap<>();
        map.put("cusNo", SPUtils.getInstance().getString("cusNo"));
        cRequest.params = map;
        CommonUtil.showLoadProgress(this);

        RequestNetManager.post(cRequest, new CustomJsonCallback<AccountInfoResp>() {
            @Override
            public void onSuccess(AccountInfoResp response) {
                CommonUtil.dismissLoadProgress();

                if (response != null && response.getData() != null) {
                    mEtName.setText(response.getData().getCusName());
                    // Moves the cursor to the end of the filled name. A null name gives an empty
                    // field and position 0.
                    mEtName.setSelection(mEtName.getText().toString().length());
                }
            }

            @Override
            public void onFailure(CustomOkHttpException failuer) {
                CommonUtil.dismissLoadProgress();
                ToastUtils.showShort(failuer.message);
            }
        });

    }

    /**
     * 灵活查询应用下的协议
     */
    public void getXinYeAgreements() {

        // Posts kindNo "1048", stType "9" and appId from the stored thirdInterfaceId. Each
        // returned agreement becomes one row in the agreement container.
        CRequest cRequest = new CRequest();
        cRequest.url("https://gateway.bankapp.example/v1.0.0/apply/getAgreements");

        Map<String, String> params = new HashMap<>();

        String appId = SPUtils.getInstance().getString("thirdInterfaceId");

        params.put("kindNo", "1048" + "");
        // Guards against a null stored value so the parameter map never holds null.
        params.put("appId", appId == null ? "" : appId);
        params.put("stType", "9" + "");
        cRequest.params = params;

        CommonUtil.showLoadProgress(this);

        RequestNetManager.post(cRequest, new CustomJsonCallback<XinYeAgreementResp>() {
            @Override
            public void onSuccess(XinYeAgreementResp response) {
                CommonUtil.dismissLoadProgress();

                if (response != null && response.getData() != null) {
                    // Clears earlier rows so that a repeated call does not duplicate the list.
                    mLlXinyeAgreement.removeAllViews();
                    for (int i = 0; i < response.getData().size(); i++) {
                        // The element is cast to XinYeAgreementBean, so each data entry must be
                        // that type or the cast throws.
                        XinYeAgreementBean xinYeAgreementBean = (XinYeAgreementBean) response.getData().get(i);

                        // The row layout is used by child index: child 0 is the tick ImageView,
                        // child 1 a TextView label, and child 2 the agreement name.
                        ViewGroup viewGroup = (ViewGroup) LayoutInflater.from(BindBankCardChangeLuActivity.this).inflate(R.layout.part_mutil_agreement_layout, null, false);

                        TextView textView = (TextView) viewGroup.getChildAt(2);
                        textView.setText(xinYeAgreementBean.getAgreementName());

                        // Every row starts unticked. The confirm button reads this Boolean from
                        // the first row.
                        viewGroup.setTag(false);
                        mLlXinyeAgreement.addView(viewGroup);

                        // Only the first row gets tick listeners. Later rows hide their tick and
                        // label with INVISIBLE, which keeps their space, so the single tick covers
                        // every listed agreement.
                        if (i == 0) {

                            viewGroup.getChildAt(0).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // Flips the tag and swaps the icon; for example, false becomes
                                    // true and shows agreement_select.
                                    boolean isSelect = (boolean) viewGroup.getTag();
                                    viewGroup.setTag(!isSelect);

                                    if ((Boolean) viewGroup.getTag()) {
                                        ((ImageView) viewGroup.getChildAt(0)).setImageResource(R.mipmap.agreement_select);
                                    } else {
                                        ((ImageView) viewGroup.getChildAt(0)).setImageResource(R.mipmap.agreement_unselect);
                                    }
                                }
                            });
                            // Same toggle on the label, so tapping the text also ticks the box.
                            viewGroup.getChildAt(1).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    boolean isSelect = (boolean) viewGroup.getTag();
                                    viewGroup.setTag(!isSelect);

                                    if ((Boolean) viewGroup.getTag()) {
                                        ((ImageView) viewGroup.getChildAt(0)).setImageResource(R.mipmap.agreement_select);
                                    } else {
                                        ((ImageView) viewGroup.getChildAt(0)).setImageResource(R.mipmap.agreement_unselect);
                                    }
                                }
                            });
                        } else {
                            ((ImageView) viewGroup.getChildAt(0)).setVisibility(View.INVISIBLE);
                            ((TextView) viewGroup.getChildAt(1)).setVisibility(View.INVISIBLE);
                        }


                        // Every row's name opens that agreement's H5 URL in the web view,
                        // including rows without a tick box.
                        viewGroup.getChildAt(2).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Intent intent2 = new Intent(BindBankCardChangeLuActivity.this, CommonWebViewActivity.class);
                                intent2.putExtra("url", xinYeAgreementBean.getH5Url());
                                startActivity(intent2);
                            }
                        });

                    }
                }

            }

            @Override
            public void onFailure(CustomOkHttpException failuer) {
                CommonUtil.dismissLoadProgress();
                // On failure no rows are built. If ext5 is "1", the confirm check then finds no
                // first row and skips the tick requirement.
                ToastUtils.showShort(failuer.message);
            }
        });

    }

}
