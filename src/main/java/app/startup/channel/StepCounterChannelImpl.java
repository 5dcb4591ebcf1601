package app.startup.channel;

import android.content.Context;
import android.content.SharedPreferences;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.weldeza.bridge.stepcounter.IStepCounterChannel;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

/**
 * The step counter channel: counts the steps of each day from the device's step counter sensor, and keeps each day's
 * total and the sensor's last total (the baseline) in the app's preferences, so they outlast a restart.
 */
@Route(path = "/stepcounter/IStepCounterChannel")
public final class StepCounterChannelImpl implements IStepCounterChannel, SensorEventListener {

    public final Map<String, Integer> steps = new LinkedHashMap<>();
    public float lastTotal = -1f;
    public SharedPreferences store;

    @Override
    public synchronized void init(Context context) {
        store = context.getSharedPreferences("step_counter", Context.MODE_PRIVATE);
        lastTotal = store.getFloat("baseline", -1f);
        for (Map.Entry<String, ?> day : new TreeMap<>(store.getAll()).entrySet()) {
            if (day.getValue() instanceof Integer) {
                steps.put(day.getKey(), (Integer) day.getValue());
            }
        }
        SensorManager manager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        Sensor sensor = manager == null ? null : manager.getDefaultSensor(Sensor.TYPE_STEP_COUNTER);
        if (sensor != null) {
            manager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_NORMAL);
        }
    }

    public static String today() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
    }

    @Override
    public synchronized void onSensorChanged(SensorEvent event) {
        float total = event.values[0];
        SharedPreferences.Editor editor = store.edit();
        if (lastTotal >= 0f && total >= lastTotal) {
            String day = today();
            Integer count = steps.get(day);
            steps.put(day, (count == null ? 0 : count) + (int) (total - lastTotal));
            editor.putInt(day, steps.get(day));
        }
        lastTotal = total;
        editor.putFloat("baseline", total).apply();
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    @Override
    public synchronized int getTodaySteps() {
        Integer count = steps.get(today());
        return count == null ? 0 : count;
    }

    @Override
    public synchronized Map<String, Integer> getStepMap() {
        return new LinkedHashMap<>(steps);
    }
}
