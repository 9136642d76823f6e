/*
 * Finds the confirm screen's views under a root view and stores all eight in the activity's
 * fields. The return, get-code and confirm buttons also get debounced listeners that forward to
 * onClick. unbind nulls the eight fields and removes the three listeners, and it throws if it is
 * called a second time.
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

public class BindBankCardDoneLuActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind to mark the binding as released.
   */
  private BindBankCardDoneLuActivity target;

  /**
   * Each view field keeps a clickable view so that unbind can remove its listener.
   */
  private View view7f08027d;

  private View view7f080120;

  private View view7f0800b2;

  public BindBankCardDoneLuActivity_ViewBinding(BindBankCardDoneLuActivity target) {
    // The content view must be set first, because the lookup starts at the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public BindBankCardDoneLuActivity_ViewBinding(final BindBankCardDoneLuActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.return_btn, "field 'mReturnBtn' and method 'onClick'");
    target.mReturnBtn = Utils.castView(view, R.id.return_btn, "field 'mReturnBtn'", ImageView.class);
    view7f08027d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These three views need no listener, so each is looked up and cast in a single call.
    target.mEtCardType = Utils.findRequiredViewAsType(source, R.id.et_card_type, "field 'mEtCardType'", TextView.class);
    target.mEtPhoneNo = Utils.findRequiredViewAsType(source, R.id.et_phone_no, "field 'mEtPhoneNo'", EditText.class);
    target.mEtCodeNo = Utils.findRequiredViewAsType(source, R.id.et_code_no, "field 'mEtCodeNo'", EditText.class);
    // Get-code clicks reach onClick, which validates the phone before any request is sent.
    view = Utils.findRequiredView(source, R.id.get_code_btn, "field 'mGetCodeBtn' and method 'onClick'");
    target.mGetCodeBtn = Utils.castView(view, R.id.get_code_btn, "field 'mGetCodeBtn'", TextView.class);
    view7f080120 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.confirm_btn, "field 'mConfirmBtn' and method 'onClick'");
    target.mConfirmBtn = Utils.castView(view, R.id.confirm_btn, "field 'mConfirmBtn'", TextView.class);
    view7f0800b2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.text_limit_tip = Utils.findRequiredViewAsType(source, R.id.text_limit_tip, "field 'text_limit_tip'", TextView.class);
    // This title view is the one onCreate retitles in the second-verification flow.
    target.text_title = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'text_title'", TextView.class);
  }

  @Override
  public void unbind() {
    BindBankCardDoneLuActivity target = this.target;
    // A second unbind fails here instead of touching views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mReturnBtn = null;
    target.mEtCardType = null;
    target.mEtPhoneNo = null;
    target.mEtCodeNo = null;
    target.mGetCodeBtn = null;
    target.mConfirmBtn = null;
    target.text_limit_tip = null;
    target.text_title = null;

    // Removing the listeners stops debounced clicks from reaching an activity whose fields are now
    // null.
    view7f08027d.setOnClickListener(null);
    view7f08027d = null;
    view7f080120.setOnClickListener(null);
    view7f080120 = null;
    view7f0800b2.setOnClickListener(null);
    view7f0800b2 = null;
  }
}
