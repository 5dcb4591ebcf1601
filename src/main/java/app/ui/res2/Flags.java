/*
 * Exposes persisted on/off flags through one shared Impl. Each read returns a boolean from
 * MmkvStore.accessor under a key produced by StringCipher.setExtraData, defaulting to false when
 * unset, and each mark method stores true.
 */
package app.ui.res2;

import app.cache.MmkvStore;
import app.startup.init.StringCipher;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class Flags {
    public static final Impl DEFAULT = new Impl(null);

    public static final class Impl {
        public Impl() {
        }

        public final boolean isLoaded() {
            return MmkvStore.accessor.getBoolean(StringCipher.setExtraData(""), false);
        }

        public final void markEnabled() {
            MmkvStore.accessor.putBoolean(StringCipher.setExtraData(""), true);
        }

        public final boolean isActive() {
            return MmkvStore.accessor.getBoolean(StringCipher.setExtraData(""), false);
        }

        public final void markEnabledAgain() {
            MmkvStore.accessor.putBoolean(StringCipher.setExtraData(""), true);
        }

        /**
         * Delegates to the no-argument constructor; DEFAULT passes null here.
         */
        public Impl(DefaultConstructorMarker marker) {
            this();
        }
    }
}
