/*
 * Binds a MaXiaoWebViewActivity to its layout. The constructor looks up the WebView, header panel
 * and title view by id and stores them in the activity's fields, and it sends return_btn clicks to
 * the activity's onClick; unbind undoes both. A missing view, or one of the wrong type, fails
 * during binding rather than later.
 */
package pelvovio.mylike.jin.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pelvovio.mylike.jin.R;

public class MaXiaoWebViewActivity_ViewBinding implements Unbinder {
    private MaXiaoWebViewActivity target;

    private View view2131231357;

    public MaXiaoWebViewActivity_ViewBinding(MaXiaoWebViewActivity target) {
        // Searches for the ids from the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public MaXiaoWebViewActivity_ViewBinding(final MaXiaoWebViewActivity target, View source) {
        this.target = target;

        View view;
        target.mRegisterProtocolWebview = Utils.findRequiredViewAsType(source, R.id.register_protocol_webview, "field 'mRegisterProtocolWebview'", WebView.class);
        target.mRlHeadPanel = Utils.findRequiredViewAsType(source, R.id.rl_head_panel, "field 'mRlHeadPanel'", RelativeLayout.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.return_btn, "method 'onClick'");
        view2131231357 = view;
        // The debouncing listener filters rapid repeat clicks before doClick runs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        MaXiaoWebViewActivity target = this.target;
        // A second unbind call throws instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRegisterProtocolWebview = null;
        target.mRlHeadPanel = null;
        target.mTvTitle = null;

        // Detaching the listener stops the button from keeping the activity reachable.
        view2131231357.setOnClickListener(null);
        view2131231357 = null;
    }
}
