/*
 * Connects UpgradeOtherInfoActivity to its layout. It stores the three image views in the
 * activity's fields and attaches debouncing click listeners to them and to the return button, each
 * forwarding to onClick. unbind clears the fields and detaches all four listeners, and it may be
 * called only once.
 */
package pelvovio.mylike.jin.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pelvovio.mylike.jin.R;

public class UpgradeOtherInfoActivity_ViewBinding implements Unbinder {
  private UpgradeOtherInfoActivity target;

  /**
   * Kept so unbind can remove the listeners; the return button has no activity field, so this is
   * its only reference.
   */
  private View view7f080194;

  private View view7f080195;

  private View view7f080196;

  private View view7f08027d;

  public UpgradeOtherInfoActivity_ViewBinding(UpgradeOtherInfoActivity target) {
    // Uses the window's decor view as the root for the lookups.
    this(target, target.getWindow().getDecorView());
  }

  public UpgradeOtherInfoActivity_ViewBinding(final UpgradeOtherInfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails, naming the field and method, if the image view is missing from the
    // layout.
    view = Utils.findRequiredView(source, R.id.iv_other_image1, "field 'mIvOtherImage1' and method 'onClick'");
    target.mIvOtherImage1 = Utils.castView(view, R.id.iv_other_image1, "field 'mIvOtherImage1'", ImageView.class);
    view7f080194 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_other_image2, "field 'mIvOtherImage2' and method 'onClick'");
    target.mIvOtherImage2 = Utils.castView(view, R.id.iv_other_image2, "field 'mIvOtherImage2'", ImageView.class);
    view7f080195 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_other_image3, "field 'mIvOtherImage3' and method 'onClick'");
    target.mIvOtherImage3 = Utils.castView(view, R.id.iv_other_image3, "field 'mIvOtherImage3'", ImageView.class);
    view7f080196 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The return button is bound only for its click; onClick finishes the activity.
    view = Utils.findRequiredView(source, R.id.return_btn, "method 'onClick'");
    view7f08027d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UpgradeOtherInfoActivity target = this.target;
    // Repeated unbinding throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvOtherImage1 = null;
    target.mIvOtherImage2 = null;
    target.mIvOtherImage3 = null;

    // Removing the listeners drops the views' references to the activity through the click
    // callbacks.
    view7f080194.setOnClickListener(null);
    view7f080194 = null;
    view7f080195.setOnClickListener(null);
    view7f080195 = null;
    view7f080196.setOnClickListener(null);
    view7f080196 = null;
    view7f08027d.setOnClickListener(null);
    view7f08027d = null;
  }
}
