/*
 * Keeps the most recent items in insertion order, oldest first, and hands out copies of them as a
 * list.
 */
package pelvovio.mylike.jin.util.firstclick;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * 定长队列: 满了以后丢掉最早的元素
 */
public class LimitQueue<E> {
    private final int limit;
    private final LinkedList<E> queue = new LinkedList<>();

    public LimitQueue(int limit) {
        this.limit = limit;
    }

    public void offer(E e) {
        // With limit 3 holding a, b, c, offering d evicts a and leaves b, c, d; a limit of 0 or
        // less still keeps one item.
        if (queue.size() >= limit) {
            queue.poll();
        }
        queue.offer(e);
    }

    public List<E> getArrayList() {
        // Returns a copy, so changing the list does not affect the queue.
        return new ArrayList<>(queue);
    }
}
