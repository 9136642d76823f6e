package pelvovio.mylike.jin.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pelvovio.mylike.jin.R;

/**
 * Binds the identity card form's views into the activity's fields and routes their clicks to its
 * single onClick. Unbind reverses both, and an instance can be unbound only once.
 */
public class IdentityCardPersonalActivity_ViewBinding implements Unbinder {
  private IdentityCardPersonalActivity target;

  /**
   * Each view that gets a click listener is kept here so unbind can detach it. Views bound without
   * a listener have no field of their own.
   */
  private View view7f08027d;

  private View view7f08011e;

  private View view7f08011d;

  private View view7f080069;

  private View view7f080068;

  private View view7f080107;

  private View view7f0803d5;

  private View view7f0800fe;

  private View view7f0803ee;

  private View view7f080406;

  private View view7f08039c;

  private View view7f080214;

  private View view7f0801df;

  public IdentityCardPersonalActivity_ViewBinding(IdentityCardPersonalActivity target) {
    // Uses the window's decor view as the lookup root, so setContentView must already have run or
    // the first required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  public IdentityCardPersonalActivity_ViewBinding(final IdentityCardPersonalActivity target, View source) {
    this.target = target;

    View view;
        // Throws IllegalStateException, with the quoted field and method in its message, if the
        // layout has no view with this id.
        view = Utils.findRequiredView(source, R.id.return_btn, "field 'mReturnBtn' and method 'onClick'");
        // The cast throws IllegalStateException if the layout view is not an ImageView, so a wrong
        // layout type fails here at bind time.
        target.mReturnBtn = Utils.castView(view, R.id.return_btn, "field 'mReturnBtn'", ImageView.class);
        view7f08027d = view;
        // Debouncing drops further clicks on any debounced view until the main thread has handled
        // the first one. This stops a quick double tap from running onClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            // All these listeners call the same method, so onClick must tell the views apart by
            // v.getId().
            target.onClick(v);
          }
        });
    view = Utils.findRequiredView(source, R.id.front_img, "field 'mFrontImg' and method 'onClick'");
        target.mFrontImg = Utils.castView(view, R.id.front_img, "field 'mFrontImg'", ImageView.class);
        view7f08011e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            target.onClick(v);
          }
        });
    view = Utils.findRequiredView(source, R.id.front_btn, "field 'mFrontBtn' and method 'onClick'");
        target.mFrontBtn = Utils.castView(view, R.id.front_btn, "field 'mFrontBtn'", TextView.class);
        view7f08011d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            target.onClick(v);
          }
        });
    view = Utils.findRequiredView(source, R.id.back_img, "field 'mBackImg' and method 'onClick'");
        target.mBackImg = Utils.castView(view, R.id.back_img, "field 'mBackImg'", ImageView.class);
        view7f080069 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            target.onClick(v);
          }
        });
    view = Utils.findRequiredView(source, R.id.back_btn, "field 'mBackBtn' and method 'onClick'");
        target.mBackBtn = Utils.castView(view, R.id.back_btn, "field 'mBackBtn'", TextView.class);
        view7f080068 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            target.onClick(v);
          }
        });
    // This EditText also forwards taps to onClick as well as taking typed text.
    view = Utils.findRequiredView(source, R.id.et_real_name, "field 'mEtRealName' and method 'onClick'");
        target.mEtRealName = Utils.castView(view, R.id.et_real_name, "field 'mEtRealName'", EditText.class);
        view7f080107 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            target.onClick(v);
          }
        });
    // No click listener is attached here, so this view has no stored field and unbind only nulls
    // the activity's field.
    target.mEtCardNo = Utils.findRequiredViewAsType(source, R.id.et_card_no, "field 'mEtCardNo'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_nation, "field 'mTvNation' and method 'onClick'");
        target.mTvNation = Utils.castView(view, R.id.tv_nation, "field 'mTvNation'", TextView.class);
        view7f0803d5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            target.onClick(v);
          }
        });
    view = Utils.findRequiredView(source, R.id.et_detail_addr, "field 'mEtDetailAddr' and method 'onClick'");
        target.mEtDetailAddr = Utils.castView(view, R.id.et_detail_addr, "field 'mEtDetailAddr'", EditText.class);
        view7f0800fe = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            target.onClick(v);
          }
        });
    view = Utils.findRequiredView(source, R.id.tv_provice_addr, "field 'mTvProviceAddr' and method 'onClick'");
        target.mTvProviceAddr = Utils.castView(view, R.id.tv_provice_addr, "field 'mTvProviceAddr'", TextView.class);
        view7f0803ee = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            target.onClick(v);
          }
        });
    view = Utils.findRequiredView(source, R.id.tv_start_date, "field 'mTvStartDate' and method 'onClick'");
        target.mTvStartDate = Utils.castView(view, R.id.tv_start_date, "field 'mTvStartDate'", TextView.class);
        view7f080406 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            target.onClick(v);
          }
        });
    view = Utils.findRequiredView(source, R.id.tv_end_date, "field 'mTvEndDate' and method 'onClick'");
        target.mTvEndDate = Utils.castView(view, R.id.tv_end_date, "field 'mTvEndDate'", TextView.class);
        view7f08039c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            target.onClick(v);
          }
        });
    target.et_detail_pos = Utils.findRequiredViewAsType(source, R.id.et_detail_pos, "field 'et_detail_pos'", EditText.class);
    view = Utils.findRequiredView(source, R.id.next_step_btn, "field 'mNextStepBtn' and method 'onClick'");
        target.mNextStepBtn = Utils.castView(view, R.id.next_step_btn, "field 'mNextStepBtn'", TextView.class);
        view7f080214 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            target.onClick(v);
          }
        });
    view = Utils.findRequiredView(source, R.id.ll_idcard_info_panel, "field 'mLlIdCardInfoPanel' and method 'onClick'");
        target.mLlIdCardInfoPanel = Utils.castView(view, R.id.ll_idcard_info_panel, "field 'mLlIdCardInfoPanel'", LinearLayout.class);
        view7f0801df = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            target.onClick(v);
          }
        });
    target.mLlProviceCityAreaPanel = Utils.findRequiredViewAsType(source, R.id.ll_provice_city_area_panel, "field 'mLlProviceCityAreaPanel'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    IdentityCardPersonalActivity target = this.target;
    // A second unbind is an error. This check catches it because target is nulled right after.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulled so the activity cannot reach views of a torn-down layout through these fields; any
    // use after unbind sees null.
    target.mReturnBtn = null;
    target.mFrontImg = null;
    target.mFrontBtn = null;
    target.mBackImg = null;
    target.mBackBtn = null;
    target.mEtRealName = null;
    target.mEtCardNo = null;
    target.mTvNation = null;
    target.mEtDetailAddr = null;
    target.mTvProviceAddr = null;
    target.mTvStartDate = null;
    target.mTvEndDate = null;
    target.et_detail_pos = null;
    target.mNextStepBtn = null;
    target.mLlIdCardInfoPanel = null;
    target.mLlProviceCityAreaPanel = null;

    // Each anonymous listener holds the activity, so clearing it drops the view's reference to the
    // activity.
    view7f08027d.setOnClickListener(null);
    view7f08027d = null;
    view7f08011e.setOnClickListener(null);
    view7f08011e = null;
    view7f08011d.setOnClickListener(null);
    view7f08011d = null;
    view7f080069.setOnClickListener(null);
    view7f080069 = null;
    view7f080068.setOnClickListener(null);
    view7f080068 = null;
    view7f080107.setOnClickListener(null);
    view7f080107 = null;
    view7f0803d5.setOnClickListener(null);
    view7f0803d5 = null;
    view7f0800fe.setOnClickListener(null);
    view7f0800fe = null;
    view7f0803ee.setOnClickListener(null);
    view7f0803ee = null;
    view7f080406.setOnClickListener(null);
    view7f080406 = null;
    view7f08039c.setOnClickListener(null);
    view7f08039c = null;
    view7f080214.setOnClickListener(null);
    view7f080214 = null;
    view7f0801df.setOnClickListener(null);
    view7f0801df = null;
  }
}
