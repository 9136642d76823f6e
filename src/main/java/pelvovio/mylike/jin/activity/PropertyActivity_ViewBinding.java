/*
 * Binds PropertyActivity's views. The constructor finds the return and right buttons, casts them
 * into the activity's fields, and attaches debouncing listeners that call the activity's onClick.
 * Both button views are also held here, so unbind can null the activity's fields and then remove
 * both listeners. unbind may run only once.
 */
package pelvovio.mylike.jin.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pelvovio.mylike.jin.R;

public class PropertyActivity_ViewBinding implements Unbinder {
  private PropertyActivity target;

  private View view2131231357;

  private View view2131231370;

  public PropertyActivity_ViewBinding(PropertyActivity target) {
    // This uses the decor view, so the activity's content must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  public PropertyActivity_ViewBinding(final PropertyActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.return_btn, "field 'returnBtn' and method 'onClick'");
    target.returnBtn = Utils.castView(view, R.id.return_btn, "field 'returnBtn'", ImageView.class);
    view2131231357 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The local view variable is reused here. The first button is already stored in its own field,
    // so nothing is lost.
    view = Utils.findRequiredView(source, R.id.right_btn, "field 'rightBtn' and method 'onClick'");
    target.rightBtn = Utils.castView(view, R.id.right_btn, "field 'rightBtn'", TextView.class);
    view2131231370 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PropertyActivity target = this.target;
    // The first call clears target, so a repeat call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.returnBtn = null;
    target.rightBtn = null;

    view2131231357.setOnClickListener(null);
    view2131231357 = null;
    view2131231370.setOnClickListener(null);
    view2131231370 = null;
  }
}
