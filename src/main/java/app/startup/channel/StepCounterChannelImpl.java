package app.startup.channel;

import android.content.Context;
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

/** The step counter channel: counts the steps of each day from the device's step counter sensor. */
@Route(path = "/stepcounter/IStepCounterChannel")
public final class StepCounterChannelImpl implements IStepCounterChannel, SensorEventListener {

    public final Map<String, Integer> steps = new LinkedHashMap<>();
    public float lastTotal = -1f;

    @Override
    public void init(Context context) {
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
        if (lastTotal >= 0f && total >= lastTotal) {
            String day = today();
            Integer count = steps.get(day);
            steps.put(day, (count == null ? 0 : count) + (int) (total - lastTotal));
        }
        lastTotal = total;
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
