/*
 * Butter Knife binding for the card-binding screen. The constructor looks up each required view in
 * the source view. It stores the three field views on the activity and sends clicks from six views
 * to its onClick through debouncing listeners. unbind reverses all of it, and it can run once.
 */
package pelvovio.mylike.jin.activity.xishang;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pelvovio.mylike.jin.R;

public class BindCardXiActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null target marks the bindings as cleared.
   */
  private BindCardXiActivity target;

  private View etBankNoView;
  private View cameraBtnView;
  private View returnBtnView;
  private View confirmBtnView;
  private View tvForgetCardView;
  private View tvSupportBankView;

  /**
   * Binds against the window's decor view, so every id is looked up in the whole activity layout.
   */
  public BindCardXiActivity_ViewBinding(BindCardXiActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup fails with an exception if the layout lacks the id; the description string names
   * the field or method that needed it.
   */
  public BindCardXiActivity_ViewBinding(final BindCardXiActivity target, View source) {
    this.target = target;

    View view;
    target.mEtName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'mEtName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.et_bank_no, "field 'mEtBankNo' and method 'onClick'");
    target.mEtBankNo = Utils.castView(view, R.id.et_bank_no, "field 'mEtBankNo'", EditText.class);
    etBankNoView = view;
    // Debouncing drops rapid repeat taps, so one burst of taps on confirm does not start several
    // validation requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.camera_btn, "field 'camera_btn' and method 'onClick'");
    target.camera_btn = Utils.castView(view, R.id.camera_btn, "field 'camera_btn'", ImageView.class);
    cameraBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These views have no activity field and are kept here only so unbind can detach their
    // listeners.
    view = Utils.findRequiredView(source, R.id.return_btn, "method 'onClick'");
    returnBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.confirm_btn, "method 'onClick'");
    confirmBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forget_card, "method 'onClick'");
    tvForgetCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_support_bank, "method 'onClick'");
    tvSupportBankView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BindCardXiActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtName = null;
    target.mEtBankNo = null;
    target.camera_btn = null;

    // Listeners are removed before the references are dropped, so the views no longer call back
    // into the activity.
    etBankNoView.setOnClickListener(null);
    etBankNoView = null;
    cameraBtnView.setOnClickListener(null);
    cameraBtnView = null;
    returnBtnView.setOnClickListener(null);
    returnBtnView = null;
    confirmBtnView.setOnClickListener(null);
    confirmBtnView = null;
    tvForgetCardView.setOnClickListener(null);
    tvForgetCardView = null;
    tvSupportBankView.setOnClickListener(null);
    tvSupportBankView = null;
  }
}
