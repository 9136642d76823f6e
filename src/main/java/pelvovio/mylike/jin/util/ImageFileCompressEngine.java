/*
 * Compresses a batch of picked image URIs with Luban and reports one result per source back
 * through the key/value callback. The callback key is the source url. The value is the absolute
 * path of the compressed file on success, or null on error. Output files get fresh timestamped
 * names that keep the source extension, and the filter decides which paths are compressed at all.
 */
package pelvovio.mylike.jin.util;

import android.content.Context;
import android.net.Uri;

import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.engine.CompressFileEngine;
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener;
import com.luck.picture.lib.utils.DateUtils;

import java.io.File;
import java.util.ArrayList;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnNewCompressListener;
import top.zibin.luban.OnRenameListener;

/**
 * @describe：Luban 图片压缩
 */
public class ImageFileCompressEngine implements CompressFileEngine {

    @Override
    public void onStartCompress(Context context, ArrayList<Uri> source, OnKeyValueResultCallbackListener call) {
        // ignoreBy takes a size in kilobytes in Luban, so images under about 1000 KB are left as
        // they are.
        Luban.with(context).load(source).ignoreBy(1000).setRenameListener(new OnRenameListener() {
            @Override
            public String rename(String filePath) {
                // The extension is taken from the last dot in the whole path, so "/a/b.png" gives
                // ".png" and the new name is "CMP_" plus a date stamp plus ".png". A path with no
                // dot falls back to ".jpg".
                int indexOf = filePath.lastIndexOf(".");
                String postfix = indexOf != -1 ? filePath.substring(indexOf) : ".jpg";
                return DateUtils.getCreateFileName("CMP_") + postfix;
            }
        }).filter(new CompressionPredicate() {
            @Override
            public boolean apply(String path) {
                // Local image paths are always compressed. Any other path is compressed unless it
                // is a GIF, so a GIF path returns false here.
                if (PictureMimeType.isUrlHasImage(path) && !PictureMimeType.isHasHttp(path)) {
                    return true;
                }
                return !PictureMimeType.isUrlHasGif(path);
            }
        }).setCompressListener(new OnNewCompressListener() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(String url, File compressFile) {
                if (call != null) {
                    call.onCallback(url, compressFile.getAbsolutePath());
                }
            }

            @Override
            public void onError(String url, Throwable e) {
                if (call != null) {
                    // A null value tells the caller that this url failed to compress.
                    call.onCallback(url, null);
                }
            }
        }).launch();
    }
}
