package com.didiglobal.booster.instrument;

/**
 * Stand-in for booster's instrumented thread (booster is not served): a plain Thread whose name carries the
 * given prefix.
 */
public class ShadowThread extends Thread {

    public ShadowThread(Runnable target) {
        super(target);
    }

    public ShadowThread(Runnable target, String prefix) {
        super(target, makeThreadName(null, prefix));
    }

    public static String makeThreadName(String name, String prefix) {
        if (name == null || name.isEmpty()) {
            return prefix == null ? "" : prefix;
        }
        return prefix == null || prefix.isEmpty() ? name : prefix + "#" + name;
    }

    public static Thread setThreadName(Thread thread, String prefix) {
        thread.setName(makeThreadName(thread.getName(), prefix));
        return thread;
    }

    public static Thread QP(Thread thread, String prefix) {
        return setThreadName(thread, prefix);
    }
}
