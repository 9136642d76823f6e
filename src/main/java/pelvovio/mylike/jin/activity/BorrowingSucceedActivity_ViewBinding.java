/*
 * Binds BorrowingSucceedActivity's views: it looks each required view up under a root view, stores
 * it in the activity's field, and for clickable ones attaches a debouncing listener that forwards
 * to the activity's onClick. Every stored view reference is kept so unbind can detach those
 * listeners. unbind then nulls the activity's fields and this object's references, and may run
 * only once.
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

public class BorrowingSucceedActivity_ViewBinding implements Unbinder {
  private BorrowingSucceedActivity target;

  /**
   * Clicked views are kept here only so unbind can remove their listeners.
   */
  private View returnBtnClickView;

  private View returnMainClickView;

  private View loanAmountClickView;

  private View textHintClickView;

  private View viewClickView;

  private View imageConfirmClickView;

  public BorrowingSucceedActivity_ViewBinding(BorrowingSucceedActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public BorrowingSucceedActivity_ViewBinding(final BorrowingSucceedActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing, with this text naming the field and method in
    // the message.
    view = Utils.findRequiredView(source, R.id.return_btn, "field 'returnBtn' and method 'onClick'");
    target.returnBtn = Utils.castView(view, R.id.return_btn, "field 'returnBtn'", ImageView.class);
    returnBtnClickView = view;
    // The debouncing listener drops a click that arrives right after another one, so double taps
    // run onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.image_icon = Utils.findRequiredViewAsType(source, R.id.image_icon, "field 'image_icon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.return_main, "field 'returnMain' and method 'onClick'");
    target.returnMain = Utils.castView(view, R.id.return_main, "field 'returnMain'", TextView.class);
    returnMainClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_loan_amount, "field 'mTvLoanAmount' and method 'onClick'");
    target.mTvLoanAmount = Utils.castView(view, R.id.tv_loan_amount, "field 'mTvLoanAmount'", TextView.class);
    loanAmountClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.text_desc = Utils.findRequiredViewAsType(source, R.id.text_desc, "field 'text_desc'", TextView.class);
    target.text_title = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'text_title'", TextView.class);
    target.text_tip = Utils.findRequiredViewAsType(source, R.id.text_tip, "field 'text_tip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.text_hint, "field 'text_hint' and method 'onClick'");
    target.text_hint = Utils.castView(view, R.id.text_hint, "field 'text_hint'", TextView.class);
    textHintClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.text_hint1 = Utils.findRequiredViewAsType(source, R.id.text_hint1, "field 'text_hint1'", TextView.class);
    // The plain View needs no cast, so the found view is assigned directly.
    view = Utils.findRequiredView(source, R.id.view, "field 'view' and method 'onClick'");
    target.view = view;
    viewClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.linear_haier = Utils.findRequiredViewAsType(source, R.id.linear_haier, "field 'linear_haier'", LinearLayout.class);
    target.linear_haier_custom = Utils.findRequiredViewAsType(source, R.id.linear_haier_custom, "field 'linear_haier_custom'", LinearLayout.class);
    target.relative_haier = Utils.findRequiredViewAsType(source, R.id.relative_haier, "field 'relative_haier'", RelativeLayout.class);
    target.text_creditAmt = Utils.findRequiredViewAsType(source, R.id.text_creditAmt, "field 'text_creditAmt'", TextView.class);
    // image_confirm has no field; it is looked up only to attach the click listener.
    view = Utils.findRequiredView(source, R.id.image_confirm, "method 'onClick'");
    imageConfirmClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BorrowingSucceedActivity target = this.target;
    // A second unbind throws, because target was nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.returnBtn = null;
    target.image_icon = null;
    target.returnMain = null;
    target.mTvLoanAmount = null;
    target.text_desc = null;
    target.text_title = null;
    target.text_tip = null;
    target.text_hint = null;
    target.text_hint1 = null;
    target.view = null;
    target.linear_haier = null;
    target.linear_haier_custom = null;
    target.relative_haier = null;
    target.text_creditAmt = null;

    // Removing the listeners stops the views from keeping the activity reachable through the
    // anonymous classes.
    returnBtnClickView.setOnClickListener(null);
    returnBtnClickView = null;
    returnMainClickView.setOnClickListener(null);
    returnMainClickView = null;
    loanAmountClickView.setOnClickListener(null);
    loanAmountClickView = null;
    textHintClickView.setOnClickListener(null);
    textHintClickView = null;
    viewClickView.setOnClickListener(null);
    viewClickView = null;
    imageConfirmClickView.setOnClickListener(null);
    imageConfirmClickView = null;
  }
}
