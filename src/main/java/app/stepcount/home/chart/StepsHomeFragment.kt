/*
 * Shows today's step count against a step target on a white-styled line chart of the last seven
 * days, a ring progress view and text fields for duration, distance and calories. onViewCreated
 * fills weeklyRatios and calls setupChart, which styles the chart, reads targetSteps and draws the
 * first progress and header. Each onResume, and each CoinModel event, runs loadData, which writes
 * today's steps into the last chart slot and refreshes the stats and chart. TaskKey events change
 * targetSteps, and they arrive only between onStart and onStop, while the fragment is registered
 * on EventBus.
 */
package app.stepcount.home.chart

import android.animation.ValueAnimator
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.text.style.StyleSpan
import android.view.View
import android.widget.TextView
import app.analytics2.ChannelRegistry
import app.analytics2.DisplayUtils
import app.coin.key.TaskKey
import app.coin.model.CoinModel
import app.startup.init.StringCipher
import app.ui.tabs.ResIdsTable2
import app.ui.tabs.ViewIds
import app.usage.StepConverter
import com.github.mikephil.charting.charts.LineChart
import java.math.BigDecimal
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.regex.Pattern
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.ThreadMode
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.formatter.ValueFormatter
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import org.greenrobot.eventbus.Subscribe
import ui.fragment.LazyFragment
import app.ui.statusbar.utils.DeviceUtils
import widget.RingProgressView

class StepsHomeFragment : LazyFragment() {
    
    // Progress animation support
    private var progressAnimator: ValueAnimator? = null
    /**
     * Last whole percent sent to the ring, so updateProgress animates only when the percent
     * changes; it starts at 0, so a first result of 0 starts no animation.
     */
    private var lastProgress = 0
    
    // Sample step values for the last 7 days
    private val weeklyRatios = ArrayList<Float>(7)
    /**
     * Divisor for the percent in updateProgress and the right-hand number in the header;
     * setupChart and onTargetEvent overwrite this default.
     */
    private var targetSteps: Int = 20000
    private val pulseAnimator: ValueAnimator? = ValueAnimator.ofFloat(0f, 100f)

    override fun getLayoutRes(): Int = ResIdsTable2.resId18

    override fun initView(savedInstanceState: Bundle?) {
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        for (i in 0 until 7) {
            // Each day gets a random whole value from 300 to 500 inclusive; loadData overwrites
            // slot 6 with today's real steps.
            weeklyRatios.add((300..500).random().toFloat())
        }
        setupChart()
    }

    private fun setupChart() {
        setRootView(view)
        // Every chart step uses safe calls, so nothing is configured if the view or the chart is
        // missing.
        val hideView: LineChart? = view?.findViewById<LineChart>(ViewIds.lineChart)

        hideView?.let {
            it.setDrawGridBackground(false)
            it.setScaleEnabled(false)
            it.setTouchEnabled(true)
            it.setPinchZoom(false)
            it.description.setEnabled(false)
            it.legend.setEnabled(false)
            it.setDragEnabled(true)

            val axisLeft = it.getAxisLeft()
            axisLeft.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART)
            // Asks for seven labels on the left axis without forcing them, so the library may
            // space them differently.
            axisLeft.setLabelCount(7, false)
            axisLeft.setAxisMinimum(0f)
            axisLeft.setGridColor(Color.WHITE)
            axisLeft.setTextColor(Color.WHITE)

            val axisRight = it.getAxisRight()
            axisRight.setEnabled(false)

            val xAxis = it.getXAxis()
            xAxis.setPosition(XAxis.XAxisPosition.BOTTOM)
            xAxis.setAxisLineColor(Color.WHITE)
            xAxis.setAxisLineWidth(DisplayUtils.dpToPx(0.45f).toFloat())
            xAxis.setDrawGridLines(false)
            xAxis.setTextColor(Color.WHITE)
            xAxis.setGridColor(Color.WHITE)

            // The chart has no data yet at this point; loadData sets it later, on resume.
            it.animateXY(1000, 1000)
        }

        setupClickListeners()

        // 读取目标与进度
        targetSteps = ChannelRegistry.getWpChannel().getChannelId()
        // The first ring and header are drawn here, before loadData runs on resume.
        updateProgress()
        updateHeaderText()
    }

    private fun setupClickListeners() {
        // A bound method reference, so onRecordClicked receives the clicked view.
        view?.findViewById<TextView>(ViewIds.recordText)?.setOnClickListener(this::onRecordClicked)
    }

    private fun onRecordClicked(view: View) {
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build(StringCipher.setExtraData("")).navigation()
    }

    override fun onStart() {
        super.onStart()
        // Registration is paired with onStop, so the two @Subscribe methods receive events only
        // while the fragment is started.
        org.greenrobot.eventbus.EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every return to the foreground, so the stats and the chart re-read today's steps
        // each time.
        loadData()
    }

    private fun loadData() {
        val todaySteps = ChannelRegistry.getStepCounterChannel().getTodaySteps()
        
        onTodayStepsChanged(todaySteps)
        updateStepStats(todaySteps)
        
        // Today's steps take the last slot of the week
        weeklyRatios[6] = todaySteps.toFloat()
        
        // Update weekly steps chart via library
        val labels = lastSevenDayLabels()
        // One entry per day: x is the index, 0 for the oldest day through 6 for today, and y is
        // that day's value.
        val entries = ArrayList<Entry>()
        for (i in labels.indices) {
            entries.add(Entry(i.toFloat(), weeklyRatios[i]))
        }
        val mBarChart: LineChart? = view?.findViewById<LineChart>(ViewIds.lineChart)
        mBarChart?.let {
            val xAxis = it.getXAxis()
            xAxis.setValueFormatter(DateAxisFormatter(labels))
            val leftAxis = it.getAxisLeft()
            leftAxis.setValueFormatter(IntegerAxisFormatter())
            // An existing data set gets the new entries in place; otherwise a new styled set is
            // built, which happens on the first load.
            if (it.data != null && (it.data as LineData).getDataSetCount() > 0) {
                val set1 = (it.data as LineData).getDataSetByIndex(0) as LineDataSet
                set1.setValues(entries)
                (it.data as LineData).notifyDataChanged()
                // Both the data and the chart must be notified, or the chart keeps the old
                // extremes and axis range.
                it.notifyDataSetChanged()
            } else {
                val dataSet = LineDataSet(entries, StringCipher.setExtraData(""))
                dataSet.setDrawIcons(false)
                dataSet.setColor(Color.WHITE)
                dataSet.setCircleColor(Color.WHITE)
                dataSet.setMode(LineDataSet.Mode.LINEAR)
                dataSet.setHighLightColor(-9088021)
                dataSet.setDrawCircleHole(false)
                dataSet.setLineWidth(DisplayUtils.dpToPx(1.5f).toFloat())
                dataSet.setCircleRadius(DisplayUtils.dpToPx(1.0f).toFloat())
                dataSet.setValueFormatter(IntegerValueFormatter())
                val chartData = LineData(dataSet)
                chartData.setValueTextSize(9f)
                it.setData(chartData)
            }
            it.setOnChartValueSelectedListener(object : OnChartValueSelectedListener {
                override fun onValueSelected(e: Entry?, h: Highlight?) {
                    // no-op
                }
                override fun onNothingSelected() {}
            })
            it.invalidate()
        }
    }

    private class DateAxisFormatter(private val labels: Array<String>) : ValueFormatter() {
        override fun getAxisLabel(value: Float, axis: AxisBase?): String {
            // Picks the label by the x index and keeps the text after the first match of the
            // pattern, since the split is limited to two pieces.
            val label = labels[value.toInt()]
            return label?.split(Pattern.compile(StringCipher.setExtraData("")), 2)?.get(1) ?: value.toString()
        }
    }

    private class IntegerAxisFormatter : ValueFormatter() {
        override fun getAxisLabel(value: Float, axis: AxisBase?): String {
            // Cuts off the fraction, so an axis value of 312.7 is shown as 312.
            return value.toInt().toString()
        }
    }

    private class IntegerValueFormatter : ValueFormatter() {
        override fun getFormattedValue(value: Float): String {
            return value.toInt().toString()
        }
    }

    private fun lastSevenDayLabels(): Array<String> {
        // Index 0 holds the oldest day, matching the chart's x order.
        val res = Array(7) { "" }
        val format = SimpleDateFormat(StringCipher.setExtraData(""), Locale.getDefault())
        for (i in 0 until 7) {
            val cal = Calendar.getInstance()
            cal.add(Calendar.DATE, -i)
            // i = 0 is today and goes in slot 6, and i = 6 is six days ago and goes in slot 0.
            res[6 - i] = format.format(cal.time)
        }
        return res
    }
    private fun updateProgress() {
        val steps = ChannelRegistry.getStepCounterChannel().getTodaySteps()
        // Integer percent that is not capped: 5000 steps against 20000 gives 25, and 25000 against
        // 20000 gives 125.
        val progress = (steps * 100) / targetSteps
        
        if (progress != lastProgress) {
            lastProgress = progress
            animateProgress(progress)
        }
    }

    private fun animateProgress(targetProgress: Int) {
        // Cancel any existing animation
        progressAnimator?.cancel()
        // Cancelling first keeps two animators from writing to the ring at once.
        progressAnimator = null
        
        // Create new animation from 0 to target
        progressAnimator = ValueAnimator.ofInt(0, targetProgress).apply {
            addUpdateListener { animation ->
                val animatedValue = animation.animatedValue
                if (animatedValue is Int) {
                    // The ring view is looked up on every frame, so frames that come after the
                    // view is gone do nothing.
                    view?.findViewById<RingProgressView>(ViewIds.progressView)?.setProgress(animatedValue)
                }
            }
            duration = 1500 // 1.5 seconds animation duration
        }
        
        progressAnimator?.start()
    }

    private fun updateStepStats(steps: Int) {
        val (h, m, s) = StepConverter.INSTANCE.stepsToDuration(steps).let { Triple(it.hours, it.minutes, it.seconds) }
        // Seconds are dropped, so 1 h 25 min 40 s is shown as 85.
        val totalMinutes = (h * 60 + m)
        view?.findViewById<TextView>(ViewIds.durationText)?.text = totalMinutes.toString()

        // Convert to kilometers
        val kilometers = app.usage.StepConverter.INSTANCE.stepsToKilometers(steps)
        // Building from the string keeps the decimal as printed rather than the exact binary
        // double; half-up to one place turns 3.45 into 3.5.
        val kmText = BigDecimal(kilometers.toString())
            .setScale(1, BigDecimal.ROUND_HALF_UP)
            .toString()
        view?.findViewById<TextView>(ViewIds.distanceText)?.text = kmText

        // Convert to calories
        val calories = app.usage.StepConverter.INSTANCE.stepsToCalories(steps)
        // Rounded half-up to a whole number, so 123.5 is shown as 124.
        val calText = BigDecimal(calories.toString())
            .setScale(0, BigDecimal.ROUND_HALF_UP)
            .toString()
        view?.findViewById<TextView>(ViewIds.caloriesText)?.text = calText
        
        // After updating step stats, also update progress
        updateProgress()
    }

    private fun updateHeaderText() {
        val steps = ChannelRegistry.getStepCounterChannel().getTodaySteps()
        val fullText = StringCipher.setExtraData("") + steps + StringCipher.setExtraData("") + targetSteps
        val spannable = SpannableString(fullText)
        val highlightSize = DeviceUtils.dpToPx(context, 36f)
        // The bold large span starts at index 3 and ends, exclusively, at steps length + 4; for
        // 1234 steps that covers indices 3 through 7.
        spannable.setSpan(AbsoluteSizeSpan(highlightSize), 3, steps.toString().length + 4, 0)
        spannable.setSpan(StyleSpan(Typeface.BOLD), 3, steps.toString().length + 4, 0)
        requireView().findViewById<TextView>(ViewIds.stepsText)?.text = spannable
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onTargetEvent(event: TaskKey) {
        // Already on the main thread through ThreadMode.MAIN; the launch only posts the update to
        // run later on the same thread.
        GlobalScope.launch(Dispatchers.Main) {
            targetSteps = event.taskId
            updateProgress()
            updateHeaderText()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onStepsCountRefreshedEvent(event: CoinModel) {
        // Reloads everything, including the chart, on each step-refresh event.
        loadData()
    }

    private fun onTodayStepsChanged(steps: Int) {
    }

    override fun onDestroyView() {
        super.onDestroyView()
        setRootView(null)
        // end() jumps the animation to its final value before the reference is dropped, so it
        // cannot keep running after the view is destroyed.
        progressAnimator?.end()
        progressAnimator = null
    }

    override fun onDetach() {
        super.onDetach()
        // pulseAnimator is created with the fragment and is only cancelled here, on detach.
        pulseAnimator?.cancel()
    }
}
