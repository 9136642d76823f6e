/*
 * Result contract for callers: the custom callbacks report a parsed value to onSuccess or a
 * CustomOkHttpException to onFailure.
 */
package pelvovio.mylike.jin.net.callback;

import pelvovio.mylike.jin.net.exception.CustomOkHttpException;

public interface INetCallbackListener<T> {

    /**
     * 失败
     * @param exception
     */
    void onFailure(CustomOkHttpException exception);


    /**
     * 成功
     * @param response
     */
    void onSuccess(T response);
}
