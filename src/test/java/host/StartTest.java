/*
 * Drives the app's start under Robolectric with lazy application loading, so each test first
 * prepares settings or stored files and only then creates the Application through
 * RuntimeEnvironment.getApplication(). agreeAndBuildShell is the shared path: it sets up the
 * splash, confirms its agreement window, waits for the intent the splash starts, builds that
 * activity from it and drains the main looper. openWeatherTab adds a click on the second tab.
 * Weather tests run against a local WeatherServer that is stopped in a finally block. The main
 * looper is idled after clicks so that posted work has run before anything is asserted.
 */
package host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.activity.SplashActivity;
import app.analytics2.ChannelRegistry;
import app.activity.WeatherHostActivity;
import app.startup.init.AppBootstrap;
import app.weather.city.CityInfoRepository;
import app.startup.init.StringCipher;
import app.dialog.agreement.AgreementDialog;
import app.dialog.agreement.AgreementWindowDialog;
import app.ui.tabs.BaseTabActivity;

import androidx.viewpager2.widget.ViewPager2;

import app.weather.city.ModuleManager;
import app.weather.content.WeatherContentFragment;
import app.weather.content.WeatherReportFragment;
import app.weather.sdk.core.ui.adapter.WeatherPagerAdapter;
import app.weather.ui.today.card.TodayWeatherCard;

import com.google.gson.Gson;

import org.brilaria.leblanc.weather.core.bean.City;
import org.brilaria.leblanc.weather.core.bean.WeatherCityInfo;
import org.brilaria.leblanc.weather.core.bean.weather.WeatherResultBean;
import org.brilaria.leblanc.weather.core.exception.ServerException;
import org.brilaria.leblanc.weather.core.interfaces.IDataSource;
import org.brilaria.leblanc.weather.core.view.WeatherForecastLayout;
import org.robolectric.android.controller.ActivityController;

import weatherserver.WeatherServer;

import org.brilaria.leblanc.weather.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.Collections;
import java.util.List;
import java.util.Properties;

/** The program's start, from the manifest's Application through the splash and its agreement to a shell. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class StartTest {

    /**
     * Returns only the activity; tests that later pause or resume the shell keep the controller
     * from agreeAndBuildShell instead.
     */
    private static Activity agreeAndOpenShell(String... settings) throws Exception {
        return agreeAndBuildShell(settings).get();
    }

    private static ActivityController<? extends Activity> agreeAndBuildShell(String... settings) throws Exception {
        // Settings must be written before the next line, because that call is what creates the
        // Application and it starts with whatever was written.
        StartRun.writeSettings(settings);
        Application app = RuntimeEnvironment.getApplication();
        // setup() creates, starts and resumes the splash, which shows the AgreementWindowDialog
        // that the next line confirms; that confirmation is what lets the splash start the next
        // activity.
        Robolectric.buildActivity(SplashActivity.class).setup();
        ((AgreementWindowDialog) ShadowDialog.getLatestDialog()).confirmView.performClick();
        Intent next = StartRun.awaitStartedActivity(app, 20000);
        assertNotNull("the splash opened no shell", next);
        // The shell class is read from the started intent rather than fixed, so this follows
        // whichever activity the splash chose, and the intent's extras reach it through
        // buildActivity.
        Class<? extends Activity> shell = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
        ActivityController<? extends Activity> host = Robolectric.buildActivity(shell, next).setup();
        // Runs the work the shell posted to the main looper during setup before callers look at
        // its views.
        shadowOf(Looper.getMainLooper()).idle();
        return host;
    }

    @Test
    public void theUserTagOpensTheWeatherShellWithItsThreeTabs() throws Exception {
        // With user_tag=1 the splash must open WeatherHostActivity, and its tab layout must hold
        // exactly three children.
        Activity host = agreeAndOpenShell("user_tag=1");
        assertTrue(host instanceof WeatherHostActivity);
        assertEquals(3, ((BaseTabActivity) host).tabLayout.getChildCount());
    }

    /** The weather shell with the weather tab selected, asking the given weather server. */
    private static ActivityController<? extends Activity> openWeatherTab(WeatherServer server) throws Exception {
        ActivityController<? extends Activity> controller = agreeAndBuildShell("user_tag=1", "weather.base_url=" + server.url());
        Activity host = controller.get();
        ((BaseTabActivity) host).tabLayout.getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return controller;
    }

    @Test
    public void theWeatherTabShowsWhatTheWeatherServerGivesForTheLocatedCity() throws Exception {
        WeatherServer server = WeatherServer.start(WeatherServer.DATA);
        try {
            // Written here as well, because the next line's getApplication creates the
            // application, which must start with these settings; openWeatherTab writes the same
            // pair again.
            StartRun.writeSettings("user_tag=1", "weather.base_url=" + server.url());
            // Granting both location permissions before the shell opens keeps the page off the
            // no-permission path that the city-search test relies on.
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION);
            Activity host = openWeatherTab(server).get();
            // The fix is given after the shell and tab are set up; the waits below then let the
            // server's answer reach the views.
            StartRun.locateAt(host.getApplication(), 39.95, 116.30, "北京");
            // awaitText waits for the today-temperature view to show text; 23 is the current
            // temperature in WeatherServer.DATA.
            assertEquals("23", StartRun.awaitText(host.getWindow().getDecorView(), R.id.tv_weather_content_today_temperature, 10000));
            // The geocoder names the fix's city: "district, else city" then "country, else region", here only the city.
            assertEquals("北京 ", ((TextView) host.findViewById(R.id.cw_location_txv)).getText().toString());
            // Beijing's warning "0502": type 5, the fifth warning name.
            assertEquals("大风预警", ((TextView) host.findViewById(R.id.iv_item_weather_content_thunder_title)).getText().toString());
            // The hourly strip must hold one item for each of the 24 hours in the answer.
            assertEquals(24, ((WeatherForecastLayout) host.findViewById(R.id.forecast_layout)).hourView.items.size());

            // Each detail click starts an activity, and textOfStartedPage builds that activity and
            // reads its detail text, so AQI and the day's low/high are checked on the pages that
            // the clicks open.
            host.findViewById(R.id.view_weather_quality).performClick();
            assertTrue(textOfStartedPage(host).contains("AQI 62"));
            host.findViewById(R.id.view_feature_weather).performClick();
            assertTrue(textOfStartedPage(host).contains("14° / 27°"));

            // A later answer without AQI, whose minutely data has no two-hour precipitation, hides the badge.
            TodayWeatherCard card = pageOf(host, 0).adController;
            // Gson's fromJson reads leniently, so unquoted names are accepted; this answer has
            // current temp 5, empty wind and atmosphere, no aqi, and a minutely prob list with a
            // single value.
            card.updateWeather(new Gson().fromJson("{weather:{current:{temp:5,wind:{},atmosphere:{}},minutely:{prob:[0.3]}}}",
                    WeatherResultBean.class), "北京", "");
            assertEquals(View.GONE, card.aqiText.getVisibility());
        } finally {
            // Stopped in finally so the server goes down even when an assertion fails.
            server.stop();
        }
    }

    /** The weather page that the pager shows at a position. */
    private static WeatherContentFragment pageOf(Activity host, int position) {
        // The pages are children of the WeatherReportFragment's child manager, and ViewPager2's
        // fragment adapter tags each one "f" followed by its item id, so the lookup goes through
        // getItemId rather than the position.
        ViewPager2 pager = host.findViewById(R.id.vp_weather_content_container);
        for (Fragment tab : ((FragmentActivity) host).getSupportFragmentManager().getFragments()) {
            if (tab instanceof WeatherReportFragment) {
                return (WeatherContentFragment) tab.getChildFragmentManager()
                        .findFragmentByTag("f" + pager.getAdapter().getItemId(position));
            }
        }
        // Reached only when no WeatherReportFragment is among the activity's fragments.
        return null;
    }

    private static String textOfStartedPage(Activity host) throws Exception {
        // getNextStartedActivity takes the oldest started intent that has not been taken yet and
        // removes it, so two clicks in a row each read their own page.
        Intent next = shadowOf(host.getApplication()).getNextStartedActivity();
        Activity page = Robolectric.buildActivity(
                Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        return ((TextView) page.findViewById(R.id.tv_weather_detail_content)).getText().toString();
    }

    @Test
    public void aCityFoundOnTheWeatherServerIsSavedWhenPickedAndShownInThePager() throws Exception {
        WeatherServer server = WeatherServer.start(WeatherServer.DATA);
        try {
            ActivityController<? extends Activity> controller = openWeatherTab(server);
            Activity host = controller.get();
            // Without a location permission, the first open adds a temporary located city and opens the city search.
            Intent next = shadowOf(host.getApplication()).getNextStartedActivity();
            ActivityController<? extends Activity> searchController = Robolectric.buildActivity(
                    Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup();
            Activity search = searchController.get();
            assertEquals(Color.WHITE, search.getWindow().getStatusBarColor());
            ((EditText) search.findViewById(R.id.et_search_bar_input_box)).setText("上海");
            RecyclerView results = search.findViewById(R.id.rv_city_results);
            // Results arrive from the weather server off the main thread, so this sleeps and idles
            // up to 50 times (100 ms each) until the list has a child; the view is looked up again
            // on each pass because it can be absent at first.
            for (int i = 0; i < 50 && (results == null || results.getChildCount() == 0); i++) {
                Thread.sleep(100);
                shadowOf(Looper.getMainLooper()).idle();
                results = search.findViewById(R.id.rv_city_results);
            }
            // The shell is paused while the search page is in front, and the pager is checked only
            // after the later resume.
            controller.pause();
            results.getChildAt(0).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            // Picking a result must finish the search page.
            assertTrue(search.isFinishing());
            searchController.pause().stop().destroy();
            // The picked city is expected last in the saved list.
            List<WeatherCityInfo> saved = CityInfoRepository.getWeatherCities(host);
            assertEquals("上海", saved.get(saved.size() - 1).getCityInfo().getName());

            controller.resume();
            shadowOf(Looper.getMainLooper()).idle();
            ViewPager2 pager = host.findViewById(R.id.vp_weather_content_container);
            // After resume the pager holds one page per saved city.
            assertEquals(saved.size(), pager.getAdapter().getItemCount());

            // Reordered cities: the first page is the new first city's, not the page made for the old one.
            Collections.reverse(saved);
            ((WeatherPagerAdapter) pager.getAdapter()).setCities(saved);
            shadowOf(Looper.getMainLooper()).idle();
            // pageOf finds the fragment by the item id at position 0, so this checks that the id
            // follows the city and not the position.
            assertEquals("上海", pageOf(host, 0).cityInfo.getCityInfo().getName());
        } finally {
            server.stop();
        }
    }

    @Test
    public void aCityTheWeatherServerDoesNotKnowReachesTheErrorBranch() throws Exception {
        WeatherServer server = WeatherServer.start(WeatherServer.DATA);
        try {
            // Only the server address is set, with no user tag; the next line creates the
            // application so that ModuleManager's store asks the local server.
            StartRun.writeSettings("weather.base_url=" + server.url());
            RuntimeEnvironment.getApplication();
            City unknown = new City();
            unknown.setId("999");
            // A one-element array lets the anonymous callback hand its result back to the test
            // method.
            ServerException[] failure = new ServerException[1];
            // City id 999 is not in WeatherServer.DATA, so the request is expected to end in
            // onFailure.
            ModuleManager.getStore().requestWeather(unknown, new IDataSource.InnerGetWeatherCallback() {
                @Override
                public void onSuccess(WeatherResultBean bean, String cityId, int code) {
                }

                @Override
                public void onFailure(ServerException e) {
                    failure[0] = e;
                }
            });
            // Waits up to 50 rounds of 100 ms, idling the main looper each time so that a callback
            // posted there can run.
            for (int i = 0; i < 50 && failure[0] == null; i++) {
                Thread.sleep(100);
                shadowOf(Looper.getMainLooper()).idle();
            }
            assertEquals(404, failure[0].getCode());
        } finally {
            server.stop();
        }
    }

    @Test
    public void anInstallThatAgreedBeforeRunsTheBootstrapAtLaunch() throws Exception {
        // Writes a properties file with an agreement flag set to true into files/mmkv under this
        // data directory before the application exists, so the launch finds an install that
        // already agreed.
        File store = new File(RuntimeEnvironment.getTempDirectory()
                .createIfNotExists("com.weldeza.stepcount-dataDir").toFile(), "files/mmkv/default.properties");
        store.getParentFile().mkdirs();
        Properties agreed = new Properties();
        agreed.setProperty(StringCipher.setExtraData(""), "true");
        try (OutputStream out = new FileOutputStream(store)) {
            agreed.store(out, null);
        }
        // Robolectric keeps static state from test to test; a launch begins with none.
        AppBootstrap.initialized = AppBootstrap.started = false;
        try {
            RuntimeEnvironment.getApplication();
        } catch (StringIndexOutOfBoundsException stop) {
            // initLogin's logout() clears the account rows; DatabaseHelper's name is a hidden string ("")
        }
        // True here shows that the bootstrap ran while the application was being created, even
        // though creation ended in the caught exception.
        assertTrue(AppBootstrap.isStarted());
    }

    @Test
    public void theStartFindsAProviderForEveryChannel() {
        RuntimeEnvironment.getApplication();
        // Each of the ten ChannelRegistry getters must give a non-null provider once the
        // application has been created.
        for (Object channel : new Object[]{ChannelRegistry.getPhraseChannel(), ChannelRegistry.getCoinChannel(),
                ChannelRegistry.getAdsChannel(), ChannelRegistry.getMineChannel(), ChannelRegistry.getWpChannel(),
                ChannelRegistry.getMakeMoneyChannel(), ChannelRegistry.getSplashChannel(),
                ChannelRegistry.getStepCounterChannel(), ChannelRegistry.getExternalChannel(),
                ChannelRegistry.getHomeChannel()}) {
            assertNotNull(channel);
        }
    }

    @Test
    public void twoDeclinesFinishTheApp() {
        RuntimeEnvironment.getApplication();
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ((AgreementWindowDialog) ShadowDialog.getLatestDialog()).cancelView.performClick();
        assertFalse(splash.isFinishing());
        ((AgreementDialog) ShadowDialog.getLatestDialog()).cancelView.performClick();
        // Finishing happens only after the main looper is idled, so the second decline's work is
        // posted there.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(splash.isFinishing());
    }
}
