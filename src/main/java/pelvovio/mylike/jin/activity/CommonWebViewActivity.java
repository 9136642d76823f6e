/*
 * Shows a web page in a WebView, taking its address, an optional title and loan-application values
 * such as kindNo, appId and appAmt from the launching Intent. After each page load it sets the
 * header title and injects script that hides the page's own nav bar and debug switch. A tapped
 * link stays in the WebView only when it has the same scheme and host as the starting URL. Two
 * fixed pages instead post a sticky EventBusIdentity and close, and any other address goes out as
 * an ACTION_VIEW Intent. Page script calls back through the object exposed as "testInterface":
 * several of its methods store an SPUtils flag, post a sticky EventBusMess and finish, while
 * agreeData posts to a gateway and opens an identity-card screen.
 */
package pelvovio.mylike.jin.activity;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.ConsoleMessage;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;

import pelvovio.mylike.jin.R;
import pelvovio.mylike.jin.activity.xishang.IdentityCardPersonalXiActivity;
import pelvovio.mylike.jin.core.BaseActivity;
import pelvovio.mylike.jin.data.home.NeedUploadPicResp;
import pelvovio.mylike.jin.event.EventBusIdentity;
import pelvovio.mylike.jin.event.EventBusMess;
import pelvovio.mylike.jin.net.RequestNetManager;
import pelvovio.mylike.jin.net.callback.CustomJsonCallback;
import pelvovio.mylike.jin.net.exception.CustomOkHttpException;
import pelvovio.mylike.jin.net.request.CRequest;
import pelvovio.mylike.jin.util.CommonUtil;
import pelvovio.mylike.jin.util.KindNoUtils;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class CommonWebViewActivity extends BaseActivity {
    @BindView(R.id.register_protocol_webview)
    WebView mRegisterProtocolWebview;
    @BindView(R.id.tv_center_title)
    TextView mTvCenterTitle;
    /**
     * Starting address, and also the reference for isSameOrigin; when it is null, isSameOrigin is
     * always false, so every http(s) link is sent out through ACTION_VIEW.
     */
    public String mUrl;
    private String mTitle;
    private String kindNo = "";
    private String appAmt = "";
    private String appId = "";
    private String putoutAmt = "";
    private String termMonth = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_protocol);
        // Must run after setContentView and before initWebView, because it fills the WebView and
        // title fields that initWebView uses.
        ButterKnife.bind(this);
        // When extras exist, each getStringExtra replaces the empty-string default and returns
        // null for any key the Intent lacks, so these fields can end up null. Without extras, the
        // defaults stay.
        if (getIntent().getExtras() != null) {
            mUrl = getIntent().getStringExtra("url");
            mTitle = getIntent().getStringExtra("title");
            kindNo = getIntent().getStringExtra("kindNo");
            appId = getIntent().getStringExtra("appId");
            putoutAmt = getIntent().getStringExtra("putoutAmt");
            termMonth = getIntent().getStringExtra("termMonth");
            appAmt = getIntent().getStringExtra("appAmt");
        }
        initWebView();
    }

    private void initWebView() {
        // Remote debugging of page content is on only when the app's FLAG_DEBUGGABLE bit is set.
        WebView.setWebContentsDebuggingEnabled((getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
        WebSettings setting = mRegisterProtocolWebview.getSettings();
        setting.setJavaScriptEnabled(true);// 设置使用够执行JS脚本
        setting.setDefaultTextEncodingName("utf-8");// 设置编码格式
        setting.setDomStorageEnabled(true);



        mRegisterProtocolWebview.getSettings().setJavaScriptEnabled(true);
        // Page script reaches testJsInterface as window.testInterface. WebView calls its methods
        // on a background thread, not the UI thread.
        mRegisterProtocolWebview.addJavascriptInterface(new testJsInterface(), "testInterface");
        mRegisterProtocolWebview.loadUrl(mUrl);
        WebViewClient webViewClient = new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);

                //修改标题
                if (TextUtils.isEmpty(mTitle)) {
                    if (view.getTitle().endsWith(".html")) {
                        mTvCenterTitle.setText("");
                    } else {
                        mTvCenterTitle.setText(view.getTitle());
                    }
                } else {
                    mTvCenterTitle.setText(mTitle);
                }
                super.onPageFinished(view, url);


                // 隐藏页面自带的标题栏和调试按钮
                mRegisterProtocolWebview.loadUrl("javascript:function hideBottom() { " +
                        "console.log('hide bottom');" +
                        "if(document.getElementsByClassName('vc-switch').length>0){document.getElementsByClassName('vc-switch')[0].style.display='none';}" +
                        "if(document.getElementsByClassName('mui-bar-nav').length>0){document.getElementsByClassName('mui-bar-nav')[0].style.display='none';}" +
                        "if(document.getElementsByClassName('head-box').length>0){console.log(document.getElementsByClassName('head-box').length);document.getElementsByClassName('head-box')[0].style.display='none';}" +
                        "}");
                // Calls the hideBottom function defined by the previous javascript: load. Each of
                // its three class lookups hides only the first matching element and is skipped
                // when nothing matches.
                mRegisterProtocolWebview.loadUrl("javascript:hideBottom();");

            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning false lets WebView load the address itself.
                if (url == null) return false;

                try {
                    // Either of the two fixed completion pages ends the flow without loading it.
                    // The sticky EventBusIdentity(true) is still delivered to subscribers that
                    // register after this screen closes.
                    if (url.contains("https://h5.lender.example/examples/hey.html") || url.contains("/examples/fddent.html")) {
                        EventBus.getDefault().postSticky(new EventBusIdentity(true));
                        finish();
                        return true;
                    }

                    else if ((url.startsWith("http:") || url.startsWith("https:")) && isSameOrigin(url)) {
                        // Returning true after this explicit load keeps WebView from loading the
                        // same address a second time.
                        view.loadUrl(url);
                        return true;
                    } else {
                        // 跳转到第三方app
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        startActivity(intent);
                        return true;
                    }

                } catch (Exception e) {
                    // If no app can take the Intent, startActivity throws
                    // ActivityNotFoundException, and returning false lets WebView try the address
                    // itself.
                    return false;
                }
            }

        };
        mRegisterProtocolWebview.setWebViewClient(webViewClient);
        WebChromeClient webChromeClient = new WebChromeClient() {
            @Override
            public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
                // Page console output lands here, including the "hide bottom" line printed by the
                // injected script.
                Log.i("webprint:", "js console log: " + consoleMessage.message());
                return super.onConsoleMessage(consoleMessage);
            }
        };
        mRegisterProtocolWebview.setWebChromeClient(webChromeClient);
    }

    /**
     * Only the return button does anything; clicks on the title and on the WebView are bound but
     * ignored.
     */
    @OnClick({R.id.return_btn, R.id.tv_center_title, R.id.register_protocol_webview})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.return_btn:
                finish();
                break;
            case R.id.tv_center_title:
            case R.id.register_protocol_webview:
                break;
            default:
                break;
        }
    }

    /**
     * The host is compared case-insensitively and the scheme exactly; port and path are not
     * compared. A starting URL with no host never matches.
     */
    private boolean isSameOrigin(String url) {
        if (mUrl == null) return false;
        Uri origin = Uri.parse(mUrl);
        Uri target = Uri.parse(url);
        return origin.getHost() != null && origin.getHost().equalsIgnoreCase(target.getHost())
                && TextUtils.equals(origin.getScheme(), target.getScheme());
    }

    /**
     * Reached from agreeData on the JavaScript bridge thread. It sends appId (only when non-empty)
     * and the stored cusNo. On success it opens one of two identity-card screens, chosen by
     * KindNoUtils.get1032(kindNo).
     */
    private void agreeAndCon() {
        CRequest request = new CRequest();
        request.url("https://gateway.lender.example/v1.0.0/apply/agreeAndCon");
        Map<String, String> map = new HashMap<>();
        if (!TextUtils.isEmpty(appId)) {
            map.put("appId", appId);
        }

        map.put("cusNo", SPUtils.getInstance().getString("cusNo"));

        request.params = map;
        CommonUtil.showLoadProgress(this);
        RequestNetManager.post(request, new CustomJsonCallback<NeedUploadPicResp>() {
            @Override
            public void onSuccess(NeedUploadPicResp data) {
                // The response body is not read: success alone triggers navigation, and this
                // activity stays open underneath.
                CommonUtil.dismissLoadProgress();
                Intent intent;
                if(KindNoUtils.get1032(kindNo)){
                    intent = new Intent(CommonWebViewActivity.this, IdentityCardPersonalXiActivity.class);
                }else{
                    intent = new Intent(CommonWebViewActivity.this, IdentityCardPersonalActivity.class);
                }
                intent.putExtra("kindNo", kindNo);
                intent.putExtra("appId", appId);
                intent.putExtra("appAmt", appAmt);
                startActivity(intent);
            }

            @Override
            public void onFailure(CustomOkHttpException e) {
                // On failure the server's message is shown and the user stays on the page.
                ToastUtils.showShort(e.message);
                CommonUtil.dismissLoadProgress();
            }
        });

    }

    @Override
    protected void onDestroy() {
        // The cache cleared here is shared by every WebView in the app. History and form data are
        // also cleared before the base teardown.
        mRegisterProtocolWebview.clearCache(true);
        mRegisterProtocolWebview.clearHistory();
        mRegisterProtocolWebview.clearFormData();
        super.onDestroy();
    }

    /**
     * Each method is meant to be called from page script when the page reaches the matching step.
     * Most of them finish this activity.
     */
    public class testJsInterface {

        @JavascriptInterface
        public void agreeData() {
            agreeAndCon();
        }

        @JavascriptInterface
        public void readingFinish() {
            // The third argument commits the write synchronously, so the flag is stored before
            // subscribers handle the sticky event.
            SPUtils.getInstance().put("if_xy", "7", true);
            EventBus.getDefault().postSticky(new EventBusMess(true));
            finish();
        }

        @JavascriptInterface
        public void readingFinishXSLoan() {
            SPUtils.getInstance().put("if_xy", "7", true);
            EventBus.getDefault().postSticky(new EventBusMess(true));

            finish();
        }

        @JavascriptInterface
        public void confirmSigning() {
            // Writes the same key as the reading methods, so whichever runs last decides the
            // stored value.
            SPUtils.getInstance().put("if_xy", "isHaveFee", true);
            EventBus.getDefault().postSticky(new EventBusMess(true));
            finish();
        }

        @JavascriptInterface
        public void confirmCancel() {
            finish();
        }


        @JavascriptInterface
        public void readingAfterFinish() {
            // Uses a separate key, so it does not overwrite "if_xy".
            SPUtils.getInstance().put("if_xy_credit", "10_credit", true);
            EventBus.getDefault().postSticky(new EventBusMess(true));
            finish();
        }

        @JavascriptInterface
        public void readingFinishXS() {
            // Posts the event without storing any flag.
            EventBus.getDefault().postSticky(new EventBusMess(true));
            finish();
        }

        @JavascriptInterface
        public void readingFinishZSBack() {
            // The key is built from appId: "A12" gives "A12_appId", and a null appId gives
            // "null_appId".
            SPUtils.getInstance().put(appId + "_appId", "true", true);
            EventBus.getDefault().postSticky(new EventBusMess(true));
            finish();
        }

        @JavascriptInterface
        public void bfCloseH5() {
            // Closes without posting any event.
            finish();
        }


    }
}
