/*
 * Looks up the fragment's child views by id in the given root, stores them in the fragment's
 * fields, and wires each clickable one to the fragment's single onClick through ButterKnife's
 * debouncing listener. The constructor does every lookup at once, so the layout must already be
 * inflated. unbind reverses the work by nulling the fragment's fields and detaching each listener.
 * The private View fields keep the clickable views so unbind can still reach them after the
 * fragment's own references are gone.
 */
package pelvovio.mylike.jin.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pelvovio.mylike.jin.R;

public class PersonalFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null value marks the bindings as already cleared and makes a second
   * unbind throw.
   */
  private PersonalFragment target;

  /**
   * This and the View fields below hold every view that got a listener, including the logout
   * button, which has no field on the fragment, so unbind can remove the listeners one by one.
   */
  private View bankCardBtnView;

  private View helpCenterBtnView;

  private View logoutCancelView;

  private View textBeianView;

  private View textJiekuanView;

  private View textMineView;

  private View llAnyiBystageView;

  private View llBaiduBystageView;

  private View haierGoumaiView;

  private View logoutBtnView;

  /**
   * source is the root that is searched; target is captured by every listener created here, which
   * is why unbind must clear the listeners.
   */
  public PersonalFragment_ViewBinding(final PersonalFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException when the id is absent from source, and the
    // description string only feeds that error message; castView then throws if the view is not a
    // TextView.
    view = Utils.findRequiredView(source, R.id.bank_card_btn, "field 'bankCardBtn' and method 'onClick'");
    target.bankCardBtn = Utils.castView(view, R.id.bank_card_btn, "field 'bankCardBtn'", TextView.class);
    bankCardBtnView = view;
    // DebouncingOnClickListener drops a click that arrives before the previous accepted click's
    // re-enable post has run on the main thread, and the flag it checks is shared by all its
    // instances, so a tap here briefly blocks the other buttons too.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.help_center_btn, "field 'mHelpCenterBtn' and method 'onClick'");
    target.mHelpCenterBtn = Utils.castView(view, R.id.help_center_btn, "field 'mHelpCenterBtn'", TextView.class);
    helpCenterBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Display-only view bound by type with no listener, so no View field keeps it for unbind.
    target.mTvCenterTitle = Utils.findRequiredViewAsType(source, R.id.text_userName, "field 'mTvCenterTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.logout_cancel, "field 'logout_cancel' and method 'onClick'");
    target.logout_cancel = Utils.castView(view, R.id.logout_cancel, "field 'logout_cancel'", TextView.class);
    logoutCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_beian, "field 'text_beian' and method 'onClick'");
    target.text_beian = Utils.castView(view, R.id.text_beian, "field 'text_beian'", TextView.class);
    textBeianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvVersionNo = Utils.findRequiredViewAsType(source, R.id.tv_version_no, "field 'mTvVersionNo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.text_jiekuan, "field 'text_jiekuan' and method 'onClick'");
    target.text_jiekuan = Utils.castView(view, R.id.text_jiekuan, "field 'text_jiekuan'", TextView.class);
    textJiekuanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_mine, "field 'text_mine' and method 'onClick'");
    target.text_mine = Utils.castView(view, R.id.text_mine, "field 'text_mine'", TextView.class);
    textMineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Container rows bind as LinearLayout and a later one as RelativeLayout; if the layout changes
    // a view's type, castView fails here at bind time instead of later.
    view = Utils.findRequiredView(source, R.id.ll_anyi_bystage, "field 'll_anyi_bystage' and method 'onClick'");
    target.ll_anyi_bystage = Utils.castView(view, R.id.ll_anyi_bystage, "field 'll_anyi_bystage'", LinearLayout.class);
    llAnyiBystageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_baidu_bystage, "field 'll_baidu_bystage' and method 'onClick'");
    target.ll_baidu_bystage = Utils.castView(view, R.id.ll_baidu_bystage, "field 'll_baidu_bystage'", LinearLayout.class);
    llBaiduBystageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.haier_goumai, "field 'haier_goumai' and method 'onClick'");
    target.haier_goumai = Utils.castView(view, R.id.haier_goumai, "field 'haier_goumai'", RelativeLayout.class);
    haierGoumaiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Only a click is bound here and the fragment gets no field, so the fragment reaches this view
    // only through the View passed to onClick.
    view = Utils.findRequiredView(source, R.id.logout_btn, "method 'onClick'");
    logoutBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clearing target before anything else means any later call throws at the null check.
   */
  @Override
  public void unbind() {
    PersonalFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bankCardBtn = null;
    target.mHelpCenterBtn = null;
    target.mTvCenterTitle = null;
    target.logout_cancel = null;
    target.text_beian = null;
    target.mTvVersionNo = null;
    target.text_jiekuan = null;
    target.text_mine = null;
    target.ll_anyi_bystage = null;
    target.ll_baidu_bystage = null;
    target.haier_goumai = null;

    // Removing the listeners drops the anonymous classes' references to the fragment, so the views
    // no longer keep it reachable.
    bankCardBtnView.setOnClickListener(null);
    bankCardBtnView = null;
    helpCenterBtnView.setOnClickListener(null);
    helpCenterBtnView = null;
    logoutCancelView.setOnClickListener(null);
    logoutCancelView = null;
    textBeianView.setOnClickListener(null);
    textBeianView = null;
    textJiekuanView.setOnClickListener(null);
    textJiekuanView = null;
    textMineView.setOnClickListener(null);
    textMineView = null;
    llAnyiBystageView.setOnClickListener(null);
    llAnyiBystageView = null;
    llBaiduBystageView.setOnClickListener(null);
    llBaiduBystageView = null;
    haierGoumaiView.setOnClickListener(null);
    haierGoumaiView = null;
    logoutBtnView.setOnClickListener(null);
    logoutBtnView = null;
  }
}
