/*
 * Shows the customer's in-progress applications in a pull-to-refresh list and routes a tap on a
 * row to the next screen or server call for that row's state. getInProcessForApp fills
 * commonAdapter and may open a product-choice dialog. The row click handler starts
 * initBankListData to cache the supported bank list, then branches on appStsStr, appSts and, for
 * some values, on KindNoUtils checks of kindNo. Every network helper except initBankListData shows
 * the shared load progress, posts one request through RequestNetManager and dismisses the progress
 * in both callbacks. Several helpers chain into one another: getLoanInfo into doConfirm, doConfirm
 * into requestIncreaseData or getBankByAppId, and inspectPermission into
 * getMfCusPersBaseInfoForMl. The ISCHECKING flag in SharedPreferences, tested together with
 * phone_no, picks between two sets of labels and destinations throughout.
 */
package pelvovio.mylike.jin.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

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
import pelvovio.mylike.jin.activity.AddInformationActivity;
import pelvovio.mylike.jin.activity.BindBankCardActivity;
import pelvovio.mylike.jin.activity.BindBankZSActivity;
import pelvovio.mylike.jin.activity.BorrowingActivity;
import pelvovio.mylike.jin.activity.BorrowingDetailsActivity;
import pelvovio.mylike.jin.activity.CommonWebViewActivity;
import pelvovio.mylike.jin.activity.ConfirmMaxiaoActivity;
import pelvovio.mylike.jin.activity.DerateConfirmActivity;
import pelvovio.mylike.jin.activity.MaXiaoWebViewActivity;
import pelvovio.mylike.jin.activity.PersonnalCancelActivity;
import pelvovio.mylike.jin.activity.PersonnalDetailActivity;
import pelvovio.mylike.jin.activity.PersonnalDetailsActivity;
import pelvovio.mylike.jin.activity.RefundApplyActivity;
import pelvovio.mylike.jin.activity.UpdateInfoListActivity;
import pelvovio.mylike.jin.activity.UpgradeLimitActivity;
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
import pelvovio.mylike.jin.core.BaseFragment;
import pelvovio.mylike.jin.data.home.AccountInfoResp;
import pelvovio.mylike.jin.data.home.IfAppGiveCreditResp;
import pelvovio.mylike.jin.data.home.LoanItemBean;
import pelvovio.mylike.jin.data.home.LoanItemResp;
import pelvovio.mylike.jin.data.home.SupportBankCardResp;
import pelvovio.mylike.jin.data.loan.LoanListResponse;
import pelvovio.mylike.jin.data.loan.MaXiaoUrlResp;
import pelvovio.mylike.jin.data.loan.ZgyzUrlResp;
import pelvovio.mylike.jin.data.user.BankHaierResponse;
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
 * 业务办理
 */
public class BusinessFulfilFragment extends BaseFragment {

    /**
     * Bound by ButterKnife in onCreateView and cleared by unbind in onDestroyView, so it is only
     * usable between those two calls.
     */
    @BindView(R.id.loan_list_recyclerview)
    RecyclerView fulfilList;
    /**
     * Also bound only while the view exists; the list callbacks test it for null because a
     * response can arrive after onDestroyView.
     */
    @BindView(R.id.swipe_refresh_layout)
    SmartRefreshLayout mSwiperefreshlayout;
    @BindView(R.id.text_title)
    TextView text_title;

    /**
     * Built once in initAdapter; getInProcessForApp replaces its rows, and convert reads each
     * row's fields to fill a card and attach the click routing.
     */
    private BaseQuickAdapter<LoanListResponse.LoanListDataBean, BaseViewHolder> commonAdapter;

    private List<LoanListResponse.LoanListDataBean> dataBeans = new ArrayList<>();

    private View view;

    /**
     * Kept from ButterKnife.bind so onDestroyView can release the bound views.
     */
    Unbinder unbinder;

    /**
     * Held only in this field and not in the arguments Bundle; initDialog forwards the dialog's
     * goTo callback to it.
     */
    private GOScanDialogListener mListener;
    /**
     * The arguments Bundle stays empty; the only setup is the listener, which is set directly on
     * the new instance.
     */
    public static BusinessFulfilFragment newInstance(GOScanDialogListener listener) {
        Bundle arguments = new Bundle();
        BusinessFulfilFragment fragment = new BusinessFulfilFragment();
        fragment.setArguments(arguments);
        fragment.setListener(listener);
        return fragment;
    }

    public void setListener(GOScanDialogListener listener) {
        mListener = listener;
    }

    /**
     * Callback the host gives to newInstance; it is called when the product-choice dialog built in
     * initDialog fires its own goTo.
     */
    public interface GOScanDialogListener {
        void goTo();
    }


    /**
     * ButterKnife.bind must run before initView, because initView writes text_title and hands
     * fulfilList to the adapter setup; both fields are null until bound.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_business_fulfil, container, false);
        unbinder = ButterKnife.bind(this, view);// 绑定初始化ButterKnife;
        initView();
        // The first load runs only for a logged-in user, but the refresh listener below calls
        // getInProcessForApp whatever the login state; that call sends an empty cusNo when none is
        // stored.
        if (UserManager.getInstance().isLogin()) {
            getInProcessForApp();
        }
        mSwiperefreshlayout.setEnabled(true);
        mSwiperefreshlayout.setEnableRefresh(true); // 启用刷新
        // Load-more stays off because getInProcessForApp returns the whole list in one response
        // and replaces the adapter data.
        mSwiperefreshlayout.setEnableLoadMore(false);
        mSwiperefreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getInProcessForApp();
            }
        });
        return view;
    }

    /**
     * Sets the title and builds the adapter. The ISCHECKING and phone_no read here is the same
     * test that convert and the click handler repeat for each row.
     */
    private void initView() {
        boolean isEnable = SPUtils.getInstance().getBoolean("ISCHECKING");
        String phoneNO = SPUtils.getInstance().getString("phone_no");
        if (isEnable && !"10000000000".equals(phoneNO)) {
            text_title.setText("订单");
        } else {
            text_title.setText("订单");
        }
        initAdapter();
    }

    /**
     * Builds the row adapter. convert runs for each bound row, and its later blocks may overwrite
     * text that earlier blocks set, so the order of the blocks decides what a card shows.
     */
    private void initAdapter() {
        commonAdapter = new BaseQuickAdapter<LoanListResponse.LoanListDataBean,
                BaseViewHolder>(R.layout.item_business_fulfil) {
            @Override
            protected void convert(BaseViewHolder helper, LoanListResponse.LoanListDataBean item) {
                helper.setText(R.id.tv_prodocut_name, item.getFincUseName());
                helper.setText(R.id.tv_create_time, item.getRegTime());
                // For kindNo 1006, appSts 8 or 5 both show the fixed 已放款 text instead of the
                // server's appStsStr; every other row shows appStsStr as given.
                if ("1006".equals(item.getKindNo()) && item.getAppSts().equals("8")) {
                    helper.setText(R.id.tv_loan_status, "已放款");
                } else if ("1006".equals(item.getKindNo()) && item.getAppSts().equals("5")) {
                    helper.setText(R.id.tv_loan_status, "已放款");
                } else {
                    helper.setText(R.id.tv_loan_status, item.getAppStsStr());
                }
                if ("1006".equals(item.getKindNo())) {
                    helper.setText(R.id.text_lilv_name, "年化利率(%)");
                } else {
                    helper.setText(R.id.text_lilv_name, "手续费率(%)");
                }
                helper.setText(R.id.tv_borrow_amount, item.getAppAmt());
                helper.setText(R.id.tv_borrow_num_period, item.getTerm());
                // The kinds listed here show a rate of 0; all others show fincRate. The two checks
                // below run afterwards and can overwrite this, so a kind matching getOnly1026
                // always ends with fincRate, and a 1035 kind that is 审核中 or 申请未提交 ends with --.
                if ("1008".equals(item.getKindNo()) || KindNoUtils.get1000(item.getKindNo()) || "1020".equals(item.getKindNo())
                        || KindNoUtils.get1013(item.getKindNo())
                        || KindNoUtils.get1016(item.getKindNo())
                        || "1024".equals(item.getKindNo())||"1025".equals(item.getKindNo())
                        || KindNoUtils.getOnly1066(item.getKindNo())) {
                    helper.setVisible(R.id.tv_borrow_rate, true);
                    helper.setText(R.id.tv_borrow_rate, "0");

                } else {
                    helper.setVisible(R.id.tv_borrow_rate, true);
                    helper.setText(R.id.tv_borrow_rate, item.getFincRate());
                }
                if (KindNoUtils.getOnly1026(item.getKindNo())) {
                    helper.setVisible(R.id.tv_borrow_rate, true);
                    helper.setText(R.id.tv_borrow_rate, item.getFincRate());
                }
                if (KindNoUtils.get1035(item.getKindNo())) {
                    if ("审核中".equals(item.getAppStsStr()) || "申请未提交".equals(item.getAppStsStr())) {
                        helper.setText(R.id.tv_borrow_rate, "--");
                    }
                }
                // Status colour is chosen from appStsStr alone: green for repaying, overdue or
                // approved, blue for loan review or bank card confirmation, grey for every other
                // text.
                if ("还款中".equals(item.getAppStsStr()) || "逾期".equals(item.getAppStsStr()) || "审批通过".equals(item.getAppStsStr())) {
                    helper.setTextColor(R.id.tv_loan_status, getResources().getColor(R.color.color_459f7e));//设置字体颜色
                } else if ("放款审核中".equals(item.getAppStsStr()) || "银行卡确认".equals(item.getAppStsStr())) {
                    helper.setTextColor(R.id.tv_loan_status, getResources().getColor(R.color.color_3260c9));//设置字体颜色
                } else {
                    helper.setTextColor(R.id.tv_loan_status, getResources().getColor(R.color.color_9b9b9b));//设置字体颜色
                }
                helper.setText(R.id.tv_kind_name, item.getKindName());
                // 这些产品的“提额”标签保持原样不改写
                if (KindNoUtils.get1012(item.getKindNo()) && "提额".equals(item.getTieFlagSts())) {
                    helper.setText(R.id.tv_tie_flag_sts, item.getTieFlagSts());

                } else if (KindNoUtils.get1016(item.getKindNo()) && "提额".equals(item.getTieFlagSts())) {
                    helper.setText(R.id.tv_tie_flag_sts, item.getTieFlagSts());

                } else if ( KindNoUtils.get1021(item.getKindNo()) && "提额".equals(item.getTieFlagSts())) {
                    // The first matching branch wins. A 1021 kind turns 提额 into 立即使用, and 1018 and
                    // 1035 kinds turn it into 降额; a kind that also matches an earlier check keeps
                    // 提额 unchanged.
                    helper.setText(R.id.tv_tie_flag_sts, "立即使用");
                } else if (KindNoUtils.get1026(item.getKindNo()) && "提额".equals(item.getTieFlagSts())) {
                    helper.setText(R.id.tv_tie_flag_sts, item.getTieFlagSts());

                } else if (KindNoUtils.get1018(item.getKindNo()) && "提额".equals(item.getTieFlagSts())) {
                    helper.setText(R.id.tv_tie_flag_sts, "降额");
                } else if (KindNoUtils.get1035(item.getKindNo()) && "提额".equals(item.getTieFlagSts())) {
                    helper.setText(R.id.tv_tie_flag_sts, "降额");
                } else {
                    helper.setText(R.id.tv_tie_flag_sts, item.getTieFlagSts());
                }
                // An empty or null tieFlagSts hides the label. The text has already been set
                // above, so this only controls visibility.
                if (TextUtils.isEmpty(item.getTieFlagSts())) {
                    helper.getView(R.id.tv_tie_flag_sts).setVisibility(View.GONE);
                } else {
                    helper.getView(R.id.tv_tie_flag_sts).setVisibility(View.VISIBLE);
                }

                // In the mode where ISCHECKING is true and phone_no is not 10000000000, instalment
                // labels are shown. Otherwise the else branch overwrites the rate label and also
                // the status text with 会员资料, so every row reads 会员资料 there, whatever its
                // appStsStr.
                boolean isEnable = SPUtils.getInstance().getBoolean("ISCHECKING");
                String phoneNO = SPUtils.getInstance().getString("phone_no");
                if (isEnable && !"10000000000".equals(phoneNO)) {
                    helper.setText(R.id.text_money, "分期金额(元)");
                    helper.setText(R.id.text_per, "期数(期)");
                    if ("1006".equals(item.getKindNo())) {
                        helper.setText(R.id.text_lilv_name, "年化利率(%)");
                    } else if (KindNoUtils.get1048(item.getKindNo())) {
                        helper.setText(R.id.text_lilv_name, "综合费率");
                        helper.setVisible(R.id.tv_borrow_rate, true);
                        helper.setText(R.id.tv_borrow_rate, "--");
                    } else {
                        helper.setText(R.id.text_lilv_name, "手续费率(%)");
                    }
                } else {
                    helper.setText(R.id.text_money, "项目预计金额(元)");
                    helper.setText(R.id.text_per, "疗程(周)");
                    helper.setText(R.id.text_lilv_name, "材料费(元)");
                    helper.setText(R.id.tv_loan_status, "会员资料");
                }
                // The simple annual rate line appears only for 1032 kinds and is hidden for
                // others. Rows are recycled, so hiding it again matters.
                if (KindNoUtils.get1032(item.getKindNo())) {
                    helper.setVisible(R.id.tv_irrFincRate, true);
                    helper.setText(R.id.tv_irrFincRate, "单利年化约(%)：" + item.getIrrFincRate());
                } else {
                    helper.setVisible(R.id.tv_irrFincRate, false);
                }
                // A new listener is attached on each bind, so a recycled view always routes by the
                // item it currently shows, which the handler captures from convert.
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        boolean isEnable = SPUtils.getInstance().getBoolean("ISCHECKING");
                        String phoneNO = SPUtils.getInstance().getString("phone_no");
                        // In the other display mode, a tap opens PersonnalDetailsActivity in edit
                        // mode straight away, with no permission request and no server call.
                        if (!isEnable || "10000000000".equals(phoneNO)) {
                            Intent personIntent = new Intent(getActivity(), PersonnalDetailsActivity.class);
                            personIntent.putExtra("appId", item.getAppId());
                            personIntent.putExtra("appStrstr", item.getAppStsStr());
                            personIntent.putExtra("appSts", item.getAppSts());
                            personIntent.putExtra("kindNO", item.getKindNo());
                            personIntent.putExtra("isLookMode", false);
                            startActivity(personIntent);
                            return;
                        }

                        // Fires on every tap in the instalment mode, next to the routing below.
                        // Its result only refreshes the cached bank list file, so the routing
                        // never waits for it.
                        initBankListData(item.getKindNo());

                        // The branches are tried in order: three kindNo checks, then 1048 with
                        // 客户认证, then appStsStr texts, then appSts codes. For example, a row with
                        // appStsStr 未生效 and appSts 5 takes the 未生效 branch and never reaches the
                        // appSts 5 handling.
                        if ("1009".equals(item.getKindNo())) {
                            if ("未生效".equals(item.getAppStsStr())) {
                                inspectPermission(item, false);

                            } else {
                                ToastUtils.showShort("支付已完成！");
                            }

                        } else if ("1015".equals(item.getKindNo())) {
                            if ("未生效".equals(item.getAppStsStr())
                                    || "支付未知".equals(item.getAppStsStr())) {
                                inspectPermission(item, false);

                            } else {
                                inspectPermission(item, true);
                            }
                        } else if ("1017".equals(item.getKindNo())) {
                            if ("未生效".equals(item.getAppStsStr())
                                    || "支付未知".equals(item.getAppStsStr())) {
                                inspectPermission(item, false);

                            } else {
                                inspectPermission(item, true);
                            }
                        } else if (KindNoUtils.get1048(item.getKindNo())
                                && "客户认证".equals(item.getAppStsStr())) {
                            creditauthForLz(item.getAppId());
                        } else if ("未生效".equals(item.getAppStsStr())) {
                            // A null or empty url falls back to the editable details screen;
                            // otherwise the server-given url opens in the web view.
                            if (item.getUrl() == null || item.getUrl().equals("")) {
                                inspectPermission(item, false);
                            } else {

                                Intent intent = new Intent(getActivity(), MaXiaoWebViewActivity.class);
                                intent.putExtra("title", "乐百分");
                                intent.putExtra("url", item.getUrl());
                                startActivity(intent);
                            }

                        } else if ("已生效".equals(item.getAppStsStr())) {
                            ToastUtils.showShort("订单审核中，请稍后！");
                        } else if ("已结束".equals(item.getAppStsStr())) {
                            ToastUtils.showShort("放款已完成！");
                        } else if ("提交处理中".equals(item.getAppStsStr())) {
                            DialogView.getInstance().commonSingButtonDialog(getActivity(), "提交处理中，请耐心等待!", new DialogView.IDialogListener() {
                                @Override
                                public void confirm() {
                                }
                            });
                        } else if ("5".equals(item.getAppSts())) {
                            // For a 1035 kind in appSts 5, geimiFlag 1 fetches a repayment URL and
                            // any other flag opens the borrowing details. Both paths return early,
                            // so the long kind list below never sees 1035 rows.
                            if (KindNoUtils.get1035(item.getKindNo())) {
                                if (!StringUtils.isEmpty(item.getGeimiFlag()) && "1".equals(item.getGeimiFlag())) {
                                    getGeiMiRepayUrl(item.getAppId());
                                    return;
                                }
                                Intent intent = new Intent(getActivity(), BorrowingDetailsActivity.class);
                                intent.putExtra("data", item);
                                startActivity(intent);
                                return;
                            }
                            // Kinds in none of these checks either open the H5 page (only 1006) or
                            // get a toast; kinds in any of them open BorrowingDetailsActivity with
                            // the whole row.
                            if (!KindNoUtils.get1000(item.getKindNo()) && !KindNoUtils.get1010(item.getKindNo()) && !KindNoUtils.get1040(item.getKindNo())
                                    && !KindNoUtils.get1001(item.getKindNo()) && !"1019".equals(item.getKindNo()) && !"1020".equals(item.getKindNo())
                                    && !KindNoUtils.get1013(item.getKindNo()) && !KindNoUtils.get1014(item.getKindNo())
                                    && !"1002".equals(item.getKindNo())
                                    && !"1003".equals(item.getKindNo())
                                    && !"1004".equals(item.getKindNo())
                                    && !KindNoUtils.get1012(item.getKindNo())
                                    && !KindNoUtils.get1032(item.getKindNo())
                                    && !KindNoUtils.get1021(item.getKindNo())
                                    && !KindNoUtils.get1016(item.getKindNo())
                                    && !KindNoUtils.get1026(item.getKindNo())
                                    && !KindNoUtils.get1018(item.getKindNo())
                                    && !KindNoUtils.get1048(item.getKindNo())) {
                                if ("1006".equals(item.getKindNo())) {
                                    getMsxfH5Url(item.getAppId());
                                } else {
                                    ToastUtils.showShort("该产品不支持查看订单详情！");
                                }
                            } else {
                                Intent intent = new Intent(getActivity(), BorrowingDetailsActivity.class);
                                intent.putExtra("data", item);
                                startActivity(intent);
                            }
                        } else if ("审核中".equals(item.getAppStsStr())) {
                            // 1006 only gets a waiting dialog. Other kinds call getSubmitIsRedis,
                            // whose success shows a toast and then the look-only details.
                            if ("1006".equals(item.getKindNo())) {
                                DialogView.getInstance().commonSingButtonDialog(getActivity(), "审核中，请耐心等待!", new DialogView.IDialogListener() {
                                    @Override
                                    public void confirm() {
                                    }
                                });
                            } else {
                                getSubmitIsRedis(item);
                            }
                        } else if ("资方确认".equals(item.getAppStsStr())) {
                            getZgyzUrl(item.getAppId());
                        } else if ("待视频认证".equals(item.getAppStsStr())) {
                            if ("1006".equals(item.getKindNo())) {
                                getMsxfH5Url(item.getAppId());
                            }
                        } else if ("待绑卡".equals(item.getAppStsStr())) {
                            inspectBindCardPermission();
                        } else if ("降额确认".equals(item.getAppStsStr())) {
                            // Same two-way routing as jumpBank: 1006 opens ConfirmMaxiaoActivity
                            // with the appId, and other kinds store the appId in SPUtils and the
                            // current user info before DerateConfirmActivity starts without
                            // extras.
                            if (item.getKindNo().equals("1006")) {
                                Intent intent = new Intent(getActivity(), ConfirmMaxiaoActivity.class);
                                intent.putExtra("appId", item.getAppId());
                                startActivity(intent);
                            } else {
                                SPUtils.getInstance().put("appId", item.getAppId());
                                UserManager.getInstance().getCurrentUserInfo().setAppId(item.getAppId());
                                ActivityUtils.startActivity(DerateConfirmActivity.class);
                            }

                        } else if ("银行卡确认".equals(item.getAppStsStr())) {

                            // Goes straight to doConfirm. The appSts 4 branch below first checks
                            // the approval result through getLoanInfo.
                            doConfirm(item);
                        } else if ("2".equals(item.getAppSts())) {

                            // For appSts 2, 1004 and 1021 kinds open AddInformationActivity, 1035
                            // and the listed kinds open UpdateInfoListActivity, and any kind in
                            // none of these checks does nothing on tap.
                            if ("1004".equals(item.getKindNo())) {
                                Intent intent = new Intent(getActivity(), AddInformationActivity.class);
                                intent.putExtra("loanListDataBean", item);
                                intent.putExtra("from_laod_list", true);
                                startActivity(intent);
                            } else if (KindNoUtils.get1021(item.getKindNo())) {
                                Intent intent = new Intent(getActivity(), AddInformationActivity.class);
                                intent.putExtra("loanListDataBean", item);
                                intent.putExtra("from_laod_list", true);
                                startActivity(intent);
                            } else if (KindNoUtils.get1035(item.getKindNo())) {
                                Intent intent = new Intent(getActivity(), UpdateInfoListActivity.class);
                                intent.putExtra("data", item);
                                intent.putExtra("from_laod_list", true);
                                startActivity(intent);
                            } else if (KindNoUtils.get1000(item.getKindNo())
                                    || KindNoUtils.get1010(item.getKindNo())
                                    || KindNoUtils.get1001(item.getKindNo())
                                    || KindNoUtils.get1013(item.getKindNo())
                                    || "1002".equals(item.getKindNo())
                                    || KindNoUtils.get1014(item.getKindNo())
                                    || "1003".equals(item.getKindNo())
                                    || "1019".equals(item.getKindNo())
                                    || "1020".equals(item.getKindNo())
                                    || KindNoUtils.get1040(item.getKindNo())
                                    || KindNoUtils.get1012(item.getKindNo())
                                    || KindNoUtils.get1018(item.getKindNo())
                                    || KindNoUtils.get1048(item.getKindNo())
                                    || KindNoUtils.get1016(item.getKindNo())
                                    || KindNoUtils.get1026(item.getKindNo())) {
                                Intent intent = new Intent(getActivity(), UpdateInfoListActivity.class);
                                intent.putExtra("data", item);
                                intent.putExtra("from_laod_list", true);
                                startActivity(intent);
                            }

                        } else if ("9".equals(item.getAppSts())) {//申请被否决
                            // Rejected (9) and cancelled (10) rows open the details screen in
                            // look-only mode and show a toast for the state at the same time.
                            inspectPermission(item, true);
                            ToastUtils.showShort("申请被否决！");
                        } else if ("10".equals(item.getAppSts())) {
                            inspectPermission(item, true);
                            ToastUtils.showShort("申请已取消！");

                        } else if ("3".equals(item.getAppSts())) {
                            if ("1006".equals(item.getKindNo())) {
                                getMsxfH5Url(item.getAppId());
                            } else {
                                // Shown through mUIHandler as message 2, which opens the
                                // waiting-style dialog with the text in obj.
                                Message message = new Message();
                                message.what = 2;
                                message.obj = "放款中，请耐心等待!";
                                mUIHandler.sendMessage(message);
                            }
                        } else if ("7".equals(item.getAppSts())) {
                            // Only 1048 kinds can open the details of a finished order; all others
                            // just get a toast.
                            if (KindNoUtils.get1048(item.getKindNo())) {
                                Intent intent = new Intent(getActivity(), BorrowingDetailsActivity.class);
                                intent.putExtra("data", item);
                                startActivity(intent);
                            } else {
                                ToastUtils.showShort("订单已完结!");
                            }
                        } else if ("13".equals(item.getAppSts())) {
                            // The refund screen opens only for a 1032 kind whose isReFund is 1;
                            // every other appSts 13 row gets a waiting toast.
                            if (KindNoUtils.get1032(item.getKindNo()) && "1".equals(item.getIsReFund())) {
                                Intent intent = new Intent(getActivity(), RefundApplyActivity.class);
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
                                Intent intent = new Intent(getActivity(), BorrowingDetailsActivity.class);
                                intent.putExtra("data", item);
                                intent.putExtra("from_laod_list", true);
                                startActivity(intent);
                            }
                        } else if ("4".equals(item.getAppSts())) {
                            //查询台账信息
                            getLoanInfo(item, 0);
                        } else {
                            // Any state not matched above opens the editable details, after the
                            // phone permission check.
                            inspectPermission(item, false);
                        }

                    }
                });
            }
        };
        //防止第一次进入无数据显示无数据图
        View emptyView = LayoutInflater.from(getActivity()).inflate(R.layout.custom_empty_view, null, false);
        commonAdapter.setEmptyView(emptyView);
        RecyclerViewUtil.initRecyclerViewV(getActivity(), fulfilList, commonAdapter);
    }


    /**
     * Checks the loan approval result for the row before continuing. type 0 continues with
     * doConfirm and type 1 with jumpBank; this fragment only passes 0. With approvePassType 3 and
     * a non-empty ext4: 0 shows a rejection dialog, 1 continues, 9 asks to wait for the merchant,
     * and any other ext4 does nothing. Any other approval type, or an empty ext4, continues
     * directly.
     */
    public void getLoanInfo(LoanListResponse.LoanListDataBean item, int type) {
        CRequest req = new CRequest();
        req.url("https://gateway.api.example/v1.0.0/pact/getByAppId");
        Map<String, String> params = new HashMap<>();
        params.put("appId", item.getAppId());
        req.params = params;
        CommonUtil.showLoadProgress(getActivity());
        RequestNetManager.post(req, new CustomJsonCallback<LoanItemResp>() {
            @Override
            public void onSuccess(LoanItemResp loanItemResp) {
                CommonUtil.dismissLoadProgress();
                // mUIHandler is nulled in onDestroy, so a response that arrives after that does
                // nothing past dismissing the progress.
                if (mUIHandler == null) {
                    return;
                }
                // A null response or null data only dismisses the progress; nothing opens.
                if (loanItemResp != null && loanItemResp.getData() != null) {
                    LoanItemBean loanItemBean = loanItemResp.getData();
                    String ext4 = loanItemBean.getExt4();
                    if (loanItemBean.getApprovePassType() == 3 && !StringUtils.isEmpty(ext4)) {
                        if ("0".equals(ext4)) {
                            Message message = new Message();
                            message.what = 1;
                            message.obj = "用款审核不通过！";
                            mUIHandler.sendMessage(message);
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
                            mUIHandler.sendMessage(message);
                        }
                    } else {
                        if (type == 0) {
                            doConfirm(item);
                        } else if (type == 1) {
                            jumpBank(item);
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
     * Shows the dialogs requested by message what: 1 opens a plain one-button dialog and 2 the
     * waiting variant, with obj as the text; other values are ignored. obj + "" turns a null obj
     * into the text null.
     */
    private Handler mUIHandler = new Handler() {//生成更新ui所需的handler对象
        @Override
        public void handleMessage(Message msg) {//在主线程中刷新UI
            if (msg.what == 1) {
                DialogView.getInstance().commonSingButtonDialog(getActivity(), msg.obj + "", new DialogView.IDialogListener() {
                    @Override
                    public void confirm() {
                    }
                });
            } else if (msg.what == 2) {
                DialogView.getInstance().commonSingButtonDialogWaiting(getActivity(), msg.obj + "", new DialogView.IDialogListener() {
                    @Override
                    public void confirm() {
                    }
                });
            }
        }
    };

    /**
     * Clears the handler before the fragment goes away, so callbacks that check it, as getLoanInfo
     * does, stop posting dialogs.
     */
    @Override
    public void onDestroy() {
        mUIHandler = null;
        super.onDestroy();
    }

    /**
     * Routes confirmation by kindNo, and the first matching branch wins. The 1035, 1057, 1059,
     * 1012Ti and 1064 kinds open BindBankGeimiActivity when geimi is 1 and otherwise call
     * requestIncreaseData with type 1. 1048 and 1032 ask their own judge endpoints. The listed
     * older kinds call requestIncreaseData with type 0, and any other kind looks up the card with
     * getBankByAppId type 0.
     */
    public void doConfirm(LoanListResponse.LoanListDataBean bean) {
        if (KindNoUtils.get1035(bean.getKindNo())
                || KindNoUtils.get1057(bean.getKindNo())
                || KindNoUtils.get1059(bean.getKindNo())
                || KindNoUtils.get1012Ti(bean.getKindNo())
                || KindNoUtils.get1064(bean.getKindNo())) {
            if (!StringUtils.isEmpty(bean.getGeimi()) && "1".equals(bean.getGeimi())) {
                Intent intent = new Intent(getActivity(), BindBankGeimiActivity.class);
                intent.putExtra("appId", bean.getAppId());
                intent.putExtra("kindNO", bean.getKindNo());
                intent.putExtra("cusNo", SPUtils.getInstance().getString("cusNo"));
                startActivity(intent);
                return;
            }
            requestIncreaseData(bean, 1);
        } else if (KindNoUtils.get1048(bean.getKindNo())) {
            judgeForLz(bean.getAppId(), bean.getKindNo());
        } else if (KindNoUtils.get1032(bean.getKindNo())) {
            judgeForXs(bean.getAppId(), bean.getKindNo());
        } else if (KindNoUtils.get1000(bean.getKindNo())
                || KindNoUtils.get1010(bean.getKindNo())
                || KindNoUtils.get1001(bean.getKindNo())
                || "1019".equals(bean.getKindNo())
                || KindNoUtils.get1013(bean.getKindNo())
                || "1020".equals(bean.getKindNo())
                || "1002".equals(bean.getKindNo())
                || KindNoUtils.get1014(bean.getKindNo())
                || KindNoUtils.get1012All(bean.getKindNo())
                || KindNoUtils.get1040(bean.getKindNo())) {
            requestIncreaseData(bean, 0);
        } else {
            getBankByAppId(bean.getAppId(), bean.getKindNo(), bean.getCusNoFund(), 0);
        }
    }

    /**
     * Posts the appId and shows the response's errorMsg as a toast whether the call succeeded or
     * not; no screen opens.
     */
    public void submitHaier(String appId) {
        CommonUtil.showLoadProgress(getActivity());
        CRequest req = new CRequest();
        req.url("https://gateway.api.example/v1.0.0/pact/submitHaier");
        Map<String, String> params = new HashMap<>();
        params.put("appId", appId);
        req.params = params;
        RequestNetManager.post(req, new CustomJsonCallback<ZgyzUrlResp>() {
            @Override
            public void onSuccess(ZgyzUrlResp zgyzUrlResp) {
                CommonUtil.dismissLoadProgress();
                ToastUtils.showShort(zgyzUrlResp.errorMsg);
            }

            @Override
            public void onFailure(CustomOkHttpException e) {
                CommonUtil.dismissLoadProgress();
                ToastUtils.showShort(e.message);
            }
        });
    }

    /**
     * Asks the server whether the order can go straight to borrowing: errorCode 00000 opens
     * BorrowingActivity, 11111 opens the card binding screen with from set to 01, and any other
     * code only dismisses the progress.
     */
    public void judgeForXs(String appId, String kindNo) {
        CRequest req = new CRequest();
        req.url("https://gateway.api.example/v1.0.0/apply/judgeForXs");
        Map<String, String> params = new HashMap<>();
        params.put("appId", appId);
        params.put("kindNo", kindNo);
        params.put("cusNo", SPUtils.getInstance().getString("cusNo"));
        req.params = params;
        CommonUtil.showLoadProgress(getActivity());
        RequestNetManager.post(req, new CustomJsonCallback<BankMapBean>() {
            @Override
            public void onSuccess(BankMapBean bankMapBean) {
                CommonUtil.dismissLoadProgress();
                if ("00000".equals(bankMapBean.errorCode)) {
                    Intent intent = new Intent(getActivity(), BorrowingActivity.class);
                    intent.putExtra("appId", appId);
                    intent.putExtra("cusNo", SPUtils.getInstance().getString("cusNo"));
                    startActivity(intent);
                } else if ("11111".equals(bankMapBean.errorCode)) {
                    Intent intent = new Intent(getActivity(), BindCardXiNewActivity.class);
                    intent.putExtra("appId", appId);
                    intent.putExtra("kindNo", kindNo);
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
     * Same pattern as judgeForXs, for the 1048 kinds. Before branching it writes appId and
     * kindNO_U into SPUtils with commit set, for every success response, so the screens opened
     * next can read them; any errorCode other than 00000 or 11111 opens nothing.
     */
    public void judgeForLz(String appId, String kindNo) {
        CRequest req = new CRequest();
        req.url("https://gateway.api.example/v1.0.0/apply/judgeForLz");
        Map<String, String> params = new HashMap<>();
        params.put("cusNo", SPUtils.getInstance().getString("cusNo"));
        params.put("appId", appId);
        req.params = params;
        CommonUtil.showLoadProgress(getActivity());
        RequestNetManager.post(req, new CustomJsonCallback<BankMapBean>() {
            @Override
            public void onSuccess(BankMapBean bankMapBean) {
                CommonUtil.dismissLoadProgress();
                SPUtils.getInstance().put("appId", appId, true);
                SPUtils.getInstance().put("kindNO_U", kindNo, true);
                if ("00000".equals(bankMapBean.errorCode)) {
                    Intent intent = new Intent(getActivity(), BorrowingLuActivity.class);
                    intent.putExtra("appId", appId);
                    intent.putExtra("cusNo", SPUtils.getInstance().getString("cusNo"));
                    startActivity(intent);
                } else if ("11111".equals(bankMapBean.errorCode)) {
                    Intent intent = new Intent(getActivity(), BindBankNewLuActivity.class);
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
     * Reads the card and signing data linked to appId. type 1 comes from requestIncreaseData and
     * picks a binding screen; type 0 comes from doConfirm and picks between signing and borrowing.
     * A null response or data opens nothing.
     */
    private void getBankByAppId(String appId, String kindNO, String cusNoFund, int type) {
        CRequest req = new CRequest();
        req.url("https://gateway.api.example/v1.0.0/customer/getBankByAppId");
        Map<String, String> params = new HashMap<>();
        params.put("cusNo", SPUtils.getInstance().getString("cusNo"));
        params.put("appId", appId);
        req.params = params;
        CommonUtil.showLoadProgress(getActivity());
        RequestNetManager.post(req, new CustomJsonCallback<BankHaierResponse>() {
            @Override
            public void onSuccess(BankHaierResponse bankHaierResponse) {
                CommonUtil.dismissLoadProgress();
                if (bankHaierResponse != null && bankHaierResponse.getData() != null) {
                    if (type == 1) {
                        // A CMB card on a 1058 or 1059 kind rebinds through BindBankZSActivity,
                        // given the old account number and reserved phone; the server's bankCode
                        // decides this.
                        if ("CMB".equals(bankHaierResponse.getData().getBankCode()) &&
                                (KindNoUtils.get1058(kindNO) || KindNoUtils.get1059(kindNO))) {
                            Intent intent = new Intent(getActivity(), BindBankZSActivity.class);
                            intent.putExtra("appId", appId);
                            intent.putExtra("kindNO", kindNO);
                            intent.putExtra("oldBnakNo", bankHaierResponse.getData().getAccountNo());
                            intent.putExtra("phone_no", bankHaierResponse.getData().getReservedPhone());
                            startActivity(intent);
                        } else {
                            if (KindNoUtils.get1051(kindNO) ||
                                    KindNoUtils.get1064(kindNO)
                                    || KindNoUtils.get1057Only(kindNO)) {
                                Intent intent = new Intent(getActivity(), BindBank1062Activity.class);
                                intent.putExtra("appId", appId);
                                intent.putExtra("kindNO", kindNO);
                                intent.putExtra("cusNoFund", cusNoFund);
                                // useType is 4 for 1064 and 1057Only kinds and 10 otherwise, so a
                                // kind that only matches get1051 sends 10.
                                intent.putExtra("useType", ((KindNoUtils.get1064(kindNO)
                                        || KindNoUtils.get1057Only(kindNO)) ? "4" : "10"));
                                intent.putExtra("cusNo", SPUtils.getInstance().getString("cusNo"));
                                startActivity(intent);
                            } else {
                                Intent intent = new Intent(getActivity(), BindBankHEActivity.class);
                                intent.putExtra("appId", appId);
                                intent.putExtra("kindNO", kindNO);
                                intent.putExtra("cusNo", SPUtils.getInstance().getString("cusNo"));
                                startActivity(intent);
                            }
                        }
                    } else {
                        // Only the exact text false sends the user to sign; any other value,
                        // including null, opens BorrowingActivity. That screen gets the appId from
                        // the response, not the argument.
                        if ("false".equals(bankHaierResponse.getData().getIsDbSignEd())) {
                            Intent intent = new Intent(getActivity(), BindBankCardHaierActivity.class);
                            intent.putExtra("appId", appId);
                            intent.putExtra("cusNo", SPUtils.getInstance().getString("cusNo"));
                            startActivity(intent);
                        } else {
                            Intent intent = new Intent(getActivity(), BorrowingActivity.class);
                            intent.putExtra("appId", bankHaierResponse.getData().getAppId());
                            intent.putExtra("kindNO_U", kindNO);
                            intent.putExtra("cusNoFund", cusNoFund);
                            intent.putExtra("cusNo", SPUtils.getInstance().getString("cusNo"));
                            startActivity(intent);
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
     * Asks for the PHONE permission group before opening card binding. The rationale callback
     * always asks again, and a denial shows the dialog that points to the app settings.
     */
    private void inspectBindCardPermission() {
        PermissionUtils.permission("PHONE")
                .rationale(new PermissionUtils.OnRationaleListener() {
                    @Override
                    public void rationale(UtilsTransActivity activity, ShouldRequest shouldRequest) {
                        shouldRequest.again(true);
                    }
                }).callback(new PermissionUtils.FullCallback() {
            @Override
            public void onGranted(List<String> permissionsGranted) {
                Intent intent = new Intent(getActivity(), BindBankCardActivity.class);
                intent.putExtra("isSkipBindCard", false);
                intent.putExtra("isFromHomeFlag", true);
                intent.putExtra("tv_forget_card", true);
                startActivity(intent);
            }

            @Override
            public void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied) {
                DialogHelper.showOpenAppSettingDialog();
            }
        }).request();
    }

    /**
     * Same permission flow as inspectBindCardPermission; on grant it fetches the base info and
     * opens a details screen, in look-only mode when isOnlyLook is true.
     */
    private void inspectPermission(LoanListResponse.LoanListDataBean item, boolean isOnlyLook) {
        PermissionUtils.permission("PHONE")
                .rationale(new PermissionUtils.OnRationaleListener() {
                    @Override
                    public void rationale(UtilsTransActivity activity, ShouldRequest shouldRequest) {
                        shouldRequest.again(true);
                    }
                }).callback(new PermissionUtils.FullCallback() {
            @Override
            public void onGranted(List<String> permissionsGranted) {
                getMfCusPersBaseInfoForMl(item, isOnlyLook);
            }

            @Override
            public void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied) {
                DialogHelper.showOpenAppSettingDialog();
            }
        }).request();
    }

    /**
     * Only checks that the customer's base info comes back non-null; its content is not passed on.
     * appSts 10 or 9, or appStsStr 审核中, opens the cancel screen. Otherwise the display mode picks
     * between the two detail screens.
     */
    private void getMfCusPersBaseInfoForMl(LoanListResponse.LoanListDataBean item, boolean isOnlyLook) {
        CRequest req = new CRequest();
        req.url("https://gateway.api.example/v1.0.0/customer/getMfCusPersBaseInfoForMl");
        Map<String, String> params = new HashMap<>();
        params.put("cusNo", SPUtils.getInstance().getString("cusNo"));
        req.params = params;
        CommonUtil.showLoadProgress(getActivity());
        RequestNetManager.post(req, new CustomJsonCallback<AccountInfoResp>() {
            @Override
            public void onSuccess(AccountInfoResp accountInfoResp) {
                CommonUtil.dismissLoadProgress();
                if (accountInfoResp != null && accountInfoResp.getData() != null) {
                    String sp_tele = SPUtils.getInstance().getString("phone_no");
                    Intent intent;
                    if ("10".equals(item.getAppSts()) || "9".equals(item.getAppSts()) || "审核中".equals(item.getAppStsStr())) {
                        intent = new Intent(getActivity(), PersonnalCancelActivity.class);
                    } else {
                        boolean isEnable = SPUtils.getInstance().getBoolean("ISCHECKING");
                        String phoneNO = SPUtils.getInstance().getString("phone_no");
                        if (isEnable && !"10000000000".equals(phoneNO)) {
                            intent = new Intent(getActivity(), PersonnalDetailActivity.class);
                        } else {
                            intent = new Intent(getActivity(), PersonnalDetailsActivity.class);
                        }
                    }
                    intent.putExtra("appId", item.getAppId());
                    intent.putExtra("appStrstr", item.getAppStsStr());
                    intent.putExtra("appSts", item.getAppSts());
                    intent.putExtra("kindNO", item.getKindNo());
                    // isLookMode is added only when true, so the screen opened finds no extra at
                    // all in edit mode.
                    if (isOnlyLook) {
                        intent.putExtra("isLookMode", true);
                    }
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
     * Used by getLoanInfo for type 1. The appId is stored both in SPUtils and on the current user
     * info because DerateConfirmActivity is started without extras.
     */
    private void jumpBank(LoanListResponse.LoanListDataBean bean) {
        if (bean.getKindNo().equals("1006")) {
            Intent intent = new Intent(getActivity(), ConfirmMaxiaoActivity.class);
            intent.putExtra("appId", bean.getAppId());
            startActivity(intent);
        } else {
            SPUtils.getInstance().put("appId", bean.getAppId());
            UserManager.getInstance().getCurrentUserInfo().setAppId(bean.getAppId());
            ActivityUtils.startActivity(DerateConfirmActivity.class);
        }
    }

    /**
     * The success body is ignored; only whether the call succeeded decides the route. type 0
     * offers a bottom dialog with 提额 (UpgradeLimitActivity) or borrowing. type 1 uses isSetBnak: 1
     * means a card is set and leads to borrowing, submitHaier or ConfirmHEActivity, while anything
     * else leads to card binding. Failures reuse nearly the same routing.
     */
    public void requestIncreaseData(LoanListResponse.LoanListDataBean item, int type) {
        CRequest req = new CRequest();
        req.url("https://gateway.api.example/v1.0.0/my/ifAppGiveCredit");
        Map<String, String> params = new HashMap<>();
        params.put("appId", item.getAppId());
        req.params = params;
        CommonUtil.showLoadProgress(getActivity());
        RequestNetManager.post(req, new CustomJsonCallback<IfAppGiveCreditResp>() {
            @Override
            public void onSuccess(IfAppGiveCreditResp ifAppGiveCreditResp) {
                CommonUtil.dismissLoadProgress();
                if (type == 0) {
                    CommonBottomDialogUtil.commonBottomDialog(getActivity(), "示例产品", "提额",
                            "订单", new CommonBottomDialogUtil.IDialogListener() {

                                @Override
                                public void btnConfrim1() {
                                    Intent intent = new Intent(getActivity(), UpgradeLimitActivity.class);
                                    intent.putExtra("data", item);
                                    intent.putExtra("from_laod_list", true);
                                    startActivity(intent);
                                }

                                @Override
                                public void btnConfrim2() {
                                    Intent intent = new Intent(getActivity(), BorrowingActivity.class);
                                    intent.putExtra("kindNO_U", item.getKindNo());
                                    intent.putExtra("appId", item.getAppId());
                                    intent.putExtra("cusNoFund", item.getCusNoFund());
                                    intent.putExtra("from_laod_list", true);
                                    startActivity(intent);
                                }
                            });
                } else if (type == 1) {
                    if (!StringUtils.isEmpty(item.getIsSetBnak()) && "1".equals(item.getIsSetBnak())) {

                        if (KindNoUtils.get1058(item.getKindNo()) ||
                                KindNoUtils.get1012Ti(item.getKindNo())) {
                            Intent intent = new Intent(getActivity(), BorrowingActivity.class);
                            intent.putExtra("kindNO_U", item.getKindNo());
                            intent.putExtra("appId", item.getAppId());
                            intent.putExtra("cusNoFund", item.getCusNoFund());
                            intent.putExtra("from_laod_list", true);
                            startActivity(intent);
                            return;
                        } else if (KindNoUtils.get1062(item.getKindNo()) && "银行卡确认".equals(item.getAppStsStr())) {
                            submitHaier(item.getAppId());
                            return;
                        } else if (KindNoUtils.get1062(item.getKindNo()) && "ZJJG011".equals(item.getCusNoFund())) {
                            Intent intent = new Intent(getActivity(), BorrowingActivity.class);
                            intent.putExtra("kindNO_U", item.getKindNo());
                            intent.putExtra("appId", item.getAppId());
                            intent.putExtra("cusNoFund", item.getCusNoFund());
                            intent.putExtra("from_laod_list", true);
                            startActivity(intent);
                            return;
                        }
                        Intent intent = new Intent(getActivity(), ConfirmHEActivity.class);
                        intent.putExtra("appId", item.getAppId());
                        intent.putExtra("kindNO", item.getKindNo());
                        intent.putExtra("isHaveFee", item.getIsHaveFee());
                        intent.putExtra("cusNoFund", item.getCusNoFund());
                        intent.putExtra("cusNo", SPUtils.getInstance().getString("cusNo"));
                        startActivity(intent);
                    } else {
                        // Without a bound card, these kinds look up the card through
                        // getBankByAppId unless cusNoFund is ZJJG011. With ZJJG011 they fall
                        // through: 1058 still calls getBankByAppId, 1051, 1064 and 1057Only open
                        // BindBank1062Activity, and the rest, such as 1059, open
                        // BindBankHEActivity.
                        if (KindNoUtils.get1051(item.getKindNo()) ||
                                KindNoUtils.get1057(item.getKindNo())
                                || KindNoUtils.get1064(item.getKindNo())
                                || KindNoUtils.getOnly1035(item.getKindNo())
                                || KindNoUtils.get1059(item.getKindNo())
                                || KindNoUtils.get1058(item.getKindNo())) {
                            if (!"ZJJG011".equals(item.getCusNoFund())) {
                                getBankByAppId(item.getAppId(), item.getKindNo(), item.getCusNoFund(), 1);
                                return;
                            }
                        }
                        if (KindNoUtils.get1058(item.getKindNo())) {
                            getBankByAppId(item.getAppId(), item.getKindNo(), item.getCusNoFund(), 1);
                        } else if (KindNoUtils.get1051(item.getKindNo()) || KindNoUtils.get1064(item.getKindNo())
                                || KindNoUtils.get1057Only(item.getKindNo())) {
                            Intent intent = new Intent(getActivity(), BindBank1062Activity.class);
                            intent.putExtra("appId", item.getAppId());
                            intent.putExtra("kindNO", item.getKindNo());
                            intent.putExtra("cusNoFund", item.getCusNoFund());
                            intent.putExtra("useType", ((KindNoUtils.get1064(item.getKindNo())
                                    || KindNoUtils.get1057Only(item.getKindNo())) ? "4" : "10"));
                            intent.putExtra("cusNo", SPUtils.getInstance().getString("cusNo"));
                            startActivity(intent);
                        } else {
                            Intent intent = new Intent(getActivity(), BindBankHEActivity.class);
                            intent.putExtra("appId", item.getAppId());
                            intent.putExtra("kindNO", item.getKindNo());
                            intent.putExtra("cusNo", SPUtils.getInstance().getString("cusNo"));
                            startActivity(intent);
                        }
                    }
                }
            }

            @Override
            public void onFailure(CustomOkHttpException e) {
                // The server message text selects the branch. Only the exact 提额 pending message
                // shows the approval-pending dialog; any other error still routes the user on, as
                // on success.
                String error = e.message;
                CommonUtil.dismissLoadProgress();
                if ("提额申请正在审批中，请耐心等待".equals(error)) {
                    DialogView.getInstance().commonSingButtonDialog(getActivity(), "提额审批中，暂不可支用，请耐心等待！", new DialogView.IDialogListener() {
                        @Override
                        public void confirm() {
                        }
                    });
                } else {
                    // On failure, type 0 skips the bottom dialog and opens BorrowingActivity
                    // directly.
                    if (type == 0) {
                        Intent intent = new Intent(getActivity(), BorrowingActivity.class);
                        intent.putExtra("appId", item.getAppId());
                        intent.putExtra("kindNO_U", item.getKindNo());
                        intent.putExtra("cusNoFund", item.getCusNoFund());
                        intent.putExtra("from_laod_list", true);
                        startActivity(intent);
                    } else if (type == 1) {
                        if (!StringUtils.isEmpty(item.getIsSetBnak()) && "1".equals(item.getIsSetBnak())) {

                            if (KindNoUtils.get1058(item.getKindNo()) ||
                                    KindNoUtils.get1012Ti(item.getKindNo())||
                                    (KindNoUtils.get1062(item.getKindNo()) &&
                                            "ZJJG011".equals(item.getCusNoFund()))) {
                                Intent intent = new Intent(getActivity(), BorrowingActivity.class);
                                intent.putExtra("kindNO_U", item.getKindNo());
                                intent.putExtra("cusNoFund", item.getCusNoFund());
                                intent.putExtra("appId", item.getAppId());
                                intent.putExtra("from_laod_list", true);
                                startActivity(intent);
                                return;
                            } else if (KindNoUtils.get1062(item.getKindNo()) && "银行卡确认".equals(item.getAppStsStr())) {
                                submitHaier(item.getAppId());
                                return;
                            }
                            Intent intent = new Intent(getActivity(), ConfirmHEActivity.class);
                            intent.putExtra("appId", item.getAppId());
                            intent.putExtra("kindNO", item.getKindNo());
                            // Unlike the success path, this ConfirmHEActivity intent carries
                            // isHaveFee only when cusNoFund is ZJJG022, and it carries no
                            // cusNoFund at all.
                            if ("ZJJG022".equals(item.getCusNoFund())) {
                                intent.putExtra("isHaveFee", item.getIsHaveFee());
                            }
                            intent.putExtra("cusNo", SPUtils.getInstance().getString("cusNo"));
                            startActivity(intent);
                        } else {
                            if (KindNoUtils.get1051(item.getKindNo()) ||
                                    KindNoUtils.get1057(item.getKindNo())
                                    || KindNoUtils.get1064(item.getKindNo())
                                    || KindNoUtils.getOnly1035(item.getKindNo())
                                    || KindNoUtils.get1059(item.getKindNo())
                                    || KindNoUtils.get1058(item.getKindNo())) {
                                if (!"ZJJG011".equals(item.getCusNoFund())) {
                                    getBankByAppId(item.getAppId(), item.getKindNo(), item.getCusNoFund(), 1);
                                    return;
                                }
                            }
                            if (KindNoUtils.get1058(item.getKindNo())) {
                                getBankByAppId(item.getAppId(), item.getKindNo(), item.getCusNoFund(), 1);
                            } else if (KindNoUtils.get1051(item.getKindNo()) || KindNoUtils.get1064(item.getKindNo())
                                    || KindNoUtils.get1057Only(item.getKindNo())) {
                                Intent intent = new Intent(getActivity(), BindBank1062Activity.class);
                                intent.putExtra("appId", item.getAppId());
                                intent.putExtra("kindNO", item.getKindNo());
                                intent.putExtra("cusNoFund", item.getCusNoFund());
                                intent.putExtra("useType", ((KindNoUtils.get1064(item.getKindNo())
                                        || KindNoUtils.get1057Only(item.getKindNo())) ? "4" : "10"));
                                intent.putExtra("cusNo", SPUtils.getInstance().getString("cusNo"));
                                startActivity(intent);
                            } else {
                                Intent intent = new Intent(getActivity(), BindBankHEActivity.class);
                                intent.putExtra("appId", item.getAppId());
                                intent.putExtra("kindNO", item.getKindNo());
                                intent.putExtra("cusNo", SPUtils.getInstance().getString("cusNo"));
                                startActivity(intent);
                            }
                        }
                    } else {
                        // Reached only for a type other than 0 or 1; it shows the server error in
                        // a dialog.
                        DialogView.getInstance().commonSingButtonDialog(getActivity(), error + "", new DialogView.IDialogListener() {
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
     * Loads the list for the stored cusNo and replaces the adapter rows. When the response also
     * carries both kindList and applyData, it opens the product-choice dialog, which happens again
     * on each load that returns them.
     */
    public void getInProcessForApp() {
        // The callbacks repeat this check because the response can arrive after the fragment has
        // been detached, and they also check the view, which can be destroyed before that.
        if (!isAdded()) {
            return;
        }
        CRequest req = new CRequest();
        // cusNo is always sent, as an empty string when none is stored.
        if (!StringUtils.isEmpty(SPUtils.getInstance().getString("cusNo"))) {
            req.url("https://gateway.api.example/v1.0.0/pact/getInProcessForApp")
                    .addParam("cusNo", SPUtils.getInstance().getString("cusNo"));
        } else {
            req.url("https://gateway.api.example/v1.0.0/pact/getInProcessForApp")
                    .addParam("cusNo", "");
        }
        CommonUtil.showLoadProgress(getActivity());
        RequestNetManager.post(req, new CustomJsonCallback<LoanListResponse>() {
            @Override
            public void onSuccess(LoanListResponse loanListResponse) {
                // The progress is dismissed before the attachment check, so a response after
                // detach still closes it.
                CommonUtil.dismissLoadProgress();
                if (!isAdded() || mSwiperefreshlayout == null) {
                    return;
                }
                // finishRefresh runs on both success and failure, so the pull-to-refresh spinner
                // always stops.
                mSwiperefreshlayout.finishRefresh();
                // A null response or null dataList keeps the rows already shown; setNewData
                // replaces, and does not append, when data arrives.
                if (loanListResponse != null && loanListResponse.getDataList() != null) {
                    commonAdapter.setNewData(loanListResponse.getDataList());
                    if (loanListResponse.getKindList() != null
                            && loanListResponse.getApplyData() != null) {
                        initDialog(loanListResponse.getKindList(), loanListResponse.getApplyData());
                    }

                }

                if (commonAdapter.getData() != null) {
                    commonAdapter.getData().size();
                }
            }

            @Override
            public void onFailure(CustomOkHttpException e) {
                CommonUtil.dismissLoadProgress();
                String erro = e.message;
                if (!isAdded() || mSwiperefreshlayout == null) {
                    return;
                }

                mSwiperefreshlayout.finishRefresh();
                ToastUtils.showShort(erro + "");
            }
        });
    }

    /**
     * An empty appId returns before any progress is shown. On success the response data is used as
     * the URL and shown in the web view titled 资方确认.
     */
    public void getZgyzUrl(String appId) {
        if (TextUtils.isEmpty(appId)) {
            return;
        }
        CRequest req = new CRequest();
        req.url("https://gateway.api.example/v1.0.0/pact/getZgyzUrl");

        Map<String, String> params = new HashMap<>();
        params.put("appId", appId);
        req.params = params;
        CommonUtil.showLoadProgress(getActivity());
        RequestNetManager.post(req, new CustomJsonCallback<ZgyzUrlResp>() {
            @Override
            public void onSuccess(ZgyzUrlResp zgyzUrlResp) {

                CommonUtil.dismissLoadProgress();
                if (zgyzUrlResp != null && zgyzUrlResp.getData() != null) {
                    Intent intent = new Intent(getActivity(), CommonWebViewActivity.class);
                    intent.putExtra("url", zgyzUrlResp.getData());
                    intent.putExtra("title", "资方确认");
                    startActivity(intent);
                }
            }

            @Override
            public void onFailure(CustomOkHttpException e) {
                ToastUtils.showShort(e.message);
                CommonUtil.dismissLoadProgress();
            }
        });

    }

    /**
     * The response body is ignored. Success shows the 审核中 toast and then opens the details in
     * look-only mode through the permission check. An empty appId returns without any request.
     */
    public void getSubmitIsRedis(LoanListResponse.LoanListDataBean item) {
        if (TextUtils.isEmpty(item.getAppId())) {
            return;
        }
        CRequest req = new CRequest();
        req.url("https://gateway.api.example/v1.0.0/apply/getSubmitIsRedis");

        Map<String, String> params = new HashMap<>();
        params.put("appId", item.getAppId());
        req.params = params;
        CommonUtil.showLoadProgress(getActivity());
        RequestNetManager.post(req, new CustomJsonCallback<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse res) {
                CommonUtil.dismissLoadProgress();
                ToastUtils.showShort("审核中，请耐心等待！");
                inspectPermission(item, true);
            }

            @Override
            public void onFailure(CustomOkHttpException e) {
                ToastUtils.showShort(e.message);
                CommonUtil.dismissLoadProgress();
            }
        });

    }

    /**
     * After unbind the bound views are null, which is why the list callbacks check
     * mSwiperefreshlayout before touching it.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Requests the H5 page with type 0 and opens the returned data as the URL in
     * MaXiaoWebViewActivity, with isSbmit false. A null response or data opens nothing.
     */
    public void getMsxfH5Url(String appId) {
        CRequest req = new CRequest();
        req.url("https://gateway.api.example/v1.0.0/managerApply/getMsxfH5Url");
        Map<String, String> params = new HashMap<>();
        params.put("appId", appId);
        params.put("type", "0");
        req.params = params;
        CommonUtil.showLoadProgress(getActivity());
        RequestNetManager.post(req, new CustomJsonCallback<MaXiaoUrlResp>()

        {
            @Override
            public void onSuccess(MaXiaoUrlResp resp) {

                CommonUtil.dismissLoadProgress();
                if (resp != null && resp.getData() != null) {
                    Intent intent = new Intent(getActivity(), MaXiaoWebViewActivity.class);
                    intent.putExtra("url", resp.getData());
                    intent.putExtra("isSbmit", false);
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
     * Same flow as getMsxfH5Url, for the repayment page of 1035 rows whose geimiFlag is 1.
     */
    public void getGeiMiRepayUrl(String appId) {
        CRequest req = new CRequest();
        req.url("https://gateway.api.example/v1.0.0//pact/getGeiMiRepayUrl");
        Map<String, String> params = new HashMap<>();
        params.put("appId", appId);
        params.put("type", "0");
        req.params = params;
        CommonUtil.showLoadProgress(getActivity());
        RequestNetManager.post(req, new CustomJsonCallback<GeimiUrlResp>()

        {
            @Override
            public void onSuccess(GeimiUrlResp resp) {

                CommonUtil.dismissLoadProgress();
                if (resp != null && resp.getData() != null) {
                    Intent intent = new Intent(getActivity(), MaXiaoWebViewActivity.class);
                    intent.putExtra("url", resp.getData());
                    intent.putExtra("isSbmit", false);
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
     * The index returned by the dialog selects the kindNo and kindName from datas. The applyData
     * fields are the same for every choice, and defaultInfo 1 goes to the details screen with
     * them.
     */
    private void initDialog(List<LoanListResponse.KindListBean> datas,
                            LoanListResponse.ApplyDataBean applyDataBean) {
        DialogView.getInstance().chooseKindNoDialog(getActivity(), datas,
                new DialogView.SingleChooseDialogListener() {
                    @Override
                    public void confirm(String str, int index) {
                        Intent intent = new Intent(getActivity(), PersonnalDetailActivity.class);
                        intent.putExtra("kindNO", datas.get(index).getKindNo());
                        intent.putExtra("opNo", applyDataBean.getOpNo());
                        intent.putExtra("appAmt", applyDataBean.getAppAmt());
                        intent.putExtra("ext2", applyDataBean.getExt2());
                        intent.putExtra("fincUseDes", applyDataBean.getFincUseDes());
                        intent.putExtra("fincUseName", applyDataBean.getFincUseName());
                        intent.putExtra("term", applyDataBean.getTerm());
                        intent.putExtra("defaultInfo", "1");
                        intent.putExtra("productName", datas.get(index).getKindName());
                        startActivity(intent);
                    }
                }, new DialogView.GOScanDialogListener() {
                    @Override
                    public void goTo() {
                        // mListener is whatever newInstance or setListener stored; this line only
                        // forwards the call.
                        mListener.goTo();
                    }
                });
    }

    /**
     * Unlike getZgyzUrl, the URL here comes from the response's url field, not its data. appId +
     * "" sends the text null for a null appId.
     */
    public void creditauthForLz(String appId) {
        CommonUtil.showLoadProgress(getActivity());
        CRequest req = new CRequest();
        req.url("https://gateway.api.example/v1.0.0/apply/creditauthForLz");

        Map<String, String> params = new HashMap<>();
        params.put("appId", appId + "");
        req.params = params;

        RequestNetManager.post(req, new CustomJsonCallback<ZgyzUrlResp>() {
            @Override
            public void onSuccess(ZgyzUrlResp resp) {
                CommonUtil.dismissLoadProgress();
                if (resp != null && resp.getUrl() != null) {
                    Intent intent = new Intent(getActivity(), CommonWebViewActivity.class);
                    intent.putExtra("url", resp.getUrl());
                    intent.putExtra("title", "客户认证");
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
     * Fetches the supported cards for kindNO and caches them in bankName1.json in the app files
     * dir, for screens opened later to read. kindNO + "" sends the text null when kindNO is null.
     * Failures are ignored.
     */
    private void initBankListData(String kindNO) {
        CRequest req = new CRequest();
        req.url("https://gateway.api.example/v1.0.0/apply/getBankCardList");
        Map<String, String> params = new HashMap<>();
        params.put("kindNo", kindNO + "");
        req.params = params;

        RequestNetManager.post(req, new CustomJsonCallback<SupportBankCardResp>() {
            @Override
            public void onSuccess(SupportBankCardResp supportBankCardResp) {
                // This request never shows the progress indicator itself, so it dismisses none.
                // The file is written only for a non-empty list; a null or empty list leaves the
                // existing bankName1.json as it is. Each write replaces the file with Gson's JSON
                // text in the platform default charset, which on Android is UTF-8. An IOException
                // is dropped, which can leave the old file or a partly written one.
                if (supportBankCardResp.getData() != null && supportBankCardResp.getData().size() > 0) {
                    Gson gson = new Gson();
                    String listJson = gson.toJson(supportBankCardResp.getData());
                    // Checked after serialising, just before getActivity is used, because
                    // getActivity returns null once the fragment is detached.
                    if (!isAdded()) {
                        return;
                    }
                    File filesDir = getActivity().getFilesDir();
                    File jsonFile = new File(filesDir, "bankName1.json");
                    try (FileOutputStream fos = new FileOutputStream(jsonFile)) {
                        fos.write(listJson.getBytes());
                        fos.close();
                    } catch (IOException ignored) {
                    }
                }
            }

            @Override
            public void onFailure(CustomOkHttpException e) {
            }
        });
    }
}
