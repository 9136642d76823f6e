/*
 * Forwards to PerfectInfoActivity at once: onCreate never sets a layout, so this screen is never
 * drawn.
 */
package pelvovio.mylike.jin.activity.haier;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TableRow;
import android.widget.TextView;

import pelvovio.mylike.jin.activity.PerfectInfoActivity;
import pelvovio.mylike.jin.core.BaseActivity;

/**
 * 海尔资方的个人信息页: 绑定的控件是 PerfectInfoActivity 的一部分, 带着同样的参数打开 PerfectInfoActivity
 */
public class PerfectHaiErInfoActivity extends BaseActivity {
    ImageView mReturnBtn;
    EditText mEtCompantName;
    TextView mTvEducation;
    TextView mTvMarraiage;
    TextView mTvLiveAddress;
    EditText mEtLiveDetailAdrress;
    TextView mTvCareerStatus;
    EditText et_compant_money;
    TextView tv_source;
    TableRow table_source;
    TableRow table_trenchManagerNum;
    EditText et_trenchManagerNum;
    TextView mNextStepBtn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // new Intent(getIntent()) copies action, data and extras, and setClass swaps only the
        // target component.
        startActivity(new Intent(getIntent()).setClass(this, PerfectInfoActivity.class));
        // Finishing right away keeps this hop off the back stack, so Back from the next screen
        // skips it.
        finish();
    }

    public void onClick(View v) {
    }
}
