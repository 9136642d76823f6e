/*
 * Connects RecordVideoActivity to its layout by assigning text_content, text_info (id text_info1)
 * and return_btn, and sends debounced return_btn clicks to target.onClick. unbind nulls those
 * fields and removes the listener.
 */
package pelvovio.mylike.jin.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pelvovio.mylike.jin.R;

public class RecordVideoActivity_ViewBinding implements Unbinder {
  private RecordVideoActivity target;

  private View view7f08027d;

  public RecordVideoActivity_ViewBinding(RecordVideoActivity target) {
    // The decor view is the lookup root, so the activity's content view must be set before this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public RecordVideoActivity_ViewBinding(final RecordVideoActivity target, View source) {
    this.target = target;

    View view;
    target.text_content = Utils.findRequiredViewAsType(source, R.id.text_content, "field 'text_content'", TextView.class);
    target.text_info = Utils.findRequiredViewAsType(source, R.id.text_info1, "field 'text_info'", TextView.class);
    view = Utils.findRequiredView(source, R.id.return_btn, "field 'return_btn' and method 'onClick'");
    target.return_btn = Utils.castView(view, R.id.return_btn, "field 'return_btn'", ImageView.class);
    view7f08027d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    RecordVideoActivity target = this.target;
    // Clearing target first makes any second unbind throw at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.text_content = null;
    target.text_info = null;
    target.return_btn = null;

    ((View) view7f08027d).setOnClickListener(null);
    view7f08027d = null;
  }
}
