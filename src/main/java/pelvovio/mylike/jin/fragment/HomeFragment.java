/*
 * Drives the home screen of a credit-application flow. It asks the server for the customer's
 * current application state and picks which panel to show: scan/register, in-review, failure or
 * approved. It also sets a status button whose label and click action depend on the reply's state
 * code, kind number and ext fields. getHomePageStatus is the hub: onCreateView, pull-to-refresh,
 * EventBus QueryEvent and RefreshEvent posts and some follow-up requests call it, and its reply
 * stores homeVallueBean, which the click handlers, doConfirm, jumpBank, getBankByAppId and
 * judgeForXs read later. Reply branches start or stop the two polling services, and onDestroyView
 * stops both and unregisters from EventBus.
 */
package pelvovio.mylike.jin.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.UtilsTransActivity;
import com.google.gson.Gson;

import pelvovio.mylike.jin.R;
import pelvovio.mylike.jin.activity.AddInformationActivity;
import pelvovio.mylike.jin.activity.BindBankCardActivity;
import pelvovio.mylike.jin.activity.BindBankZSActivity;
import pelvovio.mylike.jin.activity.BorrowingActivity;
import pelvovio.mylike.jin.activity.CommonWebViewActivity;
import pelvovio.mylike.jin.activity.ConfirmToHEActivity;
import pelvovio.mylike.jin.activity.DerateConfirmActivity;
import pelvovio.mylike.jin.activity.IdentityCardPersonActivity;
import pelvovio.mylike.jin.activity.IdentityCardPersonalActivity;
import pelvovio.mylike.jin.activity.MaXiaoWebViewActivity;
import pelvovio.mylike.jin.activity.RegisterProtocolActivity;
import pelvovio.mylike.jin.activity.ScanActivity;
import pelvovio.mylike.jin.activity.UpdateInfoListActivity;
import pelvovio.mylike.jin.activity.UpgradeLimitActivity;
import pelvovio.mylike.jin.activity.geimi.BindBankGeimiActivity;
import pelvovio.mylike.jin.activity.geimi.BindBankHEActivity;
import pelvovio.mylike.jin.activity.geimi.ConfirmHEActivity;
import pelvovio.mylike.jin.activity.haier.BindBankCardHaierActivity;
import pelvovio.mylike.jin.activity.luzhou.BindBankNewLuActivity;
import pelvovio.mylike.jin.activity.luzhou.BorrowingLuActivity;
import pelvovio.mylike.jin.activity.tixihaier.BindBank1062Activity;
import pelvovio.mylike.jin.activity.xishang.BankMapBean;
import pelvovio.mylike.jin.activity.xishang.BindCardXiNewActivity;
import pelvovio.mylike.jin.core.BaseFragment;
import pelvovio.mylike.jin.data.home.AccountInfoResp;
import pelvovio.mylike.jin.data.home.DataStrBean;
import pelvovio.mylike.jin.data.home.HomeStateResponse;
import pelvovio.mylike.jin.data.home.IfAppGiveCreditResp;
import pelvovio.mylike.jin.data.home.LoanItemBean;
import pelvovio.mylike.jin.data.home.LoanItemResp;
import pelvovio.mylike.jin.data.home.SupportBankCardResp;
import pelvovio.mylike.jin.data.loan.LoanListResponse;
import pelvovio.mylike.jin.data.loan.MaXiaoUrlResp;
import pelvovio.mylike.jin.data.loan.ZgyzUrlResp;
import pelvovio.mylike.jin.data.user.BankHaierResponse;
import pelvovio.mylike.jin.data.user.HaierResponse;
import pelvovio.mylike.jin.net.RequestNetManager;
import pelvovio.mylike.jin.net.callback.CustomJsonCallback;
import pelvovio.mylike.jin.net.exception.CustomOkHttpException;
import pelvovio.mylike.jin.net.request.CRequest;
import pelvovio.mylike.jin.util.CommonUtil;
import pelvovio.mylike.jin.util.DialogHelper;
import pelvovio.mylike.jin.util.KindNoUtils;
import pelvovio.mylike.jin.util.UserManager;
import pelvovio.mylike.jin.util.polling.PollingRefreshService;
import pelvovio.mylike.jin.util.polling.PollingService;
import pelvovio.mylike.jin.util.polling.PollingUtils;
import pelvovio.mylike.jin.util.polling.QueryEvent;
import pelvovio.mylike.jin.entity.RefreshEvent;
import pelvovio.mylike.jin.view.DialogView;
import pelvovio.mylike.jin.view.DialogView.IDialogDoubleListener;
import pelvovio.mylike.jin.view.DialogView.IDialogListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeFragment extends BaseFragment implements OnClickListener {

    Unbinder unbinder;
    @BindView(R.id.swiperefreshlayout)
    SwipeRefreshLayout mSwiperefreshlayout;
    @BindView(R.id.rich_scan_btn)
    TextView mRichScanBtn;
    @BindView(R.id.rich_scan_img1)
    ImageView mRichScanImg;
    @BindView(R.id.tv_supplementary_information)
    TextView mTvSupplementaryInformation;
    @BindView(R.id.audit_ll)
    LinearLayout mAuditLl;
    @BindView(R.id.audit_btn)
    TextView mAuditBtn;
    @BindView(R.id.tv_prodocut_name)
    TextView mTvProdocutName;
    @BindView(R.id.tv_prodocut_desc)
    TextView mTvProdocutDesc;
    @BindView(R.id.tv_amount)
    TextView mTvAmount;
    @BindView(R.id.tv_credit_amount)
    TextView mTvCreditAmount;
    @BindView(R.id.tv_credit_term)
    TextView tv_credit_term;
    @BindView(R.id.tv_project_name)
    TextView mTvProjectName;
    @BindView(R.id.audit_succeed_ll)
    LinearLayout mAuditSucceedLl;
    @BindView(R.id.text_pass)
    TextView text_pass;
    @BindView(R.id.immediate_use_btn)
    TextView mImmediateUseBtn;
    @BindView(R.id.mention_the_forehead_btn)
    TextView mMentionTheForeheadBtn;
    @BindView(R.id.audit_failed_ll)
    RelativeLayout mAuditFailedLl;
    @BindView(R.id.tv_fail_prodocut_name)
    TextView mTvFailProdocutName;
    @BindView(R.id.tv_add_info_reason)
    TextView mTvAddInfoReason;
    @BindView(R.id.tv_error_desc)
    TextView mTvErrorDesc;
    @BindView(R.id.audit_pannel_ll)
    RelativeLayout mAuditPannelLl;
    @BindView(R.id.rich_scan_ll)
    RelativeLayout mRichScanLl;
    @BindView(R.id.rich_scan_shenhe)
    RelativeLayout rich_scan_shenhe;
    @BindView(R.id.audit_succeed_maxiao)
    LinearLayout audit_succeed_maxiao;
    @BindView(R.id.immediate_use_maxiao)
    TextView immediate_use_maxiao;
    @BindView(R.id.mention_the_forehead_maxiao)
    TextView mention_the_forehead_maxiao;
    @BindView(R.id.linear_haier)
    LinearLayout linear_haier;
    @BindView(R.id.audit_succeed_haier)
    LinearLayout audit_succeed_haier;
    /**
     * Root view inflated in onCreateView and returned to the framework; the binding above is made
     * against it.
     */
    private View view;

    /**
     * Latest value block from a successful home-state reply; it stays null until the first reply
     * with data arrives, and becomes null again if a reply carries data without a value. Click
     * handlers that need it trigger a fresh getHomePageStatus and show a "loading, please wait"
     * toast instead of acting while it is null.
     */
    private HomeStateResponse.HomeVallueBean homeVallueBean;
    /**
     * Button label fetched by getIOSStr and used only in the 1006 branch when ext4 is 5; when it
     * is still empty (for example because getIOSStr has not answered yet, since both requests
     * start together) the fixed "审核通过" label is used instead.
     */
    private String data53;
    /**
     * Field copy of the reply's ext4, reset to 0 at the start of every reply and written only in
     * the 1006 branch; bindVewData reads it, so a 6 there swaps the button for the
     * approved-actions panel. The 1004, 1021 and 1042 branches declare local variables of the same
     * name, so in those branches this field stays 0.
     */
    private int ext4;
    /**
     * These three are filled by getPopupOutFlag and forwarded as extras when the R.id.view row or
     * the JQY07 dialog is tapped; before getPopupOutFlag has stored them they are null, and
     * cusName and cusTel are only overwritten when the reply carries a non-empty idNum.
     */
    private String idNum;
    private String cusName;
    private String cusTel;

    /**
     * Factory that attaches an empty argument bundle; the fragment reads no arguments, so every
     * instance behaves the same.
     */
    public static HomeFragment newInstance() {
        Bundle args = new Bundle();
        HomeFragment fragment = new HomeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Inflates and binds the layout, then checks the stored session flags: when they pass it shows
     * the scan, audit and failure panels and starts the home-state and label requests, otherwise
     * it shows only the review placeholder. It then registers for EventBus posts, wires
     * pull-to-refresh and, on the very first launch, shows the consent dialog.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        this.view = inflater.inflate(R.layout.fragment_home, container, false);
        unbinder = ButterKnife.bind(this, view);
        Boolean isChecking = SPUtils.getInstance().getBoolean("ISCHECKING");
        String phone_no = SPUtils.getInstance().getString("phone_no");
        String cusName = SPUtils.getInstance().getString("cusName");
        // The gate needs ISCHECKING true, a non-empty phone_no that differs from the fixed number
        // literal, and a non-empty cusName; SPUtils returns false and "" for missing keys, so a
        // fresh install lands in the else branch. The same test is repeated in the refresh
        // listener, the reply and the failure callback.
        if (isChecking && !"".equals(phone_no) && !"13000000000".equals(phone_no) && !"".equals(cusName)) {
            rich_scan_shenhe.setVisibility(View.GONE);
            mRichScanLl.setVisibility(View.VISIBLE);
            mAuditPannelLl.setVisibility(View.VISIBLE);
            mAuditFailedLl.setVisibility(View.VISIBLE);
            getHomePageStatus();
            getIOSStr();
        } else {
            rich_scan_shenhe.setVisibility(View.VISIBLE);
            mRichScanLl.setVisibility(View.GONE);
            mAuditPannelLl.setVisibility(View.GONE);
            mAuditFailedLl.setVisibility(View.GONE);
        }
        // The guard avoids the EventBus exception for double registration; onDestroyView
        // unregisters, so a recreated view registers again here.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        mSwiperefreshlayout.setEnabled(true);
        // The listener re-reads the flags on every pull instead of reusing the values above, so a
        // login or logout that happened after the view was created is honoured.
        mSwiperefreshlayout.setOnRefreshListener(() -> {
            Boolean isChecking2 = SPUtils.getInstance().getBoolean("ISCHECKING");
            String phone_no2 = SPUtils.getInstance().getString("phone_no");
            String cusName2 = SPUtils.getInstance().getString("cusName");
            if (isChecking2 && !"".equals(phone_no2) && !"13000000000".equals(phone_no2) && !"".equals(cusName2)) {
                getHomePageStatus();
            } else {
                // No request is made in this case, so nothing else would stop the spinner; it has
                // to be cleared here.
                mSwiperefreshlayout.setRefreshing(false);
            }
        });
        // FIRSTUPDATE is written true inside DialogTip, so this automatic prompt appears at most
        // once per install; later clicks still reopen it through onClick until ISAGREE is set.
        if (!SPUtils.getInstance().getBoolean("FIRSTUPDATE")) {
            DialogTip();
        }

        return view;
    }


    /**
     * Posted on the main thread by the QueryEvent sender; a message below 20 triggers a refresh,
     * 20 or more stops PollingService. Example: 19 refreshes the screen, 20 ends polling without a
     * refresh.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(QueryEvent event) {
        if (event.message < 20) {
            getHomePageStatus();
        } else {
            PollingUtils.stopPollingService(getActivity(), PollingService.class, "com.mylike.pay.utils.service.PollingService");
        }
    }

    /**
     * A message of 3 refreshes while leaving PollingRefreshService running; any other value stops
     * it first, and then 0 ends there while values such as 1 still fetch one final refresh.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(RefreshEvent event) {
        if (event.message == 3) {
            getHomePageStatus();
        } else {
            PollingUtils.stopPollingService(getActivity(), PollingRefreshService.class, "com.mylike.pay.utils.service.PollingService");
            if (event.message == 0) {
                return;
            }
            getHomePageStatus();
        }
    }

    /**
     * Guards against running while detached, because the request below uses getActivity for the
     * progress dialog and the reply writes to bound views; the only parameter sent is the cusNo
     * stored in preferences.
     */
    public void getHomePageStatus() {
        if (!isAdded()) {
            return;
        }
        CRequest request = new CRequest();
        request.url("https://gateway.app.example/v1.0.0/homePage/myHomeMl");
        Map<String, String> params = new HashMap<>();
        CommonUtil.showLoadProgress(getActivity());
        params.put("cusNo", SPUtils.getInstance().getString("cusNo"));
        request.params = params;
        RequestNetManager.post(request, new CustomJsonCallback<HomeStateResponse>() {
            @Override
            public void onSuccess(HomeStateResponse foundResponse) {
                CommonUtil.dismissLoadProgress();
                // Bound views are null after `onDestroyView`, so a late reply stops here.
                if (mSwiperefreshlayout == null) return;
                mSwiperefreshlayout.setRefreshing(false);

                // Hidden on every reply; only the 1042 branch with ext4 "1" and subKind "0" makes
                // it visible again, so the cancel link cannot linger from an earlier state.
                text_pass.setVisibility(View.GONE);


                // Passing the gate hides the audit and failure panels so that the state branches
                // below reveal only the panel they need; failing it shows the placeholder and
                // returns before the response body is read at all.
                Boolean isChecking = SPUtils.getInstance().getBoolean("ISCHECKING");
                String phone_no = SPUtils.getInstance().getString("phone_no");
                String cusName = SPUtils.getInstance().getString("cusName");
                if (isChecking && !"".equals(phone_no) && !"13000000000".equals(phone_no) && !"".equals(cusName)) {
                    rich_scan_shenhe.setVisibility(View.GONE);
                    mRichScanLl.setVisibility(View.VISIBLE);
                    mAuditPannelLl.setVisibility(View.GONE);
                    mAuditFailedLl.setVisibility(View.GONE);
                } else {
                    rich_scan_shenhe.setVisibility(View.VISIBLE);
                    mRichScanLl.setVisibility(View.GONE);
                    mAuditPannelLl.setVisibility(View.GONE);
                    mAuditFailedLl.setVisibility(View.GONE);
                    return;
                }

                // With no data only the scan panel stays visible, as set just above, and
                // homeVallueBean keeps its previous value.
                if (foundResponse == null || foundResponse.getData() == null)
                    return;
                // Reset so that a 6 left over from an earlier 1006 reply does not make bindVewData
                // hide the button in a different state.
                ext4 = 0;
                homeVallueBean = foundResponse.getData().getValue();
                // The popup flag is stored in preferences under the appId itself as the key,
                // defaulting to false, so each application shows the authorization dialog at most
                // once per install.
                boolean isRefreshFlag = false;
                mTvErrorDesc.setVisibility(View.INVISIBLE);
                mTvFailProdocutName.setVisibility(View.GONE);
                audit_succeed_haier.setVisibility(View.GONE);

                if (homeVallueBean != null && homeVallueBean.getAppId() != null) {
                    isRefreshFlag = SPUtils.getInstance().getBoolean("" + homeVallueBean.getAppId(), false);
                }
                //开关为1且该订单未弹过时弹窗
                if (foundResponse.getData().getCode() != 1 && "1".equals(foundResponse.getData().getZyFlag()) && homeVallueBean != null && homeVallueBean.getAppId() != null && !isRefreshFlag) {
                    // The flag is committed before the dialog opens, so a poll-driven refresh
                    // while the dialog is still up does not stack a second one; the left and right
                    // buttons send "0" or "1" through getZyFlagByCusNo, whose success writes the
                    // same key again.
                    SPUtils.getInstance().put(homeVallueBean.getAppId(), true, true);

                    // The dialog loads a web page whose query string carries the appId; the
                    // listener captures the field homeVallueBean, which a later refresh may have
                    // replaced by the time a button is tapped.
                    DialogView.getInstance().zyFlagShowDialog(getActivity(), "https://h5.app.example/examples/xingye/authorization_query.html?appId=" + homeVallueBean.getAppId(), new IDialogDoubleListener() {
                        @Override
                        public void leftCall() {
                            getZyFlagByCusNo(homeVallueBean.getAppId(), "0");
                        }

                        @Override
                        public void rightCall() {
                            getZyFlagByCusNo(homeVallueBean.getAppId(), "1");
                        }
                    });
                }

                // Code 1 means the scan/register state, 2 in review with kind-specific
                // sub-branches, 3 rejected, 4 and 5 approved, 22 bank-card confirmation. Any other
                // code leaves just the scan panel visible from the gate above and changes no
                // polling.
                if (foundResponse.getData().getCode() == 1) {
                    //扫码授权注册
                    mRichScanLl.setVisibility(View.VISIBLE);
                    mAuditPannelLl.setVisibility(View.GONE);
                    mAuditFailedLl.setVisibility(View.GONE);
                    //停止轮询
                    PollingUtils.stopPollingService(getActivity(), PollingService.class, "com.mylike.pay.utils.service.PollingService");
                } else if (foundResponse.getData().getCode() == 2) {
                    // A non-empty kind number from temBus triggers the supported-card download
                    // that initBankListData caches to a file for later screens.
                    if (!foundResponse.getData().getTemBus().getKindNo().isEmpty()) {
                        initBankListData(foundResponse.getData().getTemBus().getKindNo());
                    }
                    //审核中
                    mRichScanLl.setVisibility(View.GONE);
                    mAuditPannelLl.setVisibility(View.VISIBLE);
                    mAuditFailedLl.setVisibility(View.GONE);
                    mAuditBtn.setVisibility(View.VISIBLE);
                    // The background is reset here because the 1048 "0" branch and the code-22
                    // branch switch it to another drawable, and a later in-review reply must look
                    // the same regardless of what came before.
                    mAuditBtn.setBackgroundResource(R.mipmap.home_bg_btn_status);
                    mAuditSucceedLl.setVisibility(View.GONE);
                    mTvProdocutDesc.setVisibility(View.GONE);
                    mTvProdocutName.setVisibility(View.VISIBLE);
                    // Called before the kind-specific branches so that the texts and visibility
                    // they set afterwards take precedence over the defaults written here.
                    bindVewData(homeVallueBean);

                    // For kind 1004, ext4 picks the action: 1 derate confirmation, 2 funder
                    // confirmation page, 3 bank binding after the phone permission. Any other
                    // number sets no label or listener, so the button keeps whatever it had from
                    // an earlier reply or the layout; polling stops in every case.
                    if ("1004".equals(foundResponse.getData().getTemBus().getKindNo())) {
                        String ext4s = foundResponse.getData().getTemBus().getExt4();
                        // An empty ext4 counts as 0; a non-numeric value makes Integer.parseInt
                        // throw inside this callback.
                        int ext4 = TextUtils.isEmpty(ext4s) ? 0 : Integer.parseInt(ext4s);
                        // The appId is stored both in preferences and on the current user because
                        // getZgyzUrl and creditauthForLz read it from UserManager rather than
                        // taking it as a parameter.
                        if (ext4 == 1) {
                            SPUtils.getInstance().put("appId", homeVallueBean.getAppId());
                            UserManager.getInstance().getCurrentUserInfo().setAppId(homeVallueBean.getAppId());
                            mAuditBtn.setText("降额确认");
                            mAuditBtn.setOnClickListener(new OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    ActivityUtils.startActivity(DerateConfirmActivity.class);
                                }
                            });
                        } else if (ext4 == 2) {
                            UserManager.getInstance().getCurrentUserInfo().setAppId(homeVallueBean.getAppId());
                            SPUtils.getInstance().put("appId", homeVallueBean.getAppId());
                            mAuditBtn.setText("资方确认");
                            mAuditBtn.setOnClickListener(new OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    getZgyzUrl();
                                }
                            });
                        } else if (ext4 == 3) {
                            // For the binding case the description text replaces the product name,
                            // matching the layout used by the 1042 binding branch.
                            mTvProdocutDesc.setVisibility(View.VISIBLE);
                            mTvProdocutName.setVisibility(View.GONE);
                            UserManager.getInstance().getCurrentUserInfo().setAppId(homeVallueBean.getAppId());
                            SPUtils.getInstance().put("appId", homeVallueBean.getAppId());
                            mAuditBtn.setText("去绑卡");
                            mAuditBtn.setOnClickListener(new OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    inspectBindCardPermission();
                                }
                            });
                        }
                        //停止轮询
                        PollingUtils.stopPollingService(getActivity(), PollingService.class, "com.mylike.pay.utils.service.PollingService");
                    } else if ("1006".equals(foundResponse.getData().getTemBus().getKindNo())) {
                        // Unlike the 1004 branch this one writes the field ext4, so the
                        // bindVewData call at the end of the branch sees it. Example: ext4 "6"
                        // hides the button here and bindVewData hides it again; "5" keeps it
                        // visible with the web-page action.
                        String ext4s = foundResponse.getData().getTemBus().getExt4();
                        if (TextUtils.isEmpty(ext4s)) {
                            ext4 = 0;
                        } else {
                            ext4 = Integer.parseInt(ext4s);
                        }
                        if (ext4 == 5) {
                            // Falls back to the fixed label when getIOSStr has not delivered
                            // data53 or delivered it empty.
                            if (StringUtils.isEmpty(data53)) {
                                mAuditBtn.setText("审核通过");
                            } else {
                                mAuditBtn.setText(data53);
                            }
                            mAuditBtn.setOnClickListener(new OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    getMsxfH5Url(homeVallueBean.getAppId());
                                }
                            });
                            //停止轮询
                            PollingUtils.stopPollingService(getActivity(), PollingService.class, "com.mylike.pay.utils.service.PollingService");
                        } else if (ext4 == 6) {
                            // State 6 neither stops nor restarts polling, so whatever polling was
                            // running keeps going.
                            mAuditBtn.setVisibility(View.GONE);
                            audit_succeed_maxiao.setVisibility(View.VISIBLE);
                        } else {
                            //非5、6时显示审核中
                            mAuditBtn.setText("审核中");
                            mAuditBtn.setOnClickListener(new OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    DialogView.getInstance().commonSingButtonDialog(getActivity(), "审核中，请耐心等待!", new IDialogListener() {
                                        @Override
                                        public void confirm() {
                                        }
                                    });
                                }
                            });
                            // When mxTimeMax5 is exactly "true", polling is stopped and started
                            // again with the value 30, and the amounts are written directly before
                            // returning. Returning here skips bindVewData, so the product-name
                            // view keeps the phone-review notice instead of the project name; any
                            // other value stops polling and falls through to bindVewData.
                            String flag = foundResponse.getData().getValue().getMxTimeMax5();
                            if (!StringUtils.isEmpty(flag) && flag.equals("true")) {
                                //停止轮询
                                PollingUtils.stopPollingService(getActivity(), PollingService.class, "com.mylike.pay.utils.service.PollingService");
                                //重新开始轮询
                                PollingUtils.startPollingService(getActivity(), 30, PollingService.class, "com.mylike.pay.utils.service.PollingService");
                                mTvProdocutName.setVisibility(View.VISIBLE);
                                mTvProdocutName.setText("该笔订单可能需要电核，人工审核\n时间为每日09：00-22：00，请注意\n接听此时段内拨打的023开头电话。");
                                mTvAmount.setText(homeVallueBean.getAppamt1());
                                mTvCreditAmount.setText(homeVallueBean.getAppamt2());
                                tv_credit_term.setText(homeVallueBean.getTerm() + "期");
                                mTvProjectName.setText("资方：" + homeVallueBean.getKindName());
                                return;
                            } else {
                                //停止轮询
                                PollingUtils.stopPollingService(getActivity(), PollingService.class, "com.mylike.pay.utils.service.PollingService");
                            }

                        }
                        bindVewData(homeVallueBean);
                    } else if (KindNoUtils.get1021(foundResponse.getData().getTemBus().getKindNo())) {
                        String ext4 = foundResponse.getData().getTemBus().getExt4();
                        if ("2".equals(ext4)) {
                            mAuditBtn.setText("去补件");
                            mAuditBtn.setOnClickListener(new OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    Intent intent = new Intent(getActivity(), AddInformationActivity.class);
                                    // The next screen receives a minimal loan bean holding only
                                    // cusNo and appId, with from_laod_list false.
                                    LoanListResponse.LoanListDataBean loanInfo = new LoanListResponse.LoanListDataBean();
                                    loanInfo.setCusNo(homeVallueBean.getCusNo());
                                    loanInfo.setAppId(homeVallueBean.getAppId());
                                    intent.putExtra("loanListDataBean", loanInfo);
                                    intent.putExtra("from_laod_list", false);
                                    startActivity(intent);
                                }
                            });
                        } else if ("3".equals(ext4)) {
                            //待签约
                            mAuditBtn.setText("去签约");
                            mAuditBtn.setOnClickListener(new OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    getHaierCloudUrl(homeVallueBean.getAppId());
                                }
                            });
                        } else if ("6".equals(ext4)) {
                            // In state "6" the signing page request fires on every reply, so each
                            // poll-driven refresh in this state starts it again.
                            mAuditBtn.setVisibility(View.GONE);
                            audit_succeed_maxiao.setVisibility(View.VISIBLE);
                            mAuditSucceedLl.setVisibility(View.GONE);
                            //签约申请中 调接口
                            getHaierCloudUrl(homeVallueBean.getAppId());
                        } else if ("7".equals(ext4)) {
                            //待降额确认
                            mAuditBtn.setVisibility(View.VISIBLE);
                            // State 7 reverses what state 6 did to the button and panel, because
                            // the same view may have been switched by an earlier reply.
                            audit_succeed_maxiao.setVisibility(View.GONE);
                            mAuditBtn.setText("立即使用");
                            mAuditBtn.setOnClickListener(new OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // Confirming calls confirmReductionForHaierCloud, whose
                                    // success refreshes this screen; cancelling does nothing.
                                    DialogView.getInstance().commonDialog(getActivity(), "颐尔信", "您确定降额通过吗？", "取消", "确定", new DialogView.IDialogDoubleListener() {
                                        @Override
                                        public void leftCall() {

                                        }

                                        @Override
                                        public void rightCall() {
                                            confirmReductionForHaierCloud(homeVallueBean.getAppId());
                                        }
                                    });

                                }
                            });

                        } else {
                            //审核中
                            mAuditBtn.setText("审核中");
                            mAuditBtn.setOnClickListener(new OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    DialogView.getInstance().commonSingButtonDialog(getActivity(), "审核中，请耐心等待!", new IDialogListener() {
                                        @Override
                                        public void confirm() {
                                        }
                                    });
                                }
                            });
                        }


                    } else if (KindNoUtils.get1042(foundResponse.getData().getTemBus().getKindNo())) {
                        // Only ext4 "1" is handled for this kind family; with other values the
                        // button keeps its in-review background from above and whatever label and
                        // listener it had before.
                        String ext4 = foundResponse.getData().getTemBus().getExt4();
                        if ("1".equals(ext4)) {
                            String subKind = foundResponse.getData().getValue().getSubKind();
                            // The cancel link is revealed only when subKind is exactly "0"; its
                            // listener is set regardless, but while the view is gone it cannot be
                            // tapped.
                            if (!TextUtils.isEmpty(subKind) && subKind.equals("0")) {
                                text_pass.setVisibility(View.VISIBLE);
                            }
                            //待绑卡
                            mTvProdocutDesc.setVisibility(View.VISIBLE);
                            mTvProdocutName.setVisibility(View.GONE);
                            UserManager.getInstance().getCurrentUserInfo().setAppId(homeVallueBean.getAppId());
                            SPUtils.getInstance().put("appId", homeVallueBean.getAppId());

                            // Cancelling goes through cancelOrderForMSXF, which refreshes the
                            // screen and restarts refresh polling; an empty appId makes the tap do
                            // nothing.
                            text_pass.setOnClickListener(v -> {
                                if (!StringUtils.isEmpty(homeVallueBean.getAppId())) {
                                    cancelOrderForMSXF(homeVallueBean.getAppId());
                                }
                            });
                            mAuditBtn.setText("去绑卡");
                            mAuditBtn.setOnClickListener(new OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // subKind is read again at tap time from the captured
                                    // response; "0" and "1" launch the same card-binding screen
                                    // with the same extras, and any other value makes the tap do
                                    // nothing.
                                    String subKind = foundResponse.getData().getValue().getSubKind();

                                    if (!TextUtils.isEmpty(subKind) && subKind.equals("0")) {
                                        Intent intent1 = new Intent(getActivity(), BindCardXiNewActivity.class);
                                        intent1.putExtra("appId", homeVallueBean.getAppId());
                                        intent1.putExtra("kindNo", foundResponse.getData().getTemBus().getKindNo());
                                        intent1.putExtra("from", "01");
                                        intent1.putExtra("subKind", subKind);
                                        startActivity(intent1);
                                    } else if (!TextUtils.isEmpty(subKind) && subKind.equals("1")) {
                                        Intent intent1 = new Intent(getActivity(), BindCardXiNewActivity.class);
                                        intent1.putExtra("appId", homeVallueBean.getAppId());
                                        intent1.putExtra("kindNo", foundResponse.getData().getTemBus().getKindNo());
                                        intent1.putExtra("from", "01");
                                        intent1.putExtra("subKind", subKind);
                                        startActivity(intent1);
                                    }
                                }
                            });

                        }
                    } else if (KindNoUtils.get1048(foundResponse.getData().getTemBus().getKindNo())) {
                        //0 调用认证接口 2 已认证，其余状态按审核中处理
                        String ext5 = foundResponse.getData().getTemBus().getExt5();

                        // The appId is stored before the branch choice because creditauthForLz,
                        // reachable from the "0" state, reads it from UserManager.
                        UserManager.getInstance().getCurrentUserInfo().setAppId(homeVallueBean.getAppId());
                        SPUtils.getInstance().put("appId", homeVallueBean.getAppId());

                        // ext5 "0" offers customer authentication and is the only state that does
                        // not adjust polling; "1" or empty shows in-review, "2" shows
                        // authenticated, and other values change only polling.
                        if ("0".equals(ext5)) {
                            mAuditBtn.setText("客户认证");
                            mAuditBtn.setBackgroundResource(R.mipmap.bg_btn_home);
                            mAuditBtn.setOnClickListener(new OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    creditauthForLz();
                                }
                            });
                        } else if ("1".equals(ext5) || StringUtils.isEmpty(ext5)) {
                            String mxTimeMax5 = foundResponse.getData().getValue().getMxTimeMax5();
                            // Here polling restarts with 30 when mxTimeMax5 is exactly "false",
                            // the opposite string from the 1006 branch; any other value, including
                            // empty, stops it.
                            if (!StringUtils.isEmpty(mxTimeMax5) && mxTimeMax5.equals("false")) {
                                //停止轮询
                                PollingUtils.stopPollingService(getActivity(), PollingService.class, "com.mylike.pay.utils.service.PollingService");
                                //重新开始轮询
                                PollingUtils.startPollingService(getActivity(), 30, PollingService.class, "com.mylike.pay.utils.service.PollingService");

                            } else {
                                //停止轮询
                                PollingUtils.stopPollingService(getActivity(), PollingService.class, "com.mylike.pay.utils.service.PollingService");
                            }

                            //审核中
                            mAuditBtn.setText("审核中");
                            mAuditBtn.setOnClickListener(new OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    DialogView.getInstance().commonSingButtonDialog(getActivity(), "审核中，请耐心等待!", new IDialogListener() {
                                        @Override
                                        public void confirm() {
                                        }
                                    });
                                }
                            });
                        } else if ("2".equals(ext5)) {
                            mAuditBtn.setText("客户已认证");
                            mAuditBtn.setOnClickListener(new OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    DialogView.getInstance().commonSingButtonDialog(getActivity(), "已认证，请耐心等待！", new IDialogListener() {
                                        @Override
                                        public void confirm() {
                                        }
                                    });

                                }
                            });
                            String mxTimeMax5 = foundResponse.getData().getValue().getMxTimeMax5();
                            if (!StringUtils.isEmpty(mxTimeMax5) && mxTimeMax5.equals("false")) {
                                //停止轮询
                                PollingUtils.stopPollingService(getActivity(), PollingService.class, "com.mylike.pay.utils.service.PollingService");
                                //重新开始轮询
                                PollingUtils.startPollingService(getActivity(), 30, PollingService.class, "com.mylike.pay.utils.service.PollingService");
                            } else {
                                //停止轮询
                                PollingUtils.stopPollingService(getActivity(), PollingService.class, "com.mylike.pay.utils.service.PollingService");
                            }
                        } else {
                            // Other ext5 values set no label or listener, so the button keeps the
                            // in-review background and the label and action left by an earlier
                            // reply or the layout.
                            String mxTimeMax5 = foundResponse.getData().getValue().getMxTimeMax5();
                            if (!StringUtils.isEmpty(mxTimeMax5) && mxTimeMax5.equals("false")) {
                                //停止轮询
                                PollingUtils.stopPollingService(getActivity(), PollingService.class, "com.mylike.pay.utils.service.PollingService");
                                //重新开始轮询
                                PollingUtils.startPollingService(getActivity(), 30, PollingService.class, "com.mylike.pay.utils.service.PollingService");

                            } else {
                                //停止轮询
                                PollingUtils.stopPollingService(getActivity(), PollingService.class, "com.mylike.pay.utils.service.PollingService");
                            }
                        }

                    } else {
                        // Kind numbers outside the named families get no extra label or listener;
                        // only polling is stopped and the amounts are filled.
                        PollingUtils.stopPollingService(getActivity(), PollingService.class, "com.mylike.pay.utils.service.PollingService");
                        bindVewData(homeVallueBean);
                    }
                } else if (foundResponse.getData().getCode() == 3) {
                    //停止轮询
                    PollingUtils.stopPollingService(getActivity(), PollingService.class, "com.mylike.pay.utils.service.PollingService");
                    //审核失败
                    mRichScanLl.setVisibility(View.GONE);
                    // The rejection panel shows the kind name and ext2 as the reason returned for
                    // supplementary information.
                    mAuditPannelLl.setVisibility(View.GONE);
                    mAuditFailedLl.setVisibility(View.VISIBLE);
                    mTvFailProdocutName.setVisibility(View.VISIBLE);
                    mTvFailProdocutName.setText("资方：" + homeVallueBean.getKindName());
                    mTvAddInfoReason.setText("发回补件原因:" + homeVallueBean.getExt2());

                } else if (foundResponse.getData().getCode() == 4) {

                    // Approved state: the card list is cached, polling stops, the succeeded block
                    // replaces the button, and showifAppGiveCredit then styles the limit-increase
                    // button from a second request.
                    if (!homeVallueBean.getKindNo().isEmpty()) {
                        initBankListData(homeVallueBean.getKindNo());
                    }

                    //停止轮询
                    PollingUtils.stopPollingService(getActivity(), PollingService.class, "com.mylike.pay.utils.service.PollingService");

                    mRichScanLl.setVisibility(View.GONE);
                    mAuditPannelLl.setVisibility(View.VISIBLE);
                    mAuditFailedLl.setVisibility(View.GONE);
                    mAuditBtn.setVisibility(View.GONE);
                    mAuditSucceedLl.setVisibility(View.VISIBLE);
                    bindVewData(homeVallueBean);
                    showifAppGiveCredit(homeVallueBean);
                    //提额功能
                } else if (foundResponse.getData().getCode() == 5) {

                    //停止轮询
                    PollingUtils.stopPollingService(getActivity(), PollingService.class, "com.mylike.pay.utils.service.PollingService");

                    // Same start as code 4, but the action panel then depends on the kind family
                    // and mAuditSucceedLl is hidden in both outcomes.
                    if (!homeVallueBean.getKindNo().isEmpty()) {
                        initBankListData(homeVallueBean.getKindNo());
                    }

                    mRichScanLl.setVisibility(View.GONE);
                    mAuditPannelLl.setVisibility(View.VISIBLE);
                    mAuditFailedLl.setVisibility(View.GONE);
                    mAuditBtn.setVisibility(View.GONE);
                    mAuditSucceedLl.setVisibility(View.VISIBLE);
                    bindVewData(homeVallueBean);

                    // Kinds matching any of these five checks get the `audit_succeed_haier` panel;
                    // all others get `audit_succeed_maxiao`, whose buttons are handled in onClick
                    // as give-up and increase.
                    if (KindNoUtils.get1012All(homeVallueBean.getKindNo())
                            || KindNoUtils.get1051(homeVallueBean.getKindNo())
                            || KindNoUtils.get1052(homeVallueBean.getKindNo())
                            || KindNoUtils.get1059(homeVallueBean.getKindNo())
                            || KindNoUtils.get1064(homeVallueBean.getKindNo())) {
                        mAuditBtn.setVisibility(View.GONE);
                        audit_succeed_maxiao.setVisibility(View.GONE);
                        audit_succeed_haier.setVisibility(View.VISIBLE);
                        mAuditSucceedLl.setVisibility(View.GONE);

                    } else {
                        mAuditBtn.setVisibility(View.GONE);
                        audit_succeed_maxiao.setVisibility(View.VISIBLE);
                        mAuditSucceedLl.setVisibility(View.GONE);
                    }
                    showifAppGiveCredit(homeVallueBean);
                    //提额功能
                } else if (foundResponse.getData().getCode() == 22) {
                    // Bank-card confirmation state: the button gets the active background and its
                    // tap passes code 22 to doConfirm, which is the only path where the 1062
                    // submit branch can match.
                    if (!homeVallueBean.getKindNo().isEmpty()) {
                        initBankListData(homeVallueBean.getKindNo());
                    }
                    mRichScanLl.setVisibility(View.GONE);
                    mAuditPannelLl.setVisibility(View.VISIBLE);
                    mAuditFailedLl.setVisibility(View.GONE);
                    mAuditBtn.setVisibility(View.VISIBLE);
                    mAuditBtn.setBackgroundResource(R.mipmap.bg_btn_home);
                    mAuditSucceedLl.setVisibility(View.GONE);
                    mTvProdocutDesc.setVisibility(View.GONE);
                    mTvProdocutName.setVisibility(View.VISIBLE);
                    bindVewData(homeVallueBean);
                    //银行卡确认
                    mAuditBtn.setText("银行卡确认");
                    mAuditBtn.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            doConfirm(foundResponse.getData().getCode());
                        }
                    });
                }
            }

            @Override
            public void onFailure(CustomOkHttpException failuer) {
                // Polling stops on any failure, so a failing server is not queried again until the
                // user refreshes or an event arrives.
                PollingUtils.stopPollingService(getActivity(), PollingService.class, "com.mylike.pay.utils.service.PollingService");
                CommonUtil.dismissLoadProgress();
                if (mSwiperefreshlayout == null) return;
                Boolean isChecking = SPUtils.getInstance().getBoolean("ISCHECKING");
                String phone_no = SPUtils.getInstance().getString("phone_no");
                String cusName = SPUtils.getInstance().getString("cusName");
                // With the gate passing, the server message replaces the error line; with it
                // failing, the placeholder returns. In that second case the refresh spinner is
                // left as it was.
                if (isChecking && !"".equals(phone_no) && !"13000000000".equals(phone_no) && !"".equals(cusName)) {
                    mSwiperefreshlayout.setRefreshing(false);
                    String msg = failuer.message;
                    mTvErrorDesc.setVisibility(View.VISIBLE);
                    mTvErrorDesc.setText(msg + "");
                } else {
                    rich_scan_shenhe.setVisibility(View.VISIBLE);
                    mRichScanLl.setVisibility(View.GONE);
                    mAuditPannelLl.setVisibility(View.GONE);
                    mAuditFailedLl.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Writes product name, approved amount, credit amount, term and kind name; the term gets the
     * "期" suffix, so a term of 12 displays as "12期". When the field ext4 is 6 the button is
     * swapped for the approved-actions panel instead of recolouring the amount.
     */
    private void bindVewData(HomeStateResponse.HomeVallueBean homeVallueBean) {
        mTvProdocutName.setText("医美项目：" + homeVallueBean.getFincUseName());
        mTvAmount.setText(homeVallueBean.getAppamt1());
        if (ext4 != 6) {
            mTvAmount.setTextColor(getResources().getColor(R.color.c_333333));
        } else {
            mAuditBtn.setVisibility(View.GONE);
            audit_succeed_maxiao.setVisibility(View.VISIBLE);
        }
        mTvCreditAmount.setText(homeVallueBean.getAppamt2());
        tv_credit_term.setText(homeVallueBean.getTerm() + "期");
        mTvProjectName.setText(homeVallueBean.getKindName());
    }

    /**
     * Requests an authentication web address for the appId held by UserManager and opens it in the
     * common web view titled "客户认证"; a reply without a URL does nothing.
     */
    public void creditauthForLz() {
        CommonUtil.showLoadProgress(getActivity());
        CRequest request = new CRequest();
        request.url("https://gateway.app.example/v1.0.0/apply/creditauthForLz");
        Map<String, String> params = new HashMap<>();
        params.put("appId", UserManager.getInstance().getCurrentUserInfo().getAppId());
        request.params = params;
        RequestNetManager.post(request, new CustomJsonCallback<ZgyzUrlResp>() {
            @Override
            public void onSuccess(ZgyzUrlResp detroitResponse) {
                CommonUtil.dismissLoadProgress();
                if (detroitResponse == null || detroitResponse.getUrl() == null)
                    return;
                Intent intent = new Intent(getActivity(), CommonWebViewActivity.class);
                intent.putExtra("url", detroitResponse.getUrl());
                intent.putExtra("title", "客户认证");
                startActivity(intent);

            }

            @Override
            public void onFailure(CustomOkHttpException failuer) {
                CommonUtil.dismissLoadProgress();
                ToastUtils.showShort(failuer.message);
            }
        });
    }

    /**
     * Same pattern as creditauthForLz, but the address comes from getData rather than getUrl and
     * the page is titled "资方确认".
     */
    public void getZgyzUrl() {
        CommonUtil.showLoadProgress(getActivity());
        CRequest request = new CRequest();
        request.url("https://gateway.app.example/v1.0.0/pact/getZgyzUrl");
        Map<String, String> params = new HashMap<>();
        params.put("appId", UserManager.getInstance().getCurrentUserInfo().getAppId());
        request.params = params;
        RequestNetManager.post(request, new CustomJsonCallback<ZgyzUrlResp>() {
            @Override
            public void onSuccess(ZgyzUrlResp detroitResponse) {
                CommonUtil.dismissLoadProgress();
                if (detroitResponse == null || detroitResponse.getData() == null)
                    return;
                Intent intent = new Intent(getActivity(), CommonWebViewActivity.class);
                intent.putExtra("url", detroitResponse.getData());
                intent.putExtra("title", "资方确认");
                startActivity(intent);

            }

            @Override
            public void onFailure(CustomOkHttpException failuer) {
                CommonUtil.dismissLoadProgress();
                ToastUtils.showShort(failuer.message);
            }
        });
    }

    /**
     * Fetches the contract-signing address for the given appId and opens it in the common web
     * view; a null URL ends silently, and a failure shows the server message.
     */
    public void getHaierCloudUrl(String appId) {
        CommonUtil.showLoadProgress(getActivity());
        CRequest request = new CRequest();
        request.url("https://gateway.app.example/v1.0.0/apply/getHaierCloudUrl");
        Map<String, String> params = new HashMap<>();
        params.put("appId", appId);
        request.params = params;
        RequestNetManager.post(request, new CustomJsonCallback<ZgyzUrlResp>() {
            @Override
            public void onSuccess(ZgyzUrlResp detroitResponse) {
                CommonUtil.dismissLoadProgress();
                if (detroitResponse == null || detroitResponse.getUrl() == null)
                    return;
                Intent intent = new Intent(getActivity(), CommonWebViewActivity.class);
                intent.putExtra("url", detroitResponse.getUrl());
                intent.putExtra("title", "合同签约");
                startActivity(intent);

            }

            @Override
            public void onFailure(CustomOkHttpException failuer) {
                CommonUtil.dismissLoadProgress();
                ToastUtils.showShort(failuer.message);
            }
        });
    }

    /**
     * Submits the bank-card confirmation and, on success, toasts the server's errorMsg and redraws
     * the in-review panel locally without fetching the home state again.
     */
    public void submitHaier(String appId) {
        CommonUtil.showLoadProgress(getActivity());
        CRequest request = new CRequest();
        request.url("https://gateway.app.example/v1.0.0/pact/submitHaier");
        Map<String, String> params = new HashMap<>();
        params.put("appId", appId);
        request.params = params;
        RequestNetManager.post(request, new CustomJsonCallback<ZgyzUrlResp>() {
            @Override
            public void onSuccess(ZgyzUrlResp detroitResponse) {
                CommonUtil.dismissLoadProgress();
                ToastUtils.showShort(detroitResponse.errorMsg);
                //审核中
                mRichScanLl.setVisibility(View.GONE);
                mAuditPannelLl.setVisibility(View.VISIBLE);
                mAuditFailedLl.setVisibility(View.GONE);
                mAuditBtn.setVisibility(View.VISIBLE);
                mAuditBtn.setText("审核中");
                mAuditBtn.setBackgroundResource(R.mipmap.home_bg_btn_status);
                mAuditSucceedLl.setVisibility(View.GONE);
                mTvProdocutDesc.setVisibility(View.GONE);
                mTvProdocutName.setVisibility(View.VISIBLE);
            }

            @Override
            public void onFailure(CustomOkHttpException failuer) {
                CommonUtil.dismissLoadProgress();
                ToastUtils.showShort(failuer.message);
            }
        });
    }

    /**
     * On success only the home state is refreshed, so the 1021 branch redraws from the server's
     * new ext4.
     */
    public void confirmReductionForHaierCloud(String appId) {
        CommonUtil.showLoadProgress(getActivity());
        CRequest request = new CRequest();
        request.url("https://gateway.app.example/v1.0.0/apply/confirmReductionForHaierCloud");
        Map<String, String> params = new HashMap<>();
        params.put("appId", appId);
        request.params = params;
        RequestNetManager.post(request, new CustomJsonCallback<ZgyzUrlResp>() {
            @Override
            public void onSuccess(ZgyzUrlResp detroitResponse) {
                CommonUtil.dismissLoadProgress();
            getHomePageStatus();

            }

            @Override
            public void onFailure(CustomOkHttpException failuer) {
                CommonUtil.dismissLoadProgress();
                ToastUtils.showShort(failuer.message);
            }
        });
    }

    /**
     * Requests the string set of type "str1" and keeps only its data53 entry; the value is used
     * when the 1006 ext4 5 branch draws the button.
     */
    public void getIOSStr() {
        CommonUtil.showLoadProgress(getActivity());
        CRequest request = new CRequest();
        request.url("https://gateway.app.example/v1.0.0/homePage/getIOSStr");
        Map<String, String> params = new HashMap<>();
        params.put("type", "str1");
        request.params = params;
        RequestNetManager.post(request, new CustomJsonCallback<DataStrBean>() {
            @Override
            public void onSuccess(DataStrBean detroitResponse) {
                CommonUtil.dismissLoadProgress();
                if (detroitResponse == null || detroitResponse.getData() == null)
                    return;
                data53 = detroitResponse.getData().data53;
            }

            @Override
            public void onFailure(CustomOkHttpException failuer) {
                CommonUtil.dismissLoadProgress();
                ToastUtils.showShort(failuer.message);
            }
        });
    }

    //查询提额按钮，状态
    public void showifAppGiveCredit(HomeStateResponse.HomeVallueBean homeVallueBean) {
        // Asks whether the limit increase is allowed for this appId and only restyles the increase
        // button: purple when the server accepts, dark gray when it fails. Two known failure
        // messages are written to the error line; the pending one is reworded to "审核中", which is
        // exactly the text the immediate-use click checks to block drawdown.
        CRequest request = new CRequest();
        request.url("https://gateway.app.example/v1.0.0/my/ifAppGiveCredit");
        Map<String, String> params = new HashMap<>();
        params.put("appId", homeVallueBean.getAppId());
        CommonUtil.showLoadProgress(getActivity());
        request.params = params;
        RequestNetManager.post(request, new CustomJsonCallback<IfAppGiveCreditResp>() {
            @Override
            public void onSuccess(IfAppGiveCreditResp detroitResponse) {
                CommonUtil.dismissLoadProgress();
                mMentionTheForeheadBtn.setBackgroundResource(R.drawable.btn_purple_line_25);
                mMentionTheForeheadBtn.setTextColor(getResources().getColor(R.color.purple_50));
            }

            @Override
            public void onFailure(CustomOkHttpException failuer) {
                CommonUtil.dismissLoadProgress();
                String falss = failuer.message;
                mMentionTheForeheadBtn.setBackgroundResource(R.drawable.btn_deep_gray_shape_25);
                mMentionTheForeheadBtn.setTextColor(Color.WHITE);
                if ("提额申请正在审批中，请耐心等待".equals(falss)) {
                    ToastUtils.showShort(failuer.message);
                    mTvErrorDesc.setVisibility(View.VISIBLE);
                    mTvErrorDesc.setText("提额申请正在审核中，请耐心等待");
                } else if ("您不需要提升额度".equals(falss)) {
                    mTvErrorDesc.setVisibility(View.VISIBLE);
                    mTvErrorDesc.setText("您不需要提升额度");
                } else {
                    // For other messages only the text changes; the error line keeps the
                    // visibility set at the start of the reply, which is INVISIBLE unless a
                    // failure made it visible.
                    mTvErrorDesc.setText(failuer.message + "");
                    ToastUtils.showShort(failuer.message);
                }
            }
        });
    }

    //查询提额按钮，状态
    public void ifAppGiveCredit(HomeStateResponse.HomeVallueBean homeVallueBean, int flag) {
        CRequest request = new CRequest();
        request.url("https://gateway.app.example/v1.0.0/my/ifAppGiveCredit");
        Map<String, String> params = new HashMap<>();
        params.put("appId", homeVallueBean.getAppId());
        CommonUtil.showLoadProgress(getActivity());
        request.params = params;
        RequestNetManager.post(request, new CustomJsonCallback<IfAppGiveCreditResp>() {
            @Override
            public void onSuccess(IfAppGiveCreditResp detroitResponse) {
                CommonUtil.dismissLoadProgress();

                if (flag == 1) {
                    getLoanInfo(homeVallueBean.getAppId(), 1);
                    return;
                }

                if (detroitResponse != null) {
                    Intent intent = new Intent(getActivity(), UpgradeLimitActivity.class);
                    intent.putExtra("isUpgradeLimitFlag", true);

                    //bean 转换
                    Gson gson = new Gson();
                    // The Gson round trip copies HomeVallueBean into a LoanListDataBean by
                    // matching JSON field names; fields without a same-named counterpart stay at
                    // their defaults, and cusNo is then overwritten from preferences.
                    String JsonString = gson.toJson(homeVallueBean);
                    LoanListResponse.LoanListDataBean loanInfo = gson.fromJson(JsonString, LoanListResponse.LoanListDataBean.class);
                    loanInfo.setCusNo(SPUtils.getInstance().getString("cusNo"));
                    intent.putExtra("data", loanInfo);
                    startActivity(intent);
                } else {
                    // A null body with a success callback only greys the increase button.
                    mMentionTheForeheadBtn.setBackgroundResource(R.drawable.btn_gray_shape_25);
                }
            }

            @Override
            public void onFailure(CustomOkHttpException failuer) {
                CommonUtil.dismissLoadProgress();
                String falss = failuer.message;

                // With flag 1 the pending message is reworded to say drawdown is blocked and shown
                // in a dialog; any other failure with flag 1 still proceeds to getLoanInfo. With
                // flag 0 every failure message is shown as is.
                if (flag == 1 && falss.equals("提额申请正在审批中，请耐心等待")) {
                    falss = "提额审批中，暂不可支用，请耐心等待！";
                } else if (flag == 1) {
                    getLoanInfo(homeVallueBean.getAppId(), 1);
                    return;
                }

                DialogView.getInstance().commonSingButtonDialog(getActivity(), falss + "", new IDialogListener() {
                    @Override
                    public void confirm() {
                    }
                });
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the bound views; together with stopping both polling services and
        // unregistering from EventBus this keeps late events from reaching handlers that write to
        // views.
        unbinder.unbind();
        //停止轮训
        PollingUtils.stopPollingService(getActivity(), PollingService.class, "com.mylike.pay.utils.service.PollingService");
        PollingUtils.stopPollingService(getActivity(), PollingRefreshService.class, "com.mylike.pay.utils.service.PollingService");
        EventBus.getDefault().unregister(this);
    }

    /**
     * Single dispatcher for every clickable view listed in the annotation; each branch compares
     * the view id.
     */
    @Override
    @OnClick({R.id.linear_3, R.id.linear_31,R.id.linear_32, R.id.image_pinpai, R.id.image_home_scan, R.id.rich_scan_btn, R.id.rich_scan_img1, R.id.rich_scan_img2, R.id.rich_scan_img3,
            R.id.audit_btn, R.id.immediate_use_btn,
            R.id.mention_the_forehead_btn, R.id.view, R.id.tv_supplementary_information, R.id.immediate_use_haier, R.id.mention_the_forehead_haier, R.id.immediate_use_maxiao, R.id.mention_the_forehead_maxiao, R.id.tisheng_use_haier})
    public void onClick(View view) {
        // ISAGREE is re-read on every click; until the consent dialog's right button has set it,
        // any tap only reopens the dialog.
        boolean isAgree = SPUtils.getInstance().getBoolean("ISAGREE");
        if (!isAgree) {
            DialogTip();
            return;
        }
        // The scan image and the four scan entry points below all go through the same permission
        // explanation dialog before the camera is requested.
        if (view.getId() == R.id.image_home_scan) {
            locationPromiss();
        } else if (view.getId() == R.id.linear_3) {
            Intent intent = new Intent(getActivity(), RegisterProtocolActivity.class);
            intent.putExtra("title", "健康生活");
            intent.putExtra("url", "https://h5.app.example/site/app/xts.html");
            startActivity(intent);
        } else if (view.getId() == R.id.linear_31) {
            Intent intent = new Intent(getActivity(), RegisterProtocolActivity.class);
            intent.putExtra("title", "简单变美");
            intent.putExtra("url", "https://h5.app.example/site/app/xkt.html");
            startActivity(intent);
        } else if (view.getId() == R.id.linear_32) {
            Intent intent = new Intent(getActivity(), RegisterProtocolActivity.class);
            intent.putExtra("title", "变美课程");
            intent.putExtra("url", "https://h5test.app.example/examples/regagree/beauty.html");
            startActivity(intent);
        } else if (view.getId() == R.id.image_pinpai) {
            Intent intent = new Intent(getActivity(), RegisterProtocolActivity.class);
            intent.putExtra("title", "活动咨询");
            intent.putExtra("url", "https://h5.app.example/site/app/contacts.html");
            startActivity(intent);
        } else if (view.getId() == R.id.rich_scan_img1 || view.getId() == R.id.rich_scan_btn || view.getId() == R.id.rich_scan_img2 || view.getId() == R.id.rich_scan_img3) {
            locationPromiss();
        } else if (view.getId() == R.id.audit_btn) {
            // This text only appears until a reply branch calls setOnClickListener on the audit
            // button, which replaces the listener ButterKnife installed for this handler.
            DialogView.getInstance().commonSingButtonDialog(getActivity(), "额度申请提交成功，我们将以短信通知您审批结果", new IDialogListener() {
                @Override
                public void confirm() {
                }
            });
        } else if (view.getId() == R.id.immediate_use_btn) {
            // With no home state yet the tap triggers a refresh and a toast instead of acting, so
            // the user has to tap again once data is in.
            if (homeVallueBean == null) {
                getHomePageStatus();
                ToastUtils.showShort("正在获取数据，请稍后");
                return;
            }
            // Drawdown is refused while the error line carries the pending limit-increase text
            // written by showifAppGiveCredit; the check compares the exact string.
            String text = mTvErrorDesc.getText().toString();
            if (!StringUtils.isEmpty(text) && text.equals("提额申请正在审核中，请耐心等待")) {
                ToastUtils.showShort("提额申请正在审核中，请耐心等待");
                return;
            }
            // Flag 0 makes getLoanInfo continue into doConfirm with code -1.
            getLoanInfo(homeVallueBean.getAppId(), 0);
        } else if (view.getId() == R.id.mention_the_forehead_btn || view.getId() == R.id.tisheng_use_haier) {
            if (homeVallueBean == null) {
                getHomePageStatus();
                ToastUtils.showShort("正在获取数据，请稍后");
                return;
            }
            // The plain and the `tisheng_use_haier` increase buttons both use flag 0, which opens
            // the upgrade screen on success.
            ifAppGiveCredit(homeVallueBean, 0);
        } else if (view.getId() == R.id.tv_supplementary_information) {
            if (homeVallueBean == null) {
                getHomePageStatus();
                ToastUtils.showShort("正在获取数据，请稍后");
                return;
            }
            // The 1021 kind family receives the home bean itself under "homeVallueBean"; other
            // kinds get a LoanListDataBean converted through Gson, as in ifAppGiveCredit.
            if (KindNoUtils.get1021(homeVallueBean.getKindNo())) {
                Intent intent = new Intent(getActivity(), AddInformationActivity.class);
                intent.putExtra("homeVallueBean", homeVallueBean);
                startActivity(intent);
            } else {
                Intent intent = new Intent(getActivity(), UpdateInfoListActivity.class);
                Gson gson = new Gson();
                String json = gson.toJson(homeVallueBean);
                LoanListResponse.LoanListDataBean bean = gson.fromJson(json, LoanListResponse.LoanListDataBean.class);
                intent.putExtra("data", bean);
                startActivity(intent);
            }

        } else if (view.getId() == R.id.view) {//跳转页面
            // The visit is logged with type JQY01 before opening the confirmation screen, which
            // receives the identity fields cached by getPopupOutFlag.
            savePopupOutLog("JQY01");
            Intent intent1 = new Intent(getActivity(), ConfirmToHEActivity.class);
            intent1.putExtra("jqyType", "JQY01");
            intent1.putExtra("idNum", idNum);
            intent1.putExtra("cusName", cusName);
            intent1.putExtra("cusTel", cusTel);
            startActivity(intent1);
        }
        //放弃申请
        else if (view.getId() == R.id.immediate_use_haier || view.getId() == R.id.immediate_use_maxiao) {
            // Both give-up buttons share this path: a confirmation dialog whose right button
            // cancels the order through cancelOrderForMSXF, or toasts when the appId is empty.
            if (homeVallueBean == null) {
                getHomePageStatus();
                ToastUtils.showShort("正在获取数据，请稍后");
                return;
            }
            DialogView.getInstance().commonDialog(getActivity(), "示例应用", "您确定要放弃申请吗？", "取消", "确定", new DialogView.IDialogDoubleListener() {
                @Override
                public void rightCall() {
                    if (!StringUtils.isEmpty(homeVallueBean.getAppId())) {
                        cancelOrderForMSXF(homeVallueBean.getAppId());
                    } else {
                        ToastUtils.showShort("home_马晓appID未获取到");
                    }
                }

                @Override
                public void leftCall() {
                }
            });
        }
        //成功提额
        else if (view.getId() == R.id.mention_the_forehead_haier || view.getId() == R.id.mention_the_forehead_maxiao) {
            if (homeVallueBean == null) {
                getHomePageStatus();
                ToastUtils.showShort("正在获取数据，请稍后");
                return;
            }
            // Flag 1 routes a successful limit check on to getLoanInfo and from there to jumpBank.
            ifAppGiveCredit(homeVallueBean, 1);
        }
    }


    /**
     * Shows the consent dialog; only its right button stores ISAGREE, so cancelling leaves clicks
     * blocked.
     */
    private void DialogTip() {
        DialogView.getInstance().commonDialogTip(getActivity(), new IDialogDoubleListener() {
            @Override
            public void leftCall() {

            }

            @Override
            public void rightCall() {
                SPUtils.getInstance().put("ISAGREE", true);
            }
        });
        // Written right after the dialog is shown, not when it is answered, so the automatic
        // prompt from onCreateView is not repeated even when the user cancels.
        SPUtils.getInstance().put("FIRSTUPDATE", true);
    }

    private void initData() {
    }

    /**
     * Explains the camera use before asking; the dialog cannot be cancelled, so the user must
     * pick, and refusing does nothing.
     */
    private void locationPromiss() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(android.R.string.dialog_alert_title).setMessage("为了能够正常的扫码，我们将获取你的拍照和录制视频权限。")
                .setPositiveButton("允许", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Allowing leads to the runtime permission request, whose grant continues
                        // into the profile check before the scanner opens.
                        inspectPermission();
                    }
                }).setNegativeButton("拒绝", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        }).setCancelable(false).create().show();
    }

    /**
     * Looks up the loan for the appId and decides whether to continue: for approvePassType 3 with
     * a non-empty ext4, "0" reports rejection, "9" asks to wait for the merchant, "1" continues,
     * and any other value does nothing. Otherwise it always continues, to doConfirm(-1) for flag 0
     * or jumpBank for flag 1.
     */
    public void getLoanInfo(String appId, int flag) {
        CRequest request = new CRequest();
        request.url("https://gateway.app.example/v1.0.0/pact/getByAppId");
        Map<String, String> params = new HashMap<>();
        params.put("appId", appId);
        request.params = params;
        CommonUtil.showLoadProgress(getActivity());
        RequestNetManager.post(request, new CustomJsonCallback<LoanItemResp>() {
                    @Override
                    public void onSuccess(LoanItemResp detroitResponse) {
                        CommonUtil.dismissLoadProgress();
                        // An empty body ends here with the progress dialog already dismissed and
                        // nothing shown.
                        if (detroitResponse == null || detroitResponse.getData() == null)
                            return;
                        LoanItemBean loanItemBean = detroitResponse.getData();
                        String ext4 = loanItemBean.getExt4();
                        if (loanItemBean.getApprovePassType() == 3
                                && !StringUtils.isEmpty(ext4)
                        ) {
                            if ("0".equals(ext4)) {
                                Message message = new Message();
                                message.what = 1;
                                message.obj = "用款审核不通过！";
                                // Messages go through mUIHandler, which onDestroy nulls, so a
                                // reply arriving after the fragment is destroyed shows no dialog.
                                if (mUIHandler != null) {
                                    mUIHandler.sendMessage(message);
                                }
                            } else if ("1".equals(ext4)) {
                                if (flag == 0) {
                                    doConfirm(-1);
                                } else if (flag == 1) {
                                    jumpBank();
                                }
                            } else if ("9".equals(ext4)) {
                                Message message = new Message();
                                message.what = 1;
                                message.obj = "请等待商户确认！";
                                if (mUIHandler != null) {
                                    mUIHandler.sendMessage(message);
                                }
                            }
                        } else {
                            if (flag == 0) {
                                doConfirm(-1);
                            } else if (flag == 1) {
                                jumpBank();
                            }
                        }

                    }

                    @Override
                    public void onFailure(CustomOkHttpException failuer) {
                        CommonUtil.dismissLoadProgress();
                        ToastUtils.showShort(failuer.message);
                    }
                }
        );
    }

    /**
     * Created with the no-argument Handler constructor, so it uses the looper of the thread that
     * constructs the fragment; only what 1 is handled and its obj is shown as the dialog text.
     */
    private Handler mUIHandler =
            new Handler() {
                public void handleMessage(android.os.Message msg) {
                    if (msg.what == 1) {
                        DialogView.getInstance().commonSingButtonDialog(getActivity(), msg.obj + "", new IDialogListener() {
                            @Override
                            public void confirm() {
                            }
                        });
                    }
                }
            };


    @Override
    public void onDestroy() {
        // Nulling the handler is what the checks in getLoanInfo rely on to skip dialogs after
        // destruction.
        mUIHandler = null;
        super.onDestroy();
    }

    /**
     * Routes a drawdown request by kind family. Code is -1 when reached from getLoanInfo and the
     * reply's 22 when reached from the bank-card confirmation button. It reads homeVallueBean, so
     * it assumes a home state has been loaded.
     */
    public void doConfirm(int code) {
        // For the first family a geimi value of "1" wins over everything else and opens its own
        // binding screen; an empty or other geimi value falls through to the bank-set check.
        if (KindNoUtils.get1035(homeVallueBean.getKindNo())
                || KindNoUtils.get1051(homeVallueBean.getKindNo())
                || KindNoUtils.get1057(homeVallueBean.getKindNo())
                || KindNoUtils.get1064(homeVallueBean.getKindNo())
                || KindNoUtils.get1059(homeVallueBean.getKindNo())
                || KindNoUtils.get1012Ti(homeVallueBean.getKindNo())
        ) {

            if (StringUtils.isEmpty(homeVallueBean.getGeimi())) {
                //值不存在
            } else {
                if ("1".equals(homeVallueBean.getGeimi())) {
                    Intent intent = new Intent(getActivity(), BindBankGeimiActivity.class);
                    intent.putExtra("appId", homeVallueBean.getAppId());
                    intent.putExtra("kindNO", homeVallueBean.getKindNo());
                    intent.putExtra("cusNo", SPUtils.getInstance().getString("cusNo"));
                    startActivity(intent);
                    return;
                }
            }

            // 0 是未绑卡  1是已绑卡
            if (!StringUtils.isEmpty(homeVallueBean.getIsSetBnak()) && "1".equals(homeVallueBean.getIsSetBnak())) {
                // With a bank already set (isSetBnak "1"): 1058 or 1012Ti kinds go straight to
                // borrowing, 1062 with code 22 submits the card confirmation, 1062 with fund
                // "ZJJG011" borrows, and all remaining cases open ConfirmHEActivity.
                if (KindNoUtils.get1058(homeVallueBean.getKindNo())
                        || KindNoUtils.get1012Ti(homeVallueBean.getKindNo())
                ) {
                    //直接支用
                    Intent intent = new Intent(getActivity(), BorrowingActivity.class);
                    intent.putExtra("kindNO_U", homeVallueBean.getKindNo());
                    intent.putExtra("appId", homeVallueBean.getAppId());
                    intent.putExtra("cusNoFund", homeVallueBean.getCusNoFund());
                    intent.putExtra("from_laod_list", true);
                    startActivity(intent);
                } else if (KindNoUtils.get1062(homeVallueBean.getKindNo()) && code==22) {
                    //银行卡确认
                    submitHaier(homeVallueBean.getAppId());
                } else if (KindNoUtils.get1062(homeVallueBean.getKindNo()) &&"ZJJG011".equals(homeVallueBean.getCusNoFund())) {
                    //直接支用
                    Intent intent = new Intent(getActivity(), BorrowingActivity.class);
                    intent.putExtra("kindNO_U", homeVallueBean.getKindNo());
                    intent.putExtra("appId", homeVallueBean.getAppId());
                    intent.putExtra("cusNoFund", homeVallueBean.getCusNoFund());
                    intent.putExtra("from_laod_list", true);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(getActivity(), ConfirmHEActivity.class);
                    intent.putExtra("appId", homeVallueBean.getAppId());
                    intent.putExtra("kindNO", homeVallueBean.getKindNo());
                    intent.putExtra("cusNoFund", homeVallueBean.getCusNoFund());
                    // isHaveFee is only passed for the fund value "ZJJG022", so the next screen
                    // sees no extra for other funds.
                    if ("ZJJG022".equals(homeVallueBean.getCusNoFund())){
                        intent.putExtra("isHaveFee", homeVallueBean.getIsHaveFee());
                    }
                    intent.putExtra("cusNo", SPUtils.getInstance().getString("cusNo"));
                    startActivity(intent);
                }
            } else {
                // Because && binds tighter than ||, this reads (none of the five kind checks match
                // OR the fund is "ZJJG011") AND not 1058. Example: a 1051 kind with fund "ZJJG011"
                // enters and binds through BindBank1062Activity with useType "10"; a 1051 kind
                // with another fund goes to getBankByAppId with flag 1.
                if ((!KindNoUtils.get1051(homeVallueBean.getKindNo())
                        && !KindNoUtils.get1057(homeVallueBean.getKindNo())
                        && !KindNoUtils.get1064(homeVallueBean.getKindNo())
                        && !KindNoUtils.getOnly1035(homeVallueBean.getKindNo())
                        && !KindNoUtils.get1059(homeVallueBean.getKindNo())
                        || "ZJJG011".equals(homeVallueBean.getCusNoFund()))
                        && !KindNoUtils.get1058(homeVallueBean.getKindNo())) {
                    if (KindNoUtils.get1051(homeVallueBean.getKindNo())
                            || KindNoUtils.get1064(homeVallueBean.getKindNo())
                            || KindNoUtils.get1057Only(homeVallueBean.getKindNo())) {
                        //绑卡
                        Intent intent = new Intent(getActivity(), BindBank1062Activity.class);
                        intent.putExtra("appId", homeVallueBean.getAppId());
                        intent.putExtra("kindNO", homeVallueBean.getKindNo());
                        intent.putExtra("cusNoFund", homeVallueBean.getCusNoFund());
                        intent.putExtra("isHaveFee", homeVallueBean.getIsHaveFee());
                        // useType is "4" for the 1064 and 1057Only kinds and "10" for the 1051
                        // kind that can also reach this point.
                        intent.putExtra("useType", KindNoUtils.get1064(homeVallueBean.getKindNo())
                                || KindNoUtils.get1057Only(homeVallueBean.getKindNo()) ? "4" : "10");
                        intent.putExtra("cusNo", SPUtils.getInstance().getString("cusNo"));
                        startActivity(intent);
                    } else {
                        //绑卡
                        Intent intent = new Intent(getActivity(), BindBankHEActivity.class);
                        intent.putExtra("appId", homeVallueBean.getAppId());
                        intent.putExtra("kindNO", homeVallueBean.getKindNo());
                        intent.putExtra("cusNo", SPUtils.getInstance().getString("cusNo"));
                        startActivity(intent);
                    }
                } else {
                    // Flag 1 makes getBankByAppId choose between the CMB binding screen and the
                    // binding screens chosen here.
                    getBankByAppId(homeVallueBean.getAppId(), 1);
                }

            }
        } else if (KindNoUtils.get1048(homeVallueBean.getKindNo())) {
            // The remaining families each get their own route: 1048 and 1032 ask the server
            // whether an old card can be reused, 1018 checks signing status, and 1012All and
            // everything else open borrowing directly.
            judgeForLz(homeVallueBean.getAppId(), homeVallueBean.getKindNo());
        } else if (KindNoUtils.get1012All(homeVallueBean.getKindNo())) {
            // if_xy is committed as empty before borrowing for 1012All; this is the only route
            // here that writes it.
            SPUtils.getInstance().put("if_xy", "", true);
            Intent intent = new Intent(getActivity(), BorrowingActivity.class);
            intent.putExtra("appId", homeVallueBean.getAppId());
            intent.putExtra("kindNO_U", homeVallueBean.getKindNo());
            intent.putExtra("cusNoFund", homeVallueBean.getCusNoFund());
            intent.putExtra("cusNo", SPUtils.getInstance().getString("cusNo"));
            startActivity(intent);
        } else if (KindNoUtils.get1018(homeVallueBean.getKindNo())) {
            getBankByAppId(homeVallueBean.getAppId(), 0);
        } else if (KindNoUtils.get1032(homeVallueBean.getKindNo())) {
            judgeForXs(homeVallueBean.getAppId(), homeVallueBean.getKindNo());
        } else {
            Intent intent = new Intent(getActivity(), BorrowingActivity.class);
            intent.putExtra("appId", homeVallueBean.getAppId());
            intent.putExtra("kindNO_U", homeVallueBean.getKindNo());
            intent.putExtra("cusNoFund", homeVallueBean.getCusNoFund());
            intent.putExtra("cusNo", SPUtils.getInstance().getString("cusNo"));
            startActivity(intent);
        }
    }

    /**
     * 点击去提现判断用户是否有老卡是否要进行绑卡 1048
     *
     * @param appId
     * @param kindNo
     */
    public void judgeForLz(String appId, String kindNo) {
        // Asks the server whether the customer's existing card can be reused for this application.
        // Before navigating it commits appId and kindNO_U to preferences, since the next screens
        // receive only appId and cusNo, or nothing, as extras.
        CRequest request = new CRequest();
        request.url("https://gateway.app.example/v1.0.0/apply/judgeForLz");
        Map<String, String> params = new HashMap<>();
        params.put("cusNo", SPUtils.getInstance().getString("cusNo"));
        params.put("appId", appId);
        request.params = params;
        CommonUtil.showLoadProgress(getActivity());
        RequestNetManager.post(request, new CustomJsonCallback<BankMapBean>() {
            @Override
            public void onSuccess(BankMapBean supportBankResponse) {
                CommonUtil.dismissLoadProgress();
                SPUtils.getInstance().put("appId", appId, true);
                SPUtils.getInstance().put("kindNO_U", kindNo, true);
                // errorCode "00000" opens borrowing and "11111" opens re-binding as a second card;
                // any other code ends silently with the progress dialog dismissed.
                if ("00000".equals(supportBankResponse.errorCode)) {
                    Intent intent = new Intent(getActivity(), BorrowingLuActivity.class);
                    intent.putExtra("appId", appId);
                    intent.putExtra("cusNo", SPUtils.getInstance().getString("cusNo"));
                    startActivity(intent);
                } else if ("11111".equals(supportBankResponse.errorCode)) {
                    Intent intent = new Intent(getActivity(), BindBankNewLuActivity.class);
                    intent.putExtra("isSecond", true);
                    intent.putExtra("isFromHomeFlag", true);
                    startActivity(intent);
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
     * 点击去提现判断用户是否有老卡是否要进行绑卡 1032
     *
     * @param appId
     * @param kindNo
     */
    public void judgeForXs(String appId, String kindNo) {
        // Same card-reuse check for the 1032 family, also sending kindNo; nothing is written to
        // preferences here.
        CRequest request = new CRequest();
        request.url("https://gateway.app.example/v1.0.0/apply/judgeForXs");
        Map<String, String> params = new HashMap<>();
        params.put("appId", appId);
        params.put("kindNo", kindNo);
        params.put("cusNo", SPUtils.getInstance().getString("cusNo"));
        request.params = params;
        CommonUtil.showLoadProgress(getActivity());
        RequestNetManager.post(request, new CustomJsonCallback<BankMapBean>() {
            @Override
            public void onSuccess(BankMapBean supportBankResponse) {
                CommonUtil.dismissLoadProgress();
                if ("00000".equals(supportBankResponse.errorCode)) {
                    Intent intent = new Intent(getActivity(), BorrowingActivity.class);
                    intent.putExtra("appId", appId);
                    // cusNoFund is taken from the field at reply time, so it reflects the latest
                    // home state, not necessarily the one doConfirm saw.
                    intent.putExtra("cusNoFund", homeVallueBean.getCusNoFund());
                    intent.putExtra("cusNo", SPUtils.getInstance().getString("cusNo"));
                    startActivity(intent);
                } else if ("11111".equals(supportBankResponse.errorCode)) {
                    Intent intent = new Intent(getActivity(), BindCardXiNewActivity.class);
                    intent.putExtra("appId", appId);
                    intent.putExtra("kindNo", kindNo);
                    intent.putExtra("from", "01");
                    startActivity(intent);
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
     * 申请电话权限后进入绑卡
     */
    private void inspectBindCardPermission() {
        // Requests the PHONE permission group; the rationale callback re-requests immediately,
        // grant opens card binding from the home page, and denial points the user to the app
        // settings.
        PermissionUtils.permission("PHONE").rationale(new PermissionUtils.OnRationaleListener() {
            @Override
            public void rationale(UtilsTransActivity activity, PermissionUtils.OnRationaleListener.ShouldRequest shouldRequest) {
                shouldRequest.again(true);
            }
        }).callback(new PermissionUtils.FullCallback() {
            @Override
            public void onGranted(List<String> permissionsGranted) {
                Intent intent = new Intent(getActivity(), BindBankCardActivity.class);
                intent.putExtra("isSkipBindCard", false);
                intent.putExtra("isFromHomeFlag", true);
                intent.putExtra("tv_forget_card", true);//去绑卡
                startActivity(intent);
            }

            @Override
            public void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied) {
                DialogHelper.showOpenAppSettingDialog();
            }

        }).request();
    }

    private void inspectPermission() {
        // Same pattern for CAMERA; grant leads to the profile check that decides between the
        // scanner and identity verification.
        PermissionUtils.permission("CAMERA").rationale(new PermissionUtils.OnRationaleListener() {
            @Override
            public void rationale(UtilsTransActivity activity, PermissionUtils.OnRationaleListener.ShouldRequest shouldRequest) {
                shouldRequest.again(true);
            }
        }).callback(new PermissionUtils.FullCallback() {
            @Override
            public void onGranted(List<String> permissionsGranted) {
                getMfCusPersBaseInfoForMl();
            }

            @Override
            public void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied) {
                DialogHelper.showOpenAppSettingDialog();
            }

        }).request();
    }

    private void openCodeDialog() {
        // Builds a bottom sheet with three choices; only other_code opens the scanner, while
        // baidu_code and cancel_btn just dismiss the sheet.
        View bottomDialog = DialogView.getInstance().bottomDialog(getActivity(), R.layout.dialog_home_code);
        TextView baidu_code = bottomDialog.findViewById(R.id.baidu_code);
        TextView other_code = bottomDialog.findViewById(R.id.other_code);
        TextView cancel_btn = bottomDialog.findViewById(R.id.cancel_btn);

        baidu_code.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                DialogView.getInstance().dismissDialog();
            }
        });

        other_code.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                ActivityUtils.startActivity(ScanActivity.class);
                DialogView.getInstance().dismissDialog();
            }
        });
        cancel_btn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                DialogView.getInstance().dismissDialog();
            }
        });
    }

    /**
     * 马晓
     *
     * @param appId
     */
    public void getMsxfH5Url(String appId) {
        // Fetches a web address for the appId with type "0" and opens it in MaXiaoWebViewActivity
        // with isSbmit false; a missing address does nothing.
        CRequest request = new CRequest();
        request.url("https://gateway.app.example/v1.0.0/managerApply/getMsxfH5Url");
        Map<String, String> params = new HashMap<>();
        params.put("appId", appId);
        params.put("type", "0");
        request.params = params;
        CommonUtil.showLoadProgress(getActivity());
        RequestNetManager.post(request, new CustomJsonCallback<MaXiaoUrlResp>() {
            @Override
            public void onSuccess(MaXiaoUrlResp detroitResponse) {
                CommonUtil.dismissLoadProgress();
                if (detroitResponse == null || detroitResponse.getData() == null)
                    return;
                Intent intent = new Intent(getActivity(), MaXiaoWebViewActivity.class);
                intent.putExtra("url", detroitResponse.getData());
                intent.putExtra("isSbmit", false);
                startActivity(intent);

            }

            @Override
            public void onFailure(CustomOkHttpException failuer) {
                CommonUtil.dismissLoadProgress();
                ToastUtils.showShort(failuer.message);
            }
        });
    }

    public void cancelOrderForMSXF(String appId) {
        // Cancels the order for the appId. Success and failure both stop and then start
        // PollingRefreshService with 3, so any earlier instance is replaced, but only success also
        // refreshes the home state at once.
        CRequest request = new CRequest();
        request.url("https://gateway.app.example/v1.0.0/apply/cancelOrderForMSXF");
        Map<String, String> params = new HashMap<>();
        params.put("appId", appId);
        request.params = params;
        CommonUtil.showLoadProgress(getActivity());
        RequestNetManager.post(request, new CustomJsonCallback<MaXiaoUrlResp>() {
            @Override
            public void onSuccess(MaXiaoUrlResp detroitResponse) {
                CommonUtil.dismissLoadProgress();
                PollingUtils.stopPollingService(getActivity(), PollingRefreshService.class, "com.mylike.pay.utils.service.PollingService");
                PollingUtils.startPollingService(getActivity(), 3, PollingRefreshService.class, "com.mylike.pay.utils.service.PollingService");
                getHomePageStatus();
                ToastUtils.showShort("订单已取消");
            }

            @Override
            public void onFailure(CustomOkHttpException failuer) {
                CommonUtil.dismissLoadProgress();
                String falss = failuer.message;
                PollingUtils.stopPollingService(getActivity(), PollingRefreshService.class, "com.mylike.pay.utils.service.PollingService");
                PollingUtils.startPollingService(getActivity(), 3, PollingRefreshService.class, "com.mylike.pay.utils.service.PollingService");
                ToastUtils.showShort(falss);
            }
        });
    }

    private void getMfCusPersBaseInfoForMl() {
        // Checks the stored cusNo's profile before scanning: an empty idNum prompts identity
        // verification with the newPerson extra, and any other value opens the scanner.
        CRequest request = new CRequest();
        request.url("https://gateway.app.example/v1.0.0/customer/getMfCusPersBaseInfoForMl");
        Map<String, String> params = new HashMap<>();
        params.put("cusNo", SPUtils.getInstance().getString("cusNo"));
        request.params = params;
        CommonUtil.showLoadProgress(getActivity());
        RequestNetManager.post(request, new CustomJsonCallback<AccountInfoResp>() {
            @Override
            public void onSuccess(AccountInfoResp dataBaseResp) {
                CommonUtil.dismissLoadProgress();
                if (dataBaseResp == null || dataBaseResp.getData() == null)
                    return;
                if (TextUtils.isEmpty(dataBaseResp.getData().getIdNum())) {
                    DialogView.getInstance().commonDialog(getActivity(), getString(R.string.app_name),
                            "您尚未完善基本信息登记，请先完成身份实名认证。", "取消", "去完善", new DialogView.IDialogDoubleListener() {
                                @Override
                                public void leftCall() {
                                    DialogView.getInstance().dismissDialog();
                                }

                                @Override
                                public void rightCall() {
                                    DialogView.getInstance().dismissDialog();
                                    Intent intent = new Intent(getActivity(), IdentityCardPersonalActivity.class);
                                    intent.putExtra("newPerson", "newPerson");
                                    startActivity(intent);
                                }
                            });
                } else {
                    ActivityUtils.startActivity(ScanActivity.class);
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
     * 校验数字证书认证状态
     */
    private void getPersonVerifyUrl() {
        // Checks certificate status for the stored cusNo: dataType "1" opens the scanner, and any
        // other value, including null, asks the user to verify through IdentityCardPersonActivity.
        CRequest request = new CRequest();
        request.url("https://gateway.app.example/v1.0.0/customer/getPersonVerifyUrl");
        Map<String, String> params = new HashMap<>();
        params.put("cusNo", SPUtils.getInstance().getString("cusNo"));
        request.params = params;
        CommonUtil.showLoadProgress(getActivity());
        RequestNetManager.post(request, new CustomJsonCallback<AccountInfoResp>() {
            @Override
            public void onSuccess(AccountInfoResp verifyUrlResp) {
                CommonUtil.dismissLoadProgress();
                if (verifyUrlResp == null || verifyUrlResp.getData() == null)
                    return;
                if ("1".equals(verifyUrlResp.getData().getDataType())) {
                    ActivityUtils.startActivity(ScanActivity.class);
                } else {
                    DialogView.getInstance().commonDialog(getActivity(), getString(R.string.app_name),
                            "为确保您的信息及资金安全，请完成数字证书认证", "取消", "确定", new DialogView.IDialogDoubleListener() {
                                @Override
                                public void leftCall() {
                                    DialogView.getInstance().dismissDialog();
                                }

                                @Override
                                public void rightCall() {
                                    DialogView.getInstance().dismissDialog();
                                    ActivityUtils.startActivity(IdentityCardPersonActivity.class);
                                }
                            });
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
     * 获取银行卡信息。
     *
     * @param appId
     * @param flag
     */
    private void getBankByAppId(String appId, int flag) {

        // Fetches the customer's bank card for the appId. Flag 1 picks a binding screen and flag 0
        // checks signing status. Both routes read homeVallueBean for kind number and appId, and
        // flag 0 takes the borrowing appId from the card reply.
        CRequest request = new CRequest();
        request.url("https://gateway.app.example/v1.0.0/customer/getBankByAppId");
        Map<String, String> params = new HashMap<>();
        params.put("cusNo", SPUtils.getInstance().getString("cusNo"));
        params.put("appId", appId);
        request.params = params;
        CommonUtil.showLoadProgress(getActivity());
        RequestNetManager.post(request, new CustomJsonCallback<BankHaierResponse>() {
            @Override
            public void onSuccess(BankHaierResponse response) {
                CommonUtil.dismissLoadProgress();
                if (response == null || response.getData() == null) {
                    ToastUtils.showShort("获取银行卡信息失败。");
                    return;
                }
                if (flag == 1) {
                    // Only a bank code equal to the literal "CMB" combined with a 1058 or 1059
                    // kind opens BindBankZSActivity, pre-filled with the old account and reserved
                    // phone; everything else repeats the binding choice made in doConfirm.
                    if ("CMB".equals(response.getData().getBankCode())
                            && (KindNoUtils.get1058(homeVallueBean.getKindNo())
                            || KindNoUtils.get1059(homeVallueBean.getKindNo()))) {
                        Intent intent = new Intent(getActivity(), BindBankZSActivity.class);
                        intent.putExtra("appId", homeVallueBean.getAppId());
                        intent.putExtra("kindNO", homeVallueBean.getKindNo());
                        intent.putExtra("oldBnakNo", response.getData().getAccountNo());
                        intent.putExtra("phone_no", response.getData().getReservedPhone());
                        startActivity(intent);
                    } else {
                        if (KindNoUtils.get1051(homeVallueBean.getKindNo())
                                || KindNoUtils.get1064(homeVallueBean.getKindNo())
                                || KindNoUtils.get1057Only(homeVallueBean.getKindNo())) {
                            //绑卡
                            Intent intent = new Intent(getActivity(), BindBank1062Activity.class);
                            intent.putExtra("appId", homeVallueBean.getAppId());
                            intent.putExtra("kindNO", homeVallueBean.getKindNo());
                            intent.putExtra("isHaveFee", homeVallueBean.getIsHaveFee());
                            intent.putExtra("cusNoFund", homeVallueBean.getCusNoFund());
                            intent.putExtra("useType", KindNoUtils.get1064(homeVallueBean.getKindNo())
                                    || KindNoUtils.get1057Only(homeVallueBean.getKindNo()) ? "4" : "10");
                            intent.putExtra("cusNo", SPUtils.getInstance().getString("cusNo"));
                            startActivity(intent);
                        } else {
                            //绑卡
                            Intent intent = new Intent(getActivity(), BindBankHEActivity.class);
                            intent.putExtra("appId", homeVallueBean.getAppId());
                            intent.putExtra("kindNO", homeVallueBean.getKindNo());
                            intent.putExtra("cusNo", SPUtils.getInstance().getString("cusNo"));
                            startActivity(intent);
                        }

                    }
                } else {
                    // Only the exact string "false" opens the signing bind screen; "true", null or
                    // any other value goes to borrowing.
                    if ("false".equals(response.getData().getIsDbSignEd())) {
                        Intent intent = new Intent(getActivity(), BindBankCardHaierActivity.class);
                        intent.putExtra("appId", homeVallueBean.getAppId());
                        intent.putExtra("cusNo", SPUtils.getInstance().getString("cusNo"));
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(getActivity(), BorrowingActivity.class);
                        intent.putExtra("appId", response.getData().getAppId());
                        intent.putExtra("kindNO_U", homeVallueBean.getKindNo());
                        intent.putExtra("cusNo", SPUtils.getInstance().getString("cusNo"));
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


    /**
     * Reports the user's choice from the authorization dialog; success commits the appId key true
     * again, matching the write made before the dialog opened, and failure only dismisses
     * progress.
     */
    private void getZyFlagByCusNo(String appId, String zyFlag) {
        CRequest request = new CRequest();
        request.url("https://gateway.app.example/v1.0.0/agreement/getZyFlagByCusNo");
        Map<String, String> params = new HashMap<>();
        params.put("zyFlag", zyFlag);
        params.put("appId", appId);
        request.params = params;
        CommonUtil.showLoadProgress(getActivity());
        RequestNetManager.post(request, new CustomJsonCallback<BankHaierResponse>() {
            @Override
            public void onSuccess(BankHaierResponse response) {
                SPUtils.getInstance().put(appId, true, true);
                CommonUtil.dismissLoadProgress();
            }

            @Override
            public void onFailure(CustomOkHttpException failuer) {
                CommonUtil.dismissLoadProgress();
            }
        });
    }

    /**
     * Card or drawdown route used after a successful limit check (flag 1). It starts like
     * doConfirm, but its bank-set and not-set branches choose differently, and it sends the 1021
     * family to contract signing.
     */
    private void jumpBank() {
        if (KindNoUtils.get1035(homeVallueBean.getKindNo())
                || KindNoUtils.get1051(homeVallueBean.getKindNo())
                || KindNoUtils.get1057(homeVallueBean.getKindNo())
                || KindNoUtils.get1059(homeVallueBean.getKindNo())
                || KindNoUtils.get1064(homeVallueBean.getKindNo())
                || KindNoUtils.get1012Ti(homeVallueBean.getKindNo())) {

            if (StringUtils.isEmpty(homeVallueBean.getGeimi())) {
                //值不存在
            } else {
                if ("1".equals(homeVallueBean.getGeimi())) {
                    Intent intent = new Intent(getActivity(), BindBankGeimiActivity.class);
                    intent.putExtra("appId", homeVallueBean.getAppId());
                    intent.putExtra("kindNO", homeVallueBean.getKindNo());
                    intent.putExtra("cusNo", SPUtils.getInstance().getString("cusNo"));
                    startActivity(intent);
                    return;
                }
            }

            // With a bank set, the test is 1012Ti OR (1062 AND fund "ZJJG011"), because && binds
            // tighter; those borrow directly and every other kind confirms through
            // ConfirmHEActivity.
            if (!StringUtils.isEmpty(homeVallueBean.getIsSetBnak()) && "1".equals(homeVallueBean.getIsSetBnak())) {
                //进行去提现操作
                if (KindNoUtils.get1012Ti(homeVallueBean.getKindNo())
                        ||KindNoUtils.get1062(homeVallueBean.getKindNo())
                        && "ZJJG011".equals(homeVallueBean.getCusNoFund())) {
                    //直接支用
                    Intent intent = new Intent(getActivity(), BorrowingActivity.class);
                    intent.putExtra("kindNO_U", homeVallueBean.getKindNo());
                    intent.putExtra("appId", homeVallueBean.getAppId());
                    intent.putExtra("cusNoFund", homeVallueBean.getCusNoFund());
                    intent.putExtra("from_laod_list", true);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(getActivity(), ConfirmHEActivity.class);
                    intent.putExtra("appId", homeVallueBean.getAppId());
                    intent.putExtra("kindNO", homeVallueBean.getKindNo());
                    intent.putExtra("cusNoFund", homeVallueBean.getCusNoFund());
                    if ("ZJJG022".equals(homeVallueBean.getCusNoFund())){
                        intent.putExtra("isHaveFee", homeVallueBean.getIsHaveFee());
                    }
                    intent.putExtra("cusNo", SPUtils.getInstance().getString("cusNo"));
                    startActivity(intent);
                }
            } else {
                // Same grouping as in doConfirm but without the 1058 exclusion, and a match always
                // opens BindBankHEActivity rather than choosing between two binding screens.
                if (!KindNoUtils.get1051(homeVallueBean.getKindNo())
                        && !KindNoUtils.get1057(homeVallueBean.getKindNo())
                        && !KindNoUtils.get1064(homeVallueBean.getKindNo())
                        && !KindNoUtils.getOnly1035(homeVallueBean.getKindNo())
                        && !KindNoUtils.get1059(homeVallueBean.getKindNo())
                        || "ZJJG011".equals(homeVallueBean.getCusNoFund())) {
                    Intent intent = new Intent(getActivity(), BindBankHEActivity.class);
                    intent.putExtra("appId", homeVallueBean.getAppId());
                    intent.putExtra("kindNO", homeVallueBean.getKindNo());
                    intent.putExtra("cusNo", SPUtils.getInstance().getString("cusNo"));
                    startActivity(intent);
                } else {
                    getBankByAppId(homeVallueBean.getAppId(), 1);
                }
            }
        } else if (KindNoUtils.get1021(homeVallueBean.getKindNo())) {
            getHaierCloudUrl(homeVallueBean.getAppId());
        } else if (KindNoUtils.get1012All(homeVallueBean.getKindNo())) {
            // Unlike doConfirm, this route passes neither kindNO_U nor cusNoFund to borrowing.
            Intent intent = new Intent(getActivity(), BorrowingActivity.class);
            intent.putExtra("appId", homeVallueBean.getAppId());
            intent.putExtra("cusNo", SPUtils.getInstance().getString("cusNo"));
            startActivity(intent);
        } else if (KindNoUtils.get1018(homeVallueBean.getKindNo())) {
            getBankByAppId(homeVallueBean.getAppId(), 0);
        } else {
            Intent intent = new Intent(getActivity(), BorrowingActivity.class);
            intent.putExtra("appId", homeVallueBean.getAppId());
            intent.putExtra("kindNO_U", homeVallueBean.getKindNo());
            intent.putExtra("cusNo", SPUtils.getInstance().getString("cusNo"));
            startActivity(intent);
        }
    }

    /**
     * Downloads the cards supported for a kind number and caches them as a JSON array in
     * bankName1.json in the app's private files directory, replacing any earlier copy. An empty or
     * null list leaves the previous file as it was.
     */
    private void initBankListData(String kindNo) {
        CRequest request = new CRequest();
        request.url("https://gateway.app.example/v1.0.0/apply/getBankCardList");
        Map<String, String> params = new HashMap<>();
        // The empty-string prefix turns a null kindNo into the text "null" rather than a null map
        // value.
        params.put("kindNo", "" + kindNo);
        request.params = params;
        RequestNetManager.post(request, new CustomJsonCallback<SupportBankCardResp>() {
            @Override
            public void onSuccess(SupportBankCardResp bankCardResp) {
                CommonUtil.dismissLoadProgress();
                if (bankCardResp.getData() != null && bankCardResp.getData().size() > 0) {
                    Gson gson = new Gson();
                    String bak = gson.toJson(bankCardResp.getData());
                    File fileDir;
                    // `getActivity()` is null once the fragment is detached, so a reply that
                    // arrives after detach is dropped.
                    if (getActivity() == null) {
                        return;
                    }
                    fileDir = getActivity().getFilesDir();    //应用私有files目录
                    File storeFile = new File(fileDir, "bankName1.json");
                    //准备写入文件
                    try (FileOutputStream out = new FileOutputStream(storeFile)) {
                        // getBytes uses the platform default charset; a write error is caught and
                        // ignored, leaving the file missing or partial.
                        out.write(bak.getBytes());  // 转化为字节码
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

    //activity弹窗逻辑(获取弹窗参数)
    public void getPopupOutFlag(String jqyType) {
        // Asks whether to show the promotion row for the given popup type; an empty cusNo stops
        // with a re-login toast before any request is made.
        CRequest request = new CRequest();
        Map<String, String> params = new HashMap<>();
        if (TextUtils.isEmpty(SPUtils.getInstance().getString("cusNo"))) {
            ToastUtils.showShort("客户号为空，请重新登录。");
            return;
        }
        params.put("cusNo", "" + SPUtils.getInstance().getString("cusNo"));
        params.put("jqyType", jqyType);
        request.url("https://gateway.app.example/v1.0.0/popupOut/getPopupOutFlag");
        request.params = params;
        // The same map is sent both as body parameters and as request headers, so cusNo and
        // jqyType travel in both.
        request.headers = params;
        CommonUtil.showLoadProgress(getActivity());
        RequestNetManager.post(request, new CustomJsonCallback<HaierResponse>() {
            @Override
            public void onSuccess(HaierResponse response) {
                CommonUtil.dismissLoadProgress();
                // popupFlag "0" shows the row and caches the identity fields; any other value,
                // including null, hides it.
                if ("0".equals(response.getData().getPopupFlag())) {
                    linear_haier.setVisibility(View.VISIBLE);
                    idNum = response.getData().getIdNum();
                    if (!TextUtils.isEmpty(idNum)) {
                        cusName = response.getData().getCusName();
                        cusTel = response.getData().getCusTel();
                    }
                    if ("JQY07".equals(jqyType)) {
                        // For JQY07 today's date in yyyy-MM-dd form is committed under the cusNo
                        // plus "_today" key in both outcomes. Example: cusNo 123 on a day
                        // formatted 2000-01-31 writes key "123_today" with that string.
                        SimpleDateFormat dft = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
                        Date date = new Date();
                        String startTime = dft.format(date);
                        String cusNo = SPUtils.getInstance().getString("cusNo");
                        SPUtils.getInstance().put(cusNo + "_today", startTime, true);
                        // Confirming the dialog logs JQY07 and opens the confirmation screen with
                        // the identity fields cached just above.
                        DialogView.getInstance().commonHaierDialog(getActivity(), new DialogView.IDialogListener() {
                            @Override
                            public void confirm() {
                                savePopupOutLog("JQY07");
                                Intent intent1 = new Intent(getActivity(), ConfirmToHEActivity.class);
                                intent1.putExtra("jqyType", "JQY07");
                                intent1.putExtra("idNum", idNum);
                                intent1.putExtra("cusName", cusName);
                                intent1.putExtra("cusTel", cusTel);
                                startActivity(intent1);
                            }
                        });
                    }
                } else {
                    if ("JQY07".equals(jqyType)) {
                        SimpleDateFormat dft = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
                        Date date = new Date();
                        String startTime = dft.format(date);
                        String cusNo = SPUtils.getInstance().getString("cusNo");
                        SPUtils.getInstance().put(cusNo + "_today", startTime, true);
                    }
                    linear_haier.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(CustomOkHttpException failuer) {
                CommonUtil.dismissLoadProgress();
                // On failure the row is hidden and nothing is written to preferences.
                linear_haier.setVisibility(View.GONE);
            }
        });
    }


    //弹窗后操作（调用 activity时触发）
    public void savePopupOutLog(String jqyType) {
        // Logs that a popup of the given type was acted on; the reply is not inspected and only
        // the progress dialog is dismissed, whatever the outcome.
        CRequest request = new CRequest();
        Map<String, String> params = new HashMap<>();
        if (TextUtils.isEmpty(SPUtils.getInstance().getString("cusNo"))) {
            ToastUtils.showShort("客户号为空，请重新登录。");
            return;
        }
        params.put("cusNo", SPUtils.getInstance().getString("cusNo"));
        params.put("jqyType", jqyType);
        request.url("https://gateway.app.example/v1.0.0/popupOut/savePopupOutLog");
        request.params = params;
        request.headers = params;
        CommonUtil.showLoadProgress(getActivity());
        RequestNetManager.post(request, new CustomJsonCallback<HaierResponse>() {
            @Override
            public void onSuccess(HaierResponse response) {
                CommonUtil.dismissLoadProgress();
            }

            @Override
            public void onFailure(CustomOkHttpException failuer) {
                CommonUtil.dismissLoadProgress();
            }
        });
    }
}
