package com.didiglobal.booster.instrument;

/**
 * Stand-in for booster's AsyncTask executor tuning (booster is not served): QP() leaves AsyncTask's executor
 * as Android sets it up.
 */
public final class ShadowAsyncTask {

    private ShadowAsyncTask() {
    }

    public static void QP() {
    }
}
