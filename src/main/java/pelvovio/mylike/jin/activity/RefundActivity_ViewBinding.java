/*
 * Connects RefundActivity's two buttons to the activity. The constructor looks up return_btn and
 * confirm_btn under the source view, stores them in the activity's fields and sends their clicks
 * to RefundActivity.onClick through debouncing listeners. unbind reverses this once, clearing the
 * fields and listeners so the views stop holding the activity.
 */
package pelvovio.mylike.jin.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pelvovio.mylike.jin.R;

public class RefundActivity_ViewBinding implements Unbinder {
  private RefundActivity target;

  private View returnBtnView;
  private View confirmBtnView;

  public RefundActivity_ViewBinding(RefundActivity target) {
    // Uses the window's decor view as the search root, so both ids must already be in the content
    // set by setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public RefundActivity_ViewBinding(final RefundActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.return_btn, "field 'returnBtn' and method 'onClick'");
    target.returnBtn = Utils.castView(view, R.id.return_btn, "field 'returnBtn'", ImageView.class);
    returnBtnView = view;
    // The debouncing listener ignores clicks that arrive before its posted re-enable runs, to keep
    // a quick double tap from calling onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.confirm_btn, "field 'confirmBtn' and method 'onClick'");
    target.confirmBtn = Utils.castView(view, R.id.confirm_btn, "field 'confirmBtn'", TextView.class);
    confirmBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RefundActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the member before clearing the views lets the check above reject a second unbind.
    this.target = null;

    target.returnBtn = null;
    target.confirmBtn = null;

    returnBtnView.setOnClickListener(null);
    returnBtnView = null;
    confirmBtnView.setOnClickListener(null);
    confirmBtnView = null;
  }
}
