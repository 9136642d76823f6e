/*
 * Connects views from a PersonnalDetailActivity's layout to that activity's fields, and sends
 * clicks on twelve of them to its onClick method. The two-argument constructor does the work. It
 * finds each view by id under the source view, casts it to the field's declared type and assigns
 * it to the activity. For each clickable view it also keeps its own reference, so the listener can
 * be removed later. unbind reverses this by nulling the activity's view fields and detaching every
 * listener. It may run only once per instance.
 */
package pelvovio.mylike.jin.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pelvovio.mylike.jin.R;

public class PersonnalDetailActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled in. unbind sets this to null, which is how a second unbind
     * call is detected.
     */
    private PersonnalDetailActivity target;

    /**
     * Each of these twelve fields holds one view that got a click listener. unbind can then detach
     * the listener without relying on the activity's fields, which it clears first.
     */
    private View view7f08027d;
    private View view7f08037c;
    private View view7f0803e2;
    private View view7f0803e6;
    private View view7f0803ea;
    private View view7f0803ae;
    private View view7f0803b0;
    private View view7f0803de;
    private View view7f0803af;
    private View view7f0803fe;
    private View view7f080420;
    private View view7f080214;

    /**
     * Searches from the window's decor view, so the activity's content view must already be set.
     * Otherwise the first required lookup finds nothing and throws IllegalStateException.
     */
    public PersonnalDetailActivity_ViewBinding(PersonnalDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Binds in a fixed order. If a lookup or cast fails, Utils throws IllegalStateException out of
     * the constructor. The views bound before that point keep their fields and listeners, and the
     * caller gets no Unbinder to clear them.
     */
    public PersonnalDetailActivity_ViewBinding(final PersonnalDetailActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws with this description if return_btn is not under source.
        // castView then requires the view to be an ImageView before it is assigned.
        view = Utils.findRequiredView(source, R.id.return_btn, "field 'mReturnBtn' and method 'onClick'");
        target.mReturnBtn = Utils.castView(view, R.id.return_btn, "field 'mReturnBtn'", ImageView.class);
        view7f08027d = view;
        // DebouncingOnClickListener drops a click that arrives before a previously accepted click
        // from any such listener has been re-enabled on the main thread. A quick double tap
        // therefore reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Passes the clicked view itself, so onClick must tell the twelve sources apart,
                // for example by id.
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_busness_name, "field 'mTvBusnessName' and method 'onClick'");
        target.mTvBusnessName = Utils.castView(view, R.id.tv_busness_name, "field 'mTvBusnessName'", TextView.class);
        view7f08037c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_phone_no, "field 'mTvPhoneNo' and method 'onClick'");
        target.mTvPhoneNo = Utils.castView(view, R.id.tv_phone_no, "field 'mTvPhoneNo'", TextView.class);
        view7f0803e2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_prodocut_name, "field 'mTvProdocutName' and method 'onClick'");
        target.mTvProdocutName = Utils.castView(view, R.id.tv_prodocut_name, "field 'mTvProdocutName'", TextView.class);
        view7f0803e6 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_project_name, "field 'mTvProjectName' and method 'onClick'");
        target.mTvProjectName = Utils.castView(view, R.id.tv_project_name, "field 'mTvProjectName'", TextView.class);
        view7f0803ea = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The installment views are each bound to a TextView field and share the same onClick, so
        // different handling for each must come from onClick.
        view = Utils.findRequiredView(source, R.id.tv_installment_amount, "field 'mTvInstallmentAmount' and method 'onClick'");
        target.mTvInstallmentAmount = Utils.castView(view, R.id.tv_installment_amount, "field 'mTvInstallmentAmount'", TextView.class);
        view7f0803ae = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_installment_term, "field 'mTvInstallmentTerm' and method 'onClick'");
        target.mTvInstallmentTerm = Utils.castView(view, R.id.tv_installment_term, "field 'mTvInstallmentTerm'", TextView.class);
        view7f0803b0 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_per_installment_amount, "field 'mTvPerInstallmentAmount' and method 'onClick'");
        target.mTvPerInstallmentAmount = Utils.castView(view, R.id.tv_per_installment_amount, "field 'mTvPerInstallmentAmount'", TextView.class);
        view7f0803de = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_installment_rate, "field 'mTvInstallmentRate' and method 'onClick'");
        target.mTvInstallmentRate = Utils.castView(view, R.id.tv_installment_rate, "field 'mTvInstallmentRate'", TextView.class);
        view7f0803af = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // From here on, views that only get a field and no listener are bound in a single
        // findRequiredViewAsType call, and unbind needs only to null them.
        target.text_rate = Utils.findRequiredViewAsType(source, R.id.text_rate, "field 'text_rate'", TextView.class);
        target.tv_irrFincRate = Utils.findRequiredViewAsType(source, R.id.tv_irrFincRate, "field 'tv_irrFincRate'", TextView.class);
        // view_22 is bound as a plain View, so any widget type in the layout is accepted. A
        // missing view still throws.
        target.view_22 = Utils.findRequiredView(source, R.id.view_22, "field 'view_22'");
        target.table_22 = Utils.findRequiredViewAsType(source, R.id.table_22, "field 'table_22'", TableRow.class);
        // Binding of clickable views resumes after the rate rows, so listeners on the earlier nine
        // views are already set if one of these lookups fails.
        view = Utils.findRequiredView(source, R.id.tv_repayment_method, "field 'mTvRepaymentMethod' and method 'onClick'");
        target.mTvRepaymentMethod = Utils.castView(view, R.id.tv_repayment_method, "field 'mTvRepaymentMethod'", TextView.class);
        view7f0803fe = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_zhima_score, "field 'mTvZhimaScore' and method 'onClick'");
        target.mTvZhimaScore = Utils.castView(view, R.id.tv_zhima_score, "field 'mTvZhimaScore'", TextView.class);
        view7f080420 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // next_step_btn is the last clickable view. A missing table row or layout after it throws
        // after all twelve listeners are attached.
        view = Utils.findRequiredView(source, R.id.next_step_btn, "field 'mNextStepBtn' and method 'onClick'");
        target.mNextStepBtn = Utils.castView(view, R.id.next_step_btn, "field 'mNextStepBtn'", TextView.class);
        view7f080214 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.table_1 = Utils.findRequiredViewAsType(source, R.id.table_1, "field 'table_1'", TableRow.class);
        target.table_2 = Utils.findRequiredViewAsType(source, R.id.table_2, "field 'table_2'", TableRow.class);
        target.view_1 = Utils.findRequiredView(source, R.id.view_1, "field 'view_1'");
        target.view_2 = Utils.findRequiredView(source, R.id.view_2, "field 'view_2'");
        target.table_3 = Utils.findRequiredViewAsType(source, R.id.table_3, "field 'table_3'", TableRow.class);
        target.table_4 = Utils.findRequiredViewAsType(source, R.id.table_4, "field 'table_4'", TableRow.class);
        // table_layout must be a TableLayout or a subclass. The rows above are checked against
        // TableRow in the same way.
        target.table_layout = Utils.findRequiredViewAsType(source, R.id.table_layout, "field 'table_layout'", TableLayout.class);
        target.text_tip = Utils.findRequiredViewAsType(source, R.id.text_tip, "field 'text_tip'", TextView.class);
        target.linear_tip = Utils.findRequiredViewAsType(source, R.id.linear_tip, "field 'linear_tip'", LinearLayout.class);
        target.relative_progress = Utils.findRequiredViewAsType(source, R.id.relative_progress, "field 'relative_progress'", RelativeLayout.class);
        // scrollView must be a ScrollView or a subclass, or findRequiredViewAsType throws.
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    }

    @Override
    public void unbind() {
        // Copies target to a local and clears the field before releasing views. A second call then
        // sees null and throws instead of clearing views twice.
        PersonnalDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the activity's twenty-seven view fields drops its references to this layout. The
        // listener references kept here are released separately below.
        target.mReturnBtn = null;
        target.mTvBusnessName = null;
        target.mTvPhoneNo = null;
        target.mTvProdocutName = null;
        target.mTvProjectName = null;
        target.mTvInstallmentAmount = null;
        target.mTvInstallmentTerm = null;
        target.mTvPerInstallmentAmount = null;
        target.mTvInstallmentRate = null;
        target.text_rate = null;
        target.tv_irrFincRate = null;
        target.view_22 = null;
        target.table_22 = null;
        target.mTvRepaymentMethod = null;
        target.mTvZhimaScore = null;
        target.mNextStepBtn = null;
        target.table_1 = null;
        target.table_2 = null;
        target.view_1 = null;
        target.view_2 = null;
        target.table_3 = null;
        target.table_4 = null;
        target.table_layout = null;
        target.text_tip = null;
        target.linear_tip = null;
        target.relative_progress = null;
        target.scrollView = null;

        // The view fields are non-null here because the constructor either assigns all twelve or
        // throws. Removing each listener cuts the view's link to the anonymous listener, which
        // captures target, and the field is then cleared.
        view7f08027d.setOnClickListener(null);
        view7f08027d = null;
        view7f08037c.setOnClickListener(null);
        view7f08037c = null;
        view7f0803e2.setOnClickListener(null);
        view7f0803e2 = null;
        view7f0803e6.setOnClickListener(null);
        view7f0803e6 = null;
        view7f0803ea.setOnClickListener(null);
        view7f0803ea = null;
        view7f0803ae.setOnClickListener(null);
        view7f0803ae = null;
        view7f0803b0.setOnClickListener(null);
        view7f0803b0 = null;
        view7f0803de.setOnClickListener(null);
        view7f0803de = null;
        view7f0803af.setOnClickListener(null);
        view7f0803af = null;
        view7f0803fe.setOnClickListener(null);
        view7f0803fe = null;
        view7f080420.setOnClickListener(null);
        view7f080420 = null;
        view7f080214.setOnClickListener(null);
        view7f080214 = null;
    }
}
