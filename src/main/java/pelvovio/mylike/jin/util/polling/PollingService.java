/*
 * Posts a QueryEvent on the default EventBus each time the service is started. The event carries a
 * static counter that runs 1, 2, … 20 and then starts over at 1, and the counter is shared by
 * every start within the process.
 */
package pelvovio.mylike.jin.util.polling;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import org.greenrobot.eventbus.EventBus;

/**
 * 每次被闹钟启动时通知首页查询一次状态, 第 20 次时首页停止轮询
 */
public class PollingService extends Service {
    private static int count;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        count = count >= 20 ? 1 : count + 1;
        EventBus.getDefault().post(new QueryEvent(count));
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
