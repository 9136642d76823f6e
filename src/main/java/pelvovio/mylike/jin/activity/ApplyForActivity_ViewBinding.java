package pelvovio.mylike.jin.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pelvovio.mylike.jin.R;

/**
 * Generated ButterKnife binder for ApplyForActivity. It fills the activity's view fields and wires
 * five click listeners, and unbind() reverses both. The view fields here hold the clickable views
 * only so that unbind can detach their listeners.
 */
public class ApplyForActivity_ViewBinding implements Unbinder {
    private ApplyForActivity target;
    private View view2131231357;
    private View view2131230898;
    private View view2131231131;
    private View view2131231727;
    private View view2131231132;

    public ApplyForActivity_ViewBinding(ApplyForActivity target) {
        // Binds against the window's decor view, so setContentView must have run before this
        // constructor.
        this(target, target.getWindow().getDecorView());
    }

    public ApplyForActivity_ViewBinding(final ApplyForActivity target, View source) {
        this.target = target;
        // findRequiredView throws if the id is absent from the layout. The string only names the
        // field and method in that error.
        View view = Utils.findRequiredView(source, R.id.return_btn, "field 'mReturnBtn' and method 'onClick'");
        target.mReturnBtn = Utils.castView(view, R.id.return_btn, "field 'mReturnBtn'", ImageView.class);
        this.view2131231357 = view;
        // All five listeners route to the single target.onClick, which has to tell the clicks
        // apart by view id. The debouncing listener drops a repeat click until the main thread
        // re-enables it, so a double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mTvOwerName = Utils.findRequiredViewAsType(source, R.id.tv_ower_name, "field 'mTvOwerName'", TextView.class);
        target.mTvBankCardNo = Utils.findRequiredViewAsType(source, R.id.tv_bank_card_no, "field 'mTvBankCardNo'", TextView.class);
        target.mTvBankName = Utils.findRequiredViewAsType(source, R.id.tv_bank_name, "field 'mTvBankName'", TextView.class);
        View view2 = Utils.findRequiredView(source, R.id.confirm_btn, "field 'mConfirmBtn' and method 'onClick'");
        target.mConfirmBtn = Utils.castView(view2, R.id.confirm_btn, "field 'mConfirmBtn'", TextView.class);
        this.view2131230898 = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        View view3 = Utils.findRequiredView(source, R.id.iv_select_status, "field 'mIvSelectStatus' and method 'onClick'");
        target.mIvSelectStatus = Utils.castView(view3, R.id.iv_select_status, "field 'mIvSelectStatus'", ImageView.class);
        this.view2131231131 = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mLlAgreementPanel = Utils.findRequiredViewAsType(source, R.id.ll_agreement_panel, "field 'mLlAgreementPanel'", LinearLayout.class);
        View view4 = Utils.findRequiredView(source, R.id.tv_qiaorong_agreement, "field 'mTvQiaorongAgreement' and method 'onClick'");
        target.mTvQiaorongAgreement = Utils.castView(view4, R.id.tv_qiaorong_agreement, "field 'mTvQiaorongAgreement'", TextView.class);
        this.view2131231727 = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mLlXinyeAgreement = Utils.findRequiredViewAsType(source, R.id.ll_xinye_agreement, "field 'mLlXinyeAgreement'", LinearLayout.class);
        target.ll_xinye_maxiao = Utils.findRequiredViewAsType(source, R.id.ll_xinye_maxiao, "field 'll_xinye_maxiao'", LinearLayout.class);
        // This view has only a click handler, so unbind clears its listener but no activity field.
        View view5 = Utils.findRequiredView(source, R.id.iv_select_status_label, "method 'onClick'");
        this.view2131231132 = view5;
        view5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ApplyForActivity target = this.target;
        // A second unbind call lands here, because target is nulled on the first one.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.mReturnBtn = null;
        target.mTvOwerName = null;
        target.mTvBankCardNo = null;
        target.mTvBankName = null;
        target.mConfirmBtn = null;
        target.mIvSelectStatus = null;
        target.mLlAgreementPanel = null;
        target.mTvQiaorongAgreement = null;
        target.mLlXinyeAgreement = null;
        target.ll_xinye_maxiao = null;
        this.view2131231357.setOnClickListener(null);
        this.view2131231357 = null;
        this.view2131230898.setOnClickListener(null);
        this.view2131230898 = null;
        this.view2131231131.setOnClickListener(null);
        this.view2131231131 = null;
        this.view2131231727.setOnClickListener(null);
        this.view2131231727 = null;
        this.view2131231132.setOnClickListener(null);
        this.view2131231132 = null;
    }
}
