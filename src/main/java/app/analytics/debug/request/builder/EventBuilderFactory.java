/*
 * Holds default event settings and hands out EventBuilders that copy them. It can also send
 * directly with sequence number 0, and submit posts a task name to StatsManager on the shared
 * executor. The create methods all give AUTO mode, not immediate and cacheable.
 */
package app.analytics.debug.request.builder;

import app.preload.EventConfig;
import app.startup.init.StringCipher;
import app.bootstrap.StatsManager;
import app.bootstrap.ThreadPoolHolder;

import android.os.Bundle;
import android.text.TextUtils;

/**
 * 消息构造器工厂
 *
 */

public class EventBuilderFactory extends BaseEventBuilder {
    public EventBuilderFactory(String eventName, int mode, boolean immediate, boolean cacheable) {
        super(eventName, mode, immediate, cacheable);
    }

    public static EventBuilderFactory create() {
        return createWith(StringCipher.setExtraData(""), false, true);
    }

    public static EventBuilderFactory create(String eventName) {
        return createWith(eventName, false, true);
    }

    /**
     * A null or empty name throws IllegalArgumentException, so every factory made here has a
     * non-empty event name.
     */
    public static EventBuilderFactory createWith(String eventName, boolean immediate, boolean cacheable) {
        if (!TextUtils.isEmpty(eventName)) {
            return new EventBuilderFactory(eventName, EventConfig.Mode.AUTO.ordinal(), immediate, cacheable);
        } else {
            throw new IllegalArgumentException(StringCipher.setExtraData(""));
        }
    }

    /**
     * Each builder gets a snapshot of the four fields, so later mode changes on the builder do not
     * reach the factory.
     */
    public EventBuilder build() {
        return new EventBuilder(eventName, mode, immediate, cacheable);
    }

    public EventBuilderFactory send(int requestId, Bundle bundle) {
        // Unlike EventBuilder.send, no delay entry is added and the sequence number is always 0.
        dispatch(requestId, bundle, 0, StringCipher.setExtraData(""), StringCipher.setExtraData(""));
        return this;
    }

    public void submit(final String taskName) {
        // Names that are null, empty or equal to either StringCipher value are ignored.
        if (taskName != null && !"".equals(taskName)
                && !StringCipher.setExtraData("").equals(taskName)
                && !StringCipher.setExtraData("").equals(taskName)) {
            // postTask runs on ThreadPoolHolder.EXECUTOR, so submit returns at once.
            ThreadPoolHolder.EXECUTOR.execute(new Runnable() {
                @Override
                public void run() {
                    StatsManager.getInstance().postTask(taskName);
                }
            });
        }
    }
}
