/*
 * Event object carrying one int message, which is fixed at construction.
 */
package pelvovio.mylike.jin.entity;

/**
 * 消息事件
 */

public class IdentityEvent {
    /**
     * final, so the value cannot change after the constructor sets it.
     */
    public final int message;

    public IdentityEvent(int message) {
        this.message = message;
    }

}
