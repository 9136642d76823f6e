/*
 * Debounces clicks by keeping one OneClick per key in a queue made with a limit of 20; check
 * reuses the entry whose method name equals the key, or adds a new one, and returns that entry's
 * check result.
 */
package pelvovio.mylike.jin.util.firstclick;

/**
 * 如果多次点击，只会执行第一个点击
 */
public class AntiShake {
    private static LimitQueue<OneClick> queue = new LimitQueue<>(20);

    public static boolean check(Object object) {
        String key;
        if (object == null) {
            StackTraceElement ste = Thread.currentThread().getStackTrace()[2];
            key = ste.getMethodName();
        } else {
            key = object.toString();
        }
        // Keys are compared as strings, so two objects with the same toString share one entry.
        for (OneClick oneClick : queue.getArrayList()) {
            if (oneClick.getMethodName().equals(key)) {
                return oneClick.check();
            }
        }
        OneClick oneClick = new OneClick(key);
        queue.offer(oneClick);
        return oneClick.check();
    }


}
