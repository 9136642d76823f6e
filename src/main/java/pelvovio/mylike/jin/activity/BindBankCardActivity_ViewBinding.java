/*
 * Connects BindBankCardActivity's annotated fields to the layout's views and routes clicks on six
 * views to its onClick, then releases everything in unbind. The constructor looks up each view in
 * the given root and fails at once if a required one is missing. It fills the five fields and
 * keeps every clicked view in its own field, so unbind can later remove that view's listener.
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

public class BindBankCardActivity_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind; a null value marks the bindings as already released.
   */
  private BindBankCardActivity target;

  /**
   * Each view field below keeps one clicked view, so unbind can remove its listener without
   * looking it up again.
   */
  private View view7f08027d;

  private View view7f0800f1;

  private View view7f080094;

  private View view7f0800b2;

  private View view7f08040a;

  private View view7f0803a8;

  public BindBankCardActivity_ViewBinding(BindBankCardActivity target) {
    // Uses the window's decor view as the root, so the lookup searches the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public BindBankCardActivity_ViewBinding(final BindBankCardActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.return_btn, "field 'mReturnBtn' and method 'onClick'");
    target.mReturnBtn = Utils.castView(view, R.id.return_btn, "field 'mReturnBtn'", ImageView.class);
    view7f08027d = view;
    // DebouncingOnClickListener filters rapid repeated clicks before calling onClick, which
    // applies its own AntiShake check on top.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The name field has no click handler, so it is only found and cast and gets no view field.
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
    // The forget-card and support-bank views have no field in the activity and are looked up only
    // to attach listeners; each must still exist in the layout, or the lookup throws.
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
    BindBankCardActivity target = this.target;
    // A second call to unbind throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mReturnBtn = null;
    target.mEtName = null;
    target.mEtBankNo = null;
    target.mCameraBtn = null;
    target.mConfirmBtn = null;

    // Removing each listener stops these views from calling back into the activity after the
    // bindings are released.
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
