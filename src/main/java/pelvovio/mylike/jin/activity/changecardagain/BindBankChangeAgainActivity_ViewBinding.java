/*
 * Connects views from BindBankChangeAgainActivity's layout to its fields with ButterKnife and
 * routes clicks on four of those views to the activity's onClick. unbind reverses both steps. Six
 * widget fields are filled: the return image, the card-type text, the phone and code inputs, and
 * the get-code and confirm buttons. The tv_not_receive_code view only gets a listener. Each
 * clicked view is also kept in a private field here, solely so that unbind can detach its listener
 * later.
 */
package pelvovio.mylike.jin.activity.changecardagain;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pelvovio.mylike.jin.R;

public class BindBankChangeAgainActivity_ViewBinding implements Unbinder {
  /**
   * This is the activity whose fields are filled. It is set to null on unbind, and a null value
   * then marks the binding as already cleared.
   */
  private BindBankChangeAgainActivity target;

  private View returnBtnView;
  private View getCodeBtnView;
  private View confirmBtnView;
  private View notReceiveCodeView;

  public BindBankChangeAgainActivity_ViewBinding(BindBankChangeAgainActivity target) {
    // Lookups start at the window's decor view, which holds the content view, so the activity must
    // call setContentView before this binding is made.
    this(target, target.getWindow().getDecorView());
  }

  public BindBankChangeAgainActivity_ViewBinding(final BindBankChangeAgainActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException if the id is not in the layout, and the
    // description string names the field and method for that error. castView then throws if the
    // view is not an ImageView.
    view = Utils.findRequiredView(source, R.id.return_btn, "field 'mReturnBtn' and method 'onClick'");
    target.mReturnBtn = Utils.castView(view, R.id.return_btn, "field 'mReturnBtn'", ImageView.class);
    returnBtnView = view;
    // The debouncing listener drops a second click that arrives before the first has been handled,
    // so one tap cannot run onClick twice. All four views share onClick, which has to tell them
    // apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mEtCardType = Utils.findRequiredViewAsType(source, R.id.et_card_type, "field 'mEtCardType'", TextView.class);
    target.mEtPhoneNo = Utils.findRequiredViewAsType(source, R.id.et_phone_no, "field 'mEtPhoneNo'", EditText.class);
    target.mEtCodeNo = Utils.findRequiredViewAsType(source, R.id.et_code_no, "field 'mEtCodeNo'", EditText.class);
    view = Utils.findRequiredView(source, R.id.get_code_btn, "field 'mGetCodeBtn' and method 'onClick'");
    target.mGetCodeBtn = Utils.castView(view, R.id.get_code_btn, "field 'mGetCodeBtn'", TextView.class);
    getCodeBtnView = view;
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
    // No field is bound for this id; only its click is wired. notReceiveCodeView exists just so
    // unbind can clear that listener.
    view = Utils.findRequiredView(source, R.id.tv_not_receive_code, "method 'onClick'");
    notReceiveCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BindBankChangeAgainActivity target = this.target;
    // A second call to unbind throws instead of passing silently, because a null target means the
    // bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mReturnBtn = null;
    target.mEtCardType = null;
    target.mEtPhoneNo = null;
    target.mEtCodeNo = null;
    target.mGetCodeBtn = null;
    target.mConfirmBtn = null;

    // Removing the listeners drops the views' references to the anonymous listeners, which capture
    // the activity. The view fields are then nulled, so this instance cannot be bound again.
    returnBtnView.setOnClickListener(null);
    returnBtnView = null;
    getCodeBtnView.setOnClickListener(null);
    getCodeBtnView = null;
    confirmBtnView.setOnClickListener(null);
    confirmBtnView = null;
    notReceiveCodeView.setOnClickListener(null);
    notReceiveCodeView = null;
  }
}
