/*
 * Shows a line chart of step data from an EventSink view model and, when a point is selected,
 * fills three text views with calories, duration and distance for that point's value. The view
 * model is created lazily, with a factory from ServiceFactory and a store taken from this
 * fragment. onVisible and markDispatched both ask it to refresh. onViewCreated styles the chart,
 * wires a click that navigates through ARouter, and then observes the chart data, whose pairs
 * reach setChartData through class_ChartDataObserver. Views are looked up through a cache that
 * onDestroyView empties.
 */
package app.activity;

import kotlin.Lazy;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import com.alibaba.android.arouter.launcher.ARouter;
import com.github.mikephil.charting.charts.BarLineChartBase;
import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

import app.core.service.provider.ServiceFactory;
import service.livedata.LiveDataExt;
import app.analytics2.DisplayUtils;
import com.app.feature.stats.ColorIds;
import app.ui.tabs.PoiResultAdapter;
import app.ui.tabs.ResIdsTable2;
import app.ui.tabs.ResIdsTable3;
import app.ui.tabs.ViewIds;
import app.usage.StepConverter;
import com.app.feature.stats.viewmodel.EventSink;
import app.startup.init.StringCipher;
import ui.fragment.LazyFragment;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelProvider;

import com.github.mikephil.charting.charts.LineChart;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 用折线图展示数据，并根据选中的点更新下方的文本。
 */
public final class ChartFragment extends LazyFragment {
    /**
     * Built in the constructor; the EventSink is not created until the first getViewModel call.
     */
    public final Lazy viewModelLazy;
    /**
     * Maps a view id to its found view. getViewById fills it and clearViews empties it, so it only
     * holds views of the current view hierarchy.
     */
    public Map<Integer, View> viewCache23 = new LinkedHashMap<>();

    @Override
    public void initView(Bundle bundle) {
    }

    @Override
    public void onVisible() {
        super.onVisible();
        // New results reach the chart through the observer registered in onViewCreated, not
        // through this call.
        getViewModel().refresh();
    }

    /**
     * 设置坐标轴格式，并更新已有的数据集或新建一个数据集，再为图表添加选中监听。
     *
     * @param items  图表的数据点。
     * @param labels X轴对应的标签。
     */
    public final void setChartData(ArrayList<Entry> items, String[] labels) {
        // The chart is fetched again at each step, and getViewById returns null once the view is
        // gone, which is why most steps check for null.
        Chart chart = (LineChart) getViewById(ViewIds.line_chart);

        AxisBase xAxis;
        if (chart != null) {
            xAxis = chart.getXAxis();
        } else {
            xAxis = null;
        }

        if (xAxis != null) {
            // The formatter indexes labels by X value, so labels needs an entry for every X
            // position used in items.
            xAxis.setValueFormatter(new LabelAxisFormatter(labels));
        }

        BarLineChartBase chart2 = (LineChart) getViewById(ViewIds.line_chart);

        AxisBase leftAxis;
        if (chart2 != null) {
            leftAxis = chart2.getAxisLeft();
        } else {
            leftAxis = null;
        }

        if (leftAxis != null) {
            // Left axis labels are shown as whole numbers.
            leftAxis.setValueFormatter(new AxisIntFormatter());
        }

        LineData data = (LineData) ((LineChart) getViewById(ViewIds.line_chart)).getData();
        // Styling is applied only when the chart has no data set yet; later calls reuse the first
        // set and only swap its entries, so the styling below runs once per chart.
        if (data == null || data.getDataSetCount() <= 0) {
            LineDataSet dataSet = new LineDataSet(items, StringCipher.setExtraData(""));
            dataSet.setDrawIcons(false);
            dataSet.setColor(-16741633);
            /**
             * 画曲线图曲线时，是否使用-贝塞尔函数绘制拐角
             */
            dataSet.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);
            dataSet.setHighLightColor(-16741633);
            // Line width and circle radius are given in dp and converted to pixels, so they scale
            // with screen density.
            dataSet.setLineWidth((float) DisplayUtils.dpToPx(2.0f));
            dataSet.setCircleRadius((float) DisplayUtils.dpToPx(1.5f));
            dataSet.setFillColor(1275115516);
            dataSet.setDrawFilled(true);

            FragmentActivity activity = getActivity();
            Drawable drawable = null;
            if (activity != null) {
                // Without an attached activity no drawable can be loaded, and null is passed to
                // setFillDrawable.
                drawable = ContextCompat.getDrawable(activity, PoiResultAdapter.bg_chart_fill);
            }
            dataSet.setFillDrawable(drawable);

            // The filled area reaches down to the left axis minimum, which setupChart sets to 0,
            // so the fill starts at the bottom of the plot.
            dataSet.setFillFormatter((axisValue, axis) -> {
                Intrinsics.checkNotNullParameter(this, StringCipher.setExtraData(""));
                return ((LineChart) getViewById(ViewIds.line_chart)).getAxisLeft().getAxisMinimum();
            });

            // Values drawn above points are shown as truncated integers.
            dataSet.setValueFormatter(new ValueIntFormatter());

            Chart chart3 = (LineChart) getViewById(ViewIds.line_chart);
            if (chart3 != null) {
                LineData lineData = new LineData(dataSet);
                lineData.setValueTextSize(9.0f);
                chart3.setData(lineData);
            }
        } else {
            // Update path: the first data set gets the new entries, then the data and then the
            // chart are told of the change, so the chart recomputes its ranges from the new
            // values.
            LineData data2 = (LineData) ((LineChart) getViewById(ViewIds.line_chart)).getData();
            IDataSet firstSet = data2.getDataSetByIndex(0);
            if (firstSet != null) {
                LineDataSet existingSet = (LineDataSet) firstSet;
                existingSet.setValues(items);
                Chart chart4 = (LineChart) getViewById(ViewIds.line_chart);
                if (chart4 != null) {
                    ChartData data3 = (LineData) chart4.getData();
                    if (data3 != null) {
                        // Recomputes the data's min and max before the chart recalculates its axes
                        // in the next step.
                        data3.notifyDataChanged();
                    }
                }

                BarLineChartBase chart5 = (LineChart) getViewById(ViewIds.line_chart);
                if (chart5 != null) {
                    chart5.notifyDataSetChanged();
                }
            } else {
                // Reached when the chart already has data sets but the first of them is null.
                throw new NullPointerException(StringCipher.setExtraData(""));
            }
        }

        /**
         * 点击监听
         */

        LineChart chart6 = (LineChart) getViewById(ViewIds.line_chart);

        if (chart6 != null) {
            // Each call installs a new listener in place of the previous one, so repeated data
            // updates leave a single listener.
            chart6.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
                @Override
                public void onNothingSelected() {
                }

                @Override
                public void onValueSelected(Entry entry, Highlight highlight) {
                    // The selected point's Y value, truncated, is used as the step count. A null
                    // entry gives 0, e.g. Y 1234.8 gives 1234 steps.
                    updateValueLabels(entry != null ? (int) entry.getY() : 0);
                }
            });
            // Redraws the chart with the new data and listener.
            chart6.invalidate();
        }
    }

    @Override
    public int getLayoutRes() {
        return ResIdsTable2.resId04;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Emptying the cache after the view is destroyed stops old views from being returned once
        // a new view is created.
        clearViews();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, StringCipher.setExtraData(""));
        super.onViewCreated(view, savedInstanceState);
        // The chart is styled before the observer is registered below, so incoming data finds the
        // axes and touch settings already in place.
        setupChart();

        LinearLayout entryLayout = (LinearLayout) getViewById(ViewIds.ll_entry);

        if (entryLayout != null) {
            // Opens a route through ARouter, passing two string extras, one of them read from a
            // string resource.
            entryLayout.setOnClickListener(v -> {
                Intrinsics.checkNotNullParameter(this, StringCipher.setExtraData(""));
                ARouter.getInstance()
                        .build(StringCipher.setExtraData(""))
                        .withString(StringCipher.setExtraData(""),
                                getString(ResIdsTable3.resId14))
                        .withString(StringCipher.setExtraData(""),
                                StringCipher.setExtraData(""))
                        .navigation();
            });
        }
        // Registered last; each emitted pair of entries and labels is passed on to setChartData.
        LiveDataExt.observe(this, getViewModel().getChartData(), new class_ChartDataObserver());
    }

    /**
     * Adapts the one-argument Kotlin function type used by LiveDataExt.observe to this fragment's
     * setChartData.
     */
    public final class class_ChartDataObserver extends Lambda implements Function1 {
        public class_ChartDataObserver() {
            super(1);
        }

        @Override
        public Object invoke(Object obj) {
            // The untyped bridge casts to Pair and returns Unit, which the Kotlin function
            // contract expects.
            invoke((Pair) obj);
            return Unit.INSTANCE;
        }

        public final void invoke(Pair<? extends ArrayList<Entry>, String[]> pair) {
            // The first item is the list of chart entries and the second is the X axis labels.
            setChartData((ArrayList) pair.getFirst(), (String[]) pair.getSecond());
        }
    }

    /**
     * 根据选中的步数更新三个数值文本。
     */
    public final void updateValueLabels(int steps) {
        ((TextView) getViewById(ViewIds.tv_calories)).setText(String.format(StringCipher.setExtraData(""),
                Arrays.copyOf(new Object[]{Float.valueOf(StepConverter.INSTANCE.stepsToCalories(steps))}, 1)));

        // Splits the step count into hours, minutes and seconds for the duration text.
        StepConverter.TimeParts timeComponents2 = StepConverter.INSTANCE.stepsToDuration(steps);

        int hours2 = timeComponents2.getHours();
        int minutes2 = timeComponents2.getMinutes();
        int seconds2 = timeComponents2.getSeconds();

        StringBuilder timeStringBuilder = new StringBuilder();
        // Each part that is zero is replaced by a fixed text, and the others are printed without
        // padding, e.g. 1 h, 5 min and 30 s give "1:5:30".
        timeStringBuilder.append(hours2 == 0 ? StringCipher.setExtraData("") : String.valueOf(hours2));
        timeStringBuilder.append(':');
        timeStringBuilder.append(minutes2 == 0 ? StringCipher.setExtraData("") : String.valueOf(minutes2));
        timeStringBuilder.append(':');
        timeStringBuilder.append(seconds2 == 0 ? StringCipher.setExtraData("") : String.valueOf(seconds2));

        TextView tv_duration = (TextView) getViewById(ViewIds.tv_duration);
        tv_duration.setText(timeStringBuilder.toString());

        ((TextView) getViewById(ViewIds.tv_distance)).setText(String.format(StringCipher.setExtraData(""), Arrays.copyOf(new Object[]{Float.valueOf(StepConverter.INSTANCE.stepsToKilometers(steps))}, 1)));
    }

    @Override
    public void markDispatched() {
        super.markDispatched();
        // Also refreshes here, as onVisible does.
        getViewModel().refresh();
    }

    public final void setupChart() {
        LineChart chart2 = (LineChart) getViewById(ViewIds.line_chart);

        if (chart2 != null) {
            chart2.setDrawGridBackground(false);
            // Scaling and pinch zoom are off while touch and drag stay on, so points can be
            // selected and the chart panned but not zoomed.
            chart2.setScaleEnabled(false);
            chart2.setTouchEnabled(true);
            chart2.setPinchZoom(false);
            chart2.getDescription().setEnabled(false);
            chart2.getLegend().setEnabled(false);
            chart2.setDragEnabled(true);

            YAxis leftAxis = chart2.getAxisLeft();
            leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
            // Seven labels are requested without forcing that exact count, so the axis may choose
            // fewer.
            leftAxis.setLabelCount(7, false);
            // The zero minimum is also the baseline that the fill formatter in setChartData reads.
            leftAxis.setAxisMinimum(0f);
            leftAxis.setGridColor(Color.WHITE);
            leftAxis.setTextColor(Color.BLACK);

            // Only the left Y axis is shown.
            chart2.getAxisRight().setEnabled(false);
            XAxis xAxis = chart2.getXAxis();

            /**
             * 设置X轴数据的位置
             */
            xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
            xAxis.setAxisLineColor(ContextCompat.getColor(chart2.getContext(), ColorIds.axis_line));
            xAxis.setAxisLineWidth((float) DisplayUtils.dpToPx(0.45f));
            xAxis.setDrawGridLines(false);

            // Animates both axes over 1000 ms each.
            chart2.animateXY(1000, 1000);
        }
    }

    public final EventSink getViewModel() {
        // The first call creates the view model; the factory calls requireContext, so the fragment
        // must be attached by then.
        return (EventSink) this.viewModelLazy.getValue();
    }

    /**
     * Returns a cached view if there is one. Otherwise it searches the current root view and
     * caches only hits, so a miss is retried on the next call. It returns null when the fragment
     * has no view or the id is not found.
     */
    public View getViewById(int id) {
        Map<Integer, View> cache = this.viewCache23;
        View view = cache.get(id);
        if (view == null) {
            View currentView = getView();

            if (currentView == null) {
                return null;
            }

            View fallbackView = currentView.findViewById(id);

            if (fallbackView == null) {
                return null;
            }

            cache.put(id, fallbackView);
            view = fallbackView;
        }
        return view;
    }

    @Override
    public void clearViews() {
        this.viewCache23.clear();
    }

    /**
     * Sets up the lazy view model. The factory comes from ServiceFactory.createClient, and the
     * store is read from this fragment through FragmentProvider and ViewModelStoreProvider.
     * Nothing is built until getValue is called.
     */
    public ChartFragment() {
        super();

        final class ViewModelFactoryProvider extends Lambda<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory> {
            public ViewModelFactoryProvider() {
                super(0);
            }

            @Override
            public final ViewModelProvider.Factory invoke() {
                ServiceFactory approveServiceFactory = ServiceFactory.INSTANCE;
                Context context = requireContext();
                // Stops with an exception if requireContext returned null, before the factory is
                // created.
                Intrinsics.checkNotNullExpressionValue(context, StringCipher.setExtraData(""));
                return approveServiceFactory.createClient(context);
            }
        }
        Function0 factoryProducer = new ViewModelFactoryProvider();
        FragmentProvider hostOwnerProvider = new FragmentProvider(this);
        // The class reference tells the lazy helper which view model type to fetch from the store
        // or create.
        this.viewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(EventSink.class), new ViewModelStoreProvider(hostOwnerProvider), factoryProducer);
    }
}
