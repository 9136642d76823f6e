/*
 * Shows up to three extra images for a customer and lets the user replace each one. On creation,
 * requestOtherImg fetches the stored images and fills the views in list order. Tapping a view
 * records its slot in mPosition, reserves a new file path in imagePicPath, and opens a
 * take-or-pick photo dialog. onActivityResult compresses the chosen or captured image, shows it in
 * the recorded slot, and uploads it with uploadFileWithModel. mPosition and imagePicPath go into
 * the saved state, so a camera result still finds its slot and file if the activity is recreated
 * meanwhile.
 */
package pelvovio.mylike.jin.activity;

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

import com.blankj.utilcode.util.ToastUtils;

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
import pelvovio.mylike.jin.util.MediaUtil;
import pelvovio.mylike.jin.util.TakePhotoOrPickerPhotoUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UpgradeOtherInfoActivity extends BaseActivity {

    @BindView(R.id.iv_other_image1)
    ImageView mIvOtherImage1;
    @BindView(R.id.iv_other_image2)
    ImageView mIvOtherImage2;
    @BindView(R.id.iv_other_image3)
    ImageView mIvOtherImage3;

    /**
     * Slot tapped last, 1 to 3; it is 0 until a tap occurs or a value is restored.
     */
    private LoanListResponse.LoanListDataBean loadListDataBean;
    /**
     * Path reserved for the camera to write to; read back when the camera result arrives.
     */
    private String imagePicPath;
    private int mPosition;
    /**
     * Result code for a camera capture, passed to the picker dialog and matched in
     * onActivityResult.
     */
    public static final int REQUEST_CAMERA_PERM = 101;
    /**
     * Result code for a gallery pick, matched in onActivityResult.
     */
    public static final int REQUEST_IMAGE = 112;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upgrade_other_info);
        ButterKnife.bind(this);

        loadListDataBean = (LoanListResponse.LoanListDataBean) getIntent().getSerializableExtra("data");
        // Restores the pending slot and capture path; the keys match those written in
        // onSaveInstanceState.
        if (savedInstanceState != null) {
            imagePicPath = savedInstanceState.getString("imagePicPath");
            mPosition = savedInstanceState.getInt("position");
        }

        // Requires the "data" extra, since requestOtherImg reads the customer number from
        // loadListDataBean.
        requestOtherImg();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("imagePicPath", imagePicPath);
        outState.putInt("position", mPosition);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or failed results are ignored, so the slot keeps its previous image.
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_IMAGE) {
                if (data != null) {
                    Uri uri = data.getData();
                    // The displayed bitmap is decoded from the original picked file, while the
                    // compressed copy is what gets uploaded.
                    final Bitmap bitmap = TakePhotoOrPickerPhotoUtil.handleImage(GetPathFromUri.getPath(this, uri));
                    TakePhotoOrPickerPhotoUtil.handleImageForServer(this, GetPathFromUri.getPath(this, uri),
                            new TakePhotoOrPickerPhotoUtil.CompressCallBack() {

                        @Override
                        public void callback(File file, boolean result) {
                            // If compression fails, nothing is shown or uploaded.
                            if (result) {
                                try {
                                    String path = file.getAbsolutePath();
                                    // Only slots 1 to 3 change a view; with any other value, the
                                    // file is still uploaded but no image changes.
                                    if (mPosition == 1) {
                                        mIvOtherImage1.setImageBitmap(bitmap);
                                    }
                                    if (mPosition == 2) {
                                        mIvOtherImage2.setImageBitmap(bitmap);
                                    }
                                    if (mPosition == 3) {
                                        mIvOtherImage3.setImageBitmap(bitmap);
                                    }
                                    uploadFileWithModel(path);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    });
                }

            } else if (requestCode == REQUEST_CAMERA_PERM) {
                // An empty path means no capture file was reserved, so the result is dropped.
                if (!TextUtils.isEmpty(imagePicPath)) {
                    TakePhotoOrPickerPhotoUtil.handleImageForServer(this, imagePicPath, new TakePhotoOrPickerPhotoUtil
                            .CompressCallBack() {

                        @Override
                        public void callback(File file, boolean result) {
                            if (result) {
                                try {
                                    String path = file.getAbsolutePath();
                                    // Decodes the original capture for display; the upload uses
                                    // the compressed file from the callback.
                                    Bitmap bitmap = TakePhotoOrPickerPhotoUtil.handleImage(imagePicPath);
                                    if (mPosition == 1) {
                                        mIvOtherImage1.setImageBitmap(bitmap);
                                    }
                                    if (mPosition == 2) {
                                        mIvOtherImage2.setImageBitmap(bitmap);
                                    }
                                    if (mPosition == 3) {
                                        mIvOtherImage3.setImageBitmap(bitmap);
                                    }
                                    uploadFileWithModel(path);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    });

                }
            }
        }
    }

    /**
     * 获取其他图片
     */
    public void requestOtherImg() {
        CRequest request = new CRequest();
        request.url("https://gateway.lender.example/v1.0.0/customer/getBusImgForList");
        Map<String, String> params = new HashMap<>();
        // Looks images up by customer number, under the same docSplitNo that the upload sends.
        params.put("docBizNo", loadListDataBean.getCusNo());
        params.put("docSplitNo", "19032021503161710");
        params.put("scNo", "0000000001");
        request.params = params;
        CommonUtil.showLoadProgress(this);
        RequestNetManager.post(request, new CustomJsonCallback<UpgradeOtherInfoResp>() {

            @Override
            public void onSuccess(UpgradeOtherInfoResp upgradeOtherInfoResp) {
                CommonUtil.dismissLoadProgress();
                if (upgradeOtherInfoResp != null && upgradeOtherInfoResp.getData() != null) {
                    // Items fill the views by index: the first three are shown and any further
                    // items are ignored. With fewer items, the remaining views keep their layout
                    // image.
                    for (int i = 0; i < upgradeOtherInfoResp.getData().size(); i++) {
                        Bitmap bitmap = MediaUtil.stringToBitmap(MediaUtil.handle64StrForBitmap(upgradeOtherInfoResp
                                .getData().get(i)));
                        if (i == 0) {
                            mIvOtherImage1.setImageBitmap(bitmap);
                        } else if (i == 1) {
                            mIvOtherImage2.setImageBitmap(bitmap);

                        } else if (i == 2) {
                            mIvOtherImage3.setImageBitmap(bitmap);

                        }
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
     * 新增资料
     */
    public void uploadFileWithModel(final String filePath) {

        // Sent as a multipart upload through postUpload, carrying the compressed image under the
        // form name "file".
        FileRequest request = new FileRequest();
        request.url("https://gateway.lender.example/v1.0.0/managerCustomer/insertDocManageForMlInsert");
        List<FileRequest.FileInput> fileInputList = new ArrayList<>();
        // With an empty path, no file part is added and the request carries only the text fields.
        if (!TextUtils.isEmpty(filePath)) {
            fileInputList.add(new FileRequest.FileInput("file", "file.jpg", new File(filePath)));
        }
        Map<String, String> params = new HashMap<>();
        params.put("docSplitNo", "19032021503161710");
        params.put("cusNo", loadListDataBean.getCusNo());
        request.params = params;
        // The file list is attached only when it is non-empty.
        if (fileInputList.size() > 0) {
            request.mFileInputList = fileInputList;
        }
        CommonUtil.showLoadProgress(this);
        RequestNetManager.postUpload(request, new CustomJsonCallback<BaseResponse>() {

            @Override
            public void onSuccess(BaseResponse baseResponse) {
                // Any success callback counts as uploaded; the response body is not checked.
                ToastUtils.showShort("上传成功！");
                CommonUtil.dismissLoadProgress();
            }

            @Override
            public void onFailure(CustomOkHttpException e) {
                CommonUtil.dismissLoadProgress();
                ToastUtils.showShort(e.message);
            }
        });
    }


    @OnClick({R.id.return_btn, R.id.iv_other_image1, R.id.iv_other_image2, R.id.iv_other_image3})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.return_btn:
                finish();
                break;
            case R.id.iv_other_image1:
                // Each image branch differs only in the slot number. A fresh path is created on
                // every tap, so a new capture does not overwrite the previous one.
                mPosition = 1;
                imagePicPath = MediaUtil.getImgFilePath(this.getApplicationContext());
                TakePhotoOrPickerPhotoUtil.openTakePhotoOrSelctPhotoDialog(this,
                        REQUEST_CAMERA_PERM, REQUEST_IMAGE, imagePicPath);
                break;
            case R.id.iv_other_image2:
                mPosition = 2;
                imagePicPath = MediaUtil.getImgFilePath(this.getApplicationContext());
                TakePhotoOrPickerPhotoUtil.openTakePhotoOrSelctPhotoDialog(this,
                        REQUEST_CAMERA_PERM, REQUEST_IMAGE, imagePicPath);
                break;
            case R.id.iv_other_image3:
                mPosition = 3;
                imagePicPath = MediaUtil.getImgFilePath(this.getApplicationContext());
                TakePhotoOrPickerPhotoUtil.openTakePhotoOrSelctPhotoDialog(this,
                        REQUEST_CAMERA_PERM, REQUEST_IMAGE, imagePicPath);
                break;
        }
    }

}
