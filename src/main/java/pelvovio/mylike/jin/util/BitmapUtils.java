/*
 * Compresses an image file on a background thread until its JPEG bytes fit a size limit, then
 * writes the result under a scale_ prefix. It reports begin, failure or success through a static
 * Handler, which calls one static OnScaleImageResult listener on the Handler's thread. getBDegree
 * and rotateBitmapByDegree undo EXIF rotation before compression. A second call made before the
 * first finishes replaces the listener, so both results reach the newer one.
 */
package pelvovio.mylike.jin.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.os.Handler;
import android.os.Message;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class BitmapUtils {

    private static final int SCALE_FAILED = 0;
    private static final int SCALE_SUCCESS = 1;
    private static final int SCALE_BEGIN = 2;

    static OnScaleImageResult mOnScaleImageResult;

    /**
     * Built when the class loads, using that thread's Looper, so the class must first be used on a
     * thread that has a Looper, usually the main thread.
     */
    static Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {

            //0 失败
            //1 成功
            //2 开始压缩
            switch (msg.what) {
                case SCALE_FAILED:
                    mOnScaleImageResult.failedScale();
                    break;

                case SCALE_SUCCESS:
                    String outFile = (String) msg.obj;
                    //压缩成功
                    mOnScaleImageResult.successScale(new File(outFile));
                    break;

                case SCALE_BEGIN:
                    mOnScaleImageResult.beginScale();
                    break;
            }
            return false;
        }
    });

    public interface OnScaleImageResult {


        /**
         * 开始压缩
         */
        void beginScale();

        /**
         * 压缩失败
         */
        void failedScale();

        /**
         * 压缩成功后，返回结果File
         *
         * @param fileUrl
         */
        void successScale(File fileUrl);


    }


    /**
     * 对图片进行压缩
     *
     * @param filePath
     */
    public static void getCompressFile(final String filePath, final String outPath, final int maxLenth, final OnScaleImageResult onScaleImageResult) {

        // Stored in the shared static field before the thread starts, so the Handler can reach it.
        mOnScaleImageResult = onScaleImageResult;

        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    File f = new File(filePath);
                    if (!f.exists() || !f.isFile()) {
                        // An uptime of 0 is already past, so the message is due at once.
                        mHandler.sendEmptyMessageAtTime(SCALE_FAILED, 0);
                        return;
                    }

                    mHandler.sendEmptyMessageAtTime(SCALE_BEGIN, 0);


                    String[] imgs = filePath.split("/");
                    // outPath is concatenated directly, so it must end with a separator:
                    // "/a/img.jpg" with "/cache/" gives "/cache/scale_img.jpg".
                    String outFile = outPath + "scale_" + imgs[imgs.length - 1];

                    //对图片压缩质量,和缩放大小进行设置
                    int degree = getBDegree(filePath);
                    BitmapFactory.Options opts = new BitmapFactory.Options();
                    opts.inJustDecodeBounds = true;
                    opts.inPreferredConfig = Bitmap.Config.ARGB_4444;

                    // This pass only fills the size fields in opts. Because inSampleSize is 1, the
                    // second decode loads the full-resolution image.
                    BitmapFactory.decodeFile(filePath, opts);

                    //正常使用
                    opts.inJustDecodeBounds = false;
                    opts.inSampleSize = 1;

                    // If decoding returns null, the rotation step throws and the catch reports
                    // failure.
                    Bitmap bitmap = BitmapFactory.decodeFile(filePath, opts);

                    ByteArrayOutputStream baos = new ByteArrayOutputStream();

                    int fileSize = 95;
                    // Rotation happens first; rotateBitmapByDegree recycles the original bitmap
                    // when it makes a new one, so only bitmap2 is used after it.
                    Bitmap bitmap2 = rotateBitmapByDegree(bitmap, degree);
                    bitmap2.compress(Bitmap.CompressFormat.JPEG, fileSize, baos);

                    // maxLenth is in bytes. The first pass recompresses at 95, and quality then
                    // drops by 5 per pass, so the tries run 95, 95, 90 and on down to 5. At 5 the
                    // loop stops, and that output is written even if it is still over the limit.
                    while ((baos.toByteArray().length > maxLenth)) {
                        baos.reset();
                        bitmap2.compress(Bitmap.CompressFormat.JPEG, fileSize, baos);
                        //防止死循环
                        if (fileSize > 5) {
                            fileSize -= 5;
                        } else {
                            break;
                        }
                    }

                    //最终图像为baos


                    FileOutputStream fs = new FileOutputStream(outFile);

                    try {
                        fs.write(baos.toByteArray());
                        fs.flush();
                    } finally {
                        fs.close();
                    }

                    baos.close();


                    Message message = Message.obtain();
                    message.what = SCALE_SUCCESS;
                    message.obj = outFile;
                    mHandler.sendMessage(message);


                } catch (Exception ex) {
                    mHandler.sendEmptyMessageAtTime(SCALE_FAILED, 0);
                }

            }
        }).start();

    }

    /**
     * Maps the EXIF orientation to a rotation of 90, 180 or 270. Normal, mirrored or transposed
     * orientations and read errors all give 0.
     */
    public static int getBDegree(String filePath) {
        int degree = 0;
        try {
            ExifInterface exifInterface = new ExifInterface(filePath);
            int orientation = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90: {
                    degree = 90;
                }
                break;
                case ExifInterface.ORIENTATION_ROTATE_180: {
                    degree = 180;
                }
                break;

                case ExifInterface.ORIENTATION_ROTATE_270: {
                    degree = 270;
                }
                break;

            }

        } catch (IOException e) {
            e.printStackTrace();
        }
        return degree;
    }

    public static Bitmap rotateBitmapByDegree(Bitmap bitmap, int degree) {
        Bitmap newBitmap;
        Matrix matrix = new Matrix();
        matrix.postRotate(degree);
        try {
            // An OutOfMemoryError leaves the image unrotated. The identity check below keeps the
            // input from being recycled when it is also the result.
            newBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);

        } catch (OutOfMemoryError e) {
            newBitmap = null;
        }
        if (newBitmap == null) {
            newBitmap = bitmap;
        }
        if (bitmap != newBitmap) {
            bitmap.recycle();
        }
        return newBitmap;

    }

}
