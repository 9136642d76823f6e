/*
 * Inflates with no parent, so the root's layout params apply only once the caller adds the view to
 * a container.
 */
package pelvovio.mylike.jin.util;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

/**
 * 生成view的工具类
 */
public class ViewUtil {
    public static View getView(Context context, int layout) {
        View view = LayoutInflater.from(context).inflate(
                layout, null, false);
        return view;
    }
}
