/*
 * Lists the customer's in-progress loan applications in a pull-to-refresh list and sends each
 * tapped row to the screen or server lookup that its product code (kindNo) and status call for.
 * onCreate binds the views, builds the adapter and fetches the list through getInProcessForApp,
 * and a pull-down fetches it again. A row click branches on kindNo, the status text appStsStr and
 * the status code appSts into helpers such as getLoanInfo, doConfirm, requestIncreaseData,
 * getBankByAppId and inspectPermission. Most of those helpers post one request and start the next
 * activity from the reply, sometimes after chaining to another helper. The adapter, the values
 * stored through SPUtils (cusNo, ISCHECKING, phone_no, appId) and mUIHandler, which shows
 * single-button dialogs for queued messages, are the state these steps share.
 */
package pelvovio.mylike.jin.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.UtilsTransActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import pelvovio.mylike.jin.R;
import pelvovio.mylike.jin.activity.geimi.BindBankGeimiActivity;
import pelvovio.mylike.jin.activity.geimi.BindBankHEActivity;
import pelvovio.mylike.jin.activity.geimi.ConfirmHEActivity;
import pelvovio.mylike.jin.activity.geimi.GeimiUrlResp;
import pelvovio.mylike.jin.activity.haier.BindBankCardHaierActivity;
import pelvovio.mylike.jin.activity.luzhou.BindBankNewLuActivity;
import pelvovio.mylike.jin.activity.luzhou.BorrowingLuActivity;
import pelvovio.mylike.jin.activity.tixihaier.BindBank1062Activity;
import pelvovio.mylike.jin.activity.xishang.BankMapBean;
import pelvovio.mylike.jin.activity.xishang.BindCardXiNewActivity;
import pelvovio.mylike.jin.core.BaseActivity;
import pelvovio.mylike.jin.data.home.AccountInfoResp;
import pelvovio.mylike.jin.data.home.IfAppGiveCreditResp;
import pelvovio.mylike.jin.data.home.LoanItemBean;
import pelvovio.mylike.jin.data.home.LoanItemResp;
import pelvovio.mylike.jin.data.home.SupportBankCardResp;
import pelvovio.mylike.jin.data.loan.LoanListResponse;
import pelvovio.mylike.jin.data.loan.MaXiaoUrlResp;
import pelvovio.mylike.jin.data.loan.ZgyzUrlResp;
import pelvovio.mylike.jin.data.user.BankHaierResponse;
import pelvovio.mylike.jin.fragment.BusinessFulfilFragment;
import pelvovio.mylike.jin.net.RequestNetManager;
import pelvovio.mylike.jin.net.callback.CustomJsonCallback;
import pelvovio.mylike.jin.net.exception.CustomOkHttpException;
import pelvovio.mylike.jin.net.request.CRequest;
import pelvovio.mylike.jin.net.response.BaseResponse;
import pelvovio.mylike.jin.util.CommonBottomDialogUtil;
import pelvovio.mylike.jin.util.CommonUtil;
import pelvovio.mylike.jin.util.DialogHelper;
import pelvovio.mylike.jin.util.KindNoUtils;
import pelvovio.mylike.jin.util.RecyclerViewUtil;
import pelvovio.mylike.jin.util.UserManager;
import pelvovio.mylike.jin.view.DialogView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Activity that hosts the order list. It inflates the fragment_business_fulfil layout, and its
 * views reach the fields below through ButterKnife binding in onCreate.
 */
public class BusinessActivity extends BaseActivity {

    /**
     * Pull-down refresh container. A refresh reruns getInProcessForApp, and both callbacks of that
     * request call finishRefresh so the spinner stops on success and on failure alike.
     */
    @BindView(R.id.swipe_refresh_layout)
    SmartRefreshLayout mSwiperefreshlayout;
    /**
     * List of application rows, filled by commonAdapter once RecyclerViewUtil attaches the adapter
     * in initAdapter.
     */
    @BindView(R.id.loan_list_recyclerview)
    RecyclerView fulfilList;
    @BindView(R.id.text_title)
    TextView text_title;
    /**
     * Binds each LoanListDataBean to item_business_fulfil and installs the per-row click routing.
     * Its whole data set is replaced by setNewData after each successful fetch, so rows are never
     * merged or appended.
     */
    private BaseQuickAdapter<LoanListResponse.LoanListDataBean, BaseViewHolder> commonAdapter;
    private List<LoanListResponse.LoanListDataBean> dataBeans = new ArrayList<>();
    private View view;
    /**
     * Receiver for the scan action of the kind-choice dialog built in initDialog. It stays null
     * until setListener is called, and initDialog checks for null before forwarding goTo.
     */
    private BusinessFulfilFragment.GOScanDialogListener mListener;

    /**
     * Sets the receiver that initDialog forwards the dialog's goTo action to. It must be set
     * before a fetch shows the dialog for the action to reach anyone.
     */
    public void setListener(BusinessFulfilFragment.GOScanDialogListener mListener) {
        this.mListener = mListener;
    }

    /**
     * Order matters here: ButterKnife.bind must run before initView, because initView and
     * initAdapter use text_title and fulfilList, which are null until bound. The first fetch is
     * started before the refresh listener is attached, so the list loads on creation without a
     * pull.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_business_fulfil);
        ButterKnife.bind(this);
        initView();
        getInProcessForApp();
        mSwiperefreshlayout.setEnabled(true);
        mSwiperefreshlayout.setEnableRefresh(true);
        // Load-more is turned off because getInProcessForApp returns the whole list in one reply
        // and has no paging.
        mSwiperefreshlayout.setEnableLoadMore(false);
        mSwiperefreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // A pull-down repeats the same request as the first load. The adapter data is
                // replaced, not appended, so repeated pulls do not duplicate rows.
                getInProcessForApp();
            }
        });
    }


    /**
     * Sets the title, wires the back button and then builds the adapter. initAdapter runs last,
     * and it needs fulfilList already bound.
     */
    private void initView() {

        // Reads the stored "ISCHECKING" flag and the stored phone number. The same pair of tests,
        // the flag being set and the phone differing from "10000000000", also decides the row
        // captions, the click routing and the detail screen chosen in getMfCusPersBaseInfoForMl.
        boolean isChecking = SPUtils.getInstance().getBoolean("ISCHECKING");
        String phone_no = SPUtils.getInstance().getString("phone_no");
        if (isChecking && !"10000000000".equals(phone_no)) {
            text_title.setText("订单");
        } else {
            text_title.setText("订单");
        }
        // The back button only finishes this activity. No result is returned to the caller.
        findViewById(R.id.return_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        initAdapter();

    }

    /**
     * Builds the adapter. convert fills one row and attaches its click listener, setEmptyView
     * shows custom_empty_view whenever the data list is empty, and RecyclerViewUtil attaches the
     * adapter to fulfilList.
     */
    private void initAdapter() {
        commonAdapter = new BaseQuickAdapter<LoanListResponse.LoanListDataBean, BaseViewHolder>(R.layout.item_business_fulfil) {
            @Override
            protected void convert(BaseViewHolder holder, LoanListResponse.LoanListDataBean item) {
                // Runs on every bind and also on rebinds of recycled views. Every field is
                // therefore set on each call, and most visibility toggles have both branches so a
                // recycled row does not keep the previous item's state.
                holder.setText(R.id.tv_prodocut_name, item.getFincUseName());
                holder.setText(R.id.tv_create_time, item.getRegTime());
                // For kindNo "1006" the status label is forced to "已放款" when appSts is "8" or "5".
                // Every other row shows the server's appStsStr. Example: kindNo "1006" with appSts
                // "5" shows "已放款" whatever appStsStr says.
                if ("1006".equals(item.getKindNo()) && item.getAppSts().equals("8")) {
                    holder.setText(R.id.tv_loan_status, "已放款");
                } else if ("1006".equals(item.getKindNo()) && item.getAppSts().equals("5")) {
                    holder.setText(R.id.tv_loan_status, "已放款");
                } else {
                    holder.setText(R.id.tv_loan_status, item.getAppStsStr());
                }
                if ("1006".equals(item.getKindNo())) {
                    holder.setText(R.id.text_lilv_name, "年化利率(%)");
                } else {
                    holder.setText(R.id.text_lilv_name, "手续费率(%)");
                }

                holder.setText(R.id.tv_borrow_amount, item.getAppAmt());
                holder.setText(R.id.tv_borrow_num_period, item.getTerm());
                // The rate value is chosen in three passes, and each later pass overwrites the
                // earlier text. First, the listed kinds show "0" and all others show fincRate.
                // Then getOnly1026 kinds get fincRate back, and get1035 kinds still "审核中" or
                // "申请未提交" show "--". Example: kindNo "1008" matches the first test and shows "0",
                // and nothing later changes it.
                if ("1008".equals(item.getKindNo()) || KindNoUtils.get1000(item.getKindNo()) || "1020".equals(item.getKindNo())
                        || KindNoUtils.get1013(item.getKindNo()) || KindNoUtils.get1016(item.getKindNo()) || "1024".equals(item.getKindNo())  || "1025".equals(item.getKindNo())) {
                    holder.setVisible(R.id.tv_borrow_rate, true);
                    holder.setText(R.id.tv_borrow_rate, "0");
                } else {
                    holder.setVisible(R.id.tv_borrow_rate, true);
                    holder.setText(R.id.tv_borrow_rate, item.getFincRate());
                }
                if (KindNoUtils.getOnly1026(item.getKindNo())) {
                    holder.setVisible(R.id.tv_borrow_rate, true);
                    holder.setText(R.id.tv_borrow_rate, item.getFincRate());
                }
                if (KindNoUtils.get1035(item.getKindNo())) {
                    if ("审核中".equals(item.getAppStsStr()) || "申请未提交".equals(item.getAppStsStr())) {
                        holder.setText(R.id.tv_borrow_rate, "--");
                    }
                }


                // The status colour falls into three groups: "还款中", "逾期" and "审批通过" are
                // green-toned (color_459f7e); "放款审核中" and "银行卡确认" are blue-toned (color_3260c9);
                // every other text is grey (color_9b9b9b). The colour is set on each bind, so
                // recycled rows are recoloured.
                if ("还款中".equals(item.getAppStsStr()) || "逾期".equals(item.getAppStsStr()) || "审批通过".equals(item.getAppStsStr())) {
                    holder.setTextColor(R.id.tv_loan_status, getResources().getColor(R.color.color_459f7e));
                } else if ("放款审核中".equals(item.getAppStsStr()) || "银行卡确认".equals(item.getAppStsStr())) {
                    holder.setTextColor(R.id.tv_loan_status, getResources().getColor(R.color.color_3260c9));
                } else {
                    holder.setTextColor(R.id.tv_loan_status, getResources().getColor(R.color.color_9b9b9b));
                }
                holder.setText(R.id.tv_kind_name, item.getKindName());

                // Picks the text of the tie-flag label when tieFlagSts is "提额". get1012, get1016
                // and get1026 kinds keep the label's current text. get1021 kinds show "立即使用".
                // get1018 and get1035 kinds show "降额". Any other case shows tieFlagSts unchanged.
                // Example: a get1018 kind with "提额" displays "降额".
                if ((KindNoUtils.get1012(item.getKindNo()) && "提额".equals(item.getTieFlagSts())) || (KindNoUtils.get1016(item.getKindNo()) && "提额".equals(item.getTieFlagSts()))) {
                    // label text stays as it is
                } else if (KindNoUtils.get1021(item.getKindNo()) && "提额".equals(item.getTieFlagSts())) {
                    holder.setText(R.id.tv_tie_flag_sts, "立即使用");
                } else if (KindNoUtils.get1026(item.getKindNo()) && "提额".equals(item.getTieFlagSts())) {
                    // label text stays as it is
                } else if (KindNoUtils.get1018(item.getKindNo()) && "提额".equals(item.getTieFlagSts())) {
                    holder.setText(R.id.tv_tie_flag_sts, "降额");
                } else if (KindNoUtils.get1035(item.getKindNo()) && "提额".equals(item.getTieFlagSts())) {
                    holder.setText(R.id.tv_tie_flag_sts, "降额");
                } else {
                    holder.setText(R.id.tv_tie_flag_sts, item.getTieFlagSts());
                }
                // TextUtils.isEmpty treats null and "" alike, so the label is hidden for both. It
                // is shown for any non-empty value, including one replaced above.
                if (TextUtils.isEmpty(item.getTieFlagSts())) {
                    holder.getView(R.id.tv_tie_flag_sts).setVisibility(View.GONE);
                } else {
                    holder.getView(R.id.tv_tie_flag_sts).setVisibility(View.VISIBLE);
                }
                boolean isChecking = SPUtils.getInstance().getBoolean("ISCHECKING");
                String phone_no = SPUtils.getInstance().getString("phone_no");
                if (isChecking && !"10000000000".equals(phone_no)) {
                    holder.setText(R.id.text_money, "分期金额(元)");
                    holder.setText(R.id.text_per, "期数(期)");
                    if ("1006".equals(item.getKindNo())) {
                        holder.setText(R.id.text_lilv_name, "年化利率(%)");
                    } else if (KindNoUtils.get1048(item.getKindNo())) {
                        holder.setText(R.id.text_lilv_name, "综合费率");
                        holder.setVisible(R.id.tv_borrow_rate, true);
                        holder.setText(R.id.tv_borrow_rate, "--");
                    } else {
                        holder.setText(R.id.text_lilv_name, "手续费率(%)");
                    }
                } else {
                    holder.setText(R.id.text_money, "项目预计金额(元)");
                    holder.setText(R.id.text_per, "疗程(周)");
                    holder.setText(R.id.text_lilv_name, "材料费(元)");
                    holder.setText(R.id.tv_loan_status, "会员资料");
                }
                // The extra annualised-rate line appears only for get1032 kinds, prefixed with
                // "单利年化约(%)：". It is hidden for all others, so a recycled row never keeps it.
                if (KindNoUtils.get1032(item.getKindNo())) {
                    holder.setVisible(R.id.tv_irrFincRate, true);
                    holder.setText(R.id.tv_irrFincRate, "单利年化约(%)：" + item.getIrrFincRate());
                } else {
                    holder.setVisible(R.id.tv_irrFincRate, false);
                }


                // A new listener is set on each bind and captures this row's item, so a click
                // always acts on the bean shown at that moment.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The flag and phone are read again at click time rather than reused from
                        // bind time, so a change to the stored values takes effect on the next
                        // click without a rebind.
                        boolean isChecking = SPUtils.getInstance().getBoolean("ISCHECKING");
                        String phone_no = SPUtils.getInstance().getString("phone_no");
                        if (isChecking && !"10000000000".equals(phone_no)) {
                            // Starts the supported-bank-card download for this kind on every click
                            // in this mode, before any routing. It runs on its own and only writes
                            // a local file, so the navigation below does not wait for it.
                            initBankListData(item.getKindNo());
                            // kindNo "1009" is handled before the generic status checks. Only
                            // "未生效" opens the editable detail flow. Every other status only shows
                            // the "支付已完成！" toast.
                            if ("1009".equals(item.getKindNo())) {
                                if ("未生效".equals(item.getAppStsStr())) {
                                    inspectPermission(item, false);
                                } else {
                                    ToastUtils.showShort("支付已完成！");
                                }
                                return;
                            } else if ("1015".equals(item.getKindNo())) {
                                if ("未生效".equals(item.getAppStsStr()) || "支付未知".equals(item.getAppStsStr())) {
                                    inspectPermission(item, false);
                                } else {
                                    inspectPermission(item, true);
                                }
                                return;
                            } else if ("1017".equals(item.getKindNo())) {
                                if ("未生效".equals(item.getAppStsStr()) || "支付未知".equals(item.getAppStsStr())) {
                                    inspectPermission(item, false);
                                } else {
                                    inspectPermission(item, true);
                                }
                                return;
                            } else if (KindNoUtils.get1048(item.getKindNo()) && "客户认证".equals(item.getAppStsStr())) {
                                creditauthForLz(item.getAppId());
                                return;
                            } else {
                                if ("未生效".equals(item.getAppStsStr())) {
                                    // An inactive order with a non-empty url opens that page in
                                    // MaXiaoWebViewActivity with the title "乐百分". Without a url it
                                    // goes through the permission check into the editable detail
                                    // screen.
                                    if (item.getUrl() != null && !item.getUrl().equals("")) {
                                        Intent intent = new Intent(BusinessActivity.this, MaXiaoWebViewActivity.class);
                                        intent.putExtra("title", "乐百分");
                                        intent.putExtra("url", item.getUrl());
                                        startActivity(intent);
                                    } else {
                                        inspectPermission(item, false);
                                    }

                                    return;
                                }
                                if ("已生效".equals(item.getAppStsStr())) {
                                    ToastUtils.showShort("订单审核中，请稍后！");
                                    return;
                                }
                                if ("已结束".equals(item.getAppStsStr())) {
                                    ToastUtils.showShort("放款已完成！");
                                    return;
                                }
                                if ("提交处理中".equals(item.getAppStsStr())) {
                                    DialogView.getInstance().commonSingButtonDialog(BusinessActivity.this, "提交处理中，请耐心等待!"
                                            , new DialogView.IDialogListener() {
                                                @Override
                                                public void confirm() {

                                                }
                                            });
                                    return;
                                }
                                // Code "5" opens the order's details. get1035 kinds are tested
                                // first and open the GeiMi repay page when geimiFlag is "1", or
                                // BorrowingDetailsActivity otherwise, so such a kind never reaches
                                // the long list below. Listed kinds open BorrowingDetailsActivity,
                                // "1006" loads its H5 page, and any other kind gets a toast.
                                if ("5".equals(item.getAppSts())) {
                                    if (KindNoUtils.get1035(item.getKindNo())) {
                                        if (!StringUtils.isEmpty(item.getGeimiFlag()) && "1".equals(item.getGeimiFlag())) {
                                            getGeiMiRepayUrl(item.getAppId());
                                        } else {
                                            Intent intent1 = new Intent(BusinessActivity.this, BorrowingDetailsActivity.class);
                                            intent1.putExtra("data", item);
                                            startActivity(intent1);
                                        }

                                    } else if (KindNoUtils.get1000(item.getKindNo()) || KindNoUtils.get1010(item.getKindNo()) || KindNoUtils.get1040(item.getKindNo()) || KindNoUtils.get1001(item.getKindNo()) ||
                                            "1019".equals(item.getKindNo()) ||
                                            "1020".equals(item.getKindNo()) ||
                                            KindNoUtils.get1013(item.getKindNo()) ||
                                            KindNoUtils.get1014(item.getKindNo()) ||
                                            "1002".equals(item.getKindNo()) ||
                                            "1003".equals(item.getKindNo()) ||
                                            "1004".equals(item.getKindNo())  ||
                                            KindNoUtils.get1012(item.getKindNo()) ||
                                            KindNoUtils.get1032(item.getKindNo()) ||
                                            KindNoUtils.get1021(item.getKindNo()) ||
                                            KindNoUtils.get1016(item.getKindNo()) ||
                                            KindNoUtils.get1026(item.getKindNo()) ||
                                            KindNoUtils.get1018(item.getKindNo()) ||
                                            KindNoUtils.get1048(item.getKindNo())) {
                                        Intent intent = new Intent(BusinessActivity.this, BorrowingDetailsActivity.class);
                                        intent.putExtra("data", item);
                                        startActivity(intent);
                                    } else if ("1006".equals(item.getKindNo())) {
                                        getMsxfH5Url(item.getAppId());
                                    } else {
                                        ToastUtils.showShort("该产品不支持查看订单详情！");
                                    }
                                } else if ("审核中".equals(item.getAppStsStr())) {//审核中
                                    if ("1006".equals(item.getKindNo())) {
                                        DialogView.getInstance().commonSingButtonDialog(BusinessActivity.this, "审核中，请耐心等待!"
                                                , new DialogView.IDialogListener() {
                                                    @Override
                                                    public void confirm() {

                                                    }
                                                });
                                    } else {
                                        getSubmitIsRedis(item);
                                    }
                                } else if ("资方确认".equals(item.getAppStsStr())) {//资方确认
                                    // Asks the server for the funder-confirmation link and opens
                                    // it in a web view. An empty appId makes getZgyzUrl return
                                    // before sending anything.
                                    getZgyzUrl(item.getAppId());
                                } else if ("待视频认证".equals(item.getAppStsStr())) {
                                    if ("1006".equals(item.getKindNo())) {
                                        getMsxfH5Url(item.getAppId());
                                    }

                                } else if ("待绑卡".equals(item.getAppStsStr())) {
                                    inspectBindCardPermission();
                                } else if ("降额确认".equals(item.getAppStsStr())) {
                                    if (item.getKindNo().equals("1006")) {
                                        Intent intent = new Intent(BusinessActivity.this, ConfirmMaxiaoActivity.class);
                                        intent.putExtra("appId", item.getAppId());
                                        BusinessActivity.this.startActivity(intent);
                                    } else {
                                        SPUtils.getInstance().put("appId", item.getAppId());
                                        UserManager.getInstance().getCurrentUserInfo().setAppId(item.getAppId());
                                        ActivityUtils.startActivity(DerateConfirmActivity.class);
                                    }
                                } else if ("银行卡确认".equals(item.getAppStsStr())) {
                                    // A "银行卡确认" status text calls doConfirm at once, without the
                                    // getLoanInfo ext4 check that appSts "4" passes through first.
                                    doConfirm(item);
                                } else if ("2".equals(item.getAppSts())) {

                                    if ("1004".equals(item.getKindNo())) {
                                        Intent intent = new Intent(BusinessActivity.this, AddInformationActivity.class);
                                        intent.putExtra("loanListDataBean", item);
                                        intent.putExtra("from_laod_list", true);
                                        startActivity(intent);
                                    } else if (KindNoUtils.get1021(item.getKindNo())) {
                                        Intent intent = new Intent(BusinessActivity.this, AddInformationActivity.class);
                                        intent.putExtra("loanListDataBean", item);
                                        intent.putExtra("from_laod_list", true);
                                        startActivity(intent);
                                    } else if (KindNoUtils.get1035(item.getKindNo())) {
                                        Intent intent = new Intent(BusinessActivity.this, UpdateInfoListActivity.class);
                                        intent.putExtra("data", item);
                                        intent.putExtra("from_laod_list", true);
                                        startActivity(intent);
                                    } else if (KindNoUtils.get1000(item.getKindNo()) ||
                                            KindNoUtils.get1010(item.getKindNo()) ||
                                            KindNoUtils.get1001(item.getKindNo()) ||
                                            KindNoUtils.get1013(item.getKindNo()) ||
                                            "1002".equals(item.getKindNo()) ||
                                            KindNoUtils.get1014(item.getKindNo()) ||
                                            "1003".equals(item.getKindNo()) ||
                                            "1019".equals(item.getKindNo()) ||
                                            "1020".equals(item.getKindNo()) ||
                                            KindNoUtils.get1040(item.getKindNo()) ||
                                            KindNoUtils.get1012(item.getKindNo()) ||
                                            KindNoUtils.get1018(item.getKindNo()) ||
                                            KindNoUtils.get1048(item.getKindNo()) ||
                                            KindNoUtils.get1016(item.getKindNo()) ||
                                            KindNoUtils.get1026(item.getKindNo())
                                    ) {
                                        Intent intent = new Intent(BusinessActivity.this, UpdateInfoListActivity.class);
                                        intent.putExtra("data", item);
                                        intent.putExtra("from_laod_list", true);
                                        startActivity(intent);
                                    }
                                } else if ("9".equals(item.getAppSts())) {
                                    inspectPermission(item, true);
                                    ToastUtils.showShort("申请被否决！");
                                } else if ("10".equals(item.getAppSts())) {
                                    inspectPermission(item, true);
                                    ToastUtils.showShort("申请已取消！");
                                } else if ("3".equals(item.getAppSts())) {//放款中
                                    if ("1006".equals(item.getKindNo())) {
                                        getMsxfH5Url(item.getAppId());
                                    } else {
                                        Message message = new Message();
                                        message.what = 2;
                                        message.obj = "放款中，请耐心等待!";
                                        mUIHandler.sendMessage(message);
                                    }
                                } else if ("7".equals(item.getAppSts())) {//已完结
                                    if (KindNoUtils.get1048(item.getKindNo())) {
                                        Intent intent = new Intent(BusinessActivity.this, BorrowingDetailsActivity.class);
                                        intent.putExtra("data", item);
                                        startActivity(intent);
                                    } else {
                                        ToastUtils.showShort("订单已完结!");
                                    }
                                } else if ("13".equals(item.getAppSts())) {
                                    if (KindNoUtils.get1032(item.getKindNo()) && "1".equals(item.getIsReFund())) {
                                        Intent intent = new Intent(BusinessActivity.this, RefundApplyActivity.class);
                                        intent.putExtra("appId", item.getAppId());
                                        intent.putExtra("KindNo", item.getKindNo());
                                        startActivity(intent);
                                    } else {
                                        ToastUtils.showShort("退款中，请耐心等待!");
                                    }
                                } else if ("8".equals(item.getAppSts())) {//已放款
                                    if ("1006".equals(item.getKindNo())) {
                                        getMsxfH5Url(item.getAppId());
                                    } else {
                                        Intent intent1 = new Intent(BusinessActivity.this, BorrowingDetailsActivity.class);
                                        intent1.putExtra("data", item);
                                        intent1.putExtra("from_laod_list", true);
                                        startActivity(intent1);
                                    }
                                } else if ("4".equals(item.getAppSts())) {
                                    getLoanInfo(item, 0);
                                } else {
                                    // Any status not matched above opens the editable detail flow
                                    // through the permission check.
                                    inspectPermission(item, false);
                                }
                            }
                        } else {
                            Intent intent = new Intent(BusinessActivity.this, PersonnalDetailsActivity.class);
                            intent.putExtra("appId", item.getAppId());
                            intent.putExtra("appStrstr", item.getAppStsStr());
                            intent.putExtra("appSts", item.getAppSts());
                            intent.putExtra("kindNO", item.getKindNo());
                            intent.putExtra("isLookMode", false);
                            startActivity(intent);
                        }
                    }
                });
            }

        }.setEmptyView(LayoutInflater.from(this).inflate(R.layout.custom_empty_view, null, false));
        RecyclerViewUtil.initRecyclerViewV(this, fulfilList, commonAdapter);
    }

    /**
     * 查询申请详情类型跳转
     *
     * @param item
     */
    public void getLoanInfo(LoanListResponse.LoanListDataBean item, int type) {
        CRequest request = new CRequest();
        request.url("https://gateway.lender.example/v1.0.0/pact/getByAppId");
        Map<String, String> params = new HashMap<>();
        params.put("appId", item.getAppId());
        request.params = params;
        CommonUtil.showLoadProgress(this);
        RequestNetManager.post(request, new CustomJsonCallback<LoanItemResp>() {
            @Override
            public void onSuccess(LoanItemResp loanResp) {
                CommonUtil.dismissLoadProgress();
                // A null reply or null data only dismisses the progress. The user sees no message
                // and nothing further runs.
                if (loanResp == null || loanResp.getData() == null) {
                    return;
                }
                LoanItemBean data = loanResp.getData();
                String ext4 = data.getExt4();
                // 类型3 需要按 ext4 区分：0 审核不通过，1 继续，9 等待商户确认
                if (data.getApprovePassType() == 3 && !StringUtils.isEmpty(ext4)) {
                    if ("0".equals(ext4)) {
                        Message message = new Message();
                        message.what = 1;
                        message.obj = "用款审核不通过！";
                        // The handler is set to null in onDestroy, and this reply can arrive after
                        // the screen is gone. The check keeps a late reply from sending through a
                        // null handler.
                        if (mUIHandler != null) {
                            mUIHandler.sendMessage(message);
                        }
                        return;
                    } else if ("1".equals(ext4)) {
                        if (type == 0) {
                            doConfirm(item);
                        } else if (type == 1) {
                            jumpBank(item);
                        }
                    } else if ("9".equals(ext4)) {
                        Message message = new Message();
                        message.what = 1;
                        message.obj = "请等待商户确认！";
                        if (mUIHandler != null) {
                            mUIHandler.sendMessage(message);
                        }
                        return;
                    }
                } else {
                    if (type == 0) {
                        doConfirm(item);
                    } else if (type == 1) {
                        jumpBank(item);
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
     * 银行卡确认分支
     *
     * @param item
     */
    public void doConfirm(LoanListResponse.LoanListDataBean item) {
        if (KindNoUtils.get1035(item.getKindNo()) || KindNoUtils.get1057(item.getKindNo()) || KindNoUtils.get1059(item.getKindNo()) || KindNoUtils.get1012Ti(item.getKindNo()) || KindNoUtils.get1064(item.getKindNo())) {
            if (!StringUtils.isEmpty(item.getGeimi()) && "1".equals(item.getGeimi())) {
                Intent intent = new Intent(this, BindBankGeimiActivity.class);
                intent.putExtra("appId", item.getAppId());
                intent.putExtra("kindNO", item.getKindNo());
                intent.putExtra("cusNo", SPUtils.getInstance().getString("cusNo"));
                startActivity(intent);
            } else {
                requestIncreaseData(item, 1);
            }
        } else if (KindNoUtils.get1048(item.getKindNo())) {
            judgeForLz(item.getAppId(), item.getKindNo());
        } else if (KindNoUtils.get1032(item.getKindNo())) {
            judgeForXs(item.getAppId(), item.getKindNo());
        } else {
            if (KindNoUtils.get1000(item.getKindNo()) ||
                    KindNoUtils.get1010(item.getKindNo()) ||
                    KindNoUtils.get1001(item.getKindNo()) ||
                    "1019".equals(item.getKindNo()) ||
                    KindNoUtils.get1013(item.getKindNo()) ||
                    "1020".equals(item.getKindNo()) ||
                    "1002".equals(item.getKindNo()) ||
                    KindNoUtils.get1014(item.getKindNo()) ||
                    KindNoUtils.get1012All(item.getKindNo()) ||
                    KindNoUtils.get1040(item.getKindNo())
            ) {
                requestIncreaseData(item, 0);
            } else {
                getBankByAppId(item.getAppId(), item.getKindNo(), item.getCusNoFund(), 0);
            }
        }

    }

    /**
     * Submits the application for the appId and shows the server's errorMsg as a toast on success
     * and the exception message on failure. No screen is opened either way.
     */
    public void submitHaier(String appId) {
        CommonUtil.showLoadProgress(this);
        CRequest request = new CRequest();
        request.url("https://gateway.lender.example/v1.0.0/pact/submitHaier");
        Map<String, String> params = new HashMap<>();
        params.put("appId", appId);
        request.params = params;
        RequestNetManager.post(request, new CustomJsonCallback<ZgyzUrlResp>() {
            @Override
            public void onSuccess(ZgyzUrlResp urlResp) {
                CommonUtil.dismissLoadProgress();
                ToastUtils.showShort(urlResp.errorMsg);
            }

            @Override
            public void onFailure(CustomOkHttpException e) {
                CommonUtil.dismissLoadProgress();
                ToastUtils.showShort(e.message);
            }
        });
    }

    /**
     * Asks whether the order must bind a card before drawing funds, sending appId, kindNo and the
     * stored cusNo. A reply code other than the two handled ones only dismisses the progress, so
     * the user sees no change.
     */
    public void judgeForXs(String appId, String kindNO) {
        CRequest request = new CRequest();
        request.url("https://gateway.lender.example/v1.0.0/apply/judgeForXs");
        Map<String, String> params = new HashMap<>();
        params.put("appId", appId);
        params.put("kindNo", kindNO);
        params.put("cusNo", SPUtils.getInstance().getString("cusNo"));
        request.params = params;
        CommonUtil.showLoadProgress(this);
        RequestNetManager.post(request, new CustomJsonCallback<BankMapBean>() {
            @Override
            public void onSuccess(BankMapBean bankMapBean) {
                CommonUtil.dismissLoadProgress();
                // 00000 无需绑卡，进入支用页面；11111 需要先绑卡
                if ("00000".equals(bankMapBean.errorCode)) {
                    Intent intent = new Intent(BusinessActivity.this, BorrowingActivity.class);
                    intent.putExtra("appId", appId);
                    intent.putExtra("cusNo", SPUtils.getInstance().getString("cusNo"));
                    startActivity(intent);
                } else if ("11111".equals(bankMapBean.errorCode)) {
                    Intent intent = new Intent(BusinessActivity.this, BindCardXiNewActivity.class);
                    intent.putExtra("appId", appId);
                    intent.putExtra("kindNo", kindNO);
                    intent.putExtra("from", "01");
                    startActivity(intent);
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
     * Same decision for get1048 kinds. appId and kindNO_U are written to SPUtils with commit set
     * to true, a synchronous write, before either screen starts. BindBankNewLuActivity receives
     * only isSecond as an extra, so it gets the appId only through these stored values.
     */
    public void judgeForLz(String appId, String kindNo) {
        CRequest request = new CRequest();
        request.url("https://gateway.lender.example/v1.0.0/apply/judgeForLz");
        Map<String, String> params = new HashMap<>();
        params.put("cusNo", SPUtils.getInstance().getString("cusNo"));
        params.put("appId", appId);
        request.params = params;
        CommonUtil.showLoadProgress(this);
        RequestNetManager.post(request, new CustomJsonCallback<BankMapBean>() {

            @Override
            public void onSuccess(BankMapBean bankMapBean) {
                CommonUtil.dismissLoadProgress();
                // 00000 无需绑卡，进入支用页面；11111 需要先绑卡
                SPUtils.getInstance().put("appId", appId, true);
                SPUtils.getInstance().put("kindNO_U", kindNo, true);
                if ("00000".equals(bankMapBean.errorCode)) {
                    Intent intent = new Intent(BusinessActivity.this, BorrowingLuActivity.class);
                    intent.putExtra("appId", appId);
                    intent.putExtra("cusNo", SPUtils.getInstance().getString("cusNo"));
                    startActivity(intent);
                } else if ("11111".equals(bankMapBean.errorCode)) {
                    Intent intent = new Intent(BusinessActivity.this, BindBankNewLuActivity.class);
                    intent.putExtra("isSecond", true);
                    startActivity(intent);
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
     * Loads the card already tied to the appId and routes on it. Type 1 comes from the
     * requestIncreaseData paths and type 0 from doConfirm. A null reply or null data stops after
     * dismissing the progress.
     */
    private void getBankByAppId(String appId, String kindNo, String cusNoFund, int type) {
        CRequest request = new CRequest();
        request.url("https://gateway.lender.example/v1.0.0/customer/getBankByAppId");
        Map<String, String> params = new HashMap<>();
        params.put("cusNo", SPUtils.getInstance().getString("cusNo"));
        params.put("appId", appId);
        request.params = params;
        CommonUtil.showLoadProgress(this);
        RequestNetManager.post(request, new CustomJsonCallback<BankHaierResponse>() {
            @Override
            public void onSuccess(BankHaierResponse bankHaierResponse) {
                CommonUtil.dismissLoadProgress();
                if (bankHaierResponse == null || bankHaierResponse.getData() == null) {
                    return;
                }
                // Type 1 picks a binding screen. A "CMB" card on a get1058 or get1059 kind opens
                // BindBankZSActivity, pre-filled with the old account number and reserved phone.
                // get1051, get1064 and get1057Only kinds open BindBank1062Activity. Any other kind
                // opens BindBankHEActivity.
                if (type == 1) {
                    if ("CMB".equals(bankHaierResponse.getData().getBankCode()) && (KindNoUtils.get1058(kindNo) || KindNoUtils.get1059(kindNo))) {
                        Intent intent = new Intent(BusinessActivity.this, BindBankZSActivity.class);
                        intent.putExtra("appId", appId);
                        intent.putExtra("kindNO", kindNo);
                        intent.putExtra("oldBnakNo", bankHaierResponse.getData().getAccountNo());
                        intent.putExtra("phone_no", bankHaierResponse.getData().getReservedPhone());
                        startActivity(intent);
                    } else {
                        if (KindNoUtils.get1051(kindNo) || KindNoUtils.get1064(kindNo) || KindNoUtils.get1057Only(kindNo)) {
                            Intent intent = new Intent(BusinessActivity.this, BindBank1062Activity.class);
                            intent.putExtra("appId", appId);
                            intent.putExtra("kindNO", kindNo);
                            intent.putExtra("cusNoFund", cusNoFund);
                            // useType is "4" when the kind passes get1064 or get1057Only, and "10"
                            // otherwise. Example: a kind that passes only get1051 sends "10". The
                            // same rule appears again inside requestIncreaseData.
                            intent.putExtra("useType", KindNoUtils.get1064(kindNo) || KindNoUtils.get1057Only(kindNo) ? "4" : "10");
                            intent.putExtra("cusNo", SPUtils.getInstance().getString("cusNo"));
                            startActivity(intent);
                        } else {
                            Intent intent = new Intent(BusinessActivity.this, BindBankHEActivity.class);
                            intent.putExtra("appId", appId);
                            intent.putExtra("kindNO", kindNo);
                            intent.putExtra("cusNo", SPUtils.getInstance().getString("cusNo"));
                            startActivity(intent);
                        }

                    }
                } else {
                    // Type 0 checks isDbSignEd: the exact text "false" opens the Haier card
                    // binding screen, and any other value, including null, goes on to
                    // BorrowingActivity. The appId passed there comes from the reply, not from the
                    // argument.
                    if ("false".equals(bankHaierResponse.getData().getIsDbSignEd())) {
                        Intent intent = new Intent(BusinessActivity.this, BindBankCardHaierActivity.class);
                        intent.putExtra("appId", appId);
                        intent.putExtra("cusNo", SPUtils.getInstance().getString("cusNo"));
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(BusinessActivity.this, BorrowingActivity.class);
                        intent.putExtra("appId", bankHaierResponse.getData().getAppId());
                        intent.putExtra("kindNO_U", kindNo);
                        intent.putExtra("cusNoFund", cusNoFund);
                        intent.putExtra("cusNo", SPUtils.getInstance().getString("cusNo"));
                        startActivity(intent);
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
     * Requests the PHONE permission group. The rationale callback always asks again. On grant, the
     * generic card binding screen opens. On denial, whether permanent or not, a dialog offers to
     * open the app settings.
     */
    private void inspectBindCardPermission() {
        PermissionUtils.permission("PHONE")
                .rationale(new PermissionUtils.OnRationaleListener() {
                    @Override
                    public void rationale(UtilsTransActivity activity, PermissionUtils.OnRationaleListener.ShouldRequest shouldRequest) {
                        shouldRequest.again(true);
                    }
                })
                .callback(new PermissionUtils.FullCallback() {

                    @Override
                    public void onGranted(List<String> permissionsGranted) {
                        Intent intent = new Intent(BusinessActivity.this, BindBankCardActivity.class);
                        intent.putExtra("isSkipBindCard", false);
                        intent.putExtra("isFromHomeFlag", true);
                        intent.putExtra("tv_forget_card", true);
                        startActivity(intent);
                    }

                    @Override
                    public void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied) {
                        DialogHelper.showOpenAppSettingDialog();
                    }
                })
                .request();
    }

    /**
     * Same permission flow, but a grant continues into getMfCusPersBaseInfoForMl with the row and
     * its look-only flag. The detail screen is therefore only reached after the permission is
     * granted and the info request succeeds.
     */
    private void inspectPermission(LoanListResponse.LoanListDataBean item, boolean isLook) {
        PermissionUtils.permission("PHONE")
                .rationale(new PermissionUtils.OnRationaleListener() {
                    @Override
                    public void rationale(UtilsTransActivity activity, PermissionUtils.OnRationaleListener.ShouldRequest shouldRequest) {
                        shouldRequest.again(true);
                    }
                })
                .callback(new PermissionUtils.FullCallback() {

                    @Override
                    public void onGranted(List<String> permissionsGranted) {
                        getMfCusPersBaseInfoForMl(item, isLook);

                    }

                    @Override
                    public void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied) {
                        DialogHelper.showOpenAppSettingDialog();
                    }

                })
                .request();
    }

    /**
     * Fetches the customer's base info for the stored cusNo. Only whether data is present is
     * checked: a null reply or null data stops silently. With data present, the detail screen is
     * chosen and started with the row's id, status text, code and kind.
     */
    private void getMfCusPersBaseInfoForMl(LoanListResponse.LoanListDataBean item, boolean isLook) {
        CRequest request = new CRequest();
        request.url("https://gateway.lender.example/v1.0.0/customer/getMfCusPersBaseInfoForMl");
        Map<String, String> params = new HashMap<>();
        params.put("cusNo", SPUtils.getInstance().getString("cusNo"));
        request.params = params;
        CommonUtil.showLoadProgress(this);
        RequestNetManager.post(request, new CustomJsonCallback<AccountInfoResp>() {
            @Override
            public void onSuccess(AccountInfoResp cusInfoResp) {
                CommonUtil.dismissLoadProgress();
                if (cusInfoResp == null || cusInfoResp.getData() == null) {
                    return;
                }
                Intent intent;
                // Rejected, cancelled or under-review rows always open PersonnalCancelActivity.
                // Other rows open PersonnalDetailActivity or PersonnalDetailsActivity, depending
                // on the same flag-and-phone test used elsewhere.
                if ("10".equals(item.getAppSts()) || "9".equals(item.getAppSts()) || "审核中".equals(item.getAppStsStr())) {
                    intent = new Intent(BusinessActivity.this, PersonnalCancelActivity.class);
                } else {
                    boolean isChecking = SPUtils.getInstance().getBoolean("ISCHECKING");
                    String phone_no = SPUtils.getInstance().getString("phone_no");
                    if (isChecking && !"10000000000".equals(phone_no)) {
                        intent = new Intent(BusinessActivity.this, PersonnalDetailActivity.class);
                    } else {
                        intent = new Intent(BusinessActivity.this, PersonnalDetailsActivity.class);
                    }
                }
                intent.putExtra("appId", item.getAppId());
                intent.putExtra("appStrstr", item.getAppStsStr());
                intent.putExtra("appSts", item.getAppSts());
                intent.putExtra("kindNO", item.getKindNo());
                // isLookMode is only added when true. For editable opens the extra is absent, and
                // the receiver falls back to its own default.
                if (isLook) {
                    intent.putExtra("isLookMode", true);
                }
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
     * Posts ifAppGiveCredit for the appId. The reply body is not read: success or failure alone
     * chooses the route. Type 0 means the caller was doConfirm's listed-kinds branch, and type 1
     * its first kind group. Either way the next screen starts only after the reply arrives.
     */
    public void requestIncreaseData(LoanListResponse.LoanListDataBean item, int type) {
        CRequest request = new CRequest();
        request.url("https://gateway.lender.example/v1.0.0/my/ifAppGiveCredit");
        Map<String, String> params = new HashMap<>();
        params.put("appId", item.getAppId());
        request.params = params;
        CommonUtil.showLoadProgress(this);
        RequestNetManager.post(request, new CustomJsonCallback<IfAppGiveCreditResp>() {
            @Override
            public void onSuccess(IfAppGiveCreditResp creditResp) {
                CommonUtil.dismissLoadProgress();
                // Type 0 on success offers a bottom dialog. Its first button, "提额", opens
                // UpgradeLimitActivity with the row. Its second, "订单", opens BorrowingActivity
                // with kind, appId and funder code.
                if (type == 0) {
                    CommonBottomDialogUtil.commonBottomDialog(BusinessActivity.this, "\u91d1\u951c\u9552"
                            , "提额", "订单"
                            , new CommonBottomDialogUtil.IDialogListener() {
                                @Override
                                public void btnConfrim1() {
                                    Intent intent = new Intent(BusinessActivity.this, UpgradeLimitActivity.class);
                                    intent.putExtra("data", item);
                                    intent.putExtra("from_laod_list", true);
                                    startActivity(intent);
                                }

                                @Override
                                public void btnConfrim2() {
                                    Intent intent = new Intent(BusinessActivity.this, BorrowingActivity.class);
                                    intent.putExtra("kindNO_U", item.getKindNo());
                                    intent.putExtra("appId", item.getAppId());
                                    intent.putExtra("cusNoFund", item.getCusNoFund());
                                    intent.putExtra("from_laod_list", true);
                                    startActivity(intent);
                                }
                            });
                } else if (type == 1) {
                    // Type 1 with isSetBnak "1" means a card is already set. get1058 and get1012Ti
                    // kinds go to borrowing. A get1062 kind in "银行卡确认" submits through
                    // submitHaier. A get1062 kind with funder "ZJJG011" goes to borrowing. All
                    // others open ConfirmHEActivity with the fee flag and funder code.
                    if (!StringUtils.isEmpty(item.getIsSetBnak()) && "1".equals(item.getIsSetBnak())) {
                        if (KindNoUtils.get1058(item.getKindNo()) || KindNoUtils.get1012Ti(item.getKindNo())) {
                            Intent intent = new Intent(BusinessActivity.this, BorrowingActivity.class);
                            intent.putExtra("kindNO_U", item.getKindNo());
                            intent.putExtra("appId", item.getAppId());
                            intent.putExtra("cusNoFund", item.getCusNoFund());
                            intent.putExtra("from_laod_list", true);
                            startActivity(intent);
                        } else if (KindNoUtils.get1062(item.getKindNo()) && "银行卡确认".equals(item.getAppStsStr())) {
                            submitHaier(item.getAppId());
                        } else if (KindNoUtils.get1062(item.getKindNo()) && "ZJJG011".equals(item.getCusNoFund())) {
                            Intent intent = new Intent(BusinessActivity.this, BorrowingActivity.class);
                            intent.putExtra("kindNO_U", item.getKindNo());
                            intent.putExtra("appId", item.getAppId());
                            intent.putExtra("cusNoFund", item.getCusNoFund());
                            intent.putExtra("from_laod_list", true);
                            startActivity(intent);
                        } else {
                            Intent intent = new Intent(BusinessActivity.this, ConfirmHEActivity.class);
                            intent.putExtra("appId", item.getAppId());
                            intent.putExtra("kindNO", item.getKindNo());
                            intent.putExtra("isHaveFee", item.getIsHaveFee());
                            intent.putExtra("cusNoFund", item.getCusNoFund());
                            intent.putExtra("cusNo", SPUtils.getInstance().getString("cusNo"));
                            startActivity(intent);
                        }
                    } else {
                        // && binds tighter than ||, so this reads (kind group && funder not
                        // "ZJJG011") || get1058. Example: a get1058 kind with funder "ZJJG011"
                        // still looks up the bank through getBankByAppId. A get1051 kind with
                        // "ZJJG011" falls to the else branch and opens BindBank1062Activity
                        // directly.
                        if ((KindNoUtils.get1051(item.getKindNo()) || KindNoUtils.get1057(item.getKindNo()) || KindNoUtils.get1064(item.getKindNo()) || KindNoUtils.getOnly1035(item.getKindNo()) || KindNoUtils.get1059(item.getKindNo()) || KindNoUtils.get1058(item.getKindNo()))
                                && !"ZJJG011".equals(item.getCusNoFund())
                                || KindNoUtils.get1058(item.getKindNo())) {
                            getBankByAppId(item.getAppId(), item.getKindNo(), item.getCusNoFund(), 1);
                        } else {
                            if (KindNoUtils.get1051(item.getKindNo()) || KindNoUtils.get1064(item.getKindNo()) || KindNoUtils.get1057Only(item.getKindNo())) {
                                Intent intent = new Intent(BusinessActivity.this, BindBank1062Activity.class);
                                intent.putExtra("appId", item.getAppId());
                                intent.putExtra("kindNO", item.getKindNo());
                                intent.putExtra("cusNoFund", item.getCusNoFund());
                                intent.putExtra("useType", KindNoUtils.get1064(item.getKindNo()) || KindNoUtils.get1057Only(item.getKindNo()) ? "4" : "10");
                                intent.putExtra("cusNo", SPUtils.getInstance().getString("cusNo"));
                                startActivity(intent);
                            } else {
                                Intent intent = new Intent(BusinessActivity.this, BindBankHEActivity.class);
                                intent.putExtra("appId", item.getAppId());
                                intent.putExtra("kindNO", item.getKindNo());
                                intent.putExtra("cusNo", SPUtils.getInstance().getString("cusNo"));
                                startActivity(intent);
                            }
                        }
                    }
                }
            }

            @Override
            public void onFailure(CustomOkHttpException e) {
                String message = e.message;
                CommonUtil.dismissLoadProgress();
                // A failure whose message is exactly this pending-upgrade text only shows a
                // waiting dialog and starts nothing. Any other failure still routes onward, as
                // below.
                if ("提额申请正在审批中，请耐心等待".equals(message)) {
                    DialogView.getInstance().commonSingButtonDialog(BusinessActivity.this, "提额审批中，暂不可支用，请耐心等待！"
                            , new DialogView.IDialogListener() {
                                @Override
                                public void confirm() {

                                }
                            });
                } else {
                    // On other failures, type 0 skips the dialog and opens BorrowingActivity
                    // directly with kind, appId and funder code.
                    if (type == 0) {
                        Intent intent = new Intent(BusinessActivity.this, BorrowingActivity.class);
                        intent.putExtra("appId", item.getAppId());
                        intent.putExtra("kindNO_U", item.getKindNo());
                        intent.putExtra("cusNoFund", item.getCusNoFund());
                        intent.putExtra("from_laod_list", true);
                        startActivity(intent);
                    } else if (type == 1) {
                        if (!StringUtils.isEmpty(item.getIsSetBnak()) && "1".equals(item.getIsSetBnak())) {
                            // This condition reads get1058 || get1012Ti || (get1062 && funder
                            // "ZJJG011"), so it covers the same cases that the success path splits
                            // into two branches.
                            if (KindNoUtils.get1058(item.getKindNo()) || KindNoUtils.get1012Ti(item.getKindNo()) || KindNoUtils.get1062(item.getKindNo()) && "ZJJG011".equals(item.getCusNoFund())) {
                                Intent intent = new Intent(BusinessActivity.this, BorrowingActivity.class);
                                intent.putExtra("kindNO_U", item.getKindNo());
                                intent.putExtra("cusNoFund", item.getCusNoFund());
                                intent.putExtra("appId", item.getAppId());
                                intent.putExtra("from_laod_list", true);
                                startActivity(intent);
                            } else if (KindNoUtils.get1062(item.getKindNo()) && "银行卡确认".equals(item.getAppStsStr())) {
                                submitHaier(item.getAppId());
                            } else {
                                Intent intent = new Intent(BusinessActivity.this, ConfirmHEActivity.class);
                                intent.putExtra("appId", item.getAppId());
                                intent.putExtra("kindNO", item.getKindNo());
                                // Unlike the success path, isHaveFee is only passed here when the
                                // funder code is "ZJJG022"; for other funders the extra is absent.
                                if ("ZJJG022".equals(item.getCusNoFund())) {
                                    intent.putExtra("isHaveFee", item.getIsHaveFee());
                                }
                                intent.putExtra("cusNo", SPUtils.getInstance().getString("cusNo"));
                                startActivity(intent);
                            }
                        } else {
                            if ((KindNoUtils.get1051(item.getKindNo()) || KindNoUtils.get1057(item.getKindNo()) || KindNoUtils.get1064(item.getKindNo()) || KindNoUtils.getOnly1035(item.getKindNo()) || KindNoUtils.get1059(item.getKindNo()) || KindNoUtils.get1058(item.getKindNo()))
                                    && !"ZJJG011".equals(item.getCusNoFund())
                                    || KindNoUtils.get1058(item.getKindNo())) {
                                getBankByAppId(item.getAppId(), item.getKindNo(), item.getCusNoFund(), 1);
                            } else {
                                if (KindNoUtils.get1051(item.getKindNo())|| KindNoUtils.get1064(item.getKindNo()) || KindNoUtils.get1057Only(item.getKindNo())) {
                                    Intent intent = new Intent(BusinessActivity.this, BindBank1062Activity.class);
                                    intent.putExtra("appId", item.getAppId());
                                    intent.putExtra("kindNO", item.getKindNo());
                                    intent.putExtra("cusNoFund", item.getCusNoFund());
                                    intent.putExtra("useType", KindNoUtils.get1064(item.getKindNo()) || KindNoUtils.get1057Only(item.getKindNo()) ? "4" : "10");
                                    intent.putExtra("cusNo", SPUtils.getInstance().getString("cusNo"));
                                    startActivity(intent);
                                } else {
                                    Intent intent = new Intent(BusinessActivity.this, BindBankHEActivity.class);
                                    intent.putExtra("appId", item.getAppId());
                                    intent.putExtra("kindNO", item.getKindNo());
                                    intent.putExtra("cusNo", SPUtils.getInstance().getString("cusNo"));
                                    startActivity(intent);
                                }
                            }
                        }
                    } else {
                        // A type other than 0 or 1 shows the failure message in a single-button
                        // dialog; the "" + prefix turns a null message into the text "null".
                        DialogView.getInstance().commonSingButtonDialog(BusinessActivity.this, "" + message
                                , new DialogView.IDialogListener() {
                                    @Override
                                    public void confirm() {

                                    }
                                });
                    }
                }
            }
        });
    }

    /**
     * Fetches all applications in progress for the stored cusNo, sending an empty cusNo when none
     * is stored. Success replaces the list. When the reply also carries kindList and applyData,
     * the kind-choice dialog opens, and it opens again on every refresh that returns them. A null
     * reply or null list keeps the rows already shown.
     */
    public void getInProcessForApp() {
        CRequest request = new CRequest();
        //客户号
        if (!StringUtils.isEmpty(SPUtils.getInstance().getString("cusNo"))) {
            request.url("https://gateway.lender.example/v1.0.0/pact/getInProcessForApp")
                    .addParam("cusNo", SPUtils.getInstance().getString("cusNo"));
        } else {
            request.url("https://gateway.lender.example/v1.0.0/pact/getInProcessForApp")
                    .addParam("cusNo", "");
        }
        CommonUtil.showLoadProgress(this);
        RequestNetManager.post(
                request
                , new CustomJsonCallback<LoanListResponse>() {
                    @Override
                    public void onSuccess(LoanListResponse loanListResponse) {
                        CommonUtil.dismissLoadProgress();
                        mSwiperefreshlayout.finishRefresh();
                        if (loanListResponse == null || loanListResponse.getDataList() == null) {
                            return;
                        }
                        commonAdapter.setNewData(loanListResponse.getDataList());
                        if (loanListResponse.getKindList() != null && loanListResponse.getApplyData() != null) {
                            initDialog(loanListResponse.getKindList(), loanListResponse.getApplyData());
                        }
                        if (commonAdapter.getData() != null) {
                            commonAdapter.getData().size();
                        }
                    }

                    @Override
                    public void onFailure(CustomOkHttpException e) {
                        CommonUtil.dismissLoadProgress();
                        String message = e.message;
                        mSwiperefreshlayout.finishRefresh();
                        ToastUtils.showShort("" + message);
                    }
                });
    }

    /**
     * 查询资方确认链接
     *
     * @param appId
     */
    public void getZgyzUrl(String appId) {
        if (TextUtils.isEmpty(appId)) {
            return;
        }
        CRequest request = new CRequest();
        request.url("https://gateway.lender.example/v1.0.0/pact/getZgyzUrl");
        Map<String, String> params = new HashMap<>();
        params.put("appId", appId);
        request.params = params;
        CommonUtil.showLoadProgress(this);
        RequestNetManager.post(request, new CustomJsonCallback<ZgyzUrlResp>() {
            @Override
            public void onSuccess(ZgyzUrlResp zgyzUrlResp) {
                CommonUtil.dismissLoadProgress();
                if (zgyzUrlResp == null || zgyzUrlResp.getData() == null) {
                    return;
                }
                Intent intent = new Intent(BusinessActivity.this, CommonWebViewActivity.class);
                intent.putExtra("url", zgyzUrlResp.getData());
                intent.putExtra("title", "资方确认");
                startActivity(intent);

            }

            @Override
            public void onFailure(CustomOkHttpException e) {
                ToastUtils.showShort(e.message);
                CommonUtil.dismissLoadProgress();
            }
        });
    }

    /**
     * 查询提交状态后以查看模式打开订单
     *
     * @param bean
     */
    public void getSubmitIsRedis(LoanListResponse.LoanListDataBean bean) {
        if (TextUtils.isEmpty(bean.getAppId())) {
            return;
        }
        CRequest request = new CRequest();
        request.url("https://gateway.lender.example/v1.0.0/apply/getSubmitIsRedis");
        Map<String, String> params = new HashMap<>();
        params.put("appId", bean.getAppId());
        request.params = params;
        CommonUtil.showLoadProgress(this);
        RequestNetManager.post(request, new CustomJsonCallback<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse response) {
                CommonUtil.dismissLoadProgress();
                ToastUtils.showShort("审核中，请耐心等待！");
                inspectPermission(bean, true);
            }

            @Override
            public void onFailure(CustomOkHttpException e) {
                ToastUtils.showShort(e.message);
                CommonUtil.dismissLoadProgress();
            }
        });
    }

    /**
     * Fetches the H5 page URL for the appId with type "0" and opens it in MaXiaoWebViewActivity
     * with isSbmit false. Several "1006" branches of the click routing use it.
     */
    public void getMsxfH5Url(String appId) {
        CRequest request = new CRequest();
        request.url("https://gateway.lender.example/v1.0.0/managerApply/getMsxfH5Url");
        Map<String, String> params = new HashMap<>();
        params.put("appId", appId);
        params.put("type", "0");
        request.params = params;
        CommonUtil.showLoadProgress(this);
        RequestNetManager.post(request, new CustomJsonCallback<MaXiaoUrlResp>() {
            @Override
            public void onSuccess(MaXiaoUrlResp urlResp) {
                CommonUtil.dismissLoadProgress();
                if (urlResp == null || urlResp.getData() == null) {
                    return;
                }
                Intent intent = new Intent(BusinessActivity.this, MaXiaoWebViewActivity.class);
                intent.putExtra("url", urlResp.getData());
                intent.putExtra("isSbmit", false);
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
     * Same request and open shape as getMsxfH5Url, but the GeiMi repay endpoint and GeimiUrlResp
     * are used. The click handler calls it for get1035 rows whose geimiFlag is "1".
     */
    public void getGeiMiRepayUrl(String appId) {
        CRequest request = new CRequest();
        request.url("https://gateway.lender.example/v1.0.0//pact/getGeiMiRepayUrl");
        Map<String, String> params = new HashMap<>();
        params.put("appId", appId);
        params.put("type", "0");
        request.params = params;
        CommonUtil.showLoadProgress(this);
        RequestNetManager.post(request, new CustomJsonCallback<GeimiUrlResp>() {
            @Override
            public void onSuccess(GeimiUrlResp urlResp) {
                CommonUtil.dismissLoadProgress();
                if (urlResp == null || urlResp.getData() == null) {
                    return;
                }
                Intent intent = new Intent(BusinessActivity.this, MaXiaoWebViewActivity.class);
                intent.putExtra("url", urlResp.getData());
                intent.putExtra("isSbmit", false);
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
     * 跳转降额确认页面
     *
     * @param item
     */
    private void jumpBank(LoanListResponse.LoanListDataBean item) {
        if (item.getKindNo().equals("1006")) {
            Intent intent = new Intent(BusinessActivity.this, ConfirmMaxiaoActivity.class);
            intent.putExtra("appId", item.getAppId());
            BusinessActivity.this.startActivity(intent);
        } else {
            SPUtils.getInstance().put("appId", item.getAppId());
            UserManager.getInstance().getCurrentUserInfo().setAppId(item.getAppId());
            ActivityUtils.startActivity(DerateConfirmActivity.class);
        }
    }

    /**
     * Turns queued messages into dialogs on the thread that created the activity. what 1 shows the
     * plain single-button dialog, what 2 shows the waiting variant, and any other value is
     * ignored. msg.obj is joined to "", so a null object shows as "null".
     */
    private Handler mUIHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                DialogView.getInstance().commonSingButtonDialog(BusinessActivity.this, "" + msg.obj
                        , new DialogView.IDialogListener() {
                            @Override
                            public void confirm() {

                            }
                        });
            } else if (msg.what == 2) {
                DialogView.getInstance().commonSingButtonDialogWaiting(BusinessActivity.this, "" + msg.obj
                        , new DialogView.IDialogListener() {
                            @Override
                            public void confirm() {

                            }
                        });
            }
        }
    };

    /**
     * Opens the kind-choice dialog. A pick opens PersonnalDetailActivity with the chosen kind and
     * name plus the applyData fields, and defaultInfo "1". The dialog's scan action is forwarded
     * to mListener when one is set.
     */
    private void initDialog(List<LoanListResponse.KindListBean> datas, LoanListResponse.ApplyDataBean applyDataBean) {
        DialogView.getInstance().chooseKindNoDialog(BusinessActivity.this, datas
                , new DialogView.SingleChooseDialogListener() {
                    @Override
                    public void confirm(String s, int position) {
                        Intent intent = new Intent(BusinessActivity.this, PersonnalDetailActivity.class);
                        intent.putExtra("kindNO", datas.get(position).getKindNo());
                        intent.putExtra("opNo", applyDataBean.getOpNo());
                        intent.putExtra("appAmt", applyDataBean.getAppAmt());
                        intent.putExtra("ext2", applyDataBean.getExt2());
                        intent.putExtra("fincUseDes", applyDataBean.getFincUseDes());
                        intent.putExtra("fincUseName", applyDataBean.getFincUseName());
                        intent.putExtra("term", applyDataBean.getTerm());
                        intent.putExtra("defaultInfo", "1");
                        intent.putExtra("productName", datas.get(position).getKindName());
                        startActivity(intent);
                    }
                }
                , new DialogView.GOScanDialogListener() {
                    @Override
                    public void goTo() {
                        if (mListener != null) {
                            mListener.goTo();
                        }
                    }
                });
    }

    public interface GOScanDialogListener {
        void goTo();
    }

    /**
     * 查询银行卡列表
     */
    private void initBankListData(String kindNo) {
        CRequest request = new CRequest();
        request.url("https://gateway.lender.example/v1.0.0/apply/getBankCardList");
        Map<String, String> params = new HashMap<>();
        params.put("kindNo", "" + kindNo);
        request.params = params;
        RequestNetManager.post(request, new CustomJsonCallback<SupportBankCardResp>() {
            @Override
            public void onSuccess(SupportBankCardResp resp) {
                if (resp.getData() != null && resp.getData().size() > 0) {
                    String json = new Gson().toJson(resp.getData());
                    File file = getFilesDir();
                    File fileName = new File(file, "bankName1.json");
                    try (FileOutputStream outStream = new FileOutputStream(fileName)) {
                        outStream.write(json.getBytes());
                        outStream.close();

                    } catch (IOException e) {
                    }
                }
            }

            @Override
            public void onFailure(CustomOkHttpException e) {
            }
        });
    }

    /**
     * Clears the handler so that getLoanInfo's null checks skip dialogs for replies that arrive
     * after the activity is destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        mUIHandler = null;
    }

    /**
     * Fetches the customer-authorisation page for a get1048 order and opens it in
     * CommonWebViewActivity titled "客户认证". The URL comes from getUrl on the reply, not getData as
     * in getZgyzUrl. A null reply or null URL only dismisses the progress.
     */
    public void creditauthForLz(String appId) {
        CommonUtil.showLoadProgress(this);
        CRequest request = new CRequest();
        request.url("https://gateway.lender.example/v1.0.0/apply/creditauthForLz");
        Map<String, String> params = new HashMap<>();
        params.put("appId", "" + appId);
        request.params = params;
        RequestNetManager.post(request, new CustomJsonCallback<ZgyzUrlResp>() {
            @Override
            public void onSuccess(ZgyzUrlResp resp) {
                CommonUtil.dismissLoadProgress();
                if (resp == null || resp.getUrl() == null) {
                    return;
                }
                Intent intent = new Intent(BusinessActivity.this, CommonWebViewActivity.class);
                intent.putExtra("url", resp.getUrl());
                intent.putExtra("title", "客户认证");
                startActivity(intent);
            }

            @Override
            public void onFailure(CustomOkHttpException e) {
                CommonUtil.dismissLoadProgress();
                ToastUtils.showShort(e.message);
            }
        });
    }
}
