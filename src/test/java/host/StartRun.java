/*
 * Runs the app end to end under Robolectric as a command-line host and prints each screen. start
 * launches a local WeatherServer, writes settings that point the app at it, and grants location
 * permissions. It then either opens one activity by name or follows the splash, agreement and
 * shell screens. show captures each screen: it idles the looper, prints Screens.describe and saves
 * a PNG. For the weather shell the run also feeds a location fix, opens the air-quality and
 * forecast pages, and runs a place search.
 */
package host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.location.Address;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import app.activity.SplashActivity;
import app.activity.TabBar;
import app.activity.WeatherHostActivity;
import app.analytics2.ChannelRegistry;
import app.dialog.agreement.AgreementWindowDialog;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;
import com.baidu.mapapi.search.core.PoiInfo;
import com.chad.library.adapter.base.BaseQuickAdapter;

import org.brilaria.leblanc.weather.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSensor;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import weatherserver.WeatherServer;

/**
 * The start command's host (README): boots the Application from the manifest, launches the launcher activity,
 * agrees, follows on to the shell that the setting -Dshell=main|weather picks (the user tag the splash polls
 * for), prints what each screen shows and saves a screenshot PNG of each under target/screens.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class StartRun {

    /**
     * This is the output directory for the PNGs, and the system property "screens" overrides the
     * default.
     */
    private final File screens = new File(System.getProperty("screens", "target/screens"));

    /** Writes the install's settings (files/settings.properties) before the Application starts. */
    static void writeSettings(String... lines) throws IOException {
        // start calls this before RuntimeEnvironment.getApplication, so the settings file exists
        // when the lazily created Application first reads it.
        File files = new File(RuntimeEnvironment.getTempDirectory()
                .createIfNotExists("com.weldeza.stepcount-dataDir").toFile(), "files");
        files.mkdirs();
        // Each argument becomes one line, for example "user_tag=1", and an existing file is
        // overwritten.
        try (Writer out = new FileWriter(new File(files, "settings.properties"))) {
            for (String line : lines) {
                out.write(line + "\n");
            }
        }
    }

    /** Runs the main looper until an activity is started, for at most the given time. */
    static Intent awaitStartedActivity(Application app, long millis) throws InterruptedException {
        // The deadline is wall-clock time, so 30000 waits about 30 s whatever the looper's clock
        // shows. Each round idles the looper, checks for a started activity, then sleeps 50 ms.
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            // This returns null while no activity has been started.
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null) {
                return next;
            }
            Thread.sleep(50);
        }
        // On timeout the result is null, and start reports that as the splash starting no shell.
        return null;
    }

    private void show(String name, View root) throws IOException {
        // Idling first lets pending layout and posts show. The PNG is named after the screen, for
        // example 1-splash.png in the screens directory.
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("=== " + name + " ===");
        System.out.print(Screens.describe(root));
        System.out.println("screenshot: " + Screens.screenshot(root, new File(screens, name + ".png")).getAbsolutePath());
    }

    /** The device's location fix, as the system's location service gives it to the app, and its city as the geocoder names it. */
    static void locateAt(Application app, double latitude, double longitude, String city) {
        // ShadowGeocoder keys places by the exact "latitude,longitude" string of the doubles. The
        // fix below therefore uses the same values as the address, or the lookup finds nothing.
        Address place = new Address(Locale.getDefault());
        place.setLatitude(latitude);
        place.setLongitude(longitude);
        place.setLocality(city);
        ShadowGeocoder.addPlace(place);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(latitude);
        fix.setLongitude(longitude);
        fix.setTime(System.currentTimeMillis());
        // simulateLocation hands the fix to the listeners registered with the LocationManager.
        shadowOf(app.getSystemService(LocationManager.class)).simulateLocation(fix);
    }

    /** Runs the main looper, its clock going with the wall clock, until the root holds the text view and it shows a text other than "--", for at most the given time. */
    static String awaitText(View root, int id, long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        TextView view;
        do {
            // Each round moves the looper clock on 50 ms and sleeps 50 ms of real time, so the two
            // clocks stay close. The view is looked up again each round because it may be inflated
            // later.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(50);
            view = root.findViewById(id);
        } while ((view == null || "--".contentEquals(view.getText()) || view.getText().length() == 0)
                && System.currentTimeMillis() < end);
        // On timeout the last text seen is returned, which may still be "--" or empty. null means
        // the view never appeared.
        return view == null ? null : view.getText().toString();
    }

    @Test
    public void start() throws Exception {
        // "weather" writes user_tag=1, and any other value writes user_tag=0.
        String shell = System.getProperty("shell", "main");
        WeatherServer weatherServer = WeatherServer.start(WeatherServer.DATA);
        // Both settings must be written before the Application is created on the next line.
        writeSettings("user_tag=" + ("weather".equals(shell) ? 1 : 0), "weather.base_url=" + weatherServer.url());
        Application app = RuntimeEnvironment.getApplication();
        // Location permissions are granted before any activity runs, so the app's permission
        // checks pass.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        System.out.println("application: " + app.getClass().getName());
        System.out.println("weather server: " + weatherServer.url());
        // With -Dactivity set, the run simulates a walk (3456 steps unless -Dsteps is given) and
        // opens that one activity, skipping the splash flow.
        if (System.getProperty("activity") != null) {
            walk(app, Integer.getInteger("steps", 3456));
            startByName(app, System.getProperty("activity"));
            weatherServer.stop();
            return;
        }

        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        show("1-splash", splash.getWindow().getDecorView());

        // The agreement dialog must already be showing after the splash's setup. Clicking its
        // confirm view lets the splash go on to a shell.
        Dialog agreement = ShadowDialog.getLatestDialog();
        show("2-agreement", agreement.getWindow().getDecorView());
        ((AgreementWindowDialog) agreement).confirmView.performClick();

        Intent next = awaitStartedActivity(app, 30000);
        if (next == null) {
            show("3-no-shell", splash.getWindow().getDecorView());
            throw new AssertionError("the splash started no shell");
        }
        // The shell class comes from the start intent's component, and the shell is built with
        // that intent so its extras reach it.
        Class<? extends Activity> shellClass = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
        Activity host = Robolectric.buildActivity(shellClass, next).setup().get();
        show("3-" + host.getClass().getSimpleName(), host.getWindow().getDecorView());
        // When no TabBar is found, tabs is null and the loop below does not run.
        TabBar tabs = findTabBar(host.getWindow().getDecorView());
        // Each tab is clicked in order and the screen is shown after each click, named 4-tab0,
        // 4-tab1 and so on.
        for (int i = 0; tabs != null && i < tabs.getChildCount(); i++) {
            tabs.getChildAt(i).performClick();
            show("4-tab" + i, host.getWindow().getDecorView());
        }
        if (host instanceof WeatherHostActivity) {
            showWeatherPages(app, tabs);
            // The system properties poi.city and poi.keyword override the default city and
            // keyword.
            searchPlaces(host, tabs, System.getProperty("poi.city", "北京"), System.getProperty("poi.keyword", "公园"));
        }
        weatherServer.stop();
    }

    /** The weather tab for the device's location (Beijing), then its air-quality and five-day pages. */
    private void showWeatherPages(Application app, TabBar tabs) throws Exception {
        // The fix is sent after the tab at index 1 is selected, so a location request made on
        // selection receives it.
        tabs.getChildAt(1).performClick();
        locateAt(app, 39.95, 116.30, "北京");
        View root = tabs.getRootView();
        // This waits up to 10 s for today's temperature to replace its placeholder. The result is
        // not checked, so the screen is shown even after a timeout.
        awaitText(root, R.id.tv_weather_content_today_temperature, 10000);
        show("5-weather", root);
        for (int entry : new int[]{R.id.view_weather_quality, R.id.view_feature_weather}) {
            root.findViewById(entry).performClick();
            // Each entry view starts an activity when clicked. Its intent is taken from the
            // started-activity queue, and the page is built as a separate activity.
            Intent next = shadowOf(app).getNextStartedActivity();
            Activity page = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
            show("6-" + page.getClass().getSimpleName(), page.getWindow().getDecorView());
        }
    }

    /** Tab 0 of the weather shell: types a city and a keyword, presses search, prints the places listed and the map's markers. */
    private void searchPlaces(Activity host, TabBar tabs, String city, String keyword) throws IOException {
        tabs.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) host.findViewById(R.id.et_city)).setText(city);
        ((EditText) host.findViewById(R.id.tv_keyword)).setText(keyword);
        show("7-places-typed", host.getWindow().getDecorView());
        host.findViewById(R.id.btn_search).performClick();
        // Errors raised while the results are handled come out of the looper idle. They are caught
        // here so the list and the map can still be printed.
        try {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            show("8-places-found", host.getWindow().getDecorView());
        } catch (RuntimeException stop) {
            // Where a hidden string stops the job, the start stops there too and says where (README).
            System.out.println("stopped: " + stop + "\n  at " + stop.getStackTrace()[0] + "\n  at " + stop.getStackTrace()[1]);
        }
        // The data is read even after a stop, so the output shows what reached the list.
        List<?> places = ((BaseQuickAdapter<?, ?>) ((RecyclerView) host.findViewById(R.id.rv_poi)).getAdapter()).getData();
        System.out.println("places given to the list for " + city + " / " + keyword + ": " + places.size());
        for (Object place : places) {
            PoiInfo info = (PoiInfo) place;
            System.out.println("  " + info.name + " | " + info.address + " | " + info.location.latitude + "," + info.location.longitude);
        }
        BaiduMap map = ((MapView) host.findViewById(R.id.map_view)).getMap();
        // The bounds span the whole globe, so every marker is listed.
        List<Marker> markers = map.getMarkersInBounds(new LatLngBounds.Builder()
                .include(Arrays.asList(new LatLng(-90, -180), new LatLng(90, 180))).build());
        System.out.println("markers on the map: " + markers.size() + ", centre " + map.getMapStatus().target.latitude + ","
                + map.getMapStatus().target.longitude + " zoom " + map.getMapStatus().zoom);
        for (Marker marker : markers) {
            System.out.println("  marker at " + marker.getPosition().latitude + "," + marker.getPosition().longitude);
        }
    }

    /** The device has a step counter sensor, and walks the given steps once the app's step channel listens to it. */
    static void walk(Application app, int steps) {
        SensorManager sensors = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
        // The step counter sensor is registered before the app's channel is created, so the
        // channel can find it through getDefaultSensor.
        shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_STEP_COUNTER));
        // This call is made for its effect: the channel must be listening before the events below
        // are sent.
        ChannelRegistry.getStepCounterChannel();
        // A step counter reports a running total, so two readings are sent: a baseline of 10000,
        // then 10000 + steps. With 3456 steps the second reading is 13456, a difference of 3456.
        for (float total : new float[]{10000f, 10000f + steps}) {
            shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(
                    sensors.getDefaultSensor(Sensor.TYPE_STEP_COUNTER), new float[]{total}).build());
        }
        System.out.println("steps walked: " + steps);
    }

    /** -Dactivity=NAME: starts the manifest's activity of that (full or simple) class name, as the activity manager would. */
    private void startByName(Application app, String name) throws Exception {
        for (ActivityInfo info : app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_ACTIVITIES).activities) {
            // This matches the full name or a dotted suffix. "SplashActivity" finds
            // app.activity.SplashActivity, but "Activity" alone does not, because ".Activity" is
            // not a suffix of that name.
            if (info.name.equals(name) || info.name.endsWith("." + name)) {
                // FLAG_ACTIVITY_NEW_TASK is needed because the start comes from the application
                // context, not from an activity.
                Intent intent = new Intent().setClassName(app, info.name).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                Activity activity = Robolectric.buildActivity(Class.forName(info.name).asSubclass(Activity.class), intent).setup().get();
                show("activity-" + activity.getClass().getSimpleName(), activity.getWindow().getDecorView());
                return;
            }
        }
        // Reached only when no manifest activity matched the name.
        throw new AssertionError("no activity " + name + " in the manifest");
    }

    /**
     * The search is depth-first and returns the first TabBar in child order, or null when the tree
     * has none.
     */
    private static TabBar findTabBar(View view) {
        if (view instanceof TabBar) {
            return (TabBar) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            TabBar found = findTabBar(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
