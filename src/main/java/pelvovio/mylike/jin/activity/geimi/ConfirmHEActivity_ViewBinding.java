/*
 * Binds fifteen views of ConfirmHEActivity's layout to fields of that activity and sends clicks on
 * the return and confirm views to its onClick. The constructor resolves every view under one root
 * view. unbind reverses that work by nulling the fields and detaching both listeners, and it can
 * run only once.
 */
package pelvovio.mylike.jin.activity.geimi;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pelvovio.mylike.jin.R;

public class ConfirmHEActivity_ViewBinding implements Unbinder {
  private ConfirmHEActivity target;

  /**
   * Kept only so unbind can clear the listener set on each of these two views.
   */
  private View view2131296529;

  private View view2131296403;

  public ConfirmHEActivity_ViewBinding(ConfirmHEActivity target) {
    // Uses the decor view as the search root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public ConfirmHEActivity_ViewBinding(final ConfirmHEActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType throws if the id is missing or the view is not of the given
    // class, so a layout that drops or retypes one of these views fails at bind time.
    target.mEtName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'mEtName'", TextView.class);
    target.mEtBankNo = Utils.findRequiredViewAsType(source, R.id.et_bank_no, "field 'mEtBankNo'", TextView.class);
    target.et_bank_type = Utils.findRequiredViewAsType(source, R.id.et_bank_type, "field 'et_bank_type'", TextView.class);
    target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
    target.tv_qishu = Utils.findRequiredViewAsType(source, R.id.tv_qishu, "field 'tv_qishu'", TextView.class);
    target.tv_feilv = Utils.findRequiredViewAsType(source, R.id.tv_feilv, "field 'tv_feilv'", TextView.class);
    target.tv_per_money = Utils.findRequiredViewAsType(source, R.id.tv_per_money, "field 'tv_per_money'", TextView.class);
    target.mLlXinyeAgreement = Utils.findRequiredViewAsType(source, R.id.ll_xinye_agreement, "field 'mLlXinyeAgreement'", LinearLayout.class);
    target.text_pre = Utils.findRequiredViewAsType(source, R.id.text_pre, "field 'text_pre'", TextView.class);
    target.tv_per_ext6 = Utils.findRequiredViewAsType(source, R.id.tv_per_ext6, "field 'tv_per_ext6'", TextView.class);
    target.tv_per_ext7 = Utils.findRequiredViewAsType(source, R.id.tv_per_ext7, "field 'tv_per_ext7'", TextView.class);
    target.table_1 = Utils.findRequiredViewAsType(source, R.id.table_1, "field 'table_1'", TableRow.class);
    target.table_2 = Utils.findRequiredViewAsType(source, R.id.table_2, "field 'table_2'", TableRow.class);
    // These two are taken as plain View with no cast, so any view type with that id is accepted.
    target.view_1 = Utils.findRequiredView(source, R.id.view_1, "field 'view_1'");
    target.view_2 = Utils.findRequiredView(source, R.id.view_2, "field 'view_2'");
    // The two clickable views get no field in the activity. Both forward the clicked view to the
    // one onClick, with quick repeat taps debounced.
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
  }

  @Override
  public void unbind() {
    ConfirmHEActivity target = this.target;
    // A null target means unbind already ran; it is cleared first so a repeat call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtName = null;
    target.mEtBankNo = null;
    target.et_bank_type = null;
    target.tv_money = null;
    target.tv_qishu = null;
    target.tv_feilv = null;
    target.tv_per_money = null;
    target.mLlXinyeAgreement = null;
    target.text_pre = null;
    target.tv_per_ext6 = null;
    target.tv_per_ext7 = null;
    target.table_1 = null;
    target.table_2 = null;
    target.view_1 = null;
    target.view_2 = null;

    // Detaching the listeners drops the references they hold to the activity through the captured
    // target.
    view2131296529.setOnClickListener(null);
    view2131296529 = null;
    view2131296403.setOnClickListener(null);
    view2131296403 = null;
  }
}
