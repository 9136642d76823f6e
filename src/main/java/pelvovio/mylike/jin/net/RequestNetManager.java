/*
 * Builds OkHttp requests from request objects, runs them on one shared client and delivers the
 * results through a CustomJsonCallback. post sends the parameters as a url-encoded form, and
 * postUpload sends them as multipart with file parts. Both go through newRequest, which adds the
 * stored login token as the authorization header, and then through execute, which enqueues the
 * call. Parsing happens on the OkHttp worker thread, while onResponse and onError are posted to
 * the main looper, so callers can touch views from them.
 */
package pelvovio.mylike.jin.net;

import android.os.Handler;
import android.os.Looper;

import com.blankj.utilcode.util.SPUtils;
import com.zhy.http.okhttp.callback.Callback;

import pelvovio.mylike.jin.net.callback.CustomJsonCallback;
import pelvovio.mylike.jin.net.request.CRequest;
import pelvovio.mylike.jin.net.request.FileRequest;
import pelvovio.mylike.jin.net.response.BaseResponse;

import java.io.IOException;
import java.net.URLConnection;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * 网络请求: 表单 POST 和文件上传, 回调在主线程
 */
public class RequestNetManager {
    /**
     * One client is shared by every call, so connections and threads are reused; only the connect
     * timeout differs from the defaults.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .build();
    /**
     * Bound to the main looper, so every callback posted through it runs on the UI thread.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static <T extends BaseResponse> void post(CRequest request, CustomJsonCallback<T> callback) {
        FormBody.Builder form = new FormBody.Builder();
        if (request.params != null) {
            for (Map.Entry<String, String> entry : request.params.entrySet()) {
                // Entries with a null value are skipped instead of being sent.
                if (entry.getValue() != null) {
                    form.add(entry.getKey(), entry.getValue());
                }
            }
        }
        // The request's id is passed to every callback method, so one callback can tell its calls
        // apart.
        execute(newRequest(request.url, request.headers, request.tag).post(form.build()).build(), request.id, callback);
    }

    public static <T extends BaseResponse> void postUpload(FileRequest request, CustomJsonCallback<T> callback) {
        MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM);
        if (request.params != null) {
            for (Map.Entry<String, String> entry : request.params.entrySet()) {
                if (entry.getValue() != null) {
                    body.addFormDataPart(entry.getKey(), entry.getValue());
                }
            }
        }
        if (request.mFileInputList != null) {
            for (FileRequest.FileInput input : request.mFileInputList) {
                // The MIME type is guessed from the file name's extension; when nothing matches,
                // for example an unknown extension, the part is sent as application/octet-stream.
                String type = URLConnection.guessContentTypeFromName(input.filename);
                body.addFormDataPart(input.key, input.filename,
                        RequestBody.create(MediaType.parse(type == null ? "application/octet-stream" : type), input.file));
            }
        }
        // Uploads carry no extra headers or tag and always report id 0 to the callback; newRequest
        // still adds the authorization header.
        execute(newRequest(request.url, null, null).post(body.build()).build(), 0, callback);
    }

    private static Request.Builder newRequest(String url, Map<String, String> headers, Object tag) {
        Request.Builder builder = new Request.Builder().url(url).tag(tag)
                .header("authorization", SPUtils.getInstance().getString("login_nc_token"));
        if (headers != null) {
            for (Map.Entry<String, String> entry : headers.entrySet()) {
                if (entry.getValue() != null) {
                    // header() replaces rather than appends, so a caller-supplied header with the
                    // same name, authorization included, overrides the stored token.
                    builder.header(entry.getKey(), entry.getValue());
                }
            }
        }
        return builder;
    }

    /**
     * Takes the general okhttputils Callback, so both public methods share one delivery path, and
     * the id is handed back unchanged in every callback.
     */
    private static <T> void execute(Request request, final int id, final Callback<T> callback) {
        CLIENT.newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                MAIN.post(() -> callback.onError(call, e, id));
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    // Statuses outside 200 to 299 become an IOException, so they reach onError
                    // through the same catch as parse failures.
                    if (!response.isSuccessful()) {
                        throw new IOException("request failed , reponse's code is : " + response.code());
                    }
                    // Parsing runs here, on OkHttp's background thread, before the result is
                    // handed to the main thread; any exception from it goes to onError instead of
                    // onResponse.
                    T result = callback.parseNetworkResponse(response, id);
                    MAIN.post(() -> callback.onResponse(result, id));
                } catch (Exception e) {
                    MAIN.post(() -> callback.onError(call, e, id));
                } finally {
                    // The response is closed in every case once this method ends, so
                    // parseNetworkResponse must read all it needs before it returns.
                    response.close();
                }
            }
        });
    }
}
