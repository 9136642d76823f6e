/*
 * Looks up nineteen ImageViews by resource id under a root view, stores each in a field of
 * UploadMediaInfoActivity, and gives each a click listener that forwards to the activity's single
 * onClick(View). The constructor does all lookups and wiring in one pass and fails fast if any id
 * is missing or is not an ImageView. The binding keeps its own reference to the target and to
 * every clicked view. unbind later uses those references to null the activity's fields and detach
 * each listener, and it may be called only once per binding.
 */
package pelvovio.mylike.jin.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pelvovio.mylike.jin.R;

/**
 * The binding holds state only between construction and unbind; afterwards the target and every
 * saved view reference are null, so the object cannot be reused.
 */
public class UploadMediaInfoActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind treats null as the marker that the bindings
   * were already cleared and throws on a second call.
   */
  private UploadMediaInfoActivity target;

  /**
   * Each view field below keeps its own reference to a bound view, separate from the activity's
   * field, so unbind can still detach the listener after the activity's fields are nulled; there
   * are nineteen, one per ImageView.
   */
  private View viewReturnBtn;

  private View viewIdcardfrontImage1;

  private View viewIdcardfrontImage2;

  private View viewIdcardfrontImage3;

  private View viewIdcardbackImage1;

  private View viewIdcardbackImage2;

  private View viewIdcardbackImage3;

  private View viewConfirmorderImage1;

  private View viewConfirmorderImage2;

  private View viewConfirmorderImage3;

  private View viewZhimaImage1;

  private View viewXueliImage1;

  private View viewXueliImage2;

  private View viewXueliImage3;

  private View viewZhimaImage2;

  private View viewZhimaImage3;

  private View viewOtherImage1;

  private View viewOtherImage2;

  private View viewOtherImage3;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set; if it is not, the first findRequiredView finds nothing and fails.
   */
  public UploadMediaInfoActivity_ViewBinding(UploadMediaInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The source only needs to contain every listed id somewhere in its hierarchy. Each of the
   * nineteen blocks repeats the same four steps: find the view, cast it and store it in the
   * activity field, remember it here for unbind, and attach a forwarding click listener.
   */
  public UploadMediaInfoActivity_ViewBinding(final UploadMediaInfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an IllegalStateException naming this description string when the id
    // is absent; the string is used only in that message.
    view = Utils.findRequiredView(source, R.id.return_btn, "field 'mReturnBtn' and method 'onClick'");
    // castView throws if the found view is not an ImageView, so changing the widget type in the
    // layout means changing the field type and this class together.
    target.mReturnBtn = Utils.castView(view, R.id.return_btn, "field 'mReturnBtn'", ImageView.class);
    viewReturnBtn = view;
    // DebouncingOnClickListener filters rapid repeated clicks before calling doClick; the
    // anonymous class captures target, which is why unbind must remove it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All nineteen listeners call the same onClick, so the activity has to tell the views
        // apart by the id of the view it is passed.
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_idcardfront_image1, "field 'mIvIdcardfrontImage1' and method 'onClick'");
    target.mIvIdcardfrontImage1 = Utils.castView(view, R.id.iv_idcardfront_image1, "field 'mIvIdcardfrontImage1'", ImageView.class);
    viewIdcardfrontImage1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_idcardfront_image2, "field 'mIvIdcardfrontImage2' and method 'onClick'");
    target.mIvIdcardfrontImage2 = Utils.castView(view, R.id.iv_idcardfront_image2, "field 'mIvIdcardfrontImage2'", ImageView.class);
    viewIdcardfrontImage2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_idcardfront_image3, "field 'mIvIdcardfrontImage3' and method 'onClick'");
    target.mIvIdcardfrontImage3 = Utils.castView(view, R.id.iv_idcardfront_image3, "field 'mIvIdcardfrontImage3'", ImageView.class);
    viewIdcardfrontImage3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_idcardback_image1, "field 'mIvIdcardbackImage1' and method 'onClick'");
    target.mIvIdcardbackImage1 = Utils.castView(view, R.id.iv_idcardback_image1, "field 'mIvIdcardbackImage1'", ImageView.class);
    viewIdcardbackImage1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_idcardback_image2, "field 'mIvIdcardbackImage2' and method 'onClick'");
    target.mIvIdcardbackImage2 = Utils.castView(view, R.id.iv_idcardback_image2, "field 'mIvIdcardbackImage2'", ImageView.class);
    viewIdcardbackImage2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_idcardback_image3, "field 'mIvIdcardbackImage3' and method 'onClick'");
    target.mIvIdcardbackImage3 = Utils.castView(view, R.id.iv_idcardback_image3, "field 'mIvIdcardbackImage3'", ImageView.class);
    viewIdcardbackImage3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_confirmorder_image1, "field 'mIvConfirmorderImage1' and method 'onClick'");
    target.mIvConfirmorderImage1 = Utils.castView(view, R.id.iv_confirmorder_image1, "field 'mIvConfirmorderImage1'", ImageView.class);
    viewConfirmorderImage1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_confirmorder_image2, "field 'mIvConfirmorderImage2' and method 'onClick'");
    target.mIvConfirmorderImage2 = Utils.castView(view, R.id.iv_confirmorder_image2, "field 'mIvConfirmorderImage2'", ImageView.class);
    viewConfirmorderImage2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_confirmorder_image3, "field 'mIvConfirmorderImage3' and method 'onClick'");
    target.mIvConfirmorderImage3 = Utils.castView(view, R.id.iv_confirmorder_image3, "field 'mIvConfirmorderImage3'", ImageView.class);
    viewConfirmorderImage3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_zhima_image1, "field 'mIvZhimaImage1' and method 'onClick'");
    target.mIvZhimaImage1 = Utils.castView(view, R.id.iv_zhima_image1, "field 'mIvZhimaImage1'", ImageView.class);
    viewZhimaImage1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // In the activity this field is named iv_xueli_image1, without the m prefix used elsewhere,
    // and the description strings repeat that name so a failure message points at it.
    view = Utils.findRequiredView(source, R.id.iv_xueli_image1, "field 'iv_xueli_image1' and method 'onClick'");
    target.iv_xueli_image1 = Utils.castView(view, R.id.iv_xueli_image1, "field 'iv_xueli_image1'", ImageView.class);
    viewXueliImage1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_xueli_image2, "field 'iv_xueli_image2' and method 'onClick'");
    target.iv_xueli_image2 = Utils.castView(view, R.id.iv_xueli_image2, "field 'iv_xueli_image2'", ImageView.class);
    viewXueliImage2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_xueli_image3, "field 'iv_xueli_image3' and method 'onClick'");
    target.iv_xueli_image3 = Utils.castView(view, R.id.iv_xueli_image3, "field 'iv_xueli_image3'", ImageView.class);
    viewXueliImage3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Binding order does not change behaviour because each block looks up its own id on its own;
    // zhima two and three simply come after the xueli views.
    view = Utils.findRequiredView(source, R.id.iv_zhima_image2, "field 'mIvZhimaImage2' and method 'onClick'");
    target.mIvZhimaImage2 = Utils.castView(view, R.id.iv_zhima_image2, "field 'mIvZhimaImage2'", ImageView.class);
    viewZhimaImage2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_zhima_image3, "field 'mIvZhimaImage3' and method 'onClick'");
    target.mIvZhimaImage3 = Utils.castView(view, R.id.iv_zhima_image3, "field 'mIvZhimaImage3'", ImageView.class);
    viewZhimaImage3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_other_image1, "field 'mIvOtherImage1' and method 'onClick'");
    target.mIvOtherImage1 = Utils.castView(view, R.id.iv_other_image1, "field 'mIvOtherImage1'", ImageView.class);
    viewOtherImage1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_other_image2, "field 'mIvOtherImage2' and method 'onClick'");
    target.mIvOtherImage2 = Utils.castView(view, R.id.iv_other_image2, "field 'mIvOtherImage2'", ImageView.class);
    viewOtherImage2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_other_image3, "field 'mIvOtherImage3' and method 'onClick'");
    target.mIvOtherImage3 = Utils.castView(view, R.id.iv_other_image3, "field 'mIvOtherImage3'", ImageView.class);
    viewOtherImage3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    UploadMediaInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the rest means a failure partway through still leaves the binding
    // marked as cleared.
    this.target = null;

    // Nulling the activity's fields drops its references to the views, so any later access in the
    // activity sees null rather than a detached view.
    target.mReturnBtn = null;
    target.mIvIdcardfrontImage1 = null;
    target.mIvIdcardfrontImage2 = null;
    target.mIvIdcardfrontImage3 = null;
    target.mIvIdcardbackImage1 = null;
    target.mIvIdcardbackImage2 = null;
    target.mIvIdcardbackImage3 = null;
    target.mIvConfirmorderImage1 = null;
    target.mIvConfirmorderImage2 = null;
    target.mIvConfirmorderImage3 = null;
    target.mIvZhimaImage1 = null;
    target.iv_xueli_image1 = null;
    target.iv_xueli_image2 = null;
    target.iv_xueli_image3 = null;
    target.mIvZhimaImage2 = null;
    target.mIvZhimaImage3 = null;
    target.mIvOtherImage1 = null;
    target.mIvOtherImage2 = null;
    target.mIvOtherImage3 = null;

    // Removing each listener breaks the chain from view to listener to activity that the captured
    // target creates; the saved view reference is then dropped too.
    viewReturnBtn.setOnClickListener(null);
    viewReturnBtn = null;
    viewIdcardfrontImage1.setOnClickListener(null);
    viewIdcardfrontImage1 = null;
    viewIdcardfrontImage2.setOnClickListener(null);
    viewIdcardfrontImage2 = null;
    viewIdcardfrontImage3.setOnClickListener(null);
    viewIdcardfrontImage3 = null;
    viewIdcardbackImage1.setOnClickListener(null);
    viewIdcardbackImage1 = null;
    viewIdcardbackImage2.setOnClickListener(null);
    viewIdcardbackImage2 = null;
    viewIdcardbackImage3.setOnClickListener(null);
    viewIdcardbackImage3 = null;
    viewConfirmorderImage1.setOnClickListener(null);
    viewConfirmorderImage1 = null;
    viewConfirmorderImage2.setOnClickListener(null);
    viewConfirmorderImage2 = null;
    viewConfirmorderImage3.setOnClickListener(null);
    viewConfirmorderImage3 = null;
    viewZhimaImage1.setOnClickListener(null);
    viewZhimaImage1 = null;
    viewXueliImage1.setOnClickListener(null);
    viewXueliImage1 = null;
    viewXueliImage2.setOnClickListener(null);
    viewXueliImage2 = null;
    viewXueliImage3.setOnClickListener(null);
    viewXueliImage3 = null;
    viewZhimaImage2.setOnClickListener(null);
    viewZhimaImage2 = null;
    viewZhimaImage3.setOnClickListener(null);
    viewZhimaImage3 = null;
    viewOtherImage1.setOnClickListener(null);
    viewOtherImage1 = null;
    viewOtherImage2.setOnClickListener(null);
    viewOtherImage2 = null;
    viewOtherImage3.setOnClickListener(null);
    viewOtherImage3 = null;
  }
}
