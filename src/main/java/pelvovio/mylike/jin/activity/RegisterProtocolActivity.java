/*
 * Shows a web page whose address and title arrive in the "url" and "title" Intent extras, with the
 * title in the shared header. initWebView loads the page and keeps link navigation inside the same
 * WebView. The return button and the back key both close the screen rather than going back through
 * the page history.
 */
package pelvovio.mylike.jin.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import pelvovio.mylike.jin.R;
import pelvovio.mylike.jin.core.BaseActivity;

public class RegisterProtocolActivity extends BaseActivity {

    @BindView(R.id.register_protocol_webview)
    WebView mRegisterProtocolWebview;

    String url;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_protocol);
        ButterKnife.bind(this);

        url = getIntent().getStringExtra("url");
        String title = getIntent().getStringExtra("title");
        ((TextView)findViewById(R.id.tv_center_title)).setText(""+title);
        initWebView();
    }

    private void initWebView() {
        mRegisterProtocolWebview.loadUrl(url);
        mRegisterProtocolWebview.setWebViewClient(new WebViewClient() {
            //当打开新链接时，使用当前的WebView，不会使用系统其他浏览器
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // The parameter url shadows the field, so the field keeps the first address.
                view.loadUrl(url);
                return true;
            }
        });

        // 设置只能单列显示
        mRegisterProtocolWebview.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        // 不加载缓存，需要最新的网页内容
        mRegisterProtocolWebview.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        // 不支持自适应
        mRegisterProtocolWebview.getSettings().setLoadWithOverviewMode(false);
        // 不支持缩放
        mRegisterProtocolWebview.getSettings().setSupportZoom(false);
        // With wide viewport off, the page's viewport meta tag is ignored and the layout width
        // matches the WebView.
        mRegisterProtocolWebview.getSettings().setUseWideViewPort(false);
        // 不显示缩放比例
        mRegisterProtocolWebview.getSettings().setBuiltInZoomControls(false);
    }

    @OnClick(R.id.return_btn)
    public void onClick(View view) {
        // Only return_btn is bound to this method, so the switch has one case.
        switch (view.getId()) {
            case R.id.return_btn:
                finish();
                break;

        }
    }

    /**
     * The back key closes the screen and is consumed; other keys keep their default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

}
