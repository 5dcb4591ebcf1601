/*
 * Builds one path per data set, fills under it, strokes it and draws its circles, then marks the
 * highlighted x.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

/** Stand-in for MPAndroidChart's LineChart (MPAndroidChart is not served): draws each data set as a line (straight or smoothed), its fill and its circles. */
public class LineChart extends BarLineChartBase<LineData> implements LineDataProvider {

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LineChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public LineData getLineData() {
        return mData;
    }

    @Override
    protected void drawData(Canvas canvas) {
        for (ILineDataSet iset : mData.getDataSets()) {
            int count = visibleCount(iset);
            if (count == 0) {
                continue;
            }
            LineDataSet set = iset instanceof LineDataSet ? (LineDataSet) iset : null;
            LineDataSet.Mode mode = set != null ? set.getMode() : LineDataSet.Mode.LINEAR;
            Path line = new Path();
            Entry prev = null;
            for (int i = 0; i < count; i++) {
                Entry e = iset.getEntryForIndex(i);
                float x = px(e.getX());
                float y = py(e.getY());
                if (prev == null) {
                    line.moveTo(x, y);
                } else if (mode == LineDataSet.Mode.LINEAR) {
                    line.lineTo(x, y);
                } else if (mode == LineDataSet.Mode.STEPPED) {
                    line.lineTo(x, py(prev.getY()));
                    line.lineTo(x, y);
                } else {
                    float midX = (px(prev.getX()) + x) / 2f;
                    // CUBIC_BEZIER also takes this midpoint curve, unlike the library, which
                    // shapes it with the data set's cubic intensity and neighbouring points.
                    line.cubicTo(midX, py(prev.getY()), midX, y, x, y);
                }
                prev = e;
            }
            if (set != null && set.isDrawFilledEnabled()) {
                float fillY = set.getFillFormatter() != null
                        ? set.getFillFormatter().getFillLinePosition(set, this) : mAxisLeft.getAxisMinimum();
                float bottom = Math.max(mContent.top, Math.min(mContent.bottom, py(fillY)));
                Path fill = new Path(line);
                fill.lineTo(px(prev.getX()), bottom);
                fill.lineTo(px(iset.getEntryForIndex(0).getX()), bottom);
                fill.close();
                Drawable drawable = set.getFillDrawable();
                if (drawable != null) {
                    int save = canvas.save();
                    canvas.clipPath(fill);
                    drawable.setBounds((int) mContent.left, (int) mContent.top, (int) mContent.right, (int) mContent.bottom);
                    drawable.draw(canvas);
                    canvas.restoreToCount(save);
                } else {
                    mPaint.setStyle(Paint.Style.FILL);
                    mPaint.setColor(set.getFillColor());
                    mPaint.setAlpha(set.getFillAlpha());
                    canvas.drawPath(fill, mPaint);
                    mPaint.setAlpha(255);
                }
            }
            mPaint.setStyle(Paint.Style.STROKE);
            // The whole line takes the first colour here, whereas the library strokes each segment
            // in its own colour when a data set has several.
            mPaint.setColor(iset.getColor(0));
            mPaint.setStrokeWidth(dp(set != null ? set.getLineWidth() : 1f));
            canvas.drawPath(line, mPaint);
            if (set != null && set.isDrawCirclesEnabled()) {
                float radius = dp(set.getCircleRadius());
                for (int i = 0; i < count; i++) {
                    Entry e = iset.getEntryForIndex(i);
                    mPaint.setStyle(Paint.Style.FILL);
                    mPaint.setColor(set.getCircleColor());
                    canvas.drawCircle(px(e.getX()), py(e.getY()), radius, mPaint);
                    if (set.isDrawCircleHoleEnabled()) {
                        mPaint.setColor(Color.WHITE);
                        canvas.drawCircle(px(e.getX()), py(e.getY()), radius / 2f, mPaint);
                    }
                }
            }
        }
        if (mHighlight != null) {
            ILineDataSet set = mData.getDataSetByIndex(mHighlight.getDataSetIndex());
            if (set != null) {
                mPaint.setStyle(Paint.Style.STROKE);
                mPaint.setColor(set.getHighLightColor());
                mPaint.setStrokeWidth(dp(1f));
                float x = px(mHighlight.getX());
                // Only a vertical highlight line is drawn, whereas the library also draws a
                // horizontal one by default.
                canvas.drawLine(x, mContent.top, x, mContent.bottom, mPaint);
            }
        }
    }
}
