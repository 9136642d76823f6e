/*
 * Records a new video or picks one from the gallery, uploads it to object storage, reports it to
 * the backend, and then either closes or moves on to bank-card binding. onCreate clears the cached
 * video message, resolves appId, fetches a fresh message, and opens a two-choice dialog that
 * starts capture or selection. onActivityResult passes the chosen path to initView, which starts
 * the upload. The upload callback calls insertAliyunVideo, and its success either finishes the
 * screen or calls requestBankCardInfo. A loading indicator is shown before each step and hidden in
 * its callbacks.
 */
package pelvovio.mylike.jin.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.common.OSSLog;
import com.alibaba.sdk.android.oss.common.auth.OSSAuthCredentialsProvider;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.UtilsTransActivity;
import com.lxj.matisse.CaptureMode;
import com.lxj.matisse.Matisse;
import com.lxj.matisse.MimeType;

import pelvovio.mylike.jin.R;
import pelvovio.mylike.jin.core.BaseActivity;
import pelvovio.mylike.jin.data.home.BankCardResp;
import pelvovio.mylike.jin.entity.OnOffVideo;
import pelvovio.mylike.jin.net.RequestNetManager;
import pelvovio.mylike.jin.net.callback.CustomJsonCallback;
import pelvovio.mylike.jin.net.exception.CustomOkHttpException;
import pelvovio.mylike.jin.net.request.CRequest;
import pelvovio.mylike.jin.net.response.BaseResponse;
import pelvovio.mylike.jin.util.CommonUtil;
import pelvovio.mylike.jin.util.DialogHelper;
import pelvovio.mylike.jin.util.UserManager;
import pelvovio.mylike.jin.util.oss.OssService;
import pelvovio.mylike.jin.util.oss.UIDisplayer;
import pelvovio.mylike.jin.view.DialogView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 录制视频界面
 */
@Deprecated
public class RecordVideoActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.return_btn)
    ImageView return_btn;
    @BindView(R.id.text_content)
    TextView text_content;
    @BindView(R.id.text_info1)
    TextView text_info;

    /**
     * initView sets pathName and insertAliyunVideo reuses it as the reported file name, so the
     * upload must run first.
     */
    String appId,pathName; // pathName: 文件名
    /**
     * This is read only when the intent carries an appId extra. Otherwise it stays false, so the
     * bank-card step follows a successful report.
     */
    boolean update; // 修改录视频，true， false， 绑卡第二部，进入录制
    String videoPath;
    /**
     * Set in onActivityResult before initView runs. It is sent as both isChooseVideoInPhoto and
     * videoStatus.
     */
    String isChooseVideoInPhoto; // 是否是相册的视频，0,不是，1，是
    /**
     * These two request codes tell camera capture apart from gallery selection in
     * onActivityResult.
     */
    private static final int REQUEST_CODE_VIDEO = 111;
    private static final int REQUEST_CODE_CHOOSE = 112;

    /**
     * Created in onCreate, before any upload can start. A successful upload forwards its eTag to
     * insertAliyunVideo. A failed one only hides the loading indicator and leaves the screen open.
     */
    private finishCallback mFinishCallback;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_record_video);
        ButterKnife.bind(this);
        // The stored message is emptied first, so if readVideoMsg fails the preference holds an
        // empty string rather than an earlier value.
        SharedPreferences sharedPreferences = getSharedPreferences("VIDEOMSG", MODE_PRIVATE);
        SharedPreferences.Editor ed = sharedPreferences.edit();
        ed.putString("videoMsg", "");
        ed.commit();// 提交修改

        // Example: launched with appId "A1" and update true, the video uploads under "A1" and the
        // screen closes after reporting. Launched without that extra, appId comes from the current
        // user and update stays false.
        if (getIntent().hasExtra("appId")) {
            appId = getIntent().getStringExtra("appId");
            update = getIntent().getBooleanExtra("update", false);
        } else {
            appId = UserManager.getInstance().getCurrentUserInfo().getAppId();
        }
        readVideoMsg();
        mFinishCallback = new finishCallback() {
            @Override
            public void sendResult(String eTag) {
                insertAliyunVideo(eTag);
            }

            @Override
            public void sendFial(String msg) {
                CommonUtil.dismissLoadProgress();
            }
        };
        // The dialog opens as soon as the screen is created. The right button picks one existing
        // video and the left button records a new one. Each shows the loading indicator, which
        // onActivityResult hides on cancel or on an empty path.
        DialogView.getInstance().dialogRecordVideo(this, "", new DialogView.IDialogDoubleListener() {
            @Override
            public void rightCall() {
                CommonUtil.showLoadProgress(RecordVideoActivity.this);
                Matisse.from(RecordVideoActivity.this)
                        .choose(MimeType.ofVideo())
                        .maxSelectable(1)
                        .forResult(REQUEST_CODE_CHOOSE);
            }

            @Override
            public void leftCall() {
                CommonUtil.showLoadProgress(RecordVideoActivity.this);
                Matisse.from(RecordVideoActivity.this)
                        .jumpCapture(CaptureMode.Video)
                        .isCrop(true)
                        .forResult(REQUEST_CODE_VIDEO);
            }
        });
    }

    @OnClick({R.id.return_btn})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.return_btn:
                finish();
                break;
        }
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // An empty path shows a toast, closes the screen and hides the indicator. A result code
        // other than RESULT_OK, or any other request code, hides the indicator and closes the
        // screen.
        if (requestCode == REQUEST_CODE_VIDEO && resultCode == RESULT_OK) {
            videoPath = Matisse.obtainCaptureVideoResult(data);
            if (null != videoPath) {
                if (StringUtils.isEmpty(videoPath)) {
                    ToastUtils.showShort("视频路径为空");
                    finish();
                    CommonUtil.dismissLoadProgress();
                    return;
                }
                isChooseVideoInPhoto = "0";
                initView(videoPath);
            }
        } else if (requestCode == REQUEST_CODE_CHOOSE && resultCode == RESULT_OK) {
            List<String> mSelected = Matisse.obtainPathResult(data);
            if (mSelected != null) {
                // Only the first selection is used, and maxSelectable(1) limits picking to one
                // video.
                videoPath = mSelected.get(0);
                if (StringUtils.isEmpty(videoPath)) {
                    ToastUtils.showShort("视频路径为空");
                    finish();
                    CommonUtil.dismissLoadProgress();
                    return;
                }
                isChooseVideoInPhoto = "1";
                initView(videoPath);
            }
        } else {
            CommonUtil.dismissLoadProgress();
            finish();
        }
    }

    private void initView(String videoPath) {
        String uploadAddress = "https://oss-cn-shanghai.aliyuncs.com";
        String bucketName = "demo-video";
        String callbackAddress = "https://gateway.example/v1.0.0/apply/ossCallbackVideo";
        UIDisplayer uiDisplayer = new UIDisplayer(text_info, RecordVideoActivity.this);
        // A new client and service are built for each chosen video, and the callback address is
        // set before the upload begins.
        OssService ossService = initOSS(uploadAddress, bucketName, uiDisplayer);
        ossService.setCallbackAddress(callbackAddress);

        // Without an appId, the name is the current local time formatted as
        // year-month-day-hour-minute-second, separated by hyphens.
        if (StringUtils.isEmpty(appId)) {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss");
            pathName = sdf.format(new Date());
        } else {
            pathName = appId;
        }
        // The size string is computed in binary megabytes. For example, 5,242,880 bytes /
        // 1,048,576 = 5.000, formatted as "5.000MB". The gallery flag fills two parameters,
        // matching the two fields sent later by insertAliyunVideo.
        ossService.asyncPutImage(appId, pathName, videoPath, mFinishCallback, getLocalVideoDuration(videoPath),
                String.format("%.3fMB", FileUtils.getFileLength(videoPath) / (1024.0 * 1024.0)), isChooseVideoInPhoto, isChooseVideoInPhoto);
    }


    /**
     * 初始化OSS上传服务
     *
     * @param uploadAddress
     * @param bucketName
     */

    public OssService initOSS(String uploadAddress, String bucketName, UIDisplayer uiDisplayer) {
        // 使用STS鉴权模式，通过OSSAuthCredentialsProvider初始化OSSClient。
        OSSAuthCredentialsProvider credentialProvider = new OSSAuthCredentialsProvider("https://gateway.example/v1.0.0/aliyun/ossVideoToken");

        ClientConfiguration conf = new ClientConfiguration();
        conf.setConnectionTimeout(15 * 1000); // 连接超时，15秒。
        conf.setSocketTimeout(15 * 1000); // socket超时，15秒。
        conf.setMaxConcurrentRequest(5); // 最大并发请求数，5个。
        conf.setMaxErrorRetry(2); // 失败后最大重试次数，2次。

        // oss为阿里云基础对象存储服务，此处初始化oss client。
        OSSClient oss = new OSSClient(getApplicationContext(), uploadAddress, credentialProvider, conf);
        OSSLog.enableLog(); // 开启OSS日志
        return new OssService(oss, "demo-video", uiDisplayer);
    }

    /**
     * Asks for the customer's bank card. When card data comes back, location and phone permissions
     * are requested, and once granted ApplyForActivity opens with the data and isBindFlag set.
     * Without data, BindBankCardActivity opens and receives oldBnakNo only when it is non-empty.
     * Both paths finish this screen.
     */
    private void requestBankCardInfo(String eTag) {
        CRequest request = new CRequest();
        request.url("https://gateway.example/v1.0.0/customer/getBankCardForMl");
        Map<String, String> params = new HashMap<>();
        params.put("appId", appId);
        params.put("cusNo", SPUtils.getInstance().getString("cusNo"));
        request.params = params;
        CommonUtil.showLoadProgress(this);
        RequestNetManager.post(request, new CustomJsonCallback<BankCardResp>() {
            @Override
            public void onSuccess(BankCardResp bankCardResp) {
                CommonUtil.dismissLoadProgress();

                if (bankCardResp != null && bankCardResp.getData() != null) {
                    PermissionUtils.permission("LOCATION", "PHONE")
                            .rationale(new PermissionUtils.OnRationaleListener() {
                                @Override
                                public void rationale(UtilsTransActivity activity,
                                        PermissionUtils.OnRationaleListener.ShouldRequest shouldRequest) {
                                    // On a rationale the request runs again, so the system prompt
                                    // reappears instead of the flow stopping.
                                    shouldRequest.again(true);
                                }
                            }).callback(new PermissionUtils.FullCallback() {
                                @Override
                                public void onGranted(List<String> granted) {
                                    Intent bankCardIntent = new Intent(RecordVideoActivity.this, ApplyForActivity.class);
                                    bankCardIntent.putExtra("data", bankCardResp.getData());
                                    bankCardIntent.putExtra("isBindFlag", true);
                                    startActivity(bankCardIntent);
                                    finish();
                                }

                                @Override
                                public void onDenied(List<String> deniedForever, List<String> denied) {
                                    // When permissions are denied, the screen stays open and a
                                    // dialog points the user to app settings.
                                    DialogHelper.showOpenAppSettingDialog();
                                }
                            }).request();

                } else {
                    Intent intent = new Intent(RecordVideoActivity.this, BindBankCardActivity.class);
                    // The null check lets a null response reach BindBankCardActivity without
                    // oldBnakNo.
                    String oldBnakNo = bankCardResp == null ? null : bankCardResp.getOldBnakNo();
                    if (!StringUtils.isEmpty(oldBnakNo)) {
                        intent.putExtra("oldBnakNo", oldBnakNo);
                    }
                    startActivity(intent);
                    finish();
                }
            }

            @Override
            public void onFailure(CustomOkHttpException error) {
                CommonUtil.dismissLoadProgress();
                ToastUtils.showShort(error.message);
            }
        });
    }

    /**
     * 向后台传递视频信息
     */
    private void insertAliyunVideo(final String eTag) {
//"vcdId":"显示的文件名称+后缀",
//"videoLength":"视频时长,秒为单位",
//"videoSize":"视频大小，兆为单位"

        CRequest request = new CRequest();
        request.url("https://gateway.example/v1.0.0/apply/insertAliyunVideo");
        Map<String, String> addParam = new HashMap<>();
        addParam.put("appId", appId);
        addParam.put("cusNo", SPUtils.getInstance().getString("cusNo"));
        addParam.put("etagId", "" + eTag);
        // 视频显示的文件名称
        addParam.put("vcdId", pathName + ".mp4");
        // Duration and size are read again from the same path used for the upload, so the file
        // must still exist here.
        int videoLength = getLocalVideoDuration(videoPath);
        FileUtils.getSize(videoPath);
        addParam.put("videoLength", "" + videoLength);
        long videoSize = FileUtils.getFileLength(videoPath);
        // 字节转换成MB
        double v = videoSize / (1024.0 * 1024.0);
        addParam.put("videoSize", String.format("%.3fMB", v));
        addParam.put("isChooseVideoInPhoto", isChooseVideoInPhoto);
        addParam.put("videoStatus", isChooseVideoInPhoto);
        request.params = addParam;
        CommonUtil.showLoadProgress(this);
        RequestNetManager.post(request, new CustomJsonCallback<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse baseResponse) {
                CommonUtil.dismissLoadProgress();
                if (!update) { // 如果是一次进入录制视频，需要请求绑卡接口
                    requestBankCardInfo(eTag);
                } else {
                    finish();
                }
                // The server's errorMsg is shown on both branches. Concatenating with "" makes a
                // null message display as "null".
                ToastUtils.showShort(baseResponse.errorMsg + "");
            }

            @Override
            public void onFailure(CustomOkHttpException error) {
                CommonUtil.dismissLoadProgress();
                ToastUtils.showShort(error.message);
            }
        });
    }

    /**
     * Writes the server's video message into the VIDEOMSG preferences under "videoMsg". A failure
     * only shows a toast, so the empty value written in onCreate remains.
     */
    private void readVideoMsg() {
        CRequest request = new CRequest();
        request.url("https://gateway.example/v1.0.0/apply/readVideoMsg");
        Map<String, String> addParam = new HashMap<>();
        addParam.put("appId", appId);
        request.params = addParam;
        CommonUtil.showLoadProgress(this);
        RequestNetManager.post(request, new CustomJsonCallback<OnOffVideo>() {
            @Override
            public void onSuccess(OnOffVideo onOffVideo) {
                CommonUtil.dismissLoadProgress();
                SharedPreferences sharedPreferences = getSharedPreferences("VIDEOMSG", MODE_PRIVATE);
                SharedPreferences.Editor ed = sharedPreferences.edit();
                ed.putString("videoMsg", "" + onOffVideo.getVideoMsg());
                ed.commit();// 提交修改
            }

            @Override
            public void onFailure(CustomOkHttpException error) {
                CommonUtil.dismissLoadProgress();
                ToastUtils.showShort(error.message);
            }
        });
    }


    /**
     * 计算视频文件的播放时间
     *
     * @param videoPath 本地视频文件的绝对路径
     * @return 视频时长（秒），读取失败时为0
     */
    public static int getLocalVideoDuration(String videoPath) {
        // The duration is in whole seconds: 95,400 ms / 1000 = 95. Any exception, such as an
        // unreadable file, missing metadata or a non-numeric value, leaves 0. release is attempted
        // in every case.
        int duration = 0;
        MediaMetadataRetriever mmr = new MediaMetadataRetriever();
        try {
            mmr.setDataSource(videoPath);
            String s = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            duration = Integer.parseInt(s) / 1000;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                mmr.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return duration;
    }


    /**
     * Extending RecordVideoActivity1.finishCallback means any instance also satisfies that
     * interface.
     */
    public interface finishCallback extends RecordVideoActivity1.finishCallback {
        void sendResult(String eTag);

        void sendFial(String error);
    }
}
