/*
 * Holds the settings of one event stream (name, mode, immediate, cacheable) and turns each send
 * into a call to EventDispatcher with a copied bundle and the current time; subclasses send only
 * through dispatch.
 */
package app.analytics.debug.request;

import app.analytics.storage.EventDispatcher;
import app.base.context.AppContext;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;

@SuppressLint ("LongLogTag")
public class EventRequest {
    // Holds an ordinal of EventConfig.Mode; EventBuilder.setExplicitOnly may change it after
    // construction.
    public int mode;
    public boolean immediate;
    public boolean cacheable;
    public String eventName;

    public EventRequest(String eventName, int mode, boolean immediate, boolean cacheable) {
        this.eventName = eventName;
        this.mode = mode;
        this.immediate = immediate;
        this.cacheable = cacheable;
    }

    /**
     * 消息分发方法，复制 bundle 后交给分发器
     */
    public final void dispatch(int requestId, Bundle bundle, int retryNumber, String tag, String extra) {
        Context context = AppContext.getContext();
        // Without an application context the event is dropped silently.
        if (context != null) {
            Bundle data = null;
            if (bundle != null) {
                // Copying keeps keys the caller adds or removes later from reaching the bundle the
                // background task reads.
                data = (Bundle) bundle.clone();
            }
            // The time is taken on the caller's thread, so it records when the event was sent, not
            // when the executor runs it.
            long timestamp = System.currentTimeMillis();

            EventDispatcher.dispatch(eventName, requestId, retryNumber, tag, extra, data,
                    timestamp, immediate, cacheable, mode);
        }
    }

}
