/*
 * Shows a customer's name, phone and ID number passed in by the caller, and on confirmation posts
 * a commit request with the stored customer number and the jqyType extra. A checkFlag of "0" in
 * the reply opens the returned URL in MaXiaoWebViewActivity; any other flag, or missing reply
 * data, shows a no-product hint dialog. The four extras are written to the saved state and read
 * back on recreation, so they survive a configuration change.
 */
package pelvovio.mylike.jin.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;

import pelvovio.mylike.jin.R;
import pelvovio.mylike.jin.core.BaseActivity;
import pelvovio.mylike.jin.data.user.HaierResponse;
import pelvovio.mylike.jin.net.RequestNetManager;
import pelvovio.mylike.jin.net.callback.CustomJsonCallback;
import pelvovio.mylike.jin.net.exception.CustomOkHttpException;
import pelvovio.mylike.jin.net.request.CRequest;
import pelvovio.mylike.jin.util.CommonUtil;
import pelvovio.mylike.jin.view.DialogView;

import java.util.HashMap;
import java.util.Map;

public class ConfirmToHEActivity extends BaseActivity implements View.OnClickListener{

    private TextView text_name,text_cardId,text_phone;
    private TextView next_step_btn;
    /**
     * Read from the launching intent's extras in onCreate: jqyType is sent with the commit, idNum
     * decides whether it is sent at all, and the other two are only displayed.
     */
    String jqyType,idNum,cusName,cusTel;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_confirm_to_haier);
        // initView must run before the setText calls below, since it fills the TextView fields
        // those calls use.
        initView();
        jqyType = getIntent().getStringExtra("jqyType");
        idNum = getIntent().getStringExtra("idNum");
        cusName = getIntent().getStringExtra("cusName");
        cusTel = getIntent().getStringExtra("cusTel");
        // On recreation, the bundle written by onSaveInstanceState supplies these values and
        // overrides the extras read above.
        if (savedInstanceState != null){
            // fall back to the intent values when nothing was saved
            idNum = savedInstanceState.getString("idNum", idNum);
            cusName = savedInstanceState.getString("cusName", cusName);
            cusTel = savedInstanceState.getString("cusTel", cusTel);
            jqyType = savedInstanceState.getString("jqyType", jqyType);
        }
        text_name.setText(cusName);
        text_phone.setText(cusTel);
        text_cardId.setText(idNum);

        initData();
    }

    private void initView(){
        text_name = findViewById(R.id.text_name);
        text_cardId = findViewById(R.id.text_cardId);
        text_phone = findViewById(R.id.text_phone);
        next_step_btn = findViewById(R.id.next_step_btn);
        findViewById(R.id.return_btn).setOnClickListener(this);
        next_step_btn.setOnClickListener(this);
    }
    private void initData(){

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.next_step_btn:
                // An empty or null ID number skips the network call and shows the same dialog that
                // a failed check shows.
                if (!TextUtils.isEmpty(idNum)) {
                    doHaierCommit();

                }else{
                    DialogView.getInstance().commonSingHintButtonDialog(ConfirmToHEActivity.this, "抱歉！暂无可选产品。您可以尝试选择其他产品或稍后重试。", new DialogView.IDialogListener() {
                        @Override
                        public void confirm() {

                        }
                    });
                }
                break;
            case R.id.return_btn:
                finish();
                break;
        }
    }
    public void doHaierCommit(){
        CRequest cRequest = new CRequest();
        Map<String,String> map = new HashMap<>();
        // Without a stored customer number the request is not sent and no progress indicator is
        // shown, so nothing needs dismissing.
        if(TextUtils.isEmpty(SPUtils.getInstance().getString("cusNo"))){
            ToastUtils.showShort("客户号为空，请重新登录。");
            return;
        }
        map.put("cusNo", SPUtils.getInstance().getString("cusNo"));
        map.put("jqyType",jqyType);
        cRequest.url("https://gateway.lender.example/v1.0.0/popupOut/doHaierCommit");
        cRequest.params = map;
        cRequest.headers = map;
        // This indicator is dismissed in both callbacks; on success, only after the result has
        // been handled.
        CommonUtil.showLoadProgress(ConfirmToHEActivity.this);
        RequestNetManager.post(cRequest, new CustomJsonCallback<HaierResponse>() {
            @Override
            public void onSuccess(HaierResponse data) {

                // Missing reply data leaves both values null, which leads to the dialog branch,
                // because an empty checkFlag never equals "0".
                String checkFlag = data.getData() == null ? null : data.getData().getCheckFlag();
                String url = data.getData() == null ? null : data.getData().getHaierH5Url();
                //checkFlag 0成功
                if (!TextUtils.isEmpty(checkFlag)&&"0".equals(checkFlag)){
                    // url can still be null if the reply had checkFlag "0" but no page address; it
                    // is passed on unchanged.
                    Intent viewIntent = new Intent(ConfirmToHEActivity.this, MaXiaoWebViewActivity.class);
                    viewIntent.putExtra("url", url);
                    startActivity(viewIntent);
                }else{
                    DialogView.getInstance().commonSingHintButtonDialog(ConfirmToHEActivity.this, "抱歉！暂无可选产品。您可以尝试选择其他产品或稍后重试。", new DialogView.IDialogListener() {
                        @Override
                        public void confirm() {

                        }
                    });
                }
                CommonUtil.dismissLoadProgress();
            }

            @Override
            public void onFailure(CustomOkHttpException e) {
                CommonUtil.dismissLoadProgress();
                ToastUtils.showShort(e.message);
            }
        });
    }
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The same four keys are read back in onCreate, so renaming a key here means renaming it
        // there too.
        outState.putString("jqyType", jqyType);
        outState.putString("idNum", idNum);
        outState.putString("cusTel", cusTel);
        outState.putString("cusName", cusName);
    }


}
