/*
 * Counts its start commands in a static field and posts a RefreshEvent on EventBus for each start,
 * choosing the event's value from the count.
 */
package pelvovio.mylike.jin.util.polling;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import org.greenrobot.eventbus.EventBus;

import pelvovio.mylike.jin.entity.RefreshEvent;

/**
 * 每次被闹钟启动时让首页刷新(3); 第 20 次发 1, 首页停止轮询并最后刷新一次
 */
public class PollingRefreshService extends Service {
    /**
     * Static, so the count survives the service being destroyed and started again, as long as the
     * process lives.
     */
    private static int count;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        count++;
        // Starts 1 to 19 post 3; the 20th posts 1 and resets the count to 0, so the cycle repeats
        // every 20 starts.
        if (count < 20) {
            EventBus.getDefault().post(new RefreshEvent(3));
        } else {
            count = 0;
            EventBus.getDefault().post(new RefreshEvent(1));
        }
        // START_NOT_STICKY means the system does not recreate this service by itself after killing
        // the process.
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
