/*
 * Loads the data needed to complete a customer profile and fills the form with it, then sends the
 * edited values back and opens the contacts step. initData fires six independent requests: four
 * dictionaries (education, marriage, customer source, career status), the saved job record and the
 * saved base info. Their replies can arrive in any order, so each dictionary callback and the
 * base-info callback call echoDictLabels, which does nothing until mBean exists. Picker choices
 * and restored values are kept in the ID fields and the liveShowStr/liveCodeStr/liveDbStr strings,
 * which requestOperatorURL posts after checkTextFieldValueLegal passes. The intent's kindNo
 * decides which rows show, which education dictionary is used and which fields are required or
 * sent.
 */
package pelvovio.mylike.jin.activity;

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
import pelvovio.mylike.jin.util.KindNoUtils;
import pelvovio.mylike.jin.util.OrderManager;
import pelvovio.mylike.jin.util.ProviceParseUtils;
import pelvovio.mylike.jin.util.UserManager;
import pelvovio.mylike.jin.view.DialogView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Screen for completing the customer profile: work unit, education, marriage, customer source,
 * home address, career status and monthly income. The customer is the "cusNo" stored in SPUtils. A
 * successful submit opens HaiErAddContactsActivity.
 */
public class PerfectInfoActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.return_btn)
    ImageView mReturnBtn;
    @BindView(R.id.next_step_btn)
    TextView mNextStepBtn;
    @BindView(R.id.tv_live_address)
    TextView mTvLiveAddress;
    @BindView(R.id.et_live_detail_adrress)
    EditText mEtLiveDetailArress;
    @BindView(R.id.et_compant_name)
    EditText mEtCompantName;
    @BindView(R.id.tv_education)
    TextView mTvEducation;
    @BindView(R.id.tv_marraiage)
    TextView mTvMarraiage;
    @BindView(R.id.tv_job)
    TextView mTvCareerStatus;
    @BindView(R.id.tv_source)
    TextView tv_source;
    @BindView(R.id.table_source)
    TableRow table_source;
    @BindView(R.id.et_monthIncome)
    EditText et_monthIncome;
    @BindView(R.id.table_month)
    TableRow table_month;
    @BindView(R.id.et_trenchManagerNum)
    EditText et_trenchManagerNum;
    @BindView(R.id.table_trenchManagerNum)
    TableRow table_trenchManagerNum;
    @BindView(R.id.table_job)
    TableRow mTrCompayInfoPanel;
    /**
     * Rebuilt by getParmDicForKeyNameForCamera in the key order of the response map. The career
     * picker's position indexes this list directly, so the dialog rows and this list must stay in
     * the same order.
     */
    List<KeyValuePaireBean> careerStatusArray = new ArrayList<>(); // 职业状态
    List<String> addressPropertyArray;
    List<String> companyTypeArray; // 单位性质
    /**
     * Index into careerStatusArray of the current career status. It is set when getJob finds the
     * saved key and when the picker confirms.
     */
    private int careerStatusPos;
    private int educationPos;
    private int marriagePos;
    private int companyTypePos;
    private int addressPropertyPos;
    /**
     * Dictionary key sent as "profession". getJob can set it before the dictionary arrives, so
     * getParmDicForKeyNameForCamera also matches incoming keys against it to fill the label.
     */
    private String careerStatusID;
    private String marriageID;
    private String eduID;
    private String kindNo; // 产品编号
    /**
     * Home address levels. They are rebuilt from the saved "@"-joined strings or from the picker,
     * and the picker uses them to preselect its wheels.
     */
    ProviceBean mProviceBean;
    ProviceBean mCityBean;
    ProviceBean mAreaBean;

    ProviceBean mCompanyProviceBean;
    ProviceBean mCompanyCityBean;
    ProviceBean mCompanyAreaBean;
    private List<KeyValuePaireBean> educationList = new ArrayList<>();
    private List<KeyValuePaireBean> marriageList = new ArrayList<>();
    private List<KeyValuePaireBean> sourceList = new ArrayList<>();
    /**
     * Stays null until getMfCusPersBaseInfoForMl succeeds. echoDictLabels uses that null as its
     * signal to wait.
     */
    private AccountInfoBean mBean; // 我的客户信息
    /**
     * The three address strings come from one selection. With names "A","B","C" and codes
     * "1","2","3", liveShowStr is "ABC", liveDbStr is "A@B@C" and liveCodeStr is "1@2@3". When
     * restored from the server, they come from ext7, ext6 and ext5.
     */
    private String liveShowStr;
    private String liveCodeStr;
    private String liveDbStr;
    private String sourceID;
    /**
     * Customer-source switch from getSourceList. Only "0" shows the source row and makes source
     * mandatory in checkTextFieldValueLegal. Any other value, including null before the reply,
     * leaves source optional.
     */
    private String sourceVisible;
    private int localSenusPos;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_perfect_info);
        ButterKnife.bind(this);
        // kindNo must be read before initData. getEdutionList chooses its dictionary key from it,
        // and getParmDicForKeyNameForCamera sends it.
        kindNo = getIntent().getStringExtra("kindNo");
        // The career-status row shows only for the 1059 and 1064 checks. checkTextFieldValueLegal
        // requires a career status under the same condition.
        if (KindNoUtils.get1059(kindNo) || KindNoUtils.get1064(kindNo)) {
            mTrCompayInfoPanel.setVisibility(View.VISIBLE);
        } else {
            mTrCompayInfoPanel.setVisibility(View.GONE);
        }
        // The manager-number row is only ever shown here, never hidden. requestOperatorURL sends
        // trenchManagerNum under the same 1051Ti check.
        if (KindNoUtils.get1051Ti(kindNo)) {
            table_trenchManagerNum.setVisibility(View.VISIBLE);
        }
        initData();
    }

    /**
     * Starts every load without waiting for any of them. Each request except the career-status one
     * shows the load progress and dismisses it in its own callback.
     */
    private void initData() {
        getParmDicForKeyNameForCamera();
        getEdutionList();
        getMarriageList();
        getJob();
        getSourceList();
        getMfCusPersBaseInfoForMl();
        // The income row is made visible for every product here. getJob's 1003 check therefore
        // only decides whether the saved income is filled in.
        table_month.setVisibility(View.VISIBLE);
    }

    // 字典和客户信息都返回后返显已保存的婚姻、客户来源、学历, 先到的一方不影响结果
    private void echoDictLabels() {
        // Runs once per dictionary reply and once for base info. Whichever of these replies comes
        // last finds both sides present and fills the labels.
        if (mBean == null) {
            return;
        }
        // Marriage and education match by one-based position (a stored "2" shows the second
        // entry), and source matches by key.
        for (int i = 0; i < marriageList.size(); i++) {
            if (String.valueOf(i + 1).equals(mBean.getMarrige())) {
                mTvMarraiage.setText(marriageList.get(i).getValue());
            }
        }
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

    /**
     * Education uses keyName "EDU" when kindNo is "1003" and "EDU_BL" otherwise. A reply without
     * data or a failure leaves educationList as it was.
     */
    private void getEdutionList() {
        CRequest request = new CRequest();
        request.url("https://api.loanapp.example/v1.0.0/apply/getParmDicForKeyName");
        Map<String, String> params = new HashMap<>();
        String keyName = "1003".equals(kindNo) ? "EDU" : "EDU_BL";
        params.put("keyName", keyName);
        request.params = params;
        CommonUtil.showLoadProgress(this);
        RequestNetManager.post(request, new CustomJsonCallback<ParmDicForKeyNameResp>() {
            @Override
            public void onSuccess(ParmDicForKeyNameResp response) {
                CommonUtil.dismissLoadProgress();
                if (response != null && response.getData() != null) {
                    educationList.clear();
                    for (String key : response.getData().keySet()) {
                        KeyValuePaireBean keyValuePaireBean = new KeyValuePaireBean();
                        keyValuePaireBean.setKey(key);
                        keyValuePaireBean.setValue(response.getData().get(key));
                        educationList.add(keyValuePaireBean);
                    }
                    echoDictLabels();
                }
            }

            @Override
            public void onFailure(CustomOkHttpException ce) {
                CommonUtil.dismissLoadProgress();
                ToastUtils.showShort(ce.message);
            }
        });
    }

    private void getMarriageList() {
        CRequest request = new CRequest();
        request.url("https://api.loanapp.example/v1.0.0/apply/getParmDicForKeyName");
        Map<String, String> params = new HashMap<>();
        params.put("keyName", "MARRIGE");
        request.params = params;
        CommonUtil.showLoadProgress(this);
        RequestNetManager.post(request, new CustomJsonCallback<ParmDicForKeyNameResp>() {
            @Override
            public void onSuccess(ParmDicForKeyNameResp response) {
                CommonUtil.dismissLoadProgress();
                // The list is cleared before the data check, so a reply without data leaves the
                // marriage picker empty. The education and source loads clear only when data is
                // present.
                marriageList.clear();
                if (response != null && response.getData() != null) {
                    for (String key : response.getData().keySet()) {
                        KeyValuePaireBean keyValuePaireBean = new KeyValuePaireBean();
                        keyValuePaireBean.setKey(key);
                        keyValuePaireBean.setValue(response.getData().get(key));
                        marriageList.add(keyValuePaireBean);
                    }
                    echoDictLabels();
                }
            }

            @Override
            public void onFailure(CustomOkHttpException ce) {
                CommonUtil.dismissLoadProgress();
                ToastUtils.showShort(ce.message);
            }
        });
    }

    private void getSourceList() {
        CRequest request = new CRequest();
        request.url("https://api.loanapp.example/v1.0.0/apply/getSourceByList");
        Map<String, String> params = new HashMap<>();
        // The source dictionary is fetched per channel, using the "brNo" stored in SPUtils as
        // trenchUid.
        params.put("trenchUid", SPUtils.getInstance().getString("brNo"));
        request.params = params;
        CommonUtil.showLoadProgress(this);
        RequestNetManager.post(request, new CustomJsonCallback<SourceBean>() {
            @Override
            public void onSuccess(SourceBean response) {
                CommonUtil.dismissLoadProgress();
                if (response != null && response.getData() != null) {
                    // 客户来源开关，为 "0" 时显示客户来源
                    sourceVisible = response.getCusSourceSwitch();
                    // Row visibility is only updated when the reply carries data. In that case any
                    // switch value other than "0" hides the row.
                    if (!TextUtils.isEmpty(sourceVisible) && sourceVisible.equals("0")) {
                        table_source.setVisibility(View.VISIBLE);
                    } else {
                        table_source.setVisibility(View.GONE);
                    }
                    sourceList.clear();
                    for (String key : response.getData().keySet()) {
                        KeyValuePaireBean keyValuePaireBean = new KeyValuePaireBean();
                        keyValuePaireBean.setKey(key);
                        keyValuePaireBean.setValue(response.getData().get(key));
                        sourceList.add(keyValuePaireBean);
                    }
                    echoDictLabels();
                }
            }

            @Override
            public void onFailure(CustomOkHttpException ce) {
                CommonUtil.dismissLoadProgress();
                ToastUtils.showShort(ce.message);
            }
        });
    }

    /**
     * Fills work unit, career status and income from the saved job. If several dictionary entries
     * share the key, the last match sets the label and careerStatusPos.
     */
    private void getJob() {
        CRequest request = new CRequest();
        request.url("https://api.loanapp.example/v1.0.0/managerCustomer/getJob");
        Map<String, String> params = new HashMap<>();
        params.put("cusNo", SPUtils.getInstance().getString("cusNo"));
        request.params = params;
        CommonUtil.showLoadProgress(this);
        RequestNetManager.post(request, new CustomJsonCallback<JobResp>() {
            @Override
            public void onSuccess(JobResp response) {
                CommonUtil.dismissLoadProgress();
                if (response != null && response.getData() != null) {
                    JobBean job = response.getData();
                    mEtCompantName.setText(job.getWorkUnit());
                    careerStatusID = job.getWorkKind();
                    for (int i = 0; i < careerStatusArray.size(); i++) {
                        if (careerStatusArray.get(i).getKey().equals(careerStatusID)) {
                            mTvCareerStatus.setText(careerStatusArray.get(i).getValue());
                            careerStatusPos = i;
                        }
                    }
                    // The dictionary may not have arrived yet. A reload is requested, and its
                    // callback fills the label by matching the careerStatusID set just above.
                    if (careerStatusArray.size() == 0) {
                        getParmDicForKeyNameForCamera();
                    }
                    // For kindNo "1003" the saved income is not filled in, so the user must type
                    // it to pass validation.
                    if (!"1003".equals(kindNo)) {
                        table_month.setVisibility(View.VISIBLE);
                        et_monthIncome.setText(job.getMonthIncome());
                    }
                }
            }

            @Override
            public void onFailure(CustomOkHttpException ce) {
                CommonUtil.dismissLoadProgress();
                ToastUtils.showShort(ce.message);
            }
        });
    }

    private void getMfCusPersBaseInfoForMl() {
        CRequest request = new CRequest();
        request.url("https://api.loanapp.example/v1.0.0/customer/getMfCusPersBaseInfoForMl");
        Map<String, String> params = new HashMap<>();
        params.put("cusNo", SPUtils.getInstance().getString("cusNo"));
        request.params = params;
        CommonUtil.showLoadProgress(this);
        RequestNetManager.post(request, new CustomJsonCallback<AccountInfoResp>() {
            @Override
            public void onSuccess(AccountInfoResp response) {
                CommonUtil.dismissLoadProgress();
                if (response != null && response.getData() != null) {
                    AccountInfoBean accountInfoBean = response.getData();
                    // mBean must be set before echoDictLabels runs, or that call returns without
                    // doing anything.
                    mBean = accountInfoBean;
                    // The IDs are taken from the server even if echoDictLabels finds no
                    // match. A later submit then sends these IDs unchanged.
                    marriageID = accountInfoBean.getMarrige();
                    sourceID = accountInfoBean.getCusSource();
                    eduID = accountInfoBean.getEducation();
                    echoDictLabels();
                    // 现在居住地址
                    if (!StringUtils.isEmpty(accountInfoBean.getExt7())
                            && !StringUtils.isEmpty(accountInfoBean.getExt6())
                            && !StringUtils.isEmpty(accountInfoBean.getExt5())) {
                        mTvLiveAddress.setText(accountInfoBean.getExt7());
                        liveShowStr = accountInfoBean.getExt7();
                        liveCodeStr = accountInfoBean.getExt5();
                        liveDbStr = accountInfoBean.getExt6();
                    }

                    mEtLiveDetailArress.setText(accountInfoBean.getCommAddress());
                    // Rebuilds the province, city and area beans so the picker can open at the
                    // saved place. A level is built only if both split arrays reach it: "A@B@C"
                    // with "1@2@3" gives three beans, while "A@B" with "1@2" gives province and
                    // city only.
                    if (!TextUtils.isEmpty(liveDbStr)) {
                        String[] splitsSHOW = liveDbStr.split("@");
                        String[] splitsDB = liveCodeStr.split("@");
                        if (splitsSHOW.length > 0 && splitsDB.length > 0) {
                            mProviceBean = new ProviceBean();
                            mProviceBean.setName(splitsSHOW[0]);
                            mProviceBean.setCode(splitsDB[0]);
                        }
                        if (splitsSHOW.length > 1 && splitsDB.length > 1) {
                            mCityBean = new ProviceBean();
                            mCityBean.setName(splitsSHOW[1]);
                            mCityBean.setCode(splitsDB[1]);
                        }
                        if (splitsSHOW.length > 2 && splitsDB.length > 2) {
                            mAreaBean = new ProviceBean();
                            mAreaBean.setName(splitsSHOW[2]);
                            mAreaBean.setCode(splitsDB[2]);
                        }
                    }
                }
            }

            @Override
            public void onFailure(CustomOkHttpException ce) {
                CommonUtil.dismissLoadProgress();
                ToastUtils.showShort(ce.message);
            }
        });
    }

    /**
     * Checks run in a fixed order and stop at the first empty field, so only one toast is shown.
     * The checks read the visible labels, not the IDs. A saved ID whose label never resolved
     * therefore still blocks submit until the user picks again.
     */
    public boolean checkTextFieldValueLegal() {
        boolean flag = true;
        if (TextUtils.isEmpty(mEtCompantName.getText().toString())) {
            ToastUtils.showShort("请输入工作单位!");
            flag = false;
        } else if (TextUtils.isEmpty(mTvEducation.getText().toString())) {
            ToastUtils.showShort("请选择学历!");
            flag = false;
        } else if (TextUtils.isEmpty(mTvMarraiage.getText().toString())) {
            ToastUtils.showShort("请选择婚姻状况!");
            flag = false;
        } else if (TextUtils.isEmpty(tv_source.getText().toString()) && "0".equals(sourceVisible)) {
            ToastUtils.showShort("请选择客户来源!");
            flag = false;
        } else if (TextUtils.isEmpty(mTvLiveAddress.getText().toString())) {
            ToastUtils.showShort("请选择居住地省市区!");
            flag = false;
        } else if (TextUtils.isEmpty(mEtLiveDetailArress.getText().toString())) {
            ToastUtils.showShort("请输入居住详细地址!");
            flag = false;
        } else if ((KindNoUtils.get1059(kindNo) || KindNoUtils.get1064(kindNo)) && TextUtils.isEmpty(mTvCareerStatus.getText().toString())) {
            ToastUtils.showShort("请选择职业状态!");
            flag = false;
        } else if (TextUtils.isEmpty(et_monthIncome.getText().toString())) {
            ToastUtils.showShort("请输入月收入!");
            flag = false;
        }
        return flag;
    }

    /**
     * Posts the form. IDs and address strings that were never set are sent as empty strings, and
     * the opNo, resideSta, ext1 and ext5 constants are sent as written. The manager number is
     * added only for the 1051Ti product.
     */
    public void requestOperatorURL() {
        CRequest request = new CRequest();
        request.url("https://api.loanapp.example/v1.0.0/customer/updateOtherInfofoForMl");
        Map<String, String> params = new HashMap<>();
        params.put("cusNo", SPUtils.getInstance().getString("cusNo"));
        params.put("workUnit", mEtCompantName.getText().toString());
        params.put("education", eduID == null ? "" : eduID);
        params.put("marrige", marriageID == null ? "" : marriageID);
        params.put("opNo", "zzzc");
        params.put("commAddress", mEtLiveDetailArress.getText().toString());
        params.put("showStr", liveShowStr == null ? "" : liveShowStr);
        params.put("codeStr", liveCodeStr == null ? "" : liveCodeStr);
        params.put("dbStr", liveDbStr == null ? "" : liveDbStr);
        params.put("resideSta", "1");
        params.put("ext1", "4");
        params.put("profession", careerStatusID == null ? "" : careerStatusID);
        params.put("ext5", "无");
        params.put("cusSource", sourceID == null ? "" : sourceID); // 客户来源id
        if (KindNoUtils.get1051Ti(kindNo)) {
            String trenchManagerNum = et_trenchManagerNum.getText().toString();
            params.put("trenchManagerNum", trenchManagerNum == null ? "" : trenchManagerNum);
        }
        String monthIncome = et_monthIncome.getText().toString();
        if (StringUtils.isEmpty(monthIncome)) monthIncome = "0";
        params.put("monthIncome", monthIncome);
        params.put("appId", UserManager.getInstance().getCurrentUserInfo().getAppId());
        request.params = params;
        CommonUtil.showLoadProgress(this);
        RequestNetManager.post(request, new CustomJsonCallback<AccountInfoResp>() {
            @Override
            public void onSuccess(AccountInfoResp response) {
                CommonUtil.dismissLoadProgress();
                if (response != null && response.getData() != null) {
                    // This local variable shadows the field. The kindNo passed to the contacts
                    // step comes from OrderManager's current order, not from this screen's intent.
                    String kindNo = OrderManager.getInstance().getCurrentOrderBean().getKindNo();
                    mBean = response.getData();
                    Intent intent = new Intent(PerfectInfoActivity.this, HaiErAddContactsActivity.class);
                    intent.putExtra("AccountInfoBean", response.getData());
                    intent.putExtra("isBindFlag", true);
                    intent.putExtra("kindNo", kindNo);
                    // 婚姻状况描述
                    intent.putExtra("marrageName", mTvMarraiage.getText().toString());
                    // This activity is not finished, so going back from the contacts step returns
                    // to the filled-in form.
                    startActivity(intent);
                }
            }

            @Override
            public void onFailure(CustomOkHttpException ce) {
                CommonUtil.dismissLoadProgress();
                ToastUtils.showShort(ce.message);
            }
        });
    }

    @OnClick({R.id.return_btn, R.id.next_step_btn, R.id.tv_live_address, R.id.tv_job, R.id.tv_marraiage, R.id.tv_education, R.id.tv_source, 2131230971})
    @Override
    public void onClick(View v) {
        // ButterKnife routes the annotated view clicks here. Any id without a case falls through
        // to default and does nothing.
        switch (v.getId()) {
            case R.id.return_btn:
                finish();
                break;
            case R.id.next_step_btn:
                if (checkTextFieldValueLegal()) {
                    requestOperatorURL();
                }
                break;
            case R.id.tv_live_address:
                // The three-level region lists are parsed again on every tap. The listener below
                // captures them, so the indexes it receives refer to these same lists.
                List<ProviceBean> provinces = ProviceParseUtils.parseProvice(this);
                List<List<ProviceBean>> citylist = ProviceParseUtils.getCitityList(provinces);
                List<List<List<ProviceBean>>> areaList = ProviceParseUtils.getArearList(provinces);
                OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        // An empty province list yields null beans, and null levels are skipped
                        // when building the strings. For example, with no area the joined names
                        // are "A B ", which gives liveDbStr "A@B@". On restore, split drops the
                        // trailing empty part, so only two levels are rebuilt.
                        mProviceBean = provinces.size() > 0 ? provinces.get(options1) : null;
                        mCityBean = (citylist.size() > 0 && citylist.get(options1).size() > 0) ? citylist.get(options1).get(option2) : null;
                        mAreaBean = (citylist.size() > 0 && areaList.get(options1).size() > 0 && areaList.get(options1).get(option2).size() > 0) ? areaList.get(options1).get(option2).get(options3) : null;
                        StringBuilder stringBuilder = new StringBuilder();
                        StringBuilder stringBuilderIndex = new StringBuilder();
                        if (mProviceBean != null) {
                            stringBuilder.append(mProviceBean.getName() + " ");
                            stringBuilderIndex.append(mProviceBean.getCode() + " ");
                        }
                        if (mCityBean != null) {
                            stringBuilder.append(mCityBean.getName() + " ");
                            stringBuilderIndex.append(mCityBean.getCode() + " ");
                        }
                        if (mAreaBean != null) {
                            stringBuilder.append(mAreaBean.getName());
                            stringBuilderIndex.append(mAreaBean.getCode());
                        }
                        liveShowStr = stringBuilder.toString().replace(" ", "");// 页面显示地址。地址用于展示
                        liveDbStr = stringBuilder.toString().replace(" ", "@");// 用于存储 地址
                        // The label keeps the space-separated form, while liveShowStr, which is
                        // sent as showStr, has the spaces removed. After a server restore the
                        // label instead shows ext7 as stored.
                        mTvLiveAddress.setText(stringBuilder.toString());
                        liveCodeStr = stringBuilderIndex.toString().replace(" ", "@");// 地址编码
                    }
                }).setTitleText("")
                        .setDividerColor(Color.BLACK).setTextColorCenter(Color.BLACK).setContentTextSize(18).build();
                pvOptions.setPicker(provinces, citylist, areaList);//三级选择器
                // Preselects the wheels from the current beans, which come from either the server
                // restore or the previous pick.
                int provincePos = ProviceParseUtils.getProvicePosition(mProviceBean, provinces);
                int cityPos = ProviceParseUtils.getCityPosition(mCityBean, citylist);
                int areaPos = ProviceParseUtils.getAreaPosition(mAreaBean, areaList);
                pvOptions.setSelectOptions(provincePos, cityPos, areaPos);
                pvOptions.show();
                break;
            case R.id.tv_job:
                // Until the dictionary has loaded, a tap only starts a reload and returns. The
                // user has to tap again once it arrives.
                if (careerStatusArray.size() == 0) {
                    getParmDicForKeyNameForCamera();
                    return;
                }
                List<SingleDialogBean> prodyctArrayTemp = new ArrayList<>();
                for (KeyValuePaireBean key : careerStatusArray) {
                    SingleDialogBean singleDialogBean = new SingleDialogBean();
                    singleDialogBean.setName(key.getValue());
                    prodyctArrayTemp.add(singleDialogBean);
                }
                DialogView.getInstance().commonSingChooseDialog(PerfectInfoActivity.this, prodyctArrayTemp, new DialogView.SingleChooseDialogListener() {
                    @Override
                    public void confirm(String result, int pos) {
                        mTvCareerStatus.setText(result);
                        careerStatusPos = pos;
                        // Confirming a career status shows the panel even for products where
                        // onCreate hid it.
                        mTrCompayInfoPanel.setVisibility(View.VISIBLE);
                        // pos is the dialog row, which maps to the same index in careerStatusArray
                        // because the rows were built from that list in order.
                        careerStatusID = careerStatusArray.get(careerStatusPos).getKey();
                    }
                });
                break;
            case R.id.tv_marraiage:
                // There is no empty-list reload here as there is for career status and source.
                // Before the marriage dictionary arrives, the dialog has no rows.
                List<SingleDialogBean> accountTypeArrayTemp = new ArrayList<>();
                for (KeyValuePaireBean key : marriageList) {
                    SingleDialogBean singleDialogBean = new SingleDialogBean();
                    singleDialogBean.setName(key.getValue());
                    accountTypeArrayTemp.add(singleDialogBean);
                }
                DialogView.getInstance().commonSingChooseDialog(PerfectInfoActivity.this, accountTypeArrayTemp, new DialogView.SingleChooseDialogListener() {
                    @Override
                    public void confirm(String result, int pos) {
                        mTvMarraiage.setText(result);
                        marriagePos = pos;
                        // Only marriageID is sent. marriagePos is kept but not read elsewhere in
                        // this class.
                        marriageID = marriageList.get(marriagePos).getKey();
                    }
                });
                break;
            case R.id.tv_education:
                List<SingleDialogBean> genderArrayTemp = new ArrayList<>();
                for (KeyValuePaireBean key : educationList) {
                    SingleDialogBean singleDialogBean = new SingleDialogBean();
                    singleDialogBean.setName(key.getValue());
                    genderArrayTemp.add(singleDialogBean);
                }
                DialogView.getInstance().commonSingChooseDialog(PerfectInfoActivity.this, genderArrayTemp, new DialogView.SingleChooseDialogListener() {
                    @Override
                    public void confirm(String result, int pos) {
                        mTvEducation.setText(result);
                        educationPos = pos;
                        eduID = educationList.get(educationPos).getKey();
                    }
                });
                break;
            case R.id.tv_source:
                // As with career status, an empty source list triggers a reload instead of the
                // dialog, and the user has to tap again.
                if (sourceList.size() == 0) {
                    getSourceList();
                    return;
                }
                List<SingleDialogBean> sourceArray = new ArrayList<>();
                for (KeyValuePaireBean key : sourceList) {
                    SingleDialogBean singleDialogBean = new SingleDialogBean();
                    singleDialogBean.setName(key.getValue());
                    sourceArray.add(singleDialogBean);
                }
                DialogView.getInstance().commonSingChooseDialog(PerfectInfoActivity.this, sourceArray, new DialogView.SingleChooseDialogListener() {
                    @Override
                    public void confirm(String result, int pos) {
                        tv_source.setText(result);
                        // The source ID is the dictionary key of the chosen row, in the same order
                        // as sourceArray.
                        sourceID = sourceList.get(pos).getKey();
                    }
                });
                break;
            default:
        }
    }

    /**
     * 获取职业状态字典
     */
    private void getParmDicForKeyNameForCamera() {
        // Called from initData, from getJob when the list is still empty, and from a career-status
        // tap. It shows no load progress, so it can run alongside the other requests without its
        // own overlay.
        CRequest request = new CRequest();
        request.url("https://api.loanapp.example/v1.0.0/apply/getParmDicForKeyName");
        Map<String, String> params = new HashMap<>();
        params.put("keyName", "OCCUPATION_XS");
        params.put("kindNo", kindNo);
        request.params = params;
        RequestNetManager.post(request, new CustomJsonCallback<ParmDicForKeyNameResp>() {
            @Override
            public void onSuccess(ParmDicForKeyNameResp response) {
                if (response != null && response.getData() != null) {
                    careerStatusArray.clear();
                    for (String key : response.getData().keySet()) {
                        KeyValuePaireBean keyValuePaireBean = new KeyValuePaireBean();
                        keyValuePaireBean.setKey(key);
                        keyValuePaireBean.setValue(response.getData().get(key));
                        careerStatusArray.add(keyValuePaireBean);
                        // Fills the label when getJob has already stored a saved key, whichever
                        // reply arrived first. careerStatusPos is not updated here.
                        if (!StringUtils.isEmpty(careerStatusID) && careerStatusID.equals(key)) {
                            mTvCareerStatus.setText(response.getData().get(key));
                            careerStatusID = key;
                        }

                    }
                }
            }

            @Override
            public void onFailure(CustomOkHttpException ce) {
                // On failure the list is left unchanged, so a later tap retries when the list is
                // empty.
                ToastUtils.showShort(ce.message);
            }
        });
    }

    /**
     * Shows a one-button notice through DialogView. The confirm callback takes no action in this
     * class.
     */
    public void showWaitOperationDialog() {
        DialogView.getInstance().commonSingButtonDialog(this, "运营商数据获取中，请等待!", new DialogView.IDialogListener() {
            @Override
            public void confirm() {

            }
        });
    }
}
