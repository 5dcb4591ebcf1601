package app.concurrent;

import java.util.concurrent.Executor;
import java.util.concurrent.Future;

/**
 * A {@link Future} that accepts listeners, each run on the given executor.
 */
public interface ListenableFuture<V> extends Future<V> {
    /**
     * Nothing here fixes listener order or whether a listener added after completion still runs.
     */
    public void addListener(Runnable listener, Executor executor);
}
