/*
 * Adapts OkHttpUtils file downloads, saved to the directory and file name given to the
 * constructor, onto INetCallbackListener. A saved file goes straight to onSuccess. An error
 * becomes code 0 with the exception's message, or code 1 with fixed retry text when that message
 * is null.
 */
package pelvovio.mylike.jin.net.callback;

import com.zhy.http.okhttp.callback.FileCallBack;

import pelvovio.mylike.jin.net.exception.CustomOkHttpException;

import java.io.File;

import okhttp3.Call;

public abstract class CustomFileCallback extends FileCallBack implements INetCallbackListener<File> {
    public CustomFileCallback(String destFileDir, String destFileName) {
        super(destFileDir, destFileName);
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        String errorMsg = e.getMessage();
        if (errorMsg != null) {
            onFailure(new CustomOkHttpException(0, errorMsg,e));
        } else {
            onFailure(new CustomOkHttpException(1, "网络不稳定，请切换网络重试", e));
        }

    }

    @Override
    public void onResponse(File response, int id) {
        onSuccess(response);
    }
}
