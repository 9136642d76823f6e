/*
 * Binds three views of a BusinessFulfilFragment by id from the source view and clears them again.
 * The constructor writes each found view into the fragment's fields, and unbind nulls them and may
 * run only once.
 */
package pelvovio.mylike.jin.fragment;

import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pelvovio.mylike.jin.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class BusinessFulfilFragment_ViewBinding implements Unbinder {
    private BusinessFulfilFragment target;

    public BusinessFulfilFragment_ViewBinding(final BusinessFulfilFragment target, View source) {
        this.target = target;
        // Each lookup throws IllegalStateException quoting the field if the id is absent or the
        // view has another type, so layout and field types must agree.
        target.fulfilList = Utils.findRequiredViewAsType(source, R.id.loan_list_recyclerview, "field 'fulfilList'", RecyclerView.class);
        target.mSwiperefreshlayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'mSwiperefreshlayout'", SmartRefreshLayout.class);
        target.text_title = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'text_title'", TextView.class);
    }

    @Override
    public void unbind() {
        BusinessFulfilFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first makes a second unbind hit the null check above instead of running
        // twice.
        this.target = null;
        target.fulfilList = null;
        target.mSwiperefreshlayout = null;
        target.text_title = null;
    }
}
