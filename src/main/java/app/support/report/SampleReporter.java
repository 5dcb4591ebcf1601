/*
 * Sends a device-info title and version code to the tracking SDK for only a random share of calls,
 * with the share set by the static sampleRate.
 */
package app.support.report;

import app.analytics.debug.VersionedDeviceInfo;
import app.startup.init.StringCipher;

import device.shumeng.QueryListener;
import device.tracking.TrackingSdk;

import android.content.Context;
import android.text.TextUtils;

import java.util.Random;

public class SampleReporter {
    /**
     * Defaults to 0, which still lets one call in a hundred through.
     */
    public static int sampleRate;
    public static Random random = new Random(System.currentTimeMillis());

    // Reports the title only for a random sample of calls, about sampleRate percent of them.
    public static void reportSampled(Context context, VersionedDeviceInfo config, String str) {
        if (config == null) return;
        String title = config.getTitle();
        if (TextUtils.isEmpty(title)) return;
        // nextInt(100) yields 0 to 99 and only values above sampleRate stop the call, so
        // sampleRate + 1 of the 100 outcomes proceed: a rate of 10 passes 11 percent, and 99 or
        // more passes every call.
        if (random.nextInt(100) > sampleRate) return;
        TrackingSdk.saveData(StringCipher.setExtraData(""), title);
        // Whatever is passed to the handler is ignored.
        TrackingSdk.trackEvent(context, str, String.valueOf(config.getVersionCode()), title, new QueryListener() {
            @Override
            public void handler(String s) {
            }
        });
    }

}
