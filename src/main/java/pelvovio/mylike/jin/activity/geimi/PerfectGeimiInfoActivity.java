/*
 * Shows no screen of its own. On creation it reopens the same request as PerfectInfoActivity and
 * then finishes, so the personal-information flow is handled entirely by that activity. None of
 * the declared view fields is assigned in this code, and onClick does nothing.
 */
package pelvovio.mylike.jin.activity.geimi;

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
 * 1035 组资方的个人信息页: 与 PerfectInfoActivity 填写同样的信息, 带着同样的参数打开 PerfectInfoActivity
 */
public class PerfectGeimiInfoActivity extends BaseActivity {
    ImageView mReturnBtn;
    EditText mEtCompantName;
    TextView mTvEducation;
    TextView mTvMarraiage;
    TextView mTvLiveAddress;
    EditText mEtLiveDetailAdrress;
    TextView mTvCareerStatus;
    EditText et_compant_money;
    TextView tv_source;
    TableRow table_leixing;
    TableRow table_shijian;
    TableRow table_gongzuo;
    TableRow table_danwei;
    TableRow table_source;
    TextView mNextStepBtn;
    TextView tv_work_address;
    TextView tv_work_length;
    TextView tv_live_length;
    TextView tv_live_type;
    TableRow table_trenchManagerNum;
    EditText et_trenchManagerNum;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Copying the launching intent keeps its action, data and extras; setClass only changes
        // which activity receives them.
        startActivity(new Intent(getIntent()).setClass(this, PerfectInfoActivity.class));
        // Finishing right away keeps this activity off the back stack, so Back from
        // PerfectInfoActivity doesn't return to an empty screen.
        finish();
    }

    public void onClick(View v) {
    }
}
