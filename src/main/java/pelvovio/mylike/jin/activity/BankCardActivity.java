package pelvovio.mylike.jin.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;

import pelvovio.mylike.jin.R;
import pelvovio.mylike.jin.activity.luzhou.BindBankCardChangeLuActivity;
import pelvovio.mylike.jin.activity.xishang.BindCardXiNewActivity;
import pelvovio.mylike.jin.core.BaseActivity;
import pelvovio.mylike.jin.data.home.SupportBankCardResp;
import pelvovio.mylike.jin.data.loan.ChageBankBean;
import pelvovio.mylike.jin.data.user.BankResponse;
import pelvovio.mylike.jin.net.RequestNetManager;
import pelvovio.mylike.jin.net.callback.CustomJsonCallback;
import pelvovio.mylike.jin.net.exception.CustomOkHttpException;
import pelvovio.mylike.jin.net.request.CRequest;
import pelvovio.mylike.jin.util.CommonUtil;
import pelvovio.mylike.jin.util.KindNoUtils;
import pelvovio.mylike.jin.util.RecyclerViewUtil;
import pelvovio.mylike.jin.view.RecyclerViewEmptySupport;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Lists the user's bank cards. It opens a change-card flow chosen by each card's companyId and
 * copies unmasked numbers to the clipboard.
 */
public class BankCardActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.add_card)
    ImageView addCard;
    @BindView(R.id.bank_card_list)
    RecyclerViewEmptySupport bankCardList;
    private BaseQuickAdapter<BankResponse.DataBeanX.DataBean, BaseViewHolder> commonAdapter;
    private List<BankResponse.DataBeanX.DataBean> mDataBeanList;
    @BindView(R.id.rl_empty_view)
    LinearLayout mRlEmptyView;
    private String remark;
    @BindView(R.id.return_btn)
    ImageView returnBtn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bank_card);
        ButterKnife.bind(this);
        // Clears any companyId stored by an earlier text_change click so it does not carry into
        // this visit. onResume repeats the reset.
        SPUtils.getInstance().put("companyId", "");
        initView();
    }

    private void initView() {
        this.bankCardList.setEmptyView(this.mRlEmptyView);
        initAdapter();
        initData();
    }

    private void initAdapter() {
        this.mDataBeanList = new ArrayList<>();
        this.commonAdapter = new BaseQuickAdapter<BankResponse.DataBeanX.DataBean, BaseViewHolder>(R.layout.item_bank_card) {
            @Override
            protected void convert(BaseViewHolder helper, final BankResponse.DataBeanX.DataBean item) {
                helper.setText(R.id.tv_bank_name, item.getBank());
                helper.setText(R.id.tv_card_type_name, item.getIdNum());
                helper.setText(R.id.tv_product_name, item.getExt6());
                // A card with no companyId shows its full number and a copy button. Any other card
                // shows the masked number and hides the copy button.
                if (StringUtils.isEmpty(item.getCompanyId())) {
                    helper.setText(R.id.tv_account_last, item.getAccountNo());
                    helper.setVisible(R.id.text_copy, true);
                } else {
                    helper.setText(R.id.tv_account_last, BankCardActivity.this.bankCard(item.getAccountNo()));
                    helper.setVisible(R.id.text_copy, false);
                }
                BankCardActivity.this.remark = item.getRemark();
                // Only a remark of exactly "1" shows the change button. A null or any other value
                // hides it.
                if (BankCardActivity.this.remark != null && BankCardActivity.this.remark.equals("1")) {
                    helper.setVisible(R.id.text_change, true);
                } else {
                    helper.setVisible(R.id.text_change, false);
                }
                helper.setOnClickListener(R.id.text_change, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Re-read from this row's item, because the shared remark field holds
                        // whichever row was bound last.
                        BankCardActivity.this.remark = item.getRemark();
                        if (BankCardActivity.this.remark != null && BankCardActivity.this.remark.equals("1")) {
                            // These three keys are stored before branching, so every change flow
                            // below starts with them set. initBankListData runs in the background
                            // alongside the navigation.
                            SPUtils.getInstance().put("thirdInterfaceId", item.getThirdInterfaceId());
                            SPUtils.getInstance().put("id", item.getId());
                            SPUtils.getInstance().put("companyId", item.getCompanyId());
                            BankCardActivity.this.initBankListData(item.getCompanyId());
                            // The KindNoUtils checks on companyId pick the change-card screen. The
                            // first match wins, and anything unmatched goes to
                            // BindBankCardChangeActivity.
                            if (KindNoUtils.get1032(item.getCompanyId())) {
                                Intent intent = new Intent(BankCardActivity.this, BindCardXiNewActivity.class);
                                intent.putExtra("appId", item.getThirdInterfaceId());
                                intent.putExtra("kindNo", item.getCompanyId());
                                intent.putExtra("from", "11");
                                BankCardActivity.this.startActivity(intent);
                            } else if (KindNoUtils.get1048(item.getCompanyId())) {
                                // Resets the per-card "<thirdInterfaceId>_appId" entry. The true
                                // flag makes SPUtils commit synchronously rather than apply.
                                SPUtils.getInstance().put(item.getThirdInterfaceId() + "_appId", "", true);
                                Intent intent2 = new Intent(BankCardActivity.this, BindBankCardChangeLuActivity.class);
                                intent2.putExtra("thirdInterfaceId", item.getThirdInterfaceId());
                                intent2.putExtra("companyId", item.getCompanyId());
                                intent2.putExtra("ext4", item.getExt4());
                                intent2.putExtra("ext5", item.getExt5());
                                BankCardActivity.this.startActivity(intent2);
                            } else if (KindNoUtils.get1012Ti(item.getCompanyId()) || KindNoUtils.get1024(item.getCompanyId()) || KindNoUtils.get1051(item.getCompanyId())) {
                                SPUtils.getInstance().put("changeCard_platId", item.getPlatId(), true);
                                SPUtils.getInstance().put("userType", item.getUseType(), true);
                                BankCardActivity.this.getUseTypeAndChannelInfoByAppId(item.getThirdInterfaceId());
                            } else {
                                SPUtils.getInstance().put("changeCard_platId", item.getPlatId(), true);
                                SPUtils.getInstance().put("userType", item.getUseType(), true);
                                ActivityUtils.startActivity(BindBankCardChangeActivity.class);
                            }
                        }
                    }
                });
                helper.setOnClickListener(R.id.text_copy, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ((ClipboardManager) BankCardActivity.this.getSystemService("clipboard")).setPrimaryClip(ClipData.newPlainText(null, item.getAccountNo()));
                        ToastUtils.showShort("成功复制到剪贴板");
                    }
                });
            }
        };
        RecyclerViewUtil.initRecyclerViewAddLine(this, null, this.bankCardList, this.commonAdapter);
    }

    // Keeps the first and last four digits and masks the rest.
    private String bankCard(String bankCard) {
        // Empty input and numbers of eight characters or fewer come back as "", not masked.
        // Example: a 16-digit number gives its first four digits, getResult(8) " **** **** ", then
        // its last four, as in "1234 **** **** 5678".
        if (StringUtils.isEmpty(bankCard)) {
            return "";
        }
        int length = bankCard.length();
        if (StringUtils.isEmpty(bankCard) || length <= 8) {
            return "";
        }
        String start = bankCard.substring(0, 4);
        String end = bankCard.substring(length - 4, length);
        // getResult covers only 1 to 13 hidden digits. A number longer than 21 characters
        // therefore shows its first and last four with nothing between.
        return start + getResult(length - 8) + end;
    }

    private void initData() {
        // Runs from onCreate and onNewIntent through initView, and again from every onResume, so
        // the list reloads each time the screen returns to the foreground.
        CommonUtil.showLoadProgress(this);
        CRequest request = new CRequest();
        request.url("https://api.example/v1.0.0/customer/getBankListForMl");
        Map<String, String> requestParams = new HashMap<>();
        requestParams.put("cusNo", SPUtils.getInstance().getString("cusNo"));
        requestParams.put("versionCode", "1");
        request.params = requestParams;
        RequestNetManager.post(request, new CustomJsonCallback<BankResponse>() {
            @Override
            public void onSuccess(BankResponse bankResponse) {
                CommonUtil.dismissLoadProgress();
                // The server's errorMsg is toasted even on success.
                ToastUtils.showShort(bankResponse.errorMsg);
                // setNewData replaces the whole list. The empty view set in initView shows when
                // the list has no rows.
                BankCardActivity.this.commonAdapter.setNewData(bankResponse.getData().getData());
            }

            @Override
            public void onFailure(CustomOkHttpException e) {
                CommonUtil.dismissLoadProgress();
                ToastUtils.showShort(e.message);
            }
        });
    }

    private void getUseTypeAndChannelInfoByAppId(String appId) {
        CommonUtil.showLoadProgress(this);
        CRequest request = new CRequest();
        request.url("https://api.example/v1.0.0/customer/getUseTypeAndChannelInfoByAppId");
        Map<String, String> requestParams = new HashMap<>();
        requestParams.put("cusNo", SPUtils.getInstance().getString("cusNo"));
        requestParams.put("appId", appId);
        request.params = requestParams;
        RequestNetManager.post(request, new CustomJsonCallback<ChageBankBean>() {
            @Override
            public void onSuccess(ChageBankBean data) {
                CommonUtil.dismissLoadProgress();
                // The change screen opens only when either flag is exactly the string "true".
                // Anything else, including null, just shows a toast.
                if ("true".equals(data.getData().getBankUseFlag4()) || "true".equals(data.getData().getBankUseFlag10())) {
                    ActivityUtils.startActivity(BindBankCardChangeActivity.class);
                } else {
                    ToastUtils.showShort("无需绑卡");
                }
            }

            @Override
            public void onFailure(CustomOkHttpException e) {
                CommonUtil.dismissLoadProgress();
                ToastUtils.showShort(e.message);
            }
        });
    }

    @Override
    @OnClick({R.id.add_card, R.id.return_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.add_card /* 2131230797 */:
                ActivityUtils.startActivity(BindBankCardActivity.class);
                return;
            case R.id.return_btn /* 2131231357 */:
                finish();
                return;
            default:
                return;
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Recreates the adapter and requests the list; onResume then requests it again.
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        SPUtils.getInstance().put("companyId", "");
        initData();
    }

    private void initBankListData(String kindNo) {
        CRequest request = new CRequest();
        request.url("https://api.example/v1.0.0/apply/getBankCardList");
        Map requestParams = new HashMap<>();
        // String concatenation sends a null kindNo as the text "null".
        requestParams.put("kindNo", kindNo + "");
        request.params = requestParams;
        RequestNetManager.post(request, new CustomJsonCallback<SupportBankCardResp>() {
            @Override
            public void onSuccess(SupportBankCardResp resp) {
                CommonUtil.dismissLoadProgress();
                // A null or empty list leaves any earlier bankName1.json in place. Otherwise the
                // file in the app's files directory is overwritten with the list as JSON, and
                // write failures are ignored.
                if (resp.getData() != null && resp.getData().size() > 0) {
                    Gson gson = new Gson();
                    String json = gson.toJson(resp.getData());
                    File dir = BankCardActivity.this.getFilesDir();
                    File file = new File(dir, "bankName1.json");
                    try (FileOutputStream stream = new FileOutputStream(file)) {
                        // getBytes uses the platform default charset, which is UTF-8 on Android.
                        stream.write(json.getBytes());
                        stream.close();
                    } catch (IOException e) {
                    }
                }
            }

            @Override
            public void onFailure(CustomOkHttpException e) {
                CommonUtil.dismissLoadProgress();
            }
        });
    }

    /**
     * Returns n asterisks in groups of four, separated by spaces and with a space at each end. For
     * example, n=6 gives " **** ** ". Any n outside 1 to 13 gives "".
     */
    private String getResult(int n) {
        if (n == 1) {
            return " * ";
        }
        if (n == 2) {
            return " ** ";
        }
        if (n == 3) {
            return " *** ";
        }
        if (n == 4) {
            return " **** ";
        }
        if (n == 5) {
            return " **** * ";
        }
        if (n == 6) {
            return " **** ** ";
        }
        if (n == 7) {
            return " **** *** ";
        }
        if (n == 8) {
            return " **** **** ";
        }
        if (n == 9) {
            return " **** **** * ";
        }
        if (n == 10) {
            return " **** **** ** ";
        }
        if (n == 11) {
            return " **** **** *** ";
        }
        if (n == 12) {
            return " **** **** **** ";
        }
        if (n == 13) {
            return " **** **** **** * ";
        }
        return "";
    }
}
