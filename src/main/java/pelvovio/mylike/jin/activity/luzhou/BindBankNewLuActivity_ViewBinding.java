/*
 * Binds a BindBankNewLuActivity's fields to views found under a root view. Clicks from six of
 * those views are routed to the activity's onClick through debouncing listeners. The constructor
 * fills thirteen activity fields: some are plain lookups, some are both looked up and clickable.
 * It also stores each clickable view in a field of its own. unbind reverses this: it nulls the
 * thirteen fields and removes the six listeners. It can run only once.
 */
package pelvovio.mylike.jin.activity.luzhou;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TableRow;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pelvovio.mylike.jin.R;

public class BindBankNewLuActivity_ViewBinding implements Unbinder {
  private BindBankNewLuActivity target;

  private View view2131755226;

  private View view2131755230;

  private View view2131755237;

  private View view2131755240;

  private View view2131755242;

  private View view2131755245;

  public BindBankNewLuActivity_ViewBinding(BindBankNewLuActivity target) {
    // The decor view is the root, so the activity's content must be inflated before this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public BindBankNewLuActivity_ViewBinding(final BindBankNewLuActivity target, View source) {
    this.target = target;

    View view;
    // Lookups run in this order, and the first missing id throws IllegalStateException, so every
    // field bound after it stays unset.
    target.table_code = Utils.findRequiredViewAsType(source, R.id.table_code, "field 'table_code'", TableRow.class);
    view = Utils.findRequiredView(source, R.id.return_btn, "field 'mReturnBtn' and method 'onClick'");
    target.mReturnBtn = Utils.castView(view, R.id.return_btn, "field 'mReturnBtn'", ImageView.class);
    view2131755226 = view;
    // Forwards to the shared onClick; the debouncing base ignores a click that arrives before the
    // previous debounced click's re-enable has run on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The camera button's view is stored in camera_btn1, and the description names that field, so
    // a failed lookup's message points at it.
    view = Utils.findRequiredView(source, R.id.camera_btn, "field 'camera_btn1' and method 'onClick'");
    target.camera_btn1 = Utils.castView(view, R.id.camera_btn, "field 'camera_btn1'", ImageView.class);
    view2131755230 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Looked up as a TextView; an EditText in the layout would also pass this check because
    // EditText extends TextView.
    target.mEtName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'mEtName'", TextView.class);
    target.mEtBankNo = Utils.findRequiredViewAsType(source, R.id.et_bank_no, "field 'mEtBankNo'", EditText.class);
    // Although named like an input, this view is cast to TextView and also sends its clicks to
    // onClick.
    view = Utils.findRequiredView(source, R.id.et_bank_type, "field 'et_bank_type' and method 'onClick'");
    target.et_bank_type = Utils.castView(view, R.id.et_bank_type, "field 'et_bank_type'", TextView.class);
    view2131755237 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.et_bank_phone = Utils.findRequiredViewAsType(source, R.id.et_bank_phone, "field 'et_bank_phone'", EditText.class);
    target.tv_forget_card = Utils.findRequiredViewAsType(source, R.id.tv_forget_card, "field 'tv_forget_card'", TextView.class);
    view = Utils.findRequiredView(source, R.id.confirm_btn, "field 'mConfirmBtn' and method 'onClick'");
    target.mConfirmBtn = Utils.castView(view, R.id.confirm_btn, "field 'mConfirmBtn'", TextView.class);
    view2131755240 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The code button fills a field and reports taps, so the activity can both change its text and
    // react to presses through the same view.
    view = Utils.findRequiredView(source, R.id.get_code_btn, "field 'mGetCodeBtn' and method 'onClick'");
    target.mGetCodeBtn = Utils.castView(view, R.id.get_code_btn, "field 'mGetCodeBtn'", TextView.class);
    view2131755242 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.text_tip = Utils.findRequiredViewAsType(source, R.id.text_tip, "field 'text_tip'", TextView.class);
    target.mEtCodeNo = Utils.findRequiredViewAsType(source, R.id.et_code_no, "field 'mEtCodeNo'", EditText.class);
    // Only a listener is attached; no activity field is set, so unbind reaches this view solely
    // through the stored reference.
    view = Utils.findRequiredView(source, R.id.tv_support_bank, "method 'onClick'");
    view2131755245 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BindBankNewLuActivity target = this.target;
    // A second unbind throws here, because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field lets the activity drop its view references once unbound, so only fields
    // set in the constructor need clearing.
    target.table_code = null;
    target.mReturnBtn = null;
    target.camera_btn1 = null;
    target.mEtName = null;
    target.mEtBankNo = null;
    target.et_bank_type = null;
    target.et_bank_phone = null;
    target.tv_forget_card = null;
    target.mConfirmBtn = null;
    target.mGetCodeBtn = null;
    target.title = null;
    target.text_tip = null;
    target.mEtCodeNo = null;

    // Each listener removed here releases the anonymous instance that holds the activity, so the
    // view no longer keeps the activity reachable.
    view2131755226.setOnClickListener(null);
    view2131755226 = null;
    view2131755230.setOnClickListener(null);
    view2131755230 = null;
    view2131755237.setOnClickListener(null);
    view2131755237 = null;
    view2131755240.setOnClickListener(null);
    view2131755240 = null;
    view2131755242.setOnClickListener(null);
    view2131755242 = null;
    view2131755245.setOnClickListener(null);
    view2131755245 = null;
  }
}
