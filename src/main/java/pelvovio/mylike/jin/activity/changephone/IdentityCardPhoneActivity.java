/*
 * Second step of changing the phone number. It verifies identity from photos of both sides of an
 * ID card, then submits the change. onCreate reads the old and new numbers and the customer number
 * from the intent and starts loading the nation list. Each card side is photographed into
 * photoPath and sent for recognition. The front fills name, number and address and sets facePath;
 * the back fills the validity dates and sets backPath. The next-step button runs
 * checkTextFieldValueLegal and, if it passes, mobileModify. On success, mobileModify opens
 * LoginActivity1 with the new number and closes this screen.
 */
package pelvovio.mylike.jin.activity.changephone;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import pelvovio.mylike.jin.R;
import pelvovio.mylike.jin.core.BaseActivity;
import pelvovio.mylike.jin.data.home.IdentityImgResp;
import pelvovio.mylike.jin.data.home.ParmDicForKeyNameResp;
import pelvovio.mylike.jin.entity.ProviceBean;
import pelvovio.mylike.jin.net.RequestNetManager;
import pelvovio.mylike.jin.net.callback.CustomJsonCallback;
import pelvovio.mylike.jin.net.exception.CustomOkHttpException;
import pelvovio.mylike.jin.net.request.CRequest;
import pelvovio.mylike.jin.net.request.FileRequest;
import pelvovio.mylike.jin.net.response.BaseResponse;
import pelvovio.mylike.jin.util.CommonUtil;
import pelvovio.mylike.jin.util.DateUtil;
import pelvovio.mylike.jin.util.MediaUtil;
import pelvovio.mylike.jin.util.ProviceParseUtils;
import pelvovio.mylike.jin.view.CustomCommonSelectDialog;
import pelvovio.mylike.jin.view.DatePickerPopWin;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 修改手机号第二步: 拍身份证正反面核实身份, 通过后修改手机号, 用新号码登录
 */
public class IdentityCardPhoneActivity extends BaseActivity {
    /**
     * The camera request code tells onActivityResult which side was photographed; anything other
     * than REQUEST_FRONT is treated as the back.
     */
    private static final int REQUEST_FRONT = 1;
    private static final int REQUEST_BACK = 2;

    @BindView(R.id.return_btn)
    ImageView mReturnBtn;
    @BindView(R.id.front_img)
    ImageView mFrontImg;
    @BindView(R.id.front_btn)
    TextView mFrontBtn;
    @BindView(R.id.back_img)
    ImageView mBackImg;
    @BindView(R.id.back_btn)
    TextView mBackBtn;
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
    @BindView(R.id.tv_start_date)
    TextView mTvStartDate;
    @BindView(R.id.tv_end_date)
    TextView mTvEndDate;
    @BindView(R.id.next_step_btn)
    TextView mNextStepBtn;
    @BindView(R.id.ll_idcard_info_panel)
    LinearLayout mLlIdCardInfoPanel;
    @BindView(R.id.ll_provice_city_area_panel)
    LinearLayout mLlProviceCityAreaPanel;

    /**
     * Copied from intent extras in onCreate; null extras are sent as empty strings in requests.
     */
    private String oldMobile;
    private String newMobile;
    private String cusNo;
    /**
     * facePath and backPath are set only after a side is recognised successfully, so the final
     * check can require both sides.
     */
    private String facePath;
    private String backPath;
    /**
     * Path of the photo currently being taken, shared between takePhoto and onActivityResult; each
     * new shot overwrites it.
     */
    private String photoPath;
    /**
     * Nation names in server key order, filled once by getNations; stays empty if that request
     * fails or returns no data.
     */
    private final List<String> nations = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_identity_card);
        ButterKnife.bind(this);
        oldMobile = getIntent().getStringExtra("oldMobile");
        newMobile = getIntent().getStringExtra("newMobile");
        cusNo = getIntent().getStringExtra("cusNo");
        getNations();
    }

    private void getNations() {
        CRequest request = new CRequest();
        request.url("https://gateway.lender.example/v1.0.0/apply/getParmDicForKeyName");
        request.addParam("keyName", "NATION");
        RequestNetManager.post(request, new CustomJsonCallback<ParmDicForKeyNameResp>() {
            @Override
            public void onSuccess(ParmDicForKeyNameResp response) {
                if (response.getData() == null) {
                    return;
                }
                List<String> keys = new ArrayList<>(response.getData().keySet());
                // Keys are sorted as integers, not strings: keys "1", "2", "10" stay in that order
                // instead of the string order "1", "10", "2". Every key must parse as an int, or
                // parseInt throws.
                Collections.sort(keys, (a, b) -> Integer.parseInt(a) - Integer.parseInt(b));
                for (String key : keys) {
                    nations.add(response.getData().get(key));
                }
            }

            @Override
            public void onFailure(CustomOkHttpException e) {
                ToastUtils.showShort(e.message);
            }
        });
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.return_btn:
                finish();
                break;
            case R.id.front_btn:
            case R.id.front_img:
                takePhoto(REQUEST_FRONT);
                break;
            case R.id.back_btn:
            case R.id.back_img:
                takePhoto(REQUEST_BACK);
                break;
            case R.id.tv_nation:
                // The dialog opens on the currently shown nation; indexOf gives -1 when the text
                // isn't in the list (e.g. still empty), which max clamps to the first entry.
                new CustomCommonSelectDialog(this, "民族", nations, Math.max(nations.indexOf(mTvNation.getText().toString()), 0),
                        (pos, selectTxt) -> mTvNation.setText(selectTxt)).show();
                break;
            case R.id.tv_provice_addr:
                pickProvince();
                break;
            case R.id.tv_start_date:
                pickDate(mTvStartDate);
                break;
            case R.id.tv_end_date:
                pickDate(mTvEndDate);
                break;
            case R.id.next_step_btn:
                if (checkTextFieldValueLegal()) {
                    mobileModify();
                }
                break;
        }
    }

    private void takePhoto(int requestCode) {
        photoPath = MediaUtil.getImgFilePath(getApplicationContext());
        MediaUtil.takePhoto(this, requestCode, photoPath);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The front/back choice is not checked here; identityImg derives it from requestCode. A
        // cancelled shot or a missing file leaves both sides as they were.
        if (resultCode == RESULT_OK && photoPath != null && new File(photoPath).exists()) {
            identityImg(photoPath, requestCode == REQUEST_FRONT);
        }
    }

    private void pickProvince() {
        // The province, city and area lists are parsed again on every open; the three lists are
        // parallel, indexed by province, then city, then area.
        List<ProviceBean> provinces = ProviceParseUtils.parseProvice(this);
        List<List<ProviceBean>> cities = ProviceParseUtils.getCitityList(provinces);
        List<List<List<ProviceBean>>> areas = ProviceParseUtils.getArearList(provinces);
        OptionsPickerView picker = new OptionsPickerBuilder(this, (options1, options2, options3, v) -> {
            StringBuilder text = new StringBuilder(provinces.get(options1).getName());
            // The picker can return a city or area index past the end of a shorter sub-list, so
            // each level's name is appended only when its index is in range; otherwise the text
            // stops at the level above.
            if (options2 < cities.get(options1).size()) {
                text.append(cities.get(options1).get(options2).getName());
                if (options3 < areas.get(options1).get(options2).size()) {
                    text.append(areas.get(options1).get(options2).get(options3).getName());
                }
            }
            mTvProviceAddr.setText(text);
        }).setTitleText("选择省市区").build();
        picker.setPicker(provinces, cities, areas);
        picker.show();
    }

    private void pickDate(TextView dateView) {
        // The chosen date text has every '-' removed before it is shown. The picker is seeded with
        // the field's current text, and years are limited to 1990–2550.
        new DatePickerPopWin.Builder(this, (year, month, day, dateDesc) -> dateView.setText(dateDesc.replace("-", "")))
                .textConfirm("确定")
                .textCancel("取消")
                .colorCancel(Color.parseColor("#999999"))
                .colorConfirm(Color.parseColor("#303F9F"))
                .minYear(1990)
                .maxYear(2550)
                .dateChose(dateView.getText().toString())
                .build()
                .showPopWin(this);
    }

    /**
     * 身份证照片识别: 正面核对姓名和号码, 反面填有效期
     */
    private void identityImg(String path, boolean isFront) {
        // Uploads one card side as multipart field "file"; the "type" parameter is "face" for the
        // front and "back" for the back.
        FileRequest request = new FileRequest();
        request.url("https://gateway.lender.example/v1.0.0/customer/OCRCheck/meilaiFacePlus");
        Map<String, String> params = new HashMap<>();
        params.put("type", isFront ? "face" : "back");
        params.put("cusNo", cusNo == null ? "" : cusNo);
        request.params = params;
        request.mFileInputList = Collections.singletonList(new FileRequest.FileInput("file", "fidcard.jpg", new File(path)));
        CommonUtil.showLoadProgress(this);
        RequestNetManager.postUpload(request, new CustomJsonCallback<IdentityImgResp>() {
            @Override
            public void onSuccess(IdentityImgResp response) {
                CommonUtil.dismissLoadProgress();
                // A response without data dismisses the progress and changes nothing, so that side
                // still counts as not uploaded.
                if (response.getData() == null) {
                    return;
                }
                if (isFront) {
                    // Front recognition is accepted only when both name and number came back;
                    // otherwise facePath stays unset and the next step stays blocked.
                    if (StringUtils.isEmpty(response.getData().getName()) || StringUtils.isEmpty(response.getData().getNum())) {
                        ToastUtils.showShort("您的身份信息识别有误，请联系示例科技客服");
                        return;
                    }
                    mEtRealName.setText(response.getData().getName());
                    mEtCardNo.setText(response.getData().getNum());
                    // Recognised values are only prefilled; the user may edit name and number
                    // before submitting, and the edited text is what mobileModify sends.
                    mEtDetailAddr.setText(response.getData().getAddress());
                    facePath = path;
                    mFrontImg.setImageBitmap(ImageUtils.getBitmap(path));
                } else {
                    // The back side has no emptiness check; dates are reformatted by DateUtil and
                    // backPath is set whenever data is present.
                    mTvStartDate.setText(DateUtil.getDateStrShowTame(response.getData().getStart_date()));
                    mTvEndDate.setText(DateUtil.getDateStrShowTame(response.getData().getEnd_date()));
                    backPath = path;
                    mBackImg.setImageBitmap(ImageUtils.getBitmap(path));
                }
            }

            @Override
            public void onFailure(CustomOkHttpException e) {
                CommonUtil.dismissLoadProgress();
                ToastUtils.showShort(e.message);
            }
        });
    }

    private boolean checkTextFieldValueLegal() {
        // Checks run in order and the first failure wins, e.g. a 17-character card number gives
        // the "number incorrect" message even when neither photo is taken yet. Nation, address and
        // dates are not checked.
        String message = null;
        if (TextUtils.isEmpty(mEtRealName.getText().toString())) {
            message = "请输入真实姓名!";
        } else if (TextUtils.isEmpty(mEtCardNo.getText().toString())) {
            message = "请输入身份证号码!";
        } else if (mEtCardNo.getText().toString().length() != 18) {
            message = "身份证号码有误，请核实后重新填写!";
        } else if (TextUtils.isEmpty(facePath)) {
            message = "请上传身份证正面照!";
        } else if (TextUtils.isEmpty(backPath)) {
            message = "请上传身份证背面照!";
        }
        if (message != null) {
            ToastUtils.showShort(message);
        }
        // True only when no check produced a message.
        return message == null;
    }

    private void mobileModify() {
        CRequest request = new CRequest();
        request.url("https://gateway.lending.example/v1.0.0/customer/mobileModify");
        request.addParam("cusNo", cusNo == null ? "" : cusNo);
        request.addParam("oldMobile", oldMobile == null ? "" : oldMobile);
        request.addParam("newMobile", newMobile == null ? "" : newMobile);
        // Name and ID number are read from the text fields at submit time, not from the
        // recognition result.
        request.addParam("cusName", mEtRealName.getText().toString());
        request.addParam("idNum", mEtCardNo.getText().toString());
        CommonUtil.showLoadProgress(this);
        RequestNetManager.post(request, new CustomJsonCallback<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse response) {
                CommonUtil.dismissLoadProgress();
                ToastUtils.showShort("手机号修改成功，请用新手机号登录");
                // After a successful change the login screen is opened with the new number
                // prefilled as "telNum", and this screen is finished.
                Intent intent = new Intent(IdentityCardPhoneActivity.this, LoginActivity1.class);
                intent.putExtra("telNum", newMobile);
                startActivity(intent);
                finish();
            }

            @Override
            public void onFailure(CustomOkHttpException e) {
                CommonUtil.dismissLoadProgress();
                ToastUtils.showShort(e.message);
            }
        });
    }
}
