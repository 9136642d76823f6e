/*
 * Immutable event carrying the poll count that PollingService posts.
 */
package pelvovio.mylike.jin.util.polling;

/**
 * 轮询查询消息: message 是第几次
 */
public class QueryEvent {
    public final int message;

    public QueryEvent(int message) {
        this.message = message;
    }
}
