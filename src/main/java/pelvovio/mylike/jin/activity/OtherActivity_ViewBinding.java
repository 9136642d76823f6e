/*
 * Binds an OtherActivity to its layout. The back and next-step buttons are looked up by id, cast
 * to ImageView and TextView, and stored in the activity's fields, and each gets a debounced
 * listener that calls the activity's onClick. unbind clears the fields, removes both listeners,
 * and throws if it is called a second time.
 */
package pelvovio.mylike.jin.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pelvovio.mylike.jin.R;

public class OtherActivity_ViewBinding implements Unbinder {
    private OtherActivity target;

    private View view2131231357;
    private View view2131231252;

    public OtherActivity_ViewBinding(OtherActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public OtherActivity_ViewBinding(final OtherActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.return_btn, "field 'returnBtn' and method 'onClick'");
        // castView fails during binding if return_btn is not an ImageView.
        target.returnBtn = Utils.castView(view, R.id.return_btn, "field 'returnBtn'", ImageView.class);
        view2131231357 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.next_step_btn, "field 'nextStepBtn' and method 'onClick'");
        target.nextStepBtn = Utils.castView(view, R.id.next_step_btn, "field 'nextStepBtn'", TextView.class);
        // Kept so that unbind can detach this listener.
        view2131231252 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        OtherActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.returnBtn = null;
        target.nextStepBtn = null;

        // Listeners are removed before the stored references are set to null.
        view2131231357.setOnClickListener(null);
        view2131231357 = null;
        view2131231252.setOnClickListener(null);
        view2131231252 = null;
    }
}
