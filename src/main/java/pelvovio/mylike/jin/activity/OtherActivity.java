/*
 * Shows a screen whose back button closes it and whose next-step button opens BindBankCardActivity
 * while leaving this screen on the back stack.
 */
package pelvovio.mylike.jin.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;

import pelvovio.mylike.jin.R;
import pelvovio.mylike.jin.core.BaseActivity;

public class OtherActivity extends BaseActivity  implements View.OnClickListener {


    @BindView(R.id.return_btn)
    ImageView returnBtn;
    @BindView(R.id.next_step_btn)
    TextView nextStepBtn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_other);
        // Binding must follow setContentView so that both ids exist in the inflated layout; it
        // also attaches the click listeners that reach onClick.
        ButterKnife.bind(this);
    }
    @OnClick({R.id.return_btn,R.id.next_step_btn})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.return_btn:
               finish();
                break;
            case R.id.next_step_btn:
                // This screen stays open, so going back from the bank card screen returns here.
                ActivityUtils.startActivity(BindBankCardActivity.class);
                break;

        }


    }
}
