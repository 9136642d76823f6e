package pelvovio.mylike.jin.core;

import androidx.fragment.app.FragmentActivity;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.gyf.immersionbar.ImmersionBar;

/**
 * 所有页面的基类
 */
public class BaseActivity extends AppCompatActivity {
    protected FragmentActivity mActivity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = this;
    }

    /**
     * @param darkFont 状态栏文字是否用深色
     */
    public void setStatusBar(boolean darkFont) {
        ImmersionBar.with(this).statusBarDarkFont(darkFont, 0.2f).init();
    }
}
