/*
 * Lets the user record a video or pick one from the gallery, uploads it to OSS storage, reports
 * the upload to the server and then moves on to a follow-up screen. onCreate clears the cached
 * video message, resolves appId, calls readVideoMsg, and shows a dialog that offers recording
 * (VideoRecordActivity1, code 111) or a gallery pick (Matisse, code 112). onActivityResult stores
 * videoPath, and initView uploads it through OssService, whose finishCallback calls
 * insertAliyunVideo on success. Outside update mode a 6-second CountDownTimer runs beside the
 * upload, and when it finishes it chooses the next screen from the order's kindNo, often through
 * requestBankCardInfo.
 */
package pelvovio.mylike.jin.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.VideoView;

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
import com.lxj.matisse.Matisse;
import com.lxj.matisse.MimeType;

import pelvovio.mylike.jin.R;
import pelvovio.mylike.jin.activity.geimi.ApplyForGeimiActivity;
import pelvovio.mylike.jin.activity.haier.ApplyForYuanActivity;
import pelvovio.mylike.jin.activity.haier.BindBankCardHaierYuanActivity;
import pelvovio.mylike.jin.activity.luzhou.BindBankNewLuActivity;
import pelvovio.mylike.jin.activity.xishang.ApplyForXiActivity;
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
import pelvovio.mylike.jin.util.KindNoUtils;
import pelvovio.mylike.jin.util.MediaUtil;
import pelvovio.mylike.jin.util.OrderManager;
import pelvovio.mylike.jin.util.UserManager;
import pelvovio.mylike.jin.util.firstclick.AntiShake;
import pelvovio.mylike.jin.util.oss.OssService;
import pelvovio.mylike.jin.util.oss.UIDisplayer;
import pelvovio.mylike.jin.view.DialogView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RecordVideoActivity1 extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.text_content)
    TextView text_content;
    @BindView(R.id.text_info1)
    TextView text_info;
    @BindView(R.id.return_btn)
    ImageView return_btn;
    @BindView(R.id.image)
    VideoView image;
    @BindView(R.id.text_upload)
    TextView text_upload;
    @BindView(R.id.linear_pref)
    LinearLayout linear_pref;
    /**
     * Set to a new target path before recording, or to the gallery selection. initView and
     * insertAliyunVideo both read duration and size from it, so it must not change between the
     * upload and the server report.
     */
    String videoPath;//视频路径
    /**
     * Handed to OssService.asyncPutImage. On success the returned string goes to
     * insertAliyunVideo; on failure only the progress dialog is hidden.
     */
    private finishCallback mFinishCallback;
    /**
     * Object key stem that initView builds. insertAliyunVideo reports it with .mp4 appended as
     * vcdId, so it must be set before the upload callback fires.
     */
    String pathName;
    private static final int REQUEST_CODE_VIDEO = 111;
    private static final int REQUEST_CODE_CHOOSE = 112;
    private CountDownTimer countDownTimer;
    /**
     * Read from the intent only when appId is passed. When true, the status sent is 1, the timer
     * is never started, and a successful insertAliyunVideo closes the screen.
     */
    boolean update;
    String appId;
    /**
     * "0" after a recording, "1" after a gallery pick; passed to both the upload and the server
     * report.
     */
    String isChooseVideoInPhoto;
    /**
     * Non-empty only when the caller passed fromXi; it sends both completion paths to
     * ApplyForXiActivity.
     */
    String fromXi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_record_video);
        ButterKnife.bind(this);
        // The timer must exist before any click or activity result can call
        // countDownTimer.start().
        initCountDownTimer();
        // Clears videoMsg synchronously with commit() before readVideoMsg asynchronously stores
        // the server's value.
        SharedPreferences sp = getSharedPreferences("VIDEOMSG", MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString("videoMsg", "");
        editor.commit();
        // An explicit appId in the intent also carries the update flag. Otherwise appId comes from
        // the current user and update stays false.
        if (getIntent().hasExtra("appId")) {
            appId = getIntent().getStringExtra("appId");
            update = getIntent().getBooleanExtra("update", false);
        } else {
            appId = UserManager.getInstance().getCurrentUserInfo().getAppId();
        }
        if (getIntent().hasExtra("fromXi")) {
            fromXi = getIntent().getStringExtra("fromXi");
        }


        // Runs after appId is resolved, because appId is its only request parameter.
        readVideoMsg();

        mFinishCallback = new finishCallback() {


            @Override
            public void sendResult(String msg) {
                insertAliyunVideo(msg);
            }

            @Override
            public void sendFial(String msg) {
                CommonUtil.dismissLoadProgress();

            }
        };
        // Left records into a new path from MediaUtil; right opens Matisse limited to one video.
        // Both return through onActivityResult with their own request code.
        DialogView.getInstance().dialogRecordVideo(this, "", new DialogView.IDialogDoubleListener() {
            @Override
            public void leftCall() {
                videoPath = MediaUtil.getVideoPath(getApplicationContext());
                Intent intent = new Intent(RecordVideoActivity1.this, VideoRecordActivity1.class);
                intent.putExtra("EXTRA_MEDIA_ABS_PATH", videoPath);
                startActivityForResult(intent, REQUEST_CODE_VIDEO);
            }

            @Override
            public void rightCall() {
                Matisse.from(RecordVideoActivity1.this)
                        .choose(MimeType.ofVideo())
                        .maxSelectable(1)
                        .forResult(REQUEST_CODE_CHOOSE);
            }
        });

    }

    @OnClick({R.id.return_btn, R.id.text_record, R.id.text_upload})
    @Override
    public void onClick(View view) {
        // Repeated clicks on the same id are dropped before any branch runs.
        if (AntiShake.check(view.getId())) return;//判断是否多次点击
        switch (view.getId()) {
            case R.id.return_btn://返回按钮
                finish();
                break;
            case R.id.text_record://录制视频
                videoPath = MediaUtil.getVideoPath(getApplicationContext());
                Intent intent = new Intent(this, VideoRecordActivity1.class);
                intent.putExtra("EXTRA_MEDIA_ABS_PATH", videoPath);
                startActivityForResult(intent, REQUEST_CODE_VIDEO);
                break;
            // Uploads the current path. Outside update mode the 6 s timer also starts, and its
            // onFinish navigates after 6 s whether or not the upload callback has arrived. An
            // empty path shows a toast and closes the screen.
            case R.id.text_upload://提交
                if (!StringUtils.isEmpty(videoPath)) {
                    CommonUtil.showLoadProgress(this);
                    initView(videoPath);
                    if (!update)
                        countDownTimer.start();
                } else {
                    ToastUtils.showShort("视频为空，请重新录制");
                    finish();
                }

                break;
        }
    }

    /**
     * 6000 ms total with 1000 ms ticks, so onFinish fires about 6 s after start(); onTick does
     * nothing. onFinish hides the progress dialog and picks the next screen.
     */
    private void initCountDownTimer() {
        countDownTimer = new CountDownTimer(6000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                CommonUtil.dismissLoadProgress();
                if (!StringUtils.isEmpty(fromXi)) {
                    ToastUtils.showShort("更新成功");
                    Intent intent = new Intent(RecordVideoActivity1.this, ApplyForXiActivity.class);
                    intent.putExtra("isBindFlag", true);
                    startActivity(intent);
                } else {
                    if (!update) {
                        // Falls back to the stored kindNO_U value when the current order has no
                        // kindNo.
                        String kindNo = OrderManager.getInstance().getCurrentOrderBean().getKindNo();//节点号
                        if (StringUtils.isEmpty(kindNo))
                            kindNo = SPUtils.getInstance().getString("kindNO_U");
                        // The tests run in order: a kindNo that getOnly1035 accepts reaches
                        // requestBankCardInfo even if get1035 would also accept it. A kindNo that
                        // matches neither group also ends in requestBankCardInfo.
                        if (KindNoUtils.get1051(kindNo)
                                || KindNoUtils.getOnly1066(kindNo) || KindNoUtils.getOnly1035(kindNo) || KindNoUtils.get1024(kindNo)) {
                            requestBankCardInfo();
                        } else if (KindNoUtils.get1035(kindNo) || KindNoUtils.get1057(kindNo) || KindNoUtils.get1059(kindNo) || KindNoUtils.get1064(kindNo)) {
                            Intent intent = new Intent(RecordVideoActivity1.this, ApplyForGeimiActivity.class);
                            intent.putExtra("isBindFlag", true);
                            startActivity(intent);
                        } else requestBankCardInfo();
                    }

                }

            }
        };
    }


    @Override
    protected void onDestroy() {
        // Cancelling here keeps onFinish from starting activities after this screen is destroyed.
        if (countDownTimer != null)
            countDownTimer.cancel();
        super.onDestroy();
    }

    @Override

    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // videoPath was assigned before the recorder started, so the path is not read from data. A
        // recording is only previewed in the VideoView; the upload waits for text_upload.
        if (requestCode == REQUEST_CODE_VIDEO
                && resultCode == RESULT_OK) {
            if (!StringUtils.isEmpty(videoPath)) {
                // Run when the video is recorded successfully
                if (!StringUtils.isEmpty(videoPath)) {
                    linear_pref.setVisibility(View.VISIBLE);
                    isChooseVideoInPhoto = "0";
                    image.setVideoPath(videoPath);
                    image.start();
                } else {
                    ToastUtils.showShort("视频路径为空");
                    finish();
                    CommonUtil.dismissLoadProgress();
                }
            }
        } else if (requestCode == REQUEST_CODE_CHOOSE && resultCode == RESULT_OK) {
            // Only the first path is used; maxSelectable(1) limits the list to one entry. A
            // gallery pick starts the upload at once, unlike a recording.
            List<String> pathResult = Matisse.obtainPathResult(data);
            if (pathResult != null) {
                videoPath = pathResult.get(0);
                if (!StringUtils.isEmpty(videoPath)) {
                    isChooseVideoInPhoto = "1";
                    initView(videoPath);
                    if (!update)
                        countDownTimer.start();
                } else {
                    ToastUtils.showShort("视频路径为空");
                    finish();
                    CommonUtil.dismissLoadProgress();
                }
            }
        } else {
            // A cancelled or unknown result closes the screen.
            CommonUtil.dismissLoadProgress();
            finish();

        }
    }

    /**
     * Builds a new OssService for each upload and names the object after appId and the current
     * time. It passes duration in seconds, size in MB, the source flag and the status to
     * asyncPutImage, which reports back through mFinishCallback.
     */
    private void initView(String videoPath) {
        OssService oss = initOSS("https://oss-cn-shanghai.aliyuncs.com", "app-video", new UIDisplayer(text_info, this));
        oss.setCallbackAddress("https://api.service.example/v1.0.0/apply/ossCallbackVideo");
        // yyyyMMddHHmmss gives 14 digits with second precision. With appId A1 the key stem is A1_
        // followed by those digits, and two uploads in the same second get the same name.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMddHHmmss");
        Date curDate = new Date(System.currentTimeMillis());//获取当前时间
        String str = formatter.format(curDate);
        if (StringUtils.isEmpty(appId))
            pathName = str;
        else
            pathName = appId + "_" + str;
        int time = getLocalVideoDuration(videoPath);
        String s = null;
        long fileLen = FileUtils.getFileLength(videoPath);
        // Bytes become megabytes with three decimals: 3,145,728 bytes gives 3.000MB. The default
        // locale decides the decimal separator.
        s = String.format("%.3fMB", fileLen / 1024d / 1024d);
        // "1" for an update and "0" otherwise, the same rule as videoStatus in insertAliyunVideo.
        String vedioStatus = "0";
        if (update)
            vedioStatus = "1";
        oss.asyncPutImage(appId, pathName, videoPath, mFinishCallback, time, s, isChooseVideoInPhoto, vedioStatus);
    }

    /**
     * Upload outcome reported by OssService. The string given to sendResult is sent to the server
     * as etagId.
     */
    public interface finishCallback {
        void sendResult(String msg);

        void sendFial(String msg);
    }

    /**
     * Creates an OSSClient for the given endpoint that gets temporary credentials from the token
     * URL, then wraps it in an OssService for the app-video bucket. OSSLog.enableLog turns on SDK
     * logging.
     */
    public OssService initOSS(String endpoint, String bucket, UIDisplayer displayer) {
        //注意这里的地址要改为你配置的sts地址也就是自己搭建的服务生成临时sts秘钥，注：直接生成长的OSS平台秘钥存在安全隐患
        OSSAuthCredentialsProvider credentialProvider = new OSSAuthCredentialsProvider("https://api.service.example/v1.0.0/aliyun/ossVideoToken");
        ClientConfiguration conf = new ClientConfiguration();
        conf.setConnectionTimeout(15 * 1000); // 连接超时15秒
        conf.setSocketTimeout(15 * 1000); // socket超时15秒
        conf.setMaxConcurrentRequest(5); // 最大并发请求数
        // Up to 2 retries after a failure, so one request can be tried three times in total.
        conf.setMaxErrorRetry(2); // 失败后最大重试次数
        OSSClient oss = new OSSClient(getApplicationContext(), endpoint, credentialProvider, conf);
        OSSLog.enableLog();
        return new OssService(oss, "app-video", displayer);
    }

    /**
     * Posts appId and the stored cusNo. When card data comes back, it asks for the LOCATION and
     * PHONE permission groups and then opens a screen chosen by kindNo. Without data it opens a
     * card-binding screen directly. On failure it shows the server's message.
     */
    private void requestBankCardInfo() {
        CRequest request = new CRequest();
        request.url("https://api.service.example/v1.0.0/customer/getBankCardForMl");
        Map<String, String> params = new HashMap<>();
        params.put("appId", appId);
        params.put("cusNo", SPUtils.getInstance().getString("cusNo"));
        request.params = params;

        CommonUtil.showLoadProgress(this);
        RequestNetManager.post(request, new CustomJsonCallback<BankCardResp>() {
            @Override
            public void onSuccess(BankCardResp resp) {
                CommonUtil.dismissLoadProgress();
                final BankCardResp response = resp;
                if (response != null && response.getData() != null) {
                    PermissionUtils.permission("LOCATION", "PHONE")
                            .rationale(new PermissionUtils.OnRationaleListener() {
                                @Override
                                public void rationale(UtilsTransActivity activity, ShouldRequest shouldRequest) {
                                    // The rationale always asks again. Permanent or ordinary
                                    // denial both lead to the app-settings dialog in onDenied.
                                    shouldRequest.again(true);
                                }
                            })
                            .callback(new PermissionUtils.FullCallback() {
                                @Override
                                public void onGranted(List<String> permissionsGranted) {
                                    String kindNo = OrderManager.getInstance().getCurrentOrderBean().getKindNo();//节点号
                                    // The order of the checks decides the screen: get1048 first,
                                    // which needs a non-empty kindNo, then get1051 or getOnly1035
                                    // to ApplyForYuanActivity, and everything else to
                                    // ApplyForActivity with the card data.
                                    if (!StringUtils.isEmpty(kindNo) && KindNoUtils.get1048(kindNo)) {
                                        Intent intent = new Intent(RecordVideoActivity1.this, BindBankNewLuActivity.class);//跳转到绑定银行卡
                                        String oldBnakNo = response.getOldBnakNo();
                                        if (!StringUtils.isEmpty(oldBnakNo))
                                            intent.putExtra("oldBnakNo", oldBnakNo);
                                        startActivity(intent);
                                    } else if (KindNoUtils.get1051(kindNo) || KindNoUtils.getOnly1035(kindNo)) {
                                        Intent intent = new Intent(RecordVideoActivity1.this, ApplyForYuanActivity.class);
                                        intent.putExtra("isBindFlag", true);
                                        startActivity(intent);
                                    } else if (KindNoUtils.getOnly1066(kindNo)) {
                                        Intent intent = new Intent(RecordVideoActivity1.this, ApplyForActivity.class);
                                        intent.putExtra("data", response.getData());
                                        intent.putExtra("isBindFlag", true);
                                        startActivity(intent);
                                    } else {
                                        Intent intent = new Intent(RecordVideoActivity1.this, ApplyForActivity.class);
                                        intent.putExtra("data", response.getData());
                                        intent.putExtra("isBindFlag", true);
                                        startActivity(intent);
                                    }

                                }

                                @Override
                                public void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied) {
                                    DialogHelper.showOpenAppSettingDialog();
                                }
                            })
                            .request();
                } else {
                    // No card data was returned. Of these branches only
                    // BindBankCardHaierYuanActivity also finishes this screen, and its appId comes
                    // from the current user, not from the field.
                    String kindNo = OrderManager.getInstance().getCurrentOrderBean().getKindNo();//节点号
                    if (!StringUtils.isEmpty(kindNo) && KindNoUtils.get1048(kindNo)) {
                        Intent intent = new Intent(RecordVideoActivity1.this, BindBankNewLuActivity.class);//跳转到绑定银行卡
                        String oldBnakNo = response != null ? response.getOldBnakNo() : null;
                        if (!StringUtils.isEmpty(oldBnakNo))
                            intent.putExtra("oldBnakNo", oldBnakNo);
                        startActivity(intent);
                    } else if (KindNoUtils.get1051(kindNo) || KindNoUtils.getOnly1066(kindNo) || KindNoUtils.getOnly1035(kindNo) || KindNoUtils.get1024(kindNo)) {
                        Intent intent = new Intent(RecordVideoActivity1.this, BindBankCardHaierYuanActivity.class);
                        intent.putExtra("appId", UserManager.getInstance().getCurrentUserInfo().getAppId());
                        startActivity(intent);
                        finish();
                    } else {
                        Intent intent = new Intent(RecordVideoActivity1.this, BindBankCardActivity.class);//跳转到绑定银行卡
                        String oldBnakNo = response != null ? response.getOldBnakNo() : null;
                        if (!StringUtils.isEmpty(oldBnakNo))
                            intent.putExtra("oldBnakNo", oldBnakNo);
                        startActivity(intent);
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

    //将上传返回的视频信息提交到服务端
    private void insertAliyunVideo(String requestId) {
        // Reports the finished upload: requestId becomes etagId, pathName plus .mp4 becomes vcdId,
        // and duration and size are recomputed from videoPath in the same way as in initView.
        CRequest request = new CRequest();
        request.url("https://api.service.example/v1.0.0/apply/insertAliyunVideo");
        Map<String, String> params = new HashMap<>();
        params.put("appId", appId);
        params.put("cusNo", SPUtils.getInstance().getString("cusNo"));
        params.put("etagId", "" + requestId);
        params.put("vcdId", "" + pathName + ".mp4");
        int time = getLocalVideoDuration(videoPath);
        String s = null;
        long fileLen = FileUtils.getFileLength(videoPath);
        s = String.format("%.3fMB", fileLen / 1024d / 1024d);
        params.put("videoLength", "" + time);/*视频时长（秒）*/
        params.put("videoSize", "" + s);/*视频大小*/
        params.put("isChooseVideoInPhoto", isChooseVideoInPhoto);/*是否是相册选的*/
        if (update)
            params.put("videoStatus", "1");/*1是更新*/
        else
            params.put("videoStatus", "0");/*0是非更新*/
        request.params = params;
        CommonUtil.showLoadProgress(this);
        RequestNetManager.post(request, new CustomJsonCallback<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse response) {
                CommonUtil.dismissLoadProgress();
                if (update) {
                    if (!StringUtils.isEmpty(fromXi)) {
                        ToastUtils.showShort("更新成功");
                        Intent intent = new Intent(RecordVideoActivity1.this, ApplyForXiActivity.class);
                        intent.putExtra("isBindFlag", true);
                        startActivity(intent);
                        finish();
                    } else {
                        ToastUtils.showShort("更新成功");
                        finish();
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
     * Fetches the video message for appId and stores it under VIDEOMSG/videoMsg. On failure the
     * empty value set in onCreate stays in place.
     */
    private void readVideoMsg() {
        CRequest request = new CRequest();
        request.url("https://api.service.example/v1.0.0/apply/readVideoMsg");
        Map<String, String> params = new HashMap<>();
        params.put("appId", appId);
        request.params = params;
        CommonUtil.showLoadProgress(this);
        RequestNetManager.post(request, new CustomJsonCallback<OnOffVideo>() {
            @Override
            public void onSuccess(OnOffVideo response) {
                CommonUtil.dismissLoadProgress();
                SharedPreferences sp = getSharedPreferences("VIDEOMSG", MODE_PRIVATE);
                SharedPreferences.Editor editor = sp.edit();
                // String concatenation turns a null message into the text "null".
                editor.putString("videoMsg", "" + response.getVideoMsg());
                editor.commit();
            }

            @Override
            public void onFailure(CustomOkHttpException e) {
                CommonUtil.dismissLoadProgress();
                ToastUtils.showShort(e.message);
            }
        });
    }

    /**
     * 本地视频时长，单位秒，读取失败返回0
     */
    public static int getLocalVideoDuration(String filePath) {
        // Integer division truncates, so 5,999 ms gives 5 s. Any failure returns 0, including a
        // bad path or missing or unparsable metadata, since parseInt throws on null.
        int duration = 0;
        MediaMetadataRetriever mmr = new MediaMetadataRetriever();
        try {
            mmr.setDataSource(filePath);
            duration = Integer.parseInt(mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));

            duration = duration / 1000;

            return duration;
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        } finally {
            try {
                // release() runs on both the normal and the error path. Its own exception is
                // caught so it cannot replace the returned value.
                mmr.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
