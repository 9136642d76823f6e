/*
 * Binds 15 views from IdentityCardPhoneActivity's layout to its fields and attaches to 13 of them
 * a debouncing listener that calls the activity's onClick. mEtCardNo and mLlProviceCityAreaPanel
 * are bound as fields only, so their ids never reach onClick. Each of the 13 clickable views is
 * also kept in a private field here, so unbind can detach its listener. unbind nulls all 15
 * activity fields, clears those 13 listeners, and throws if it is run twice. Every lookup fails
 * with IllegalStateException when its id is missing from the layout or the view is not of the
 * declared widget type.
 */
package pelvovio.mylike.jin.activity.changephone;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pelvovio.mylike.jin.R;

public class IdentityCardPhoneActivity_ViewBinding implements Unbinder {
  /**
   * This is the activity being filled. It becomes null after unbind, and unbind checks that to
   * reject a second call.
   */
  private IdentityCardPhoneActivity target;

  private View returnBtnView;
  private View frontImgView;
  private View frontBtnView;
  private View backImgView;
  private View backBtnView;
  private View realNameView;
  private View nationView;
  private View detailAddrView;
  private View proviceAddrView;
  private View startDateView;
  private View endDateView;
  private View nextStepBtnView;
  private View idCardInfoPanelView;

  public IdentityCardPhoneActivity_ViewBinding(IdentityCardPhoneActivity target) {
    // Views are looked up under the window's decor view, so setContentView must have been called
    // first.
    this(target, target.getWindow().getDecorView());
  }

  public IdentityCardPhoneActivity_ViewBinding(final IdentityCardPhoneActivity target, View source) {
    this.target = target;

    View view;
    // The description string names both the field and onClick, and it appears in the exception
    // message if return_btn is absent.
    view = Utils.findRequiredView(source, R.id.return_btn, "field 'mReturnBtn' and method 'onClick'");
    target.mReturnBtn = Utils.castView(view, R.id.return_btn, "field 'mReturnBtn'", ImageView.class);
    returnBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.front_img, "field 'mFrontImg' and method 'onClick'");
    // castView checks each view against its field's type, so a layout change to front_img's widget
    // class fails here, at binding time.
    target.mFrontImg = Utils.castView(view, R.id.front_img, "field 'mFrontImg'", ImageView.class);
    frontImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The front image and the front button are separate click targets. onClick receives two
    // different ids for what may be the same action.
    view = Utils.findRequiredView(source, R.id.front_btn, "field 'mFrontBtn' and method 'onClick'");
    target.mFrontBtn = Utils.castView(view, R.id.front_btn, "field 'mFrontBtn'", TextView.class);
    frontBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back_img, "field 'mBackImg' and method 'onClick'");
    target.mBackImg = Utils.castView(view, R.id.back_img, "field 'mBackImg'", ImageView.class);
    backImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back_btn, "field 'mBackBtn' and method 'onClick'");
    target.mBackBtn = Utils.castView(view, R.id.back_btn, "field 'mBackBtn'", TextView.class);
    backBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The real-name EditText also gets a click listener, so onClick must handle this id too. The
    // detail-address field below is treated the same way.
    view = Utils.findRequiredView(source, R.id.et_real_name, "field 'mEtRealName' and method 'onClick'");
    target.mEtRealName = Utils.castView(view, R.id.et_real_name, "field 'mEtRealName'", EditText.class);
    realNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The card-number input is bound without a listener, unlike the other edit fields, so clicks
    // on it never reach onClick.
    target.mEtCardNo = Utils.findRequiredViewAsType(source, R.id.et_card_no, "field 'mEtCardNo'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_nation, "field 'mTvNation' and method 'onClick'");
    target.mTvNation = Utils.castView(view, R.id.tv_nation, "field 'mTvNation'", TextView.class);
    nationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_detail_addr, "field 'mEtDetailAddr' and method 'onClick'");
    target.mEtDetailAddr = Utils.castView(view, R.id.et_detail_addr, "field 'mEtDetailAddr'", EditText.class);
    detailAddrView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The province-address text is a click target, but the province/city/area panel bound last is
    // not.
    view = Utils.findRequiredView(source, R.id.tv_provice_addr, "field 'mTvProviceAddr' and method 'onClick'");
    target.mTvProviceAddr = Utils.castView(view, R.id.tv_provice_addr, "field 'mTvProviceAddr'", TextView.class);
    proviceAddrView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The start-date and end-date texts are click targets for onClick, which tells them apart by
    // id.
    view = Utils.findRequiredView(source, R.id.tv_start_date, "field 'mTvStartDate' and method 'onClick'");
    target.mTvStartDate = Utils.castView(view, R.id.tv_start_date, "field 'mTvStartDate'", TextView.class);
    startDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_end_date, "field 'mTvEndDate' and method 'onClick'");
    target.mTvEndDate = Utils.castView(view, R.id.tv_end_date, "field 'mTvEndDate'", TextView.class);
    endDateView = view;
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
    // The ll_idcard_info_panel LinearLayout is bound both as a field and as a click target, and
    // its id reaches onClick like the widgets'.
    view = Utils.findRequiredView(source, R.id.ll_idcard_info_panel, "field 'mLlIdCardInfoPanel' and method 'onClick'");
    target.mLlIdCardInfoPanel = Utils.castView(view, R.id.ll_idcard_info_panel, "field 'mLlIdCardInfoPanel'", LinearLayout.class);
    idCardInfoPanelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This is the last lookup, a field-only binding, so it adds no entry to the listener views
    // that unbind clears.
    target.mLlProviceCityAreaPanel = Utils.findRequiredViewAsType(source, R.id.ll_provice_city_area_panel, "field 'mLlProviceCityAreaPanel'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    IdentityCardPhoneActivity target = this.target;
    // A second unbind throws here before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // A local copy of target is kept, so the fields can still be nulled after this.target has been
    // cleared above.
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
    target.mNextStepBtn = null;
    target.mLlIdCardInfoPanel = null;
    target.mLlProviceCityAreaPanel = null;

    // The listeners capture the activity. Removing them from all 13 stored views releases that
    // reference from the view side, and nulling each field leaves this instance unusable
    // afterwards.
    returnBtnView.setOnClickListener(null);
    returnBtnView = null;
    frontImgView.setOnClickListener(null);
    frontImgView = null;
    frontBtnView.setOnClickListener(null);
    frontBtnView = null;
    backImgView.setOnClickListener(null);
    backImgView = null;
    backBtnView.setOnClickListener(null);
    backBtnView = null;
    realNameView.setOnClickListener(null);
    realNameView = null;
    nationView.setOnClickListener(null);
    nationView = null;
    detailAddrView.setOnClickListener(null);
    detailAddrView = null;
    proviceAddrView.setOnClickListener(null);
    proviceAddrView = null;
    startDateView.setOnClickListener(null);
    startDateView = null;
    endDateView.setOnClickListener(null);
    endDateView = null;
    nextStepBtnView.setOnClickListener(null);
    nextStepBtnView = null;
    idCardInfoPanelView.setOnClickListener(null);
    idCardInfoPanelView = null;
  }
}
