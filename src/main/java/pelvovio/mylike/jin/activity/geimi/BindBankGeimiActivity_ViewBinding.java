/*
 * Connects BindBankGeimiActivity's view fields to views found under a source view, and routes five
 * clickable views to the activity's onClick. The constructor fills the fields and installs the
 * listeners. unbind later clears both, and may be called only once per binding.
 */
package pelvovio.mylike.jin.activity.geimi;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pelvovio.mylike.jin.R;

/**
 * Two kinds of member: target fields assigned directly, and the clickable views kept here so their
 * listeners can be detached later.
 */
public class BindBankGeimiActivity_ViewBinding implements Unbinder {
    /**
     * Non-null while bound; unbind sets it to null, which is how a second unbind is detected.
     */
    private BindBankGeimiActivity target;
    private View viewGetCodeBtn;
    private View viewCameraBtn;
    private View viewConfirmBtn;
    private View viewReturnBtn;
    private View viewTvSupportBank;

    /**
     * Searches the activity's whole window by starting from its decor view.
     */
    public BindBankGeimiActivity_ViewBinding(BindBankGeimiActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public BindBankGeimiActivity_ViewBinding(final BindBankGeimiActivity target, View source) {
        this.target = target;
        // findRequiredViewAsType throws if the id is missing from the layout or the view has a
        // different type; the quoted text names the field in that error.
        target.mEtName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'mEtName'", TextView.class);
        target.mEtBankNo = Utils.findRequiredViewAsType(source, R.id.et_bank_no, "field 'mEtBankNo'", TextView.class);
        target.et_bank_type = Utils.findRequiredViewAsType(source, R.id.et_bank_type, "field 'et_bank_type'", TextView.class);
        target.et_bank_phone = Utils.findRequiredViewAsType(source, R.id.et_bank_phone, "field 'et_bank_phone'", EditText.class);
        // get_code_btn is both stored in a field and given a click listener, so it is looked up
        // untyped first and then cast.
        View view = Utils.findRequiredView(source, R.id.get_code_btn, "field 'mGetCodeBtn' and method 'onClick'");
        target.mGetCodeBtn = Utils.castView(view, R.id.get_code_btn, "field 'mGetCodeBtn'", TextView.class);
        this.viewGetCodeBtn = view;
        // The debouncing listener drops clicks that arrive in quick succession, so a double tap
        // reaches target.onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mLlXinyeAgreement = Utils.findRequiredViewAsType(source, R.id.ll_xinye_agreement, "field 'mLlXinyeAgreement'", LinearLayout.class);
        target.et_code_no = Utils.findRequiredViewAsType(source, R.id.et_code_no, "field 'et_code_no'", EditText.class);
        target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
        target.tv_feilv = Utils.findRequiredViewAsType(source, R.id.tv_feilv, "field 'tv_feilv'", TextView.class);
        target.tv_qishu = Utils.findRequiredViewAsType(source, R.id.tv_qishu, "field 'tv_qishu'", TextView.class);
        target.tv_per_money = Utils.findRequiredViewAsType(source, R.id.tv_per_money, "field 'tv_per_money'", TextView.class);
        target.tr_code = Utils.findRequiredViewAsType(source, R.id.tr_code, "field 'tr_code'", TableRow.class);
        // The camera, confirm, return and support-bank views are wired only for clicks and are not
        // stored on the activity.
        View view2 = Utils.findRequiredView(source, R.id.camera_btn, "method 'onClick'");
        this.viewCameraBtn = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        View view3 = Utils.findRequiredView(source, R.id.confirm_btn, "method 'onClick'");
        this.viewConfirmBtn = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        View view4 = Utils.findRequiredView(source, R.id.return_btn, "method 'onClick'");
        this.viewReturnBtn = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        View view5 = Utils.findRequiredView(source, R.id.tv_support_bank, "method 'onClick'");
        this.viewTvSupportBank = view5;
        view5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        BindBankGeimiActivity target = this.target;
        if (target == null) {
            // A second unbind fails here instead of dereferencing the null views below.
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target reference is cleared before its fields.
        this.target = null;
        target.mEtName = null;
        target.mEtBankNo = null;
        target.et_bank_type = null;
        target.et_bank_phone = null;
        target.mGetCodeBtn = null;
        target.mLlXinyeAgreement = null;
        target.et_code_no = null;
        target.tv_money = null;
        target.tv_feilv = null;
        target.tv_qishu = null;
        target.tv_per_money = null;
        target.tr_code = null;
        // Removing each listener drops the view's reference to the target, so the views no longer
        // keep the activity reachable.
        this.viewGetCodeBtn.setOnClickListener(null);
        this.viewGetCodeBtn = null;
        this.viewCameraBtn.setOnClickListener(null);
        this.viewCameraBtn = null;
        this.viewConfirmBtn.setOnClickListener(null);
        this.viewConfirmBtn = null;
        this.viewReturnBtn.setOnClickListener(null);
        this.viewReturnBtn = null;
        this.viewTvSupportBank.setOnClickListener(null);
        this.viewTvSupportBank = null;
    }
}
