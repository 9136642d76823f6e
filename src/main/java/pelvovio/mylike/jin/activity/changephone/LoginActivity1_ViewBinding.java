/*
 * Connects LoginActivity1's annotated fields and click handler to views found under a given root
 * view, and undoes this in unbind. The constructor looks up each required view, casts it to the
 * field's type and wires six views to DebouncingOnClickListener instances that all forward to
 * target.onClick. Each clickable view is kept in a field so that unbind can later detach its
 * listener. unbind nulls every bound field and listener, and a second call throws
 * IllegalStateException.
 */
package pelvovio.mylike.jin.activity.changephone;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pelvovio.mylike.jin.R;

public class LoginActivity1_ViewBinding implements Unbinder {
  private LoginActivity1 target;

  private View view2131231218;

  private View view2131231121;

  private View view2131231733;

  private View view2131231734;

  private View view2131231008;

  private View view2131231514;

  /**
   * The source is the window's decor view, so this must run after setContentView;
   * LoginActivity1.onCreate calls ButterKnife.bind only after setting its layout.
   */
  public LoginActivity1_ViewBinding(LoginActivity1 target) {
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity1_ViewBinding(final LoginActivity1 target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from the layout; the description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.login_btn, "field 'loginBtn' and method 'onClick'");
    target.loginBtn = Utils.castView(view, R.id.login_btn, "field 'loginBtn'", TextView.class);
    view2131231218 = view;
    // The debouncing listener ignores a repeat click that arrives before the previous one has been
    // handled, so a double tap does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // Views without click handlers use findRequiredViewAsType, which finds and casts them in one
    // step.
    target.phoneEdit = Utils.findRequiredViewAsType(source, R.id.phone_edit1, "field 'phoneEdit'", EditText.class);
    target.verificationCodeEdit = Utils.findRequiredViewAsType(source, R.id.verification_code_edit, "field 'verificationCodeEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.get_code_btn, "field 'getCodeBtn' and method 'onClick'");
    target.getCodeBtn = Utils.castView(view, R.id.get_code_btn, "field 'getCodeBtn'", TextView.class);
    view2131231008 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mTvVersionNo = Utils.findRequiredViewAsType(source, R.id.tv_version_no, "field 'mTvVersionNo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_login_select_status, "field 'iv_login_select_status' and method 'onClick'");
    target.iv_login_select_status = Utils.castView(view, R.id.iv_login_select_status, "field 'iv_login_select_status'", ImageView.class);
    view2131231121 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // These views have no field in the target; only the view is stored so that its listener can be
    // removed.
    view = Utils.findRequiredView(source, R.id.tv_register_protocal, "method 'onClick'");
    view2131231733 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_register_protocal_1, "method 'onClick'");
    view2131231734 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_change_phone, "method 'onClick'");
    view2131231514 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity1 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first marks the binding as used up, so a repeated call fails at the check
    // above.
    this.target = null;

    target.loginBtn = null;
    target.phoneEdit = null;
    target.verificationCodeEdit = null;
    target.getCodeBtn = null;
    target.mTvVersionNo = null;
    target.iv_login_select_status = null;

    // Removing each listener drops the view's reference to the target activity through the
    // forwarding closure.
    view2131231218.setOnClickListener(null);
    view2131231218 = null;
    view2131231008.setOnClickListener(null);
    view2131231008 = null;
    view2131231121.setOnClickListener(null);
    view2131231121 = null;
    view2131231733.setOnClickListener(null);
    view2131231733 = null;
    view2131231734.setOnClickListener(null);
    view2131231734 = null;
    view2131231514.setOnClickListener(null);
    view2131231514 = null;
  }
}
