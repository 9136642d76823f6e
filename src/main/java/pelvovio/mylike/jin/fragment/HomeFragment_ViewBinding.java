/*
 * Wires a HomeFragment to its layout. The constructor finds each view by id in source, stores
 * typed references in the fragment's fields and attaches a click listener to nineteen views, all
 * forwarding to the fragment's single onClick. Every view that gets a listener is also kept in a
 * view field of this object, because eleven of them have no fragment field and unbind needs a
 * reference to detach them. unbind reverses both steps and may be called only once; the target
 * reference is the state the two methods share.
 */
package pelvovio.mylike.jin.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pelvovio.mylike.jin.R;

public class HomeFragment_ViewBinding implements Unbinder {
    /**
     * This is set in the constructor and nulled first by unbind; a null value is how unbind
     * detects that the bindings were already cleared.
     */
    private HomeFragment target;
    /**
     * Each view field holds a view that got a click listener, so unbind can remove that listener.
     * The fragment's own fields are nulled separately, and for eleven of these views no fragment
     * field exists.
     */
    private View viewRichScanBtn;
    private View viewRichScanImg1;
    private View viewTvSupplementaryInformation;
    private View viewAuditBtn;
    private View viewImmediateUseBtn;
    private View viewMentionTheForeheadBtn;
    private View viewImmediateUseMaxiao;
    private View viewMentionTheForeheadMaxiao;
    private View viewLinear3;
    private View viewLinear31;
    private View viewLinear32;
    private View viewImagePinpai;
    private View viewImageHomeScan;
    private View viewRichScanImg2;
    private View viewRichScanImg3;
    private View viewView;
    private View viewImmediateUseHaier;
    private View viewMentionTheForeheadHaier;
    private View viewTishengUseHaier;

    /**
     * Lookups run in the order written and stop at the first missing or mistyped id with an
     * IllegalStateException, leaving the fragment partly bound. target must be the fragment whose
     * layout produced source, and it is final so the anonymous listeners can capture it.
     */
    public HomeFragment_ViewBinding(final HomeFragment target, View source) {
        this.target = target;
        // This is the androidx SwipeRefreshLayout, unlike the SmartRefreshLayout in
        // BusinessFulfilFragment's binding, so refresh code from the two fragments is not
        // interchangeable.
        target.mSwiperefreshlayout = Utils.findRequiredViewAsType(source, R.id.swiperefreshlayout, "field 'mSwiperefreshlayout'", SwipeRefreshLayout.class);
        // findRequiredView first gets the plain View, so the same object can be both cast into the
        // field and given a listener. The description string names both uses for the error
        // message.
        View view = Utils.findRequiredView(source, R.id.rich_scan_btn, "field 'mRichScanBtn' and method 'onClick'");
        // castView checks the type separately, so a layout change from TextView to another class
        // fails here at bind time, not later at click time.
        target.mRichScanBtn = Utils.castView(view, R.id.rich_scan_btn, "field 'mRichScanBtn'", TextView.class);
        this.viewRichScanBtn = view;
        // DebouncingOnClickListener calls doClick only while clicks are enabled, then disables
        // them until a re-enable posted to the main thread runs, so a double tap delivers one
        // onClick. The enabled flag is shared by all such listeners, so a tap on a different bound
        // view within that window is dropped too.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The listener closes over the constructor's target parameter, not this.target, so
                // it keeps calling the same fragment until unbind removes it. onClick receives the
                // clicked view as p0 and has to tell the nineteen sources apart from it.
                target.onClick(p0);
            }
        });
        View view2 = Utils.findRequiredView(source, R.id.rich_scan_img1, "field 'mRichScanImg' and method 'onClick'");
        target.mRichScanImg = Utils.castView(view2, R.id.rich_scan_img1, "field 'mRichScanImg'", ImageView.class);
        this.viewRichScanImg1 = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        View view3 = Utils.findRequiredView(source, R.id.tv_supplementary_information, "field 'mTvSupplementaryInformation' and method 'onClick'");
        target.mTvSupplementaryInformation = Utils.castView(view3, R.id.tv_supplementary_information, "field 'mTvSupplementaryInformation'", TextView.class);
        this.viewTvSupplementaryInformation = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Views without a click handler go through findRequiredViewAsType, which finds and casts
        // in one call and keeps no extra reference in this object.
        target.mAuditLl = Utils.findRequiredViewAsType(source, R.id.audit_ll, "field 'mAuditLl'", LinearLayout.class);
        View view4 = Utils.findRequiredView(source, R.id.audit_btn, "field 'mAuditBtn' and method 'onClick'");
        target.mAuditBtn = Utils.castView(view4, R.id.audit_btn, "field 'mAuditBtn'", TextView.class);
        this.viewAuditBtn = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mTvProdocutName = Utils.findRequiredViewAsType(source, R.id.tv_prodocut_name, "field 'mTvProdocutName'", TextView.class);
        target.mTvProdocutDesc = Utils.findRequiredViewAsType(source, R.id.tv_prodocut_desc, "field 'mTvProdocutDesc'", TextView.class);
        target.mTvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'mTvAmount'", TextView.class);
        target.mTvCreditAmount = Utils.findRequiredViewAsType(source, R.id.tv_credit_amount, "field 'mTvCreditAmount'", TextView.class);
        target.tv_credit_term = Utils.findRequiredViewAsType(source, R.id.tv_credit_term, "field 'tv_credit_term'", TextView.class);
        target.mTvProjectName = Utils.findRequiredViewAsType(source, R.id.tv_project_name, "field 'mTvProjectName'", TextView.class);
        target.mAuditSucceedLl = Utils.findRequiredViewAsType(source, R.id.audit_succeed_ll, "field 'mAuditSucceedLl'", LinearLayout.class);
        target.text_pass = Utils.findRequiredViewAsType(source, R.id.text_pass, "field 'text_pass'", TextView.class);
        View view5 = Utils.findRequiredView(source, R.id.immediate_use_btn, "field 'mImmediateUseBtn' and method 'onClick'");
        target.mImmediateUseBtn = Utils.castView(view5, R.id.immediate_use_btn, "field 'mImmediateUseBtn'", TextView.class);
        this.viewImmediateUseBtn = view5;
        view5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        View view6 = Utils.findRequiredView(source, R.id.mention_the_forehead_btn, "field 'mMentionTheForeheadBtn' and method 'onClick'");
        target.mMentionTheForeheadBtn = Utils.castView(view6, R.id.mention_the_forehead_btn, "field 'mMentionTheForeheadBtn'", TextView.class);
        this.viewMentionTheForeheadBtn = view6;
        view6.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // mAuditFailedLl, mAuditPannelLl, mRichScanLl and rich_scan_shenhe are RelativeLayouts
        // while the other containers are LinearLayouts. Changing a container's class in the layout
        // requires the matching type here and in the fragment.
        target.mAuditFailedLl = Utils.findRequiredViewAsType(source, R.id.audit_failed_ll, "field 'mAuditFailedLl'", RelativeLayout.class);
        target.mTvFailProdocutName = Utils.findRequiredViewAsType(source, R.id.tv_fail_prodocut_name, "field 'mTvFailProdocutName'", TextView.class);
        target.mTvAddInfoReason = Utils.findRequiredViewAsType(source, R.id.tv_add_info_reason, "field 'mTvAddInfoReason'", TextView.class);
        target.mTvErrorDesc = Utils.findRequiredViewAsType(source, R.id.tv_error_desc, "field 'mTvErrorDesc'", TextView.class);
        target.mAuditPannelLl = Utils.findRequiredViewAsType(source, R.id.audit_pannel_ll, "field 'mAuditPannelLl'", RelativeLayout.class);
        target.mRichScanLl = Utils.findRequiredViewAsType(source, R.id.rich_scan_ll, "field 'mRichScanLl'", RelativeLayout.class);
        target.rich_scan_shenhe = Utils.findRequiredViewAsType(source, R.id.rich_scan_shenhe, "field 'rich_scan_shenhe'", RelativeLayout.class);
        target.audit_succeed_maxiao = Utils.findRequiredViewAsType(source, R.id.audit_succeed_maxiao, "field 'audit_succeed_maxiao'", LinearLayout.class);
        View view7 = Utils.findRequiredView(source, R.id.immediate_use_maxiao, "field 'immediate_use_maxiao' and method 'onClick'");
        target.immediate_use_maxiao = Utils.castView(view7, R.id.immediate_use_maxiao, "field 'immediate_use_maxiao'", TextView.class);
        this.viewImmediateUseMaxiao = view7;
        view7.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        View view8 = Utils.findRequiredView(source, R.id.mention_the_forehead_maxiao, "field 'mention_the_forehead_maxiao' and method 'onClick'");
        target.mention_the_forehead_maxiao = Utils.castView(view8, R.id.mention_the_forehead_maxiao, "field 'mention_the_forehead_maxiao'", TextView.class);
        this.viewMentionTheForeheadMaxiao = view8;
        view8.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.linear_haier = Utils.findRequiredViewAsType(source, R.id.linear_haier, "field 'linear_haier'", LinearLayout.class);
        target.audit_succeed_haier = Utils.findRequiredViewAsType(source, R.id.audit_succeed_haier, "field 'audit_succeed_haier'", LinearLayout.class);
        // From here on the views are bound only for clicks: the description names just method
        // 'onClick', no cast is done, and the view field of this object is the only reference,
        // which unbind uses to detach the listener.
        View view9 = Utils.findRequiredView(source, R.id.linear_3, "method 'onClick'");
        this.viewLinear3 = view9;
        view9.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        View view10 = Utils.findRequiredView(source, R.id.linear_31, "method 'onClick'");
        this.viewLinear31 = view10;
        view10.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        View view11 = Utils.findRequiredView(source, R.id.linear_32, "method 'onClick'");
        this.viewLinear32 = view11;
        view11.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        View view12 = Utils.findRequiredView(source, R.id.image_pinpai, "method 'onClick'");
        this.viewImagePinpai = view12;
        view12.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        View view13 = Utils.findRequiredView(source, R.id.image_home_scan, "method 'onClick'");
        this.viewImageHomeScan = view13;
        view13.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        View view14 = Utils.findRequiredView(source, R.id.rich_scan_img2, "method 'onClick'");
        this.viewRichScanImg2 = view14;
        view14.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        View view15 = Utils.findRequiredView(source, R.id.rich_scan_img3, "method 'onClick'");
        this.viewRichScanImg3 = view15;
        view15.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // R.id.view is looked up like any other id; the fragment gets it only as p0 in onClick,
        // with no typed field.
        View view16 = Utils.findRequiredView(source, R.id.view, "method 'onClick'");
        this.viewView = view16;
        view16.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The last three views here have click handlers only, while linear_haier and
        // audit_succeed_haier above are bound as fields without listeners.
        View view17 = Utils.findRequiredView(source, R.id.immediate_use_haier, "method 'onClick'");
        this.viewImmediateUseHaier = view17;
        view17.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        View view18 = Utils.findRequiredView(source, R.id.mention_the_forehead_haier, "method 'onClick'");
        this.viewMentionTheForeheadHaier = view18;
        view18.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        View view19 = Utils.findRequiredView(source, R.id.tisheng_use_haier, "method 'onClick'");
        this.viewTishengUseHaier = view19;
        view19.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * unbind may run once: a second call finds target null and throws IllegalStateException. After
     * it returns, no listener set here remains and these fields hold no bound view, so views from
     * a destroyed layout are not kept alive through them.
     */
    @Override
    public void unbind() {
        HomeFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulling target before clearing the fields means that if a later step threw, a retry
        // would fail fast instead of repeating the cleanup.
        this.target = null;
        // All 28 fragment fields are set to null, so fragment code that touches them after unbind
        // throws NullPointerException.
        target.mSwiperefreshlayout = null;
        target.mRichScanBtn = null;
        target.mRichScanImg = null;
        target.mTvSupplementaryInformation = null;
        target.mAuditLl = null;
        target.mAuditBtn = null;
        target.mTvProdocutName = null;
        target.mTvProdocutDesc = null;
        target.mTvAmount = null;
        target.mTvCreditAmount = null;
        target.tv_credit_term = null;
        target.mTvProjectName = null;
        target.mAuditSucceedLl = null;
        target.text_pass = null;
        target.mImmediateUseBtn = null;
        target.mMentionTheForeheadBtn = null;
        target.mAuditFailedLl = null;
        target.mTvFailProdocutName = null;
        target.mTvAddInfoReason = null;
        target.mTvErrorDesc = null;
        target.mAuditPannelLl = null;
        target.mRichScanLl = null;
        target.rich_scan_shenhe = null;
        target.audit_succeed_maxiao = null;
        target.immediate_use_maxiao = null;
        target.mention_the_forehead_maxiao = null;
        target.linear_haier = null;
        target.audit_succeed_haier = null;
        // Each listener is removed before its field is nulled; swapping the two lines would call
        // setOnClickListener on null. All nineteen fields are non-null here because the
        // constructor either set every one or threw.
        this.viewRichScanBtn.setOnClickListener(null);
        this.viewRichScanBtn = null;
        this.viewRichScanImg1.setOnClickListener(null);
        this.viewRichScanImg1 = null;
        this.viewTvSupplementaryInformation.setOnClickListener(null);
        this.viewTvSupplementaryInformation = null;
        this.viewAuditBtn.setOnClickListener(null);
        this.viewAuditBtn = null;
        this.viewImmediateUseBtn.setOnClickListener(null);
        this.viewImmediateUseBtn = null;
        this.viewMentionTheForeheadBtn.setOnClickListener(null);
        this.viewMentionTheForeheadBtn = null;
        this.viewImmediateUseMaxiao.setOnClickListener(null);
        this.viewImmediateUseMaxiao = null;
        this.viewMentionTheForeheadMaxiao.setOnClickListener(null);
        this.viewMentionTheForeheadMaxiao = null;
        // The click-only views from viewLinear3 onward are released here too; this is the only
        // place their listeners are removed.
        this.viewLinear3.setOnClickListener(null);
        this.viewLinear3 = null;
        this.viewLinear31.setOnClickListener(null);
        this.viewLinear31 = null;
        this.viewLinear32.setOnClickListener(null);
        this.viewLinear32 = null;
        this.viewImagePinpai.setOnClickListener(null);
        this.viewImagePinpai = null;
        this.viewImageHomeScan.setOnClickListener(null);
        this.viewImageHomeScan = null;
        this.viewRichScanImg2.setOnClickListener(null);
        this.viewRichScanImg2 = null;
        this.viewRichScanImg3.setOnClickListener(null);
        this.viewRichScanImg3 = null;
        this.viewView.setOnClickListener(null);
        this.viewView = null;
        this.viewImmediateUseHaier.setOnClickListener(null);
        this.viewImmediateUseHaier = null;
        this.viewMentionTheForeheadHaier.setOnClickListener(null);
        this.viewMentionTheForeheadHaier = null;
        this.viewTishengUseHaier.setOnClickListener(null);
        this.viewTishengUseHaier = null;
    }
}
