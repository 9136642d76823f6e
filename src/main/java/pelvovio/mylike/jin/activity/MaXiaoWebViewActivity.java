/*
 * Hosts a WebView page taken from the launching intent's "url" extra, with a title bar shown only
 * when a title is passed. When the page asks for a file, WBH5FaceVerifySDK is tried first;
 * otherwise a camera capture runs and onActivityResult hands the photo Uri back through the stored
 * callback. After each page load, its cookies are saved under the "cookie" key in SPUtils and
 * written back onto later navigations to a matching host. Page script reaches native code through
 * the "mx" object, which can close the screen or record a video that returns to the page as Base64
 * through getMediaCallback.
 */
package pelvovio.mylike.jin.activity;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.UtilsTransActivity;

import pelvovio.mylike.jin.R;
import pelvovio.mylike.jin.core.BaseActivity;
import pelvovio.mylike.jin.util.CommonUtil;
import pelvovio.mylike.jin.util.DialogHelper;
import pelvovio.mylike.jin.util.MediaUtil;
import pelvovio.mylike.jin.view.WBH5FaceVerifySDK;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MaXiaoWebViewActivity extends BaseActivity {
    @BindView(R.id.register_protocol_webview)
    WebView mRegisterProtocolWebview;
    @BindView(R.id.rl_head_panel)
    RelativeLayout mRlHeadPanel;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    /**
     * Starting address from the "url" extra, loaded by initWebView; its host is one of the two
     * that setCookies accepts.
     */
    public String mUrl;
    private String title;
    /**
     * Request code given to VideoRecordActivity by openMedia and matched again in
     * onActivityResult.
     */
    public int VIDEO_REQUEST = 1000;
    /**
     * Set by openMedia before the recorder starts and read back in onActivityResult, so both refer
     * to the same file.
     */
    public String videoPath;

    /**
     * Rebuilt as name to value pairs after every finished page load.
     */
    Map<String, String> cookieMap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_maxiao_webview);
        ButterKnife.bind(this);
        // Without extras, mUrl, title and threedUrl all stay null.
        if (getIntent().getExtras() != null) {
            mUrl = getIntent().getStringExtra("url");
            title = getIntent().getStringExtra("title");
            threedUrl = getIntent().getStringExtra("threedUrl");
        }
        // Must run after the extras are read, since it loads mUrl at once and the cookie code
        // reads threedUrl.
        initWebView();
        // The header panel is made visible only for a non-empty title; otherwise the layout's own
        // visibility is kept.
        if (!TextUtils.isEmpty(title)) {
            mRlHeadPanel.setVisibility(View.VISIBLE);
            mTvTitle.setText(title);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Requests the camera, storage and microphone groups; the rationale step always asks again, a
     * grant does nothing, and any denial opens a dialog that leads to the app settings.
     */
    private void inspectPermission() {
        PermissionUtils.permission("CAMERA", "STORAGE", "MICROPHONE")
                .rationale(new PermissionUtils.OnRationaleListener() {

                    @Override
                    public void rationale(UtilsTransActivity activity, ShouldRequest shouldRequest) {
                        shouldRequest.again(true);
                    }
                })
                .callback(new PermissionUtils.FullCallback() {

                    @Override
                    public void onGranted(List<String> permissionsGranted) {
                    }

                    // 有权限被拒绝时引导用户去设置页
                    @Override
                    public void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied) {
                        DialogHelper.showOpenAppSettingDialog();

                    }

                }).request();

    }

    private void initWebView() {
        // Remote debugging of the page is on only when the app is built debuggable.
        WebView.setWebContentsDebuggingEnabled((getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
        WebSettings webSettings = mRegisterProtocolWebview.getSettings();
        // Pages are always fetched from the network, never from the cache.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        mRegisterProtocolWebview.getSettings().setJavaScriptEnabled(true);

        // Page script calls the inner class's methods through the global name "mx", for example
        // mx.openMedia().
        mRegisterProtocolWebview.addJavascriptInterface(new JavaScriptinterface(), "mx");
        // The face-verify helper adjusts the same WebView after the settings above are applied.
        WBH5FaceVerifySDK.getInstance().setWebViewSettings(mRegisterProtocolWebview, getApplicationContext());

        mRegisterProtocolWebview.setWebChromeClient(new WebChromeClient() {
            // Android 5.0 以下的文件选择回调
            public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
                // Stored before the SDK is asked, so it is set whether or not the SDK takes the
                // request.
                mUploadCallbackBelow = uploadMsg;
                // 先交给认证SDK处理，未处理时拍照
                if (WBH5FaceVerifySDK.getInstance().recordVideoForApiBelow21(uploadMsg, acceptType, MaXiaoWebViewActivity.this)) {
                    return;
                }
                // Camera fallback; the photo's Uri comes back through chooseBelow.
                Camera();

            }

            /**
             * Android 5.0 及以上的文件选择回调
             */
            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                // 先交给认证SDK处理，未处理时拍照
                if (WBH5FaceVerifySDK.getInstance().recordVideoForApi21(webView, filePathCallback, MaXiaoWebViewActivity.this, fileChooserParams)) {
                    // Returning true tells the WebView that the callback will be answered later.
                    return true;
                }
                // Unlike the older path, the callback is kept only when the SDK declines;
                // chooseAbove answers and clears it.
                mUploadCallbackAboveL = filePathCallback;
                Camera();
                return true;

            }
        });
        mRegisterProtocolWebview.loadUrl(mUrl);
        mRegisterProtocolWebview.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // getWebViewCookie reads the cookies of threedUrl when it is set, otherwise those
                // of the page just loaded, and also saves the raw string that setCookies reads
                // later.
                cookieMap = new HashMap<>();
                cookieMap = getWebViewCookie(url);
                // A page address containing "pact/msyhCallback" ends the flow: MainActivity is
                // brought forward with "from_laod_list" set, and this screen closes.
                if (!StringUtils.isEmpty(url) && url.contains("pact/msyhCallback")) {
                    Intent intent = new Intent(MaXiaoWebViewActivity.this, MainActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.putExtra("from_laod_list", true);
                    startActivity(intent);
                    finish();
                }

            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Saved cookies are written for the target host first; loading the url here and
                // returning true keeps every navigation inside this WebView.
                setCookies(url);
                view.loadUrl(url);
                return true;
            }
        });
    }

    /**
     * Optional address from the "threedUrl" extra. When set, its cookies are read instead of the
     * page's, and its host also counts in isCookieHost.
     */
    private String threedUrl;

    /**
     * Saves the raw cookie string under "cookie" and splits it on ";" and "=". Example: "a=1; b=2"
     * gives keys "a" and " b", because the space after the semicolon is kept. "t=x=y" splits into
     * three parts and is dropped, and so is "k=", which splits into one part.
     */
    public Map<String, String> getWebViewCookie(String url) {
        Map<String, String> stringMap = new HashMap<>();
        CookieManager cookieManager = CookieManager.getInstance();
        String cookie = null;
        if (!StringUtils.isEmpty(threedUrl)) {
            cookie = cookieManager.getCookie(threedUrl);
        } else {
            cookie = cookieManager.getCookie(url);
        }

        // With no cookie, an empty map is returned and the string saved from an earlier page is
        // left as it was.
        if (StringUtils.isEmpty(cookie)) {
            return stringMap;
        }
        SPUtils spUtils = SPUtils.getInstance();
        spUtils.put("cookie", cookie);

        String[] split = cookie.split(";");
        for (String split1 : split) {
            if (split1.split("=").length == 2) {
                stringMap.put(split1.split("=")[0], split1.split("=")[1]);
            }
        }
        return stringMap;

    }


    /**
     * 将保存的 cookie 写入 WebView
     *
     * @param url 需要同步 cookie 的 url
     */
    public  void setCookies(String url) {
        // Only hosts equal to the host of mUrl or threedUrl receive the saved cookies.
        if (!isCookieHost(url)) {
            return;
        }
        Map<String, String> cookies = new HashMap<>();
        SPUtils spUtils = SPUtils.getInstance();
        String cookie = spUtils.getString("cookie", "");
        // Nothing has been saved until a page with cookies has finished loading.
        if (TextUtils.isEmpty(cookie)) {
            return;
        }
        String[] split = cookie.split(";");
        for (int i = 0; i < split.length; i++) {
            // Splits at the first "=" only, so values may contain "="; parts with no "=" are
            // skipped. Example: " sid=a=b" gives name " sid" and value "a=b", which are then
            // joined back into the same text.
            int index = split[i].indexOf("=");
            if (index < 0) {
                continue;
            }
            String name = split[i].substring(0, index);
            String value = split[i].substring(index + 1);
            String cookievalue = name + "=" + value;
            CookieManager.getInstance().setCookie(getDomain(url), cookievalue);
        }
        // Asks the cookie store to persist the values just set.
        CookieSyncManager.getInstance().sync();
    }

    /**
     * Compares the url's host, ignoring case, with the hosts of mUrl and threedUrl; an empty url,
     * or one with no host, is refused.
     */
    private boolean isCookieHost(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        String host = Uri.parse(url).getHost();
        if (TextUtils.isEmpty(host)) {
            return false;
        }
        return isSameHost(host, mUrl) || isSameHost(host, threedUrl);
    }

    /**
     * An empty base address never matches.
     */
    private boolean isSameHost(String host, String baseUrl) {
        if (TextUtils.isEmpty(baseUrl)) {
            return false;
        }
        return host.equalsIgnoreCase(Uri.parse(baseUrl).getHost());
    }

    private  String getDomain(String url) {

        url = url.replace("http://", "").replace("https://", "");
        if (url.contains("/")) {
            url = url.substring(0, url.indexOf('/'));
        }
        return url;
    }

    @OnClick(R.id.return_btn)
    public void onClick(View view) {
        if (view.getId() == R.id.return_btn) {
            // For the three titles checked here, back simply closes this screen. Any other title
            // returns to MainActivity with "fromType" 5 and clears the activities above it.
            if ("安逸花专区".equals(title) || "债权转让通知书回执".equals(title)) {
                finish();
                return;
            }
            if ("征信授权协议".equals(title) ) {
                finish();
                return;
            }
            Intent intent = new Intent(this, MainActivity.class);
            intent.putExtra("fromType", 5);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
        }
    }

    class JavaScriptinterface {
        @JavascriptInterface
        public void dismissVC() {
            Intent intent = new Intent(MaXiaoWebViewActivity.this, MainActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();

        }

        @JavascriptInterface
        public void openMedia() {

            // The same path is kept in videoPath for onActivityResult and handed to
            // VideoRecordActivity as the file to write.
            videoPath = MediaUtil.getVideoPath(getApplicationContext());
            Intent intent = new Intent(MaXiaoWebViewActivity.this, VideoRecordActivity.class);
            intent.putExtra("EXTRA_MEDIA_ABS_PATH", videoPath);
            MaXiaoWebViewActivity.this.startActivityForResult(intent, VIDEO_REQUEST);

        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 认证SDK的结果优先处理
        if (WBH5FaceVerifySDK.getInstance().receiveH5FaceVerifyResult(requestCode, resultCode, data)) {
            return;
        }
        if (requestCode == VIDEO_REQUEST && resultCode == RESULT_OK) {
            // A frame of the video and the whole file are both encoded through
            // MediaUtil.bitmapToBase64, with carriage returns and line feeds removed so each fits
            // in a single-quoted JavaScript string.
            Bitmap bm = getVideoImage(videoPath);
            byte[] videoByteArray = FileIOUtils.readFile2BytesByMap(videoPath);
            String imageCode = MediaUtil.bitmapToBase64(bm).trim().replaceAll("\r|\n", "");
            String videoCode = MediaUtil.bitmapToBase64(videoByteArray).trim().replaceAll("\r|\n", "");
            String margs = "'" + imageCode + "','" + videoCode + "'";
            // The page's getMediaCallback receives the image string and then the video string; the
            // script's return value is only logged.
            String url = "javascript:getMediaCallback(" + margs + ")";
            mRegisterProtocolWebview.evaluateJavascript(url, new ValueCallback<String>() {

                @Override

                public void onReceiveValue(String value) {

                    Log.i("onReceiveValue", "onReceiveValue:" + value);

                }

            });
        } else if (requestCode == REQUEST_CODE_IMAGE_CAPTURE) {
            // The photo result goes to whichever callback is waiting; if neither is set, only a
            // toast is shown.
            if (mUploadCallbackBelow != null) {
                chooseBelow(resultCode, data);
            } else if (mUploadCallbackAboveL != null) {
                chooseAbove(resultCode, data);
            } else {
                CommonUtil.showToast("发生错误");
            }
        }


    }

    /**
     * Returns a frame from the file at videoPath. The retriever is released in finally even when
     * setDataSource throws, and a failed release is only logged.
     */
    Bitmap getVideoImage(String videoPath) {
        MediaMetadataRetriever media = new MediaMetadataRetriever();
        try {
            media.setDataSource(videoPath);
            Bitmap frameAtTime = media.getFrameAtTime();
            return frameAtTime;
        } finally {
            try {
                media.release();
            } catch (Exception e) {
                Log.w("getVideoImage", "release failed", e);
            }
        }
    }


    /**
     * Each choose method answers its callback once and then sets it to null.
     */
    private ValueCallback<Uri[]> mUploadCallbackAboveL;
    private ValueCallback<Uri> mUploadCallbackBelow;
    /**
     * Content Uri of the photo file created by Camera; used when the camera result carries no data
     * Uri.
     */
    private Uri imageUri;
    private static final int REQUEST_CODE_IMAGE_CAPTURE = 101;

    /**
     * On success, the photo is scanned first, then the callback gets the result's data Uri, or
     * imageUri when there is none. On cancel it gets null. The field is cleared afterwards so a
     * later result cannot answer it twice.
     */
    private void chooseAbove(int resultCode, Intent data) {
        if (RESULT_OK == resultCode) {
            updatePhotos();
            if (data != null) {
                Uri result = data.getData();
                if (result != null) {
                    Uri[] results = new Uri[]{result};
                    mUploadCallbackAboveL.onReceiveValue(results);
                } else {
                    mUploadCallbackAboveL.onReceiveValue(new Uri[]{imageUri});
                }
            } else {
                Uri[] results = new Uri[]{imageUri};
                mUploadCallbackAboveL.onReceiveValue(results);
            }
        } else {
            mUploadCallbackAboveL.onReceiveValue(null);
        }

        mUploadCallbackAboveL = null;
    }

    /**
     * Same rules as chooseAbove, but it passes a single Uri to the older callback type.
     */
    private void chooseBelow(int resultCode, Intent data) {

        if (RESULT_OK == resultCode) {
            updatePhotos();
            if (data != null) {
                Uri result = data.getData();
                if (result != null) {
                    mUploadCallbackBelow.onReceiveValue(result);
                } else {
                    mUploadCallbackBelow.onReceiveValue(imageUri);
                }
            } else {
                mUploadCallbackBelow.onReceiveValue(imageUri);
            }
        } else {
            mUploadCallbackBelow.onReceiveValue(null);
        }
        mUploadCallbackBelow = null;
    }

    /**
     * Broadcasts a media-scan request for imageUri so that gallery apps can see the new photo.
     */
    private void updatePhotos() {
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        intent.setData(imageUri);
        sendBroadcast(intent);
    }


    /**
     * Creates the "yes" folder on external storage if it is missing and names the photo by the
     * current time to the second. It exposes the file through the FileProvider authority made of
     * the package name plus ".provider", then starts the camera with that Uri as output under
     * REQUEST_CODE_IMAGE_CAPTURE.
     */
    private void Camera() {

        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

        String dirPath = Environment.getExternalStorageDirectory().getPath() + "/yes/";
        SimpleDateFormat timeStampFormat = new SimpleDateFormat("yyyy_MM_dd_HH_mm_ss");

//        拍照
        File path = new File(dirPath);
        if (!path.exists()) {
            path.mkdirs();
        }
        File file = new File(Environment.getExternalStorageDirectory().getPath() + "/yes/" + timeStampFormat.format(new Date()) + ".jpg");
        imageUri = FileProvider.getUriForFile(this, getApplicationContext().getPackageName() + ".provider", file);

        intent.putExtra("orientation", 0);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        startActivityForResult(intent, REQUEST_CODE_IMAGE_CAPTURE);
    }
}
