package pelvovio.mylike.jin.activity.xishang;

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
 * 1032 组资方的个人和工作信息页: 绑定的控件是 PerfectQiaoRongJinFuInfoActivity 的一部分, 带着同样的参数打开它
 */
public class PerfectXiInfoActivity extends BaseActivity {
    ImageView mReturnBtn;
    EditText mEtCompantName;
    TextView mTvEducation;
    TextView mTvMarraiage;
    TextView mTvLiveAddress;
    EditText mEtLiveDetailAdrress;
    TextView mTvCareerStatus;
    TextView mTvCompanyAddress;
    EditText mEtCompantAddressDetail;
    TextView mTvCompanyType;
    TextView mEtBelongDepartment;
    TableRow mTrCompayInfoPanel;
    EditText mEtIncomeSource;
    EditText mEtMonthIncome;
    TextView tv_source;
    TextView mNextStepBtn;
    TableRow table_source;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startActivity(new Intent(getIntent()).setClass(this, PerfectQiaoRongJinFuInfoActivity.class));
        finish();
    }

    public void onClick(View v) {
    }
}
