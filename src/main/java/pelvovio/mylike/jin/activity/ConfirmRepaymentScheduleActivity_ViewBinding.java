/*
 * Wires a ConfirmRepaymentScheduleActivity to its layout. The constructor looks up the return
 * button, the repayment amount text and the repayment button inside a root view, stores them in
 * the activity's fields, and routes clicks on both buttons to the activity's onClick. unbind
 * reverses this once, clearing the fields and the listeners. The two View fields exist so that
 * unbind can detach those listeners.
 */
package pelvovio.mylike.jin.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pelvovio.mylike.jin.R;

public class ConfirmRepaymentScheduleActivity_ViewBinding implements Unbinder {
  private ConfirmRepaymentScheduleActivity target;

  private View view7f090071;

  private View view7f090075;

  public ConfirmRepaymentScheduleActivity_ViewBinding(ConfirmRepaymentScheduleActivity target) {
    // With only the activity given, the window's decor view is the search root, so the views must
    // already be in the content the activity has set.
    this(target, target.getWindow().getDecorView());
  }

  public ConfirmRepaymentScheduleActivity_ViewBinding(final ConfirmRepaymentScheduleActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.return_btn, "field 'returnBtn' and method 'onClick'");
    target.returnBtn = Utils.castView(view, R.id.return_btn, "field 'returnBtn'", ImageView.class);
    view7f090075 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvRepaymentAmount = Utils.findRequiredViewAsType(source, R.id.tv_repayment_amount, "field 'mTvRepaymentAmount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.repayment_btn, "field 'repaymentBtn' and method 'onClick'");
    target.repaymentBtn = Utils.castView(view, R.id.repayment_btn, "field 'repaymentBtn'", TextView.class);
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
    ConfirmRepaymentScheduleActivity target = this.target;
    // target is nulled by the first call, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.returnBtn = null;
    target.mTvRepaymentAmount = null;
    target.repaymentBtn = null;

    view7f090075.setOnClickListener(null);
    view7f090075 = null;
    view7f090071.setOnClickListener(null);
    view7f090071 = null;
  }
}
