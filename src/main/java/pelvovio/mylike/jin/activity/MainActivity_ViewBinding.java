/*
 * Binds a MainActivity to its layout by looking up the view pager, the navigation radio group and
 * three navigation radio buttons by id and storing them in the activity's fields. Each of the
 * three buttons also gets a debounced click listener that forwards to MainActivity.onClick, so a
 * single handler tells the tabs apart by the clicked view. unbind clears every field and listener
 * and may run only once.
 */
package pelvovio.mylike.jin.activity;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pelvovio.mylike.jin.R;

public class MainActivity_ViewBinding implements Unbinder {
    private MainActivity target;

    private View view2131231246;
    private View view2131231245;
    private View view2131231247;

    public MainActivity_ViewBinding(MainActivity target) {
        // Searches for the ids from the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public MainActivity_ViewBinding(final MainActivity target, View source) {
        this.target = target;

        View view;
        target.mHomeViewpager = Utils.findRequiredViewAsType(source, R.id.home_viewpager, "field 'mHomeViewpager'", ViewPager.class);
        // One findRequiredView lookup serves both the field, through castView, and the click
        // listener; the message names both in case the view is missing or has the wrong type.
        view = Utils.findRequiredView(source, R.id.navigation_fragment_home, "field 'mNavigationFragmentHome' and method 'onClick'");
        target.mNavigationFragmentHome = Utils.castView(view, R.id.navigation_fragment_home, "field 'mNavigationFragmentHome'", RadioButton.class);
        // Kept so that unbind can remove the listener later.
        view2131231246 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.navigation_fragment_business, "field 'mNavigationFragmentBusiness' and method 'onClick'");
        target.mNavigationFragmentBusiness = Utils.castView(view, R.id.navigation_fragment_business, "field 'mNavigationFragmentBusiness'", RadioButton.class);
        view2131231245 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.navigation_fragment_personal, "field 'mNavigationFragmentPersonal' and method 'onClick'");
        target.mNavigationFragmentPersonal = Utils.castView(view, R.id.navigation_fragment_personal, "field 'mNavigationFragmentPersonal'", RadioButton.class);
        view2131231247 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The radio group is bound only as a field, with no listener attached here.
        target.mFragmentNavigation = Utils.findRequiredViewAsType(source, R.id.fragment_navigation, "field 'mFragmentNavigation'", RadioGroup.class);
    }

    @Override
    public void unbind() {
        MainActivity target = this.target;
        // Calling unbind twice throws, because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mHomeViewpager = null;
        target.mNavigationFragmentHome = null;
        target.mNavigationFragmentBusiness = null;
        target.mNavigationFragmentPersonal = null;
        target.mFragmentNavigation = null;

        // Each stored button drops its listener before its reference is cleared.
        view2131231246.setOnClickListener(null);
        view2131231246 = null;
        view2131231245.setOnClickListener(null);
        view2131231245 = null;
        view2131231247.setOnClickListener(null);
        view2131231247 = null;
    }
}
