/*
 * Schedules and cancels a repeating alarm that starts a given service class with a given action.
 * Both calls build their PendingIntent the same way, so stopPollingService only cancels the alarm
 * when it gets the same class and action that startPollingService got.
 */
package pelvovio.mylike.jin.util.polling;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;

/**
 * 用闹钟定时启动轮询服务
 */
public class PollingUtils {

    public static void startPollingService(Context context, int seconds, Class<? extends Service> cls, String action) {
        AlarmManager manager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // Multiplying by a long keeps large second counts from overflowing an int: 30 seconds
        // gives 30000 ms.
        long interval = seconds * 1000L;
        // ELAPSED_REALTIME does not wake a sleeping device, and the first start comes one full
        // interval after scheduling, not at once.
        manager.setRepeating(AlarmManager.ELAPSED_REALTIME, SystemClock.elapsedRealtime() + interval, interval,
                pendingIntent(context, cls, action));
    }

    public static void stopPollingService(Context context, Class<? extends Service> cls, String action) {
        AlarmManager manager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        manager.cancel(pendingIntent(context, cls, action));
        context.stopService(new Intent(context, cls));
    }

    private static PendingIntent pendingIntent(Context context, Class<? extends Service> cls, String action) {
        Intent intent = new Intent(context, cls).setAction(action);
        // Request code 0 with an Intent defined only by class and action maps each class and
        // action pair to one PendingIntent, which FLAG_UPDATE_CURRENT reuses.
        return PendingIntent.getService(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }
}
