/*
 * Connects BindBankCardDoneActivity's @BindView fields to layout views and routes clicks on the
 * return, get-code, confirm and not-received-code views to the activity's onClick, under
 * ButterKnife's Unbinder contract. The constructor resolves each required id and keeps the four
 * clicked views in fields so that unbind can remove their listeners. unbind nulls the activity's
 * view fields, including text_limit_tip, and may run only once.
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

public class BindBankCardDoneActivity_ViewBinding implements Unbinder {
  private BindBankCardDoneActivity target;

  private View view2131230898;

  private View view2131231008;

  private View view2131231357;

  private View view2131231702;

  /**
   * The decor view serves as the lookup root, so setContentView must have run first, as onCreate
   * does before ButterKnife.bind.
   */
  public BindBankCardDoneActivity_ViewBinding(BindBankCardDoneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * A missing id or a view of the wrong type makes findRequiredView, castView or
   * findRequiredViewAsType throw, naming the field from the description string.
   */
  public BindBankCardDoneActivity_ViewBinding(final BindBankCardDoneActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.return_btn, "field 'mReturnBtn' and method 'onClick'");
    target.mReturnBtn = Utils.castView(view, R.id.return_btn, "field 'mReturnBtn'", ImageView.class);
    view2131231357 = view;
    // Each listener captures the final target and forwards to its onClick, whose switch acts on
    // the view id. The debouncing lets a quick double tap through only once.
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
    // text_limit_tip needs no listener, because getBankCardLimit only changes its visibility.
    target.text_limit_tip = Utils.findRequiredViewAsType(source, R.id.text_limit_tip, "field 'text_limit_tip'", TextView.class);
    // Bound for its click only, with no activity field to fill.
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
    BindBankCardDoneActivity target = this.target;
    // A repeated unbind fails here instead of working on references that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mReturnBtn = null;
    target.mEtCardType = null;
    target.mEtPhoneNo = null;
    target.mEtCodeNo = null;
    target.mGetCodeBtn = null;
    target.mConfirmBtn = null;
    target.text_limit_tip = null;

    // Removing the listeners releases their captured target, so views that outlive the binding do
    // not keep the activity.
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
