/*
 * Connects CommonWebViewActivity's views. It finds the WebView, the title TextView and the return
 * button under a root view, stores the first two in the activity's fields, and routes clicks on
 * all three to the activity's onClick. unbind undoes this once.
 */
package pelvovio.mylike.jin.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pelvovio.mylike.jin.R;

public class CommonWebViewActivity_ViewBinding implements Unbinder {
  private CommonWebViewActivity target;

  private View registerProtocolWebviewView;
  private View tvCenterTitleView;
  private View returnBtnView;

  /**
   * Uses the window's decor view as the root, so the activity's content view must already be set.
   */
  public CommonWebViewActivity_ViewBinding(CommonWebViewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CommonWebViewActivity_ViewBinding(final CommonWebViewActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout; the description text names the
    // field and method in that error.
    view = Utils.findRequiredView(source, R.id.register_protocol_webview, "field 'mRegisterProtocolWebview' and method 'onClick'");
    target.mRegisterProtocolWebview = Utils.castView(view, R.id.register_protocol_webview, "field 'mRegisterProtocolWebview'", WebView.class);
    registerProtocolWebviewView = view;
    // DebouncingOnClickListener drops repeat clicks that arrive in quick succession before passing
    // one to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_center_title, "field 'mTvCenterTitle' and method 'onClick'");
    target.mTvCenterTitle = Utils.castView(view, R.id.tv_center_title, "field 'mTvCenterTitle'", TextView.class);
    tvCenterTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.return_btn, "method 'onClick'");
    // The button has no field in the activity, so this reference is the only way unbind can detach
    // its listener.
    returnBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    CommonWebViewActivity target = this.target;
    // A second unbind throws, because the target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRegisterProtocolWebview = null;
    target.mTvCenterTitle = null;

    // Removing the listeners drops their references to the activity, so the views no longer hold
    // it.
    registerProtocolWebviewView.setOnClickListener(null);
    registerProtocolWebviewView = null;
    tvCenterTitleView.setOnClickListener(null);
    tvCenterTitleView = null;
    returnBtnView.setOnClickListener(null);
    returnBtnView = null;
  }
}
