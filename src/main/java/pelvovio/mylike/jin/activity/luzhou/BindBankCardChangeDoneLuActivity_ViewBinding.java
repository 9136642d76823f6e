/*
 * Links BindBankCardChangeDoneLuActivity's annotated fields to views in its layout and routes four
 * clicks to its onClick. The constructor looks up each view, casts it to the field's type and adds
 * a debouncing listener. It keeps each clicked view so unbind can remove the listeners and clear
 * the fields.
 */
package pelvovio.mylike.jin.activity.luzhou;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pelvovio.mylike.jin.R;

public class BindBankCardChangeDoneLuActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the bindings as cleared.
   */
  private BindBankCardChangeDoneLuActivity target;

  /**
   * The view fields hold clicked views only so unbind can detach their listeners.
   */
  private View view2131231357;

  private View view2131231008;

  private View view2131230898;

  private View view2131231702;

  public BindBankCardChangeDoneLuActivity_ViewBinding(BindBankCardChangeDoneLuActivity target) {
    // Uses the window's decor view as the root, so every id is searched across the whole screen.
    this(target, target.getWindow().getDecorView());
  }

  public BindBankCardChangeDoneLuActivity_ViewBinding(final BindBankCardChangeDoneLuActivity target,
      View source) {
    this.target = target;

    View view;
    // A missing view makes findRequiredView throw, so the layout must contain every id bound here.
    view = Utils.findRequiredView(source, R.id.return_btn, "field 'mReturnBtn' and method 'onClick'");
    target.mReturnBtn = Utils.castView(view, R.id.return_btn, "field 'mReturnBtn'", ImageView.class);
    view2131231357 = view;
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
    // Bound only for its click; the activity has no field for this view.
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
    BindBankCardChangeDoneLuActivity target = this.target;
    // A second unbind call fails instead of clearing already-null state.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mReturnBtn = null;
    target.mEtCardType = null;
    target.mEtPhoneNo = null;
    target.mEtCodeNo = null;
    target.mGetCodeBtn = null;
    target.mConfirmBtn = null;

    // Removing the listeners stops them from holding the activity after unbind.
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
