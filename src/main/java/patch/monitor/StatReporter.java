/*
 * Builds a Bundle describing a status event and sends it. reportEvent and reportWithExtras add
 * status, optional value and id, then userId and appVersion from setIdentity, and hand the bundle
 * to AppContext.sendMessage. reportLocal sends only status and value through the EventConfig
 * reporter and drops IllegalStateException. Identity fields start empty, so events sent before
 * setIdentity carry empty strings.
 */
package patch.monitor;

import android.annotation.SuppressLint;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.startup.init.StringCipher;
import app.base.context.AppContext;
import app.preload.EventConfig;
import app.analytics.debug.request.builder.EventBuilderFactory;

@SuppressLint("LongLogTag")
public final class StatReporter {

    /**
     * Static and shared by all callers; written by setIdentity, read on each reportWithExtras.
     */
    public static String appVersion = "";
    public static String userId = "";

    public static final EventBuilderFactory reporter = EventConfig.getInstance();

    public static void reportEvent(@NonNull final String status,
                                   @Nullable final String value) {
        reportWithExtras(status, value, null);
    }

    public static void setIdentity(String id, String version) {
        // A null argument keeps the previous value, so one field can be updated alone.
        if (id != null) {
            userId = id;
        }
        if (version != null) {
            appVersion = version;
        }
    }

    public static void reportWithExtras(@NonNull final String status,
                                        @Nullable final String value,
                                        @Nullable final String id) {
        final Bundle bundle = new Bundle();
        bundle.putString(StringCipher.setExtraData(""), status);
        // A missing value leaves its key out of the bundle rather than storing null.
        if (value != null) {
            bundle.putString(StringCipher.setExtraData(""), value);
        }
        if (id != null) {
            bundle.putString(StringCipher.setExtraData(""), id);
        }
        // Both identity fields are always added, even while still empty.
        bundle.putString(StringCipher.setExtraData(""), userId);
        bundle.putString(StringCipher.setExtraData(""), appVersion);
        AppContext.sendMessage(StringCipher.setExtraData(""), 84030837, bundle);
    }

    public static void reportLocal(@NonNull final String status,
                                   @Nullable final String value) {
        final Bundle bundle = new Bundle();
        bundle.putString(StringCipher.setExtraData(""), status);
        if (value != null) {
            bundle.putString(StringCipher.setExtraData(""), value);
        }
        try {
            // Only IllegalStateException is swallowed, so the caller continues; other exceptions
            // still propagate.
            reporter.send(67240821, bundle);
        } catch (IllegalStateException e) {
        }
    }
}
