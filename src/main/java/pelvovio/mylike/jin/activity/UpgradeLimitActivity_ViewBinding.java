/*
 * Connects UpgradeLimitActivity to its layout. It finds each required view under a root, stores
 * the view in the activity's fields, and attaches click listeners that forward to the activity's
 * onClick. unbind reverses this: it clears the fields and detaches the listeners, and it may be
 * called only once.
 */
package pelvovio.mylike.jin.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pelvovio.mylike.jin.R;

public class UpgradeLimitActivity_ViewBinding implements Unbinder {
  private UpgradeLimitActivity target;

  /**
   * References to the four clickable views are kept here so unbind can remove their listeners
   * after the activity's fields are cleared.
   */
  private View view7f08027d;

  private View view7f08024e;

  private View view7f080429;

  private View view7f0803d7;

  public UpgradeLimitActivity_ViewBinding(UpgradeLimitActivity target) {
    // Uses the window's decor view as the root, so any view in the activity's content can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  public UpgradeLimitActivity_ViewBinding(final UpgradeLimitActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with a message naming the field if the id is missing from the
    // layout or has another type.
    target.mTvCenterTitle = Utils.findRequiredViewAsType(source, R.id.tv_center_title, "field 'mTvCenterTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.return_btn, "field 'mReturnBtn' and method 'onClick'");
    target.mReturnBtn = Utils.castView(view, R.id.return_btn, "field 'mReturnBtn'", ImageView.class);
    view7f08027d = view;
    // A debouncing listener drops extra clicks that arrive before it resets, so a quick double tap
    // does not call onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.property_btn, "field 'mPropertyBtn' and method 'onClick'");
    target.mPropertyBtn = Utils.castView(view, R.id.property_btn, "field 'mPropertyBtn'", TextView.class);
    view7f08024e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.upgrade_limit_btn, "field 'mUpgradeLimitBtn' and method 'onClick'");
    target.mUpgradeLimitBtn = Utils.castView(view, R.id.upgrade_limit_btn, "field 'mUpgradeLimitBtn'", TextView.class);
    view7f080429 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'mTvRemark'", EditText.class);
    // This view only gets a click listener; the activity has no field for it.
    view = Utils.findRequiredView(source, R.id.tv_other_info, "method 'onClick'");
    view7f0803d7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UpgradeLimitActivity target = this.target;
    // A second call throws, because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvCenterTitle = null;
    target.mReturnBtn = null;
    target.mPropertyBtn = null;
    target.mUpgradeLimitBtn = null;
    target.mTvRemark = null;

    // Detaching listeners stops the views from keeping a reference to the activity through the
    // click callbacks.
    view7f08027d.setOnClickListener(null);
    view7f08027d = null;
    view7f08024e.setOnClickListener(null);
    view7f08024e = null;
    view7f080429.setOnClickListener(null);
    view7f080429 = null;
    view7f0803d7.setOnClickListener(null);
    view7f0803d7 = null;
  }
}
