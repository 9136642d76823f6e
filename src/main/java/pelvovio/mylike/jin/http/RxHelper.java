/*
 * Supplies transformers that cut a stream off when a given lifecycle event is published. In
 * handleResult, each raw HTTP response is read as a BaseEntity envelope. It emits the envelope's
 * data when the error code is 00000 and an ApiException otherwise. The work runs on the IO
 * scheduler and results are delivered on the Android main thread.
 */
package pelvovio.mylike.jin.http;

import com.google.gson.Gson;
import com.orhanobut.logger.Logger;

import pelvovio.mylike.jin.entity.BaseEntity;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

import okhttp3.ResponseBody;

import retrofit2.Response;

public class RxHelper {

    /**
     * Completes the stream at the first published lifecycle event equal to event; earlier or
     * different events have no effect.
     */
    public <T> ObservableTransformer<T, T> bindUntilEvent(
            final ActivityLifeCycleEvent event, final PublishSubject<ActivityLifeCycleEvent> lifecycleSubject) {
        return new ObservableTransformer<T, T>() {
            @Override
            public ObservableSource<T> apply(Observable<T> upstream) {
                return upstream.takeUntil(lifecycleSubject.filter(new Predicate<ActivityLifeCycleEvent>() {
                    @Override
                    public boolean test(ActivityLifeCycleEvent lifecycleEvent) {
                        return lifecycleEvent.equals(event);
                    }
                }));
            }
        };
    }

    public static <T> ObservableTransformer<Object, T> handleResult(final ActivityLifeCycleEvent event, final PublishSubject<ActivityLifeCycleEvent> lifecycleSubject) {
        return new ObservableTransformer<Object, T>() {
            @Override
            public ObservableSource<T> apply(Observable<Object> upstream) {
                // Passes only the matching event; the takeUntil below completes the stream when it
                // arrives, so the callback gets onComplete instead of a late result.
                Observable stopSignal = lifecycleSubject.filter(new Predicate<ActivityLifeCycleEvent>() {
                    @Override
                    public boolean test(ActivityLifeCycleEvent lifecycleEvent) {
                        return lifecycleEvent.equals(event);
                    }
                });
                // The subscribeOn(io) nearest the source decides where the request and parsing
                // run; the later main-thread subscribeOn only moves the outer subscribe call, and
                // observeOn hands every callback to the main thread.
                return upstream.flatMap(new Function<Object, Observable<T>>() {
                    @Override
                    public Observable<T> apply(Object s) {

                        return Observable.create(new ObservableOnSubscribe<T>() {
                            @Override
                            public void subscribe(ObservableEmitter<T> subject) {
                                try {
                                    // Each upstream item must be a Response<ResponseBody>; any
                                    // other type throws here, and the catch sends it to onError.
                                    Response<ResponseBody> s1 = (Response<ResponseBody>)s;
                                    ResponseBody body = s1.body();
                                    // string() reads the whole body and closes it, so it can be
                                    // read only once; Retrofit gives a null body for non-2xx
                                    // responses, and the resulting exception reaches onError
                                    // through the catch.
                                    String s2 = body.string();
                                    Logger.d(s1+"\n"+s2);
                                    Gson gson = new Gson();
                                    BaseEntity baseEntity = gson.fromJson(s2, BaseEntity.class);
                                    String errorCode = baseEntity.getErrorCode();
                                    String message = baseEntity.getErrorMsg();
                                    if ("00000".equals(errorCode)) {
                                        if (baseEntity.getData() == null) {
                                            // A success with no data emits the marker string
                                            // "null" through an unchecked cast;
                                            // AbstractCallBack.parseNetworkResponse turns that
                                            // marker back into null.
                                            subject.onNext((T) "null");
                                        } else {
                                            subject.onNext((T) baseEntity.getData());
                                        }
                                        subject.onComplete();
                                    }else {
                                        // Server-side failures travel as ApiException, so
                                        // BaseCallback.onError toasts the message chosen from the
                                        // error code.
                                        subject.onError(new ApiException(errorCode,message));
                                    }

                                } catch (Exception e) {
                                    subject.onError(e);
                                }
                            }
                        });
                    }
                })
                        .takeUntil(stopSignal)
                        .subscribeOn(Schedulers.io())
                        .unsubscribeOn(Schedulers.io())
                        .subscribeOn(AndroidSchedulers.mainThread())
                        .observeOn(AndroidSchedulers.mainThread());
            }
        };
    }
}
