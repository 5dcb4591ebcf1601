package host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import app.activity.SplashActivity;
import app.activity.TabBar;
import app.dialog.agreement.AgreementWindowDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;

/**
 * The start command's host (README): boots the Application from the manifest, launches the launcher activity,
 * agrees, follows on to the shell that the setting -Dshell=main|weather picks (the user tag the splash polls
 * for), prints what each screen shows and saves a screenshot PNG of each under target/screens.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class StartRun {

    private final File screens = new File(System.getProperty("screens", "target/screens"));

    /** Writes the install's settings (files/settings.properties) before the Application starts. */
    static void writeSettings(String... lines) throws IOException {
        File files = new File(RuntimeEnvironment.getTempDirectory()
                .createIfNotExists("com.weldeza.stepcount-dataDir").toFile(), "files");
        files.mkdirs();
        try (Writer out = new FileWriter(new File(files, "settings.properties"))) {
            for (String line : lines) {
                out.write(line + "\n");
            }
        }
    }

    /** Runs the main looper until an activity is started, for at most the given time. */
    static Intent awaitStartedActivity(Application app, long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null) {
                return next;
            }
            Thread.sleep(50);
        }
        return null;
    }

    private void show(String name, View root) throws IOException {
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("=== " + name + " ===");
        System.out.print(Screens.describe(root));
        System.out.println("screenshot: " + Screens.screenshot(root, new File(screens, name + ".png")).getAbsolutePath());
    }

    @Test
    public void start() throws Exception {
        String shell = System.getProperty("shell", "main");
        writeSettings("user_tag=" + ("weather".equals(shell) ? 1 : 0));
        Application app = RuntimeEnvironment.getApplication();
        System.out.println("application: " + app.getClass().getName());
        if (System.getProperty("activity") != null) {
            startByName(app, System.getProperty("activity"));
            return;
        }

        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        show("1-splash", splash.getWindow().getDecorView());

        Dialog agreement = ShadowDialog.getLatestDialog();
        show("2-agreement", agreement.getWindow().getDecorView());
        ((AgreementWindowDialog) agreement).confirmView.performClick();

        Intent next = awaitStartedActivity(app, 30000);
        if (next == null) {
            show("3-no-shell", splash.getWindow().getDecorView());
            throw new AssertionError("the splash started no shell");
        }
        Class<? extends Activity> shellClass = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
        Activity host = Robolectric.buildActivity(shellClass, next).setup().get();
        show("3-" + host.getClass().getSimpleName(), host.getWindow().getDecorView());
        TabBar tabs = findTabBar(host.getWindow().getDecorView());
        for (int i = 0; tabs != null && i < tabs.getChildCount(); i++) {
            tabs.getChildAt(i).performClick();
            show("4-tab" + i, host.getWindow().getDecorView());
        }
    }

    /** -Dactivity=NAME: starts the manifest's activity of that (full or simple) class name, as the activity manager would. */
    private void startByName(Application app, String name) throws Exception {
        for (ActivityInfo info : app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_ACTIVITIES).activities) {
            if (info.name.equals(name) || info.name.endsWith("." + name)) {
                Intent intent = new Intent().setClassName(app, info.name).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                Activity activity = Robolectric.buildActivity(Class.forName(info.name).asSubclass(Activity.class), intent).setup().get();
                show("activity-" + activity.getClass().getSimpleName(), activity.getWindow().getDecorView());
                return;
            }
        }
        throw new AssertionError("no activity " + name + " in the manifest");
    }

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
