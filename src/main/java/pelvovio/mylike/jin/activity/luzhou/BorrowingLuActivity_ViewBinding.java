/*
 * Binds a BorrowingLuActivity to its views. Nineteen activity fields are filled from lookups under
 * a root view. Eleven of those views also get a debouncing click listener that forwards to the
 * activity's single onClick handler. Every clickable view is also held here so unbind can remove
 * its listener. unbind nulls all nineteen fields, clears the eleven listeners, and throws if
 * called again. Any id missing from the layout, or a view of the wrong type, stops construction
 * with an IllegalStateException, and fields after the failing lookup stay unset.
 */
package pelvovio.mylike.jin.activity.luzhou;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pelvovio.mylike.jin.R;

public class BorrowingLuActivity_ViewBinding implements Unbinder {
  private BorrowingLuActivity target;

  private View view2131755224;

  private View view2131755225;

  private View view2131755226;

  private View view2131755232;

  private View view2131755234;

  private View view2131755235;

  private View view2131755237;

  private View view2131755239;

  private View view2131755190;

  private View view2131755193;

  private View view2131755282;

  public BorrowingLuActivity_ViewBinding(BorrowingLuActivity target) {
    // Takes the window's decor view as the root; the content view must already be set, or the
    // first required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  public BorrowingLuActivity_ViewBinding(final BorrowingLuActivity target, View source) {
    this.target = target;

    View view;
    // The status image both fills a field and reports taps to onClick, which must tell it apart
    // from the other ten clickable views by id.
    view = Utils.findRequiredView(source, R.id.iv_select_status, "field 'iv_select_status' and method 'onClick'");
    target.iv_select_status = Utils.castView(view, R.id.iv_select_status, "field 'iv_select_status'", ImageView.class);
    view2131755224 = view;
    // A click that arrives before the previous debounced click's re-enable has run on the main
    // thread is dropped; the suppression is shared across debounced views, so two quick taps on
    // different views here yield one onClick call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_icon, "field 'image_icon' and method 'onClick'");
    target.image_icon = Utils.castView(view, R.id.image_icon, "field 'image_icon'", ImageView.class);
    view2131755225 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.return_btn, "field 'mReturnBtn' and method 'onClick'");
    target.mReturnBtn = Utils.castView(view, R.id.return_btn, "field 'mReturnBtn'", ImageView.class);
    // Stored so unbind can detach this listener; the field's only use is that cleanup.
    view2131755226 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The loan amount view is a plain lookup with no listener, so it needs no stored reference for
    // unbind.
    target.mTvLoadAmount = Utils.findRequiredViewAsType(source, R.id.tv_load_amount, "field 'mTvLoadAmount'", TextView.class);
    // The loan period text is clickable as well as displayed, so tapping it reaches onClick.
    view = Utils.findRequiredView(source, R.id.tv_loan_period, "field 'mTvLoanPeriod' and method 'onClick'");
    target.mTvLoanPeriod = Utils.castView(view, R.id.tv_loan_period, "field 'mTvLoanPeriod'", TextView.class);
    view2131755232 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_load_rate, "field 'mTvLoadRate' and method 'onClick'");
    target.mTvLoadRate = Utils.castView(view, R.id.tv_load_rate, "field 'mTvLoadRate'", TextView.class);
    view2131755234 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Bank image, bank name and card number each get their own listener, but all reach the same
    // handler, which has to branch on the clicked view's id.
    view = Utils.findRequiredView(source, R.id.bank_img, "field 'mBankImg' and method 'onClick'");
    target.mBankImg = Utils.castView(view, R.id.bank_img, "field 'mBankImg'", ImageView.class);
    view2131755235 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.borrowing_btn, "field 'mBorrowingBtn' and method 'onClick'");
    target.mBorrowingBtn = Utils.castView(view, R.id.borrowing_btn, "field 'mBorrowingBtn'", TextView.class);
    view2131755237 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bank_name, "field 'mTvBankName' and method 'onClick'");
    target.mTvBankName = Utils.castView(view, R.id.tv_bank_name, "field 'mTvBankName'", TextView.class);
    view2131755239 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bank_card_no, "field 'mTvBankCardNo' and method 'onClick'");
    target.mTvBankCardNo = Utils.castView(view, R.id.tv_bank_card_no, "field 'mTvBankCardNo'", TextView.class);
    view2131755190 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The protocol text is bound like the buttons: a field plus a click route to onClick.
    view = Utils.findRequiredView(source, R.id.tv_register_protocal, "field 'tv_register_protocal' and method 'onClick'");
    target.tv_register_protocal = Utils.castView(view, R.id.tv_register_protocal, "field 'tv_register_protocal'", TextView.class);
    view2131755193 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Last clickable view; the lookups after it attach no listeners and are only nulled again in
    // unbind.
    view = Utils.findRequiredView(source, R.id.get_code_btn, "field 'get_code_btn' and method 'onClick'");
    target.get_code_btn = Utils.castView(view, R.id.get_code_btn, "field 'get_code_btn'", TextView.class);
    view2131755282 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ll_xinye_agreement = Utils.findRequiredViewAsType(source, R.id.ll_xinye_agreement, "field 'll_xinye_agreement'", LinearLayout.class);
    // Bound with findRequiredView and no cast, so any View subclass in the layout is accepted; the
    // layout id is view22 while the field is view_22.
    target.view_22 = Utils.findRequiredView(source, R.id.view22, "field 'view_22'");
    target.table_22 = Utils.findRequiredViewAsType(source, R.id.table_22, "field 'table_22'", TableRow.class);
    target.tv_irrFincRate = Utils.findRequiredViewAsType(source, R.id.tv_irrFincRate, "field 'tv_irrFincRate'", TextView.class);
    target.text_zhRate = Utils.findRequiredViewAsType(source, R.id.text_zhRate, "field 'text_zhRate'", TextView.class);
    // The code input is a plain EditText lookup; castView-style checking still throws if the
    // layout holds another type.
    target.et_code_no = Utils.findRequiredViewAsType(source, R.id.et_code_no, "field 'et_code_no'", EditText.class);
    target.linear_bank = Utils.findRequiredViewAsType(source, R.id.linear_bank, "field 'linear_bank'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    BorrowingLuActivity target = this.target;
    // A second unbind throws here, since target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Set to null before anything else, so the guard above catches any later call even if a step
    // below throws.
    this.target = null;

    // All nineteen fields set in the constructor are cleared, so the activity keeps no view
    // references after unbinding.
    target.iv_select_status = null;
    target.image_icon = null;
    target.mReturnBtn = null;
    target.mTvLoadAmount = null;
    target.mTvLoanPeriod = null;
    target.mTvLoadRate = null;
    target.mBankImg = null;
    target.mBorrowingBtn = null;
    target.mTvBankName = null;
    target.mTvBankCardNo = null;
    target.tv_register_protocal = null;
    target.get_code_btn = null;
    target.ll_xinye_agreement = null;
    target.view_22 = null;
    target.table_22 = null;
    target.tv_irrFincRate = null;
    target.text_zhRate = null;
    target.et_code_no = null;
    target.linear_bank = null;

    // Removing the eleven listeners releases the anonymous instances that hold the activity; each
    // stored view is then nulled so this binding keeps no views either.
    view2131755224.setOnClickListener(null);
    view2131755224 = null;
    view2131755225.setOnClickListener(null);
    view2131755225 = null;
    view2131755226.setOnClickListener(null);
    view2131755226 = null;
    view2131755232.setOnClickListener(null);
    view2131755232 = null;
    view2131755234.setOnClickListener(null);
    view2131755234 = null;
    view2131755235.setOnClickListener(null);
    view2131755235 = null;
    view2131755237.setOnClickListener(null);
    view2131755237 = null;
    view2131755239.setOnClickListener(null);
    view2131755239 = null;
    view2131755190.setOnClickListener(null);
    view2131755190 = null;
    view2131755193.setOnClickListener(null);
    view2131755193 = null;
    view2131755282.setOnClickListener(null);
    view2131755282 = null;
  }
}
