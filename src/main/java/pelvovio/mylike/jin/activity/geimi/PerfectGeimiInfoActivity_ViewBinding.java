/*
 * Binds the views of PerfectGeimiInfoActivity's layout into twenty-one of that activity's fields
 * and wires thirteen of the views to its onClick. Most clickable views are also fields, so the
 * constructor looks each one up once, casts it to the field type and stores it on the activity. It
 * also keeps each clickable view in a private field so that unbind can detach every listener.
 * unbind clears the activity's fields and listeners and may run only once, after construction.
 */
package pelvovio.mylike.jin.activity.geimi;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TableRow;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pelvovio.mylike.jin.R;

public class PerfectGeimiInfoActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; unbind sets this to null and checks it to refuse a second
   * call.
   */
  private PerfectGeimiInfoActivity target;

  /**
   * Click-bound views, one per listener. Each must be non-null when unbind runs, which holds once
   * the constructor finishes.
   */
  private View view2131296529;

  private View view2131297034;

  private View view2131297038;

  private View view2131296940;

  private View view2131296941;

  private View view2131296990;

  private View view2131297040;

  private View view2131296406;

  private View view2131297055;

  private View view2131297037;

  private View view2131297036;

  private View view2131297039;

  private View view2131295643;

  public PerfectGeimiInfoActivity_ViewBinding(PerfectGeimiInfoActivity target) {
    // Looks views up under the window's decor view, which requires the activity's content view to
    // be set first.
    this(target, target.getWindow().getDecorView());
  }

  public PerfectGeimiInfoActivity_ViewBinding(final PerfectGeimiInfoActivity target,
      View source) {
    this.target = target;

    View view;
    // For views that are both a field and a click target, findRequiredView fetches the view once,
    // castView checks its type against the field, and the same view is kept for unbind. A missing
    // id or a wrong type throws IllegalStateException.
    view = Utils.findRequiredView(source, R.id.return_btn, "field 'mReturnBtn' and method 'onClick'");
    target.mReturnBtn = Utils.castView(view, R.id.return_btn, "field 'mReturnBtn'", ImageView.class);
    view2131296529 = view;
    // Every listener passes the clicked view to the same target.onClick, so the activity has to
    // tell the sources apart from that argument. The debounce drops taps repeated in quick
    // succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Plain fields with no click handling are fetched and cast in one step.
    target.mEtCompantName = Utils.findRequiredViewAsType(source, R.id.et_compant_name, "field 'mEtCompantName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_education, "field 'mTvEducation' and method 'onClick'");
    target.mTvEducation = Utils.castView(view, R.id.tv_education, "field 'mTvEducation'", TextView.class);
    view2131297034 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_marraiage, "field 'mTvMarraiage' and method 'onClick'");
    target.mTvMarraiage = Utils.castView(view, R.id.tv_marraiage, "field 'mTvMarraiage'", TextView.class);
    view2131297038 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_live_address, "field 'mTvLiveAddress' and method 'onClick'");
    target.mTvLiveAddress = Utils.castView(view, R.id.tv_live_address, "field 'mTvLiveAddress'", TextView.class);
    view2131296940 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This view is bound as an EditText yet also routes its clicks to onClick, like the text views
    // around it.
    view = Utils.findRequiredView(source, R.id.et_live_detail_adrress, "field 'mEtLiveDetailAdrress' and method 'onClick'");
    target.mEtLiveDetailAdrress = Utils.castView(view, R.id.et_live_detail_adrress, "field 'mEtLiveDetailAdrress'", EditText.class);
    view2131296941 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_career_status, "field 'mTvCareerStatus' and method 'onClick'");
    target.mTvCareerStatus = Utils.castView(view, R.id.tv_career_status, "field 'mTvCareerStatus'", TextView.class);
    view2131296990 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These six views are only held as fields; this binding sets no listener on them.
    target.et_compant_money = Utils.findRequiredViewAsType(source, R.id.et_compant_money, "field 'et_compant_money'", EditText.class);
    target.tv_source = Utils.findRequiredViewAsType(source, R.id.tv_source, "field 'tv_source'", TextView.class);
    target.table_leixing = Utils.findRequiredViewAsType(source, R.id.table_leixing, "field 'table_leixing'", TableRow.class);
    target.table_shijian = Utils.findRequiredViewAsType(source, R.id.table_shijian, "field 'table_shijian'", TableRow.class);
    target.table_gongzuo = Utils.findRequiredViewAsType(source, R.id.table_gongzuo, "field 'table_gongzuo'", TableRow.class);
    target.table_danwei = Utils.findRequiredViewAsType(source, R.id.table_danwei, "field 'table_danwei'", TableRow.class);
    // The table_source row is both a field and a click target, unlike the four rows bound just
    // above.
    view = Utils.findRequiredView(source, R.id.table_source, "field 'table_source' and method 'onClick'");
    target.table_source = Utils.castView(view, R.id.table_source, "field 'table_source'", TableRow.class);
    view2131297040 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // next_step_btn is stored as a TextView, so any TextView subclass in the layout passes the
    // cast.
    view = Utils.findRequiredView(source, R.id.next_step_btn, "field 'mNextStepBtn' and method 'onClick'");
    target.mNextStepBtn = Utils.castView(view, R.id.next_step_btn, "field 'mNextStepBtn'", TextView.class);
    view2131296406 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The work and live text views below follow the same field-plus-click pattern, each tracked in
    // its own private view field.
    view = Utils.findRequiredView(source, R.id.tv_work_address, "field 'tv_work_address' and method 'onClick'");
    target.tv_work_address = Utils.castView(view, R.id.tv_work_address, "field 'tv_work_address'", TextView.class);
    view2131297055 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_work_length, "field 'tv_work_length' and method 'onClick'");
    target.tv_work_length = Utils.castView(view, R.id.tv_work_length, "field 'tv_work_length'", TextView.class);
    view2131297037 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_live_length, "field 'tv_live_length' and method 'onClick'");
    target.tv_live_length = Utils.castView(view, R.id.tv_live_length, "field 'tv_live_length'", TextView.class);
    view2131297036 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_live_type, "field 'tv_live_type' and method 'onClick'");
    target.tv_live_type = Utils.castView(view, R.id.tv_live_type, "field 'tv_live_type'", TextView.class);
    view2131297039 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These two are fields only, with no listener.
    target.table_trenchManagerNum = Utils.findRequiredViewAsType(source, R.id.table_trenchManagerNum, "field 'table_trenchManagerNum'", TableRow.class);
    target.et_trenchManagerNum = Utils.findRequiredViewAsType(source, R.id.et_trenchManagerNum, "field 'et_trenchManagerNum'", EditText.class);
    // tr_compay_info_panel is bound for clicks alone, so the activity has no field for it and only
    // view2131295643 holds it.
    view = Utils.findRequiredView(source, R.id.tr_compay_info_panel, "method 'onClick'");
    view2131295643 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PerfectGeimiInfoActivity target = this.target;
    // The null check comes before any field is touched, so a second unbind throws without side
    // effects.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the activity release the views; any use of these fields after unbind
    // sees null.
    target.mReturnBtn = null;
    target.mEtCompantName = null;
    target.mTvEducation = null;
    target.mTvMarraiage = null;
    target.mTvLiveAddress = null;
    target.mEtLiveDetailAdrress = null;
    target.mTvCareerStatus = null;
    target.et_compant_money = null;
    target.tv_source = null;
    target.table_leixing = null;
    target.table_shijian = null;
    target.table_gongzuo = null;
    target.table_danwei = null;
    target.table_source = null;
    target.mNextStepBtn = null;
    target.tv_work_address = null;
    target.tv_work_length = null;
    target.tv_live_length = null;
    target.tv_live_type = null;
    target.table_trenchManagerNum = null;
    target.et_trenchManagerNum = null;

    // Each listener is removed before its holder field is cleared, since doing it the other way
    // round would call setOnClickListener on null. The listener captures the activity, so leaving
    // it attached would keep the activity reachable from the view.
    view2131296529.setOnClickListener(null);
    view2131296529 = null;
    view2131297034.setOnClickListener(null);
    view2131297034 = null;
    view2131297038.setOnClickListener(null);
    view2131297038 = null;
    view2131296940.setOnClickListener(null);
    view2131296940 = null;
    view2131296941.setOnClickListener(null);
    view2131296941 = null;
    view2131296990.setOnClickListener(null);
    view2131296990 = null;
    view2131297040.setOnClickListener(null);
    view2131297040 = null;
    view2131296406.setOnClickListener(null);
    view2131296406 = null;
    view2131297055.setOnClickListener(null);
    view2131297055 = null;
    view2131297037.setOnClickListener(null);
    view2131297037 = null;
    view2131297036.setOnClickListener(null);
    view2131297036 = null;
    view2131297039.setOnClickListener(null);
    view2131297039 = null;
    view2131295643.setOnClickListener(null);
    view2131295643 = null;
  }
}
