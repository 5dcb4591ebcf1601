/*
 * Base screen for a single BarChart. onCreate sets the layout, wires the back button, styles the
 * chart, and then calls initViews and initData in that order. A subclass supplies its data by
 * calling showBarChart. That method builds and binds the data set, sets index-based x-axis labels,
 * redraws, and finally passes the app BarEntry to addEntry. Every view lookup goes through
 * findCachedView, which keeps found views in viewCache. Bar value labels are delegated to
 * formatLabel.
 */
package app.chart;

import com.github.mikephil.charting.formatter.ValueFormatter;
import app.ui.base.BaseActivity;
import app.ui.tabs.ResIdsTable2;
import app.ui.tabs.ViewIds;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import com.github.mikephil.charting.charts.BarChart;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public abstract class BaseChartActivity extends BaseActivity {

    // Views looked up by id
    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must run before any findCachedView call. Before it, findViewById finds nothing, so
        // the back button and styling steps would be skipped by their null checks.
        setContentView(ResIdsTable2.resId13);

        // Back button
        FrameLayout btnBack = (FrameLayout) findCachedView(ViewIds.backLayout);
        // If the layout has no back view, no click handler is set and back works only through the
        // system.
        if (btnBack != null) {
            btnBack.setOnClickListener(v -> handleBackClick(BaseChartActivity.this, v));
        }

        // Base chart styling
        initChartStyle();

        // Subclass specific views init
        initViews();

        // Data/chart init entry
        initData();
    }

    // -------------------------
    // Chart styling
    // -------------------------
    public final void initChartStyle() {
        // If the layout has no chart view, styling is skipped entirely.
        BarChart chart =(BarChart) findCachedView(ViewIds.barChart);
        if (chart == null) return;

        chart.getDescription().setEnabled(false);

        // X axis at the bottom
        chart.getXAxis().setPosition(com.github.mikephil.charting.components.XAxis.XAxisPosition.BOTTOM);

        chart.getLegend().setEnabled(false);

        chart.getXAxis().setDrawGridLines(false);

        // Left axis
        chart.getAxisLeft().setStartAtZero(true);
        chart.getAxisLeft().setDrawLabels(false);
        chart.getAxisLeft().setDrawAxisLine(false);
        chart.getAxisLeft().setDrawGridLines(false);

        // Disable background grid
        chart.setDrawGridBackground(false);

        // Zoom disabled
        chart.setScaleEnabled(false);

        // Touch enabled
        chart.setTouchEnabled(true);

        // Pinch zoom disabled
        chart.setPinchZoom(false);
    }

    // -------------------------
    // Overridable API
    // -------------------------
    public abstract void initViews();
    /**
     * initData runs last, after the base styling and initViews, so it may call showBarChart on a
     * prepared chart.
     */
    public abstract void initData();

    /**
     * Formats the value label of a bar; the second argument is the start value of the given entry.
     */
    public abstract String formatLabel( float value, float entryStartX);

    /**
     * Called with the entry after the chart has been filled.
     */
    public abstract void addEntry( BarEntry beanChart);

    /**
     * Fills the bar chart with the given entries and x-axis labels.
     */
    public final void showBarChart(
             ArrayList<com.github.mikephil.charting.data.BarEntry> entries,
             String[] labels,
             final BarEntry entry) {
        // The data set label is empty; the legend that would show it is disabled.
        com.github.mikephil.charting.data.BarDataSet dataSet = new com.github.mikephil.charting.data.BarDataSet(entries, "");

        dataSet.setHighLightColor(-39647);

        // Value labels are formatted by the subclass
        dataSet.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // Every value label uses the start position of the same entry. The entry must be
                // non-null when labels are drawn, and it is also the one passed to addEntry at the
                // end.
                return formatLabel(value, entry.getStartX());
            }
        });

        // The library picks colors by bar index modulo the list size. Bars 0 through 5 get the
        // first value and bar 6 the seventh. Bar 7 wraps back to the first, since 7 % 7 = 0. The
        // seventh value is the same int as the highlight color.
        dataSet.setColors(
                -15343978,
                -15343978,
                -15343978,
                -15343978,
                -15343978,
                -15343978,
                -39647
        );

        // This is typed as ChartData here and cast back to BarData when bound.
        com.github.mikephil.charting.data.ChartData<com.github.mikephil.charting.interfaces.datasets.IBarDataSet> data =
                new com.github.mikephil.charting.data.BarData(dataSet);

        data.setValueTextSize(12f);
        data.setValueTextColor(-10066330);

        // If the chart view is missing, the data is built but never bound.
        BarChart barChart =(BarChart) findCachedView(ViewIds.barChart);
        if (barChart != null) {
            // X-axis labels by index
            barChart.getXAxis().setValueFormatter(new XLabelFormatter(labels));

            barChart.getXAxis().setPosition(com.github.mikephil.charting.components.XAxis.XAxisPosition.BOTTOM);

            // XLabelFormatter reads labels[(int) x], so each entry's x must lie in 0 to
            // labels.length - 1. One label slot is requested per label.
            barChart.getXAxis().setLabelCount(labels.length);

            barChart.getXAxis().setDrawAxisLine(false);

            // Bind
            barChart.setData((com.github.mikephil.charting.data.BarData) data);

            barChart.getLegend().setEnabled(false);

            barChart.getXAxis().setDrawGridLines(false);
            barChart.getXAxis().setTextColor(-10066330);
            barChart.getXAxis().setTextSize(12f);

            // Left axis
            barChart.getAxisLeft().setStartAtZero(true);
            barChart.getAxisLeft().setDrawLabels(false);
            barChart.getAxisLeft().setDrawAxisLine(false);
            barChart.getAxisLeft().setDrawGridLines(false);

            // Right axis
            barChart.getAxisRight().setDrawLabels(false);
            barChart.getAxisRight().setDrawAxisLine(false);
            barChart.getAxisRight().setDrawGridLines(false);

            barChart.setDrawGridBackground(false);

            barChart.setScaleEnabled(false);

            // Touch is turned off once data is bound, which replaces the true value set in
            // initChartStyle. After this, bars cannot be tapped or highlighted.
            barChart.setTouchEnabled(false);

            barChart.setPinchZoom(false);

            // This forces a redraw so the newly bound data appears.
            barChart.invalidate();
        }

        // It is reached whether or not the chart view was found.
        addEntry(entry);
    }

    // -------------------------
    // Helpers
    // -------------------------
    public View findCachedView( int viewId) {
        // A cache hit avoids another view-tree search.
        View cached = viewCache.get(viewId);
        if (cached != null) return cached;

        View view = findViewById(viewId);
        // Ids that are not found are not cached, so each later request searches again.
        if (view != null) {
            viewCache.put(viewId, view);
        }

        return view;
    }

    // Click handler of the back button
    public static final void handleBackClick( BaseChartActivity ctx,  View it) {
        // The clicked view is ignored; the click acts exactly like a back press.
        ctx.onBackPressed();
    }
}
