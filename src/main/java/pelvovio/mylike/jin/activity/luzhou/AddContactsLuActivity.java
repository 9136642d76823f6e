/*
 * Redirects straight to HaiErAddContactsActivity without setting a content view, so the screen
 * exists only as a hop.
 */
package pelvovio.mylike.jin.activity.luzhou;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TableLayout;
import android.widget.TextView;

import pelvovio.mylike.jin.activity.haier.HaiErAddContactsActivity;
import pelvovio.mylike.jin.core.BaseActivity;

/**
 * 与 HaiErAddContactsActivity 是同一个紧急联系人页面(绑定的控件相同): 带着同样的参数打开它
 */
public class AddContactsLuActivity extends BaseActivity {
    ImageView mReturnBtn;
    TextView mTvContactRelativeLabel;
    TextView mTvContactRelative;
    TextView mTvContactNameLabel;
    EditText mTvContactName;
    TextView mTvContactPhoneLabel;
    ImageView mIvAddContact;
    EditText mTvContactPhone;
    TextView mTvEmergeContactRelativeLabel;
    TextView mTvEmergeContactRelative;
    TextView mTvEmergeContactNameLabel;
    EditText mTvEmergeContactName;
    TextView mTvEmergeContactPhoneLabel;
    ImageView mIvEmergeAddContact;
    EditText mTvEmergeContactPhone;
    TableLayout mTbEmergePanel;
    TextView mNextStepBtn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Copying the launching intent keeps every extra; only the target class changes.
        startActivity(new Intent(getIntent()).setClass(this, HaiErAddContactsActivity.class));
        // finish after startActivity, so the hop is not left on the back stack and Back returns to
        // whatever launched this screen.
        finish();
    }

    public void onClick(View v) {
    }
}
