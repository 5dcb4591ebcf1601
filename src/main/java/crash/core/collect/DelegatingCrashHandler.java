/*
 * Lets an optional EventSink veto a crash: resolveAction returns SKIP only when a delegate exists
 * and its handleCrash returns true, and CONTINUE otherwise. handleCrash just notifies the delegate
 * through onFinish.
 */
package crash.core.collect;

import crash.core.CacheStore;
import crash.core.CrashHandler;
import crash.core.EventSink;

public class DelegatingCrashHandler extends CrashHandler {

    public EventSink delegate;

    @Override
    public CrashAction resolveAction(Thread thread, Throwable throwable) {
        return null == delegate || !delegate.handleCrash(thread, throwable) ? CrashAction.CONTINUE : CrashAction.SKIP;
    }

    @Override
    public void handleCrash(CacheStore store, Thread thread, Throwable throwable) {
        if (null != delegate) {
            delegate.onFinish();
        }
    }
}
