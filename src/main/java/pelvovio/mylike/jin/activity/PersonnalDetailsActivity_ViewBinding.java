/*
 * Connects the views of a PersonnalDetailsActivity's layout to its fields, and routes clicks on
 * sixteen of them to the activity's onClick. The two-argument constructor finds each view by id
 * under the source view, checks its type and stores it into the activity. For each clickable view
 * it also keeps a reference so the listener can be removed. unbind clears the activity's nineteen
 * view fields and detaches all sixteen listeners. It may be called once per instance. The layout
 * must already be set before binding, because every lookup here is required.
 */
package pelvovio.mylike.jin.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pelvovio.mylike.jin.R;
import pelvovio.mylike.jin.view.NoScrollListView;

public class PersonnalDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Activity receiving the views. unbind nulls it, and a second unbind call throws.
     */
    private PersonnalDetailsActivity target;

    /**
     * Sixteen fields, one for each view that got a click listener. unbind detaches listeners
     * through these, not through the activity's own fields.
     */
    private View view7f08027d;
    private View view7f08037c;
    private View view7f0803e2;
    private View view7f0803e6;
    private View view7f0803ea;
    private View view7f0803ae;
    private View view7f0803b0;
    private View view7f0803de;
    private View view7f0803af;
    private View view7f0803fe;
    private View view7f080420;
    private View view7f08017b;
    private View view7f080186;
    private View view7f0801a7;
    private View view7f080170;
    private View view7f080214;

    /**
     * Uses the window's decor view as the search root. Calling this before the content view is set
     * makes the first lookup throw IllegalStateException.
     */
    public PersonnalDetailsActivity_ViewBinding(PersonnalDetailsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Binds views one by one. A failed lookup or cast throws IllegalStateException partway
     * through, which leaves the earlier assignments and listeners in place with no Unbinder
     * returned.
     */
    public PersonnalDetailsActivity_ViewBinding(final PersonnalDetailsActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws with this description if return_btn is missing. castView
        // requires the result to be an ImageView.
        view = Utils.findRequiredView(source, R.id.return_btn, "field 'mReturnBtn' and method 'onClick'");
        target.mReturnBtn = Utils.castView(view, R.id.return_btn, "field 'mReturnBtn'", ImageView.class);
        view7f08027d = view;
        // DebouncingOnClickListener ignores a click that comes before an earlier accepted click
        // from any such listener has been re-enabled on the main thread. Rapid double taps reach
        // onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every clickable view here calls the same onClick with itself as the argument, so
                // onClick must branch on which view was clicked.
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_busness_name, "field 'mTvBusnessName' and method 'onClick'");
        target.mTvBusnessName = Utils.castView(view, R.id.tv_busness_name, "field 'mTvBusnessName'", TextView.class);
        view7f08037c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_phone_no, "field 'mTvPhoneNo' and method 'onClick'");
        target.mTvPhoneNo = Utils.castView(view, R.id.tv_phone_no, "field 'mTvPhoneNo'", TextView.class);
        view7f0803e2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_prodocut_name, "field 'mTvProdocutName' and method 'onClick'");
        target.mTvProdocutName = Utils.castView(view, R.id.tv_prodocut_name, "field 'mTvProdocutName'", TextView.class);
        view7f0803e6 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_project_name, "field 'mTvProjectName' and method 'onClick'");
        target.mTvProjectName = Utils.castView(view, R.id.tv_project_name, "field 'mTvProjectName'", TextView.class);
        view7f0803ea = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_installment_amount, "field 'mTvInstallmentAmount' and method 'onClick'");
        // tv_installment_amount is cast to EditText, so the view in the layout must be an EditText
        // or a subclass. A plain TextView there makes castView throw.
        target.mTvInstallmentAmount = Utils.castView(view, R.id.tv_installment_amount, "field 'mTvInstallmentAmount'", EditText.class);
        view7f0803ae = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_installment_term, "field 'mTvInstallmentTerm' and method 'onClick'");
        target.mTvInstallmentTerm = Utils.castView(view, R.id.tv_installment_term, "field 'mTvInstallmentTerm'", TextView.class);
        view7f0803b0 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_per_installment_amount, "field 'mTvPerInstallmentAmount' and method 'onClick'");
        target.mTvPerInstallmentAmount = Utils.castView(view, R.id.tv_per_installment_amount, "field 'mTvPerInstallmentAmount'", TextView.class);
        view7f0803de = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_installment_rate, "field 'mTvInstallmentRate' and method 'onClick'");
        target.mTvInstallmentRate = Utils.castView(view, R.id.tv_installment_rate, "field 'mTvInstallmentRate'", TextView.class);
        view7f0803af = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_repayment_method, "field 'mTvRepaymentMethod' and method 'onClick'");
        target.mTvRepaymentMethod = Utils.castView(view, R.id.tv_repayment_method, "field 'mTvRepaymentMethod'", TextView.class);
        view7f0803fe = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_zhima_score, "field 'mTvZhimaScore' and method 'onClick'");
        // tv_zhima_score is likewise required to be an EditText, even though it also gets a click
        // listener.
        target.mTvZhimaScore = Utils.castView(view, R.id.tv_zhima_score, "field 'mTvZhimaScore'", EditText.class);
        view7f080420 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // These four image views are each stored to an ImageView field and get their own listener.
        // A wrong widget type for any of them throws at bind time.
        view = Utils.findRequiredView(source, R.id.iv_confirm_order, "field 'mIvConfirmOrder' and method 'onClick'");
        target.mIvConfirmOrder = Utils.castView(view, R.id.iv_confirm_order, "field 'mIvConfirmOrder'", ImageView.class);
        view7f08017b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_id_cards, "field 'mIvIdCards' and method 'onClick'");
        target.mIvIdCards = Utils.castView(view, R.id.iv_id_cards, "field 'mIvIdCards'", ImageView.class);
        view7f080186 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_zhima_score, "field 'mIvZhimaScore' and method 'onClick'");
        target.mIvZhimaScore = Utils.castView(view, R.id.iv_zhima_score, "field 'mIvZhimaScore'", ImageView.class);
        view7f0801a7 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_asset_provid, "field 'mIvAssetProvid' and method 'onClick'");
        target.mIvAssetProvid = Utils.castView(view, R.id.iv_asset_provid, "field 'mIvAssetProvid'", ImageView.class);
        view7f080170 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // next_step_btn is the last clickable view. If one of the three plain views after it is
        // missing, all sixteen listeners are already attached when the exception is thrown.
        view = Utils.findRequiredView(source, R.id.next_step_btn, "field 'mNextStepBtn' and method 'onClick'");
        target.mNextStepBtn = Utils.castView(view, R.id.next_step_btn, "field 'mNextStepBtn'", TextView.class);
        view7f080214 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The two tip views and the file list are bound without listeners, so unbind only nulls
        // them.
        target.mTvIdCardsTip = Utils.findRequiredViewAsType(source, R.id.tv_id_cards_tip, "field 'mTvIdCardsTip'", TextView.class);
        target.mTvZhiMaScroreTip = Utils.findRequiredViewAsType(source, R.id.tv_zhima_score_tip, "field 'mTvZhiMaScroreTip'", TextView.class);
        // file_listview must be a NoScrollListView or a subclass. findRequiredViewAsType checks
        // this and throws otherwise.
        target.mFileListView = Utils.findRequiredViewAsType(source, R.id.file_listview, "field 'mFileListView'", NoScrollListView.class);
    }

    @Override
    public void unbind() {
        // Reads and clears target before releasing any views, so a repeated call throws instead of
        // running twice.
        PersonnalDetailsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls every activity field set in the constructor, releasing the activity's references
        // to this layout.
        target.mReturnBtn = null;
        target.mTvBusnessName = null;
        target.mTvPhoneNo = null;
        target.mTvProdocutName = null;
        target.mTvProjectName = null;
        target.mTvInstallmentAmount = null;
        target.mTvInstallmentTerm = null;
        target.mTvPerInstallmentAmount = null;
        target.mTvInstallmentRate = null;
        target.mTvRepaymentMethod = null;
        target.mTvZhimaScore = null;
        target.mIvConfirmOrder = null;
        target.mIvIdCards = null;
        target.mIvZhimaScore = null;
        target.mIvAssetProvid = null;
        target.mNextStepBtn = null;
        target.mTvIdCardsTip = null;
        target.mTvZhiMaScroreTip = null;
        target.mFileListView = null;

        // All sixteen stored views are non-null, because the constructor either sets them all or
        // throws. Clearing each listener drops the view's reference to the anonymous listener that
        // captures target.
        view7f08027d.setOnClickListener(null);
        view7f08027d = null;
        view7f08037c.setOnClickListener(null);
        view7f08037c = null;
        view7f0803e2.setOnClickListener(null);
        view7f0803e2 = null;
        view7f0803e6.setOnClickListener(null);
        view7f0803e6 = null;
        view7f0803ea.setOnClickListener(null);
        view7f0803ea = null;
        view7f0803ae.setOnClickListener(null);
        view7f0803ae = null;
        view7f0803b0.setOnClickListener(null);
        view7f0803b0 = null;
        view7f0803de.setOnClickListener(null);
        view7f0803de = null;
        view7f0803af.setOnClickListener(null);
        view7f0803af = null;
        view7f0803fe.setOnClickListener(null);
        view7f0803fe = null;
        view7f080420.setOnClickListener(null);
        view7f080420 = null;
        view7f08017b.setOnClickListener(null);
        view7f08017b = null;
        view7f080186.setOnClickListener(null);
        view7f080186 = null;
        view7f0801a7.setOnClickListener(null);
        view7f0801a7 = null;
        view7f080170.setOnClickListener(null);
        view7f080170 = null;
        view7f080214.setOnClickListener(null);
        view7f080214 = null;
    }
}
