/*
 * Shows a bar chart with four summary values. A DistanceViewModel is obtained lazily through
 * ViewModelLazy, using the activity's ViewModelStore and a factory from ServiceFactory. initData
 * subscribes ChartDataHandler to the view model's chart LiveData and then hands it the axis
 * labels. Each emitted Triple goes to showBarChart. The overrides formatLabel and addEntry turn
 * numbers into label text and fill four text views. All views are reached through a per-activity
 * cache.
 */
package app.activity;

import kotlin.Triple;
import kotlin.Unit;
import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import com.github.mikephil.charting.data.BarEntry;

import app.core.service.provider.ServiceFactory;
import service.livedata.LiveDataExt;
import app.startup.init.StringCipher;
import app.ui.tabs.LayoutResIds;
import app.ui.tabs.ResIdsTable3;
import app.ui.tabs.ViewIds;
import app.chart.BaseChartActivity;
import app.main.module.home.chart.viewmodel.DistanceViewModel;

import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.facade.annotation.Route;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

@Route(path = "/LIiIl1iwd/DistanceActivity")
public final class DistanceActivity extends BaseChartActivity {

    /**
     * Created on the first getValue(). The store comes from the activity via
     * DistanceViewModelStoreGetter and the factory from FactoryProducer, so the view model lives
     * in this activity's ViewModelStore.
     */
    public final Lazy viewModel = new ViewModelLazy<>(
            Reflection.getOrCreateKotlinClass(DistanceViewModel.class),
            new DistanceViewModelStoreGetter(this),
            new FactoryProducer());

    /**
     * Shared formatter used by addEntry for values strictly between 0 and 1. formatLabel builds
     * its own instance on each call instead.
     */
    public final DecimalFormat decimalFormat = new DecimalFormat(StringCipher.setExtraData(""));

    /**
     * Supplies the ViewModelProvider.Factory that ViewModelLazy uses, built by ServiceFactory for
     * this activity.
     */
    private final class FactoryProducer extends Lambda<ViewModelProvider.Factory>
            implements Function0<ViewModelProvider.Factory> {

        FactoryProducer() {
            super(0);
        }

        @Override
        public final ViewModelProvider.Factory invoke() {
            return ServiceFactory.INSTANCE.createClient(DistanceActivity.this);
        }
    }

    /**
     * Observer adapter for the chart LiveData. The untyped invoke casts the value to a Triple. The
     * typed overload passes three parts to showBarChart: the list of chart bar entries, the label
     * array and the app.chart.BarEntry summary.
     */
    private final class ChartDataHandler extends Lambda implements Function1 {

        ChartDataHandler() {
            super(1);

        }

        @Override
        public Object invoke(Object value) {
            this.invoke((Triple) value);
            // Function1 must return a value, so Unit stands in for "no result".
            return Unit.INSTANCE;
        }


        public final void invoke(Triple<? extends ArrayList<BarEntry>, String[], app.chart.BarEntry> triple) {
            DistanceActivity.this.showBarChart(triple.getFirst(), triple.getSecond(), triple.getThird());
        }
    }

    @Override
    public void initData() {
        // Axis labels come from a string-array resource and are handed to the view model only
        // after the chart observer is attached.
        String[] labels = this.getResources().getStringArray(LayoutResIds.layoutId);
        Intrinsics.checkNotNullExpressionValue(labels, StringCipher.setExtraData(""));
        ChartDataHandler dataHandler = new ChartDataHandler();
        LiveDataExt.observe(this, this.getViewModel().getChartData(), dataHandler);
        this.getViewModel().setLabels(labels);
    }

    /**
     * Goes through the Lazy every time, so the first call creates or fetches the view model and
     * later calls return the same instance.
     */
    public final DistanceViewModel getViewModel() {
        return (DistanceViewModel) this.viewModel.getValue();
    }

    @Override
    public String formatLabel(float value, float max) {
        String result;
        // Empty text unless the value is positive and at least max. Otherwise a value below 1 is
        // formatted with a DecimalFormat and the unit string is appended, and any other value is
        // cast to int. Examples: value 3.7 with max 3.7 gives "3" plus the unit; value 2 with max
        // 5 gives "".
        if (value > (float) 0 && value >= max) {
            StringBuilder builder;
            if (value < (float) 1) {
                builder = new StringBuilder();
                result = (new DecimalFormat(StringCipher.setExtraData(""))).format((double) value);
                builder.append(result);
                result = this.getString(ResIdsTable3.resId18);
                builder.append(result);
                result = builder.toString();
            } else {
                builder = new StringBuilder();
                result = builder.append((int) value).append(this.getString(ResIdsTable3.resId18)).toString();
            }
        } else {
            result = "";
        }

        return result;
    }

    /**
     * Copies four fields of the summary entry into four text views: endX to the distance value,
     * color to the step count, width to calories and startX to speed. Each view missing from the
     * layout is skipped.
     */
    @Override
    public void addEntry(app.chart.BarEntry entry) {
        Object text;
        TextView textView;
        String value;
        Intrinsics.checkNotNullParameter(entry, StringCipher.setExtraData(""));
        textView = (TextView) this.findCachedView(ViewIds.distanceValue);
        if (textView != null) {
            // Values strictly between 0 and 1 keep their fraction through decimalFormat. All
            // others, including 0, negatives and values of 1 or more, are truncated toward zero by
            // the int cast; for example 12.9 shows as 12 and -0.5 shows as 0.
            value = entry.getEndX() > 0.0F && entry.getEndX() < 1.0F ? decimalFormat.format(entry.getEndX()).toString() : String.valueOf((int) entry.getEndX());
            text = value;
            textView.setText((CharSequence) text);
        }

        textView = (TextView) this.findCachedView(ViewIds.stepCountValue);
        if (textView != null) {
            // Written through String.valueOf, with no fraction rule.
            value = String.valueOf(entry.getColor());
            text = value;
            textView.setText((CharSequence) text);
        }

        textView = (TextView) this.findCachedView(ViewIds.caloriesValue);
        if (textView != null) {
            // Same fraction-or-truncate rule as for endX.
            value = entry.getWidth() > 0.0F && entry.getWidth() < 1.0F ? decimalFormat.format(entry.getWidth()).toString() : String.valueOf((int) entry.getWidth());
            text = value;
            textView.setText((CharSequence) text);
        }

        textView = (TextView) this.findCachedView(ViewIds.speedValue);
        if (textView != null) {
            // Same fraction-or-truncate rule as for endX.
            value = entry.getStartX() > 0.0F && entry.getStartX() < 1.0F ? decimalFormat.format(entry.getStartX()).toString() : String.valueOf((int) entry.getStartX());
            text = value;
            textView.setText((CharSequence) text);
        }

    }

    /**
     * Fills fixed label texts from string resources. resId18 is used for the distance label and
     * both unit labels, and also as the suffix in formatLabel. Each lookup is null-checked, so
     * labels absent from the layout are skipped.
     */
    @Override
    public void initViews() {
        TextView view = (TextView) this.findCachedView(ViewIds.titleLabel);
        if (view != null) {
            view.setText(this.getString(ResIdsTable3.resId22));
        }

        view = (TextView) this.findCachedView(ViewIds.timeLabel);
        if (view != null) {
            view.setText(this.getString(ResIdsTable3.resId05));
        }

        view = (TextView) this.findCachedView(ViewIds.stepsLabel);
        if (view != null) {
            view.setText(this.getString(ResIdsTable3.resId16));
        }

        view = (TextView) this.findCachedView(ViewIds.distanceLabel);
        if (view != null) {
            view.setText(this.getString(ResIdsTable3.resId18));
        }

        view = (TextView) this.findCachedView(ViewIds.caloriesLabel);
        if (view != null) {
            view.setText(this.getString(ResIdsTable3.resId09));
        }

        view = (TextView) this.findCachedView(ViewIds.speedLabel);
        if (view != null) {
            view.setText(this.getString(ResIdsTable3.resId11));
        }

        view = (TextView) this.findCachedView(ViewIds.heightLabel);
        if (view != null) {
            view.setText(this.getString(ResIdsTable3.resId24));
        }

        view = (TextView) this.findCachedView(ViewIds.unitLabel);
        if (view != null) {
            view.setText(this.getString(ResIdsTable3.resId18));
        }

        view = (TextView) this.findCachedView(ViewIds.weightLabel);
        if (view != null) {
            view.setText(this.getString(ResIdsTable3.resId17));
        }

        view = (TextView) this.findCachedView(ViewIds.unitLabel2);
        if (view != null) {
            view.setText(this.getString(ResIdsTable3.resId18));
        }

    }

    public Map<Integer, View> viewCache19 = new LinkedHashMap<>();

    /**
     * Memoizes findViewById per id. Only non-null results are stored, so misses are searched again
     * on each call.
     */
    @Override
    public View findCachedView(int id) {
        Map<Integer, View> cache = viewCache19;
        View view = cache.get(id);
        if (view == null) {
            View found = this.findViewById(id);
            if (found != null) {
                view = found;
                viewCache19.put(id, found);
            } else {
                view = null;
            }
        }

        return view;
    }

}
