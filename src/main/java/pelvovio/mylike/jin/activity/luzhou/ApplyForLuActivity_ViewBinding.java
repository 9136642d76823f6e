/*
 * Binds an ApplyForLuActivity to its return and confirm buttons, two text views and an agreement
 * layout. Taps on the buttons go through debounced listeners to the activity's onClick. unbind
 * clears all five fields and both listeners, and throws if it is called again.
 */
package pelvovio.mylike.jin.activity.luzhou;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pelvovio.mylike.jin.R;

public class ApplyForLuActivity_ViewBinding implements Unbinder {
  private ApplyForLuActivity target;

  private View returnBtnView;
  /**
   * Only the two buttons are stored, since their listeners are the only ones unbind must remove.
   */
  private View confirmBtnView;

  /**
   * Uses the decor view as the root, so it must be called once the activity's content view is set.
   */
  public ApplyForLuActivity_ViewBinding(ApplyForLuActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ApplyForLuActivity_ViewBinding(final ApplyForLuActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.return_btn, "field 'mReturnBtn' and method 'onClick'");
    target.mReturnBtn = Utils.castView(view, R.id.return_btn, "field 'mReturnBtn'", ImageView.class);
    returnBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.confirm_btn, "field 'mConfirmBtn' and method 'onClick'");
    target.mConfirmBtn = Utils.castView(view, R.id.confirm_btn, "field 'mConfirmBtn'", TextView.class);
    confirmBtnView = view;
    // Both buttons forward to the same onClick, which receives the tapped view to tell them apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // These three views are looked up and cast in one step; a missing id or a different widget
    // type throws IllegalStateException during construction.
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.tv_prodocut_name = Utils.findRequiredViewAsType(source, R.id.tv_prodocut_name, "field 'tv_prodocut_name'", TextView.class);
    target.mLlXinyeAgreement = Utils.findRequiredViewAsType(source, R.id.ll_xinye_agreement, "field 'mLlXinyeAgreement'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ApplyForLuActivity target = this.target;
    // A repeated call throws here, because the first call already set this.target to null below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mReturnBtn = null;
    target.mConfirmBtn = null;
    target.tv_price = null;
    target.tv_prodocut_name = null;
    target.mLlXinyeAgreement = null;

    returnBtnView.setOnClickListener(null);
    returnBtnView = null;
    confirmBtnView.setOnClickListener(null);
    confirmBtnView = null;
  }
}
