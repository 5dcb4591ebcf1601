/*
 * Checks that a TaskKey posted on the default EventBus changes the step home screen's header text.
 * The test initialises the key-value store and the router, attaches a StepsHomeFragment to a bare
 * FragmentActivity, posts the event and then reads the header.
 */
package app.stepcount.home.chart;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import app.cache.MmkvStore;
import app.coin.key.TaskKey;
import app.ui.tabs.ViewIds;

import com.alibaba.android.arouter.launcher.ARouter;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A new walk goal posted on the (mended) EventBus reaches the step home screen's @Subscribe method. */
@RunWith(RobolectricTestRunner.class)
public class StepsHomeFragmentTest {

    @Test
    public void aNewWalkGoalOnTheBusShowsInTheHeader() {
        // what App sets up before any screen (App itself can't be built yet: README)
        MmkvStore.accessor.init(RuntimeEnvironment.getApplication());
        ARouter.init(RuntimeEnvironment.getApplication());
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        StepsHomeFragment fragment = new StepsHomeFragment();
        // commitNow attaches the fragment synchronously, so its view exists before the event is
        // posted.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        // Runs the main-looper work queued during creation, so the fragment is fully set up before
        // the post.
        shadowOf(Looper.getMainLooper()).idle();

        EventBus.getDefault().post(new TaskKey(8000, 0, 0));
        // Delivery can land on the main thread, so the looper is idled again before the view is
        // read.
        shadowOf(Looper.getMainLooper()).idle();

        TextView header = fragment.requireView().findViewById(ViewIds.stepsText);
        // The header must end with the first constructor argument, 8000. The failure message shows
        // the text that was actually there.
        assertTrue(header.getText().toString(), header.getText().toString().endsWith("8000"));
    }
}
