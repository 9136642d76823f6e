/*
 * Wires RefundApplyActivity to its layout. The constructor finds the two buttons and routes their
 * clicks to onClick through debouncing listeners, then looks up the nine detail TextViews and the
 * agreement container and stores them in the activity's fields. Every lookup is required, so a
 * layout missing any of these ids fails during binding. unbind clears each field and both
 * listeners, and can run only once.
 */
package pelvovio.mylike.jin.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pelvovio.mylike.jin.R;

public class RefundApplyActivity_ViewBinding implements Unbinder {
  private RefundApplyActivity target;

  private View returnBtnView;
  private View nextStepBtnView;

  public RefundApplyActivity_ViewBinding(RefundApplyActivity target) {
    // The decor view is the search root, so bind must run after setContentView has inflated
    // activity_refund_apply.
    this(target, target.getWindow().getDecorView());
  }

  public RefundApplyActivity_ViewBinding(final RefundApplyActivity target, View source) {
    this.target = target;

    View view;
    // The description names the field and method that need this id; ButterKnife puts it in the
    // error raised when the view is missing.
    view = Utils.findRequiredView(source, R.id.return_btn, "field 'return_btn' and method 'onClick'");
    // castView checks that the view is an ImageView and fails with the field name if the layout
    // uses another type.
    target.return_btn = Utils.castView(view, R.id.return_btn, "field 'return_btn'", ImageView.class);
    // Kept so unbind can remove the listener after the activity's field has been cleared.
    returnBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.next_step_btn, "field 'next_step_btn' and method 'onClick'");
    target.next_step_btn = Utils.castView(view, R.id.next_step_btn, "field 'next_step_btn'", TextView.class);
    nextStepBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These views need only a field, so each is found and cast in one call with no listener.
    target.tv_trenchName = Utils.findRequiredViewAsType(source, R.id.tv_trenchName, "field 'tv_trenchName'", TextView.class);
    target.tv_kindName = Utils.findRequiredViewAsType(source, R.id.tv_kindName, "field 'tv_kindName'", TextView.class);
    target.tv_pactAmt = Utils.findRequiredViewAsType(source, R.id.tv_pactAmt, "field 'tv_pactAmt'", TextView.class);
    target.tv_fincUseSmShow = Utils.findRequiredViewAsType(source, R.id.tv_fincUseSmShow, "field 'tv_fincUseSmShow'", TextView.class);
    target.tv_termMonth = Utils.findRequiredViewAsType(source, R.id.tv_termMonth, "field 'tv_termMonth'", TextView.class);
    target.tv_refundType = Utils.findRequiredViewAsType(source, R.id.tv_refundType, "field 'tv_refundType'", TextView.class);
    target.tv_refundReson = Utils.findRequiredViewAsType(source, R.id.tv_refundReson, "field 'tv_refundReson'", TextView.class);
    target.tv_refundSum = Utils.findRequiredViewAsType(source, R.id.tv_refundSum, "field 'tv_refundSum'", TextView.class);
    target.tv_refundDate = Utils.findRequiredViewAsType(source, R.id.tv_refundDate, "field 'tv_refundDate'", TextView.class);
    target.ll_xinye_agreement = Utils.findRequiredViewAsType(source, R.id.ll_xinye_agreement, "field 'll_xinye_agreement'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    RefundApplyActivity target = this.target;
    // Reading target into a local and nulling the member first makes a second unbind fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.return_btn = null;
    target.next_step_btn = null;
    target.tv_trenchName = null;
    target.tv_kindName = null;
    target.tv_pactAmt = null;
    target.tv_fincUseSmShow = null;
    target.tv_termMonth = null;
    target.tv_refundType = null;
    target.tv_refundReson = null;
    target.tv_refundSum = null;
    target.tv_refundDate = null;
    target.ll_xinye_agreement = null;

    // Removing the listeners drops the anonymous classes that hold the final target reference.
    returnBtnView.setOnClickListener(null);
    returnBtnView = null;
    nextStepBtnView.setOnClickListener(null);
    nextStepBtnView = null;
  }
}
