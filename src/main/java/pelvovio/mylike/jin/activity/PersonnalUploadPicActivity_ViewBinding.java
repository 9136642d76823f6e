/*
 * Binds a PersonnalUploadPicActivity: it stores the recycle view in the activity and routes clicks
 * on two more views to onClick. unbind clears the field and detaches both listeners, and only one
 * unbind call is allowed.
 */
package pelvovio.mylike.jin.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pelvovio.mylike.jin.R;

public class PersonnalUploadPicActivity_ViewBinding implements Unbinder {
    private PersonnalUploadPicActivity target;

    private View view7f08027d;
    private View view7f08004d;

    public PersonnalUploadPicActivity_ViewBinding(PersonnalUploadPicActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public PersonnalUploadPicActivity_ViewBinding(final PersonnalUploadPicActivity target, View source) {
        this.target = target;

        View view;
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'recyclerView'", RecyclerView.class);
        // return_btn and add_card have no activity field. The references kept in this binding are
        // the only way unbind can reach them.
        view = Utils.findRequiredView(source, R.id.return_btn, "method 'onClick'");
        view7f08027d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.add_card, "method 'onClick'");
        view7f08004d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        PersonnalUploadPicActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;

        // Both views were set in the constructor, so they are non-null here. Clearing their
        // listeners releases the captured target.
        view7f08027d.setOnClickListener(null);
        view7f08027d = null;
        view7f08004d.setOnClickListener(null);
        view7f08004d = null;
    }
}
