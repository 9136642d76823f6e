/*
 * Lets the user photograph application documents, six categories of three images each, and upload
 * each photo on its own. Tapping an image records it as the current slot and a fresh file path,
 * then opens the camera. When the camera returns, the photo at that path is uploaded under the
 * slot's resource entry name. The tapped image shows the photo only after the server accepts it.
 * The current slot and path are saved across activity re-creation, so a camera round trip that
 * destroys the activity can still finish the upload.
 */
package pelvovio.mylike.jin.activity;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.blankj.utilcode.util.ToastUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import pelvovio.mylike.jin.R;
import pelvovio.mylike.jin.core.BaseActivity;
import pelvovio.mylike.jin.net.RequestNetManager;
import pelvovio.mylike.jin.net.callback.CustomJsonCallback;
import pelvovio.mylike.jin.net.exception.CustomOkHttpException;
import pelvovio.mylike.jin.net.request.FileRequest;
import pelvovio.mylike.jin.net.response.BaseResponse;
import pelvovio.mylike.jin.util.CommonUtil;
import pelvovio.mylike.jin.util.MediaUtil;
import pelvovio.mylike.jin.util.UserManager;

import java.io.File;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * 上传申请的影像资料: 身份证正反面, 确认单, 芝麻分, 学历, 其他, 每类三张; 点图片拍照后上传
 */
public class UploadMediaInfoActivity extends BaseActivity {
    /**
     * Request code checked in onActivityResult so that only camera results trigger an upload.
     */
    private static final int REQUEST_CAMERA = 1;

    @BindView(R.id.return_btn)
    ImageView mReturnBtn;
    @BindView(R.id.iv_idcardfront_image1)
    ImageView mIvIdcardfrontImage1;
    @BindView(R.id.iv_idcardfront_image2)
    ImageView mIvIdcardfrontImage2;
    @BindView(R.id.iv_idcardfront_image3)
    ImageView mIvIdcardfrontImage3;
    @BindView(R.id.iv_idcardback_image1)
    ImageView mIvIdcardbackImage1;
    @BindView(R.id.iv_idcardback_image2)
    ImageView mIvIdcardbackImage2;
    @BindView(R.id.iv_idcardback_image3)
    ImageView mIvIdcardbackImage3;
    @BindView(R.id.iv_confirmorder_image1)
    ImageView mIvConfirmorderImage1;
    @BindView(R.id.iv_confirmorder_image2)
    ImageView mIvConfirmorderImage2;
    @BindView(R.id.iv_confirmorder_image3)
    ImageView mIvConfirmorderImage3;
    @BindView(R.id.iv_zhima_image1)
    ImageView mIvZhimaImage1;
    @BindView(R.id.iv_xueli_image1)
    ImageView iv_xueli_image1;
    @BindView(R.id.iv_xueli_image2)
    ImageView iv_xueli_image2;
    @BindView(R.id.iv_xueli_image3)
    ImageView iv_xueli_image3;
    @BindView(R.id.iv_zhima_image2)
    ImageView mIvZhimaImage2;
    @BindView(R.id.iv_zhima_image3)
    ImageView mIvZhimaImage3;
    @BindView(R.id.iv_other_image1)
    ImageView mIvOtherImage1;
    @BindView(R.id.iv_other_image2)
    ImageView mIvOtherImage2;
    @BindView(R.id.iv_other_image3)
    ImageView mIvOtherImage3;

    /**
     * Application id sent with every upload; taken from the intent extra "appId", or from the
     * current user's info when the extra is missing.
     */
    private String appId;
    /**
     * Image the last camera request was started from; the upload result is drawn into it. Null
     * until an image is tapped.
     */
    private ImageView currentImage;
    /**
     * File path the camera was told to write to; it is read back in onActivityResult to check the
     * file exists and to upload it.
     */
    private String currentPath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upload_media_info);
        ButterKnife.bind(this);
        appId = getIntent().getStringExtra("appId");
        if (appId == null) {
            appId = UserManager.getInstance().getCurrentUserInfo().getAppId();
        }
        // Restores the pending slot after re-creation; this runs after ButterKnife.bind so
        // findViewById sees the same layout the id was saved from.
        if (savedInstanceState != null) {
            currentPath = savedInstanceState.getString("currentPath");
            // When no slot was pending, the saved id is View.NO_ID and findViewById returns null,
            // leaving currentImage null as before.
            currentImage = findViewById(savedInstanceState.getInt("currentImage"));
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("currentPath", currentPath);
        // Stores the view id rather than the view, because views don't survive re-creation; NO_ID
        // marks "no image tapped yet".
        outState.putInt("currentImage", currentImage == null ? View.NO_ID : currentImage.getId());
    }

    /**
     * Every click other than the return button is cast to ImageView and treated as an upload slot,
     * so only image views may be routed here.
     */
    public void onClick(View v) {
        if (v.getId() == R.id.return_btn) {
            finish();
            return;
        }
        currentImage = (ImageView) v;
        // A new path is generated per tap, so retaking a photo never overwrites the file of an
        // earlier upload.
        currentPath = MediaUtil.getImgFilePath(getApplicationContext());
        MediaUtil.takePhoto(this, REQUEST_CAMERA, currentPath);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled camera runs, or runs that wrote no file, are ignored, and the slot keeps its
        // previous picture.
        if (requestCode == REQUEST_CAMERA && resultCode == RESULT_OK && new File(currentPath).exists()) {
            upload(currentImage, currentPath);
        }
    }

    /**
     * 资料类别用图片 id 的名字, 例如 iv_zhima_image2
     */
    private void upload(ImageView image, String path) {
        // The category comes from the view's resource entry name, e.g. tapping
        // R.id.iv_zhima_image2 gives "iv_zhima_image2". Renaming a view id therefore changes what
        // the server receives.
        String docSplitNo = getResources().getResourceEntryName(image.getId());
        FileRequest request = new FileRequest();
        request.url("https://gateway.lender.example/v1.0.0/apply/uploadSingleFile");
        Map<String, String> params = new HashMap<>();
        // A missing appId is sent as an empty string rather than omitted.
        params.put("appId", appId == null ? "" : appId);
        params.put("docSplitNo", docSplitNo);
        request.params = params;
        // The entry name is used both as the multipart field name and as the file name, e.g.
        // "iv_zhima_image2" and "iv_zhima_image2.jpg".
        request.mFileInputList = Collections.singletonList(new FileRequest.FileInput(docSplitNo, docSplitNo + ".jpg", new File(path)));
        CommonUtil.showLoadProgress(this);
        RequestNetManager.postUpload(request, new CustomJsonCallback<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse response) {
                CommonUtil.dismissLoadProgress();
                // The picture is decoded from the full-size file only after a successful upload,
                // so a failed upload leaves the slot unchanged.
                image.setImageBitmap(BitmapFactory.decodeFile(path));
                ToastUtils.showShort("上传成功");
            }

            @Override
            public void onFailure(CustomOkHttpException e) {
                CommonUtil.dismissLoadProgress();
                ToastUtils.showShort(e.message);
            }
        });
    }
}
