package crash.core;

/* A crash collector: says whether a crash goes on to be reported, adds what it knows to the report, and tidies up after. */
public abstract class CrashHandler {

    public enum CrashAction {
        CONTINUE,
        SKIP,
        EXIT
    }

    public CrashAction resolveAction(Thread thread, Throwable throwable) {
        return CrashAction.CONTINUE;
    }

    public void handleCrash(CacheStore store, Thread thread, Throwable throwable) {
    }

    public void finishCurrentActivity() {
    }
}
