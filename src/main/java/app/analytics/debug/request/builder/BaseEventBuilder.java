/*
 * Abstract parent shared by EventBuilder and EventBuilderFactory; it only passes the four settings
 * up to EventRequest.
 */
package app.analytics.debug.request.builder;

import app.analytics.debug.request.EventRequest;

import android.annotation.SuppressLint;

@SuppressLint ("LongLogTag")
public abstract class BaseEventBuilder extends EventRequest {

    public BaseEventBuilder(String eventName, int mode, boolean immediate, boolean cacheable) {
        super(eventName, mode, immediate, cacheable);
    }
}
