/*
 * Drives a loan-application form screen. It reads starting values from the launching Intent, then
 * fills the form in one of two ways: from an existing application when an appId is passed, or else
 * from the operator's branch and product-kind lists. Each network request is asynchronous, and its
 * callback writes into shared fields such as kindNo, term, repayType, projectId, opNo and brNo, so
 * the values shown depend on which responses have arrived. Picker dialogs set the product,
 * project, amount, term and repayment method, and amount and term choices refresh the rate and
 * monthly-payment rows. The next-step button runs checkTextFieldValueLegal, and the product kind
 * then picks which submit request runs and which screen opens next.
 */
package pelvovio.mylike.jin.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.UtilsTransActivity;
import com.gyf.immersionbar.ImmersionBar;

import pelvovio.mylike.jin.R;
import pelvovio.mylike.jin.core.BaseActivity;
import pelvovio.mylike.jin.data.home.DataStrBean;
import pelvovio.mylike.jin.data.home.MfBusApplyInfoResp;
import pelvovio.mylike.jin.data.home.MfSysKindListResp;
import pelvovio.mylike.jin.data.home.OrderBean;
import pelvovio.mylike.jin.data.home.OrderResp;
import pelvovio.mylike.jin.data.home.ProductListBean;
import pelvovio.mylike.jin.data.home.ProjectListResp;
import pelvovio.mylike.jin.data.home.RateForMlResp;
import pelvovio.mylike.jin.data.home.RepayListForMlResp;
import pelvovio.mylike.jin.data.home.SysUserResp;
import pelvovio.mylike.jin.data.home.YinJunResp;
import pelvovio.mylike.jin.data.loan.DefaultInfoResp;
import pelvovio.mylike.jin.data.loan.PeriodsResp;
import pelvovio.mylike.jin.entity.FeeForLzBeann;
import pelvovio.mylike.jin.entity.ProviceBean;
import pelvovio.mylike.jin.entity.SingleDialogBean;
import pelvovio.mylike.jin.net.RequestNetManager;
import pelvovio.mylike.jin.net.callback.CustomJsonCallback;
import pelvovio.mylike.jin.net.exception.CustomOkHttpException;
import pelvovio.mylike.jin.net.request.CRequest;
import pelvovio.mylike.jin.net.request.FileRequest;
import pelvovio.mylike.jin.net.response.BaseResponse;
import pelvovio.mylike.jin.util.CommonUtil;
import pelvovio.mylike.jin.util.DialogHelper;
import pelvovio.mylike.jin.util.KindNoUtils;
import pelvovio.mylike.jin.util.OrderManager;
import pelvovio.mylike.jin.util.ProviceParseUtils;
import pelvovio.mylike.jin.util.UserManager;
import pelvovio.mylike.jin.util.firstclick.AntiShake;
import pelvovio.mylike.jin.view.DialogView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class PersonnalCancelActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Hidden by setLookMode, so a read-only screen has no way to submit.
     */
    @BindView(R.id.next_step_btn)
    TextView mNextStepBtn;
    @BindView(R.id.return_btn)
    ImageView mReturnBtn;
    @BindView(R.id.tv_phone_no)
    TextView mTvPhoneNo;
    @BindView(R.id.tv_busness_name)
    TextView mTvBusnessName;
    @BindView(R.id.tv_prodocut_name)
    TextView mTvProdocutName;
    @BindView(R.id.tv_project_name)
    TextView mTvProjectName;
    @BindView(R.id.tv_installment_amount)
    TextView mTvInstallmentAmount;
    @BindView(R.id.tv_installment_term)
    TextView mTvInstallmentTerm;
    @BindView(R.id.tv_per_installment_amount)
    TextView mTvPerInstallmentAmount;
    @BindView(R.id.tv_repayment_method)
    TextView mTvRepaymentMethod;
    @BindView(R.id.tv_zhima_score)
    TextView mTvZhimaScore;
    /**
     * Kept hidden behind relative_progress until a load finishes. setVisibleView, getMfSysKindList
     * (success, failure and look mode) and the get1040 branch of onCreate make it visible and hide
     * the progress layout.
     */
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.relative_progress)
    RelativeLayout relative_progress;
    @BindView(R.id.tv_installment_rate)
    TextView mTvInstallmentRate;
    @BindView(R.id.text_rate)
    TextView text_rate;
    /**
     * Shown by goneTableRow and hidden outright for kind 1011, whose form needs only a product.
     */
    @BindView(R.id.table_layout)
    TableLayout table_layout;
    /**
     * table_1 to table_4 are toggled as one group by goneTableRow. chooseProduct also shows
     * table_1 and table_2 before applying the kind mapping.
     */
    @BindView(R.id.table_1)
    TableRow table_1;
    @BindView(R.id.table_2)
    TableRow table_2;
    @BindView(R.id.view_1)
    View view_1;
    @BindView(R.id.view_2)
    View view_2;
    @BindView(R.id.tv_irrFincRate)
    TextView tv_irrFincRate;
    /**
     * Together with view_22, made visible only when getRateForMl answers for a kind that passes
     * KindNoUtils.get1032, where it carries the IRR rate.
     */
    @BindView(R.id.table_22)
    TableRow table_22;
    @BindView(R.id.view_22)
    View view_22;
    @BindView(R.id.table_3)
    TableRow table_3;
    @BindView(R.id.table_4)
    TableRow table_4;
    @BindView(R.id.text_tip)
    TextView text_tip;
    /**
     * Made visible only when the kind-list response has flag "1".
     */
    @BindView(R.id.linear_tip)
    LinearLayout linear_tip;
    @BindView(R.id.text_hint)
    TextView text_hint;
    @BindView(R.id.text_des)
    TextView text_des;

    /**
     * productListBeans holds the filtered kind list from getMfSysKindList and stays null until
     * that list arrives. chooseProduct and showYiMeiProductDialog index into these lists by picker
     * position, so positions must match the order the dialogs were built in. projectListBeans is
     * replaced by each getProjectListOther response.
     */
    private List<ProductListBean> productListBeans, projectListBeans;
    /**
     * Starts from the Intent extra "kindNO" and is later overwritten by getMfBusApplyInfo,
     * getMfSysKindList and chooseProduct. Nearly every branch in this class is keyed on its
     * current value.
     */
    private String kindNo; // 产品种类
    private String projectId;//项目id
    /**
     * Holds the bare number of the chosen term, for example "12" for the label "12期". An empty
     * string means nothing is chosen yet, and getRateForMl and getMfRepayPlanListForMl send no
     * request while it is null or empty.
     */
    private String term;//分期数
    /**
     * Key of the chosen repayment entry in repayBeans. null tells the next getRepayListForMl
     * response to choose the server default or the first entry.
     */
    private String repayType;//还款方式
    private String opNo;//工号
    private String appId; //订单号
    private String haierly, jxly, gtly, lhly, jxtxly;//工号拼接
    /**
     * Key/value pairs from getRepayListForMl: the value is the label shown, and the key is what
     * gets sent as repayType.
     */
    private List<ProductListBean> repayBeans; //还款方式
    private String appSts, appStrstr;
    private String appAmt, ext2;
    /**
     * Read once from the Intent. It disables editing through setLookMode and stops
     * getMfSysKindList from loading products.
     */
    private boolean isLookMode;
    private String min, max;//最小值与最大值

    /**
     * Filled by getSysUer or by a loaded application. It is sent with the kind-list, rate and some
     * submit requests, and is committed to SPUtils when the next step passes validation.
     */
    private String brNo;//自定义机构

    private String fincUseDesName;//医疗项目名称
    private String fincUseSm;//医疗项目名称 省
    private String fincUseSmDes;//医疗项目名称 市
    private String fincUseDes;//医疗项目id
    private String fincUseName;//收款人名称
    /**
     * JSON string of installed-app flags built by getAppList. submit and getYinJunSubmit refuse to
     * send while it is empty.
     */
    private String appList;

    /**
     * Tip text from getIOSStr, shown in text_tip.
     */
    private String data55;
    /**
     * true only for kind 1004. It decides how showYiMeiProductDialog resolves projectId and is
     * copied onto the OrderBean after a successful submit. Opening the product picker clears it.
     */
    private boolean isQRFlag;
    private int flag = 0;//0展业  1维护

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImmersionBar.with(this)
                .statusBarDarkFont(true, 1f).init();
        setContentView(R.layout.activity_personnal_cancel);
        // Must come after setContentView so every @BindView field is non-null before the Intent
        // values below are written into the views.
        ButterKnife.bind(this);

        isLookMode = getIntent().getBooleanExtra("isLookMode", false);
        appId = getIntent().getStringExtra("appId");
        appSts = getIntent().getStringExtra("appSts");
        appStrstr = getIntent().getStringExtra("appStrstr");
        kindNo = getIntent().getStringExtra("kindNO");
        // Started early so data55 is usually filled by the time the kind list reveals the tip. It
        // also writes text_tip itself when it answers.
        getIOSStr();
        String productName = getIntent().getStringExtra("productName");
        if (!StringUtils.isEmpty(productName)) {
            mTvProdocutName.setText(productName);
        }
        appAmt = getIntent().getStringExtra("appAmt");
        opNo = getIntent().getStringExtra("opNo");
        jxly = getIntent().getStringExtra("jxly");
        gtly = getIntent().getStringExtra("gtly");
        lhly = getIntent().getStringExtra("lhly");
        jxtxly = getIntent().getStringExtra("jxtxly");
        haierly = getIntent().getStringExtra("haierly");
        fincUseName = getIntent().getStringExtra("fincUseName");
        term = getIntent().getStringExtra("term");
        fincUseDes = getIntent().getStringExtra("fincUseDes");
        ext2 = getIntent().getStringExtra("ext2");


        // Runs after every Intent value it posts (amount, opNo, term, project and score) has been
        // read. Its response later overwrites term, repayType, projectId and opNo and starts its
        // own follow-up requests.
        String defaultInfo = getIntent().getStringExtra("defaultInfo");
        if ("1".equals(defaultInfo)) {
            //获取默认值
            getDefaultForNext();
        }
        if (!StringUtils.isEmpty(appAmt)) {
            mTvInstallmentAmount.setText(appAmt);
        }
        if (!StringUtils.isEmpty(ext2)) {
            mTvZhimaScore.setText(ext2);
        }

        // A non-empty appId means an existing application is opened, so its record is loaded.
        // Otherwise the operator lookup in getSysUer chains into the kind list, which selects a
        // product.
        if (!TextUtils.isEmpty(appId)) {
            //维护进入
            getMfBusApplyInfo();
            flag = 1;
        } else {
            flag = 0;
            getSysUer();
            // For kinds where KindNoUtils.get1040 is true, the dependent fields are reset and the
            // project and repayment lists requested at once. The form is revealed without waiting
            // for the kind list.
            if (KindNoUtils.get1040(kindNo)) {
                getProjectListOther(kindNo);
                term = "";
                mTvProjectName.setText("");
                mTvInstallmentTerm.setText("");
                mTvInstallmentRate.setText("");
                mTvPerInstallmentAmount.setText("");
                mTvProjectName.setHint("请选择医美项目");
                mTvRepaymentMethod.setText("");
                mTvRepaymentMethod.setHint("请选择还款方式");
                mTvInstallmentTerm.setHint("请选择分期数");
                repayType = null;
                getRepayListForMl(kindNo);
                scrollView.setVisibility(View.VISIBLE);
                relative_progress.setVisibility(View.GONE);
            }
        }
        // Runs synchronously, before any callback. Callbacks that arrive later still write text
        // into the disabled fields.
        if (isLookMode) {
            setLookMode();
        }
        // Applies the table layout for the Intent's kind. 1008, 1009, 1015 and 1017 hide the four
        // rows and 1011 hides the table. get1035 kinds are left as they are, and get1040 kinds get
        // a fixed product label with the product picker disabled. Later changes to kindNo apply
        // their own mapping through setVisibleView, getMfSysKindList or chooseProduct.
        if ((kindNo != null && kindNo.equals("1008")) || (kindNo != null && kindNo.equals("1009")) || (kindNo != null && kindNo.equals("1015")) || (kindNo != null && kindNo.equals("1017"))) {
            goneTableRow(true);
        } else if (kindNo != null && kindNo.equals("1011")) {
            table_layout.setVisibility(View.GONE);
        } else if (kindNo != null && KindNoUtils.get1035(kindNo)) {

        } else if (kindNo != null && KindNoUtils.get1040(kindNo)) {
            mTvProdocutName.setText("尊享分-3期限免");
            mTvProdocutName.setEnabled(false);
        }
        // Fills appList synchronously, so the submit paths find it set unless building it threw.
        getAppList();
    }


    /**
     * Loads the stored application for appId and copies its fields into both the views and the
     * shared state. It then locks the product and project pickers and requests the lists and
     * amounts that depend on the loaded kind.
     */
    public void getMfBusApplyInfo() {
        CRequest cRequest = new CRequest();
        cRequest.url("https://gateway.loanapp.example/v1.0.0/managerApply/getMfBusApplyInfo");
        Map<String, String> params = new HashMap<>();
        params.put("appId", appId);
        cRequest.params = params;
        // Every request in this class shows the shared load progress and dismisses it in both
        // callbacks, so overlapping requests share one indicator.
        CommonUtil.showLoadProgress(PersonnalCancelActivity.this);
        RequestNetManager.post(cRequest, new CustomJsonCallback<MfBusApplyInfoResp>() {
            @Override
            public void onSuccess(MfBusApplyInfoResp mfBusApplyInfoResp) {
                CommonUtil.dismissLoadProgress();
                if (mfBusApplyInfoResp != null) {
                    MfBusApplyInfoResp.MfBusApplyInfoBean response = mfBusApplyInfoResp.getData();

                    mTvPhoneNo.setText(SPUtils.getInstance().getString("phone_no"));
                    mTvBusnessName.setText(response.getBrName());
                    mTvProdocutName.setText(response.getKindName());
                    mTvProjectName.setText(response.getFincUseSmShow());
                    mTvInstallmentAmount.setText(response.getAppAmt());
                    // The label gets the "期" suffix while term keeps the bare value, which is the
                    // same form showTermDialog produces.
                    mTvInstallmentTerm.setText(response.getTerm() + "期");
                    mTvZhimaScore.setText(response.getExt1());

                    kindNo = response.getKindNo();
                    mTvProdocutName.setEnabled(false);
                    mTvProjectName.setEnabled(false);
                    // term, repayType and projectId are set before the follow-up requests below,
                    // which read them from the fields.
                    term = response.getTerm();
                    repayType = response.getRepayType();
                    projectId = response.getFincUseDes();
                    fincUseDesName = response.getFincUseSmShow();
                    fincUseSm = response.getFincUseSm();
                    fincUseSmDes = response.getFincUseSmDes();
                    fincUseDes = response.getFincUseDes();
                    if (KindNoUtils.get1035(kindNo) || KindNoUtils.get1024(kindNo) || KindNoUtils.get1021(kindNo)) {
                        mTvProjectName.setText(fincUseDesName);
                    }

                    opNo = response.getOpNo();
                    brNo = response.getBrNo();
                    // Pushes the application's operator into the shared current-user info, so
                    // later screens use the same opNo.
                    UserManager.getInstance().getCurrentUserInfo().setOpNo(response.getOpNo());

                    if (kindNo.equals("1004")) {
                        isQRFlag = true;
                    }
                    // repayType is already set here, so this repayment-list response only relabels
                    // the matching entry and keeps the stored key.
                    getRepayListForMl(response.getKindNo());
                    setVisibleView();

                    // The four kinds 1008, 1009, 1015 and 1017 show no rate or monthly-payment
                    // rows, so both requests are skipped for them.
                    if ((!kindNo.equals("1008")) && (!kindNo.equals("1009")) && (!kindNo.equals("1015")) && (!kindNo.equals("1017"))) {
                        getMfRepayPlanListForMl(response);
                        getRateForMl();
                    }
                    getProjectListOther(kindNo);
                }
            }

            @Override
            public void onFailure(CustomOkHttpException okHttpException) {
                CommonUtil.dismissLoadProgress();
                ToastUtils.showShort(okHttpException.message);
            }
        });
    }

    /**
     * Reveals the form and maps kindNo to table visibility. 1004 also sets isQRFlag and shows the
     * rows. 1008, 1009, 1015 and 1017 hide the four rows, 1011 hides the table, get1035 kinds keep
     * their current state, and any other kind shows the rows. It then refreshes the project and
     * repayment lists for the current kind.
     */
    private void setVisibleView() {
        scrollView.setVisibility(View.VISIBLE);
        relative_progress.setVisibility(View.GONE);
        if ("1004".equals(kindNo)) {
            isQRFlag = true;
            goneTableRow(false);
        } else if ("1008".equals(kindNo)) {
            goneTableRow(true);
        } else if ("1009".equals(kindNo)) {
            goneTableRow(true);
        } else if ("1015".equals(kindNo)) {
            goneTableRow(true);
        } else if ("1017".equals(kindNo)) {
            goneTableRow(true);
        } else if ("1011".equals(kindNo)) {
            table_layout.setVisibility(View.GONE);
        } else if (KindNoUtils.get1035(kindNo)) {

        } else {
            goneTableRow(false);
        }
        getProjectListOther(kindNo);
        getRepayListForMl(kindNo);
    }


    /**
     * 还款计划
     */
    private void getMfRepayPlanListForMl(MfBusApplyInfoResp.MfBusApplyInfoBean response) {
        // Variant used while loading a stored application. Kind, term, amount and repayment type
        // come from the loaded record rather than from the form views, and any null value is sent
        // as an empty string.
        CRequest cRequest = new CRequest();
        cRequest.url("https://gateway.loanapp.example/v1.0.0/managerApply/getMfRepayPlanListForMl");
        Map<String, String> params = new HashMap<>();
        params.put("kindNo", response.getKindNo() == null ? "" : response.getKindNo());
        params.put("term", response.getTerm() == null ? "" : response.getTerm());
        params.put("opNo", opNo == null ? "" : opNo);
        params.put("putoutAmt", response.getAppAmt() == null ? "" : response.getAppAmt());
        params.put("repayType", response.getRepayType() == null ? "" : response.getRepayType());
        // projectId was assigned from the record just before this call, so projCode matches the
        // loaded project.
        params.put("projCode", projectId == null ? "" : projectId);
        cRequest.params = params;
        CommonUtil.showLoadProgress(PersonnalCancelActivity.this);
        RequestNetManager.post(cRequest, new CustomJsonCallback<RateForMlResp>() {
            @Override
            public void onSuccess(RateForMlResp rateForMlResp) {
                CommonUtil.dismissLoadProgress();
                // The server returns the per-installment amount as a ready-made string in data,
                // shown as received.
                mTvPerInstallmentAmount.setText(rateForMlResp.getData());
            }

            @Override
            public void onFailure(CustomOkHttpException okHttpException) {
                CommonUtil.dismissLoadProgress();
                ToastUtils.showShort(okHttpException.message);
            }
        });

    }

    /**
     * 还款列表
     */
    private void getRepayListForMl(String kindNo) {
        // Loads the repayment methods for the given kind into repayBeans and decides the displayed
        // method. With repayType null, it picks the entry whose key equals repayTypeDef and
        // otherwise the first entry. With repayType set, it only relabels the entry with that key.
        // Example: entries A="x" and B="y" with default B give label "y" and repayType "B"; with
        // no matching default they give "x" and "A".
        CRequest cRequest = new CRequest();
        cRequest.url("https://gateway.loanapp.example/v1.0.0/managerPact/getRepayListForMl");
        Map<String, String> params = new HashMap<>();
        params.put("kindNo", kindNo);
        cRequest.params = params;
        CommonUtil.showLoadProgress(PersonnalCancelActivity.this);
        RequestNetManager.post(cRequest, new CustomJsonCallback<RepayListForMlResp>() {
            @Override
            public void onSuccess(RepayListForMlResp repayListForMlResp) {
                CommonUtil.dismissLoadProgress();
                // With no data or no list, the callback returns early, so repayBeans and the label
                // keep their previous values.
                if (repayListForMlResp.getData() == null || repayListForMlResp.getData().getRepayList() == null) {
                    return;
                }
                List<ProductListBean> repayList = repayListForMlResp.getData().getRepayList();
                repayBeans = repayList;
                for (ProductListBean bean : repayList
                        ) {
                    // repayType is read on every pass. Once a default match sets it, later entries
                    // go through the relabel branch, so the first matching key wins.
                    if (repayType == null) {
                        if (bean.getKey() != null && bean.getKey().equals(repayListForMlResp.getData().getRepayTypeDef())) {
                            mTvRepaymentMethod.setText(bean.getValue());
                            repayType = bean.getKey();
                        }
                    } else {
                        if (bean.getKey() != null && bean.getKey().equals(repayType)) {
                            mTvRepaymentMethod.setText(bean.getValue());
                        }
                    }
                }
                // Fallback when no entry key equals repayTypeDef. An empty list leaves repayType
                // null and the label empty.
                if (repayType == null) {
                    if (repayList != null && repayList.size() > 0) {
                        mTvRepaymentMethod.setText(repayList.get(0).getValue());
                        repayType = repayList.get(0).getKey();
                    }
                }
            }

            @Override
            public void onFailure(CustomOkHttpException okHttpException) {
                CommonUtil.dismissLoadProgress();
                ToastUtils.showShort(okHttpException.message);
            }
        });

    }


    /**
     * 获取用户信息
     */
    private void getSysUer() {
        // Looks up the operator's branch by opNo and fills the branch name and brNo. The kind-list
        // request sends brNo, so it is started from this callback rather than alongside it.
        CRequest cRequest = new CRequest();
        cRequest.url("https://gateway.loanapp.example/v1.0.0/managerApproval/getSysUer");

        Map<String, String> params = new HashMap<>();
        params.put("opNo", opNo);
        cRequest.params = params;

        CommonUtil.showLoadProgress(PersonnalCancelActivity.this);
        RequestNetManager.post(cRequest, new CustomJsonCallback<SysUserResp>() {
            @Override
            public void onSuccess(SysUserResp sysUserResp) {
                CommonUtil.dismissLoadProgress();

                mTvBusnessName.setText(sysUserResp.getData().getBrName());
                brNo = sysUserResp.getData().getBrNo();
                /***
                 * 产品列表
                 */
                getMfSysKindList();

                mTvPhoneNo.setText(SPUtils.getInstance().getString("phone_no"));
            }

            @Override
            public void onFailure(CustomOkHttpException okHttpException) {
                CommonUtil.dismissLoadProgress();
                ToastUtils.showShort(okHttpException.message);
            }
        });
    }


    /**
     * 获取产品列表
     */
    private void getMfSysKindList() {
        // In look mode only the form is revealed, and productListBeans stays null, so tapping the
        // product shows the no-options toast.
        if (isLookMode) {
            //查看模式下不获取产品列表
            scrollView.setVisibility(View.VISIBLE);
            relative_progress.setVisibility(View.GONE);
            return;
        }

        CRequest cRequest = new CRequest();
        cRequest.url("https://gateway.loanapp.example/v1.0.0/managerApply/getkindListByRoute");

        Map<String, String> params = new HashMap<>();

        // Every source and operator field is sent, with missing values as empty strings. cusNo
        // comes from SPUtils.
        params.put("opNo", opNo == null ? "" : opNo);
        params.put("cusNo", SPUtils.getInstance().getString("cusNo"));
        params.put("haierly", haierly == null ? "" : haierly);
        params.put("jxly", jxly == null ? "" : jxly);
        params.put("gtly", gtly == null ? "" : gtly);
        params.put("lhly", lhly == null ? "" : lhly);
        params.put("jxtxly", jxtxly == null ? "" : jxtxly);
        params.put("brNo", !StringUtils.isEmpty(brNo) ? brNo : "");
        cRequest.params = params;
        CommonUtil.showLoadProgress(PersonnalCancelActivity.this);
        RequestNetManager.post(cRequest, new CustomJsonCallback<MfSysKindListResp>() {
            @Override
            public void onSuccess(MfSysKindListResp mfSysKindListResp) {
                CommonUtil.dismissLoadProgress();
                scrollView.setVisibility(View.VISIBLE);
                relative_progress.setVisibility(View.GONE);
                List<ProductListBean> projectLists = new ArrayList<>();
                List<ProductListBean> productLists = mfSysKindListResp.getKindList();
                // An empty or missing kind list leaves productListBeans as it was, which is still
                // null on first load, and the null check below then ends the callback.
                if (productLists != null && productLists.size() > 0) {
                    productListBeans = new ArrayList<>();
                    for (ProductListBean bean : productLists) {
                        String useFlag = bean.getUseFlag();
                        String ext4 = bean.getExt4();
                        // Keeps a kind only when useFlag is "1" and ext4 is empty or contains "2".
                        // Example: useFlag "1" with ext4 "1,2" is kept, ext4 "1" is dropped, and
                        // useFlag "0" is dropped whatever ext4 holds.
                        if (!StringUtils.isEmpty(useFlag) && useFlag.equals("1")) {
                            if (StringUtils.isEmpty(ext4) || ext4.contains("2"))
                                productListBeans.add(bean);
                        }

                    }
                    // For a new application, the first kept kind is selected through
                    // chooseProduct, which resets the dependent fields and refetches their lists.
                    if (StringUtils.isEmpty(appId) && !productListBeans.isEmpty()) {
                        chooseProduct(productListBeans.get(0).getKindName(), 0);
                    }
                }
                if (productListBeans == null)
                    return;
                // With flag "1", the tip is shown and the first kept kind is applied again inline,
                // repeating the label, kind mapping and field reset that chooseProduct performs.
                if ("1".equals(mfSysKindListResp.getFlag())) {
                    linear_tip.setVisibility(View.VISIBLE);
                    // data55 is filled by a separate request started in onCreate. The tip shows
                    // whatever that field holds when this response arrives; before then it is
                    // empty, and getIOSStr fills it in when that request answers.
                    text_tip.setText(data55);
                    mTvProdocutName.setText(productListBeans.get(0).getKindName());
                    ProductListBean bean = productListBeans.get(0);
                    min = bean.getMinAmt();
                    max = bean.getMaxAmt();
                    kindNo = bean.getKindNo();
                    if ("1004".equals(kindNo)) {
                        isQRFlag = true;
                        goneTableRow(false);
                    } else if ("1008".equals(kindNo)) {
                        goneTableRow(true);
                    } else if ("1009".equals(kindNo)) {
                        goneTableRow(true);
                    } else if ("1015".equals(kindNo)) {
                        goneTableRow(true);
                    } else if ("1017".equals(kindNo)) {
                        goneTableRow(true);
                    } else if ("1011".equals(kindNo)) {
                        table_layout.setVisibility(View.GONE);
                    } else if (KindNoUtils.get1035(kindNo)) {

                    } else {
                        goneTableRow(false);
                    }
                    getProjectListOther(kindNo);
                    // Clearing term and setting repayType to null forces the user to pick a term
                    // again and lets the repayment response choose its default.
                    term = "";
                    mTvProjectName.setText("");
                    mTvInstallmentTerm.setText("");
                    mTvInstallmentRate.setText("");
                    mTvPerInstallmentAmount.setText("");
                    mTvProjectName.setHint("请选择医美项目");
                    mTvRepaymentMethod.setText("");
                    mTvRepaymentMethod.setHint("请选择还款方式");
                    mTvInstallmentTerm.setHint("请选择分期数");
                    repayType = null;
                    getRepayListForMl(kindNo);
                }
            }

            @Override
            public void onFailure(CustomOkHttpException okHttpException) {
                // The form is revealed on failure too, so the screen is not left behind the
                // progress layout.
                scrollView.setVisibility(View.VISIBLE);
                relative_progress.setVisibility(View.GONE);
                CommonUtil.dismissLoadProgress();
                ToastUtils.showShort(okHttpException.message);
            }
        });

    }

    /**
     * 获取医美项目
     */
    private void getProjectList() {
        CRequest cRequest = new CRequest();
        cRequest.url("https://gateway.loanapp.example/v1.0.0/managerApproval/getHosList");

        Map<String, String> params = new HashMap<>();
        params.put("opNo", opNo);
        params.put("appId", appId == null ? "" : appId);
        cRequest.params = params;
        CommonUtil.showLoadProgress(PersonnalCancelActivity.this);
        RequestNetManager.post(cRequest, new CustomJsonCallback<ProjectListResp>() {
            @Override
            public void onSuccess(ProjectListResp mfSysKindListResp) {
                CommonUtil.dismissLoadProgress();
                projectListBeans = mfSysKindListResp.getData();
            }

            @Override
            public void onFailure(CustomOkHttpException okHttpException) {
                CommonUtil.dismissLoadProgress();
                ToastUtils.showShort(okHttpException.message);
            }
        });

    }


    /**
     * 获取医美项目
     */
    private void getProjectListOther(String kindNo) {
        // Without an operator number no request is made, and projectListBeans keeps its previous
        // contents.
        if (StringUtils.isEmpty(opNo)) {
            return;
        }

        CRequest cRequest = new CRequest();
        cRequest.url("https://gateway.loanapp.example/v1.0.0/apply/getMedicalType");

        Map<String, String> params = new HashMap<>();
        params.put("opNo", opNo == null ? "" : opNo);
        params.put("appId", appId == null ? "" : appId);
        params.put("kindNo", kindNo == null ? "" : kindNo);
        cRequest.params = params;
        CommonUtil.showLoadProgress(PersonnalCancelActivity.this);
        RequestNetManager.post(cRequest, new CustomJsonCallback<ProjectListResp>() {
            @Override
            public void onSuccess(ProjectListResp mfSysKindListResp) {
                CommonUtil.dismissLoadProgress();
                // Replaces the whole project list. The project picker reads it at tap time, so a
                // tap before this response arrives shows the failure toast.
                projectListBeans = mfSysKindListResp.getData();
            }

            @Override
            public void onFailure(CustomOkHttpException okHttpException) {
                CommonUtil.dismissLoadProgress();
                ToastUtils.showShort(okHttpException.message);
            }
        });

    }

    /**
     * 获取月还款额
     */
    private void getMfRepayPlanListForMl() {
        // Form-driven variant that uses the current field values. It sends nothing until a term is
        // chosen, since the payment depends on it.
        if (term == null) {
            return;
        }
        if (term.equals("")) {
            return;
        }
        CRequest cRequest = new CRequest();
        cRequest.url("https://gateway.loanapp.example/v1.0.0/managerApply/getMfRepayPlanListForMl");

        Map<String, String> params = new HashMap<>();
        params.put("kindNo", kindNo == null ? "" : kindNo);
        params.put("term", term == null ? "" : term);
        params.put("opNo", opNo == null ? "" : opNo);
        // The amount is read from the visible amount text, so showAmountDialog sets that text
        // before calling here.
        params.put("putoutAmt", mTvInstallmentAmount.getText().toString());
        params.put("repayType", repayType == null ? "" : repayType);
        params.put("projCode", projectId == null ? "" : projectId);
        cRequest.params = params;
        CommonUtil.showLoadProgress(PersonnalCancelActivity.this);
        RequestNetManager.post(cRequest, new CustomJsonCallback<RateForMlResp>() {
            @Override
            public void onSuccess(RateForMlResp rateForMlResp) {
                CommonUtil.dismissLoadProgress();
                // Shows the server's per-installment string as received.
                mTvPerInstallmentAmount.setText(rateForMlResp.getData());
            }

            @Override
            public void onFailure(CustomOkHttpException okHttpException) {
                CommonUtil.dismissLoadProgress();
                ToastUtils.showShort(okHttpException.message);
            }
        });

    }

    /**
     * 获取费率
     */
    private void getRateForMl() {
        // Sends nothing until a term is chosen. Callers therefore call it freely after any change.
        if (term == null) {
            return;
        }
        if (term.equals("")) {
            return;
        }
        CRequest cRequest = new CRequest();
        cRequest.url("https://gateway.loanapp.example/v1.0.0/managerPact/getRateForMl");

        Map<String, String> params = new HashMap<>();
        params.put("kindNo", kindNo == null ? "" : kindNo);
        params.put("term", term == null ? "" : term);
        params.put("brNo", brNo == null ? "" : brNo);
        params.put("opNo", opNo == null ? "" : opNo);
        params.put("projCode", projectId == null ? "" : projectId);
        cRequest.params = params;

        CommonUtil.showLoadProgress(PersonnalCancelActivity.this);
        RequestNetManager.post(cRequest, new CustomJsonCallback<RateForMlResp>() {
            @Override
            public void onSuccess(RateForMlResp rateForMlResp) {
                CommonUtil.dismissLoadProgress();
                // get1048 kinds show an annual rate from getYearRate. Every other kind shows the
                // fee rate from data with the "期" suffix appended.
                if (KindNoUtils.get1048(kindNo)) {
                    text_rate.setText("年化利率");
                    mTvInstallmentRate.setText("" + rateForMlResp.getYearRate());
                } else {
                    text_rate.setText("手续费率(%)");
                    mTvInstallmentRate.setText(rateForMlResp.getData() + "期");
                }

                // The IRR row and its divider are shown only for get1032 kinds and are hidden
                // again for any other kind on each response.
                if (KindNoUtils.get1032(kindNo)) {
                    view_22.setVisibility(View.VISIBLE);
                    table_22.setVisibility(View.VISIBLE);
                    tv_irrFincRate.setText("" + rateForMlResp.getIrrFincRate());
                } else {
                    view_22.setVisibility(View.GONE);
                    table_22.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(CustomOkHttpException okHttpException) {
                CommonUtil.dismissLoadProgress();
                ToastUtils.showShort(okHttpException.message);
            }
        });

    }

    /***
     * 校验字段
     * @return
     */
    public boolean checkTextFieldValueLegal() {
        // Amount rules depend on the kind. The listed kinds use a fixed band, 1006 uses the min
        // and max of its own entry in productListBeans when that list is loaded, and every other
        // kind skips this block.
        if (KindNoUtils.get1000(kindNo) || KindNoUtils.get1010(kindNo) || KindNoUtils.get1001(kindNo) || "1002".equals(kindNo) || KindNoUtils.get1014(kindNo)
                || "1019".equals(kindNo) || "1020".equals(kindNo) || KindNoUtils.get1013(kindNo)) {
            // For the listed kinds, an empty amount fails, and an amount strictly between 100 and
            // 3000 fails. Example: "2000" fails, while "100", "50" and "3000" pass.
            if (mTvInstallmentAmount.getText() != null) {
                String amt = mTvInstallmentAmount.getText().toString();
                if (StringUtils.isEmpty(amt)) {
                    ToastUtils.showShort("您的申请金额暂不符合产品规则，请重新输入。");
                    return false;
                } else {
                    Double ddd = Double.parseDouble(amt);
                    if (ddd > 100 && ddd < 3000) {
                        ToastUtils.showShort("您的申请金额暂不符合产品规则，请重新输入。");
                        return false;
                    }
                }
            }
        } else if ("1006".equals(kindNo) && productListBeans != null) {
            // Every entry's minAmt and maxAmt is parsed, but only the entry with kind 1006 is
            // compared. The bounds are inclusive: with min 500 and max 5000, an amount of 5000
            // passes and 5001 fails.
            for (ProductListBean bean : productListBeans) {
                String kindNo = bean.getKindNo();
                String maxAmt = bean.getMaxAmt();
                Double minn = Double.parseDouble(bean.getMinAmt());
                Double maxx = Double.parseDouble(maxAmt);
                if ("1006".equals(kindNo)) {
                    Double ddd = Double.parseDouble(mTvInstallmentAmount.getText().toString());
                    if (ddd < minn || ddd > maxx) {
                        ToastUtils.showShort("您的申请金额暂不符合产品规则，请重新输入。");
                        return false;
                    }
                }
            }
        }

        // The required-field checks run in form order, and the first empty field stops with its
        // own toast. Kind 1011 needs only a product name.
        if (TextUtils.isEmpty(mTvProdocutName.getText().toString())) {
            ToastUtils.showShort("请选择分期产品!");
            return false;
        }
        if ("1011".equals(kindNo)) {
            return true;
        } else if (TextUtils.isEmpty(mTvProjectName.getText().toString())) {
            ToastUtils.showShort("请选择医美项目!");
            return false;
        } else if (TextUtils.isEmpty(mTvInstallmentAmount.getText().toString())) {
            ToastUtils.showShort("请填写申请金额!");
            return false;
        } else if (TextUtils.isEmpty(mTvInstallmentTerm.getText().toString())) {
            ToastUtils.showShort("请选择分期期数!");
            return false;
        } else if (TextUtils.isEmpty(mTvRepaymentMethod.getText().toString())) {
            // For the four kinds 1008, 1009, 1015 and 1017, an empty repayment method or score is
            // accepted. Because this is one else-if chain, an empty method for those kinds also
            // means the score-empty branch is not reached.
            if ("1008".equals(kindNo) || "1009".equals(kindNo) || "1015".equals(kindNo) || "1017".equals(kindNo)) {
            } else {
                ToastUtils.showShort("请选择还款方式!");
                return false;
            }
        } else if (TextUtils.isEmpty(mTvZhimaScore.getText().toString())) {
            if ("1008".equals(kindNo) || "1009".equals(kindNo) || "1015".equals(kindNo) || "1017".equals(kindNo)) {
            } else {
                ToastUtils.showShort("请填写芝麻信用分!");
                return false;
            }
        }
        // A filled score must be an integer from 0 to 950 inclusive. For example, 950 passes and
        // 951 fails.
        if (!TextUtils.isEmpty(mTvZhimaScore.getText().toString())) {
            int zhiMa = Integer.parseInt(mTvZhimaScore.getText().toString());
            if (zhiMa < 0) {
                ToastUtils.showShort("芝麻信用分不能低于0分!");
                return false;
            } else if (zhiMa > 950) {
                ToastUtils.showShort("芝麻信用分不能高于950分！");
                return false;
            }
        }
        return true;
    }


    @OnClick({R.id.return_btn, R.id.next_step_btn, R.id.tv_busness_name, R.id.tv_phone_no, R.id.tv_prodocut_name,
            R.id.tv_project_name, R.id.tv_installment_amount, R.id.tv_installment_term, R.id.tv_per_installment_amount,
            R.id.tv_installment_rate, R.id.tv_repayment_method, R.id.tv_zhima_score})
    @Override
    public void onClick(View v) {
        // AntiShake.check, keyed by view id, drops a repeated tap on the same view and leaves the
        // switch unreached.
        if (AntiShake.check(v.getId())) {    //判断是否多次点击
            return;
        }
        switch (v.getId()) {
            case R.id.return_btn:
                finish();
                break;
            case R.id.tv_prodocut_name:
                if (productListBeans == null) {
                    ToastUtils.showShort("没有推荐的资方。");
                    return;
                }
                // Opening the product picker clears isQRFlag. chooseProduct sets it again only if
                // kind 1004 is chosen.
                isQRFlag = false;
                List<SingleDialogBean> productDatas = new ArrayList<>();
                for (ProductListBean bean : productListBeans
                        ) {
                    SingleDialogBean bean1 = new SingleDialogBean();
                    bean1.setName(bean.getKindName());
                    productDatas.add(bean1);
                }
                showProductDialog(productDatas);
                break;
            case R.id.tv_project_name:
                if (TextUtils.isEmpty(mTvProdocutName.getText().toString())) {
                    ToastUtils.showShort("请选择分期产品!");
                    return;
                }
                // Kinds passing get1035, get1024 or get1021 use a two-level province/city picker
                // built from projectListBeans by ProviceParseUtils. Every other kind gets a flat
                // list of project names with their codes.
                if (projectListBeans != null && projectListBeans.size() > 0) {
                    if (KindNoUtils.get1035(kindNo) || KindNoUtils.get1024(kindNo) || KindNoUtils.get1021(kindNo)) {
                        List<ProviceBean> proviceBeans = ProviceParseUtils.parseProvice(projectListBeans);
                        List<List<ProviceBean>> citityLists = ProviceParseUtils.getCitityList(proviceBeans);
                        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                            @Override
                            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                                ProviceBean provice = null;
                                ProviceBean city = null;
                                // options1 indexes the province list and options2 that province's
                                // city list. An empty list leaves the matching value null, and the
                                // label and fields below are then skipped for it.
                                if (proviceBeans.size() > 0) {
                                    provice = proviceBeans.get(options1);
                                }

                                if (citityLists.size() > 0 && citityLists.get(options1).size() > 0) {
                                    city = citityLists.get(options1).get(options2);
                                }
                                // The label becomes "province city " with a space after each part.
                                // The province name and code go to fincUseSmDes and fincUseSm, and
                                // the city name and code to fincUseDesName and fincUseDes. submit
                                // sends these fields for these kinds.
                                StringBuilder sb = new StringBuilder();
                                if (provice != null) {
                                    sb.append(provice.getName() + " ");
                                    fincUseSmDes = provice.getName();
                                }
                                if (city != null) {
                                    sb.append(city.getName() + " ");
                                }
                                if (provice != null) {
                                    fincUseSm = provice.getCode();
                                    String aa = provice.getCode() + " ";
                                }
                                if (city != null) {
                                    String bb = city.getCode() + " ";
                                    fincUseDesName = city.getName();
                                    fincUseDes = city.getCode();
                                }

                                mTvProjectName.setText("" + sb);
                            }
                        })
                                .setTitleText("")
                                .setDividerColor(Color.BLACK)
                                .setTextColorCenter(Color.BLACK)
                                .setContentTextSize(18)
                                .build();
                        pvOptions.setPicker(proviceBeans, citityLists);//二级选择器
                        pvOptions.show();
                    } else {
                        List<SingleDialogBean> datas = new ArrayList<>();
                        for (ProductListBean bean : projectListBeans
                                ) {
                            SingleDialogBean bean1 = new SingleDialogBean();
                            bean1.setName(bean.getProjName());
                            bean1.setCode(bean.getProjCode());
                            datas.add(bean1);
                        }
                        showYiMeiProductDialog(datas);
                    }
                } else {
                    ToastUtils.showShort("医美项目获取失败!");
                    return;
                }
                break;
            case R.id.tv_installment_amount:
                showAmountDialog();
                break;
            case R.id.tv_installment_term:
                // The term picker needs product, project and amount, because getTerm sends the
                // amount and kind to get the allowed terms.
                if (TextUtils.isEmpty(mTvProdocutName.getText().toString())) {
                    ToastUtils.showShort("请选择分期产品!");
                    return;
                }
                if (TextUtils.isEmpty(mTvProjectName.getText().toString())) {
                    ToastUtils.showShort("请选择医美项目!");
                    return;
                } else if (TextUtils.isEmpty(mTvInstallmentAmount.getText().toString())) {
                    ToastUtils.showShort("请填写申请金额!");
                    return;
                }
                getTerm();
                break;
            case R.id.tv_repayment_method:
                // The repayment picker also needs a term. It returns silently if repayBeans has
                // not loaded.
                if (TextUtils.isEmpty(mTvProdocutName.getText().toString())) {
                    ToastUtils.showShort("请选择分期产品!");
                    return;
                }
                if (TextUtils.isEmpty(mTvProjectName.getText().toString())) {
                    ToastUtils.showShort("请选择医美项目!");
                    return;
                } else if (TextUtils.isEmpty(mTvInstallmentAmount.getText().toString())) {
                    ToastUtils.showShort("请填写申请金额!");
                    return;
                } else if (TextUtils.isEmpty(mTvInstallmentTerm.getText().toString())) {
                    ToastUtils.showShort("请选择分期期数!");
                    return;
                }

                List<SingleDialogBean> datas = new ArrayList<>();
                if (repayBeans == null)
                    return;
                for (ProductListBean bean : repayBeans
                        ) {
                    SingleDialogBean bean1 = new SingleDialogBean();
                    bean1.setName(bean.getValue());
                    datas.add(bean1);
                }

                showRepaymentMethodDialog(datas);
                break;
            case R.id.tv_zhima_score:
                showZhiMaDialog();
                break;
            case R.id.next_step_btn:
                // After validation, the per-installment text and brNo are saved, with brNo
                // committed at once, before dispatch. The four kinds 1008, 1009, 1015 and 1017 go
                // to getYinJunSubmit, 1011 to applyFlagForBaidu, get1048 kinds to a fee
                // confirmation that then calls submit, and every other kind straight to submit.
                if (checkTextFieldValueLegal()) {
                    /**
                     * 保存每月还款额
                     */

                    SPUtils.getInstance().put("tv_per_installment_amount", mTvPerInstallmentAmount.getText().toString());
                    SPUtils.getInstance().put("brNo", brNo, true);
                    if ("1008".equals(kindNo)) {
                        /**
                         * 处理1008的进件
                         */
                        getYinJunSubmit();
                    } else if ("1009".equals(kindNo)) {
                        /**
                         * 处理1009的进件
                         */
                        getYinJunSubmit();
                    } else if ("1015".equals(kindNo)) {
                        /**
                         * 处理1015的进件
                         */
                        getYinJunSubmit();
                    } else if ("1017".equals(kindNo)) {
                        /**
                         * 处理1017的进件
                         */
                        getYinJunSubmit();
                    } else if ("1011".equals(kindNo)) {
                        applyFlagForBaidu();
                    } else if (KindNoUtils.get1048(kindNo)) {
                        getFeeOfMonthForLz(term, mTvInstallmentAmount.getText().toString());
                    } else {
                        submit();
                    }
                }
                break;
            case R.id.tv_installment_rate:
                break;
        }
    }

    /**
     * Sends the whole form as an upload request through postUpload. On success it records the
     * created application in several places and moves on to the picture-upload step.
     */
    public void submit() {
        // appList is built in onCreate. While it is empty the request is held back with a wait
        // toast.
        if (StringUtils.isEmpty(appList)) {
            ToastUtils.showShort("请稍后...");
            return;
        }
        FileRequest fileRequest = new FileRequest();
        fileRequest.url("https://gateway.loanapp.example/v1.0.0/apply/addAppInfForMl");

        Map<String, String> params = new HashMap<>();
        params.put("appId", appId == null ? "" : appId);
        params.put("kindNo", kindNo == null ? "" : kindNo);
        params.put("cusNo", SPUtils.getInstance().getString("cusNo"));
        params.put("appAmt", mTvInstallmentAmount.getText().toString());
        if (KindNoUtils.get1035(kindNo) || KindNoUtils.get1024(kindNo)) {
            params.put("fincUseDes", fincUseDes == null ? "" : fincUseDes);
            params.put("fincUseDesName", fincUseDesName == null ? "" : fincUseDesName);
            params.put("fincUseSm", fincUseSm == null ? "" : fincUseSm);
            params.put("fincUseSmDes", fincUseSmDes == null ? "" : fincUseSmDes);
        } else if (KindNoUtils.get1021(kindNo)) {
            params.put("fincUseDes", fincUseDes == null ? "" : fincUseDes);
            params.put("fincUseDesName", fincUseDesName == null ? "" : fincUseDesName);
            params.put("fincUseSm", fincUseSm == null ? "" : fincUseSm);
            params.put("fincUseSmDes", fincUseSmDes == null ? "" : fincUseSmDes);
        } else if (KindNoUtils.get1032(kindNo)) {
            params.put("osType", Build.VERSION.RELEASE);
            params.put("phoneType", Build.MODEL);
            params.put("mac", TextUtils.isEmpty(DeviceUtils.getMacAddress()) ? "127.0.0.1" : DeviceUtils.getMacAddress());
            params.put("fincUseDes", projectId);
            params.put("fincUseDesName", mTvProjectName.getText().toString());
        } else {
            params.put("fincUseDes", projectId);
            params.put("fincUseDesName", mTvProjectName.getText().toString());
        }

        params.put("term", term == null ? "" : term);
        params.put("repayType", repayType == null ? "" : repayType);
        params.put("opNo", opNo == null ? "" : opNo);
        params.put("haierly", haierly == null ? "" : haierly);
        params.put("jxly", jxly == null ? "" : jxly);
        params.put("gtly", gtly == null ? "" : gtly);
        params.put("jxtxly", jxtxly == null ? "" : jxtxly);
        params.put("lhly", lhly == null ? "" : lhly);

        // The score is sent as raw text, which may be empty for the kinds validation lets through
        // without one.
        params.put("creditScore", mTvZhimaScore.getText().toString());
        params.put("loanApps", appList == null ? "" : appList);

        fileRequest.params = params;
        CommonUtil.showLoadProgress(PersonnalCancelActivity.this);
        RequestNetManager.postUpload(fileRequest, new CustomJsonCallback<OrderResp>() {

            @Override
            public void onSuccess(OrderResp orderResp) {
                CommonUtil.dismissLoadProgress();
                // The returned order is tagged with isQRFlag and stored in OrderManager. Its appId
                // is committed to SPUtils, pushed to the current user and kept in the field, so a
                // second submit sends it as an existing application.
                final OrderBean bean = orderResp.getData();
                SPUtils.getInstance().put("channelSourceNo", bean.getChannelSourceNo());
                bean.setIsQRFlag(isQRFlag);
                OrderManager.getInstance().setCurrentOrderBean(orderResp.getData());
                SPUtils.getInstance().put("appId", bean.getAppId(), true);
                SPUtils.getInstance().put("kindNO_U", kindNo, true);
                UserManager.getInstance().getCurrentUserInfo().setAppId(bean.getAppId());
                appId = bean.getAppId();
                // The product and project pickers are locked, since the created application is
                // tied to them.
                mTvProdocutName.setEnabled(false);
                mTvProjectName.setEnabled(false);
                inspectPermission(bean.getAppId(), bean.getAppAmt());

            }

            @Override
            public void onFailure(CustomOkHttpException okHttpException) {
                CommonUtil.dismissLoadProgress();
                ToastUtils.showShort(okHttpException.message);
            }
        });
    }

    /**
     * Asks for the STORAGE permission group and always requests again when a rationale is due.
     * When granted, it opens the picture-upload screen with kind, appId and amount. When denied,
     * it shows a dialog pointing to the app settings.
     */
    private void inspectPermission(String appId, String appAmt) {
        PermissionUtils.permission("STORAGE").rationale(new PermissionUtils.OnRationaleListener() {
            @Override
            public void rationale(UtilsTransActivity activity, PermissionUtils.OnRationaleListener.ShouldRequest shouldRequest) {
                shouldRequest.again(true);
            }
        }).callback(new PermissionUtils.FullCallback() {
            @Override
            public void onGranted(List<String> permissionsGranted) {
                Intent intent = new Intent(PersonnalCancelActivity.this, PersonnalUploadPicDActivity.class);
                intent.putExtra("kindNO", kindNo);
                intent.putExtra("appId", appId);
                intent.putExtra("appAmt", appAmt);
                startActivity(intent);
            }

            @Override
            public void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied) {
                DialogHelper.showOpenAppSettingDialog();
            }
        }).request();
    }

    /**
     * 添加应用到百度
     */
    public void applyFlagForBaidu() {
        // Sends only the customer number. On success the screen finishes without opening another
        // one.
        CRequest cRequest = new CRequest();
        cRequest.url("https://gateway.loanapp.example/v1.0.0/apply/applyFlagForBaidu");

        Map<String, String> params = new HashMap<>();
        params.put("cusNo", SPUtils.getInstance().getString("cusNo"));

        cRequest.params = params;
        CommonUtil.showLoadProgress(PersonnalCancelActivity.this);
        RequestNetManager.post(cRequest, new CustomJsonCallback<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse accountRateResp) {
                CommonUtil.dismissLoadProgress();
                finish();
            }

            @Override
            public void onFailure(CustomOkHttpException okHttpException) {
                CommonUtil.dismissLoadProgress();
                ToastUtils.showShort(okHttpException.message);
            }
        });
    }

    /**
     * 获取月费用，确认后提交
     */
    public void getFeeOfMonthForLz(String term, String amt) {
        // A null term or amount stops here with a retry toast. An empty term still goes to the
        // server.
        if (term == null || amt == null) {
            ToastUtils.showShort("请退出重试");
            return;
        }
        CRequest request = new CRequest();
        request.url("https://gateway.loanapp.example/v1.0.0/managerApply/getFeeOfMonthForLz");
        Map<String, String> map = new HashMap<>();
        map.put("term", term);
        map.put("appAmt", amt);
        request.params = map;
        CommonUtil.showLoadProgress(PersonnalCancelActivity.this);
        RequestNetManager.post(request, new CustomJsonCallback<FeeForLzBeann>() {
            @Override
            public void onSuccess(FeeForLzBeann response) {
                CommonUtil.dismissLoadProgress();
                // Shows the server's fee message in a two-button dialog. Only the right button
                // calls submit, and the left button just closes it.
                DialogView.getInstance().commonDialog(PersonnalCancelActivity.this, "示例平台", response.getMessage() + "", "不同意", "同意", new DialogView.IDialogDoubleListener() {
                    @Override
                    public void rightCall() {
                        submit();
                    }

                    @Override
                    public void leftCall() {
                    }
                });
            }

            @Override
            public void onFailure(CustomOkHttpException error) {
                CommonUtil.dismissLoadProgress();
                ToastUtils.showShort(error.message);
            }
        });
    }

    /**
     * 1008/1009/1015/1017 进件
     */
    private void getYinJunSubmit() {
        // Submit path for kinds 1008, 1009, 1015 and 1017. It sends the form with device type, the
        // device's IPv4 address and the installed-app JSON, and waits while appList is empty.
        if (StringUtils.isEmpty(appList)) {
            ToastUtils.showShort("请稍后...");
            return;
        }
        CRequest cRequest = new CRequest();
        cRequest.url("https://gateway.loanapp.example/v1.0.0/apply/addAppInfForYj");

        Map<String, String> params = new HashMap<>();
        params.put("appAmt", mTvInstallmentAmount.getText().toString());
        params.put("appId", appId == null ? "" : appId);
        params.put("fincUseDes", projectId);
        params.put("fincUseDesName", mTvProjectName.getText().toString());
        params.put("cusNo", SPUtils.getInstance().getString("cusNo"));
        params.put("kindNo", kindNo);
        params.put("opNo", opNo);
        params.put("deviceType", "android");
        params.put("ip", NetworkUtils.getIPAddress(true));
        params.put("term", term);
        params.put("brNo", !StringUtils.isEmpty(brNo) ? brNo : "");
        params.put("loanApps", appList == null ? "" : appList);
        cRequest.params = params;
        CommonUtil.showLoadProgress(PersonnalCancelActivity.this);
        RequestNetManager.post(cRequest, new CustomJsonCallback<YinJunResp>() {
            @Override
            public void onSuccess(YinJunResp yinJunResp) {
                CommonUtil.dismissLoadProgress();
                // Without a url in the response nothing happens. Otherwise the returned appId is
                // kept and the web screen is opened with a per-kind title, the url and threedUrl.
                if (yinJunResp.getUrl() == null) {
                    return;
                }
                appId = yinJunResp.getAppId();
                Intent intent = new Intent(PersonnalCancelActivity.this, MaXiaoWebViewActivity.class);
                if ("1008".equals(kindNo)) {
                    intent.putExtra("title", "乐百分");
                } else if ("1009".equals(kindNo)) {
                    intent.putExtra("title", "寿库");
                } else if ("1015".equals(kindNo)) {
                    intent.putExtra("title", "民生银行");
                } else if ("1017".equals(kindNo)) {
                    intent.putExtra("title", "民生贴息");
                }
                intent.putExtra("url", yinJunResp.getUrl());
                intent.putExtra("threedUrl", yinJunResp.getThreedUrl());
                startActivity(intent);
            }

            @Override
            public void onFailure(CustomOkHttpException okHttpException) {
                CommonUtil.dismissLoadProgress();
                ToastUtils.showShort(okHttpException.message);
            }
        });
    }

    private void goneBaidu() {
    }

    /**
     * 百度1011
     */
    private void get1011Submit() {
        CRequest cRequest = new CRequest();
        cRequest.url("https://gateway.loanapp.example/v1.0.0/apply/saveBaiduApplyData");

        Map<String, String> params = new HashMap<>();
        params.put("appAmt", mTvInstallmentAmount.getText().toString());
        params.put("appId", appId == null ? "" : appId);
        params.put("fincUseDes", projectId);
        params.put("fincUseDesName", mTvProjectName.getText().toString());
        params.put("cusNo", SPUtils.getInstance().getString("cusNo"));
        params.put("kindNo", kindNo);
        params.put("opNo", opNo);
        params.put("deviceType", "android");
        params.put("ip", NetworkUtils.getIPAddress(true));
        params.put("term", term);
        params.put("brNo", !StringUtils.isEmpty(brNo) ? brNo : "");
        cRequest.params = params;
        CommonUtil.showLoadProgress(PersonnalCancelActivity.this);
        RequestNetManager.post(cRequest, new CustomJsonCallback<YinJunResp>() {
            @Override
            public void onSuccess(YinJunResp yinJunResp) {
                CommonUtil.dismissLoadProgress();
                finish();
            }

            @Override
            public void onFailure(CustomOkHttpException okHttpException) {
                CommonUtil.dismissLoadProgress();
                ToastUtils.showShort(okHttpException.message);
            }
        });
    }

    /**
     * 获取分期期数
     */
    private void getTerm() {
        // Asks for the terms allowed for this operator, kind, customer and amount. Each period
        // becomes a label such as "6期", and a null data list shows no dialog.
        CRequest cRequest = new CRequest();
        cRequest.url("https://gateway.loanapp.example/v1.0.0/apply/discountPeriodsForOpNo");
        Map<String, String> params = new HashMap<>();
        params.put("opNo", opNo);
        params.put("kindNo", kindNo);
        params.put("cusNo", SPUtils.getInstance().getString("cusNo"));
        params.put("appAmt", mTvInstallmentAmount.getText().toString());
        cRequest.params = params;
        CommonUtil.showLoadProgress(PersonnalCancelActivity.this);
        RequestNetManager.post(cRequest, new CustomJsonCallback<PeriodsResp>() {
            @Override
            public void onSuccess(PeriodsResp response) {
                CommonUtil.dismissLoadProgress();
                if (response.getData() == null)
                    return;
                List<SingleDialogBean> datas = new ArrayList<>();
                SingleDialogBean newAddBean;
                for (int i = 0; i < response.getData().size(); i++) {
                    newAddBean = new SingleDialogBean();
                    newAddBean.setName(response.getData().get(i).getPeriods() + "期");
                    datas.add(newAddBean);
                }
                showTermDialog(datas);
            }

            @Override
            public void onFailure(CustomOkHttpException error) {
                CommonUtil.dismissLoadProgress();
                ToastUtils.showShort(error.message);
            }
        });
    }

    /**
     * Amount entry. Empty input is ignored and a value of zero or less is refused with a toast. A
     * valid amount updates the text and, outside the four kinds 1008, 1009, 1015 and 1017,
     * refreshes payment and rate; both send nothing until a term exists.
     */
    private void showAmountDialog() {
        DialogView.getInstance().inputAmountDialog(PersonnalCancelActivity.this, "请输入贷款金额", new DialogView.AmountDialogListener() {
            @Override
            public void confirm(String inputTex) {
                if (inputTex == null || inputTex.equals("")) {
                    return;
                }
                if (Integer.parseInt(inputTex) <= 0) {
                    ToastUtils.showShort("请输入正确的金额");
                    return;
                }
                mTvInstallmentAmount.setText(inputTex);
                if ((!"1008".equals(kindNo)) && (!"1009".equals(kindNo)) && (!"1015".equals(kindNo)) && (!"1017".equals(kindNo))) {
                    getMfRepayPlanListForMl();
                    getRateForMl();
                }
            }
        });
    }

    private void showZhiMaDialog() {
        DialogView.getInstance().inputAmountDialog(PersonnalCancelActivity.this, "请输入芝麻信用分数", new DialogView.AmountDialogListener() {
            @Override
            public void confirm(String inputTex) {
                // The soft keyboard is hidden before anything else, so it closes even when the
                // input is ignored.
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
                }
                // Only null is ignored. An empty string is written and clears the score.
                if (inputTex == null) {
                    return;
                }
                mTvZhimaScore.setText(inputTex);
            }
        });
    }

    private void showTermDialog(List<SingleDialogBean> datas) {
        DialogView.getInstance().commonSingChooseDialog(PersonnalCancelActivity.this, datas, new DialogView.SingleChooseDialogListener() {
            @Override
            public void confirm(String chooseData, int pos) {
                // The term is the text before the first "期", so "12期" gives "12".
                mTvInstallmentTerm.setText(chooseData);
                term = chooseData.split("期")[0];
                if (repayBeans == null)
                    return;
                // repayType is derived again from the currently shown method label. With no match,
                // or an empty label, it keeps its previous value.
                for (ProductListBean bean : repayBeans
                ) {
                    if (mTvRepaymentMethod.getText().equals(bean.getValue())) {
                        repayType = bean.getKey();
                    }
                }
                // Same refresh rule as an amount change: the four kinds 1008, 1009, 1015 and 1017
                // skip payment and rate.
                if ((!"1008".equals(kindNo)) && (!"1009".equals(kindNo)) && (!"1015".equals(kindNo)) && (!"1017".equals(kindNo))) {
                    getMfRepayPlanListForMl();
                    getRateForMl();
                }
            }
        });
    }

    private void showYiMeiProductDialog(List<SingleDialogBean> datas) {
        DialogView.getInstance().commonSingChooseDialog(PersonnalCancelActivity.this, datas, new DialogView.SingleChooseDialogListener() {
            @Override
            public void confirm(String chooseData, int pos) {
                mTvProjectName.setText(chooseData);
                // datas is built from projectListBeans in the same order, so both lookups read the
                // same entry unless projectListBeans was replaced while the dialog was open.
                if (isQRFlag) {
                    ProductListBean bean = projectListBeans.get(pos);
                    projectId = bean.getProjCode();
                } else {
                    SingleDialogBean bean = datas.get(pos);
                    projectId = bean.getCode();
                }
            }
        });
    }

    private void showRepaymentMethodDialog(List<SingleDialogBean> datas) {
        DialogView.getInstance().commonSingChooseDialog(PersonnalCancelActivity.this, datas, new DialogView.SingleChooseDialogListener() {
            @Override
            public void confirm(String chooseData, int pos) {
                // The label is set only when repayBeans is loaded. The key is then found by
                // matching the label against each value, and with duplicate values the last match
                // wins.
                if (repayBeans == null)
                    return;
                mTvRepaymentMethod.setText(chooseData);
                for (ProductListBean bean : repayBeans
                ) {
                    if (mTvRepaymentMethod.getText().toString().equals(bean.getValue())) {
                        repayType = bean.getKey();
                    }
                }
            }
        });
    }

    private void showProductDialog(List<SingleDialogBean> datas) {
        DialogView.getInstance().commonSingChooseDialog(PersonnalCancelActivity.this, datas, new DialogView.SingleChooseDialogListener() {
            @Override
            public void confirm(String chooseData, int pos) {
                chooseProduct(chooseData, pos);
            }
        });
    }

    /**
     * Always makes the table visible. true hides rows table_1 to table_4 and false shows them, and
     * the dividers are not touched.
     */
    private void goneTableRow(boolean isYinJun) {
        table_layout.setVisibility(View.VISIBLE);
        if (isYinJun) {
            table_1.setVisibility(View.GONE);
            table_2.setVisibility(View.GONE);
            table_3.setVisibility(View.GONE);
            table_4.setVisibility(View.GONE);
        } else {
            table_1.setVisibility(View.VISIBLE);
            table_2.setVisibility(View.VISIBLE);
            table_3.setVisibility(View.VISIBLE);
            table_4.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Disables every input and hides the next-step button. The header reads appSts first: "9"
     * means rejected and "10" cancelled. Only when neither matches does appStrstr "审核中" set the
     * pending text. Any other status leaves the header as laid out.
     */
    public void setLookMode() {
        mTvProdocutName.setEnabled(false);
        mTvProjectName.setEnabled(false);
        mTvInstallmentAmount.setEnabled(false);
        mTvInstallmentTerm.setEnabled(false);
        mTvPerInstallmentAmount.setEnabled(false);
        mTvInstallmentRate.setEnabled(false);
        mTvRepaymentMethod.setEnabled(false);
        mTvZhimaScore.setEnabled(false);

        mNextStepBtn.setVisibility(View.GONE);
        if ("9".equals(appSts)) {
            text_hint.setText("您的申请被否决");
            text_des.setText("已否决");
        } else if ("10".equals(appSts)) {
            text_hint.setText("您已取消申请");
            text_des.setText("已取消");
        } else if ("审核中".equals(appStrstr)) {
            text_hint.setText("审核中，请耐心等待！");
            text_des.setText("审核中");
        }
    }


    /**
     * 获取默认值
     */
    private void getDefaultForNext() {
        // Requests default values for the Intent data. Note that the fincUseName value goes out
        // under the key "fincUserName".
        CRequest cRequest = new CRequest();
        cRequest.url("https://gateway.loanapp.example/v1.0.0/apply/judgmentPollingData");

        Map<String, String> params = new HashMap<>();
        params.put("appAmt", appAmt == null ? "" : appAmt);
        params.put("opNo", opNo == null ? "" : opNo);
        params.put("fincUserName", fincUseName == null ? "" : fincUseName);
        params.put("term", term == null ? "" : term);
        params.put("fincUseDes", fincUseDes == null ? "" : fincUseDes);
        params.put("ext2", ext2 == null ? "" : ext2);
        params.put("kindNo", kindNo == null ? "" : kindNo);
        cRequest.params = params;
        CommonUtil.showLoadProgress(PersonnalCancelActivity.this);
        RequestNetManager.post(cRequest, new CustomJsonCallback<DefaultInfoResp>() {
            @Override
            public void onSuccess(DefaultInfoResp response) {
                CommonUtil.dismissLoadProgress();
                mTvPhoneNo.setText(SPUtils.getInstance().getString("phone_no"));

                // The response fills the form and replaces term, repayType, projectId and opNo.
                // The four follow-up requests below run with those new values, and the rate and
                // payment requests send nothing if the returned term is empty.
                if (!StringUtils.isEmpty(response.getApplyData().getFincUserName())) {
                    mTvProjectName.setText(response.getApplyData().getFincUserName());
                }
                mTvInstallmentAmount.setText(response.getApplyData().getAppAmt());
                if (!StringUtils.isEmpty(response.getApplyData().getTerm())) {
                    mTvInstallmentTerm.setText(response.getApplyData().getTerm() + "期");
                }
                mTvZhimaScore.setText(response.getApplyData().getExt2());
                term = response.getApplyData().getTerm();
                repayType = response.getData().getRepayTypeDef();
                projectId = response.getApplyData().getFincUseDes();
                opNo = response.getApplyData().getOpNo();
                UserManager.getInstance().getCurrentUserInfo().setOpNo(response.getApplyData().getOpNo());

                getRepayListForMl(kindNo);
                getRateForMl();
                getProjectListOther(kindNo);
                getMfRepayPlanListForMl();
            }

            @Override
            public void onFailure(CustomOkHttpException okHttpException) {
                CommonUtil.dismissLoadProgress();
                ToastUtils.showShort(okHttpException.message);
            }
        });
    }


    public void getIOSStr() {
        // Requests the "str1" text set. data55 from it fills the tip, and a null body or data
        // leaves both unchanged.
        CommonUtil.showLoadProgress(PersonnalCancelActivity.this);
        CRequest cRequest = new CRequest();
        cRequest.url("https://gateway.loanapp.example/v1.0.0/homePage/getIOSStr");
        Map<String, String> params = new HashMap<>();
        params.put("type", "str1");
        cRequest.params = params;
        RequestNetManager.post(cRequest, new CustomJsonCallback<DataStrBean>() {
            @Override
            public void onSuccess(DataStrBean bean) {
                CommonUtil.dismissLoadProgress();
                if (bean == null || bean.getData() == null)
                    return;
                data55 = bean.getData().data55;
                text_tip.setText(data55);
            }

            @Override
            public void onFailure(CustomOkHttpException okHttpException) {
                CommonUtil.dismissLoadProgress();
                ToastUtils.showShort(okHttpException.message);
            }
        });
    }

    private void chooseProduct(String chooseData, int pos) {
        // Selects the product at pos and records its kind. Rows table_1 and table_2 and their
        // dividers are shown first, then the kind mapping from setVisibleView is applied.
        mTvProdocutName.setText(chooseData);
        ProductListBean bean = productListBeans.get(pos);
        min = bean.getMinAmt();
        max = bean.getMaxAmt();
        kindNo = bean.getKindNo();
        table_1.setVisibility(View.VISIBLE);
        table_2.setVisibility(View.VISIBLE);
        view_1.setVisibility(View.VISIBLE);
        view_2.setVisibility(View.VISIBLE);
        if ("1004".equals(kindNo)) {
            isQRFlag = true;
            goneTableRow(false);
        } else if ("1008".equals(kindNo)) {
            goneTableRow(true);
        } else if ("1009".equals(kindNo)) {
            goneTableRow(true);
        } else if ("1015".equals(kindNo)) {
            goneTableRow(true);
        } else if ("1017".equals(kindNo)) {
            goneTableRow(true);
        } else if ("1011".equals(kindNo)) {
            table_layout.setVisibility(View.GONE);
        } else if (KindNoUtils.get1035(kindNo)) {

        } else {
            goneTableRow(false);
        }

        // Changing the product invalidates its dependents. Projects are refetched, and term,
        // project, rate, payment and repayment are cleared with hints restored. repayType becomes
        // null, so the refetched repayment list picks its default. The amount and score are kept.
        getProjectListOther(kindNo);
        term = "";
        mTvProjectName.setText("");
        mTvInstallmentTerm.setText("");
        mTvInstallmentRate.setText("");
        mTvPerInstallmentAmount.setText("");
        mTvProjectName.setHint("请选择医美项目");
        mTvRepaymentMethod.setText("");
        mTvRepaymentMethod.setHint("请选择还款方式");
        mTvInstallmentTerm.setHint("请选择分期数");
        repayType = null;
        getRepayListForMl(kindNo);
    }

    /**
     * For a fixed list of package names, records "1" or "0" under a display label depending on
     * whether AppUtils reports the app installed. The map is then serialised with JSONObject into
     * appList.
     */
    private void getAppList() {
        Map<String, String> map = new HashMap<>();
        try {
            if (AppUtils.isAppInstalled("com.duxiaoman.umoney")) {
                map.put("有钱花", "1");
            } else {
                map.put("有钱花", "0");
            }
            if (AppUtils.isAppInstalled("com.finance.geex.merchants")) {
                map.put("即分期管家", "1");
            } else {
                map.put("即分期管家", "0");
            }
            if (AppUtils.isAppInstalled("cn.com.bestbuy")) {
                map.put("任买", "1");
            } else {
                map.put("任买", "0");
            }
            if (AppUtils.isAppInstalled("com.hcc.app")) {
                map.put("捷信金融", "1");
            } else {
                map.put("捷信金融", "0");
            }
            if (AppUtils.isAppInstalled("com.dauron.wukabear")) {
                map.put("呜咖熊", "1");
            } else {
                map.put("呜咖熊", "0");
            }
            if (AppUtils.isAppInstalled("cn.memedai.mmd")) {
                map.put("么么钱包", "1");
            } else {
                map.put("么么钱包", "0");
            }
            if (AppUtils.isAppInstalled("com.gimiii.mmfmall")) {
                map.put("买买分", "1");
            } else {
                map.put("买买分", "0");
            }
            if (AppUtils.isAppInstalled("com.msxf.loan")) {
                map.put("马上金融", "1");
            } else {
                map.put("马上金融", "0");
            }
            if (AppUtils.isAppInstalled("com.msxf.ayh")) {
                map.put("安逸花", "1");
            } else {
                map.put("安逸花", "0");
            }
            if (AppUtils.isAppInstalled("com.youxiang.soyoungapp")) {
                map.put("新氧医美", "1");
            } else {
                map.put("新氧医美", "0");
            }
            if (AppUtils.isAppInstalled("com.ahm.ym")) {
                map.put("云易花", "1");
            } else {
                map.put("云易花", "0");
            }
            if (AppUtils.isAppInstalled("com.eg.android.AlipayGphone")) {
                map.put("支付宝", "1");
            } else {
                map.put("支付宝", "0");
            }
            // Built only after every check succeeds. If any check throws, appList stays unset and
            // both submit paths keep showing the wait toast.
            appList = new JSONObject(map).toString();
        } catch (Exception e) {

        }
    }
}
