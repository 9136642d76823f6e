/*
 * Popup date chooser built entirely in code: a bar with cancel and confirm buttons sits above
 * three NumberPickers for year, month and day. The constructor takes every setting from Builder,
 * sets the initial date, and ties the year and month pickers to updateDays, so the day range
 * follows the shown month. Confirm reads the three values, dismisses the popup, then hands them to
 * the builder's listener.
 */
package pelvovio.mylike.jin.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.Calendar;
import java.util.Locale;

/**
 * 年月日选择弹窗
 */
public class DatePickerPopWin extends PopupWindow {
    private final NumberPicker yearPicker;
    private final NumberPicker monthPicker;
    private final NumberPicker dayPicker;

    public interface OnDatePickedListener {
        /**
         * month is 1-based, as the month picker shows it, and dateDesc is the same date with year,
         * month and day zero-padded to 4, 2 and 2 digits.
         */
        void onDatePickCompleted(int year, int month, int day, String dateDesc);
    }

    private DatePickerPopWin(Builder builder) {
        super(builder.context);
        Context context = builder.context;
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        LinearLayout bar = new LinearLayout(context);
        TextView cancel = button(context, builder.textCancel, builder.colorCancel, builder.btnTextSize);
        TextView confirm = button(context, builder.textConfirm, builder.colorConfirm, builder.btnTextSize);
        // Zero width with weight 1 splits the bar evenly between the two buttons.
        bar.addView(cancel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(confirm, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        root.addView(bar);
        LinearLayout wheels = new LinearLayout(context);
        yearPicker = new NumberPicker(context);
        monthPicker = new NumberPicker(context);
        dayPicker = new NumberPicker(context);
        for (NumberPicker picker : new NumberPicker[]{yearPicker, monthPicker, dayPicker}) {
            wheels.addView(picker, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            // NumberPicker.setTextSize exists only from API 29, so older devices keep the default
            // size. viewTextSize is read as sp and turned into pixels for the current display.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                picker.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, builder.viewTextSize,
                        context.getResources().getDisplayMetrics()));
            }
        }
        root.addView(wheels);
        setContentView(root);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(Color.WHITE));

        Calendar chosen = Calendar.getInstance();
        // Non-digits are stripped, so any separator works. Only exactly eight digits are read,
        // four for the year, then two for the month and two for the day. Anything else, including
        // a null or empty builder value, leaves today's date.
        String digits = builder.dateChose == null ? "" : builder.dateChose.replaceAll("\\D", "");
        if (digits.length() == 8) {
            // Calendar months are zero-based, hence the minus one.
            chosen.set(Integer.parseInt(digits.substring(0, 4)), Integer.parseInt(digits.substring(4, 6)) - 1,
                    Integer.parseInt(digits.substring(6, 8)));
        }
        yearPicker.setMinValue(builder.minYear);
        yearPicker.setMaxValue(builder.maxYear);
        yearPicker.setValue(chosen.get(Calendar.YEAR));
        monthPicker.setMinValue(1);
        monthPicker.setMaxValue(12);
        monthPicker.setValue(chosen.get(Calendar.MONTH) + 1);
        dayPicker.setMinValue(1);
        // updateDays sets the day maximum for the chosen year and month before the day value is
        // applied, so the chosen day lands inside a range that matches its month.
        updateDays();
        dayPicker.setValue(chosen.get(Calendar.DAY_OF_MONTH));
        yearPicker.setOnValueChangedListener((p, o, n) -> updateDays());
        monthPicker.setOnValueChangedListener((p, o, n) -> updateDays());

        cancel.setOnClickListener(v -> dismiss());
        confirm.setOnClickListener(v -> {
            int year = yearPicker.getValue();
            int month = monthPicker.getValue();
            int day = dayPicker.getValue();
            dismiss();
            // The values were read before dismiss. Locale.CHINA keeps plain ASCII digits in the
            // zero-padded string.
            builder.listener.onDatePickCompleted(year, month, day,
                    String.format(Locale.CHINA, "%04d-%02d-%02d", year, month, day));
        });
    }

    private static TextView button(Context context, String text, int color, int size) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextColor(color);
        view.setTextSize(size);
        view.setGravity(Gravity.CENTER);
        // The vertical padding is in raw pixels, while the text size above is in sp.
        view.setPadding(0, 24, 0, 24);
        return view;
    }

    /**
     * Sets the day picker's maximum to the length of the shown month: 30 for April, 29 for
     * February in a leap year. Day 1 is set so a lenient Calendar never rolls into the next month,
     * as today's day 31 would with a 30-day month. When the new maximum is below the current day,
     * NumberPicker lowers the day to that maximum.
     */
    private void updateDays() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(yearPicker.getValue(), monthPicker.getValue() - 1, 1);
        dayPicker.setMaxValue(calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
    }

    public void showPopWin(Activity activity) {
        // Shown full width across the bottom of the activity's window, anchored to its decor view.
        showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    /**
     * Collects the popup's settings. Only context and listener are required; every other field
     * keeps the default below unless a setter changes it.
     */
    public static class Builder {
        private final Context context;
        private final OnDatePickedListener listener;
        private String textConfirm = "确定";
        private String textCancel = "取消";
        private int btnTextSize = 16;
        private int viewTextSize = 14;
        private int colorCancel = Color.GRAY;
        private int colorConfirm = Color.BLUE;
        private int minYear = 1900;
        private int maxYear = 2100;
        private String dateChose;

        public Builder(Context context, OnDatePickedListener listener) {
            this.context = context;
            this.listener = listener;
        }

        public Builder textConfirm(String textConfirm) {
            this.textConfirm = textConfirm;
            return this;
        }

        public Builder textCancel(String textCancel) {
            this.textCancel = textCancel;
            return this;
        }

        public Builder btnTextSize(int btnTextSize) {
            this.btnTextSize = btnTextSize;
            return this;
        }

        public Builder viewTextSize(int viewTextSize) {
            this.viewTextSize = viewTextSize;
            return this;
        }

        public Builder colorCancel(int colorCancel) {
            this.colorCancel = colorCancel;
            return this;
        }

        public Builder colorConfirm(int colorConfirm) {
            this.colorConfirm = colorConfirm;
            return this;
        }

        public Builder minYear(int minYear) {
            this.minYear = minYear;
            return this;
        }

        public Builder maxYear(int maxYear) {
            this.maxYear = maxYear;
            return this;
        }

        public Builder dateChose(String dateChose) {
            // An empty string becomes null, which the constructor treats as no initial date, so
            // the popup falls back to today.
            this.dateChose = TextUtils.isEmpty(dateChose) ? null : dateChose;
            return this;
        }

        public DatePickerPopWin build() {
            return new DatePickerPopWin(this);
        }
    }
}
