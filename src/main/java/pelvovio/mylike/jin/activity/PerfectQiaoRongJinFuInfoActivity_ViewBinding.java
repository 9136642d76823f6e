/*
 * Binds the views of a PerfectQiaoRongJinFuInfoActivity layout to the activity's fields and sends
 * clicks on seventeen of them to the activity's one onClick(View) method. The two-argument
 * constructor looks up each view under a root by id and checks its type. It then stores the view
 * on the activity and in a matching field here, and attaches a debouncing click listener. unbind()
 * undoes this: it marks the binder spent, nulls the activity's fields and detaches every listener
 * through the references kept here. Bind once after the layout is in place, and unbind at most
 * once after that.
 */
package pelvovio.mylike.jin.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TableRow;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pelvovio.mylike.jin.R;

/**
 * 个人信息
 */

public class PerfectQiaoRongJinFuInfoActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; it is non-null from construction until unbind, which uses null to detect
   * a repeated call.
   */
  private PerfectQiaoRongJinFuInfoActivity target;

  /**
   * Each view7f field holds the same view written to the activity, so unbind can still reach the
   * view to remove its listener after the activity's field is nulled.
   */
  private View view7f08027d;

  private View view7f0800fb;

  private View view7f080395;

  private View view7f0803c1;

  private View view7f0803b8;

  private View view7f080102;

  private View view7f08036c;

  private View view7f08037f;

  private View view7f080382;

  private View view7f0800f9;

  private View view7f080383;

  private View view7f0800fc;

  private View view7f0800f4;

  private View view7f08035c;

  private View view7f080101;

  private View view7f080104;

  private View view7f080214;

  /**
   * Searches the window's decor view, so the activity's content view must already be set; before
   * that, every required lookup fails and throws.
   */
  public PerfectQiaoRongJinFuInfoActivity_ViewBinding(
      PerfectQiaoRongJinFuInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup below is required: a missing id or a wrong type throws IllegalStateException whose
   * message includes the description string. Views bound before the failure keep their fields and
   * listeners, since no binder is returned to unbind them.
   */
  public PerfectQiaoRongJinFuInfoActivity_ViewBinding(
      final PerfectQiaoRongJinFuInfoActivity target,
      View source) {
    this.target = target;

    // Holds the result of each lookup in turn; it is reassigned seventeen times, and only the
    // view7f fields keep the references.
    View view;
    // The description string names both the field and the onClick method, so a failure message
    // tells which binding needs this id.
    view = Utils.findRequiredView(source, R.id.return_btn, "field 'mReturnBtn' and method 'onClick'");
    // castView rejects a view of another class; for example, a return_btn laid out as a TextView
    // would throw here rather than fail later on assignment.
    target.mReturnBtn = Utils.castView(view, R.id.return_btn, "field 'mReturnBtn'", ImageView.class);
    view7f08027d = view;
    // DebouncingOnClickListener drops a click that arrives before its main-thread re-enable step
    // runs, and that gate is shared by all such listeners, so a rapid second tap on any bound view
    // is ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Calls the final parameter captured by this anonymous class, not the target field, so
        // clearing the field in unbind does not stop it; only removing the listener does.
        target.onClick(v);
      }
    });
    // Edit fields are routed to onClick in the same way as text views and buttons.
    view = Utils.findRequiredView(source, R.id.et_compant_name, "field 'mEtCompantName' and method 'onClick'");
    target.mEtCompantName = Utils.castView(view, R.id.et_compant_name, "field 'mEtCompantName'", EditText.class);
    view7f0800fb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_education, "field 'mTvEducation' and method 'onClick'");
    // The check is a class cast, so tv_education may be any TextView subclass in the layout and
    // still pass.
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
    // Every binding repeats the same four steps in the same order: find, cast and store on the
    // activity, cache here, attach the listener.
    view = Utils.findRequiredView(source, R.id.et_live_detail_adrress, "field 'mEtLiveDetailAdrress' and method 'onClick'");
    target.mEtLiveDetailAdrress = Utils.castView(view, R.id.et_live_detail_adrress, "field 'mEtLiveDetailAdrress'", EditText.class);
    view7f080102 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_address_property, "field 'mTvAddressProperty' and method 'onClick'");
    target.mTvAddressProperty = Utils.castView(view, R.id.tv_address_property, "field 'mTvAddressProperty'", TextView.class);
    view7f08036c = view;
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
    // The id must match the layout and the field name must match the activity exactly, so
    // tv_company_address and mTvCompanyAddress can only change together with them.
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
    view = Utils.findRequiredView(source, R.id.et_company_tel, "field 'mEtCompanyTel' and method 'onClick'");
    target.mEtCompanyTel = Utils.castView(view, R.id.et_company_tel, "field 'mEtCompanyTel'", EditText.class);
    view7f0800fc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_belong_department, "field 'mEtBelongDepartment' and method 'onClick'");
    target.mEtBelongDepartment = Utils.castView(view, R.id.et_belong_department, "field 'mEtBelongDepartment'", EditText.class);
    view7f0800f4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The whole tr_compay_info_panel row is clickable, so a tap anywhere in that row not consumed
    // by a clickable child reaches onClick with the row as v.
    view = Utils.findRequiredView(source, R.id.tr_compay_info_panel, "field 'mTrCompayInfoPanel' and method 'onClick'");
    target.mTrCompayInfoPanel = Utils.castView(view, R.id.tr_compay_info_panel, "field 'mTrCompayInfoPanel'", TableRow.class);
    view7f08035c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_income_source, "field 'mEtIncomeSource' and method 'onClick'");
    target.mEtIncomeSource = Utils.castView(view, R.id.et_income_source, "field 'mEtIncomeSource'", EditText.class);
    view7f080101 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_month_income, "field 'mEtMonthIncome' and method 'onClick'");
    target.mEtMonthIncome = Utils.castView(view, R.id.et_month_income, "field 'mEtMonthIncome'", EditText.class);
    view7f080104 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Last of the seventeen; next_step_btn is checked as a TextView, so the layout must declare a
    // TextView or a subclass such as Button.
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
   * Must be called at most once; afterward the activity's bound fields are null and none of the
   * seventeen views calls onClick.
   */
  @Override
  public void unbind() {
    PerfectQiaoRongJinFuInfoActivity target = this.target;
    // A second call finds target null and throws rather than silently returning.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so even if a later step threw, a repeat call would still be rejected.
    this.target = null;

    // From here on the activity must not read these fields; any use after unbind meets null.
    target.mReturnBtn = null;
    target.mEtCompantName = null;
    target.mTvEducation = null;
    target.mTvMarraiage = null;
    target.mTvLiveAddress = null;
    target.mEtLiveDetailAdrress = null;
    target.mTvAddressProperty = null;
    target.mTvCareerStatus = null;
    target.mTvCompanyAddress = null;
    target.mEtCompantAddressDetail = null;
    target.mTvCompanyType = null;
    target.mEtCompanyTel = null;
    target.mEtBelongDepartment = null;
    target.mTrCompayInfoPanel = null;
    target.mEtIncomeSource = null;
    target.mEtMonthIncome = null;
    target.mNextStepBtn = null;

    // Listeners are removed through the cached views because the activity's fields are already
    // null; each view loses the listener that forwarded to onClick.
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
    view7f08036c.setOnClickListener(null);
    view7f08036c = null;
    view7f08037f.setOnClickListener(null);
    view7f08037f = null;
    view7f080382.setOnClickListener(null);
    view7f080382 = null;
    view7f0800f9.setOnClickListener(null);
    view7f0800f9 = null;
    view7f080383.setOnClickListener(null);
    view7f080383 = null;
    view7f0800fc.setOnClickListener(null);
    view7f0800fc = null;
    view7f0800f4.setOnClickListener(null);
    view7f0800f4 = null;
    view7f08035c.setOnClickListener(null);
    view7f08035c = null;
    view7f080101.setOnClickListener(null);
    view7f080101 = null;
    view7f080104.setOnClickListener(null);
    view7f080104 = null;
    view7f080214.setOnClickListener(null);
    view7f080214 = null;
  }
}
