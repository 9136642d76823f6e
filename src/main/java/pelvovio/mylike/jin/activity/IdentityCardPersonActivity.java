/*
 * Collects and submits identity-card details: photos of both card sides, name, ID number, nation,
 * household address, province/city/area and validity dates. onCreate sends three requests at once,
 * for the nation dictionary, stored card images and stored base info, and each fills part of the
 * form when it arrives. Each side is scanned through a permission-then-license chain or picked
 * from the gallery, and every image ends in identityImg, whose result fills or checks the form.
 * The next-step button validates and saves, then enters the digital-certificate flow; an
 * EventBusIdentity event later starts a three-second timer that queries the certificate result.
 */
package pelvovio.mylike.jin.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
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
import pelvovio.mylike.jin.event.EventBusIdentity;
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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class IdentityCardPersonActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Request codes matched in onActivityResult and onRequestPermissionsResult; 100 marks the
     * card-detect scan result, 200 the liveness result and 112 a picked image.
     */
    private static final int INTO_IDCARDSCAN_PAGE = 100;
    /**
     * The camera and storage codes form a chain: a camera grant leads to the storage request, and
     * a storage grant leads to startGetLicense.
     */
    private static final int CAMERA_PERMISSION_REQUEST_CODE = 1000;
    private static final int EXTERNAL_STORAGE_REQ_WRITE_EXTERNAL_STORAGE_CODE = 1001;
    private static final int PAGE_INTO_LIVENESS = 200;
    public static final int REQUEST_IMAGE = 112;

    @BindView(R.id.et_detail_pos)
    EditText et_detail_pos;
    @BindView(R.id.front_img)
    ImageView mFrontImg;
    @BindView(R.id.return_btn)
    ImageView mReturnBtn;
    @BindView(R.id.front_btn)
    TextView mFrontBtn;
    @BindView(R.id.back_img)
    ImageView mBackImg;
    @BindView(R.id.back_btn)
    TextView mBackBtn;
    @BindView(R.id.tv_start_date)
    TextView mTvStartDate;
    @BindView(R.id.tv_end_date)
    TextView mTvEndDate;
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
    @BindView(R.id.next_step_btn)
    TextView mNextStepBtn;

    /**
     * Last bitmap decoded from the card-detect result; written only in onActivityResult.
     */
    private Bitmap idcardBmp;
    /**
     * Each stays empty until an image for that side is saved or recognized, and
     * checkTextFieldValueLegal rejects the form while either is empty; both are restored from
     * saved state in onCreate.
     */
    private String backPath = "", facePath = "";//身份证图片本地缓存路径
    /**
     * Filled from the nation dictionary response and sorted by numeric key; the nation dialog
     * lists values in this order, so a dialog position indexes straight into this list.
     */
    private List<KeyValuePaireBean> nationList = new ArrayList<>();
    /**
     * Dates held as yyyyMMdd digits; onCreate sets both to today so the pickers open on today and
     * the start/end ordering checks always have a value to compare.
     */
    private String startDateStr = "", endDateStr = "";
    /**
     * Chosen nation; its key is copied into nationId, and nationId is what updateInfo sends.
     */
    private KeyValuePaireBean selectNation;
    /**
     * Area, city and province beans chosen in the picker or rebuilt from the stored dbStr and
     * codeStr; they set the picker's initial selection, while the submitted values are the strings
     * in showStr, codeStr and dbStr.
     */
    ProviceBean mAreaBean;
    ProviceBean mCityBean;
    ProviceBean mProviceBean;
    private String nationId = "";
    /**
     * Three encodings of one province/city/area choice: showStr joins the names with nothing,
     * dbStr joins them with '@', and codeStr joins their codes with '@'.
     */
    private String showStr = "", codeStr = "", dbStr = "";
    /**
     * Which side the current capture is for; set by the front/back buttons, reset to false on
     * dialog cancel, and read later inside result callbacks, so its value at callback time decides
     * where an image goes.
     */
    private boolean isFace;
    /**
     * Set true when the stored faceRecognition is "false" or when the liveness upload succeeds and
     * its dialog is confirmed; set false on a failed liveness upload.
     */
    private boolean faceVerifySuccessFlag = false;
    /**
     * Starts false for every new instance of the activity, so a block set here lasts only while
     * this instance lives.
     */
    private boolean isIdentityRejected;
    private String newPerson;
    /**
     * Created anew on each startGetLicense call and then used by getLicense on a background
     * thread.
     */
    private IDCardQualityLicenseManager mIdCardLicenseManager;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_identity_card);
        // Views must be bound before any request below is sent, because every response callback
        // writes into the bound views.
        ButterKnife.bind(this);
        // EventBus throws if the same subscriber registers twice, hence the check; the matching
        // unregister is in onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Restoring the paths after recreation keeps both sides counted as uploaded by the form
        // check.
        if (null != savedInstanceState) {
            facePath = savedInstanceState.getString("facePath");
            backPath = savedInstanceState.getString("backPath");
            newPerson = savedInstanceState.getString("newPerson");
        }
        // The timer must exist before onMessageEvent can start it and before onDestroy cancels it.
        initCountDownTimerLogin();
        // Read after the saved state, so the intent extra replaces any restored value.
        newPerson = getIntent().getStringExtra("newPerson");
        findViewById(R.id.ll_provice_city_area_line).setVisibility(View.VISIBLE);
        // These three requests run concurrently; the nation list and the account info each try to
        // match the stored nationality against the other's data, so the nation label is set by
        // whichever response arrives second.
        getParmDicForKeyName();
        getBusImg();
        getMfCusPersBaseInfoForMl();
        // Formats today as eight digits, year then month then day, and uses that one value for
        // both start and end.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
        startDateStr = sdf.format(Calendar.getInstance().getTime());
        endDateStr = startDateStr;

    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first grant result is checked since each request asks for a single permission;
        // a denial ends the chain with no message.
        if (requestCode == CAMERA_PERMISSION_REQUEST_CODE) {
            // 摄像头权限申请
            if (grantResults.length >= 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // 授权成功之后，走文件读写权限的授权流程。
                requestWriteExternalPerm();
            }
        } else if (requestCode == EXTERNAL_STORAGE_REQ_WRITE_EXTERNAL_STORAGE_CODE) {
            // 文件读写权限申请
            if (grantResults.length >= 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // 授权成功之后，启动授权流程开始的页面跳转操作，获取license
                startGetLicense();

            }
        }
    }

    @OnClick({R.id.return_btn, R.id.next_step_btn, R.id.front_btn, R.id.back_btn, R.id.front_img,
            R.id.back_img, R.id.et_real_name, R.id.ll_idcard_info_panel, R.id.tv_nation,
            R.id.et_detail_addr, R.id.tv_provice_addr, R.id.tv_start_date, R.id.tv_end_date})
    @Override
    public void onClick(View v) {
        // The click is ignored whenever AntiShake.check returns true for this view id.
        if (AntiShake.check(v.getId())) return;
        // Cases exist for return_btn, front_btn, back_btn, the two date views, tv_nation,
        // tv_provice_addr and next_step_btn; the other bound ids reach no case and do nothing.
        switch (v.getId()) {
            case R.id.return_btn:
                finish();
                break;

            case R.id.front_btn:
                // isFace is set before the chooser opens because the scan and gallery results read
                // it later; type 0 here becomes card type 1 in requestCameraPerm(int).
                isFace = true;
                openCodeDialog(0);

                break;

            case R.id.back_btn:
                // Back side: type 1 becomes card type 2 in requestCameraPerm(int).
                isFace = false;
                openCodeDialog(1);

                break;

            case R.id.tv_start_date:
                new DatePickerPopWin.Builder(this, new DatePickerPopWin.OnDatePickedListener() {
                    @Override
                    public void onDatePickCompleted(int year, int month, int day, String dateDesc) {
                        // A picked start later than the current end is rejected with a toast and
                        // startDateStr keeps its old value.
                        if (DateUtil.getString2Int(endDateStr) < DateUtil.getString2Int(dateDesc)) {
                            ToastUtils.showShort("起始日不能大于到期日!");
                            return;
                        }
                        // Dashes are removed, so the stored and displayed start is digits only, in
                        // the same form as the onCreate default.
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

            case R.id.tv_end_date:
                new DatePickerPopWin.Builder(this, new DatePickerPopWin.OnDatePickedListener() {
                    @Override
                    public void onDatePickCompleted(int year, int month, int day, String dateDesc) {
                        // Mirror of the start check: a picked end earlier than the current start
                        // is rejected and endDateStr is unchanged.
                        if (DateUtil.getString2Int(startDateStr) > DateUtil.getString2Int(dateDesc)) {
                            ToastUtils.showShort("到期日不能小于起始日!");
                            return;
                        }
                        // Stored digits-only, like the start date.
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

            case R.id.tv_nation:

                // Dialog entries are built in nationList order so the returned position indexes
                // nationList; before the dictionary arrives the list is empty and the dialog has
                // no entries.
                List<String> list = new ArrayList<>();
                //通过 字典 接口获取民族集合
                for (KeyValuePaireBean valuePaireBean : nationList) {
                    list.add(valuePaireBean.getValue());
                }

                // Preselects the current nation through getNationSelectPositon, which gives
                // position 0 when nothing is chosen.
                CustomCommonSelectDialog customCommonSelectDialog = new CustomCommonSelectDialog(this, "民族", list, getNationSelectPositon(), new CustomCommonSelectDialog.OnPickedListener() {
                    @Override
                    public void onSelectCompleted(int position, String dateDesc) {
                        selectNation = nationList.get(position);
                        mTvNation.setText(dateDesc);
                        // nationId, not the visible label, is what updateInfo sends.
                        nationId = selectNation.getKey();
                    }
                });
                customCommonSelectDialog.show();
                break;

            case R.id.tv_provice_addr:
                // Province data is parsed anew on each tap; citityLists and arearLists are indexed
                // first by province position and then by city position, matching the picker's
                // three columns.
                List<ProviceBean> proviceBeans = ProviceParseUtils.parseProvice(IdentityCardPersonActivity.this);
                List<List<ProviceBean>> citityLists = ProviceParseUtils.getCitityList(proviceBeans);
                List<List<List<ProviceBean>>> arearLists = ProviceParseUtils.getArearList(proviceBeans);
                OptionsPickerView build = new OptionsPickerBuilder(IdentityCardPersonActivity.this, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        // Each level falls back to null when its list is empty, so a province with
                        // no cities yields just the province name.
                        mProviceBean = proviceBeans.size() > 0 ? proviceBeans.get(options1) : null;
                        mCityBean = citityLists.size() > 0 && citityLists.get(options1).size() > 0 ? citityLists.get(options1).get(options2) : null;
                        // The area is taken only when the list for the chosen province and city is
                        // non-empty.
                        mAreaBean = citityLists.size() > 0 && arearLists.get(options1).size() > 0 && arearLists.get(options1).get(options2).size() > 0 ? arearLists.get(options1).get(options2).get(options3) : null;

                        StringBuilder stringBuilder = new StringBuilder();
                        if (null != mProviceBean) {
                            stringBuilder.append(mProviceBean.getName() + " ");
                        }
                        if (null != mCityBean) {
                            stringBuilder.append(mCityBean.getName() + " ");
                        }
                        if (null != mAreaBean) {
                            stringBuilder.append(mAreaBean.getName());
                        }

                        // With names A, B and C the builder holds "A B C", giving showStr "ABC"
                        // and dbStr "A@B@C"; without an area it holds "A B ", giving "AB" and
                        // "A@B@".
                        showStr = stringBuilder.toString().replace(" ", "");
                        dbStr = stringBuilder.toString().replace(" ", "@");

                        mTvProviceAddr.setText(stringBuilder.toString());

                        StringBuilder stringBuilder1 = new StringBuilder();
                        if (null != mProviceBean) {
                            stringBuilder1.append(mProviceBean.getCode() + " ");
                        }
                        if (null != mCityBean) {
                            stringBuilder1.append(mCityBean.getCode() + " ");
                        }
                        if (null != mAreaBean) {
                            stringBuilder1.append(mAreaBean.getCode());
                        }
                        // Codes follow the same pattern, e.g. codes 1, 2 and 3 give "1@2@3";
                        // getMfCusPersBaseInfoForMl later splits dbStr and codeStr on '@' to
                        // rebuild the beans.
                        codeStr = stringBuilder1.toString().replace(" ", "@");

                    }
                }).setTitleText("")
                        .setDividerColor(Color.BLACK)
                        .setTextColorCenter(Color.BLACK)
                        .setContentTextSize(18)
                        .build();

                build.setPicker(proviceBeans, citityLists, arearLists);//三级选择器
                //选中的默认项
                int provicePosition = ProviceParseUtils.getProvicePosition(mProviceBean, proviceBeans);
                int cityPosition = ProviceParseUtils.getCityPosition(mCityBean, citityLists);
                int arearPosition = ProviceParseUtils.getAreaPosition(mAreaBean, arearLists);
                build.setSelectOptions(provicePosition, cityPosition, arearPosition);
                build.show();
                break;

            case R.id.next_step_btn:
                // isIdentityRejected is set when recognition fails with the specific error code in
                // identityImg. Only a successful front-side recognition clears it.
                if (isIdentityRejected) {
                    ToastUtils.showShort("您的身份信息识别有误，请联系云帆客服");
                    return;
                }
                // updateInfo validates the form first and sends nothing when a field is missing.
                updateInfo();
                break;
        }
    }


    /**
     * Linear scan for the index whose key equals the selected nation's key; with keys "1", "2",
     * "3" and selected key "2" it returns 1, and no selection or no match returns 0.
     */
    public int getNationSelectPositon() {
        int selectPosition = 0;
        for (int i = 0; i < nationList.size(); i++) {
            if (null != selectNation && selectNation.getKey().equals(nationList.get(i).getKey())) {
                selectPosition = i;
                break;
            }
        }
        return selectPosition;
    }


    /**
     * 获取民族列表
     */
    private void getParmDicForKeyName() {
        CRequest request = new CRequest();
        request.url("https://gateway.service.example/v1.0.0/apply/getParmDicForKeyName");
        Map<String, String> params = new HashMap<>();
        // NATION selects the nation dictionary; the response data is read as a map from key to
        // display name.
        params.put("keyName", "NATION");
        request.params = params;
        CommonUtil.showLoadProgress(this);
        RequestNetManager.post(request, new CustomJsonCallback<ParmDicForKeyNameResp>() {
            @Override
            public void onSuccess(ParmDicForKeyNameResp response) {
                CommonUtil.dismissLoadProgress();
                if (null != response && null != response.getData()) {

                    // Each map entry becomes one key/value bean appended to nationList.
                    for (String key : response.getData().keySet()) {
                        KeyValuePaireBean keyValuePaireBean = new KeyValuePaireBean();
                        keyValuePaireBean.setKey(key);
                        keyValuePaireBean.setValue(response.getData().get(key));
                        nationList.add(keyValuePaireBean);
                    }

                    // Keys are parsed as integers, so every key must be numeric or parseInt
                    // throws; numeric order puts "2" before "10", which string order would not.
                    Collections.sort(nationList, new Comparator<KeyValuePaireBean>() {
                        @Override
                        public int compare(KeyValuePaireBean o1, KeyValuePaireBean o2) {
                            return Integer.parseInt(o1.getKey()) - Integer.parseInt((o2.getKey()));
                        }
                    });

                    if (null != nationList) {
                        //兼容民族选择的bean
                        for (KeyValuePaireBean myNation : nationList) {
                            // bean is the account info from getMfCusPersBaseInfoForMl; if that
                            // response has not arrived yet nothing matches here and the account
                            // callback does the matching instead.
                            if (null != bean && myNation.getKey().equals(bean.getNationality())) {
                                selectNation = myNation;
                                mTvNation.setText(selectNation.getValue());
                            }
                        }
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
     * 获取已上传的身份证图片
     */
    private void getBusImg() {
        CRequest request = new CRequest();
        request.url("https://gateway.service.example/v1.0.0/customer/getIdImg");
        Map<String, String> params = new HashMap<>();
        // cusNo from shared preferences identifies the customer in every request on this screen.
        params.put("cusNo", SPUtils.getInstance().getString("cusNo"));
        request.params = params;
        CommonUtil.showLoadProgress(this);
        RequestNetManager.post(request, new CustomJsonCallback<IdCardNoResp>() {
            @Override
            public void onSuccess(IdCardNoResp response) {
                CommonUtil.dismissLoadProgress();
                if (null != response.getData()) {
                    // Each stored image is decoded and written to a local file, so facePath and
                    // backPath become non-empty and the form passes its upload checks without a
                    // new capture.
                    if (!TextUtils.isEmpty(response.getData().getImgFaceURI())) {
                        Bitmap faceBitmap = handleBase64ToBitmap(response.getData().getImgFaceURI());
                        facePath = MediaUtil.saveBitmap(faceBitmap, getApplicationContext());
                        mFrontImg.setImageBitmap(faceBitmap);

                    }
                    if (!TextUtils.isEmpty(response.getData().getImgBackURI())) {
                        Bitmap backBitmap = handleBase64ToBitmap(response.getData().getImgBackURI());
                        backPath = MediaUtil.saveBitmap(backBitmap, getApplicationContext());

                        mBackImg.setImageBitmap(backBitmap);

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
     * Account info from the last successful base-info response; stays null until it arrives, which
     * the nation matching in getParmDicForKeyName checks for.
     */
    AccountInfoBean bean;

    /**
     * 获取账户基本信息
     */
    private void getMfCusPersBaseInfoForMl() {
        CRequest request = new CRequest();
        request.url("https://gateway.service.example/v1.0.0/customer/getMfCusPersBaseInfoForMl");
        Map<String, String> params = new HashMap<>();
        params.put("cusNo", SPUtils.getInstance().getString("cusNo"));
        request.params = params;
        CommonUtil.showLoadProgress(this);
        RequestNetManager.post(request, new CustomJsonCallback<AccountInfoResp>() {
            @Override
            public void onSuccess(AccountInfoResp response) {
                CommonUtil.dismissLoadProgress();
                if (null != response && null != response.getData()) {

                    bean = response.getData();
                    mEtRealName.setText(bean.getCusName());
                    mEtCardNo.setText(bean.getIdNum());
                    mEtDetailAddr.setText(bean.getRegHomeAddre());

                    // Name and ID number become read-only once the server supplies them, so a
                    // later front-side OCR result must match them rather than replace them.
                    if (!StringUtils.isEmpty(mEtRealName.getText().toString())) {
                        mEtRealName.setEnabled(false);
                    }

                    if (!StringUtils.isEmpty(mEtCardNo.getText().toString())) {
                        mEtCardNo.setEnabled(false);
                    }


                    // ext4 is shown and becomes showStr, ext2 becomes codeStr and ext3 becomes
                    // dbStr.
                    mTvProviceAddr.setText(bean.getExt4());
                    mTvStartDate.setText(DateUtil.getDateStrShowTame(bean.getCertifBeginDate()));
                    mTvEndDate.setText(DateUtil.getDateStrShowTame(bean.getCertifEndDate()));
                    //省市县
                    showStr = bean.getExt4();
                    codeStr = bean.getExt2();
                    dbStr = bean.getExt3();
                    if (!TextUtils.isEmpty(dbStr)) {
                        // codeStr is split on the same '@' and indexed in step with dbStr, so both
                        // need at least as many segments; split drops trailing empty segments, so
                        // "A@B@" yields two names.
                        String[] split = dbStr.split("@");
                        String[] split1 = codeStr.split("@");

                        // A level is rebuilt only when dbStr has more segments than that level's
                        // index. That means one or more for the province, two or more for the
                        // city and three or more for the area. These beans preselect the
                        // picker in the province case of onClick.
                        if (split.length > 0) {
                            mProviceBean = new ProviceBean();
                            mProviceBean.setName(split[0]);
                            mProviceBean.setCode(split1[0]);
                        }

                        if (split.length > 1) {
                            mCityBean = new ProviceBean();
                            mCityBean.setName(split[1]);
                            mCityBean.setCode(split1[1]);
                        }

                        if (split.length > 2) {
                            mAreaBean = new ProviceBean();
                            mAreaBean.setName(split[2]);
                            mAreaBean.setCode(split1[2]);
                        }

                    }


                    // nationId takes the stored nationality directly, even before the nation list
                    // has loaded.
                    nationId = bean.getNationality();
                    // A faceRecognition of exactly "false" means no liveness step, so the button
                    // reads as finish; any other value, including null, keeps the next-step label
                    // and the flag false.
                    if ("false".equals(bean.getFaceRecognition())) {
                        mNextStepBtn.setText("完成");
                        faceVerifySuccessFlag = true;
                    } else {
                        faceVerifySuccessFlag = false;
                        mNextStepBtn.setText("下一步");
                    }
                    if (!StringUtils.isEmpty(bean.getIssAuthority())) {
                        et_detail_pos.setText("" + bean.getIssAuthority());
                    }
                    //兼容民族选择的bean
                    for (KeyValuePaireBean myNation : nationList) {
                        if (myNation.getKey().equals(bean.getNationality())) {
                            selectNation = myNation;
                            mTvNation.setText(selectNation.getValue());

                        }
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
     * 去除base64字符串的前缀 ,只保留图片数据
     */
    private Bitmap handleBase64ToBitmap(String presencePhotoBase64) {
        // Whitespace and line breaks are removed before cutting; the first 22 characters are then
        // dropped, so the trimmed input must be at least 22 characters or substring throws.
        presencePhotoBase64 = presencePhotoBase64.trim().replace("\r", "").replace("\n", "");
        String md5Str = presencePhotoBase64.substring(22, presencePhotoBase64.length());

        Bitmap bitmap = MediaUtil.stringToBitmap(md5Str);
        return bitmap;
    }

    /**
     * 申请文件读写权限
     */
    private void requestWriteExternalPerm() {
        // Below API 23 permissions are granted at install, so the license step starts directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int readPermission = checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            if (readPermission != PackageManager.PERMISSION_GRANTED) {
                // 未授权，则申请授权
                requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        EXTERNAL_STORAGE_REQ_WRITE_EXTERNAL_STORAGE_CODE);
            } else {
                // 已授权，获取license操作。
                startGetLicense();
            }
        } else {
            // api 版本低于23时，不用申请授权，获取Licnse操作
            startGetLicense();
        }
    }

    /**
     * 使用本地缓存的license，没有缓存时联网授权
     */
    public void startGetLicense() {

        // checkCachedLicense returns a positive value when a usable cached license exists; any
        // throw leaves result at 0, so the network path is taken.
        mIdCardLicenseManager = new IDCardQualityLicenseManager(IdentityCardPersonActivity.this);

        long result = 0;
        try {
            // 校验缓存的license
            result = mIdCardLicenseManager.checkCachedLicense();
        } catch (Throwable e) {
            e.printStackTrace();
        }

        // With a cached license the scan screen opens at once and its result returns under
        // INTO_IDCARDSCAN_PAGE.
        if (result > 0) {
            Intent intent = new Intent(IdentityCardPersonActivity.this, IDCardDetectActivity.class);
            startActivityForResult(intent, INTO_IDCARDSCAN_PAGE);
            Toast.makeText(BaseApplication.getContext(), "授权成功", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(BaseApplication.getContext(),
                    "没有缓存的授权信息，开始授权", Toast.LENGTH_SHORT).show();
            // The network license call runs on a new thread; getLicense switches back to the UI
            // thread before starting the scan screen.
            new Thread(new Runnable() {
                @Override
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
     * 调用联网授权
     */
    private void getLicense() {

        // Registers the manager, fetches a license for this device's UUID, then checks the cache
        // again; if it is still not positive the method ends with no screen and no message.
        Manager manager = new Manager(this);
        manager.registerLicenseManager(mIdCardLicenseManager);

        String uuid = Configuration.getUUID(this);
        manager.takeLicenseFromNetwork(mIdCardLicenseManager.getContext(uuid));

        if (mIdCardLicenseManager.checkCachedLicense() > 0) {
            // Starting an activity and showing a toast must happen on the UI thread, not the
            // license thread.
            IdentityCardPersonActivity.this.runOnUiThread(new Runnable() {

                @Override
                public void run() {
                    Intent intent = new Intent(IdentityCardPersonActivity.this, IDCardDetectActivity.class);
                    startActivityForResult(intent, INTO_IDCARDSCAN_PAGE);
                    Toast.makeText(BaseApplication.getContext(), "授权成功", Toast.LENGTH_SHORT).show();
                }

            });
        }
    }

    /**
     * Same chain as the permission callback: camera, then storage, then license; below API 23 it
     * skips straight to startGetLicense.
     */
    private void requestCameraPerm() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // 摄像头权限申请
            int readPermission = checkSelfPermission(Manifest.permission.CAMERA);
            if (readPermission != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(new String[]{Manifest.permission.CAMERA},
                        CAMERA_PERMISSION_REQUEST_CODE);
            } else {
                requestWriteExternalPerm();
            }
        } else {
            startGetLicense();
        }
    }

    private void requestCameraPerm(int cardType) {

        // Both settings are stored before the chain starts, since the scan screen opens only at
        // its end; cardType 0 or 1 from openCodeDialog is stored as 1 or 2.
        Configuration.setIsVertical(IdentityCardPersonActivity.this, true);//设置身份证横竖
        Configuration.setCardType(IdentityCardPersonActivity.this, cardType + 1);//设置身份证正反面
        requestCameraPerm();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case INTO_IDCARDSCAN_PAGE:
                if (resultCode == RESULT_OK) {
                    // The scan result carries the chosen frame as encoded bytes under
                    // idcardimg_bitmap; it is decoded, shown, saved to a file and compressed
                    // before recognition.
                    byte[] picBestBytes = data.getByteArrayExtra("idcardimg_bitmap");
                    idcardBmp = BitmapFactory.decodeByteArray(picBestBytes, 0, picBestBytes.length);

                    if (isFace) {
                        mFrontImg.setImageBitmap(idcardBmp);
                        // facePath first points at the uncompressed saved file; identityImg
                        // replaces it with the compressed path once a front result passes its
                        // checks.
                        facePath = MediaUtil.saveBitmap(idcardBmp, getApplicationContext());
                        TakePhotoOrPickerPhotoUtil.handleImageForServer(IdentityCardPersonActivity.this, facePath, new TakePhotoOrPickerPhotoUtil.CompressCallBack() {
                            @Override
                            public void callback(File file, boolean isSuccess) {
                                // A failed compression skips recognition and leaves the preview
                                // and saved path in place.
                                if (isSuccess) {
                                    identityImg(file.getAbsolutePath(), true);
                                }
                            }
                        });
                    } else {
                        mBackImg.setImageBitmap(idcardBmp);
                        backPath = MediaUtil.saveBitmap(idcardBmp, getApplicationContext());
                        TakePhotoOrPickerPhotoUtil.handleImageForServer(IdentityCardPersonActivity.this, backPath, new TakePhotoOrPickerPhotoUtil.CompressCallBack() {
                            @Override
                            public void callback(File file, boolean isSuccess) {
                                if (isSuccess) {
                                    identityImg(file.getAbsolutePath(), false);
                                }
                            }
                        });
                    }
                }
                break;

            case PAGE_INTO_LIVENESS:
                if (resultCode == RESULT_OK) {
                    String data1 = data.getStringExtra("result");
                    String delta = data.getStringExtra("delta");
                    // images maps names to byte arrays; uploadFaceLiveInfo reads the image_best
                    // and image_env entries from it.
                    Map<String, byte[]> map = (Map<String, byte[]>) data.getSerializableExtra("images");
                    Logger.d("活体认证：" + data1 + delta + map);
                    //delta 带了这个字段才上传到服务器判断活体
                    if (TextUtils.isEmpty(delta)) {
                        // Without delta the raw result text is shown in a dialog and the method
                        // returns before any upload or picked-image handling.
                        DialogView.getInstance().commonSingButtonDialog(IdentityCardPersonActivity.this, data1 + "", new DialogView.IDialogListener() {
                            @Override
                            public void confirm() {

                            }
                        });
                        return;
                    }
                    uploadFaceLiveInfo(delta, map);
                }
                // falls through to the picked-image handling

            case REQUEST_IMAGE:
                // Picked-image path: the content URI is resolved to a file path, compressed, then
                // recognized for the side held in isFace.
                if (resultCode == RESULT_OK && null != data) {
                    // 获取选中图片的路径
                    Uri uri = data.getData();
                    if (uri == null) {
                        return;
                    }
                    String filePath = GetPathFromUri.getPath(this, uri);

                    TakePhotoOrPickerPhotoUtil.handleImageForServer(IdentityCardPersonActivity.this, filePath, new TakePhotoOrPickerPhotoUtil.CompressCallBack() {
                        @Override
                        public void callback(File file, boolean isSuccess) {
                            if (isSuccess) {
                                try {
                                    String filePath = file.getAbsolutePath();
                                    // Recognition is requested before the preview is set, and both
                                    // use the compressed file.
                                    identityImg(filePath, isFace);
                                    if (isFace) {
                                        mFrontImg.setImageBitmap(ImageUtils.getBitmap(filePath));
                                    } else {
                                        mBackImg.setImageBitmap(ImageUtils.getBitmap(filePath));
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    });


                }
                break;
        }
    }


    /**
     * 上传活体数据到 服务器
     */
    public void uploadFaceLiveInfo(String delta, Map<String, byte[]> map) {
        // Multipart upload: text params plus up to two images written to files; a missing or
        // unsaved image is left out of the request rather than failing it.
        FileRequest request = new FileRequest();
        request.url("https://gateway.service.example/v1.0.0/customer/verify");
        Map<String, String> params = new HashMap<>();
        String no = SPUtils.getInstance().getString("cusNo");
        // A null cusNo is sent as an empty string.
        params.put("cusNo", no == null ? "" : SPUtils.getInstance().getString("cusNo"));
        params.put("cusName", mEtRealName.getText().toString());
        params.put("idNum", mEtCardNo.getText().toString());
        params.put("delta", delta == null ? "" : delta);
        request.params = params;

        List<FileRequest.FileInput> fileInputs = new ArrayList<>();
        if (null != map.get("image_best")) {
            String imgInfo = MediaUtil.saveImageFile(getApplicationContext(), map.get("image_best"));//活体最佳图；对标照片
            if (!TextUtils.isEmpty(imgInfo)) {
                File mFile = new File(imgInfo);
                FileRequest.FileInput fileInput = new FileRequest.FileInput("imageBest", "imageBest.jpg", mFile);
                fileInputs.add(fileInput);
            }
        }

        if (null != map.get("image_env")) {
            String imgInfo = MediaUtil.saveImageFile(getApplicationContext(), map.get("image_env"));//活体环境照片
            if (!TextUtils.isEmpty(imgInfo)) {
                File mFile = new File(imgInfo);
                FileRequest.FileInput fileInput = new FileRequest.FileInput("imageEnv", "imageEnv.jpg", mFile);
                fileInputs.add(fileInput);
            }
        }

        request.mFileInputList = fileInputs;
        CommonUtil.showLoadProgress(this);
        RequestNetManager.postUpload(request, new CustomJsonCallback<UploadFaceLiveResp>() {
            @Override
            public void onSuccess(UploadFaceLiveResp response) {
                CommonUtil.dismissLoadProgress();
                if ("1".equals(response.getData())) {//1 人脸识别成功 2 人脸识别超过最大失败次数
                    ToastUtils.showShort("识别成功!");
                    DialogView.getInstance().commonSingButtonDialog(IdentityCardPersonActivity.this, "活体认证成功", new DialogView.IDialogListener() {
                        @Override
                        public void confirm() {
                            // The flag and the finish label change only when the dialog is
                            // confirmed.
                            faceVerifySuccessFlag = true;
                            mNextStepBtn.setText("完成");
                        }
                    });
                } else if ("2".equals(response.getData())) {
                    DialogView.getInstance().commonSingButtonDialog(IdentityCardPersonActivity.this, "抱歉，人脸识别已经超过最大失败次数，无法继续申请。", new DialogView.IDialogListener() {
                        @Override
                        public void confirm() {
                            // CLEAR_TOP returns to an existing MainActivity by closing the
                            // activities above it, and finish closes this screen as well.
                            Intent intent = new Intent(IdentityCardPersonActivity.this, MainActivity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(intent);
                            finish();
                        }
                    });
                } else {
                    // Any other value counts as a failure and shows the response's error message.
                    faceVerifySuccessFlag = false;
                    ToastUtils.showShort(response.errorMsg + "");
                }

            }

            @Override
            public void onFailure(CustomOkHttpException e) {
                CommonUtil.dismissLoadProgress();
                String info = e.message;
                faceVerifySuccessFlag = false;
                DialogView.getInstance().commonSingButtonDialog(IdentityCardPersonActivity.this, info + "", new DialogView.IDialogListener() {
                    @Override
                    public void confirm() {

                    }
                });
            }
        });
    }


    /**
     * 识别身份证图片 正反面
     */
    private void identityImg(String path, boolean isFace) {
        // Sends one image with its side type; the response fields then fill or check the form for
        // that side.
        FileRequest request = new FileRequest();
        request.url("https://gateway.service.example/v1.0.0/customer/OCRCheck/meilaiFacePlus");
        Map<String, String> map = new HashMap<>();
        map.put("type", isFace ? "face" : "back");
        map.put("cusNo", SPUtils.getInstance().getString("cusNo"));
        request.params = map;
        List<FileRequest.FileInput> fileInputs = new ArrayList<>();
        String imgInfo = path;
        // An empty path sends the request with no file part.
        if (!TextUtils.isEmpty(imgInfo)) {
            File mFile = new File(path);
            FileRequest.FileInput fileInput = new FileRequest.FileInput("file", "fidcard.jpg", mFile);
            fileInputs.add(fileInput);
        }
        request.mFileInputList = fileInputs;
        CommonUtil.showLoadProgress(this);
        RequestNetManager.postUpload(request, new CustomJsonCallback<IdentityImgResp>() {
            @Override
            public void onSuccess(IdentityImgResp response) {
                CommonUtil.dismissLoadProgress();
                if (null != response && null != response.getData()) {
                    if (isFace) {
                        // A front result lacking a name or number is treated as misrecognized and
                        // changes nothing on the form.
                        if (StringUtils.isEmpty(response.getData().getName())
                                || StringUtils.isEmpty(response.getData().getNum())) {
                            ToastUtils.showShort("您的身份信息识别有误，请联系云帆客服");
                            return;
                        }

                        // An empty name field takes the OCR name; a filled one, such as a
                        // server-supplied read-only name, must equal it exactly or the result is
                        // discarded.
                        if (StringUtils.isEmpty(mEtRealName.getText().toString()) ||
                                TextUtils.isEmpty(mEtRealName.getText().toString())) {

                            mEtRealName.setText(response.getData().getName());

                        } else {
                            if (!response.getData().getName().equals(mEtRealName.getText().toString())) {
                                ToastUtils.showShort("您的身份信息识别有误，请联系云帆客服");
                                return;
                            }
                        }

                        // Same rule for the ID number: a stored number that differs by a single
                        // character stops here, before isIdentityRejected is cleared.
                        if (StringUtils.isEmpty(mEtCardNo.getText().toString())) {
                            mEtCardNo.setText(response.getData().getNum());
                        } else {
                            if (!response.getData().getNum().equals(mEtCardNo.getText().toString())) {
                                ToastUtils.showShort("您的身份信息识别有误，请联系云帆客服");
                                return;
                            }
                        }
                        // A matching front side clears the block set by an earlier recognition
                        // failure and becomes the current user's name and ID number. A back-side
                        // result leaves the block as it is.
                        isIdentityRejected = false;
                        UserManager.getInstance().getCurrentUserInfo().setCusName(response.getData().getName());
                        UserManager.getInstance().getCurrentUserInfo().setIdNum(response.getData().getNum());
                        //地址兼容ocr识别
                        mEtDetailAddr.setText(response.getData().getAddress());

                        // Selects the nation whose key equals the OCR nationality; with no match
                        // the previous selection and label stay.
                        if (null != nationList) {
                            //兼容民族选择的bean
                            for (KeyValuePaireBean myNation : nationList) {
                                if (myNation.getKey().equals(response.getData().getNationality())) {
                                    selectNation = myNation;
                                    mTvNation.setText(selectNation.getValue());
                                }
                            }
                        }

                        // Paths are recorded only after the checks pass, so a rejected front
                        // result leaves facePath as it was before this call.
                        facePath = path;
                        nationId = response.getData().getNationality();

                    } else {
                        // The back side has no consistency checks; its dates and issuing authority
                        // overwrite the form as returned.
                        backPath = path;
                        mTvStartDate.setText(response.getData().getStart_date());
                        mTvEndDate.setText(response.getData().getEnd_date());
                        et_detail_pos.setText("" + response.getData().getIssue());
                    }

                }

            }

            @Override
            public void onFailure(CustomOkHttpException e) {
                CommonUtil.dismissLoadProgress();
                // 照片识别失败的错误码
                if (e.code == 99991) {
                    isIdentityRejected = true;

                }
                // The server message is shown for every failure, whether or not it sets the block.
                ToastUtils.showShort(e.message);
            }
        });
    }

    /**
     * Checks fields in a fixed order and stops at the first gap with a toast; a 17-character ID
     * number passes the two presence checks and fails at the length check. Only the length is
     * tested, not the characters.
     */
    public boolean checkTextFieldValueLegal() {

        if (TextUtils.isEmpty(mEtRealName.getText().toString())) {
            ToastUtils.showShort("请输入真实姓名!");
            return false;
        }
        if (TextUtils.isEmpty(mEtCardNo.getText().toString())) {
            ToastUtils.showShort("请输入身份证号码!");
            return false;
        }
        if ((mEtCardNo.getText().toString()).length() != 18) {
            ToastUtils.showShort("身份证号码有误，请核实后重新填写!");
            return false;
        }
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

        if (TextUtils.isEmpty(mEtDetailAddr.getText().toString())) {
            ToastUtils.showShort("请输入户籍地址!");
            return false;
        }

        if (TextUtils.isEmpty(mTvProviceAddr.getText().toString())) {
            ToastUtils.showShort("请选择省市区!");
            return false;
        }

        // These test the date fields, while updateInfo sends the text of the two date labels.
        if (TextUtils.isEmpty(startDateStr)) {
            ToastUtils.showShort("请选择起始日!");
            return false;
        }

        if (TextUtils.isEmpty(endDateStr)) {
            ToastUtils.showShort("请选择到期日!");
            return false;
        }
        return true;
    }

    public void updateInfo() {
        if (checkTextFieldValueLegal()) {
            CRequest request = new CRequest();
            request.url("https://gateway.service.example/v1.0.0/customer/updateBaseInfForMl");
            Map<String, String> params = new HashMap<>();
            String msg = et_detail_pos.getText().toString();
            params.put("issAuthority", msg == null ? "" : msg);
            params.put("cusNo", SPUtils.getInstance().getString("cusNo"));
            params.put("cusName", mEtRealName.getText().toString());
            params.put("idNum", mEtCardNo.getText().toString());
            // Null strings are sent as empty values rather than left out.
            params.put("nationality", nationId == null ? "" : nationId);
            params.put("regHomeAddre", mEtDetailAddr.getText().toString());
            // Dates come from the labels, which may hold server or OCR text, with any dashes
            // removed.
            params.put("endDate", mTvEndDate.getText().toString().replace("-", ""));
            params.put("startDate", mTvStartDate.getText().toString().replace("-", ""));
            params.put("showStr", showStr == null ? "" : showStr);
            params.put("codeStr", codeStr == null ? "" : codeStr);
            params.put("dbStr", dbStr == null ? "" : dbStr);
            // A missing channel source is sent as an empty value.
            String channelSourceNo = SPUtils.getInstance().getString("channelSourceNo");
            if (StringUtils.isEmpty(channelSourceNo)) {
                channelSourceNo = "";
            }
            params.put("channelSourceNo", channelSourceNo);
            request.params = params;
            CommonUtil.showLoadProgress(this);
            RequestNetManager.post(request, new CustomJsonCallback<UpdataAgeBean>() {
                @Override
                public void onSuccess(UpdataAgeBean response) {
                    // The current user record takes the submitted name and number before the
                    // progress is dismissed.
                    UserManager.getInstance().getCurrentUserInfo().setCusName(mEtRealName.getText().toString());
                    UserManager.getInstance().getCurrentUserInfo().setIdNum(mEtCardNo.getText().toString());
                    CommonUtil.dismissLoadProgress();
                    mNextStepBtn.setText("完成");
                    // cusType "1" goes straight to the certificate page; any other value asks for
                    // confirmation first.
                    if ("1".equals(response.getCusType())) {
                        getPersonVerifyUrl();
                    } else {
                        DialogView.getInstance().commonDialog(IdentityCardPersonActivity.this, getString(R.string.app_name), "为确保您的信息及资金安全，请完成数字证书认证", "取消", "确定", new DialogView.IDialogDoubleListener() {
                            @Override
                            public void leftCall() {
                                // Cancel only closes the dialog; the saved info stays on the
                                // server.
                                DialogView.getInstance().dismissDialog();
                            }

                            @Override
                            public void rightCall() {
                                DialogView.getInstance().dismissDialog();
                                getPersonVerifyUrl();
                            }
                        });
                    }
                }

                @Override
                public void onFailure(CustomOkHttpException e) {
                    CommonUtil.dismissLoadProgress();
                    String info = e.message;
                    DialogView.getInstance().commonSingButtonDialog(IdentityCardPersonActivity.this, info + "", new DialogView.IDialogListener() {
                        @Override
                        public void confirm() {

                        }
                    });
                }
            });
        }
    }

    /**
     * 获取数字证书请求跳转的H5
     */
    private void getPersonVerifyUrl() {
        CRequest request = new CRequest();
        request.url("https://gateway.service.example/v1.0.0/customer/getPersonVerifyUrl");
        Map<String, String> params = new HashMap<>();
        params.put("cusNo", SPUtils.getInstance().getString("cusNo"));
        request.params = params;
        CommonUtil.showLoadProgress(this);
        // The response is parsed with the account-info type, whose dataType and url fields choose
        // the next screen.
        RequestNetManager.post(request, new CustomJsonCallback<AccountInfoResp>() {
            @Override
            public void onSuccess(AccountInfoResp response) {
                CommonUtil.dismissLoadProgress();
                if (null != response && null != response.getData()) {

                    AccountInfoBean bean = response.getData();


                    // dataType "1" opens ScanActivity; anything else loads the returned url in the
                    // web view.
                    if ("1".equals(bean.getDataType())) {
                        ActivityUtils.startActivity(ScanActivity.class);
                    } else {
                        Intent intent = new Intent(IdentityCardPersonActivity.this, CommonWebViewActivity.class);
                        intent.putExtra("url", bean.getUrl());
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
     * 个人认证查询
     */
    private void getPersonCertInfo() {
        CRequest request = new CRequest();
        request.url("https://gateway.service.example/v1.0.0/customer/getPersonCertInfo");
        Map<String, String> params = new HashMap<>();
        params.put("cusNo", SPUtils.getInstance().getString("cusNo"));
        request.params = params;
        CommonUtil.showLoadProgress(this);
        RequestNetManager.post(request, new CustomJsonCallback<AccountInfoResp>() {
            @Override
            public void onSuccess(AccountInfoResp response) {
                CommonUtil.dismissLoadProgress();
                // Any successful response counts as certified; both choices, home or scan, close
                // this screen.
                DialogView.getInstance().commonDialog(IdentityCardPersonActivity.this, getString(R.string.app_name), "认证成功，是否立即扫码?", "返回首页", "扫一扫", new DialogView.IDialogDoubleListener() {
                    @Override
                    public void leftCall() {
                        DialogView.getInstance().dismissDialog();
                        Intent intent = new Intent(IdentityCardPersonActivity.this, MainActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                        finish();
                    }

                    @Override
                    public void rightCall() {
                        DialogView.getInstance().dismissDialog();
                        ActivityUtils.startActivity(ScanActivity.class);
                        finish();
                    }
                });

            }

            @Override
            public void onFailure(CustomOkHttpException failuer) {
                CommonUtil.dismissLoadProgress();
                String info = failuer.message;
                // The failure dialog shows the server message and lets the user restart the
                // certificate flow.
                DialogView.getInstance().commonDialog(IdentityCardPersonActivity.this, getString(R.string.app_name), "您的数字证书认证失败，失败原因：" + info + ",是否重新认证？", "取消", "确定", new DialogView.IDialogDoubleListener() {
                    @Override
                    public void leftCall() {
                        DialogView.getInstance().dismissDialog();
                    }

                    @Override
                    public void rightCall() {
                        // Retry reopens the certificate page through getPersonVerifyUrl.
                        getPersonVerifyUrl();
                    }
                });
            }
        });
    }


    /**
     * Delivered on the main thread; shows a progress indicator and starts the timer whose finish
     * runs getPersonCertInfo.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventBusIdentity event) {
        CommonUtil.showLoadProgressOnTouchOutside(this);
        countDownTimerLogin.start();
    }


    private CountDownTimer countDownTimerLogin;

    /**
     * Bottom sheet with camera, gallery and cancel; type matters only for the camera path, while
     * the gallery path relies on isFace set by the caller.
     */
    private void openCodeDialog(int type) {
        View contentView = DialogView.getInstance().bottomDialog(IdentityCardPersonActivity.this, R.layout.dialog_select_camera_or_photo);
        TextView tv_camera = contentView.findViewById(R.id.baidu_code);
        TextView tv_photo = contentView.findViewById(R.id.other_code);
        TextView cancel_btn = contentView.findViewById(R.id.cancel_btn);


        tv_camera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DialogView.getInstance().dismissDialog();
                // Closes the sheet before the permission chain so any system prompt appears over
                // the activity.
                requestCameraPerm(type);

            }
        });
        tv_photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DialogView.getInstance().dismissDialog();
                // 进入相册
                PictureSelector.create(IdentityCardPersonActivity.this)
                        .openGallery(SelectMimeType.ofImage())
                        .setMaxSelectNum(1)// 最大图片选择数量
                        .setCompressEngine(new ImageFileCompressEngine())
                        .setImageEngine(GlideEngine.createGlideEngine())
                        .setSandboxFileEngine(new MeSandboxFileEngine())
                        .forResult(new OnResultCallbackListener<LocalMedia>() {

                            @Override
                            public void onResult(ArrayList<LocalMedia> result) {
                                // Single selection, so the first entry is the chosen image; the
                                // sandbox copy is preferred and the available path is used when it
                                // is empty.
                                LocalMedia localMedia = result.get(0);
                                String pictureSandboxPath = localMedia.getSandboxPath();
                                if (StringUtils.isEmpty(pictureSandboxPath)) {
                                    pictureSandboxPath = localMedia.getAvailablePath();
                                }
                                String filePath = pictureSandboxPath;
                                identityImg(filePath, isFace);
                                if (isFace) {
                                    mFrontImg.setImageBitmap(ImageUtils.getBitmap(filePath));
                                } else {
                                    mBackImg.setImageBitmap(ImageUtils.getBitmap(filePath));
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
            public void onClick(View view) {
                // Cancelling resets isFace, so it no longer reflects the button that opened the
                // sheet.
                isFace = false;
                DialogView.getInstance().dismissDialog();
            }
        });


    }

    //3秒倒计时
    private void initCountDownTimerLogin() {
        // 3000 ms in total with 1000 ms ticks; the ticks do nothing and only onFinish matters.
        countDownTimerLogin = new CountDownTimer(3000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                getPersonCertInfo();
            }
        };
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only the two image paths and newPerson survive recreation; form text and recognition
        // state are not written here.
        outState.putString("facePath", facePath);
        outState.putString("backPath", backPath);
        outState.putString("newPerson", newPerson);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters from EventBus and cancels the timer so no certificate query starts after the
        // screen is destroyed.
        EventBus.getDefault().unregister(this);
        countDownTimerLogin.cancel();
    }
}
