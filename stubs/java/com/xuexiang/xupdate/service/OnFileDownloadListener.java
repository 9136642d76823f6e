/* Stand-in for XUpdate (com.xuexiang.xupdate), which no registry serves. */
package com.xuexiang.xupdate.service;

import java.io.File;

public interface OnFileDownloadListener {
    void onStart();

    void onProgress(float progress, long total);

    /** @return true to have the downloaded apk installed */
    boolean onCompleted(File file);

    void onError(Throwable throwable);
}
