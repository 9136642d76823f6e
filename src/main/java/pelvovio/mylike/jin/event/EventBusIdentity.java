/*
 * Immutable one-flag event: isFinish is final and fixed by the constructor.
 */
package pelvovio.mylike.jin.event;

/**
 * 数字证书认证页面已结束
 */
public class EventBusIdentity {
    public final boolean isFinish;

    public EventBusIdentity(boolean isFinish) {
        this.isFinish = isFinish;
    }
}
