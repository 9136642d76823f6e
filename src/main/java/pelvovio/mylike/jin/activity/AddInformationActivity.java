/*
 * Reopens the parent upload screen for an existing application by copying the kind number,
 * application id and amount from a passed order bean or home-state bean into the kindNO, appId and
 * appAmt extras.
 */
package pelvovio.mylike.jin.activity;

import android.os.Bundle;

import pelvovio.mylike.jin.data.home.HomeStateResponse;
import pelvovio.mylike.jin.data.loan.LoanListResponse;

/**
 * 1004/1021 组的补件: 订单("loanListDataBean")或首页状态("homeVallueBean")对应的申请重新上传资料,
 * 与 PersonnalUploadPicDActivity 是同一个上传页面
 */
public class AddInformationActivity extends PersonnalUploadPicDActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        LoanListResponse.LoanListDataBean order = (LoanListResponse.LoanListDataBean) getIntent().getSerializableExtra("loanListDataBean");
        HomeStateResponse.HomeVallueBean home = (HomeStateResponse.HomeVallueBean) getIntent().getSerializableExtra("homeVallueBean");
        // The order bean wins when both are present. With neither, the intent keeps whatever
        // extras it came with.
        if (order != null) {
            getIntent().putExtra("kindNO", order.getKindNo()).putExtra("appId", order.getAppId()).putExtra("appAmt", order.getAppAmt());
        } else if (home != null) {
            getIntent().putExtra("kindNO", home.getKindNo()).putExtra("appId", home.getAppId()).putExtra("appAmt", home.getAppamt1());
        }
        // Runs only after the extras are set, so anything read from the intent during the parent's
        // creation sees the copied values.
        super.onCreate(savedInstanceState);
    }
}
