/*
 * Connects an activity's layout to its fields. The constructor looks up 28 views under a root view
 * and assigns each one to a field of the activity. On 20 of them it also sets a debouncing click
 * listener that forwards every click to the activity's single onClick method. Those 20 views are
 * also kept in this object's own fields, so unbind can detach their listeners later. unbind clears
 * the activity's fields and those listeners; it works once per instance, and a second call throws
 * IllegalStateException.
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

public class PerfectLuInfoActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. It is set first in the constructor and stays non-null until unbind,
   * which sets it to null and uses that null as the sign that the bindings are already cleared.
   */
  private PerfectLuInfoActivity target;

  /**
   * Each View field from here down holds one view that got a click listener, so unbind can remove
   * that listener without searching the layout again. The constructor assigns these fields in the
   * same order they are declared.
   */
  private View view7f08027d;

  private View view7f0800fb;

  private View view7f080395;

  private View view7f0803c1;

  private View view7f0803b8;

  private View view7f080102;

  private View view7f08037f;

  private View view7f080382;

  private View view7f0800f9;

  private View view7f080383;

  private View view7f0803a0;

  private View view7f08041e;

  private View view7f0803aa;

  private View view7f0803e3;

  private View view7f0800f4;

  private View view7f08035c;

  private View view7f080405;

  private View view7f08040c;

  private View view7f080400;

  private View view7f080214;

  /**
   * Uses the window's decor view as the root, so every lookup searches the whole window content.
   * The activity's content view must already be set when this runs, or the first required lookup
   * fails and throws.
   */
  public PerfectLuInfoActivity_ViewBinding(PerfectLuInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The source can be any view whose subtree holds all 28 ids. target is stored before any lookup,
   * so if a lookup throws partway, the fields assigned so far stay assigned and nothing is
   * unbound.
   */
  public PerfectLuInfoActivity_ViewBinding(final PerfectLuInfoActivity target, View source) {
    this.target = target;

    // A temporary reused for each clickable view. The same reference is written to the activity
    // field and to this object's matching field, and then given a listener.
    View view;
        // findRequiredView throws when the id is absent under source, and the quoted text names
        // the field and method in that error. castView then checks that the view is an ImageView
        // and throws with its own description if it is not.
        view = Utils.findRequiredView(source, R.id.return_btn, "field 'mReturnBtn' and method 'onClick'");
        target.mReturnBtn = Utils.castView(view, R.id.return_btn, "field 'mReturnBtn'", ImageView.class);
        view7f08027d = view;
        // A DebouncingOnClickListener drops a click that comes in before the previous debounced
        // click has been re-enabled by a message posted to the main thread. So a fast double tap
        // reaches onClick once, not twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            // All 20 listeners call this same method and pass the clicked view. onClick can only
            // tell the sources apart by looking at v, for example v.getId().
            target.onClick(v);
          }
        });
    // This edit field is looked up and cast in two steps like the buttons, because it needs the
    // raw view to attach the listener. Taps on it are routed to onClick like any other click.
    view = Utils.findRequiredView(source, R.id.et_compant_name, "field 'mEtCompantName' and method 'onClick'");
        target.mEtCompantName = Utils.castView(view, R.id.et_compant_name, "field 'mEtCompantName'", EditText.class);
        view7f0800fb = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            target.onClick(v);
          }
        });
    // findRequiredViewAsType does the lookup and the type check in one call. It is used for views
    // that only need a field and get no listener, so no reference to them is kept in this object.
    target.tv_juzhu = Utils.findRequiredViewAsType(source, R.id.tv_juzhu, "field 'tv_juzhu'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_education, "field 'mTvEducation' and method 'onClick'");
        target.mTvEducation = Utils.castView(view, R.id.tv_education, "field 'mTvEducation'", TextView.class);
        view7f080395 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            target.onClick(v);
          }
        });
    // Same pattern as above: lookup, cast to TextView, keep the view for unbind, and forward
    // clicks to onClick.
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
    view = Utils.findRequiredView(source, R.id.tv_company_address, "field 'mTvCompanyAddress' and method 'onClick'");
        target.mTvCompanyAddress = Utils.castView(view, R.id.tv_company_address, "field 'mTvCompanyAddress'", TextView.class);
        view7f080382 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            target.onClick(v);
          }
        });
    view = Utils.findRequiredView(source, R.id.et_compant_address_detail, "field 'mEtCompantAddressDetail' and method 'onClick'");
        target.mEtCompantAddressDetail = Utils.castView(view, R.id.et_compant_address_detail, "field 'mEtCompantAddressDetail'", EditText.class);
        view7f0800f9 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            target.onClick(v);
          }
        });
    view = Utils.findRequiredView(source, R.id.tv_company_type, "field 'mTvCompanyType' and method 'onClick'");
        target.mTvCompanyType = Utils.castView(view, R.id.tv_company_type, "field 'mTvCompanyType'", TextView.class);
        view7f080383 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            target.onClick(v);
          }
        });
    // The field names here and below are used as they appear in the activity. The id, the field
    // and the quoted error text must all match, or the bind throws a misleading description.
    view = Utils.findRequiredView(source, R.id.tv_famer, "field 'tv_famer' and method 'onClick'");
        target.tv_famer = Utils.castView(view, R.id.tv_famer, "field 'tv_famer'", TextView.class);
        view7f0803a0 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            target.onClick(v);
          }
        });
    view = Utils.findRequiredView(source, R.id.tv_workst, "field 'tv_workst' and method 'onClick'");
        target.tv_workst = Utils.castView(view, R.id.tv_workst, "field 'tv_workst'", TextView.class);
        view7f08041e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            target.onClick(v);
          }
        });
    view = Utils.findRequiredView(source, R.id.tv_highestDegree, "field 'tv_highestDegree' and method 'onClick'");
        target.tv_highestDegree = Utils.castView(view, R.id.tv_highestDegree, "field 'tv_highestDegree'", TextView.class);
        view7f0803aa = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            target.onClick(v);
          }
        });
    view = Utils.findRequiredView(source, R.id.tv_post, "field 'tv_post' and method 'onClick'");
        target.tv_post = Utils.castView(view, R.id.tv_post, "field 'tv_post'", TextView.class);
        view7f0803e3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            target.onClick(v);
          }
        });
    // This income field is bound without a listener, so clicks on it never reach onClick and
    // unbind only nulls it.
    target.et_familyMonIncome = Utils.findRequiredViewAsType(source, R.id.et_familyMonIncome, "field 'et_familyMonIncome'", EditText.class);
    // Cast as TextView, so any TextView subclass in the layout passes the check, an EditText
    // included.
    view = Utils.findRequiredView(source, R.id.et_belong_department, "field 'mEtBelongDepartment' and method 'onClick'");
        target.mEtBelongDepartment = Utils.castView(view, R.id.et_belong_department, "field 'mEtBelongDepartment'", TextView.class);
        view7f0800f4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            target.onClick(v);
          }
        });
    // The whole table row gets the listener, so a tap anywhere in the row that a child does not
    // consume reaches onClick with the row itself as v.
    view = Utils.findRequiredView(source, R.id.tr_compay_info_panel, "field 'mTrCompayInfoPanel' and method 'onClick'");
        target.mTrCompayInfoPanel = Utils.castView(view, R.id.tr_compay_info_panel, "field 'mTrCompayInfoPanel'", TableRow.class);
        view7f08035c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            target.onClick(v);
          }
        });
    // These two edit fields are only bound as fields. Like tv_juzhu and et_familyMonIncome, they
    // have no click handling.
    target.mEtIncomeSource = Utils.findRequiredViewAsType(source, R.id.et_income_source, "field 'mEtIncomeSource'", EditText.class);
    target.mEtMonthIncome = Utils.findRequiredViewAsType(source, R.id.et_month_income, "field 'mEtMonthIncome'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_source, "field 'tv_source' and method 'onClick'");
        target.tv_source = Utils.castView(view, R.id.tv_source, "field 'tv_source'", TextView.class);
        view7f080405 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            target.onClick(v);
          }
        });
    // The same clickable pattern continues. Each new clickable view needs its own View field
    // declared above and a matching detach step in unbind.
    view = Utils.findRequiredView(source, R.id.tv_techTitle, "field 'tv_techTitle' and method 'onClick'");
        target.tv_techTitle = Utils.castView(view, R.id.tv_techTitle, "field 'tv_techTitle'", TextView.class);
        view7f08040c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            target.onClick(v);
          }
        });
    // Bound as EditText without a listener, even though its name follows the tv_ prefix used by
    // the clickable TextViews.
    target.tv_worktimes = Utils.findRequiredViewAsType(source, R.id.tv_worktimes, "field 'tv_worktimes'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_resideSta, "field 'tv_resideSta' and method 'onClick'");
        target.tv_resideSta = Utils.castView(view, R.id.tv_resideSta, "field 'tv_resideSta'", TextView.class);
        view7f080400 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            target.onClick(v);
          }
        });
    // The last clickable view. Its stored reference is also the last one detached in unbind.
    view = Utils.findRequiredView(source, R.id.next_step_btn, "field 'mNextStepBtn' and method 'onClick'");
        target.mNextStepBtn = Utils.castView(view, R.id.next_step_btn, "field 'mNextStepBtn'", TextView.class);
        view7f080214 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            target.onClick(v);
          }
        });
    // These three views are only held for the activity's own use. unbind nulls them, but it has no
    // listener to remove for them.
    target.table_source = Utils.findRequiredViewAsType(source, R.id.table_source, "field 'table_source'", TableRow.class);
    target.table_trenchManagerNum = Utils.findRequiredViewAsType(source, R.id.table_trenchManagerNum, "field 'table_trenchManagerNum'", TableRow.class);
    target.et_trenchManagerNum = Utils.findRequiredViewAsType(source, R.id.et_trenchManagerNum, "field 'et_trenchManagerNum'", EditText.class);
  }

  @Override
  public void unbind() {
    // Copies target into a local, then clears the field before doing any work. A second call then
    // sees null and throws instead of clearing twice.
    PerfectLuInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling all 28 activity fields means the activity no longer holds any of these views after
    // unbinding. Code that reads these fields afterward gets null.
    target.mReturnBtn = null;
    target.mEtCompantName = null;
    target.tv_juzhu = null;
    target.mTvEducation = null;
    target.mTvMarraiage = null;
    target.mTvLiveAddress = null;
    target.mEtLiveDetailAdrress = null;
    target.mTvCareerStatus = null;
    target.mTvCompanyAddress = null;
    target.mEtCompantAddressDetail = null;
    target.mTvCompanyType = null;
    target.tv_famer = null;
    target.tv_workst = null;
    target.tv_highestDegree = null;
    target.tv_post = null;
    target.et_familyMonIncome = null;
    target.mEtBelongDepartment = null;
    target.mTrCompayInfoPanel = null;
    target.mEtIncomeSource = null;
    target.mEtMonthIncome = null;
    target.tv_source = null;
    target.tv_techTitle = null;
    target.tv_worktimes = null;
    target.tv_resideSta = null;
    target.mNextStepBtn = null;
    target.table_source = null;
    target.table_trenchManagerNum = null;
    target.et_trenchManagerNum = null;

    // Each anonymous listener captures target, so a view that keeps its listener keeps the
    // activity reachable. Removing the listener before dropping the view reference breaks that
    // link. These fields are not null-checked, because the constructor either assigns all 20 or
    // throws before this object is returned.
    view7f08027d.setOnClickListener(null);
    view7f08027d = null;
    view7f0800fb.setOnClickListener(null);
    view7f0800fb = null;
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
    view7f080382.setOnClickListener(null);
    view7f080382 = null;
    view7f0800f9.setOnClickListener(null);
    view7f0800f9 = null;
    view7f080383.setOnClickListener(null);
    view7f080383 = null;
    view7f0803a0.setOnClickListener(null);
    view7f0803a0 = null;
    view7f08041e.setOnClickListener(null);
    view7f08041e = null;
    view7f0803aa.setOnClickListener(null);
    view7f0803aa = null;
    view7f0803e3.setOnClickListener(null);
    view7f0803e3 = null;
    view7f0800f4.setOnClickListener(null);
    view7f0800f4 = null;
    view7f08035c.setOnClickListener(null);
    view7f08035c = null;
    view7f080405.setOnClickListener(null);
    view7f080405 = null;
    view7f08040c.setOnClickListener(null);
    view7f08040c = null;
    view7f080400.setOnClickListener(null);
    view7f080400 = null;
    // The view fields are cleared in the same order they were assigned in the constructor, and
    // each listener is removed before its field is set to null.
    view7f080214.setOnClickListener(null);
    view7f080214 = null;
  }
}
