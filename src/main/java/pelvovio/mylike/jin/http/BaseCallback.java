/*
 * Observer base for request streams. Each item goes through parseNetworkResponse and then
 * onResponse. Stream errors pick a toast by exception type, are logged, and then go to onErrors. A
 * failure while parsing or handling an item also reaches onErrors, but without a toast.
 */
package pelvovio.mylike.jin.http;

import com.orhanobut.logger.Logger;

import pelvovio.mylike.jin.util.CommonUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.net.ConnectException;
import java.net.SocketTimeoutException;

public abstract class BaseCallback<T> implements Observer<T> {

    @Override
    public void onNext(T tBaseEntity) {
        try {
            onResponse(parseNetworkResponse(tBaseEntity));
        } catch (Exception e) {
            e.printStackTrace();
            onErrors(e);
        }
    }

    /**
     * The Disposable is not kept, so a request can end early only through the stream's own
     * takeUntil.
     */
    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onError(Throwable throwable) {
        if (throwable instanceof ConnectException) {
            CommonUtil.showToast("网络开小差了，请检查网络");
        }else if (throwable instanceof SocketTimeoutException) {
            CommonUtil.showToast("服务器连接异常");
        }else if (throwable instanceof ApiException) {
            CommonUtil.showToast(throwable.getMessage());
        }else {
            CommonUtil.showToast("喔噢~请求失败，请稍后再试");
        }

        Logger.d(throwable);
        onErrors(throwable);
    }

    @Override
    public void onComplete() {

    }

    protected abstract void onResponse(T response);

    abstract T parseNetworkResponse(T response) throws Exception;

    protected abstract void onErrors(Throwable throwable);

}
