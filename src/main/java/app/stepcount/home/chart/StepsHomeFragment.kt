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
import app.activity.StepProgressView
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
import PQ6.pp.Q6.QP.PQ6.qp6PpQPp
import PQ6.pp.Q6.QP.QP699Pp.QP699Pp_2
import PQ6.pp.Q6.QP.QP699Pp.q6pppQPp6_2
import PQ6.pp.Q6.QP.q6pppQPp6.p9_2
import PQ6.pp.Q6.QP.q6pppQPp6.pp_2
import PQ6.pp.Q6.QP.q6pppQPp6.qqpQp_2
import PQ6.pp.Q6.QP.qQQ.qpp9Q9QPQ_2
import PQ6.pp.Q6.QP.qpp9Q9QPQ.QP_2
import PQ6.pp.Q6.QP.qpp9Q9QPQ.q9P9q9Q9_2
import PQ6.pp.Q6.QP.qpp9Q9QPQ.qQQ_2
import RennoVio.q9P9q9Q9.QP.PPQ66_2
import ui.fragment.LazyFragment
import ui.util.SizeUtils

class StepsHomeFragment : LazyFragment() {
    
    // Progress animation support
    private var progressAnimator: ValueAnimator? = null
    private var lastProgress = 0
    
    // Sample step values for the last 7 days
    private val weeklyRatios = ArrayList<Float>(7)
    private var targetSteps: Int = 20000
    private val pulseAnimator: ValueAnimator? = ValueAnimator.ofFloat(0f, 100f)

    override val layoutRes: Int = ResIdsTable2.homeLayout

    override fun initView(savedInstanceState: Bundle?) {
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        for (i in 0 until 7) {
            weeklyRatios.add((300..500).random().toFloat())
        }
        setupChart()
    }

    private fun setupChart() {
        setRootView(view)
        val hideView: LineChart? = view?.findViewById<LineChart>(ViewIds.lineChart)

        hideView?.let {
            it.setDrawGridBackground(false)
            it.setScaleEnabled(false)
            it.setTouchEnabled(true)
            it.setPinchZoom(false)
            it.description.QP(false)
            it.legend.QP(false)
            it.setDragEnabled(true)

            val axisLeft = it.getAxisLeft()
            axisLeft.QP(qQQ_2.Q6_2.OUTSIDE_CHART)
            axisLeft.QP(7, false)
            axisLeft.Q6(0f)
            axisLeft.qp6PpQPp(Color.WHITE)
            axisLeft.QP(Color.WHITE)

            val axisRight = it.getAxisRight()
            axisRight.QP(false)

            val xAxis = it.getXAxis()
            xAxis.QP(q9P9q9Q9_2.QP_2.BOTTOM)
            xAxis.qpp9Q9QPQ(Color.WHITE)
            xAxis.qp6PpQPp(DisplayUtils.dpToPx(0.45f).toFloat())
            xAxis.qp6PpQPp(false)
            xAxis.QP(Color.WHITE)
            xAxis.qp6PpQPp(Color.WHITE)

            it.QP(1000, 1000)
        }

        setupClickListeners()

        // 读取目标与进度
        targetSteps = ChannelRegistry.getWpChannel().getTargetSteps()
        updateProgress()
        updateHeaderText()
    }

    private fun setupClickListeners() {
        view?.findViewById<TextView>(ViewIds.recordText)?.setOnClickListener(this::onRecordClicked)
    }

    private fun onRecordClicked(view: View) {
        PQ6.Q6.QP.QP.qpp9Q9QPQ.QP_2.Q6().QP(StringCipher.setExtraData("")).navigation()
    }

    override fun onStart() {
        super.onStart()
        RennoVio.q9P9q9Q9.QP.qp6PpQPp.qpp9Q9QPQ().Q6(this)
    }

    override fun onStop() {
        super.onStop()
        RennoVio.q9P9q9Q9.QP.qp6PpQPp.qpp9Q9QPQ().qp6PpQPp(this)
    }

    override fun onResume() {
        super.onResume()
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
        val entries = ArrayList<pp_2>()
        for (i in labels.indices) {
            entries.add(pp_2(i, weeklyRatios[i]))
        }
        val mBarChart: LineChart? = view?.findViewById<LineChart>(ViewIds.lineChart)
        mBarChart?.let {
            val xAxis = it.getXAxis()
            xAxis.QP(DateAxisFormatter(labels))
            val leftAxis = it.getAxisLeft()
            leftAxis.QP(IntegerAxisFormatter())
            if (it.data != null && (it.data as p9_2).Q6() > 0) {
                val set1 = (it.data as p9_2).QP(0) as qqpQp_2
                set1.QP(entries)
                (it.data as p9_2).qQQ()
                it.qqpQp()
            } else {
                val dataSet = qqpQp_2(entries, StringCipher.setExtraData(""))
                dataSet.QP(false)
                dataSet.qQQ(Color.WHITE)
                dataSet.qp6PpQPp(Color.WHITE)
                dataSet.QP(qqpQp_2.QP_2.LINEAR)
                dataSet.PQ6(-9088021)
                dataSet.qp6PpQPp(false)
                dataSet.qpp9Q9QPQ(DisplayUtils.dpToPx(1.5f).toFloat())
                dataSet.qp6PpQPp(DisplayUtils.dpToPx(1.0f).toFloat())
                dataSet.QP(IntegerValueFormatter())
                val chartData = p9_2(dataSet)
                chartData.QP(9f)
                it.setData(chartData)
            }
            it.setOnChartValueSelectedListener(object : qpp9Q9QPQ_2 {
                override fun QP(e: pp_2?, h: qp6PpQPp?) {
                    // no-op
                }
                override fun QP() {}
            })
            it.invalidate()
        }
    }

    private class DateAxisFormatter(private val labels: Array<String>) : q6pppQPp6_2() {
        override fun QP(value: Float, axis: QP_2?): String {
            val label = labels[value.toInt()]
            return label?.split(Pattern.compile(StringCipher.setExtraData("")), 2)?.get(1) ?: value.toString()
        }
    }

    private class IntegerAxisFormatter : q6pppQPp6_2() {
        override fun QP(value: Float, axis: QP_2?): String {
            return value.toInt().toString()
        }
    }

    private class IntegerValueFormatter : QP699Pp_2() {
        override fun QP(value: Float): String {
            return value.toInt().toString()
        }
    }

    private fun lastSevenDayLabels(): Array<String> {
        val res = Array(7) { "" }
        val format = SimpleDateFormat(StringCipher.setExtraData(""), Locale.getDefault())
        for (i in 0 until 7) {
            val cal = Calendar.getInstance()
            cal.add(Calendar.DATE, -i)
            res[6 - i] = format.format(cal.time)
        }
        return res
    }
    private fun updateProgress() {
        val steps = ChannelRegistry.getStepCounterChannel().getTodaySteps()
        val progress = (steps * 100) / targetSteps
        
        if (progress != lastProgress) {
            lastProgress = progress
            animateProgress(progress)
        }
    }

    private fun animateProgress(targetProgress: Int) {
        // Cancel any existing animation
        progressAnimator?.cancel()
        progressAnimator = null
        
        // Create new animation from 0 to target
        progressAnimator = ValueAnimator.ofInt(0, targetProgress).apply {
            addUpdateListener { animation ->
                val animatedValue = animation.animatedValue
                if (animatedValue is Int) {
                    view?.findViewById<StepProgressView>(ViewIds.progressView)?.setProgress(animatedValue)
                }
            }
            duration = 1500 // 1.5 seconds animation duration
        }
        
        progressAnimator?.start()
    }

    private fun updateStepStats(steps: Int) {
        val (h, m, s) = StepConverter.stepsToDuration(steps)
        val totalMinutes = (h * 60 + m)
        view?.findViewById<TextView>(ViewIds.durationText)?.text = totalMinutes.toString()

        // Convert to kilometers
        val kilometers = app.usage.StepConverter.stepsToKilometers(steps)
        val kmText = BigDecimal(kilometers.toString())
            .setScale(1, BigDecimal.ROUND_HALF_UP)
            .toString()
        view?.findViewById<TextView>(ViewIds.distanceText)?.text = kmText

        // Convert to calories
        val calories = app.usage.StepConverter.stepsToCalories(steps)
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
        val highlightSize = SizeUtils.toPx(context, 36f)
        spannable.setSpan(AbsoluteSizeSpan(highlightSize), 3, steps.toString().length + 4, 0)
        spannable.setSpan(StyleSpan(Typeface.BOLD), 3, steps.toString().length + 4, 0)
        requireView().findViewById<TextView>(ViewIds.stepsText).text = spannable
    }

    @PPQ66_2(threadMode = ThreadMode.MAIN)
    fun onTargetEvent(event: TaskKey) {
        GlobalScope.launch(Dispatchers.Main) {
            targetSteps = event.taskId
            updateProgress()
            updateHeaderText()
        }
    }

    @PPQ66_2(threadMode = ThreadMode.MAIN)
    fun onStepsCountRefreshedEvent(event: CoinModel) {
        loadData()
    }

    private fun onTodayStepsChanged(steps: Int) {
    }

    override fun onDestroyView() {
        super.onDestroyView()
        setRootView(null)
        progressAnimator?.end()
        progressAnimator = null
    }

    override fun onDetach() {
        super.onDetach()
        pulseAnimator?.cancel()
    }
}
