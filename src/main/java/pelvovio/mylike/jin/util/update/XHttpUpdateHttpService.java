/*
 * Downloads a file for the XUpdate library with one OkHttpClient shared by every instance.
 * download works out the full URL, reports onStart at once on the caller's thread, then streams
 * the response body to path/fileName on an OkHttp thread. Every later callback (progress, success,
 * error) is posted to the main looper through the instance's Handler.
 */
package pelvovio.mylike.jin.util.update;

import android.os.Handler;
import android.os.Looper;

import com.xuexiang.xupdate.proxy.IUpdateHttpService;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * XUpdate 的下载服务, 用 okhttp 下载
 */
public class XHttpUpdateHttpService implements IUpdateHttpService {
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private final Handler main = new Handler(Looper.getMainLooper());
    private final String baseUrl;

    public XHttpUpdateHttpService(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    @Override
    public void download(String url, String path, String fileName, DownloadCallback callback) {
        // Only values starting with "http" (which covers "https") are used as given. Any other
        // value is appended to baseUrl with no separator added, so one of the two must supply the
        // slash.
        String fullUrl = url.startsWith("http") ? url : baseUrl + url;
        callback.onStart();
        CLIENT.newCall(new Request.Builder().url(fullUrl).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                main.post(() -> callback.onError(e));
            }

            @Override
            public void onResponse(Call call, Response response) {
                File dir = new File(path);
                dir.mkdirs();
                File file = new File(dir, fileName);
                try (Response r = response; InputStream in = r.body().byteStream(); OutputStream out = new FileOutputStream(file)) {
                    // A non-2xx status becomes an IOException, so it reaches onError through the
                    // same catch as stream failures.
                    if (!r.isSuccessful()) {
                        throw new IOException("download failed: " + r.code());
                    }
                    long total = r.body().contentLength();
                    long done = 0;
                    byte[] buffer = new byte[8192];
                    for (int n; (n = in.read(buffer)) != -1; ) {
                        out.write(buffer, 0, n);
                        done += n;
                        // contentLength is -1 when the server sends no length, which keeps
                        // progress at 0. With 16384 bytes in total, a first read of 8192 bytes
                        // gives 0.5.
                        float progress = total > 0 ? done / (float) total : 0;
                        main.post(() -> callback.onProgress(progress, total));
                    }
                    main.post(() -> callback.onSuccess(file));
                } catch (IOException e) {
                    main.post(() -> callback.onError(e));
                }
            }
        });
    }
}
