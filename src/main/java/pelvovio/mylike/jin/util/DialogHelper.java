/*
 * Shows a non-cancelable alert over whichever Activity ActivityUtils reports as the top one. Its
 * OK button opens this app's system settings page through PermissionUtils, and its cancel button
 * only closes the alert.
 */
package pelvovio.mylike.jin.util;

import android.app.Activity;

import androidx.appcompat.app.AlertDialog;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.PermissionUtils;

/**
 * 权限被永久拒绝时, 引导去设置页打开
 */
public class DialogHelper {

    public static void showOpenAppSettingDialog() {
        Activity topActivity = ActivityUtils.getTopActivity();
        // Nothing is shown when there is no top Activity or it is finishing, since the alert would
        // have no window to attach to.
        if (topActivity == null || topActivity.isFinishing()) {
            return;
        }
        new AlertDialog.Builder(topActivity)
                .setTitle(android.R.string.dialog_alert_title)
                .setMessage("您已拒绝了必要的权限，请到设置中打开后再使用")
                .setPositiveButton(android.R.string.ok, (dialog, which) -> PermissionUtils.launchAppDetailsSettings())
                .setNegativeButton(android.R.string.cancel, null)
                .setCancelable(false)
                .show();
    }
}
