/*
 * Builds file locations for photos and videos, starts the system camera with a FileProvider Uri,
 * writes bitmaps or raw bytes to .jpg files, and converts images to and from Base64 text. Each
 * directory helper prefers the external app-specific directory and falls back to internal storage
 * when that returns null. New file names carry the current time in milliseconds, so two calls in
 * the same millisecond get the same path.
 */
package pelvovio.mylike.jin.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Base64;

import androidx.core.content.FileProvider;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 拍照, 图片和视频的文件路径, Base64 转换
 */
public class MediaUtil {

    /**
     * 应用的缓存目录
     */
    public static String getDiskCacheDir(Context context) {
        // getExternalCacheDir returns null when shared storage is unavailable, and the internal
        // cache is used then.
        File dir = context.getExternalCacheDir() != null ? context.getExternalCacheDir() : context.getCacheDir();
        return dir.getAbsolutePath();
    }

    /**
     * 图片目录, 压缩后的图片也放在这里
     */
    public static String getImgPath(Context context) {
        File dir = new File(getFilesDir(context), "img");
        // The result of mkdirs is ignored; it returns false when the directory already exists,
        // which is the usual case.
        dir.mkdirs();
        return dir.getAbsolutePath();
    }

    /**
     * 一张新照片的文件路径
     */
    public static String getImgFilePath(Context context) {
        // Only builds the name; no file exists until something writes to it.
        return new File(getImgPath(context), "IMG_" + System.currentTimeMillis() + ".jpg").getAbsolutePath();
    }

    /**
     * 一段新视频的文件路径
     */
    public static String getVideoPath(Context context) {
        File dir = new File(getFilesDir(context), "video");
        dir.mkdirs();
        return new File(dir, "VID_" + System.currentTimeMillis() + ".mp4").getAbsolutePath();
    }

    private static File getFilesDir(Context context) {
        // getExternalFilesDir(null) can return null when external storage is unavailable, so the
        // internal files directory is the fallback.
        File dir = context.getExternalFilesDir(null);
        return dir != null ? dir : context.getFilesDir();
    }

    /**
     * 用系统相机拍照, 照片写到 path
     */
    public static void takePhoto(Activity activity, int requestCode, String path) {
        File file = new File(path);
        // The authority is the package name plus ".provider" and must match the FileProvider
        // declared for the app, or getUriForFile throws IllegalArgumentException; the file must
        // also lie under a path that provider exposes.
        Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".provider", file);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        // Grants the camera app write access to the Uri, so that it can save the photo there.
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        // The photo is written to path instead of being returned in the result Intent, so the
        // caller must keep path to read the photo in onActivityResult.
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * @return 保存后的文件路径, 失败时为 null
     */
    public static String saveBitmap(Bitmap bitmap, Context context) {
        if (bitmap == null) {
            return null;
        }
        String path = getImgFilePath(context);
        try (FileOutputStream out = new FileOutputStream(path)) {
            // Quality 100 gives the least JPEG loss and the largest file.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            return path;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * @return 保存后的文件路径, 失败时为 null
     */
    public static String saveImageFile(Context context, byte[] data) {
        if (data == null) {
            return null;
        }
        String path = getImgFilePath(context);
        try (FileOutputStream out = new FileOutputStream(path)) {
            out.write(data);
            return path;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static String bitmapToBase64(Bitmap bitmap) {
        if (bitmap == null) {
            return "";
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        // Encodes the JPEG bytes, not the raw pixels, so the text can be turned back with
        // stringToBitmap.
        return bitmapToBase64(out.toByteArray());
    }

    public static String bitmapToBase64(byte[] data) {
        // Base64.DEFAULT inserts line breaks into long output, and Base64.decode in stringToBitmap
        // accepts them.
        return data == null ? "" : Base64.encodeToString(data, Base64.DEFAULT);
    }

    /**
     * 去掉 "data:image/jpeg;base64," 这样的前缀
     */
    public static String handle64StrForBitmap(Object base64) {
        // String.valueOf turns null into the text "null", which has no prefix and is returned
        // unchanged.
        String str = String.valueOf(base64);
        int start = str.indexOf("base64,");
        // For "data:image/png;base64,AAAA", indexOf gives 15, so the result starts at index 22, at
        // "AAAA".
        return start >= 0 ? str.substring(start + "base64,".length()) : str;
    }

    /**
     * @return 解码失败时为 null
     */
    public static Bitmap stringToBitmap(String base64) {
        try {
            byte[] bytes = Base64.decode(base64, Base64.DEFAULT);
            // decodeByteArray returns null when the bytes are not an image; malformed Base64
            // throws IllegalArgumentException and a null string throws NullPointerException, and
            // both are caught here.
            return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        } catch (IllegalArgumentException | NullPointerException e) {
            e.printStackTrace();
            return null;
        }
    }
}
