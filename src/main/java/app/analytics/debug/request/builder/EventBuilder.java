/*
 * A one-send message builder made from a factory's settings: it can narrow the mode, add an
 * elapsed-time entry read from TimedKeyCache, and send through dispatch with its sequence number.
 */
package app.analytics.debug.request.builder;

import app.preload.EventConfig;
import app.analytics.storage.TimedKeyCache;
import app.startup.init.StringCipher;

import android.os.Bundle;

/**
 * 消息构建器
 *
 */

public final class EventBuilder extends BaseEventBuilder {
    public int sequenceNumber = 0;
    /**
     * -1 means no delay was set; attachDelay adds the entry only for values of 0 and up.
     */
    public long delayMillis = -1L;

    public EventBuilder(String eventName, int mode, boolean immediate, boolean cacheable) {
        super(eventName, mode, immediate, cacheable);
    }

    /**
     * Records a timestamp under name in TimedKeyCache and leaves eventName unchanged.
     */
    public EventBuilder setName(String name) {
        TimedKeyCache.recordTimestamp(name);
        return this;
    }

    public EventBuilder setExplicitOnly() {
        // Only AUTO is changed; any other mode is kept as it is.
        if (mode == EventConfig.Mode.AUTO.ordinal()) {
            mode = EventConfig.Mode.EXPLICIT_ONLY.ordinal();
        }
        return this;
    }

    public EventBuilder send(int requestId, Bundle bundle) {
        dispatch(requestId, attachDelay(bundle), sequenceNumber, StringCipher.setExtraData(""), StringCipher.setExtraData(""));
        return this;
    }

    public EventBuilder setDelay(String key) {
        delayMillis = TimedKeyCache.getElapsed(key);
        return this;
    }

    /**
     * A null bundle is replaced by a new one, otherwise the given bundle is changed in place; for
     * example, after setDelay yields 250 the bundle gets a long 250, while with the default -1
     * nothing is added.
     */
    public Bundle attachDelay(Bundle bundle) {
        Bundle bundles;
        if (bundle == null) {
            bundles = new Bundle();
        } else {
            bundles = bundle;
        }
        if (delayMillis >= 0) {
            bundles.putLong(StringCipher.setExtraData(""), delayMillis);
        }
        return bundles;
    }
}
