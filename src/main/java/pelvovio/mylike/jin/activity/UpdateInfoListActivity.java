/*
 * Fills in the base upload page's extras from an order before that page starts.
 */
package pelvovio.mylike.jin.activity;

import android.os.Bundle;

import pelvovio.mylike.jin.data.loan.LoanListResponse;

/**
 * 补件: 按订单 "data" 重新上传这笔申请需要的资料, 与 PersonnalUploadPicDActivity 是同一个上传页面
 */
public class UpdateInfoListActivity extends PersonnalUploadPicDActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        LoanListResponse.LoanListDataBean order = (LoanListResponse.LoanListDataBean) getIntent().getSerializableExtra("data");
        if (order != null) {
            // Added before super.onCreate so the extras are already in the intent when the base
            // onCreate runs. A missing order leaves the intent untouched.
            getIntent().putExtra("kindNO", order.getKindNo()).putExtra("appId", order.getAppId()).putExtra("appAmt", order.getAppAmt());
        }
        super.onCreate(savedInstanceState);
    }
}
