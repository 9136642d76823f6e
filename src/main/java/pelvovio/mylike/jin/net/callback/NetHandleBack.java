/*
 * Keeps one OkHttpUtils Callback, passed to the constructor, in a private field.
 */
package pelvovio.mylike.jin.net.callback;

import com.zhy.http.okhttp.callback.Callback;

public class NetHandleBack<T> {

    private Callback mCallback;

    public NetHandleBack( Callback cus) {
        this.mCallback = cus;
    }

}
