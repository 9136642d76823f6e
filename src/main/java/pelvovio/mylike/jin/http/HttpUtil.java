/*
 * Single shared entry point that applies RxHelper.handleResult to a raw request Observable and
 * subscribes the callback to it.
 */
package pelvovio.mylike.jin.http;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

public class HttpUtil {
    /**
     * The JVM initialises this holder class once, on the first getInstance call.
     */
    private static class SingletonHolder {
        private static final HttpUtil INSTANCE = new HttpUtil();
    }

    public static HttpUtil getInstance() {
        return SingletonHolder.INSTANCE;
    }

    @SuppressWarnings("unchecked")
    public void toSubscribe(Observable o, ActivityLifeCycleEvent e, PublishSubject<ActivityLifeCycleEvent> publishSubject, BaseCallback s) {
        o.compose(RxHelper.handleResult(e, publishSubject)).subscribe(s);
    }
}
