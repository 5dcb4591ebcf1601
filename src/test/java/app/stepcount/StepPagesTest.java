package app.stepcount;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.activity.DistanceActivity;
import app.activity.GenderActivity;
import app.activity.KcalActivity;
import app.activity.TargetManagerActivity;
import app.activity.ValueScaleView;
import app.analytics2.ChannelRegistry;
import app.bmi.ui.BmiFragment;
import app.startup.channel.StepCounterChannelImpl;
import app.stepcount.home.chart.StepsHomeFragment2;
import app.ui.tabs.PoiResultAdapter;
import app.ui.tabs.ViewIds;
import app.usage.StepConverter;

import com.github.mikephil.charting.charts.BarChart;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.util.ReflectionHelpers;

import slider.ValueSlider;
import widget.RingProgressView;

import java.time.Duration;

/** The step pages, opened as Android opens them, with steps from the device's step counter sensor. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class StepPagesTest {

    /**
     * Boots the Application, gives the device a step counter sensor and returns the step channel the pages use,
     * started for this Application (Robolectric keeps ChannelRegistry's provider from test to test; a launch
     * begins with a new one).
     */
    private static StepCounterChannelImpl bootWithStepSensor() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf((SensorManager) app.getSystemService(Context.SENSOR_SERVICE))
                .addSensor(ShadowSensor.newInstance(Sensor.TYPE_STEP_COUNTER));
        StepCounterChannelImpl channel = (StepCounterChannelImpl) ChannelRegistry.getStepCounterChannel();
        channel.steps.clear();
        channel.lastTotal = -1f;
        channel.init(app);
        return channel;
    }

    /** The sensor reports the device's step total since boot. */
    private static void sensorTotal(float total) {
        SensorManager manager = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
        Sensor sensor = manager.getDefaultSensor(Sensor.TYPE_STEP_COUNTER);
        shadowOf(manager).sendSensorEventToListeners(SensorEventBuilder.newBuilder(sensor, new float[]{total}).build());
    }

    private static <F extends Fragment> ActivityController<FragmentActivity> host(F fragment) {
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        controller.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        return controller;
    }

    private static float todaysBar(FragmentActivity page) {
        return ((BarChart) page.findViewById(ViewIds.barChart)).getData().getDataSetByIndex(0).getEntryForIndex(6).getY();
    }

    @Test
    public void stepsFromTheSensorShowOnTheStepsHomeAndAsTodaysBarOfTheDistanceAndKcalPagesAndOutlastARestart() {
        bootWithStepSensor();
        sensorTotal(10000f);
        sensorTotal(12000f);

        StepsHomeFragment2 home = new StepsHomeFragment2();
        host(home);
        assertEquals("2000", ((TextView) home.requireView().findViewById(ViewIds.tv_walk_num)).getText().toString());
        // a lower total (the day has turned) replaces the number shown
        home.animateWalkCount(300);
        assertEquals("300", ((TextView) home.requireView().findViewById(ViewIds.tv_walk_num)).getText().toString());

        DistanceActivity distance = Robolectric.buildActivity(DistanceActivity.class).setup().get();
        assertEquals("2000", ((TextView) distance.findViewById(ViewIds.stepCountValue)).getText().toString());
        assertEquals(StepConverter.INSTANCE.stepsToKilometers(2000), todaysBar(distance), 0.001f);

        KcalActivity kcal = Robolectric.buildActivity(KcalActivity.class).setup().get();
        assertEquals("2000", ((TextView) kcal.findViewById(ViewIds.colorText)).getText().toString());
        assertEquals(StepConverter.INSTANCE.stepsToCalories(2000), todaysBar(kcal), 0.001f);

        // the process starts again: the day's total and the sensor's baseline come back from the app's storage
        StepCounterChannelImpl again = new StepCounterChannelImpl();
        again.init(RuntimeEnvironment.getApplication());
        assertEquals(Integer.valueOf(2000), again.getStepMap().get(StepCounterChannelImpl.today()));
        sensorTotal(12500f);
        assertEquals(2500, again.getTodaySteps());
    }

    @Test
    public void aTargetSetOnTheTargetPageIsTheGoalTheStepsHomeMeasuresAgainst() {
        bootWithStepSensor();
        sensorTotal(10000f);
        sensorTotal(12000f);
        StepsHomeFragment2 home = new StepsHomeFragment2();
        ActivityController<FragmentActivity> homeHost = host(home);

        // the target page opens over the steps home
        homeHost.pause();
        ActivityController<TargetManagerActivity> target = Robolectric.buildActivity(TargetManagerActivity.class).setup();
        homeHost.stop();
        shadowOf(Looper.getMainLooper()).idle();
        ((ValueSlider) target.get().findViewById(ViewIds.delaySlider)).setProgress((8000 - 3000) / 100);
        target.get().findViewById(ViewIds.backButton).performClick();
        // and closes: the steps home comes back before the page is destroyed
        target.pause();
        homeHost.restart().start().resume();
        target.stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        assertEquals("8000", ((TextView) home.requireView().findViewById(ViewIds.tv_walk_num_fix)).getText().toString());
        assertEquals(2000 * 100 / 8000, ((RingProgressView) home.requireView().findViewById(ViewIds.ring_progress)).getProgress());
    }

    @Test
    public void theBmiPageComputesTheBmiFromHeightAndWeight() {
        RuntimeEnvironment.getApplication();
        BmiFragment bmi = new BmiFragment();
        host(bmi);
        // nothing stored yet: the gauge opens at zero, not at 0/0
        ValueScaleView gauge = bmi.requireView().findViewById(ViewIds.valueScale);
        assertEquals(0f, ReflectionHelpers.<Float>getField(gauge, "currentValue"), 0f);
        // the scale is drawn from the gauge's own origin, wherever it sits in its parent
        assertEquals(0, (int) ReflectionHelpers.<Integer>getField(gauge, "left"));
        assertEquals(gauge.getWidth(), (int) ReflectionHelpers.<Integer>getField(gauge, "right"));
        ((EditText) bmi.requireView().findViewById(ViewIds.ageInput)).setText("30");
        ((EditText) bmi.requireView().findViewById(ViewIds.heightInput)).setText("175");
        ((EditText) bmi.requireView().findViewById(ViewIds.weightInput)).setText("70");
        bmi.requireView().findViewById(ViewIds.calculateButton).performClick();

        TextView result = bmi.requireView().findViewById(ViewIds.bmiText);
        assertEquals(70 / (1.75 * 1.75), Double.parseDouble(result.getText().toString()), 0.001);
    }

    @Test
    public void theDetailPageShowsTheChoiceConfirmedLastOnTheGenderPage() {
        RuntimeEnvironment.getApplication();
        GenderActivity page = Robolectric.buildActivity(GenderActivity.class).setup().get();
        // a tab's click stops at a hidden colour string (README), so the choice is handed on as the page's listener does
        page.showDetail(0, page.mainFragment);
        shadowOf(Looper.getMainLooper()).idle();
        page.findViewById(ViewIds.closeButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        page.showDetail(1, page.mainFragment);
        shadowOf(Looper.getMainLooper()).idle();
        ImageView icon = page.detailFragment.requireView().findViewById(ViewIds.viewIcon);
        assertEquals(PoiResultAdapter.rightTabUnselectedIcon, shadowOf(icon.getDrawable()).getCreatedFromResId());
    }
}
