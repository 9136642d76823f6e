/*
 * Collects one installment application on a single Android screen, for both a new application and
 * an existing one. onCreate reads the intent extras and starts a chain of network calls. A new
 * application first loads the merchant, then the filtered product list, then projects and
 * repayment types for the chosen product. An existing application is loaded whole from its appId
 * instead. The user fills product, project, amount, term, repayment method and credit score
 * through dialogs, and each choice refreshes the dependent rate and per-period amount. The
 * next-step button validates the fields and then takes one of several submission paths chosen by
 * kindNo. Fields such as kindNo, term, repayType, projectId, opNo and brNo are shared state that
 * the callbacks read and overwrite as responses arrive.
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

/**
 * 分期详情填写
 */
public class PersonnalDetailActivity extends BaseActivity implements View.OnClickListener {


    /**
     * Non-empty means an existing application is being edited; submit() and getYinJunSubmit()
     * overwrite it with the id the server returns.
     */
    private String appId;
    /**
     * When true, setLookMode() disables every input, and getMfSysKindList() only reveals the form
     * without querying products.
     */
    private boolean isLookMode;
    private String appSts;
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
    @BindView(R.id.tv_repayment_method)
    TextView mTvRepaymentMethod;
    @BindView(R.id.tv_zhima_score)
    TextView mTvZhimaScore;
    @BindView(R.id.next_step_btn)
    TextView mNextStepBtn;
    @BindView(R.id.tv_installment_rate)
    TextView mTvInstallmentRate;//分期费率
    @BindView(R.id.tv_per_installment_amount)
    TextView mTvPerInstallmentAmount;//每期分期金额
    @BindView(R.id.text_tip)
    TextView text_tip;
    @BindView(R.id.linear_tip)
    LinearLayout linear_tip;

    /**
     * The table and its rows are shown or hidden per product code by goneTableRow() and by the
     * kindNo branches.
     */
    @BindView(R.id.table_layout)
    TableLayout table_layout;
    @BindView(R.id.table_1)
    TableRow table_1;

    @BindView(R.id.table_2)
    TableRow table_2;

    @BindView(R.id.view_1)
    View view_1;
    @BindView(R.id.view_2)
    View view_2;

    @BindView(R.id.table_3)
    TableRow table_3;

    @BindView(R.id.table_4)
    TableRow table_4;
    /**
     * Extra rate row, shown only when KindNoUtils.get1032 accepts kindNo, after getRateForMl()
     * returns.
     */
    @BindView(R.id.table_22)
    TableRow table_22;
    @BindView(R.id.view_22)
    View view_22;
    @BindView(R.id.tv_irrFincRate)
    TextView tv_irrFincRate;

    /**
     * Label for the rate value; getRateForMl() switches it between a yearly-rate label and a
     * fee-rate label.
     */
    @BindView(R.id.text_rate)
    TextView text_rate;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    /**
     * Loading view that stays up until a product, application or look-mode path swaps it for
     * scrollView.
     */
    @BindView(R.id.relative_progress)
    RelativeLayout relative_progress;//loading

    /**
     * JSON text built by getAppList() in onCreate; submit() and getYinJunSubmit() refuse to send
     * while it is empty or null.
     */
    private String appList;
    /**
     * Products left after the useFlag/ext4 filter in getMfSysKindList(). Dialog positions index
     * straight into this list, so its order must match the names shown.
     */
    private List<ProductListBean> productListBeans;
    /**
     * Product code that selects layout, validation and submission branch. It starts as the
     * "kindNO" extra and is replaced by chooseProduct(), getMfSysKindList() and
     * getMfBusApplyInfo().
     */
    private String kindNo;
    /**
     * Repayment options from getRepayListForMl(): getValue() is the label shown, and getKey() is
     * what is sent as repayType.
     */
    private List<ProductListBean> repayBeans;
    /**
     * Project entries for the current product, replaced by each getProjectListOther() response;
     * the project dialogs are built from it.
     */
    private List<ProductListBean> projectListBeans;
    /**
     * Key of the chosen repayment option. Null tells getRepayListForMl() to pick the server
     * default or the first entry.
     */
    private String repayType;
    /**
     * Number of periods as digits only, e.g. "12". An empty string makes getRateForMl() and
     * getMfRepayPlanListForMl() return without a request.
     */
    private String term;//期数
    /**
     * Set when the product code is "1004". showYiMeiProductDialog() then reads the project code
     * from projectListBeans, and submit() copies the flag into the order bean.
     */
    private boolean isQRFlag;//是否是二维码的商户
    /**
     * Minimum and maximum amount strings copied from the chosen product bean.
     */
    private String min;
    private String max;
    private String appAmt;
    private String opNo;
    private String jxly;//加信流量
    private String gtly;//高通流量
    private String lhly;//联合征信
    private String jxtxly;//加信通修
    private String haierly;//海尔流量
    /**
     * Filled by getSysUer() or getMfBusApplyInfo() and sent with the product, rate and submission
     * requests.
     */
    private String brNo;//机构号
    /**
     * The four fincUse fields hold the group and child codes and names picked in the two-level
     * project picker or loaded from an existing application.
     */
    private String fincUseDes;
    private String fincUseDesName;//项目名称
    private String fincUseSm;//大项目代码
    private String fincUseSmDes;//大项目名称
    /**
     * Project code from the single-level project dialog or from an existing application, sent as
     * fincUseDes or projCode.
     */
    private String projectId;
    private String fincUseName;
    private String ext2;
    /**
     * Tip text fetched by getIOSStr(); getMfSysKindList() shows it when the product response flag
     * is "1".
     */
    private String data55;//提示文案

    /**
     * Set to 1 when an appId is present and 0 otherwise.
     */
    private int flag = 0;//flag：0,可编辑,    1不可编辑


    /**
     * Extras are read before any request that needs them. New applications go getSysUer() ->
     * getMfSysKindList() -> chooseProduct(), and existing ones go through getMfBusApplyInfo().
     * Visibility rules per kindNo run last, on the extras' product code.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal_detail);
        ButterKnife.bind(this);
        isLookMode = getIntent().getBooleanExtra("isLookMode", false);
        appId = getIntent().getStringExtra("appId");
        appSts = getIntent().getStringExtra("appSts");
        kindNo = getIntent().getStringExtra("kindNO");
        // Started first so data55 is likely stored before the product list response wants to show
        // it as a tip.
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
        String defaultInfo = getIntent().getStringExtra("defaultInfo");
        // getDefaultForNext() builds its request from appAmt, opNo, term, fincUseDes, ext2 and
        // kindNo. It therefore runs only after those fields have been read from the intent above.
        if ("1".equals(defaultInfo)) {
            getDefaultForNext();
        }

        if (!StringUtils.isEmpty(appAmt)) {
            mTvInstallmentAmount.setText(appAmt);
        }
        if (!StringUtils.isEmpty(ext2)) {
            mTvZhimaScore.setText(ext2);
        }

        //修改信息
        if (!TextUtils.isEmpty(appId)) {
            getMfBusApplyInfo();
            flag = 1;
        } else {
            //新增信息
            flag = 0;
            getSysUer();
            // This product skips the product query result. Projects and repayment types load at
            // once, dependent fields are cleared, and the form is revealed without waiting.
            // repayType is nulled first so the repayment response picks the default option.
            if (KindNoUtils.get1040(kindNo)) {
                //直接加载项目和还款方式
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
        // Runs after the request calls above but before any response. Their callbacks may still
        // set text, but the inputs are already disabled.
        if (isLookMode) {
            setLookMode();
        }
        // For codes 1008, 1009, 1015 and 1017 the four detail rows are hidden. For 1011 the whole
        // table is hidden. For a get1040 code not matched by get1035, the product field is fixed
        // to a preset label and disabled.
        if ((kindNo != null) && kindNo.equals("1008")) {
            goneTableRow(true);
        } else if ((kindNo != null) && kindNo.equals("1009")) {
            goneTableRow(true);
        } else if ((kindNo != null) && kindNo.equals("1015")) {
            goneTableRow(true);

        } else if ((kindNo != null) && kindNo.equals("1017")) {
            goneTableRow(true);

        } else if ((kindNo != null) && kindNo.equals("1011")) {
            table_layout.setVisibility(View.GONE);

        } else if (!((kindNo != null) && KindNoUtils.get1035(kindNo))) {
            if ((kindNo != null) && KindNoUtils.get1040(kindNo)) {
                mTvProdocutName.setEnabled(false);
                mTvProdocutName.setText("尊享分-3期限免");
            }
        }
        // Fills appList synchronously, so it is ready before the user can press next step.
        getAppList();

    }

    /**
     * AntiShake.check drops repeated clicks on the same view id. The term and repayment pickers
     * check their prerequisite fields in a fixed order and stop at the first empty one with a
     * toast.
     */
    @Override
    @OnClick({R.id.return_btn, R.id.next_step_btn, R.id.tv_busness_name, R.id.tv_phone_no,
            R.id.tv_prodocut_name, R.id.tv_project_name, R.id.tv_installment_amount,
            R.id.tv_installment_term, R.id.tv_per_installment_amount, R.id.tv_installment_rate,
            R.id.tv_repayment_method, R.id.tv_zhima_score})
    public void onClick(View v) {
        if (AntiShake.check(v.getId())) {
            return;
        }
        switch (v.getId()) {
            case R.id.return_btn:
                finish();
                break;
            case R.id.tv_prodocut_name:
                //选择分期产品
                if (productListBeans == null) {
                    ToastUtils.showShort("没有推荐的资方。");
                    return;
                }
                // Cleared on every product pick; chooseProduct() sets it again only for code
                // "1004".
                isQRFlag = false;
                // Names are added in productListBeans order, so the dialog's position is a valid
                // index back into productListBeans in chooseProduct().
                List<SingleDialogBean> products = new ArrayList<>();
                for (ProductListBean bean : productListBeans) {
                    SingleDialogBean dialogBean = new SingleDialogBean();
                    dialogBean.setName(bean.getKindName());
                    products.add(dialogBean);
                }
                showProductDialog(products);
                break;
            case R.id.tv_installment_amount:
                //贷款金额
                showAmountDialog();
                break;
            case R.id.tv_installment_term:
                // The term request needs product, project and amount, because getTerm() sends
                // kindNo and the amount text.
                if (TextUtils.isEmpty(mTvProdocutName.getText().toString())) {
                    ToastUtils.showShort("请选择分期产品!");
                    return;
                }
                if (TextUtils.isEmpty(mTvProjectName.getText().toString())) {
                    ToastUtils.showShort("请选择医美项目!");
                    return;
                }
                if (TextUtils.isEmpty(mTvInstallmentAmount.getText().toString())) {
                    ToastUtils.showShort("请填写申请金额!");
                    return;
                }
                //期数
                getTerm();
                break;
            case R.id.tv_project_name:
                //大项目名称
                if (TextUtils.isEmpty(mTvProdocutName.getText().toString())) {
                    ToastUtils.showShort("请选择分期产品!");
                    return;
                }
                if (projectListBeans == null || projectListBeans.size() <= 0) {
                    ToastUtils.showShort("医美项目获取失败!");
                    return;
                }
                // Products matched here use a two-level picker of project groups and child
                // projects. All others use a flat single-choice list of project names with codes.
                if (!KindNoUtils.get1062(kindNo) && (KindNoUtils.get1035(kindNo) || KindNoUtils.get1024(kindNo) || KindNoUtils.get1021(kindNo) || KindNoUtils.get1020Two(kindNo))) {
                    //两级选择：大项目和项目
                    final List<ProviceBean> proviceBeans = ProviceParseUtils.parseProvice(projectListBeans);
                    final List<List<ProviceBean>> citityLists = ProviceParseUtils.getCitityList(proviceBeans);
                    OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                        @Override
                        public void onOptionsSelect(int options1, int options2, int options3, View v) {

                            // Empty group or child lists leave provide or city null, so only the
                            // available parts are written to the fields.
                            ProviceBean provide = null;
                            ProviceBean city = null;
                            if (proviceBeans.size() > 0) {
                                provide = proviceBeans.get(options1);
                            }
                            if (citityLists.size() > 0 && citityLists.get(options1).size() > 0) {
                                city = citityLists.get(options1).get(options2);
                            }
                            // The displayed text is "group child " with trailing spaces. The
                            // group's code and name go into fincUseSm/fincUseSmDes, and the
                            // child's into fincUseDes/fincUseDesName.
                            StringBuilder tx = new StringBuilder();
                            if (provide != null) {
                                tx.append(provide.getName() + " ");
                                fincUseSmDes = provide.getName();
                            }
                            if (city != null) {
                                tx.append(city.getName() + " ");
                            }
                            if (provide != null) {
                                fincUseSm = provide.getCode();
                                StringBuilder builder = new StringBuilder();
                                builder.append(provide.getCode() + " ");
                            }
                            if (city != null) {
                                final StringBuilder provideCode = new StringBuilder();
                                provideCode.append(city.getCode() + " ");
                                fincUseDesName = city.getName() ;
                                fincUseDes = city.getCode();
                            }
                            mTvProjectName.setText(tx + "");
                        }
                    }).setTitleText("").setDividerColor(Color.BLACK).setTextColorCenter(Color.BLACK)
                            //设置选中项文字颜色
                            .setContentTextSize(18).build();
                    pvOptions.setPicker(proviceBeans, citityLists);
                    pvOptions.show();
                } else {
                    // Each entry carries both name and code, which lets showYiMeiProductDialog()
                    // read projectId back from the chosen entry.
                    List<SingleDialogBean> all = new ArrayList<>();
                    for (ProductListBean bean : projectListBeans) {
                        SingleDialogBean dialogBean = new SingleDialogBean();
                        dialogBean.setName(bean.getProjName());
                        dialogBean.setCode(bean.getProjCode());
                        all.add(dialogBean);
                    }
                    showYiMeiProductDialog(all);
                }
                break;
            case R.id.tv_repayment_method:

                if (TextUtils.isEmpty(mTvProdocutName.getText().toString())) {
                    ToastUtils.showShort("请选择分期产品!");
                    return;
                }
                if (TextUtils.isEmpty(mTvProjectName.getText().toString())) {
                    ToastUtils.showShort("请选择医美项目!");
                    return;
                }
                if (TextUtils.isEmpty(mTvInstallmentAmount.getText().toString())) {
                    ToastUtils.showShort("请填写申请金额!");
                    return;
                }
                if (TextUtils.isEmpty(mTvInstallmentTerm.getText().toString())) {
                    ToastUtils.showShort("请选择分期期数!");
                    return;
                }
                //还款方式
                List<SingleDialogBean> repayment = new ArrayList<>();
                // Returns silently while getRepayListForMl() has not yet stored a list for this
                // product.
                if (repayBeans == null) return;
                for (ProductListBean bean : repayBeans) {
                    SingleDialogBean dialogBean = new SingleDialogBean();
                    dialogBean.setName(bean.getValue());
                    repayment.add(dialogBean);
                }
                showRepaymentMethodDialog(repayment);
                break;
            case R.id.tv_zhima_score:
                //芝麻信用分
                showZhiMaDialog();
                break;
            case R.id.next_step_btn:

                // The per-period amount text and brNo are saved to SPUtils before branching,
                // whichever submission path follows.
                if (checkTextFieldValueLegal()) {
                    SPUtils.getInstance().put("tv_per_installment_amount", mTvPerInstallmentAmount.getText().toString());
                    SPUtils.getInstance().put("brNo", brNo, true);
                    // Codes 1008/1009/1015/1017 submit and open a web page, and 1011 only flags
                    // the customer. get1048 products first show a monthly fee for consent, and
                    // every other product goes straight to submit().
                    if ("1008".equals(kindNo)) {
                        getYinJunSubmit();
                    } else if ("1009".equals(kindNo)) {
                        getYinJunSubmit();
                    } else if ("1015".equals(kindNo)) {
                        getYinJunSubmit();
                    } else if ("1017".equals(kindNo)) {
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
        }
    }


    /**
     * 提交申请信息
     */
    public void submit() {
        // Blocks submission until getAppList() has produced the installed-app JSON.
        if (StringUtils.isEmpty(appList)) {
            ToastUtils.showShort("请稍后...");
            return;
        }
        // Sent through FileRequest and postUpload, while the other requests in this class use
        // CRequest and post.
        FileRequest request = new FileRequest();
        request.url("https://gateway.loanapp.example/v1.0.0/apply/addAppInfForMl");
        // Null fields are sent as empty strings so every key is always present. cusNo comes from
        // SPUtils, not from this screen.
        Map<String, String> params = new HashMap<>();
        params.put("appId", appId == null ? "" : appId);
        params.put("kindNo", kindNo == null ? "" : kindNo);
        params.put("cusNo", SPUtils.getInstance().getString("cusNo"));
        params.put("appAmt", mTvInstallmentAmount.getText().toString());
        // Two-level products send the group and child codes and names from the picker. Other
        // products send projectId with the displayed project text.
        if (!KindNoUtils.get1062(kindNo) && (KindNoUtils.get1035(kindNo) || KindNoUtils.get1024(kindNo) || KindNoUtils.get1021(kindNo) || KindNoUtils.get1020Two(kindNo))) {
            params.put("fincUseDes", fincUseDes == null ? "" : fincUseDes);
            params.put("fincUseDesName", fincUseDesName == null ? "" : fincUseDesName);
            params.put("fincUseSm", fincUseSm == null ? "" : fincUseSm);
            params.put("fincUseSmDes", fincUseSmDes == null ? "" : fincUseSmDes);
        } else if (KindNoUtils.get1032(kindNo)) {
            // Only for get1032 products are the OS release, device model and MAC address added.
            // When DeviceUtils returns an empty MAC, the loopback address string is sent instead.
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
        params.put("creditScore", mTvZhimaScore.getText().toString());
        params.put("loanApps", appList == null ? "" : appList);
        request.params = params;
        CommonUtil.showLoadProgress(this);
        // On success the returned order becomes the current order in OrderManager, and its appId
        // is stored in SPUtils, the user info and this activity. Product and project are then
        // locked, and the flow moves to the storage permission step.
        RequestNetManager.postUpload(request, new CustomJsonCallback<OrderResp>() {
            @Override
            public void onSuccess(OrderResp response) {
                CommonUtil.dismissLoadProgress();
                OrderBean bean = response.getData();
                SPUtils.getInstance().put("channelSourceNo", bean.getChannelSourceNo());
                bean.setIsQRFlag(isQRFlag);
                OrderManager.getInstance().setCurrentOrderBean(response.getData());
                SPUtils.getInstance().put("appId", bean.getAppId(), true);
                SPUtils.getInstance().put("kindNO_U", kindNo, true);
                UserManager.getInstance().getCurrentUserInfo().setAppId(bean.getAppId());
                appId = bean.getAppId();
                mTvProdocutName.setEnabled(false);
                mTvProjectName.setEnabled(false);

                inspectPermission(bean.getAppId(), bean.getAppAmt());
            }

            @Override
            public void onFailure(CustomOkHttpException e) {
                CommonUtil.dismissLoadProgress();
                ToastUtils.showShort(e.message);
            }
        });
    }

    /**
     * Requests the storage permission group. A rationale request is always retried, a grant opens
     * the picture upload screen with the product code, application id and amount, and a denial
     * shows the app-settings dialog.
     */
    private void inspectPermission(String appId, String appAmt) {
        //申请存储权限
        PermissionUtils.permission("STORAGE")
                .rationale(new PermissionUtils.OnRationaleListener() {
                    @Override
                    public void rationale(UtilsTransActivity activity, PermissionUtils.OnRationaleListener.ShouldRequest shouldRequest) {
                        shouldRequest.again(true);
                    }
                })
                .callback(new PermissionUtils.FullCallback() {

                    @Override
                    public void onGranted(List<String> permissionsGranted) {
                        Intent intent = new Intent(PersonnalDetailActivity.this, PersonnalUploadPicDActivity.class);
                        intent.putExtra("kindNO", kindNo);
                        intent.putExtra("appId", appId);
                        intent.putExtra("appAmt", appAmt);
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
     * 校验所有的输入项
     */
    public boolean checkTextFieldValueLegal() {
        // For this group of codes, an amount strictly between 100 and 3000 is rejected. For
        // example 2000 fails, while 100, 3000 and 5000 pass. An empty amount is rejected as well.
        if (KindNoUtils.get1000(kindNo) || KindNoUtils.get1010(kindNo) || KindNoUtils.get1001(kindNo) || "1002".equals(kindNo) || KindNoUtils.get1014(kindNo) || "1019".equals(kindNo) || "1020".equals(kindNo) || KindNoUtils.get1013(kindNo)) {

            if (mTvInstallmentAmount.getText() != null) {
                String amount = mTvInstallmentAmount.getText().toString();
                if (StringUtils.isEmpty(amount)) {
                    ToastUtils.showShort("您的申请金额暂不符合产品规则，请重新输入。");
                    return false;
                }
                // The amount text is parsed as a double, so text such as "2000.5" is accepted
                // here.
                Double amounts = Double.parseDouble(amount);
                if (amounts > 100 && amounts < 3000) {
                    ToastUtils.showShort("您的申请金额暂不符合产品规则，请重新输入。");
                    return false;
                }
            }
        } else if ("1006".equals(kindNo) && productListBeans != null) {
            for (ProductListBean bean : productListBeans) {
                String kindNo = bean.getKindNo();
                String maxAmt = bean.getMaxAmt();
                Double parseDouble = Double.parseDouble(bean.getMinAmt());
                Double parseDouble1 = Double.parseDouble(maxAmt);
                if ("1006".equals(kindNo)) {
                    Double inputAmt = Double.parseDouble(mTvInstallmentAmount.getText().toString());
                    if (inputAmt < parseDouble || inputAmt > parseDouble1) {
                        ToastUtils.showShort("您的申请金额暂不符合产品规则，请重新输入。");
                        return false;
                    }
                }
            }
        }
        // The amount rules above run before this check, so an amount error is reported even when
        // no product has been picked.
        if (TextUtils.isEmpty(mTvProdocutName.getText().toString())) {
            ToastUtils.showShort("请选择分期产品!");
            return false;
        }
        // Product 1011 needs only a product, because its table of fields is hidden.
        if ("1011".equals(kindNo)) {
            return true;
        }

        if (TextUtils.isEmpty(mTvProjectName.getText().toString())) {
            ToastUtils.showShort("请选择医美项目!");
            return false;
        }
        if (TextUtils.isEmpty(mTvInstallmentAmount.getText().toString())) {
            ToastUtils.showShort("请填写申请金额!");
            return false;
        }

        if (TextUtils.isEmpty(mTvInstallmentTerm.getText().toString())) {
            ToastUtils.showShort("请选择分期期数!");
            return false;
        }
        // Repayment method and credit score are optional only for the four web-page products 1008,
        // 1009, 1015 and 1017.
        if (TextUtils.isEmpty(mTvRepaymentMethod.getText().toString()) && !"1008".equals(kindNo) && !"1009".equals(kindNo) && !"1015".equals(kindNo) && !"1017".equals(kindNo)) {
            ToastUtils.showShort("请选择还款方式!");
            return false;
        }
        if (TextUtils.isEmpty(mTvZhimaScore.getText().toString()) && !"1008".equals(kindNo) && !"1009".equals(kindNo) && !"1015".equals(kindNo) && !"1017".equals(kindNo)) {
            ToastUtils.showShort("请填写芝麻信用分!");
            return false;
        }
        // A non-empty score must be a whole number from 0 to 950 inclusive, so 950 passes and 951
        // fails.
        if (!TextUtils.isEmpty(mTvZhimaScore.getText().toString())) {
            int zhimaScore = Integer.parseInt(mTvZhimaScore.getText().toString());
            if (zhimaScore < 0) {
                ToastUtils.showShort("芝麻信用分不能低于0分!");
                return false;
            }
            if (zhimaScore > 950) {
                ToastUtils.showShort("芝麻信用分不能高于950分！");
                return false;
            }
        }
        return true;
    }


    /**
     * 百度申请标记
     */
    public void applyFlagForBaidu() {
        // Sends only the stored cusNo and closes the screen on success; no application fields are
        // posted.
        CRequest request = new CRequest();
        request.url("https://gateway.loanapp.example/v1.0.0/apply/applyFlagForBaidu");
        //设置参数
        Map<String, String> params = new HashMap<>();
        params.put("cusNo", SPUtils.getInstance().getString("cusNo"));
        request.params = params;
        CommonUtil.showLoadProgress(this);
        RequestNetManager.post(request, new CustomJsonCallback<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse response) {
                CommonUtil.dismissLoadProgress();
                finish();
            }

            @Override
            public void onFailure(CustomOkHttpException e) {
                CommonUtil.dismissLoadProgress();
                ToastUtils.showShort(e.message);
            }
        });
    }


    /**
     * 查询每月费用，同意后提交
     */
    public void getFeeOfMonthForLz(String term, String appAmt) {
        // Null term or amount stops here with a toast. An empty term still goes to the server.
        if (term == null || appAmt == null) {
            ToastUtils.showShort("请退出重试");
            return;
        }
        CRequest request = new CRequest();
        request.url("https://gateway.loanapp.example/v1.0.0/managerApply/getFeeOfMonthForLz");
        //设置参数
        Map<String, String> params = new HashMap<>();
        params.put("term", term);
        params.put("appAmt", appAmt);
        request.params = params;
        CommonUtil.showLoadProgress(this);
        RequestNetManager.post(request, new CustomJsonCallback<FeeForLzBeann>() {
            @Override
            public void onSuccess(FeeForLzBeann response) {
                CommonUtil.dismissLoadProgress();
                // Shows the server's fee message in a two-button dialog. Only the right button
                // continues to submit(); the left one just closes the dialog.
                DialogView.getInstance().commonDialog(PersonnalDetailActivity.this, "\u91d1\u951c\u9552", response.getMessage() + "", "不同意", "同意", new DialogView.IDialogDoubleListener() {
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
            public void onFailure(CustomOkHttpException e) {
                CommonUtil.dismissLoadProgress();
                ToastUtils.showShort(e.message);
            }
        });
    }

    /**
     * 提交申请并打开返回的网页
     */
    private void getYinJunSubmit() {
        // Same installed-app guard as submit(). This request also carries the device type, the
        // device IPv4 address and brNo.
        if (StringUtils.isEmpty(appList)) {
            ToastUtils.showShort("请稍后...");
            return;
        }
        CRequest request = new CRequest();
        request.url("https://gateway.loanapp.example/v1.0.0/apply/addAppInfForYj");
        //设置参数
        Map<String, String> params = new HashMap<>();
        params.put("appAmt", mTvInstallmentAmount.getText().toString());
        params.put("appId", appId == null ? "" : appId);
        params.put("fincUseDes", projectId);
        params.put("fincUseDesName", mTvProjectName.getText().toString());
        params.put("cusNo", SPUtils.getInstance().getString("cusNo"));
        params.put("kindNo", kindNo);//分期产品编号
        params.put("opNo", opNo);
        params.put("deviceType", "android");//设备类型“android”或“ios”
        params.put("ip", NetworkUtils.getIPAddress(true));//用户ip地址
        params.put("term", term);//期数
        params.put("brNo", StringUtils.isEmpty(brNo) ? "" : brNo);//机构号
        params.put("loanApps", appList);//loanApps
        request.params = params;
        CommonUtil.showLoadProgress(this);
        RequestNetManager.post(request, new CustomJsonCallback<YinJunResp>() {
            @Override
            public void onSuccess(YinJunResp response) {
                CommonUtil.dismissLoadProgress();
                // Without a URL in the response the success is ignored: appId is not updated and
                // no page opens.
                if (response.getUrl() == null) {
                    return;
                }
                appId = response.getAppId();
                Intent intent = new Intent(PersonnalDetailActivity.this, MaXiaoWebViewActivity.class);
                // The page title depends on the product code; any other code opens the page
                // without a title extra.
                if ("1008".equals(kindNo)) {
                    intent.putExtra("title", "乐百分");
                } else if ("1009".equals(kindNo)) {
                    intent.putExtra("title", "寺库");
                } else if ("1015".equals(kindNo)) {
                    intent.putExtra("title", "民生银行");
                } else if ("1017".equals(kindNo)) {
                    intent.putExtra("title", "民生贴息");
                }
                intent.putExtra("url", response.getUrl());
                intent.putExtra("threedUrl", response.getThreedUrl());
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
     * 百度
     */
    private void get1011Submit() {
        CRequest request = new CRequest();
        request.url("https://gateway.loanapp.example/v1.0.0/apply/saveBaiduApplyData");//1011
        //设置参数
        Map<String, String> params = new HashMap<>();
        params.put("appAmt", mTvInstallmentAmount.getText().toString());
        params.put("appId", appId == null ? "" : appId);
        params.put("fincUseDes", projectId);
        params.put("fincUseDesName", mTvProjectName.getText().toString());
        params.put("cusNo", SPUtils.getInstance().getString("cusNo"));
        params.put("kindNo", kindNo);//分期产品编号
        params.put("opNo", opNo);
        params.put("deviceType", "android");//设备类型“android”或“ios”
        params.put("ip", NetworkUtils.getIPAddress(true));//用户ip地址
        params.put("term", term);//期数
        params.put("brNo", StringUtils.isEmpty(brNo) ? "" : brNo);//机构号
        request.params = params;
        CommonUtil.showLoadProgress(this);
        RequestNetManager.post(request, new CustomJsonCallback<YinJunResp>() {
            @Override
            public void onSuccess(YinJunResp response) {
                CommonUtil.dismissLoadProgress();
                finish();
            }

            @Override
            public void onFailure(CustomOkHttpException e) {
                CommonUtil.dismissLoadProgress();
                ToastUtils.showShort(e.message);
            }
        });

    }

    /**
     * 期数
     */

    private void getTerm() {
        // Asks for the periods available for this merchant, product, customer and amount. Each
        // period count becomes a dialog entry such as "12期", which showTermDialog() splits back to
        // "12".
        CRequest request = new CRequest();
        request.url("https://gateway.loanapp.example/v1.0.0/apply/discountPeriodsForOpNo");
        Map<String, String> params = new HashMap<>();
        params.put("opNo", opNo);//商户opno
        params.put("kindNo", kindNo);//分期产品编号
        params.put("cusNo", SPUtils.getInstance().getString("cusNo"));
        params.put("appAmt", mTvInstallmentAmount.getText().toString());
        request.params = params;
        CommonUtil.showLoadProgress(this);
        RequestNetManager.post(request, new CustomJsonCallback<PeriodsResp>() {
            @Override
            public void onSuccess(PeriodsResp response) {
                CommonUtil.dismissLoadProgress();
                // A response with no data list closes the loading view and shows nothing.
                if (response.getData() == null) return;
                List<SingleDialogBean> terms = new ArrayList<>();
                for (int i = 0; i < response.getData().size(); i++) {
                    SingleDialogBean bean = new SingleDialogBean();
                    bean.setName(response.getData().get(i).getPeriods() + "期");
                    terms.add(bean);
                }
                showTermDialog(terms);
            }

            @Override
            public void onFailure(CustomOkHttpException e) {
                CommonUtil.dismissLoadProgress();
                ToastUtils.showShort(e.message);
            }
        });
    }

    /**
     * 输入申请金额
     */
    private void showAmountDialog() {
        // Empty input is ignored, and input that does not parse to a positive integer shows a
        // toast. A valid amount is shown, then rate and per-period amount are refreshed except for
        // the four web-page products; both refreshes skip while term is empty.
        DialogView.getInstance().inputAmountDialog(this, "请输入贷款金额", new DialogView.AmountDialogListener() {
            @Override
            public void confirm(String text) {
                if (text == null || text.equals("")) return;
                if (Integer.parseInt(text) <= 0) {
                    ToastUtils.showShort("请输入正确的金额");
                    return;
                }

                mTvInstallmentAmount.setText(text);
                if ("1008".equals(kindNo) || "1009".equals(kindNo) || "1015".equals(kindNo) || "1017".equals(kindNo)) {
                } else {
                    getMfRepayPlanListForMl();//每期分期金额
                    getRateForMl();//分期费率
                }
            }
        });
    }

    /**
     * 显示芝麻信用分
     */
    private void showZhiMaDialog() {
        DialogView.getInstance().inputAmountDialog(this, "请输入芝麻信用分数", new DialogView.AmountDialogListener() {
            @Override
            public void confirm(String text) {
                // The keyboard is hidden before the value is used. The score is not range-checked
                // here; checkTextFieldValueLegal() does that at next step.
                InputMethodManager inputManager = (InputMethodManager) PersonnalDetailActivity.this.getSystemService(Context.INPUT_METHOD_SERVICE);
                if (inputManager != null) {
                    inputManager.hideSoftInputFromWindow(PersonnalDetailActivity.this.getWindow().getDecorView().getWindowToken(), 0);
                }

                if (text == null) return;
                mTvZhimaScore.setText(text);

            }
        });
    }


    /**
     * 选择期数
     */
    private void showTermDialog(List<SingleDialogBean> datas) {
        // The chosen text is shown, and term keeps the part before the period suffix, e.g. "6期"
        // gives "6". repayType is matched again to the displayed repayment label. Plan and rate
        // are then refreshed except for the four web-page products.
        DialogView.getInstance().commonSingChooseDialog(this, datas, new DialogView.SingleChooseDialogListener() {
            @Override
            public void confirm(String singleName, int position) {
                mTvInstallmentTerm.setText(singleName);
                term = singleName.split("期")[0];
                // Until the repayment list has loaded, the rate and per-period refreshes below are
                // skipped for this choice.
                if (repayBeans == null) return;
                for (ProductListBean bean : repayBeans) {
                    if (mTvRepaymentMethod.getText().equals(bean.getValue())) {
                        repayType = bean.getKey();
                    }
                }
                if ("1008".equals(kindNo) || "1009".equals(kindNo) || "1015".equals(kindNo) || "1017".equals(kindNo)) {
                } else {
                    getMfRepayPlanListForMl();
                    getRateForMl();
                }
            }
        });
    }

    /**
     * 显示产品
     */
    private void showProductDialog(List<SingleDialogBean> datas) {
        DialogView.getInstance().commonSingChooseDialog(this, datas, new DialogView.SingleChooseDialogListener() {
            @Override
            public void confirm(String singleName, int position) {
                chooseProduct(singleName, position);

            }
        });
    }

    /**
     * position must index productListBeans, which the product dialog and getMfSysKindList() both
     * rely on. After storing the product's limits and code, the method sets row visibility and
     * reloads projects and repayment types. It also clears every field that depended on the
     * previous product.
     */
    private void chooseProduct(String singleName, int position) {
        mTvProdocutName.setText(singleName);
        ProductListBean bean = productListBeans.get(position);
        min = bean.getMinAmt();
        max = bean.getMaxAmt();
        kindNo = bean.getKindNo();
        // The first two rows and dividers are made visible before the per-code rules, so a code
        // that hides rows starts from a known state.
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
        } else if (!KindNoUtils.get1035(kindNo)) {
            goneTableRow(false);
        }

        //项目
        getProjectListOther(kindNo);
        term = "";
        mTvProjectName.setText("");
        mTvInstallmentTerm.setText("");
        mTvInstallmentRate.setText("");
        mTvPerInstallmentAmount.setText("");
        mTvProjectName.setHint("请选择医美项目");
        mTvRepaymentMethod.setText("");
        mTvRepaymentMethod.setHint("请选择还款方式");
        mTvInstallmentTerm.setHint("请选择分期数");//期数
        // Nulled before the repayment request so its response selects the product's default option
        // rather than keeping a key from the previous product.
        repayType = null;
        getRepayListForMl(kindNo);
    }

    /**
     * 显示普通项目名称
     */
    private void showYiMeiProductDialog(List<SingleDialogBean> datas) {
        // Both lists are built from projectListBeans in the same order, so the position gives the
        // same entry's code. The two branches differ only in which list is read.
        DialogView.getInstance().commonSingChooseDialog(this, datas, new DialogView.SingleChooseDialogListener() {
            @Override
            public void confirm(String singleName, int position) {
                mTvProjectName.setText(singleName);
                if (isQRFlag) {
                    ProductListBean productListBean = projectListBeans.get(position);
                    String projCode = productListBean.getProjCode();
                    projectId = projCode;
                } else {
                    SingleDialogBean productListBean = datas.get(position);
                    String projCode = productListBean.getCode();
                    projectId = projCode;
                }
            }
        });
    }

    /**
     * 选择还款方式
     */
    private void showRepaymentMethodDialog(List<SingleDialogBean> datas) {
        // Maps the chosen label back to its key. If two options share a label, the last match in
        // the list wins.
        DialogView.getInstance().commonSingChooseDialog(this, datas, new DialogView.SingleChooseDialogListener() {
            @Override
            public void confirm(String singleName, int position) {
                if (repayBeans == null) return;
                mTvRepaymentMethod.setText(singleName);
                for (ProductListBean bean : repayBeans) {
                    if (mTvRepaymentMethod.getText().toString().equals(bean.getValue())) {
                        repayType = bean.getKey();
                    }
                }

            }
        });
    }


    /**
     * The table is always made visible. true hides the four detail rows, and false shows all four.
     */
    private void goneTableRow(boolean isBack) {
        table_layout.setVisibility(View.VISIBLE);
        if (isBack) {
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
     * 查询已有申请信息
     */
    public void getMfBusApplyInfo() {
        // Loads a stored application by appId and copies its product, project, amount, term,
        // score, repayment type, merchant and branch into the fields. Product and project are
        // locked. Repayment types, projects, and for most codes rate and per-period amount, are
        // then reloaded for the stored product.
        CRequest request = new CRequest();
        request.url("https://gateway.loanapp.example/v1.0.0/managerApply/getMfBusApplyInfo");
        Map<String, String> params = new HashMap<>();
        params.put("appId", appId);
        request.params = params;
        CommonUtil.showLoadProgress(this);
        RequestNetManager.post(request, new CustomJsonCallback<MfBusApplyInfoResp>() {
            @Override
            public void onSuccess(MfBusApplyInfoResp response) {
                CommonUtil.dismissLoadProgress();
                // A null response only closes the loading view, and the form stays hidden behind
                // it.
                if (response == null) return;
                MfBusApplyInfoResp.MfBusApplyInfoBean data = response.getData();
                mTvPhoneNo.setText(SPUtils.getInstance().getString("phone_no"));
                mTvBusnessName.setText(data.getBrName());
                mTvProdocutName.setText(data.getKindName());
                mTvProjectName.setText(data.getFincUseSmShow());
                mTvInstallmentAmount.setText(data.getAppAmt());
                mTvInstallmentTerm.setText(data.getTerm() + "期");
                mTvZhimaScore.setText(data.getExt1());
                kindNo = data.getKindNo();
                mTvProdocutName.setEnabled(false);
                mTvProjectName.setEnabled(false);
                term = data.getTerm();
                repayType = data.getRepayType();
                projectId = data.getFincUseDes();
                fincUseDesName = data.getFincUseSmShow();
                fincUseSm = data.getFincUseSm();
                fincUseSmDes = data.getFincUseSmDes();
                fincUseDes = data.getFincUseDes();
                // Two-level products show the stored project name from fincUseDesName.
                if (!KindNoUtils.get1062(kindNo) && (KindNoUtils.get1035(kindNo) || KindNoUtils.get1024(kindNo) || KindNoUtils.get1021(kindNo) || KindNoUtils.get1020Two(kindNo))) {
                    mTvProjectName.setText(fincUseDesName);
                }
                opNo = data.getOpNo();
                brNo = data.getBrNo();
                UserManager.getInstance().getCurrentUserInfo().setOpNo(data.getOpNo());
                if (kindNo.equals("1004")) {
                    isQRFlag = true;
                }
                getRepayListForMl(data.getKindNo());
                setVisibleView();
                if (!kindNo.equals("1008") && !kindNo.equals("1009") && !kindNo.equals("1015") && !kindNo.equals("1017")) {
                    // This overload sends the stored kindNo, term, amount and repayment type
                    // rather than the on-screen values.
                    getMfRepayPlanListForMl(data);
                    getRateForMl();
                }
                getProjectListOther(kindNo);
            }

            @Override
            public void onFailure(CustomOkHttpException e) {
                CommonUtil.dismissLoadProgress();
                ToastUtils.showShort(e.message);
            }
        });
    }

    /**
     * Reveals the form and applies the per-code row rules. For "1004" it also sets isQRFlag. It
     * then reloads projects and repayment types for the current kindNo.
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
        } else if (!KindNoUtils.get1035(kindNo)) {
            goneTableRow(false);
        }
        getProjectListOther(kindNo);
        getRepayListForMl(kindNo);
    }

    /**
     * 查询商户信息
     */
    private void getSysUer() {
        // Fills merchant name and brNo, then starts the product query; brNo must be set before
        // getMfSysKindList(), which sends it.
        CRequest request = new CRequest();
        request.url("https://gateway.loanapp.example/v1.0.0/managerApproval/getSysUer");

        Map<String, String> params = new HashMap<>();
        params.put("opNo", opNo);
        request.params = params;
        CommonUtil.showLoadProgress(this);
        RequestNetManager.post(request, new CustomJsonCallback<SysUserResp>() {
            @Override
            public void onSuccess(SysUserResp response) {
                CommonUtil.dismissLoadProgress();
                mTvBusnessName.setText(response.getData().getBrName());
                brNo = response.getData().getBrNo();
                getMfSysKindList();
                mTvPhoneNo.setText(SPUtils.getInstance().getString("phone_no"));
            }

            @Override
            public void onFailure(CustomOkHttpException e) {
                CommonUtil.dismissLoadProgress();
                ToastUtils.showShort(e.message);
            }
        });

    }

    /**
     * 查询可选的分期产品
     */
    private void getMfSysKindList() {
        // Look mode skips the query and only swaps the loading view for the form.
        if (isLookMode) {
            scrollView.setVisibility(View.VISIBLE);
            relative_progress.setVisibility(View.GONE);
            return;
        }

        CRequest request = new CRequest();
        request.url("https://gateway.loanapp.example/v1.0.0/managerApply/getkindListByRoute");
        Map<String, String> params = new HashMap<>();
        params.put("opNo", opNo == null ? "" : opNo);//商编号
        params.put("cusNo", SPUtils.getInstance().getString("cusNo"));

        params.put("haierly", haierly == null ? "" : haierly);//海尔流量
        params.put("jxly", jxly == null ? "" : jxly);//加信流量
        params.put("gtly", gtly == null ? "" : gtly);//高通流量
        params.put("lhly", lhly == null ? "" : lhly);//联合征信
        params.put("jxtxly", jxtxly == null ? "" : jxtxly);//加信通修

        params.put("brNo", StringUtils.isEmpty(brNo) ? "" : brNo);//机构号
        request.params = params;
        CommonUtil.showLoadProgress(this);
        RequestNetManager.post(request, new CustomJsonCallback<MfSysKindListResp>() {

            @Override
            public void onSuccess(final MfSysKindListResp response) {
                CommonUtil.dismissLoadProgress();
                scrollView.setVisibility(View.VISIBLE);
                relative_progress.setVisibility(View.GONE);
                List<ProductListBean> kindList = new ArrayList<>();
                kindList = response.getKindList();
                // Keeps only products whose useFlag is "1" and whose ext4 is empty or contains
                // "2". With ext4 "1,2" a product is kept, and with "1" it is dropped.
                if (kindList != null && kindList.size() > 0) {
                    productListBeans = new ArrayList<>();
                    for (ProductListBean productListBean : kindList) {
                        String useFlag = productListBean.getUseFlag();
                        String ext4 = productListBean.getExt4();
                        if (!StringUtils.isEmpty(useFlag) && useFlag.equals("1")) {
                            if (StringUtils.isEmpty(ext4) || (!StringUtils.isEmpty(ext4) && ext4.contains("2"))) {
                                productListBeans.add(productListBean);
                            }
                        }
                    }

                    // For a new application the first remaining product is selected automatically,
                    // which loads its projects and repayment types.
                    if (StringUtils.isEmpty(appId) && productListBeans.size() > 0) {
                        chooseProduct(productListBeans.get(0).getKindName(), 0);
                    }
                }

                // With no usable product the screen stays editable but empty, and the product
                // picker later shows a toast.
                if (productListBeans == null || productListBeans.isEmpty()) {
                    return;
                }
                // Flag "1" shows the tip text and applies the first product's selection again
                // inline: limits, code, row rules, project and repayment reload, and the cleared
                // fields.
                if ("1".equals(response.getFlag())) {
                    linear_tip.setVisibility(View.VISIBLE);
                    text_tip.setText("" + data55);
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
                    } else if (!KindNoUtils.get1035(kindNo)) {
                        goneTableRow(false);
                    }
                    //项目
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

            }

            @Override
            public void onFailure(CustomOkHttpException e) {
                // On failure the form is still revealed so the user is not left on the loading
                // view.
                scrollView.setVisibility(View.VISIBLE);
                relative_progress.setVisibility(View.GONE);
                CommonUtil.dismissLoadProgress();
                ToastUtils.showShort(e.message);
            }
        });

    }

    /**
     * 查询项目工程信息
     */
    private void getProjectList() {
        CRequest request = new CRequest();
        request.url("https://gateway.loanapp.example/v1.0.0/managerApproval/getHosList");

        Map<String, String> params = new HashMap<>();
        params.put("opNo", opNo);
        params.put("appId", appId == null ? "" : appId);
        request.params = params;
        CommonUtil.showLoadProgress(this);
        RequestNetManager.post(request, new CustomJsonCallback<ProjectListResp>() {
            @Override
            public void onSuccess(ProjectListResp response) {
                CommonUtil.dismissLoadProgress();
                projectListBeans = response.getData();
            }

            @Override
            public void onFailure(CustomOkHttpException e) {
                CommonUtil.dismissLoadProgress();
                ToastUtils.showShort(e.message);
            }
        });
    }


    /**
     * 按分期产品查询项目信息
     */
    private void getProjectListOther(String kindNo) {
        // Without a merchant number no request is made and projectListBeans keeps its previous
        // contents. Each successful response replaces the list, even with null.
        if (StringUtils.isEmpty(opNo)) return;
        CRequest request = new CRequest();
        request.url("https://gateway.loanapp.example/v1.0.0/apply/getMedicalType");

        Map<String, String> params = new HashMap<>();
        params.put("opNo", opNo == null ? "" : opNo);
        params.put("appId", appId == null ? "" : appId);
        params.put("kindNo", kindNo == null ? "" : kindNo);
        request.params = params;
        CommonUtil.showLoadProgress(this);
        RequestNetManager.post(request, new CustomJsonCallback<ProjectListResp>() {
            @Override
            public void onSuccess(ProjectListResp response) {
                CommonUtil.dismissLoadProgress();
                projectListBeans = response.getData();
            }

            @Override
            public void onFailure(CustomOkHttpException e) {
                CommonUtil.dismissLoadProgress();
                ToastUtils.showShort(e.message);
            }
        });

    }

    /**
     * 按已有申请查询每期还款金额
     */
    private void getMfRepayPlanListForMl(MfBusApplyInfoResp.MfBusApplyInfoBean bean) {
        CRequest request = new CRequest();
        request.url("https://gateway.loanapp.example/v1.0.0/managerApply/getMfRepayPlanListForMl");
        Map<String, String> params = new HashMap<>();
        params.put("kindNo", bean.getKindNo() == null ? "" : bean.getKindNo());
        params.put("term", bean.getTerm() == null ? "" : bean.getTerm());
        params.put("opNo", opNo == null ? "" : opNo);
        params.put("putoutAmt", bean.getAppAmt() == null ? "" : bean.getAppAmt());
        params.put("repayType", bean.getRepayType() == null ? "" : bean.getRepayType());
        params.put("projCode", projectId == null ? "" : projectId);
        request.params = params;
        CommonUtil.showLoadProgress(this);
        RequestNetManager.post(request, new CustomJsonCallback<RateForMlResp>() {
            @Override
            public void onSuccess(RateForMlResp response) {
                CommonUtil.dismissLoadProgress();
                mTvPerInstallmentAmount.setText(response.getData());//每期分期金额
            }

            @Override
            public void onFailure(CustomOkHttpException e) {
                CommonUtil.dismissLoadProgress();
                ToastUtils.showShort(e.message);
            }
        });
    }

    /**
     * 查询每期还款金额
     */
    private void getMfRepayPlanListForMl() {
        // Needs a term. The amount comes from the screen text, while product, merchant, repayment
        // type and project come from the fields.
        if (term == null || term.equals("")) return;
        CRequest request = new CRequest();
        request.url("https://gateway.loanapp.example/v1.0.0/managerApply/getMfRepayPlanListForMl");
        Map<String, String> params = new HashMap<>();
        params.put("kindNo", kindNo == null ? "" : kindNo);
        params.put("term", term == null ? "" : term);
        params.put("opNo", opNo == null ? "" : opNo);
        params.put("putoutAmt", mTvInstallmentAmount.getText().toString());
        params.put("repayType", repayType == null ? "" : repayType);
        params.put("projCode", projectId == null ? "" : projectId);
        request.params = params;
        CommonUtil.showLoadProgress(this);
        RequestNetManager.post(request, new CustomJsonCallback<RateForMlResp>() {
            @Override
            public void onSuccess(RateForMlResp response) {
                CommonUtil.dismissLoadProgress();
                // get1051 products show a range of min and max values, e.g. "300~450"; others show
                // the single value.
                if (KindNoUtils.get1051(kindNo)) {
                    mTvPerInstallmentAmount.setText(response.getMinData() + "~" + response.getMaxData());//每期分期金额
                } else {
                    mTvPerInstallmentAmount.setText(response.getData());//每期分期金额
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
     * 获取产品规则还款方式
     */
    private void getRepayListForMl(String kindNo) {
        // Stores the repayment options and picks what to display. When repayType is null, the
        // option whose key equals the server default is taken; otherwise the option matching
        // repayType is shown. If nothing matched and repayType is still null, the first option is
        // used. With keys "1","2" and default "2", the label of "2" is shown.
        CRequest request = new CRequest();
        request.url("https://gateway.loanapp.example/v1.0.0/managerPact/getRepayListForMl");
        Map<String, String> params = new HashMap<>();
        params.put("kindNo", kindNo);
        request.params = params;
        CommonUtil.showLoadProgress(this);
        RequestNetManager.post(request, new CustomJsonCallback<RepayListForMlResp>() {
            @Override
            public void onSuccess(RepayListForMlResp response) {
                CommonUtil.dismissLoadProgress();
                if (response.getData() == null) return;
                if (response.getData().getRepayList() == null) return;
                List<ProductListBean> repayList = response.getData().getRepayList();
                repayBeans = repayList;
                for (ProductListBean bean : repayList) {
                    if (repayType == null) {
                        if (bean.getKey() != null && bean.getKey().equals(response.getData().getRepayTypeDef())) {
                            mTvRepaymentMethod.setText(bean.getValue());
                            repayType = bean.getKey();
                        }
                    } else {
                        if (bean.getKey() != null && bean.getKey().equals(repayType)) {
                            mTvRepaymentMethod.setText(bean.getValue());
                        }
                    }
                }
                if (repayType == null) {
                    if (repayList.size() > 0) {
                        mTvRepaymentMethod.setText(repayList.get(0).getValue());
                        repayType = repayList.get(0).getKey();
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
     * 查询分期费率
     */
    private void getRateForMl() {
        // Needs a term. The rate text depends on the product: get1048 shows the yearly rate,
        // get1051 a min~max range, and other products show the data value with the period suffix.
        if (term == null || term.equals("")) return;
        CRequest request = new CRequest();
        request.url("https://gateway.loanapp.example/v1.0.0/managerPact/getRateForMl");
        Map<String, String> params = new HashMap<>();
        params.put("kindNo", kindNo == null ? "" : kindNo);
        params.put("term", term == null ? "" : term);
        params.put("brNo", brNo == null ? "" : brNo);
        params.put("opNo", opNo == null ? "" : opNo);
        params.put("projCode", projectId == null ? "" : projectId);
        request.params = params;
        CommonUtil.showLoadProgress(this);
        RequestNetManager.post(request, new CustomJsonCallback<RateForMlResp>() {
            @Override
            public void onSuccess(RateForMlResp response) {
                CommonUtil.dismissLoadProgress();
                if (KindNoUtils.get1048(kindNo)) {
                    text_rate.setText("年化利率");
                    mTvInstallmentRate.setText(response.getYearRate() + "");//分期费率
                } else if (KindNoUtils.get1051(kindNo)) {
                    text_rate.setText("手续费率(%)");
                    mTvInstallmentRate.setText(response.getRateMinShow() + "~" + response.getRateMaxShow());//分期费率
                } else {
                    text_rate.setText("手续费率(%)");
                    mTvInstallmentRate.setText(response.getData() + "期");//分期费率
                }

                // The extra rate row and its divider appear only for get1032 products and are
                // hidden for any other product.
                if (KindNoUtils.get1032(kindNo)) {
                    view_22.setVisibility(View.VISIBLE);
                    table_22.setVisibility(View.VISIBLE);
                    tv_irrFincRate.setText(response.getIrrFincRate() + "");
                } else {
                    view_22.setVisibility(View.GONE);
                    table_22.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(CustomOkHttpException e) {
                CommonUtil.dismissLoadProgress();
                ToastUtils.showShort(e.message);
            }
        });
    }


    /***
     * 查看模式可以查看所有东西，但是不能点击选择
     */
    public void setLookMode() {

        // Disables every selectable field and hides the next-step button, so nothing on the form
        // can change or be submitted.
        mTvProdocutName.setEnabled(false);
        mTvProjectName.setEnabled(false);
        mTvInstallmentAmount.setEnabled(false);
        mTvInstallmentTerm.setEnabled(false);
        mTvPerInstallmentAmount.setEnabled(false);
        mTvInstallmentRate.setEnabled(false);
        mTvRepaymentMethod.setEnabled(false);
        mTvZhimaScore.setEnabled(false);
        mNextStepBtn.setVisibility(View.GONE);

    }


    private void goneBaidu() {
    }


    /**
     * 查询默认申请数据
     */
    private void getDefaultForNext() {
        // Sends the intent's amount, merchant, project, term, score and product code, and fills
        // the form from the returned apply data. It then reloads repayment types, rate, projects
        // and per-period amount; rate and per-period amount need a non-empty term.
        CRequest request = new CRequest();
        request.url("https://gateway.loanapp.example/v1.0.0/apply/judgmentPollingData");

        //设置参数
        Map<String, String> params = new HashMap<>();
        params.put("appAmt", appAmt == null ? "" : appAmt);
        params.put("opNo", opNo == null ? "" : opNo);
        params.put("fincUserName", fincUseName == null ? "" : fincUseName);
        params.put("term", term == null ? "" : term);
        params.put("fincUseDes", fincUseDes == null ? "" : fincUseDes);
        params.put("ext2", ext2 == null ? "" : ext2);
        params.put("kindNo", kindNo == null ? "" : kindNo);
        request.params = params;
        CommonUtil.showLoadProgress(this);
        RequestNetManager.post(request, new CustomJsonCallback<DefaultInfoResp>() {

            @Override
            public void onSuccess(DefaultInfoResp response) {
                CommonUtil.dismissLoadProgress();
                mTvPhoneNo.setText(SPUtils.getInstance().getString("phone_no"));
                if (!StringUtils.isEmpty(response.getApplyData().getFincUserName())) {
                    mTvProjectName.setText(response.getApplyData().getFincUserName());
                }
                mTvInstallmentAmount.setText(response.getApplyData().getAppAmt());
                if (!StringUtils.isEmpty(response.getApplyData().getTerm())) {
                    mTvInstallmentTerm.setText(response.getApplyData().getTerm() + "期");
                }
                mTvZhimaScore.setText(response.getApplyData().getExt2());

                term = response.getApplyData().getTerm();
                // The repayment type comes from the response's default, so getRepayListForMl()
                // below shows that option instead of picking one.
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
            public void onFailure(CustomOkHttpException e) {
                CommonUtil.dismissLoadProgress();
                ToastUtils.showShort(e.message);
            }
        });
    }

    /**
     * Requests the text set of type "str1" and keeps only data55 for the product tip. The loading
     * view is shown before the request is built.
     */
    public void getIOSStr() {
        CommonUtil.showLoadProgress(this);
        CRequest request = new CRequest();
        request.url("https://gateway.loanapp.example/v1.0.0/homePage/getIOSStr");

        Map<String, String> params = new HashMap<>();
        params.put("type", "str1");
        request.params = params;

        RequestNetManager.post(request, new CustomJsonCallback<DataStrBean>() {
            @Override
            public void onSuccess(DataStrBean response) {
                CommonUtil.dismissLoadProgress();
                if (response != null) {
                    if (response.getData() != null) {
                        data55 = response.getData().data55;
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
     * Checks a fixed set of package names with AppUtils.isAppInstalled and records "1" or "0"
     * under a label for each. The map is serialized as JSON into appList. Any exception leaves
     * appList unset, which then blocks both submission paths that send it.
     */
    private void getAppList() {
        Map<String, String> appMap = new HashMap<>();
        try {
            if (AppUtils.isAppInstalled("com.duxiaoman.umoney")) {
                //有钱花
                appMap.put("有钱花", "1");
            } else {
                appMap.put("有钱花", "0");
            }
            if (AppUtils.isAppInstalled("com.finance.geex.merchants")) {
                //即分期管家
                appMap.put("即分期管家", "1");
            } else {
                appMap.put("即分期管家", "0");
            }
            if (AppUtils.isAppInstalled("cn.com.bestbuy")) {
                //任买
                appMap.put("任买", "1");
            } else {
                appMap.put("任买", "0");
            }
            if (AppUtils.isAppInstalled("com.hcc.app")) {
                //捷信金融
                appMap.put("捷信金融", "1");
            } else {
                appMap.put("捷信金融", "0");
            }
            if (AppUtils.isAppInstalled("com.dauron.wukabear")) {
                appMap.put("\u545c\u5494\u718a", "1");
            } else {
                appMap.put("\u545c\u5494\u718a", "0");
            }
            if (AppUtils.isAppInstalled("cn.memedai.mmd")) {
                //么么钱包
                appMap.put("么么钱包", "1");
            } else {
                appMap.put("么么钱包", "0");
            }
            if (AppUtils.isAppInstalled("com.gimiii.mmfmall")) {
                //买买分
                appMap.put("买买分", "1");
            } else {
                appMap.put("买买分", "0");
            }
            if (AppUtils.isAppInstalled("com.msxf.loan")) {
                //马上金融
                appMap.put("马上金融", "1");
            } else {
                appMap.put("马上金融", "0");
            }
            if (AppUtils.isAppInstalled("com.msxf.ayh")) {
                //安逸花
                appMap.put("安逸花", "1");
            } else {
                appMap.put("安逸花", "0");
            }
            if (AppUtils.isAppInstalled("com.youxiang.soyoungapp")) {
                //新氧医美
                appMap.put("新氧医美", "1");
            } else {
                appMap.put("新氧医美", "0");
            }
            if (AppUtils.isAppInstalled("com.ahm.ym")) {
                //云易花
                appMap.put("云易花", "1");
            } else {
                appMap.put("云易花", "0");
            }
            if (AppUtils.isAppInstalled("com.eg.android.AlipayGphone")) {
                //支付宝
                appMap.put("支付宝", "1");
            } else {
                appMap.put("支付宝", "0");
            }
            if (AppUtils.isAppInstalled("com.citiccard.mobilebank")) {
                //动卡空间
                appMap.put("动卡空间", "1");
            } else {
                appMap.put("动卡空间", "0");
            }

            // JSONObject built from a HashMap, so the key order in the JSON text is not fixed.
            JSONObject jsonObject = new JSONObject(appMap);
            appList = jsonObject.toString();
        } catch (Exception e) {
        }
    }
}
