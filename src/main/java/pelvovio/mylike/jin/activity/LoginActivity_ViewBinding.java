/*
 * Connects LoginActivity's view fields and click handling to an inflated layout, and later undoes
 * that. The constructor looks up each view by id and assigns the typed views to the activity's
 * fields. It also gives nine views a listener that forwards to target.onClick, and keeps those
 * nine views in fields of its own. unbind nulls the activity fields and detaches those listeners.
 * A binding is bound once in the constructor and unbound at most once.
 */
package pelvovio.mylike.jin.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pelvovio.mylike.jin.R;
import pelvovio.mylike.jin.view.ClearEditText;

public class LoginActivity_ViewBinding implements Unbinder {
    /**
     * unbind clears this field, and a null here marks the binding as already released.
     */
    private LoginActivity target;
    /**
     * Each view field below is kept only so unbind can remove the click listener it was given.
     * Views bound without a listener are not stored here.
     */
    private View viewReturnBtn;
    private View viewLoginBtn;
    private View viewGetCodeBtn;
    private View viewIvLoginSelectStatus;
    private View viewTextHint;
    private View viewTvProtocal;
    private View viewTvProtocal1;
    private View viewLinearChangePhone;
    private View viewTvRegisterProtocal2;

    /**
     * Uses the window's decor view as the search root, so the activity's content view must already
     * be set or the required lookups fail.
     */
    public LoginActivity_ViewBinding(LoginActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public LoginActivity_ViewBinding(final LoginActivity target, View source) {
        this.target = target;
        // findRequiredView throws IllegalStateException naming the description string when the id
        // is missing, so a layout that lacks any of these ids fails at bind time instead of
        // leaving a null field. castView then throws if the view is not the declared type.
        View view = Utils.findRequiredView(source, R.id.return_btn, "field 'return_btn' and method 'onClick'");
        target.return_btn = Utils.castView(view, R.id.return_btn, "field 'return_btn'", ImageView.class);
        this.viewReturnBtn = view;
        // Every listener forwards to the single target.onClick, which must tell the views apart by
        // id. The debouncing base class drops repeat clicks that arrive in quick succession.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Views without a click handler are looked up and cast in one step and are not kept by the
        // binding.
        target.phoneEdit = Utils.findRequiredViewAsType(source, R.id.phone_edit, "field 'phoneEdit'", ClearEditText.class);
        target.verificationCodeEdit = Utils.findRequiredViewAsType(source, R.id.verification_code_edit, "field 'verificationCodeEdit'", EditText.class);
        View view2 = Utils.findRequiredView(source, R.id.login_btn, "field 'loginBtn' and method 'onClick'");
        target.loginBtn = Utils.castView(view2, R.id.login_btn, "field 'loginBtn'", TextView.class);
        this.viewLoginBtn = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        View view3 = Utils.findRequiredView(source, R.id.get_code_btn, "field 'getCodeBtn' and method 'onClick'");
        target.getCodeBtn = Utils.castView(view3, R.id.get_code_btn, "field 'getCodeBtn'", TextView.class);
        this.viewGetCodeBtn = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The WebView and the three layouts below are only fetched and stored on the activity;
        // nothing here sets their content or visibility.
        target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
        View view4 = Utils.findRequiredView(source, R.id.iv_login_select_status, "field 'iv_login_select_status' and method 'onClick'");
        target.iv_login_select_status = Utils.castView(view4, R.id.iv_login_select_status, "field 'iv_login_select_status'", ImageView.class);
        this.viewIvLoginSelectStatus = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tv_register_protocal = Utils.findRequiredViewAsType(source, R.id.tv_register_protocal, "field 'tv_register_protocal'", TextView.class);
        target.mTvVersionNo = Utils.findRequiredViewAsType(source, R.id.tv_version_no, "field 'mTvVersionNo'", TextView.class);
        target.linear_web = Utils.findRequiredViewAsType(source, R.id.linear_web, "field 'linear_web'", LinearLayout.class);
        target.linear_agreement = Utils.findRequiredViewAsType(source, R.id.linear_agreement, "field 'linear_agreement'", LinearLayout.class);
        target.linear_code = Utils.findRequiredViewAsType(source, R.id.linear_code, "field 'linear_code'", LinearLayout.class);
        View view5 = Utils.findRequiredView(source, R.id.text_hint, "field 'text_hint' and method 'onClick'");
        target.text_hint = Utils.castView(view5, R.id.text_hint, "field 'text_hint'", TextView.class);
        this.viewTextHint = view5;
        view5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // These last four views only get the click forwarder. The activity has no field for them,
        // so after binding they are reachable only through this binding's own fields.
        View view6 = Utils.findRequiredView(source, R.id.tv_protocal, "method 'onClick'");
        this.viewTvProtocal = view6;
        view6.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        View view7 = Utils.findRequiredView(source, R.id.tv_protocal1, "method 'onClick'");
        this.viewTvProtocal1 = view7;
        view7.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        View view8 = Utils.findRequiredView(source, R.id.linear_change_phone, "method 'onClick'");
        this.viewLinearChangePhone = view8;
        view8.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        View view9 = Utils.findRequiredView(source, R.id.tv_register_protocal_2, "method 'onClick'");
        this.viewTvRegisterProtocal2 = view9;
        view9.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // The null check makes a second unbind fail fast instead of touching released views.
        // target is cleared before anything else, so the check trips on every later call.
        LoginActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        // Dropping the activity's references lets the views be collected with the layout even if
        // the activity object lives on.
        target.return_btn = null;
        target.phoneEdit = null;
        target.verificationCodeEdit = null;
        target.loginBtn = null;
        target.getCodeBtn = null;
        target.webview = null;
        target.iv_login_select_status = null;
        target.tv_register_protocal = null;
        target.mTvVersionNo = null;
        target.linear_web = null;
        target.linear_agreement = null;
        target.linear_code = null;
        target.text_hint = null;
        // Each anonymous listener holds the final target, so removing it stops the views from
        // keeping the activity reachable.
        this.viewReturnBtn.setOnClickListener(null);
        this.viewReturnBtn = null;
        this.viewLoginBtn.setOnClickListener(null);
        this.viewLoginBtn = null;
        this.viewGetCodeBtn.setOnClickListener(null);
        this.viewGetCodeBtn = null;
        this.viewIvLoginSelectStatus.setOnClickListener(null);
        this.viewIvLoginSelectStatus = null;
        this.viewTextHint.setOnClickListener(null);
        this.viewTextHint = null;
        this.viewTvProtocal.setOnClickListener(null);
        this.viewTvProtocal = null;
        this.viewTvProtocal1.setOnClickListener(null);
        this.viewTvProtocal1 = null;
        this.viewLinearChangePhone.setOnClickListener(null);
        this.viewLinearChangePhone = null;
        this.viewTvRegisterProtocal2.setOnClickListener(null);
        this.viewTvRegisterProtocal2 = null;
    }
}
