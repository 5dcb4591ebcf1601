package app.ui.res2;

import app.cache.MmkvStore;
import app.startup.init.StringCipher;
import PPQ66.Q6PqQP.qpp9Q9QPQ.q9P9q9Q9_2;

public final class Flags {
    public static final Impl DEFAULT = new Impl(null);

    public static final class Impl {
        public Impl() {
        }

        public final boolean isLoaded() {
            return MmkvStore.Companion.getBoolean(StringCipher.setExtraData(""), false);
        }

        public final void markEnabled() {
            MmkvStore.Companion.putBoolean(StringCipher.setExtraData(""), true);
        }

        public final boolean isActive() {
            return MmkvStore.Companion.getBoolean(StringCipher.setExtraData(""), false);
        }

        public final void markEnabledAgain() {
            MmkvStore.Companion.putBoolean(StringCipher.setExtraData(""), true);
        }

        public Impl(q9P9q9Q9_2 marker) {
            this();
        }
    }
}
