/*
 * Binds RegisterProtocolActivity's WebView field and sends return_btn clicks to its onClick
 * through a debouncing listener; the button has no field, so only its view is kept for unbind.
 * unbind clears the WebView field and the listener, and throws if called twice.
 */
package pelvovio.mylike.jin.activity;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pelvovio.mylike.jin.R;

public class RegisterProtocolActivity_ViewBinding implements Unbinder {
  private RegisterProtocolActivity target;

  private View returnBtnView;

  public RegisterProtocolActivity_ViewBinding(RegisterProtocolActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RegisterProtocolActivity_ViewBinding(final RegisterProtocolActivity target, View source) {
    this.target = target;

    View view;
    target.mRegisterProtocolWebview = Utils.findRequiredViewAsType(source, R.id.register_protocol_webview, "field 'mRegisterProtocolWebview'", WebView.class);
    // Required even though no field holds it: a layout without return_btn fails here.
    view = Utils.findRequiredView(source, R.id.return_btn, "method 'onClick'");
    returnBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RegisterProtocolActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first lets the check above catch a repeated unbind.
    this.target = null;

    target.mRegisterProtocolWebview = null;

    returnBtnView.setOnClickListener(null);
    returnBtnView = null;
  }
}
