/*
 * Binds an AddContactsLuActivity to a two-part contact form, the table that holds the emergency
 * rows, the return button and the next-step button. Each part of the form is a contact or an
 * emergency contact, with relation, name and phone views plus an add icon. Each of these seventeen
 * views is looked up by id, cast to its declared widget type and written into the activity's
 * field. Each view also gets a debounced click listener that forwards to the activity's single
 * onClick. unbind must be called at most once; it clears the activity's fields first and then
 * detaches each listener through the view references this class keeps.
 */
package pelvovio.mylike.jin.activity.luzhou;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TableLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pelvovio.mylike.jin.R;

public class AddContactsLuActivity_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind; unbind uses null to reject a repeated call.
   */
  private AddContactsLuActivity target;

  /**
   * One reference per clickable view, declared in the same order the views are bound. Each exists
   * only so that unbind can call setOnClickListener(null) on it.
   */
  private View returnBtnView;
  private View tvContactRelativeLabelView;
  private View tvContactRelativeView;
  private View tvContactNameLabelView;
  private View tvContactNameView;
  private View tvContactPhoneLabelView;
  private View addContactView;
  private View tvContactPhoneView;
  private View tvEmergeContactRelativeLabelView;
  private View tvEmergeContactRelativeView;
  private View tvEmergeContactNameLabelView;
  private View tvEmergeContactNameView;
  private View tvEmergeContactPhoneLabelView;
  private View emergeAddContactView;
  private View tvEmergeContactPhoneView;
  private View tbEmergePanelView;
  private View nextStepBtnView;

  /**
   * Searches from the window's decor view, so it must run after the activity has set its content
   * view, or the first required lookup throws.
   */
  public AddContactsLuActivity_ViewBinding(AddContactsLuActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddContactsLuActivity_ViewBinding(final AddContactsLuActivity target, View source) {
    this.target = target;

    View view;
    // Each block follows the same steps: find the view, which throws IllegalStateException with
    // the quoted description if the id is missing, and cast it to the field's type, which throws
    // if the widget differs. It then remembers the view for unbind and attaches the listener.
    view = Utils.findRequiredView(source, R.id.return_btn, "field 'mReturnBtn' and method 'onClick'");
    target.mReturnBtn = Utils.castView(view, R.id.return_btn, "field 'mReturnBtn'", ImageView.class);
    returnBtnView = view;
    // Every listener in this class calls the same target.onClick, so the view passed in is the
    // only thing that tells the taps apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Labels forward to onClick as well as the values beside them, so a tap on either part of a
    // row reaches the activity.
    view = Utils.findRequiredView(source, R.id.tv_contact_relative_label, "field 'mTvContactRelativeLabel' and method 'onClick'");
    target.mTvContactRelativeLabel = Utils.castView(view, R.id.tv_contact_relative_label, "field 'mTvContactRelativeLabel'", TextView.class);
    tvContactRelativeLabelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_contact_relative, "field 'mTvContactRelative' and method 'onClick'");
    target.mTvContactRelative = Utils.castView(view, R.id.tv_contact_relative, "field 'mTvContactRelative'", TextView.class);
    tvContactRelativeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_contact_name_label, "field 'mTvContactNameLabel' and method 'onClick'");
    target.mTvContactNameLabel = Utils.castView(view, R.id.tv_contact_name_label, "field 'mTvContactNameLabel'", TextView.class);
    tvContactNameLabelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_contact_name, "field 'mTvContactName' and method 'onClick'");
    // The name field is bound as EditText, so changing it to another widget type in the layout
    // makes castView throw here at construction.
    target.mTvContactName = Utils.castView(view, R.id.tv_contact_name, "field 'mTvContactName'", EditText.class);
    tvContactNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_contact_phone_label, "field 'mTvContactPhoneLabel' and method 'onClick'");
    target.mTvContactPhoneLabel = Utils.castView(view, R.id.tv_contact_phone_label, "field 'mTvContactPhoneLabel'", TextView.class);
    tvContactPhoneLabelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The add-contact icon is bound as ImageView; like the rest, it is required and debounced.
    view = Utils.findRequiredView(source, R.id.iv_add_contact, "field 'mIvAddContact' and method 'onClick'");
    target.mIvAddContact = Utils.castView(view, R.id.iv_add_contact, "field 'mIvAddContact'", ImageView.class);
    addContactView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_contact_phone, "field 'mTvContactPhone' and method 'onClick'");
    // The phone field is an EditText for the same reason as the name field, and the same cast rule
    // applies.
    target.mTvContactPhone = Utils.castView(view, R.id.tv_contact_phone, "field 'mTvContactPhone'", EditText.class);
    tvContactPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The emergency-contact views mirror the first group. Their ids, fields and stored references
    // must stay in step with the matching lines in unbind, or unbind will miss a field or call
    // setOnClickListener on a null reference.
    view = Utils.findRequiredView(source, R.id.tv_emerge_contact_relative_label, "field 'mTvEmergeContactRelativeLabel' and method 'onClick'");
    target.mTvEmergeContactRelativeLabel = Utils.castView(view, R.id.tv_emerge_contact_relative_label, "field 'mTvEmergeContactRelativeLabel'", TextView.class);
    tvEmergeContactRelativeLabelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_emerge_contact_relative, "field 'mTvEmergeContactRelative' and method 'onClick'");
    target.mTvEmergeContactRelative = Utils.castView(view, R.id.tv_emerge_contact_relative, "field 'mTvEmergeContactRelative'", TextView.class);
    tvEmergeContactRelativeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_emerge_contact_name_label, "field 'mTvEmergeContactNameLabel' and method 'onClick'");
    target.mTvEmergeContactNameLabel = Utils.castView(view, R.id.tv_emerge_contact_name_label, "field 'mTvEmergeContactNameLabel'", TextView.class);
    tvEmergeContactNameLabelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_emerge_contact_name, "field 'mTvEmergeContactName' and method 'onClick'");
    target.mTvEmergeContactName = Utils.castView(view, R.id.tv_emerge_contact_name, "field 'mTvEmergeContactName'", EditText.class);
    tvEmergeContactNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_emerge_contact_phone_label, "field 'mTvEmergeContactPhoneLabel' and method 'onClick'");
    target.mTvEmergeContactPhoneLabel = Utils.castView(view, R.id.tv_emerge_contact_phone_label, "field 'mTvEmergeContactPhoneLabel'", TextView.class);
    tvEmergeContactPhoneLabelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_emerge_add_contact, "field 'mIvEmergeAddContact' and method 'onClick'");
    target.mIvEmergeAddContact = Utils.castView(view, R.id.iv_emerge_add_contact, "field 'mIvEmergeAddContact'", ImageView.class);
    emergeAddContactView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_emerge_contact_phone, "field 'mTvEmergeContactPhone' and method 'onClick'");
    target.mTvEmergeContactPhone = Utils.castView(view, R.id.tv_emerge_contact_phone, "field 'mTvEmergeContactPhone'", EditText.class);
    tvEmergeContactPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The TableLayout holding the emergency rows gets its own listener, so taps on the panel that
    // no clickable child handles also reach onClick.
    view = Utils.findRequiredView(source, R.id.tb_emerge_panel, "field 'mTbEmergePanel' and method 'onClick'");
    target.mTbEmergePanel = Utils.castView(view, R.id.tb_emerge_panel, "field 'mTbEmergePanel'", TableLayout.class);
    tbEmergePanelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Last binding; if any earlier lookup threw, this listener and all later ones are never
    // attached.
    view = Utils.findRequiredView(source, R.id.next_step_btn, "field 'mNextStepBtn' and method 'onClick'");
    target.mNextStepBtn = Utils.castView(view, R.id.next_step_btn, "field 'mNextStepBtn'", TextView.class);
    nextStepBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    AddContactsLuActivity target = this.target;
    // The reference is read into a local, checked, and then cleared from this.target, so a second
    // call throws before it reaches any of the null view references below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are cleared before the listeners are removed; both lists must name exactly the
    // views bound in the constructor.
    target.mReturnBtn = null;
    target.mTvContactRelativeLabel = null;
    target.mTvContactRelative = null;
    target.mTvContactNameLabel = null;
    target.mTvContactName = null;
    target.mTvContactPhoneLabel = null;
    target.mIvAddContact = null;
    target.mTvContactPhone = null;
    target.mTvEmergeContactRelativeLabel = null;
    target.mTvEmergeContactRelative = null;
    target.mTvEmergeContactNameLabel = null;
    target.mTvEmergeContactName = null;
    target.mTvEmergeContactPhoneLabel = null;
    target.mIvEmergeAddContact = null;
    target.mTvEmergeContactPhone = null;
    target.mTbEmergePanel = null;
    target.mNextStepBtn = null;

    // Detaching each listener breaks the link from the view to its anonymous listener, which
    // captures the final target parameter and so the activity.
    returnBtnView.setOnClickListener(null);
    returnBtnView = null;
    tvContactRelativeLabelView.setOnClickListener(null);
    tvContactRelativeLabelView = null;
    tvContactRelativeView.setOnClickListener(null);
    tvContactRelativeView = null;
    tvContactNameLabelView.setOnClickListener(null);
    tvContactNameLabelView = null;
    tvContactNameView.setOnClickListener(null);
    tvContactNameView = null;
    tvContactPhoneLabelView.setOnClickListener(null);
    tvContactPhoneLabelView = null;
    addContactView.setOnClickListener(null);
    addContactView = null;
    tvContactPhoneView.setOnClickListener(null);
    tvContactPhoneView = null;
    tvEmergeContactRelativeLabelView.setOnClickListener(null);
    tvEmergeContactRelativeLabelView = null;
    tvEmergeContactRelativeView.setOnClickListener(null);
    tvEmergeContactRelativeView = null;
    tvEmergeContactNameLabelView.setOnClickListener(null);
    tvEmergeContactNameLabelView = null;
    tvEmergeContactNameView.setOnClickListener(null);
    tvEmergeContactNameView = null;
    tvEmergeContactPhoneLabelView.setOnClickListener(null);
    tvEmergeContactPhoneLabelView = null;
    emergeAddContactView.setOnClickListener(null);
    emergeAddContactView = null;
    tvEmergeContactPhoneView.setOnClickListener(null);
    tvEmergeContactPhoneView = null;
    tbEmergePanelView.setOnClickListener(null);
    tbEmergePanelView = null;
    nextStepBtnView.setOnClickListener(null);
    nextStepBtnView = null;
  }
}
