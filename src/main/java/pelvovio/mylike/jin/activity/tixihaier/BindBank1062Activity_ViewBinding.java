/*
 * Wires BindBank1062Activity to its layout: seven fields are filled by id, and five views route
 * clicks to the activity's onClick. Four of the clickable views (return, tv_support_bank, confirm
 * and camera) have no field on the activity, so only this binder holds them for unbind. Binding
 * must happen after the content view is set, because every lookup is required and throws on a
 * missing id.
 */
package pelvovio.mylike.jin.activity.tixihaier;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pelvovio.mylike.jin.R;

public class BindBank1062Activity_ViewBinding implements Unbinder {
    private BindBank1062Activity target;
    /**
     * Kept for unbind, since the activity has no field for most of these views.
     */
    private View viewGetCodeBtn;
    private View viewReturnBtn;
    private View viewTvSupportBank;
    private View viewConfirmBtn;
    private View viewCameraBtn;

    public BindBank1062Activity_ViewBinding(BindBank1062Activity target) {
        // The lookup root is the window's decor view, that is, the full activity layout.
        this(target, target.getWindow().getDecorView());
    }

    public BindBank1062Activity_ViewBinding(final BindBank1062Activity target, View source) {
        this.target = target;
        target.et_bank_phone = Utils.findRequiredViewAsType(source, R.id.et_bank_phone, "field 'et_bank_phone'", EditText.class);
        target.et_code_no = Utils.findRequiredViewAsType(source, R.id.et_code_no, "field 'et_code_no'", EditText.class);
        target.et_bank_type = Utils.findRequiredViewAsType(source, R.id.et_bank_type, "field 'et_bank_type'", TextView.class);
        target.mEtName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'mEtName'", TextView.class);
        // et_bank_type and mEtBankNo are bound as TextView, so any TextView subclass, EditText
        // included, passes the cast.
        target.mEtBankNo = Utils.findRequiredViewAsType(source, R.id.et_bank_no, "field 'mEtBankNo'", TextView.class);
        // Found once and then cast, so the field and the listener share one view object.
        View view = Utils.findRequiredView(source, R.id.get_code_btn, "field 'mGetCodeBtn' and method 'onClick'");
        target.mGetCodeBtn = Utils.castView(view, R.id.get_code_btn, "field 'mGetCodeBtn'", TextView.class);
        this.viewGetCodeBtn = view;
        // DebouncingOnClickListener filters rapid repeat taps; each handler passes the clicked
        // view on so onClick can switch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Container bound as LinearLayout, so a layout with another container type under this id
        // fails at bind time.
        target.mLlXinyeAgreement = Utils.findRequiredViewAsType(source, R.id.ll_xinye_agreement, "field 'mLlXinyeAgreement'", LinearLayout.class);
        // Click-only binding: no activity field receives this view.
        View view2 = Utils.findRequiredView(source, R.id.return_btn, "method 'onClick'");
        this.viewReturnBtn = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        View view3 = Utils.findRequiredView(source, R.id.tv_support_bank, "method 'onClick'");
        this.viewTvSupportBank = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        View view4 = Utils.findRequiredView(source, R.id.confirm_btn, "method 'onClick'");
        this.viewConfirmBtn = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        View view5 = Utils.findRequiredView(source, R.id.camera_btn, "method 'onClick'");
        this.viewCameraBtn = view5;
        view5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        BindBank1062Activity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulling the target first makes the guard above throw on any repeat call.
        this.target = null;
        target.et_bank_phone = null;
        target.et_code_no = null;
        target.et_bank_type = null;
        target.mEtName = null;
        target.mEtBankNo = null;
        target.mGetCodeBtn = null;
        target.mLlXinyeAgreement = null;
        // Each listener is removed before its reference is dropped, so no click reaches the
        // activity after unbind.
        this.viewGetCodeBtn.setOnClickListener(null);
        this.viewGetCodeBtn = null;
        this.viewReturnBtn.setOnClickListener(null);
        this.viewReturnBtn = null;
        this.viewTvSupportBank.setOnClickListener(null);
        this.viewTvSupportBank = null;
        this.viewConfirmBtn.setOnClickListener(null);
        this.viewConfirmBtn = null;
        this.viewCameraBtn.setOnClickListener(null);
        this.viewCameraBtn = null;
    }
}
