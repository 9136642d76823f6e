/*
 * Shows HTML handed over through a static field inside a WebView.
 */
package pelvovio.mylike.jin.activity;

import android.os.Bundle;
import android.webkit.WebView;
import android.widget.TextView;

import pelvovio.mylike.jin.R;
import pelvovio.mylike.jin.core.BaseActivity;

/**
 * 马上消费的合同: 显示调用方放在 htmlContent 里的合同 HTML, 标题是 extra "title"
 */
public class MaXiaoLocalWebViewActivity extends BaseActivity {
    /**
     * Must be set before the activity starts. It is shared by every instance and is not cleared
     * here.
     */
    public static String htmlContent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_protocol);
        ((TextView) findViewById(R.id.tv_center_title)).setText(getIntent().getStringExtra("title"));
        findViewById(R.id.return_btn).setOnClickListener(v -> finish());
        WebView webView = findViewById(R.id.register_protocol_webview);
        // A null base URL leaves relative links unresolved, and null content shows a blank page.
        webView.loadDataWithBaseURL(null, htmlContent == null ? "" : htmlContent, "text/html", "utf-8", null);
    }
}
