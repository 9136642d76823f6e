/*
 * Passes OkHttpUtils string replies unchanged to onSuccess and maps errors onto onFailure. An
 * error gives code 0 with the exception's message, or code 1 with fixed retry text when that
 * message is null.
 */
package pelvovio.mylike.jin.net.callback;

import com.zhy.http.okhttp.callback.StringCallback;

import pelvovio.mylike.jin.net.exception.CustomOkHttpException;

import okhttp3.Call;

public abstract class CustomStringCallback extends StringCallback implements INetCallbackListener<String>  {
    @Override
    public void onError(Call call, Exception e, int id) {
        String errorMsg = e.getMessage();
        if (errorMsg != null) {
            onFailure(new CustomOkHttpException(0, errorMsg, e));
        } else {
            onFailure(new CustomOkHttpException(1, "网络不稳定，请切换网络重试", e));
        }
    }


    @Override
    public void onResponse(String response, int id) {
        onSuccess(response);
    }
}
