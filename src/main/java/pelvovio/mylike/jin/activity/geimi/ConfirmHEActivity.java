/*
 * Shows a loan confirmation screen for the application named by the "appId" extra. On creation it
 * starts three gateway requests: agreement rows, the bound bank card and the loan terms, and fills
 * the bound text views from them. Pressing confirm checks the first agreement row's tick, which is
 * stored as that row's view tag. It then either submits the withdrawal through requestLoan or
 * calls getXinYeAgreements again, which can open an agreement web page; the choice depends on the
 * fund code, the product kind, the fee flag and the "if_xy" preference. That preference is cleared
 * in onCreate and read both on confirm and on each EventBus message. getLoanInfo supplies term and
 * cusNoFund, so requestLoan will not submit until that response has arrived.
 */
package pelvovio.mylike.jin.activity.geimi;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;

import pelvovio.mylike.jin.R;
import pelvovio.mylike.jin.activity.BorrowingSucceedActivity;
import pelvovio.mylike.jin.activity.CommonWebViewActivity;
import pelvovio.mylike.jin.core.BaseActivity;
import pelvovio.mylike.jin.data.home.BankCardImgResp;
import pelvovio.mylike.jin.data.home.BankCardValidateResp;
import pelvovio.mylike.jin.data.home.IdentityBankCardBean;
import pelvovio.mylike.jin.data.home.LoanItemResp;
import pelvovio.mylike.jin.data.home.SupportBankCardResp;
import pelvovio.mylike.jin.data.home.XinYeAgreementBean;
import pelvovio.mylike.jin.data.home.XinYeAgreementResp;
import pelvovio.mylike.jin.data.loan.GetFincAppResp;
import pelvovio.mylike.jin.data.user.BankHaierResponse;
import pelvovio.mylike.jin.event.EventBusMess;
import pelvovio.mylike.jin.net.RequestNetManager;
import pelvovio.mylike.jin.net.callback.CustomJsonCallback;
import pelvovio.mylike.jin.net.exception.CustomOkHttpException;
import pelvovio.mylike.jin.net.request.CRequest;
import pelvovio.mylike.jin.net.request.FileRequest;
import pelvovio.mylike.jin.net.response.BaseResponse;
import pelvovio.mylike.jin.util.BankParseUtils;
import pelvovio.mylike.jin.util.CommonUtil;
import pelvovio.mylike.jin.util.KindNoUtils;
import pelvovio.mylike.jin.util.polling.QueryEvent;
import pelvovio.mylike.jin.view.DialogView;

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

public class ConfirmHEActivity extends BaseActivity implements View.OnClickListener {

    private String appId;//记录申请的id
    @BindView(R.id.ll_xinye_agreement)
    LinearLayout mLlXinyeAgreement;
    @BindView(R.id.et_bank_no)
    TextView mEtBankNo;
    @BindView(R.id.et_name)
    TextView mEtName;
    @BindView(R.id.tv_feilv)
    TextView tv_feilv;
    @BindView(R.id.tv_per_money)
    TextView tv_per_money;
    @BindView(R.id.tv_qishu)
    TextView tv_qishu;
    @BindView(R.id.tv_money)
    TextView tv_money;
    @BindView(R.id.tv_per_ext7)
    TextView tv_per_ext7;
    @BindView(R.id.tv_per_ext6)
    TextView tv_per_ext6;
    @BindView(R.id.text_pre)
    TextView text_pre;
    @BindView(R.id.view_2)
    View view_2;
    @BindView(R.id.view_1)
    View view_1;
    @BindView(R.id.table_2)
    TableRow table_2;
    @BindView(R.id.table_1)
    TableRow table_1;
    /**
     * Compared against the literal string "true" rather than parsed, and stays null when neither
     * the intent extra nor saved state supplies it.
     */
    private String isHaveFee;

    /**
     * Filled by getBankByAppId, replaced by a new object in bankOcr and updated in place by
     * checkBankCard; it stays null until one of the first two responses arrives.
     */
    BankHaierResponse.BankInfo bankInfo;

    @BindView(R.id.et_bank_type)
    TextView et_bank_type;
    /**
     * Set true in onCreate and flipped by each tap on the first agreement row's icon or label; the
     * confirm check reads the row's tag, not this field.
     */
    private boolean isSelected = false;
    /**
     * Assigned only in getFincAppById, and assigned even when the response is null.
     */
    private GetFincAppResp mData;
    /**
     * Month count from getLoanInfo; requestLoan refuses to submit while it is null and forwards it
     * as "termMonth".
     */
    private String term;
    /**
     * Fund code from getLoanInfo; while it is null, none of the "ZJJG022" branches in onClick or
     * onMessageEvent can be taken.
     */
    private String cusNoFund;
    private String kindNo;
    private CountDownTimer countDownTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_confirm_haier);
        ButterKnife.bind(this);
        // EventBus throws if the same subscriber registers twice, so registration happens only
        // when it is not already present.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        appId = getIntent().getStringExtra("appId");
        kindNo = getIntent().getStringExtra("kindNO");
        // The extra is read only when present, so isHaveFee keeps its null default otherwise.
        if (getIntent().hasExtra("isHaveFee"))
            isHaveFee = getIntent().getStringExtra("isHaveFee");
        // After recreation the bundle values overwrite the intent extras, even when the bundle
        // holds null for a key.
        if (savedInstanceState != null) {
            isHaveFee = savedInstanceState.getString("isHaveFee");
            kindNo = savedInstanceState.getString("kindNo");
            cusNoFund = savedInstanceState.getString("cusNoFund");
            appId = savedInstanceState.getString("appId");
        }
        // The fee rows and the "total monthly repayment" label appear only when getOnly1051
        // accepts kindNo and isHaveFee is exactly "true"; for example, "TRUE" or null takes the
        // else branch.
        if (KindNoUtils.getOnly1051(kindNo) && "true".equals(isHaveFee)) {
            table_1.setVisibility(View.VISIBLE);
            table_2.setVisibility(View.VISIBLE);
            view_1.setVisibility(View.VISIBLE);
            view_2.setVisibility(View.VISIBLE);
            text_pre.setText("每月应还总额");
        } else {
            table_1.setVisibility(View.GONE);
            table_2.setVisibility(View.GONE);
            view_1.setVisibility(View.GONE);
            view_2.setVisibility(View.GONE);
            text_pre.setText("每月应还");
        }
        // The three requests run concurrently and each shows and dismisses the shared load
        // progress, so their callbacks can arrive in any order. stType "2" is neither "7" nor
        // "HEG", so this first call always builds the tickable agreement rows and never opens a
        // web page.
        getXinYeAgreements(kindNo, "2");
        getBankByAppId();
        getLoanInfo();
        isSelected = true;
        // Resetting "if_xy" to the empty string makes the first confirm take the initial branch of
        // each decision below; the final true argument makes SPUtils write synchronously.
        SPUtils.getInstance().put("if_xy", "", true);
    }

    @OnClick({R.id.confirm_btn, R.id.return_btn})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.return_btn:
                finish();
                break;
            case R.id.confirm_btn:
                // The first agreement row's Boolean tag holds its tick, and an unticked row blocks
                // confirmation. If no row exists yet, getChildAt(0) returns null, the exception is
                // swallowed and confirmation continues.
                try {
                    if (!(boolean) mLlXinyeAgreement.getChildAt(0).getTag()) {
                        ToastUtils.showShort("请勾选协议！");
                        return;
                    }
                } catch (Exception e) {
                    // no agreement row yet: continue without the check
                }
                // "if_xy" works as a step marker here. The value "isHaveFee" fetches the stType
                // "7" agreements, "7" submits the loan, and anything else, including the empty
                // string set in onCreate, fetches the "HEG" agreements.
                String isXy = SPUtils.getInstance().getString("if_xy");
                if ("ZJJG022".equals(cusNoFund) && KindNoUtils.getOnly1051(kindNo) && "true".equals(isHaveFee)) {
                    if ("isHaveFee".equals(isXy)) {
                        getXinYeAgreements(kindNo, "7");
                    } else if ("7".equals(isXy)) {
                        requestLoan();
                    } else {
                        getXinYeAgreements(kindNo, "HEG");
                    }
                } else if ((KindNoUtils.get1051(kindNo) || KindNoUtils.get1057(kindNo) || KindNoUtils.get1064(kindNo) || KindNoUtils.get1059(kindNo)) && !"ZJJG011".equals(cusNoFund) && !"ZJJG022".equals(cusNoFund)) {
                    // Reached when get1051, get1057, get1064 or get1059 accepts kindNo and the
                    // fund code is neither "ZJJG011" nor "ZJJG022". A null cusNoFund also passes,
                    // so the loan is submitted with no extra agreement step.
                    requestLoan();
                } else {
                    // In every other case, submission waits until "if_xy" equals "7". Until then
                    // each confirm fetches the stType "7" agreements, which opens that page
                    // directly when exactly one agreement is returned.
                    if (!StringUtils.isEmpty(isXy) && "7".equals(isXy)) {
                        requestLoan();
                    } else {
                        getXinYeAgreements(kindNo, "7");
                    }
                }
                break;
        }
    }


    /**
     * Asks for a card number and validates it with checkBankCard; an empty or null entry closes
     * silently.
     */
    private void showAmountDialog() {
        DialogView.getInstance().inputAmountDialog(ConfirmHEActivity.this, "请输入卡号", new DialogView.AmountDialogListener() {
            @Override
            public void confirm(String amount) {
                if (amount == null || amount.equals("")) {
                    return;
                } else {
                    if ((Integer.parseInt(amount)) <= 0) {
                        ToastUtils.showShort("请输入正确的卡号");
                        return;
                    }
                    // Both length bounds are inclusive: 15 and 19 characters pass, while 14 or 20
                    // show the length toast.
                    if ((!StringUtils.isEmpty(amount) && amount.length() >= 15) && (amount.length() <= 19)) {
                        checkBankCard(amount);
                    } else {
                        ToastUtils.showShort("银行卡位数必须是15到19位!");
                    }
                }
            }
        });
    }

    /**
     * 根据appID获取申请信息
     */
    public void getFincAppById() {
        // Without appId nothing can be loaded, so the screen shows a retry toast and closes.
        if (StringUtils.isEmpty(appId)) {
            ToastUtils.showShort("请稍后重试");
            finish();
            return;
        }
        CRequest cRequest = new CRequest();
        cRequest.url("https://gateway.loanapp.example/v1.0.0/pact/getFincAppById");
        Map<String, String> params = new HashMap<>();
        params.put("appId", appId);
        cRequest.params = params;
        CommonUtil.showLoadProgress(ConfirmHEActivity.this);
        RequestNetManager.post(cRequest, new CustomJsonCallback<GetFincAppResp>() {
            @Override
            public void onSuccess(GetFincAppResp response) {
                CommonUtil.dismissLoadProgress();
                mData = response;
                if (response != null) {
                    if (response.getData() != null) {
                        // The rate label is built as "<ext1> * <months> 期"; for example, ext1
                        // "0.5" with 12 months shows "0.5 * 12 期".
                        int term = response.getData().getTermMonth();
                        String ext = response.getData().getExt1();
                        String tem_str = String.valueOf(term);
                        tv_feilv.setText(ext + " * " + tem_str + " 期");
                        // Appending "" turns the amount into text, so a null amount object would
                        // display as "null".
                        tv_money.setText(response.getData().getPutoutAmt() + "");
                        tv_qishu.setText(response.getData().getTermMonth() + " 期");
                        tv_per_money.setText(response.getData().getExt3() + "");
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
     * Fetches the pact for appId and caches term and cusNoFund, which requestLoan and the confirm
     * branches read; it overwrites the same labels as getFincAppById.
     */
    public void getLoanInfo() {
        CRequest cRequest = new CRequest();
        cRequest.url("https://gateway.loanapp.example/v1.0.0/pact/getByAppId");
        Map<String, String> params = new HashMap<>();
        params.put("appId", appId);
        cRequest.params = params;
        CommonUtil.showLoadProgress(ConfirmHEActivity.this);
        RequestNetManager.post(cRequest, new CustomJsonCallback<LoanItemResp>() {
            @Override
            public void onSuccess(LoanItemResp response) {
                CommonUtil.dismissLoadProgress();
                if (response != null) {
                    if (response.getData() != null) {
                        // Parsing ext1 as a double normalises its text; for example, "1" is shown
                        // as "1.0" and "0.5" stays "0.5".
                        double ext = Double.valueOf(response.getData().getExt1());
                        term = response.getData().getTerm();
                        String tem_str = String.valueOf(ext);
                        cusNoFund = response.getData().getCusNoFund();
                        tv_feilv.setText(tem_str + " * " + term + " 期");
                        // ext7 and ext6 fill the fee rows, which are only visible when onCreate
                        // showed table_1 and table_2.
                        tv_per_ext7.setText(response.getData().getExt7() + "");
                        tv_per_ext6.setText(response.getData().getExt6() + "");
                        tv_money.setText(response.getData().getPactAmt() + "");
                        tv_qishu.setText(response.getData().getTerm() + " 期");
                        tv_per_money.setText(response.getData().getExt3() + "");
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

    public void requestLoan() {
        // Both values are needed for the request. If either is missing, loan info is requested
        // again and the user is asked to retry instead of submitting.
        if (appId == null || term == null) {
            getLoanInfo();
            ToastUtils.showShort("请稍后重试！");
            return;
        }
        CRequest request = new CRequest();
        request.url("https://gateway.loanapp.example/v1.0.0/pact/insertApplyWithdrawalsForMl");
        Map<String, String> params = new HashMap<>();
        params.put("appId", appId);
        params.put("cusNo", SPUtils.getInstance().getString("cusNo"));
        // The amount is taken from the displayed text, so it is whatever the last loan-info
        // response wrote there, or the layout's initial text if none has arrived.
        params.put("putoutAmt", tv_money.getText().toString());
        params.put("termMonth", term);
        // termType and ext5 are sent as the fixed value "1".
        params.put("termType", "1");
        params.put("ext5", "1");
        request.params = params;
        CommonUtil.showLoadProgress(ConfirmHEActivity.this);
        RequestNetManager.post(request, new CustomJsonCallback<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse response) {
                CommonUtil.dismissLoadProgress();
                // Success and failure both open BorrowingSucceedActivity and close this screen.
                // They differ in isSuccess ("0" versus "4") and the description, and the failure
                // path also passes the error message and kindNo.
                Intent intent = new Intent(ConfirmHEActivity.this, BorrowingSucceedActivity.class);
                intent.putExtra("putoutAmt", tv_money.getText().toString());
                intent.putExtra("desc", "订单申请成功");
                intent.putExtra("title", "订单");
                intent.putExtra("isSuccess", "0");
                // Forwards the caller's "from_laod_list" flag, defaulting to false when the extra
                // is absent.
                intent.putExtra("from_laod_list", getIntent().getBooleanExtra("from_laod_list", false));
                startActivity(intent);
                finish();
            }

            @Override
            public void onFailure(CustomOkHttpException failuer) {
                CommonUtil.dismissLoadProgress();
                String msg = failuer.message;
                ToastUtils.showShort(msg);
                Intent intent = new Intent(ConfirmHEActivity.this, BorrowingSucceedActivity.class);
                intent.putExtra("putoutAmt", tv_money.getText().toString());
                intent.putExtra("desc", "订单申请失败");
                intent.putExtra("isSuccess", "4");
                intent.putExtra("title", "订单");
                intent.putExtra("msg", msg);
                intent.putExtra("kindNo", kindNo);
                intent.putExtra("from_laod_list", getIntent().getBooleanExtra("from_laod_list", false));
                startActivity(intent);
                finish();
            }
        });
    }

    //根据appID获取银行卡信息
    private void getBankByAppId() {
        // Without appId the bound card cannot be looked up, so the screen shows a retry toast and
        // closes, as getFincAppById does.
        if (StringUtils.isEmpty(appId)) {
            ToastUtils.showShort("请稍后重试");
            finish();
            return;
        }
        CRequest cRequest = new CRequest();
        cRequest.url("https://gateway.loanapp.example/v1.0.0/customer/getBankByAppId");
        Map<String, String> params = new HashMap<>();
        params.put("cusNo", SPUtils.getInstance().getString("cusNo"));
        params.put("appId", appId);
        cRequest.params = params;
        CommonUtil.showLoadProgress(ConfirmHEActivity.this);
        RequestNetManager.post(cRequest, new CustomJsonCallback<BankHaierResponse>() {
            @Override
            public void onSuccess(BankHaierResponse response) {
                CommonUtil.dismissLoadProgress();
                if (response != null) {
                    if (response.getData() != null){
                        // Keeps the bound card so that checkBankCard can later update it in place.
                        bankInfo = response.getData();
                        mEtName.setText(response.getData().getAccountName());
                        mEtBankNo.setText(response.getData().getAccountNo());
                        et_bank_type.setText(response.getData().getBank());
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
     * 获取信易的借款协议
     */
    public void getXinYeAgreements(String kindNo, String stType) {
        // Fetches the agreements for the kind and stage type. For stType "7" or "HEG" with exactly
        // one agreement, it opens that agreement's page along with the current amount and term. In
        // every other case it rebuilds the tickable rows.
        CRequest cRequest = new CRequest();
        cRequest.url("https://gateway.loanapp.example/v1.0.0/apply/getAgreements");
        Map<String, String> params = new HashMap<>();
        params.put("kindNo", kindNo);
        params.put("stType", stType);
        params.put("appId", appId);
        cRequest.params = params;
        CommonUtil.showLoadProgress(ConfirmHEActivity.this);
        RequestNetManager.post(cRequest, new CustomJsonCallback<XinYeAgreementResp>() {
            @Override
            public void onSuccess(XinYeAgreementResp response) {
                CommonUtil.dismissLoadProgress();
                if (response != null) {
                    if (response.getData() != null) {
                        // For example, stType "7" returning two agreements falls through to the
                        // row-building branch, which replaces the rows and resets their tick to
                        // false.
                        if (("7".equals(stType) || "HEG".equals(stType)) && response.getData().size() == 1) {
                            XinYeAgreementBean bean = response.getData().get(0);
                            //跳转到信易的H5页面
                            Intent intent = new Intent(ConfirmHEActivity.this, CommonWebViewActivity.class);
                            // The page URL gets cusNo and appId appended as query parameters.
                            intent.putExtra("url", bean.getH5Url() + "?cusNo=" + SPUtils.getInstance().getString("cusNo") + "&appId=" + appId);
                            //当前页面的参数带过去
                            intent.putExtra("putoutAmt", tv_money.getText().toString());
                            // term can still be null here if the loan info has not arrived yet.
                            intent.putExtra("termMonth", term);
                            startActivity(intent);
                        } else {
                            // Existing rows are removed first, so repeated calls replace the list
                            // instead of stacking duplicate rows.
                            mLlXinyeAgreement.removeAllViews();
                            for (int i = 0; i < response.getData().size(); i++) {
                                final XinYeAgreementBean xinYeAgreementBean = response.getData().get(i);
                                // Each inflated row is used by child position: 0 is the tick icon,
                                // 1 the label and 2 the agreement name. Inflating with a null root
                                // means the root's layout params from the XML are not applied.
                                final ViewGroup viewGroup = (ViewGroup) LayoutInflater.from(ConfirmHEActivity.this).inflate(R.layout.part_mutil_agreement_layout, null, false);
                                ((TextView) viewGroup.getChildAt(2)).setText(xinYeAgreementBean.getAgreementName());
                                // Every row starts unticked, so confirm stays blocked until the
                                // first row's tick is tapped.
                                viewGroup.setTag(false);
                                mLlXinyeAgreement.addView(viewGroup);
                                // Only the first row gets a working tick; later rows hide their
                                // icon and label, so one tick covers every listed agreement and
                                // confirm reads only child 0.
                                if (i != 0) {
                                    ((ImageView) viewGroup.getChildAt(0)).setVisibility(View.INVISIBLE);
                                    ((TextView) viewGroup.getChildAt(1)).setVisibility(View.INVISIBLE);
                                } else {
                                    viewGroup.getChildAt(0).setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            // Flips the Boolean tag and shows the matching icon.
                                            Boolean flag = (Boolean) viewGroup.getTag();
                                            viewGroup.setTag(!flag);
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
                                            Boolean flag = (Boolean) viewGroup.getTag();
                                            viewGroup.setTag(!flag);
                                            // Tapping the label ticks the row and opens the first
                                            // agreement's page; tapping it again only unticks the
                                            // row.
                                            if ((Boolean) viewGroup.getTag()) {
                                                ((ImageView) viewGroup.getChildAt(0)).setImageResource(R.mipmap.agreement_select);
                                                Intent intent = new Intent(ConfirmHEActivity.this, CommonWebViewActivity.class);
                                                intent.putExtra("url", xinYeAgreementBean.getH5Url() + "?cusNo=" + SPUtils.getInstance().getString("cusNo") + "&appId=" + appId);
                                                startActivity(intent);
                                            } else {
                                                ((ImageView) viewGroup.getChildAt(0)).setImageResource(R.mipmap.agreement_unselect);
                                            }
                                            isSelected = !isSelected;
                                        }
                                    });
                                }
                                // Each row's name opens that row's own agreement page without
                                // changing the tick.
                                viewGroup.getChildAt(2).setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        Intent intent = new Intent(ConfirmHEActivity.this, CommonWebViewActivity.class);
                                        intent.putExtra("url", xinYeAgreementBean.getH5Url() + "?cusNo=" + SPUtils.getInstance().getString("cusNo") + "&appId=" + appId);
                                        startActivity(intent);
                                    }
                                });
                            }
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
     * Uploads the card photo as the multipart part "file" named "bankcard.jpg"; an empty path
     * sends the request with no file part.
     */
    private void bankOcr(final String photoPath) {
        FileRequest fileRequest = new FileRequest();
        fileRequest.url("https://gateway.loanapp.example/v1.0.0/customer/bankOcr");
        List<FileRequest.FileInput> files = new ArrayList<>();
        if (!TextUtils.isEmpty(photoPath)) {
            files.add(new FileRequest.FileInput("file", "bankcard.jpg", new File(photoPath)));
        }
        fileRequest.mFileInputList = files;
        CommonUtil.showLoadProgress(ConfirmHEActivity.this);
        RequestNetManager.postUpload(fileRequest, new CustomJsonCallback<BankCardImgResp>() {
            @Override
            public void onSuccess(BankCardImgResp response) {
                if (response != null) {
                    if (response.getData() != null) {
                        IdentityBankCardBean bankCardBean = response.getData();
                        // Only the status "SUCCESS" replaces bankInfo with the recognised bank
                        // name and number and then validates that number; any other status changes
                        // nothing.
                        if ("SUCCESS".equals(bankCardBean.getStatus())) {
                            bankInfo = new BankHaierResponse.BankInfo();
                            bankInfo.setBank(bankCardBean.getBankName());
                            bankInfo.setAccountNo(bankCardBean.getBankCardNum());
                            checkBankCard(bankCardBean.getBankCardNum());
                        }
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

    private void checkBankCard(final String ocr) {
        CRequest request = new CRequest();
        // Posts the card number to an external card-validation endpoint with the card-BIN check
        // turned on.
        request.url("https://ccdcapi.alipay.com/validateAndCacheCardInfo.json?_input_charset=utf-8");
        Map<String, String> params = new HashMap<>();
        params.put("cardNo", ocr);
        params.put("cardBinCheck", "true");
        request.params = params;
        CommonUtil.showLoadProgress(ConfirmHEActivity.this);
        RequestNetManager.post(request, new CustomJsonCallback<BankCardValidateResp>() {
            @Override
            public void onSuccess(BankCardValidateResp response) {
                CommonUtil.dismissLoadProgress();
                if (response != null) {
                    // The returned bank code is mapped to a bank name. The card is accepted only
                    // when both the code and the mapped name are non-empty and the response marks
                    // it validated.
                    String bankName = BankParseUtils.bankNameFormBankCode(ConfirmHEActivity.this, response.getBank());
                    if (!TextUtils.isEmpty(response.getBank()) && !TextUtils.isEmpty(bankName)) {
                        if (response.isValidated()) {
                            // An accepted card replaces the shown number and updates the existing
                            // bankInfo with its name, number and code.
                            mEtBankNo.setText(ocr);
                            bankInfo.setBank(BankParseUtils.bankNameFormBankCode(ConfirmHEActivity.this, response.getBank()));
                            bankInfo.setAccountNo(ocr);
                            bankInfo.setBankCode(response.getBank());
                        } else {
                            ToastUtils.showShort("该卡验证未通过！");
                        }
                    } else {
                        // For an unsupported bank, the supported-bank list for kindNo is fetched
                        // and cached while the toast asks the user to use another card.
                        initBankListData(kindNo);
                        ToastUtils.showShort("对不起，您提供的银行卡暂不支持，请更换银行卡进行绑定。（请点击右上方按钮查看支持银行列表）");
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
     * Fetches the supported banks for kindNo and writes them to the app's private storage. No
     * progress is shown here, yet both callbacks dismiss the shared one.
     */
    private void initBankListData(String kindNo) {
        CRequest cRequest = new CRequest();
        cRequest.url("https://gateway.loanapp.example/v1.0.0/apply/getBankCardList");
        Map<String, String> params = new HashMap<>();
        // Appending "" sends a null kindNo as the text "null".
        params.put("kindNo", kindNo + "");
        cRequest.params = params;
        RequestNetManager.post(cRequest, new CustomJsonCallback<SupportBankCardResp>() {
            @Override
            public void onSuccess(SupportBankCardResp response) {
                CommonUtil.dismissLoadProgress();
                // The list is serialised with Gson and overwrites "bankName1.json" in the private
                // files directory; a null or empty list leaves any existing file unchanged.
                if (response.getData() != null && response.getData().size() > 0) {
                    Gson gson = new Gson();
                    String jsonne = gson.toJson(response.getData());
                    File file = getFilesDir();
                    File f2 = new File(file, "bankName1.json");
                    FileOutputStream fos = null;
                    try {
                        fos = new FileOutputStream(f2);
                        // getBytes uses the platform default charset, which is UTF-8 on Android.
                        fos.write(jsonne.getBytes());
                        fos.close();
                    } catch (IOException e1) {
                        // caching the supported bank list is best effort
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
     * Runs on the main thread for each posted EventBusMess. In the "ZJJG022" fee case the "if_xy"
     * marker decides as in onClick, but with no "HEG" fallback. When that case does not apply or
     * the marker matches neither value, the loan is submitted only if mess.isClick is set.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventBusMess mess) {
        String isXy = SPUtils.getInstance().getString("if_xy");
        if ("ZJJG022".equals(cusNoFund) && KindNoUtils.getOnly1051(kindNo) && "true".equals(isHaveFee)) {
            if ("isHaveFee".equals(isXy)) {
                getXinYeAgreements(kindNo, "7");
                return;
            } else if ("7".equals(isXy)) {
                requestLoan();
                return;
            }
        }

        if (mess.isClick) {

            requestLoan();
        }

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves exactly the four values that onCreate restores; term and bankInfo are not saved
        // because onCreate fetches them again.
        outState.putString("isHaveFee", isHaveFee);
        outState.putString("cusNoFund", cusNoFund);
        outState.putString("kindNo", kindNo);
        outState.putString("appId", appId);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate so that no events reach a destroyed screen.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Posts a sticky QueryEvent(1) each time the screen leaves the foreground, including when
        // it opens an agreement page; a subscriber that registers later still receives the last
        // one.
        EventBus.getDefault().postSticky(new QueryEvent(1));
    }


}
