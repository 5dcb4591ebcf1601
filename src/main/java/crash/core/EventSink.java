package crash.core;

/**
 * Handler that is given uncaught exceptions.
 */
public interface EventSink {
    /**
     * @param thread the thread where the exception occurred
     * @param throwable the uncaught exception
     * @return whether the handler handled the event
     */
    boolean handleCrash(Thread thread, Throwable throwable);

    void onFinish();
}
