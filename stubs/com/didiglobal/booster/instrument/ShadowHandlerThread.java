package com.didiglobal.booster.instrument;

import android.os.HandlerThread;

/**
 * Stand-in for booster's instrumented handler thread (booster is not served): a plain HandlerThread whose
 * name carries the given prefix.
 */
public class ShadowHandlerThread extends HandlerThread {

    public ShadowHandlerThread(String name, String prefix) {
        super(ShadowThread.makeThreadName(name, prefix));
    }
}
