package com.didiglobal.booster.instrument;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stand-in for booster's instrumented executors (booster is not served): a named single-thread executor.
 */
public final class ShadowExecutors {

    private ShadowExecutors() {
    }

    public static ExecutorService qp6PpQPp(String name) {
        return Executors.newSingleThreadExecutor(runnable -> {
            Thread thread = new Thread(runnable, name);
            thread.setDaemon(true);
            return thread;
        });
    }
}
