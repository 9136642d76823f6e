/*
 * Immutable one-flag event: isClick is final and set only in the constructor.
 */
package pelvovio.mylike.jin.event;

/**
 * 协议页面已点击同意
 */
public class EventBusMess {
    public final boolean isClick;

    public EventBusMess(boolean isClick) {
        this.isClick = isClick;
    }
}
