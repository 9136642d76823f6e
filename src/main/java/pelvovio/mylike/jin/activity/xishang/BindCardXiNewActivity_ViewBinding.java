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

public class BindCardXiNewActivity_ViewBinding implements Unbinder {
    private BindCardXiNewActivity target;
    private View viewReturnBtn;
    private View viewGetCodeBtn;
    private View viewEtCardType;
    private View viewConfirmBtn;
    private View viewTvSupportBank;
    private View viewCameraBtn;

    public BindCardXiNewActivity_ViewBinding(BindCardXiNewActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public BindCardXiNewActivity_ViewBinding(final BindCardXiNewActivity target, View source) {
        this.target = target;
        View view = Utils.findRequiredView(source, R.id.return_btn, "field 'mReturnBtn' and method 'onClick'");
        target.mReturnBtn = Utils.castView(view, R.id.return_btn, "field 'mReturnBtn'", ImageView.class);
        this.viewReturnBtn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.et_card_num = Utils.findRequiredViewAsType(source, R.id.et_card_num, "field 'et_card_num'", EditText.class);
        View view2 = Utils.findRequiredView(source, R.id.get_code_btn, "field 'mGetCodeBtn' and method 'onClick'");
        target.mGetCodeBtn = Utils.castView(view2, R.id.get_code_btn, "field 'mGetCodeBtn'", TextView.class);
        this.viewGetCodeBtn = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        View view3 = Utils.findRequiredView(source, R.id.et_card_type, "field 'mEtCardType' and method 'onClick'");
        target.mEtCardType = Utils.castView(view3, R.id.et_card_type, "field 'mEtCardType'", TextView.class);
        this.viewEtCardType = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.text_limit_tip = Utils.findRequiredViewAsType(source, R.id.text_limit_tip, "field 'text_limit_tip'", TextView.class);
        target.mLlXinyeAgreement = Utils.findRequiredViewAsType(source, R.id.ll_xinye_agreement, "field 'mLlXinyeAgreement'", LinearLayout.class);
        View view4 = Utils.findRequiredView(source, R.id.confirm_btn, "field 'mConfirmBtn' and method 'onClick'");
        target.mConfirmBtn = Utils.castView(view4, R.id.confirm_btn, "field 'mConfirmBtn'", TextView.class);
        this.viewConfirmBtn = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
        target.mEtCodeNo = Utils.findRequiredViewAsType(source, R.id.et_code_no, "field 'mEtCodeNo'", EditText.class);
        target.mEtPhoneNo = Utils.findRequiredViewAsType(source, R.id.et_phone_no, "field 'mEtPhoneNo'", EditText.class);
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
        BindCardXiNewActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.mReturnBtn = null;
        target.et_card_num = null;
        target.mGetCodeBtn = null;
        target.mEtCardType = null;
        target.text_limit_tip = null;
        target.mLlXinyeAgreement = null;
        target.mConfirmBtn = null;
        target.tv_name = null;
        target.mEtCodeNo = null;
        target.mEtPhoneNo = null;
        this.viewReturnBtn.setOnClickListener(null);
        this.viewReturnBtn = null;
        this.viewGetCodeBtn.setOnClickListener(null);
        this.viewGetCodeBtn = null;
        this.viewEtCardType.setOnClickListener(null);
        this.viewEtCardType = null;
        this.viewConfirmBtn.setOnClickListener(null);
        this.viewConfirmBtn = null;
        this.viewTvSupportBank.setOnClickListener(null);
        this.viewTvSupportBank = null;
        this.viewCameraBtn.setOnClickListener(null);
        this.viewCameraBtn = null;
    }
}
