/*
 * Tests CachedPreferences under Robolectric. getInstance returns one instance per name, applied
 * edits read back at once, and writes reach the platform SharedPreferences of the same name once
 * the executor runs them. A removed key must read as absent while its write is still pending and
 * again after it lands. The tests wait for background writes by queueing their own tasks on
 * CachedPreferences.getExecutor().
 */
package RennoVio.qqpQp.QP.prefs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class CachedPreferencesTest {

    /**
     * Queues a marker task and waits up to 5 seconds for it. This proves that earlier writes are
     * done only if the executor runs its tasks one at a time, in order.
     */
    private static void awaitWrites() throws InterruptedException {
        CountDownLatch done = new CountDownLatch(1);
        CachedPreferences.getExecutor().execute(done::countDown);
        assertTrue(done.await(5, TimeUnit.SECONDS));
    }

    @Test
    public void appliedValuesReadAtOnceAndReachTheBackingStore() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        SharedPreferences prefs = CachedPreferences.getInstance(context, "cache");
        // The same name must return the same instance.
        assertSame(prefs, CachedPreferences.getInstance(context, "cache"));

        prefs.edit().putString("city", "Hangzhou").putInt("steps", 6000).apply();
        assertEquals("Hangzhou", prefs.getString("city", null));
        assertEquals(6000, prefs.getInt("steps", 0));

        awaitWrites();
        // Reads through the platform store of the same name, showing that the applied values were
        // written there.
        SharedPreferences store = context.getSharedPreferences("cache", Context.MODE_PRIVATE);
        assertEquals("Hangzhou", store.getString("city", null));
        assertEquals(6000, store.getInt("steps", 0));
    }

    @Test
    public void removedKeyReadsAsAbsentBeforeAndAfterTheWrite() throws Exception {
        SharedPreferences prefs = CachedPreferences.getInstance(RuntimeEnvironment.getApplication(), "removal");
        // commit stores "agreed" before the removal is tested.
        prefs.edit().putBoolean("agreed", true).commit();
        assertTrue(prefs.getBoolean("agreed", false));

        // the write is held back, so the reads below see the removal while it is pending
        CountDownLatch hold = new CountDownLatch(1);
        CachedPreferences.getExecutor().execute(() -> {
            try {
                hold.await();
            } catch (InterruptedException ignored) {
            }
        });
        prefs.edit().remove("agreed").apply();
        assertFalse(prefs.contains("agreed"));
        assertFalse(prefs.getBoolean("agreed", false));
        // getAll must also leave the key out, not only contains and getBoolean.
        assertFalse(prefs.getAll().containsKey("agreed"));

        // Releases the blocked task; awaitWrites then waits until the removal is written, and the
        // last check confirms that the key is still absent.
        hold.countDown();
        awaitWrites();
        assertFalse(prefs.contains("agreed"));
    }
}
