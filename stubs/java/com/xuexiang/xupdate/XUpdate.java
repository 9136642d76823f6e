/*
 * Stand-in for XUpdate (com.xuexiang.xupdate), which no registry serves: downloads an apk through the app's
 * http service into the cache folder, and installs it when the listener asks for that.
 */
package com.xuexiang.xupdate;

import android.content.Context;
import android.net.Uri;

import com.xuexiang.xupdate.proxy.IUpdateHttpService;
import com.xuexiang.xupdate.service.OnFileDownloadListener;

import java.io.File;

public final class XUpdate {
    private XUpdate() {
    }

    public static Builder newBuild(Context context) {
        return new Builder(context);
    }

    public static final class Builder {
        private final Context context;
        private IUpdateHttpService httpService;
        private String apkCacheDir;

        Builder(Context context) {
            this.context = context;
        }

        public Builder updateHttpService(IUpdateHttpService httpService) {
            this.httpService = httpService;
            return this;
        }

        public Builder apkCacheDir(String apkCacheDir) {
            this.apkCacheDir = apkCacheDir;
            return this;
        }

        public UpdateManager build() {
            return new UpdateManager(context, httpService,
                    apkCacheDir != null ? apkCacheDir : context.getCacheDir().getAbsolutePath());
        }
    }

    public static final class UpdateManager {
        private final Context context;
        private final IUpdateHttpService httpService;
        private final String apkCacheDir;

        UpdateManager(Context context, IUpdateHttpService httpService, String apkCacheDir) {
            this.context = context;
            this.httpService = httpService;
            this.apkCacheDir = apkCacheDir;
        }

        public void download(String url, OnFileDownloadListener listener) {
            String fileName = Uri.parse(url).getLastPathSegment();
            if (fileName == null || !fileName.endsWith(".apk")) {
                fileName = "update.apk";
            }
            // This stub needs an http service set with updateHttpService on the builder; the
            // library falls back to the one set when it is initialised.
            httpService.download(url, apkCacheDir, fileName, new IUpdateHttpService.DownloadCallback() {
                @Override
                public void onStart() {
                    listener.onStart();
                }

                @Override
                public void onProgress(float progress, long total) {
                    listener.onProgress(progress, total);
                }

                @Override
                public void onSuccess(File file) {
                    if (listener.onCompleted(file)) {
                        _XUpdate.startInstallApk(context, file);
                    }
                }

                @Override
                public void onError(Throwable throwable) {
                    listener.onError(throwable);
                }
            });
        }
    }
}
