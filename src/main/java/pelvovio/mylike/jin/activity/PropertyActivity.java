/*
 * Shows a screen where both the return button and the right-hand text button only close it.
 * ButterKnife.bind injects the two views and sends their clicks to onClick.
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

public class PropertyActivity extends BaseActivity  implements View.OnClickListener {
    @BindView(R.id.return_btn)
    ImageView returnBtn;
    @BindView(R.id.right_btn)
    TextView rightBtn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_property);
        // This must follow setContentView, because binding searches the content view that is
        // already set.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.return_btn, R.id.right_btn})
    @Override
    public void onClick(View view) {
        // Both cases call finish. Any other id does nothing.
        switch (view.getId()) {
            case R.id.return_btn:
              finish();
                break;
            case R.id.right_btn:
                finish();
                break;
        }
    }
}
