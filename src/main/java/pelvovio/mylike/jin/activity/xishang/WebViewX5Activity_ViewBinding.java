/*
 * Binds WebViewX5Activity's views. pdfViewPager and remote_pdf_root become plain fields, the title
 * becomes a field with a click listener, and return_btn gets a listener only; both listeners
 * forward to onClick. unbind clears the three fields, detaches both listeners, and throws if it is
 * called a second time.
 */
package pelvovio.mylike.jin.activity.xishang;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import es.voghdev.pdfviewpager.library.PDFViewPager;

import pelvovio.mylike.jin.R;

public class WebViewX5Activity_ViewBinding implements Unbinder {
  private WebViewX5Activity target;

  private View tvCenterTitleView;

  private View returnBtnView;

  /**
   * Searches the whole window, so setContentView must have run before this constructor is called.
   */
  public WebViewX5Activity_ViewBinding(WebViewX5Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WebViewX5Activity_ViewBinding(final WebViewX5Activity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if its id is missing or the view is not of the requested type.
    target.pdfViewPager = Utils.findRequiredViewAsType(source, R.id.pdfViewPager, "field 'pdfViewPager'", PDFViewPager.class);
    view = Utils.findRequiredView(source, R.id.tv_center_title, "field 'mTvCenterTitle' and method 'onClick'");
    target.mTvCenterTitle = Utils.castView(view, R.id.tv_center_title, "field 'mTvCenterTitle'", TextView.class);
    tvCenterTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.remote_pdf_root = Utils.findRequiredViewAsType(source, R.id.remote_pdf_root, "field 'remote_pdf_root'", RelativeLayout.class);
    // The activity has no field for return_btn, so this View is kept only in returnBtnView for
    // unbind.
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
    WebViewX5Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pdfViewPager = null;
    target.mTvCenterTitle = null;
    target.remote_pdf_root = null;

    // Each listener captures target, so detaching it stops the view from keeping the activity
    // reachable.
    tvCenterTitleView.setOnClickListener(null);
    tvCenterTitleView = null;
    returnBtnView.setOnClickListener(null);
    returnBtnView = null;
  }
}
