/*
 * Finds the change-card screen's views under a given root view, stores six of them in the
 * activity's fields, and sends clicks on six views to the activity's single onClick through
 * debounced listeners. The constructor must run before the activity reads those fields. unbind
 * nulls the fields and removes every listener it set. A second call to unbind throws because
 * target is already null. Each clickable view is also held in a field here, so unbind can still
 * reach it after the activity's own fields are cleared.
 */
package pelvovio.mylike.jin.activity.luzhou;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pelvovio.mylike.jin.R;

public class BindBankCardChangeLuActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks this binding as cleared.
   */
  private BindBankCardChangeLuActivity target;

  /**
   * Holds the return button view so that unbind can remove its listener. The other view fields
   * below do the same for their own views.
   */
  private View view7f08027d;

  private View view7f0800f1;

  private View view7f080094;

  private View view7f0800b2;

  private View view7f0803a8;

  private View view7f08040a;

  /**
   * Uses the window's decor view as the root, so the activity's content view must already be set
   * or the required lookups fail.
   */
  public BindBankCardChangeLuActivity_ViewBinding(BindBankCardChangeLuActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BindBankCardChangeLuActivity_ViewBinding(final BindBankCardChangeLuActivity target,
      View source) {
    this.target = target;

    View view;
    // The description string is used only in the error raised when the id is not found under
    // source.
    view = Utils.findRequiredView(source, R.id.return_btn, "field 'mReturnBtn' and method 'onClick'");
    target.mReturnBtn = Utils.castView(view, R.id.return_btn, "field 'mReturnBtn'", ImageView.class);
    view7f08027d = view;
    // Repeated clicks that arrive in quick succession are dropped before they reach the activity's
    // onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The name field only gets a reference and no click listener.
    target.mEtName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'mEtName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.et_bank_no, "field 'mEtBankNo' and method 'onClick'");
    target.mEtBankNo = Utils.castView(view, R.id.et_bank_no, "field 'mEtBankNo'", EditText.class);
    view7f0800f1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.camera_btn, "field 'mCameraBtn' and method 'onClick'");
    target.mCameraBtn = Utils.castView(view, R.id.camera_btn, "field 'mCameraBtn'", ImageView.class);
    view7f080094 = view;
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
    target.mLlXinyeAgreement = Utils.findRequiredViewAsType(source, R.id.ll_xinye_agreement, "field 'mLlXinyeAgreement'", LinearLayout.class);
    // These last two views get only a listener and have no field on the activity. The private
    // field here is the only reference that unbind can use.
    view = Utils.findRequiredView(source, R.id.tv_forget_card, "method 'onClick'");
    view7f0803a8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_support_bank, "method 'onClick'");
    view7f08040a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BindBankCardChangeLuActivity target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mReturnBtn = null;
    target.mEtName = null;
    target.mEtBankNo = null;
    target.mCameraBtn = null;
    target.mConfirmBtn = null;
    target.mLlXinyeAgreement = null;

    // Removing each listener stops the views from calling back into an activity whose bindings
    // have been cleared.
    view7f08027d.setOnClickListener(null);
    view7f08027d = null;
    view7f0800f1.setOnClickListener(null);
    view7f0800f1 = null;
    view7f080094.setOnClickListener(null);
    view7f080094 = null;
    view7f0800b2.setOnClickListener(null);
    view7f0800b2 = null;
    view7f0803a8.setOnClickListener(null);
    view7f0803a8 = null;
    view7f08040a.setOnClickListener(null);
    view7f08040a = null;
  }
}
