package com.bytedance.msdk.api.v2.ad;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.GMAdEcpmInfo;

/**
 * Stand-in for the ad mediation SDK's ad base (the SDK is not served): a load answers "no ad" on the main
 * thread, so nothing is ever ready or shown.
 */
public abstract class GMBaseAd {
    private final Activity activity;
    private final String adUnitId;
    private boolean destroyed;

    protected GMBaseAd(Activity activity, String adUnitId) {
        this.activity = activity;
        this.adUnitId = adUnitId;
    }

    protected final void reportNoAd(final NoAdReport report) {
        if (report == null) {
            return;
        }
        final AdError error = new AdError(AdError.ERROR_CODE_NO_AD, "no ad");
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (!destroyed) {
                    report.onNoAd(error);
                }
            }
        });
    }

    public boolean isReady() {
        return false;
    }

    public GMAdEcpmInfo getShowEcpm() {
        return null;
    }

    public void destroy() {
        destroyed = true;
    }

    protected interface NoAdReport {
        void onNoAd(AdError error);
    }
}
