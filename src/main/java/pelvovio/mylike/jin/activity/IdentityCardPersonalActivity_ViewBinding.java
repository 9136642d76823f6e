package pelvovio.mylike.jin.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pelvovio.mylike.jin.R;

public class IdentityCardPersonalActivity_ViewBinding implements Unbinder {
    private IdentityCardPersonalActivity target;
    private View viewFrontImg;
    private View viewBackImg;
    private View viewFrontBtn;
    private View viewBackBtn;
    private View viewReturnBtn;
    private View viewNextStepBtn;
    private View viewEtRealName;
    private View viewTvNation;
    private View viewEtDetailAddr;
    private View viewTvStartDate;
    private View viewTvEndDate;
    private View viewTvProviceAddr;
    private View viewLlIdcardInfoPanel;

    public IdentityCardPersonalActivity_ViewBinding(IdentityCardPersonalActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public IdentityCardPersonalActivity_ViewBinding(final IdentityCardPersonalActivity target, View source) {
        this.target = target;
        View view = Utils.findRequiredView(source, R.id.front_img, "field 'mFrontImg' and method 'onClick'");
        target.mFrontImg = Utils.castView(view, R.id.front_img, "field 'mFrontImg'", ImageView.class);
        this.viewFrontImg = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        View view2 = Utils.findRequiredView(source, R.id.back_img, "field 'mBackImg' and method 'onClick'");
        target.mBackImg = Utils.castView(view2, R.id.back_img, "field 'mBackImg'", ImageView.class);
        this.viewBackImg = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        View view3 = Utils.findRequiredView(source, R.id.front_btn, "field 'mFrontBtn' and method 'onClick'");
        target.mFrontBtn = Utils.castView(view3, R.id.front_btn, "field 'mFrontBtn'", TextView.class);
        this.viewFrontBtn = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        View view4 = Utils.findRequiredView(source, R.id.back_btn, "field 'mBackBtn' and method 'onClick'");
        target.mBackBtn = Utils.castView(view4, R.id.back_btn, "field 'mBackBtn'", TextView.class);
        this.viewBackBtn = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        View view5 = Utils.findRequiredView(source, R.id.return_btn, "field 'mReturnBtn' and method 'onClick'");
        target.mReturnBtn = Utils.castView(view5, R.id.return_btn, "field 'mReturnBtn'", ImageView.class);
        this.viewReturnBtn = view5;
        view5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        View view6 = Utils.findRequiredView(source, R.id.next_step_btn, "field 'mNextStepBtn' and method 'onClick'");
        target.mNextStepBtn = Utils.castView(view6, R.id.next_step_btn, "field 'mNextStepBtn'", TextView.class);
        this.viewNextStepBtn = view6;
        view6.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        View view7 = Utils.findRequiredView(source, R.id.et_real_name, "field 'mEtRealName' and method 'onClick'");
        target.mEtRealName = Utils.castView(view7, R.id.et_real_name, "field 'mEtRealName'", EditText.class);
        this.viewEtRealName = view7;
        view7.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mEtCardNo = Utils.findRequiredViewAsType(source, R.id.et_card_no, "field 'mEtCardNo'", EditText.class);
        View view8 = Utils.findRequiredView(source, R.id.tv_nation, "field 'mTvNation' and method 'onClick'");
        target.mTvNation = Utils.castView(view8, R.id.tv_nation, "field 'mTvNation'", TextView.class);
        this.viewTvNation = view8;
        view8.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.et_detail_pos = Utils.findRequiredViewAsType(source, R.id.et_detail_pos, "field 'et_detail_pos'", EditText.class);
        View view9 = Utils.findRequiredView(source, R.id.et_detail_addr, "field 'mEtDetailAddr' and method 'onClick'");
        target.mEtDetailAddr = Utils.castView(view9, R.id.et_detail_addr, "field 'mEtDetailAddr'", EditText.class);
        this.viewEtDetailAddr = view9;
        view9.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        View view10 = Utils.findRequiredView(source, R.id.tv_start_date, "field 'mTvStartDate' and method 'onClick'");
        target.mTvStartDate = Utils.castView(view10, R.id.tv_start_date, "field 'mTvStartDate'", TextView.class);
        this.viewTvStartDate = view10;
        view10.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        View view11 = Utils.findRequiredView(source, R.id.tv_end_date, "field 'mTvEndDate' and method 'onClick'");
        target.mTvEndDate = Utils.castView(view11, R.id.tv_end_date, "field 'mTvEndDate'", TextView.class);
        this.viewTvEndDate = view11;
        view11.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        View view12 = Utils.findRequiredView(source, R.id.tv_provice_addr, "field 'mTvProviceAddr' and method 'onClick'");
        target.mTvProviceAddr = Utils.castView(view12, R.id.tv_provice_addr, "field 'mTvProviceAddr'", TextView.class);
        this.viewTvProviceAddr = view12;
        view12.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        View view13 = Utils.findRequiredView(source, R.id.ll_idcard_info_panel, "field 'mLlIdCardInfoPanel' and method 'onClick'");
        target.mLlIdCardInfoPanel = Utils.castView(view13, R.id.ll_idcard_info_panel, "field 'mLlIdCardInfoPanel'", LinearLayout.class);
        this.viewLlIdcardInfoPanel = view13;
        view13.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mLlProviceCityAreaPanel = Utils.findRequiredViewAsType(source, R.id.ll_provice_city_area_panel, "field 'mLlProviceCityAreaPanel'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        IdentityCardPersonalActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.mFrontImg = null;
        target.mBackImg = null;
        target.mFrontBtn = null;
        target.mBackBtn = null;
        target.mReturnBtn = null;
        target.mNextStepBtn = null;
        target.mEtRealName = null;
        target.mEtCardNo = null;
        target.mTvNation = null;
        target.et_detail_pos = null;
        target.mEtDetailAddr = null;
        target.mTvStartDate = null;
        target.mTvEndDate = null;
        target.mTvProviceAddr = null;
        target.mLlIdCardInfoPanel = null;
        target.mLlProviceCityAreaPanel = null;
        this.viewFrontImg.setOnClickListener(null);
        this.viewFrontImg = null;
        this.viewBackImg.setOnClickListener(null);
        this.viewBackImg = null;
        this.viewFrontBtn.setOnClickListener(null);
        this.viewFrontBtn = null;
        this.viewBackBtn.setOnClickListener(null);
        this.viewBackBtn = null;
        this.viewReturnBtn.setOnClickListener(null);
        this.viewReturnBtn = null;
        this.viewNextStepBtn.setOnClickListener(null);
        this.viewNextStepBtn = null;
        this.viewEtRealName.setOnClickListener(null);
        this.viewEtRealName = null;
        this.viewTvNation.setOnClickListener(null);
        this.viewTvNation = null;
        this.viewEtDetailAddr.setOnClickListener(null);
        this.viewEtDetailAddr = null;
        this.viewTvStartDate.setOnClickListener(null);
        this.viewTvStartDate = null;
        this.viewTvEndDate.setOnClickListener(null);
        this.viewTvEndDate = null;
        this.viewTvProviceAddr.setOnClickListener(null);
        this.viewTvProviceAddr = null;
        this.viewLlIdcardInfoPanel.setOnClickListener(null);
        this.viewLlIdcardInfoPanel = null;
    }
}
