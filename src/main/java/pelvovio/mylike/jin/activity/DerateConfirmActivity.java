/*
 * Shows the amount a user applied for next to a reduced amount, both fetched for the current
 * user's application as soon as the screen opens, and lets the user accept it. Accepting posts the
 * application id to one of two endpoints chosen from the KindNo extra. On success it returns to
 * MainActivity with fromType 2; a failure of either request only shows the error message as a
 * toast. Views are bound through ButterKnife, and that binding also routes the two button clicks
 * to onClick.
 */
package pelvovio.mylike.jin.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;

import pelvovio.mylike.jin.R;
import pelvovio.mylike.jin.core.BaseActivity;
import pelvovio.mylike.jin.data.home.MfBusApplyInfoResp;
import pelvovio.mylike.jin.net.RequestNetManager;
import pelvovio.mylike.jin.net.callback.CustomJsonCallback;
import pelvovio.mylike.jin.net.exception.CustomOkHttpException;
import pelvovio.mylike.jin.net.request.CRequest;
import pelvovio.mylike.jin.net.response.BaseResponse;
import pelvovio.mylike.jin.util.CommonUtil;
import pelvovio.mylike.jin.util.KindNoUtils;
import pelvovio.mylike.jin.util.UserManager;

import java.util.HashMap;
import java.util.Map;

public class DerateConfirmActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.return_btn)
    ImageView returnBtn;
    @BindView(R.id.tv_apply_amount)
    TextView mTvApplyAmount;
    @BindView(R.id.tv_derate_amount)
    TextView mTvDerateAmount;
    @BindView(R.id.derate_confirm_btn)
    TextView mDerateConfirmBtn;

    /**
     * Product kind taken from the KindNo extra; only doContract reads it, to choose the endpoint.
     */
    String kindNO;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_derate_confirm);
        // Binding must follow setContentView so the annotated fields can find their views, and
        // must come before the request whose reply writes to them.
        ButterKnife.bind(this);
        kindNO = getIntent().getStringExtra("KindNo");

        getMfBusApplyInfo();
    }

    public void getMfBusApplyInfo(){
        CRequest cRequest = new CRequest();
        cRequest.url("https://gateway.lender.example/v1.0.0/managerApply/getMfBusApplyInfo");
        Map<String,String> map = new HashMap<>();
        // The current user's application id selects whose amounts are returned; doContract sends
        // the same id again.
        map.put("appId", UserManager.getInstance().getCurrentUserInfo().getAppId());
        cRequest.params = map;
        CommonUtil.showLoadProgress(DerateConfirmActivity.this);
        RequestNetManager.post(cRequest, new CustomJsonCallback<MfBusApplyInfoResp>() {
            @Override
            public void onSuccess(MfBusApplyInfoResp data) {
                CommonUtil.dismissLoadProgress();
                // A reply without data leaves both amount views as the layout set them.
                if(data != null && data.getData() != null ){
                    mTvApplyAmount.setText(data.getData().getExt7());//申请金额
                    mTvDerateAmount.setText(data.getData().getAppAmt());//降额金额
                }
            }

            @Override
            public void onFailure(CustomOkHttpException e) {
                CommonUtil.dismissLoadProgress();
                ToastUtils.showShort(e.message);
            }
        });
    }


    public void doContract(){
        CRequest cRequest = new CRequest();
        // KindNoUtils.get1021 picks the endpoint: when it returns true the application id goes to
        // the first URL, otherwise to the contract URL; success handling is the same either way.
        if (KindNoUtils.get1021(kindNO)) {//海尔现金
            cRequest.url("https://gateway.lender.example/v1.0.0/apply/getHaierCloudUrl");
        }else{
            cRequest.url("https://gateway.lender.example/v1.0.0/pact/doContract");
        }
        Map<String,String> map = new HashMap<>();
        map.put("appId", UserManager.getInstance().getCurrentUserInfo().getAppId());
        cRequest.params = map;
        CommonUtil.showLoadProgress(DerateConfirmActivity.this);
        RequestNetManager.post(cRequest, new CustomJsonCallback<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse data) {
                CommonUtil.dismissLoadProgress();
                // CLEAR_TOP removes the activities above an existing MainActivity, this one
                // included, and fromType 2 is passed for MainActivity to read.
                Intent intent = new Intent(DerateConfirmActivity.this, MainActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("fromType", 2);
                startActivity(intent);
            }

            @Override
            public void onFailure(CustomOkHttpException e) {
                CommonUtil.dismissLoadProgress();
                ToastUtils.showShort(e.message);
            }
        });
    }


    @Override
    @OnClick({ R.id.return_btn, R.id.derate_confirm_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.return_btn:
                finish();
                break;
            case R.id.derate_confirm_btn:
                doContract();
                break;
        }
    }
}
