/*
 * Runs the credit-limit raise screen for one loan entry, which arrives as the serializable "data"
 * extra. Tapping the raise button calls ifAppGiveCredit, which fetches the allowed amount and
 * opens a dialog prefilled with it. Confirming that dialog checks the typed amount, then asks a
 * second yes/no question, and a yes calls insertAppGiveCredit to post the amount and remark. That
 * request then returns to MainActivity. The property and other-info buttons first request camera
 * and storage permission, then open their screen with the same loan entry. etCreditAmount is
 * shared state: it is set only once the dialog is built, so insertAppGiveCredit depends on
 * ifAppGiveCredit having shown that dialog first.
 */
package pelvovio.mylike.jin.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.UtilsTransActivity;

import pelvovio.mylike.jin.R;
import pelvovio.mylike.jin.core.BaseActivity;
import pelvovio.mylike.jin.data.home.IfAppGiveCreditResp;
import pelvovio.mylike.jin.data.loan.LoanListResponse;
import pelvovio.mylike.jin.net.RequestNetManager;
import pelvovio.mylike.jin.net.callback.CustomJsonCallback;
import pelvovio.mylike.jin.net.exception.CustomOkHttpException;
import pelvovio.mylike.jin.net.request.CRequest;
import pelvovio.mylike.jin.net.response.BaseResponse;
import pelvovio.mylike.jin.util.CommonUtil;
import pelvovio.mylike.jin.util.DialogHelper;
import pelvovio.mylike.jin.view.DialogView;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UpgradeLimitActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.tv_center_title)
    TextView mTvCenterTitle;
    @BindView(R.id.return_btn)
    ImageView mReturnBtn;

    @BindView(R.id.property_btn)
    TextView mPropertyBtn;
    @BindView(R.id.upgrade_limit_btn)
    TextView mUpgradeLimitBtn;

    @BindView(R.id.tv_remark)
    EditText mTvRemark;

    /**
     * Loan entry taken from the "data" extra; when it is null, both network methods return without
     * doing anything.
     */
    LoanListResponse.LoanListDataBean loadListDataBean;

    /**
     * Not bound by ButterKnife; it points at the amount field inside the limit dialog, is assigned
     * in ifAppGiveCredit's success callback, and stays null until then.
     */
    EditText etCreditAmount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upgrade_limit);
        // Binding must follow setContentView so the annotated views exist in the inflated layout.
        ButterKnife.bind(this);

        loadListDataBean = (LoanListResponse.LoanListDataBean) getIntent().getSerializableExtra("data");

        initViewByFlag();
    }

    private void initViewByFlag() {
        mTvCenterTitle.setText("提额");
        mUpgradeLimitBtn.setText("提额");
    }

    /**
     * 提额
     */
    public void insertAppGiveCredit() {
        // The request is built only when a loan entry was passed in; otherwise the call silently
        // does nothing.
        if (loadListDataBean != null) {
            CRequest request = new CRequest();
            request.url("https://gateway.lender.example/v1.0.0/my/insertAppGiveCredit");
            Map<String, String> params = new HashMap<>();
            params.put("appId", loadListDataBean.getAppId());
            params.put("cusNo", loadListDataBean.getCusNo());
            // Reached only through the confirmation dialog after validation, so the field holds a
            // positive whole number no larger than the server's limit.
            params.put("giveAmt", etCreditAmount.getText().toString());
            params.put("giveType", "1");
            params.put("stateInfo", mTvRemark.getText().toString());
            request.params = params;
            // The progress indicator is shown before posting, and each callback path dismisses it.
            CommonUtil.showLoadProgress(this);
            RequestNetManager.post(request, new CustomJsonCallback<BaseResponse>() {

                @Override
                public void onSuccess(BaseResponse baseResponse) {
                    CommonUtil.dismissLoadProgress();
                    // A null response only dismisses the progress and leaves the user on this
                    // screen.
                    if (baseResponse != null) {
                        ToastUtils.showShort("提额成功");
                        Intent intent = new Intent(UpgradeLimitActivity.this, MainActivity.class);
                        // CLEAR_TOP removes any activities above an existing MainActivity,
                        // including this one, so back does not return here.
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        // Forwards the "from_laod_list" flag this screen received, defaulting to
                        // false, so MainActivity sees the same origin.
                        intent.putExtra("from_laod_list", getIntent().getBooleanExtra("from_laod_list",
                                false));
                        startActivity(intent);
                        finish();
                    }
                }

                @Override
                public void onFailure(CustomOkHttpException e) {
                    CommonUtil.dismissLoadProgress();
                    ToastUtils.showShort(e.message);
                }
            });
        }
    }


    /**
     * 判断是否可以提额
     */
    public void ifAppGiveCredit() {
        if (loadListDataBean != null) {
            CRequest request = new CRequest();
            request.url("https://gateway.lender.example/v1.0.0/my/ifAppGiveCredit");
            Map<String, String> params = new HashMap<>();
            params.put("appId", loadListDataBean.getAppId());
            request.params = params;
            CommonUtil.showLoadProgress(this);
            RequestNetManager.post(request, new CustomJsonCallback<IfAppGiveCreditResp>() {

                @Override
                public void onSuccess(IfAppGiveCreditResp creditResp) {
                    CommonUtil.dismissLoadProgress();
                    // The dialog's confirm handler reads etCreditAmount only when tapped, which is
                    // after the field is assigned below from the returned view.
                    View view = DialogView.getInstance().upgradeLimitDialog(UpgradeLimitActivity.this, new DialogView
                            .IDialogListener() {

                        @Override
                        public void confirm() {
                            if (etCreditAmount != null) {
                                // An empty field shows a toast and keeps the dialog open.
                                if (TextUtils.isEmpty(etCreditAmount.getText().toString())) {
                                    ToastUtils.showShort("提额金额不能为空!");
                                    return;
                                } else {
                                    int creditAmount = Integer.parseInt(etCreditAmount.getText().toString());
                                    // Zero or negative amounts are rejected while the dialog stays
                                    // open.
                                    if (creditAmount <= 0) {
                                        ToastUtils.showShort("申请金额必须大于0");
                                        return;
                                    }
                                    // Only amounts above the limit are rejected: with a limit of
                                    // 5000, an entry of 6000 is refused, while 5000 passes.
                                    if (creditResp.getTiEamt() < creditAmount) {
                                        ToastUtils.showShort("申请金额必须小于" + creditResp.getTiEamt());
                                        return;
                                    }
                                    // Closes the amount dialog before the confirmation dialog
                                    // opens through the same DialogView instance.
                                    DialogView.getInstance().dismissDialog();
                                    DialogView.getInstance().commonDialog(UpgradeLimitActivity.this, getString(R.string
                                            .app_name), "提升金额为:" + creditAmount + ",确认申请" +
                                            "吗？", "取消", "确认", new DialogView.IDialogDoubleListener() {

                                        @Override
                                        public void leftCall() {
                                            DialogView.getInstance().dismissDialog();
                                        }

                                        @Override
                                        public void rightCall() {
                                            // Dismisses the confirmation before submitting, so the
                                            // progress indicator from insertAppGiveCredit is not
                                            // hidden behind it.
                                            DialogView.getInstance().dismissDialog();
                                            insertAppGiveCredit();
                                        }
                                    });

                                }
                            }
                        }
                    });
                    etCreditAmount = view.findViewById(R.id.et_credit_amount);
                    // The pattern has no fraction digits or grouping, so a limit of 5000.0 becomes
                    // "5000". With the default half-even rounding, 1234.5 becomes "1234", which
                    // keeps the prefill parseable as an int.
                    DecimalFormat df = new DecimalFormat("#######0");
                    etCreditAmount.setText(df.format(creditResp.getTiEamt()));
                    // Places the cursor after the prefilled text so the user can edit from the
                    // end.
                    etCreditAmount.setSelection(etCreditAmount.getText().toString().length());

                }

                @Override
                public void onFailure(CustomOkHttpException e) {
                    CommonUtil.dismissLoadProgress();
                    ToastUtils.showShort(e.message);
                }
            });
        }
    }

    //检查权限
    private <T> void inspectPermission(final Class<? extends BaseActivity> classClass) {
        // Requests the CAMERA and STORAGE permission groups together; the target screen opens only
        // if both are granted.
        PermissionUtils.permission("CAMERA", "STORAGE")
                .rationale(new PermissionUtils.OnRationaleListener() {
                    @Override
                    public void rationale(UtilsTransActivity activity,
                            final PermissionUtils.OnRationaleListener.ShouldRequest shouldRequest) {
                        // Whenever a rationale is due, the request is simply repeated without
                        // explaining anything to the user.
                        shouldRequest.again(true);
                    }
                })
                .callback(new PermissionUtils.FullCallback() {
                    @Override
                    public void onGranted(List<String> permissionsGranted) {
                        // Opens the chosen screen with the same loan entry under the "data" key,
                        // where the next screen reads it.
                        Intent intent = new Intent(UpgradeLimitActivity.this, classClass);
                        intent.putExtra("data",loadListDataBean);
                        startActivity(intent);
                    }

                    @Override
                    public void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied) {
                        // Any denial, temporary or permanent, offers the app-settings dialog
                        // instead of opening the screen.
                        DialogHelper.showOpenAppSettingDialog();
                    }
                })
                .request();
    }

    @Override
    @OnClick({R.id.return_btn, R.id.property_btn, R.id.upgrade_limit_btn,
    R.id.tv_other_info})
    public void onClick(View v) {
        // Return closes the screen; the property and other-info entries pass through the
        // permission check, and the raise button starts the eligibility request.
        switch (v.getId()) {
            case R.id.return_btn:
                finish();
                break;
            case R.id.property_btn:
                inspectPermission(UpgradePropertyInfoActivity.class);
                break;
            case R.id.upgrade_limit_btn:
                ifAppGiveCredit();
                break;
            case R.id.tv_other_info:
                inspectPermission(UpgradeOtherInfoActivity.class);
                break;
        }
    }

}
