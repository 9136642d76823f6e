/*
 * Binds the bank-card screen's views to fields of BindBankCardHaierYuanActivity and routes clicks
 * from six views to its onClick, using ButterKnife's Utils lookups. The constructor finds each
 * view by id under the source view, casts it into the target's field, and keeps its own reference
 * to every clickable view. unbind later clears both the fields and the listeners. Binding must
 * come after the activity's content view is set, since every lookup is required, and unbind may
 * run only once.
 */
package pelvovio.mylike.jin.activity.haier;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TableRow;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pelvovio.mylike.jin.R;

public class BindBankCardHaierYuanActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, so a second unbind finds it null and throws.
     */
    private BindBankCardHaierYuanActivity target;
    /**
     * Clickable views are held here apart from the target's fields, so unbind can detach listeners
     * even from views the target has no field for, such as tv_support_bank and camera_btn.
     */
    private View viewReturnBtn;
    private View viewGetCodeBtn;
    private View viewConfirmBtn;
    private View viewEtBankType;
    private View viewTvSupportBank;
    private View viewCameraBtn;

    public BindBankCardHaierYuanActivity_ViewBinding(BindBankCardHaierYuanActivity target) {
        // Searches from the window's decor view, so the activity's whole view tree is the lookup
        // root.
        this(target, target.getWindow().getDecorView());
    }

    public BindBankCardHaierYuanActivity_ViewBinding(final BindBankCardHaierYuanActivity target, View source) {
        this.target = target;
        // findRequiredViewAsType throws IllegalStateException, naming the quoted field, when the
        // id is absent or the view has another type; the description strings only feed those
        // messages.
        target.table_code = Utils.findRequiredViewAsType(source, R.id.table_code, "field 'table_code'", TableRow.class);
        target.mEtName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'mEtName'", TextView.class);
        target.et_bank_phone = Utils.findRequiredViewAsType(source, R.id.et_bank_phone, "field 'et_bank_phone'", EditText.class);
        // A clickable view is found once and then cast, so the field and the listener share one
        // view object.
        View view = Utils.findRequiredView(source, R.id.return_btn, "field 'mReturnBtn' and method 'onClick'");
        target.mReturnBtn = Utils.castView(view, R.id.return_btn, "field 'mReturnBtn'", ImageView.class);
        this.viewReturnBtn = view;
        // DebouncingOnClickListener filters repeat taps that arrive before the previous one is
        // handled; every handler forwards the clicked view so onClick can switch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mEtBankNo = Utils.findRequiredViewAsType(source, R.id.et_bank_no, "field 'mEtBankNo'", EditText.class);
        target.mEtCodeNo = Utils.findRequiredViewAsType(source, R.id.et_code_no, "field 'mEtCodeNo'", EditText.class);
        View view2 = Utils.findRequiredView(source, R.id.get_code_btn, "field 'mGetCodeBtn' and method 'onClick'");
        target.mGetCodeBtn = Utils.castView(view2, R.id.get_code_btn, "field 'mGetCodeBtn'", TextView.class);
        this.viewGetCodeBtn = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        View view3 = Utils.findRequiredView(source, R.id.confirm_btn, "field 'mConfirmBtn' and method 'onClick'");
        target.mConfirmBtn = Utils.castView(view3, R.id.confirm_btn, "field 'mConfirmBtn'", TextView.class);
        this.viewConfirmBtn = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tv_forget_card = Utils.findRequiredViewAsType(source, R.id.tv_forget_card, "field 'tv_forget_card'", TextView.class);
        View view4 = Utils.findRequiredView(source, R.id.et_bank_type, "field 'et_bank_type' and method 'onClick'");
        target.et_bank_type = Utils.castView(view4, R.id.et_bank_type, "field 'et_bank_type'", TextView.class);
        this.viewEtBankType = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Click-only binding: the target has no field for tv_support_bank, so only this binder
        // holds the view.
        View view5 = Utils.findRequiredView(source, R.id.tv_support_bank, "method 'onClick'");
        this.viewTvSupportBank = view5;
        view5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        View view6 = Utils.findRequiredView(source, R.id.camera_btn, "method 'onClick'");
        this.viewCameraBtn = view6;
        view6.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        BindBankCardHaierYuanActivity target = this.target;
        if (target == null) {
            // Stops a second unbind before it reaches the view references below, which are already
            // null by then.
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared first, so the guard above trips on any later call.
        this.target = null;
        target.table_code = null;
        target.mEtName = null;
        target.et_bank_phone = null;
        target.mReturnBtn = null;
        target.mEtBankNo = null;
        target.mEtCodeNo = null;
        target.mGetCodeBtn = null;
        target.mConfirmBtn = null;
        target.tv_forget_card = null;
        target.et_bank_type = null;
        // Each listener is removed before its reference is dropped, so the views stop calling into
        // the activity after unbind.
        this.viewReturnBtn.setOnClickListener(null);
        this.viewReturnBtn = null;
        this.viewGetCodeBtn.setOnClickListener(null);
        this.viewGetCodeBtn = null;
        this.viewConfirmBtn.setOnClickListener(null);
        this.viewConfirmBtn = null;
        this.viewEtBankType.setOnClickListener(null);
        this.viewEtBankType = null;
        this.viewTvSupportBank.setOnClickListener(null);
        this.viewTvSupportBank = null;
        this.viewCameraBtn.setOnClickListener(null);
        this.viewCameraBtn = null;
    }
}
