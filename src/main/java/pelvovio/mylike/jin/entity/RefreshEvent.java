/*
 * Event object carrying one int message, which is fixed at construction.
 */
package pelvovio.mylike.jin.entity;

/**
 * 消息事件
 */

public class RefreshEvent {
    /**
     * final, so each event keeps the value passed to its constructor.
     */
    public final int message;

    public RefreshEvent(int message) {
        this.message = message;
    }

}
