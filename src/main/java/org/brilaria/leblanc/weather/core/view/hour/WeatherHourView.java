/*
 * Draws a horizontally scrollable hourly weather chart: a smoothed temperature curve with a
 * gradient fill, weather icons centred over runs of the same weather code, level bars and coloured
 * per-hour cells along the bottom, hour labels, and a tooltip that follows the scroll position.
 * setData turns beans into HourlyItem entries. updateData then computes the temperature range,
 * each item's rectangles and curve point, and the run-length groups that the draw methods read.
 * onDraw must keep its order: drawCurve fills points for drawDividers, drawDividers fills
 * dividerXs for drawWeatherIcons, and drawAqiBars and drawItemBackgrounds store the text rows that
 * drawTimeLabels reports to the CoordinateListener. The host passes its scroll offset and width
 * through setScrollInfo, which drives the selected index, the marker, the tooltip and where icons
 * are placed.
 */
package org.brilaria.leblanc.weather.core.view.hour;

import app.base.context.AppContext;
import common.core.base.ui.widget.chart.hour.DensityUtils;
import app.weather.ui.today.util.HourlyItem;
import app.weather.ui.today.util.WeatherDisplayHelper;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.View;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.brilaria.leblanc.weather.R;
import org.brilaria.leblanc.weather.core.bean.weather.Hour24WthBean;
import org.brilaria.leblanc.weather.core.utils.WeatherUtil;

public class WeatherHourView extends View {
    /**
     * Recomputed by setScrollInfo; drawSelectedTooltip and drawItemBackgrounds highlight only the
     * item whose index equals it, so a value outside the item range highlights nothing.
     */
    public int selectedIndex = 0;  // 当前选中的时间点索引（用于图表交互）
    /**
     * When false, drawAqiBars and drawItemBackgrounds return before drawing anything, drawCurve
     * closes its fill 40 px below baselineY instead of 10, and the listener gets no air-quality or
     * wind positions.
     */
    public boolean showAirQuality = true;  // 是否显示空气质量信息

    // 核心数据结构
    public List<HourlyItem> items=new ArrayList<>();  // 存储所有小时数据

    /**
     * Keyed by each entry of WeatherUtil.WEATHER_CODES and filled by loadIcons; drawWeatherIcons
     * looks each weather run up by its code.
     */
    public Map<String, Bitmap> iconCache =new HashMap<>();  // 天气图标缓存

    // Paint对象（用于绘制不同元素）
    public Paint
            verticalLinePaint,      // 垂直网格线画笔
            circleFillPaint,        // 数据点填充画笔
            curvePaint,             // 温度曲线画笔
            curveFillPaint,         // 曲线下方填充区域画笔（渐变）
            labelPaint,             // 坐标轴标签画笔
            tempPointStrokePaint,   // 数据点描边画笔
            itemBackgroundPaint,            // 标签背景画笔
            aqiBackgroundPaint;            // 等级柱背景画笔
    public TextPaint aqiTextPaint;            // 等级柱文字画笔

    // 尺寸和位置参数
    public int
            viewHeight,            // View总高度
            graphTopY,          // 曲线顶部Y坐标
            graphBottomY,       // 曲线底部Y坐标
            maxTemp, minTemp,    // 最高/最低温度
            screenWidth, minHeight,  // 屏幕宽度和最小高度
            minPointHeight, leftMargin, bottomMargin,
            aqiTextY;
    public float
            textSize,  // 标签文字大小
            iconSize;    

    // 状态标志位
    public boolean coordinatesNotified = false;  // 是否已通知坐标监听器
    public int dayStartHour; // 日间开始时间小时（24小时制）
    public int dayEndHour;   // 夜间开始时间小时（24小时制）

    //==========================辅助变量===========================
    public List<Pair<Integer, Integer>> aqiGroups = new ArrayList<>();  // 按等级分组（数量, 等级）

    /**
     * X positions of the weather-run boundaries, starting at leftMargin; rebuilt by drawDividers
     * on every draw and read in adjacent pairs by drawWeatherIcons.
     */
    public List<Float> dividerXs = new ArrayList<>();
    /**
     * Rebuilt from item offsets by drawCurve on each draw; drawDividers reads y values from it, so
     * drawCurve must run first.
     */
    public List<PointF> points = new ArrayList<>();  // 数据点坐标列表

    /**
     * Set in the constructor to lineInterval / 1.6, truncated; a 90 px interval gives 56 px bars.
     */
    public int aqiBarHeight = 0;  // 底部柱状图的高度
    /**
     * Text baseline inside the first item's cell, stored by drawItemBackgrounds and passed to the
     * listener's showWind.
     */
    public int windTextY = 0;
    /**
     * Also the gap between a cell's text baseline and the bar top; drawItemBackgrounds clips this
     * many pixels off each cell's bottom.
     */
    public int cornerRadius = 10;  // 圆角半径
    public int gradientStartColor = 0, gradientEndColor = 0;  // 渐变颜色：起始色和结束色
    /**
     * Fed by setScrollInfo; getScrollBarX divides by scrollWidth, so it must be set to a non-zero
     * value before the first draw.
     */
    public int scrollX = 0, scrollWidth = 0;  // 水平滚动位置和可滚动总宽度
    /**
     * Traces the same curve as tempPath, then closes down to a baseline under the curve so
     * curveFillPaint shades the area beneath it.
     */
    public Path fillPath = new Path();   // 填充路径
    public CoordinateListener coordinateListener;
    public int backgroundColor;

    // 坐标监听器接口（通知父视图Y坐标信息）
    public interface CoordinateListener {
        /**
         * Each callback carries a Y in this view's pixels; drawTimeLabels calls them together, at
         * most once while coordinatesNotified is false.
         */
        void showMaxTemp(String text,int y);
        void showMinTemp(String text,int y);
        void showTime(int y);
        void showAirQuality(int y);
        void showWind(int y);
    }

    public WeatherHourView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WeatherHourView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Defaults are 70 dp for the minimum point height and 30 dp for lineInterval, the width of
        // each hour's slot.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.leblanc_weather_WeatherHourView);
        minPointHeight = (int) typedArray.getDimension(R.styleable.leblanc_weather_WeatherHourView_leblanc_weather_min_point_height, DensityUtils.dpToPx(context, 70));
        lineInterval = (int) typedArray.getDimension(R.styleable.leblanc_weather_WeatherHourView_leblanc_weather_line_interval, DensityUtils.dpToPx(context, 30));
        aqiBarHeight =(int)(lineInterval/1.6f);
        backgroundColor = typedArray.getColor(R.styleable.leblanc_weather_WeatherHourView_leblanc_weather_background_color, Color.WHITE);
        typedArray.recycle();

        setBackgroundColor(backgroundColor);

        // 初始化视图和paint对象
        initDimensions(context);
        // Must run after initDimensions, because labelPaint copies textSize, which initDimensions
        // sets.
        initPaints(context);

        // Runs last, since every icon is scaled to iconSize from initDimensions.
        loadIcons();  // 加载图标
    }

    // 获取滚动条的 X 坐标
    private int getScrollBarX() {
        int x;

        // Maps the scroll fraction onto the span from the first slot to the last: with leftMargin
        // 5, 24 items, lineInterval 90, scrollX 500 and scrollWidth 1000 this is 5 + 2070 * 500 /
        // 1000 = 1040. The multiplication comes before the integer division so the fraction is not
        // truncated to zero.
        x = leftMargin + (items.size() - 1) * lineInterval * scrollX / scrollWidth;
        // A result of exactly 0 is replaced by 100 px.
        if (x==0) x=100;
        return x;
    }
    // 根据滚动位置计算当前选中时间点的索引
    public final int calculateSelectedIndex() {
        int scrollBarX = getScrollBarX();
        // Boundaries sit half an interval past each slot's left edge, at leftMargin + (i + 0.5) *
        // lineInterval, and the first boundary beyond the marker gives the index. With leftMargin
        // 5, lineInterval 90 and scroll bar X 1040 the positions run 50, 140, ... 1040, 1130, so
        // 12 is returned. The loop is bounded by lineInterval, and lineInterval - 1 is returned
        // when no boundary passes the marker.
        int currentPos = leftMargin - lineInterval / 2;
        for (int i = 0; i < lineInterval; i++) {
            currentPos += lineInterval;
            if (scrollBarX < currentPos)
                return i;
        }
        return lineInterval - 1;
    }

    // 获取当前选中的温度Y坐标
    private int getTempBarY() {
        int scrollBarX = getScrollBarX();
        // Moves from the slot's left edge to the marker centre, where drawSelectedTooltip draws
        // its circle.
        scrollBarX += lineInterval / 2;
        int startX = leftMargin, endX = 0, i = 0, endY = 0, startY = 0;
        Point startPoint = null;
        // Finds the slot that contains the marker centre; if none does, i ends at items.size() and
        // startPoint stays null.
        for (i = 0; i < items.size(); i++) {
            endX = startX + lineInterval;
            if (scrollBarX < endX) {
                // 从当前点的中心点开始
                startPoint = items.get(i).offset;
                startY = startPoint.y;
                break;
            }
            startX = startX + lineInterval;
        }

        // 按滚动条的X坐标在相邻两点之间线性插值得到Y值
        if (i + 1 < items.size() && startPoint != null) {
            endY = items.get(i + 1).offset.y;
            double startYDistanceRatio = (double) (scrollBarX - items.get(i).textBounds.left) * 1.0 / lineInterval;
            endY = (int) (startY + startYDistanceRatio * (endY - startY));
        } else {
            endY = items.get(items.size() - 1).offset.y;
        }

        return endY;
    }

    // 设置数据并更新视图
    public void setData(List<Hour24WthBean> data, String startTime, String endTime) {
        // The day bounds are updated even when the call then returns on empty data.
        dayStartHour = WeatherDisplayHelper.parseHour(startTime);
        dayEndHour = WeatherDisplayHelper.parseHour(endTime);

        // Null or empty data leaves the previous items and geometry in place.
        if (data == null || data.size() < 1) {
            return;
        }

        List<HourlyItem> temp = new ArrayList<>();
        if (data.size() > 0) {
            for (Hour24WthBean item : data) {
                String weatherCode = item.getCode();

                // 处理特殊天气情况：雾和霾在夜间显示
                if (weatherCode.equals("LIGHT_HAZE") && !isDaytime(item.getHour())) {
                    weatherCode = "LIGHT_HAZE_NIGHT";
                }
                if (weatherCode.equals("FOG") && !isDaytime(item.getHour())) {
                    weatherCode = "FOG_NIGHT";
                }

                // The temperature is truncated to int. Elsewhere in this class item.weatherCode is
                // read as the temperature and item.description as the weather code.
                HourlyItem weatherBean = new HourlyItem(weatherCode, (int) item.getTemp(), item.getHour());

                // level holds the wind level parsed as an integer; Integer.parseInt throws
                // NumberFormatException if getWindSpeed returns non-numeric text. buildGroups
                // turns runs of equal level into the bottom bars.
                weatherBean.level = Integer.parseInt(WeatherUtil.getWindSpeed(AppContext.getContext(), item.getWspd(), false));
                // spacing holds the AQI index, which later picks each cell's colour, height and
                // level text.
                weatherBean.spacing = item.getAqi_index();

                temp.add(weatherBean);
            }
        }

        // The list is swapped whole, then every derived value is rebuilt.
        items = temp;
        updateData();  // 刷新视图
    }

    // 更新数据并重新计算所有坐标
    public void updateData() {
        // With no items nothing is recomputed and earlier groups stay as they were.
        if (items == null || items.size() < 1) return;

        // buildGroups clears only iconGroups, so aqiGroups must be emptied here or runs would pile
        // up across calls.
        iconGroups.clear();
        aqiGroups.clear();
        points.clear();
        dividerXs.clear();

        // The curve spans 40 dp to 90 dp from the top; tempToPoint scales temperatures into this
        // band.
        graphTopY = DensityUtils.dpToPxRounded(AppContext.getContext(), 40);
        graphBottomY = DensityUtils.dpToPxRounded(AppContext.getContext(), 90);

        // Order matters: computeItemRects calls tempToPoint, which needs maxTemp and minTemp.
        // Rectangles are placed from viewHeight as stored by the latest onMeasure; the
        // requestLayout below does not rerun computeItemRects.
        calculateTempRange();      // 计算温度最高、最低值
        computeItemRects();        // 计算各项矩形区域
        validateItems();           // 验证数据完整性
        buildGroups();          // 按天气和等级分组
        requestLayout();           // 请求重新布局
        invalidate();              // 触发重绘
    }

    public List<Pair<Integer, String>> iconGroups=new ArrayList<>();  // 按天气分组（数量, 天气代码）


    public final void validateItems() {
        if (items != null && items.size() < 1) return;

    }


    // 计算温度范围（最高、最低值）
    public final void calculateTempRange() {
        // Scans item.weatherCode as a temperature. The fields are written only when a new extreme
        // appears, and the starting sentinels make the first item set both. Temperatures 18, 25
        // and 21 give max 25 and min 18.
        int max = Integer.MIN_VALUE + 1;
        int min = Integer.MAX_VALUE;
        for (HourlyItem item : items) {
            if (item.weatherCode > max) {
                max = item.weatherCode;
                maxTemp = max;
            }
            if (item.weatherCode < min) {
                min = item.weatherCode;
                minTemp = min;
            }
        }
    }

    // 设置滚动信息（滚动位置和宽度）
    public void setScrollInfo(int scrollX, int i) {
        // The second argument is the scrollable width, used as the divisor in getScrollBarX.
        this.scrollWidth = i;
        this.scrollX = scrollX;
        // The index is recomputed on every call even with no items; only the redraw is skipped.
        selectedIndex = calculateSelectedIndex();
        if (items != null && items.size() > 0) {
            invalidate();
        }
    }

    // 初始化尺寸参数
    public final void initDimensions(Context context) {
        // Rerun on each size change; the screen width is the minimum measured width, so the chart
        // is at least one screen wide.
        screenWidth = getResources().getDisplayMetrics().widthPixels;
        int screenHeight = getResources().getDisplayMetrics().heightPixels;

        // With minPointHeight 210 px (70 dp at density 3), minHeight is 588 and bottomMargin 84.
        minHeight = (int) (minPointHeight * 2.8);
        textSize = DensityUtils.spToPx(context, 10);
        bottomMargin = (int) (minPointHeight * 0.4);

        // A 2 dp inset before the first slot; drawDividers also ends its lines this far above the
        // view bottom.
        leftMargin = DensityUtils.dpToPxInt(context, 2);

        // Icons are drawn as squares one interval wide.
        iconSize = lineInterval;
    }

    // 测量View尺寸（宽高）
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int heightSpec = MeasureSpec.getSize(heightMeasureSpec);
        int measuredHeight;
        // 高度测量 - 根据MeasureSpec模式
        switch (MeasureSpec.getMode(heightMeasureSpec)) {
            case MeasureSpec.AT_MOST:
                measuredHeight = minHeight;
                break;
            case MeasureSpec.EXACTLY:
                measuredHeight = Math.max(heightSpec, this.minHeight);
                break;
            default:
                measuredHeight = minHeight;
                break;
        }

        // 计算实际内容宽度
        int itemsWidth = 0;
        // With 0 or 1 item the content width stays 0 and the screen width wins. For 24 items,
        // lineInterval 90 and bottomMargin 84 it is 84 + 2070 + 45 = 2199.
        if (items.size() > 1) {
            itemsWidth = bottomMargin + lineInterval * (items.size() - 1) + (lineInterval / 2);
        }

        setMeasuredDimension(Math.max(screenWidth, itemsWidth), measuredHeight);
        // Stored for computeItemRects and the bottom-anchored drawing.
        viewHeight = measuredHeight;
    }

    // View尺寸改变时回调
    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Only dimensions are refreshed; paints and cached icons keep the sizes they were built
        // with.
        initDimensions(AppContext.getContext());

    }

    public Path tempPath = new Path();  // 曲线路径

    // 绘制View
    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Every helper below indexes items, points or groups without its own check. The calls run
        // in dependency order: points, then dividerXs, then the icons, and the text rows before
        // drawTimeLabels reports them.
        if (items.isEmpty()) return;
        // 1. 绘制温度曲线的填充区域（渐变背景）和曲线
        drawCurve(canvas);

        //绘制竖线区域
        drawDividers(canvas);

        // 2. 绘制天气图标
        drawWeatherIcons(canvas);

        // 3. 绘制等级柱状图
        drawAqiBars(canvas);

        // 5. 绘制背景
        drawItemBackgrounds(canvas);

        // 8. 绘制坐标轴标签
        drawTimeLabels(canvas);

        // Drawn last so the marker and tip bubble sit above everything else.
        drawSelectedTooltip(canvas);
    }

    public final void drawSelectedTooltip(Canvas canvas) {
        Paint.FontMetricsInt fontMetrics = tipTextPaint.getFontMetricsInt();
        int width = 0;
        // Only the item at selectedIndex is drawn; an index outside the list draws nothing.
        for (int i = 0; i < items.size(); i++) {
            if (selectedIndex == i) {

                HourlyItem currItem = items.get(i);

                // The marker follows the scroll position rather than snapping to the item's point:
                // x is the slot centre under the scroll bar and y is interpolated along the curve.
                int y = getTempBarY();
                int x = getScrollBarX() + lineInterval / 2;

                canvas.drawCircle(x, y, 10, circleFillPaint);
                canvas.drawCircle(x, y, 10, tempPointStrokePaint);

                String weatherTemp = "";
                // Joins the hour label, the code converted by changeCodeForHour and the
                // temperature with a degree sign.
                weatherTemp = currItem.hourLabel + " " + WeatherUtil.changeCodeForHour(currItem.description) + " " + currItem.weatherCode + "°";

                if (weatherTemp.length() != 0) {
                    width = measureTextWidth(weatherTemp, tipTextPaint);
                }

                int margin = 15;
                Drawable tipDrawable;
                Rect tempBound;

                // The bubble is the text width plus 15 dp wide, starting at the marker.
                int right = x + width + DensityUtils.dpToPxRounded(AppContext.getContext(), margin);
                int temp = right - x;

                // 滑到末端时提示框改为向左展开
                if (scrollX!=0&&scrollWidth - scrollX - temp<-10) {
                    tipDrawable = ContextCompat.getDrawable(AppContext.getContext(), R.drawable.leblanc_weather_hour_weather_bg_tip_right);
                    // Vertically the bubble runs from 30 dp plus 20 px to 4 dp plus 20 px above
                    // the marker in both branches.
                    tipDrawable.setBounds(x - temp, y - DensityUtils.dpToPxRounded(AppContext.getContext(), 30) - 20, x, y - DensityUtils.dpToPxRounded(AppContext.getContext(), 4) - 20);
                    tempBound = new Rect(x - temp, y - DensityUtils.dpToPxRounded(AppContext.getContext(), 30) - 20, x, y - DensityUtils.dpToPxRounded(AppContext.getContext(), 4) - 20);
                } else {
                    tipDrawable = ContextCompat.getDrawable(AppContext.getContext(), R.drawable.leblanc_weather_hour_weather_bg_tip_left);
                    tipDrawable.setBounds(x, y - DensityUtils.dpToPxRounded(AppContext.getContext(), 30) - 20, right, y - DensityUtils.dpToPxRounded(AppContext.getContext(), 4) - 20);

                    tempBound = new Rect(x, y - DensityUtils.dpToPxRounded(AppContext.getContext(), 30) - 20, right, y - DensityUtils.dpToPxRounded(AppContext.getContext(), 4) - 20);
                }
                tipDrawable.draw(canvas);
                // 计算绘制提示文本的基线位置
                int baseY = (tempBound.bottom + tempBound.top - fontMetrics.bottom - fontMetrics.top) / 2;
                tipTextPaint.setTextAlign(Paint.Align.CENTER);
                canvas.drawText(weatherTemp, tempBound.centerX(), baseY, tipTextPaint);
            }
        }
    }

    public TextPaint tipTextPaint;

    public final void drawAqiBars(Canvas canvas) {
        // 获取文本绘制的基线坐标
        Paint.FontMetricsInt fontMetrics = aqiTextPaint.getFontMetricsInt();

        // aqiGroups holds (run length, level) pairs from buildGroups.
        if (aqiGroups == null || aqiGroups.size() < 1) return;

        int sumX = 0;
        int lastRight = 0;
        for (int i = 0; i < aqiGroups.size(); i++) {
            // Bars are placed cumulatively: with leftMargin 5, lineInterval 90 and runs of 3 and
            // 5, the first spans 5 to 273 and the second 274 to 723, leaving a 1 px gap.
            sumX = sumX + aqiGroups.get(i).first;

            int left = (i == 0) ? leftMargin : lastRight + 1;
            int right = leftMargin + lineInterval * sumX - 2;
            lastRight = right;
            // With showAirQuality false this returns during the first group, so no bar is drawn.
            if (!showAirQuality) return;
            // Each bar covers the same rows as the items' iconBounds, under which drawTimeLabels
            // writes the hours.
            int bottom = viewHeight - bottomMargin;
            int top = bottom - aqiBarHeight;

            Rect rect = new Rect(left, top, right, bottom);
            // Opacity scales with the level through WeatherDisplayHelper.getAqiAlpha; setAlpha
            // keeps the colour set in initPaints.
            aqiBackgroundPaint.setAlpha((int) (WeatherDisplayHelper.getAqiAlpha(aqiGroups.get(i).second) * 255));
            canvas.drawRoundRect(left, top, right, bottom, 6, 6, aqiBackgroundPaint);

            // 计算绘制等级文本的基线位置
            aqiTextY = (rect.bottom + rect.top - fontMetrics.bottom - fontMetrics.top) / 2;
            aqiTextPaint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(aqiGroups.get(i).second + "级", rect.centerX(), aqiTextY, aqiTextPaint);
        }
    }


    /**
     * 绘制温度曲线及其下方的填充区域
     *
     * @param canvas
     */
    public final void drawCurve(Canvas canvas) {
        // The paths and points are rebuilt from item offsets on each draw, so the offsets must
        // already exist from computeItemRects.
        tempPath.reset();
        fillPath.reset();
        points.clear();

        for (int i = 0; i < items.size(); i++) {
            HourlyItem item = items.get(i);
            int currentTemp = item.weatherCode;
            Point currentPoint = item.offset;
            points.add(new PointF(currentPoint.x, currentPoint.y));

            // Segments start at the second item; a single item yields empty paths and one point.
            if (i == 0) continue;
            int prevTemp = items.get(i - 1).weatherCode;
            Point prevPoint = items.get(i - 1).offset;
            int prevX = prevPoint.x;
            int prevY = prevPoint.y;

            if (i == 1) {
                tempPath.moveTo(prevX, prevY);
                fillPath.moveTo(prevX, prevY);
            }

            // 计算控制点偏移量（圆角大小）
            int radius = 14;
            // Control points sit at the segment midpoint, 14 px apart vertically. For a drop the
            // first is above and the second below, giving a shallow S; a rise mirrors this; equal
            // temperatures give a straight segment.
            if (currentTemp < prevTemp) {
                tempPath.cubicTo(
                        (prevX + currentPoint.x) / 2, (prevY + currentPoint.y) / 2 - radius,
                        (prevX + currentPoint.x) / 2, (prevY + currentPoint.y) / 2 + radius,
                        currentPoint.x, currentPoint.y
                );
                fillPath.cubicTo(
                        (prevX + currentPoint.x) / 2, (prevY + currentPoint.y) / 2 - radius,
                        (prevX + currentPoint.x) / 2, (prevY + currentPoint.y) / 2 + radius,
                        currentPoint.x, currentPoint.y
                );
            } else if (currentTemp > prevTemp) {
                tempPath.cubicTo(
                        (prevX + currentPoint.x) / 2, (prevY + currentPoint.y) / 2 + radius,
                        (prevX + currentPoint.x) / 2, (prevY + currentPoint.y) / 2 - radius,
                        currentPoint.x, currentPoint.y
                );
                fillPath.cubicTo(
                        (prevX + currentPoint.x) / 2, (prevY + currentPoint.y) / 2 + radius,
                        (prevX + currentPoint.x) / 2, (prevY + currentPoint.y) / 2 - radius,
                        currentPoint.x, currentPoint.y
                );
            } else {
                tempPath.cubicTo(
                        (prevX + currentPoint.x) / 2, (prevY + currentPoint.y) / 2,
                        (prevX + currentPoint.x) / 2, (prevY + currentPoint.y) / 2,
                        currentPoint.x, currentPoint.y
                );
                fillPath.cubicTo(
                        (prevX + currentPoint.x) / 2, (prevY + currentPoint.y) / 2,
                        (prevX + currentPoint.x) / 2, (prevY + currentPoint.y) / 2,
                        currentPoint.x, currentPoint.y
                );
            }

            // 最后一个点特殊处理
            if (i == items.size() - 1) {
                // The last point gets a tail one interval wide, ending at the same y, so the curve
                // reaches the end of the last slot.
                int lineInterval = this.lineInterval;
                int endX = currentPoint.x + lineInterval;
                int endY = currentPoint.y;

                // The tail's shape depends first on the last index's parity, then on the direction
                // of the final segment.
                if (i % 2 == 0) {
                    // 偶数点：弧形收尾
                    tempPath.cubicTo(
                            (currentPoint.x + endX) / 2, (currentPoint.y + currentPoint.y) / 2 - 7,
                            (currentPoint.x + endX) / 2, (currentPoint.y + currentPoint.y) / 2 + 7,
                            endX, endY
                    );
                    fillPath.cubicTo(
                            (currentPoint.x + endX) / 2, (currentPoint.y + currentPoint.y) / 2 - 7,
                            (currentPoint.x + endX) / 2, (currentPoint.y + currentPoint.y) / 2 + 7,
                            endX, currentPoint.y
                    );
                } else if (currentTemp > prevTemp) {
                    // 奇数点：根据前一段曲线方向绘制
                    tempPath.cubicTo(
                            (currentPoint.x + endX) / 2, (currentPoint.y + currentPoint.y) / 2 + 7,
                            (currentPoint.x + endX) / 2, (currentPoint.y + currentPoint.y) / 2 - 7,
                            endX, currentPoint.y
                    );
                    fillPath.cubicTo(
                            (currentPoint.x + endX) / 2, (currentPoint.y + currentPoint.y) / 2 + 7,
                            (currentPoint.x + endX) / 2, (currentPoint.y + currentPoint.y) / 2 - 7,
                            endX, currentPoint.y
                    );
                } else {
                    tempPath.cubicTo(
                            (currentPoint.x + endX) / 2, (currentPoint.y + currentPoint.y) / 2,
                            (currentPoint.x + endX) / 2, (currentPoint.y + currentPoint.y) / 2,
                            endX, currentPoint.y
                    );
                    fillPath.cubicTo(
                            (currentPoint.x + endX) / 2, (currentPoint.y + currentPoint.y) / 2,
                            (currentPoint.x + endX) / 2, (currentPoint.y + currentPoint.y) / 2,
                            endX, currentPoint.y
                    );
                }

                // 完成填充路径
                int baseline = showAirQuality ? baselineY + 10 : baselineY + 40;
                // The fill closes below the curve at baselineY plus 10 px, or plus 40 px when air
                // quality is hidden, then returns to the first point.
                fillPath.lineTo(endX, baseline);
                fillPath.lineTo(items.get(0).offset.x, baseline);
                fillPath.lineTo(items.get(0).offset.x, items.get(0).offset.y);
            }
        }

        // 绘制曲线和填充
        canvas.drawPath(tempPath, curvePaint);
        // The fill is painted after the stroke, so the translucent gradient lies over the line.
        canvas.drawPath(fillPath, curveFillPaint);
    }

    /**
     * 绘制天气分组之间的垂直分隔线
     */
    public final void drawDividers(Canvas canvas) {
        // Rebuilt each draw from points filled by drawCurve in the same pass.
        dividerXs.clear();
        float endY = viewHeight - leftMargin;
        int sumX = 0;
        // The first boundary is the chart's left edge and gets no line.
        dividerXs.add((float) leftMargin);
        for (int i = 0; i < iconGroups.size(); i++) {
            sumX = sumX + iconGroups.get(i).first;

            // The running total is clamped to the last point, so the final boundary lands on the
            // last point rather than past it.
            if (sumX > points.size() - 1) sumX = points.size() - 1;

            float startX = leftMargin + lineInterval * sumX;
            // Each line starts 1 px below the curve at that boundary.
            float startY = points.get(sumX).y + 1;

            dividerXs.add((float) startX);

            canvas.drawLine(startX, startY, startX, endY, verticalLinePaint);
        }

        // When the last run is one hour, its clamped boundary matches the one before: runs of 23
        // and 1 over 24 points both map to index 23. Dropping it leaves no empty interval for
        // drawWeatherIcons. buildGroups always yields a group when items exist, and onDraw returns
        // early otherwise.
        if (iconGroups.get(iconGroups.size() - 1).first == 1 && dividerXs.size() > 1) {
            dividerXs.remove(dividerXs.get(dividerXs.size() - 1));
        }
    }

    /**
     * 计算各天气分组图标的绘制位置（尽量保持在可见区域内），并绘制到画布上。
     */
    public final void drawWeatherIcons(Canvas canvas) {
        // 保存当前画布状态
        canvas.save();
        // The visible window runs from scrollBarX to scrollBarX + screenWidth.
        int scrollBarX = getScrollBarX();
        float iconCenterY = graphBottomY + iconSize; // 图标中心的Y坐标
        float newCenter;

        // Each adjacent pair of divider positions bounds one weather run, matched to iconGroups by
        // index.
        for (int i = 0; i < dividerXs.size() - 1; i++) {
            boolean drawRight = true; // 左端被截断时图标贴区间右侧
            float currentPoint, nextPoint;

            currentPoint = dividerXs.get(i);
            nextPoint = dividerXs.get(i + 1);

            // 区间左端超出屏幕左侧时截到屏幕左边缘
            if (currentPoint < scrollBarX && nextPoint < scrollBarX + screenWidth) {
                currentPoint = scrollBarX;
            } else {
                drawRight = false;
            }

            // 区间右端超出屏幕右侧时截到屏幕右边缘
            if (nextPoint > scrollBarX + screenWidth && currentPoint > scrollBarX) {
                nextPoint = scrollBarX + screenWidth;
            }

            //判断图标区间是否大于图标尺寸
            if (nextPoint - currentPoint > iconSize) {
                newCenter = (nextPoint - currentPoint) / 2 + currentPoint;

            } else {
                if (drawRight) {
                    newCenter = nextPoint - iconSize / 2;
                } else
                    newCenter = currentPoint + iconSize / 2;
            }

            int rightEdge = scrollBarX + screenWidth;
            // 如果整个区间都在屏幕左侧，图标贴区间右端
            if (nextPoint < scrollBarX) {
                newCenter = nextPoint - iconSize / 2;
            }
            // 如果整个区间都在屏幕右侧，图标贴区间左端
            else if (currentPoint > rightEdge) {
                newCenter = currentPoint + iconSize / 2;
            }
            // 如果区间横跨整个屏幕，图标居于屏幕中间
            else if (currentPoint < scrollBarX && nextPoint > rightEdge) {
                newCenter = scrollBarX + screenWidth / 2.0F;
            }

            float halfIcon = iconSize / 2;
            // Looks the bitmap up by the run's weather code in the cache filled by loadIcons.
            Bitmap iconBmp = iconCache.get(iconGroups.get(i).second);

            canvas.drawBitmap(iconBmp, null, new RectF(newCenter - halfIcon, iconCenterY - halfIcon, newCenter + halfIcon, halfIcon + iconCenterY), null);
        }

        // 恢复画布状态
        canvas.restore();
    }

    /**
     * Returns the live list; changes to it reach the stored geometry only after updateData.
     */
    public List<HourlyItem> getmWeatherBeanList() {
        return items;
    }


    // 计算温度曲线数据点位置
    public int lineInterval;
    public int baselineY;

    public final void computeItemRects() {
        if (items == null || items.size() < 1) return;

        for (int i = 0; i < items.size(); i++) {
            // 计算图标绘制区域
            int tempLeft = leftMargin + i * lineInterval;
            int tempBottom = viewHeight - bottomMargin;
            int tempTop = tempBottom - aqiBarHeight;
            int tempRight = tempLeft + lineInterval - 2;  // 减2避免分割线遮挡
            Rect iconBounds = new Rect(tempLeft, tempTop, tempRight, tempBottom);

            HourlyItem item = items.get(i);
            item.iconBounds = iconBounds;

            // 计算文本区域
            int textLeft = leftMargin + i * lineInterval;
            // The cell above the bar ends at baseY + cornerRadius, the bar's top, and grows upward
            // by getAqiTextSize for the item's AQI index.
            int baseY = viewHeight - bottomMargin - aqiBarHeight - cornerRadius;
            // Every item writes the same value; drawCurve closes its fill relative to it.
            baselineY = baseY;

            int textTop = baseY - WeatherDisplayHelper.getAqiTextSize(item.spacing);
            int textRight = textLeft + lineInterval - 2;
            int textBottom = baseY + cornerRadius;

            // 计算数据点坐标
            int newtemp = item.weatherCode;
            // The point's x is the slot's left edge, which getTempBarY relies on when it measures
            // from textBounds.left.
            Point point = tempToPoint(textLeft, newtemp);

            item.textBounds = new Rect(textLeft, textTop, textRight, textBottom);
            item.timeLabel = WeatherDisplayHelper.getAqiLevelText(item.spacing);
            item.offset = point;
        }
    }


    public final void drawItemBackgrounds(Canvas canvas) {
        // 获取文本绘制的基线坐标
        Paint.FontMetricsInt fontMetrics = labelPaint.getFontMetricsInt();
        for (int i = 0; i < items.size(); i++) {
            HourlyItem item = items.get(i);
            Rect iconBounds = item.textBounds;

            // 绘制背景（选中项高亮）
            RectF bgRect = new RectF(iconBounds);

            // Taken from the first cell before the showAirQuality check, so it is set even when
            // nothing is drawn.
            if (i == 0) {
                windTextY = (iconBounds.bottom + iconBounds.top - fontMetrics.bottom - fontMetrics.top) / 2;
            }
            int color = WeatherDisplayHelper.getAqiColor(AppContext.getContext(), item.spacing);
            highlightTextPaint.setColor(color);
            // setColor also replaces the alpha with the colour's own, so the alpha below has to be
            // applied after it.
            itemBackgroundPaint.setColor(color);
            // Returns on the first item when air quality is hidden.
            if (!showAirQuality) return;
            // The selected cell is drawn at half opacity, and its level text goes in a 20 dp band
            // above the cell, placed at the scroll bar x rather than the cell's x.
            if (i == selectedIndex) {
                itemBackgroundPaint.setAlpha(128);

                // 计算绘制文本的基线位置
                Rect rect = new Rect(getScrollBarX(), (iconBounds.top - DensityUtils.dpToPxRounded(AppContext.getContext(), 20)),
                        getScrollBarX() + lineInterval, (iconBounds.top - DensityUtils.dpToPxRounded(AppContext.getContext(), 0)));

                int baseY = (rect.bottom + rect.top - fontMetrics.bottom - fontMetrics.top) / 2;
                highlightTextPaint.setTextAlign(Paint.Align.CENTER);
                canvas.drawText(item.timeLabel, rect.centerX(), baseY, highlightTextPaint);
            } else {
                itemBackgroundPaint.setAlpha(64);
            }
            // 记录当前画布状态
            canvas.save();
            // Clipping cornerRadius off the bottom hides the lower rounded corners, so the cell
            // meets the bar with a straight edge.
            canvas.clipRect(bgRect.left, bgRect.top, bgRect.right, bgRect.bottom - cornerRadius);
            canvas.drawRoundRect(bgRect, cornerRadius, cornerRadius, itemBackgroundPaint);
            // 恢复画布状态
            canvas.restore();
        }
    }

    public final boolean isDaytime(int hour) {
        // Half-open range: with 6 and 18, hour 18 counts as night. A start at or after the end,
        // such as 20 and 6, makes every hour night, since no range across midnight is handled.
        return hour >= dayStartHour && hour < dayEndHour;
    }

    public final int measureTextHeight(String weatherTemp, Paint labelPaint) {
        Rect bounds = new Rect();
        labelPaint.getTextBounds(weatherTemp, 0, weatherTemp.length(), bounds);

        // Adds 5 px of spacing to the text's pixel height.
        return bounds.height() + 5;
    }

    // 测量文本宽度
    public final int measureTextWidth(String timeText, Paint paint) {
        // 准备用于测量文本尺寸的矩形
        Rect textBounds = new Rect();
        // 获取文本的具体边界
        paint.getTextBounds(timeText, 0, timeText.length(), textBounds);

        return textBounds.width();
    }

    // 加载天气图标到缓存
    public final void loadIcons() {
        iconCache.clear();
        // Every code in WeatherUtil.WEATHER_CODES is decoded up front, so drawing icons reads only
        // the cache.
        for (int i = 0; i < WeatherUtil.WEATHER_CODES.length; i++) {
            Bitmap mIcon = loadScaledBitmap(WeatherUtil.WEATHER_CODES[i], iconSize, iconSize);
            iconCache.put(WeatherUtil.WEATHER_CODES[i], mIcon);
        }
    }

    // 根据名称获取图标资源ID
    public final int getIconForCode(String code) {
        return WeatherUtil.getWeatherIconToHour(code);
    }

    public TextPaint highlightTextPaint;

    public final Bitmap loadScaledBitmap(String iconName, float reqWidth, float reqHeight) {
        int id = getIconForCode(iconName);
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass reads only the dimensions, without allocating pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(getResources(), id, options);

        int width = options.outWidth;
        int height = options.outHeight;
        int inSampleSize = 1;

        // The sample size is the larger rounded ratio: a 300 x 300 icon for 90 px gives
        // round(3.33) = 3, and the decoder may round it down to a power of two. The result is
        // scaled again when drawn into the icon rectangle.
        if (width > reqWidth || height > reqHeight) {
            int widthRatio = Math.round((float) width / reqWidth);
            int heightRatio = Math.round((float) height / reqHeight);
            inSampleSize = Math.max(widthRatio, heightRatio);
        }

        options.inSampleSize = inSampleSize;
        options.inJustDecodeBounds = false;

        return BitmapFactory.decodeResource(getResources(), id, options);
    }

    // 将数据转换为Y坐标（温度越高Y越小）
    public final Point tempToPoint(int earchTime,int currentTimeTemp) {
        int temp = maxTemp - minTemp;
        // (graphBottomY - graphTopY) / temp is computed in double, so the step is not
        // truncated. A 150 px span and a 7-degree range give about 21.4 px per degree, so the
        // coldest point lands 150 px down. With a 10-degree range
        // the step is 15, and 25° with a max of 30 sits 75 px below graphTopY. When all
        // temperatures match, every point sits on graphTopY.
        double radio = temp == 0 ? 0 : (double) (graphBottomY - graphTopY) / temp;
        int y = (int) (graphTopY + radio * (maxTemp - currentTimeTemp));

        Point newPoint =new Point(earchTime,y);
        return newPoint;
    }

    // 初始化所有Paint对象（颜色、样式等）
    public final void initPaints(Context context) {
        // 设置渐变颜色
        gradientStartColor = Color.parseColor("#1A6E79FF");
        gradientEndColor = Color.parseColor("#806E79FF");

        new Paint(Paint.ANTI_ALIAS_FLAG).setStrokeWidth(DensityUtils.dpToPxInt(context, 1));

        // 温度曲线画笔
        curvePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        curvePaint.setColor(getContext().getResources().getColor(R.color.leblanc_weather_hour_line_bule));
        curvePaint.setStrokeWidth(DensityUtils.dpToPx(getContext(), 1));
        curvePaint.setStyle(Paint.Style.STROKE);


        // 垂直网格线画笔
        verticalLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        verticalLinePaint.setColor(Color.WHITE);

        verticalLinePaint.setStrokeWidth(DensityUtils.dpToPx(getContext(), 1));
        verticalLinePaint.setAlpha(204);
        verticalLinePaint.setPathEffect(null);

        // 曲线填充画笔
        curveFillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        curveFillPaint.setStrokeWidth(DensityUtils.dpToPxInt(context, 1));
        // 设置渐变遮罩
        curveFillPaint.setShader(new LinearGradient(0, 0, 0, 200, gradientStartColor, gradientEndColor, Shader.TileMode.MIRROR));
        curveFillPaint.setStyle(Paint.Style.FILL);

        // This alpha is applied on top of the gradient colours' own alpha.
        curveFillPaint.setAlpha(70);

        // 标签文字画笔
        labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // textSize was set by initDimensions, which the constructor runs first.
        labelPaint.setTextSize(textSize);
        labelPaint.setColor(getContext().getResources().getColor(R.color.leblanc_weather_weather_content_wind_text_color));
        labelPaint.setTextAlign(Paint.Align.CENTER);

        // 数据点填充画笔（白色填充）
        circleFillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        circleFillPaint.setStrokeWidth(DensityUtils.dpToPx(context, 2));
        circleFillPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        circleFillPaint.setColor(Color.WHITE);

        // 数据点描边画笔
        tempPointStrokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        tempPointStrokePaint.setStrokeWidth(DensityUtils.dpToPx(context, 2));
        tempPointStrokePaint.setStyle(Paint.Style.STROKE);
        tempPointStrokePaint.setColor(getContext().getResources().getColor(R.color.leblanc_weather_hour_line_bule));

        aqiTextPaint = new TextPaint();
        aqiTextPaint.setTextSize(DensityUtils.spToPxRounded(getContext(), 10));
        aqiTextPaint.setColor(getContext().getResources().getColor(R.color.leblanc_weather_weather_content_wind_text_color));
        aqiTextPaint.setAntiAlias(true);

        // 标签背景画笔（灰色背景）
        itemBackgroundPaint = new Paint();
        itemBackgroundPaint.setTextSize(1);
        // Colour and alpha are overwritten per item in drawItemBackgrounds.
        itemBackgroundPaint.setColor(Color.GRAY);
        itemBackgroundPaint.setAlpha(64);
        itemBackgroundPaint.setAntiAlias(true);

        aqiBackgroundPaint = new Paint();
        aqiBackgroundPaint.setTextSize(1);
        aqiBackgroundPaint.setColor(getContext().getResources().getColor(R.color.leblanc_weather_weather_content_wind_color));
        aqiBackgroundPaint.setAlpha(64);
        aqiBackgroundPaint.setAntiAlias(true);

        highlightTextPaint = new TextPaint();
        highlightTextPaint.setTextSize(DensityUtils.spToPxRounded(getContext(), 10));
        // Replaced with each cell's AQI colour before drawing.
        highlightTextPaint.setColor(Color.YELLOW);
        highlightTextPaint.setAntiAlias(true);

        tipTextPaint = new TextPaint();
        tipTextPaint.setTextSize(DensityUtils.spToPxRounded(getContext(), 12));
        tipTextPaint.setColor(Color.WHITE);
        tipTextPaint.setAntiAlias(true);
    }


    // 辅助方法：把相邻的相同天气、相同等级分别合并成组
    public final void buildGroups() {
        // Run-length encodes adjacent items: descriptions A, A, B give (2, A) and (1, B). The
        // first item seeds the previous value, so it counts into the first run.
        iconGroups.clear();
        String lastDescription = "";
        int lastLevel = 0;
        int sum = 0;

        for (int i = 0; i < items.size(); i++) {
            HourlyItem item=items.get(i);
             if (i == 0) {
                 lastDescription = item.description;

            }

            // A change closes the previous run and starts the new one at 1.
            if (!item.description.equals(lastDescription)) {
                Pair<Integer, String> group = new Pair(sum, lastDescription);
                iconGroups.add(group);
                sum = 1;
            } else {
                sum++;
            }
            lastDescription = item.description;

            // The final run is added at the last item, so a non-empty list always yields at least
            // one group.
            if (i == items.size() - 1) {
                Pair<Integer, String> group = new Pair(sum, lastDescription);
                iconGroups.add(group);
            }
        }
        // aqiGroups is not cleared here; updateData does that before calling.
        sum=0;

        for (int i = 0; i < items.size(); i++) {
            HourlyItem item=items.get(i);
            if (i == 0) {
                lastLevel = item.level;
            }

            // Same encoding over item.level, into aqiGroups.
            if (item.level != lastLevel) {
                Pair<Integer, Integer> group = new Pair(sum, lastLevel);
                aqiGroups.add(group);
                sum = 1;
            } else {
                sum++;
            }
            lastLevel = item.level;

            if (i == items.size() - 1) {
                Pair<Integer, Integer> group = new Pair(sum, lastLevel);
                aqiGroups.add(group);
            }
        }
    }

    // 绘制底部时间标签
    public final void drawTimeLabels(Canvas canvas) {
        // Left-aligned here, unlike the centred alignment set in initPaints, so each hour starts
        // at its slot's left edge.
        labelPaint.setTextAlign(Paint.Align.LEFT);
        labelPaint.setTextSize(DensityUtils.spToPxRounded(AppContext.getContext(), 10));

        // 获取文本绘制的基线坐标
        Paint.FontMetricsInt fontMetrics = labelPaint.getFontMetricsInt();
        int baseY = 0;
        for (int i = 0; i < items.size(); i++) {
            // 显示横坐标时间数据
            if (i % 2 != 0) {
                HourlyItem item = items.get(i);
                // 计算绘制时间文本的基线位置
                Rect rect = new Rect(item.iconBounds.left, item.iconBounds.bottom + 20, item.iconBounds.right, item.iconBounds.bottom + aqiBarHeight);
                baseY = (rect.bottom + rect.top - fontMetrics.bottom - fontMetrics.top) / 2;
                canvas.drawText(item.hourText, item.iconBounds.left, baseY, labelPaint);
            }
        }

        // The listener offsets are measured at 11 sp, while the labels are drawn at 10 sp.
        labelPaint.setTextSize(DensityUtils.spToPxRounded(AppContext.getContext(), 11));
        // Runs after the bar and cell passes of the same draw, whose aqiTextY and windTextY it
        // reports; baseY comes from the last odd index, or is 0 with a single item.
        if (coordinateListener != null && !coordinatesNotified) {
            coordinatesNotified = true;
            // Each Y is lifted by the measured text height plus 5 px, so the receiver can place
            // its label above that row.
            coordinateListener.showMaxTemp(maxTemp + "°", graphTopY - measureTextHeight(maxTemp + "°", labelPaint));
            coordinateListener.showMinTemp(minTemp + "°", graphBottomY - measureTextHeight(minTemp + "°", labelPaint));

            if (showAirQuality) {
                coordinateListener.showAirQuality(aqiTextY - measureTextHeight("空气", labelPaint));
                coordinateListener.showWind(windTextY - measureTextHeight("风力", labelPaint));
            }

            coordinateListener.showTime(baseY - measureTextHeight("时间", labelPaint));
        }
    }

    // 设置坐标监听器
    public void setCoordinateListener(CoordinateListener listener) {
        // coordinatesNotified is not reset, so a listener set after the first notifying draw gets
        // no callbacks.
        this.coordinateListener = listener;
    }

    // 设置是否显示空气质量信息
    public void setShowAirQuality(boolean showAirQuality) {
        // No redraw is requested; the change shows on the next draw.
        this.showAirQuality = showAirQuality;
    }
}
