/*
 * Keeps at most one horizontal ProgressDialog in a static field. Showing a new one first dismisses
 * any old one, setProgress does nothing while none exists, and cancel dismisses the dialog and
 * drops the reference.
 */
package pelvovio.mylike.jin.view;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * 下载时的横向进度框
 */
public class HProgressDialogUtils {
    private static ProgressDialog progressDialog;

    public static void showHorizontalProgressDialog(Context context, String message, boolean cancelable) {
        cancel();
        progressDialog = new ProgressDialog(context);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.setMessage(message);
        progressDialog.setCancelable(cancelable);
        // With a maximum of 100, setProgress takes a percentage: 45 fills 45% of the bar.
        progressDialog.setMax(100);
        progressDialog.show();
    }

    public static void setProgress(int progress) {
        if (progressDialog != null) {
            progressDialog.setProgress(progress);
        }
    }

    public static void cancel() {
        if (progressDialog != null) {
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            progressDialog = null;
        }
    }
}
