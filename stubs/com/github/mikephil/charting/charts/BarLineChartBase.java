package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;

/**
 * Stand-in for MPAndroidChart's BarLineChartBase (MPAndroidChart is not served): a chart with a left and a right
 * y axis, their labels and grid lines, and an optional grey grid background. The view does not zoom or drag.
 */
public abstract class BarLineChartBase<T extends ChartData<? extends IDataSet<? extends Entry>>> extends Chart<T> {

    protected final YAxis mAxisLeft = new YAxis();
    protected final YAxis mAxisRight = new YAxis();
    /**
     * Defaults to true here; MPAndroidChart leaves the grey grid background off until
     * setDrawGridBackground(true) is called.
     */
    protected boolean mDrawGridBackground = true;
    protected boolean mScaleEnabled = true;
    protected boolean mPinchZoom = false;
    protected boolean mDragEnabled = true;

    public BarLineChartBase(Context context) {
        super(context);
    }

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarLineChartBase(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    public void setDrawGridBackground(boolean enabled) {
        mDrawGridBackground = enabled;
    }

    /**
     * Only stored here; MPAndroidChart uses it to allow zoom gestures.
     */
    public void setScaleEnabled(boolean enabled) {
        mScaleEnabled = enabled;
    }

    public void setPinchZoom(boolean enabled) {
        mPinchZoom = enabled;
    }

    public void setDragEnabled(boolean enabled) {
        mDragEnabled = enabled;
    }

    private boolean labelsOutside(YAxis axis) {
        return axis.isEnabled() && axis.isDrawLabelsEnabled()
                && axis.getLabelPosition() == YAxis.YAxisLabelPosition.OUTSIDE_CHART;
    }

    private float labelWidth(YAxis axis) {
        mTextPaint.setTextSize(dp(axis.getTextSize()));
        float width = 0f;
        for (float v : axisValues(axis)) {
            width = Math.max(width, mTextPaint.measureText(axis.getValueFormatter().getAxisLabel(v, axis)));
        }
        return width + dp(8f);
    }

    @Override
    protected float[] yAxisOffsets() {
        calcRange();
        return new float[]{
                labelsOutside(mAxisLeft) ? labelWidth(mAxisLeft) : dp(10f),
                labelsOutside(mAxisRight) ? labelWidth(mAxisRight) : dp(10f)};
    }

    @Override
    protected void calcRange() {
        mXMin = mData.getXMin();
        mXMax = mData.getXMax();
        if (mXMin == mXMax) {
            mXMin -= 0.5f;
            mXMax += 0.5f;
        }
        float dataMin = mData.getYMin();
        float dataMax = mData.getYMax();
        // A flat range gets span max(1, |value|), so values that are all 50 give 45..55, where
        // MPAndroidChart first widens such a range by 1 each way. Both axes share this one range,
        // and only the left axis minimum counts, unlike MPAndroidChart's separate range for each
        // axis.
        float span = Math.abs(dataMax - dataMin) == 0f ? Math.max(1f, Math.abs(dataMax)) : Math.abs(dataMax - dataMin);
        mYMin = mAxisLeft.isAxisMinCustom() ? mAxisLeft.getAxisMinimum() : dataMin - span * 0.1f;
        mYMax = dataMax + span * 0.1f;
        if (mYMax <= mYMin) {
            mYMax = mYMin + 1f;
        }
        if (!mAxisLeft.isAxisMinCustom()) {
            mAxisLeft.mAxisMinimum = mYMin;
        }
    }

    /** Values at which the labels and grid lines of an axis are drawn. */
    private float[] axisValues(YAxis axis) {
        // Labels sit at evenly split, unrounded steps (0..11 with 6 labels gives 0, 2.2, 4.4 and
        // so on), where MPAndroidChart rounds the interval to a readable value.
        int n = Math.max(2, axis.getLabelCount());
        float[] values = new float[n];
        for (int i = 0; i < n; i++) {
            values[i] = mYMin + (mYMax - mYMin) * i / (n - 1);
        }
        return values;
    }

    @Override
    protected void drawBackground(Canvas canvas) {
        if (mDrawGridBackground) {
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(Color.rgb(240, 240, 240));
            canvas.drawRect(mContent, mPaint);
        }
    }

    @Override
    protected void drawYAxes(Canvas canvas) {
        drawYAxis(canvas, mAxisLeft, true);
        drawYAxis(canvas, mAxisRight, false);
    }

    private void drawYAxis(Canvas canvas, YAxis axis, boolean left) {
        if (!axis.isEnabled()) {
            return;
        }
        boolean outside = axis.getLabelPosition() == YAxis.YAxisLabelPosition.OUTSIDE_CHART;
        mTextPaint.setColor(axis.getTextColor());
        mTextPaint.setTextSize(dp(axis.getTextSize()));
        mTextPaint.setTextAlign(left == outside ? Paint.Align.RIGHT : Paint.Align.LEFT);
        float edge = left ? mContent.left : mContent.right;
        float labelX = left == outside ? edge - dp(4f) : edge + dp(4f);
        if (!left) {
            labelX = outside ? edge + dp(4f) : edge - dp(4f);
            mTextPaint.setTextAlign(outside ? Paint.Align.LEFT : Paint.Align.RIGHT);
        }
        mPaint.setStyle(Paint.Style.STROKE);
        for (float v : axisValues(axis)) {
            float y = py(v);
            if (axis.isDrawGridLinesEnabled()) {
                mPaint.setColor(axis.getGridColor());
                mPaint.setStrokeWidth(dp(axis.getGridLineWidth()));
                canvas.drawLine(mContent.left, y, mContent.right, y, mPaint);
            }
            if (axis.isDrawLabelsEnabled()) {
                canvas.drawText(axis.getValueFormatter().getAxisLabel(v, axis), labelX,
                        y + dp(axis.getTextSize()) / 3f, mTextPaint);
            }
        }
        if (axis.isDrawAxisLineEnabled()) {
            mPaint.setColor(axis.getAxisLineColor());
            mPaint.setStrokeWidth(dp(axis.getAxisLineWidth()));
            canvas.drawLine(edge, mContent.top, edge, mContent.bottom, mPaint);
        }
        mTextPaint.setTextAlign(Paint.Align.LEFT);
    }
}
