/*
 * Shows a status screen from intent extras: an amount, title, description, product kind and a
 * status code in isSuccess. onCreate picks the icon, texts and hint visibility for that status and
 * sets jqyType, which onSaveInstanceState keeps with isSuccess so a recreated screen reads them
 * back. Clicks return to MainActivity, open a help web page, or log a popup event through
 * savePopupOutLog before opening ConfirmToHEActivity or, once storage permission is granted,
 * downloading and installing an APK. getPopupOutFlag, when called, fills idNum, cusName, cusTel
 * and the credit panels from the server reply, and those fields are what the view click forwards.
 */
package pelvovio.mylike.jin.activity;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.UtilsTransActivity;
import com.xuexiang.xupdate.XUpdate;
import com.xuexiang.xupdate._XUpdate;
import com.xuexiang.xupdate.service.OnFileDownloadListener;

import pelvovio.mylike.jin.R;
import pelvovio.mylike.jin.core.BaseActivity;
import pelvovio.mylike.jin.data.user.HaierResponse;
import pelvovio.mylike.jin.entity.RefreshEvent;
import pelvovio.mylike.jin.net.RequestNetManager;
import pelvovio.mylike.jin.net.callback.CustomJsonCallback;
import pelvovio.mylike.jin.net.exception.CustomOkHttpException;
import pelvovio.mylike.jin.net.request.CRequest;
import pelvovio.mylike.jin.util.CommonUtil;
import pelvovio.mylike.jin.util.DialogHelper;
import pelvovio.mylike.jin.util.KindNoUtils;
import pelvovio.mylike.jin.util.MediaUtil;
import pelvovio.mylike.jin.util.update.XHttpUpdateHttpService;
import pelvovio.mylike.jin.view.HProgressDialogUtils;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class BorrowingSucceedActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.image_icon)
    ImageView image_icon;
    @BindView(R.id.return_btn)
    ImageView returnBtn;
    @BindView(R.id.return_main)
    TextView returnMain;
    @BindView(R.id.tv_loan_amount)
    TextView mTvLoanAmount;
    @BindView(R.id.text_desc)
    TextView text_desc;
    @BindView(R.id.text_title)
    TextView text_title;
    @BindView(R.id.text_tip)
    TextView text_tip;
    @BindView(R.id.text_hint)
    TextView text_hint;

    @BindView(R.id.text_hint1)
    TextView text_hint1;

    @BindView(R.id.view)
    View view;

    @BindView(R.id.linear_haier)
    LinearLayout linear_haier;

    @BindView(R.id.linear_haier_custom)
    LinearLayout linear_haier_custom;

    @BindView(R.id.relative_haier)
    RelativeLayout relative_haier;

    @BindView(R.id.text_creditAmt)
    TextView text_creditAmt;

    /**
     * Customer details from the getPopupOutFlag reply; they stay null until that request succeeds,
     * and cusName and cusTel are replaced only when the reply carries a non-empty idNum.
     */
    private String idNum;
    private String cusName;
    private String cusTel;

    /**
     * Event type sent with both popup requests and forwarded to ConfirmToHEActivity; onCreate sets
     * it for status "1" (JQY05) and "0" (JQY03), otherwise it keeps the saved value or null.
     */
    private String jqyType;
    private String isSuccess;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_borrowing_succeed);
        // Binding must follow setContentView so the annotated views exist; every field access
        // below depends on it.
        ButterKnife.bind(BorrowingSucceedActivity.this);
        final String putoutAmt = getIntent().getStringExtra("putoutAmt");
        // A missing or empty amount hides the label; "5000" is shown as "5000元".
        if (!StringUtils.isEmpty(putoutAmt)) {
            mTvLoanAmount.setText(putoutAmt + "元");
            mTvLoanAmount.setVisibility(View.VISIBLE);
        } else {
            mTvLoanAmount.setVisibility(View.GONE);
        }
        text_desc.setText(getIntent().getStringExtra("desc"));
        // setFlags replaces the paint's whole flag set with just the underline flag.
        text_hint.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        text_hint1.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        String title = getIntent().getStringExtra("title");
        final String kindNo = getIntent().getStringExtra("kindNo");
        final String msg = getIntent().getStringExtra("msg");
        // For these product kinds the hint links start hidden; the status branches below can still
        // change them.
        if ("1003".equals(kindNo) || "1007".equals(kindNo) || KindNoUtils.get1012(kindNo) || KindNoUtils.get1021(kindNo) || KindNoUtils.get1035(kindNo) || KindNoUtils.get1016(kindNo) || KindNoUtils.get1026(kindNo) || KindNoUtils.get1018(kindNo)) {
            text_hint.setVisibility(View.GONE);
            text_hint1.setVisibility(View.GONE);
        }
        text_title.setText(title);
        isSuccess = getIntent().getStringExtra("isSuccess");
        // On recreation the saved isSuccess wins over the intent value, and the saved jqyType
        // survives for statuses whose branch does not set one.
        if (savedInstanceState != null) {
            isSuccess = savedInstanceState.getString("isSuccess");
            jqyType = savedInstanceState.getString("jqyType");
        }
        // Only "1", "2", "0" and "4" are handled; an empty or other value leaves the layout's
        // defaults and jqyType as they are.
        if (!StringUtils.isEmpty(isSuccess) && isSuccess.equals("1")) {//支用成功
            image_icon.setImageResource(R.mipmap.status_success);
            jqyType = "JQY05";
        } else if (!StringUtils.isEmpty(isSuccess) && isSuccess.equals("2")) {
            image_icon.setImageResource(R.mipmap.status_fail);
            mTvLoanAmount.setVisibility(View.GONE);
            text_tip.setVisibility(View.GONE);
            text_hint.setVisibility(View.VISIBLE);
            text_hint1.setVisibility(View.VISIBLE);
            // For kinds matching get1032 the message replaces the hints, and the return skips both
            // the hint hiding and the sticky event below.
            if (KindNoUtils.get1032(kindNo)) {
                text_tip.setVisibility(View.VISIBLE);
                text_hint.setVisibility(View.GONE);
                text_hint1.setVisibility(View.GONE);
                text_tip.setText(msg);
                return;
            }
        } else if (!StringUtils.isEmpty(isSuccess) && isSuccess.equals("0")) {
            jqyType = "JQY03";
            text_hint.setVisibility(View.GONE);
            text_hint1.setVisibility(View.GONE);
            text_tip.setVisibility(View.GONE);
            text_desc.setText("您的申请已提交成功");
            image_icon.setImageResource(R.mipmap.icon_success);
            // text_tip gets this text but stays hidden, because its visibility was set to GONE a
            // few lines above.
            text_tip.setText("银行处理中，请耐心等待");

        } else if (!StringUtils.isEmpty(isSuccess) && isSuccess.equals("4")) {
            image_icon.setImageResource(R.mipmap.status_fail);
            text_hint.setVisibility(View.GONE);
            text_hint1.setVisibility(View.GONE);
            text_tip.setVisibility(View.VISIBLE);
            text_tip.setText(msg);
        }
        // Reached by every path except the early return, so both hint links end hidden whatever
        // the branches set.
        text_hint.setVisibility(View.GONE);
        text_hint1.setVisibility(View.GONE);
        // Posted as sticky so a subscriber that registers after this point still receives the
        // latest event.
        EventBus.getDefault().postSticky(new RefreshEvent(3));
    }

    /**
     * tv_loan_amount is bound to this handler but has no case, so its clicks fall to default and
     * do nothing.
     */
    @Override
    @OnClick({R.id.return_btn, R.id.return_main, R.id.tv_loan_amount, R.id.text_hint, R.id.view, R.id.image_confirm})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.return_btn:
                // Finishes the activities above MainActivity while keeping MainActivity itself,
                // with the transition animation.
                ActivityUtils.finishToActivity(MainActivity.class, false, true);
                break;
            case R.id.return_main:
                Intent intent1 = new Intent(this, MainActivity.class);
                // CLEAR_TOP brings an existing MainActivity forward and drops what is above it;
                // from_laod_list is passed on, false when absent.
                intent1.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent1.putExtra("from_laod_list", getIntent().getBooleanExtra("from_laod_list", false));
                startActivity(intent1);
                finish();
                break;
            case R.id.view:
                // The log request is not awaited, so navigation proceeds even if it fails or is
                // skipped for a missing cusNo; the extras are null unless getPopupOutFlag
                // succeeded earlier.
                savePopupOutLog(jqyType);
                Intent intent = new Intent(this, ConfirmToHEActivity.class);
                intent.putExtra("idNum", idNum);
                intent.putExtra("cusName", cusName);
                intent.putExtra("cusTel", cusTel);
                intent.putExtra("jqyType", jqyType);
                startActivity(intent);
                break;
            case R.id.text_hint:
            case R.id.text_hint1:
                Intent intent2 = new Intent(this, CommonWebViewActivity.class);
                intent2.putExtra("url", "https://h5test.example/examples/payfail/index.html");
                startActivity(intent2);
                break;
            case R.id.image_confirm:
                savePopupOutLog(jqyType);
                // The download starts only from onGranted; the rationale callback repeats the
                // request, and a denial shows the dialog that leads to the app settings.
                PermissionUtils.permission("STORAGE")
                        .rationale(new PermissionUtils.OnRationaleListener() {
                            @Override
                            public void rationale(UtilsTransActivity activity, ShouldRequest shouldRequest) {
                                shouldRequest.again(true);
                            }
                        })
                        .callback(new PermissionUtils.FullCallback() {
                            @Override
                            public void onGranted(List<String> permissionsGranted) {
                                downloadGouhuaApk();
                            }

                            @Override
                            public void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied) {
                                DialogHelper.showOpenAppSettingDialog();
                            }
                        })
                        .request();
                break;
            default:
                break;
        }
    }

    /**
     * Downloads the APK into the disk cache directory behind a horizontal progress dialog, then
     * starts installing the file; on error the dialog closes and the message is toasted.
     */
    private void downloadGouhuaApk() {
        String downLoadPath = "https://shop.haiercash.com/app/appmanage/version/download?sysVersion=android&versionType=haiercash&version=1.1.0";
        XUpdate.newBuild(this)
                .updateHttpService(new XHttpUpdateHttpService("https://shop.haiercash.com"))
                .apkCacheDir(MediaUtil.getDiskCacheDir(this))
                .build()
                .download(downLoadPath, new OnFileDownloadListener() {
                    @Override
                    public void onStart() {
                        HProgressDialogUtils.showHorizontalProgressDialog(BorrowingSucceedActivity.this, "下载进度", false);
                    }

                    @Override
                    public void onProgress(float progress, long total) {
                        // Progress is taken as a fraction and turned into a percentage: 0.456
                        // becomes 46.
                        HProgressDialogUtils.setProgress(Math.round(progress * 100));
                    }

                    @Override
                    public boolean onCompleted(File file) {
                        HProgressDialogUtils.cancel();
                        _XUpdate.startInstallApk(BorrowingSucceedActivity.this, file);
                        return false;
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        HProgressDialogUtils.cancel();
                        ToastUtils.showShort("下载失败：" + throwable.getMessage());
                        CommonUtil.dismissLoadProgress();
                    }
                });
    }

    /**
     * Asks the server whether to show the popup panel for the stored customer and jqyType, and
     * updates the panel and customer fields from the reply.
     */
    public void getPopupOutFlag(String jqyType) {
        CRequest cRequest = new CRequest();
        Map<String, String> params = new HashMap<>();
        // Without a stored cusNo the method only shows a toast and sends nothing, so the panels
        // keep their current state.
        String cusNo = SPUtils.getInstance().getString("cusNo");
        if (TextUtils.isEmpty(cusNo)) {
            ToastUtils.showShort("客户号为空，请重新登录。");
            return;
        } else {
            params.put("cusNo", cusNo);
        }
        params.put("jqyType", jqyType);
        cRequest.url("https://gateway.example/v1.0.0/popupOut/getPopupOutFlag");
        cRequest.params = params;
        // The same map goes out as both body parameters and headers.
        cRequest.headers = params;
        // The load indicator shown here is dismissed in both callbacks.
        CommonUtil.showLoadProgress(this);
        RequestNetManager.post(cRequest, new CustomJsonCallback<HaierResponse>() {
            @Override
            public void onSuccess(HaierResponse data) {
                CommonUtil.dismissLoadProgress();
                String popupFlag = data.getData().getPopupFlag();
                idNum = data.getData().getIdNum();
                if (!TextUtils.isEmpty(idNum)) {
                    cusName = data.getData().getCusName();
                    cusTel = data.getData().getCusTel();
                }
                // A popupFlag of "0" shows the panel; an empty or "0" creditAmt shows
                // relative_haier, while "20000" shows linear_haier_custom with that amount; any
                // other flag hides the whole panel.
                if ("0".equals(popupFlag)) {
                    linear_haier.setVisibility(View.VISIBLE);
                    String creditAmt = data.getData().getCreditAmt();
                    if (StringUtils.isEmpty(creditAmt) || creditAmt.equals("0")) {
                        relative_haier.setVisibility(View.VISIBLE);
                        linear_haier_custom.setVisibility(View.GONE);
                    } else {
                        relative_haier.setVisibility(View.GONE);
                        linear_haier_custom.setVisibility(View.VISIBLE);
                        text_creditAmt.setText(creditAmt);
                    }
                } else {
                    linear_haier.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(CustomOkHttpException exception) {
                CommonUtil.dismissLoadProgress();
                ToastUtils.showShort(exception.message);
            }
        });
    }

    /**
     * Posts cusNo and jqyType to the log endpoint; the reply is ignored apart from closing the
     * load indicator, and a missing cusNo stops it before any request.
     */
    public void savePopupOutLog(String jqyType) {
        CRequest cRequest = new CRequest();
        Map<String, String> params = new HashMap<>();
        String cusNo = SPUtils.getInstance().getString("cusNo");
        if (TextUtils.isEmpty(cusNo)) {
            ToastUtils.showShort("客户号为空，请重新登录。");
            return;
        } else {
            params.put("cusNo", cusNo);
        }
        params.put("jqyType", jqyType);
        cRequest.url("https://gateway.example/v1.0.0/popupOut/savePopupOutLog");
        cRequest.params = params;
        cRequest.headers = params;
        CommonUtil.showLoadProgress(this);
        RequestNetManager.post(cRequest, new CustomJsonCallback<HaierResponse>() {
            @Override
            public void onSuccess(HaierResponse data) {
                CommonUtil.dismissLoadProgress();
            }

            @Override
            public void onFailure(CustomOkHttpException exception) {
                CommonUtil.dismissLoadProgress();
            }
        });
    }

    /**
     * Stores the two values onCreate reads back when savedInstanceState is non-null.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("jqyType", jqyType);
        outState.putString("isSuccess", isSuccess);
    }
}
