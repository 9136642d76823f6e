/*
 * NumberPicker that shows a list of strings by index, without wrapping, and reports the selected
 * index to one LoopScrollListener, both after user scrolls and from setInitPosition.
 */
package pelvovio.mylike.jin.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

import java.util.List;

/**
 * 滚轮选择器
 */
public class LoopView extends NumberPicker {
    private LoopScrollListener loopListener;

    public LoopView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWrapSelectorWheel(false);
        setOnValueChangedListener((picker, oldVal, newVal) -> notifySelected());
    }

    public void setLoopListener(LoopScrollListener loopListener) {
        this.loopListener = loopListener;
    }

    public void setDataList(List<String> dataList) {
        // An empty list becomes one blank item; otherwise the range would be 0 to -1.
        String[] items = dataList.isEmpty() ? new String[]{""} : dataList.toArray(new String[0]);
        // NumberPicker expects its labels to cover max-min+1 values, so the old labels are cleared
        // before the range changes and the new ones are set after it.
        setDisplayedValues(null);
        setMinValue(0);
        setMaxValue(items.length - 1);
        setDisplayedValues(items);
    }

    /**
     * 选中初始项, 和滚动选中一样通知监听
     */
    public void setInitPosition(int position) {
        // NumberPicker does not fire OnValueChangeListener for a setValue call, hence the direct
        // notify.
        setValue(position);
        notifySelected();
    }

    private void notifySelected() {
        if (loopListener != null) {
            loopListener.onItemSelect(getValue());
        }
    }
}
