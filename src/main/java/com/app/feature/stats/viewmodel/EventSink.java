/* Steps of the last 7 days for ChartFragment's line chart: one point per day, today last, labelled by its date. */
package com.app.feature.stats.viewmodel;

import app.analytics2.ChannelRegistry;
import service.base.BaseViewModel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.github.mikephil.charting.data.Entry;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;
import java.util.Map;

import kotlin.Pair;

public final class EventSink extends BaseViewModel {
    public final MutableLiveData<Pair<ArrayList<Entry>, String[]>> chartData = new MutableLiveData<>();

    public final LiveData<Pair<ArrayList<Entry>, String[]>> getChartData() {
        return chartData;
    }

    // Reads the step counts of the day keys (yyyy-MM-dd) of the step counter; the keys are the labels.
    public final void refresh() {
        Map<String, Integer> stepMap = ChannelRegistry.getStepCounterChannel().getStepMap();
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        ArrayList<Entry> entries = new ArrayList<>();
        String[] labels = new String[7];
        for (int i = 0; i < 7; i++) {
            Calendar day = Calendar.getInstance();
            day.add(Calendar.DATE, i - 6);
            labels[i] = format.format(day.getTime());
            Integer steps = stepMap.get(labels[i]);
            entries.add(new Entry(i, steps == null ? 0 : steps));
        }
        chartData.setValue(new Pair<>(entries, labels));
    }
}
