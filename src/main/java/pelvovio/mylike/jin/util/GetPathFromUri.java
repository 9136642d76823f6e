/*
 * Turns a Uri into a readable file path in three steps. A file Uri gives its path directly, and a
 * content Uri is queried for the MediaStore DATA column. When that yields no existing file, the
 * content is streamed into a new file in the cache directory. The method returns null only for a
 * null Uri or when the copy fails.
 */
package pelvovio.mylike.jin.util;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 从 Uri 取得文件路径; 拿不到路径时复制到缓存目录
 */
public class GetPathFromUri {

    public static String getPath(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return uri.getPath();
        }
        String[] projection = {MediaStore.MediaColumns.DATA};
        try (Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                String path = cursor.getString(0);
                // The column may hold a path that no longer exists; checking exists() sends that
                // case on to the copy below.
                if (path != null && new File(path).exists()) {
                    return path;
                }
            }
        } catch (RuntimeException e) {
            // A failed query is logged and falls through to the copy, instead of ending the
            // method.
            e.printStackTrace();
        }
        // The time prefix keeps names apart across calls, and slashes in the last segment are
        // replaced so that it stays a single file name; a null segment becomes the text "null".
        File copy = new File(context.getCacheDir(), System.currentTimeMillis() + "_" + String.valueOf(uri.getLastPathSegment()).replace('/', '_'));
        try (InputStream in = context.getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(copy)) {
            byte[] buffer = new byte[8192];
            // Copies in 8 KB chunks until read returns -1 at the end of the stream.
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
            return copy.getAbsolutePath();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
