/*
 * ButterKnife binding for the upload screen. It looks up recyclerView and text_video in the source
 * view and wires return_btn and add_card to the target's onClick through debouncing listeners.
 * unbind nulls the fields, detaches both listeners and forbids a second call.
 */
package pelvovio.mylike.jin.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pelvovio.mylike.jin.R;

public class PersonnalUploadPicDActivity_ViewBinding implements Unbinder {
  private PersonnalUploadPicDActivity target;

  private View view7f08027d;

  private View view7f08004d;

  /**
   * Binds against the window's decor view, so the ids must exist after setContentView.
   */
  public PersonnalUploadPicDActivity_ViewBinding(PersonnalUploadPicDActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PersonnalUploadPicDActivity_ViewBinding(final PersonnalUploadPicDActivity target,
      View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'recyclerView'", RecyclerView.class);
    target.text_video = Utils.findRequiredViewAsType(source, R.id.text_video, "field 'text_video'", TextView.class);
    view = Utils.findRequiredView(source, R.id.return_btn, "method 'onClick'");
    view7f08027d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_card, "method 'onClick'");
    view7f08004d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    PersonnalUploadPicDActivity target = this.target;
    // A second unbind throws, because target was nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.text_video = null;

    view7f08027d.setOnClickListener(null);
    view7f08027d = null;
    view7f08004d.setOnClickListener(null);
    view7f08004d = null;
  }
}
