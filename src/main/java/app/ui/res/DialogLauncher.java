/*
 * A singleton that forwards ad requests to the ads channel from ChannelRegistry: interstitials, a
 * banner in a given container, a full-screen video or interstitial chosen by darkTheme, and
 * release. Each method looks the channel up again on every call. Only the callback is
 * null-checked; the activity is passed on as given.
 */
package app.ui.res;

import kotlin.jvm.internal.Intrinsics;

import app.startup.init.StringCipher;
import app.analytics2.ChannelRegistry;
import app.stub.NoopHooks;

import android.app.Activity;
import android.widget.FrameLayout;

public final class DialogLauncher {

    public static final DialogLauncher INSTANCE = new DialogLauncher();

    public final void dismissDialog() {
        ChannelRegistry.getAdsChannel().release();
    }

    public final void showDialog(Activity activity, NoopHooks callback) {
        Intrinsics.checkNotNullParameter(callback, StringCipher.setExtraData(""));
        ChannelRegistry.getAdsChannel().showInterstitial(activity, callback);
    }

    /** Attaches a banner to the supplied container. */
    public final void attachBanner(FrameLayout frameLayout) {
        // The banner is shown with a null second argument.
        ChannelRegistry.getAdsChannel().showBanner(frameLayout, null);
    }

    /** Shows the dark or the light variant of the dialog. */
    public final void showDialogMode(boolean darkTheme, Activity activity, NoopHooks callback) {
        Intrinsics.checkNotNullParameter(callback, StringCipher.setExtraData(""));
        // True shows a full-screen video, false an interstitial, both with the same callback.
        if (darkTheme) {
            ChannelRegistry.getAdsChannel().showFullScreenVideo(activity, callback);
        } else {
            ChannelRegistry.getAdsChannel().showInterstitial(activity, callback);
        }
    }
}
