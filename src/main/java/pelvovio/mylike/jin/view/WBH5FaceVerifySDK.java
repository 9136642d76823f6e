/*
 * Answers a web page's file-chooser request when it asks for the face-verification video type. The
 * chooser callback passed in is stored, the camera's video capture is started for a result, and
 * the activity's result is handed back through receiveH5FaceVerifyResult. One lazily created
 * shared instance keeps the pending callback between those calls.
 */
package pelvovio.mylike.jin.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

/**
 * H5 刷脸认证: 认证页要求录像时用系统相机录制, 录好的视频交回网页
 */
public class WBH5FaceVerifySDK {
    private static final int VIDEO_REQUEST = 0x11;
    private static final String FACE_ACCEPT_TYPE = "video/webank";
    private static WBH5FaceVerifySDK instance;

    private ValueCallback<Uri> uploadMessage;
    private ValueCallback<Uri[]> filePathCallback;

    /**
     * synchronized on the class, so two first calls cannot create two instances.
     */
    public static synchronized WBH5FaceVerifySDK getInstance() {
        if (instance == null) {
            instance = new WBH5FaceVerifySDK();
        }
        return instance;
    }

    public void setWebViewSettings(WebView webView, Context context) {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setMediaPlaybackRequiresUserGesture(false);
        settings.setAllowFileAccess(true);
    }

    public boolean recordVideoForApiBelow21(ValueCallback<Uri> uploadMsg, String acceptType, Activity activity) {
        // false tells the caller that this chooser is not for the face video, so it handles the
        // chooser itself.
        if (acceptType == null || !acceptType.contains(FACE_ACCEPT_TYPE)) {
            return false;
        }
        uploadMessage = uploadMsg;
        recordVideo(activity);
        return true;
    }

    public boolean recordVideoForApi21(WebView webView, ValueCallback<Uri[]> callback, Activity activity,
                                       WebChromeClient.FileChooserParams params) {
        String[] acceptTypes = params == null ? null : params.getAcceptTypes();
        // Only the first accept type is checked.
        if (acceptTypes == null || acceptTypes.length == 0 || acceptTypes[0] == null || !acceptTypes[0].contains(FACE_ACCEPT_TYPE)) {
            return false;
        }
        filePathCallback = callback;
        recordVideo(activity);
        return true;
    }

    private void recordVideo(Activity activity) {
        Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
        intent.putExtra("android.intent.extras.CAMERA_FACING", 1);
        // Both chooser paths share one request code; the result goes to whichever callback is
        // pending.
        activity.startActivityForResult(intent, VIDEO_REQUEST);
    }

    /**
     * @return true 表示结果属于刷脸录像, 已交回网页
     */
    public boolean receiveH5FaceVerifyResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != VIDEO_REQUEST) {
            return false;
        }
        // A cancelled capture or missing data gives null. The null is still passed back, because a
        // WebView chooser must always get an answer. Each callback is cleared after use so it is
        // answered only once.
        Uri result = resultCode == Activity.RESULT_OK && data != null ? data.getData() : null;
        if (uploadMessage != null) {
            uploadMessage.onReceiveValue(result);
            uploadMessage = null;
        }
        if (filePathCallback != null) {
            filePathCallback.onReceiveValue(result == null ? null : new Uri[]{result});
            filePathCallback = null;
        }
        return true;
    }
}
