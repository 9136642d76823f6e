package pelvovio.mylike.jin.activity.luzhou;

import pelvovio.mylike.jin.activity.RegisterProtocolActivity;

/**
 * 泸州银行的协议和还款网页: 与 RegisterProtocolActivity 相同, 显示 extra "url" 的网页和 "title"
 */
public class WebViewLuActivity extends RegisterProtocolActivity {
}
