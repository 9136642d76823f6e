/*
 * Collects a customer's work unit, job, monthly income, education, marriage, customer source and
 * home address, then saves them. When the screen opens it sends several requests at once:
 * dictionaries for the pickers and the customer's saved job and profile. Their callbacks fill the
 * key/value lists and show the saved labels. Picker callbacks set a label and also the matching
 * code field, and only the code fields and address strings are sent on save. A successful save
 * passes the returned profile to the contacts screen.
 */
package pelvovio.mylike.jin.activity.xingye;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TableRow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;

import pelvovio.mylike.jin.R;
import pelvovio.mylike.jin.activity.haier.HaiErAddContactsActivity;
import pelvovio.mylike.jin.core.BaseActivity;
import pelvovio.mylike.jin.data.home.AccountInfoBean;
import pelvovio.mylike.jin.data.home.AccountInfoResp;
import pelvovio.mylike.jin.data.home.JobBean;
import pelvovio.mylike.jin.data.home.JobResp;
import pelvovio.mylike.jin.data.home.KeyValuePaireBean;
import pelvovio.mylike.jin.data.home.ParmDicForKeyNameResp;
import pelvovio.mylike.jin.entity.ProviceBean;
import pelvovio.mylike.jin.entity.SingleDialogBean;
import pelvovio.mylike.jin.entity.SourceBean;
import pelvovio.mylike.jin.net.RequestNetManager;
import pelvovio.mylike.jin.net.callback.CustomJsonCallback;
import pelvovio.mylike.jin.net.exception.CustomOkHttpException;
import pelvovio.mylike.jin.net.request.CRequest;
import pelvovio.mylike.jin.util.CommonUtil;
import pelvovio.mylike.jin.util.OrderManager;
import pelvovio.mylike.jin.util.ProviceParseUtils;
import pelvovio.mylike.jin.util.UserManager;
import pelvovio.mylike.jin.view.DialogView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Screen for filling in the customer's work, education, marriage, source and home address. It
 * loads dictionaries and the saved profile on open, and on "next" saves them and opens
 * HaiErAddContactsActivity.
 */
public class PerfectInfoXingyeActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.return_btn)
    ImageView mReturnBtn;
    @BindView(R.id.next_step_btn)
    TextView mNextStepBtn;

    @BindView(R.id.tv_marraiage)
    TextView mTvMarraiage;
    @BindView(R.id.tv_education)
    TextView mTvEducation;
    @BindView(R.id.tv_live_address)
    TextView mTvLiveAddress;
    @BindView(R.id.et_compant_name)
    EditText mEtCompantName;
    @BindView(R.id.et_live_detail_adrress)
    EditText mEtLiveDetailArress;
    /**
     * Shown only when the customer-source switch from getSourceList is "0"; any other value, or no
     * value, hides it.
     */
    @BindView(R.id.tv_source)
    TextView tv_source;
    @BindView(R.id.table_source)
    TableRow table_source;
    @BindView(R.id.tv_job)
    TextView tv_job;
    @BindView(R.id.table_job)
    TableRow table_job;
    /**
     * Shown and filled by getJob for any kindNo other than "1003", including a null kindNo.
     */
    @BindView(R.id.table_month)
    TableRow table_month;
    @BindView(R.id.et_monthIncome)
    EditText et_monthIncome;

    List<String> careerStatusArray;

    List<String> addressPropertyArray;

    List<String> companyTypeArray;

    /**
     * These codes, not the visible labels, are what requestOperatorURL sends. They start null and
     * are sent as "" until a profile response or a picker sets them.
     */
    private String eduID, marriageID, sourceID, workKind, sourceVisible; // 学历、婚姻、客户来源、职业、客户来源开关
    /**
     * Each list keeps its server map in iteration order, and a picker position indexes straight
     * into the same list to find the code.
     */
    private List<KeyValuePaireBean> educationList = new ArrayList();
    private List<KeyValuePaireBean> marriageList = new ArrayList();
    private List<KeyValuePaireBean> jobList = new ArrayList();
    private List<KeyValuePaireBean> sourceList = new ArrayList();

    /**
     * Read from the launching intent. "1003" selects the EDU dictionary and keeps the month income
     * row hidden.
     */
    private String kindNo;

    private int localSenusPos; // 地方户籍选择的位置
    private int careerStatusPos; // 默认选中的下标
    private int addressPropertyPos; // 默认选中的下标
    private int companyTypePos; // 默认选择的下标
    private int educationPos; // 选中的学历的下标

    private String liveShowStr, liveCodeStr, liveDbStr; // 居住地址-显示文本、@分割的编码、@分割的名称

    /**
     * Null until the saved profile arrives; echoDictLabels does nothing until then.
     */
    private AccountInfoBean mBean;

    ProviceBean mCompanyProviceBean;
    ProviceBean mCompanyCityBean;
    ProviceBean mCompanyAreaBean;


    /**
     * Current residence levels, rebuilt from the saved address strings or set by the picker. They
     * also choose the picker's preselected items.
     */
    ProviceBean mProviceBean;
    ProviceBean mCityBean;
    ProviceBean mAreaBean;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_perfect_info);
        ButterKnife.bind(this);
        // Must be read before initData, because getEdutionList and getJob branch on it.
        kindNo = getIntent().getStringExtra("kindNo");
        initData();
        // 职业
        table_job.setVisibility(View.VISIBLE);
    }

    /**
     * The five requests run at the same time and each one shows and dismisses the loading progress
     * by itself. The profile echo is repeated as each dictionary arrives, so the order of the
     * responses does not matter.
     */
    private void initData() {
        getEdutionList();
        getMarriageList();
        getJob();
        getMfCusPersBaseInfoForMl();
        getSourceList();
    }

    // 字典返回后返显已保存的婚姻、客户来源、学历
    private void echoDictLabels() {
        // Each dictionary callback and the profile callback call this method, so whichever
        // response arrives last fills in the labels.
        if (mBean == null) {
            return;
        }
        // Marriage and education are matched by 1-based list position, not by key: a saved value
        // "2" selects the second entry in iteration order.
        for (int i = 0; i < marriageList.size(); i++) {
            if (String.valueOf(i + 1).equals(mBean.getMarrige())) {
                mTvMarraiage.setText(marriageList.get(i).getValue());
            }
        }
        // Customer source is matched by dictionary key rather than by position.
        for (int i = 0; i < sourceList.size(); i++) {
            if (sourceList.get(i).getKey().equals(mBean.getCusSource())) {
                tv_source.setText(sourceList.get(i).getValue());
            }
        }
        for (int i = 0; i < educationList.size(); i++) {
            if (String.valueOf(i + 1).equals(mBean.getEducation())) {
                mTvEducation.setText(educationList.get(i).getValue());
            }
        }
    }

    // 查询学历
    private void getEdutionList() {
        CRequest request = new CRequest();
        request.url("https://gateway.example/v1.0.0/apply/getParmDicForKeyName");
        Map<String, String> map = new HashMap<>();
        // Example: kindNo "1003" asks for "EDU"; any other kindNo, null included, asks for
        // "EDU_BL".
        map.put("keyName", "1003".equals(kindNo) ? "EDU" : "EDU_BL");
        request.params = map;
        // Each request shows the progress and dismisses it in both its success and failure
        // callbacks.
        CommonUtil.showLoadProgress(this);
        RequestNetManager.post(request, new CustomJsonCallback<ParmDicForKeyNameResp>() {
            @Override
            public void onSuccess(ParmDicForKeyNameResp response) {
                CommonUtil.dismissLoadProgress();
                // An empty response ends quietly with the list left as it was, so the education
                // picker then shows no items.
                if (response == null || response.getData() == null) {
                    return;
                }

                // Appends without clearing, and the education picker uses these list positions as
                // indexes.
                for (String key : response.getData().keySet()) {
                    KeyValuePaireBean bean = new KeyValuePaireBean();
                    bean.setKey(key);
                    bean.setValue(response.getData().get(key));
                    educationList.add(bean);
                }
                echoDictLabels();
            }

            @Override
            public void onFailure(CustomOkHttpException failuer) {
                CommonUtil.dismissLoadProgress();
                ToastUtils.showShort(failuer.message);
            }
        });
    }


    // 获取婚姻状况
    private void getMarriageList() {
        CRequest request = new CRequest();
        request.url("https://gateway.example/v1.0.0/apply/getParmDicForKeyName");
        Map<String, String> map = new HashMap<>();
        // Unlike education, the marriage dictionary key does not depend on kindNo.
        map.put("keyName", "MARRIGE");
        request.params = map;
        CommonUtil.showLoadProgress(this);
        RequestNetManager.post(request, new CustomJsonCallback<ParmDicForKeyNameResp>() {
            @Override
            public void onSuccess(ParmDicForKeyNameResp response) {
                CommonUtil.dismissLoadProgress();
                if (response == null || response.getData() == null) {
                    return;
                }
                for (String key : response.getData().keySet()) {
                    KeyValuePaireBean bean = new KeyValuePaireBean();
                    bean.setKey(key);
                    bean.setValue(response.getData().get(key));
                    marriageList.add(bean);
                }
                // Re-running the echo here covers the case where the profile arrived before this
                // dictionary.
                echoDictLabels();

            }
            @Override
            public void onFailure(CustomOkHttpException failuer) {
                CommonUtil.dismissLoadProgress();
                ToastUtils.showShort(failuer.message);
            }
        });
    }

    // 查询工作和单位
    private void getJob() {
        CRequest request = new CRequest();
        request.url("https://gateway.example/v1.0.0/managerCustomer/getJob");
        Map<String, String> map = new HashMap<>();
        // The customer number comes from the default SharedPreferences, as in the other customer
        // requests.
        map.put("cusNo", SPUtils.getInstance().getString("cusNo"));
        request.params = map;
        CommonUtil.showLoadProgress(this);
        RequestNetManager.post(request, new CustomJsonCallback<JobResp>() {
            @Override
            public void onSuccess(JobResp response) {
                CommonUtil.dismissLoadProgress();
                if (response == null || response.getData() == null) {
                    return;
                }
                JobBean data = response.getData();
                mEtCompantName.setText(data.getWorkUnit());
                if (!StringUtils.isEmpty(data.getWorkKind())) {
                    // With a code, the code is kept and its job label filled in; no dialog opens.
                    workKind = data.getWorkKind();
                    // A non-empty code makes getParmDicForKeyName fill in the job label only, with
                    // no picker.
                    getParmDicForKeyName(data.getWorkKind() + "");
                }
                // Other kinds show the income row and fill it with the saved income; "1003" leaves
                // it unfilled.
                if (!"1003".equals(kindNo)) {
                    table_month.setVisibility(View.VISIBLE);
                    et_monthIncome.setText(data.getMonthIncome());
                }
            }

            @Override
            public void onFailure(CustomOkHttpException failuer) {
                CommonUtil.dismissLoadProgress();
                ToastUtils.showShort(failuer.message);
            }
        });
    }

    // 查询个人信息
    private void getMfCusPersBaseInfoForMl() {
        CRequest request = new CRequest();
        request.url("https://gateway.example/v1.0.0/customer/getMfCusPersBaseInfoForMl");
        Map<String, String> map = new HashMap<>();
        map.put("cusNo", SPUtils.getInstance().getString("cusNo"));
        request.params = map;
        CommonUtil.showLoadProgress(this);
        RequestNetManager.post(request, new CustomJsonCallback<AccountInfoResp>() {
            @Override
            public void onSuccess(AccountInfoResp response) {
                CommonUtil.dismissLoadProgress();
                if (response == null || response.getData() == null) {
                    return;
                }

                AccountInfoBean data = response.getData();
                // Stored before echoDictLabels so the echo can match codes against any
                // dictionaries already loaded.
                mBean = data;
                // Copying the saved codes lets a save with no new picks send the stored values
                // back.
                marriageID = data.getMarrige();
                sourceID = data.getCusSource();
                eduID = data.getEducation();

                echoDictLabels();


                // 返显居住地址
                if (!StringUtils.isEmpty(data.getExt7()) && !StringUtils.isEmpty(data.getExt6()) && !StringUtils.isEmpty(data.getExt5())) {
                        mTvLiveAddress.setText(data.getExt7());
                        liveShowStr = data.getExt7();
                        liveCodeStr = data.getExt5();
                        liveDbStr = data.getExt6();
                }
                mEtLiveDetailArress.setText(data.getCommAddress());

                // Splits the saved strings into levels. Example: names "A@B@C" with codes
                // "11@1101@110101" give province A/11, city B/1101 and area C/110101.
                if (!TextUtils.isEmpty(liveDbStr)) {
                    String[] labelNames = liveDbStr.split("@");
                    String[] labelNos = liveCodeStr.split("@");
                    // The number of levels rebuilt follows the name count, so a two-part string
                    // leaves mAreaBean unset.
                    if (labelNames.length > 0) {
                        mProviceBean = new ProviceBean();
                        mProviceBean.setName(labelNames[0]);
                        mProviceBean.setCode(labelNos[0]);
                    }
                    if (labelNames.length > 1) {
                        mCityBean = new ProviceBean();
                        mCityBean.setName(labelNames[1]);
                        mCityBean.setCode(labelNos[1]);
                    }
                    if (labelNames.length > 2) {
                        mAreaBean = new ProviceBean();
                        mAreaBean.setName(labelNames[2]);
                        mAreaBean.setCode(labelNos[2]);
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
     * Checks the fields in order. The first empty one shows its own toast and returns false, and
     * it tests visible labels, not the stored codes.
     */
    public boolean checkTextFieldValueLegal() {

        if (TextUtils.isEmpty(mEtCompantName.getText().toString())) {
            ToastUtils.showShort("请输入工作单位!");
            return false;
        }
        if (TextUtils.isEmpty(mTvEducation.getText().toString())) {
            ToastUtils.showShort("请选择学历!");
            return false;
        }
        if (TextUtils.isEmpty(mTvMarraiage.getText().toString())) {
            ToastUtils.showShort("请选择婚姻状况!");
            return false;
        }
        if (TextUtils.isEmpty(mTvLiveAddress.getText().toString())) {
            ToastUtils.showShort("请选择居住地省市区!");
            return false;
        }
        // Source is required only while the switch is "0". If the switch has not arrived,
        // sourceVisible is null and the check passes.
        if (TextUtils.isEmpty(tv_source.getText().toString()) && "0".equals(sourceVisible)) {
            ToastUtils.showShort("请选择客户来源!");
            return false;
        }
        if (TextUtils.isEmpty(mEtLiveDetailArress.getText().toString())) {
            ToastUtils.showShort("请输入居住详细地址!");
            return false;
        }

        return true;
    }

    // 修改个人信息
    public void requestOperatorURL() {
        CRequest request = new CRequest();
        request.url("https://gateway.example/v1.0.0/customer/updateOtherInfofoForMl");
        Map<String, String> map = new HashMap<>();

        // Null codes and address strings are sent as "" so the map never holds a null value.
        map.put("cusNo", SPUtils.getInstance().getString("cusNo"));
        map.put("workUnit", mEtCompantName.getText().toString());
        map.put("education", eduID == null ? "" : eduID);
        map.put("marrige", marriageID == null ? "" : marriageID);
        map.put("cusSource", sourceID == null ? "" : sourceID);
        map.put("profession", workKind == null ? "" : workKind);
        // These fixed values are sent the same way on every save.
        map.put("opNo", "zzzc");
        map.put("commAddress", mEtLiveDetailArress.getText().toString());
        map.put("showStr", liveShowStr == null ? "" : liveShowStr);
        map.put("codeStr", liveCodeStr == null ? "" : liveCodeStr);
        map.put("dbStr", liveDbStr == null ? "" : liveDbStr);
        map.put("resideSta", "1");
        map.put("ext1", "4");
        map.put("ext5", "无");
        String monMonthIncome= et_monthIncome.getText().toString();
        // An empty income is sent as "0". This field is sent even when the income row is hidden.
        map.put("monthIncome", StringUtils.isEmpty(monMonthIncome)?"0":monMonthIncome);
        // The app id comes from the logged-in user held by UserManager.
        map.put("appId", UserManager.getInstance().getCurrentUserInfo().getAppId());

        request.params = map;
        CommonUtil.showLoadProgress(this);
        RequestNetManager.post(request, new CustomJsonCallback<AccountInfoResp>() {
            @Override
            public void onSuccess(AccountInfoResp response) {
                CommonUtil.dismissLoadProgress();
                if (response == null || response.getData() == null) {
                    return;
                }
                // This local variable hides the field, so the kindNo passed on comes from the
                // current order, not from this screen's intent.
                String kindNo = OrderManager.getInstance().getCurrentOrderBean().getKindNo();
                //修改信息成功，跳转到联系人录入页面
                mBean = response.getData();
                Intent intent = new Intent(PerfectInfoXingyeActivity.this, HaiErAddContactsActivity.class);
                // The contacts screen receives the profile as returned by this update, not the one
                // loaded on open.
                intent.putExtra("AccountInfoBean", response.getData());
                intent.putExtra("isBindFlag", true);
                intent.putExtra("kindNo", kindNo);
                intent.putExtra("marrageName", mTvMarraiage.getText().toString());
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
     * Several views share this handler, and the switch tells them apart by view id.
     */
    @OnClick({R.id.return_btn, R.id.next_step_btn, 2131230971, R.id.tv_marraiage, R.id.tv_education, R.id.tv_live_address, R.id.tv_source, R.id.tv_job})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.return_btn:
                finish();
                break;

            case R.id.next_step_btn:
                // The update request goes out only after every required field passes validation.
                if (checkTextFieldValueLegal()) {
                    requestOperatorURL();
                }
                break;

            case R.id.tv_marraiage:
                // The dialog shows labels only, and the pos it returns indexes marriageList to get
                // the code.
                List<SingleDialogBean> dialogBeanArrayList = new ArrayList<>();
                for (KeyValuePaireBean keyValuePaireBean : marriageList) {
                    SingleDialogBean dialogBean = new SingleDialogBean();
                    dialogBean.setName(keyValuePaireBean.getValue());
                    dialogBeanArrayList.add(dialogBean);
                }
                DialogView.getInstance().commonSingChooseDialog(this, dialogBeanArrayList, new DialogView.SingleChooseDialogListener() {
                    @Override
                    public void confirm(String options, int pos) {
                        mTvMarraiage.setText(options);
                        marriageID = marriageList.get(pos).getKey();
                    }
                });
                break;

            case R.id.tv_education:
                // The variable declared in the marriage case stays in scope for the whole switch,
                // so later cases only reassign it.
                dialogBeanArrayList = new ArrayList<>();
                for (KeyValuePaireBean keyValuePaireBean : educationList) {
                    SingleDialogBean dialogBean = new SingleDialogBean();
                    dialogBean.setName(keyValuePaireBean.getValue());
                    dialogBeanArrayList.add(dialogBean);
                }
                DialogView.getInstance().commonSingChooseDialog(this, dialogBeanArrayList, new DialogView.SingleChooseDialogListener() {
                    @Override
                    public void confirm(String options, int pos) {
                        mTvEducation.setText(options);
                        // The chosen position is kept, and the education code is read from
                        // educationList at that index.
                        educationPos = pos;
                        eduID = educationList.get(educationPos).getKey();
                    }
                });
                break;
            case R.id.tv_job:
                // Passing null makes the occupation callback build the list and open the picker.
                getParmDicForKeyName(null);
                break;

            case R.id.tv_source:
                // The request runs asynchronously, so the dialog opened on this click uses the
                // list as it is now. New entries appear on a later click.
                if (0 == sourceList.size()) {
                    getSourceList();
                }
                dialogBeanArrayList = new ArrayList<>();
                for (KeyValuePaireBean keyValuePaireBean : sourceList) {
                    SingleDialogBean dialogBean = new SingleDialogBean();
                    dialogBean.setName(keyValuePaireBean.getValue());
                    dialogBeanArrayList.add(dialogBean);
                }
                DialogView.getInstance().commonSingChooseDialog(this, dialogBeanArrayList, new DialogView.SingleChooseDialogListener() {
                    @Override
                    public void confirm(String options, int pos) {
                        tv_source.setText(options);
                        sourceID = sourceList.get(pos).getKey();
                    }
                });
                break;

            case R.id.tv_live_address:
                // Province data is parsed again on each click into three matching nested lists,
                // indexed by province, city and area position.
                final List<ProviceBean> proviceBeans = ProviceParseUtils.parseProvice(this);
                final List<List<ProviceBean>> citityLists = ProviceParseUtils.getCitityList(proviceBeans);
                final List<List<List<ProviceBean>>> arearLists = ProviceParseUtils.getArearList(proviceBeans);
                OptionsPickerView pvOptions = new OptionsPickerBuilder(PerfectInfoXingyeActivity.this, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        //返回的分别是三个级别的选中位置
                        mProviceBean = proviceBeans.size() > 0 ? proviceBeans.get(options1) : null;

                        mCityBean = citityLists.size() > 0 && citityLists.get(options1).size() > 0 ?
                                citityLists.get(options1).get(options2) : null;

                        mAreaBean = citityLists.size() > 0
                                && arearLists.get(options1).size() > 0
                                && arearLists.get(options1).get(options2).size() > 0 ?
                                arearLists.get(options1).get(options2).get(options3) : null;

                        // The first builder collects names and the second collects codes, each
                        // level followed by a space except the area.
                        StringBuilder stringBuilder = new StringBuilder();
                        StringBuilder stringBuilder2 = new StringBuilder();

                        if (mProviceBean != null) {
                            stringBuilder.append(mProviceBean.getName() + " ");
                            stringBuilder2.append(mProviceBean.getCode() + " ");
                        }

                        if (mCityBean != null) {
                            stringBuilder.append(mCityBean.getName() + " ");
                            stringBuilder2.append(mCityBean.getCode() + " ");
                        }

                        if (mAreaBean != null) {
                            stringBuilder.append(mAreaBean.getName());
                            stringBuilder2.append(mAreaBean.getCode());
                        }
                        // Example: A, B, C with codes 11, 1101, 110101 give "A B C". That becomes
                        // show "ABC", db "A@B@C" and code "11@1101@110101".
                        liveShowStr = stringBuilder.toString().replace(" ", "");
                        liveDbStr = stringBuilder.toString().replace(" ", "@");
                        // The label keeps the spaces, while the stored strings replace them.
                        mTvLiveAddress.setText(stringBuilder.toString());
                        liveCodeStr = stringBuilder2.toString().replace(" ", "@");


                    }
                })
                        .setTitleText("")
                        .setDividerColor(Color.BLACK)
                        .setTextColorCenter(Color.BLACK) //设置选中项文字颜色
                        .setContentTextSize(18)
                        .build();
                pvOptions.setPicker(proviceBeans, citityLists, arearLists);//三级选择器
                //设置默认选中的三级项目
                int proviceP = ProviceParseUtils.getProvicePosition(mProviceBean, proviceBeans);
                int cityP = ProviceParseUtils.getCityPosition(mCityBean, citityLists);
                int arrearP = ProviceParseUtils.getAreaPosition(mAreaBean, arearLists);
                //返显城市
                pvOptions.setSelectOptions(proviceP, cityP, arrearP);
                pvOptions.show();
                break;

        }
    }

    /**
     * The parameter hides the field of the same name. A non-empty code only sets the job label,
     * and null opens the picker.
     */
    private void getParmDicForKeyName(String workKind) {
        CRequest request = new CRequest();
        request.url("https://gateway.example/v1.0.0/apply/getParmDicForKeyName");
        Map<String, String> map = new HashMap<>();
        // The same occupation dictionary is fetched in both modes, and no cache is kept between
        // calls.
        map.put("keyName", "OCCUPATION");
        request.params = map;
        CommonUtil.showLoadProgress(this);
        RequestNetManager.post(request, new CustomJsonCallback<ParmDicForKeyNameResp>() {
            @Override
            public void onSuccess(ParmDicForKeyNameResp response) {
                CommonUtil.dismissLoadProgress();
                if (response == null || response.getData() == null) {
                    return;
                }
                // 传入职业编码时只返显名称
                if (!StringUtils.isEmpty(workKind)) {
                    // Every key is compared. An unknown code leaves the job label as it was.
                    for (String key : response.getData().keySet()) {
                        if (workKind.equals(key)) {
                            tv_job.setText("" + response.getData().get(key));
                        }
                    }
                    return;
                }
                // Cleared first, so repeated clicks do not duplicate entries and dialog positions
                // stay in line with the list.
                jobList.clear();
                for (String key : response.getData().keySet()) {
                    KeyValuePaireBean bean = new KeyValuePaireBean();
                    bean.setKey(key);
                    bean.setValue(response.getData().get(key));
                    jobList.add(bean);
                }

                List<SingleDialogBean> dialogBeanArrayList = new ArrayList<>();
                for (KeyValuePaireBean keyValuePaireBean : jobList) {
                    SingleDialogBean dialogBean = new SingleDialogBean();
                    dialogBean.setName(keyValuePaireBean.getValue());
                    dialogBeanArrayList.add(dialogBean);
                }
                DialogView.getInstance().commonSingChooseDialog(PerfectInfoXingyeActivity.this, dialogBeanArrayList, new DialogView.SingleChooseDialogListener() {
                    @Override
                    public void confirm(String options, int pos) {
                        tv_job.setText(options);
                        // Qualified with the activity because the method parameter hides the
                        // workKind field.
                        PerfectInfoXingyeActivity.this.workKind = jobList.get(pos).getKey();
                    }
                });


            }

            @Override
            public void onFailure(CustomOkHttpException failuer) {
                CommonUtil.dismissLoadProgress();
                ToastUtils.showShort(failuer.message);
            }
        });
    }


    //查询客户来源
    private void getSourceList() {
        CRequest request = new CRequest();
        request.url("https://gateway.example/v1.0.0/apply/getSourceByList");
        Map<String, String> map = new HashMap<>();
        // The branch number from SharedPreferences is sent as the channel id for this source list.
        map.put("trenchUid", SPUtils.getInstance().getString("brNo"));
        request.params = map;
        CommonUtil.showLoadProgress(this);
        RequestNetManager.post(request, new CustomJsonCallback<SourceBean>() {
            @Override
            public void onSuccess(SourceBean response) {
                CommonUtil.dismissLoadProgress();
                if (response == null || response.getData() == null) {
                    return;
                }
                // The switch is read only when data is present, so an empty response leaves
                // sourceVisible and the row unchanged.
                sourceVisible = response.getCusSourceSwitch();
                if (!TextUtils.isEmpty(sourceVisible) && sourceVisible.equals("0")) {
                    table_source.setVisibility(View.VISIBLE);
                } else {
                    table_source.setVisibility(View.GONE);
                }
                // Appends without clearing, so each call adds this response's entries to the list.
                for (String key : response.getData().keySet()) {
                    KeyValuePaireBean bean = new KeyValuePaireBean();
                    bean.setKey(key);
                    bean.setValue(response.getData().get(key));
                    sourceList.add(bean);
                }
                echoDictLabels();

            }

            @Override
            public void onFailure(CustomOkHttpException failuer) {
                CommonUtil.dismissLoadProgress();
                ToastUtils.showShort(failuer.message);
            }
        });
    }
}
