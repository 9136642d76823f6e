/*
 * Binds the activity's views and clicks. The constructor finds each required view in source,
 * assigns it to the matching activity field, and routes clicks on the return, get-code and confirm
 * buttons through debouncing listeners to target.onClick. unbind nulls those fields, removes the
 * three listeners, and can run only once.
 */
package pelvovio.mylike.jin.activity.xishang;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pelvovio.mylike.jin.R;

public class BindCardDoneXiActivity_ViewBinding implements Unbinder {
    private BindCardDoneXiActivity target;

    /**
     * These keep the three clickable views so unbind can remove their listeners after the
     * activity's fields are nulled.
     */
    private View view7f08027d;
    private View view7f080120;
    private View view7f0800b2;

    public BindCardDoneXiActivity_ViewBinding(BindCardDoneXiActivity target) {
        // Uses the window's decor view as the root, so the lookups search the whole window.
        this(target, target.getWindow().getDecorView());
    }

    public BindCardDoneXiActivity_ViewBinding(final BindCardDoneXiActivity target, View source) {
        this.target = target;

        View view;
        // The description string is used in the error message when the id is not found.
        view = Utils.findRequiredView(source, R.id.return_btn, "field 'mReturnBtn' and method 'onClick'");
        target.mReturnBtn = Utils.castView(view, R.id.return_btn, "field 'mReturnBtn'", ImageView.class);
        view7f08027d = view;
        // The debouncing listener filters repeated rapid clicks; doClick passes the clicked view
        // on, so its id selects the case in onClick.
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
        view7f080120 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.confirm_btn, "field 'mConfirmBtn' and method 'onClick'");
        target.mConfirmBtn = Utils.castView(view, R.id.confirm_btn, "field 'mConfirmBtn'", TextView.class);
        view7f0800b2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.text_limit_tip = Utils.findRequiredViewAsType(source, R.id.text_limit_tip, "field 'text_limit_tip'", TextView.class);
        target.mLlXinyeAgreement = Utils.findRequiredViewAsType(source, R.id.ll_xinye_agreement, "field 'mLlXinyeAgreement'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        BindCardDoneXiActivity target = this.target;
        // A second unbind throws, since target has already been set to null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mReturnBtn = null;
        target.mEtCardType = null;
        target.mEtPhoneNo = null;
        target.mEtCodeNo = null;
        target.mGetCodeBtn = null;
        target.mConfirmBtn = null;
        target.text_limit_tip = null;
        target.mLlXinyeAgreement = null;

        // Clearing the listeners drops the anonymous classes that refer to target.
        view7f08027d.setOnClickListener(null);
        view7f08027d = null;
        view7f080120.setOnClickListener(null);
        view7f080120 = null;
        view7f0800b2.setOnClickListener(null);
        view7f0800b2 = null;
    }
}
