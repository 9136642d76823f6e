/*
 * Connects ConfirmMaxiaoActivity to its layout by looking up each annotated view by id and
 * assigning it to the matching field. Clicks on the return and confirm buttons are sent to the
 * activity's onClick through debouncing listeners. unbind reverses this by nulling the fields and
 * detaching both listeners, and it can run only once.
 */
package pelvovio.mylike.jin.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pelvovio.mylike.jin.R;

public class ConfirmMaxiaoActivity_ViewBinding implements Unbinder {
  private ConfirmMaxiaoActivity target;

  /**
   * The button views are kept only so that unbind can remove their listeners.
   */
  private View returnBtnView;
  private View confirmBtnView;

  /**
   * Uses the window's decor view as the root, so lookups search the whole content set by
   * setContentView. Binding must therefore happen after setContentView, as it does in onCreate.
   */
  public ConfirmMaxiaoActivity_ViewBinding(ConfirmMaxiaoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ConfirmMaxiaoActivity_ViewBinding(final ConfirmMaxiaoActivity target, View source) {
    this.target = target;

    target.mLlXinyeAgreement = Utils.findRequiredViewAsType(source, R.id.ll_xinye_agreement, "field 'mLlXinyeAgreement'", LinearLayout.class);
    target.tv_compant_name = Utils.findRequiredViewAsType(source, R.id.tv_compant_name, "field 'tv_compant_name'", TextView.class);
    target.tv_project_name = Utils.findRequiredViewAsType(source, R.id.tv_project_name, "field 'tv_project_name'", TextView.class);
    target.tv_installment_amount = Utils.findRequiredViewAsType(source, R.id.tv_installment_amount, "field 'tv_installment_amount'", TextView.class);
    target.tv_installment_term = Utils.findRequiredViewAsType(source, R.id.tv_installment_term, "field 'tv_installment_term'", TextView.class);
    target.tv_installment_rate = Utils.findRequiredViewAsType(source, R.id.tv_installment_rate, "field 'tv_installment_rate'", TextView.class);
    target.tv_per_installment_amount = Utils.findRequiredViewAsType(source, R.id.tv_per_installment_amount, "field 'tv_per_installment_amount'", TextView.class);
    target.tv_repayment_method = Utils.findRequiredViewAsType(source, R.id.tv_repayment_method, "field 'tv_repayment_method'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.return_btn, "method 'onClick'");
    returnBtnView = view;
    // DebouncingOnClickListener filters out rapid repeat clicks before they reach the activity's
    // onClick.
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
  }

  @Override
  public void unbind() {
    ConfirmMaxiaoActivity target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLlXinyeAgreement = null;
    target.tv_compant_name = null;
    target.tv_project_name = null;
    target.tv_installment_amount = null;
    target.tv_installment_term = null;
    target.tv_installment_rate = null;
    target.tv_per_installment_amount = null;
    target.tv_repayment_method = null;

    returnBtnView.setOnClickListener(null);
    returnBtnView = null;
    confirmBtnView.setOnClickListener(null);
    confirmBtnView = null;
  }
}
