/*
 * Fills ChangePhoneActivity's three EditText fields from its layout and sends clicks on return_btn
 * and next_step_btn to the activity's onClick through debouncing listeners. The two button views
 * have no activity fields, so they are stored here only so unbind can remove their listeners.
 * unbind nulls the three fields, clears both listeners, and throws if it is called a second time.
 */
package pelvovio.mylike.jin.activity.changephone;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pelvovio.mylike.jin.R;

public class ChangePhoneActivity_ViewBinding implements Unbinder {
  private ChangePhoneActivity target;

  private View returnBtnView;
  private View nextStepBtnView;

  public ChangePhoneActivity_ViewBinding(ChangePhoneActivity target) {
    // The decor view is the lookup root, so this binding only works after the activity has set its
    // content view.
    this(target, target.getWindow().getDecorView());
  }

  public ChangePhoneActivity_ViewBinding(final ChangePhoneActivity target, View source) {
    this.target = target;

    View view;
    target.edit_phone_old = Utils.findRequiredViewAsType(source, R.id.edit_phone_old, "field 'edit_phone_old'", EditText.class);
    target.edit_phone_new = Utils.findRequiredViewAsType(source, R.id.edit_phone_new, "field 'edit_phone_new'", EditText.class);
    target.edit_phone_again = Utils.findRequiredViewAsType(source, R.id.edit_phone_again, "field 'edit_phone_again'", EditText.class);
    // Only the click is wired for this id. A missing view still throws IllegalStateException, with
    // a description naming onClick.
    view = Utils.findRequiredView(source, R.id.return_btn, "method 'onClick'");
    returnBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.next_step_btn, "method 'onClick'");
    nextStepBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ChangePhoneActivity target = this.target;
    // A null target means unbind already ran, so a repeat call fails loudly instead of touching
    // cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edit_phone_old = null;
    target.edit_phone_new = null;
    target.edit_phone_again = null;

    returnBtnView.setOnClickListener(null);
    returnBtnView = null;
    nextStepBtnView.setOnClickListener(null);
    nextStepBtnView = null;
  }
}
