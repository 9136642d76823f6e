/*
 * Redirects to PerfectQiaoRongJinFuInfoActivity as soon as it is created: no layout is set, so the
 * screen is never drawn and only the incoming intent matters.
 */
package pelvovio.mylike.jin.activity.luzhou;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TableRow;
import android.widget.TextView;

import pelvovio.mylike.jin.activity.PerfectQiaoRongJinFuInfoActivity;
import pelvovio.mylike.jin.core.BaseActivity;

/**
 * 泸州银行的个人和工作信息页: 与 PerfectQiaoRongJinFuInfoActivity 填写同样的信息, 带着同样的参数打开它
 */
public class PerfectLuInfoActivity extends BaseActivity {
    ImageView mReturnBtn;
    EditText mEtCompantName;
    EditText tv_juzhu;
    TextView mTvEducation;
    TextView mTvMarraiage;
    TextView mTvLiveAddress;
    EditText mEtLiveDetailAdrress;
    TextView mTvCareerStatus;
    TextView mTvCompanyAddress;
    EditText mEtCompantAddressDetail;
    TextView mTvCompanyType;
    TextView tv_famer;
    TextView tv_workst;
    TextView tv_highestDegree;
    TextView tv_post;
    EditText et_familyMonIncome;
    TextView mEtBelongDepartment;
    TableRow mTrCompayInfoPanel;
    EditText mEtIncomeSource;
    EditText mEtMonthIncome;
    TextView tv_source;
    TextView tv_techTitle;
    EditText tv_worktimes;
    TextView tv_resideSta;
    TextView mNextStepBtn;
    TableRow table_source;
    TableRow table_trenchManagerNum;
    EditText et_trenchManagerNum;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Copying getIntent carries every extra forward unchanged, and setClass replaces only the
        // target component. Any extra the next screen reads must therefore already be set by
        // whatever launched this one.
        startActivity(new Intent(getIntent()).setClass(this, PerfectQiaoRongJinFuInfoActivity.class));
        // Finishing here keeps the hop off the back stack.
        finish();
    }

    public void onClick(View v) {
    }
}
