/*
 * Connects BindBankCardChangeDoneActivity's view fields to views in its layout and routes clicks
 * on four views to the activity's onClick, under ButterKnife's Unbinder contract. The constructor
 * looks up each required id, casts it into the matching field and keeps each clickable view in a
 * field of its own, so that unbind can remove its listener later. unbind clears the references on
 * both sides and may run only once per binding.
 */
package pelvovio.mylike.jin.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pelvovio.mylike.jin.R;

public class BindBankCardChangeDoneActivity_ViewBinding implements Unbinder {
  private BindBankCardChangeDoneActivity target;

  private View view2131230898;

  private View view2131231008;

  private View view2131231357;

  private View view2131231702;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content view must already
   * be set.
   */
  public BindBankCardChangeDoneActivity_ViewBinding(BindBankCardChangeDoneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * If source lacks any of these ids, or a view has the wrong type, findRequiredView or castView
   * throws an exception that names the field from its description string. Binding stops there.
   */
  public BindBankCardChangeDoneActivity_ViewBinding(final BindBankCardChangeDoneActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.return_btn, "field 'mReturnBtn' and method 'onClick'");
    target.mReturnBtn = Utils.castView(view, R.id.return_btn, "field 'mReturnBtn'", ImageView.class);
    view2131231357 = view;
    // DebouncingOnClickListener ignores further clicks until the main thread runs the reset it
    // posts after a click, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mEtCardType = Utils.findRequiredViewAsType(source, R.id.et_card_type, "field 'mEtCardType'", TextView.class);
    target.mEtPhoneNo = Utils.findRequiredViewAsType(source, R.id.et_phone_no, "field 'mEtPhoneNo'", EditText.class);
    target.mEtCodeNo = Utils.findRequiredViewAsType(source, R.id.et_code_no, "field 'mEtCodeNo'", EditText.class);
    view = Utils.findRequiredView(source, R.id.get_code_btn, "field 'mGetCodeBtn' and method 'onClick'");
    target.mGetCodeBtn = Utils.castView(view, R.id.get_code_btn, "field 'mGetCodeBtn'", TextView.class);
    view2131231008 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.confirm_btn, "field 'mConfirmBtn' and method 'onClick'");
    target.mConfirmBtn = Utils.castView(view, R.id.confirm_btn, "field 'mConfirmBtn'", TextView.class);
    view2131230898 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This view is bound for its click only and no activity field receives it, so unbind has only
    // its listener to clear.
    view = Utils.findRequiredView(source, R.id.tv_not_receive_code, "method 'onClick'");
    view2131231702 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BindBankCardChangeDoneActivity target = this.target;
    // A second unbind call fails here instead of working on view fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mReturnBtn = null;
    target.mEtCardType = null;
    target.mEtPhoneNo = null;
    target.mEtCodeNo = null;
    target.mGetCodeBtn = null;
    target.mConfirmBtn = null;

    // Removing each listener drops its captured target reference, so a view that outlives the
    // binding does not keep the activity.
    view2131231357.setOnClickListener(null);
    view2131231357 = null;
    view2131231008.setOnClickListener(null);
    view2131231008 = null;
    view2131230898.setOnClickListener(null);
    view2131230898 = null;
    view2131231702.setOnClickListener(null);
    view2131231702 = null;
  }
}
