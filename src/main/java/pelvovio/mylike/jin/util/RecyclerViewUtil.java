/*
 * Configures RecyclerViews with a vertical LinearLayoutManager, the default item animator, an
 * optional divider and an adapter. It can also scroll a list so that a given item reaches the top.
 * moveToPosition casts the view's layout manager to LinearLayoutManager, so the view must already
 * have one, such as the one the init methods install.
 */
package pelvovio.mylike.jin.util;

import android.content.Context;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import pelvovio.mylike.jin.view.DividerDecoration;

public class RecyclerViewUtil {
    /**
     * The private constructor stops instances; all members are static.
     */
    private RecyclerViewUtil(){}
    /**
     * 初始化viewRecyclerView
     * 垂直
     * @param context
     * @param mRvMessage
     * @param adapter
     */
    public static void initRecyclerViewV(Context context, RecyclerView mRvMessage, RecyclerView.Adapter adapter){
        // Passes a null divider, so no decoration is added.
        initRecyclerViewV(context, null, mRvMessage, adapter);
    }
    public static void initRecyclerViewV(Context context, DividerDecoration divider, RecyclerView mRvMessage, RecyclerView.Adapter adapter){
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRvMessage.setLayoutManager(linearLayoutManager);
        mRvMessage.setItemAnimator(new DefaultItemAnimator());
        if(divider!=null){
            // Decorations add up, so calling this twice with a divider draws it twice.
            mRvMessage.addItemDecoration(divider);
        }

        mRvMessage.setAdapter(adapter);
    }
    /**
     * 初始化添加分割线recycler
     * @param context
     * @param mRvMessage
     * @param adapter
     */
    public static void initRecyclerViewAddLine(Context context, DividerDecoration divider, RecyclerView mRvMessage, RecyclerView.Adapter adapter){

        // Runs the same steps as the four-argument initRecyclerViewV.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRvMessage.setLayoutManager(linearLayoutManager);
        mRvMessage.setItemAnimator(new DefaultItemAnimator());
        if(divider!=null){
            mRvMessage.addItemDecoration(divider);
        }


        mRvMessage.setAdapter(adapter);
    }

    /**
     *  * RecyclerView移动到当前位置，
     * @param mRecyclerView
     * @param n
     */
    public static void moveToPosition(RecyclerView mRecyclerView,int n) {
        // A RecyclerView without a LinearLayoutManager fails here or on the next call.
        LinearLayoutManager layoutManager = (LinearLayoutManager) mRecyclerView.getLayoutManager();
        //先从RecyclerView的LayoutManager中获取第一项和最后一项的Position
        int firstItem = layoutManager.findFirstVisibleItemPosition();
        int lastItem = layoutManager.findLastVisibleItemPosition();
        //然后区分情况
        if (n <= firstItem) {
            //当要置顶的项在当前显示的第一个项的前面时
            mRecyclerView.scrollToPosition(n);
        } else if ( n <= lastItem ){
            //当要置顶的项已经在屏幕上显示时
            int top = mRecyclerView.getChildAt(n - firstItem).getTop();
            mRecyclerView.scrollBy(0, top);
        } else {
            //当要置顶的项在当前显示的最后一项的后面时
            mRecyclerView.scrollToPosition(n);
        }
    }

}
