/*
 * Binds RepaymentScheduleActivity's return button, two amount text views, schedule list and
 * repayment button, and sends taps on the two buttons to target.onClick. unbind clears the fields
 * and detaches those two listeners, and may run only once.
 */
package pelvovio.mylike.jin.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pelvovio.mylike.jin.R;
import pelvovio.mylike.jin.view.RecyclerViewEmptySupport;

public class RepaymentScheduleActivity_ViewBinding implements Unbinder {
    private RepaymentScheduleActivity target;
    private View viewReturnBtn;
    private View viewRepaymentBtn;

    /**
     * Uses the decor view as the search root, so the content view must already be set.
     */
    public RepaymentScheduleActivity_ViewBinding(RepaymentScheduleActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public RepaymentScheduleActivity_ViewBinding(final RepaymentScheduleActivity target, View source) {
        this.target = target;
        // findRequiredView throws IllegalStateException with this description when the id is
        // absent, and castView throws when the view is not an ImageView.
        View view = Utils.findRequiredView(source, R.id.return_btn, "field 'returnBtn' and method 'onClick'");
        target.returnBtn = Utils.castView(view, R.id.return_btn, "field 'returnBtn'", ImageView.class);
        this.viewReturnBtn = view;
        // Both buttons share target.onClick, so that method must distinguish them by id. The
        // debouncing base class drops rapid repeat taps.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // These views are bound without a listener, so they are not kept here for unbind.
        target.tv_pay_sum = Utils.findRequiredViewAsType(source, R.id.tv_pay_sum, "field 'tv_pay_sum'", TextView.class);
        target.tv_penal_amout = Utils.findRequiredViewAsType(source, R.id.tv_penal_amout, "field 'tv_penal_amout'", TextView.class);
        target.repaymentScheduleList = Utils.findRequiredViewAsType(source, R.id.repayment_schedule_list, "field 'repaymentScheduleList'", RecyclerViewEmptySupport.class);
        View view2 = Utils.findRequiredView(source, R.id.repayment_btn, "field 'repaymentBtn' and method 'onClick'");
        target.repaymentBtn = Utils.castView(view2, R.id.repayment_btn, "field 'repaymentBtn'", TextView.class);
        this.viewRepaymentBtn = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        RepaymentScheduleActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulling target first makes any later unbind throw at the check above.
        this.target = null;
        target.returnBtn = null;
        target.tv_pay_sum = null;
        target.tv_penal_amout = null;
        target.repaymentScheduleList = null;
        target.repaymentBtn = null;
        // The listeners hold the final target, so they are removed to release the activity.
        this.viewReturnBtn.setOnClickListener(null);
        this.viewReturnBtn = null;
        this.viewRepaymentBtn.setOnClickListener(null);
        this.viewRepaymentBtn = null;
    }
}
