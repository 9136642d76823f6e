/*
 * Binds the views of a BorrowingDetailsActivity layout to its fields and sends clicks on eleven
 * views to the activity's one onClick method. The constructor finds each view by id under a source
 * view, casts it to the field type, and for clickable views installs a debouncing listener and
 * keeps the view in a view7f field. Those fields exist so that unbind, called once after
 * construction, can detach each listener; unbind also nulls the activity's view fields.
 */
package pelvovio.mylike.jin.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pelvovio.mylike.jin.R;

public class BorrowingDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Cleared at the start of unbind; a null value marks the bindings as already released.
   */
  private BorrowingDetailsActivity target;

  private View view7f08027d;

  private View view7f08014e;

  private View view7f080246;

  private View view7f080268;

  private View view7f080247;

  private View view7f080278;

  private View view7f080322;

  private View view7f080314;

  private View view7f08043b;

  private View view7f080315;

  /**
   * view7f08014a is the only stored view with no matching activity field, so this reference is the
   * sole way unbind reaches its listener.
   */
  private View view7f08014a;

  public BorrowingDetailsActivity_ViewBinding(BorrowingDetailsActivity target) {
    // This form needs the content view already set before it runs, since the decor view is
    // searched and the first required lookup throws otherwise.
    this(target, target.getWindow().getDecorView());
  }

  public BorrowingDetailsActivity_ViewBinding(final BorrowingDetailsActivity target, View source) {
    this.target = target;

    View view;
    // If return_btn is missing, findRequiredView throws IllegalStateException carrying the quoted
    // field and method description, and nothing after this line is bound.
    view = Utils.findRequiredView(source, R.id.return_btn, "field 'returnBtn' and method 'onClick'");
    // castView throws if the found view is not an ImageView, naming the field from the
    // description.
    target.returnBtn = Utils.castView(view, R.id.return_btn, "field 'returnBtn'", ImageView.class);
    view7f08027d = view;
    // The listener holds target through the captured final parameter. Its debouncing base ignores
    // clicks that come before its posted re-enable step runs on the main thread, so a quick double
    // tap yields one onClick call. Since every listener calls the same onClick, the activity has
    // to branch on the view it is given.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_icon, "field 'image_icon' and method 'onClick'");
    target.image_icon = Utils.castView(view, R.id.image_icon, "field 'image_icon'", ImageView.class);
    view7f08014e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.prepayment_btn, "field 'prepaymentBtn' and method 'onClick'");
    target.prepaymentBtn = Utils.castView(view, R.id.prepayment_btn, "field 'prepaymentBtn'", TextView.class);
    view7f080246 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // text_rate_tips has no listener, so it is bound with a single lookup-and-cast and has no
    // view7f field.
    target.text_rate_tips = Utils.findRequiredViewAsType(source, R.id.text_rate_tips, "field 'text_rate_tips'", TextView.class);
    view = Utils.findRequiredView(source, R.id.refund_btn, "field 'refundBtn' and method 'onClick'");
    target.refundBtn = Utils.castView(view, R.id.refund_btn, "field 'refundBtn'", TextView.class);
    view7f080268 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.prepayment_fwf, "field 'prepayment_fwf' and method 'onClick'");
    target.prepayment_fwf = Utils.castView(view, R.id.prepayment_fwf, "field 'prepayment_fwf'", TextView.class);
    view7f080247 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.repayment_schedule_btn, "field 'repaymentScheduleBtn' and method 'onClick'");
    target.repaymentScheduleBtn = Utils.castView(view, R.id.repayment_schedule_btn, "field 'repaymentScheduleBtn'", TextView.class);
    view7f080278 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These display views are only looked up and cast; findRequiredViewAsType throws on a missing
    // id or a type mismatch, like the paired calls above.
    target.mTvProdocutName = Utils.findRequiredViewAsType(source, R.id.tv_prodocut_name, "field 'mTvProdocutName'", TextView.class);
    target.mTvProjectAmounnt = Utils.findRequiredViewAsType(source, R.id.tv_project_amounnt, "field 'mTvProjectAmounnt'", TextView.class);
    target.mTvTermsMonth = Utils.findRequiredViewAsType(source, R.id.tv_terms_month, "field 'mTvTermsMonth'", TextView.class);
    target.linear_haier_custom = Utils.findRequiredViewAsType(source, R.id.linear_haier_custom, "field 'linear_haier_custom'", LinearLayout.class);
    target.relative_haier = Utils.findRequiredViewAsType(source, R.id.relative_haier, "field 'relative_haier'", RelativeLayout.class);
    target.linear_haier = Utils.findRequiredViewAsType(source, R.id.linear_haier, "field 'linear_haier'", LinearLayout.class);
    target.text_creditAmt = Utils.findRequiredViewAsType(source, R.id.text_creditAmt, "field 'text_creditAmt'", TextView.class);
    target.mTvProdocutRate = Utils.findRequiredViewAsType(source, R.id.tv_prodocut_rate, "field 'mTvProdocutRate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.text_hint, "field 'text_hint' and method 'onClick'");
    target.text_hint = Utils.castView(view, R.id.text_hint, "field 'text_hint'", TextView.class);
    view7f080322 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_agreement, "field 'text_agreement' and method 'onClick'");
    target.text_agreement = Utils.castView(view, R.id.text_agreement, "field 'text_agreement'", TextView.class);
    view7f080314 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.view, "field 'view' and method 'onClick'");
    // The view field takes the found View unchanged, with no cast check.
    target.view = view;
    view7f08043b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_agreement1, "field 'text_agreement1' and method 'onClick'");
    target.text_agreement1 = Utils.castView(view, R.id.text_agreement1, "field 'text_agreement1'", TextView.class);
    view7f080315 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // image_confirm gets a click handler but no activity field, so the description mentions only
    // the method.
    view = Utils.findRequiredView(source, R.id.image_confirm, "method 'onClick'");
    view7f08014a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BorrowingDetailsActivity target = this.target;
    // Throwing on a repeat call keeps unbind from running twice; target is nulled before any other
    // step so this check holds.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All nineteen activity view fields assigned in the constructor are set back to null.
    target.returnBtn = null;
    target.image_icon = null;
    target.prepaymentBtn = null;
    target.text_rate_tips = null;
    target.refundBtn = null;
    target.prepayment_fwf = null;
    target.repaymentScheduleBtn = null;
    target.mTvProdocutName = null;
    target.mTvProjectAmounnt = null;
    target.mTvTermsMonth = null;
    target.linear_haier_custom = null;
    target.relative_haier = null;
    target.linear_haier = null;
    target.text_creditAmt = null;
    target.mTvProdocutRate = null;
    target.text_hint = null;
    target.text_agreement = null;
    target.view = null;
    target.text_agreement1 = null;

    // Detaching each listener removes the path from the view to the activity held by the captured
    // target; the stored view is then dropped as well.
    view7f08027d.setOnClickListener(null);
    view7f08027d = null;
    view7f08014e.setOnClickListener(null);
    view7f08014e = null;
    view7f080246.setOnClickListener(null);
    view7f080246 = null;
    view7f080268.setOnClickListener(null);
    view7f080268 = null;
    view7f080247.setOnClickListener(null);
    view7f080247 = null;
    view7f080278.setOnClickListener(null);
    view7f080278 = null;
    view7f080322.setOnClickListener(null);
    view7f080322 = null;
    view7f080314.setOnClickListener(null);
    view7f080314 = null;
    view7f08043b.setOnClickListener(null);
    view7f08043b = null;
    view7f080315.setOnClickListener(null);
    view7f080315 = null;
    // image_confirm's listener is cleared like the others even though the activity has no field
    // for that view.
    view7f08014a.setOnClickListener(null);
    view7f08014a = null;
  }
}
