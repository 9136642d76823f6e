/*
 * Runs a bank-card binding screen for one application: on start it loads the card already linked
 * to the intent's appId, and a photographed card can replace it by passing OCR, an external
 * card-validation check and a supported-bank lookup. Card details end up in bankInfo, which both
 * the verification-code request and the confirm request read, so a card must be loaded before
 * either one can proceed. The code request stores reqNoString and platId, and confirmBindingCard
 * sends them back. After a successful confirm, kindNo and cusNoFund pick the next step:
 * submitHaier, or ConfirmHEActivity.
 */
package pelvovio.mylike.jin.activity.tixihaier;

import android.app.Activity;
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
import pelvovio.mylike.jin.activity.CommonWebViewActivity;
import pelvovio.mylike.jin.activity.geimi.ConfirmHEActivity;
import pelvovio.mylike.jin.core.BaseActivity;
import pelvovio.mylike.jin.data.home.BankCardImgResp;
import pelvovio.mylike.jin.data.home.BankCardValidateResp;
import pelvovio.mylike.jin.data.home.BindBankCardResp;
import pelvovio.mylike.jin.data.home.IdentityBankCardBean;
import pelvovio.mylike.jin.data.home.SupportBankCardBean;
import pelvovio.mylike.jin.data.home.SupportBankCardResp;
import pelvovio.mylike.jin.data.home.XinYeAgreementBean;
import pelvovio.mylike.jin.data.home.XinYeAgreementResp;
import pelvovio.mylike.jin.data.loan.BindCardResp;
import pelvovio.mylike.jin.data.loan.GetFincAppResp;
import pelvovio.mylike.jin.data.loan.ZgyzUrlResp;
import pelvovio.mylike.jin.data.user.BankHaierResponse;
import pelvovio.mylike.jin.net.RequestNetManager;
import pelvovio.mylike.jin.net.callback.CustomJsonCallback;
import pelvovio.mylike.jin.net.exception.CustomOkHttpException;
import pelvovio.mylike.jin.net.request.CRequest;
import pelvovio.mylike.jin.net.request.FileRequest;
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
 * Screen controller for the binding flow. Its click handler feeds the chain getBankByAppId, then
 * sendVerifyCode1, then verifyPhoneNo, plus the optional camera chain onActivityResult, bankOcr,
 * checkBankCard, initData. Each step is an asynchronous request, and the next step starts only
 * from its callback or a later click.
 */
public class BindBank1062Activity extends BaseActivity implements View.OnClickListener {
    /**
     * Request code passed to the camera launch and matched in onActivityResult, so only photos
     * from this launch reach OCR.
     */
    private static final int REQUEST_CAMERA_PERM = 100;
    @BindView(R.id.et_bank_phone)
    EditText et_bank_phone;
    @BindView(R.id.et_code_no)
    EditText et_code_no;
    @BindView(R.id.et_bank_type)
    TextView et_bank_type;
    @BindView(R.id.et_name)
    TextView mEtName;
    @BindView(R.id.et_bank_no)
    TextView mEtBankNo;
    @BindView(R.id.get_code_btn)
    TextView mGetCodeBtn;
    @BindView(R.id.ll_xinye_agreement)
    LinearLayout mLlXinyeAgreement;
    /**
     * appId, kindNo, useType and cusNoFund come from the launching intent in onCreate. Later
     * requests send them, with null replaced by an empty string or a default as each request
     * decides.
     */
    private String appId;
    private String kindNo;
    private String useType;
    private String cusNoFund;
    /**
     * Set just before the camera opens and read back in onActivityResult, because the camera
     * result itself does not carry the file path here.
     */
    private String currentPicPath;

    private GetFincAppResp mData;
    private CountDownTimer countDownTimer;
    private boolean isSelected = false;
    /**
     * Filled by a successful verification-code request and echoed to confirmBindingCard. If
     * confirm runs before any code was requested, both it and platId go out as empty strings.
     */
    private String reqNoString = "";
    private String platId = "";
    /**
     * Current card being bound. getBankByAppId sets it from the server, and initData replaces it
     * after a scanned card passes validation. A null value makes both the code request and the
     * confirm request close the screen.
     */
    BankHaierResponse.BankInfo bankInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_bank_card_haier);
        ButterKnife.bind(this);
        // The extra is read under the key "kindNO" with capital NO. The same key is used when
        // forwarding to ConfirmHEActivity.
        appId = getIntent().getStringExtra("appId");
        kindNo = getIntent().getStringExtra("kindNO");
        useType = getIntent().getStringExtra("useType");
        cusNoFund = getIntent().getStringExtra("cusNoFund");
        // The timer is created before any request can succeed, because sendVerifyCode1's success
        // callback calls countDownTimer.start() without a null check.
        initCountDownTimer();
        getBankByAppId();
        isSelected = true;

    }
    @OnClick({R.id.return_btn, R.id.get_code_btn, R.id.tv_support_bank, R.id.confirm_btn, R.id.camera_btn})
    @Override
    public void onClick(View v) {
        // Confirm needs a non-empty reserved phone but sends the typed SMS code as-is, so an empty
        // code still goes to the server, which then decides the outcome.
        switch (v.getId()) {
            case R.id.return_btn://返回按钮
                finish();

                break;
            case R.id.confirm_btn://确定绑定
                if (TextUtils.isEmpty(et_bank_phone.getText().toString())) {
                    ToastUtils.showShort("银行预留的手机号为空！");
                    return;
                }
                verifyPhoneNo(et_code_no.getText().toString());
                break;
            case R.id.get_code_btn:
                sendVerifyCode1();
                break;
            case R.id.tv_support_bank://点击进入支持的银行列表选择
                Intent intent = new Intent(BindBank1062Activity.this, BankCheckActivity.class);
                // Passes kindNo under the key "companyId", so the bank list shown matches the
                // product of this application. A null kindNo is passed through as null.
                intent.putExtra("companyId", kindNo);
                startActivity(intent);
                break;
            case R.id.camera_btn:
                // Asks for the camera, storage and microphone permission groups together. The
                // rationale hook always re-requests, and any denial falls through to the
                // app-settings dialog instead of opening the camera.
                PermissionUtils.permission("CAMERA", "STORAGE", "MICROPHONE")
                        .rationale(new PermissionUtils.OnRationaleListener() {
                            @Override
                            public void rationale(UtilsTransActivity activity, ShouldRequest shouldRequest) {
                                shouldRequest.again(true);
                            }
                        })
                        .callback(new PermissionUtils.FullCallback() {
                            @Override
                            public void onGranted(List<String> permissionsGranted) {
                                // A fresh file path is generated on each grant and kept in
                                // currentPicPath, so a second photo never overwrites the path the
                                // previous result was read from.
                                currentPicPath = MediaUtil.getImgFilePath(getApplicationContext());
                                MediaUtil.takePhoto(BindBank1062Activity.this, REQUEST_CAMERA_PERM, currentPicPath);
                            }

                            @Override
                            public void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied) {
                                DialogHelper.showOpenAppSettingDialog();
                            }
                        })
                        .request();
        }
    }

    /**
     * 获取支持的银行列表，并校验识别出的银行卡
     *
     * @param bankNo 银行卡号
     * @param resp   银行卡校验结果
     */
    private void initData(String bankNo, BankCardValidateResp resp) {
        CommonUtil.showLoadProgress(this);
        CRequest request = new CRequest();
        request.url("https://api.lender.example/v1.0.0/apply/getBankCardList");
        Map<String, String> params = new HashMap<>();
        // Uses the activity's kindNo when present, otherwise the kindNo of the order held by
        // OrderManager. The supported list therefore follows the product even when the intent
        // carried none.
        params.put("kindNo", StringUtils.isEmpty(kindNo) ? OrderManager.getInstance().getCurrentOrderBean().getKindNo() : kindNo);
        request.params = params;
        RequestNetManager.post(request, new CustomJsonCallback<SupportBankCardResp>() {

            @Override
            public void onSuccess(SupportBankCardResp supportBankCardResp) {
                CommonUtil.dismissLoadProgress();
                ToastUtils.showShort(supportBankCardResp.errorMsg);
                if (supportBankCardResp.getData() != null) {
                    List<SupportBankCardBean> supportBankCardBeans = supportBankCardResp.getData();
                    String bankType = "";
                    // Scans the whole list without breaking, so if several entries share the
                    // validated bank code, the last one's name wins. For example, code "X"
                    // matching entries 2 and 5 takes entry 5's name.
                    for (int i = 0; i < supportBankCardBeans.size(); i++) {
                        if (null != resp.getBank() && resp.getBank().equals(supportBankCardBeans.get(i).getBankCode())) {
                            bankType = supportBankCardBeans.get(i).getBankName();
                        }
                    }
                    // A card is rejected when validation returned no bank code or the code is
                    // missing from the supported list. Only an accepted code plus a validated
                    // result changes the screen.
                    if (TextUtils.isEmpty(resp.getBank()) || TextUtils.isEmpty(bankType)) {
                        ToastUtils.showShort("对不起，您提供的银行卡暂不支持，请更换银行卡进行绑定。（请点击右上方按钮查看支持银行列表）");
                    } else {
                        if (resp.isValidated()) {
                            // A new BankInfo is built with just the bank name, account number and
                            // bank code. Fields that getBankByAppId had set on the old object are
                            // not copied over, while the name and phone fields on screen stay as
                            // they were.
                            bankInfo = new BankHaierResponse.BankInfo();
                            mEtBankNo.setText(bankNo);
                            et_bank_type.setText(bankType);
                            bankInfo.setBank(bankType);
                            bankInfo.setAccountNo(bankNo);
                            bankInfo.setBankCode(resp.getBank());
                        } else {
                            ToastUtils.showShort("该卡验证未通过！");
                        }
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

    /**
     * 根据appid 获取银行卡号
     */
    private void getBankByAppId() {
        // Without an appId there is nothing to load, so the screen closes before any request is
        // sent.
        if (StringUtils.isEmpty(appId)) {
            ToastUtils.showShort("请稍后重试");
            finish();
            return;
        }
        CRequest request = new CRequest();
        request.url("https://api.lender.example/v1.0.0/customer/getBankByAppId");
        Map<String, String> params = new HashMap<>();
        params.put("cusNo", SPUtils.getInstance().getString("cusNo"));
        params.put("appId", appId);
        request.params = params;
        CommonUtil.showLoadProgress(this);
        RequestNetManager.post(request, new CustomJsonCallback<BankHaierResponse>() {

            @Override
            public void onSuccess(BankHaierResponse bankHaierResponse) {
                CommonUtil.dismissLoadProgress();
                // A missing response or data leaves bankInfo null. Later code or confirm taps then
                // close the screen through their null checks.
                if(bankHaierResponse != null  && bankHaierResponse.getData() != null){
                    bankInfo = bankHaierResponse.getData();
                    mEtName.setText(bankHaierResponse.getData().getAccountName());
                    mEtBankNo.setText(bankHaierResponse.getData().getAccountNo());
                    et_bank_type.setText(bankHaierResponse.getData().getBank());
                    et_bank_phone.setText(bankHaierResponse.getData().getReservedPhone());
                    // The reserved phone from the server is preferred. When it is empty, the
                    // locally stored "phone_no" is shown instead, so confirm's non-empty phone
                    // check can usually pass.
                    if (StringUtils.isEmpty(bankInfo.getReservedPhone())) {
                        String phoneNo = SPUtils.getInstance().getString("phone_no");
                        et_bank_phone.setText(phoneNo + "");
                    } else{
                        et_bank_phone.setText(bankInfo.getReservedPhone());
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

    /**
     * 获取协议
     *
     * @param companyId 公司ID
     */
    public void getXinYeAgreements(String companyId) {
        CRequest request = new CRequest();
        request.url("https://api.lender.example/v1.0.0/apply/getAgreements");
        Map<String, String> params = new HashMap<>();
        params.put("kindNo", companyId);
        params.put("stType", "2");
        params.put("appId", appId);
        request.params = params;
        CommonUtil.showLoadProgress(this);
        RequestNetManager.post(request, new CustomJsonCallback<XinYeAgreementResp>() {
            @Override
            public void onSuccess(XinYeAgreementResp response) {
                CommonUtil.dismissLoadProgress();
                if (null != response && response.getData() != null) {
                    // Clearing first keeps a repeated call from stacking duplicate rows.
                    mLlXinyeAgreement.removeAllViews();
                    for (int i = 0; i < response.getData().size(); i++) {
                        final XinYeAgreementBean xinYeAgreementBean = (XinYeAgreementBean) response.getData().get(i);
                        final ViewGroup agreementView = (ViewGroup) LayoutInflater.from(BindBank1062Activity.this).inflate(R.layout.part_mutil_agreement_layout, null, false);
                        ((TextView) agreementView.getChildAt(2)).setText(xinYeAgreementBean.getAgreementName());
                        agreementView.setTag(false);
                        mLlXinyeAgreement.addView(agreementView);
                        // Only the first row can be toggled. Later rows keep their layout space
                        // because INVISIBLE is used rather than GONE, so their names line up under
                        // the first.
                        if (i != 0) {//非第一个隐藏checkbox和阅读并同意,只显示协议名称
                            ((ImageView) agreementView.getChildAt(0)).setVisibility(View.INVISIBLE);
                            ((TextView) agreementView.getChildAt(1)).setVisibility(View.INVISIBLE);
                        } else {
                            agreementView.getChildAt(0).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // Flips the row's Boolean tag and swaps the image to match.
                                    // isSelected is flipped too, so it mirrors the first row only
                                    // while both change together on every tap.
                                    boolean isSelect = (boolean) agreementView.getTag();
                                    agreementView.setTag(!isSelect);
                                    if ((boolean) agreementView.getTag()) {
                                        ((ImageView) agreementView.getChildAt(0)).setImageResource(R.mipmap.agreement_select);
                                    } else {
                                        ((ImageView) agreementView.getChildAt(0)).setImageResource(R.mipmap.agreement_unselect);
                                    }
                                    isSelected = !isSelected;
                                }
                            });
                            agreementView.getChildAt(1).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // Same toggle as the image, but the agreement page is opened
                                    // only when the tap turns the row on, not when it turns it
                                    // off.
                                    boolean isSelect = (boolean) agreementView.getTag();
                                    agreementView.setTag(!isSelect);
                                    if ((boolean) agreementView.getTag()) {
                                        ((ImageView) agreementView.getChildAt(0)).setImageResource(R.mipmap.agreement_select);
                                        Intent intent = new Intent(BindBank1062Activity.this, CommonWebViewActivity.class);
                                        // The agreement URL gets the stored cusNo and this appId
                                        // appended as query parameters. This assumes the H5 URL
                                        // has no query string of its own.
                                        intent.putExtra("url", xinYeAgreementBean.getH5Url() + "?cusNo=" + SPUtils.getInstance().getString("cusNo") + "&appId=" + appId);
                                        startActivity(intent);
                                    } else {
                                        ((ImageView) agreementView.getChildAt(0)).setImageResource(R.mipmap.agreement_unselect);
                                    }
                                    isSelected = !isSelected;
                                }
                            });
                        }

                        // Tapping an agreement name always opens its page, on every row, and does
                        // not change any checked state.
                        agreementView.getChildAt(2).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(BindBank1062Activity.this, CommonWebViewActivity.class);
                                intent.putExtra("url", xinYeAgreementBean.getH5Url() + "?cusNo=" + SPUtils.getInstance().getString("cusNo") + "&appId=" + appId);
                                startActivity(intent);
                            }
                        });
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

    /*获取验证码*/
    public void sendVerifyCode1() {
        // The code request needs the card's account number and bank fields, so with no card loaded
        // the screen is closed instead.
        if (bankInfo == null) {
            ToastUtils.showShort("银行卡信息未获取到，请稍后重试！");
            finish();
            return;
        }
        CRequest request = new CRequest();
        request.url("https://api.lender.example/v1.0.0/customer/obtainVerificationCode");
        Map<String, String> params = new HashMap<>();
        params.put("cusNo", SPUtils.getInstance().getString("cusNo"));
        // Null card fields are sent as empty strings. kindNo falls back to "1062" when absent, the
        // same default confirmBindingCard uses.
        params.put("accountNo", bankInfo.getAccountNo()!=null?bankInfo.getAccountNo():"");
        params.put("appId", appId);
        params.put("useType", useType !=null ?useType : "");
        params.put("bankCode", bankInfo.getBankCode() !=null ? bankInfo.getBankCode():"");
        params.put("kindNo", kindNo !=null? kindNo:"1062");
        params.put("bank", bankInfo.getBank() !=null ? bankInfo.getBank():"");
        // The phone is taken from the editable field at tap time, so a number the user changed
        // after prefill is the one the code goes to.
        params.put("cusTel",et_bank_phone.getText().toString());
        request.params = params;
        CommonUtil.showLoadProgress(this);
        RequestNetManager.post(request, new CustomJsonCallback<BindBankCardResp>() {
            @Override
            public void onSuccess(BindBankCardResp bindBankCardResp) {
                CommonUtil.dismissLoadProgress();
                // The countdown starts only when the response carries data, so the button stays
                // enabled when a reply has no reqNo or platId.
                if (bindBankCardResp != null && bindBankCardResp.getData() != null) {
                    reqNoString = bindBankCardResp.getData().getReqNo();
                    platId = bindBankCardResp.getData().getPlatId();
                    ToastUtils.showShort("获取验证码成功");
                    countDownTimer.start();
                }
            }

            @Override
            public void onFailure(CustomOkHttpException failuer) {
                CommonUtil.dismissLoadProgress();
                String result = failuer.message;
                // Failures show a single-button dialog whose confirm does nothing. It only
                // dismisses, and the user can tap get-code again.
                DialogView.getInstance().commonSingButtonDialog(BindBank1062Activity.this, result + "", new DialogView.IDialogListener() {
                    @Override
                    public void confirm() {

                    }
                });
            }
        });
    }

    /*确认绑卡*/
    public void verifyPhoneNo(String smsCode) {
        if (bankInfo == null) {
            ToastUtils.showShort("银行卡信息未获取到，请稍后重试！");
            finish();
            return;
        }

        CRequest request = new CRequest();
        request.url("https://api.lender.example/v1.0.0/customer/confirmBindingCard");
        Map<String, String> params = new HashMap<>();
        // reqNo and platId must come from the most recent successful code request. A newer code
        // request overwrites both, so the code typed in must belong to that latest request.
        params.put("reqNo", reqNoString != null?reqNoString : "");//上个接口返回reNo（单号）
        params.put("platId", platId != null?platId : "");//上个接口返回平台id
        params.put("smsCode", smsCode!=null?smsCode : "");//验证码
        params.put("accountNo",  bankInfo.getAccountNo() != null ? bankInfo.getAccountNo():"");//银行卡号
        params.put("appId", appId != null ? appId : "");
        // Defaults match sendVerifyCode1, so both requests describe the same card and product even
        // when the intent left kindNo null.
        params.put("kindNo", kindNo!=null ? kindNo : "1062");
        params.put("useType", useType != null ? useType : "");
        params.put("bankCode", bankInfo.getBankCode() != null ? bankInfo.getBankCode():"");
        params.put("bank", bankInfo.getBank() != null ? bankInfo.getBank():"");
        params.put("source", "");
        request.params = params;
        CommonUtil.showLoadProgress(this);
        RequestNetManager.post(request, new CustomJsonCallback<BindCardResp>() {

            @Override
            public void onSuccess(BindCardResp bindCardResp) {
                CommonUtil.dismissLoadProgress();
                ToastUtils.showShort("绑卡成功！");
                // Routing after a bind uses kindNo through the KindNoUtils checks plus the
                // cusNoFund value. When neither branch matches, the screen only shows the success
                // toast and stays open.
                if (KindNoUtils.get1062(kindNo) && "ZJJG011".equals(cusNoFund)) {
                    submitHaier(appId);
                } else if (KindNoUtils.get1051(kindNo) || KindNoUtils.get1064(kindNo) || KindNoUtils.get1057Only(kindNo)) {
                    Intent intent = new Intent(BindBank1062Activity.this, ConfirmHEActivity.class);
                    intent.putExtra("appId", appId);
                    intent.putExtra("kindNO", kindNo);
                    // isHaveFee is forwarded only for this one fund value. For other funds
                    // ConfirmHEActivity gets no such extra.
                    if ("ZJJG022".equals(cusNoFund)) {
                        intent.putExtra("isHaveFee", bindCardResp.getIsHaveFee());
                    }
                    intent.putExtra("cusNo", SPUtils.getInstance().getString("cusNo"));
                    startActivity(intent);
                    // Finishing here means back navigation from the confirm screen skips this
                    // binding screen.
                    finish();
                }
            }

            @Override
            public void onFailure(CustomOkHttpException failuer) {
                CommonUtil.dismissLoadProgress();
                String result = failuer.message;
                ToastUtils.showShort(result);

                DialogView.getInstance().commonSingButtonDialog(BindBank1062Activity.this, result + "", new DialogView.IDialogListener() {
                    @Override
                    public void confirm() {

                    }
                });

            }
        });
    }


    /**
     * 提交海尔
     * @param appId 申请ID
     */
    public void submitHaier(String appId) {
        CommonUtil.showLoadProgress(this);
        CRequest request = new CRequest();
        request.url("https://api.lender.example/v1.0.0/pact/submitHaier");
        Map<String,String> params = new HashMap<>();
        params.put("appId",appId);
        request.params = params;
        RequestNetManager.post(request, new CustomJsonCallback<ZgyzUrlResp>() {
            @Override
            public void onSuccess(ZgyzUrlResp urlResp) {
                CommonUtil.dismissLoadProgress();
                ToastUtils.showShort(urlResp.errorMsg);
                finish();
            }

            @Override
            public void onFailure(CustomOkHttpException failuer) {
                CommonUtil.dismissLoadProgress();
                ToastUtils.showShort(failuer.message);
                finish();
            }
        });
    }

    /**
     * Uploads the compressed card photo as a single multipart file field "file". With an empty
     * path the list stays empty and the request is sent with no file.
     */
    private void bankOcr(String path){
        FileRequest request = new FileRequest();
        request.url("https://api.lender.example/v1.0.0/customer/bankOcr");
        List<FileRequest.FileInput> fileParams = new ArrayList<>();
        if (!TextUtils.isEmpty(path)) {
            fileParams.add(new FileRequest.FileInput("file", "bankcard.jpg", new File(path)));
        }
        request.mFileInputList = fileParams;
        CommonUtil.showLoadProgress(BindBank1062Activity.this);
        RequestNetManager.postUpload(request, new CustomJsonCallback<BankCardImgResp>() {
            @Override
            public void onSuccess(BankCardImgResp resp) {
                if(resp!=null && resp.getData() != null){
                    IdentityBankCardBean identityBankCardBean = resp.getData();
                    // Only an OCR status of "SUCCESS" moves on to validation. Other statuses and
                    // empty data end silently, apart from the progress dialog closing.
                    if("SUCCESS".equals(identityBankCardBean.getStatus())){
                        // The scanned card replaces the bank info fetched by appId only in
                        // initData, once it passes the checks.
                        checkBankCard(identityBankCardBean.getBankCardNum());
                    }
                }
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
     * Validates the recognised card number against an external card-BIN service. A non-null result
     * goes on to initData with the number, where the supported-bank check decides whether the card
     * is adopted.
     */
    private void checkBankCard(final String bankNo){
        CRequest request = new CRequest();
        request.url("https://ccdcapi.alipay.com/validateAndCacheCardInfo.json?_input_charset=utf-8");
        Map<String, String> params = new HashMap<>();
        params.put("cardNo", bankNo);
        // Asks the service to check the card BIN as well. initData relies on the bank code and
        // validated flag from this response.
        params.put("cardBinCheck", "true");
        request.params = params;
        CommonUtil.showLoadProgress(BindBank1062Activity.this);
        RequestNetManager.post(request, new CustomJsonCallback<BankCardValidateResp>() {
            @Override
            public void onSuccess(BankCardValidateResp resp) {
                CommonUtil.dismissLoadProgress();
                if(resp!=null){
                    initData(bankNo,resp);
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
        // Results from any other request code, or a cancelled capture, are ignored. Compression
        // runs on the stored currentPicPath and only a successful compression goes on to OCR.
        if(requestCode == REQUEST_CAMERA_PERM && resultCode == Activity.RESULT_OK){
            TakePhotoOrPickerPhotoUtil.handleImageForServer(this, currentPicPath, new TakePhotoOrPickerPhotoUtil.CompressCallBack() {
                @Override
                public void callback(File file, boolean success) {
                    if(success){
                        String path = file.getAbsolutePath();
                        bankOcr(path);
                    }
                }
            });
        }
    }

    /*点击获取验证码后，倒计时*/
    private void initCountDownTimer() {
        // Sixty-second lockout with one-second ticks. For example, 45000 ms remaining shows
        // "重新发送(45s)", because the integer division drops the milliseconds.
        countDownTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                mGetCodeBtn.setText("重新发送(" + (millisUntilFinished / 1000) + "s)");
                // The button is disabled on every tick rather than once at start, so it stays
                // disabled for the whole run of the countdown.
                mGetCodeBtn.setEnabled(false);
            }

            @Override
            public void onFinish() {
                // Re-enabling here is what allows another code request after the minute ends.
                // reqNoString and platId keep their old values until that new request succeeds.
                mGetCodeBtn.setEnabled(true);
                mGetCodeBtn.setText("重新发送");
            }
        };
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Posted as sticky on every pause, so a subscriber that registers after this screen is
        // covered still receives the latest QueryEvent(1).
        EventBus.getDefault().postSticky(new QueryEvent(1));
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops pending ticks from updating the button after the activity is gone. The
        // null check covers a destroy that happens before onCreate reached initCountDownTimer.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }
}
