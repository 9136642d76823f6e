/*
 * Connects a BindBankCardLuActivity to the views under a root view. The constructor looks up each
 * required view by id and stores it in the activity's fields. Five of those views also get a
 * debouncing click listener that forwards to the activity's single onClick method. Each clickable
 * view is also kept in a field of this object, so unbind can later detach its listener and drop
 * every reference. A second unbind call then fails. Any missing id or wrong view type throws
 * during construction.
 */
package pelvovio.mylike.jin.activity.luzhou;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TableRow;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pelvovio.mylike.jin.R;

public class BindBankCardLuActivity_ViewBinding implements Unbinder {
  private BindBankCardLuActivity target;

  private View view2131755226;

  private View view2131755228;

  private View view2131755230;

  private View view2131755231;

  private View view2131755232;

  public BindBankCardLuActivity_ViewBinding(BindBankCardLuActivity target) {
    // Uses the window's decor view as the root so any id in the activity's content can be found;
    // the content view must already be set, or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public BindBankCardLuActivity_ViewBinding(final BindBankCardLuActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException with this description when the id is absent;
    // castView throws if the view is not an ImageView, so a layout mismatch fails at once instead
    // of leaving a null field.
    view = Utils.findRequiredView(source, R.id.return_btn, "field 'mReturnBtn' and method 'onClick'");
    target.mReturnBtn = Utils.castView(view, R.id.return_btn, "field 'mReturnBtn'", ImageView.class);
    // Kept only so unbind can remove the listener from this exact view.
    view2131755226 = view;
    // Every listener here calls the same onClick, so the activity must tell views apart by id; the
    // debouncing base drops a click that arrives before the previous debounced click's re-enable
    // has run on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mEtName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'mEtName'", EditText.class);
    // The bank-number field is both an EditText target and a click source, so tapping it also
    // reaches onClick.
    view = Utils.findRequiredView(source, R.id.et_bank_no, "field 'mEtBankNo' and method 'onClick'");
    target.mEtBankNo = Utils.castView(view, R.id.et_bank_no, "field 'mEtBankNo'", EditText.class);
    view2131755228 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.camera_btn, "field 'mCameraBtn' and method 'onClick'");
    target.mCameraBtn = Utils.castView(view, R.id.camera_btn, "field 'mCameraBtn'", ImageView.class);
    view2131755230 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.confirm_btn, "field 'mConfirmBtn' and method 'onClick'");
    target.mConfirmBtn = Utils.castView(view, R.id.confirm_btn, "field 'mConfirmBtn'", TextView.class);
    view2131755231 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_bank_no = Utils.findRequiredViewAsType(source, R.id.tv_bank_no, "field 'tv_bank_no'", TextView.class);
    target.tr_tv = Utils.findRequiredViewAsType(source, R.id.tr_tv, "field 'tr_tv'", TableRow.class);
    target.tr_ev = Utils.findRequiredViewAsType(source, R.id.tr_ev, "field 'tr_ev'", TableRow.class);
    // Only a click handler is bound here; no activity field receives this view, so it is reachable
    // afterwards only through the stored reference.
    view = Utils.findRequiredView(source, R.id.tv_support_bank, "method 'onClick'");
    view2131755232 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BindBankCardLuActivity target = this.target;
    // Calling unbind twice fails here instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the remaining steps, so the guard above trips on any later call even if a
    // step below throws.
    this.target = null;

    target.mReturnBtn = null;
    target.mEtName = null;
    target.mEtBankNo = null;
    target.mCameraBtn = null;
    target.mConfirmBtn = null;
    target.tv_bank_no = null;
    target.tr_tv = null;
    target.tr_ev = null;

    // Removing the listeners drops their references to the activity, so these views no longer keep
    // it reachable.
    view2131755226.setOnClickListener(null);
    view2131755226 = null;
    view2131755228.setOnClickListener(null);
    view2131755228 = null;
    view2131755230.setOnClickListener(null);
    view2131755230 = null;
    view2131755231.setOnClickListener(null);
    view2131755231 = null;
    view2131755232.setOnClickListener(null);
    view2131755232 = null;
  }
}
