/*
 * Reports debug and diagnostic events through one shared, lazily created EventBuilderFactory. Each
 * log method first passes a gate: either the debug-logger flag plus a sampling check from
 * CapabilityChecker, or a sampling check alone. It then packs its arguments into a Bundle under
 * keys from StringCipher.setExtraData, builds a fresh EventBuilder, changes its mode from AUTO to
 * EXPLICIT_ONLY and sends with a fixed request id. Sending goes through EventRequest.dispatch,
 * which copies the bundle and hands it to EventDispatcher for delivery on a background executor.
 */
package app.analytics.core.debug;

import app.preload.DebugFlags;
import app.preload.EventConfig;
import app.preload.LongValueHelper;
import app.analytics.debug.request.builder.EventBuilder;
import app.analytics.debug.request.builder.EventBuilderFactory;
import app.analytics.storage.CapabilityChecker;
import app.base.context.AppContext;
import app.startup.init.StringCipher;

import android.os.Bundle;

public class EventSink {
    /**
     * Stays null until getInstance first runs, then holds the factory that every send in this
     * class uses.
     */
    public static EventBuilderFactory instance;

    /**
     * Double-checked locking: the outer check skips the lock once the factory exists, and the
     * inner check stops two threads that both passed the outer check from each creating a factory.
     */
    public static EventBuilderFactory getInstance() {
        if (instance == null) {
            synchronized (EventSink.class) {
                if (instance == null) {
                    // EventConfig.forName is given a name from StringCipher, and its result
                    // becomes the shared factory.
                    instance = EventConfig.forName(StringCipher.setExtraData(""));
                }
            }
        }
        return instance;
    }

    /**
     * 调试日志开关开启时上报类型事件
     */
    public static void logEvent(int type) {
        // Only a flag value of exactly 1 enables reporting; any other value returns without doing
        // anything.
        if (1 == LongValueHelper.toLongValue(DebugFlags.ENABLE_DEBUG_LOGGER)) {
            if (CapabilityChecker.checkProcessPermission(AppContext.getContext())) {
                Bundle bundle = new Bundle();
                bundle.putInt(StringCipher.setExtraData(""), type);
                // A new builder per call means setExplicitOnly changes only this send's mode,
                // never the shared factory's.
                EventBuilder builder = getInstance().build();
                builder.setExplicitOnly();
                // Both logEvent methods use this same request id, so the type int stored in the
                // bundle is what tells their events apart.
                builder.send(67253109, bundle);
            }
        }
    }

    /**
     * 调试日志开关开启时上报类型事件，附带额外数据
     */
    public static void logEventWithBundle(int type, Bundle options) {
        if (1 == LongValueHelper.toLongValue(DebugFlags.ENABLE_DEBUG_LOGGER)) {
            if (CapabilityChecker.checkProcessPermission(AppContext.getContext())) {
                // A null options is replaced by an empty bundle so the type can still be attached;
                // a non-null one is changed in place, so the caller's bundle keeps the added
                // entry.
                if (options == null) {
                    options = new Bundle();
                }
                options.putInt(StringCipher.setExtraData(""), type);
                EventBuilder builder = getInstance().build();
                builder.setExplicitOnly();
                builder.send(67253109, options);
            }
        }
    }

    /**
     * Unlike the two methods above, this one ignores the debug-logger flag; only the 1 percent
     * sampling check in CapabilityChecker.isEnabledFor gates it.
     */
    public static void logDetailedEvent(String tag, String subTag, int code,
                                        int value, long metric1, long metric2, long metric3, long metric4,
                                        String message1, String message2, long count1, long count2, long count3,
                                        long count4, long count5, long count6, String data1, String data2,
                                        String data3) {
        if (CapabilityChecker.isEnabledFor(AppContext.getContext())) {
            Bundle bundle = new Bundle();
            // Each argument goes in under a key from StringCipher; Bundle accepts null strings, so
            // null arguments are stored as null values.
            bundle.putString(StringCipher.setExtraData(""), tag);
            bundle.putString(StringCipher.setExtraData(""), subTag);
            bundle.putInt(StringCipher.setExtraData(""), code);
            bundle.putInt(StringCipher.setExtraData(""), value);
            bundle.putLong(StringCipher.setExtraData(""), metric1);
            bundle.putLong(StringCipher.setExtraData(""), metric2);
            bundle.putLong(StringCipher.setExtraData(""), metric3);
            bundle.putLong(StringCipher.setExtraData(""), metric4);
            bundle.putString(StringCipher.setExtraData(""), message1);
            bundle.putString(StringCipher.setExtraData(""), message2);
            bundle.putLong(StringCipher.setExtraData(""), count1);
            bundle.putLong(StringCipher.setExtraData(""), count2);
            bundle.putLong(StringCipher.setExtraData(""), count3);
            bundle.putLong(StringCipher.setExtraData(""), count4);
            bundle.putLong(StringCipher.setExtraData(""), count5);
            bundle.putLong(StringCipher.setExtraData(""), count6);
            bundle.putString(StringCipher.setExtraData(""), data1);
            bundle.putString(StringCipher.setExtraData(""), data2);
            bundle.putString(StringCipher.setExtraData(""), data3);

            EventBuilder builder = getInstance().build();
            builder.setExplicitOnly();
            builder.send(84017781, bundle);
        }
    }

    /**
     * Sends five strings, gated by isLevelOneEnabled, which makes the same 1 percent check as
     * isEnabledFor, and uses its own request id.
     */
    public static void logStringEvent(String tag, String subTag, String data1, String data2, String data3) {
        if (CapabilityChecker.isLevelOneEnabled(AppContext.getContext())) {
            Bundle bundle = new Bundle();
            bundle.putString(StringCipher.setExtraData(""), tag);
            bundle.putString(StringCipher.setExtraData(""), subTag);
            bundle.putString(StringCipher.setExtraData(""), data1);
            bundle.putString(StringCipher.setExtraData(""), data2);
            bundle.putString(StringCipher.setExtraData(""), data3);
            EventBuilder builder = getInstance().build();
            builder.setExplicitOnly();
            builder.send(67276405, bundle);
        }
    }
}
