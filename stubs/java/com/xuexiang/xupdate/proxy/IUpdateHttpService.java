/* Stand-in for XUpdate (com.xuexiang.xupdate), which no registry serves: the http service an app hands in. */
package com.xuexiang.xupdate.proxy;

import java.io.File;

public interface IUpdateHttpService {

    void download(String url, String path, String fileName, DownloadCallback callback);

    interface DownloadCallback {
        void onStart();

        void onProgress(float progress, long total);

        void onSuccess(File file);

        void onError(Throwable throwable);
    }
}
