/*
 * Collects a loan applicant's work, residence and income details on one form, fills it in from the
 * server, checks it and submits it, then sends the user on to the next step. On creation four POST
 * requests start: two dictionary lookups (education and marriage), the job record and the personal
 * base record. Their callbacks can finish in any order, so the dictionary callbacks and the
 * profile callback each try to fill the education and marriage labels. Pickers and single-choice
 * dialogs set both the visible label and a hidden ID or address string kept in fields, and the
 * submit request sends those fields. The submit response's microBlog value chooses the bank-card
 * step, a waiting dialog, or a dialog that offers operator authorization or lets the user skip it.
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
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.UtilsTransActivity;

import pelvovio.mylike.jin.R;
import pelvovio.mylike.jin.core.BaseActivity;
import pelvovio.mylike.jin.data.home.AccountInfoBean;
import pelvovio.mylike.jin.data.home.AccountInfoResp;
import pelvovio.mylike.jin.data.home.BankCardResp;
import pelvovio.mylike.jin.data.home.JobBean;
import pelvovio.mylike.jin.data.home.JobResp;
import pelvovio.mylike.jin.data.home.KeyValuePaireBean;
import pelvovio.mylike.jin.data.home.ParmDicForKeyNameResp;
import pelvovio.mylike.jin.data.home.QrYYSUrlResp;
import pelvovio.mylike.jin.entity.ProviceBean;
import pelvovio.mylike.jin.entity.SingleDialogBean;
import pelvovio.mylike.jin.net.RequestNetManager;
import pelvovio.mylike.jin.net.callback.CustomJsonCallback;
import pelvovio.mylike.jin.net.exception.CustomOkHttpException;
import pelvovio.mylike.jin.net.request.CRequest;
import pelvovio.mylike.jin.net.response.BaseResponse;
import pelvovio.mylike.jin.util.CommonUtil;
import pelvovio.mylike.jin.util.DialogHelper;
import pelvovio.mylike.jin.util.OrderManager;
import pelvovio.mylike.jin.util.ProviceParseUtils;
import pelvovio.mylike.jin.util.UserManager;
import pelvovio.mylike.jin.view.DialogView;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PerfectQiaoRongJinFuInfoActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.return_btn)
    ImageView mReturnBtn;
    @BindView(R.id.et_compant_name)
    EditText mEtCompantName;
    @BindView(R.id.tv_education)
    TextView mTvEducation;
    @BindView(R.id.tv_marraiage)
    TextView mTvMarraiage;
    @BindView(R.id.tv_live_address)
    TextView mTvLiveAddress;
    @BindView(R.id.et_live_detail_adrress)
    EditText mEtLiveDetailAdrress;
    @BindView(R.id.tv_address_property)
    TextView mTvAddressProperty;
    @BindView(R.id.tv_career_status)
    TextView mTvCareerStatus;
    @BindView(R.id.tv_company_address)
    TextView mTvCompanyAddress;
    @BindView(R.id.et_compant_address_detail)
    EditText mEtCompantAddressDetail;
    @BindView(R.id.tv_company_type)
    TextView mTvCompanyType;
    @BindView(R.id.et_company_tel)
    EditText mEtCompanyTel;
    @BindView(R.id.et_belong_department)
    EditText mEtBelongDepartment;
    @BindView(R.id.next_step_btn)
    TextView mNextStepBtn;
    @BindView(R.id.et_month_income)
    EditText mEtMonthIncome;
    @BindView(R.id.et_income_source)
    EditText mEtIncomeSource;
    List<String> careerStatusArray;     //职业状态
    List<String> companyTypeArray;     //公司类型
    List<String> addressPropertyArray;      //居住地址性质
    /**
     * Row holding the company fields. It is shown when the career status position is 0 or 1 (the
     * first two career options) and hidden otherwise.
     */
    @BindView(R.id.tr_compay_info_panel)
    TableRow mTrCompayInfoPanel;
    /**
     * Residence province, city and area, set by the picker or rebuilt from the saved @-joined
     * strings. The picker reads them to preselect its wheels when it reopens.
     */
    ProviceBean mProviceBean;
    ProviceBean mCityBean;
    ProviceBean mAreaBean;
    /**
     * Company province, city and area. They work like the residence beans, are filled from the job
     * record's ext4/ext3 strings, and clearCompanyInfo resets them to null.
     */
    ProviceBean mCompanyProviceBean;
    ProviceBean mCompanyCityBean;
    ProviceBean mCompanyAreaBean;
    /**
     * Marriage ID sent as "marrige". It comes from the profile value or from the dictionary key of
     * the option the user picks.
     */
    private String marriageID = "";
    private String eduID = "";
    /**
     * Starts as null, unlike its neighbours. The submit map sends "" in that case, and the value
     * is otherwise the profile's resideSta or index+1 of the chosen address-property option.
     */
    private String addressPropertyID;
    private String careerStatusID = "";
    /**
     * Company-type ID sent as corpKind: index+1 in companyTypeArray, so "服务行业" is "1".
     */
    private String companyTypeID = "";
    private String companyCodeStr = "";    //公司地址编码
    /**
     * Company area names joined with "@" (sent as ext4). The same names with no separators are
     * sent as ext2 through companyShowStr, and the codes as ext3 through companyCodeStr.
     */
    private String companyDbStr = "";
    private String companyShowStr = "";
    /**
     * Residence area names joined with "@", sent as dbStr. The matching codes (liveCodeStr) go as
     * codeStr and the unseparated display text (liveShowStr) as showStr.
     */
    private String liveDbStr = "'";
    private String liveCodeStr = "'";
    private String liveShowStr = "";
    private int educationPos; //学历
    private int marriagePos;     //婚姻状况
    private int careerStatusPos;    //职业状态
    private int addressPropertyPos;      //居住地址性质
    private int companyTypePos; // 公司类型

    /**
     * Education options from the "EDU" dictionary: the key is the ID sent to the server, the value
     * is the label shown. The dictionary callback fills it, and it stays empty until that callback
     * runs.
     */
    private List<KeyValuePaireBean> educationList = new ArrayList<>();
    /**
     * Marriage options from the "MARRIGE" dictionary, in the order the response map yields its
     * keys. Dialog positions and prefill matching both depend on that order.
     */
    private List<KeyValuePaireBean> marriageList = new ArrayList<>();
    /**
     * Read from the launching intent under "kindNo".
     */
    private String kindNo;
    /**
     * Profile from the base-info request. requestURLForOther reads the phone, name and ID number
     * from it, so that method needs the profile request to have succeeded first.
     */
    private AccountInfoBean mBean;
    private int localSenusPos;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_perfect_qiaorongjinfu_info);
        ButterKnife.bind(this);
        // Null if the launching intent carries no "kindNo" extra.
        kindNo = getIntent().getStringExtra("kindNo");

        // Sets up the option arrays first, because the job callback indexes careerStatusArray and
        // companyTypeArray.
        initData();
    }

    private void initData() {
        // The position in each array fixes the ID sent to the server. Career status ID is index+2
        // (e.g. "在职" is "2", "无业" is "7"). Company type and address property IDs are index+1.
        careerStatusArray = Arrays.asList("在职", "自雇人士", "自由职业", "家庭主妇", "退休", "无业");
        companyTypeArray = Arrays.asList("服务行业", "批发零售/商业贸易/租赁", "生产/加工/制造业", "IT网络/计算机/通信",
                "金融/银行/保险", "工程建筑/装修/园林绿化", "文化科教", "旅游/饭点/娱乐", "政府机关/事业单位/国企", "广告");
        addressPropertyArray = Arrays.asList("自有", "租用", "亲属楼宇", "集体宿舍", "其他");

        // The four requests run without waiting on each other. Each callback therefore copes with
        // the others not having arrived yet, which is why label matching is done in both the
        // dictionary and the profile callbacks.
        getEdutionList();
        getMarriageList();
        getJob();
        getMfCusPersBaseInfoForMl();
    }

    /**
     * 获取学历列表
     */
    private void getEdutionList() {
        // Posts keyName=EDU to the dictionary endpoint, which answers with a key-to-label map.
        CRequest request = new CRequest();
        request.url("https://gateway.lender.example/v1.0.0/apply/getParmDicForKeyName");
        Map<String, String> map = new HashMap<>();
        map.put("keyName", "EDU");
        request.params = map;
        RequestNetManager.post(request, new CustomJsonCallback<ParmDicForKeyNameResp>() {
            @Override
            public void onSuccess(ParmDicForKeyNameResp response) {
                if (response != null && response.getData() != null) {
                    // Each map entry becomes one option, in the map's iteration order.
                    for (String key : response.getData().keySet()) {
                        KeyValuePaireBean bean = new KeyValuePaireBean();
                        bean.setKey(key);
                        bean.setValue(response.getData().get(key));
                        educationList.add(bean);
                    }
                    // If the profile callback has already set eduID, the label is filled here.
                    // Otherwise eduID is still "", no key matches, and the profile callback fills
                    // it later.
                    for (KeyValuePaireBean item : educationList) {
                        if (item.getKey().equals(eduID)) {
                            mTvEducation.setText(item.getValue());
                        }
                    }
                }
            }

            @Override
            public void onFailure(CustomOkHttpException exception) {
                ToastUtils.showShort(exception.message);
            }
        });
    }

    /**
     * 获取婚姻字典
     */
    private void getMarriageList() {
        CRequest request = new CRequest();
        request.url("https://gateway.lender.example/v1.0.0/apply/getParmDicForKeyName");
        Map<String, String> map = new HashMap<>();
        // Same dictionary endpoint as education, with keyName MARRIGE.
        map.put("keyName", "MARRIGE");
        request.params = map;
        RequestNetManager.post(request, new CustomJsonCallback<ParmDicForKeyNameResp>() {
            @Override
            public void onSuccess(ParmDicForKeyNameResp response) {
                if (response != null && response.getData() != null) {
                    for (String key : response.getData().keySet()) {
                        KeyValuePaireBean bean = new KeyValuePaireBean();
                        bean.setKey(key);
                        bean.setValue(response.getData().get(key));
                        marriageList.add(bean);
                    }
                    // Marriage is matched by position, not by key: a server value of "2" selects
                    // the second entry in list order. The profile callback repeats this match when
                    // it arrives after the dictionary.
                    for (int i = 0; i < marriageList.size(); i++) {
                        if (String.valueOf((i + 1)).equals(marriageID)) {
                            mTvMarraiage.setText(marriageList.get(i).getValue());
                        }
                    }
                }
            }

            @Override
            public void onFailure(CustomOkHttpException exception) {
                ToastUtils.showShort(exception.message);
            }
        });
    }

    private void getJob() {
        CRequest request = new CRequest();
        request.url("https://gateway.lender.example/v1.0.0/managerCustomer/getJob");
        Map<String, String> map = new HashMap<>();
        // The customer number comes from the shared-preferences key "cusNo", like every request on
        // this screen.
        map.put("cusNo", (String) SPUtils.getInstance().getString("cusNo"));
        request.params = map;
        RequestNetManager.post(request, new CustomJsonCallback<JobResp>() {
            @Override
            public void onSuccess(JobResp response) {
                if (response != null && response.getData() != null) {
                    JobBean mJobBean = response.getData();
                    mEtCompantName.setText(mJobBean.getWorkUnit());
                    careerStatusID = mJobBean.getExt1();
                    // ext1 holds the career status ID. Subtracting 2 turns it into an array
                    // position, so "3" gives 1 ("自雇人士"). A non-numeric value is logged and the
                    // position keeps its previous value.
                    if (!TextUtils.isEmpty(mJobBean.getExt1())) {
                        try {
                            careerStatusPos = Integer.parseInt(careerStatusID) - 2;
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    // Sets the position and label again by string match. A value outside "2".."7"
                    // leaves the label empty but may keep the position parsed above.
                    for (int i = 0; i < careerStatusArray.size(); i++) {
                        if (String.valueOf(i + 2).equals(mJobBean.getExt1())) {
                            careerStatusPos = i;
                            mTvCareerStatus.setText(careerStatusArray.get(i));
                            // Positions 0 and 1 (IDs "2" and "3") show the company panel; any
                            // other position hides it.
                            if (2 == (careerStatusPos + 2) || 3 == (careerStatusPos + 2)) {
                                mTrCompayInfoPanel.setVisibility(View.VISIBLE);
                            } else {
                                mTrCompayInfoPanel.setVisibility(View.GONE);
                            } //在职或自雇
                        }
                    }

                    // ext2 is the company area display text, ext3 the @-joined codes and ext4 the
                    // @-joined names. They are kept so the values the user leaves untouched are
                    // sent back on submit.
                    mTvCompanyAddress.setText(mJobBean.getExt2());
                    companyShowStr = mJobBean.getExt2();
                    companyDbStr = mJobBean.getExt4();
                    companyCodeStr = mJobBean.getExt3();
                    if (!TextUtils.isEmpty(companyDbStr)) {
                        // Names and codes are split in parallel and paired by index. For example
                        // "A省@B市@C区" with "11@1101@110114" gives three beans: province A省/11, city
                        // B市/1101, area C区/110114.
                        String[] addressArray = companyDbStr.split("@");
                        String[] addressCode = companyCodeStr.split("@");

                        if (addressArray != null) {
                            if (addressArray.length > 0) {
                                mCompanyProviceBean = new ProviceBean();
                                mCompanyProviceBean.setName(addressArray[0]);
                                mCompanyProviceBean.setCode(addressCode[0]);
                            }

                            // Only as many levels are rebuilt as the name string has parts, so a
                            // two-part value leaves the area bean unset.
                            if (addressArray.length > 1) {
                                mCompanyCityBean = new ProviceBean();
                                mCompanyCityBean.setName(addressArray[1]);
                                mCompanyCityBean.setCode(addressCode[1]);
                            }

                            if (addressArray.length > 2) {
                                mCompanyAreaBean = new ProviceBean();
                                mCompanyAreaBean.setName(addressArray[2]);
                                mCompanyAreaBean.setCode(addressCode[2]);
                            }
                        }
                    }

                    mEtCompantAddressDetail.setText(mJobBean.getAddress());
                    companyTypeID = mJobBean.getCorpKind();
                    // corpKind is 1-based into companyTypeArray, so "5" selects "金融/银行/保险" and
                    // position 4.
                    for (int i = 0; i < companyTypeArray.size(); i++) {
                        if (String.valueOf(i + 1).equals(mJobBean.getCorpKind())) {
                            mTvCompanyType.setText(companyTypeArray.get(i));
                            companyTypePos = i;
                        }
                    }

                    mEtCompanyTel.setText(mJobBean.getTelephone());
                    mEtBelongDepartment.setText(mJobBean.getDepartment());
                    mEtIncomeSource.setText(mJobBean.getExt5());
                    mEtMonthIncome.setText(mJobBean.getMonthIncome());
                }
            }

            @Override
            public void onFailure(CustomOkHttpException exception) {
                ToastUtils.showShort(exception.message);
            }
        });
    }

    /**
     * @Description: (现居地址、婚姻状况、居住地址性质)
     */
    private void getMfCusPersBaseInfoForMl() {
        CRequest request = new CRequest();
        request.url("https://gateway.lender.example/v1.0.0/customer/getMfCusPersBaseInfoForMl");
        Map<String, String> map = new HashMap<>();
        map.put("cusNo", SPUtils.getInstance().getString("cusNo"));
        request.params = map;
        // The loading indicator is dismissed in both the success and failure callbacks.
        CommonUtil.showLoadProgress(this);
        RequestNetManager.post(request, new CustomJsonCallback<AccountInfoResp>() {
            @Override
            public void onSuccess(AccountInfoResp response) {
                CommonUtil.dismissLoadProgress();
                if (response != null && response.getData() != null) {
                    AccountInfoBean mAccountInfoBean = response.getData();
                    // Kept in the field for requestURLForOther, which needs the applicant's phone,
                    // name and ID number.
                    mBean = mAccountInfoBean;
                    // 婚姻状况
                    marriageID = mAccountInfoBean.getMarrige();
                    // Stored even if the education dictionary has not arrived yet, so that the
                    // dictionary callback can match it later.
                    eduID = mAccountInfoBean.getEducation();
                    // The marriage label is set only when the server value equals a list position
                    // + 1. If the dictionary arrives later, its callback sets the label.
                    for (int i = 0; i < marriageList.size(); i++) {
                        if (String.valueOf((i + 1)).equals(mAccountInfoBean.getMarrige())) {
                            mTvMarraiage.setText(marriageList.get(i).getValue());
                        }
                    }
                    // Education is matched by dictionary key, not position. If the dictionary has
                    // not arrived yet, its callback sets the label.
                    for (int i = 0; i < educationList.size(); i++) {
                        if (educationList.get(i).getKey().equals(mAccountInfoBean.getEducation())) {
                            mTvEducation.setText(educationList.get(i).getValue());
                        }
                    }

                    // 居住地址
                    if (!StringUtils.isEmpty(mAccountInfoBean.getExt7()) && !StringUtils.isEmpty(mAccountInfoBean.getExt6()) && !StringUtils.isEmpty(mAccountInfoBean.getExt5())) {
                        mTvLiveAddress.setText(mAccountInfoBean.getExt7());
                        liveShowStr = mAccountInfoBean.getExt7();
                        liveCodeStr = mAccountInfoBean.getExt5();
                        liveDbStr = mAccountInfoBean.getExt6();
                    }
                    if (!TextUtils.isEmpty(liveDbStr)) {
                        // Rebuilds the province, city and area beans the same way as the company
                        // address, pairing names and codes by index, so the picker opens on the
                        // saved selection.
                        String[] addressArray = liveDbStr.split("@");
                        String[] addressCode = liveCodeStr.split("@");

                        if (addressArray != null) {
                            if (addressArray.length > 0) {
                                mProviceBean = new ProviceBean();
                                mProviceBean.setName(addressArray[0]);
                                mProviceBean.setCode(addressCode[0]);
                            }

                            if (addressArray.length > 1) {
                                mCityBean = new ProviceBean();
                                mCityBean.setName(addressArray[1]);
                                mCityBean.setCode(addressCode[1]);
                            }

                            if (addressArray.length > 2) {
                                mAreaBean = new ProviceBean();
                                mAreaBean.setName(addressArray[2]);
                                mAreaBean.setCode(addressCode[2]);
                            }
                        }
                    }
                    mEtLiveDetailAdrress.setText(mAccountInfoBean.getCommAddress());

                    // 居住地址性质
                    addressPropertyID = mAccountInfoBean.getResideSta();
                    for (int i = 0; i < addressPropertyArray.size(); i++) {
                        if (String.valueOf((i + 1)).equals(mAccountInfoBean.getResideSta())) {
                            mTvAddressProperty.setText(addressPropertyArray.get(i));
                        }
                    }

                    // Uses careerStatusPos as it stands now. If the job callback has not run yet,
                    // the position is still 0, so the panel is shown until the job data arrives
                    // and sets it.
                    if (2 == (careerStatusPos + 2) || 3 == (careerStatusPos + 2)) {
                        mTrCompayInfoPanel.setVisibility(View.VISIBLE);
                    } else {
                        mTrCompayInfoPanel.setVisibility(View.GONE);
                    } //在职或自雇
                }
            }

            @Override
            public void onFailure(CustomOkHttpException exception) {
                CommonUtil.dismissLoadProgress();
                ToastUtils.showShort(exception.message);
            }
        });
    }

    /**
     * isSkipBindCard is passed on only when the customer has no card and goes to the bind-card
     * screen.
     */
    private void requestBankCardInfo(final boolean isSkipBindCard) {
        CRequest request = new CRequest();
        request.url("https://gateway.lender.example/v1.0.0/customer/getBankCardForMl");
        Map<String, String> map = new HashMap<>();
        // Needs a current user in UserManager, because its appId is read directly.
        map.put("appId", UserManager.getInstance().getCurrentUserInfo().getAppId());
        map.put("cusNo", SPUtils.getInstance().getString("cusNo"));
        request.params = map;
        CommonUtil.showLoadProgress(this);
        RequestNetManager.post(request, new CustomJsonCallback<BankCardResp>() {
            @Override
            public void onSuccess(final BankCardResp data) {
                CommonUtil.dismissLoadProgress();
                // Existing card data means the card step is done: the app asks for the location
                // and phone permission groups before opening the application screen.
                if (data != null && data.getData() != null) {
                    PermissionUtils.permission("LOCATION", "PHONE")
                            .rationale(new PermissionUtils.OnRationaleListener() {
                                @Override
                                public void rationale(final UtilsTransActivity activity, final PermissionUtils.OnRationaleListener.ShouldRequest shouldRequest) {
                                    // Asks again each time a rationale is requested, without
                                    // showing an explanation first.
                                    shouldRequest.again(true);
                                }
                            })
                            .callback(new PermissionUtils.FullCallback() {
                                @Override
                                public void onGranted(List<String> permissionsGranted) {
                                    // Hands the card data to the application screen and marks the
                                    // card as bound.
                                    Intent intent = new Intent(PerfectQiaoRongJinFuInfoActivity.this, ApplyForActivity.class);
                                    intent.putExtra("data", data.getData());
                                    intent.putExtra("isBindFlag", true);
                                    startActivity(intent);
                                }

                                @Override
                                public void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied) {
                                    // Any denial, including a permanent one, sends the user to a
                                    // dialog pointing at the app settings.
                                    DialogHelper.showOpenAppSettingDialog();
                                }
                            }).request();


                } else {
                    // No card on file, so the user goes to bind a card.
                    Intent intent = new Intent(PerfectQiaoRongJinFuInfoActivity.this, BindBankCardActivity.class);
                    intent.putExtra("isSkipBindCard", isSkipBindCard);
                    startActivity(intent);
                }
            }

            @Override
            public void onFailure(CustomOkHttpException exception) {
                CommonUtil.dismissLoadProgress();
                ToastUtils.showShort(exception.message);
            }
        });
    }

    @Override
    @OnClick({R.id.return_btn, R.id.next_step_btn, R.id.et_compant_name, R.id.tv_education,
            R.id.tv_marraiage, R.id.tv_live_address, R.id.tv_address_property,
            R.id.tv_career_status, R.id.tv_company_address, R.id.et_compant_address_detail,
            R.id.tv_company_type, R.id.et_company_tel, R.id.et_belong_department,
            R.id.et_income_source, R.id.et_month_income, R.id.et_live_detail_adrress,
            R.id.tr_compay_info_panel})
    public void onClick(View v) {
        // IDs in the @OnClick list with no case here, such as the text fields and the panel row,
        // do nothing.
        switch (v.getId()) {
            case R.id.return_btn:
                finish();
                break;
            case R.id.next_step_btn:
                // Submits only when every required field is filled. The validator has already
                // shown a toast for the first missing field.
                if (checkTextFieldValueLegal()) {
                    requestOperatorURL();
                }
                break;
            case R.id.tv_marraiage:
                // Dialog entries are built in marriageList order, so the position returned maps
                // straight back to the option whose key becomes marriageID.
                final List<SingleDialogBean> mMarryTypeBeans = new ArrayList<>();
                for (KeyValuePaireBean item : marriageList) {
                    SingleDialogBean bean = new SingleDialogBean();
                    bean.setName(item.getValue());
                    mMarryTypeBeans.add(bean);
                }
                DialogView.getInstance().commonSingChooseDialog(this, mMarryTypeBeans, new DialogView.SingleChooseDialogListener() {
                    @Override
                    public void confirm(String name, int position) {
                        mTvMarraiage.setText(name);
                        marriagePos = position;
                        marriageID = marriageList.get(marriagePos).getKey();
                    }
                });
                break;
            case R.id.tv_education:
                // Dialog entries follow educationList order, so the chosen position gives the
                // education key to send.
                final List<SingleDialogBean> mEducationTypeBeans = new ArrayList<>();
                List<String> mBeans = new ArrayList<>();

                for (KeyValuePaireBean item : educationList) {
                    SingleDialogBean bean = new SingleDialogBean();
                    bean.setName(item.getValue());
                    mEducationTypeBeans.add(bean);
                }

                DialogView.getInstance().commonSingChooseDialog(this, mEducationTypeBeans, new DialogView.SingleChooseDialogListener() {
                    @Override
                    public void confirm(String name, int position) {
                        mTvEducation.setText(name);
                        educationPos = position;
                        eduID = educationList.get(educationPos).getKey();
                    }
                });
                break;
            case R.id.tv_live_address://北京市 北京市 昌平区

                // Province, city and area lists are parsed fresh each time the picker opens. The
                // nested lists are indexed [province][city][area].
                final List<ProviceBean> proviceBeans = ProviceParseUtils.parseProvice(this);
                final List<List<ProviceBean>> citityLists = ProviceParseUtils.getCitityList(proviceBeans);
                final List<List<List<ProviceBean>>> arearLists = ProviceParseUtils.getArearList(proviceBeans);
                OptionsPickerView pvOptions = new OptionsPickerBuilder(PerfectQiaoRongJinFuInfoActivity.this, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {

                        // Each level is null when its list is empty, and the strings below skip
                        // null levels.
                        mProviceBean = proviceBeans.size() > 0 ? proviceBeans.get(options1) : null;
                        mCityBean = citityLists.size() > 0 && citityLists.get(options1).size() > 0 ? citityLists.get(options1).get(options2) : null;
                        mAreaBean = citityLists.size() > 0 && arearLists.get(options1).size() > 0 && arearLists.get(options1).get(options2).size() > 0 ? arearLists.get(options1).get(options2).get(options3) : null;

                        // Names and codes are joined with spaces, and no space follows the area.
                        StringBuilder swtichName = new StringBuilder();
                        StringBuilder swtichCode = new StringBuilder();
                        if (mProviceBean != null) {
                            swtichName.append(mProviceBean.getName() + " ");
                            swtichCode.append(mProviceBean.getCode() + " ");
                        }
                        if (mCityBean != null) {
                            swtichName.append(mCityBean.getName() + " ");
                            swtichCode.append(mCityBean.getCode() + " ");
                        }
                        if (mAreaBean != null) {
                            swtichName.append(mAreaBean.getName());
                            swtichCode.append(mAreaBean.getCode());
                        }

                        liveShowStr = swtichName.toString();
                        // Example: "北京市 北京市 昌平区" becomes "北京市北京市昌平区" for display and "北京市@北京市@昌平区"
                        // for storage. If there is no area, the trailing space becomes a trailing
                        // "@".
                        liveShowStr = liveShowStr.replace(" ", "");
                        liveDbStr = swtichName.toString().replace(" ", "@");

                        // The label keeps the spaced form, while the stored strings use the
                        // stripped or @-joined forms.
                        mTvLiveAddress.setText(swtichName.toString());
                        liveCodeStr = swtichCode.toString().replace(" ", "@");
                    }
                }).setTitleText("")
                        .setDividerColor(Color.BLACK)
                        .setTextColorCenter(Color.BLACK) //设置选中项文字颜色
                        .setContentTextSize(18)
                        .build();
                pvOptions.setPicker(proviceBeans, citityLists, arearLists);
                // Reopens the wheels on the beans last chosen or rebuilt from the server, using
                // the lookup helpers to turn the beans into positions.
                pvOptions.setSelectOptions(ProviceParseUtils.getProvicePosition(mProviceBean, proviceBeans), ProviceParseUtils.getCityPosition(mCityBean, citityLists), ProviceParseUtils.getAreaPosition(mAreaBean, arearLists));
                pvOptions.show();

                break;
            case R.id.tv_address_property:
                // The labels here repeat addressPropertyArray in the same order, which is what
                // lets the name lookup below find the ID.
                List<SingleDialogBean> provinceArray = new ArrayList<>();
                SingleDialogBean provinceBean = new SingleDialogBean();
                provinceBean.setName("自有");
                provinceArray.add(provinceBean);

                SingleDialogBean provinceBean2 = new SingleDialogBean();
                provinceBean2.setName("租用");
                provinceArray.add(provinceBean2);

                SingleDialogBean provinceBean3 = new SingleDialogBean();
                provinceBean3.setName("亲属楼宇");
                provinceArray.add(provinceBean3);

                SingleDialogBean provinceBean4 = new SingleDialogBean();
                provinceBean4.setName("集体宿舍");
                provinceArray.add(provinceBean4);

                SingleDialogBean provinceBean5 = new SingleDialogBean();
                provinceBean5.setName("其他");
                provinceArray.add(provinceBean5);
                DialogView.getInstance().commonSingChooseDialog(this, provinceArray, new DialogView.SingleChooseDialogListener() {
                    @Override
                    public void confirm(String name, int position) {
                        mTvAddressProperty.setText(name);
                        addressPropertyPos = position;
                        // The ID comes from matching the chosen name against addressPropertyArray,
                        // giving index+1, so "集体宿舍" becomes "4".
                        for (int i = 0; i < addressPropertyArray.size(); i++) {
                            if (name.equals(addressPropertyArray.get(i))) {
                                addressPropertyID = String.valueOf((i + 1));
                            }
                        }
                    }
                });
                break;
            case R.id.tv_career_status:
                // Same six labels and order as careerStatusArray. The ID below is found by name
                // against that array.
                List<SingleDialogBean> provinceArray2 = new ArrayList<>();
                SingleDialogBean provinceBean6 = new SingleDialogBean();
                provinceBean6.setName("在职");
                provinceArray2.add(provinceBean6);

                SingleDialogBean provinceBean7 = new SingleDialogBean();
                provinceBean7.setName("自雇人士");
                provinceArray2.add(provinceBean7);

                SingleDialogBean provinceBean8 = new SingleDialogBean();
                provinceBean8.setName("自由职业");
                provinceArray2.add(provinceBean8);

                SingleDialogBean provinceBean9 = new SingleDialogBean();
                provinceBean9.setName("家庭主妇");
                provinceArray2.add(provinceBean9);

                SingleDialogBean provinceBean10 = new SingleDialogBean();
                provinceBean10.setName("退休");
                provinceArray2.add(provinceBean10);

                SingleDialogBean provinceBean11 = new SingleDialogBean();
                provinceBean11.setName("无业");
                provinceArray2.add(provinceBean11);
                DialogView.getInstance().commonSingChooseDialog(this, provinceArray2, new DialogView.SingleChooseDialogListener() {
                    @Override
                    public void confirm(String name, int position) {
                        mTvCareerStatus.setText(name);
                        careerStatusPos = position;
                        // The panel shows only for "在职" and "自雇人士". Any other choice hides it and
                        // clears every company value, so stale company data is not submitted.
                        if (2 == (careerStatusPos + 2) || 3 == (careerStatusPos + 2)) {
                            mTrCompayInfoPanel.setVisibility(View.VISIBLE);
                        } else {
                            mTrCompayInfoPanel.setVisibility(View.GONE);
                            clearCompanyInfo();
                        } //在职或自雇

                        // Career IDs are offset by 2: "自由职业" at index 2 becomes "4".
                        for (int i = 0; i < careerStatusArray.size(); i++) {
                            if (name.equals(careerStatusArray.get(i))) {
                                careerStatusID = String.valueOf((i + 2));
                            }
                        }
                    }
                });
                break;
            case R.id.tv_company_address:
                // Same three-level picker as the residence address, but it writes the company
                // beans and the ext2/ext3/ext4 strings.
                final List<ProviceBean> proviceBeans1 = ProviceParseUtils.parseProvice(this);
                final List<List<ProviceBean>> citityLists1 = ProviceParseUtils.getCitityList(proviceBeans1);
                final List<List<List<ProviceBean>>> arearLists1 = ProviceParseUtils.getArearList(proviceBeans1);
                OptionsPickerView pvOptions1 = new OptionsPickerBuilder(PerfectQiaoRongJinFuInfoActivity.this, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {

                        mCompanyProviceBean = proviceBeans1.size() > 0 ? proviceBeans1.get(options1) : null;
                        mCompanyCityBean = citityLists1.size() > 0 && citityLists1.get(options1).size() > 0 ? citityLists1.get(options1).get(options2) : null;
                        mCompanyAreaBean = citityLists1.size() > 0 && arearLists1.get(options1).size() > 0 && arearLists1.get(options1).get(options2).size() > 0 ? arearLists1.get(options1).get(options2).get(options3) : null;

                        StringBuilder swtichName = new StringBuilder();
                        StringBuilder swtichCode = new StringBuilder();
                        if (mCompanyProviceBean != null) {
                            swtichName.append(mCompanyProviceBean.getName() + " ");
                            swtichCode.append(mCompanyProviceBean.getCode() + " ");
                        }
                        if (mCompanyCityBean != null) {
                            swtichName.append(mCompanyCityBean.getName() + " ");
                            swtichCode.append(mCompanyCityBean.getCode() + " ");
                        }
                        if (mCompanyAreaBean != null) {
                            swtichName.append(mCompanyAreaBean.getName());
                            swtichCode.append(mCompanyAreaBean.getCode());
                        }
                        companyShowStr = swtichName.toString();
                        companyShowStr = companyShowStr.replace(" ", "");
                        // Example: province and city with no area give "X省@Y市@" for the names,
                        // with the codes built the same way.
                        companyDbStr = swtichName.toString().replace(" ", "@");
                        mTvCompanyAddress.setText(swtichName.toString());
                        companyCodeStr = swtichCode.toString().replace(" ", "@");
                    }
                }).setTitleText("")
                        .setDividerColor(Color.BLACK)
                        .setTextColorCenter(Color.BLACK) //设置选中项文字颜色
                        .setContentTextSize(18)
                        .build();
                pvOptions1.setPicker(proviceBeans1, citityLists1, arearLists1);
                pvOptions1.setSelectOptions(ProviceParseUtils.getProvicePosition(mCompanyProviceBean, proviceBeans1), ProviceParseUtils.getCityPosition(mCompanyCityBean, citityLists1), ProviceParseUtils.getAreaPosition(mCompanyAreaBean, arearLists1));
                pvOptions1.show();
                break;
            case R.id.tv_company_type:
                // These labels repeat companyTypeArray in the same order, so the name match below
                // finds the ID.
                final List<SingleDialogBean> mCompanyTypes = new ArrayList<>();

                SingleDialogBean mCompanyTypeBean = new SingleDialogBean();
                mCompanyTypeBean.setName("服务行业");
                mCompanyTypes.add(mCompanyTypeBean);

                SingleDialogBean mCompanyTypeBean2 = new SingleDialogBean();
                mCompanyTypeBean2.setName("批发零售/商业贸易/租赁");
                mCompanyTypes.add(mCompanyTypeBean2);

                SingleDialogBean mCompanyTypeBean4 = new SingleDialogBean();
                mCompanyTypeBean4.setName("生产/加工/制造业");
                mCompanyTypes.add(mCompanyTypeBean4);

                SingleDialogBean mCompanyTypeBean5 = new SingleDialogBean();
                mCompanyTypeBean5.setName("IT网络/计算机/通信");
                mCompanyTypes.add(mCompanyTypeBean5);

                SingleDialogBean mCompanyTypeBean6 = new SingleDialogBean();
                mCompanyTypeBean6.setName("金融/银行/保险");
                mCompanyTypes.add(mCompanyTypeBean6);

                SingleDialogBean mCompanyTypeBean7 = new SingleDialogBean();
                mCompanyTypeBean7.setName("工程建筑/装修/园林绿化");
                mCompanyTypes.add(mCompanyTypeBean7);

                SingleDialogBean mCompanyTypeBean8 = new SingleDialogBean();
                mCompanyTypeBean8.setName("文化科教");
                mCompanyTypes.add(mCompanyTypeBean8);

                SingleDialogBean mCompanyTypeBean9 = new SingleDialogBean();
                mCompanyTypeBean9.setName("旅游/饭点/娱乐");
                mCompanyTypes.add(mCompanyTypeBean9);

                SingleDialogBean mCompanyTypeBean10 = new SingleDialogBean();
                mCompanyTypeBean10.setName("政府机关/事业单位/国企");
                mCompanyTypes.add(mCompanyTypeBean10);

                SingleDialogBean mCompanyTypeBean11 = new SingleDialogBean();
                mCompanyTypeBean11.setName("广告");
                mCompanyTypes.add(mCompanyTypeBean11);

                DialogView.getInstance().commonSingChooseDialog(this, mCompanyTypes, new DialogView.SingleChooseDialogListener() {
                    @Override
                    public void confirm(String name, int position) {
                        mTvCompanyType.setText(name);
                        companyTypePos = position;

                        // Company type ID is index+1 of the matched name: "广告" gives "10".
                        for (int i = 0; i < companyTypeArray.size(); i++) {
                            if (name.equals(companyTypeArray.get(i))) {
                                companyTypeID = String.valueOf((i + 1));
                            }
                        }
                    }
                });
                break;
        }
    }

    /**
     * Resets the company address, its beans and strings, the company type, the phone and the
     * department. The company name, income source and monthly income stay, because they are
     * validated and sent regardless of career status.
     */
    public void clearCompanyInfo() {
        mCompanyProviceBean = null;
        mCompanyCityBean = null;
        mCompanyAreaBean = null;
        companyShowStr = "";
        companyDbStr = "";
        companyCodeStr = "";
        mTvCompanyAddress.setText("");
        mEtCompantAddressDetail.setText("");
        mTvCompanyType.setText("");
        mEtCompanyTel.setText("");
        mEtBelongDepartment.setText("");
        companyTypePos = 0;
        companyTypeID = "";
    }

    /**
     * @Description: 检查表单数据是否符合规范
     */
    public boolean checkTextFieldValueLegal() {
        // 用户基本信息
        if (TextUtils.isEmpty(mEtCompantName.getText().toString())) {
            ToastUtils.showShort("请输入工作单位!");
            return false;
        } else if (TextUtils.isEmpty(mTvEducation.getText().toString())) {
            ToastUtils.showShort("请选择学历!");
            return false;
        } else if (TextUtils.isEmpty(mTvMarraiage.getText().toString())) {
            ToastUtils.showShort("请选择婚姻状况!");
            return false;
        } else if (TextUtils.isEmpty(mTvLiveAddress.getText().toString())) {
            ToastUtils.showShort("请选择居住地省市区!");
            return false;
        } else if (TextUtils.isEmpty(mEtLiveDetailAdrress.getText().toString())) {
            ToastUtils.showShort("请输入居住详细地址!");
            return false;
        } else if (TextUtils.isEmpty(mTvAddressProperty.getText().toString())) {
            ToastUtils.showShort("请选择住址性质!");
            return false;
        } else if (TextUtils.isEmpty(mTvCareerStatus.getText().toString())) {
            ToastUtils.showShort("请选择职业状态!");
            return false;
        } else if (2 == (careerStatusPos + 2) || 3 == (careerStatusPos + 2)) {
            // 公司地址
            if (TextUtils.isEmpty(mTvCompanyAddress.getText().toString())) {
                ToastUtils.showShort("请选择公司地址省市区!");
                return false;

            } else if (TextUtils.isEmpty(mEtCompantAddressDetail.getText().toString())) {
                ToastUtils.showShort("请选择公司详细地址!");
                return false;

            } else if (TextUtils.isEmpty(mTvCompanyType.getText().toString())) {
                ToastUtils.showShort("请输入公司类型!");
                return false;

            } else if (TextUtils.isEmpty(mEtCompanyTel.getText().toString())) {
                ToastUtils.showShort("请输入公司电话!");
                return false;
            } else if (TextUtils.isEmpty(mEtBelongDepartment.getText().toString())) {
                ToastUtils.showShort("请输入所属部门!");
                return false;
            }
        }
        // 用户收入流水
        if (TextUtils.isEmpty(mEtIncomeSource.getText().toString())) {
            ToastUtils.showShort("请输入收入来源!");
            return false;
        } else if (TextUtils.isEmpty(mEtMonthIncome.getText().toString())) {
            ToastUtils.showShort("请输入月收入!");
            return false;
        }
        return true;
    }


    /**
     * 提交工作、居住及收入信息
     */
    public void requestOperatorURL() {
        // Sends the full form. Null-able IDs and strings are sent as "" so every key is present in
        // the map.
        CRequest request = new CRequest();
        request.url("https://gateway.lender.example/v1.0.0/customer/updateOtherInfofoForMl");
        Map<String, String> map = new HashMap<>();
        map.put("cusNo", SPUtils.getInstance().getString("cusNo"));
        map.put("workUnit", mEtCompantName.getText().toString());
        map.put("education", eduID == null ? "" : eduID);
        map.put("marrige", marriageID == null ? "" : marriageID);
        // The operator number is a fixed value.
        map.put("opNo", "zzzc");
        map.put("commAddress", mEtLiveDetailAdrress.getText().toString());
        map.put("showStr", liveShowStr == null ? "" : liveShowStr);
        map.put("codeStr", liveCodeStr == null ? "" : liveCodeStr);
        map.put("dbStr", liveDbStr == null ? "" : liveDbStr);
        map.put("resideSta", addressPropertyID == null ? "" : addressPropertyID);
        // The ext keys carry career status (ext1), the company area display, codes and names
        // (ext2-ext4) and the income source (ext5), matching the keys the job record is read from.
        map.put("ext1", careerStatusID == null ? "" : careerStatusID);
        map.put("ext2", companyShowStr == null ? "" : companyShowStr);
        map.put("ext3", companyCodeStr == null ? "" : companyCodeStr);
        map.put("ext4", companyDbStr == null ? "" : companyDbStr);
        map.put("ext5", mEtIncomeSource.getText().toString());
        map.put("address", mEtCompantAddressDetail.getText().toString());
        map.put("corpKind", companyTypeID == null ? "" : companyTypeID);
        map.put("telephone", mEtCompanyTel.getText().toString());
        map.put("department", mEtBelongDepartment.getText().toString());
        map.put("monthIncome", mEtMonthIncome.getText().toString());
        map.put("appId", UserManager.getInstance().getCurrentUserInfo().getAppId());
        request.params = map;
        CommonUtil.showLoadProgress(this);
        RequestNetManager.post(request, new CustomJsonCallback<AccountInfoResp>() {
            @Override
            public void onSuccess(AccountInfoResp response) {
                CommonUtil.dismissLoadProgress();
                if (response != null && response.getData() != null) {
                    OrderManager.getInstance().getCurrentOrderBean().getKindNo();

                    // The response's microBlog value decides the next step: "2" goes to the
                    // bank-card flow with the bind-card step skippable, "1" shows a waiting
                    // message, and anything else, including null, offers the operator
                    // authorization choice.
                    AccountInfoBean mBean = response.getData();
                    if ("2".equals(mBean.getMicroBlog())) {
                        requestBankCardInfo(true);
                    } else if ("1".equals(mBean.getMicroBlog())) {
                        showWaitOperationDialog();
                    } else {
                        showSelectDialog();
                    }
                }
            }

            @Override
            public void onFailure(CustomOkHttpException exception) {
                CommonUtil.dismissLoadProgress();
                ToastUtils.showShort(exception.message);
            }
        });
    }

    /**
     * @Description: 更改客户的状态为3
     */
    private void updateBaseInfForQr(final boolean isSkipBindCard) {
        // Posts microBlog=3 for this customer. Any successful callback then continues to the
        // bank-card flow, with the skip flag passed in by the caller.
        CRequest request = new CRequest();
        request.url("https://gateway.lender.example/v1.0.0/customer/updateBaseInfForQr");
        Map<String, String> map = new HashMap<>();
        map.put("cusNo", SPUtils.getInstance().getString("cusNo"));
        map.put("microBlog", "3");
        request.params = map;
        RequestNetManager.post(request, new CustomJsonCallback<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse response) {
                requestBankCardInfo(isSkipBindCard);
            }

            @Override
            public void onFailure(CustomOkHttpException exception) {
                ToastUtils.showShort(exception.message);
            }
        });
    }


    /**
     * 通过魔盒进行认证
     */
    public void requestURLForOther() {
        // The callback address is the gateway base followed by "pact/submitUrl". Because the base
        // already ends in "/", the joined address contains a double slash before "pact".
        String jinFuAddress = String.format("%1$s/pact/submitUrl", "https://gateway.lender.example/v1.0.0/");
        String boxToken = "YOUR_BOX_TOKEN";

        StringBuilder callBackUrl = new StringBuilder();
        callBackUrl.append("https://open.shujumohe.com/box/yys?");
        callBackUrl.append(String.format("box_token=%1$s", boxToken));
        callBackUrl.append(String.format("&cb=%1$s", URLEncoder.encode(jinFuAddress)));
        // Only the customer number is encoded inside passback_params. The "&user_mobile",
        // "&real_name" and "&identity_code" pieces are joined with raw ampersands, so they become
        // separate query parameters whose values are URL-encoded from mBean.
        callBackUrl.append(String.format("&passback_params=%1$s%2$s",
                URLEncoder.encode((String) SPUtils.getInstance().getString("cusNo")),
                String.format("&user_mobile=%1$s&real_name=%2$s&identity_code=%3$s",
                        URLEncoder.encode(mBean.getCusTel()),
                        URLEncoder.encode(mBean.getCusName()),
                        URLEncoder.encode(mBean.getIdNum()))));
        // Opens the built URL in the app's web view screen.
        Intent intent = new Intent(this, CommonWebViewActivity.class);
        intent.putExtra("url", callBackUrl.toString());
        startActivity(intent);
    }

    /**
     * 获取运营商授权页面URL
     */
    private void getQrYYSUrl() {
        CRequest request = new CRequest();
        request.url("https://gateway.lender.example/v1.0.0/apply/getQrYYSUrl");
        Map<String, String> map = new HashMap<>();
        map.put("cusNo", SPUtils.getInstance().getString("cusNo"));
        map.put("appId", UserManager.getInstance().getCurrentUserInfo().getAppId());
        request.params = map;
        RequestNetManager.post(request, new CustomJsonCallback<QrYYSUrlResp>() {
            @Override
            public void onSuccess(final QrYYSUrlResp response) {
                // The response's data is the authorization page URL, which opens in the web view.
                // Nothing happens when the data is null.
                if (response.getData() != null) {
                    Intent intent = new Intent(PerfectQiaoRongJinFuInfoActivity.this, CommonWebViewActivity.class);
                    intent.putExtra("url", response.getData());
                    startActivity(intent);
                }
            }

            @Override
            public void onFailure(CustomOkHttpException e) {
                ToastUtils.showShort(e.message);
            }
        });
    }

    private void showSelectDialog() {
        // Bottom sheet with three buttons: one starts operator authorization, one skips it, and
        // one only closes the sheet.
        View consultDialog = DialogView.getInstance().bottomDialog(this, R.layout.dialog_home_code);
        TextView mBaiDuoDuoBtn = (TextView) consultDialog.findViewById(R.id.baidu_code); // 运营商
        TextView mOtherBtn = (TextView) consultDialog.findViewById(R.id.other_code);
        TextView cancelBtn = (TextView) consultDialog.findViewById(R.id.cancel_btn);
        TextView mDialogTitleTv = (TextView) consultDialog.findViewById(R.id.tv_dialog_title);

        mBaiDuoDuoBtn.setText("运营商授权");
        mOtherBtn.setText("跳过运营商授权");
        mBaiDuoDuoBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogView.getInstance().dismissDialog();
                // Closes the sheet before fetching the authorization page URL.
                getQrYYSUrl();
            }
        });
        mOtherBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogView.getInstance().dismissDialog();
                // Skipping records status 3 on the server and then continues to the bank-card
                // flow, where the bind-card step cannot be skipped.
                updateBaseInfForQr(false);
            }
        });
        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogView.getInstance().dismissDialog();
            }
        });
    }

    public void showWaitOperationDialog() {
        // Single-button notice that operator data is still being fetched. Confirming only closes
        // it.
        DialogView.getInstance().commonSingButtonDialog(this, "运营商数据获取中，请等待!", new DialogView.IDialogListener() {
            @Override
            public void confirm() {

            }
        });
    }

}
