/*
 * Binds UpgradePropertyInfoActivity's six image views, three hourse images and three car images,
 * plus the return button. A click on any of the seven goes to target.onClick. unbind nulls the six
 * image fields and removes all seven listeners, and may be called only once.
 */
package pelvovio.mylike.jin.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pelvovio.mylike.jin.R;

public class UpgradePropertyInfoActivity_ViewBinding implements Unbinder {
    /**
     * unbind sets this to null, which also makes a repeat unbind throw.
     */
    private UpgradePropertyInfoActivity target;
    /**
     * These views are kept only so unbind can detach the listeners installed here.
     */
    private View viewIvHourseImage1;
    private View viewIvHourseImage2;
    private View viewIvHourseImage3;
    private View viewIvCarImage1;
    private View viewIvCarImage2;
    private View viewIvCarImage3;
    private View viewReturnBtn;

    /**
     * The decor view is the search root, so the layout must be inflated before this runs.
     */
    public UpgradePropertyInfoActivity_ViewBinding(UpgradePropertyInfoActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public UpgradePropertyInfoActivity_ViewBinding(final UpgradePropertyInfoActivity target, View source) {
        this.target = target;
        // findRequiredView throws IllegalStateException with the description when an id is
        // missing, and castView throws if the view is not an ImageView.
        View view = Utils.findRequiredView(source, R.id.iv_hourse_image1, "field 'mIvHourseImage1' and method 'onClick'");
        target.mIvHourseImage1 = Utils.castView(view, R.id.iv_hourse_image1, "field 'mIvHourseImage1'", ImageView.class);
        this.viewIvHourseImage1 = view;
        // The same handler receives taps on all six images and the return button, so
        // target.onClick must distinguish them by view id. The debouncing base class drops rapid
        // repeat clicks.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        View view2 = Utils.findRequiredView(source, R.id.iv_hourse_image2, "field 'mIvHourseImage2' and method 'onClick'");
        target.mIvHourseImage2 = Utils.castView(view2, R.id.iv_hourse_image2, "field 'mIvHourseImage2'", ImageView.class);
        this.viewIvHourseImage2 = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        View view3 = Utils.findRequiredView(source, R.id.iv_hourse_image3, "field 'mIvHourseImage3' and method 'onClick'");
        target.mIvHourseImage3 = Utils.castView(view3, R.id.iv_hourse_image3, "field 'mIvHourseImage3'", ImageView.class);
        this.viewIvHourseImage3 = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        View view4 = Utils.findRequiredView(source, R.id.iv_car_image1, "field 'mIvCarImage1' and method 'onClick'");
        target.mIvCarImage1 = Utils.castView(view4, R.id.iv_car_image1, "field 'mIvCarImage1'", ImageView.class);
        this.viewIvCarImage1 = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        View view5 = Utils.findRequiredView(source, R.id.iv_car_image2, "field 'mIvCarImage2' and method 'onClick'");
        target.mIvCarImage2 = Utils.castView(view5, R.id.iv_car_image2, "field 'mIvCarImage2'", ImageView.class);
        this.viewIvCarImage2 = view5;
        view5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        View view6 = Utils.findRequiredView(source, R.id.iv_car_image3, "field 'mIvCarImage3' and method 'onClick'");
        target.mIvCarImage3 = Utils.castView(view6, R.id.iv_car_image3, "field 'mIvCarImage3'", ImageView.class);
        this.viewIvCarImage3 = view6;
        view6.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The return button gets a listener only; the activity keeps no field for it.
        View view7 = Utils.findRequiredView(source, R.id.return_btn, "method 'onClick'");
        this.viewReturnBtn = view7;
        view7.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        UpgradePropertyInfoActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the other fields so a second call fails at the check above.
        this.target = null;
        target.mIvHourseImage1 = null;
        target.mIvHourseImage2 = null;
        target.mIvHourseImage3 = null;
        target.mIvCarImage1 = null;
        target.mIvCarImage2 = null;
        target.mIvCarImage3 = null;
        // Each listener captured target, so it is removed to keep the views from holding the
        // activity.
        this.viewIvHourseImage1.setOnClickListener(null);
        this.viewIvHourseImage1 = null;
        this.viewIvHourseImage2.setOnClickListener(null);
        this.viewIvHourseImage2 = null;
        this.viewIvHourseImage3.setOnClickListener(null);
        this.viewIvHourseImage3 = null;
        this.viewIvCarImage1.setOnClickListener(null);
        this.viewIvCarImage1 = null;
        this.viewIvCarImage2.setOnClickListener(null);
        this.viewIvCarImage2 = null;
        this.viewIvCarImage3.setOnClickListener(null);
        this.viewIvCarImage3 = null;
        this.viewReturnBtn.setOnClickListener(null);
        this.viewReturnBtn = null;
    }
}
