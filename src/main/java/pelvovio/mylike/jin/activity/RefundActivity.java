/*
 * Shows the refund screen laid out in activity_refund; tapping either the return button or the
 * confirm button only closes it, with no request sent. ButterKnife.bind must follow setContentView
 * so the binding can find both views and route their clicks to onClick.
 */
package pelvovio.mylike.jin.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import pelvovio.mylike.jin.R;
import pelvovio.mylike.jin.core.BaseActivity;

public class RefundActivity extends BaseActivity implements View.OnClickListener{

    @BindView(R.id.return_btn)
    ImageView returnBtn;
    @BindView(R.id.confirm_btn)
    TextView confirmBtn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_refund);
        // Hooks return_btn and confirm_btn to onClick through RefundActivity_ViewBinding.
        ButterKnife.bind(this);
    }

    @Override
    @OnClick({R.id.return_btn, R.id.confirm_btn})
    public void onClick(View view) {
            switch (view.getId()) {
                case R.id.return_btn:
                    this.finish();
                    break;
                case R.id.confirm_btn:
                    this.finish();
                    break;
            }
    }
}
