/*
 * Moves each event onto ThreadPoolHolder.EXECUTOR, where BundleValidator filters it and
 * StatsManager receives it: queued for two specific event names, logged for every other name.
 */
package app.analytics.storage;

import app.startup.init.StringCipher;
import app.bootstrap.StatsManager;
import app.bootstrap.ThreadPoolHolder;
import engine.bundle.BundleValidator;

import android.os.Bundle;

/**
 * 消息分发器
 *
 */

public class EventDispatcher {
    /**
     * 分发消息,实现消息队列的负载管理（队列积压达到 1023 时丢弃）
     * 
     */
    public static void dispatch(final String eventName, final int code, final int seq, final String from, final String to, final Bundle bundle,
                                final long timestamp, final boolean immediate, final boolean cacheable, final int mode) {
        // When 1023 or more tasks are already waiting, the event is dropped without notice, which
        // bounds memory when the executor falls behind.
        if (ThreadPoolHolder.EXECUTOR.getQueue().size() >= 1023) {
            return;
        }
        ThreadPoolHolder.EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                // Validation runs on the worker thread, so the caller never waits for it; a
                // rejected event ends here.
                if (!BundleValidator.isAllowed(code, bundle)) {
                    return;
                }
                // Two event names from StringCipher go to queueEvent; every other name goes to
                // logEvent with the same arguments.
                if (StringCipher.setExtraData("EDJYESgVfSg=").equals(eventName) || StringCipher.setExtraData("CzNVCBACcg==").equals(eventName)) {
                    StatsManager.getInstance().queueEvent(eventName, code, bundle, seq, mode, timestamp, immediate, cacheable, from, to);
                }
                else {
                    StatsManager.getInstance().logEvent(eventName, code, bundle, seq, mode, timestamp, immediate, cacheable, from, to);
                }
            }
        });
    }
}
