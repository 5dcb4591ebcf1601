package host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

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

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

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
import java.time.Duration;
import java.util.concurrent.TimeUnit;
import java.util.Properties;

/** The program's start, from the manifest's Application through the splash and its agreement to a shell. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class StartTest {

    private static Activity agreeAndOpenShell(String... settings) throws Exception {
        StartRun.writeSettings(settings);
        Application app = RuntimeEnvironment.getApplication();
        Robolectric.buildActivity(SplashActivity.class).setup();
        ((AgreementWindowDialog) ShadowDialog.getLatestDialog()).confirmView.performClick();
        Intent next = StartRun.awaitStartedActivity(app, 20000);
        assertNotNull("the splash opened no shell", next);
        Class<? extends Activity> shell = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
        Activity host = Robolectric.buildActivity(shell, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return host;
    }

    @Test
    public void theUserTagOpensTheWeatherShellWithItsThreeTabs() throws Exception {
        Activity host = agreeAndOpenShell("user_tag=1");
        assertTrue(host instanceof WeatherHostActivity);
        assertEquals(3, ((BaseTabActivity) host).tabLayout.getChildCount());
    }

    @Test
    public void theWeatherTabShowsWhatTheWeatherServerGivesForTheLocatedCity() throws Exception {
        MockWebServer server = new MockWebServer();
        server.enqueue(new MockResponse().setBody("{\"weather\":{\"current\":{\"temp\":23.8,\"dailyDesc\":\"sunny\","
                + "\"wind\":{\"speed\":3,\"direction\":90},\"atmosphere\":{\"humidity\":0.65},\"pressure\":1012}}}"));
        server.start();
        try {
            Activity host = agreeAndOpenShell("user_tag=1", "weather.base_url=" + server.url("/"));
            ((BaseTabActivity) host).tabLayout.getChildAt(1).performClick();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            RecordedRequest request = server.takeRequest(10, TimeUnit.SECONDS);
            assertEquals("/weather?city_id=0&code=0", request.getPath());
            TextView temperature = host.findViewById(R.id.tv_weather_content_today_temperature);
            for (int i = 0; i < 50 && "--".contentEquals(temperature.getText()); i++) {
                Thread.sleep(100);
                shadowOf(Looper.getMainLooper()).idle();
            }
            assertEquals("23", temperature.getText().toString());
        } finally {
            server.shutdown();
        }
    }

    @Test
    public void aCityFoundOnTheWeatherServerIsSavedWhenPicked() throws Exception {
        MockWebServer server = new MockWebServer();
        server.enqueue(new MockResponse().setBody("[{\"id\":\"101\",\"name\":\"Lyon\",\"province\":\"Rhone\","
                + "\"lng\":\"4.83\",\"lat\":\"45.76\",\"code_coun\":69,\"code_city\":69123}]"));
        server.start();
        try {
            Activity host = agreeAndOpenShell("user_tag=1", "weather.base_url=" + server.url("/"));
            ((BaseTabActivity) host).tabLayout.getChildAt(1).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            host.findViewById(R.id.cw_serach_imv).performClick();
            Intent next = shadowOf(host.getApplication()).getNextStartedActivity();
            Activity search = Robolectric.buildActivity(
                    Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
            ((EditText) search.findViewById(R.id.et_search_bar_input_box)).setText("Lyon");
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            assertEquals("/city/search?keyword=Lyon", server.takeRequest(10, TimeUnit.SECONDS).getPath());
            RecyclerView results = search.findViewById(R.id.rv_city_results);
            for (int i = 0; i < 50 && (results == null || results.getChildCount() == 0); i++) {
                Thread.sleep(100);
                shadowOf(Looper.getMainLooper()).idle();
                results = search.findViewById(R.id.rv_city_results);
            }
            results.getChildAt(0).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(search.isFinishing());
            assertEquals("Lyon", CityInfoRepository.getWeatherCities(host).get(0).getCityInfo().getName());
        } finally {
            server.shutdown();
        }
    }

    @Test
    public void anInstallThatAgreedBeforeRunsTheBootstrapAtLaunch() throws Exception {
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
        assertTrue(AppBootstrap.isStarted());
    }

    @Test
    public void theStartFindsAProviderForEveryChannel() {
        RuntimeEnvironment.getApplication();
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
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(splash.isFinishing());
    }
}
