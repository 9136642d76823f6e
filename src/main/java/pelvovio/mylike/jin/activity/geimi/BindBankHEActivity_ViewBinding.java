/*
 * Binds the views of BindBankHEActivity's layout into that activity's fields and routes clicks on
 * six of them to its onClick method. The constructor looks up each view under one root view and
 * casts it to the field's type. It keeps each click-bound view in a private field so that unbind
 * can later clear the activity's fields and detach those listeners. Binding must come before
 * unbind, and unbind works only once.
 */
package pelvovio.mylike.jin.activity.geimi;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pelvovio.mylike.jin.R;

/**
 * HE绑定银行卡
 */

public class BindBankHEActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, which is how a second unbind call is detected.
   */
  private BindBankHEActivity target;

  /**
   * Views that carry a click listener, held only so unbind can remove each listener later.
   */
  private View view2131296400;

  private View view2131296401;

  private View view2131296403;

  private View view2131296404;

  private View view2131296405;

  private View view2131296529;

  public BindBankHEActivity_ViewBinding(BindBankHEActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set or
    // the required-view lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  public BindBankHEActivity_ViewBinding(final BindBankHEActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and castView throws if the view is not a
    // TextView, so a layout change fails fast here rather than later with a null field.
    view = Utils.findRequiredView(source, R.id.get_code_btn, "field 'mGetCodeBtn' and method 'onClick'");
    target.mGetCodeBtn = Utils.castView(view, R.id.get_code_btn, "field 'mGetCodeBtn'", TextView.class);
    view2131296400 = view;
    // The anonymous listener captures target, which is why unbind must detach it. Debouncing drops
    // repeated taps that arrive in quick succession, and every listener here hands the clicked
    // view to the same onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.et_code_no = Utils.findRequiredViewAsType(source, R.id.et_code_no, "field 'et_code_no'", EditText.class);
    target.mEtName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'mEtName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.et_bank_no, "field 'mEtBankNo' and method 'onClick'");
    target.mEtBankNo = Utils.castView(view, R.id.et_bank_no, "field 'mEtBankNo'", TextView.class);
    view2131296401 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.et_bank_type = Utils.findRequiredViewAsType(source, R.id.et_bank_type, "field 'et_bank_type'", TextView.class);
    target.et_bank_phone = Utils.findRequiredViewAsType(source, R.id.et_bank_phone, "field 'et_bank_phone'", EditText.class);
    target.mLlXinyeAgreement = Utils.findRequiredViewAsType(source, R.id.ll_xinye_agreement, "field 'mLlXinyeAgreement'", LinearLayout.class);
    // The return, confirm, support-bank and camera views are bound only for clicks, so the
    // activity gets no field for them.
    view = Utils.findRequiredView(source, R.id.return_btn, "method 'onClick'");
    view2131296529 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.confirm_btn, "method 'onClick'");
    view2131296403 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_support_bank, "method 'onClick'");
    view2131296405 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.camera_btn, "method 'onClick'");
    view2131296404 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BindBankHEActivity target = this.target;
    // Clearing target before anything else makes any later call to unbind fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mGetCodeBtn = null;
    target.et_code_no = null;
    target.mEtName = null;
    target.mEtBankNo = null;
    target.et_bank_type = null;
    target.et_bank_phone = null;
    target.mLlXinyeAgreement = null;

    // Removing the listeners drops the views' references back to the activity through the captured
    // target.
    view2131296400.setOnClickListener(null);
    view2131296400 = null;
    view2131296401.setOnClickListener(null);
    view2131296401 = null;
    view2131296529.setOnClickListener(null);
    view2131296529 = null;
    view2131296403.setOnClickListener(null);
    view2131296403 = null;
    view2131296405.setOnClickListener(null);
    view2131296405 = null;
    view2131296404.setOnClickListener(null);
    view2131296404 = null;
  }
}
