package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

/** Stand-in for MPAndroidChart's BarChart (MPAndroidChart is not served): draws each entry as a bar from zero (or the axis minimum) to its value. */
public class BarChart extends BarLineChartBase<BarData> {

    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void calcRange() {
        super.calcRange();
        // Always pads x by half a bar width; MPAndroidChart does so only after setFitBars(true).
        float half = mData.getBarWidth() / 2f;
        mXMin = mData.getXMin() - half;
        mXMax = mData.getXMax() + half;
        if (!mAxisLeft.isAxisMinCustom() && mData.getYMin() >= 0f) {
            mYMin = 0f;
            mAxisLeft.mAxisMinimum = 0f;
        }
    }

    @Override
    protected void drawData(Canvas canvas) {
        float base = Math.max(mYMin, 0f);
        float halfWidth = (px(mData.getBarWidth()) - px(0f)) / 2f;
        mPaint.setStyle(Paint.Style.FILL);
        for (int s = 0; s < mData.getDataSetCount(); s++) {
            IBarDataSet set = mData.getDataSetByIndex(s);
            for (int i = 0; i < visibleCount(set); i++) {
                BarEntry e = set.getEntryForIndex(i);
                boolean highlighted = mHighlight != null && mHighlight.getDataSetIndex() == s
                        && mHighlight.getX() == e.getX();
                // The highlight colour replaces the bar colour here, while MPAndroidChart paints
                // the highlight over the bar with the set's highlight alpha.
                mPaint.setColor(highlighted ? set.getHighLightColor() : set.getColor(i));
                float x = px(e.getX());
                float top = py(Math.max(e.getY(), base));
                float bottom = py(Math.min(e.getY(), base));
                canvas.drawRect(x - halfWidth, top, x + halfWidth, bottom, mPaint);
            }
        }
    }
}
