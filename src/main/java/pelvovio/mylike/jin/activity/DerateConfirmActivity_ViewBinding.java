/*
 * Binds a DerateConfirmActivity's return button, two amount TextViews and confirm button from a
 * root view into the activity's fields, and forwards clicks on both buttons to its onClick. unbind
 * undoes this exactly once: it nulls the four fields and detaches both listeners, which are held
 * in the View fields for that purpose.
 */
package pelvovio.mylike.jin.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pelvovio.mylike.jin.R;

public class DerateConfirmActivity_ViewBinding implements Unbinder {
  private DerateConfirmActivity target;

  private View view7f090071;

  private View view7f090075;

  public DerateConfirmActivity_ViewBinding(DerateConfirmActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DerateConfirmActivity_ViewBinding(final DerateConfirmActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.return_btn, "field 'returnBtn' and method 'onClick'");
    target.returnBtn = Utils.castView(view, R.id.return_btn, "field 'returnBtn'", ImageView.class);
    view7f090075 = view;
    // Taps pass through a debouncing listener, which ignores taps that follow an accepted one too
    // closely before they reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // findRequiredViewAsType throws if the id is missing or the view has another type, and names
    // the field in the message.
    target.mTvApplyAmount = Utils.findRequiredViewAsType(source, R.id.tv_apply_amount, "field 'mTvApplyAmount'", TextView.class);
    target.mTvDerateAmount = Utils.findRequiredViewAsType(source, R.id.tv_derate_amount, "field 'mTvDerateAmount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.derate_confirm_btn, "field 'mDerateConfirmBtn' and method 'onClick'");
    target.mDerateConfirmBtn = Utils.castView(view, R.id.derate_confirm_btn, "field 'mDerateConfirmBtn'", TextView.class);
    view7f090071 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DerateConfirmActivity target = this.target;
    // target is cleared on the first call, so calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.returnBtn = null;
    target.mTvApplyAmount = null;
    target.mTvDerateAmount = null;
    target.mDerateConfirmBtn = null;

    view7f090075.setOnClickListener(null);
    view7f090075 = null;
    view7f090071.setOnClickListener(null);
    view7f090071 = null;
  }
}
