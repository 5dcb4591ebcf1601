/* Calories of the last 7 days for KcalActivity's bar chart: one bar per day, today last, and the week's summary
   (startX the highest day, endX today, width the daily average, color today's steps). */
package app.chart.viewmodel;

import app.analytics2.ChannelRegistry;
import app.chart.BarEntry;
import app.usage.StepConverter;
import service.base.BaseViewModel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;
import java.util.Map;

import kotlin.Triple;

public final class KcalViewModel extends BaseViewModel {
    public final MutableLiveData<Triple<ArrayList<com.github.mikephil.charting.data.BarEntry>, String[], BarEntry>> chartData =
            new MutableLiveData<>();

    public final LiveData<Triple<ArrayList<com.github.mikephil.charting.data.BarEntry>, String[], BarEntry>> getChartData() {
        return chartData;
    }

    // Builds the bars from the step counts of the day keys (yyyy-MM-dd) of the step counter; labels name the x-axis.
    public final void loadLabels(String[] labels) {
        Map<String, Integer> stepMap = ChannelRegistry.getStepCounterChannel().getStepMap();
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        ArrayList<com.github.mikephil.charting.data.BarEntry> entries = new ArrayList<>();
        float highest = 0f;
        float total = 0f;
        float today = 0f;
        int todaySteps = 0;
        for (int i = 0; i < 7; i++) {
            Calendar day = Calendar.getInstance();
            day.add(Calendar.DATE, i - 6);
            Integer steps = stepMap.get(format.format(day.getTime()));
            todaySteps = steps == null ? 0 : steps;
            today = StepConverter.INSTANCE.stepsToCalories(todaySteps);
            entries.add(new com.github.mikephil.charting.data.BarEntry(i, today));
            highest = Math.max(highest, today);
            total += today;
        }
        chartData.setValue(new Triple<>(entries, labels, new BarEntry(highest, today, total / 7, todaySteps)));
    }
}
