/*
 * Runs an identity-card form screen. On start it fetches the nation list, any stored card images
 * and the saved account details, and fills the form from whichever responses arrive. Each card
 * side can be captured with the ID-card detector, after camera and storage permissions and a
 * license check, or picked from the gallery. Either way the image is uploaded for online
 * recognition, which fills in or cross-checks name, number, address, nation, validity dates and
 * issuing authority. The isFace flag, set by the front and back buttons, tells every later
 * callback which side it is handling. Submitting validates the fields, confirms name and number in
 * a dialog, posts them, then offers scanning or going home.
 */
package pelvovio.mylike.jin.activity.xishang;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.megvii.demo.activity.IDCardDetectActivity;
import com.megvii.demo.utils.Configuration;
import com.megvii.idcardquality.IDCardQualityLicenseManager;
import com.megvii.licensemanager.Manager;
import com.orhanobut.logger.Logger;

import pelvovio.mylike.jin.R;
import pelvovio.mylike.jin.activity.MainActivity;
import pelvovio.mylike.jin.activity.ScanActivity;
import pelvovio.mylike.jin.core.BaseActivity;
import pelvovio.mylike.jin.core.BaseApplication;
import pelvovio.mylike.jin.data.home.AccountInfoBean;
import pelvovio.mylike.jin.data.home.AccountInfoResp;
import pelvovio.mylike.jin.data.home.IdCardNoResp;
import pelvovio.mylike.jin.data.home.IdentityImgResp;
import pelvovio.mylike.jin.data.home.KeyValuePaireBean;
import pelvovio.mylike.jin.data.home.ParmDicForKeyNameResp;
import pelvovio.mylike.jin.data.home.UpdataAgeBean;
import pelvovio.mylike.jin.data.home.UploadFaceLiveResp;
import pelvovio.mylike.jin.entity.ProviceBean;
import pelvovio.mylike.jin.net.RequestNetManager;
import pelvovio.mylike.jin.net.callback.CustomJsonCallback;
import pelvovio.mylike.jin.net.exception.CustomOkHttpException;
import pelvovio.mylike.jin.net.request.CRequest;
import pelvovio.mylike.jin.net.request.FileRequest;
import pelvovio.mylike.jin.util.CommonUtil;
import pelvovio.mylike.jin.util.DateUtil;
import pelvovio.mylike.jin.util.GetPathFromUri;
import pelvovio.mylike.jin.util.GlideEngine;
import pelvovio.mylike.jin.util.ImageFileCompressEngine;
import pelvovio.mylike.jin.util.MeSandboxFileEngine;
import pelvovio.mylike.jin.util.MediaUtil;
import pelvovio.mylike.jin.util.ProviceParseUtils;
import pelvovio.mylike.jin.util.TakePhotoOrPickerPhotoUtil;
import pelvovio.mylike.jin.util.UserManager;
import pelvovio.mylike.jin.util.firstclick.AntiShake;
import pelvovio.mylike.jin.view.CustomCommonSelectDialog;
import pelvovio.mylike.jin.view.DatePickerPopWin;
import pelvovio.mylike.jin.view.DialogView;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Registered as the click listener for the views listed in the OnClick annotation below. All
 * network work goes through RequestNetManager callbacks that update views directly, so fields
 * written here are also read from those callbacks.
 */
public class IdentityCardPersonalXiActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.tv_end_date)
    TextView mTvEndDate;
    @BindView(R.id.back_btn)
    TextView mBackBtn;
    @BindView(R.id.back_img)
    ImageView mBackImg;
    @BindView(R.id.front_btn)
    TextView mFrontBtn;
    @BindView(R.id.front_img)
    ImageView mFrontImg;
    @BindView(R.id.ll_idcard_info_panel)
    LinearLayout mLlIdCardInfoPanel;
    @BindView(R.id.et_real_name)
    EditText mEtRealName;
    @BindView(R.id.et_card_no)
    EditText mEtCardNo;
    @BindView(R.id.tv_nation)
    TextView mTvNation;
    @BindView(R.id.et_detail_addr)
    EditText mEtDetailAddr;
    @BindView(R.id.tv_provice_addr)
    TextView mTvProviceAddr;
    @BindView(R.id.ll_provice_city_area_panel)
    LinearLayout mLlProviceCityAreaPanel;
    @BindView(R.id.tv_start_date)
    TextView mTvStartDate;
    @BindView(R.id.next_step_btn)
    TextView mNextStepBtn;
    @BindView(R.id.return_btn)
    ImageView mReturnBtn;
    @BindView(R.id.et_detail_pos)
    TextView et_detail_pos;

    /**
     * Account details from the server; null until the account request succeeds, so the nation-list
     * callback checks it before matching.
     */
    AccountInfoBean bean;
    /**
     * Request code for the ID-card detector; onActivityResult matches the same value as the
     * literal 100.
     */
    private static final int INTO_IDCARDSCAN_PAGE = 100;
    /**
     * Request code for the liveness result handled in onActivityResult.
     */
    private static final int PAGE_INTO_LIVENESS = 200;
    /**
     * Created on every call to startGetLicense and reused by getLicense on the background thread,
     * so the two must run in that order.
     */
    private IDCardQualityLicenseManager mIdCardLicenseManager;
    private static final int CAMERA_PERMISSION_REQUEST_CODE = 1000;
    private static final int EXTERNAL_STORAGE_REQ_WRITE_EXTERNAL_STORAGE_CODE = 1001;
    /**
     * Local files for the front and back images. checkTextFieldValueLegal requires both to be
     * non-empty, and they survive re-creation through onSaveInstanceState.
     */
    private String facePath = "";
    private String backPath = "";
    /**
     * Both hold yyyyMMdd strings. onCreate sets both to today, and only the date pickers change
     * them afterwards.
     */
    private String startDateStr = "", endDateStr = "";  //开始时间、结束时间
    private List<KeyValuePaireBean> nationList = new ArrayList<>();     //民族
    private KeyValuePaireBean selectNation;  //选中的民族
    private String nationId = "";  //接口中需要的民族 ID
    /**
     * Holds the last bitmap decoded from the detector result, whichever side it was.
     */
    private Bitmap idcardBmp;  //本地识别返回的bmp
    /**
     * Set by the front and back buttons before the picker or camera opens. The detector result,
     * the gallery result and identityImg all read it to decide which image view and path to
     * update.
     */
    private boolean isFace;  //true 是身份证正面
    /**
     * Province, city and area text in three forms. showStr has no separators, dbStr joins names
     * with "@", and codeStr joins the matching codes with "@". All three are sent unchanged by
     * updateInfo.
     */
    private String showStr = "", codeStr = "", dbStr = "";
    ProviceBean mProviceBean;   //省
    ProviceBean mCityBean;     //市
    ProviceBean mAreaBean;   //区

    public static final int REQUEST_IMAGE = 112;
    /**
     * Customer number read from SPUtils in onCreate. Every request sends an empty string when it
     * is null.
     */
    private String cusNo;
    /**
     * Written from the account's faceRecognition value and from the liveness upload result.
     */
    private boolean faceVerifySuccessFlag;  //人脸校验是否成功，false 不成功 ，true 成功
    private boolean isIdentityRejected;  //身份证识别返回 99991 时为 true，此时不允许提交

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout must be set and ButterKnife bound before any request starts, because the
        // callbacks write straight into the bound views.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_identity_card_xi);
        ButterKnife.bind(this);
        if (savedInstanceState != null) {   //是用于当在新的时候由于内存不够 后台服务自杀后启动系统重置该 Activity 然后恢复之前的状态
            facePath = savedInstanceState.getString("facePath");
            backPath = savedInstanceState.getString("backPath");
        }
        cusNo = SPUtils.getInstance().getString("cusNo");
        findViewById(R.id.ll_provice_city_area_line).setVisibility(View.VISIBLE); //显示省市区一栏
        // Three requests start together and may finish in any order. Their callbacks share
        // nationList, bean and selectNation, so the nation is matched in whichever callback runs
        // second.
        getParmDicForKeyName();

        getBusImg();
        getMfCusPersBaseInfoForMl();   //获取账户信息，再绑定数据

        // Both dates start as today in yyyyMMdd form, for example "20240105". Each picker opens on
        // its own value and checks the new date against the other one.
        endDateStr = startDateStr = new SimpleDateFormat("yyyyMMdd").format(Calendar.getInstance().getTime());
    }

    @Override
    @OnClick({R.id.return_btn, R.id.next_step_btn, R.id.front_btn, R.id.back_btn, 2131231006, 2131230825,
            2131230983, 2131231199, R.id.tv_nation, 2131230974, R.id.tv_provice_addr, R.id.tv_start_date,
            R.id.tv_end_date})
    public void onClick(View v) {
        if (AntiShake.check(v.getId())) {    //判断是否多次点击
            return;
        }

        // Only the ids named in the switch do anything; other bound ids fall through with no
        // effect.
        switch (v.getId()) {
            case R.id.return_btn:
                finish();
                break;
            case R.id.front_btn:  //上传身份证正面
                isFace = true;
                openCodeDialog(0);
                break;
            case R.id.back_btn:  //上传身份证反面
                isFace = false;
                openCodeDialog(1);
                break;
            case R.id.next_step_btn:  //下一步
                // isIdentityRejected turns true only when recognition fails with code 99991, and only a later
                // successful front-side recognition sets it back to false. A back-side success
                // leaves it set, so submission stays blocked.
                if (isIdentityRejected) {
                    ToastUtils.showShort("您的身份信息识别有误，请联系示例金服客服");
                    return;
                }
                String realName = mEtRealName.getText().toString();
                String cardNo = mEtCardNo.getText().toString();
                // The confirm dialog shows the current field text; updateInfo runs only if the
                // user presses the right button.
                DialogView.getInstance().identityDialog(this, "姓名：" + realName, "身份证号码：" + cardNo, new DialogView.IDialogDoubleListener() {
                    @Override
                    public void rightCall() {   //提交
                        updateInfo();
                    }

                    @Override
                    public void leftCall() {   //取消

                    }
                });
                break;
            case R.id.tv_start_date:  //开始时间
                // The new start date is rejected when endDateStr converts to a smaller number than
                // the picked date. The values shown from the account or from recognition do not
                // take part in this check.
                new DatePickerPopWin.Builder(this, new DatePickerPopWin.OnDatePickedListener() {
                    @Override
                    public void onDatePickCompleted(int year, int month, int day, String dateDesc) {
                        if (DateUtil.getString2Int(endDateStr) < DateUtil.getString2Int(dateDesc)) {
                            ToastUtils.showShort("起始日不能大于到期日!");
                            return;
                        }
                        // Stored and shown without dashes, so a picked "2023-04-05" becomes
                        // "20230405".
                        startDateStr = dateDesc.replace("-", "");
                        mTvStartDate.setText(startDateStr);
                    }
                }).textConfirm("确定") //text of confirm button
                        .textCancel("取消") //text of cancel button
                        .btnTextSize(16) // button text size
                        .viewTextSize(14) // pick view text size
                        .colorCancel(Color.parseColor("#999999")) //color of cancel button
                        .colorConfirm(Color.parseColor("#303F9F"))//color of confirm button
                        .minYear(1990) //min year in loop
                        .maxYear(2550) // max year in loop
                        .dateChose(startDateStr) // date chose when init popwindow
                        .build()
                        .showPopWin(this);

                break;

            case R.id.tv_end_date:  //到期时间
                new DatePickerPopWin.Builder(this, new DatePickerPopWin.OnDatePickedListener() {
                    @Override
                    public void onDatePickCompleted(int year, int month, int day, String dateDesc) {
                        // Mirror of the start-date check: the new end date is rejected when it
                        // converts to a smaller number than startDateStr.
                        if (DateUtil.getString2Int(startDateStr) > DateUtil.getString2Int(dateDesc)) {
                            ToastUtils.showShort("到期日不能小于起始日!");
                            return;
                        }
                        endDateStr = dateDesc.replace("-", "");
                        mTvEndDate.setText(endDateStr);
                    }
                }).textConfirm("确定") //text of confirm button
                        .textCancel("取消") //text of cancel button
                        .btnTextSize(16) // button text size
                        .viewTextSize(14) // pick view text size
                        .colorCancel(Color.parseColor("#999999")) //color of cancel button
                        .colorConfirm(Color.parseColor("#303F9F"))//color of confirm button
                        .minYear(1990) //min year in loop
                        .maxYear(2550) // max year in loop
                        .dateChose(endDateStr) // date chose when init popwindow
                        .build()
                        .showPopWin(this);
                break;
            case R.id.tv_nation:  //民族
                // Dialog rows follow nationList's order, which is sorted by numeric key, so a
                // picked row index maps straight back to nationList.
                List<String> typeList = new ArrayList<>();

                for (KeyValuePaireBean bean : nationList) {
                    typeList.add(bean.getValue()); //名字
                }
                // getNationSelectPositon opens the dialog on the current nation, or on row 0 when
                // none is selected.
                new CustomCommonSelectDialog(this, "民族", typeList, getNationSelectPositon(), new CustomCommonSelectDialog.OnPickedListener() {
                    @Override
                    public void onSelectCompleted(int position, String value) {
                        // The position indexes nationList directly. nationId takes the key, and
                        // that key is what updateInfo submits.
                        selectNation = nationList.get(position);
                        mTvNation.setText(value);  //名字
                        nationId = selectNation.getKey(); //id
                    }
                }).show();
                break;
            case R.id.tv_provice_addr:
                // The three lists are rebuilt from ProviceParseUtils on every tap. Each city list
                // and area list is indexed by the province position, and each area list also by
                // the city position.
                List<ProviceBean> proviceBeans = ProviceParseUtils.parseProvice(this);
                List<List<ProviceBean>> citityLists = ProviceParseUtils.getCitityList(proviceBeans);
                List<List<List<ProviceBean>>> arearLists = ProviceParseUtils.getArearList(proviceBeans);
                OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        // Empty lists leave the matching bean null, and a null bean adds nothing
                        // to the text built below.
                        mProviceBean = proviceBeans.size() > 0 ? proviceBeans.get(options1) : null;
                        mCityBean = citityLists.size() > 0
                                && citityLists.get(options1).size() > 0
                                ? citityLists.get(options1).get(options2) : null;
                        mAreaBean = citityLists.size() > 0
                                && arearLists.get(options1).size() > 0
                                && arearLists.get(options1).get(options2).size() > 0
                                ? arearLists.get(options1).get(options2).get(options3) : null;
                        StringBuilder provice = new StringBuilder();
                        if (mProviceBean != null) {
                            provice.append(mProviceBean.getName() + " ");
                        }
                        if (mCityBean != null) {
                            provice.append(mCityBean.getName() + " ");
                        }
                        if (mAreaBean != null) {
                            provice.append(mAreaBean.getName());
                        }
                        // For picked names "A", "B" and "C", the text shown is "A B C", showStr is
                        // "ABC" and dbStr is "A@B@C". With no area the raw text is "A B ", so
                        // dbStr is "A@B@".
                        showStr = provice.toString().replace(" ", "");
                        dbStr = provice.toString().replace(" ", "@");
                        mTvProviceAddr.setText(provice.toString());
                        StringBuilder codes = new StringBuilder();
                        if (mProviceBean != null) {
                            codes.append(mProviceBean.getCode() + " ");
                        }
                        if (mCityBean != null) {
                            codes.append(mCityBean.getCode() + " ");
                        }
                        if (mAreaBean != null) {
                            codes.append(mAreaBean.getCode());
                        }
                        // codeStr follows the same "@" layout as dbStr, so the Nth code belongs to
                        // the Nth name when the account callback splits them later.
                        codeStr = codes.toString().replace(" ", "@");
                    }
                }).setTitleText("")
                        .setDividerColor(Color.BLACK)
                        .setTextColorCenter(Color.BLACK)
                        .setContentTextSize(18)
                        .build();
                //三级选择器
                pvOptions.setPicker(proviceBeans, citityLists, arearLists);
                // Opens the picker on the last chosen or account-restored province, city and area,
                // found by searching the freshly parsed lists.
                pvOptions.setSelectOptions(ProviceParseUtils.getProvicePosition(mProviceBean, proviceBeans)
                        , ProviceParseUtils.getCityPosition(mCityBean, citityLists)
                        , ProviceParseUtils.getAreaPosition(mAreaBean, arearLists));
                pvOptions.show();
                break;
        }
    }

    /**
     * 获取 民族下拉框 位置
     */
    public int getNationSelectPositon() {
        // The loop returns the index of the first entry whose key equals selectNation's key. An
        // empty list, a null selectNation or no match all give 0.
        for (int i = 0; i < nationList.size(); i++) {
            if (selectNation != null) {
                if (selectNation.getKey().equals(nationList.get(i).getKey())) {
                    return i;
                }
            }
        }
        return 0;
    }

    /**
     * 获取 民族 数据
     */
    private void getParmDicForKeyName() {
        // Asks the server for the dictionary under the key "NATION". The data map's keys are
        // nation ids and its values are display names.
        CRequest cRequest = new CRequest();
        cRequest.url("https://gateway.lender.example/v1.0.0/apply/getParmDicForKeyName");
        Map<String, String> params = new HashMap<>();
        params.put("keyName", "NATION");  //民族
        cRequest.params = params;
        CommonUtil.showLoadProgress(this);
        RequestNetManager.post(cRequest, new CustomJsonCallback<ParmDicForKeyNameResp>() {
            @Override
            public void onSuccess(ParmDicForKeyNameResp r) {
                CommonUtil.dismissLoadProgress();
                if (r != null && r.getData() != null) {
                    // Entries are appended to the existing list without clearing it, so a second
                    // response would add duplicates.
                    for (String key : r.getData().keySet()) {
                        KeyValuePaireBean bean = new KeyValuePaireBean();
                        bean.setKey(key);
                        bean.setValue(r.getData().get(key));
                        nationList.add(bean);
                    }
                    //接口文档定义民族 是 key 这个 id ，和 value 名字

                    Collections.sort(nationList, new Comparator<KeyValuePaireBean>() {
                        @Override
                        public int compare(KeyValuePaireBean t1, KeyValuePaireBean t2) {
                            return Integer.parseInt(t1.getKey()) - Integer.parseInt(t2.getKey());
                        }
                    });

                    // Matches the account's nationality only if the account response has already
                    // arrived; otherwise the account callback does the same match against this
                    // list.
                    if (nationList != null) {
                        for (KeyValuePaireBean nation : nationList) {   //这个是最外层的 民族 集合
                            if (bean != null && nation.getKey().equals(bean.getNationality())) {  //账户信息中的民族 =民族对象中的id
                                selectNation = nation;
                                mTvNation.setText(selectNation.getValue()); //赋名字
                            }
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
     * 获取身份证图片
     */
    private void getBusImg() {
        // Fetches images stored earlier for this customer, so a returning user already has
        // facePath and backPath and can submit without uploading again.
        CRequest cRequest = new CRequest();
        cRequest.url("https://gateway.lender.example/v1.0.0/customer/getIdImg");
        Map<String, String> params = new HashMap<>();
        params.put("cusNo", cusNo != null ? cusNo : "");
        cRequest.params = params;
        CommonUtil.showLoadProgress(this);
        RequestNetManager.post(cRequest, new CustomJsonCallback<IdCardNoResp>() {
            @Override
            public void onSuccess(IdCardNoResp r) {
                CommonUtil.dismissLoadProgress();
                // Each side is decoded, saved to a local file, and its path recorded. An empty
                // field leaves that side's path and image as they were.
                if (r.getData() != null) {
                    if (!TextUtils.isEmpty(r.getData().getImgFaceURI())) {
                        Bitmap bitmap = handleBase64ToBitmap(r.getData().getImgFaceURI());
                        facePath = MediaUtil.saveBitmap(bitmap, getApplicationContext());
                        mFrontImg.setImageBitmap(bitmap);
                    }
                    if (!TextUtils.isEmpty(r.getData().getImgBackURI())) {
                        Bitmap bitmap = handleBase64ToBitmap(r.getData().getImgBackURI());
                        backPath = MediaUtil.saveBitmap(bitmap, getApplicationContext());
                        mBackImg.setImageBitmap(bitmap);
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
     * 获取当前账户的信息
     */
    private void getMfCusPersBaseInfoForMl() {
        // Loads the saved personal details and fills the form; a non-empty name or card number
        // locks that field against editing.
        CRequest cRequest = new CRequest();
        cRequest.url("https://gateway.lender.example/v1.0.0/customer/getMfCusPersBaseInfoForMl");
        Map<String, String> params = new HashMap<>();
        params.put("cusNo", cusNo != null ? cusNo : "");
        cRequest.params = params;
        CommonUtil.showLoadProgress(this);
        RequestNetManager.post(cRequest, new CustomJsonCallback<AccountInfoResp>() {
            @Override
            public void onSuccess(AccountInfoResp r) {
                CommonUtil.dismissLoadProgress();
                if (r != null && r.getData() != null) {
                    // Kept in the field so the nation-list callback can match the nationality if
                    // that list arrives later.
                    bean = r.getData();
                    mEtRealName.setText(bean.getCusName());
                    mEtCardNo.setText(bean.getIdNum());
                    mEtDetailAddr.setText(bean.getRegHomeAddre());
                    // Once locked, the name and number fields also become the values that
                    // front-side recognition must match exactly.
                    if (!StringUtils.isEmpty(mEtRealName.getText().toString())) {
                        mEtRealName.setEnabled(false);
                    }
                    if (!StringUtils.isEmpty(mEtCardNo.getText().toString())) {
                        mEtCardNo.setEnabled(false);
                    }
                    // ext4, ext2 and ext3 carry the province text, the "@"-joined codes and the
                    // "@"-joined names, the same three forms the picker builds.
                    mTvProviceAddr.setText(bean.getExt4());
                    mTvStartDate.setText(DateUtil.getDateStrShowTame(bean.getCertifBeginDate()));
                    mTvEndDate.setText(DateUtil.getDateStrShowTame(bean.getCertifEndDate()));
                    if (!StringUtils.isEmpty(bean.getIssAuthority())) {
                        et_detail_pos.setText(bean.getIssAuthority() + "");
                    }
                    // These restore showStr, codeStr and dbStr, so a user who never opens the
                    // picker still submits the stored values.
                    showStr = bean.getExt4();
                    codeStr = bean.getExt2();
                    dbStr = bean.getExt3();
                    if (!TextUtils.isEmpty(dbStr)) {
                        // dbStr and codeStr are read segment by segment in step, so codeStr must
                        // have at least as many "@" segments as dbStr or indexing throws
                        // ArrayIndexOutOfBoundsException. For example, "P@C@A" splits into 3
                        // parts, which restores province, city and area.
                        String[] showPlacce = dbStr.split("@");
                        String[] showCodePlacce = codeStr.split("@");
                        if (showPlacce.length > 0) {
                            mProviceBean = new ProviceBean();
                            mProviceBean.setName(showPlacce[0]);
                            mProviceBean.setCode(showCodePlacce[0]);
                        }
                        if (showPlacce.length > 1) {
                            mCityBean = new ProviceBean();
                            mCityBean.setName(showPlacce[1]);
                            mCityBean.setCode(showCodePlacce[1]);
                        }
                        if (showPlacce.length > 2) {
                            mAreaBean = new ProviceBean();
                            mAreaBean.setName(showPlacce[2]);
                            mAreaBean.setCode(showCodePlacce[2]);
                        }
                    }

                    nationId = bean.getNationality();//民族 id

                    // The string "false" from the account sets the button to "完成" and the flag to
                    // true; any other value, including null, sets "下一步" and false.
                    if ("false".equals(bean.getFaceRecognition())) {
                        mNextStepBtn.setText("完成");
                        faceVerifySuccessFlag = true; //成功
                    } else {
                        faceVerifySuccessFlag = false; //失败
                        mNextStepBtn.setText("下一步");
                    }

                    //获取民族
                    for (KeyValuePaireBean nation : nationList) {   //这个是最外层的 民族 集合
                        if (nation.getKey().equals(bean.getNationality())) {  //账户信息中的民族 =民族对象中的id
                            selectNation = nation;
                            mTvNation.setText(selectNation.getValue()); //赋名字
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
     * 将身份证base64 转为 bitmap
     */
    private Bitmap handleBase64ToBitmap(String str) {
        // Strips surrounding spaces and every CR and LF, so a Base64 value split across lines
        // decodes as one string.
        str = str.trim().replace("\r", "").replace("\n", "");
        // Drops the first 22 characters. A string shorter than 22 characters throws
        // StringIndexOutOfBoundsException here.
        String base64Str = str.substring(22, str.length()); // 去掉前 22 个字符的 data URI 前缀
        return MediaUtil.stringToBitmap(base64Str); // 将Base64的字符串转换为BitMap
    }

    //type 0 是正面，1 是反面
    private void requestCameraPerm(int type) {
        // Writes the detector settings before permissions are requested, so they are in place when
        // the detector screen starts.
        Configuration.setIsVertical(this, true); //竖屏拍摄
        // The detector's card type is one-based: type 0 (front) becomes 1 and type 1 (back)
        // becomes 2.
        Configuration.setCardType(this, type + 1);
        requestCameraPerm();

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each branch runs only for RESULT_OK; a cancelled camera, detector or picker leaves the
        // paths and images as they were.
        switch (requestCode) {
            // The detector returns the cropped card as JPEG-style bytes under "idcardimg_bitmap".
            // These are decoded, shown, saved to a file and uploaded for the side chosen by
            // isFace.
            case 100:
                if (resultCode == RESULT_OK) {
                    byte[] idcardimg_bitmap = data.getByteArrayExtra("idcardimg_bitmap");
                    if (isFace) {  //是  正面
                        // The saved path is stored before recognition runs, so this side's path is
                        // filled even if the server then rejects the image.
                        idcardBmp = BitmapFactory.decodeByteArray(idcardimg_bitmap, 0, idcardimg_bitmap.length);
                        mFrontImg.setImageBitmap(idcardBmp);
                        facePath = MediaUtil.saveBitmap(idcardBmp, getApplicationContext());
                        identityImg(facePath, true);
                    } else {
                        idcardBmp = BitmapFactory.decodeByteArray(idcardimg_bitmap, 0, idcardimg_bitmap.length);
                        mBackImg.setImageBitmap(idcardBmp);
                        backPath = MediaUtil.saveBitmap(idcardBmp, getApplicationContext());
                        identityImg(backPath, false);
                    }

                }
                break;
            case PAGE_INTO_LIVENESS:  // 聯網相機
                if (resultCode == RESULT_OK) {
                    String result = data.getStringExtra("result");
                    String delta = data.getStringExtra("delta");
                    // Holds raw image bytes keyed by name; uploadFaceLiveInfo reads the
                    // "image_best" and "image_env" entries.
                    Map<String, byte[]> images = (Map<String, byte[]>) data.getSerializableExtra("images");

                    Logger.d("活体认证：" + result + delta + images);

                    // An empty delta means no liveness data; the result text is shown in a dialog
                    // and the method returns without uploading.
                    if (TextUtils.isEmpty(delta)) {   //核心数据
                        DialogView.getInstance().commonSingButtonDialog(this, "" + result, new DialogView.IDialogListener() {
                            @Override
                            public void confirm() {

                            }
                        });
                        return;
                    } else {
                        uploadFaceLiveInfo(delta, images);  //活体需要上传的信息
                    }
                }
                // 继续按选图结果处理返回的数据

            /**
             * 照相或者选取手机相册中的照片
             */
            case REQUEST_IMAGE:
                // Path for images returned as a content Uri. The file is resolved to a path,
                // compressed, uploaded for recognition and then shown in the image view for the
                // current side.
                if (resultCode == RESULT_OK) {
                    if (data != null) {
                        Uri selectedImageUri = data.getData();

                        if (null != selectedImageUri) {
                            // 取得返回的Uri,基于文件系统

                            String uriPath = GetPathFromUri.getPath(IdentityCardPersonalXiActivity.this, selectedImageUri);

                            // The callback's isSuccess decides everything; on failure nothing is
                            // uploaded or shown.
                            TakePhotoOrPickerPhotoUtil.handleImageForServer(IdentityCardPersonalXiActivity.this, uriPath
                                    , new TakePhotoOrPickerPhotoUtil.CompressCallBack() {
                                        @Override
                                        public void callback(File file, boolean isSuccess) {
                                            if (isSuccess) {
                                                try {
                                                    String imagePath = file.getAbsolutePath();
                                                    identityImg(imagePath, isFace);
                                                    if (isFace) {
                                                        mFrontImg.setImageBitmap(ImageUtils.getBitmap(imagePath));
                                                    } else {
                                                        mBackImg.setImageBitmap(ImageUtils.getBitmap(imagePath));
                                                    }
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }
                                            }
                                        }
                                    });
                        }
                    }
                }
                break;
        }

    }

    /**
     * 上传活体认证照片
     */
    public void uploadFaceLiveInfo(String delta, Map<String, byte[]> images) {
        // Posts the liveness result as a multipart upload: customer number, the name and number
        // currently in the form, the delta string, and up to two image files.
        FileRequest cRequest = new FileRequest();
        cRequest.url("https://gateway.lender.example/v1.0.0/customer/verify");
        Map<String, String> params = new HashMap<>();
        params.put("cusNo", cusNo != null ? cusNo : "");
        params.put("cusName", mEtRealName.getText().toString());
        params.put("idNum", mEtCardNo.getText().toString());
        params.put("delta", delta != null ? delta : "");  //核心数据
        cRequest.params = params;

        // images must not be null. Each entry that is missing or fails to save is skipped, so the
        // request can carry zero, one or two files.
        List<FileRequest.FileInput> fileInputs = new ArrayList<>();
        //图片1
        if (images.get("image_best") != null) {  //bset
            String getIdentityImgPath1 = MediaUtil.saveImageFile(getApplicationContext(), images.get("image_best"));
            if (!TextUtils.isEmpty(getIdentityImgPath1)) {
                File file = new File(getIdentityImgPath1);
                FileRequest.FileInput fileInput = new FileRequest.FileInput("imageBest", "imageBest.jpg", file);
                fileInputs.add(fileInput);
            }
        }

        if (images.get("image_env") != null) {    //image_env
            String getIdentityImgPath1 = MediaUtil.saveImageFile(getApplicationContext(), images.get("image_env"));
            if (!TextUtils.isEmpty(getIdentityImgPath1)) {
                File file = new File(getIdentityImgPath1);
                FileRequest.FileInput fileInput = new FileRequest.FileInput("imageEnv", "imageEnv.jpg", file);
                fileInputs.add(fileInput);
            }
        }

        cRequest.mFileInputList = fileInputs;
        CommonUtil.showLoadProgress(this);
        // The response data is a code: "1" means verified, "2" means the failure limit has been
        // reached, and anything else counts as a failure shown with errorMsg.
        RequestNetManager.postUpload(cRequest, new CustomJsonCallback<UploadFaceLiveResp>() {
            @Override
            public void onSuccess(UploadFaceLiveResp r) {
                CommonUtil.dismissLoadProgress();
                if ("1".equals(r.getData())) {
                    ToastUtils.showShort("识别成功!");
                    // The flag and button label change only when the user confirms the dialog, not
                    // when the response arrives.
                    DialogView.getInstance().commonSingButtonDialog(IdentityCardPersonalXiActivity.this, "活体认证成功", new DialogView.IDialogListener() {
                        @Override
                        public void confirm() {
                            faceVerifySuccessFlag = true;
                            mNextStepBtn.setText("完成");
                        }
                    });
                } else if ("2".equals(r.getData())) {
                    DialogView.getInstance().commonSingButtonDialog(IdentityCardPersonalXiActivity.this, "抱歉，人脸识别已经超过最大失败次数，无法继续申请。", new DialogView.IDialogListener() {
                        @Override
                        public void confirm() {
                            // Clearing the top returns to an existing main screen instead of
                            // stacking a new one above this form.
                            Intent intent = new Intent(IdentityCardPersonalXiActivity.this, MainActivity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(intent);
                            finish();
                        }
                    });
                } else {
                    faceVerifySuccessFlag = false;
                    ToastUtils.showShort(r.errorMsg + "");
                }
            }

            @Override
            public void onFailure(CustomOkHttpException e) {
                CommonUtil.dismissLoadProgress();
                String message = e.message;
                faceVerifySuccessFlag = false;
                DialogView.getInstance().commonSingButtonDialog(IdentityCardPersonalXiActivity.this, message + "", new DialogView.IDialogListener() {
                    @Override
                    public void confirm() {

                    }
                });
            }
        });


    }

    /*
     * 在线识别身份证，isFirst 为 true 时识别正面，否则识别背面
     */
    private void identityImg(String path, boolean isFirst) {
        // Uploads one card image for online recognition. The type parameter is "face" for the
        // front and "back" for the back; the result fills or cross-checks the form.
        FileRequest cRequest = new FileRequest();
        cRequest.url("https://gateway.lender.example/v1.0.0/customer/OCRCheck/meilaiFacePlus");
        Map<String, String> params = new HashMap<>();
        params.put("type", isFirst ? "face" : "back");  //身份证类型，"face"：  正面, "back"：背面
        params.put("cusNo", cusNo != null ? cusNo : "");
        cRequest.params = params;

        List<FileRequest.FileInput> fileInputs = new ArrayList<>();
        // An empty path sends the request with no file part.
        if (!TextUtils.isEmpty(path)) {
            File file = new File(path);
            FileRequest.FileInput fileInput = new FileRequest.FileInput("file", "fidcard.jpg", file);
            fileInputs.add(fileInput);
        }

        cRequest.mFileInputList = fileInputs;
        CommonUtil.showLoadProgress(this);
        RequestNetManager.postUpload(cRequest, new CustomJsonCallback<IdentityImgResp>() {
            @Override
            public void onSuccess(IdentityImgResp r) {
                CommonUtil.dismissLoadProgress();
                // A null response or null data changes nothing, and neither does any early return
                // below.
                if (r != null && r.getData() != null) {  //请求成功
                    if (isFirst) {   //正面
                        // A front result needs both a name and a number; if either is missing, the
                        // form, paths and rejection flag stay unchanged.
                        if (StringUtils.isEmpty(r.getData().getName()) || StringUtils.isEmpty(r.getData().getNum())) {
                            ToastUtils.showShort("您的身份信息识别有误，请联系示例金服客服");
                            return;
                        }

                        //判断是否为空
                        if (StringUtils.isEmpty(mEtRealName.getText().toString())) {   //姓名
                            mEtRealName.setText(r.getData().getName());
                        } else {  // 不为空 ，识别不一致提示
                            if (!r.getData().getName().equals(mEtRealName.getText().toString())) {
                                ToastUtils.showShort("您的身份信息识别有误，请联系示例金服客服");
                                return;
                            }
                        }

                        if (StringUtils.isEmpty(mEtCardNo.getText().toString())) { //身份证
                            mEtCardNo.setText(r.getData().getNum());
                        } else {  // 不为空 ，识别不一致提示
                            if (!r.getData().getNum().equals(mEtCardNo.getText().toString())) {
                                ToastUtils.showShort("您的身份信息识别有误，请联系示例金服客服");
                                return;
                            }
                        }
                        // The block and the user info change only once the name and number match.
                        isIdentityRejected = false;
                        // The cached current-user record takes the recognised name and number only
                        // after both checks pass.
                        UserManager.getInstance().getCurrentUserInfo().setCusName(r.getData().getName());
                        UserManager.getInstance().getCurrentUserInfo().setIdNum(r.getData().getNum());

                        // The recognised address replaces whatever the user typed.
                        mEtDetailAddr.setText(r.getData().getAddress());  //户籍地址

                        if (nationList != null) {
                            for (KeyValuePaireBean nation : nationList) {   //这个是最外层的 民族 集合
                                if (nation.getKey().equals(r.getData().getNationality())) {
                                    selectNation = nation;
                                    mTvNation.setText(selectNation.getValue()); //赋名字
                                }
                            }
                        }

                        // For a gallery pick this is the only place the front path gets set, so a
                        // rejected front image never counts as uploaded. The camera path was
                        // already stored before the upload.
                        facePath = path;

                        nationId = r.getData().getNationality(); //选取了正确的民族
                    } else {   //背面
                        // The back side has no checks: any non-null data stores the path and
                        // overwrites the dates and issuing authority with the recognised text.
                        backPath = path;

                        mTvStartDate.setText(r.getData().getStart_date());
                        mTvEndDate.setText(r.getData().getEnd_date());
                        et_detail_pos.setText(r.getData().getIssue() + "");
                    }
                }

            }

            @Override
            public void onFailure(CustomOkHttpException e) {
                CommonUtil.dismissLoadProgress();
                // Only error code 99991 blocks submission. Other failures just show the message
                // and leave isIdentityRejected unchanged.
                if (e.code == 99991) {
                    isIdentityRejected = true;
                }
                ToastUtils.showShort(e.message);
            }
        });

    }


    /**
     * 校验提交前的各项输入
     */
    public boolean checkTextFieldValueLegal() {
        // Checks run in a fixed order and stop at the first failure, which shows one toast and
        // returns false.
        String realName = mEtRealName.getText().toString();
        if (TextUtils.isEmpty(realName)) {
            ToastUtils.showShort("请输入真实姓名!");
            return false;
        }
        String cardNo = mEtCardNo.getText().toString();
        if (TextUtils.isEmpty(cardNo)) {
            ToastUtils.showShort("请输入身份证号码!");
            return false;
        }
        // Only the length is checked: exactly 18 characters passes, and a 15-character number
        // fails. The check digit is not validated.
        if (mEtCardNo.getText().toString().length() != 18) {
            ToastUtils.showShort("身份证号码有误，请核实后重新填写!");
            return false;
        }

        // A path counts as uploaded once it is non-empty, whether it came from stored server
        // images, the camera or a successful gallery recognition.
        if (TextUtils.isEmpty(facePath)) {
            ToastUtils.showShort("请上传身份证正面照!");
            return false;
        }
        if (TextUtils.isEmpty(backPath)) {
            ToastUtils.showShort("请上传身份证背面照!");
            return false;
        }

        if (TextUtils.isEmpty(mTvNation.getText().toString())) {
            ToastUtils.showShort("请选择民族!");
            return false;
        }
        String detailAddr = mEtDetailAddr.getText().toString();
        if (TextUtils.isEmpty(detailAddr)) {
            ToastUtils.showShort("请输入户籍地址!");
            return false;
        }
        String proviceAddr = mTvProviceAddr.getText().toString();
        if (TextUtils.isEmpty(proviceAddr)) {
            ToastUtils.showShort("请选择省市区!");
            return false;
        }
        if (TextUtils.isEmpty(mTvStartDate.getText().toString())) {
            ToastUtils.showShort("请选择起始日!");
            return false;
        }
        if (TextUtils.isEmpty(mTvEndDate.getText().toString())) {
            ToastUtils.showShort("请选择到期日!");
            return false;
        }

        return true;
    }

    /**
     * Runs only after checkTextFieldValueLegal passes. It posts the form, nation id and the three
     * province strings, updates the cached user on success, and then asks where to go next.
     */
    public void updateInfo() {
        //  姓名，身份证，民族，户籍地址，省市区
        if (checkTextFieldValueLegal()) {
            CRequest cRequest = new CRequest();
            cRequest.url("https://gateway.lender.example/v1.0.0/customer/updateBaseInfForMl");
            Map<String, String> params = new HashMap<>();
            params.put("cusNo", cusNo != null ? cusNo : "");
            params.put("cusName", mEtRealName.getText().toString());
            params.put("idNum", mEtCardNo.getText().toString());
            params.put("nationality", nationId != null ? nationId : "");
            params.put("regHomeAddre", mEtDetailAddr.getText().toString());
            // Dates are sent from the visible text with dashes removed, so "2021-03-01" goes out
            // as "20210301"; text that has no dashes is sent unchanged.
            params.put("endDate", mTvEndDate.getText().toString().replace("-", ""));
            params.put("startDate", mTvStartDate.getText().toString().replace("-", ""));
            params.put("showStr", showStr != null ? showStr : "");  //省市区
            params.put("codeStr", codeStr != null ? codeStr : "");  //省市区code
            params.put("dbStr", dbStr != null ? dbStr : "");  //省市区db
            params.put("issAuthority", et_detail_pos.getText().toString() != null ? et_detail_pos.getText().toString() : "");  //签发机关

            // An empty string is sent when no channel number is stored.
            String channelSourceNo = SPUtils.getInstance().getString("channelSourceNo");
            params.put("channelSourceNo", StringUtils.isEmpty(channelSourceNo) ? "" : channelSourceNo);
            cRequest.params = params;
            CommonUtil.showLoadProgress(this);
            RequestNetManager.post(cRequest, new CustomJsonCallback<UpdataAgeBean>() {
                @Override
                public void onSuccess(UpdataAgeBean r) {
                    // The cached user takes the submitted name and number only after the server
                    // accepts them.
                    UserManager.getInstance().getCurrentUserInfo().setCusName(mEtRealName.getText().toString());
                    UserManager.getInstance().getCurrentUserInfo().setIdNum(mEtCardNo.getText().toString());
                    CommonUtil.dismissLoadProgress();
                    mNextStepBtn.setText("完成");
                    // The left button clears back to the main screen and the right one opens the
                    // scanner; both close the dialog and finish this screen.
                    DialogView.getInstance().commonDialog(IdentityCardPersonalXiActivity.this, getString(R.string.app_name), "提交成功，请扫描二维码进行业务申请。", "返回首页", "扫一扫", new DialogView.IDialogDoubleListener() {
                        @Override
                        public void rightCall() {    //开扫
                            DialogView.getInstance().dismissDialog();
                            ActivityUtils.startActivity(ScanActivity.class);
                            finish();
                        }

                        @Override
                        public void leftCall() {
                            DialogView.getInstance().dismissDialog();
                            Intent intent = new Intent(IdentityCardPersonalXiActivity.this, MainActivity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(intent);
                            finish();
                        }
                    });
                }

                @Override
                public void onFailure(CustomOkHttpException e) {
                    CommonUtil.dismissLoadProgress();
                    String message = e.message;
                    DialogView.getInstance().commonSingButtonDialog(IdentityCardPersonalXiActivity.this, message + "", new DialogView.IDialogListener() {
                        @Override
                        public void confirm() {

                        }
                    });
                }
            });
        }
    }

    //-----------------------------------------以上是初始化 ，以下是拍照 和 从设备 选取照片------------------------------------------------------

    private void openCodeDialog(int type) {
        // Bottom sheet with two choices: the camera detector flow or the gallery picker. The type
        // passed in is 0 for front and 1 for back.
        View dialog = DialogView.getInstance().bottomDialog(this, R.layout.dialog_select_camera_or_photo);
        TextView baiduCode = (TextView) dialog.findViewById(R.id.baidu_code);
        TextView otherCode = (TextView) dialog.findViewById(R.id.other_code);
        TextView cancel_btn = (TextView) dialog.findViewById(R.id.cancel_btn);
        // Closes the sheet first, then starts the permission chain that leads to the detector.
        baiduCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogView.getInstance().dismissDialog();
                requestCameraPerm(type);  //type 0 为正面
            }
        });
        otherCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Allows one image, compressed and copied to the sandbox, and delivers it straight
                // to the callback below rather than through onActivityResult.
                PictureSelector.create(IdentityCardPersonalXiActivity.this)
                        .openGallery(SelectMimeType.ofImage()) // 全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                        .setMaxSelectNum(1)
                        .setCompressEngine(new ImageFileCompressEngine())
                        .setImageEngine(GlideEngine.createGlideEngine())
                        .setSandboxFileEngine(new MeSandboxFileEngine())
                        .forResult(new OnResultCallbackListener<LocalMedia>() {
                            @Override
                            public void onResult(ArrayList<LocalMedia> result) {
                                //选中的结果
                                LocalMedia localMedia = result.get(0);
                                String url = localMedia.getSandboxPath();
                                //根据返回的图片地址上传照片
                                if (StringUtils.isEmpty(url)) {
                                    url = localMedia.getAvailablePath();
                                }

                                // Recognition runs asynchronously, so the image view updates
                                // before the server answers; the path is stored only if that
                                // answer passes.
                                identityImg(url, isFace);
                                if (isFace) {
                                    mFrontImg.setImageBitmap(ImageUtils.getBitmap(url));
                                } else {
                                    mBackImg.setImageBitmap(ImageUtils.getBitmap(url));
                                }


                            }

                            @Override
                            public void onCancel() {

                            }
                        });
            }
        });
        cancel_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancelling resets isFace to false before closing the sheet.
                isFace = false;
                DialogView.getInstance().dismissDialog();
            }
        });
    }

    //横批的时候页面重建 ，先存图片路径 ，再取出
    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Only the two image paths are saved; the form text and other fields rely on the views or
        // on the requests made again in onCreate.
        super.onSaveInstanceState(outState);
        outState.putString("facePath", facePath);
        outState.putString("backPath", backPath);
    }

    /**
     * First step of the permission chain: camera, then write-storage, then startGetLicense. Before
     * Android 6.0 both runtime checks are skipped.
     */
    private void requestCameraPerm() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkSelfPermission(Manifest.permission.CAMERA)
                    != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(new String[]{Manifest.permission.CAMERA},
                        CAMERA_PERMISSION_REQUEST_CODE);
            } else {
                requestWriteExternalPerm();
            }
        } else {
            startGetLicense();
        }
    }

    /**
     * Each grant moves the chain on one step. A denial, or an empty grant array from an
     * interrupted request, silently stops the flow.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == CAMERA_PERMISSION_REQUEST_CODE) {
            if (grantResults.length < 1 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {

            } else {
                requestWriteExternalPerm();
            }
        } else if (requestCode == EXTERNAL_STORAGE_REQ_WRITE_EXTERNAL_STORAGE_CODE) {
            if (grantResults.length < 1 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {

            } else {
                startGetLicense();
            }
        }
    }

    /**
     * Second step of the chain; it goes on to startGetLicense at once when storage write access is
     * already granted.
     */
    private void requestWriteExternalPerm() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        EXTERNAL_STORAGE_REQ_WRITE_EXTERNAL_STORAGE_CODE);
            } else {
                startGetLicense();
            }
        } else {
            startGetLicense();
        }
    }

    /**
     * Opens the detector only once a license is held. A cached license opens it at once; otherwise
     * the license is fetched on a background thread.
     */
    public void startGetLicense() {
        mIdCardLicenseManager = new IDCardQualityLicenseManager(this);
        // 先检查本地缓存的授权，没有则在子线程联网获取
        long result = 0;
        try {
            result = mIdCardLicenseManager.checkCachedLicense();
        } catch (Throwable e) {
            e.printStackTrace();
        }
        // Any positive value counts as licensed.
        if (result > 0) {   //授权成功
            Intent intent = new Intent(this, IDCardDetectActivity.class);
            startActivityForResult(intent, INTO_IDCARDSCAN_PAGE);
            Toast.makeText(BaseApplication.getContext(), "授权成功", Toast.LENGTH_SHORT).show();

        } else {    //授权失败，重新授权
            Toast.makeText(BaseApplication.getContext(), "没有缓存的授权信息，开始授权", Toast.LENGTH_SHORT).show();
            // The network fetch runs off the main thread. Any Throwable it raises is only printed,
            // so a failed fetch leaves the user with nothing but the earlier toast.
            new Thread(new Runnable() {
                public void run() {
                    try {
                        getLicense();
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                }
            }).start();
        }
    }

    /**
     * Runs on the background thread started by startGetLicense and relies on mIdCardLicenseManager
     * already being created there.
     */
    private void getLicense() {
        Manager manager = new Manager(this);
        manager.registerLicenseManager(mIdCardLicenseManager);
        String UUID = Configuration.getUUID(this);
        // The request context is built from the device UUID kept by Configuration; a successful
        // fetch should fill the cache checked next.
        manager.takeLicenseFromNetwork(mIdCardLicenseManager.getContext(UUID));
        // Checks the cache again after the fetch. Only a positive result switches to the UI thread
        // to start the detector; otherwise nothing further happens.
        if (mIdCardLicenseManager.checkCachedLicense() > 0) {
            runOnUiThread(new Runnable() {
                public void run() {
                    Intent intent = new Intent(IdentityCardPersonalXiActivity.this, IDCardDetectActivity.class);
                    startActivityForResult(intent, INTO_IDCARDSCAN_PAGE);
                    Toast.makeText(BaseApplication.getContext(), "授权成功", Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

}
