/*
 * Launches the backend as a child java process on the test classpath, at most once while it lives.
 * start() blocks until the backend prints READY. After that, a daemon thread appends every further
 * output line to LOG, and sms() and calls() only scan that log. So start() must come first. The
 * backend gets port 443, the TLS directory, the data file and the proxy port from system
 * properties.
 */
package pelvovio.mylike.jin.testing;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Paths;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

/** Starts the stand-in backend (stubs/backend) once for the test run, in its own JVM, and reads its log. */
public final class StandIn {
    /**
     * Copy-on-write lets the drain thread append while test threads iterate, without
     * ConcurrentModificationException.
     */
    private static final List<String> LOG = new CopyOnWriteArrayList<>();
    private static Process process;

    private StandIn() {
    }

    public static synchronized void start() throws Exception {
        // Calling start() again while the process lives does nothing. If the process has died, a
        // new one is launched.
        if (process != null && process.isAlive()) {
            return;
        }
        // Prefers surefire.test.class.path when it is set, else java.class.path, so that the child
        // can load standin.Backend.
        String classPath = System.getProperty("surefire.test.class.path", System.getProperty("java.class.path"));
        // --add-opens lets the backend reach into the JDK's built-in HTTP server package. Merging
        // stderr into stdout means one reader sees both and the child does not block on an unread
        // pipe.
        process = new ProcessBuilder(Paths.get(System.getProperty("java.home"), "bin", "java").toString(),
                "--add-opens", "jdk.httpserver/com.sun.net.httpserver=ALL-UNNAMED", "-cp", classPath, "standin.Backend", "443", System.getProperty("standin.tls.dir"), System.getProperty("standin.data"),
                System.getProperty("http.proxyPort"))
                .redirectErrorStream(true).start();
        BufferedReader out = new BufferedReader(new InputStreamReader(process.getInputStream(), StandardCharsets.UTF_8));
        StringBuilder seen = new StringBuilder();
        // Lines before READY are kept only for the failure message.
        for (String line; (line = out.readLine()) != null; ) {
            if (line.equals("READY")) {
                // The same reader goes to the drain thread, so output after READY keeps being read
                // and logged.
                Thread drain = new Thread(() -> {
                    try {
                        for (String l; (l = out.readLine()) != null; ) {
                            LOG.add(l);
                        }
                    } catch (IOException ignored) {
                        // the backend stopped
                    }
                });
                drain.setDaemon(true);
                drain.start();
                // The local copy ties the hook to this process even if the field is reassigned
                // later.
                Process started = process;
                Runtime.getRuntime().addShutdownHook(new Thread(started::destroy));
                return;
            }
            seen.append(line).append('\n');
        }
        // Output ended, meaning the process exited, before it printed READY.
        throw new IllegalStateException("stand-in backend did not start:\n" + seen);
    }

    /** The last SMS code the backend sent to {@code phone}. */
    public static String sms(String phone) throws InterruptedException {
        // Polls for up to 10 seconds, every 20 ms, because the SMS line may be logged after the
        // app's call has returned.
        long deadline = System.nanoTime() + TimeUnit.SECONDS.toNanos(10);
        while (System.nanoTime() < deadline) {
            // Scans newest first so that the latest code wins. A line counts only if it is exactly
            // "SMS <phone> <code>".
            for (int i = LOG.size() - 1; i >= 0; i--) {
                String[] parts = LOG.get(i).split(" ");
                if (parts.length == 3 && parts[0].equals("SMS") && parts[1].equals(phone)) {
                    return parts[2];
                }
            }
            Thread.sleep(20);
        }
        throw new AssertionError("no SMS to " + phone);
    }

    /** How many calls the backend has answered on {@code path}. */
    public static int calls(String path) {
        int count = 0;
        for (String line : LOG) {
            // The trailing space keeps path "a/b" from also counting calls logged for "a/bc".
            if (line.startsWith("CALL " + path + " ")) {
                count++;
            }
        }
        return count;
    }
}
