/*
 * Help screen with four clickable entries. Back closes it, the hotline panel opens an online chat
 * page in MaXiaoWebViewActivity, the phone panel opens the dialer with a fixed number filled in,
 * and the ll_zhongyi row opens a privacy policy page in RegisterProtocolActivity. Clicks reach
 * onClick through the ButterKnife binding.
 */
package pelvovio.mylike.jin.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import pelvovio.mylike.jin.R;
import pelvovio.mylike.jin.core.BaseActivity;

public class HelpCenterActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.return_btn)
    ImageView returnBtn;
    /**
     * Kept as a field, but only its click is used here; the other two panels are bound for clicks
     * without fields.
     */
    @BindView(R.id.ll_zhongyi)
    LinearLayout ll_zhongyi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help_center);
        ButterKnife.bind(this);
    }

    @Override
    @OnClick({R.id.return_btn,R.id.ll_customer_hotline_panel, R.id.ll_phone_num_panel,R.id.ll_zhongyi})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.return_btn:
                finish();
                break;
            case R.id.ll_customer_hotline_panel:
                Intent viewIntent1 = new Intent(this, MaXiaoWebViewActivity.class);
                viewIntent1.putExtra("url", "http://chat.lender.example/live800/chatClient/chatbox.jsp?companyID=YOUR_COMPANY_ID&configID=YOUR_CONFIG_ID&jid=");
                viewIntent1.putExtra("title", "在线客服");
                startActivity(viewIntent1);
                break;
            case R.id.ll_phone_num_panel:
                // ACTION_DIAL only fills in the number in the dialer and needs no call permission;
                // the user still has to press call.
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:400-0000-000"));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                break;
            case R.id.ll_zhongyi:
                Intent viewIntent = new Intent(this, RegisterProtocolActivity.class);
                viewIntent.putExtra("url", "https://h5test.lender.example/examples/regagree/agree.html");
                viewIntent.putExtra("title","示例金融隐私政策");
                startActivity(viewIntent);
                break;
        }
    }


}
