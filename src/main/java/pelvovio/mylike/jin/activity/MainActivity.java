/*
 * Hosts the three main tabs as pages of a ViewPager driven by a RadioGroup, and keeps the pager
 * position and the checked button in step in both directions. onCreate builds the page list, opens
 * the tab chosen by the intent, and may ask the home page for a once-a-day popup. onClick and goTo
 * switch tabs through showTab.
 */
package pelvovio.mylike.jin.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.SPUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import pelvovio.mylike.jin.R;
import pelvovio.mylike.jin.core.BaseActivity;
import pelvovio.mylike.jin.fragment.BusinessFulfilFragment;
import pelvovio.mylike.jin.fragment.HomeFragment;
import pelvovio.mylike.jin.fragment.PersonalFragment;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 主页: 首页, 订单, 我的 三个 tab
 */
public class MainActivity extends BaseActivity implements BusinessFulfilFragment.GOScanDialogListener, PersonalFragment.GOScanDialogListener {
    @BindView(R.id.home_viewpager)
    ViewPager mHomeViewpager;
    @BindView(R.id.navigation_fragment_home)
    RadioButton mNavigationFragmentHome;
    @BindView(R.id.navigation_fragment_business)
    RadioButton mNavigationFragmentBusiness;
    @BindView(R.id.navigation_fragment_personal)
    RadioButton mNavigationFragmentPersonal;
    @BindView(R.id.fragment_navigation)
    RadioGroup mFragmentNavigation;

    /**
     * Page index, list index and RadioGroup child index are the same: 0 is home, 1 is business and
     * 2 is personal. The selection code casts getChildAt(position) to RadioButton on that
     * assumption.
     */
    private final List<Fragment> fragments = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        // After recreation the pager adapter's home page is restored under this tag. Reusing it
        // keeps fragments.get(0) as the instance actually shown, which matters because the popup
        // call below goes through that entry.
        Fragment home = getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.home_viewpager + ":0");
        fragments.add(home != null ? home : HomeFragment.newInstance());
        fragments.add(BusinessFulfilFragment.newInstance(this));
        fragments.add(PersonalFragment.newInstance(this));
        // A limit equal to the page count (3) keeps every page alive instead of rebuilding it on
        // swipe, while the adapter behavior lets only the current page reach resumed.
        mHomeViewpager.setOffscreenPageLimit(fragments.size());
        mHomeViewpager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }
        });
        mHomeViewpager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            // Keeps the bottom buttons in step when the user swipes instead of tapping.
            @Override
            public void onPageSelected(int position) {
                ((RadioButton) mFragmentNavigation.getChildAt(position)).setChecked(true);
            }
        });
        // 从订单相关页面回来时显示订单, 其余(fromType 等)回到首页
        showTab(getIntent().getBooleanExtra("from_laod_list", false) ? 1 : 0);
        // 每天第一次进入时查询合作方的推荐弹窗, 查过当天不再查
        String cusNo = SPUtils.getInstance().getString("cusNo");
        // today is a yyyy-MM-dd string in the device locale, compared with the string stored under
        // cusNo plus _today. A missing entry reads as empty and never matches, so in that case the
        // popup is queried.
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date());
        if (SPUtils.getInstance().getBoolean("ISCHECKING") && !TextUtils.isEmpty(cusNo)
                && !today.equals(SPUtils.getInstance().getString(cusNo + "_today"))) {
            // post defers the call until after onCreate, giving the pager a chance to attach its
            // pages. The cast relies on index 0 being a HomeFragment.
            mHomeViewpager.post(() -> ((HomeFragment) fragments.get(0)).getPopupOutFlag("JQY07"));
        }
    }

    /**
     * The radio is checked here as well because setCurrentItem to the page already shown, such as
     * 0 on first start, does not fire onPageSelected. Smooth scrolling is off, so the tab jumps.
     */
    private void showTab(int position) {
        mHomeViewpager.setCurrentItem(position, false);
        ((RadioButton) mFragmentNavigation.getChildAt(position)).setChecked(true);
    }

    @OnClick({R.id.navigation_fragment_home, R.id.navigation_fragment_business, R.id.navigation_fragment_personal})
    public void onClick(View view) {
        // Each button maps to its page index; any other id falls through and changes nothing.
        switch (view.getId()) {
            case R.id.navigation_fragment_home:
                showTab(0);
                break;
            case R.id.navigation_fragment_business:
                showTab(1);
                break;
            case R.id.navigation_fragment_personal:
                showTab(2);
                break;
        }
    }

    /**
     * 选择资方的弹窗里点了"去扫码": 回到首页扫码
     */
    @Override
    public void goTo() {
        showTab(0);
    }
}
