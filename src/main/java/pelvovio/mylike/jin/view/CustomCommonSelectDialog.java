/*
 * Shows a list of strings on a non-cyclic wheel picker with cancel and confirm buttons, as a
 * dialog. The constructors copy the list and store the starting index, title and listener;
 * onCreate inflates the layout, and initView wires the buttons and builds the wheel adapter from
 * the list. Scrolling the wheel overwrites the tracked index. Confirm passes that index and its
 * string to the listener and then dismisses, while cancel only dismisses.
 */
package pelvovio.mylike.jin.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;

import pelvovio.mylike.jin.R;

import java.util.ArrayList;
import java.util.List;

public class CustomCommonSelectDialog extends Dialog implements View.OnClickListener {
    private static final int DEFAULT_MIN_YEAR = 1900;

    public View contentView;

    private Context mContext;
    public WheelView commonLoopView;

    public TextView cancelBtn;

    public TextView confirmBtn;

    private OnPickedListener onPickedListener;

    private String title;

    /**
     * Holds the dialog's own copy of the caller's list; a null argument leaves it empty, and the
     * wheel then has no items.
     */
    List<String> commonList = new ArrayList<>();

    /**
     * Index of the current choice: it starts at the constructor value and is replaced by each
     * wheel selection event, so confirm reports where the user last stopped.
     */
    private int comonPos = 0;

    public TextView tvTitle;

    public CustomCommonSelectDialog(Context context, String title, List<String> commonList, int comonPos, OnPickedListener listener) {
        // Passing false makes the dialog non-cancelable, so the back key does not close it and
        // only the two buttons do.
        super(context, false, (DialogInterface.OnCancelListener) null);
        mContext = context;
        if (commonList != null)
            this.commonList.addAll(commonList);
        this.onPickedListener = listener;
        this.comonPos = comonPos;
        this.title = title;
    }

    public CustomCommonSelectDialog(Context context, List<String> commonList, int comonPos, OnPickedListener listener) {
        super(context, false, (DialogInterface.OnCancelListener) null);
        mContext = context;
        if (commonList != null)
            this.commonList.addAll(commonList);
        this.onPickedListener = listener;
        this.comonPos = comonPos;
    }

    /**
     * The list argument is not stored here, so the list stays empty and the index stays 0.
     */
    protected CustomCommonSelectDialog(Context context, List<String> commonList, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        mContext = context;
    }

    /**
     * The one-argument super call leaves the dialog cancelable, and the starting index is 0.
     */
    public CustomCommonSelectDialog(Context context, List<String> commonList, OnPickedListener listener) {
        super(context);
        mContext = context;
        if (commonList != null)
            this.commonList.addAll(commonList);
        this.onPickedListener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_common_select);
        setCanceledOnTouchOutside(false);
        initView();
    }

    private void initView() {
        cancelBtn = findViewById(R.id.tv_cancel);
        confirmBtn = findViewById(R.id.tv_submit);
        commonLoopView = findViewById(R.id.picker_common);
        tvTitle = findViewById(R.id.tv_title);
        cancelBtn.setOnClickListener(this);
        confirmBtn.setOnClickListener(this);

        // A null or empty title hides the title view; setText still runs on the hidden view.
        if(TextUtils.isEmpty(title))
            tvTitle.setVisibility(View.GONE);
        tvTitle.setText(title);
        commonLoopView.setAdapter(new ArrayWheelAdapter<>(commonList));//设置要显示选择器上的内容
        commonLoopView.setCurrentItem(comonPos);//设置选择器初始选中的内容
        commonLoopView.setCyclic(false);
        commonLoopView.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                comonPos = index;
            }
        });

        initPickerViews();
    }

    private void initPickerViews() {
    }




    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_submit:
                // The bounds check covers an out-of-range starting index or an empty list: with 2
                // items and comonPos 3, no callback fires, but the dialog still dismisses.
                if (onPickedListener != null && comonPos >= 0 && comonPos < commonList.size()) {
                    onPickedListener.onSelectCompleted(comonPos, commonList.get(comonPos));
                }
                dismiss();
                break;
            case R.id.tv_cancel:
                dismiss();
                break;
        }

    }


    public static int spToPx(Context context, int sp) {
        float scale = context.getResources()
                .getDisplayMetrics().scaledDensity;
        // Adding 0.5 before the cast rounds to the nearest pixel: 14 sp at scale 1.75 gives 24.5 +
        // 0.5 = 25.
        return (int) (sp * scale + 0.5f);
    }

    /**
     * interface: callback when an item is confirmed.
     */
    public interface OnPickedListener {
        /**
         * callback
         * @param pos 索引
         * @param selectTxt     text of the selected item
         */
        void onSelectCompleted(int pos, String selectTxt);


    }

    public interface OnCloseListener {
        void onClick(Dialog dialog, boolean confirm);
    }

}
