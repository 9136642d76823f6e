/*
 * Manages a single app-wide progress dialog, and adds small toast and version-name helpers. At
 * most one dialog is held at a time, in a static field, and each show call dismisses the previous
 * dialog first.
 */
package pelvovio.mylike.jin.util;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ToastUtils;

/**
 * 加载框, 提示, 版本号
 */
public class CommonUtil {
    /**
     * Keeps a reference to the dialog, and through it to its context, until dismissLoadProgress
     * clears it.
     */
    private static ProgressDialog loadProgress;

    public static void showLoadProgress(Context context) {
        showProgress(context, false);
    }

    /**
     * 点击外部可以关闭的加载框
     */
    public static void showLoadProgressOnTouchOutside(Context context) {
        showProgress(context, true);
    }

    private static void showProgress(Context context, boolean cancelOnTouchOutside) {
        // Dismissing first means a second show call replaces the dialog instead of stacking
        // another one over it.
        dismissLoadProgress();
        // A finishing Activity cannot host a new window, so no dialog is made, and the field stays
        // null after the dismiss above.
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }
        loadProgress = new ProgressDialog(context);
        loadProgress.setMessage("加载中...");
        loadProgress.setCanceledOnTouchOutside(cancelOnTouchOutside);
        loadProgress.show();
    }

    public static void dismissLoadProgress() {
        if (loadProgress != null) {
            if (loadProgress.isShowing()) {
                try {
                    loadProgress.dismiss();
                } catch (IllegalArgumentException e) {
                    // 页面已经关闭
                }
            }
            // Cleared even when the dialog was not showing, so the next show starts fresh.
            loadProgress = null;
        }
    }

    public static String getLocalName(Context context) {
        return AppUtils.getAppVersionName(context.getPackageName());
    }

    public static void showToast(String message) {
        ToastUtils.showShort(message);
    }
}
