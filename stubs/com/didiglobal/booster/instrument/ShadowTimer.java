package com.didiglobal.booster.instrument;

import java.util.Timer;

/**
 * Stand-in for booster's instrumented timer (booster is not served): a plain Timer named by the given prefix.
 */
public class ShadowTimer extends Timer {

    public ShadowTimer(String prefix) {
        super(ShadowThread.makeThreadName(null, prefix));
    }
}
