/*
 * Draws a horizontal scale of four equal columns (below-low, normal, elevated and high), with the
 * three limit values printed under the column borders, a caption above each column and a round
 * knob placed by the current value. The layout listener sets the bounds and column width;
 * updateValues stores the limits, value and knob range, then triggers a redraw. onDraw reads all
 * of that shared state, so drawing before the first layout pass leaves columnWidth at 0. On each
 * draw, onDraw classifies the value against the limits, colours the knob outline to match and
 * reports the state string to the listener.
 */
package app.activity;

import app.startup.init.StringCipher;
import app.core.common.res.ConfigResolver;
import app.ui.statusbar.utils.DeviceUtils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.annotation.Nullable;

import java.text.DecimalFormat;

public class ValueScaleView extends View {

    /**
     * The branches in onDraw split values into four states as intended only when lowLimit <=
     * midLimit <= highLimit.
     */
    private float midLimit;    // 中限
    private float lowLimit;    // 低限
    private float highLimit;   // 高限
    private float currentValue; // 当前数据
    // 刻度尺的边界定义
    private int left;
    private int top;
    private int right;
    private int bottom;

    /**
     * A quarter of the width, truncated by integer division: a width of 403 gives 100, so the four
     * columns span 400 px and the right-pinned knob stops 3 px short of the edge.
     */
    private int columnWidth;
    /**
     * backgroundPaint fills the below-low segment with the scaleLow colour and lowPaint the normal
     * segment with scaleNormal; midPaint and highPaint follow the same pattern.
     */
    private Paint backgroundPaint;
    private Paint lowPaint;
    private Paint midPaint;
    private Paint highPaint;
    private Paint strokePaint;
    private Paint knobPaint;
    private Paint firstValuePaint;
    private Paint secondValuePaint;
    private Paint minorValuePaint;
    private Paint captionPaint;
    private Paint hintPaint;
    private Paint labelPaint;
    private Paint subtitlePaint;
    /**
     * Value range the knob travels across; until updateValues runs it is 0 to 135.
     */
    private float knobEnd = 135,knobStart = 0;
    private int width;
    private DecimalFormat valueFormat;
    private OnRefreshValueListener refreshListener;

    /**
     * This constructor takes attributes, so it serves XML inflation; it is the only one.
     */
    public ValueScaleView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initPaints();
    }

    private void initPaints() {
        // The number pattern comes from StringCipher and is used for all three limit labels.
        valueFormat = new DecimalFormat(StringCipher.setExtraData(""));

        backgroundPaint = new Paint(); // 画笔设置
        backgroundPaint.setColor(getResources().getColor(ConfigResolver.scaleLow)); // 颜色
        backgroundPaint.setStyle(Paint.Style.FILL_AND_STROKE); // 风格
        backgroundPaint.setAntiAlias(true); //抗锯齿

        lowPaint = new Paint();
        lowPaint.setColor(getResources().getColor(ConfigResolver.scaleNormal));
        lowPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        lowPaint.setAntiAlias(true);

        midPaint = new Paint();
        midPaint.setColor(getResources().getColor(ConfigResolver.scaleElevated));
        midPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        midPaint.setAntiAlias(true);

        highPaint = new Paint();
        highPaint.setColor(getResources().getColor(ConfigResolver.scaleHigh));
        highPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        highPaint.setAntiAlias(true);

        strokePaint = new Paint(); // 线框
        strokePaint.setStrokeCap(Paint.Cap.ROUND); // 线条风格
        strokePaint.setStyle(Paint.Style.STROKE); // 风格
        strokePaint.setStrokeWidth(DeviceUtils.dpToPx(getContext(),2)); // 宽度
        strokePaint.setAntiAlias(true);

        knobPaint = new Paint(); // 圆形
        knobPaint.setColor(getResources().getColor(ConfigResolver.knobFill)); // 颜色
        knobPaint.setStyle(Paint.Style.FILL); // 风格
        knobPaint.setAntiAlias(true);

        subtitlePaint = new Paint(); // 画笔设置
        subtitlePaint.setTextSize(DeviceUtils.dpToPx(getContext(),14.0f));
        subtitlePaint.setColor(getResources().getColor(ConfigResolver.scaleNormal));
        subtitlePaint.setAntiAlias(true);

        labelPaint = new Paint(); // 画笔设置
        labelPaint.setTextSize(DeviceUtils.dpToPx(getContext(),14.0f));
        labelPaint.setColor(getResources().getColor(ConfigResolver.scaleLabel));
        labelPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        labelPaint.setAntiAlias(true);

        hintPaint = new Paint(); // 画笔设置
        hintPaint.setTextSize(DeviceUtils.dpToPx(getContext(), 14.0f));
        hintPaint.setColor(getResources().getColor(ConfigResolver.scaleElevated));
        hintPaint.setAntiAlias(true);

        captionPaint = new Paint(); // 画笔设置
        captionPaint.setTextSize(DeviceUtils.dpToPx(getContext(),14.0f));
        captionPaint.setColor(getResources().getColor(ConfigResolver.scaleValue));
        captionPaint.setAntiAlias(true);

        secondValuePaint = new Paint(); // 画笔设置
        secondValuePaint.setTextSize(DeviceUtils.dpToPx(getContext(),10.0f));
        secondValuePaint.setColor(getResources().getColor(ConfigResolver.scaleValue));
        secondValuePaint.setStyle(Paint.Style.FILL_AND_STROKE);
        secondValuePaint.setAntiAlias(true);

        // The three value paints share size and colour, so the limit labels look alike apart from
        // secondValuePaint's fill-and-stroke style.
        firstValuePaint = new Paint();
        firstValuePaint.setTextSize(DeviceUtils.dpToPx(getContext(),10.0f));
        firstValuePaint.setColor(getResources().getColor(ConfigResolver.scaleValue));
        firstValuePaint.setAntiAlias(true);

        minorValuePaint = new Paint();
        minorValuePaint.setTextSize(DeviceUtils.dpToPx(getContext(),10.0f));
        minorValuePaint.setColor(getResources().getColor(ConfigResolver.scaleValue));
        minorValuePaint.setAntiAlias(true);

        // Fires after every layout, so geometry follows size changes without overriding
        // onSizeChanged.
        getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                top = 0; // 上边位置 (the canvas is the view's own)
                bottom = getHeight(); // 底边位置
                right = getWidth(); // 右边位置
                left = 0; // 左边位置
                width = right - left; // 宽度
                columnWidth = width / 4;
            }
        });
    }

    /**
     * 刷新当前颜色
     */
    public void updateValues(float midLimit, float lowLimit, float highLimit, float currentValue, int direction) {
        this.midLimit = midLimit;
        this.currentValue = currentValue;
        this.lowLimit = lowLimit;
        this.highLimit = highLimit;
        // 刻度起止值
        if (0 == direction) {
            // Direction 0 maps the knob range 16 to 36; any other direction uses 14.5 to 34.
            this.knobStart = 16;
            this.knobEnd = 36;
        } else {
            this.knobStart = 14.5f;
            this.knobEnd = 34;
        }
        // Only schedules a redraw; colour and listener updates happen later in onDraw.
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // 低值
        canvas.drawText(valueFormat.format(lowLimit),
                left + columnWidth - 20, top + DeviceUtils.dpToPx(getContext(),44), firstValuePaint);
        // 中值
        canvas.drawText(valueFormat.format(midLimit),
                left + columnWidth * 2 - 20, top + DeviceUtils.dpToPx(getContext(),44), secondValuePaint);
        // 高值
        canvas.drawText(valueFormat.format(highLimit),
                left + columnWidth * 3 - 20, top + DeviceUtils.dpToPx(getContext(),44), minorValuePaint);

        // 低值异常
        canvas.drawRoundRect(new RectF(left, top + DeviceUtils.dpToPx(getContext(),25),
                        left + columnWidth, top + DeviceUtils.dpToPx(getContext(),31)),
                10, 10, backgroundPaint);

        // 正常
        canvas.drawRect(left + columnWidth - 5, top + DeviceUtils.dpToPx(getContext(), 25),
                left + columnWidth * 2, top + DeviceUtils.dpToPx(getContext(), 31), lowPaint);

        // 高值异常
        canvas.drawRoundRect(new RectF(left + columnWidth * 3, top + DeviceUtils.dpToPx(getContext(), 25),
                        right - 5, top + DeviceUtils.dpToPx(getContext(), 31)),
                10, 10, highPaint);

        // 轻度异常
        canvas.drawRect(left + columnWidth * 2, top + DeviceUtils.dpToPx(getContext(), 25),
                left + columnWidth * 3 + 5, top + DeviceUtils.dpToPx(getContext(), 31), midPaint);

        // One measured width is used to centre all four captions. (columnWidth - middleWidth) / 2
        // centres text in a column, so with columnWidth 100 and a width of 40 each caption starts
        // 30 px into its column.
        float middleWidth = labelPaint.measureText(StringCipher.setExtraData(""));
        // 第一段文字
        canvas.drawText(StringCipher.setExtraData(""),
                (left + columnWidth - middleWidth)/2, top + DeviceUtils.dpToPx(getContext(),15), labelPaint);

        // 第二段文字
        canvas.drawText(StringCipher.setExtraData(""),
                left + columnWidth - 5 + (left + columnWidth - middleWidth)/2, top + DeviceUtils.dpToPx(getContext(),15), labelPaint);

        // 第三段文字
        canvas.drawText(StringCipher.setExtraData(""),
                left + columnWidth * 2 + (left + columnWidth - middleWidth)/2, top + DeviceUtils.dpToPx(getContext(),15), labelPaint);

        // 第四段文字
        canvas.drawText(StringCipher.setExtraData(""),
                left + columnWidth * 3 + (left + columnWidth - middleWidth)/2, top + DeviceUtils.dpToPx(getContext(),15), labelPaint);

        // A value or mid limit of exactly 0 is treated as no data. The knob then sits at the left
        // edge with the scaleLow outline, and the listener is not called.
        if (0 != currentValue  && 0 != midLimit) {
            // The listener is notified on every draw that reaches one of these branches, not only
            // when the state changes. A value that matches no branch (NaN, for example) keeps the
            // previous outline colour.
            if (currentValue < lowLimit) {
                strokePaint.setColor(getResources().getColor(ConfigResolver.scaleLow));
                if (null != refreshListener) {
                    refreshListener.onStateChanged(StringCipher.setExtraData(""));
                }
            } else if (currentValue >= lowLimit && currentValue <= midLimit) {
                strokePaint.setColor(getResources().getColor(ConfigResolver.scaleNormal));
                if (null != refreshListener) {
                    refreshListener.onStateChanged(StringCipher.setExtraData(""));
                }
            } else  if (currentValue > midLimit && currentValue <= highLimit) {
                strokePaint.setColor(getResources().getColor(ConfigResolver.scaleElevated));
                if (null != refreshListener) {
                    refreshListener.onStateChanged(StringCipher.setExtraData(""));
                }
            } else if (currentValue > highLimit) {
                strokePaint.setColor(getResources().getColor(ConfigResolver.scaleHigh));
                if (null != refreshListener) {
                    refreshListener.onStateChanged(StringCipher.setExtraData(""));
                }
            }
            // Values outside the knob range are pinned: below knobStart the 14dp knob sits 1dp in
            // from the left, and above knobEnd it ends at the right edge of the fourth column.
            if (currentValue < knobStart) {
                RectF oval = new RectF(left + DeviceUtils.dpToPx(getContext(),1), top + DeviceUtils.dpToPx(getContext(),21),
                        left + DeviceUtils.dpToPx(getContext(),15), top + DeviceUtils.dpToPx(getContext(),35));
                canvas.drawOval(oval, knobPaint);
                canvas.drawOval(oval, strokePaint);
            } else if (currentValue > knobEnd) {
                RectF oval = new RectF(left + columnWidth * 4 - DeviceUtils.dpToPx(getContext(),14), top + DeviceUtils.dpToPx(getContext(),21),
                        left + columnWidth * 4, top + DeviceUtils.dpToPx(getContext(),35));
                canvas.drawOval(oval, knobPaint);
                canvas.drawOval(oval, strokePaint);
            } else {
                // Maps the value linearly onto the full four-column width. With direction 0 (range
                // 16 to 36), a value of 26 gives 0.5, so a columnWidth of 100 puts the knob centre
                // at 200 px, with the oval spanning 7dp either side.
                float valueStart = (currentValue - knobStart) / (knobEnd - knobStart);
                // The local left shadows the field from here on, so this.left is needed for the
                // bound.
                float left = ((float) (this.left + (columnWidth * 4))) * valueStart;
                // The knob spans 21dp to 35dp vertically, centring it on the bar's 28dp midline.
                RectF oval = new RectF(left - DeviceUtils.dpToPx(getContext(),7), top + DeviceUtils.dpToPx(getContext(),21),
                        left + DeviceUtils.dpToPx(getContext(),7), top + DeviceUtils.dpToPx(getContext(),35));
                canvas.drawOval(oval, knobPaint);
                canvas.drawOval(oval, strokePaint);
            }
        } else {
            strokePaint.setColor(getResources().getColor(ConfigResolver.scaleLow));
            RectF oval = new RectF(left + DeviceUtils.dpToPx(getContext(),1), top + DeviceUtils.dpToPx(getContext(),21),
                    left + DeviceUtils.dpToPx(getContext(),15), top + DeviceUtils.dpToPx(getContext(),35));
            canvas.drawOval(oval, knobPaint);
            canvas.drawOval(oval, strokePaint);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The mode and size come from the height spec.
        int widthSpecModel = MeasureSpec.getMode(heightMeasureSpec); // 测量模式
        int widthSpecSize = MeasureSpec.getSize(heightMeasureSpec);
        // 100 / 2 is integer division, so the minimum height is 50dp; in every mode a smaller size
        // is raised to it, and the mode is kept.
        float targetHeight = DeviceUtils.dpToPx(getContext(),100 /2 );
        if (widthSpecModel == MeasureSpec.EXACTLY) { // 精确值和match_parent
            if (widthSpecSize < targetHeight) {
                widthSpecSize = (int) targetHeight;
            }
        }
        if (widthSpecModel == MeasureSpec.UNSPECIFIED) { // 未指定
            if (widthSpecSize < targetHeight) {
                widthSpecSize = (int)targetHeight;
            }
        }
        if (widthSpecModel == MeasureSpec.AT_MOST) {
            if (widthSpecSize < targetHeight) {
                widthSpecSize = (int)targetHeight;
            }
        }
        int widthSpec = MeasureSpec.makeMeasureSpec(widthSpecSize, widthSpecModel);
        setMeasuredDimension(widthMeasureSpec, widthSpec);
    }

    /**
     * 设置数据变化刷新
     */
    public void setOnRefreshValueListener(OnRefreshValueListener refreshListener) {
        // Only one listener is held; a new one replaces the old, and null stops notifications
        // because onDraw checks for it.
        this.refreshListener = refreshListener;
    }

    /**
     * Receives from onDraw the state string of whichever range the current value falls in.
     */
    public interface OnRefreshValueListener {
        void onStateChanged(String state);
    }

}
