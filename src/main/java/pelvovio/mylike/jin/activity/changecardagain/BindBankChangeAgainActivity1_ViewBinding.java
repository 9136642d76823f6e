/*
 * Connects BindBankChangeAgainActivity1's @BindView fields and @OnClick handler to the views of
 * its layout, and undoes that in unbind. The two-argument constructor looks up each view by id and
 * casts it to the field's type. For the four clickable views it also installs a listener that
 * forwards to target.onClick and keeps the view in a field so unbind can remove that listener.
 * unbind clears the target first, so a second call throws.
 */
package pelvovio.mylike.jin.activity.changecardagain;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pelvovio.mylike.jin.R;

public class BindBankChangeAgainActivity1_ViewBinding implements Unbinder {
  private BindBankChangeAgainActivity1 target;

  /**
   * Clickable views are kept only so unbind can detach their listeners; tv_not_receive_code has no
   * target field and is held only here.
   */
  private View view2131231357;

  private View view2131231008;

  private View view2131230898;

  private View view2131231702;

  /**
   * Uses the window's decor view as the root, so the layout must already be set, as onCreate does
   * before ButterKnife.bind.
   */
  public BindBankChangeAgainActivity1_ViewBinding(BindBankChangeAgainActivity1 target) {
    this(target, target.getWindow().getDecorView());
  }

  public BindBankChangeAgainActivity1_ViewBinding(final BindBankChangeAgainActivity1 target,
      View source) {
    this.target = target;

    View view;
    // A missing id throws with a message naming the field and method, instead of leaving the field
    // null.
    view = Utils.findRequiredView(source, R.id.return_btn, "field 'mReturnBtn' and method 'onClick'");
    target.mReturnBtn = Utils.castView(view, R.id.return_btn, "field 'mReturnBtn'", ImageView.class);
    view2131231357 = view;
    // DebouncingOnClickListener ignores a click that arrives before the previous click's re-enable
    // has run on the main thread, so a fast double tap yields one onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mEtCardType = Utils.findRequiredViewAsType(source, R.id.et_card_type, "field 'mEtCardType'", TextView.class);
    target.mEtPhoneNo = Utils.findRequiredViewAsType(source, R.id.et_phone_no, "field 'mEtPhoneNo'", EditText.class);
    target.mEtCodeNo = Utils.findRequiredViewAsType(source, R.id.et_code_no, "field 'mEtCodeNo'", EditText.class);
    view = Utils.findRequiredView(source, R.id.get_code_btn, "field 'mGetCodeBtn' and method 'onClick'");
    target.mGetCodeBtn = Utils.castView(view, R.id.get_code_btn, "field 'mGetCodeBtn'", TextView.class);
    view2131231008 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.confirm_btn, "field 'mConfirmBtn' and method 'onClick'");
    target.mConfirmBtn = Utils.castView(view, R.id.confirm_btn, "field 'mConfirmBtn'", TextView.class);
    view2131230898 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This view has only a method binding, so no field is assigned for it.
    view = Utils.findRequiredView(source, R.id.tv_not_receive_code, "method 'onClick'");
    view2131231702 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Clearing target before the other steps makes any later unbind call fail at the check above.
    BindBankChangeAgainActivity1 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mReturnBtn = null;
    target.mEtCardType = null;
    target.mEtPhoneNo = null;
    target.mEtCodeNo = null;
    target.mGetCodeBtn = null;
    target.mConfirmBtn = null;

    view2131231357.setOnClickListener(null);
    view2131231357 = null;
    view2131231008.setOnClickListener(null);
    view2131231008 = null;
    view2131230898.setOnClickListener(null);
    view2131230898 = null;
    view2131231702.setOnClickListener(null);
    view2131231702 = null;
  }
}
