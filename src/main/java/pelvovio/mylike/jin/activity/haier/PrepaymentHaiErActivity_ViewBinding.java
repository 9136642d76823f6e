/*
 * Connects a PrepaymentHaiErActivity to the views of its layout using ButterKnife. The constructor
 * looks up each view by resource id and stores it in the activity's matching field. It also routes
 * taps on the return and confirm buttons to the activity's onClick. unbind reverses this by
 * clearing every field and both listeners, and it may run only once per binding object.
 * Construction must come after the activity's content is in place, because every lookup is
 * required and fails on a missing id.
 */
package pelvovio.mylike.jin.activity.haier;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pelvovio.mylike.jin.R;

public class PrepaymentHaiErActivity_ViewBinding implements Unbinder {
  /**
   * Held from construction until unbind, which sets it to null so that a second unbind call can be
   * detected.
   */
  private PrepaymentHaiErActivity target;

  /**
   * Kept only for views that get a click listener, because unbind needs them to remove it; views
   * with no listener are not stored here.
   */
  private View returnBtnView;
  private View confirmBtnView;

  /**
   * Uses the window's decor view as the search root, so ids anywhere in the activity's window are
   * found.
   */
  public PrepaymentHaiErActivity_ViewBinding(PrepaymentHaiErActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PrepaymentHaiErActivity_ViewBinding(final PrepaymentHaiErActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws an IllegalStateException naming this description if the id is
    // absent, and castView does the same if the view is not an ImageView.
    view = Utils.findRequiredView(source, R.id.return_btn, "field 'mReturnBtn' and method 'onClick'");
    target.mReturnBtn = Utils.castView(view, R.id.return_btn, "field 'mReturnBtn'", ImageView.class);
    returnBtnView = view;
    // DebouncingOnClickListener drops further clicks until it re-enables itself on the main
    // thread, so a quick double tap reaches onClick once. Both buttons share one onClick, which
    // receives the tapped view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // These views are only assigned and get no listener, so unbind only has to clear their fields.
    target.mTvSurspluAmount = Utils.findRequiredViewAsType(source, R.id.tv_sursplu_amount, "field 'mTvSurspluAmount'", TextView.class);
    target.mTvCurrentAmount = Utils.findRequiredViewAsType(source, R.id.tv_current_amount, "field 'mTvCurrentAmount'", TextView.class);
    target.mTvInterest = Utils.findRequiredViewAsType(source, R.id.tv_interest, "field 'mTvInterest'", TextView.class);
    target.mTvRepaymentAmount = Utils.findRequiredViewAsType(source, R.id.tv_repayment_amount, "field 'mTvRepaymentAmount'", TextView.class);
    target.mTvRepaymentDate = Utils.findRequiredViewAsType(source, R.id.tv_repayment_date, "field 'mTvRepaymentDate'", TextView.class);
    target.mTvPenalAmout = Utils.findRequiredViewAsType(source, R.id.tv_penal_amout, "field 'mTvPenalAmout'", TextView.class);
    target.mTvPaySum = Utils.findRequiredViewAsType(source, R.id.tv_pay_sum, "field 'mTvPaySum'", TextView.class);
    target.linear_1 = Utils.findRequiredViewAsType(source, R.id.linear_1, "field 'linear_1'", LinearLayout.class);
    target.linear_danbaoFee = Utils.findRequiredViewAsType(source, R.id.linear_danbaoFee, "field 'linear_danbaoFee'", LinearLayout.class);
    target.linear_2 = Utils.findRequiredViewAsType(source, R.id.linear_2, "field 'linear_2'", LinearLayout.class);
    target.tv_benJin = Utils.findRequiredViewAsType(source, R.id.tv_benJin, "field 'tv_benJin'", TextView.class);
    target.tv_shiShouLiXi = Utils.findRequiredViewAsType(source, R.id.tv_shiShouLiXi, "field 'tv_shiShouLiXi'", TextView.class);
    target.tv_shiShouFeiYong = Utils.findRequiredViewAsType(source, R.id.tv_shiShouFeiYong, "field 'tv_shiShouFeiYong'", TextView.class);
    target.tv_shiShouZongJi = Utils.findRequiredViewAsType(source, R.id.tv_shiShouZongJi, "field 'tv_shiShouZongJi'", TextView.class);
    view = Utils.findRequiredView(source, R.id.confirm_btn, "field 'mConfirmBtn' and method 'onClick'");
    target.mConfirmBtn = Utils.castView(view, R.id.confirm_btn, "field 'mConfirmBtn'", TextView.class);
    confirmBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.text_danbaoFee = Utils.findRequiredViewAsType(source, R.id.text_danbaoFee, "field 'text_danbaoFee'", TextView.class);
  }

  @Override
  public void unbind() {
    PrepaymentHaiErActivity target = this.target;
    // The check runs before this.target is cleared, so the first call proceeds and any later call
    // fails here instead of touching the already-cleared view references.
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
    target.linear_1 = null;
    target.linear_danbaoFee = null;
    target.linear_2 = null;
    target.tv_benJin = null;
    target.tv_shiShouLiXi = null;
    target.tv_shiShouFeiYong = null;
    target.tv_shiShouZongJi = null;
    target.mConfirmBtn = null;
    target.tv_time = null;
    target.text_danbaoFee = null;

    // Removing the listeners drops the anonymous classes that capture the activity, so these views
    // no longer hold on to it.
    returnBtnView.setOnClickListener(null);
    returnBtnView = null;
    confirmBtnView.setOnClickListener(null);
    confirmBtnView = null;
  }
}
