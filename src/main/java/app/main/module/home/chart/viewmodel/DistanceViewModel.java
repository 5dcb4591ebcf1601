/* Walking distance of the last 7 days for DistanceActivity's bar chart: one bar (km) per day, today last, and today's
   summary (startX speed in km/h, endX km, width kcal, color steps). */
package app.main.module.home.chart.viewmodel;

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

public final class DistanceViewModel extends BaseViewModel {
    public final MutableLiveData<Triple<ArrayList<com.github.mikephil.charting.data.BarEntry>, String[], BarEntry>> chartData =
            new MutableLiveData<>();

    public final LiveData<Triple<ArrayList<com.github.mikephil.charting.data.BarEntry>, String[], BarEntry>> getChartData() {
        return chartData;
    }

    // Builds the bars from the step counts of the day keys (yyyy-MM-dd) of the step counter; labels name the x-axis.
    public final void setLabels(String[] labels) {
        Map<String, Integer> stepMap = ChannelRegistry.getStepCounterChannel().getStepMap();
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        ArrayList<com.github.mikephil.charting.data.BarEntry> entries = new ArrayList<>();
        int todaySteps = 0;
        for (int i = 0; i < 7; i++) {
            Calendar day = Calendar.getInstance();
            day.add(Calendar.DATE, i - 6);
            Integer steps = stepMap.get(format.format(day.getTime()));
            todaySteps = steps == null ? 0 : steps;
            entries.add(new com.github.mikephil.charting.data.BarEntry(i, StepConverter.INSTANCE.stepsToKilometers(todaySteps)));
        }
        float kilometers = StepConverter.INSTANCE.stepsToKilometers(todaySteps);
        StepConverter.TimeParts time = StepConverter.INSTANCE.stepsToDuration(todaySteps);
        float hours = time.getHours() + time.getMinutes() / 60f + time.getSeconds() / 3600f;
        float speed = hours > 0 ? kilometers / hours : 0f;
        chartData.setValue(new Triple<>(entries, labels,
                new BarEntry(speed, kilometers, StepConverter.INSTANCE.stepsToCalories(todaySteps), todaySteps)));
    }
}
