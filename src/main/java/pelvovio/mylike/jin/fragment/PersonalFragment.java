/*
 * Drives the personal-center screen. On creation it reads stored values through SPUtils
 * (ISCHECKING, phone_no, cusName) to decide which entries are visible, and if UserManager reports
 * a login it loads customer info, whose callback later sets the name and button visibility. Clicks
 * arrive through onClick and either open another activity or post a request with
 * RequestNetManager, each wrapped in a load-progress show and dismiss. The fragment registers with
 * EventBus in onCreateView and unregisters in onDestroyView, and an IdentityEvent reloads the
 * customer info.
 */
package pelvovio.mylike.jin.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.UtilsTransActivity;

import pelvovio.mylike.jin.R;
import pelvovio.mylike.jin.activity.BankCardActivity;
import pelvovio.mylike.jin.activity.BusinessActivity;
import pelvovio.mylike.jin.activity.CommonWebViewActivity;
import pelvovio.mylike.jin.activity.ConfirmToHEActivity;
import pelvovio.mylike.jin.activity.HelpCenterActivity;
import pelvovio.mylike.jin.activity.IdentityCardPersonalActivity;
import pelvovio.mylike.jin.activity.LoginActivity;
import pelvovio.mylike.jin.activity.MaXiaoWebViewActivity;
import pelvovio.mylike.jin.core.BaseFragment;
import pelvovio.mylike.jin.data.home.AccountInfoBean;
import pelvovio.mylike.jin.data.home.AccountInfoResp;
import pelvovio.mylike.jin.data.user.AnyiDataResponse;
import pelvovio.mylike.jin.data.user.HaierResponse;
import pelvovio.mylike.jin.entity.IdentityEvent;
import pelvovio.mylike.jin.entity.RefreshEvent;
import pelvovio.mylike.jin.net.RequestNetManager;
import pelvovio.mylike.jin.net.callback.CustomJsonCallback;
import pelvovio.mylike.jin.net.exception.CustomOkHttpException;
import pelvovio.mylike.jin.net.request.CRequest;
import pelvovio.mylike.jin.util.CommonUtil;
import pelvovio.mylike.jin.util.DialogHelper;
import pelvovio.mylike.jin.util.MediaUtil;
import pelvovio.mylike.jin.util.UserManager;
import pelvovio.mylike.jin.view.DialogView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PersonalFragment extends BaseFragment implements View.OnClickListener {
    @BindView(R.id.text_beian)
    TextView text_beian;
    @BindView(R.id.ll_baidu_bystage)
    LinearLayout ll_baidu_bystage;
    @BindView(R.id.ll_anyi_bystage)
    LinearLayout ll_anyi_bystage;
    @BindView(R.id.text_mine)
    TextView text_mine;
    @BindView(R.id.text_jiekuan)
    TextView text_jiekuan;
    @BindView(R.id.logout_cancel)
    TextView logout_cancel;
    @BindView(R.id.bank_card_btn)
    TextView bankCardBtn;
    @BindView(R.id.help_center_btn)
    TextView mHelpCenterBtn;
    @BindView(R.id.text_userName)
    TextView mTvCenterTitle;
    @BindView(R.id.tv_version_no)
    TextView mTvVersionNo;
    @BindView(R.id.haier_goumai)
    RelativeLayout haier_goumai;
    /**
     * Set in onCreateView and consumed in onDestroyView; a binding can be unbound once only.
     */
    Unbinder unbinder;
    private View view;
    /**
     * Held only in this field and never put in the arguments bundle, so it is set only through
     * newInstance or setListener.
     */
    private GOScanDialogListener mListener;
    /**
     * Last address returned by the visit-token request in initAnyiData.
     */
    private String url;
    /**
     * Filled by getPopupOutFlag's success callback and sent as extras when haier_goumai is
     * clicked; all three stay null until that request succeeds.
     */
    private String idNum, cusName, cusTel;

    public static PersonalFragment newInstance(GOScanDialogListener listener) {
        Bundle bundle = new Bundle();
        PersonalFragment fragment = new PersonalFragment();
        // The bundle stays empty; the listener is passed by setter, not through arguments.
        fragment.setArguments(bundle);
        fragment.setListener(listener);
        return fragment;
    }

    public void setListener(GOScanDialogListener listener) {
        mListener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_personal, container, false);
        unbinder = ButterKnife.bind(this, view);
        // The label is "V " followed by whatever CommonUtil.getLocalName returns for the host
        // activity.
        mTvVersionNo.setText("V "+CommonUtil.getLocalName(getActivity()));
        boolean ISCHECKING = SPUtils.getInstance().getBoolean("ISCHECKING");
        String phoneNo = SPUtils.getInstance().getString("phone_no");
        String cusNameNo = SPUtils.getInstance().getString("cusName");

        // text_mine is shown only when all four hold: ISCHECKING is true, phone_no is non-empty
        // and not 13900000000, and cusName is non-empty. For example, with ISCHECKING false, or
        // with no cusName stored yet (SPUtils returns "" for a missing key), text_jiekuan is
        // relabelled and text_mine hidden.
        if (!ISCHECKING || "".equals(phoneNo) || "13900000000".equals(phoneNo) || "".equals(cusNameNo)) {
            text_jiekuan.setText("我的订单");
            text_mine.setVisibility(View.GONE);
        } else {
            text_mine.setVisibility(View.VISIBLE);
        }
        // The request only starts here; its response arrives later and can override the visibility
        // that initDefaut sets below.
        if (UserManager.getInstance().isLogin()) {
            // 加载用户信息
            getMfCusPersBaseInfoForMl();
        }

        // EventBus rejects a second register of the same subscriber, so the check keeps a repeated
        // onCreateView on this instance from throwing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // Runs before the info response returns, so it sets the starting visibility that the
        // callback may later change.
        initDefaut();
        return view;
    }

    private void initDefaut() {
        boolean checking = SPUtils.getInstance().getBoolean("ISCHECKING");
        String phoneNo = SPUtils.getInstance().getString("phone_no");
        String cusNameNo = SPUtils.getInstance().getString("cusName");
        // Same four-part condition as in onCreateView, read again from SPUtils.
        if (checking && !"".equals(phoneNo) && !"13900000000".equals(phoneNo) && !"".equals(cusNameNo)) {
            bankCardBtn.setVisibility(View.GONE);
            ll_baidu_bystage.setVisibility(View.VISIBLE);
            ll_anyi_bystage.setVisibility(View.VISIBLE);
        } else {
            bankCardBtn.setVisibility(View.GONE);
            ll_baidu_bystage.setVisibility(View.GONE);
            ll_anyi_bystage.setVisibility(View.GONE);
            logout_cancel.setVisibility(View.VISIBLE);
        }
        // Whatever branch ran, both layouts end hidden here. The branch therefore only affects
        // logout_cancel, which is shown in the else case; bankCardBtn is hidden either way.
        ll_baidu_bystage.setVisibility(View.GONE);
        ll_anyi_bystage.setVisibility(View.GONE);
    }

    /**
     * Butter Knife routes clicks on these ids to this method. An id listed here without a case
     * below, such as ll_baidu_bystage, reaches default and does nothing.
     */
    @OnClick({R.id.text_beian, R.id.text_jiekuan, R.id.logout_btn, R.id.bank_card_btn, R.id.help_center_btn, R.id.text_mine, R.id.logout_cancel, R.id.ll_anyi_bystage, R.id.ll_baidu_bystage, R.id.haier_goumai})
    @Override
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.text_beian:
                intent = new Intent(getActivity(), CommonWebViewActivity.class);
                intent.putExtra("url", "https://beian.miit.gov.cn/");
                startActivity(intent);
                break;
            case R.id.text_jiekuan:
                ActivityUtils.startActivity(BusinessActivity.class);
                break;
            case R.id.text_mine:
                intent = new Intent(getActivity(), IdentityCardPersonalActivity.class);
                // The same "person" extra is sent by inspectPermission's granted path, which opens
                // the same activity.
                intent.putExtra("person", "person");
                startActivity(intent);
                break;
            case R.id.help_center_btn:
                ActivityUtils.startActivity(HelpCenterActivity.class);
                break;
            case R.id.bank_card_btn:
                ActivityUtils.startActivity(BankCardActivity.class);
                break;
            //安逸花
            case R.id.ll_anyi_bystage:
                initAnyiData();
                break;
            //退出登录
            case R.id.logout_btn:
                // Cached images are deleted only once the user confirms.
                DialogView.getInstance().commonDialog(getContext(), "确定退出登录吗？", new DialogView.IDialogListener() {
                    @Override
                    public void confirm() {
                        FileUtils.deleteFilesInDir(MediaUtil.getImgPath(getContext()));
                        // These are the same keys cancelLogin's success path removes; any key
                        // added to stored login data has to be removed in both places.
                        SPUtils.getInstance().remove("cusNo");
                        SPUtils.getInstance().remove("phone_no");
                        SPUtils.getInstance().remove("cusName");
                        SPUtils.getInstance().remove("appId");
                        SPUtils.getInstance().remove("user_date");
                        SPUtils.getInstance().remove("login_nc_token");
                        ActivityUtils.startActivity(LoginActivity.class);
                        getActivity().finish();
                    }
                });
                break;
            //注销账号
            case R.id.logout_cancel:
                // As with logout, cached images are deleted only once the user confirms.
                DialogView.getInstance().commonDialog(getContext(), "确定注销账号吗？", new DialogView.IDialogListener() {
                    @Override
                    public void confirm() {
                        FileUtils.deleteFilesInDir(MediaUtil.getImgPath(getContext()));
                        // The images are deleted before cancelLogin checks cusNo and phone_no, so
                        // they are gone even when that method returns early with a toast.
                        cancelLogin();
                    }
                });
                break;
            case R.id.haier_goumai:
                // The log is posted without waiting for it, and the activity opens at once. It
                // also opens when savePopupOutLog returns early for a missing cusNo.
                savePopupOutLog("JQY02");
                Intent intent1 = new Intent(getActivity(), ConfirmToHEActivity.class);
                // These extras are null unless getPopupOutFlag succeeded earlier.
                intent1.putExtra("idNum", idNum);
                intent1.putExtra("cusName", cusName);
                intent1.putExtra("cusTel", cusTel);
                intent1.putExtra("jqyType", "JQY02");
                startActivity(intent1);
                break;
            default:
                break;
        }
    }

    private void locationPromiss() {
        // The dialog cannot be dismissed by back or an outside tap; Cancel only closes it and OK
        // starts the permission request.
        new AlertDialog.Builder(getActivity())
                .setTitle(android.R.string.dialog_alert_title)
                .setMessage("为了方便使用您的照片，将要获取您的相机和照片权限。")
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        inspectPermission();
                    }
                })
                .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                })
                .setCancelable(false)
                .create()
                .show();
    }

    /**
     * 权限申请
     */
    private void inspectPermission() {
        // The rationale handler answers again(true), so the system prompt is asked again without
        // an in-app explanation. Full grant opens the personal identity screen, and any denial
        // shows the app-settings dialog.
        PermissionUtils.permission("CAMERA", "STORAGE")
                .rationale(new PermissionUtils.OnRationaleListener() {
                    @Override
                    public void rationale(final UtilsTransActivity activity, final PermissionUtils.OnRationaleListener.ShouldRequest shouldRequest) {
                        shouldRequest.again(true);
                    }
                })
                .callback(new PermissionUtils.FullCallback() {
                    @Override
                    public void onGranted(List<String> permissionsGranted) {
                        Intent intent = new Intent(getActivity(), IdentityCardPersonalActivity.class);
                        intent.putExtra("person", "person");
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
     * 注销账号
     */
    public void cancelLogin() {
        CRequest request = new CRequest();
        Map<String, String> params = new HashMap<>();
        // cusNo is only checked here and is never sent; the body carries cusTel alone.
        if (TextUtils.isEmpty(SPUtils.getInstance().getString("cusNo"))) {
            ToastUtils.showShort("客户号为空，请重新登录。");
            return;
        }
        // This local cusTel hides the field of the same name that getPopupOutFlag fills.
        String  cusTel = SPUtils.getInstance().getString("phone_no");

        if(TextUtils.isEmpty(cusTel)){
            ToastUtils.showShort("账号为空，请重新登录。");
            return;
        }

        params.put("cusTel",cusTel);
        request.url("https://gateway.example/v1.0.0/login/cancelLogin");
        request.params = params;
        CommonUtil.showLoadProgress(getActivity());
        // Local login data is removed only after the server confirms. On failure the progress is
        // dismissed, the error is shown and the user stays logged in.
        RequestNetManager.post(request, new CustomJsonCallback<HaierResponse>() {
            @Override
            public void onSuccess(HaierResponse response) {
                CommonUtil.dismissLoadProgress();
                SPUtils.getInstance().remove("cusNo");
                SPUtils.getInstance().remove("phone_no");
                SPUtils.getInstance().remove("cusName");
                SPUtils.getInstance().remove("appId");
                SPUtils.getInstance().remove("user_date");
                SPUtils.getInstance().remove("login_nc_token");
                ToastUtils.showShort("账号注销成功");
                ActivityUtils.startActivity(LoginActivity.class);
                // The response can arrive after the fragment has detached, when getActivity()
                // returns null.
                if (getActivity() != null) {
                    getActivity().finish();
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
     * 记录弹框跳出日志
     */
    public void savePopupOutLog(String jqyType) {
        CRequest request = new CRequest();
        Map<String, String> params = new HashMap<>();
        if (TextUtils.isEmpty(SPUtils.getInstance().getString("cusNo"))) {
            ToastUtils.showShort("客户号为空，请重新登录。");
            return;
        }
        // cusNo and jqyType are the only two values sent.
        params.put("cusNo", SPUtils.getInstance().getString("cusNo"));
        params.put("jqyType",jqyType);
        request.url("https://gateway.example/v1.0.0/popupOut/savePopupOutLog");
        request.params = params;
        // The same map is sent as both body params and headers, so cusNo and jqyType travel in
        // both.
        request.headers = params;
        CommonUtil.showLoadProgress(getActivity());
        // Both outcomes only dismiss the progress; the result is not read and a failure shows no
        // message.
        RequestNetManager.post(request, new CustomJsonCallback<HaierResponse>() {
            @Override
            public void onSuccess(HaierResponse response) {
                CommonUtil.dismissLoadProgress();

            }

            @Override
            public void onFailure(CustomOkHttpException e) {
                CommonUtil.dismissLoadProgress();
            }
        });
    }


    /**
     * 获取是否弹框
     */
    public void getPopupOutFlag(String jqyType) {
        CRequest request = new CRequest();
        Map<String, String> params = new HashMap<>();
        if (TextUtils.isEmpty(SPUtils.getInstance().getString("cusNo"))) {
            ToastUtils.showShort("客户号为空，请重新登录。");
            return;
        }
        params.put("cusNo", SPUtils.getInstance().getString("cusNo"));
        params.put("jqyType",jqyType);
        request.url("https://gateway.example/v1.0.0/popupOut/getPopupOutFlag");
        request.params = params;
        request.headers = params;
        CommonUtil.showLoadProgress(getActivity());
        RequestNetManager.post(request, new CustomJsonCallback<HaierResponse>() {
            @Override
            public void onSuccess(HaierResponse response) {
                CommonUtil.dismissLoadProgress();
                String popupFlag = response.getData().getPopupFlag();
                // idNum is overwritten on every success. cusName and cusTel change only when the
                // new idNum is non-empty; otherwise they keep their earlier values.
                idNum = response.getData().getIdNum();
                if (!TextUtils.isEmpty(idNum)) {
                    cusName = response.getData().getCusName();
                    cusTel = response.getData().getCusTel();
                }
                // Only the exact string "0" shows the entry; any other value, including null,
                // hides it.
                if ("0".equals(popupFlag)) {
                    haier_goumai.setVisibility(View.VISIBLE);
                } else {
                    haier_goumai.setVisibility(View.GONE);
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
     *安逸花数据对接
     */
    public void initAnyiData() {
        CRequest request = new CRequest();
        Map<String, String> params = new HashMap<>();
        if (TextUtils.isEmpty(SPUtils.getInstance().getString("cusNo"))) {
            // Unlike the other requests, a missing cusNo returns here with no toast and no
            // progress shown.
            return;
        }
        params.put("cusNo", SPUtils.getInstance().getString("cusNo"));
        params.put("phoneNo", SPUtils.getInstance().getString("phone_no"));
        request.url("https://gateway.example/v1.0.0/managerApply/getVisittokenUrl");
        request.params = params;
        // As in savePopupOutLog, the same map is sent as both params and headers.
        request.headers = params;
        CommonUtil.showLoadProgress(getActivity());
        RequestNetManager.post(request, new CustomJsonCallback<AnyiDataResponse>() {
            @Override
            public void onSuccess(AnyiDataResponse response) {
                CommonUtil.dismissLoadProgress();
                url = response.getData();
                // Only null is filtered out; an empty string still opens the web view with an
                // empty address.
                if (url != null) {
                    Intent intent = new Intent(getActivity(), MaXiaoWebViewActivity.class);
                    intent.putExtra("url", url);
                    intent.putExtra("title", "安逸花专区");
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
     * 加载用户信息
     */
    private void getMfCusPersBaseInfoForMl() {
        CRequest request = new CRequest();
        request.url("https://gateway.example/v1.0.0/customer/getMfCusPersBaseInfoForMl");

        Map<String, String> params = new HashMap<>();
        // Sent as stored, even if empty. This method runs only from onCreateView after a login
        // check, or from an IdentityEvent.
        params.put("cusNo", SPUtils.getInstance().getString("cusNo"));

        request.params = params;

        CommonUtil.showLoadProgress(getActivity());
        RequestNetManager.post(request, new CustomJsonCallback<AccountInfoResp>() {
            @Override
            public void onSuccess(AccountInfoResp resp) {
                CommonUtil.dismissLoadProgress();

                if (null==resp||resp.getData() == null) {
                    return;
                }

                AccountInfoBean resobj = resp.getData();

                // Returning here leaves the title and the visibility set by onCreateView and
                // initDefaut unchanged.
                if (TextUtils.isEmpty(resobj.getCusName()))//实名还是没实名前者没实名
                    return;

                // Butter Knife nulls bound fields on unbind, so a response that arrives after
                // onDestroyView stops here. The same check also protects logout_cancel and
                // bankCardBtn below.
                if (mTvCenterTitle == null)
                    return;

                mTvCenterTitle.setText("" + resobj.getCusName());
                if (!StringUtils.isEmpty(resobj.getCusName())) {
                   // With the third argument true, SPUtils commits the write at once, so the next
                   // onCreateView and initDefaut read the new cusName in their visibility checks.
                   SPUtils.getInstance().put("cusName",resobj.getCusName(),true);
                }

                boolean ISCHECKING = SPUtils.getInstance().getBoolean("ISCHECKING");
                String phoneNo = SPUtils.getInstance().getString("phone_no");
                // cusName is known to be non-empty at this point. With ISCHECKING true and
                // phone_no any non-empty value other than 13900000000, the bank-card button shows
                // and the cancel entry hides; if ISCHECKING is false, the reverse.
                if (ISCHECKING && !"".equals(phoneNo) && !"13900000000".equals(phoneNo) && !StringUtils.isEmpty(resobj.getCusName()) ) {
                    logout_cancel.setVisibility(View.GONE);
                    bankCardBtn.setVisibility(View.VISIBLE); //实名后才显示添加银行卡
                } else {
                    bankCardBtn.setVisibility(View.GONE);
                    logout_cancel.setVisibility(View.VISIBLE);
                }

            }

            @Override
            public void onFailure(CustomOkHttpException e) {
                CommonUtil.dismissLoadProgress();
                ToastUtils.showShort(e.message);
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the bind in onCreateView; after this, the bound views are null to any late
        // callback.
        unbinder.unbind();
        // Pairs with the guarded register in onCreateView, so each created view registers and
        // unregisters once.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Callback handed in through newInstance or setListener.
     */
    public interface GOScanDialogListener {
        void goTo();
    }


    /**
     * Receives RefreshEvent on the main thread and takes no action.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(RefreshEvent event) {
    }

    // 认证完成之后调用
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(IdentityEvent event) {
        // Re-reads customer info after identity is completed, so the name and button visibility
        // follow the newly stored cusName.
        getMfCusPersBaseInfoForMl();
    }

}
