/*
 * Connects BindCardChangeDoneXiTwoActivity to its layout: the constructor finds each annotated
 * view by id, assigns it to the matching activity field, and routes clicks on the return, get-code
 * and confirm buttons to the activity's onClick. Button views are kept in fields so unbind can
 * detach their listeners. unbind then nulls every field it set and may run only once.
 */
package pelvovio.mylike.jin.activity.xishang;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pelvovio.mylike.jin.R;

public class BindCardChangeDoneXiTwoActivity_ViewBinding implements Unbinder {
  private BindCardChangeDoneXiTwoActivity target;

  /**
   * Holds the return button so unbind can remove its listener; the two fields below do the same
   * for the get-code and confirm buttons.
   */
  private View view7f08027d;

  private View view7f080120;

  private View view7f0800b2;

  /**
   * Uses the window's decor view as the root, so every id is looked up across the whole content of
   * the activity.
   */
  public BindCardChangeDoneXiTwoActivity_ViewBinding(BindCardChangeDoneXiTwoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BindCardChangeDoneXiTwoActivity_ViewBinding(final BindCardChangeDoneXiTwoActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not in the layout, so a renamed or removed view fails
    // at bind time instead of leaving a null field.
    view = Utils.findRequiredView(source, R.id.return_btn, "field 'mReturnBtn' and method 'onClick'");
    target.mReturnBtn = Utils.castView(view, R.id.return_btn, "field 'mReturnBtn'", ImageView.class);
    view7f08027d = view;
    // DebouncingOnClickListener drops rapid repeat taps before they reach onClick, which limits
    // duplicate network posts from double taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mEtCardType = Utils.findRequiredViewAsType(source, R.id.et_card_type, "field 'mEtCardType'", TextView.class);
    target.mEtPhoneNo = Utils.findRequiredViewAsType(source, R.id.et_phone_no, "field 'mEtPhoneNo'", EditText.class);
    target.mEtCodeNo = Utils.findRequiredViewAsType(source, R.id.et_code_no, "field 'mEtCodeNo'", EditText.class);
    view = Utils.findRequiredView(source, R.id.get_code_btn, "field 'mGetCodeBtn' and method 'onClick'");
    target.mGetCodeBtn = Utils.castView(view, R.id.get_code_btn, "field 'mGetCodeBtn'", TextView.class);
    view7f080120 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.confirm_btn, "field 'mConfirmBtn' and method 'onClick'");
    target.mConfirmBtn = Utils.castView(view, R.id.confirm_btn, "field 'mConfirmBtn'", TextView.class);
    view7f0800b2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.text_limit_tip = Utils.findRequiredViewAsType(source, R.id.text_limit_tip, "field 'text_limit_tip'", TextView.class);
    target.mLlXinyeAgreement = Utils.findRequiredViewAsType(source, R.id.ll_xinye_agreement, "field 'mLlXinyeAgreement'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    BindCardChangeDoneXiTwoActivity target = this.target;
    // A second call throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mReturnBtn = null;
    target.mEtCardType = null;
    target.mEtPhoneNo = null;
    target.mEtCodeNo = null;
    target.mGetCodeBtn = null;
    target.mConfirmBtn = null;
    target.text_limit_tip = null;
    target.mLlXinyeAgreement = null;

    // Removing the listeners stops them from keeping the cleared activity reachable through these
    // views.
    view7f08027d.setOnClickListener(null);
    view7f08027d = null;
    view7f080120.setOnClickListener(null);
    view7f080120 = null;
    view7f0800b2.setOnClickListener(null);
    view7f0800b2 = null;
  }
}
