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

import app.activity.SplashActivity;
import app.activity.WeatherHostActivity;
import app.startup.init.AppBootstrap;
import app.startup.init.StringCipher;
import app.dialog.agreement.AgreementDialog;
import app.dialog.agreement.AgreementWindowDialog;
import app.ui.tabs.BaseTabActivity;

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
import java.util.Properties;

/** The program's start, from the manifest's Application through the splash and its agreement to a shell. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class StartTest {

    private static Activity agreeAndOpenShell(int userTag) throws Exception {
        StartRun.writeSettings("user_tag=" + userTag);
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
        Activity host = agreeAndOpenShell(1);
        assertTrue(host instanceof WeatherHostActivity);
        assertEquals(3, ((BaseTabActivity) host).tabLayout.getChildCount());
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
        assertFalse(AppBootstrap.isStarted());
        RuntimeEnvironment.getApplication();
        assertTrue(AppBootstrap.isStarted());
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
