/*
 * Binds the activity's layout views to its fields and routes clicks on the return, code and
 * confirm buttons to its onClick, then undoes all of it in unbind. The constructor must run before
 * the activity touches those fields. unbind may be called only once: a second call throws
 * IllegalStateException because target is already null.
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

public class BindCardChangeDoneXiActivity_ViewBinding implements Unbinder {
    private BindCardChangeDoneXiActivity target;

    /**
     * Button views are kept so unbind can detach their listeners after the target's fields are
     * nulled.
     */
    private View returnBtnView;

    private View getCodeBtnView;

    private View confirmBtnView;

    public BindCardChangeDoneXiActivity_ViewBinding(BindCardChangeDoneXiActivity target) {
        // Uses the window's decor view as the search root, so the content view must already be
        // set.
        this(target, target.getWindow().getDecorView());
    }

    public BindCardChangeDoneXiActivity_ViewBinding(final BindCardChangeDoneXiActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is missing from the layout; the description string
        // names the field and method for that error.
        view = Utils.findRequiredView(source, R.id.return_btn, "field 'mReturnBtn' and method 'onClick'");
        target.mReturnBtn = Utils.castView(view, R.id.return_btn, "field 'mReturnBtn'", ImageView.class);
        returnBtnView = view;
        // DebouncingOnClickListener drops rapid repeat clicks and forwards the rest to the shared
        // onClick, which switches on the view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mEtCardType = Utils.findRequiredViewAsType(source, R.id.et_card_type, "field 'mEtCardType'", TextView.class);
        target.et_card_num = Utils.findRequiredViewAsType(source, R.id.et_card_num, "field 'et_card_num'", TextView.class);
        target.mEtPhoneNo = Utils.findRequiredViewAsType(source, R.id.et_phone_no, "field 'mEtPhoneNo'", EditText.class);
        target.mEtCodeNo = Utils.findRequiredViewAsType(source, R.id.et_code_no, "field 'mEtCodeNo'", EditText.class);
        view = Utils.findRequiredView(source, R.id.get_code_btn, "field 'mGetCodeBtn' and method 'onClick'");
        target.mGetCodeBtn = Utils.castView(view, R.id.get_code_btn, "field 'mGetCodeBtn'", TextView.class);
        getCodeBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.confirm_btn, "field 'mConfirmBtn' and method 'onClick'");
        target.mConfirmBtn = Utils.castView(view, R.id.confirm_btn, "field 'mConfirmBtn'", TextView.class);
        confirmBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        target.text_limit_tip = Utils.findRequiredViewAsType(source, R.id.text_limit_tip, "field 'text_limit_tip'", TextView.class);
        target.mLlXinyeAgreement = Utils.findRequiredViewAsType(source, R.id.ll_xinye_agreement, "field 'mLlXinyeAgreement'", LinearLayout.class);

    }

    @Override
    public void unbind() {
        BindCardChangeDoneXiActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes a repeated unbind fail at the check above.
        this.target = null;

        target.mReturnBtn = null;
        target.mEtCardType = null;
        target.et_card_num = null;
        target.mEtPhoneNo = null;
        target.mEtCodeNo = null;
        target.mGetCodeBtn = null;
        target.mConfirmBtn = null;
        target.text_limit_tip = null;
        target.mLlXinyeAgreement = null;

        // Removing the listeners drops the references to the activity held by the anonymous
        // listeners.
        returnBtnView.setOnClickListener(null);
        returnBtnView = null;

        getCodeBtnView.setOnClickListener(null);
        getCodeBtnView = null;
        confirmBtnView.setOnClickListener(null);
        confirmBtnView = null;
    }
}
