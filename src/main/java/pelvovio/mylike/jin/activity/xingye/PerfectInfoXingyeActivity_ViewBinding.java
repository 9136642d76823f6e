/*
 * Fills thirteen view fields of PerfectInfoXingyeActivity from its layout and routes clicks from
 * eight of them to the activity's onClick. Every clickable view is also stored on the activity, so
 * the binder keeps its own references only to let unbind detach listeners. No lookup depends on an
 * earlier one. unbind clears the fields first and then the listeners, and may run only once.
 */
package pelvovio.mylike.jin.activity.xingye;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TableRow;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pelvovio.mylike.jin.R;

public class PerfectInfoXingyeActivity_ViewBinding implements Unbinder {
    private PerfectInfoXingyeActivity target;
    /**
     * One reference per clickable view, held only so unbind can remove its listener.
     */
    private View viewReturnBtn;
    private View viewNextStepBtn;
    private View viewTvMarraiage;
    private View viewTvEducation;
    private View viewTvLiveAddress;
    private View viewEtCompantName;
    private View viewTvSource;
    private View viewTvJob;

    public PerfectInfoXingyeActivity_ViewBinding(PerfectInfoXingyeActivity target) {
        // The search root is the window's decor view, so ids anywhere in the activity layout are
        // found.
        this(target, target.getWindow().getDecorView());
    }

    public PerfectInfoXingyeActivity_ViewBinding(final PerfectInfoXingyeActivity target, View source) {
        this.target = target;
        // Required lookup: a missing id throws IllegalStateException with the quoted description,
        // which names both the field and onClick. Nothing is rolled back, so fields and listeners
        // set before a failing lookup stay in place.
        View view = Utils.findRequiredView(source, R.id.return_btn, "field 'mReturnBtn' and method 'onClick'");
        target.mReturnBtn = Utils.castView(view, R.id.return_btn, "field 'mReturnBtn'", ImageView.class);
        this.viewReturnBtn = view;
        // Clicks are debounced and passed on with the view, so one onClick serves all eight views
        // by switching on the id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        View view2 = Utils.findRequiredView(source, R.id.next_step_btn, "field 'mNextStepBtn' and method 'onClick'");
        target.mNextStepBtn = Utils.castView(view2, R.id.next_step_btn, "field 'mNextStepBtn'", TextView.class);
        this.viewNextStepBtn = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        View view3 = Utils.findRequiredView(source, R.id.tv_marraiage, "field 'mTvMarraiage' and method 'onClick'");
        target.mTvMarraiage = Utils.castView(view3, R.id.tv_marraiage, "field 'mTvMarraiage'", TextView.class);
        this.viewTvMarraiage = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        View view4 = Utils.findRequiredView(source, R.id.tv_education, "field 'mTvEducation' and method 'onClick'");
        target.mTvEducation = Utils.castView(view4, R.id.tv_education, "field 'mTvEducation'", TextView.class);
        this.viewTvEducation = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        View view5 = Utils.findRequiredView(source, R.id.tv_live_address, "field 'mTvLiveAddress' and method 'onClick'");
        target.mTvLiveAddress = Utils.castView(view5, R.id.tv_live_address, "field 'mTvLiveAddress'", TextView.class);
        this.viewTvLiveAddress = view5;
        view5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // An EditText that also gets a click listener, so a tap on it reaches onClick as well as
        // starting text entry.
        View view6 = Utils.findRequiredView(source, R.id.et_compant_name, "field 'mEtCompantName' and method 'onClick'");
        target.mEtCompantName = Utils.castView(view6, R.id.et_compant_name, "field 'mEtCompantName'", EditText.class);
        this.viewEtCompantName = view6;
        view6.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Field-only binding: the id must exist and hold an EditText, but taps here are not routed
        // to onClick.
        target.mEtLiveDetailArress = Utils.findRequiredViewAsType(source, R.id.et_live_detail_adrress, "field 'mEtLiveDetailArress'", EditText.class);
        View view7 = Utils.findRequiredView(source, R.id.tv_source, "field 'tv_source' and method 'onClick'");
        target.tv_source = Utils.castView(view7, R.id.tv_source, "field 'tv_source'", TextView.class);
        this.viewTvSource = view7;
        view7.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The TableRow fields are bound without listeners; they are fields for the activity, not
        // click targets.
        target.table_source = Utils.findRequiredViewAsType(source, R.id.table_source, "field 'table_source'", TableRow.class);
        View view8 = Utils.findRequiredView(source, R.id.tv_job, "field 'tv_job' and method 'onClick'");
        target.tv_job = Utils.castView(view8, R.id.tv_job, "field 'tv_job'", TextView.class);
        this.viewTvJob = view8;
        view8.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // With these last lookups, any missing id still aborts the constructor and leaves the
        // earlier bindings in place.
        target.table_job = Utils.findRequiredViewAsType(source, R.id.table_job, "field 'table_job'", TableRow.class);
        target.table_month = Utils.findRequiredViewAsType(source, R.id.table_month, "field 'table_month'", TableRow.class);
        target.et_monthIncome = Utils.findRequiredViewAsType(source, R.id.et_monthIncome, "field 'et_monthIncome'", EditText.class);
    }

    @Override
    public void unbind() {
        PerfectInfoXingyeActivity target = this.target;
        if (target == null) {
            // A second call throws here rather than failing on the nulled view references below.
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first makes any later unbind hit the guard.
        this.target = null;
        target.mReturnBtn = null;
        target.mNextStepBtn = null;
        target.mTvMarraiage = null;
        target.mTvEducation = null;
        target.mTvLiveAddress = null;
        target.mEtCompantName = null;
        target.mEtLiveDetailArress = null;
        target.tv_source = null;
        target.table_source = null;
        target.tv_job = null;
        target.table_job = null;
        target.table_month = null;
        target.et_monthIncome = null;
        // Listeners are detached view by view before each reference is nulled, which ends calls
        // into the activity.
        this.viewReturnBtn.setOnClickListener(null);
        this.viewReturnBtn = null;
        this.viewNextStepBtn.setOnClickListener(null);
        this.viewNextStepBtn = null;
        this.viewTvMarraiage.setOnClickListener(null);
        this.viewTvMarraiage = null;
        this.viewTvEducation.setOnClickListener(null);
        this.viewTvEducation = null;
        this.viewTvLiveAddress.setOnClickListener(null);
        this.viewTvLiveAddress = null;
        this.viewEtCompantName.setOnClickListener(null);
        this.viewEtCompantName = null;
        this.viewTvSource.setOnClickListener(null);
        this.viewTvSource = null;
        this.viewTvJob.setOnClickListener(null);
        this.viewTvJob = null;
    }
}
