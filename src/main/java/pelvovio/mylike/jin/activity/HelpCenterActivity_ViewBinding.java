/*
 * Binds HelpCenterActivity's views from a root view. The return button and ll_zhongyi are stored
 * in fields, while the hotline and phone panels are looked up only to attach listeners. All four
 * forward clicks to the activity's onClick, which tells them apart by view id. unbind nulls the
 * two fields and detaches all four listeners, so each listened-to view is kept in its own field.
 */
package pelvovio.mylike.jin.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pelvovio.mylike.jin.R;

public class HelpCenterActivity_ViewBinding implements Unbinder {
  private HelpCenterActivity target;

  private View view7f090075;

  private View view7f090136;

  private View view7f09013b;

  private View view7f09013d;

  public HelpCenterActivity_ViewBinding(HelpCenterActivity target) {
    // With the decor view as root, every id below must be present in the activity's current
    // content, or a required-view lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  public HelpCenterActivity_ViewBinding(final HelpCenterActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.return_btn, "field 'returnBtn' and method 'onClick'");
    target.returnBtn = Utils.castView(view, R.id.return_btn, "field 'returnBtn'", ImageView.class);
    view7f090075 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_zhongyi, "field 'll_zhongyi' and method 'onClick'");
    target.ll_zhongyi = Utils.castView(view, R.id.ll_zhongyi, "field 'll_zhongyi'", LinearLayout.class);
    view7f09013d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The description names only the method because this panel has no field; it appears in the
    // error if the id is absent.
    view = Utils.findRequiredView(source, R.id.ll_customer_hotline_panel, "method 'onClick'");
    view7f090136 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_phone_num_panel, "method 'onClick'");
    view7f09013b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HelpCenterActivity target = this.target;
    // A second unbind throws here because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.returnBtn = null;
    target.ll_zhongyi = null;

    view7f090075.setOnClickListener(null);
    view7f090075 = null;
    view7f09013d.setOnClickListener(null);
    view7f09013d = null;
    view7f090136.setOnClickListener(null);
    view7f090136 = null;
    view7f09013b.setOnClickListener(null);
    view7f09013b = null;
  }
}
