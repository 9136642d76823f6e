/*
 * Connects a PrepaymentActivity to its views. The constructor looks up the return and confirm
 * buttons and seven text views by id, then stores each one in a field of the activity. Clicks on
 * both buttons pass through a debouncing listener to the activity's onClick. The two button views
 * are also kept in this object so that unbind can detach their listeners after the activity's own
 * fields are nulled. unbind works only once: it clears the target reference first, so a second
 * call throws IllegalStateException.
 */
package pelvovio.mylike.jin.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pelvovio.mylike.jin.R;

public class PrepaymentActivity_ViewBinding implements Unbinder {
  private PrepaymentActivity target;

  private View view2131231357;

  private View view2131230898;

  /**
   * This constructor binds against the window's decor view, so setContentView must already have
   * run or the required-view lookups throw.
   */
  public PrepaymentActivity_ViewBinding(PrepaymentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PrepaymentActivity_ViewBinding(final PrepaymentActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing under source, and the description string
    // names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.return_btn, "field 'mReturnBtn' and method 'onClick'");
    target.mReturnBtn = Utils.castView(view, R.id.return_btn, "field 'mReturnBtn'", ImageView.class);
    // The view is kept here because unbind nulls the activity's field before it removes this
    // listener.
    view2131231357 = view;
    // The debouncing listener filters out rapid repeat taps before it forwards the click to the
    // activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These views take no click handling, so no reference is stored here. findRequiredViewAsType
    // both finds and casts each view, and throws if the view is missing or has another type.
    target.mTvSurspluAmount = Utils.findRequiredViewAsType(source, R.id.tv_sursplu_amount, "field 'mTvSurspluAmount'", TextView.class);
    target.mTvCurrentAmount = Utils.findRequiredViewAsType(source, R.id.tv_current_amount, "field 'mTvCurrentAmount'", TextView.class);
    target.mTvInterest = Utils.findRequiredViewAsType(source, R.id.tv_interest, "field 'mTvInterest'", TextView.class);
    target.mTvRepaymentAmount = Utils.findRequiredViewAsType(source, R.id.tv_repayment_amount, "field 'mTvRepaymentAmount'", TextView.class);
    target.mTvRepaymentDate = Utils.findRequiredViewAsType(source, R.id.tv_repayment_date, "field 'mTvRepaymentDate'", TextView.class);
    target.mTvPenalAmout = Utils.findRequiredViewAsType(source, R.id.tv_penal_amout, "field 'mTvPenalAmout'", TextView.class);
    target.mTvPaySum = Utils.findRequiredViewAsType(source, R.id.tv_pay_sum, "field 'mTvPaySum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.confirm_btn, "field 'mConfirmBtn' and method 'onClick'");
    target.mConfirmBtn = Utils.castView(view, R.id.confirm_btn, "field 'mConfirmBtn'", TextView.class);
    view2131230898 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PrepaymentActivity target = this.target;
    // Clearing target right after this check is what makes any later call fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mReturnBtn = null;
    target.mTvSurspluAmount = null;
    target.mTvCurrentAmount = null;
    target.mTvInterest = null;
    target.mTvRepaymentAmount = null;
    target.mTvRepaymentDate = null;
    target.mTvPenalAmout = null;
    target.mTvPaySum = null;
    target.mConfirmBtn = null;

    view2131231357.setOnClickListener(null);
    view2131231357 = null;
    view2131230898.setOnClickListener(null);
    view2131230898 = null;
  }
}
