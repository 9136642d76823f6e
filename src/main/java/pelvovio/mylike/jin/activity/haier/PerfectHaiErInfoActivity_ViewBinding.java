/*
 * Binds the views of a form layout to fields of the target activity. Nine views get a debounced
 * click listener that forwards to the activity's onClick, and five more are bound as plain typed
 * fields with no listener. The constructor performs every lookup in one pass. unbind undoes it
 * once, nulling the activity's fields and detaching the listeners through the view references kept
 * here.
 */
package pelvovio.mylike.jin.activity.haier;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TableRow;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pelvovio.mylike.jin.R;

public class PerfectHaiErInfoActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind, which clears it and uses its null state to
   * reject a repeat call.
   */
  private PerfectHaiErInfoActivity target;

  /**
   * These references exist only for views that received a listener; views bound without one need
   * no cleanup beyond nulling the activity's field.
   */
  private View view7f08027d;

  private View view7f080395;

  private View view7f0803c1;

  private View view7f0803b8;

  private View view7f080102;

  private View view7f08037f;

  private View view7f0802f6;

  private View view7f080214;

  private View view7f08035c;

  /**
   * Uses the decor view as the search root, so the content view must already be set or the first
   * required lookup throws.
   */
  public PerfectHaiErInfoActivity_ViewBinding(PerfectHaiErInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PerfectHaiErInfoActivity_ViewBinding(final PerfectHaiErInfoActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.return_btn, "field 'mReturnBtn' and method 'onClick'");
    target.mReturnBtn = Utils.castView(view, R.id.return_btn, "field 'mReturnBtn'", ImageView.class);
    view7f08027d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // findRequiredViewAsType combines lookup and cast for views that need no listener, so no
    // reference to this one is kept here.
    target.mEtCompantName = Utils.findRequiredViewAsType(source, R.id.et_compant_name, "field 'mEtCompantName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_education, "field 'mTvEducation' and method 'onClick'");
    target.mTvEducation = Utils.castView(view, R.id.tv_education, "field 'mTvEducation'", TextView.class);
    view7f080395 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_marraiage, "field 'mTvMarraiage' and method 'onClick'");
    target.mTvMarraiage = Utils.castView(view, R.id.tv_marraiage, "field 'mTvMarraiage'", TextView.class);
    view7f0803c1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_live_address, "field 'mTvLiveAddress' and method 'onClick'");
    target.mTvLiveAddress = Utils.castView(view, R.id.tv_live_address, "field 'mTvLiveAddress'", TextView.class);
    view7f0803b8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_live_detail_adrress, "field 'mEtLiveDetailAdrress' and method 'onClick'");
    target.mEtLiveDetailAdrress = Utils.castView(view, R.id.et_live_detail_adrress, "field 'mEtLiveDetailAdrress'", EditText.class);
    view7f080102 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_career_status, "field 'mTvCareerStatus' and method 'onClick'");
    target.mTvCareerStatus = Utils.castView(view, R.id.tv_career_status, "field 'mTvCareerStatus'", TextView.class);
    view7f08037f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Both fields are bound by type only; this binding does not route taps on them to onClick.
    target.et_compant_money = Utils.findRequiredViewAsType(source, R.id.et_compant_money, "field 'et_compant_money'", EditText.class);
    target.tv_source = Utils.findRequiredViewAsType(source, R.id.tv_source, "field 'tv_source'", TextView.class);
    // The row is kept in the activity's table_source field for the activity's own use, and in
    // view7f0802f6 so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.table_source, "field 'table_source' and method 'onClick'");
    target.table_source = Utils.castView(view, R.id.table_source, "field 'table_source'", TableRow.class);
    view7f0802f6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Unlike table_source, this row gets no listener, so it is stored only in the activity's
    // field.
    target.table_trenchManagerNum = Utils.findRequiredViewAsType(source, R.id.table_trenchManagerNum, "field 'table_trenchManagerNum'", TableRow.class);
    target.et_trenchManagerNum = Utils.findRequiredViewAsType(source, R.id.et_trenchManagerNum, "field 'et_trenchManagerNum'", EditText.class);
    view = Utils.findRequiredView(source, R.id.next_step_btn, "field 'mNextStepBtn' and method 'onClick'");
    target.mNextStepBtn = Utils.castView(view, R.id.next_step_btn, "field 'mNextStepBtn'", TextView.class);
    view7f080214 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // tr_compay_info_panel has no activity field and the description names only the method. The
    // view is held only in view7f08035c, so unbind can still detach its listener.
    view = Utils.findRequiredView(source, R.id.tr_compay_info_panel, "method 'onClick'");
    view7f08035c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Field nulling covers the thirteen activity fields, and listener removal covers the nine views
   * stored here, including the panel that has no field.
   */
  @Override
  public void unbind() {
    PerfectHaiErInfoActivity target = this.target;
    // Throws on a second call, because the first call set target to null just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mReturnBtn = null;
    target.mEtCompantName = null;
    target.mTvEducation = null;
    target.mTvMarraiage = null;
    target.mTvLiveAddress = null;
    target.mEtLiveDetailAdrress = null;
    target.mTvCareerStatus = null;
    target.et_compant_money = null;
    target.tv_source = null;
    target.table_source = null;
    target.table_trenchManagerNum = null;
    target.et_trenchManagerNum = null;
    target.mNextStepBtn = null;

    view7f08027d.setOnClickListener(null);
    view7f08027d = null;
    view7f080395.setOnClickListener(null);
    view7f080395 = null;
    view7f0803c1.setOnClickListener(null);
    view7f0803c1 = null;
    view7f0803b8.setOnClickListener(null);
    view7f0803b8 = null;
    view7f080102.setOnClickListener(null);
    view7f080102 = null;
    view7f08037f.setOnClickListener(null);
    view7f08037f = null;
    view7f0802f6.setOnClickListener(null);
    view7f0802f6 = null;
    view7f080214.setOnClickListener(null);
    view7f080214 = null;
    // Detaching the panel's listener matters even without a field, because its anonymous listener
    // holds the activity.
    view7f08035c.setOnClickListener(null);
    view7f08035c = null;
  }
}
