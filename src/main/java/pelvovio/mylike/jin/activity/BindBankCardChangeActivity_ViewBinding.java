/*
 * Connects BindBankCardChangeActivity's views to its fields and click handler. The constructor
 * looks up each required view in the source hierarchy and assigns five of them to the activity's
 * fields. It attaches a debounced listener to each of the six clickable views, and each listener
 * forwards the click to target.onClick. The six view references are kept so that unbind can later
 * detach those listeners. unbind clears the activity fields and these references, and it may run
 * only once.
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

public class BindBankCardChangeActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind. A null value marks the binding as spent, so a second unbind call throws
   * IllegalStateException.
   */
  private BindBankCardChangeActivity target;

  private View returnBtnView;

  private View etBankNoView;

  private View cameraBtnView;

  private View confirmBtnView;

  private View forgetCardView;

  private View supportBankView;

  /**
   * The window's decor view is the search root, so the activity must already have set its content
   * view. Otherwise the required-view lookups fail.
   */
  public BindBankCardChangeActivity_ViewBinding(BindBankCardChangeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BindBankCardChangeActivity_ViewBinding(final BindBankCardChangeActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from source. The description string is used
    // only in that error message.
    view = Utils.findRequiredView(source, R.id.return_btn, "field 'mReturnBtn' and method 'onClick'");
    target.mReturnBtn = Utils.castView(view, R.id.return_btn, "field 'mReturnBtn'", ImageView.class);
    returnBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // mEtName is bound but gets no click listener, so unbind has no stored view to detach for it.
    target.mEtName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'mEtName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.et_bank_no, "field 'mEtBankNo' and method 'onClick'");
    target.mEtBankNo = Utils.castView(view, R.id.et_bank_no, "field 'mEtBankNo'", EditText.class);
    etBankNoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.camera_btn, "field 'mCameraBtn' and method 'onClick'");
    target.mCameraBtn = Utils.castView(view, R.id.camera_btn, "field 'mCameraBtn'", ImageView.class);
    cameraBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.confirm_btn, "field 'mConfirmBtn' and method 'onClick'");
    target.mConfirmBtn = Utils.castView(view, R.id.confirm_btn, "field 'mConfirmBtn'", TextView.class);
    confirmBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The forget-card and support-bank views set no field on the activity. They are kept only so
    // that their listeners can be removed in unbind.
    view = Utils.findRequiredView(source, R.id.tv_forget_card, "method 'onClick'");
    forgetCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_support_bank, "method 'onClick'");
    supportBankView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BindBankCardChangeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mReturnBtn = null;
    target.mEtName = null;
    target.mEtBankNo = null;
    target.mCameraBtn = null;
    target.mConfirmBtn = null;

    // Listeners are removed before the references are dropped, so the views stop holding the
    // anonymous listeners that capture target.
    returnBtnView.setOnClickListener(null);
    returnBtnView = null;
    etBankNoView.setOnClickListener(null);
    etBankNoView = null;
    cameraBtnView.setOnClickListener(null);
    cameraBtnView = null;
    confirmBtnView.setOnClickListener(null);
    confirmBtnView = null;
    forgetCardView.setOnClickListener(null);
    forgetCardView = null;
    supportBankView.setOnClickListener(null);
    supportBankView = null;
  }
}
