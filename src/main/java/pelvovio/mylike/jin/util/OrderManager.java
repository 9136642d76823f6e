/*
 * Keeps the order currently being handled in one lazily created, process-wide instance, so
 * separate screens share it.
 */
package pelvovio.mylike.jin.util;

import pelvovio.mylike.jin.data.home.OrderBean;

/**
 * 当前正在办理的订单
 */
public class OrderManager {
    private static volatile OrderManager mInstance;
    private OrderBean currentOrderBean;

    private OrderManager() {
    }

    public static OrderManager getInstance() {
        // Double-checked locking: the volatile field lets the unlocked check see a fully built
        // instance, and the lock ensures only one instance is created.
        if (mInstance == null) {
            synchronized (OrderManager.class) {
                if (mInstance == null) {
                    mInstance = new OrderManager();
                }
            }
        }
        return mInstance;
    }

    public OrderBean getCurrentOrderBean() {
        // Never returns null: an empty OrderBean is created on the first read, and again after
        // setCurrentOrderBean(null).
        if (currentOrderBean == null) {
            currentOrderBean = new OrderBean();
        }
        return currentOrderBean;
    }

    public void setCurrentOrderBean(OrderBean currentOrderBean) {
        this.currentOrderBean = currentOrderBean;
    }
}
