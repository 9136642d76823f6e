/*
 * Stand-in for okhttputils' callbacks (com.zhy.http.okhttp), which no registry serves. The app's
 * RequestNetManager runs the calls with okhttp3 and hands the reply here.
 */
package com.zhy.http.okhttp.callback;

import okhttp3.Call;
import okhttp3.Response;

public abstract class Callback<T> {

    public abstract T parseNetworkResponse(Response response, int id) throws Exception;

    public abstract void onError(Call call, Exception e, int id);

    public abstract void onResponse(T response, int id);
}
