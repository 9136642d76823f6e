/*
 * Runs the document-upload step of an application. On create it fetches the list of document slots
 * for the intent's kindNO and appId, and separately the first agreement's page URL. The slot named
 * "资料说明" is pulled out into a footer image grid; every other slot becomes a row of the main list.
 * Tapping a row or a grid tile records the target in mPosition or zcPosition, asks for permission,
 * takes or picks a photo and uploads it. The next button calls getNeedMust only when every
 * required slot has an image, then opens HaiErAddContactsActivity.
 */
package pelvovio.mylike.jin.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.UtilsTransActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;

import pelvovio.mylike.jin.R;
import pelvovio.mylike.jin.activity.haier.HaiErAddContactsActivity;
import pelvovio.mylike.jin.adapter.FootUploadPicAdapter;
import pelvovio.mylike.jin.adapter.PersonalUploadPicAdapter;
import pelvovio.mylike.jin.core.BaseActivity;
import pelvovio.mylike.jin.data.home.NeedUploadFileBean;
import pelvovio.mylike.jin.data.home.NeedUploadFileResp;
import pelvovio.mylike.jin.data.home.NeedUploadPicResp;
import pelvovio.mylike.jin.data.home.XinYeAgreementBean;
import pelvovio.mylike.jin.data.home.XinYeAgreementResp;
import pelvovio.mylike.jin.net.RequestNetManager;
import pelvovio.mylike.jin.net.callback.CustomJsonCallback;
import pelvovio.mylike.jin.net.exception.CustomOkHttpException;
import pelvovio.mylike.jin.net.request.CRequest;
import pelvovio.mylike.jin.net.request.FileRequest;
import pelvovio.mylike.jin.net.response.BaseResponse;
import pelvovio.mylike.jin.util.CommonUtil;
import pelvovio.mylike.jin.util.DialogHelper;
import pelvovio.mylike.jin.util.GetPathFromUri;
import pelvovio.mylike.jin.util.GlideEngine;
import pelvovio.mylike.jin.util.ImageFileCompressEngine;
import pelvovio.mylike.jin.util.MeSandboxFileEngine;
import pelvovio.mylike.jin.util.MediaUtil;
import pelvovio.mylike.jin.util.TakePhotoOrPickerPhotoUtil;
import pelvovio.mylike.jin.util.UserManager;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements View.OnClickListener so that one onClick method serves the back and example buttons
 * that ButterKnife binds to it.
 */
public class PersonnalUploadPicDActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Request code handed to the photo utility for camera capture; onActivityResult matches it and
     * then reads the photo from imagePicPath.
     */
    public static final int REQUEST_CAMERA_PERM = 101;

    /**
     * Request code for a gallery pick; onActivityResult matches it and reads the image from the
     * returned Uri.
     */
    public static final int REQUEST_IMAGE = 112;

    /**
     * Holds this activity once onCreate sets it, and serves as the context for both adapters and
     * the photo dialog.
     */
    private FragmentActivity mActivity;

    @BindView(R.id.recycleView)
    RecyclerView recyclerView;

    private PersonalUploadPicAdapter mAdapter;

    private FootUploadPicAdapter mAdapter1;

    private String agreementUrl;

    /**
     * Server slots minus the "资料说明" entry, shown by mAdapter. Uploads write into these beans, so
     * the adapter must be notified after each change.
     */
    private List<NeedUploadFileBean> mNeedUploadFileBeas = new ArrayList<>();

    /**
     * fileNo of the "资料说明" entry, used as docSplitNo for uploads started from the footer grid.
     */
    private String mFileNo;

    /**
     * isMust of the "资料说明" entry; only "1" makes the footer grid required in isCanNext and its
     * title.
     */
    private String mIsMust;

    /**
     * Index of the tapped main-list row, or -1. Each tap handler sets one of mPosition and
     * zcPosition and resets the other to -1, so that later code can tell the upload target.
     */
    private int mPosition = -1;

    private String kindNo;

    /**
     * Camera output path made fresh on each tap; the REQUEST_CAMERA_PERM result reads it back.
     */
    private String imagePicPath;

    /**
     * Application id from the intent; it is sent as docBizNo and appId, and forwarded to the next
     * screen together with appAmt.
     */
    private String appId;

    private String appAmt;

    /**
     * Index of the tapped footer tile, or -1; on upload success the new image is inserted at this
     * index.
     */
    private int zcPosition = -1;

    @BindView(R.id.text_video)
    TextView text_video;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal_uploadpic_d);

        ButterKnife.bind(this);
        mActivity = this;
        // Read under the key "kindNO", while the next screen receives it under "kindNo".
        kindNo = getIntent().getStringExtra("kindNO");
        appId = getIntent().getStringExtra("appId");

        appAmt = getIntent().getStringExtra("appAmt");

        // Both requests start at once, and each shows and dismisses the shared load progress.
        // Their callbacks may return in either order.
        getXinYeAgreements(kindNo);
        getNeedUploadFile(appId);

        // Only hooks the video text's click; no permission is requested at this point.
        getPromiss();
    }

    /**
     * 获取需要上传的文件
     */
    public void getNeedUploadFile(String docBizNo) {
        CRequest req = new CRequest();
        req.url("https://gateway.lender.example/v1.0.0/apply/getNeedUploadFile");
        Map<String, String> params = new HashMap<>();
        // docBizNo is sent only when non-empty, so a missing appId leaves the key out rather than
        // sending null.
        if (!TextUtils.isEmpty(docBizNo)) {
            params.put("docBizNo", docBizNo);
        }
        // Read from SPUtils default storage, which yields an empty string if cusNo was never
        // saved.
        params.put("cusNo", SPUtils.getInstance().getString("cusNo"));
        params.put("kindNo", kindNo);
        req.params = params;
        CommonUtil.showLoadProgress(this);
        RequestNetManager.post(req, new CustomJsonCallback<NeedUploadFileResp>() {
            @Override
            public void onSuccess(NeedUploadFileResp mResp) {
                CommonUtil.dismissLoadProgress();
                // A null body or null data returns early, so dealAdapter never runs and neither
                // the list, the footer nor the next button is shown.
                if (mResp == null || mResp.getData() == null) {
                    return;
                }
                // Clearing first replaces any earlier result instead of appending to it.
                mNeedUploadFileBeas.clear();
                mNeedUploadFileBeas.addAll(mResp.getData());
                List<String> stringList = new ArrayList<>();
                // Finds the first "资料说明" entry, keeps its fileNo, isMust and images, and adds ""
                // as the trailing add tile. It then removes the entry from the main list; the
                // break keeps the loop from going on over shifted indices. Example: [A, 资料说明 with
                // images [u1], B] becomes main list [A, B] and footer ["u1", ""]. When the bean's
                // image list is non-null, the "" is added to that same list object.
                for (int i = 0; i < mNeedUploadFileBeas.size(); i++) {
                    if ("资料说明".equals(mNeedUploadFileBeas.get(i).getDocName())) {
                        mFileNo = mNeedUploadFileBeas.get(i).getFileNo();
                        mIsMust = mNeedUploadFileBeas.get(i).getIsMust();
                        if (mNeedUploadFileBeas.get(i).getImgList() != null) {
                            stringList = mNeedUploadFileBeas.get(i).getImgList();
                        }
                        stringList.add("");
                        mNeedUploadFileBeas.remove(mNeedUploadFileBeas.get(i));
                        break;
                    }
                }
                // Runs even when no entry matched; stringList is then empty and the footer grid
                // stays hidden.
                dealAdapter(stringList);
            }

            @Override
            public void onFailure(CustomOkHttpException failuer) {
                ToastUtils.showShort(failuer.message);
                CommonUtil.dismissLoadProgress();
            }
        });

    }

    /**
     * 初始化adapter
     */
    private void dealAdapter(List<String> stringList) {

        // Builds fresh adapters and a fresh footer on each call, so a repeated fetch replaces the
        // earlier views.
        mAdapter = new PersonalUploadPicAdapter(mActivity, mNeedUploadFileBeas, kindNo);

        // Inflated with the RecyclerView's parent only for layout params; attachToRoot is false
        // because the adapter adds it as a footer.
        View foot = getLayoutInflater().inflate(R.layout.foot_personnal_upload_pic, (ViewGroup) recyclerView.getParent(), false);

        TextView nextBtn = foot.findViewById(R.id.next_step_btn);

        TextView tv_name = foot.findViewById(R.id.tv_name);

        RecyclerView recycleView = foot.findViewById(R.id.recycleView1);
        // Grid and title start hidden and become visible only when stringList is non-empty. That
        // happens only if the "资料说明" entry was found, since finding it always adds "".
        recycleView.setVisibility(View.GONE);
        tv_name.setVisibility(View.GONE);

        nextBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Any successful getNeedMust response moves on to HaiErAddContactsActivity. The
                // response body is not checked.
                if (isCanNext()) {

                    CRequest req = new CRequest();
                    req.url("https://gateway.lender.example/v1.0.0/apply/getNeedMust");
                    Map<String, String> params = new HashMap<>();
                    // Sends the same docBizNo, kindNo and cusNo set as getNeedUploadFile.
                    if (!TextUtils.isEmpty(appId)) {
                        params.put("docBizNo", appId);
                    }
                    params.put("kindNo", kindNo);
                    params.put("cusNo", SPUtils.getInstance().getString("cusNo"));
                    req.params = params;
                    CommonUtil.showLoadProgress(PersonnalUploadPicDActivity.this);
                    RequestNetManager.post(req, new CustomJsonCallback<NeedUploadPicResp>() {
                        @Override
                        public void onSuccess(NeedUploadPicResp mResp) {
                            CommonUtil.dismissLoadProgress();
                            Intent intent = new Intent(PersonnalUploadPicDActivity.this, HaiErAddContactsActivity.class);
                            intent.putExtra("kindNo", kindNo);
                            intent.putExtra("appId", appId);
                            intent.putExtra("appAmt", appAmt);
                            startActivity(intent);
                        }

                        @Override
                        public void onFailure(CustomOkHttpException failuer) {
                            ToastUtils.showShort(failuer.message);
                            CommonUtil.dismissLoadProgress();
                        }
                    });
                }
            }
        });

        // The footer is added to the adapter first, then the slot data is set.
        mAdapter.addFooterView(foot);

        mAdapter.setNewData(mNeedUploadFileBeas);

        // Created even when there is no footer entry, because the tap handler, the upload callback
        // and isCanNext all use mAdapter1.
        mAdapter1 = new FootUploadPicAdapter(mActivity, stringList);

        if (stringList != null && stringList.size() > 0) {
            recycleView.setVisibility(View.VISIBLE);
            tv_name.setVisibility(View.VISIBLE);

            // A null, empty or non-"1" mIsMust gives the optional title; only "1" gives the
            // required one.
            if (TextUtils.isEmpty(mIsMust) || !mIsMust.equals("1")) {
                tv_name.setText("资料说明(非必选)");
            } else {
                tv_name.setText("资料说明(必选)");
            }
            mAdapter1.setNewData(stringList);
            // Footer images are laid out four per row.
            recycleView.setLayoutManager(new GridLayoutManager(this, 4));
            recycleView.setAdapter(mAdapter1);
        }
        mAdapter1.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A footer tap clears mPosition, so uploadFileWithModel falls back to mFileNo and
                // inserts at this tile's index.
                mPosition = -1;
                zcPosition = position;

                // A fresh output path per tap, handed to the permission prompt and then to the
                // camera.
                imagePicPath = MediaUtil.getImgFilePath(getApplicationContext());
                initPromissPic(imagePicPath);
            }
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A row tap clears zcPosition, so the upload uses this row's fileNo and writes
                // back into its bean.
                zcPosition = -1;
                mPosition = position;

                imagePicPath = MediaUtil.getImgFilePath(getApplicationContext());
                initPromissPic(imagePicPath);
            }
        });
    }

    private void initPromissory(String imagePicPath) {

        // Requests the STORAGE permission group; the rationale step always asks again.
        PermissionUtils.permission("STORAGE")
                .rationale(new PermissionUtils.OnRationaleListener() {
                    @Override
                    public void rationale(final UtilsTransActivity activity,
                                          final PermissionUtils.OnRationaleListener.ShouldRequest shouldRequest) {
                        shouldRequest.again(true);
                    }
                }).callback(new PermissionUtils.FullCallback() {
            @Override
            public void onGranted(List<String> permissionsGranted) {

                // Hands both request codes and the camera path to the photo dialog; camera and
                // gallery results come back through onActivityResult. doPicture instead uses
                // PictureSelector, whose result arrives in the listener below.
                TakePhotoOrPickerPhotoUtil.openTakePhotoOrSelctPhotoDialog1(mActivity, REQUEST_CAMERA_PERM, REQUEST_IMAGE, imagePicPath, new TakePhotoOrPickerPhotoUtil.PicturecallBack() {
                    @Override
                    public void doPicture() {
                        // Single-image gallery with a compression engine and a sandbox copy
                        // engine; the result does not go through onActivityResult.
                        PictureSelector.create(PersonnalUploadPicDActivity.this)
                                .openGallery(SelectMimeType.ofImage())
                                .setMaxSelectNum(1)
                                .setCompressEngine(new ImageFileCompressEngine())
                                .setImageEngine(GlideEngine.createGlideEngine())
                                .setSandboxFileEngine(new MeSandboxFileEngine())
                                .forResult(new OnResultCallbackListener<LocalMedia>() {
                                    public void onResult(ArrayList<LocalMedia> result) {
                                        // Index 0 is the only item, because setMaxSelectNum(1)
                                        // limits the selection to one.
                                        LocalMedia media = result.get(0);
                                        String androidQToPath = media.getSandboxPath();
                                        // 优先使用沙盒路径
                                        String path = StringUtils.isEmpty(androidQToPath) ? media.getAvailablePath() : androidQToPath;
                                        uploadFileWithModel(path);
                                    }

                                    public void onCancel() {
                                    }
                                });
                    }
                });

            }

            @Override
            public void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied) {
                // Any denial, whether permanent or not, only shows the open-settings dialog; no
                // upload target is reset.
                DialogHelper.showOpenAppSettingDialog();
            }
        }).request();

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled, so a cancelled camera or gallery does nothing and leaves the
        // target indices as they are.
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_IMAGE) {
                if (data != null) {
                    Uri selectedImageUri = data.getData();
                    // Turns the returned Uri into a file path and compresses it before upload. If
                    // compression fails, isSuccess is false and nothing is uploaded or shown.
                    TakePhotoOrPickerPhotoUtil.handleImageForServer(this, GetPathFromUri.getPath(this, selectedImageUri), new TakePhotoOrPickerPhotoUtil.CompressCallBack() {
                        @Override
                        public void callback(File compressFile, boolean isSuccess) {

                            if (isSuccess) {
                                try {
                                    String filePath = compressFile.getAbsolutePath();
                                    uploadFileWithModel(filePath);
                                } catch (Exception e1) {
                                    e1.printStackTrace();
                                }
                            }
                        }
                    });
                }
            } else if (requestCode == REQUEST_CAMERA_PERM) {
                // Uses the path set when the slot was tapped; if it is empty, the photo is dropped
                // without notice.
                if (!TextUtils.isEmpty(imagePicPath)) {
                    TakePhotoOrPickerPhotoUtil.handleImageForServer(this, imagePicPath, new TakePhotoOrPickerPhotoUtil.CompressCallBack() {
                        @Override
                        public void callback(File compressFile, boolean isSuccess) {
                            if (isSuccess) {
                                try {
                                    String filePath = compressFile.getAbsolutePath();
                                    uploadFileWithModel(filePath);
                                } catch (Exception e1) {
                                    e1.printStackTrace();
                                }
                            }
                        }
                    });
                }
            }
        }
    }

    /**
     * 上传图片文件
     */
    public void uploadFileWithModel(String filePath) {
        // Picks the docSplitNo. Example: tapping row 1 sets mPosition=1 and zcPosition=-1, so the
        // fileNo comes from mNeedUploadFileBeas[1]. Tapping footer tile 2 sets mPosition=-1 and
        // zcPosition=2, so mFileNo is used.
        String fileNo = mFileNo;

        if (mPosition >= 0 && zcPosition < 0) {
            fileNo = mNeedUploadFileBeas.get(mPosition).getFileNo();
        }

        FileRequest req = new FileRequest();
        req.url("https://gateway.lender.example/v1.0.0/apply/uploadSingleFile");
        List<FileRequest.FileInput> mFileInputList = new ArrayList<>();
        if (!TextUtils.isEmpty(filePath)) {
            // The multipart part is named after fileNo, with the file name fileNo + ".jpg".
            mFileInputList.add(new FileRequest.FileInput(fileNo, fileNo + ".jpg", new File(filePath)));
        }
        Map<String, String> params = new HashMap<>();
        params.put("appId", appId);
        params.put("docSplitNo", fileNo);
        req.params = params;
        // With an empty path no file list is set, and the request carries only appId and
        // docSplitNo.
        if (mFileInputList.size() > 0) {
            req.mFileInputList = mFileInputList;
        }

        CommonUtil.showLoadProgress(this);

        RequestNetManager.postUpload(req, new CustomJsonCallback<BaseResponse>() {

            @Override
            public void onSuccess(BaseResponse mResp) {
                // The target is read again when the response arrives, not when the request was
                // sent. A row stores the local path as imgUrl, which is what isCanNext checks. In
                // the footer the path is inserted at the tapped index: tapping index 1 of ["u1",
                // ""] gives ["u1", path, ""], so "" stays last. Tapping an existing image inserts
                // before it instead of replacing it.
                if (mPosition >= 0 && zcPosition < 0) {
                    mNeedUploadFileBeas.get(mPosition).setImgUrl(filePath);
                    mAdapter.notifyDataSetChanged();
                } else {
                    mAdapter1.addData(zcPosition, filePath);
                    mAdapter1.notifyDataSetChanged();
                }
                ToastUtils.showShort("上传成功！");
                CommonUtil.dismissLoadProgress();
            }


            @Override
            public void onFailure(CustomOkHttpException failuer) {
                CommonUtil.dismissLoadProgress();
                ToastUtils.showShort(failuer.message);
            }
        });
    }


    /**
     * 校验必填字段
     */
    private boolean isCanNext() {
        // Stops at the first required row (isMust "1") with no imgUrl, and shows a toast with its
        // docName.
        for (int i = 0; i < mNeedUploadFileBeas.size(); i++) {
            if ("1".equals(mNeedUploadFileBeas.get(i).getIsMust())) {
                if (TextUtils.isEmpty(mNeedUploadFileBeas.get(i).getImgUrl())) {
                    ToastUtils.showShort("请上传" + mNeedUploadFileBeas.get(i).getDocName());
                    return false;
                }
            }
        }
        // When the footer is required it needs more than the trailing "" tile. [""] has size 1 and
        // is blocked; ["u1", ""] passes.
        if (!TextUtils.isEmpty(mIsMust) && mIsMust.equals("1")) {
            if (mAdapter1.getData().size() <= 1) {
                ToastUtils.showShort("请上传资料说明");
                return false;
            }
        }
        return true;
    }

    @Override
    @OnClick({R.id.return_btn, R.id.add_card})
    public void onClick(View v) {

        // return_btn closes the screen; add_card opens the sample page in CommonWebViewActivity.
        switch (v.getId()) {
            case R.id.return_btn:
                finish();
                break;
            case R.id.add_card:
                //查看例样
                Intent intent = new Intent(PersonnalUploadPicDActivity.this, CommonWebViewActivity.class);
                intent.putExtra("url", "http://h5.lender.example/examples/uploadEd/upload_eg.html");
                startActivity(intent);
                break;
        }
    }


    /**
     * Only registers the click listener; the prompt appears on each tap of text_video.
     */
    private void getPromiss() {
        text_video.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                initPromissVideo();
            }
        });
    }

    /**
     * Shows a prompt that cannot be cancelled. "允许" opens a single-video gallery that plays clips
     * in the system player and starts them automatically; "拒绝" only closes the dialog.
     */
    private void initPromissVideo() {
        new AlertDialog.Builder(this).setTitle(android.R.string.dialog_alert_title)
                .setMessage("为了方便你上传材料，我们将要获取你的录制视频及文件权限。")
                .setPositiveButton("允许", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        PictureSelector.create(PersonnalUploadPicDActivity.this)
                                .openGallery(SelectMimeType.ofVideo())
                                .setMaxSelectNum(1)
                                .setCompressEngine(new ImageFileCompressEngine())
                                .setImageEngine(GlideEngine.createGlideEngine())
                                .isUseSystemVideoPlayer(true)
                                .isAutoVideoPlay(true)
                                .setSandboxFileEngine(new MeSandboxFileEngine())
                                .forResult(new OnResultCallbackListener<LocalMedia>() {
                                    public void onResult(ArrayList<LocalMedia> result) {
                                        LocalMedia media = result.get(0);
                                        if (StringUtils.isEmpty(media.getSandboxPath())) {
                                            media.getAvailablePath();
                                        }
                                        ToastUtils.showShort("上传处理中");
                                    }

                                    public void onCancel() {
                                    }
                                });
                    }
                })
                .setNegativeButton("拒绝", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                })
                //设置对话框是不是自动取消
                .setCancelable(false)
                //设置对话框显示
                .create().show();
    }

    /**
     * Same prompt pattern for photos. "允许" goes on to initPromissory with the tapped slot's camera
     * path. "拒绝" closes the dialog but leaves mPosition and zcPosition as set.
     */
    private void initPromissPic(String imagePicPath) {
        new AlertDialog.Builder(this).setTitle(android.R.string.dialog_alert_title)
                .setMessage("为了方便你上传材料图片，我们将要获取你的相机、文件权限。")
                .setPositiveButton("允许", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        initPromissory(imagePicPath);
                    }
                })
                .setNegativeButton("拒绝", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                })
                //设置对话框是不是自动取消
                .setCancelable(false)
                //设置对话框显示
                .create().show();
    }



    /**
     * 获取需要勾选的协议
     */
    public void getXinYeAgreements(String kindNo) {
        CRequest req = new CRequest();
        req.url("https://gateway.lender.example/v1.0.0/apply/getAgreements");
        Map<String, String> params = new HashMap<>();
        // kindNo comes from the argument, while appId here comes from the current user info, not
        // from the intent.
        params.put("kindNo", kindNo);
        params.put("stType", "6");
        params.put("appId", UserManager.getInstance().getCurrentUserInfo().getAppId());
        req.params = params;
        CommonUtil.showLoadProgress(this);
        RequestNetManager.post(req, new CustomJsonCallback<XinYeAgreementResp>() {
            @Override
            public void onSuccess(XinYeAgreementResp mResp) {
                CommonUtil.dismissLoadProgress();
                if (mResp == null || mResp.getData() == null) {
                    return;
                }
                // Keeps the h5Url of the first agreement only; an empty list leaves agreementUrl
                // null.
                if (mResp.getData().size() > 0) {
                    XinYeAgreementBean xinYeAgreementBean = mResp.getData().get(0);
                    agreementUrl = xinYeAgreementBean.getH5Url();

                }
            }

            @Override
            public void onFailure(CustomOkHttpException failuer) {
                CommonUtil.dismissLoadProgress();
                ToastUtils.showShort(failuer.message);
            }
        });
    }
}
