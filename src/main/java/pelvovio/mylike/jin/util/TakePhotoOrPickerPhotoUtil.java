/*
 * Shows a bottom sheet offering camera or gallery, asks for the matching permission group when a
 * button is tapped, and on grant starts the capture or the picker, then closes the shared dialog
 * held by DialogView. The two dialog variants differ only in the gallery action: one hands it to a
 * caller callback, the other starts an ACTION_OPEN_DOCUMENT picker whose result comes back to the
 * activity under pickPhotoRequestCode. Two helpers then shrink a chosen image, one in memory for
 * display and one on disk through Luban before upload.
 */
package pelvovio.mylike.jin.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.UtilsTransActivity;

import pelvovio.mylike.jin.R;
import pelvovio.mylike.jin.view.DialogView;

import java.io.File;
import java.util.List;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * 打开或选择照片或拍照的工具类
 */
public class TakePhotoOrPickerPhotoUtil {
    /**
     * 打开照相机或相册dialog
     *
     * @param context                activity
     * @param cameraRequestCode      照相机请求回调
     * @param pickPhotoRequestCode   照片请求回调
     * @param cameraPicPaht 拍照后保存的本地图片地址
     * @param pictureCallBack        相册回调
     */
    @SuppressLint("CheckResult")
    public static void openTakePhotoOrSelctPhotoDialog1(final FragmentActivity context, final int cameraRequestCode, final int pickPhotoRequestCode,
                                                        final String cameraPicPaht, PicturecallBack pictureCallBack) {
        // The returned view is the inflated dialog layout, and all three buttons below are looked
        // up in it, so these ids must exist in that layout.
        View inflate = DialogView.getInstance().bottomDialog(context, R.layout.dialog_select_camera_or_photo);
        TextView baidu_code_btn = inflate.findViewById(R.id.baidu_code);//拍照
        TextView other_code_btn = inflate.findViewById(R.id.other_code);
        TextView cancel_btn = inflate.findViewById(R.id.cancel_btn);  //取消

        //打开相机
        baidu_code_btn.setOnClickListener(view -> {
            // The picture is taken only after the CAMERA group is granted; it goes to
            // cameraPicPaht and comes back under cameraRequestCode.
            PermissionUtils.permission("CAMERA").rationale(new PermissionUtils.OnRationaleListener() {
                // Skips any explanation and asks again at once whenever the system says a
                // rationale should be shown.
                @Override
                public void rationale(UtilsTransActivity activity, PermissionUtils.OnRationaleListener.ShouldRequest shouldRequest) {
                    //直接再次申请权限
                    shouldRequest.again(true);
                }
            }).callback(new PermissionUtils.FullCallback() {
                @Override
                public void onGranted(@NonNull List<String> granted) {
                    MediaUtil.takePhoto(context, cameraRequestCode, cameraPicPaht);
                    // The dialog is dismissed only on grant; on denial it stays open behind the
                    // settings prompt.
                    DialogView.getInstance().dismissDialog();
                }

                @Override
                public void onDenied(@NonNull List<String> deniedForever, @NonNull List<String> denied) {
                    // Permanent and ordinary denials both lead to the same prompt to open the app
                    // settings.
                    DialogHelper.showOpenAppSettingDialog();
                }
            }).request();


        });
        other_code_btn.setOnClickListener(view -> {
            PermissionUtils.permission("STORAGE").rationale(new PermissionUtils.OnRationaleListener() {
                @Override
                public void rationale(UtilsTransActivity activity, PermissionUtils.OnRationaleListener.ShouldRequest shouldRequest) {
                    //直接再次申请权限
                    shouldRequest.again(true);
                }
            }).callback(new PermissionUtils.FullCallback() {
                @Override
                public void onGranted(List<String> permissionsGranted) {
                    // Picking the picture is left to the caller; this only makes sure STORAGE was
                    // granted before doPicture runs.
                    pictureCallBack.doPicture();
                    DialogView.getInstance().dismissDialog();
                }

                @Override
                public void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied) {
                    DialogHelper.showOpenAppSettingDialog();
                }
            }).request();

        });
        cancel_btn.setOnClickListener(view -> {
            DialogView.getInstance().dismissDialog();
        });
    }

    /**
     * 打开照相机或相册dialog
     *
     * @param context                activity
     * @param cameraRequestCode      照相机请求回调
     * @param pickPhotoRequestCode   照片请求回调
     * @param cameraPicPaht 拍照后保存的本地图片地址
     */
    @SuppressLint("CheckResult")
    public static void openTakePhotoOrSelctPhotoDialog(final FragmentActivity context, final int cameraRequestCode, final int pickPhotoRequestCode,
                                                       final String cameraPicPaht) {
        View inflate = DialogView.getInstance().bottomDialog(context, R.layout.dialog_select_camera_or_photo);
        TextView baidu_code_btn = inflate.findViewById(R.id.baidu_code);
        TextView other_code_btn = inflate.findViewById(R.id.other_code);
        TextView cancel_btn = inflate.findViewById(R.id.cancel_btn);

        //打开相机
        baidu_code_btn.setOnClickListener(view -> {
            PermissionUtils.permission("CAMERA").rationale(new PermissionUtils.OnRationaleListener() {
                @Override
                public void rationale(UtilsTransActivity activity, PermissionUtils.OnRationaleListener.ShouldRequest shouldRequest) {
                    //直接再次申请权限
                    shouldRequest.again(true);
                }
            }).callback(new PermissionUtils.FullCallback() {
                @Override
                public void onGranted(@NonNull List<String> granted) {
                    MediaUtil.takePhoto(context, cameraRequestCode, cameraPicPaht);
                    DialogView.getInstance().dismissDialog();
                }

                @Override
                public void onDenied(@NonNull List<String> deniedForever, @NonNull List<String> denied) {
                    DialogHelper.showOpenAppSettingDialog();
                }
            }).request();


        });
        other_code_btn.setOnClickListener(view -> {
            PermissionUtils.permission("STORAGE").rationale(new PermissionUtils.OnRationaleListener() {
                @Override
                public void rationale(UtilsTransActivity activity, PermissionUtils.OnRationaleListener.ShouldRequest shouldRequest) {
                    //直接再次申请权限
                    shouldRequest.again(true);
                }
            }).callback(new PermissionUtils.FullCallback() {
                @SuppressLint("CheckResult")
                @Override
                public void onGranted(List<String> permissionsGranted) {
                    // Builds a document picker limited to image MIME types; CATEGORY_OPENABLE
                    // keeps the results to items that can be opened as a stream, so the returned
                    // Uri can be read directly.
                    Intent intent = new Intent();
                    intent.addCategory(Intent.CATEGORY_OPENABLE);
                    intent.setType("image/*");
                    intent.setAction(Intent.ACTION_OPEN_DOCUMENT);
                    // The chosen image comes back to this activity's onActivityResult under
                    // pickPhotoRequestCode, and the dialog is closed right after the picker is
                    // launched.
                    context.startActivityForResult(intent, pickPhotoRequestCode);
                    DialogView.getInstance().dismissDialog();
                }

                @Override
                public void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied) {
                    DialogHelper.showOpenAppSettingDialog();
                }
            }).request();
        });
        cancel_btn.setOnClickListener(view -> {
            DialogView.getInstance().dismissDialog();
        });
    }


    /**
     * 给图片进行压缩处理，此处根据计算的缩放比例
     */
    public static Bitmap handleImage(String imagePath) {

        // This first decode only fills outWidth and outHeight without allocating pixels, so the
        // sample size can be chosen before the real decode.
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(imagePath, options);

        //按目标高度计算采样率，最小为1
        options.inJustDecodeBounds = false;
        int targetHeight = 400;
        // The sample is the integer ratio of the real height to 400: a 1600-pixel-high photo gives
        // 4, about a quarter of its height. A photo under 400 high, or a failed bounds read, gives
        // 0 or less and falls back to 1, which is full size.
        int sample = (int) (options.outHeight / ((float) targetHeight));
        options.inSampleSize = sample > 0 ? sample : 1;
        return BitmapFactory.decodeFile(imagePath, options);
    }

    /**
     * 压缩上传服务器图片,小于1000kb的图片不压缩
     */
    public static String handleImageForServer(final Context mContext, String picturePath, CompressCallBack compressCallBack) {
        // imgPath is the output directory, not the compressed file, and it is returned at once
        // while Luban compresses after launch(); the finished file arrives only through
        // compressCallBack.
        String imgPath = MediaUtil.getImgPath(mContext);
        Luban.with(mContext)
                .load(picturePath)                     //传入要压缩的图片
                .ignoreBy(1000)                                  //小于1000kb不压缩
                .setTargetDir(imgPath)                        //指定压缩后的本地保存的文件路径
                .setCompressListener(new OnCompressListener() { //设置回调
                    @Override
                    public void onStart() {
                        CommonUtil.showLoadProgress(mContext);
                        // The callback gets (null, false) when compression starts as well as on
                        // error, so false alone does not mean failure; only a later (file, true)
                        // signals the finished file.
                        if (compressCallBack != null) {
                            compressCallBack.callback(null, false);
                        }
                    }

                    @Override
                    public void onSuccess(int index, File compressFile) {
                        // The progress shown in onStart is closed on both success and error, so
                        // each start is paired with one dismissal.
                        CommonUtil.dismissLoadProgress();
                        if (compressCallBack != null) {
                            compressCallBack.callback(compressFile, true);
                        }
                    }

                    @Override
                    public void onError(int index, Throwable e) {
                        CommonUtil.dismissLoadProgress();
                        if (compressCallBack != null) {
                            compressCallBack.callback(null, false);
                        }
                    }
                }).launch();
        return imgPath;
    }

    /**
     * 选择图片
     */
    public interface PicturecallBack {
        /**
         * Called once STORAGE is granted in openTakePhotoOrSelctPhotoDialog1; the implementer
         * opens the gallery itself.
         */
        void doPicture();
    }

    /**
     * 压缩回调
     */
    public interface CompressCallBack {
        /**
         * success is true only together with the compressed file from onSuccess; the start and
         * error calls both pass null and false.
         */
        void callback(File compressFile, boolean success);
    }
}
