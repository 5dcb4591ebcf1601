/*
 * Checks that runDelayed queues a callback on the main looper, and that cancelDelayed, given the
 * same function instance, removes it before it fires.
 */
package com.weldeza.stepcount.tools;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class HandlerUtilsKtTest {

    @Test
    public void aDelayedCallbackRunsUnlessItIsCancelled() {
        // Index 0 counts runs of the cancelled callback and index 1 runs of the kept one. The
        // array lets the lambdas change the counts.
        int[] runs = {0, 0};
        Function0<Unit> cancelled = () -> { runs[0]++; return Unit.INSTANCE; };
        Function0<Unit> kept = () -> { runs[1]++; return Unit.INSTANCE; };
        HandlerUtilsKt.runDelayed(5000L, cancelled);
        HandlerUtilsKt.runDelayed(5000L, kept);
        HandlerUtilsKt.cancelDelayed(cancelled);
        // Moving the paused main-looper clock on by 6 s passes the 5000 ms delay, so every
        // callback still queued runs once.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));

        assertEquals(0, runs[0]);
        assertEquals(1, runs[1]);
    }
}
