package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

import java.util.TreeSet;

/**
 * Stand-in for MPAndroidChart's Chart (MPAndroidChart is not served): holds the data, the x axis, description and
 * legend, maps values into the content area, draws the x axis and the value labels, and reports taps on values.
 */
public abstract class Chart<T extends ChartData<? extends IDataSet<? extends Entry>>> extends View {

    protected T mData;
    protected final XAxis mXAxis = new XAxis();
    /**
     * Held for getDescription() but never drawn, while MPAndroidChart draws its text, by default
     * in the lower right corner.
     */
    protected final Description mDescription = new Description();
    protected final Legend mLegend = new Legend();
    protected boolean mTouchEnabled = true;
    protected OnChartValueSelectedListener mSelectionListener;
    protected Highlight mHighlight;
    protected float mPhaseX = 1f;
    protected float mPhaseY = 1f;
    protected final RectF mContent = new RectF();
    protected float mXMin, mXMax, mYMin, mYMax;
    protected final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public Chart(Context context) {
        super(context);
    }

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Chart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setData(T data) {
        mData = data;
        mHighlight = null;
        notifyDataSetChanged();
    }

    public T getData() {
        return mData;
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public Description getDescription() {
        return mDescription;
    }

    public Legend getLegend() {
        return mLegend;
    }

    public void setTouchEnabled(boolean enabled) {
        mTouchEnabled = enabled;
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        mSelectionListener = listener;
    }

    public void notifyDataSetChanged() {
        if (mData != null) {
            mData.notifyDataChanged();
        }
        // Redraws as well, while MPAndroidChart's notifyDataSetChanged only recomputes and leaves
        // the redraw to a separate invalidate() call.
        invalidate();
    }

    public void animateXY(int durationMillisX, int durationMillisY) {
        animatePhase(durationMillisX, true);
        animatePhase(durationMillisY, false);
    }

    private void animatePhase(int duration, final boolean x) {
        // A ValueAnimator's default accelerate-decelerate easing applies here, while
        // MPAndroidChart's animateXY without an easing argument runs linearly.
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(Math.max(0, duration));
        animator.addUpdateListener(a -> {
            if (x) {
                mPhaseX = (Float) a.getAnimatedValue();
            } else {
                mPhaseY = (Float) a.getAnimatedValue();
            }
            invalidate();
        });
        animator.start();
    }

    protected float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }

    /** Space the subclass needs left and right of the content area for its y axis labels. */
    protected abstract float[] yAxisOffsets();

    /** Fits the value range (mXMin..mYMax) to the data and the axes. */
    protected abstract void calcRange();

    protected abstract void drawYAxes(Canvas canvas);

    protected abstract void drawData(Canvas canvas);

    protected float px(float x) {
        float span = mXMax - mXMin;
        return mContent.left + (span == 0f ? 0.5f : (x - mXMin) / span) * mContent.width();
    }

    protected float py(float y) {
        float span = mYMax - mYMin;
        return mContent.bottom - (span == 0f ? 0.5f : (y - mYMin) / span) * mContent.height() * mPhaseY;
    }

    /** Number of entries of a data set drawn at the current animation phase. */
    protected int visibleCount(IDataSet<? extends Entry> set) {
        return (int) Math.ceil(set.getEntryCount() * mPhaseX);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mData == null || mData.getEntryCount() == 0) {
            mTextPaint.setColor(Color.rgb(247, 189, 51));
            mTextPaint.setTextSize(dp(12f));
            mTextPaint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText("No chart data available.", getWidth() / 2f, getHeight() / 2f, mTextPaint);
            return;
        }
        mTextPaint.setTextAlign(Paint.Align.LEFT);
        float[] side = yAxisOffsets();
        float xLabelHeight = mXAxis.isEnabled() && mXAxis.isDrawLabelsEnabled() ? dp(mXAxis.getTextSize()) + dp(6f) : 0f;
        boolean xTop = mXAxis.getPosition() == XAxis.XAxisPosition.TOP;
        float legendHeight = legendShown() ? dp(mLegend.getTextSize()) + dp(8f) : 0f;
        mContent.set(getPaddingLeft() + side[0], getPaddingTop() + dp(10f) + (xTop ? xLabelHeight : 0f),
                getWidth() - getPaddingRight() - side[1],
                getHeight() - getPaddingBottom() - dp(10f) - (xTop ? 0f : xLabelHeight) - legendHeight);
        if (mContent.width() <= 0f || mContent.height() <= 0f) {
            return;
        }
        calcRange();
        drawBackground(canvas);
        drawXAxis(canvas, xTop);
        drawYAxes(canvas);
        drawData(canvas);
        drawValues(canvas);
        drawLegend(canvas);
    }

    protected void drawBackground(Canvas canvas) {
    }

    private void drawXAxis(Canvas canvas, boolean top) {
        if (!mXAxis.isEnabled()) {
            return;
        }
        TreeSet<Float> xs = new TreeSet<>();
        for (IDataSet<? extends Entry> set : mData.getDataSets()) {
            for (int i = 0; i < set.getEntryCount(); i++) {
                xs.add(set.getEntryForIndex(i).getX());
            }
        }
        // Labels fall on every stride-th distinct entry x value, not on evenly spaced axis values
        // as in MPAndroidChart: 10 distinct x values with 6 labels give a stride of 2 and 5
        // labels.
        int stride = (int) Math.ceil(xs.size() / (double) Math.max(1, mXAxis.getLabelCount()));
        int i = 0;
        mTextPaint.setColor(mXAxis.getTextColor());
        mTextPaint.setTextSize(dp(mXAxis.getTextSize()));
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mPaint.setStyle(Paint.Style.STROKE);
        for (float x : xs) {
            if (i++ % Math.max(1, stride) != 0) {
                continue;
            }
            float sx = px(x);
            if (mXAxis.isDrawGridLinesEnabled()) {
                mPaint.setColor(mXAxis.getGridColor());
                mPaint.setStrokeWidth(dp(mXAxis.getGridLineWidth()));
                canvas.drawLine(sx, mContent.top, sx, mContent.bottom, mPaint);
            }
            if (mXAxis.isDrawLabelsEnabled()) {
                String label = mXAxis.getValueFormatter().getAxisLabel(x, mXAxis);
                float y = top ? mContent.top - dp(4f) : mContent.bottom + dp(mXAxis.getTextSize()) + dp(2f);
                canvas.drawText(label == null ? "" : label, sx, y, mTextPaint);
            }
        }
        if (mXAxis.isDrawAxisLineEnabled()) {
            mPaint.setColor(mXAxis.getAxisLineColor());
            mPaint.setStrokeWidth(dp(mXAxis.getAxisLineWidth()));
            float y = top ? mContent.top : mContent.bottom;
            canvas.drawLine(mContent.left, y, mContent.right, y, mPaint);
        }
        mTextPaint.setTextAlign(Paint.Align.LEFT);
    }

    /**
     * Values are drawn for every set that has them enabled, however many entries there are, while
     * MPAndroidChart stops drawing them once the data reaches its max visible count, 100 by
     * default.
     */
    private void drawValues(Canvas canvas) {
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        for (IDataSet<? extends Entry> set : mData.getDataSets()) {
            if (!set.isDrawValuesEnabled()) {
                continue;
            }
            mTextPaint.setColor(set.getValueTextColor());
            mTextPaint.setTextSize(dp(set.getValueTextSize()));
            for (int i = 0; i < visibleCount(set); i++) {
                Entry e = set.getEntryForIndex(i);
                String text = set.getValueFormatter().getFormattedValue(e.getY());
                canvas.drawText(text == null ? "" : text, px(e.getX()), py(e.getY()) - dp(5f), mTextPaint);
            }
        }
        mTextPaint.setTextAlign(Paint.Align.LEFT);
    }

    private boolean legendShown() {
        if (!mLegend.isEnabled() || mData == null) {
            return false;
        }
        for (IDataSet<? extends Entry> set : mData.getDataSets()) {
            if (set.getLabel() != null && !set.getLabel().isEmpty()) {
                return true;
            }
        }
        return false;
    }

    private void drawLegend(Canvas canvas) {
        if (!legendShown()) {
            return;
        }
        float size = dp(mLegend.getTextSize());
        float x = getPaddingLeft() + dp(6f);
        float y = getHeight() - getPaddingBottom() - dp(4f);
        mTextPaint.setTextSize(size);
        mTextPaint.setColor(mLegend.getTextColor());
        mPaint.setStyle(Paint.Style.FILL);
        for (IDataSet<? extends Entry> set : mData.getDataSets()) {
            String label = set.getLabel() == null ? "" : set.getLabel();
            mPaint.setColor(set.getColor(0));
            canvas.drawRect(x, y - size, x + size, y, mPaint);
            x += size + dp(4f);
            canvas.drawText(label, x, y, mTextPaint);
            x += mTextPaint.measureText(label) + dp(10f);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!mTouchEnabled || mData == null) {
            return false;
        }
        // Selection happens on any finger lift, even after a drag, while MPAndroidChart highlights
        // on a single tap and, by default, also while dragging.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            selectNearest(event.getX(), event.getY());
            performClick();
        }
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    private void selectNearest(float touchX, float touchY) {
        Entry best = null;
        int bestSet = -1;
        float bestDist = Float.MAX_VALUE;
        for (int s = 0; s < mData.getDataSetCount(); s++) {
            IDataSet<? extends Entry> set = mData.getDataSetByIndex(s);
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                float dist = Math.abs(px(e.getX()) - touchX) * 1000f + Math.abs(py(e.getY()) - touchY);
                if (dist < bestDist) {
                    bestDist = dist;
                    best = e;
                    bestSet = s;
                }
            }
        }
        if (best == null || (mHighlight != null && mHighlight.getX() == best.getX()
                && mHighlight.getDataSetIndex() == bestSet)) {
            mHighlight = null;
            if (mSelectionListener != null) {
                mSelectionListener.onNothingSelected();
            }
        } else {
            mHighlight = new Highlight(best.getX(), best.getY(), bestSet);
            if (mSelectionListener != null) {
                mSelectionListener.onValueSelected(best, mHighlight);
            }
        }
        invalidate();
    }
}
