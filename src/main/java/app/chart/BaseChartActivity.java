package app.chart;

import PQ6.pp.Q6.QP.QP699Pp.q6pppQPp6_2;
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
        setContentView(ResIdsTable2.activityLayout);

        // Back button
        FrameLayout btnBack = (FrameLayout) findCachedView(ViewIds.backLayout);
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
        BarChart chart =(BarChart) findCachedView(ViewIds.barChart);
        if (chart == null) return;

        chart.getDescription().QP(false);

        // X axis at the bottom
        chart.getXAxis().QP(PQ6.pp.Q6.QP.qpp9Q9QPQ.q9P9q9Q9_2.QP_2.BOTTOM);

        chart.getLegend().QP(false);

        chart.getXAxis().qp6PpQPp(false);

        // Left axis
        chart.getAxisLeft().q6pppQPp6(true);
        chart.getAxisLeft().qpp9Q9QPQ(false);
        chart.getAxisLeft().Q6(false);
        chart.getAxisLeft().qp6PpQPp(false);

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
             ArrayList<PQ6.pp.Q6.QP.q6pppQPp6.qp6PpQPp> entries,
             String[] labels,
             final BarEntry entry) {
        PQ6.pp.Q6.QP.q6pppQPp6.Q6_2 dataSet = new PQ6.pp.Q6.QP.q6pppQPp6.Q6_2(entries, "");

        dataSet.PQ6(-39647);

        // Value labels are formatted by the subclass
        dataSet.QP(new q6pppQPp6_2() {
            @Override
            public String QP(float value) {
                return formatLabel(value, entry.getStartX());
            }
        });

        dataSet.QP(
                -15343978,
                -15343978,
                -15343978,
                -15343978,
                -15343978,
                -15343978,
                -39647
        );

        PQ6.pp.Q6.QP.q6pppQPp6.q9P9q9Q9_2<PQ6.pp.Q6.QP.q9P9q9Q9.Q6.QP_2> data =
                new PQ6.pp.Q6.QP.q6pppQPp6.QP_2(dataSet);

        data.QP(12f);
        data.Q6(-10066330);

        BarChart barChart =(BarChart) findCachedView(ViewIds.barChart);
        if (barChart != null) {
            // X-axis labels by index
            barChart.getXAxis().QP(new XLabelFormatter(labels));

            barChart.getXAxis().QP(PQ6.pp.Q6.QP.qpp9Q9QPQ.q9P9q9Q9_2.QP_2.BOTTOM);

            barChart.getXAxis().q6pppQPp6(labels.length);

            barChart.getXAxis().Q6(false);

            // Bind
            barChart.setData(data);

            barChart.getLegend().QP(false);

            barChart.getXAxis().qp6PpQPp(false);
            barChart.getXAxis().QP(-10066330);
            barChart.getXAxis().QP(12f);

            // Left axis
            barChart.getAxisLeft().q6pppQPp6(true);
            barChart.getAxisLeft().qpp9Q9QPQ(false);
            barChart.getAxisLeft().Q6(false);
            barChart.getAxisLeft().qp6PpQPp(false);

            // Right axis
            barChart.getAxisRight().qpp9Q9QPQ(false);
            barChart.getAxisRight().Q6(false);
            barChart.getAxisRight().qp6PpQPp(false);

            barChart.setDrawGridBackground(false);

            barChart.setScaleEnabled(false);

            barChart.setTouchEnabled(false);

            barChart.setPinchZoom(false);

            barChart.invalidate();
        }

        addEntry(entry);
    }

    // -------------------------
    // Helpers
    // -------------------------
    public View findCachedView( int viewId) {
        View cached = viewCache.get(viewId);
        if (cached != null) return cached;

        View view = findViewById(viewId);
        if (view != null) {
            viewCache.put(viewId, view);
        }

        return view;
    }

    // Click handler of the back button
    public static final void handleBackClick( BaseChartActivity ctx,  View it) {
        ctx.onBackPressed();
    }
}
