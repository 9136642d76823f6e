/*
 * Shows a three-wheel picker for province, city and area, built from a tree of ProviceBean nodes
 * in which each node's child list feeds the next wheel down. A constructor copies in the province
 * list, and initView binds the wheels once onCreate has set the layout. Scrolling a wheel records
 * its index and chosen bean, then refills the wheel below it. Confirming passes the three current
 * beans to the OnPickedListener and closes the dialog, while cancelling only closes it.
 */
package pelvovio.mylike.jin.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import pelvovio.mylike.jin.R;
import pelvovio.mylike.jin.entity.ProviceBean;

import java.util.ArrayList;
import java.util.List;

public class ProviceCityAreaSelectDialog extends Dialog implements View.OnClickListener {
    private Context mContext;
    private String title;
    public LoopView proviceLoopView;
    public LoopView cityLoopView;
    public LoopView areaLoopView;
    public TextView confirmBtn;
    public TextView cancelBtn;
    public TextView tvTitle;
    public View contentView;
    /**
     * Indexes of the last item each wheel reported; provicePos also sets the province wheel's
     * starting position.
     */
    private int provicePos = 0;
    private int cityPos = 0;
    private int areaPos = 0;

    private OnPickedListener onPickedListener;
    /**
     * Each list is kept in the same order as the names given to its wheel, so a wheel index maps
     * straight to a bean.
     */
    List<ProviceBean> proviceBeans = new ArrayList<>();
    List<ProviceBean> cityBeans = new ArrayList<>();
    List<ProviceBean> areaBeans = new ArrayList<>();
    private static final int DEFAULT_MIN_YEAR = 1900;
    /**
     * Current selections, seeded from the constructor and replaced as wheels report items; confirm
     * sends these out.
     */
    ProviceBean proviceBean;
    ProviceBean cityBean;
    ProviceBean areaBean;

    public ProviceCityAreaSelectDialog(Context context) {
        super(context);
        this.mContext = context;
    }

    protected ProviceCityAreaSelectDialog(Context context, List<String> list, boolean cancelable,
                                          DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.mContext = context;
    }

    public ProviceCityAreaSelectDialog(Context context, String title, List<ProviceBean> data,
                                       ProviceBean provice, ProviceBean city, ProviceBean area, OnPickedListener onPickedListener) {
        // Not cancelable, so only the two buttons close the dialog. The data is copied into
        // proviceBeans, so later adds or removes on the caller's list leave the wheels alone.
        super(context, false, (DialogInterface.OnCancelListener) null);
        this.mContext = context;
        if (data != null) proviceBeans.addAll(data);
        this.onPickedListener = onPickedListener;
        this.title = title;
        this.proviceBean = provice;
        this.cityBean = city;
        this.areaBean = area;
    }

    /**
     * Leaves title null, so initView hides the title view.
     */
    public ProviceCityAreaSelectDialog(Context context, List<ProviceBean> data,
                                       ProviceBean provice, ProviceBean city, ProviceBean area, OnPickedListener onPickedListener) {
        super(context, false, (DialogInterface.OnCancelListener) null);
        this.mContext = context;
        if (data != null) proviceBeans.addAll(data);
        this.onPickedListener = onPickedListener;
        this.proviceBean = provice;
        this.cityBean = city;
        this.areaBean = area;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initView, because its findViewById calls look up views
        // inside it.
        setContentView(R.layout.dialog_provice_city_area_select);
        setCanceledOnTouchOutside(false);
        initView();
    }


    private void initView() {
        cancelBtn = (TextView) findViewById(R.id.tv_cancel);
        confirmBtn = (TextView) findViewById(R.id.tv_submit);
        proviceLoopView = (LoopView) findViewById(R.id.picker_provice);
        cityLoopView = (LoopView) findViewById(R.id.picker_city);
        areaLoopView = (LoopView) findViewById(R.id.picker_area);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        cancelBtn.setOnClickListener(this);
        confirmBtn.setOnClickListener(this);
        // A null or empty title hides the title row rather than showing a blank line.
        if (TextUtils.isEmpty(title)) {
            tvTitle.setVisibility(View.GONE);
        }
        tvTitle.setText(title);
        //滚动监听
        proviceLoopView.setLoopListener(new LoopScrollListener() {
            @Override
            public void onItemSelect(int item) {
                // Picking a province rebuilds the city wheel from that province's children and
                // resets it to index 0.
                provicePos = item;
                proviceBean = proviceBeans.get(provicePos);
                initCityLoopView(proviceBean.getChildList());
            }
        });
        cityLoopView.setLoopListener(new LoopScrollListener() {
            @Override
            public void onItemSelect(int item) {
                // Picking a city rebuilds the area wheel from that city's children in the same
                // way.
                cityPos = item;
                cityBean = cityBeans.get(cityPos);
                initAreaLoopView(cityBean.getChildList());
            }
        });
        areaLoopView.setLoopListener(new LoopScrollListener() {
            @Override
            public void onItemSelect(int item) {
                areaPos = item;
                areaBean = areaBeans.get(areaPos);
            }
        });
        initProvicePickerView();
    }

    /**
     * Names are added in list order, so wheel index i names proviceBeans.get(i).
     */
    private void initProvicePickerView() {
        List<String> ps = new ArrayList<>();
        for (ProviceBean p : proviceBeans) {
            ps.add(p.getName());
        }
        proviceLoopView.setDataList(ps);
        proviceLoopView.setInitPosition(provicePos);
    }

    private void initCityLoopView(List<ProviceBean> cities) {
        // Clearing first keeps cityBeans aligned with the new names, so indexes never point at the
        // previous province's cities.
        cityBeans.clear();
        cityBeans.addAll(cities);
        List<String> cs = new ArrayList<>();
        for (ProviceBean c : cities) {
            cs.add(c.getName());
        }
        cityLoopView.setDataList(cs);
        cityLoopView.setInitPosition(0);
    }

    private void initAreaLoopView(List<ProviceBean> areas) {
        areaBeans.clear();
        areaBeans.addAll(areas);
        List<String> as = new ArrayList<>();
        for (ProviceBean a : areas) {
            as.add(a.getName());
        }
        areaLoopView.setDataList(as);
        areaLoopView.setInitPosition(0);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_submit:
                // A null listener is allowed; confirm then only dismisses.
                if (onPickedListener != null) {
                    onPickedListener.onSelectCompleted(proviceBean, cityBean, areaBean);
                }
                dismiss();
                break;
        }
    }


    public interface OnCloseListener {
        void onClick(Dialog dialog, boolean confirmed);
    }

    public interface OnPickedListener {
        void onSelectCompleted(ProviceBean provice, ProviceBean city, ProviceBean area);
    }

    /**
     * Scales sp by scaledDensity and adds 0.5 before truncating, which rounds to the nearest
     * pixel: 14 sp at 2.75 gives 38.5 + 0.5 = 39 px.
     */
    public static int spToPx(Context context, int sp) {
        return (int) (sp * context.getResources().getDisplayMetrics().scaledDensity + 0.5f);
    }

}
