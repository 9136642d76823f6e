/*
 * Shows up to six property photos for one customer and lets the user add missing ones: positions
 * 0–2 are the three hourse views and positions 3–5 are the three car views. On creation it reads
 * the loan entry from the intent, then sends two list requests whose decoded images fill positions
 * 0–2 and 3–5 by list index. Tapping an empty view stores its position in mPosition and opens a
 * take-or-pick dialog. Whichever route the image comes back by, it is previewed at mPosition and
 * uploaded with the type code for that position's row. The fields mPosition, imagePicPath and
 * postionPics are shared by the click handler and all result callbacks, so a tap must always come
 * before its result.
 */
package pelvovio.mylike.jin.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;

import pelvovio.mylike.jin.R;
import pelvovio.mylike.jin.core.BaseActivity;
import pelvovio.mylike.jin.data.home.UpgradeOtherInfoResp;
import pelvovio.mylike.jin.data.loan.LoanListResponse;
import pelvovio.mylike.jin.net.RequestNetManager;
import pelvovio.mylike.jin.net.callback.CustomJsonCallback;
import pelvovio.mylike.jin.net.exception.CustomOkHttpException;
import pelvovio.mylike.jin.net.request.CRequest;
import pelvovio.mylike.jin.net.request.FileRequest;
import pelvovio.mylike.jin.net.response.BaseResponse;
import pelvovio.mylike.jin.util.CommonUtil;
import pelvovio.mylike.jin.util.GetPathFromUri;
import pelvovio.mylike.jin.util.GlideEngine;
import pelvovio.mylike.jin.util.ImageFileCompressEngine;
import pelvovio.mylike.jin.util.MeSandboxFileEngine;
import pelvovio.mylike.jin.util.MediaUtil;
import pelvovio.mylike.jin.util.TakePhotoOrPickerPhotoUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Screen state lives in fields rather than being passed along, because photo results arrive later
 * through onActivityResult or library listeners, after onClick has returned.
 */
public class UpgradePropertyInfoActivity extends BaseActivity {
    /**
     * The six views map to positions 0–5 in declaration order, which is the mapping
     * showImageByPostion uses.
     */
    @BindView(R.id.iv_hourse_image1)
    ImageView mIvHourseImage1;
    @BindView(R.id.iv_hourse_image2)
    ImageView mIvHourseImage2;
    @BindView(R.id.iv_hourse_image3)
    ImageView mIvHourseImage3;
    @BindView(R.id.iv_car_image1)
    ImageView mIvCarImage1;
    @BindView(R.id.iv_car_image2)
    ImageView mIvCarImage2;
    @BindView(R.id.iv_car_image3)
    ImageView mIvCarImage3;

    /**
     * Position (0–5) of the last tapped view. Later result callbacks read it to choose the preview
     * view and the upload type code.
     */
    private int mPosition;
    /**
     * Path generated on each tap and handed to the dialog. The REQUEST_CAMERA_PERM branch of
     * onActivityResult reads the captured photo from this path, so an empty value makes that
     * result a no-op.
     */
    private String imagePicPath;
    /**
     * Positions that already hold an image, whether it came from the server lists or a local pick.
     * Entries are only ever added, and a tap on a position in this set returns before any dialog
     * opens, so a filled view can't be replaced on this screen.
     */
    Set<Integer> postionPics = new HashSet<>();
    /**
     * Both codes are passed to the photo dialog. onActivityResult uses them to tell a picker
     * result (image Uri in the Intent) from a camera result (file written to imagePicPath).
     */
    public final static int REQUEST_IMAGE = 112;
    public final static int REQUEST_CAMERA_PERM = 101;

    /**
     * Its getCusNo() value is the customer key for both list requests and for every upload.
     */
    private LoanListResponse.LoanListDataBean loanListDataBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upgrade_property_info);
        ButterKnife.bind(this);
        // Callers must put the loan entry under extra "data", because the requests issued on the
        // next lines read its customer number at once.
        loanListDataBean = (LoanListResponse.LoanListDataBean) getIntent().getSerializableExtra("data");
        // The two requests run independently and each fills its own position range, so the order
        // in which they finish doesn't change where images land. Each one shows the load progress
        // and dismisses it on success or failure.
        requestCarImg();
        requestHourseImg();
    }

    @Override
    public void onActivityResult(final int requestCode, int resultCode, final Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        // Non-OK results, such as a cancelled camera or picker, are ignored, and the tapped view
        // stays empty and tappable.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_IMAGE) {
                // Media Picker с ошибкой.
                if (data == null) {
                    return;
                }
                // The Uri is turned into a file path so it can be compressed. The preview decodes
                // the original file again through the same Uri, while the upload sends the
                // compressed file.
                final Uri uri = data.getData();
                String yourRealPath = GetPathFromUri.getPath(UpgradePropertyInfoActivity.this, uri);
                // Nothing is shown or uploaded unless compression reports success.
                TakePhotoOrPickerPhotoUtil.handleImageForServer(this, yourRealPath, new TakePhotoOrPickerPhotoUtil.CompressCallBack() {
                    @Override
                    public void callback(File filePath, boolean isSuccess) {
                        if (isSuccess) {
                            Bitmap bitmap = TakePhotoOrPickerPhotoUtil.handleImage(GetPathFromUri.getPath(UpgradePropertyInfoActivity.this, uri));
                            showImageByPostion(mPosition, bitmap);
                            String path = filePath.getAbsolutePath();
                            //执行上传方法
                            uploadFileWithModel(path);
                        }
                    }
                });
            } else if (requestCode == REQUEST_CAMERA_PERM) {
                // A camera result carries no Uri; the photo is expected at the path chosen when
                // the view was tapped.
                if (!TextUtils.isEmpty(imagePicPath)) {
                    TakePhotoOrPickerPhotoUtil.handleImageForServer(this, imagePicPath, new TakePhotoOrPickerPhotoUtil.CompressCallBack() {
                        @Override
                        public void callback(File filePath, boolean isSuccess) {
                            if (isSuccess) {
                                Bitmap bitmap = TakePhotoOrPickerPhotoUtil.handleImage(imagePicPath);
                                showImageByPostion(mPosition, bitmap);
                                String path = filePath.getAbsolutePath();
                                //执行上传方法
                                uploadFileWithModel(path);
                            }
                        }
                    });
                }
            }
        }
    }

    /**
     * Fetches the stored images for this customer under the first type code and places list item i
     * at position i, so item 0 goes to mIvHourseImage1.
     */
    public void requestHourseImg() {
        CRequest mCRequest = new CRequest();
        mCRequest.url("https://gateway.lender.example/v1.0.0/customer/getBusImgForList");
        Map<String, String> hour_params = new HashMap<>();
        hour_params.put("docBizNo", loanListDataBean.getCusNo()); //客户合同编号.
        // Same code that uploadFileWithModel sends for positions 0–2, which ties this list to
        // those views.
        hour_params.put("docSplitNo", "18091418485204210");//图片业务类型上传房产编码
        hour_params.put("scNo", "0000000001");//章节编码.
        mCRequest.params = hour_params;

        CommonUtil.showLoadProgress(this);
        RequestNetManager.post(mCRequest, new CustomJsonCallback<UpgradeOtherInfoResp>() {
            @Override
            public void onSuccess(UpgradeOtherInfoResp respData) {
                CommonUtil.dismissLoadProgress();
                // A null response or null list leaves the views and postionPics untouched, so
                // those views stay tappable.
                if (respData != null && respData.getData() != null) {
                    for (int i = 0; i < respData.getData().size(); i++) {
                        // Each list item is a string that MediaUtil turns into a Bitmap. Passing
                        // it to showImageByPostion also marks that position as filled.
                        String body = MediaUtil.handle64StrForBitmap(respData.getData().get(i));
                        Bitmap bitmap = MediaUtil.stringToBitmap(body);
                        showImageByPostion(i, bitmap);
                    }
                }
            }

            @Override
            public void onFailure(CustomOkHttpException e) {
                CommonUtil.dismissLoadProgress();
                // On failure the views keep whatever they already show, and only the exception's
                // message is toasted.
                ToastUtils.showShort(e.message);
            }
        });
    }

    /**
     * Same request as requestHourseImg but with the second type code. Each index is offset by 3,
     * so list items 0–2 land at positions 3–5.
     */
    public void requestCarImg() {
        CRequest mCRequest = new CRequest();
        mCRequest.url("https://gateway.lender.example/v1.0.0/customer/getBusImgForList");
        Map<String, String> car_params = new HashMap<>();
        car_params.put("docBizNo", loanListDataBean.getCusNo()); //客户合同编号.
        // Same code that uploadFileWithModel sends for positions 3–5.
        car_params.put("docSplitNo", "18091418491302111");//图片业务类型
        car_params.put("scNo", "0000000001");//章节编码.
        mCRequest.params = car_params;

        CommonUtil.showLoadProgress(this);
        RequestNetManager.post(mCRequest, new CustomJsonCallback<UpgradeOtherInfoResp>() {
            @Override
            public void onSuccess(UpgradeOtherInfoResp respData) {
                CommonUtil.dismissLoadProgress();
                if (respData != null && respData.getData() != null) {
                    for (int i = 0; i < respData.getData().size(); i++) {
                        String body = MediaUtil.handle64StrForBitmap(respData.getData().get(i));
                        Bitmap bitmap = MediaUtil.stringToBitmap(body);
                        // Example: i = 1 gives showImageByPostion(4, …), which sets mIvCarImage2.
                        showImageByPostion(i + 3, bitmap);
                    }
                }
            }

            @Override
            public void onFailure(CustomOkHttpException e) {
                CommonUtil.dismissLoadProgress();
                ToastUtils.showShort(e.message);
            }
        });
    }


    /**
     * The position is added to postionPics before any view is set. So the position is locked even
     * when the bitmap is null, and a position outside 0–5 is recorded while no view changes.
     */
    public void showImageByPostion(int postion, Bitmap bitmap) {
        postionPics.add(postion);
        if (postion == 0) {
            //image1放入一张图片
            mIvHourseImage1.setImageBitmap(bitmap);
        } else if (postion == 1) {
            //image2放入一张图片
            mIvHourseImage2.setImageBitmap(bitmap);
        } else if (postion == 2) {
            //image3放入一张图片
            mIvHourseImage3.setImageBitmap(bitmap);
        } else if (postion == 3) {
            //image1放入一张图片
            mIvCarImage1.setImageBitmap(bitmap);
        } else if (postion == 4) {
            //image2放入一张图片
            mIvCarImage2.setImageBitmap(bitmap);
        } else if (postion == 5) {
            //image3放入一张图片
            mIvCarImage3.setImageBitmap(bitmap);
        }


    }


    /**
     * 上传当前位置的图片
     */
    public void uploadFileWithModel(String imgPath) {
        //根据当前位置选择图片业务类型
        String type = "";
        // The type code comes from mPosition, not from the image, so the view tapped before the
        // dialog opened decides the row. Example: mPosition 4 picks the second code. A position
        // outside 0–5 leaves type as "".
        if (mPosition == 0 || mPosition == 1 || mPosition == 2) {
            type = "18091418485204210";//图片业务类型
        } else if (mPosition == 3 || mPosition == 4 || mPosition == 5) {
            type = "18091418491302111";//图片业务类型
        }

        FileRequest mFileRequest = new FileRequest();
        mFileRequest.url("https://gateway.lender.example/v1.0.0/managerCustomer/insertDocManageForMlInsert");
        List<FileRequest.FileInput> mFileInputList = new ArrayList<>();
        // With an empty path the request still goes out with only the form fields and no file list
        // attached.
        if (!TextUtils.isEmpty(imgPath)) {
            // The file is always sent under field "file" with the name "file.jpg", whatever its
            // real name is.
            mFileInputList.add(new FileRequest.FileInput("file", "file.jpg", new File(imgPath)));
        }
        Map<String, String> resParams = new HashMap<>();
        resParams.put("docSplitNo", type);//图片业务类型
        // Same customer number that the list requests send as "docBizNo", here under the key
        // "cusNo".
        resParams.put("cusNo", loanListDataBean.getCusNo()); //客户合同编号.
        mFileRequest.params = resParams;
        if (mFileInputList.size() > 0)
            mFileRequest.mFileInputList = mFileInputList;

        CommonUtil.showLoadProgress(this);
        // Neither outcome changes postionPics, which already holds this position because the
        // preview was shown before the upload started.
        RequestNetManager.postUpload(mFileRequest, new CustomJsonCallback<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse respData) {
                CommonUtil.dismissLoadProgress();
                ToastUtils.showShort("上传成功！");
            }

            @Override
            public void onFailure(CustomOkHttpException e) {
                CommonUtil.dismissLoadProgress();
                ToastUtils.showShort(e.message);
            }
        });
    }

    @OnClick({R.id.return_btn, R.id.iv_hourse_image1, R.id.iv_hourse_image2, R.id.iv_hourse_image3, R.id.iv_car_image1, R.id.iv_car_image2, R.id.iv_car_image3})
    public void onClick(View view) {
        // Each image case sets mPosition, returns early if that position is already filled, and
        // otherwise opens the dialog. The six cases differ only in the position and view id.
        switch (view.getId()) {
            case R.id.return_btn:
                finish();
                break;
            case R.id.iv_hourse_image1:
                // mPosition is assigned before the occupancy check, so tapping a filled view still
                // changes mPosition even though no dialog opens.
                mPosition = 0;
                if (postionPics.contains(0)) return;
                // A fresh path is made on every tap, and the camera branch of onActivityResult
                // later reads it back from this field.
                imagePicPath = MediaUtil.getImgFilePath(getApplicationContext());
                // Camera and system-picker results return through onActivityResult using the two
                // request codes. doPicture instead opens PictureSelector, whose result arrives
                // through the listener below.
                TakePhotoOrPickerPhotoUtil.openTakePhotoOrSelctPhotoDialog1(mActivity, REQUEST_CAMERA_PERM, REQUEST_IMAGE, imagePicPath, new TakePhotoOrPickerPhotoUtil.PicturecallBack() {
                    @Override
                    public void doPicture() {
                        // Single selection with compress and sandbox engines set, so the returned
                        // media may carry a sandbox path.
                        PictureSelector.create(UpgradePropertyInfoActivity.this)
                                .openGallery(SelectMimeType.ofImage())
                                .setMaxSelectNum(1)
                                .setCompressEngine(new ImageFileCompressEngine())
                                .setImageEngine(GlideEngine.createGlideEngine())
                                .setSandboxFileEngine(new MeSandboxFileEngine())
                                .forResult(new OnResultCallbackListener<LocalMedia>() {
                                    @Override
                                    public void onResult(ArrayList<LocalMedia> result) {
                                        // Takes only the first item, since at most one can be
                                        // selected.
                                        LocalMedia localMedia = result.get(0);
                                        String fileFullPath = localMedia.getSandboxPath();// 获取沙盒路径
                                        // Uses the sandbox path when it exists and falls back to
                                        // the available path when it is empty.
                                        if (StringUtils.isEmpty(fileFullPath)) {
                                            fileFullPath = localMedia.getAvailablePath();// 获取au路径
                                        }
                                        // Unlike onActivityResult, this route previews and uploads
                                        // the selector's path directly without calling
                                        // handleImageForServer.
                                        Bitmap bitmap = TakePhotoOrPickerPhotoUtil.handleImage(fileFullPath);
                                        showImageByPostion(mPosition, bitmap);
                                        //执行上传方法
                                        uploadFileWithModel(fileFullPath);
                                    }

                                    // Cancelling leaves mPosition set, shows nothing and leaves
                                    // postionPics unchanged, so the view stays tappable.
                                    @Override
                                    public void onCancel() {
                                    }
                                });
                    }
                });
                break;
            case R.id.iv_hourse_image2:
                // Position 1 is mIvHourseImage2. Its upload uses the first type code, like
                // positions 0 and 2.
                mPosition = 1;
                if (postionPics.contains(1)) return;
                imagePicPath = MediaUtil.getImgFilePath(getApplicationContext());
                TakePhotoOrPickerPhotoUtil.openTakePhotoOrSelctPhotoDialog1(mActivity, REQUEST_CAMERA_PERM, REQUEST_IMAGE, imagePicPath, new TakePhotoOrPickerPhotoUtil.PicturecallBack() {
                    @Override
                    public void doPicture() {
                        PictureSelector.create(UpgradePropertyInfoActivity.this)
                                .openGallery(SelectMimeType.ofImage())
                                .setMaxSelectNum(1)
                                .setCompressEngine(new ImageFileCompressEngine())
                                .setImageEngine(GlideEngine.createGlideEngine())
                                .setSandboxFileEngine(new MeSandboxFileEngine())
                                .forResult(new OnResultCallbackListener<LocalMedia>() {
                                    @Override
                                    public void onResult(ArrayList<LocalMedia> result) {
                                        LocalMedia localMedia = result.get(0);
                                        String fileFullPath = localMedia.getSandboxPath();// 获取沙盒路径
                                        if (StringUtils.isEmpty(fileFullPath)) {
                                            fileFullPath = localMedia.getAvailablePath();// 获取au路径
                                        }
                                        Bitmap bitmap = TakePhotoOrPickerPhotoUtil.handleImage(fileFullPath);
                                        showImageByPostion(mPosition, bitmap);
                                        //执行上传方法
                                        uploadFileWithModel(fileFullPath);
                                    }

                                    @Override
                                    public void onCancel() {
                                    }
                                });
                    }
                });
                break;
            case R.id.iv_hourse_image3:
                // Position 2 is the last hourse view, the end of the first type code's range.
                mPosition = 2;
                if (postionPics.contains(2)) return;
                imagePicPath = MediaUtil.getImgFilePath(getApplicationContext());
                TakePhotoOrPickerPhotoUtil.openTakePhotoOrSelctPhotoDialog1(mActivity, REQUEST_CAMERA_PERM, REQUEST_IMAGE, imagePicPath, new TakePhotoOrPickerPhotoUtil.PicturecallBack() {
                    @Override
                    public void doPicture() {
                        PictureSelector.create(UpgradePropertyInfoActivity.this)
                                .openGallery(SelectMimeType.ofImage())
                                .setMaxSelectNum(1)
                                .setCompressEngine(new ImageFileCompressEngine())
                                .setImageEngine(GlideEngine.createGlideEngine())
                                .setSandboxFileEngine(new MeSandboxFileEngine())
                                .forResult(new OnResultCallbackListener<LocalMedia>() {
                                    @Override
                                    public void onResult(ArrayList<LocalMedia> result) {
                                        LocalMedia localMedia = result.get(0);
                                        String fileFullPath = localMedia.getSandboxPath();// 获取沙盒路径
                                        if (StringUtils.isEmpty(fileFullPath)) {
                                            fileFullPath = localMedia.getAvailablePath();// 获取au路径
                                        }
                                        Bitmap bitmap = TakePhotoOrPickerPhotoUtil.handleImage(fileFullPath);
                                        showImageByPostion(mPosition, bitmap);
                                        //执行上传方法
                                        uploadFileWithModel(fileFullPath);
                                    }

                                    @Override
                                    public void onCancel() {
                                    }
                                });
                    }
                });
                break;
            case R.id.iv_car_image1:
                // Position 3 is the first car view. Uploads from here through position 5 use the
                // second type code.
                mPosition = 3;
                if (postionPics.contains(3)) return;
                imagePicPath = MediaUtil.getImgFilePath(getApplicationContext());
                TakePhotoOrPickerPhotoUtil.openTakePhotoOrSelctPhotoDialog1(mActivity, REQUEST_CAMERA_PERM, REQUEST_IMAGE, imagePicPath, new TakePhotoOrPickerPhotoUtil.PicturecallBack() {
                    @Override
                    public void doPicture() {
                        PictureSelector.create(UpgradePropertyInfoActivity.this)
                                .openGallery(SelectMimeType.ofImage())
                                .setMaxSelectNum(1)
                                .setCompressEngine(new ImageFileCompressEngine())
                                .setImageEngine(GlideEngine.createGlideEngine())
                                .setSandboxFileEngine(new MeSandboxFileEngine())
                                .forResult(new OnResultCallbackListener<LocalMedia>() {
                                    @Override
                                    public void onResult(ArrayList<LocalMedia> result) {
                                        LocalMedia localMedia = result.get(0);
                                        String fileFullPath = localMedia.getSandboxPath();// 获取沙盒路径
                                        if (StringUtils.isEmpty(fileFullPath)) {
                                            fileFullPath = localMedia.getAvailablePath();// 获取au路径
                                        }
                                        Bitmap bitmap = TakePhotoOrPickerPhotoUtil.handleImage(fileFullPath);
                                        showImageByPostion(mPosition, bitmap);
                                        //执行上传方法
                                        uploadFileWithModel(fileFullPath);
                                    }

                                    @Override
                                    public void onCancel() {
                                    }
                                });
                    }
                });
                break;
            case R.id.iv_car_image2:
                // Position 4 is mIvCarImage2, the same position that requestCarImg fills with its
                // list item 1.
                mPosition = 4;
                if (postionPics.contains(4)) return;
                imagePicPath = MediaUtil.getImgFilePath(getApplicationContext());
                TakePhotoOrPickerPhotoUtil.openTakePhotoOrSelctPhotoDialog1(mActivity, REQUEST_CAMERA_PERM, REQUEST_IMAGE, imagePicPath, new TakePhotoOrPickerPhotoUtil.PicturecallBack() {
                    @Override
                    public void doPicture() {
                        PictureSelector.create(UpgradePropertyInfoActivity.this)
                                .openGallery(SelectMimeType.ofImage())
                                .setMaxSelectNum(1)
                                .setCompressEngine(new ImageFileCompressEngine())
                                .setImageEngine(GlideEngine.createGlideEngine())
                                .setSandboxFileEngine(new MeSandboxFileEngine())
                                .forResult(new OnResultCallbackListener<LocalMedia>() {
                                    @Override
                                    public void onResult(ArrayList<LocalMedia> result) {
                                        LocalMedia localMedia = result.get(0);
                                        String fileFullPath = localMedia.getSandboxPath();// 获取沙盒路径
                                        if (StringUtils.isEmpty(fileFullPath)) {
                                            fileFullPath = localMedia.getAvailablePath();// 获取au路径
                                        }
                                        Bitmap bitmap = TakePhotoOrPickerPhotoUtil.handleImage(fileFullPath);
                                        showImageByPostion(mPosition, bitmap);
                                        //执行上传方法
                                        uploadFileWithModel(fileFullPath);
                                    }

                                    @Override
                                    public void onCancel() {
                                    }
                                });
                    }
                });
                break;
            case R.id.iv_car_image3:
                // Position 5 is the last view. It matches requestCarImg's list item 2.
                mPosition = 5;
                if (postionPics.contains(5)) return;
                imagePicPath = MediaUtil.getImgFilePath(getApplicationContext());
                TakePhotoOrPickerPhotoUtil.openTakePhotoOrSelctPhotoDialog1(mActivity, REQUEST_CAMERA_PERM, REQUEST_IMAGE, imagePicPath, new TakePhotoOrPickerPhotoUtil.PicturecallBack() {
                    @Override
                    public void doPicture() {
                        PictureSelector.create(UpgradePropertyInfoActivity.this)
                                .openGallery(SelectMimeType.ofImage())
                                .setMaxSelectNum(1)
                                .setCompressEngine(new ImageFileCompressEngine())
                                .setImageEngine(GlideEngine.createGlideEngine())
                                .setSandboxFileEngine(new MeSandboxFileEngine())
                                .forResult(new OnResultCallbackListener<LocalMedia>() {
                                    @Override
                                    public void onResult(ArrayList<LocalMedia> result) {
                                        LocalMedia localMedia = result.get(0);
                                        String fileFullPath = localMedia.getSandboxPath();// 获取沙盒路径
                                        if (StringUtils.isEmpty(fileFullPath)) {
                                            fileFullPath = localMedia.getAvailablePath();// 获取au路径
                                        }
                                        Bitmap bitmap = TakePhotoOrPickerPhotoUtil.handleImage(fileFullPath);
                                        // mPosition is read when the result arrives, not when the
                                        // tap happened, so it still holds 5 unless another view
                                        // was tapped in between.
                                        showImageByPostion(mPosition, bitmap);
                                        //执行上传方法
                                        uploadFileWithModel(fileFullPath);
                                    }

                                    @Override
                                    public void onCancel() {
                                    }
                                });
                    }
                });
                break;
        }
    }
}
