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

public class IdentityCardPersonalXiActivity_ViewBinding implements Unbinder {
    private IdentityCardPersonalXiActivity target;
    private View viewTvEndDate;
    private View viewBackBtn;
    private View viewBackImg;
    private View viewFrontBtn;
    private View viewFrontImg;
    private View viewLlIdcardInfoPanel;
    private View viewEtRealName;
    private View viewTvNation;
    private View viewEtDetailAddr;
    private View viewTvProviceAddr;
    private View viewTvStartDate;
    private View viewNextStepBtn;
    private View viewReturnBtn;

    public IdentityCardPersonalXiActivity_ViewBinding(IdentityCardPersonalXiActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public IdentityCardPersonalXiActivity_ViewBinding(final IdentityCardPersonalXiActivity target, View source) {
        this.target = target;
        View view = Utils.findRequiredView(source, R.id.tv_end_date, "field 'mTvEndDate' and method 'onClick'");
        target.mTvEndDate = Utils.castView(view, R.id.tv_end_date, "field 'mTvEndDate'", TextView.class);
        this.viewTvEndDate = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        View view2 = Utils.findRequiredView(source, R.id.back_btn, "field 'mBackBtn' and method 'onClick'");
        target.mBackBtn = Utils.castView(view2, R.id.back_btn, "field 'mBackBtn'", TextView.class);
        this.viewBackBtn = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        View view3 = Utils.findRequiredView(source, R.id.back_img, "field 'mBackImg' and method 'onClick'");
        target.mBackImg = Utils.castView(view3, R.id.back_img, "field 'mBackImg'", ImageView.class);
        this.viewBackImg = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        View view4 = Utils.findRequiredView(source, R.id.front_btn, "field 'mFrontBtn' and method 'onClick'");
        target.mFrontBtn = Utils.castView(view4, R.id.front_btn, "field 'mFrontBtn'", TextView.class);
        this.viewFrontBtn = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        View view5 = Utils.findRequiredView(source, R.id.front_img, "field 'mFrontImg' and method 'onClick'");
        target.mFrontImg = Utils.castView(view5, R.id.front_img, "field 'mFrontImg'", ImageView.class);
        this.viewFrontImg = view5;
        view5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        View view6 = Utils.findRequiredView(source, R.id.ll_idcard_info_panel, "field 'mLlIdCardInfoPanel' and method 'onClick'");
        target.mLlIdCardInfoPanel = Utils.castView(view6, R.id.ll_idcard_info_panel, "field 'mLlIdCardInfoPanel'", LinearLayout.class);
        this.viewLlIdcardInfoPanel = view6;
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
        View view9 = Utils.findRequiredView(source, R.id.et_detail_addr, "field 'mEtDetailAddr' and method 'onClick'");
        target.mEtDetailAddr = Utils.castView(view9, R.id.et_detail_addr, "field 'mEtDetailAddr'", EditText.class);
        this.viewEtDetailAddr = view9;
        view9.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        View view10 = Utils.findRequiredView(source, R.id.tv_provice_addr, "field 'mTvProviceAddr' and method 'onClick'");
        target.mTvProviceAddr = Utils.castView(view10, R.id.tv_provice_addr, "field 'mTvProviceAddr'", TextView.class);
        this.viewTvProviceAddr = view10;
        view10.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mLlProviceCityAreaPanel = Utils.findRequiredViewAsType(source, R.id.ll_provice_city_area_panel, "field 'mLlProviceCityAreaPanel'", LinearLayout.class);
        View view11 = Utils.findRequiredView(source, R.id.tv_start_date, "field 'mTvStartDate' and method 'onClick'");
        target.mTvStartDate = Utils.castView(view11, R.id.tv_start_date, "field 'mTvStartDate'", TextView.class);
        this.viewTvStartDate = view11;
        view11.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        View view12 = Utils.findRequiredView(source, R.id.next_step_btn, "field 'mNextStepBtn' and method 'onClick'");
        target.mNextStepBtn = Utils.castView(view12, R.id.next_step_btn, "field 'mNextStepBtn'", TextView.class);
        this.viewNextStepBtn = view12;
        view12.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        View view13 = Utils.findRequiredView(source, R.id.return_btn, "field 'mReturnBtn' and method 'onClick'");
        target.mReturnBtn = Utils.castView(view13, R.id.return_btn, "field 'mReturnBtn'", ImageView.class);
        this.viewReturnBtn = view13;
        view13.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.et_detail_pos = Utils.findRequiredViewAsType(source, R.id.et_detail_pos, "field 'et_detail_pos'", TextView.class);
    }

    @Override
    public void unbind() {
        IdentityCardPersonalXiActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.mTvEndDate = null;
        target.mBackBtn = null;
        target.mBackImg = null;
        target.mFrontBtn = null;
        target.mFrontImg = null;
        target.mLlIdCardInfoPanel = null;
        target.mEtRealName = null;
        target.mEtCardNo = null;
        target.mTvNation = null;
        target.mEtDetailAddr = null;
        target.mTvProviceAddr = null;
        target.mLlProviceCityAreaPanel = null;
        target.mTvStartDate = null;
        target.mNextStepBtn = null;
        target.mReturnBtn = null;
        target.et_detail_pos = null;
        this.viewTvEndDate.setOnClickListener(null);
        this.viewTvEndDate = null;
        this.viewBackBtn.setOnClickListener(null);
        this.viewBackBtn = null;
        this.viewBackImg.setOnClickListener(null);
        this.viewBackImg = null;
        this.viewFrontBtn.setOnClickListener(null);
        this.viewFrontBtn = null;
        this.viewFrontImg.setOnClickListener(null);
        this.viewFrontImg = null;
        this.viewLlIdcardInfoPanel.setOnClickListener(null);
        this.viewLlIdcardInfoPanel = null;
        this.viewEtRealName.setOnClickListener(null);
        this.viewEtRealName = null;
        this.viewTvNation.setOnClickListener(null);
        this.viewTvNation = null;
        this.viewEtDetailAddr.setOnClickListener(null);
        this.viewEtDetailAddr = null;
        this.viewTvProviceAddr.setOnClickListener(null);
        this.viewTvProviceAddr = null;
        this.viewTvStartDate.setOnClickListener(null);
        this.viewTvStartDate = null;
        this.viewNextStepBtn.setOnClickListener(null);
        this.viewNextStepBtn = null;
        this.viewReturnBtn.setOnClickListener(null);
        this.viewReturnBtn = null;
    }
}
