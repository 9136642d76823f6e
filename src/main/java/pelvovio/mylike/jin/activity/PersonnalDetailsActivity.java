/*
 * Runs an installment application form that either reloads an existing application by appId or
 * starts a new one from the operator's branch and product list. Every request goes through
 * RequestNetManager, shows the loading progress and dismisses it in both callbacks. Results are
 * stored in fields such as kindNo, term, repayType, projectId and brNo, which the pickers in
 * onClick and the later requests read back. Photos taken or picked are written into entries of
 * mNeedUploadFileBeas as a display path and, after compression, an upload path. submit validates
 * the form, posts the fields and compressed files, stores the returned order and opens the upload
 * screen.
 */
package pelvovio.mylike.jin.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import pelvovio.mylike.jin.R;
import pelvovio.mylike.jin.core.BaseActivity;
import pelvovio.mylike.jin.data.home.MfBusApplyInfoResp;
import pelvovio.mylike.jin.data.home.MfSysKindListResp;
import pelvovio.mylike.jin.data.home.NeedUploadFileBean;
import pelvovio.mylike.jin.data.home.NeedUploadFileResp;
import pelvovio.mylike.jin.data.home.OrderBean;
import pelvovio.mylike.jin.data.home.OrderResp;
import pelvovio.mylike.jin.data.home.ProductListBean;
import pelvovio.mylike.jin.data.home.ProjectListResp;
import pelvovio.mylike.jin.data.home.RateForMlResp;
import pelvovio.mylike.jin.data.home.RepayListForMlResp;
import pelvovio.mylike.jin.data.home.SysUserResp;
import pelvovio.mylike.jin.net.RequestNetManager;
import pelvovio.mylike.jin.net.callback.CustomJsonCallback;
import pelvovio.mylike.jin.net.exception.CustomOkHttpException;
import pelvovio.mylike.jin.net.request.CRequest;
import pelvovio.mylike.jin.net.request.FileRequest;
import pelvovio.mylike.jin.util.CommonUtil;
import pelvovio.mylike.jin.util.GetPathFromUri;
import pelvovio.mylike.jin.util.KindNoUtils;
import pelvovio.mylike.jin.util.MediaUtil;
import pelvovio.mylike.jin.util.OrderManager;
import pelvovio.mylike.jin.util.TakePhotoOrPickerPhotoUtil;
import pelvovio.mylike.jin.util.UserManager;
import pelvovio.mylike.jin.view.CustomCommonSelectDialog;
import pelvovio.mylike.jin.view.DialogView;
import pelvovio.mylike.jin.view.NoScrollListView;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PersonnalDetailsActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.return_btn)
    ImageView mReturnBtn;

    @BindView(R.id.tv_phone_no)
    TextView mTvPhoneNo;
    @BindView(R.id.tv_busness_name)
    TextView mTvBusnessName;
    @BindView(R.id.tv_prodocut_name)
    TextView mTvProdocutName;
    @BindView(R.id.tv_project_name)
    TextView mTvProjectName;
    /**
     * This is an EditText despite its prefix. Its current text is read at call time as putoutAmt
     * for the repayment plan and as appAmt on submit.
     */
    @BindView(R.id.tv_installment_amount)
    EditText mTvInstallmentAmount;
    @BindView(R.id.tv_installment_term)
    TextView mTvInstallmentTerm;
    @BindView(R.id.tv_per_installment_amount)
    TextView mTvPerInstallmentAmount;
    @BindView(R.id.tv_installment_rate)
    TextView mTvInstallmentRate;
    @BindView(R.id.tv_repayment_method)
    TextView mTvRepaymentMethod;

    /**
     * Free-text score field. It is sent as creditScore, and checkTextFieldValueLegal rejects it
     * when empty whatever the tip beside it says.
     */
    @BindView(R.id.tv_zhima_score)
    EditText mTvZhimaScore;
    /**
     * Set to (必填) or (非必填) from kindNo, both after an application loads and after a product is
     * picked.
     */
    @BindView(R.id.tv_zhima_score_tip)
    TextView mTvZhiMaScroreTip;
    @BindView(R.id.iv_zhima_score)
    ImageView mIvZhimaScore;

    @BindView(R.id.tv_id_cards_tip)
    TextView mTvIdCardsTip;
    @BindView(R.id.iv_id_cards)
    ImageView mIvIdCards;


    @BindView(R.id.iv_confirm_order)
    ImageView mIvConfirmOrder;
    @BindView(R.id.iv_asset_provid)
    ImageView mIvAssetProvid;


    @BindView(R.id.next_step_btn)
    TextView mNextStepBtn;

    /**
     * Rows come from mNeedUploadFileBeas through fileCommonAdapter, one row per document the
     * server asks for.
     */
    @BindView(R.id.file_listview)
    NoScrollListView mFileListView;

    /**
     * Request code for the camera intent. onActivityResult pairs it with currentPicPath.
     */
    public static final int REQUEST_CAMERA_PERM = 101;
    /**
     * Request code for the document picker. onActivityResult turns the returned Uri into a file
     * path.
     */
    public static final int REQUEST_IMAGE = 112;
    private String picPath;
    private String projectId;        // 贷款用途(医美项目)
    private String appId;           // 订单编号

    /**
     * True only while kindNo is 1004. It selects projectListBeans over projectOtherList in the
     * project picker and is copied into the order on submit.
     */
    private boolean isQRFlag;       // 渠道


    private CommonAdapter<NeedUploadFileBean> fileCommonAdapter;
    /**
     * Index into mNeedUploadFileBeas of the row waiting for an image. It is set in openCodeDialog
     * and read in onActivityResult after the external activity returns.
     */
    private int type;
    private String opNo;
    /**
     * Stays null until getMfSysKindList succeeds. The product picker will not open while it is
     * null and indexes it by picker position.
     */
    private List<ProductListBean> productListBeans;
    private String kindNo;
    private String brNo;
    /**
     * Channel project list from getProjectList. Picker positions map one to one onto this list.
     */
    private List<ProductListBean> projectListBeans;
    /**
     * Rebuilt each time the project picker opens, so picker positions always match the list just
     * built.
     */
    private List<ProductListBean> projectOtherList;
    /**
     * Repayment options as key/value pairs. The value is the text shown in mTvRepaymentMethod and
     * the key becomes repayType, so several handlers map the shown text back to a key.
     */
    private List<ProductListBean> repayBeans;
    private String repayType;
    /**
     * The number before 期 in the chosen term label, or the term of a loaded application.
     */
    private String term;
    /**
     * The same list instance is handed to the adapter. showServerImageList clears and refills it
     * instead of replacing it, so the adapter keeps seeing the data.
     */
    private List<NeedUploadFileBean> mNeedUploadFileBeas = new ArrayList<>();
    /**
     * Path made before the camera starts. The camera result carries no path here, so this field is
     * the only link back to the photo.
     */
    private String currentPicPath;
    private boolean isLookMode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal_details);
        ButterKnife.bind(this);
        // Extras from the launching screen. The key kindNO, with a capital O, matches the one
        // submit passes to the next activity.
        opNo = getIntent().getStringExtra("opNo");
        isLookMode = getIntent().getBooleanExtra("isLookMode", false);
        appId = getIntent().getStringExtra("appId");
        kindNo = getIntent().getStringExtra("kindNO");
        // A non-empty appId means an existing application, so the form is filled from the server
        // rather than started blank.
        if (!TextUtils.isEmpty(appId)) {// 订单详情
            getMfBusApplyInfo(null);
            // With isSelect false, the success callback calls getMfBusApplyInfo again instead of
            // showServerImageList, so the details are requested twice on this path.
            getNeedUploadFile(appId, false);
        } else {// 新订单
            // New order: fetch the branch name for opNo and the product list for the product
            // picker.
            getSysUer();
            getMfSysKindList();
        }
        // Runs straight after the requests are sent, before any response arrives. No callback
        // re-enables these views, so they stay disabled.
        if(isLookMode){
            setLookMode();
        }
    }

    /**
     * Row taps call openCodeDialog with the row position, so type becomes the index that showImage
     * writes into.
     */
    public void initFileAdapter() {
        fileCommonAdapter = new CommonAdapter<NeedUploadFileBean>(this, R.layout.item_dy_add_file, mNeedUploadFileBeas) {
            @Override
            protected void convert(ViewHolder viewHolder, NeedUploadFileBean item, final int position) {
                // Each row shows its own document name. The second text shows 必须 only when isMust
                // is "1".
                viewHolder.setText(R.id.tv_file_name, item.getDocName());
                // Calls equals on getIsMust, so each bean needs a non-null isMust here, while the
                // validation loop uses the null-tolerant "1".equals form.
                viewHolder.setText(R.id.tv_file_ismust, item.getIsMust().equals("1") ? "必须" : "非必选");
                ImageView ivTakePhoto = viewHolder.getView(R.id.iv_asset_take_photo);
                // Rows with an empty imgUrl are not decoded at all.
                if (!TextUtils.isEmpty(item.getImgUrl())) {
                    // Only absolute paths are subsampled. Paths not starting with "/" are decoded
                    // at full size.
                    if (item.getImgUrl().startsWith("/")) {
                        BitmapFactory.Options options = new BitmapFactory.Options();
                        // The first decode with inJustDecodeBounds set reads only the image size
                        // into outHeight and allocates no pixels, which is what lets the sample
                        // size be chosen.
                        options.inJustDecodeBounds = true;
                        BitmapFactory.decodeFile(item.getImgUrl(), options);
                        options.inJustDecodeBounds = false;
                        // Scales toward a 400 pixel height. For example, outHeight 1200 gives 1200
                        // / 400 = 3, so every third pixel is kept; outHeight 300 gives 0, which is
                        // raised to 1 below.
                        int be = (int) (options.outHeight / (float) 400);
                        if (be <= 0) be = 1;
                        options.inSampleSize = be;
                        Bitmap bitmap = BitmapFactory.decodeFile(item.getImgUrl(), options);
                        ivTakePhoto.setImageBitmap(bitmap);
                    } else {
                        Bitmap bitmap = BitmapFactory.decodeFile(item.getImgUrl());
                        ivTakePhoto.setImageBitmap(bitmap);
                    }
                }
                ivTakePhoto.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        openCodeDialog(position);
                    }
                });
            }
        };
        mFileListView.setAdapter(fileCommonAdapter);
    }

    /**
     * 获取申请详情
     */
    public void getMfBusApplyInfo(final NeedUploadFileResp fileResp) {
        // Posts appId. On success it fills the form and stores kindNo, term, repayType, projectId,
        // opNo and brNo, which later pickers and requests read, then starts the dependent lookups.
        CRequest request = new CRequest();
        request.url("https://gateway.installment.example/v1.0.0/managerApply/getMfBusApplyInfo");

        Map<String, String> params = new HashMap<>();
        params.put("appId", appId);

        request.params = params;

        CommonUtil.showLoadProgress(this);
        RequestNetManager.post(request, new CustomJsonCallback<MfBusApplyInfoResp>() {
            @Override
            public void onSuccess(MfBusApplyInfoResp resp) {
                CommonUtil.dismissLoadProgress();
                // A null response ends quietly after the progress is dismissed, leaving the form
                // empty.
                if (null == resp) {
                    return;
                }
                MfBusApplyInfoResp.MfBusApplyInfoBean applyInfo = resp.getData();
                {// 业务信息
                    // The phone number comes from the SPUtils value phone_no, not from the
                    // response.
                    mTvPhoneNo.setText(SPUtils.getInstance().getString("phone_no"));    // 手机号
                    mTvBusnessName.setText(applyInfo.getBrName());// 业务名称
                    mTvProdocutName.setText(applyInfo.getKindName());              // 分期产品
                    mTvProjectName.setText(applyInfo.getFincUseSmShow());          // 医美项目
                    mTvInstallmentAmount.setText(applyInfo.getAppAmt());           // 申请金额
                    // Moves the cursor to the end of the loaded amount so further typing appends
                    // to it.
                    mTvInstallmentAmount.setSelection(mTvInstallmentAmount.getText().toString().length());
                    mTvInstallmentTerm.setText(applyInfo.getTermShow());                        // 分期周期
                    mTvZhimaScore.setText(applyInfo.getExt1());

                    kindNo = applyInfo.getKindNo();
                    // An existing application keeps its product and project, so both pickers are
                    // disabled.
                    mTvProdocutName.setEnabled(false);
                    mTvProjectName.setEnabled(false);

                    term = applyInfo.getTerm();
                    // A non-null repayType makes getRepayListForMl show the matching option
                    // instead of falling back to the server default.
                    repayType = applyInfo.getRepayType();
                    // projectId must be set here, before getMfRepayPlanListForMl below, because
                    // that request reads this field for projCode.
                    projectId = applyInfo.getFincUseDes();
                    opNo = applyInfo.getOpNo();
                    brNo = applyInfo.getBrNo();
                    // opNo is also written to the shared current user info, not only to this
                    // activity.
                    UserManager.getInstance().getCurrentUserInfo().setOpNo(opNo);
                    if (kindNo.equals("1004")) {
                        isQRFlag = true;
                        //医美项目内容
                        if(!isLookMode){
                            getProjectList();
                        }

                    }
                    if (KindNoUtils.get1001(kindNo) || "1019".equals(kindNo) || "1020".equals(kindNo) || "1002".equals(kindNo) || KindNoUtils.get1014(kindNo)) {
                        mTvZhiMaScroreTip.setText("(必填)");
                    } else {
                        mTvZhiMaScroreTip.setText("(非必填)");
                    }

                    // Starts four independent requests: repayment options, per-installment amount,
                    // product list (skipped in look mode) and rate for the branch. Each one shows
                    // and dismisses the progress by itself.
                    getRepayListForMl(applyInfo.getKindNo());
                    getMfRepayPlanListForMl(applyInfo);
                    getMfSysKindList();
                    getRateForMl(applyInfo.getBrNo());
                }
            }

            @Override
            public void onFailure(CustomOkHttpException e) {
                CommonUtil.dismissLoadProgress();
                String mMessage = e.message;
                ToastUtils.showShort(mMessage);
            }
        });
    }

    /**
     * Recomputes the per-installment amount from the loaded application's values. Only projCode
     * comes from the projectId field.
     */
    private void getMfRepayPlanListForMl(MfBusApplyInfoResp.MfBusApplyInfoBean applyInfo) {
        CRequest request = new CRequest();
        request.url("https://gateway.installment.example/v1.0.0/managerApply/getMfRepayPlanListForMl");

        Map<String, String> params = new HashMap<>();
        params.put("kindNo", applyInfo.getKindNo());
        params.put("term", applyInfo.getTerm());
        params.put("putoutAmt", applyInfo.getAppAmt());
        params.put("repayType", applyInfo.getRepayType());
        // A null project is sent as an empty string rather than left out.
        params.put("projCode", projectId == null ? "" : projectId);       // 医美项目

        request.params = params;

        CommonUtil.showLoadProgress(this);
        RequestNetManager.post(request, new CustomJsonCallback<RateForMlResp>() {
            @Override
            public void onSuccess(RateForMlResp resp) {
                CommonUtil.dismissLoadProgress();
                // Shows the response data string unchanged as the per-installment amount.
                mTvPerInstallmentAmount.setText(resp.getData());   // 每期还款金额
            }

            @Override
            public void onFailure(CustomOkHttpException e) {
                CommonUtil.dismissLoadProgress();
                String mMessage = e.message;
            }
        });
    }

    /**
     * Overload that takes the application bean and reads kind, term and branch from it instead of
     * from the fields. The returned value plus 期 is written into the term view.
     */
    private void getRateForMl(MfBusApplyInfoResp.MfBusApplyInfoBean info) {
        CRequest request = new CRequest();
        request.url("https://gateway.installment.example/v1.0.0/managerPact/getRateForMl");

        Map<String, String> params = new HashMap<>();
        params.put("kindNo", info.getKindNo());
        params.put("term", info.getTerm());
        // A null branch is sent as an empty string.
        params.put("brNo", info.getBrNo() == null ? "" : info.getBrNo());    //借款人所属机构

        request.params = params;

        CommonUtil.showLoadProgress(this);
        RequestNetManager.post(request, new CustomJsonCallback<RateForMlResp>() {
            @Override
            public void onSuccess(RateForMlResp resp) {
                CommonUtil.dismissLoadProgress();
                mTvInstallmentTerm.setText(resp.getData() + "期");
            }

            @Override
            public void onFailure(CustomOkHttpException e) {
                CommonUtil.dismissLoadProgress();
                String mMessage = e.message;
            }
        });
    }

    /**
     * Loads the repayment options for a kind and decides which option is shown and held in
     * repayType.
     */
    private void getRepayListForMl(String kKindNo) {
        CRequest request = new CRequest();
        request.url("https://gateway.installment.example/v1.0.0/managerPact/getRepayListForMl");

        Map<String, String> params = new HashMap<>();
        params.put("kindNo", kKindNo);

        request.params = params;

        CommonUtil.showLoadProgress(this);
        RequestNetManager.post(request, new CustomJsonCallback<RepayListForMlResp>() {
            @Override
            public void onSuccess(RepayListForMlResp resp) {
                CommonUtil.dismissLoadProgress();
                // Missing data leaves repayBeans and the displayed method as they were.
                if (null == resp.getData() || null == resp.getData().getRepayList()) {
                    return;
                }
                List<ProductListBean> repayList = resp.getData().getRepayList();
                repayBeans = repayList;
                // With no repayType yet, the option whose key equals repayTypeDef is shown and its
                // key kept, and later iterations then match on that key. For example, options
                // (1,A),(2,B) with default 2 show B and set repayType to 2.
                for (ProductListBean prodocutListBean : repayList) {
                    if (repayType == null) {
                        if (prodocutListBean.getKey() != null && prodocutListBean.getKey().equals(resp.getData().getRepayTypeDef())) {
                            mTvRepaymentMethod.setText(prodocutListBean.getValue());// 还款方式
                            repayType = prodocutListBean.getKey();
                        }
                    } else {
                        if (prodocutListBean.getKey() != null && prodocutListBean.getKey().equals(repayType)) {
                            mTvRepaymentMethod.setText(prodocutListBean.getValue());// 还款方式
                        }
                    }
                }
                // If nothing matched the default, the first option is used. An empty list leaves
                // repayType null and the view blank.
                if (repayType == null && repayList.size() > 0) {
                    mTvRepaymentMethod.setText(repayList.get(0).getValue());// 还款方式
                    repayType = repayList.get(0).getKey();
                }

            }

            @Override
            public void onFailure(CustomOkHttpException e) {
                CommonUtil.dismissLoadProgress();
                String mMessage = e.message;
            }
        });
    }

    private void getSysUer() {
        CRequest request = new CRequest();
        request.url("https://gateway.installment.example/v1.0.0/managerApproval/getSysUer");

        Map<String, String> params = new HashMap<>();
        params.put("opNo", opNo);

        request.params = params;

        CommonUtil.showLoadProgress(this);
        RequestNetManager.post(request, new CustomJsonCallback<SysUserResp>() {
            @Override
            public void onSuccess(SysUserResp resp) {
                CommonUtil.dismissLoadProgress();
                // Only the branch name comes from this response. The phone number is read from the
                // SPUtils value phone_no.
                mTvBusnessName.setText(resp.getData().getBrName());
                // 手机号码
                String phone_no = SPUtils.getInstance().getString("phone_no");
                mTvPhoneNo.setText(phone_no);
            }

            @Override
            public void onFailure(CustomOkHttpException e) {
                CommonUtil.dismissLoadProgress();
                String mMessage = e.message;
            }
        });
    }

    /**
     * 获取分期产品
     */
    private void getMfSysKindList() {
        // In look mode no request is sent, so productListBeans stays null.
        if(isLookMode){
            return;
        }
        CRequest request = new CRequest();
        request.url("https://gateway.installment.example/v1.0.0/managerApply/getMfSysKindList");

        Map<String, String> params = new HashMap<>();
        params.put("opNo", opNo);

        request.params = params;

        CommonUtil.showLoadProgress(this);
        RequestNetManager.post(request, new CustomJsonCallback<MfSysKindListResp>() {
            @Override
            public void onSuccess(MfSysKindListResp resp) {
                CommonUtil.dismissLoadProgress();
                // Stored for the product picker, which reads kindName for the labels and kindNo by
                // position.
                productListBeans = resp.getKindList();
            }

            @Override
            public void onFailure(CustomOkHttpException e) {
                CommonUtil.dismissLoadProgress();
                String mMessage = e.message;
                ToastUtils.showShort(mMessage);
            }
        });
    }

    /**
     * 获取医美项目
     */
    private void getProjectList() {

        CRequest request = new CRequest();
        request.url("https://gateway.installment.example/v1.0.0/managerApproval/getHosList");

        Map<String, String> params = new HashMap<>();
        params.put("opNo", opNo);
        // A new order has no appId, so an empty string is sent.
        params.put("appId", appId == null ? "" : appId);

        request.params = params;

        CommonUtil.showLoadProgress(this);
        RequestNetManager.post(request, new CustomJsonCallback<ProjectListResp>() {
            @Override
            public void onSuccess(ProjectListResp resp) {
                CommonUtil.dismissLoadProgress();
                // Replaces the list the channel project picker builds its labels from.
                projectListBeans = resp.getData();
            }

            @Override
            public void onFailure(CustomOkHttpException e) {
                CommonUtil.dismissLoadProgress();
                String mMessage = e.message;
            }
        });
    }

    /**
     * Field-based variant used after a term is picked. Nothing in this activity calls it when only
     * the amount is edited.
     */
    private void getMfRepayPlanListForMl() {
        CRequest request = new CRequest();
        request.url("https://gateway.installment.example/v1.0.0/managerApply/getMfRepayPlanListForMl");

        Map<String, String> params = new HashMap<>();
        params.put("kindNo", kindNo);
        params.put("term", term);
        // The amount is read from the EditText when the request is built, not cached.
        params.put("putoutAmt", mTvInstallmentAmount.getText().toString());
        params.put("repayType", repayType == null ? "" : repayType);
        params.put("projCode", projectId != null ? projectId : "");                 // 医美项目

        request.params = params;

        CommonUtil.showLoadProgress(this);
        RequestNetManager.post(request, new CustomJsonCallback<RateForMlResp>() {
            @Override
            public void onSuccess(RateForMlResp resp) {
                CommonUtil.dismissLoadProgress();
                mTvPerInstallmentAmount.setText(resp.getData());
            }

            @Override
            public void onFailure(CustomOkHttpException e) {
                CommonUtil.dismissLoadProgress();
                String mMessage = e.message;
            }
        });
    }

    /**
     * Rate lookup from the current kindNo, term and projectId fields and the given branch. The
     * result plus 期 goes into the rate view.
     */
    private void getRateForMl(String bNo) {
        CRequest request = new CRequest();
        request.url("https://gateway.installment.example/v1.0.0/managerPact/getRateForMl");

        Map<String, String> params = new HashMap<>();
        params.put("kindNo", kindNo);
        params.put("term", term);
        params.put("brNo", bNo == null ? "" : bNo);                                    // 借款人所属机构
        params.put("projCode", projectId != null ? projectId : "");                 // 医美项目

        request.params = params;

        CommonUtil.showLoadProgress(this);
        RequestNetManager.post(request, new CustomJsonCallback<RateForMlResp>() {
            @Override
            public void onSuccess(RateForMlResp resp) {
                CommonUtil.dismissLoadProgress();
                mTvInstallmentRate.setText(resp.getData() + "期");
            }

            @Override
            public void onFailure(CustomOkHttpException e) {
                CommonUtil.dismissLoadProgress();
                String mMessage = e.message;
            }
        });
    }

    /**
     * Runs the checks in screen order and stops at the first failure with a toast. For example, an
     * empty project name returns false before the amount is even looked at.
     */
    public boolean checkTextFieldValueLegal() {
        if (TextUtils.isEmpty(mTvProdocutName.getText().toString())) {
            ToastUtils.showShort("请选择分期产品!");
            return false;
        }
        if (TextUtils.isEmpty(mTvProjectName.getText().toString())) {
            ToastUtils.showShort("请选择医美项目!");
            return false;
        }

        if (TextUtils.isEmpty(mTvInstallmentAmount.getText().toString())) {
            ToastUtils.showShort("请填写申请金额!");
            return false;
        }
        if (TextUtils.isEmpty(mTvInstallmentTerm.getText().toString())) {
            ToastUtils.showShort("请选择分期期数!");
            return false;
        }
        if (TextUtils.isEmpty(mTvRepaymentMethod.getText().toString())) {
            ToastUtils.showShort("请选择还款方式!");
            return false;
        }
        if (TextUtils.isEmpty(mTvZhimaScore.getText().toString())) {
            ToastUtils.showShort("请填写芝麻信用分!");
            return false;
        }

        // A required row passes once imgUrl is set. submit attaches uploadUrl instead, which is
        // only filled after compression succeeds.
        for (NeedUploadFileBean need : mNeedUploadFileBeas) {
            if ("1".equals(need.getIsMust()) && TextUtils.isEmpty(need.getImgUrl())) {
                ToastUtils.showShort("请上传" + need.getDocName());
                return false;
            }
        }
        return true;
    }

    @OnClick({R.id.return_btn, R.id.next_step_btn, R.id.tv_busness_name, R.id.tv_phone_no,
            R.id.tv_prodocut_name, R.id.tv_project_name, R.id.tv_installment_amount,
            R.id.tv_installment_term, R.id.tv_per_installment_amount, R.id.tv_installment_rate,
            R.id.tv_repayment_method, R.id.tv_zhima_score, R.id.iv_id_cards, R.id.iv_zhima_score,
            R.id.iv_asset_provid, R.id.iv_confirm_order})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.return_btn:
                finish();
                break;
            // The four image views open fixed row indices 2, 1, 0 and 3 of mNeedUploadFileBeas
            // through type.
            case R.id.iv_zhima_score:
                openCodeDialog(2);
                break;
            case R.id.iv_id_cards:
                openCodeDialog(1);
                break;
            case R.id.iv_confirm_order:
                openCodeDialog(0);
                break;
            case R.id.iv_asset_provid:
                openCodeDialog(3);
                break;
            case R.id.next_step_btn:
                // submit only runs when every check passes.
                if (checkTextFieldValueLegal()) {
                    submit();
                }
                break;
            // The term choices depend on kindNo. Kinds outside the listed groups get week-based
            // labels with no 期 in them.
            case R.id.tv_installment_term: {    // 分期期数
                List<String> strings;
                if (kindNo.equals("1004")) {
                    strings = Arrays.asList("3期", "6期", "9期", "12期", "18期", "24期");
                } else if (kindNo.equals("1003")) {
                    strings = Arrays.asList("6期", "9期", "12期", "18期", "24期");
                } else if (kindNo.equals("1005")) {
                    strings = Arrays.asList("3期", "6期", "9期", "12期", "15期", "18期", "24期");
                } else if (KindNoUtils.get1001(kindNo) || kindNo.equals("1019") || kindNo.equals("1020") || kindNo.equals("1002") || KindNoUtils.get1014(kindNo)) {
                    strings = Arrays.asList("3期", "6期", "9期", "12期", "18期", "24期");
                } else {
                    strings = Arrays.asList("半周", "1.5周", "二周", "三周", "四周", "八周", "十周");
                }
                CustomCommonSelectDialog dialog = new CustomCommonSelectDialog(this, "期数", strings, 0, new CustomCommonSelectDialog.OnPickedListener() {
                    @Override
                    public void onSelectCompleted(int position, String result) {

                        String substring = result;
                        mTvInstallmentTerm.setText(substring);

                        // Keeps the text before 期. For example, 12期 gives term 12, while a week
                        // label such as 二周 contains no 期 and is kept whole.
                        term = result.split("期")[0];

                        // Without loaded repayment options the label and term change, but nothing
                        // is recalculated.
                        if (repayBeans == null) {
                            return;
                        }
                        // Maps the displayed method text back to its key so repayType matches what
                        // the user sees.
                        for (ProductListBean prodocutListBean : repayBeans) {
                            if (mTvRepaymentMethod.getText().equals(prodocutListBean.getValue())) {
                                repayType = prodocutListBean.getKey();
                            }
                        }
                        // Both requests read term, kindNo, repayType and brNo from the fields just
                        // updated.
                        getMfRepayPlanListForMl();
                        getRateForMl(brNo);

                    }
                });
                dialog.show();
                break;
            }
            case R.id.tv_prodocut_name: {    //分期产品名称
                // Products not loaded yet: tell the user, retry the load and leave the picker
                // closed.
                if (productListBeans == null) {
                    ToastUtils.showShort("数据加载中，请稍等。");
                    getMfSysKindList();
                    return;
                }

                // Choosing a product again resets the project text. projectId keeps its old value
                // until a new project is picked.
                isQRFlag = false;// 分期产品 是否为渠道标识
                mTvProjectName.setText("");
                mTvProjectName.setHint("请选择医美项目");

                List<String> resultStrings = new ArrayList<>();
                {
                    for (ProductListBean prodocutListBean : productListBeans) {
                        String kindName = prodocutListBean.getKindName();
                        resultStrings.add(kindName);
                    }
                }

                // Labels follow productListBeans order, so position indexes that list directly.
                CustomCommonSelectDialog dialog = new CustomCommonSelectDialog(this, "分期产品", resultStrings, 0, new CustomCommonSelectDialog.OnPickedListener() {
                    @Override
                    public void onSelectCompleted(int position, String result) {
                        mTvProdocutName.setText(result);
                        ProductListBean productListBean = productListBeans.get(position);
                        kindNo = productListBean.getKindNo();
                        // Only kind 1004 marks the order as a channel order and loads its project
                        // list.
                        if ("1004".equals(kindNo)) {
                            isQRFlag = true;// 分期产品 是否为渠道标识
                            getProjectList();//获取医美项目
                        }

                        if (KindNoUtils.get1001(kindNo) || "1002".equals(kindNo) || KindNoUtils.get1014(kindNo) || "1019".equals(kindNo) || "1020".equals(kindNo)) {
                            mTvZhiMaScroreTip.setText("(必填)");
                        } else {
                            mTvZhiMaScroreTip.setText("(非必填)");
                        }
                        getRepayListForMl(kindNo);                                          // 还款方式
                        // isSelect true sends the response to showServerImageList, which replaces
                        // the document rows for the new kind.
                        getNeedUploadFile(appId, true);                                     // 获取文件列表
                    }
                });
                dialog.show();
                break;
            }
            case R.id.tv_project_name: {    //医美项目名称
                List<String> resultStrings = new ArrayList<>();
                // Channel projects come from the server. If they have not loaded yet, the picker
                // opens empty.
                if (isQRFlag) {
                    if (null != projectListBeans) {
                        for (ProductListBean prodocutListBean : projectListBeans) {
                            String kindName = prodocutListBean.getProjName();
                            resultStrings.add(kindName);
                        }
                    }
                } else {    //非渠道的项目名称
                    // Non-channel kinds get one of two fixed project lists, and the chosen entry's
                    // code becomes projectId.
                    if (KindNoUtils.get1000(kindNo) || KindNoUtils.get1001(kindNo) || "1002".equals(kindNo) || KindNoUtils.get1014(kindNo) || "1019".equals(kindNo) || "1020".equals(kindNo)) {
                        projectOtherList = new ArrayList<>();
                        ProductListBean bean = new ProductListBean();
                        bean.setProjCode("3001");
                        bean.setProjName("生活美容");
                        projectOtherList.add(bean);
                        ProductListBean bean2 = new ProductListBean();
                        bean2.setProjCode("3002");
                        bean2.setProjName("口腔");
                        projectOtherList.add(bean2);
                        ProductListBean bean3 = new ProductListBean();
                        bean3.setProjCode("3003");
                        bean3.setProjName("植发");
                        projectOtherList.add(bean3);
                        ProductListBean bean4 = new ProductListBean();
                        bean4.setProjCode("3004");
                        bean4.setProjName("整形美容");
                        projectOtherList.add(bean4);
                        ProductListBean bean6 = new ProductListBean();
                        bean6.setProjCode("3005");
                        bean6.setProjName("祛痘");
                        projectOtherList.add(bean6);

                    } else {
                        projectOtherList = new ArrayList<>();
                        ProductListBean bean = new ProductListBean();
                        bean.setProjCode("1");
                        bean.setProjName("面部轮廓塑形");
                        projectOtherList.add(bean);
                        ProductListBean bean0 = new ProductListBean();
                        bean0.setProjCode("2");
                        bean0.setProjName("抗衰");
                        projectOtherList.add(bean0);
                        ProductListBean bean2 = new ProductListBean();
                        bean2.setProjCode("3");
                        bean2.setProjName("皮肤病症");
                        projectOtherList.add(bean2);
                        ProductListBean bean3 = new ProductListBean();
                        bean3.setProjCode("4");
                        bean3.setProjName("嫩肤保养");
                        projectOtherList.add(bean3);
                        ProductListBean bean4 = new ProductListBean();
                        bean4.setProjCode("5");
                        bean4.setProjName("五官整形");
                        projectOtherList.add(bean4);
                        ProductListBean bean5 = new ProductListBean();
                        bean5.setProjCode("6");
                        bean5.setProjName("形体整形");
                        projectOtherList.add(bean5);
                        ProductListBean bean6 = new ProductListBean();
                        bean6.setProjCode("7");
                        bean6.setProjName("时尚美容");
                        projectOtherList.add(bean6);
                        ProductListBean bean7 = new ProductListBean();
                        bean7.setProjCode("8");
                        bean7.setProjName("口腔美容");
                        projectOtherList.add(bean7);
                        ProductListBean bean8 = new ProductListBean();
                        bean8.setProjCode("9");
                        bean8.setProjName("其他");
                        projectOtherList.add(bean8);

                    }
                    // Labels are added in list order, so picker positions line up with
                    // projectOtherList.
                    for (ProductListBean bean : projectOtherList) {
                        resultStrings.add(bean.getProjName());
                    }
                }

                CustomCommonSelectDialog dialog = new CustomCommonSelectDialog(this, "医美项目", resultStrings, 0, new CustomCommonSelectDialog.OnPickedListener() {
                    @Override
                    public void onSelectCompleted(int position, String result) {
                        mTvProjectName.setText(result);
                        // The list read here must be the one that produced the labels, and
                        // isQRFlag decides which one that is.
                        if (isQRFlag) {
                            ProductListBean productListBean = projectListBeans.get(position);
                            projectId = productListBean.getProjCode();
                        } else {
                            ProductListBean productListBean = projectOtherList.get(position);
                            projectId = productListBean.getProjCode();
                        }
                    }
                });
                dialog.show();
                break;
            }
            case R.id.tv_repayment_method: {// 还款方式

                List<String> resultStrings = new ArrayList<>();
                // Without loaded options the picker does not open.
                if (repayBeans == null) {
                    return;
                }
                for (ProductListBean prodocutListBean : repayBeans) {
                    resultStrings.add(prodocutListBean.getValue());
                }

                // Preselects the option matching the current text. When several match the last one
                // wins, and with no match index 0 is used.
                int i = 0;
                for (int j = 0; j < resultStrings.size(); j++) {
                    String s = resultStrings.get(j);
                    if (mTvRepaymentMethod.getText().toString().equals(s)){
                        i = j;
                    }
                }

                CustomCommonSelectDialog dialog = new CustomCommonSelectDialog(this, "还款方式", resultStrings,  i, new CustomCommonSelectDialog.OnPickedListener() {
                    @Override
                    public void onSelectCompleted(int position, String result) {
                        if (repayBeans == null) {
                            return;
                        }

                        mTvRepaymentMethod.setText(result);// 还款方式
                        // Turns the chosen text back into its key for repayType.
                        for (ProductListBean prodocutListBean : repayBeans) {
                            if (mTvRepaymentMethod.getText().toString().equals(prodocutListBean.getValue())) {
                                repayType = prodocutListBean.getKey();
                            }
                        }
                    }
                });
                dialog.show();
                break;
            }
            default:
                break;
        }
    }

    private void openCodeDialog(int type) {
        // Saved so onActivityResult knows which row the returned image belongs to.
        this.type = type;

        View dialogView = DialogView.getInstance().bottomDialog(PersonnalDetailsActivity.this, R.layout.dialog_select_camera_or_photo);
        TextView tv1 = dialogView.findViewById(R.id.baidu_code);
        TextView tv2 = dialogView.findViewById(R.id.other_code);
        TextView tv3 = dialogView.findViewById(R.id.cancel_btn);

        tv1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The target path is made and stored before the camera starts, because
                // onActivityResult reads it back from currentPicPath.
                currentPicPath = MediaUtil.getImgFilePath(getApplicationContext());
                MediaUtil.takePhoto(PersonnalDetailsActivity.this, REQUEST_CAMERA_PERM, currentPicPath);
                DialogView.getInstance().dismissDialog();
            }
        });

        tv2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the system document picker limited to openable images. The result arrives
                // under REQUEST_IMAGE.
                Intent intent = new Intent();
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                intent.setType("image/*");
                intent.setAction(Intent.ACTION_OPEN_DOCUMENT);
                startActivityForResult(intent, REQUEST_IMAGE);
                DialogView.getInstance().dismissDialog();
                DialogView.getInstance().dismissDialog();
            }
        });

        tv3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogView.getInstance().dismissDialog();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Cancelled or failed results are ignored and no row changes.
        if (resultCode == RESULT_OK) {
            // 用户选择了照片
            if (requestCode == REQUEST_IMAGE) {
                if (null == intent) {
                    return;
                }
                Uri data = intent.getData();
                try {
                    //保存选中图片的绝对路径
                    String path = GetPathFromUri.getPath(this, data);
                    showImage(type, path);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // 用户拍了照片
            } else if (requestCode == REQUEST_CAMERA_PERM) {
                showImage(type, currentPicPath);
            }
        }
    }

    /**
     * 显示图片并保存路径到对应的文件项中
     */
    public void showImage(int position, String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        options.inJustDecodeBounds = false;
        // Same 400 pixel sampling as the list rows. For example, outHeight 800 gives inSampleSize
        // 2.
        int be = (int) (options.outHeight / (float) 400);

        if (be <= 0) be = 1;
        options.inSampleSize = be;
        final Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        // With no rows loaded the picked image is not stored anywhere. position must be below the
        // list size.
        if (mNeedUploadFileBeas.size() > 0) {
            final NeedUploadFileBean needUploadFileBean = mNeedUploadFileBeas.get(position);
            // imgUrl is set at once for display and validation, while uploadUrl only arrives later
            // from the compression callback when it succeeds.
            needUploadFileBean.setImgUrl(path);
            TakePhotoOrPickerPhotoUtil.handleImageForServer(this, path, new TakePhotoOrPickerPhotoUtil.CompressCallBack() {
                @Override
                public void callback(File compressFile, boolean success) {
                    // 压缩成功后保存待上传文件路径
                    if (success) {
                        needUploadFileBean.setUploadUrl(compressFile.getAbsolutePath());
                    }
                }
            });
            if (fileCommonAdapter != null) {
                fileCommonAdapter.notifyDataSetChanged();
            }
        }
    }

    public void showServerImageList(NeedUploadFileResp resp) {
        if (null == resp || null == resp.getData()) {
            return;
        }
        // Clearing and refilling the same list keeps the adapter's reference valid.
        mNeedUploadFileBeas.clear();
        mNeedUploadFileBeas.addAll(resp.getData());

        for (final NeedUploadFileBean bean : mNeedUploadFileBeas) {
            // For these kinds, the document named 医疗确认单2 is shown under the name 芝麻信用分实名认证.
            if (KindNoUtils.get1001(kindNo) || kindNo.equals("1002") || KindNoUtils.get1014(kindNo) || KindNoUtils.get1000(kindNo) || kindNo.equals("1019") || kindNo.equals("1020")) {
                if ("医疗确认单2".equals(bean.getDocName())) {
                    bean.setDocName("芝麻信用分实名认证");
                }
            }
            String imgUrl = bean.getImgUrl();
            if (TextUtils.isEmpty(imgUrl)) {
                continue;
            }
            // Trims the string and removes carriage returns and newlines so the substring below
            // starts at a fixed offset.
            imgUrl = imgUrl.trim().replace("\r","").replace("\n", "");
            // Drops the first 22 characters, turns the rest into a bitmap and saves it. imgUrl
            // then holds that local file path, which the adapter can decode.
            Bitmap bitmap = MediaUtil.stringToBitmap(imgUrl.substring(22, imgUrl.length()));
            String path = MediaUtil.saveBitmap(bitmap, getApplicationContext());
            bean.setImgUrl(path);
            // Each compression callback refreshes the list, because uploadUrl is filled in after
            // the loop has finished.
            TakePhotoOrPickerPhotoUtil.handleImageForServer(PersonnalDetailsActivity.this, path, new TakePhotoOrPickerPhotoUtil.CompressCallBack() {
                @Override
                public void callback(File compressFile, boolean success) {
                    if (success) {
                        bean.setUploadUrl(compressFile.getAbsolutePath());
                    }
                    if (fileCommonAdapter != null) {
                        fileCommonAdapter.notifyDataSetChanged();
                    }
                }
            });
        }
        if (fileCommonAdapter != null) {
            fileCommonAdapter.notifyDataSetChanged();
        }
        // The progress was already dismissed in the request callback, and this call dismisses it
        // again.
        CommonUtil.dismissLoadProgress();
        Log.i(getClass().getSimpleName(), "getNeedUploadFile end");
    }

    public void getNeedUploadFile(String docBizNo, final boolean isSelect) {
        CRequest request = new CRequest();
        request.url("https://gateway.installment.example/v1.0.0/apply/getNeedUploadFile");

        Map<String, String> params = new HashMap<>();
        // An empty business number is left out of the request, which is the case for a new order.
        if (!TextUtils.isEmpty(docBizNo)) {
            params.put("docBizNo", docBizNo);    //申请编号
        }
        params.put("kindNo", kindNo);   // 产品编号
        params.put("cusNo", SPUtils.getInstance().getString("cusNo"));   // 客户编号

        request.params = params;

        CommonUtil.showLoadProgress(this);
        RequestNetManager.post(request, new CustomJsonCallback<NeedUploadFileResp>() {
            @Override
            public void onSuccess(NeedUploadFileResp resp) {
                CommonUtil.dismissLoadProgress();
                // Picking a product passes true to rebuild the document rows. Loading an existing
                // application passes false, which reloads the details.
                if (isSelect) {
                    showServerImageList(resp);
                } else {
                    getMfBusApplyInfo(resp);
                }

            }

            @Override
            public void onFailure(CustomOkHttpException e) {
                ToastUtils.showShort(e.message);
                CommonUtil.dismissLoadProgress();
            }
        });
    }

    public void submit() {
        // A FileRequest so the form fields and document images can go in one multipart upload
        // through postUpload.
        FileRequest request = new FileRequest();
        request.url("https://gateway.installment.example/v1.0.0/apply/addAppInfForMl");

        Map<String, String> params = new HashMap<>();
        params.put("appId", appId == null ? "" : appId);     // 申请编号
        params.put("kindNo", kindNo);           // 产品
        params.put("cusNo", SPUtils.getInstance().getString("cusNo"));           // 客户编号
        params.put("appAmt", mTvInstallmentAmount.getText().toString());           // 申请金额
        params.put("fincUseDes", projectId);           // 项目code
        params.put("fincUseDesName", mTvProjectName.getText().toString());           // 项目名称
        params.put("term", term);           // 期数
        params.put("repayType", repayType);           // 还款方式
        params.put("opNo", opNo);           // 操作员
        params.put("creditScore", mTvZhimaScore.getText().toString());           // 芝麻信用分



        request.params = params;
        List<FileRequest.FileInput> fileInputList = new ArrayList<>();

        // Only rows whose compressed uploadUrl is set are attached, each under its fileNo with the
        // file name fileNo.jpg. For example, a fileNo of 7 is sent as 7.jpg.
        for (NeedUploadFileBean fileBean : mNeedUploadFileBeas) {
            String file_url = fileBean.getUploadUrl();
            if (!TextUtils.isEmpty(file_url)) {
                fileInputList.add(new FileRequest.FileInput(fileBean.getFileNo(), fileBean.getFileNo() + ".jpg", new File(fileBean.getUploadUrl())));
            }
        }

        // mFileInputList is only assigned when at least one file is attached.
        if (fileInputList.size() > 0) {
            request.mFileInputList = fileInputList;
        }

        CommonUtil.showLoadProgress(this);
        RequestNetManager.postUpload(request, new CustomJsonCallback<OrderResp>() {
            @Override
            public void onSuccess(OrderResp resp) {
                CommonUtil.dismissLoadProgress();

                // The channel flag goes into the returned order before it is stored as the current
                // order. The new appId is also written to the user info.
                OrderBean order = resp.getData();
                order.setIsQRFlag(isQRFlag);
                OrderManager.getInstance().setCurrentOrderBean(resp.getData());
                //保存当前申请编号
                UserManager.getInstance().getCurrentUserInfo().setAppId(order.getAppId());

                // The next screen receives the kind, the returned appId and the returned amount.
                Intent intent = new Intent(PersonnalDetailsActivity.this, PersonnalUploadPicDActivity.class);
                intent.putExtra("kindNO", kindNo);
                intent.putExtra("appId", order.getAppId());
                intent.putExtra("appAmt", order.getAppAmt());
                startActivity(intent);
            }

            @Override
            public void onFailure(CustomOkHttpException e) {
                CommonUtil.dismissLoadProgress();
                ToastUtils.showShort(e.message);
            }
        });

    }

    public void setLookMode(){

        // Disables every input and photo view. Rows of the document list are not disabled here.
        mTvProdocutName.setEnabled(false);
        mTvProjectName.setEnabled(false);
        mTvInstallmentAmount.setEnabled(false);
        mTvInstallmentTerm.setEnabled(false);
        mTvPerInstallmentAmount.setEnabled(false);
        mTvInstallmentRate.setEnabled(false);
        mTvRepaymentMethod.setEnabled(false);
        mTvZhimaScore.setEnabled(false);
        mIvZhimaScore.setEnabled(false);
        mIvIdCards.setEnabled(false);
        mIvConfirmOrder.setEnabled(false);
        mIvAssetProvid.setEnabled(false);

        // Hiding the next button leaves no way to reach submit.
        mNextStepBtn.setVisibility(View.GONE);
    }
}
