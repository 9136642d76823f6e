/*
 * Binds a HomeShopFragment to its layout: the constructor finds the required webview and
 * text_title views under the given root and assigns them to the fragment's fields. unbind later
 * clears those fields and releases the fragment.
 */
package pelvovio.mylike.jin.fragment;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pelvovio.mylike.jin.R;

public class HomeShopFragment_ViewBinding implements Unbinder {
  private HomeShopFragment target;

  public HomeShopFragment_ViewBinding(HomeShopFragment target, View source) {
    this.target = target;

    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
    target.text_title = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'text_title'", TextView.class);
  }

  @Override
  public void unbind() {
    HomeShopFragment target = this.target;
    // target is nulled on the first call, so a second unbind throws instead of clearing the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webview = null;
    target.text_title = null;
  }
}
