/*
 * Throttles a single click source, named by a method name, letting at most one click through per
 * second.
 */
package pelvovio.mylike.jin.util.firstclick;

/**
 * 一个点击来源上次被放行的时间
 */
public class OneClick {
    private static final long CLICK_DELAY = 1000;

    private final String methodName;
    private long lastTime;

    public OneClick(String methodName) {
        this.methodName = methodName;
    }

    public String getMethodName() {
        return methodName;
    }

    /**
     * @return true 表示距上次放行不到一秒, 这次点击不执行
     */
    public boolean check() {
        long now = System.currentTimeMillis();
        // lastTime starts at 0, so the first click always passes; blocked clicks leave lastTime
        // unchanged, so the second counts from the last click that passed.
        if (now - lastTime < CLICK_DELAY) {
            return true;
        }
        lastTime = now;
        return false;
    }
}
