/*
 * Binds BusinessActivity's list, title and refresh layout by looking each id up under a root view
 * and storing it in the activity's field, with no click listeners. unbind nulls those fields and
 * may run only once.
 */
package pelvovio.mylike.jin.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import pelvovio.mylike.jin.R;

public class BusinessActivity_ViewBinding implements Unbinder {
  private BusinessActivity target;

  public BusinessActivity_ViewBinding(BusinessActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public BusinessActivity_ViewBinding(BusinessActivity target, View source) {
    this.target = target;

    target.fulfilList = Utils.findRequiredViewAsType(source, R.id.loan_list_recyclerview, "field 'fulfilList'", RecyclerView.class);
    target.text_title = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'text_title'", TextView.class);
    target.mSwiperefreshlayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'mSwiperefreshlayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    BusinessActivity target = this.target;
    // Nulling target first makes any later unbind call throw instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fulfilList = null;
    target.text_title = null;
    target.mSwiperefreshlayout = null;
  }
}
