/*
 * Connects RecordVideoActivity1 to its layout. It finds each required view by id, assigns it to
 * the matching field, and attaches debouncing click listeners on text_upload, return_btn and
 * text_record that all call target.onClick. unbind clears those fields and listeners and may run
 * only once.
 */
package pelvovio.mylike.jin.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pelvovio.mylike.jin.R;

public class RecordVideoActivity1_ViewBinding implements Unbinder {
  private RecordVideoActivity1 target;

  /**
   * These view references exist so unbind can detach their listeners; text_record has no field on
   * the activity, only the listener.
   */
  private View view7f08033c;

  private View view7f08027d;

  private View view7f080336;

  public RecordVideoActivity1_ViewBinding(RecordVideoActivity1 target) {
    // Uses the window's decor view as the root, so setContentView must already have run; onCreate
    // binds right after it.
    this(target, target.getWindow().getDecorView());
  }

  public RecordVideoActivity1_ViewBinding(final RecordVideoActivity1 target, View source) {
    this.target = target;

    View view;
    // Each findRequired call throws if the id is missing or the view has the wrong type, and the
    // quoted string names the field in that error.
    target.text_content = Utils.findRequiredViewAsType(source, R.id.text_content, "field 'text_content'", TextView.class);
    target.text_info = Utils.findRequiredViewAsType(source, R.id.text_info1, "field 'text_info'", TextView.class);
    view = Utils.findRequiredView(source, R.id.text_upload, "field 'text_upload' and method 'onClick'");
    target.text_upload = Utils.castView(view, R.id.text_upload, "field 'text_upload'", TextView.class);
    view7f08033c = view;
    // DebouncingOnClickListener drops a click that follows another too quickly, in addition to the
    // AntiShake check in onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.return_btn, "field 'return_btn' and method 'onClick'");
    target.return_btn = Utils.castView(view, R.id.return_btn, "field 'return_btn'", ImageView.class);
    view7f08027d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", VideoView.class);
    target.linear_pref = Utils.findRequiredViewAsType(source, R.id.linear_pref, "field 'linear_pref'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.text_record, "method 'onClick'");
    view7f080336 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    RecordVideoActivity1 target = this.target;
    // target is cleared before the fields, so a second unbind always fails here instead of
    // dereferencing null views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.text_content = null;
    target.text_info = null;
    target.text_upload = null;
    target.return_btn = null;
    target.image = null;
    target.linear_pref = null;

    ((View) view7f08033c).setOnClickListener(null);
    view7f08033c = null;
    ((View) view7f08027d).setOnClickListener(null);
    view7f08027d = null;
    ((View) view7f080336).setOnClickListener(null);
    view7f080336 = null;
  }
}
