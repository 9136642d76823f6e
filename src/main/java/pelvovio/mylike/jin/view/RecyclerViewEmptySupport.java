/*
 * RecyclerView that swaps visibility with a separate empty view. A data observer on the current
 * adapter, setAdapter and both setEmptyView methods all call updateEmptyView. It shows the empty
 * view and hides the list when there is no adapter or the adapter has no items, and does the
 * reverse otherwise. Nothing changes until an empty view is set.
 */
package pelvovio.mylike.jin.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 列表为空时显示空视图的 RecyclerView
 */
public class RecyclerViewEmptySupport extends RecyclerView {
    private View emptyView;

    /**
     * Only the changes that can alter the item count are watched: full refreshes, inserts and
     * removals.
     */
    private final AdapterDataObserver observer = new AdapterDataObserver() {
        @Override
        public void onChanged() {
            updateEmptyView();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            updateEmptyView();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            updateEmptyView();
        }
    };

    public RecyclerViewEmptySupport(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setAdapter(Adapter adapter) {
        Adapter old = getAdapter();
        // The observer moves with the adapter, so an old adapter's later changes no longer toggle
        // the views.
        if (old != null) {
            old.unregisterAdapterDataObserver(observer);
        }
        super.setAdapter(adapter);
        if (adapter != null) {
            adapter.registerAdapterDataObserver(observer);
        }
        updateEmptyView();
    }

    public void setEmptyView(View emptyView) {
        this.emptyView = emptyView;
        updateEmptyView();
    }

    /**
     * 把空视图布局加到列表所在的容器里, 位置紧跟列表
     */
    public void setEmptyView(int layoutId) {
        // The list must already have a ViewGroup parent. The inflated view takes that parent's
        // layout params and is inserted right after the list.
        ViewGroup parent = (ViewGroup) getParent();
        View view = LayoutInflater.from(getContext()).inflate(layoutId, parent, false);
        parent.addView(view, parent.indexOfChild(this) + 1);
        setEmptyView(view);
    }

    private void updateEmptyView() {
        if (emptyView != null) {
            boolean empty = getAdapter() == null || getAdapter().getItemCount() == 0;
            emptyView.setVisibility(empty ? VISIBLE : GONE);
            setVisibility(empty ? GONE : VISIBLE);
        }
    }
}
