/*
 * Connects BindBankZSActivity's views to its fields and sends clicks on six views to its onClick,
 * and unbind undoes all of it. The constructor looks up each required view by id and casts it into
 * the matching field. It keeps a reference to every clickable view so unbind can clear its
 * listener. unbind nulls the fields and the target, and throws if called a second time.
 */
package pelvovio.mylike.jin.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pelvovio.mylike.jin.R;

public class BindBankZSActivity_ViewBinding implements Unbinder {
  private BindBankZSActivity target;

  private View returnBtnClick;
  private View bankNoClick;
  private View cameraClick;
  private View confirmClick;
  private View forgetCardClick;
  private View supportBankClick;

  /**
   * Uses the window's decor view as the lookup root, so it only works after setContentView has
   * run.
   */
  public BindBankZSActivity_ViewBinding(BindBankZSActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BindBankZSActivity_ViewBinding(final BindBankZSActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails if the id is missing from the layout, and its message names the field
    // and method that need it.
    view = Utils.findRequiredView(source, R.id.return_btn, "field 'mReturnBtn' and method 'onClick'");
    target.mReturnBtn = Utils.castView(view, R.id.return_btn, "field 'mReturnBtn'", ImageView.class);
    returnBtnClick = view;
    // Clicks pass through ButterKnife's debouncing listener and then through onClick's own
    // AntiShake check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // et_name gets a field but no listener, so clicks on it never reach onClick.
    target.mEtName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'mEtName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.et_bank_no, "field 'mEtBankNo' and method 'onClick'");
    target.mEtBankNo = Utils.castView(view, R.id.et_bank_no, "field 'mEtBankNo'", TextView.class);
    bankNoClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.camera_btn, "field 'mCameraBtn' and method 'onClick'");
    target.mCameraBtn = Utils.castView(view, R.id.camera_btn, "field 'mCameraBtn'", ImageView.class);
    cameraClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.confirm_btn, "field 'mConfirmBtn' and method 'onClick'");
    target.mConfirmBtn = Utils.castView(view, R.id.confirm_btn, "field 'mConfirmBtn'", TextView.class);
    confirmClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_forget_card and tv_support_bank have no fields. Only the view reference is kept, so
    // unbind can clear the listener.
    view = Utils.findRequiredView(source, R.id.tv_forget_card, "method 'onClick'");
    forgetCardClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_support_bank, "method 'onClick'");
    supportBankClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BindBankZSActivity target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mReturnBtn = null;
    target.mEtName = null;
    target.mEtBankNo = null;
    target.mCameraBtn = null;
    target.mConfirmBtn = null;

    // Removing each listener stops the views from keeping the activity reachable through their
    // click handlers.
    returnBtnClick.setOnClickListener(null);
    returnBtnClick = null;
    bankNoClick.setOnClickListener(null);
    bankNoClick = null;
    cameraClick.setOnClickListener(null);
    cameraClick = null;
    confirmClick.setOnClickListener(null);
    confirmClick = null;
    forgetCardClick.setOnClickListener(null);
    forgetCardClick = null;
    supportBankClick.setOnClickListener(null);
    supportBankClick = null;
  }
}
