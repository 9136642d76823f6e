/*
 * Runs the identity-card step of a customer profile. It loads the stored details and card images
 * from the server and lets the user capture either side of the card, by camera scan or from the
 * gallery. Each image goes to a recognition endpoint, and the collected fields are then submitted.
 * onCreate starts three independent requests (nation dictionary, stored card images, stored
 * profile) whose responses may arrive in any order, so the nation label is matched in two
 * callbacks. A camera capture follows a fixed chain: explanation dialog, source dialog, camera
 * permission, storage permission, license check or network license fetch, scan activity,
 * compression, then recognition. The isFace flag, set by the front and back buttons, tells every
 * step of that chain which side is being captured, and accepted results set facePath and backPath,
 * which updateInfo's completeness check requires.
 */
package pelvovio.mylike.jin.activity;

import android.Manifest;
import android.content.DialogInterface;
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

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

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

public class IdentityCardPersonalActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Request code for the card scan activity; onActivityResult matches it to decode the returned
     * scan image.
     */
    private static final int INTO_IDCARDSCAN_PAGE = 100;

    /**
     * 进入活体识别页面
     */
    private static final int PAGE_INTO_LIVENESS = 200;

    /**
     * Request code for the camera permission prompt; a grant continues to the storage permission
     * request.
     */
    private static final int CAMERA_PERMISSION_REQUEST_CODE = 1000;

    /**
     * Request code for the storage permission prompt; a grant continues to the license step in
     * startGetLicense.
     */
    private static final int EXTERNAL_STORAGE_REQ_WRITE_EXTERNAL_STORAGE_CODE = 1001;

    /**
     * Holds the most recently decoded scan bitmap; it is replaced on each successful scan result.
     */
    private Bitmap idcardBmp = null;
    /**
     * Read from the launching intent's "person" extra; when non-empty, the next-step button
     * submits without the confirmation dialog and a successful submit only shows a toast instead
     * of the follow-up dialog.
     */
    private String person;
    private String showStr = "";// 省市区中文名称
    private String codeStr = "";// 省市区code，以@分隔
    private String dbStr = "";// 省市区中文名称，以@分隔

    /**
     * Request code handled in onActivityResult by resolving the returned content Uri to a file
     * path and sending it through compression and recognition.
     */
    public static final int REQUEST_IMAGE = 112;
    /**
     * Set from the profile's faceRecognition value on load and changed by the liveness upload; it
     * becomes true only for a "false" faceRecognition value or when the liveness success dialog is
     * confirmed.
     */
    private boolean faceVerifySuccessFlag;//人脸识别标识：true 识别成功、false 识别失败

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_identity_card);
        // Binding must run after setContentView so the @BindView fields resolve against the
        // inflated layout and the @OnClick handler is attached before any click.
        ButterKnife.bind(this);
        // Only the two image paths are restored after recreation; they are read before the fetches
        // below, and getBusImg overwrites them if the server returns stored images.
        if (null != savedInstanceState) {
            facePath = savedInstanceState.getString("facePath");
            backPath = savedInstanceState.getString("backPath");
        }
        person = getIntent().getStringExtra("person");
        findViewById(R.id.ll_provice_city_area_line).setVisibility(View.VISIBLE);
        // The three requests run independently and each shows the shared load progress; their
        // callbacks may finish in any order, so nation matching happens both when the dictionary
        // arrives and when the profile arrives.
        getParmDicForKeyName();
        getBusImg();
        getMfCusPersBaseInfoForMl();
        // Both dates default to today as yyyyMMdd, so the pickers open on a date even if none has
        // been set yet.
        String startString = new SimpleDateFormat("yyyyMMdd").format(Calendar.getInstance().getTime());
        startDateStr = startString;//默认起始日期
        endDateStr = startString;//默认到期日
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Permission prompts chain: a camera grant leads to the storage request and a storage
        // grant leads to the license step; a denial or an empty result array ends the chain
        // without any message.
        if (requestCode == CAMERA_PERMISSION_REQUEST_CODE) {
            if ((grantResults.length >= 1) && (grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                requestWriteExternalPerm();
            }
        } else if (requestCode == EXTERNAL_STORAGE_REQ_WRITE_EXTERNAL_STORAGE_CODE) {
            if ((grantResults.length >= 1) && (grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                startGetLicense();
            }
        }
    }

    /**
     * Shows a non-cancelable explanation before any permission is asked; OK opens the
     * camera-or-gallery sheet for the given side (0 from the front button, 1 from the back
     * button), Cancel only dismisses.
     */
    private void locationPromiss(int type) {
        new AlertDialog.Builder(this)
                .setTitle(android.R.string.dialog_alert_title)
                .setMessage("为了方便使用您的照片，将要获取您的相机和照片权限。")
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface dialog, int whichButton) {
                        openCodeDialog(type);
                    }
                })
                .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface dialog, int whichButton) {
                    }
                }).setCancelable(false)
                .create()
                .show();
    }

    @Override
    @OnClick({R.id.front_btn, R.id.next_step_btn, R.id.return_btn, R.id.back_btn, R.id.tv_nation, R.id.tv_end_date,
            R.id.tv_start_date, R.id.tv_provice_addr, 2131231006, 2131230825, 2131230983, 2131231199, 2131230974})
    public void onClick(View v) {
        // The switch runs only when AntiShake.check returns false for the clicked view id; a true
        // result drops the click entirely.
        if (!AntiShake.check(v.getId())) {
            switch (v.getId()) {
                case R.id.back_btn:
                    // isFace is set before the dialogs open because every later step, including
                    // scan results, returned Uris and gallery picks, reads it to decide which side
                    // the image belongs to.
                    isFace = false;
                    locationPromiss(1);

                    break;
                case R.id.return_btn:
                    finish();
                    break;
                case R.id.front_btn:
                    isFace = true;
                    locationPromiss(0);
                    break;
                case R.id.next_step_btn:
                    // isIdentityRejected is set when recognition fails with code 99991. It blocks submission
                    // until a later front-side recognition succeeds, because only that path clears
                    // it.
                    if (isIdentityRejected) {
                        ToastUtils.showShort("您的身份信息识别有误，请联系示例科技客服");
                        return;
                    }
                    // Both values are read here only for the confirmation dialog text; updateInfo
                    // reads the fields again itself.
                    String realName = mEtRealName.getText().toString();
                    String cardNo = mEtCardNo.getText().toString();
                    // With a person extra the submission skips the confirmation dialog; otherwise
                    // only the dialog's right button submits and the left button does nothing.
                    if (!TextUtils.isEmpty(person)) {
                        updateInfo();
                        return;
                    }
                    DialogView.getInstance().identityDialog(IdentityCardPersonalActivity.this, "姓名：" + realName, "身份证号码：" + cardNo, new DialogView.IDialogDoubleListener() {
                        @Override
                        public void rightCall() {
                            updateInfo();
                        }

                        @Override
                        public void leftCall() {

                        }
                    });
                    break;
                case R.id.tv_end_date://选择到期日
                    // The end-date picker opens on endDateStr, which is today's date until a
                    // picker, the stored profile or back-side recognition changes it.
                    new DatePickerPopWin.Builder(this, new DatePickerPopWin.OnDatePickedListener() {
                        @Override
                        public void onDatePickCompleted(int year, int month, int day, String dateDesc) {
                            // A picked end date earlier than the current start date is rejected
                            // with a toast and leaves both the field and endDateStr unchanged;
                            // equal dates pass. Both values are compared through
                            // DateUtil.getString2Int.
                            if (DateUtil.getString2Int(startDateStr) > DateUtil.getString2Int(dateDesc)) {//到期日小于起始日
                                ToastUtils.showShort("到期日不能小于起始日!");
                                return;
                            }
                            // Dashes are removed so endDateStr keeps the compact digit form used
                            // for the default date and for the picker's initial selection.
                            endDateStr = dateDesc.replace("-", "");
                            mTvEndDate.setText(endDateStr);
                        }
                    }).textConfirm("确定") //text of confirm button
                            .textCancel("取消") //text of cancel button
                            .btnTextSize(16) // button text size
                            .viewTextSize(14) // pick view text size
                            .colorCancel(Color.parseColor("#999999"))//color of cancel button
                            .colorConfirm(Color.parseColor("#303F9F"))//color of confirm button
                            .minYear(1990) //min year in loop
                            .maxYear(2550) // max year in loop
                            .dateChose(endDateStr) // date chose when init popwindow
                            .build()
                            .showPopWin(this);
                    break;
                case R.id.tv_nation:

                    //选择民族
                    List<String> selectates = new ArrayList<>();
                    // The dialog lists names in nationList order, which is sorted by numeric key,
                    // so the picked index maps straight back to the same entry.
                    for (KeyValuePaireBean dicBean : nationList) {
                        selectates.add(dicBean.getValue());
                    }
                    // If the dictionary has not loaded yet the list is empty and the dialog offers
                    // nothing to pick; the initial position comes from getNationSelectPositon.
                    CustomCommonSelectDialog customCommonSelectDialog = new CustomCommonSelectDialog(IdentityCardPersonalActivity.this, "民族", selectates, getNationSelectPositon(), new CustomCommonSelectDialog.OnPickedListener() {
                        @Override
                        public void onSelectCompleted(int index, String selectContent) {
                            selectNation = nationList.get(index);
                            mTvNation.setText(selectContent);
                            // nationId is what updateInfo sends; the label text is only the
                            // display name.
                            nationId = selectNation.getKey();
                        }
                    });
                    customCommonSelectDialog.show();

                    break;
                case R.id.tv_start_date://选择起始日
                    new DatePickerPopWin.Builder(this, new DatePickerPopWin.OnDatePickedListener() {
                        @Override
                        public void onDatePickCompleted(int year, int month, int day, String dateDesc) {
                            // Mirrors the end-date check: a start date later than the current end
                            // date is rejected, so the pair stays ordered whichever one is changed
                            // first.
                            if (DateUtil.getString2Int(endDateStr) < DateUtil.getString2Int(dateDesc)) {//起始日大于到期日
                                ToastUtils.showShort("起始日不能大于到期日!");
                                return;
                            }
                            startDateStr = dateDesc.replace("-", "");
                            mTvStartDate.setText(startDateStr);
                        }
                    }).textConfirm("确定") //text of confirm button
                            .textCancel("取消") //text of cancel button
                            .btnTextSize(16) // button text size
                            .viewTextSize(14) // pick view text size
                            .colorCancel(Color.parseColor("#999999"))//color of cancel button
                            .colorConfirm(Color.parseColor("#303F9F"))//color of confirm button
                            .minYear(1990) //min year in loop
                            .maxYear(2550) // max year in loop
                            .dateChose(startDateStr) // date chose when init popwindow
                            .build()
                            .showPopWin(this);
                    break;
                case R.id.tv_provice_addr:
                    // The province data is parsed again on every tap, and the city and area lists
                    // are built from it as nested lists indexed by province, then by city.
                    List<ProviceBean> proviceBeans = ProviceParseUtils.parseProvice(IdentityCardPersonalActivity.this);
                    List<List<ProviceBean>> citityLists = ProviceParseUtils.getCitityList(proviceBeans);
                    List<List<List<ProviceBean>>> arearLists = ProviceParseUtils.getArearList(proviceBeans);
                    OptionsPickerView pvOptions = new OptionsPickerBuilder(IdentityCardPersonalActivity.this, new OnOptionsSelectListener() {
                        @Override
                        public void onOptionsSelect(int options1, int options2, int options3, View v) {
                            //返回的分别是三个级别的选中位置
                            mProviceBean = proviceBeans.size() > 0 ? proviceBeans.get(options1) : null;
                            mCityBean = citityLists.size() > 0 && citityLists.get(options1).size() > 0 ?
                                    citityLists.get(options1).get(options2) : null;
                            mAreaBean = citityLists.size() > 0 && arearLists.get(options1).size() > 0 && arearLists.get(options1).get(options2).size() > 0 ?
                                    arearLists.get(options1).get(options2).get(options3) : null;


                            // 返回值赋值给成员变量
                            StringBuilder stringBuilder = new StringBuilder();
                            if (mProviceBean != null) {
                                stringBuilder.append(mProviceBean.getName() + " ");
                            }

                            if (mCityBean != null) {
                                stringBuilder.append(mCityBean.getName() + " ");
                            }


                            if (mAreaBean != null) {
                                stringBuilder.append(mAreaBean.getName());
                            }

                            // For names X, Y and Z the builder holds "X Y Z", so showStr becomes
                            // "XYZ", dbStr becomes "X@Y@Z" and the field shows the spaced form; if
                            // the area is null the builder holds "X Y " and dbStr ends with a
                            // trailing "@".
                            showStr = stringBuilder.toString().replace(" ", "");

                            dbStr = stringBuilder.toString().replace(" ", "@");
                            mTvProviceAddr.setText(stringBuilder.toString());

                            // code格式处理
                            StringBuilder codeStringBuilder = new StringBuilder();
                            if (mProviceBean != null) {
                                codeStringBuilder.append(mProviceBean.getCode() + " ");
                            }

                            if (mCityBean != null) {
                                codeStringBuilder.append(mCityBean.getCode() + " ");
                            }


                            if (mAreaBean != null) {
                                codeStringBuilder.append(mAreaBean.getCode());
                            }

                            // Codes use the same separator scheme as dbStr, so codes p, c and d
                            // give "p@c@d", and the split in the profile callback pairs each name
                            // with the code at the same index.
                            codeStr = codeStringBuilder.toString().replace(" ", "@");

                        }
                    }).setTitleText("")
                            .setDividerColor(Color.BLACK)
                            .setTextColorCenter(Color.BLACK)
                            .setContentTextSize(18)
                            .build();
                    pvOptions.setPicker(proviceBeans, citityLists, arearLists);//三级选择器
                    // Pre-selects the wheels from the current beans, which may be ones rebuilt
                    // from the stored profile with only a name and code set; ProviceParseUtils
                    // does the position lookups.
                    pvOptions.setSelectOptions(ProviceParseUtils.getProvicePosition(mProviceBean, proviceBeans), ProviceParseUtils.getCityPosition(mCityBean, citityLists), ProviceParseUtils.getAreaPosition(mAreaBean, arearLists));
                    pvOptions.show();
                    break;
            }
        }
    }

    /**
     * Returns the index of the entry whose key equals selectNation's key, or 0 when nothing is
     * selected or no key matches, so the dialog then starts on the first nation.
     */
    public int getNationSelectPositon() {
        for (int i = 0; i < nationList.size(); i++) {
            if (selectNation != null && selectNation.getKey().equals(nationList.get(i).getKey())) {
                return i;
            }
        }

        return 0;
    }

    /**
     * 获取民族数据
     */
    private void getParmDicForKeyName() {
        // Requests the dictionary entries for the NATION key; the response maps each key string to
        // a display name.
        CRequest request = new CRequest();
        request.url("https://gateway.lender.example/v1.0.0/apply/getParmDicForKeyName");
        Map<String, String> parmas = new HashMap<>();
        parmas.put("keyName", "NATION");
        request.params = parmas;
        CommonUtil.showLoadProgress(this);
        //发送请求
        RequestNetManager.post(request, new CustomJsonCallback<ParmDicForKeyNameResp>() {
            @Override
            public void onSuccess(ParmDicForKeyNameResp response) {
                CommonUtil.dismissLoadProgress();
                if (response == null || response.getData() == null) {
                    return;
                }
                Map<String, ?> data = response.getData();
                // Entries are appended without clearing nationList, so each successful call adds
                // to what is already there; in the shown code this method is called only from
                // onCreate.
                for (String key : data.keySet()) {
                    KeyValuePaireBean nation = new KeyValuePaireBean();
                    nation.setKey(key);
                    nation.setValue((String) data.get(key));
                    nationList.add(nation);
                }

                // Keys are compared as integers, so keys "10", "2" and "1" sort as 1, 2, 10 rather
                // than in string order; a key that is not a decimal integer makes Integer.parseInt
                // throw inside this callback.
                Collections.sort(nationList, new Comparator<KeyValuePaireBean>() {
                    @Override
                    public int compare(KeyValuePaireBean o1, KeyValuePaireBean o2) {

                        return Integer.parseInt(o1.getKey()) - Integer.parseInt(o2.getKey());
                    }
                });


                if (nationList != null) {
                    for (KeyValuePaireBean nationTemp : nationList) {
                        // bean is set by the profile callback; if the profile arrived first this
                        // loop selects its nation, otherwise the profile callback does the
                        // matching itself once it arrives.
                        if (bean != null && nationTemp.getKey().equals(bean.getNationality())) {
                            selectNation = nationTemp;
                            mTvNation.setText(selectNation.getValue());
                        }
                    }
                }

            }

            @Override
            public void onFailure(CustomOkHttpException response) {
                CommonUtil.dismissLoadProgress();
                ToastUtils.showShort(response.message);
            }

        });
    }

    /**
     * Nation entries sorted by numeric key; filled only by the dictionary response and read by the
     * picker, the position lookup and the three matching loops.
     */
    private List<KeyValuePaireBean> nationList = new ArrayList<>();
    /**
     * The chosen nation entry; set by the picker, the stored profile or front-side recognition,
     * and used to position the picker.
     */
    private KeyValuePaireBean selectNation;

    /**
     * 获取身份证图片
     */
    private void getBusImg() {
        // Fetches the customer's stored card images, keyed by the cusNo kept in shared
        // preferences.
        CRequest request = new CRequest();
        request.url("https://gateway.lender.example/v1.0.0/customer/getIdImg");
        Map<String, String> parmas = new HashMap<>();
        parmas.put("cusNo", SPUtils.getInstance().getString("cusNo"));
        request.params = parmas;
        CommonUtil.showLoadProgress(this);
        //发送请求
        RequestNetManager.post(request, new CustomJsonCallback<IdCardNoResp>() {
            @Override
            public void onSuccess(IdCardNoResp response) {
                CommonUtil.dismissLoadProgress();
                // With no data nothing changes, so facePath and backPath keep any values restored
                // from saved state.
                if (response.getData() == null) {
                    return;
                }
                //正面照
                if (!TextUtils.isEmpty(response.getData().getImgFaceURI())) {

                    // Each stored image is decoded and written to a local file, and the returned
                    // path goes into facePath, which the completeness check treats as an uploaded
                    // front side when non-empty.
                    Bitmap bitmap = handleBase64ToBitmap(response.getData().getImgFaceURI());
                    facePath = MediaUtil.saveBitmap(bitmap, getApplicationContext());
                    //给正面照赋值
                    mFrontImg.setImageBitmap(bitmap);
                }

                //背面照
                if (!TextUtils.isEmpty(response.getData().getImgBackURI())) {

                    Bitmap bitmap = handleBase64ToBitmap(response.getData().getImgBackURI());
                    backPath = MediaUtil.saveBitmap(bitmap, getApplicationContext());
                    //给背面照赋值
                    mBackImg.setImageBitmap(bitmap);
                }

            }

            @Override
            public void onFailure(CustomOkHttpException response) {
                CommonUtil.dismissLoadProgress();
                ToastUtils.showShort(response.message);
            }
        });
    }

    /**
     * The stored profile from getMfCusPersBaseInfoForMl; null until that response arrives, which
     * the dictionary callback checks before matching the nation.
     */
    AccountInfoBean bean;

    /**
     * 获取身份信息数据
     */
    private void getMfCusPersBaseInfoForMl() {
        // Loads the stored profile by cusNo and fills the form, dates, region strings, nation and
        // face-verification state from it.
        CRequest request = new CRequest();
        request.url("https://gateway.lender.example/v1.0.0/customer/getMfCusPersBaseInfoForMl");
        Map<String, String> parmas = new HashMap<>();
        parmas.put("cusNo", SPUtils.getInstance().getString("cusNo"));
        request.params = parmas;
        CommonUtil.showLoadProgress(this);
        //发送请求
        RequestNetManager.post(request, new CustomJsonCallback<AccountInfoResp>() {
            @Override
            public void onSuccess(AccountInfoResp response) {
                CommonUtil.dismissLoadProgress();
                if (response == null) {
                    return;
                }

                if (response.getData() == null) {
                    return;
                }

                bean = response.getData();
                //姓名
                mEtRealName.setText(bean.getCusName());

                //证件号码
                mEtCardNo.setText(bean.getIdNum());

                //户籍地址
                mEtDetailAddr.setText(bean.getRegHomeAddre());

                //如果姓名证件号码不为空，禁用姓名和证件号码输入框
                if (!StringUtils.isEmpty(mEtRealName.getText().toString())) {
                    mEtRealName.setEnabled(false);
                }

                if (!StringUtils.isEmpty(mEtCardNo.getText().toString())) {
                    mEtCardNo.setEnabled(false);
                }


                /**----------------------身份证反面照----------------------*/
                //省市区
                mTvProviceAddr.setText(bean.getExt4());
                //起始日
                mTvStartDate.setText(DateUtil.getDateStrShowTame(bean.getCertifBeginDate()));
                //到期日
                mTvEndDate.setText(DateUtil.getDateStrShowTame(bean.getCertifEndDate()));
                // Copies the displayed dates into startDateStr and endDateStr so the pickers open
                // on and compare against the stored dates instead of today.
                syncDateStrs();

                // The three region strings come from ext4, ext2 and ext3 and are sent back
                // unchanged by updateInfo unless the picker replaces them.
                showStr = bean.getExt4();
                codeStr = bean.getExt2();
                dbStr = bean.getExt3();
                String[] showArr = new String[]{};
                String[] codeArr = new String[]{};
                // Rebuilds region beans so the picker can pre-select them, pairing each name with
                // the code at the same index: dbStr "X@Y@Z" with codeStr "p@c@d" gives province
                // X/p, city Y/c and area Z/d, while fewer parts leave the lower beans unset.
                if (!TextUtils.isEmpty(dbStr)) {
                    showArr = dbStr.split("@");
                    codeArr = codeStr.split("@");
                    if (showArr.length > 0) {
                        mProviceBean = new ProviceBean();
                        mProviceBean.setName(showArr[0]);
                        mProviceBean.setCode(codeArr[0]);
                    }

                    if (showArr.length > 1) {
                        mCityBean = new ProviceBean();
                        mCityBean.setName(showArr[1]);
                        mCityBean.setCode(codeArr[1]);
                    }

                    if (showArr.length > 2) {
                        mAreaBean = new ProviceBean();
                        mAreaBean.setName(showArr[2]);
                        mAreaBean.setCode(codeArr[2]);

                    }

                }


                /**----------------------身份证人像面照----------------------*/
                //民族
                nationId = bean.getNationality();

                //设置下一步按钮点击效果
                if ("false".equals(bean.getFaceRecognition())) {
                    mNextStepBtn.setText("完成");
                    faceVerifySuccessFlag = true;
                } else {
                    faceVerifySuccessFlag = false;
                    mNextStepBtn.setText("下一步");
                }

                // The issuing authority is written only when present, so an empty stored value
                // leaves the field as it is.
                if (!StringUtils.isEmpty(bean.getIssAuthority())) {
                    et_detail_pos.setText("" + bean.getIssAuthority());
                }

                // Same matching as in the dictionary callback; whichever of the two responses
                // arrives second finds the other's data and sets the nation label.
                if (nationList != null) {
                    for (KeyValuePaireBean nationTemp : nationList) {
                        if (nationTemp.getKey().equals(bean.getNationality())) {
                            selectNation = nationTemp;
                            mTvNation.setText(selectNation.getValue());
                        }
                    }
                }


            }

            @Override
            public void onFailure(CustomOkHttpException response) {
                CommonUtil.dismissLoadProgress();
                ToastUtils.showShort(response.message);
            }
        });
    }

    /**
     * Removes surrounding whitespace and every carriage return and line feed, then drops the first
     * 22 characters before MediaUtil.stringToBitmap decodes the rest; input shorter than 22
     * characters after cleaning makes substring throw.
     */
    private Bitmap handleBase64ToBitmap(String base64) {
        base64 = base64.trim();
        base64 = base64.replace("\r", "");
        base64 = base64.replace("\n", "");
        base64 = base64.substring(22, base64.length());
        return MediaUtil.stringToBitmap(base64);
    }

    /**
     * 请求文件读写权限
     */
    private void requestWriteExternalPerm() {
        // Before API 23 permissions are granted at install, so the check is skipped and the
        // license step runs directly; otherwise an ungranted storage permission goes through the
        // prompt and continues in onRequestPermissionsResult.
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
     * A positive expiry from checkCachedLicense means a cached license exists, so the scan
     * activity opens at once; zero, or an error thrown by the check, leads to a network fetch on a
     * background thread.
     */
    public void startGetLicense() {
        long expireTime = 0;
        // A new manager is created on each call and stored in the field, because getLicense on the
        // worker thread reads that same instance.
        mIdCardLicenseManager = new IDCardQualityLicenseManager(this);
        try {
            expireTime = mIdCardLicenseManager.checkCachedLicense();
        } catch (Throwable e) {
            e.printStackTrace();
        }
        if (expireTime > 0) {
            Intent intent = new Intent(this, IDCardDetectActivity.class);
            startActivityForResult(intent, INTO_IDCARDSCAN_PAGE);
            Toast.makeText(BaseApplication.getContext(), "授权成功", Toast.LENGTH_SHORT).show();
        } else {// 本地授权失败
            Toast.makeText(BaseApplication.getContext(), "没有缓存的授权信息，开始授权", Toast.LENGTH_SHORT).show();
            // The network fetch runs off the main thread; its errors are only printed, so when no
            // license is obtained the user sees the start toast but no scan page.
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
     * 从网络获取授权，成功后进入身份证扫描页面
     */
    private void getLicense() {
        // Runs on the worker thread started by startGetLicense and relies on mIdCardLicenseManager
        // having been set there first; the license request is built from the device id returned by
        // Configuration.getUUID.
        Manager manager = new Manager(this);
        manager.registerLicenseManager(mIdCardLicenseManager);
        // 取得设备UUID用于授权
        String packageName = Configuration.getUUID(this);
        manager.takeLicenseFromNetwork(mIdCardLicenseManager.getContext(packageName));
        // 获取授权成功时的有效时间
        if (mIdCardLicenseManager.checkCachedLicense() > 0) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Intent intent = new Intent(IdentityCardPersonalActivity.this, IDCardDetectActivity.class);
                    startActivityForResult(intent, INTO_IDCARDSCAN_PAGE);
                    Toast.makeText(BaseApplication.getContext(), "授权成功", Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    /**
     * 请求camera权限
     */
    private void requestCameraPerm() {
        // On API 23 and later the camera grant is checked first and storage follows; before API 23
        // both prompts are skipped and the license step starts directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(new String[]{Manifest.permission.CAMERA}, CAMERA_PERMISSION_REQUEST_CODE);
            } else {
                requestWriteExternalPerm();
            }
        } else {
            startGetLicense();
        }
    }

    /**
     * 请求camera权限
     */
    private void requestCameraPerm(int which) {
        // Stores scan settings read by the scan activity: vertical orientation and a card type of
        // which + 1, so the front button's 0 becomes 1 and the back button's 1 becomes 2.
        Configuration.setIsVertical(this, true);
        Configuration.setCardType(this, which + 1);
        requestCameraPerm();
    }

    /**
     * Which side the current capture is for; true after the front button, false after the back
     * button or the sheet's cancel.
     */
    private boolean isFace;
    /**
     * Local paths of the accepted front and back images; empty until a stored image or an accepted
     * recognition sets them, and saved across recreation.
     */
    private String facePath = "";
    private String backPath = "";
    /**
     * Set by recognition failure code 99991 and cleared only by a matching front-side recognition;
     * while true the next-step button refuses to submit.
     */
    private boolean isIdentityRejected;//是否身份错误

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            case INTO_IDCARDSCAN_PAGE:
                if (resultCode == RESULT_OK) {
                    // The scan returns the image as a byte array extra, which is decoded here and
                    // shown as the preview before recognition runs.
                    byte[] idcardImgData = data.getByteArrayExtra("idcardimg_bitmap");
                    idcardBmp = BitmapFactory.decodeByteArray(idcardImgData, 0, idcardImgData.length);
                    // isFace decides which preview is replaced and which recognition type is
                    // requested; both branches save, compress and send the image the same way.
                    if (isFace) {

                        mFrontImg.setImageBitmap(idcardBmp);
                        String scanPath = MediaUtil.saveBitmap(idcardBmp, getApplicationContext());
                        // The saved scan is compressed first; the upload runs only if compression
                        // succeeds. facePath is set only once recognition accepts the image, so a
                        // failed compression does not count as uploaded for the completeness check.
                        TakePhotoOrPickerPhotoUtil.handleImageForServer(IdentityCardPersonalActivity.this, scanPath, new TakePhotoOrPickerPhotoUtil.CompressCallBack() {
                            @Override
                            public void callback(File file, boolean success) {
                                if (success) {
                                    identityImg(file.getAbsolutePath(), true);
                                }
                            }
                        });

                    } else {

                        mBackImg.setImageBitmap(idcardBmp);
                        // As with the front side, backPath is not set here; identityImg sets it
                        // when the back-side recognition response arrives.
                        String scanPath = MediaUtil.saveBitmap(idcardBmp, getApplicationContext());
                        TakePhotoOrPickerPhotoUtil.handleImageForServer(IdentityCardPersonalActivity.this, scanPath, new TakePhotoOrPickerPhotoUtil.CompressCallBack() {
                            @Override
                            public void callback(File file, boolean success) {
                                if (success) {
                                    identityImg(file.getAbsolutePath(), false);
                                }
                            }
                        });

                    }

                }
                break;
            case PAGE_INTO_LIVENESS:
                if (resultCode == RESULT_OK) {
                    // The liveness result carries a result text, a delta string and a map of
                    // images keyed by name.
                    String result = data.getStringExtra("result");
                    String delta = data.getStringExtra("delta");
                    Map images = (Map) data.getSerializableExtra("images");
                    Logger.d("活体认证：" + result + delta + images);

                    // Without a delta there is nothing to verify, so the result text is shown in a
                    // dialog and the method returns before the image handling below.
                    if (TextUtils.isEmpty(delta)) {
                        DialogView.getInstance().commonSingButtonDialog(IdentityCardPersonalActivity.this, "" + result, new DialogView.IDialogListener() {
                            @Override
                            public void confirm() {

                            }
                        });
                        return;
                    }

                    // The case below then reads data.getData() from this same result and goes on
                    // only if it holds a Uri.
                    uploadFaceLiveInfo(delta, images);
                }
                // 继续执行下方的图片处理
            case REQUEST_IMAGE:
                // The returned content Uri is resolved to a file path, compressed, and sent for
                // recognition as the side held in isFace; a missing Uri or failed compression ends
                // handling.
                if (resultCode == RESULT_OK && data != null) {
                    Uri selectedImage = data.getData();
                    if (selectedImage == null) {
                        return;
                    }
                    String picturePath = GetPathFromUri.getPath(this, selectedImage);
                    TakePhotoOrPickerPhotoUtil.handleImageForServer(IdentityCardPersonalActivity.this, picturePath, new TakePhotoOrPickerPhotoUtil.CompressCallBack() {
                        @Override
                        public void callback(File file, boolean success) {
                            if (success) {
                                try {
                                    String compressPath = file.getAbsolutePath();
                                    identityImg(compressPath, isFace);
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
     * 将人脸信息和delta信息上传到服务器进行活体认证
     */
    public void uploadFaceLiveInfo(String delta, Map<String, byte[]> images) {
        //服务器识别
        FileRequest request = new FileRequest();
        // Sends cusNo, the name and number currently in the fields and the delta as form values,
        // plus up to two image files; a null cusNo or delta becomes an empty string.
        request.url("https://gateway.lender.example/v1.0.0/customer/verify");
        Map<String, String> parmas = new HashMap<>();
        String cusNo = SPUtils.getInstance().getString("cusNo");
        parmas.put("cusNo", cusNo == null ? "" : SPUtils.getInstance().getString("cusNo"));
        parmas.put("cusName", mEtRealName.getText().toString());
        parmas.put("idNum", mEtCardNo.getText().toString());
        parmas.put("delta", delta == null ? "" : delta);

        request.params = parmas;
        List<FileRequest.FileInput> fileInputList = new ArrayList<>();


        // Each image byte array is written to a file first because the upload takes File parts; an
        // absent key or a save that returns an empty path leaves that part out.
        if (images.get("image_best") != null) {
            String faceImagePath = MediaUtil.saveImageFile(getApplicationContext(), images.get("image_best"));

            if (!TextUtils.isEmpty(faceImagePath)) {
                fileInputList.add(new FileRequest.FileInput("imageBest", "imageBest.jpg", new File(faceImagePath)));
            }
        }

        if (images.get("image_env") != null) {
            String faceImagePathBackImg = MediaUtil.saveImageFile(getApplicationContext(), images.get("image_env"));
            if (!TextUtils.isEmpty(faceImagePathBackImg)) {
                fileInputList.add(new FileRequest.FileInput("imageEnv", "imageEnv.jpg", new File(faceImagePathBackImg)));
            }
        }

        request.mFileInputList = fileInputList;
        CommonUtil.showLoadProgress(this);
        //发送请求
        RequestNetManager.postUpload(request, new CustomJsonCallback<UploadFaceLiveResp>() {
            @Override
            public void onSuccess(UploadFaceLiveResp response) {
                CommonUtil.dismissLoadProgress();
                /**
                 * 活体识别结果：
                 * “1” => 成功
                 * "2" => 超过最大失败次数，跳转到首页
                 * 其他 => 失败提示，允许再次活体识别
                 */

                if ("1".equals(response.getData())) {
                    //成功。
                    ToastUtils.showShort("识别成功!");
                    // The success flag and button label change only when this dialog is confirmed,
                    // not when the response arrives.
                    DialogView.getInstance().commonSingButtonDialog(IdentityCardPersonalActivity.this, "活体认证成功", new DialogView.IDialogListener() {
                        @Override
                        public void confirm() {

                            faceVerifySuccessFlag = true;
                            mNextStepBtn.setText("完成");
                        }
                    });

                } else if ("2".equals(response.getData())) {

                    // Result "2" ends the flow: confirming returns to MainActivity with CLEAR_TOP
                    // and closes this screen.
                    DialogView.getInstance().commonSingButtonDialog(IdentityCardPersonalActivity.this, "抱歉，人脸识别已经超过最大失败次数，无法继续申请。", new DialogView.IDialogListener() {
                        @Override
                        public void confirm() {
                            Intent intent = new Intent(IdentityCardPersonalActivity.this,
                                    MainActivity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

                            startActivity(intent);
                            finish();

                        }
                    });

                } else {
                    //error或null
                    faceVerifySuccessFlag = false;
                    // Any other result, including null data, clears the flag and shows the
                    // response's errorMsg; a null errorMsg is shown as the text "null" because of
                    // the concatenation.
                    ToastUtils.showShort(response.errorMsg + "");

                }

            }

            @Override
            public void onFailure(CustomOkHttpException response) {
                CommonUtil.dismissLoadProgress();
                String message = response.message;
                // A request failure also clears the flag and shows the message in a dialog.
                faceVerifySuccessFlag = false;
                DialogView.getInstance().commonSingButtonDialog(IdentityCardPersonalActivity.this, message + "", new DialogView.IDialogListener() {
                    @Override
                    public void confirm() {
                    }
                });

            }
        });
    }

    /**
     * Created in startGetLicense and shared with the worker thread in getLicense.
     */
    private IDCardQualityLicenseManager mIdCardLicenseManager = null;

    /**
     * 身份证图片识别
     */
    private void identityImg(String path, boolean isFront) {
        // Uploads one card image for recognition as type face or back under the user's cusNo; an
        // empty path sends the request with no file part.
        FileRequest request = new FileRequest();
        request.url("https://gateway.lender.example/v1.0.0/customer/OCRCheck/meilaiFacePlus");
        Map<String, String> parmas = new HashMap<>();
        parmas.put("type", isFront ? "face" : "back");
        parmas.put("cusNo", SPUtils.getInstance().getString("cusNo"));
        request.params = parmas;

        List<FileRequest.FileInput> fileInputList = new ArrayList<>();
        if (!TextUtils.isEmpty(path)) {

            fileInputList.add(new FileRequest.FileInput("file", "fidcard.jpg", new File(path)));
        }

        request.mFileInputList = fileInputList;
        CommonUtil.showLoadProgress(this);
        //发送请求
        RequestNetManager.postUpload(request, new CustomJsonCallback<IdentityImgResp>() {
            @Override
            public void onSuccess(IdentityImgResp response) {
                CommonUtil.dismissLoadProgress();
                if (response == null || response.getData() == null) {
                    return;
                }
                if (isFront) {//正面照
                    //姓名为空，就直接赋值，否则相同赋值，不同提示错误
                    if (StringUtils.isEmpty(response.getData().getName()) || StringUtils.isEmpty(response.getData().getNum())) {
                        ToastUtils.showShort("您的身份信息识别有误，请联系示例科技客服");
                        return;
                    }

                    // Empty fields are filled from the recognition, filled fields must match
                    // exactly. The name is written before the number is compared, so a number
                    // mismatch can leave a newly filled name in place while facePath stays unset.
                    if (StringUtils.isEmpty(mEtRealName.getText().toString())) {
                        mEtRealName.setText(response.getData().getName());
                    } else {
                        if (!response.getData().getName().equals(mEtRealName.getText().toString())) {
                            ToastUtils.showShort("您的身份信息识别有误，请联系示例科技客服");
                            return;
                        }
                    }

                    //证件号码
                    if (StringUtils.isEmpty(mEtCardNo.getText().toString())) {
                        mEtCardNo.setText(response.getData().getNum());
                    } else {
                        if (!response.getData().getNum().equals(mEtCardNo.getText().toString())) {
                            ToastUtils.showShort("您的身份信息识别有误，请联系示例科技客服");
                            return;
                        }
                    }
                    // Clears the block set by an earlier 99991 failure once the name and number
                    // are recognised and match. Back-side results never clear it.
                    isIdentityRejected = false;
                    // The recognised name and number go into the user info only after they
                    // match the fields.
                    UserManager.getInstance().getCurrentUserInfo().setCusName(response.getData().getName());
                    UserManager.getInstance().getCurrentUserInfo().setIdNum(response.getData().getNum());
                    //户籍地址
                    mEtDetailAddr.setText(response.getData().getAddress());

                    //民族
                    if (nationList != null) {
                        for (KeyValuePaireBean nationTemp : nationList) {
                            if (nationTemp.getKey().equals(response.getData().getNationality())) {
                                selectNation = nationTemp;
                                mTvNation.setText(selectNation.getValue());
                            }
                        }
                    }

                    //设置人像面照片地址
                    facePath = path;
                    //设置民族
                    nationId = response.getData().getNationality();

                } else {
                    // The back side has no content checks: any successful response sets backPath
                    // and overwrites both dates and the issuing authority, even with empty values.
                    backPath = path;
                    //起始日
                    mTvStartDate.setText(response.getData().getStart_date());
                    //到期日
                    mTvEndDate.setText(response.getData().getEnd_date());
                    // Dates shown from recognition are copied into the picker fields so the next
                    // pick is compared against them.
                    syncDateStrs();
                    //签发机关
                    et_detail_pos.setText("" + response.getData().getIssue());
                }


                // The preview is reloaded from the accepted path, replacing the earlier scan
                // preview with the image that was actually sent.
                if (isFront) {
                    mFrontImg.setImageBitmap(ImageUtils.getBitmap(facePath));
                } else {
                    mBackImg.setImageBitmap(ImageUtils.getBitmap(backPath));
                }
            }

            @Override
            public void onFailure(CustomOkHttpException response) {
                CommonUtil.dismissLoadProgress();
                // Only error code 99991 sets the rejection flag; every failure shows the server
                // message.
                if (response.code == 99991) {
                    isIdentityRejected = true;
                }
                ToastUtils.showShort(response.message);
            }
        });
    }


    /**
     * 判断信息是否填写完整
     */
    public boolean checkTextFieldValueLegal() {


        // Checks run in a fixed order and stop at the first failure, so each attempt shows at most
        // one toast.
        if (TextUtils.isEmpty(mEtRealName.getText().toString())) {
            ToastUtils.showShort("请输入真实姓名!");
            return false;
        }


        if (TextUtils.isEmpty(mEtCardNo.getText().toString())) {
            ToastUtils.showShort("请输入身份证号码!");
            return false;
        }

        // Only the length is checked: exactly 18 characters passes whatever they are, while 17 or
        // 19 fails.
        if (mEtCardNo.getText().toString().length() != 18) {
            ToastUtils.showShort("身份证号码有误，请核实后重新填写!");
            return false;
        }

        // The two paths are non-empty only after a stored image was downloaded, recognition
        // accepted an image, or they were restored from saved state.
        if (TextUtils.isEmpty(facePath)) {
            ToastUtils.showShort("请上传身份证正面照!");
            return false;
        }

        if (TextUtils.isEmpty(backPath)) {
            ToastUtils.showShort("请上传身份证背面照!");
            return false;
        }


        // The nation check reads the visible label text rather than nationId.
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

        // Dates are checked only for presence; their order is kept by the pickers, not here.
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
     * 起始日和到期日
     */
    private String startDateStr = "";
    /**
     * Compact digit forms of the two dates; they start as today's date from onCreate and give the
     * pickers their initial selection and the bound each pick is compared with.
     */
    private String endDateStr = "";

    /**
     * Copies the shown dates into the picker fields with dashes removed, so a shown value with
     * dashes becomes the same digits without them; an empty shown date keeps the previous value.
     */
    private void syncDateStrs() {
        String start = mTvStartDate.getText().toString().replace("-", "");
        String end = mTvEndDate.getText().toString().replace("-", "");
        if (!TextUtils.isEmpty(start)) {
            startDateStr = start;
        }
        if (!TextUtils.isEmpty(end)) {
            endDateStr = end;
        }
    }

    /**
     * 提交信息
     */
    public void updateInfo() {
        // Nothing is sent unless every completeness check passes.
        if (!checkTextFieldValueLegal()) {
            return;
        }
        CRequest request = new CRequest();
        request.url("https://gateway.lender.example/v1.0.0/customer/updateBaseInfForMl");
        Map<String, String> parmas = new HashMap<>();

        //发证机关
        parmas.put("issAuthority", et_detail_pos.getText().toString() == null ? "" : et_detail_pos.getText().toString());
        /**----------------------身份证人像面照----------------------*/
        parmas.put("cusNo", SPUtils.getInstance().getString("cusNo"));
        parmas.put("cusName", mEtRealName.getText().toString());
        parmas.put("idNum", mEtCardNo.getText().toString());
        parmas.put("nationality", nationId == null ? "" : nationId);
        parmas.put("regHomeAddre", mEtDetailAddr.getText().toString());

        /**----------------------身份证反面照----------------------*/
        parmas.put("endDate", mTvEndDate.getText().toString().replace("-", ""));
        parmas.put("startDate", mTvStartDate.getText().toString().replace("-", ""));
        // Region strings are sent in the three forms built by the picker or loaded from the
        // profile: plain names, @-separated codes and @-separated names.
        parmas.put("showStr", showStr == null ? "" : showStr);
        parmas.put("codeStr", codeStr == null ? "" : codeStr);
        parmas.put("dbStr", dbStr == null ? "" : dbStr);
        String channelSourceNo = SPUtils.getInstance().getString("channelSourceNo");
        parmas.put("channelSourceNo", StringUtils.isEmpty(channelSourceNo) ? "" : channelSourceNo);//渠道编号
        request.params = parmas;
        CommonUtil.showLoadProgress(this);
        //发送请求
        RequestNetManager.post(request, new CustomJsonCallback<UpdataAgeBean>() {
            @Override
            public void onSuccess(UpdataAgeBean response) {
                // On success the current user's name and number are updated from the fields and
                // the button is relabelled 完成.
                UserManager.getInstance().getCurrentUserInfo().setCusName(mEtRealName.getText().toString());
                UserManager.getInstance().getCurrentUserInfo().setIdNum(mEtCardNo.getText().toString());
                CommonUtil.dismissLoadProgress();
                mNextStepBtn.setText("完成");
                // With a person extra the screen stays open after a toast; otherwise a dialog
                // offers returning to MainActivity or opening ScanActivity, and both choices close
                // this screen.
                if (!TextUtils.isEmpty(person)) {
                    ToastUtils.showShort("更新成功");
                    return;
                }
                DialogView.getInstance().commonDialog(IdentityCardPersonalActivity.this, getString(R.string.app_name),
                        "提交成功，请扫描二维码进行业务申请。", "返回首页", "扫一扫", new DialogView.IDialogDoubleListener() {
                            @Override
                            public void leftCall() {
                                DialogView.getInstance().dismissDialog();
                                // 进入主页面
                                Intent intent = new Intent(IdentityCardPersonalActivity.this,
                                        MainActivity.class);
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
            public void onFailure(CustomOkHttpException response) {
                CommonUtil.dismissLoadProgress();
                String message = response.message;
                DialogView.getInstance().commonSingButtonDialog(IdentityCardPersonalActivity.this, message + "", new DialogView.IDialogListener() {
                    @Override
                    public void confirm() {
                    }
                });

            }
        });
    }

    /**
     * 弹出拍照或相册选择对话框
     */
    private void openCodeDialog(final int type) {
        // Bottom sheet with two sources for the chosen side: the first text view starts the
        // camera-permission and scan chain, the second opens the gallery picker.
        View dialogView = DialogView.getInstance().bottomDialog(IdentityCardPersonalActivity.this, R.layout.dialog_select_camera_or_photo);
        TextView baiduCodeTv = dialogView.findViewById(R.id.baidu_code);
        TextView otherCodeTv = dialogView.findViewById(R.id.other_code);
        TextView cancelTv = dialogView.findViewById(R.id.cancel_btn);
        baiduCodeTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogView.getInstance().dismissDialog();
                // type is 0 for the front and 1 for the back and is passed on as the scan card
                // type.
                requestCameraPerm(type);
            }
        });


        otherCodeTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogView.getInstance().dismissDialog();
                // Gallery picks allow a single image and go straight to recognition without the
                // handleImageForServer step used for scans and returned Uris; the picker is given
                // its own compress engine.
                PictureSelector.create(IdentityCardPersonalActivity.this)
                        .openGallery(SelectMimeType.ofImage())
                        .setMaxSelectNum(1)
                        .setCompressEngine(new ImageFileCompressEngine())
                        .setImageEngine(GlideEngine.createGlideEngine())
                        .setSandboxFileEngine(new MeSandboxFileEngine())
                        .forResult(new OnResultCallbackListener<LocalMedia>() {
                            @Override
                            public void onResult(ArrayList<LocalMedia> result) {
                                LocalMedia media = result.get(0);
                                // The sandbox copy is preferred; an empty sandbox path falls back
                                // to the picker's available path.
                                String picturePath = media.getSandboxPath();
                                if (StringUtils.isEmpty(picturePath)) {
                                    picturePath = media.getAvailablePath();
                                }
                                identityImg(picturePath, isFace);
                            }

                            @Override
                            public void onCancel() {

                            }
                        });
            }
        });
        cancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cancel resets isFace to false as well as closing the sheet.
                isFace = false;
                DialogView.getInstance().dismissDialog();
            }
        });
    }


    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        // Only the two image paths are kept across recreation; onCreate restores them before
        // starting its requests.
        super.onSaveInstanceState(outState);
        outState.putString("facePath", facePath);
        outState.putString("backPath", backPath);
    }


    /**
     * Region selections, set by the picker or rebuilt from the stored profile, used to pre-select
     * the picker wheels.
     */
    ProviceBean mProviceBean;
    ProviceBean mCityBean;
    ProviceBean mAreaBean;

    @BindView(R.id.front_img)
    ImageView mFrontImg;
    @BindView(R.id.back_img)
    ImageView mBackImg;

    @BindView(R.id.front_btn)
    TextView mFrontBtn;
    @BindView(R.id.back_btn)
    TextView mBackBtn;


    @BindView(R.id.return_btn)
    ImageView mReturnBtn;

    @BindView(R.id.next_step_btn)
    TextView mNextStepBtn;

    @BindView(R.id.et_real_name)
    EditText mEtRealName;//姓名


    @BindView(R.id.et_card_no)
    EditText mEtCardNo;//身份证号码

    @BindView(R.id.tv_nation)
    TextView mTvNation;//民族

    /**
     * Filled from the stored profile or from back-side recognition, and sent as issAuthority.
     */
    @BindView(R.id.et_detail_pos)
    EditText et_detail_pos;//发证机关
    @BindView(R.id.et_detail_addr)
    EditText mEtDetailAddr;//户籍地址

    @BindView(R.id.tv_start_date)
    TextView mTvStartDate;//起始日

    @BindView(R.id.tv_end_date)
    TextView mTvEndDate;//到期日

    @BindView(R.id.tv_provice_addr)
    TextView mTvProviceAddr;//省市区

    //身份证信息面板
    @BindView(R.id.ll_idcard_info_panel)
    LinearLayout mLlIdCardInfoPanel;

    //省市地址选择面板
    @BindView(R.id.ll_provice_city_area_panel)
    LinearLayout mLlProviceCityAreaPanel;

    /**
     * Dictionary key sent as nationality; set by the picker, the stored profile and front-side
     * recognition.
     */
    private String nationId = "";//民族id

}
