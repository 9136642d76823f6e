/*
 * Stand-in for Android-PickerView (com.bigkoo.pickerview), which no registry serves: a dialog with up to three
 * linked wheels; "确定" hands the chosen indexes to the listener.
 */
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.contrarywind.view.WheelView;

import java.util.Collections;
import java.util.List;

public class OptionsPickerView<T> {
    private final Dialog dialog;
    private final WheelView[] wheels = new WheelView[3];
    private List<T> options1 = Collections.emptyList();
    private List<List<T>> options2;
    private List<List<List<T>>> options3;

    /**
     * This stub ignores textSize and uses textColorCenter for the title and, when no divider
     * colour is set, the confirm text; the library sizes the wheel text from textSize and colours
     * the selected item with textColorCenter.
     */
    public OptionsPickerView(Context context, OnOptionsSelectListener listener, String title, int dividerColor,
                             int textColorCenter, int textSize) {
        dialog = new Dialog(context);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout bar = new LinearLayout(context);
        TextView cancel = new TextView(context);
        cancel.setText("取消");
        cancel.setOnClickListener(v -> dialog.dismiss());
        TextView titleView = new TextView(context);
        titleView.setText(title);
        titleView.setTextColor(textColorCenter);
        TextView submit = new TextView(context);
        submit.setText("确定");
        submit.setTextColor(dividerColor == 0 ? textColorCenter : dividerColor);
        submit.setOnClickListener(v -> {
            dialog.dismiss();
            listener.onOptionsSelect(wheels[0].getCurrentItem(), wheels[1].getCurrentItem(), wheels[2].getCurrentItem(), v);
        });
        bar.addView(cancel, new LinearLayout.LayoutParams(0, -2, 1));
        bar.addView(titleView, new LinearLayout.LayoutParams(0, -2, 2));
        bar.addView(submit, new LinearLayout.LayoutParams(0, -2, 1));
        root.addView(bar);
        LinearLayout wheelRow = new LinearLayout(context);
        for (int i = 0; i < 3; i++) {
            wheels[i] = new WheelView(context);
            wheelRow.addView(wheels[i], new LinearLayout.LayoutParams(0, -2, 1));
        }
        root.addView(wheelRow);
        dialog.setContentView(root);
        wheels[0].setOnItemSelectedListener(index -> fill(1, 0));
        wheels[1].setOnItemSelectedListener(index -> fill(2, 0));
    }

    public void setPicker(List<T> options1, List<List<T>> options2) {
        setPicker(options1, options2, null);
    }

    public void setPicker(List<T> options1, List<List<T>> options2, List<List<List<T>>> options3) {
        this.options1 = options1 == null ? Collections.emptyList() : options1;
        this.options2 = options2;
        this.options3 = options3;
        wheels[0].setAdapter(new ArrayWheelAdapter<>(this.options1));
        fill(1, 0);
    }

    public void setSelectOptions(int option1, int option2, int option3) {
        wheels[0].setCurrentItem(option1);
        fill(1, option2);
        wheels[2].setCurrentItem(option3);
    }

    /** Shows the items that belong to the wheels before {@code level}, selecting {@code selected}. */
    private void fill(int level, int selected) {
        List<?> items = null;
        int first = wheels[0].getCurrentItem();
        if (level == 1 && options2 != null && first < options2.size()) {
            items = options2.get(first);
        } else if (level == 2 && options3 != null && first < options3.size()
                && wheels[1].getCurrentItem() < options3.get(first).size()) {
            items = options3.get(first).get(wheels[1].getCurrentItem());
        }
        wheels[level].setVisibility((level == 1 ? options2 : options3) == null ? View.GONE : View.VISIBLE);
        wheels[level].setAdapter(new ArrayWheelAdapter<>(items == null ? Collections.emptyList() : items));
        wheels[level].setCurrentItem(selected);
        if (level == 1) {
            fill(2, 0);
        }
    }

    public void show() {
        dialog.show();
    }
}
