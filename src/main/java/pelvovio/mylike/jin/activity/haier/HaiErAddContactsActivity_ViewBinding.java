/*
 * Looks up seventeen views of the activity's layout and stores each in the matching field of the
 * target activity. Every one of them gets a debounced click listener that forwards to the
 * activity's single onClick. The constructor does all binding in one pass. unbind reverses it by
 * nulling the activity's fields and detaching each listener through the view references this class
 * keeps. Calls must go construct, then one unbind, because a second unbind throws.
 */
package pelvovio.mylike.jin.activity.haier;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TableLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pelvovio.mylike.jin.R;

/**
 * Holds the activity and one reference per clicked view, so unbind can reach the same views
 * without looking them up again.
 */
public class HaiErAddContactsActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by the first unbind; a null here marks the bindings as
   * already released.
   */
  private HaiErAddContactsActivity target;

  /**
   * Each of these view fields is written once in the constructor and read only by unbind, which
   * uses it to remove that view's listener.
   */
  private View view7f08027d;

  private View view7f080389;

  private View view7f080388;

  private View view7f080385;

  private View view7f080384;

  private View view7f080387;

  private View view7f08016f;

  private View view7f080386;

  private View view7f08039b;

  private View view7f08039a;

  private View view7f080397;

  private View view7f080396;

  private View view7f080399;

  private View view7f080180;

  private View view7f080398;

  private View view7f080306;

  private View view7f080214;

  /**
   * Binds against the window's decor view, so it only finds the layout's views once the activity's
   * content view has been set; called earlier, the first required lookup throws.
   */
  public HaiErAddContactsActivity_ViewBinding(HaiErAddContactsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each view goes through the same four steps: required lookup, typed cast into the activity's
   * field, storage in this binding, and listener registration. The description strings are used
   * only in the exception message raised when a lookup or cast fails.
   */
  public HaiErAddContactsActivity_ViewBinding(final HaiErAddContactsActivity target, View source) {
    this.target = target;

    // One local is reused for every lookup, so each result is copied into its own field before the
    // next lookup overwrites it.
    View view;
    // Throws rather than returning null when return_btn is absent from source, so mReturnBtn is
    // never left holding a missing view.
    view = Utils.findRequiredView(source, R.id.return_btn, "field 'mReturnBtn' and method 'onClick'");
    // castView checks the found view against ImageView and throws with the given description if
    // the layout declares another type.
    target.mReturnBtn = Utils.castView(view, R.id.return_btn, "field 'mReturnBtn'", ImageView.class);
    view7f08027d = view;
    // The debouncing listener drops a click that arrives before the previous one's re-enable has
    // run on the main thread, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener in this constructor forwards here with the clicked view, so that view is
        // the only thing telling the seventeen sources apart inside onClick.
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_contact_relative_label, "field 'mTvContactRelativeLabel' and method 'onClick'");
    target.mTvContactRelativeLabel = Utils.castView(view, R.id.tv_contact_relative_label, "field 'mTvContactRelativeLabel'", TextView.class);
    view7f080389 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_contact_relative, "field 'mTvContactRelative' and method 'onClick'");
    target.mTvContactRelative = Utils.castView(view, R.id.tv_contact_relative, "field 'mTvContactRelative'", TextView.class);
    view7f080388 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_contact_name_label, "field 'mTvContactNameLabel' and method 'onClick'");
    target.mTvContactNameLabel = Utils.castView(view, R.id.tv_contact_name_label, "field 'mTvContactNameLabel'", TextView.class);
    view7f080385 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_contact_name, "field 'mTvContactName' and method 'onClick'");
    // This EditText also gets a click listener, so a tap on the name field reaches onClick as
    // well.
    target.mTvContactName = Utils.castView(view, R.id.tv_contact_name, "field 'mTvContactName'", EditText.class);
    view7f080384 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_contact_phone_label, "field 'mTvContactPhoneLabel' and method 'onClick'");
    target.mTvContactPhoneLabel = Utils.castView(view, R.id.tv_contact_phone_label, "field 'mTvContactPhoneLabel'", TextView.class);
    view7f080387 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_add_contact, "field 'mIvAddContact' and method 'onClick'");
    target.mIvAddContact = Utils.castView(view, R.id.iv_add_contact, "field 'mIvAddContact'", ImageView.class);
    view7f08016f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_contact_phone, "field 'mTvContactPhone' and method 'onClick'");
    target.mTvContactPhone = Utils.castView(view, R.id.tv_contact_phone, "field 'mTvContactPhone'", EditText.class);
    view7f080386 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_emerge_contact_relative_label, "field 'mTvEmergeContactRelativeLabel' and method 'onClick'");
    target.mTvEmergeContactRelativeLabel = Utils.castView(view, R.id.tv_emerge_contact_relative_label, "field 'mTvEmergeContactRelativeLabel'", TextView.class);
    view7f08039b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_emerge_contact_relative, "field 'mTvEmergeContactRelative' and method 'onClick'");
    target.mTvEmergeContactRelative = Utils.castView(view, R.id.tv_emerge_contact_relative, "field 'mTvEmergeContactRelative'", TextView.class);
    view7f08039a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_emerge_contact_name_label, "field 'mTvEmergeContactNameLabel' and method 'onClick'");
    target.mTvEmergeContactNameLabel = Utils.castView(view, R.id.tv_emerge_contact_name_label, "field 'mTvEmergeContactNameLabel'", TextView.class);
    view7f080397 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_emerge_contact_name, "field 'mTvEmergeContactName' and method 'onClick'");
    target.mTvEmergeContactName = Utils.castView(view, R.id.tv_emerge_contact_name, "field 'mTvEmergeContactName'", EditText.class);
    view7f080396 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_emerge_contact_phone_label, "field 'mTvEmergeContactPhoneLabel' and method 'onClick'");
    target.mTvEmergeContactPhoneLabel = Utils.castView(view, R.id.tv_emerge_contact_phone_label, "field 'mTvEmergeContactPhoneLabel'", TextView.class);
    view7f080399 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_emerge_add_contact, "field 'mIvEmergeAddContact' and method 'onClick'");
    target.mIvEmergeAddContact = Utils.castView(view, R.id.iv_emerge_add_contact, "field 'mIvEmergeAddContact'", ImageView.class);
    view7f080180 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_emerge_contact_phone, "field 'mTvEmergeContactPhone' and method 'onClick'");
    target.mTvEmergeContactPhone = Utils.castView(view, R.id.tv_emerge_contact_phone, "field 'mTvEmergeContactPhone'", EditText.class);
    view7f080398 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The panel container is bound as a TableLayout and gets its own listener, so onClick can
    // receive the container as well as views inside it.
    view = Utils.findRequiredView(source, R.id.tb_emerge_panel, "field 'mTbEmergePanel' and method 'onClick'");
    target.mTbEmergePanel = Utils.castView(view, R.id.tb_emerge_panel, "field 'mTbEmergePanel'", TableLayout.class);
    view7f080306 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Bound last; if any earlier lookup or cast threw, the constructor stopped before this point
    // and the binding was never returned.
    view = Utils.findRequiredView(source, R.id.next_step_btn, "field 'mNextStepBtn' and method 'onClick'");
    target.mNextStepBtn = Utils.castView(view, R.id.next_step_btn, "field 'mNextStepBtn'", TextView.class);
    view7f080214 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Releases the activity's fields first and the listeners second. The listeners are anonymous
   * classes holding the final target, so detaching them stops the views from keeping the activity
   * reachable.
   */
  @Override
  public void unbind() {
    HaiErAddContactsActivity target = this.target;
    // A second call finds target already null and throws, so each binding can be unbound once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other work, so even if a later step fails the binding counts as released.
    this.target = null;

    // After this, code that touches these fields gets a NullPointerException instead of reaching
    // views of a torn-down layout.
    target.mReturnBtn = null;
    target.mTvContactRelativeLabel = null;
    target.mTvContactRelative = null;
    target.mTvContactNameLabel = null;
    target.mTvContactName = null;
    target.mTvContactPhoneLabel = null;
    target.mIvAddContact = null;
    target.mTvContactPhone = null;
    target.mTvEmergeContactRelativeLabel = null;
    target.mTvEmergeContactRelative = null;
    target.mTvEmergeContactNameLabel = null;
    target.mTvEmergeContactName = null;
    target.mTvEmergeContactPhoneLabel = null;
    target.mIvEmergeAddContact = null;
    target.mTvEmergeContactPhone = null;
    target.mTbEmergePanel = null;
    target.mNextStepBtn = null;

    // Each stored view has its listener removed before the reference is dropped; the views are
    // independent, so their order here does not matter.
    view7f08027d.setOnClickListener(null);
    view7f08027d = null;
    view7f080389.setOnClickListener(null);
    view7f080389 = null;
    view7f080388.setOnClickListener(null);
    view7f080388 = null;
    view7f080385.setOnClickListener(null);
    view7f080385 = null;
    view7f080384.setOnClickListener(null);
    view7f080384 = null;
    view7f080387.setOnClickListener(null);
    view7f080387 = null;
    view7f08016f.setOnClickListener(null);
    view7f08016f = null;
    view7f080386.setOnClickListener(null);
    view7f080386 = null;
    view7f08039b.setOnClickListener(null);
    view7f08039b = null;
    view7f08039a.setOnClickListener(null);
    view7f08039a = null;
    view7f080397.setOnClickListener(null);
    view7f080397 = null;
    view7f080396.setOnClickListener(null);
    view7f080396 = null;
    view7f080399.setOnClickListener(null);
    view7f080399 = null;
    view7f080180.setOnClickListener(null);
    view7f080180 = null;
    view7f080398.setOnClickListener(null);
    view7f080398 = null;
    view7f080306.setOnClickListener(null);
    view7f080306 = null;
    view7f080214.setOnClickListener(null);
    view7f080214 = null;
  }
}
