/*
 * Sends upload status text to an optional TextView, switching to the Activity's UI thread first.
 */
package pelvovio.mylike.jin.util.oss;

import android.app.Activity;
import android.widget.TextView;

/**
 * 在页面上显示上传进度和结果
 */
public class UIDisplayer {
    private final TextView infoView;
    private final Activity activity;

    public UIDisplayer(TextView infoView, Activity activity) {
        this.infoView = infoView;
        this.activity = activity;
    }

    public void updateProgress(int progress) {
        // Shows the percentage from OssService's progress callback as status text.
        displayInfo("上传中 " + progress + "%");
    }

    public void displayInfo(String info) {
        activity.runOnUiThread(() -> {
            // With a null infoView the display calls do nothing, so the displayer works without a
            // status view.
            if (infoView != null) {
                infoView.setText(info);
            }
        });
    }

    /**
     * Package-private, so OssService can run its result callbacks on the same Activity's UI
     * thread.
     */
    void runOnUiThread(Runnable action) {
        activity.runOnUiThread(action);
    }
}
