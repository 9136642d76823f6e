/*
 * Stand-in for the Baidu location SDK (com.baidu.location), a device service that no registry serves.
 * The fix comes from the settings location.latitude and location.longitude (system properties); without them
 * the fix is Double.MIN_VALUE, which is what the SDK reports when it has none. Listeners hear on the main thread.
 */
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<BDLocationListener> listeners = new ArrayList<>();
    private LocationClientOption option = new LocationClientOption();
    private boolean started;

    public LocationClient(Context context) {
    }

    public void registerLocationListener(BDLocationListener listener) {
        listeners.add(listener);
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public void start() {
        started = true;
    }

    public void stop() {
        started = false;
        handler.removeCallbacksAndMessages(null);
    }

    public int requestLocation() {
        if (!started) {
            return 1;
        }
        handler.post(this::deliver);
        return 0;
    }

    private void deliver() {
        if (!started) {
            return;
        }
        BDLocation fix = new BDLocation(setting("location.latitude"), setting("location.longitude"));
        for (BDLocationListener listener : new ArrayList<>(listeners)) {
            listener.onReceiveLocation(fix);
        }
        if (started && option.scanSpan >= 1000) {
            handler.postDelayed(this::deliver, option.scanSpan);
        }
    }

    private static double setting(String name) {
        String value = System.getProperty(name);
        return value == null ? Double.MIN_VALUE : Double.parseDouble(value);
    }
}
