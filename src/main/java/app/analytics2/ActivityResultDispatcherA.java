/*
 * Forwards an activity result, a request code plus a Bundle, to one EventBuilderFactory channel
 * that EventConfig.create builds once when the class is initialized.
 */
package app.analytics2;

import kotlin.jvm.internal.Intrinsics;

import app.analytics.debug.request.builder.EventBuilderFactory;
import app.preload.EventConfig;
import app.startup.init.StringCipher;

import android.os.Bundle;

public final class ActivityResultDispatcherA {

    public static final ActivityResultDispatcherA instance = new ActivityResultDispatcherA();

    public static final EventBuilderFactory channel = EventConfig.create(StringCipher.setExtraData(""));

    /**
     * Rejects a null bundle first, so the shared channel only ever receives non-null bundles.
     */
    public void dispatch(final int requestCode, final Bundle bundle) {
        Intrinsics.checkNotNullParameter(bundle, StringCipher.setExtraData(""));
        channel.send(requestCode, bundle);
    }
}
