/*
 * Drives Robolectric's main looper while OkHttp runs calls on its own threads. It reads the app's
 * shared client from the private static CLIENT field so it can poll the dispatcher's counts.
 */
package pelvovio.mylike.jin.testing;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.lang.reflect.Field;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import okhttp3.OkHttpClient;
import pelvovio.mylike.jin.net.RequestNetManager;

/** Runs the app's main thread while its network calls are answered, as the device would. */
public final class Ui {
    private Ui() {
    }

    private static OkHttpClient client() {
        try {
            // If the field is renamed or removed, this surfaces as IllegalStateException.
            Field field = RequestNetManager.class.getDeclaredField("CLIENT");
            field.setAccessible(true);
            return (OkHttpClient) field.get(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Runs the main thread until no call is in flight and nothing is left to run. */
    public static void settle() {
        // All three conditions must hold in the same check. A response callback that posts to the
        // main thread makes the looper busy again, so polling continues.
        waitFor(() -> client().dispatcher().runningCallsCount() == 0 && client().dispatcher().queuedCallsCount() == 0
                && shadowOf(Looper.getMainLooper()).isIdle());
        // One more idle runs anything posted right after the check passed.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Idles the looper before each check, retries every 10 ms and fails after 20 seconds. On
     * interrupt it restores the flag before failing.
     */
    public static void waitFor(BooleanSupplier condition) {
        long deadline = System.nanoTime() + TimeUnit.SECONDS.toNanos(20);
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.nanoTime() > deadline) {
                throw new AssertionError("timed out waiting");
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                throw new AssertionError(e);
            }
        }
    }
}
