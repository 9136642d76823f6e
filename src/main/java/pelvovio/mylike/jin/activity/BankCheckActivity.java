/*
 * Shows a list of banks with names and icons. With no companyId extra the list is built from
 * BankParseUtils.parseBank's local data. Otherwise companyId is posted as the kindNo parameter and
 * the response fills the same adapter.
 */
package pelvovio.mylike.jin.activity;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import pelvovio.mylike.jin.R;
import pelvovio.mylike.jin.core.BaseActivity;
import pelvovio.mylike.jin.data.home.SupportBankCardBean;
import pelvovio.mylike.jin.data.home.SupportBankCardResp;
import pelvovio.mylike.jin.entity.BankBean;
import pelvovio.mylike.jin.net.RequestNetManager;
import pelvovio.mylike.jin.net.callback.CustomJsonCallback;
import pelvovio.mylike.jin.net.exception.CustomOkHttpException;
import pelvovio.mylike.jin.net.request.CRequest;
import pelvovio.mylike.jin.util.BankParseUtils;
import pelvovio.mylike.jin.util.CommonUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 支持的银行: 有 companyId 时查询该资方支持的银行, 否则显示本地保存的银行列表
 */
public class BankCheckActivity extends BaseActivity {
    /**
     * Created in onCreate before either path runs, and also used by the network callback.
     */
    private BaseQuickAdapter<SupportBankCardBean, BaseViewHolder> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bank_check);
        findViewById(R.id.return_btn).setOnClickListener(v -> finish());
        RecyclerView recyclerView = findViewById(R.id.recycleView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new BaseQuickAdapter<SupportBankCardBean, BaseViewHolder>(R.layout.item_bank_check) {
            @Override
            protected void convert(BaseViewHolder helper, SupportBankCardBean item) {
                helper.setText(R.id.tv_bank_name, item.getBankName());
                // The icon is chosen by bank code alone, so local and remote entries with the same
                // code look the same.
                helper.setImageResource(R.id.image_bank, BankParseUtils.getBankIcon(item.getBankCode()));
            }
        };
        recyclerView.setAdapter(adapter);
        String companyId = getIntent().getStringExtra("companyId");
        // Null and empty string both count as absent here.
        if (TextUtils.isEmpty(companyId)) {
            List<SupportBankCardBean> banks = new ArrayList<>();
            // Each local BankBean is copied into a SupportBankCardBean so both paths feed the one
            // adapter type; only code and name carry over.
            for (BankBean bank : BankParseUtils.parseBank(this)) {
                SupportBankCardBean bean = new SupportBankCardBean();
                bean.setBankCode(bank.getBankCode());
                bean.setBankName(bank.getBankName());
                banks.add(bean);
            }
            adapter.setNewData(banks);
        } else {
            getBankCardList(companyId);
        }
    }

    /**
     * The parameter receives the companyId extra and is sent as kindNo.
     */
    private void getBankCardList(String kindNo) {
        CRequest request = new CRequest();
        request.url("https://gateway.lender.example/v1.0.0/apply/getBankCardList");
        request.addParam("kindNo", kindNo);
        CommonUtil.showLoadProgress(this);
        RequestNetManager.post(request, new CustomJsonCallback<SupportBankCardResp>() {
            @Override
            public void onSuccess(SupportBankCardResp response) {
                CommonUtil.dismissLoadProgress();
                // BaseQuickAdapter replaces null data with an empty list, so a response without
                // data shows no rows.
                adapter.setNewData(response.getData());
            }

            @Override
            public void onFailure(CustomOkHttpException e) {
                // On failure the list stays empty and only a toast is shown.
                CommonUtil.dismissLoadProgress();
                ToastUtils.showShort(e.message);
            }
        });
    }
}
