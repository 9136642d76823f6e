/*
 * Shows the details of one loan chosen on a previous screen and routes the user to repayment,
 * prepayment, service-fee, refund, agreement and app-download actions. onCreate reads the list
 * item from the "data" extra and calls getFincAppById. That call stores the response in mData and
 * sets which buttons, labels and rates appear, based on the product code (kindNo) and the funder
 * code (cusNoFund). Click handlers branch on the same codes: some open another screen directly,
 * while others first ask the server through isSettledForLz or requestRepaymentData and navigate
 * only on the answer. Every request goes through RequestNetManager.post, and most actions do
 * nothing useful until mData has been loaded.
 */
package pelvovio.mylike.jin.activity;

import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.UtilsTransActivity;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.xuexiang.xupdate.XUpdate;
import com.xuexiang.xupdate._XUpdate;
import com.xuexiang.xupdate.service.OnFileDownloadListener;

import pelvovio.mylike.jin.R;
import pelvovio.mylike.jin.activity.haier.PrepaymentHaiErActivity;
import pelvovio.mylike.jin.activity.luzhou.RepaymentFWFScheduleActivity;
import pelvovio.mylike.jin.activity.luzhou.SettedForLzBean;
import pelvovio.mylike.jin.core.BaseActivity;
import pelvovio.mylike.jin.data.home.LoanItemBean;
import pelvovio.mylike.jin.data.loan.GetFincAppResp;
import pelvovio.mylike.jin.data.loan.IFCanRepayResp;
import pelvovio.mylike.jin.data.loan.LoanListResponse;
import pelvovio.mylike.jin.data.loan.MaXiaoUrlResp;
import pelvovio.mylike.jin.data.user.BankHaierResponse;
import pelvovio.mylike.jin.data.user.HaierResponse;
import pelvovio.mylike.jin.entity.FeeForLzBeann;
import pelvovio.mylike.jin.net.RequestNetManager;
import pelvovio.mylike.jin.net.callback.CustomJsonCallback;
import pelvovio.mylike.jin.net.exception.CustomOkHttpException;
import pelvovio.mylike.jin.net.request.CRequest;
import pelvovio.mylike.jin.net.response.BaseResponse;
import pelvovio.mylike.jin.util.CommonUtil;
import pelvovio.mylike.jin.util.DialogHelper;
import pelvovio.mylike.jin.util.KindNoUtils;
import pelvovio.mylike.jin.util.MediaUtil;
import pelvovio.mylike.jin.util.update.XHttpUpdateHttpService;
import pelvovio.mylike.jin.view.DialogView;
import pelvovio.mylike.jin.view.HProgressDialogUtils;

import java.io.File;
import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 我的借款 - 详情
 */
public class BorrowingDetailsActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Outer panel that getPopupOutFlag shows only when the server returns a non-empty idNum
     * together with popup flag "0"; otherwise it is hidden.
     */
    @BindView(R.id.linear_haier)
    LinearLayout linear_haier;
    /**
     * Tapping this view logs "JQY04" and opens ConfirmToHEActivity with idNum, cusName and cusTel,
     * which only getPopupOutFlag fills in, so they are null if it has not run.
     */
    @BindView(R.id.view)
    View view;
    @BindView(R.id.relative_haier)
    RelativeLayout relative_haier;
    @BindView(R.id.text_agreement)
    TextView text_agreement;
    @BindView(R.id.text_agreement1)
    TextView text_agreement1;
    /**
     * Receives the credit amount from getPopupOutFlag when that amount is non-empty and not "0".
     */
    @BindView(R.id.text_creditAmt)
    TextView text_creditAmt;
    @BindView(R.id.repayment_schedule_btn)
    TextView repaymentScheduleBtn;
    @BindView(R.id.image_icon)
    ImageView image_icon;
    /**
     * Caption above the rate, switched in getFincAppById between the annualized-rate and fee-rate
     * labels depending on the product.
     */
    @BindView(R.id.text_rate_tips)
    TextView text_rate_tips;
    @BindView(R.id.linear_haier_custom)
    LinearLayout linear_haier_custom;
    /**
     * Service-fee entry. It is visible only for the 1048 group, or for 1051 with funder ZJJG022
     * when the list item says a fee applies; tapping it calls isSettledForLz with type "0".
     */
    @BindView(R.id.prepayment_fwf)
    TextView prepayment_fwf;
    @BindView(R.id.prepayment_btn)
    TextView prepaymentBtn;
    @BindView(R.id.refund_btn)
    TextView refundBtn;
    @BindView(R.id.return_btn)
    ImageView returnBtn;
    @BindView(R.id.tv_prodocut_name)
    TextView mTvProdocutName;
    @BindView(R.id.tv_prodocut_rate)
    TextView mTvProdocutRate;
    /**
     * Underlined in onCreate, then hidden by getFincAppById once loan data arrives.
     */
    @BindView(R.id.text_hint)
    TextView text_hint;
    @BindView(R.id.tv_project_amounnt)
    TextView mTvProjectAmounnt;
    @BindView(R.id.tv_terms_month)
    TextView mTvTermsMonth;
    /**
     * Last response from getFincAppById. It is null until the first success and is overwritten on
     * every success, even by a null response, so every handler must check both mData and
     * mData.getData().
     */
    private GetFincAppResp mData;
    /**
     * Funder code copied from the loaded data. It picks the prepayment screen in
     * requestRepaymentData and is forwarded as an extra.
     */
    private String cusNoFund;
    /**
     * Set only when the loaded zyFlag is "1" and the loaded appId is non-empty; read by the
     * agreement dialog's buttons.
     */
    private String appId;
    /**
     * idNum, cusName and cusTel are written only by getPopupOutFlag and read when the "view"
     * element is tapped.
     */
    private String idNum;
    private String cusName;
    private String cusTel;
    /**
     * List item passed in under the "data" extra. Its appId keys the detail, fee-info, refund
     * pre-check and receipt requests, so it must be present before getFincAppById runs in
     * onCreate.
     */
    LoanListResponse.LoanListDataBean loanListDataBeanl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Status bar is set to dark font at full strength before the content view is inflated.
        ImmersionBar.with(this)
                .statusBarDarkFont(true, 1f)
                .init();
        setContentView(R.layout.activity_borrowing_details);
        // Binding must follow setContentView; before this every @BindView field is null.
        ButterKnife.bind(this);
        // Draws the hint text underlined, styling it as a link.
        text_hint.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        loanListDataBeanl = (LoanListResponse.LoanListDataBean) getIntent().getSerializableExtra("data");
        // The receipt entry starts hidden; getFincAppById shows it only for the matching product
        // and funder.
        text_agreement1.setVisibility(View.GONE);
        // Loads the loan detail on every creation. Until it succeeds, the data-dependent buttons
        // fall into their null guards.
        getFincAppById();
    }


    /**
     * ButterKnife routes all these ids here. image_confirm has no bound field but is still
     * dispatched by its id.
     */
    @OnClick({R.id.return_btn, R.id.prepayment_btn, R.id.refund_btn, R.id.prepayment_fwf, R.id.text_agreement,
            R.id.text_agreement1,R.id.view,R.id.text_hint,R.id.image_icon,R.id.repayment_schedule_btn,R.id.image_confirm})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.return_btn:
                BorrowingDetailsActivity.this.finish();
                break;
            case R.id.image_icon:
                getInfoForLz();
                break;
            case R.id.image_confirm:
                // Requests the storage permission group. The rationale callback re-requests
                // automatically, a grant starts the download, and any denial opens the
                // app-settings dialog instead.
                PermissionUtils.permission("STORAGE")
                        .rationale(new PermissionUtils.OnRationaleListener() {
                            @Override
                            public void rationale(UtilsTransActivity activity, PermissionUtils.OnRationaleListener.ShouldRequest shouldRequest) {
                                shouldRequest.again(true);
                            }
                        })
                        .callback(new PermissionUtils.FullCallback() {
                            @Override
                            public void onGranted(List<String> permissionsGranted) { // 用户允许授权权限
                                downloadGouhuaApk();
                            }

                            @Override
                            public void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied) {
                                DialogHelper.showOpenAppSettingDialog();
                            }
                        })
                        .request();
                break;
            case R.id.view:
                // The log call returns early when no customer number is stored, but the navigation
                // below still runs regardless.
                savePopupOutLog("JQY04");
                Intent libraryManageIntent = new Intent(BorrowingDetailsActivity.this, ConfirmToHEActivity.class);
                libraryManageIntent.putExtra("jqyType", "JQY04");
                libraryManageIntent.putExtra("idNum", idNum);
                libraryManageIntent.putExtra("cusName", cusName);
                libraryManageIntent.putExtra("cusTel", cusTel);
                startActivity(libraryManageIntent);
                break;
            case R.id.repayment_schedule_btn:
                // A tap before the detail has loaded is silently ignored.
                if (mData == null || mData.getData() == null) {
                    break;
                }
                // Example routes: kindNo "1006" fetches an H5 address keyed by the list item's
                // appId; the 1048 group first checks settlement with type "1"; any other code
                // opens the schedule at once with the loan data and funder code.
                if ("1006".equals(mData.getData().getKindNo())) {
                    getMsxfH5Url(loanListDataBeanl.getAppId());
                } else if (KindNoUtils.get1048(mData.getData().getKindNo())) {
                    isSettledForLz(mData.getData().getFincId(), "1");
                } else {
                    Intent repaymentScheduleIntent = new Intent(BorrowingDetailsActivity.this, RepaymentScheduleActivity.class);
                    repaymentScheduleIntent.putExtra("data", mData.getData());
                    repaymentScheduleIntent.putExtra("cusNoFund", cusNoFund);
                    startActivity(repaymentScheduleIntent);
                }
                break;
            case R.id.prepayment_btn:
                // Uses return where the other cases use break; the effect is the same because
                // nothing runs after the switch.
                if (mData == null || mData.getData() == null) {
                    return;
                }
                // Products 1004 and 1006 cannot be prepaid here. The left button opens an external
                // download page through a VIEW intent, and the right button only closes the
                // dialog.
                if ("1004".equals(mData.getData().getKindNo())) {

                    DialogView.getInstance().commonDialog(BorrowingDetailsActivity.this, "\u91d1\u951c\u9552", "请下载小乔优选进行提前还款", "马上下载"
                            , "以后再说", new DialogView.IDialogDoubleListener() {
                                @Override
                                public void leftCall() {
                                    Intent intent = new Intent();
                                    intent.setAction("android.intent.action.VIEW");
                                    Uri content_url = Uri.parse("https://xiaoqiao-dl.juxiangfen.com/appDownload.html");
                                    intent.setData(content_url);
                                    startActivity(intent);
                                }

                                @Override
                                public void rightCall() {
                                }
                            });
                } else if ("1006".equals(mData.getData().getKindNo())) {
                    DialogView.getInstance().commonDialog(BorrowingDetailsActivity.this, "\u91d1\u951c\u9552", "请下载马上消金app进行提前还款", "马上下载"
                            , "以后再说", new DialogView.IDialogDoubleListener() {
                                @Override
                                public void leftCall() {
                                    Intent intent = new Intent();
                                    intent.setAction("android.intent.action.VIEW");
                                    Uri content_url = Uri.parse("https://help.msxf.com/apps/msg/msxf");
                                    intent.setData(content_url);
                                    startActivity(intent);
                                }

                                @Override
                                public void rightCall() {
                                }
                            });

                } else if ("1003".equals(mData.getData().getKindNo())) {
                    // For 1003 the loan data is serialized to JSON and parsed back as
                    // LoanItemBean, so only fields whose names match carry over; the rest keep
                    // their defaults.
                    Intent prepayment = new Intent(BorrowingDetailsActivity.this, PrepaymentActivity.class);
                    Gson gson = new Gson();
                    prepayment.putExtra("data", (Serializable) gson.fromJson(gson.toJson(mData.getData()), LoanItemBean.class));
                    prepayment.putExtra("kindNO", mData.getData().getKindNo());
                    startActivity(prepayment);
                } else if (KindNoUtils.get1048(mData.getData().getKindNo())) {
                    // The 1048 group must pass the settlement check with type "2" before
                    // prepayment is offered.
                    isSettledForLz(mData.getData().getFincId(), "2");
                } else {
                    // All other products go through the server's can-prepay check before any
                    // screen opens.
                    requestRepaymentData();
                }
                break;
            case R.id.prepayment_fwf:
                //服务费还款
                if (mData != null && mData.getData() != null)
                    isSettledForLz(mData.getData().getFincId(), "0");
                else {
                    ToastUtils.showShort("正在重新获取数据。");
                    getFincAppById();
                }
                break;
            case R.id.refund_btn:
                if (mData == null || mData.getData() == null) {
                    break;
                }
                // Refunds for 1004 and 1006 are likewise sent to external apps; other products are
                // checked against fresh server data.
                if ("1004".equals(mData.getData().getKindNo())) {
                    DialogView.getInstance().commonDialog(BorrowingDetailsActivity.this, "\u91d1\u951c\u9552", "请下载小乔优选进行退款", "马上下载"
                            , "以后再说", new DialogView.IDialogDoubleListener() {
                                @Override
                                public void leftCall() {
                                    Intent intent = new Intent();
                                    intent.setAction("android.intent.action.VIEW");
                                    Uri content_url = Uri.parse("https://xiaoqiao-dl.juxiangfen.com/appDownload.html");
                                    intent.setData(content_url);
                                    startActivity(intent);
                                }

                                @Override
                                public void rightCall() {
                                }
                            });
                } else if ("1006".equals(mData.getData().getKindNo())) {
                    DialogView.getInstance().commonDialog(BorrowingDetailsActivity.this, "\u91d1\u951c\u9552", "请下载马上消金app进行退款", "马上下载"
                            , "以后再说", new DialogView.IDialogDoubleListener() {
                                @Override
                                public void leftCall() {
                                    Intent intent = new Intent();
                                    intent.setAction("android.intent.action.VIEW");
                                    Uri content_url = Uri.parse("https://help.msxf.com/apps/msg/msxf");
                                    intent.setData(content_url);
                                    startActivity(intent);
                                }

                                @Override
                                public void rightCall() {
                                }
                            });

                } else {
                    CRequest cRequest = new CRequest();
                    // Refetches the detail rather than reading mData, so the overdue check uses
                    // the current state. The response is not stored into mData.
                    cRequest.url("https://gateway.loanapp.example/v1.0.0/pact/getFincAppById");
                    Map<String, String> params = new HashMap<>(2);
                    params.put("appId", loanListDataBeanl.getAppId());
                    cRequest.params = params;
                    CommonUtil.showLoadProgress(this);
                    RequestNetManager.post(cRequest, new CustomJsonCallback<GetFincAppResp>() {
                        @Override
                        public void onSuccess(GetFincAppResp resp) {
                            CommonUtil.dismissLoadProgress();
                            // A null response or null data only dismisses the progress indicator,
                            // with no message.
                            if (resp != null && resp.getData() != null) {
                                // Overdue status "1" blocks the refund with a one-button notice;
                                // any other value asks for confirmation, and only the confirm
                                // button sends the refund.
                                if ("1".equals(resp.getData().getOverdueSts())) {
                                    promptDialog("存在逾期，不能退款");
                                } else {
                                    //提醒
                                    DialogView.getInstance().commonDialog(BorrowingDetailsActivity.this,
                                            "请与商户沟通过后再进行退款操作,确认退款",
                                            new DialogView.IDialogListener() {
                                                @Override
                                                public void confirm() {
                                                    requestRefundData();
                                                }
                                            });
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
                break;
            case R.id.text_hint:
                // Opens an in-app web page for the underlined hint.
                Intent intent = new Intent(this, CommonWebViewActivity.class);
                intent.putExtra("url", "https://h5-test.loanapp.example/examples/payfail/index.html");
                startActivity(intent);
                break;

            case R.id.text_agreement:
                {
                    // The dialog loads a page with appId appended. Left records zyFlag "0" and
                    // right records "1"; appId is null unless this entry was made visible, so the
                    // null checks skip the call in that case.
                    DialogView.getInstance().zyFlagShowDialog(this, "https://h5.loanapp.example/examples/xingye/authorization_query.html?appId="
                            + appId, new DialogView.IDialogDoubleListener() {
                        @Override
                        public void leftCall() {
                            if (appId != null) {
                                getZyFlagByCusNo(appId, "0");
                            }

                        }

                        @Override
                        public void rightCall() {
                            if (appId != null) {
                                getZyFlagByCusNo(appId, "1");
                            }
                        }
                    });
                }
                break;
            case R.id.text_agreement1: {
                // Builds the receipt page address from the list item's appId, not from the loaded
                // data.
                Intent intent1 = new Intent(this, MaXiaoWebViewActivity.class);
                intent1.putExtra("url", "https://h5.loanapp.example/examples/xingye/xs_creditor_transfer_confirm_pdf.html" +
                        "?appId=" + loanListDataBeanl.getAppId());
                intent1.putExtra("title", "债权转让通知书回执");
                startActivity(intent1);
            }

                break;
        }
    }


    /**
     * 下载安装包
     */
    private void downloadGouhuaApk() {
        // Builds a one-off XUpdate client with a custom HTTP service and the disk cache directory,
        // then downloads a fixed installer. Callbacks drive a horizontal progress dialog and start
        // installation when the file is complete.
        XUpdate.newBuild(this)
                .updateHttpService(new XHttpUpdateHttpService("https://shop.haiercash.com"))
                .apkCacheDir(MediaUtil.getDiskCacheDir(this))
                .build()
                .download("https://shop.haiercash.com/app/appmanage/version/download?sysVersion=android&versionType=haiercash&version=1.1.0", new OnFileDownloadListener() {
                    @Override
                    public void onStart() {
                        HProgressDialogUtils.showHorizontalProgressDialog(BorrowingDetailsActivity.this, "下载进度", false);
                    }

                    @Override
                    public void onProgress(float progress, long total) {
                        // Progress arrives as a fraction, so 0.456 becomes a rounded 46 percent.
                        HProgressDialogUtils.setProgress(Math.round(progress * 100));
                    }

                    @Override
                    public boolean onCompleted(File file) {
                        HProgressDialogUtils.cancel();
                        // Dismisses the dialog before handing the downloaded file to the
                        // installer.
                        _XUpdate.startInstallApk(BorrowingDetailsActivity.this, file);
                        return false;
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        HProgressDialogUtils.cancel();
                        ToastUtils.showShort("下载失败：" + throwable.getMessage());
                        // Also clears the shared load indicator, in case one is showing when the
                        // download fails.
                        CommonUtil.dismissLoadProgress();
                    }
                });
    }

    /**
     * 查询费用说明并弹窗提示
     */
    public void getInfoForLz() {
        // Asks the server for the fee explanation of this application and shows the returned
        // message in a one-button dialog.
        CRequest request = new CRequest();
        request.url("https://gateway.loanapp.example/v1.0.0/managerApply/getInfoForLz");
        Map<String, String> params = new HashMap<>(2);
        params.put("appId", loanListDataBeanl.getAppId());
        request.params = params;

        CommonUtil.showLoadProgress(this);
        RequestNetManager.post(request, new CustomJsonCallback<FeeForLzBeann>() {
            @Override
            public void onSuccess(FeeForLzBeann _response) {
                CommonUtil.dismissLoadProgress();
                // A null response or message shows nothing; the indicator is already dismissed
                // above.
                if (_response == null || _response.getMessage() == null) {
                    return;
                }
                DialogView.getInstance().commonSingHintButtonDialog(BorrowingDetailsActivity.this, _response.getMessage(),
                        new DialogView.IDialogListener() {
                            @Override
                            public void confirm() {
                            }
                        });
            }

            @Override
            public void onFailure(CustomOkHttpException e) {
                CommonUtil.dismissLoadProgress();
                ToastUtils.showShort(e.message);
            }
        });
    }


    /**
     * 获取马上消金H5地址
     */
    public void getMsxfH5Url(String appId) {
        // Fetches a web address with type "0" and opens it in MaXiaoWebViewActivity with "isSbmit"
        // false. No progress indicator is shown, and a null or empty result does nothing.
        Map<String, String> params = new HashMap<>(2);
        params.put("appId", appId);
        params.put("type", "0");
        CRequest cRequest = new CRequest();
        cRequest.url("https://gateway.loanapp.example/v1.0.0/managerApply/getMsxfH5Url");
        cRequest.params = params;

        RequestNetManager.post(cRequest, new CustomJsonCallback<MaXiaoUrlResp>() {
            @Override
            public void onSuccess(MaXiaoUrlResp _response) {
                if (_response == null || _response.getData() == null) {
                    return;
                }
                Intent intent = new Intent(BorrowingDetailsActivity.this, MaXiaoWebViewActivity.class);
                intent.putExtra("url", _response.getData());
                intent.putExtra("isSbmit", false);
                startActivity(intent);
            }

            @Override
            public void onFailure(CustomOkHttpException e) {
                ToastUtils.showShort(e.message);
            }
        });
    }

    /**
     * 查询结清状态
     */
    public void isSettledForLz(String fincId, String type) {
        //type 0 服务费还款 1 还款计划 2 提前还款
        CRequest request = new CRequest();
        // Posts only fincId. The caller's type selects how the returned principal flag (fincFlage)
        // and fee flag (feeFlage) are read.
        request.url("https://gateway.loanapp.example/v1.0.0/pact/isSettledForLz");
        Map<String, String> params = new HashMap<>(2);
        params.put("fincId", fincId);
        request.params = params;

        RequestNetManager.post(request, new CustomJsonCallback<SettedForLzBean>() {
            @Override
            public void onSuccess(SettedForLzBean _response) {
                // For types other than "0", fincFlage false leads to the schedule ("1") or the
                // prepay check ("2"). Any other type, such as "3", does nothing.
                if (_response != null && _response.getFincFlage() != null && !_response.getFincFlage() && !type.equals("0")) {
                    if (type.equals("1")) {//本息未结清，还款计划
                        Intent repaymentScheduleIntent = new Intent(BorrowingDetailsActivity.this, RepaymentScheduleActivity.class);
                        // Unlike the direct schedule path in onClick, this intent carries no
                        // cusNoFund extra.
                        repaymentScheduleIntent.putExtra("data", mData.getData());
                        startActivity(repaymentScheduleIntent);
                    } else if (type.equals("2")) {
                        //本息未结清，提前还款
                        requestRepaymentData();
                    }
                } else if (_response != null && _response.getFincFlage() != null && _response.getFincFlage() && !type.equals("0")) {
                    //已结清，不可重复还款
                    ToastUtils.showShort("您的本息已结清，请勿重复还款。");
                } else if (_response != null && _response.getFeeFlage() != null && !_response.getFeeFlage() && type.equals("0")) {
                    //服务费未结清，进入服务费还款计划
                    Intent extensionIntent = new Intent(BorrowingDetailsActivity.this, RepaymentFWFScheduleActivity.class);
                    // For type "0", feeFlage false opens the fee schedule and true shows a settled
                    // toast; a null response or a null relevant flag reaches the generic toast
                    // below.
                    extensionIntent.putExtra("data", mData.getData());
                    startActivity(extensionIntent);
                } else if (_response != null && _response.getFeeFlage() != null && _response.getFeeFlage() && type.equals("0")) {
                    //服务费已结清
                    ToastUtils.showShort("您的服务费已结清，请勿重复还款。");
                } else {
                    ToastUtils.showShort("其他异常，联系客服。");
                }
            }

            @Override
            public void onFailure(CustomOkHttpException e) {
                ToastUtils.showShort(e.message);
            }
        });
    }

    /**
     * 用户发起退款请求
     */
    public void requestRefundData() {
        // Sends the refund for the loaded fincId. The success path does not inspect the response
        // body; any success callback counts as started.
        CRequest cRequest = new CRequest();
        cRequest.url("https://gateway.loanapp.example/v1.0.0/pact/aRefund");
        Map<String, String> params = new HashMap<>();
        // Returns before the progress indicator is shown, so no spinner is left open.
        if (mData.getData() == null) {
            return;
        }
        params.put("fincId", mData.getData().getFincId());
        cRequest.params = params;
        CommonUtil.showLoadProgress(this);
        RequestNetManager.post(cRequest, new CustomJsonCallback<BaseResponse>() {

            @Override
            public void onSuccess(BaseResponse _response) {
                CommonUtil.dismissLoadProgress();
                ToastUtils.showShort("退款发起成功");
                Intent intent = new Intent(BorrowingDetailsActivity.this, MainActivity.class);
                // CLEAR_TOP finishes the activities above an existing MainActivity, this one
                // included, and the extra tells it the user came from the loan list.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("from_laod_list", true);
                startActivity(intent);
            }

            @Override
            public void onFailure(CustomOkHttpException e) {
                CommonUtil.dismissLoadProgress();
                ToastUtils.showShort(e.message);
            }
        });
    }

    /**
     * 查询借款详情
     */
    public void getFincAppById() {

        // Loads the loan detail for the list item's appId, stores it in mData, then sets
        // visibility, texts and rates from kindNo and cusNoFund.
        CRequest cRequest = new CRequest();
        cRequest.url("https://gateway.loanapp.example/v1.0.0/pact/getFincAppById");
        Map<String, String> params = new HashMap<>();
        params.put("appId", loanListDataBeanl.getAppId());
        cRequest.params = params;
        CommonUtil.showLoadProgress(this);
        RequestNetManager.post(cRequest, new CustomJsonCallback<GetFincAppResp>() {
            @Override
            public void onFailure(CustomOkHttpException e) {
                CommonUtil.dismissLoadProgress();
                ToastUtils.showShort(e.message);
            }

            @Override
            public void onSuccess(final GetFincAppResp _response) {
                CommonUtil.dismissLoadProgress();
                // Assigned before the null check, so a null response also clears previously loaded
                // data.
                mData = _response;

                if (_response != null && mData.getData() != null) {
                    String zyFlag = mData.getData().getZyFlag();
                    // This local shadows the appId field; the field is updated only through the
                    // explicit outer reference below.
                    String appId = mData.getData().getAppId();
                    if ("1".equals(zyFlag) && !StringUtils.isEmpty(appId)) {
                        text_agreement.setVisibility(View.VISIBLE);
                        BorrowingDetailsActivity.this.appId = appId;
                    } else {
                        text_agreement.setVisibility(View.GONE);
                    }
                    cusNoFund = mData.getData().getCusNoFund();
                    // The refund button is only ever hidden here and never shown again, so a later
                    // reload cannot bring it back.
                    if (KindNoUtils.get1001(mData.getData().getKindNo()) || "1002".equals(mData.getData().getKindNo()) ||
                            "1019".equals(mData.getData().getKindNo()) || "1020".equals(mData.getData().getKindNo()) ||
                            KindNoUtils.get1040(mData.getData().getKindNo()) || KindNoUtils.get1014(mData.getData().getKindNo())) {
                        refundBtn.setVisibility(View.GONE);
                    }

                    if ("1003".equals(mData.getData().getKindNo()) || "1007".equals(mData.getData().getKindNo()) || KindNoUtils.get1012(mData.getData().getKindNo()) ||
                            KindNoUtils.get1035(mData.getData().getKindNo()) || KindNoUtils.get1016(mData.getData().getKindNo()) ||
                            KindNoUtils.get1026(mData.getData().getKindNo()) || KindNoUtils.get1021(mData.getData().getKindNo()) ||
                            KindNoUtils.get1018(mData.getData().getKindNo()) || KindNoUtils.get1032(mData.getData().getKindNo())) {
                        text_hint.setVisibility(View.GONE);
                    }
                    text_hint.setVisibility(View.GONE);
                    // Product name comes from the top-level response, not from its data object.
                    mTvProdocutName.setText(_response.getFincUseDes());
                    if (_response.getData() != null) {
                        // Concatenating with "" turns numbers into text; a null value would
                        // display as "null".
                        mTvProjectAmounnt.setText(_response.getData().getPutoutAmt() + "");
                        mTvTermsMonth.setText(_response.getData().getTermMonth() + "期");
                        //以下产品利率显示为0
                        if (KindNoUtils.get1000(mData.getData().getKindNo()) || "1020".equals(mData.getData().getKindNo())
                                || KindNoUtils.get1013(mData.getData().getKindNo()) || KindNoUtils.get1016(mData.getData().getKindNo())
                                || KindNoUtils.getOnly1066(mData.getData().getKindNo())) {
                            mTvProdocutRate.setText("0");
                        } else {
                            mTvProdocutRate.setText(_response.getData().getFincRate() + "");
                        }
                        if (KindNoUtils.getOnly1026(mData.getData().getKindNo())) {
                            mTvProdocutRate.setText(_response.getData().getFincRate() + "");
                        }
                    }


                    //1048产品：本息还款、本息一次性结清及服务费入口
                    if (_response.getData() != null && (KindNoUtils.get1048(mData.getData().getKindNo()))) {
                        text_rate_tips.setText("综合年化费率(%)");
                        image_icon.setVisibility(View.VISIBLE);
                        mTvProdocutRate.setText("12%");
                        repaymentScheduleBtn.setText("本息还款");
                        prepaymentBtn.setText("本息一次性结清");
                        prepayment_fwf.setVisibility(View.VISIBLE);
                        //1051产品、资金方ZJJG022且收取服务费时显示担保服务费
                    } else if (KindNoUtils.getOnly1051(mData.getData().getKindNo()) && "ZJJG022".equals(mData.getData().getCusNoFund())
                            && "true".equals(loanListDataBeanl.getIsHaveFee())) {
                        text_rate_tips.setText("手续费率(%)");
                        image_icon.setVisibility(View.GONE);
                        repaymentScheduleBtn.setText("本息还款");
                        prepaymentBtn.setText("提前结清");
                        prepayment_fwf.setVisibility(View.VISIBLE);
                        prepayment_fwf.setText("担保服务费");
                    } else {
                        text_rate_tips.setText("手续费率(%)");
                        image_icon.setVisibility(View.GONE);
                        // Default layout: plain repay and full-prepay labels with no fee entry.
                        repaymentScheduleBtn.setText("还款");
                        prepaymentBtn.setText("全额提前结清");
                        prepayment_fwf.setVisibility(View.GONE);
                    }

                    //债权转让通知书回执入口
                    if (KindNoUtils.get1059(mData.getData().getKindNo())
                            || ("ZJJG021".equals(mData.getData().getCusNoFund()) && KindNoUtils.get1051(mData.getData().getKindNo()))) {
                        text_agreement1.setVisibility(View.VISIBLE);
                    } else {
                        text_agreement1.setVisibility(View.GONE);
                    }



                }
            }
        });
    }

    /**
     * Shows a message with a single button whose confirm does nothing beyond closing.
     */
    public void promptDialog(String promptMessage) {
        DialogView.getInstance().commonSingButtonDialog(BorrowingDetailsActivity.this, promptMessage,
                new DialogView.IDialogListener() {
                    @Override
                    public void confirm() {
                    }
                });
    }

    /**
     * 查询提前还款
     */
    public void requestRepaymentData() {

        // Asks the server whether the loaded loan can be prepaid, then picks the prepayment screen
        // from the product and funder codes.
        CRequest cRequest = new CRequest();
        cRequest.url("https://gateway.loanapp.example/v1.0.0/repay/ifCanPreRepayAjax");
        Map<String, String> params = new HashMap<>();
        // Returns before showing progress when data is missing; mData itself must already be
        // non-null.
        if (mData.getData() == null) {
            return;
        }
        params.put("fincId", mData.getData().getFincId());
        cRequest.params = params;
        CommonUtil.showLoadProgress(this);
        RequestNetManager.post(cRequest, new CustomJsonCallback<IFCanRepayResp>() {
            @Override
            public void onFailure(CustomOkHttpException e) {
                CommonUtil.dismissLoadProgress();
                ToastUtils.showShort(e.message);
            }

            @Override
            public void onSuccess(IFCanRepayResp _response) {
                CommonUtil.dismissLoadProgress();
                if (_response != null) {
                    //还款标识
                    if (!"1".equals(_response.getResult())) {
                        promptDialog("" + _response.getRepayMsg());
                    } else {
                        if ("error".equals(_response.getFlag())) {
                            ToastUtils.showShort(_response.getMsg());
                        } else {
                            Intent prepayment;
                            //按产品编码和资金方选择提前还款页面
                            if (!StringUtils.isEmpty(mData.getData().getKindNo())
                                    && (KindNoUtils.get1012(mData.getData().getKindNo()) || KindNoUtils.get1035(mData.getData().getKindNo())
                                    || KindNoUtils.get1021(mData.getData().getKindNo()) || KindNoUtils.get1016(mData.getData().getKindNo()) || KindNoUtils.get1026(mData.getData().getKindNo())
                                    || KindNoUtils.get1018(mData.getData().getKindNo()))) {
                                if (!StringUtils.isEmpty(cusNoFund) && cusNoFund
                                        .equals("ZJJG018") && KindNoUtils.get1051(mData.getData().getKindNo())) {
                                    prepayment = new Intent(BorrowingDetailsActivity.this, PrepaymentActivity.class);
                                } else if (!StringUtils.isEmpty(cusNoFund) && cusNoFund
                                        .equals("ZJJG011") && KindNoUtils.get1051(mData.getData().getKindNo())) {
                                    prepayment = new Intent(BorrowingDetailsActivity.this, PrepaymentHaiErActivity.class);
                                } else if (!StringUtils.isEmpty(cusNoFund) && (cusNoFund
                                        .equals("ZJJG021") || cusNoFund
                                        .equals("ZJJG014")) && KindNoUtils.get1051(mData.getData().getKindNo())) {
                                    prepayment = new Intent(BorrowingDetailsActivity.this, PrepaymentActivity.class);
                                } else if (!StringUtils.isEmpty(cusNoFund) && cusNoFund
                                        .equals("ZJJG019") && KindNoUtils.get1051(mData.getData().getKindNo())) {
                                    prepayment = new Intent(BorrowingDetailsActivity.this, PrepaymentActivity.class);
                                } else {
                                    prepayment = new Intent(BorrowingDetailsActivity.this, PrepaymentHaiErActivity.class);
                                }
                                // Only this branch forwards the funder code; PrepaymentActivity
                                // opened from the outer else gets none.
                                prepayment.putExtra("cusNoFund", cusNoFund);
                            } else {
                                prepayment = new Intent(BorrowingDetailsActivity.this, PrepaymentActivity.class);
                            }

                            Gson gson = new Gson();
                            prepayment.putExtra("kindNO", mData.getData().getKindNo());
                            // Passes the same Gson conversion to LoanItemBean that the 1003 path
                            // in onClick uses.
                            prepayment.putExtra("data", (Serializable) gson.fromJson(gson.toJson(mData.getData()), LoanItemBean.class));
                            startActivity(prepayment);
                        }
                    }
                }
            }
        });
    }

    /**
     * Records the user's agreement choice for the given appId. The response and any error are both
     * ignored, and no progress is shown.
     */
    private void getZyFlagByCusNo(String appId, String zyFlag) {
        CRequest cRequest = new CRequest();
        cRequest.url("https://gateway.loanapp.example/v1.0.0/agreement/getZyFlagByCusNo");
        Map<String, String> params = new HashMap<>();
        params.put("zyFlag", zyFlag);
        params.put("appId", appId);
        cRequest.params = params;
        RequestNetManager.post(cRequest, new CustomJsonCallback<BankHaierResponse>() {
            @Override
            public void onSuccess(BankHaierResponse _response) {
            }

            @Override
            public void onFailure(CustomOkHttpException e) {
            }
        });
    }

    /**
     * 保存弹窗客户行为
     */
    public void savePopupOutLog(String jqyType) {
        // Logs a popup action for the stored customer number. With no customer number it toasts
        // and sends nothing.
        CRequest cRequest = new CRequest();
        Map<String, String> params = new HashMap<>(2);
        if (TextUtils.isEmpty(SPUtils.getInstance().getString("cusNo"))) {
            ToastUtils.showShort("客户号为空，请重新登录。");
            return;
        } else {
            params.put("cusNo", SPUtils.getInstance().getString("cusNo"));
            params.put("jqyType", jqyType);
        }

        cRequest.url("https://gateway.loanapp.example/v1.0.0/popupOut/savePopupOutLog");
        cRequest.params = params;
        // The same map is sent as both request parameters and headers.
        cRequest.headers = params;
        CommonUtil.showLoadProgress(this);
        RequestNetManager.post(cRequest, new CustomJsonCallback<HaierResponse>() {
            @Override
            public void onSuccess(HaierResponse _response) {
                CommonUtil.dismissLoadProgress();

            }

            @Override
            public void onFailure(CustomOkHttpException e) {
                CommonUtil.dismissLoadProgress();
            }
        });
    }

    /**
     * 查询弹窗标记
     */
    public void getPopupOutFlag(String jqyType) {
        // Fetches the popup state for the stored customer number, then fills idNum, cusName and
        // cusTel and sets which panel is shown.
        CRequest cRequest = new CRequest();
        Map<String, String> params = new HashMap<>(2);
        if (TextUtils.isEmpty(SPUtils.getInstance().getString("cusNo"))) {
            ToastUtils.showShort("客户号为空，请重新登录。");
            return;
        } else {
            params.put("cusNo", SPUtils.getInstance().getString("cusNo"));
            params.put("jqyType", jqyType);
        }
        cRequest.url("https://gateway.loanapp.example/v1.0.0/popupOut/getPopupOutFlag");
        cRequest.params = params;
        cRequest.headers = params;
        CommonUtil.showLoadProgress(this);
        RequestNetManager.post(cRequest, new CustomJsonCallback<HaierResponse>() {
            @Override
            public void onSuccess(HaierResponse _response) {
                //返回idNum为空时，不显示弹窗
                idNum = _response.getData().getIdNum();
                if (!TextUtils.isEmpty(idNum)) {
                    //返回姓名和手机号
                    cusName = _response.getData().getCusName();
                    cusTel = _response.getData().getCusTel();
                }
                String strFlag = _response.getData().getPopupFlag();
                if (!TextUtils.isEmpty(idNum) && "0".equals(strFlag)) {
                    linear_haier.setVisibility(View.VISIBLE);
                    String creditAmt = _response.getData().getCreditAmt();
                    // Example: creditAmt "5000" shows the custom panel with that amount; an empty
                    // value or "0" shows the default panel.
                    if (!StringUtils.isEmpty(creditAmt) && !creditAmt.equals("0")) {
                        relative_haier.setVisibility(View.GONE);
                        linear_haier_custom.setVisibility(View.VISIBLE);
                        text_creditAmt.setText(creditAmt);
                    } else {
                        relative_haier.setVisibility(View.VISIBLE);
                        linear_haier_custom.setVisibility(View.GONE);
                    }
                } else {
                    linear_haier.setVisibility(View.GONE);
                }
                // The progress indicator is dismissed only after all view updates have run.
                CommonUtil.dismissLoadProgress();
            }

            @Override
            public void onFailure(CustomOkHttpException e) {
                CommonUtil.dismissLoadProgress();
                ToastUtils.showShort(e.message);
            }
        });
    }

}
