/*
 * Shows the amount due for one financing record and submits its repayment. The record arrives as a
 * serialized GetFincAppResp.DataBean under "data", and its fincId keys both requests. The amount
 * request runs on creation and stores the total in mRepayAmt. The repayment request sends that
 * total with today's date, and on success the app returns to MainActivity.
 */
package pelvovio.mylike.jin.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;

import pelvovio.mylike.jin.R;
import pelvovio.mylike.jin.core.BaseActivity;
import pelvovio.mylike.jin.data.loan.GetFincAppResp;
import pelvovio.mylike.jin.data.loan.GetRepaymentJsResp;
import pelvovio.mylike.jin.net.RequestNetManager;
import pelvovio.mylike.jin.net.callback.CustomJsonCallback;
import pelvovio.mylike.jin.net.exception.CustomOkHttpException;
import pelvovio.mylike.jin.net.request.CRequest;
import pelvovio.mylike.jin.net.response.BaseResponse;
import pelvovio.mylike.jin.util.CommonUtil;
import pelvovio.mylike.jin.util.DateUtil;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

public class ConfirmRepaymentScheduleActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.tv_repayment_amount)
    TextView mTvRepaymentAmount;
    @BindView(R.id.return_btn)
    ImageView returnBtn;
    @BindView(R.id.repayment_btn)
    TextView repaymentBtn;
    /**
     * Read in onCreate before initView because both requests call getFincId on it.
     * getSerializableExtra returns null when the launching Intent lacks "data".
     */
    private GetFincAppResp.DataBean mData;
    /**
     * Total due as text from the amount reply. It stays null until a non-empty total arrives, and
     * a later failed request leaves the previous value in place.
     */
    private String mRepayAmt;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_confirm_repayment_schedule);
        ButterKnife.bind(this);
        mData = (GetFincAppResp.DataBean) this.getIntent().getSerializableExtra("data");
        initView();
    }

    private void initView() {
        getRepaymentAmount();
    }

    //还款金额
    public void getRepaymentAmount() {
        CRequest cRequest = new CRequest();
        cRequest.url("https://gateway.loanapp.example/v1.0.0/repay/repaymentJsp");
        Map<String, String> params = new HashMap<>();
        params.put("fincId", mData.getFincId());
        cRequest.params = params;
        CommonUtil.showLoadProgress(this);
        // A null reply or a null repayment bean returns early and leaves mRepayAmt and the shown
        // amount as they were.
        RequestNetManager.post(cRequest, new CustomJsonCallback<GetRepaymentJsResp>() {
            @Override
            public void onSuccess(GetRepaymentJsResp response) {
                CommonUtil.dismissLoadProgress();
                if (response == null || response.getMfRepaymentBean() == null)
                    return;
                // An empty total leaves the layout's initial text, and doRepayment will not send.
                if (!TextUtils.isEmpty(response.getMfRepaymentBean().getYingShouZongJiAll())) {
                    mRepayAmt = response.getMfRepaymentBean().getYingShouZongJiAll();
                    mTvRepaymentAmount.setText(mRepayAmt);
                }
            }

            @Override
            public void onFailure(CustomOkHttpException failuer) {
                CommonUtil.dismissLoadProgress();
                ToastUtils.showShort(failuer.message);
            }
        });
    }

    public void doRepayment() {
        // The refetch here does not chain into the submit, so the button has to be tapped again
        // once the amount has arrived.
        if (TextUtils.isEmpty(mRepayAmt)) {
            getRepaymentAmount();
            return;
        }
        CRequest cRequest = new CRequest();
        cRequest.url("https://gateway.loanapp.example/v1.0.0/pact/doRepayment");
        Map<String, String> params = new HashMap<>();
        params.put("fincId", mData.getFincId());
        // repayAmt is the stored value from the amount request. If that request failed or was
        // empty, the amount is requested again and nothing is sent.
        params.put("repayAmt", mRepayAmt);
        // repayDate is the device's current date at the moment of the tap, formatted by DateUtil.
        params.put("repayDate", DateUtil.formatDate(Calendar.getInstance().getTime()));
        cRequest.params = params;
        CommonUtil.showLoadProgress(this);
        RequestNetManager.post(cRequest, new CustomJsonCallback<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse response) {
                CommonUtil.dismissLoadProgress();
                ToastUtils.showShort("还款提交成功");
                Intent intent = new Intent(ConfirmRepaymentScheduleActivity.this, MainActivity.class);
                // CLEAR_TOP returns to an existing MainActivity in the task by finishing the
                // activities above it, this screen included. The from_laod_list extra is passed as
                // true.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("from_laod_list", true);
                startActivity(intent);
            }

            @Override
            public void onFailure(CustomOkHttpException failuer) {
                CommonUtil.dismissLoadProgress();
                ToastUtils.showShort(failuer.message);
            }
        });
    }

    @OnClick({R.id.return_btn, R.id.repayment_btn})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.return_btn:
                finish();
                break;
            case R.id.repayment_btn:
                doRepayment();
                break;
        }
    }
}
