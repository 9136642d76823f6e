/*
 * Converts between Date objects, dash-separated date strings and compact digit strings or
 * integers, and treats null as empty.
 */
package pelvovio.mylike.jin.util;

import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtil {

    /**
     * @return yyyy-MM-dd
     */
    public static String formatDate(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(date);
    }

    /**
     * 证件日期显示为 yyyyMMdd, 和选择日期后的显示一样
     */
    public static String getDateStrShowTame(String date) {
        return date == null ? "" : date.replace("-", "");
    }

    /**
     * "2020-01-02" 和 "20200102" 都是 20200102, 没有数字时是 0
     */
    public static int getString2Int(String date) {
        // Every non-digit character is removed before parsing; a digit string above
        // Integer.MAX_VALUE makes parseInt throw NumberFormatException.
        String digits = date == null ? "" : date.replaceAll("\\D", "");
        return TextUtils.isEmpty(digits) ? 0 : Integer.parseInt(digits);
    }
}
