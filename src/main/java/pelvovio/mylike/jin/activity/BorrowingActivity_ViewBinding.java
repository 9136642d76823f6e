/*
 * Connects the views of a BorrowingActivity layout to that activity's fields and sends clicks on
 * ten of them to its single onClick method. The constructor finds each view by resource id inside
 * a source view and casts it to the field's declared type. For clickable views it also installs a
 * debouncing listener and keeps the view in a private field. unbind must run once, after
 * construction: it clears the activity's view fields, detaches every listener that was installed
 * and drops this object's own references.
 */
package pelvovio.mylike.jin.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pelvovio.mylike.jin.R;

/**
 * Holds the bound activity and the clickable views from construction until unbind, after which the
 * instance cannot be unbound again.
 */
public class BorrowingActivity_ViewBinding implements Unbinder {
  private BorrowingActivity target;

  /**
   * Each view7f field keeps one clicked view so unbind can remove its listener without a second
   * lookup.
   */
  private View view7f08019b;

  private View view7f08014e;

  private View view7f08027d;

  private View view7f0803bf;

  private View view7f0803bd;

  private View view7f08006d;

  private View view7f080074;

  private View view7f080373;

  private View view7f080371;

  private View view7f0803f5;

  public BorrowingActivity_ViewBinding(BorrowingActivity target) {
    // The decor view covers the whole window, so this form must run after the activity's content
    // view is set, or the required lookups find nothing and throw.
    this(target, target.getWindow().getDecorView());
  }

  public BorrowingActivity_ViewBinding(final BorrowingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException when the id is absent under source, and the
    // quoted description names the field and method in that message; a missing view stops the
    // binding here, leaving later fields unset.
    view = Utils.findRequiredView(source, R.id.iv_select_status, "field 'iv_select_status' and method 'onClick'");
    // castView throws with the description if the found view is not an ImageView, so layout and
    // field types must stay in step.
    target.iv_select_status = Utils.castView(view, R.id.iv_select_status, "field 'iv_select_status'", ImageView.class);
    view7f08019b = view;
    // The anonymous listener captures target, which is why unbind has to detach it. Every
    // clickable view here forwards to the same onClick, so that method must tell clicks apart by
    // the view it receives. The debouncing base drops clicks that arrive before the re-enable step
    // it posts to the main thread runs, so a rapid double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_icon, "field 'image_icon' and method 'onClick'");
    target.image_icon = Utils.castView(view, R.id.image_icon, "field 'image_icon'", ImageView.class);
    view7f08014e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.return_btn, "field 'mReturnBtn' and method 'onClick'");
    target.mReturnBtn = Utils.castView(view, R.id.return_btn, "field 'mReturnBtn'", ImageView.class);
    view7f08027d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without a click handler are found and cast in one call and get no view7f field.
    target.mTvLoadAmount = Utils.findRequiredViewAsType(source, R.id.tv_load_amount, "field 'mTvLoadAmount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_loan_period, "field 'mTvLoanPeriod' and method 'onClick'");
    target.mTvLoanPeriod = Utils.castView(view, R.id.tv_loan_period, "field 'mTvLoanPeriod'", TextView.class);
    view7f0803bf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_load_rate, "field 'mTvLoadRate' and method 'onClick'");
    target.mTvLoadRate = Utils.castView(view, R.id.tv_load_rate, "field 'mTvLoadRate'", TextView.class);
    view7f0803bd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bank_img, "field 'mBankImg' and method 'onClick'");
    target.mBankImg = Utils.castView(view, R.id.bank_img, "field 'mBankImg'", ImageView.class);
    view7f08006d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.borrowing_btn, "field 'mBorrowingBtn' and method 'onClick'");
    target.mBorrowingBtn = Utils.castView(view, R.id.borrowing_btn, "field 'mBorrowingBtn'", TextView.class);
    view7f080074 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bank_name, "field 'mTvBankName' and method 'onClick'");
    target.mTvBankName = Utils.castView(view, R.id.tv_bank_name, "field 'mTvBankName'", TextView.class);
    view7f080373 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bank_card_no, "field 'mTvBankCardNo' and method 'onClick'");
    target.mTvBankCardNo = Utils.castView(view, R.id.tv_bank_card_no, "field 'mTvBankCardNo'", TextView.class);
    view7f080371 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_register_protocal, "field 'tv_register_protocal' and method 'onClick'");
    target.tv_register_protocal = Utils.castView(view, R.id.tv_register_protocal, "field 'tv_register_protocal'", TextView.class);
    view7f0803f5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ll_xinye_agreement = Utils.findRequiredViewAsType(source, R.id.ll_xinye_agreement, "field 'll_xinye_agreement'", LinearLayout.class);
    // view_22 is stored as a plain View, so no cast check is made for it.
    target.view_22 = Utils.findRequiredView(source, R.id.view22, "field 'view_22'");
    target.table_22 = Utils.findRequiredViewAsType(source, R.id.table_22, "field 'table_22'", TableRow.class);
    target.text_22 = Utils.findRequiredViewAsType(source, R.id.text_22, "field 'text_22'", TextView.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.tv_irrFincRate = Utils.findRequiredViewAsType(source, R.id.tv_irrFincRate, "field 'tv_irrFincRate'", TextView.class);
    target.text_zhRate = Utils.findRequiredViewAsType(source, R.id.text_zhRate, "field 'text_zhRate'", TextView.class);
  }

  @Override
  public void unbind() {
    BorrowingActivity target = this.target;
    // A second unbind finds target null and throws, because the reference is cleared before any
    // other work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every view field set in the constructor is nulled, so the activity keeps no references to
    // these views afterwards.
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
    target.ll_xinye_agreement = null;
    target.view_22 = null;
    target.table_22 = null;
    target.text_22 = null;
    target.image = null;
    target.tv_irrFincRate = null;
    target.text_zhRate = null;

    // Removing each listener breaks the path from the view back to the activity through the
    // captured target; the view7f field is then nulled so this object drops the view too.
    view7f08019b.setOnClickListener(null);
    view7f08019b = null;
    view7f08014e.setOnClickListener(null);
    view7f08014e = null;
    view7f08027d.setOnClickListener(null);
    view7f08027d = null;
    view7f0803bf.setOnClickListener(null);
    view7f0803bf = null;
    view7f0803bd.setOnClickListener(null);
    view7f0803bd = null;
    view7f08006d.setOnClickListener(null);
    view7f08006d = null;
    view7f080074.setOnClickListener(null);
    view7f080074 = null;
    view7f080373.setOnClickListener(null);
    view7f080373 = null;
    view7f080371.setOnClickListener(null);
    view7f080371 = null;
    view7f0803f5.setOnClickListener(null);
    view7f0803f5 = null;
  }
}
