/*
 * Attaches a RepaymentFWFScheduleActivity to its layout: the constructor fills four view fields by
 * id and wires the return button and the two repayment buttons to the activity's onClick. unbind
 * nulls those fields and detaches the listeners. Every lookup is required, so the layout must
 * contain each id before binding.
 */
package pelvovio.mylike.jin.activity.luzhou;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pelvovio.mylike.jin.R;
import pelvovio.mylike.jin.view.RecyclerViewEmptySupport;

public class RepaymentFWFScheduleActivity_ViewBinding implements Unbinder {
    private RepaymentFWFScheduleActivity target;
    /**
     * The binder's own references to the three clickable views, kept so unbind can remove their
     * listeners.
     */
    private View viewReturnBtn;
    private View viewRepaymentOnce;
    private View viewRepaymentAll;

    public RepaymentFWFScheduleActivity_ViewBinding(RepaymentFWFScheduleActivity target) {
        // Binds against the window's decor view, which covers the whole activity layout.
        this(target, target.getWindow().getDecorView());
    }

    public RepaymentFWFScheduleActivity_ViewBinding(final RepaymentFWFScheduleActivity target, View source) {
        this.target = target;
        // The list is bound as RecyclerViewEmptySupport; a view of another class under this id
        // makes the cast throw.
        target.repaymentScheduleList = Utils.findRequiredViewAsType(source, R.id.repayment_schedule_list, "field 'repaymentScheduleList'", RecyclerViewEmptySupport.class);
        View view = Utils.findRequiredView(source, R.id.return_btn, "field 'returnBtn' and method 'onClick'");
        target.returnBtn = Utils.castView(view, R.id.return_btn, "field 'returnBtn'", ImageView.class);
        this.viewReturnBtn = view;
        // Each listener forwards the clicked view, so onClick tells the three buttons apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        View view2 = Utils.findRequiredView(source, R.id.repayment_once, "field 'repayment_once' and method 'onClick'");
        target.repayment_once = Utils.castView(view2, R.id.repayment_once, "field 'repayment_once'", TextView.class);
        this.viewRepaymentOnce = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        View view3 = Utils.findRequiredView(source, R.id.repayment_all, "field 'repayment_all' and method 'onClick'");
        target.repayment_all = Utils.castView(view3, R.id.repayment_all, "field 'repayment_all'", TextView.class);
        this.viewRepaymentAll = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        RepaymentFWFScheduleActivity target = this.target;
        if (target == null) {
            // A second unbind throws here instead of touching the already-cleared fields.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.repaymentScheduleList = null;
        target.returnBtn = null;
        target.repayment_once = null;
        target.repayment_all = null;
        // Detaching the listeners ends callbacks into the activity once it is unbound.
        this.viewReturnBtn.setOnClickListener(null);
        this.viewReturnBtn = null;
        this.viewRepaymentOnce.setOnClickListener(null);
        this.viewRepaymentOnce = null;
        this.viewRepaymentAll.setOnClickListener(null);
        this.viewRepaymentAll = null;
    }
}
