package pelvovio.mylike.jin.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pelvovio.mylike.jin.R;
import pelvovio.mylike.jin.view.RecyclerViewEmptySupport;

public class BankCardActivity_ViewBinding implements Unbinder {
    private BankCardActivity target;
    private View view2131231357;
    private View view2131230797;

    public BankCardActivity_ViewBinding(BankCardActivity target) {
        // Uses the window's decor view as root, so the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public BankCardActivity_ViewBinding(final BankCardActivity target, View source) {
        this.target = target;
        // findRequiredView throws if the id is missing, and castView throws if the view is not an
        // ImageView.
        View view = Utils.findRequiredView(source, R.id.return_btn, "field 'returnBtn' and method 'onClick'");
        target.returnBtn = Utils.castView(view, R.id.return_btn, "field 'returnBtn'", ImageView.class);
        this.view2131231357 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        View view2 = Utils.findRequiredView(source, R.id.add_card, "field 'addCard' and method 'onClick'");
        target.addCard = Utils.castView(view2, R.id.add_card, "field 'addCard'", ImageView.class);
        this.view2131230797 = view2;
        // The debouncing listener drops a repeat click until the main thread re-enables it.
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.bankCardList = Utils.findRequiredViewAsType(source, R.id.bank_card_list, "field 'bankCardList'", RecyclerViewEmptySupport.class);
        target.mRlEmptyView = Utils.findRequiredViewAsType(source, R.id.rl_empty_view, "field 'mRlEmptyView'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        BankCardActivity target = this.target;
        // Clearing target on the first call makes a second unbind throw here.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.returnBtn = null;
        target.addCard = null;
        target.bankCardList = null;
        target.mRlEmptyView = null;
        this.view2131231357.setOnClickListener(null);
        this.view2131231357 = null;
        this.view2131230797.setOnClickListener(null);
        this.view2131230797 = null;
    }
}
