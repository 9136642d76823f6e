/*
 * Wires the views of a PerfectXiInfoActivity screen into that activity's fields and sends clicks
 * from most of them to its single onClick method. The constructor finds each view by resource id
 * under a root view, casts it to the widget type of the matching field, and stores it on the
 * activity. For clickable views, it also keeps the view in a private field and attaches a
 * debouncing listener. unbind reverses this by clearing the activity fields, detaching every
 * listener and dropping the stored views. Because target is nulled on the first unbind, a second
 * call throws.
 */
package pelvovio.mylike.jin.activity.xishang;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TableRow;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pelvovio.mylike.jin.R;

public class PerfectXiInfoActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the bound views; unbind sets this to null, and that is how a repeated
   * unbind is detected.
   */
  private PerfectXiInfoActivity target;

  /**
   * Each View field here holds a view that was given a click listener, so unbind can detach it
   * later; views bound only as fields (income source, monthly income, table_source) have no entry.
   */
  private View returnBtnView;

  private View compantNameView;

  private View educationView;

  private View marraiageView;

  private View liveAddressView;

  private View liveDetailAdrressView;

  private View careerStatusView;

  private View companyAddressView;

  private View compantAddressDetailView;

  private View companyTypeView;

  private View belongDepartmentView;

  private View compayInfoPanelView;

  private View sourceView;

  private View nextStepBtnView;

  /**
   * Searches the activity's whole window through its decor view, so the content view must already
   * be set or the required lookups fail.
   */
  public PerfectXiInfoActivity_ViewBinding(PerfectXiInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source is the root searched for every id; the message strings only name the field and method
   * in the exception raised when an id is missing or the view's type does not match.
   */
  public PerfectXiInfoActivity_ViewBinding(final PerfectXiInfoActivity target, View source) {
    this.target = target;

    View view;
    // Lookup and cast are separate steps so that the same View object can be both stored in the
    // activity field and kept here for removing its listener.
    view = Utils.findRequiredView(source, R.id.return_btn, "field 'mReturnBtn' and method 'onClick'");
    target.mReturnBtn = Utils.castView(view, R.id.return_btn, "field 'mReturnBtn'", ImageView.class);
    returnBtnView = view;
    // ButterKnife's DebouncingOnClickListener ignores a click that arrives before a re-enable
    // posted by the previous click has run, so a rapid double tap reaches onClick once; every
    // listener forwards the tapped view, and onClick tells them apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Text inputs get a listener as well, so a tap on an EditText also goes through onClick
    // besides its normal focus handling.
    view = Utils.findRequiredView(source, R.id.et_compant_name, "field 'mEtCompantName' and method 'onClick'");
    target.mEtCompantName = Utils.castView(view, R.id.et_compant_name, "field 'mEtCompantName'", EditText.class);
    compantNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_education, "field 'mTvEducation' and method 'onClick'");
    target.mTvEducation = Utils.castView(view, R.id.tv_education, "field 'mTvEducation'", TextView.class);
    educationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_marraiage, "field 'mTvMarraiage' and method 'onClick'");
    target.mTvMarraiage = Utils.castView(view, R.id.tv_marraiage, "field 'mTvMarraiage'", TextView.class);
    marraiageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_live_address, "field 'mTvLiveAddress' and method 'onClick'");
    target.mTvLiveAddress = Utils.castView(view, R.id.tv_live_address, "field 'mTvLiveAddress'", TextView.class);
    liveAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_live_detail_adrress, "field 'mEtLiveDetailAdrress' and method 'onClick'");
    target.mEtLiveDetailAdrress = Utils.castView(view, R.id.et_live_detail_adrress, "field 'mEtLiveDetailAdrress'", EditText.class);
    liveDetailAdrressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_career_status, "field 'mTvCareerStatus' and method 'onClick'");
    target.mTvCareerStatus = Utils.castView(view, R.id.tv_career_status, "field 'mTvCareerStatus'", TextView.class);
    careerStatusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_company_address, "field 'mTvCompanyAddress' and method 'onClick'");
    target.mTvCompanyAddress = Utils.castView(view, R.id.tv_company_address, "field 'mTvCompanyAddress'", TextView.class);
    companyAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_compant_address_detail, "field 'mEtCompantAddressDetail' and method 'onClick'");
    target.mEtCompantAddressDetail = Utils.castView(view, R.id.et_compant_address_detail, "field 'mEtCompantAddressDetail'", EditText.class);
    compantAddressDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_company_type, "field 'mTvCompanyType' and method 'onClick'");
    target.mTvCompanyType = Utils.castView(view, R.id.tv_company_type, "field 'mTvCompanyType'", TextView.class);
    companyTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_belong_department, "field 'mEtBelongDepartment' and method 'onClick'");
    // Bound as a TextView; an EditText in the layout would also pass this cast, because EditText
    // extends TextView.
    target.mEtBelongDepartment = Utils.castView(view, R.id.et_belong_department, "field 'mEtBelongDepartment'", TextView.class);
    belongDepartmentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The TableRow itself carries the listener, so a tap on the row area arrives at onClick with
    // the row as the view.
    view = Utils.findRequiredView(source, R.id.tr_compay_info_panel, "field 'mTrCompayInfoPanel' and method 'onClick'");
    target.mTrCompayInfoPanel = Utils.castView(view, R.id.tr_compay_info_panel, "field 'mTrCompayInfoPanel'", TableRow.class);
    compayInfoPanelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These two inputs, like table_source below, are field-only bindings: they get no listener and
    // no stored View, and unbind only clears their fields.
    target.mEtIncomeSource = Utils.findRequiredViewAsType(source, R.id.et_income_source, "field 'mEtIncomeSource'", EditText.class);
    target.mEtMonthIncome = Utils.findRequiredViewAsType(source, R.id.et_month_income, "field 'mEtMonthIncome'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_source, "field 'tv_source' and method 'onClick'");
    target.tv_source = Utils.castView(view, R.id.tv_source, "field 'tv_source'", TextView.class);
    sourceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.next_step_btn, "field 'mNextStepBtn' and method 'onClick'");
    target.mNextStepBtn = Utils.castView(view, R.id.next_step_btn, "field 'mNextStepBtn'", TextView.class);
    nextStepBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.table_source = Utils.findRequiredViewAsType(source, R.id.table_source, "field 'table_source'", TableRow.class);
  }

  @Override
  public void unbind() {
    PerfectXiInfoActivity target = this.target;
    // target is nulled before anything else, so any later call to unbind hits this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, code in the activity that reads these fields gets null, not the old views.
    target.mReturnBtn = null;
    target.mEtCompantName = null;
    target.mTvEducation = null;
    target.mTvMarraiage = null;
    target.mTvLiveAddress = null;
    target.mEtLiveDetailAdrress = null;
    target.mTvCareerStatus = null;
    target.mTvCompanyAddress = null;
    target.mEtCompantAddressDetail = null;
    target.mTvCompanyType = null;
    target.mEtBelongDepartment = null;
    target.mTrCompayInfoPanel = null;
    target.mEtIncomeSource = null;
    target.mEtMonthIncome = null;
    target.tv_source = null;
    target.mNextStepBtn = null;
    target.table_source = null;

    // Each anonymous listener captures target, so leaving one on its view would keep the activity
    // reachable from the view tree.
    returnBtnView.setOnClickListener(null);
    returnBtnView = null;
    compantNameView.setOnClickListener(null);
    compantNameView = null;
    educationView.setOnClickListener(null);
    educationView = null;
    marraiageView.setOnClickListener(null);
    marraiageView = null;
    liveAddressView.setOnClickListener(null);
    liveAddressView = null;
    liveDetailAdrressView.setOnClickListener(null);
    liveDetailAdrressView = null;
    careerStatusView.setOnClickListener(null);
    careerStatusView = null;
    companyAddressView.setOnClickListener(null);
    companyAddressView = null;
    compantAddressDetailView.setOnClickListener(null);
    compantAddressDetailView = null;
    companyTypeView.setOnClickListener(null);
    companyTypeView = null;
    belongDepartmentView.setOnClickListener(null);
    belongDepartmentView = null;
    compayInfoPanelView.setOnClickListener(null);
    compayInfoPanelView = null;
    sourceView.setOnClickListener(null);
    sourceView = null;
    nextStepBtnView.setOnClickListener(null);
    nextStepBtnView = null;
  }
}
