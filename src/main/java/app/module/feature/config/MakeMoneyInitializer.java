/*
 * Registers this feature with ConfigFacade at startup. Companion.init first registers one key name
 * and then a new MakeMoneyConfig as the config source. The application argument is only
 * null-checked.
 */
package app.module.feature.config;

import kotlin.jvm.internal.Intrinsics;

import app.startup.init.StringCipher;

import app.broadcast.status.ConfigFacade;

import android.app.Application;

public final class MakeMoneyInitializer {

    public static final class Companion {
        public Companion() {
        }

        public void init(Application application) {
            Intrinsics.checkNotNullParameter(application, StringCipher.setExtraData(""));
            ConfigFacade.INSTANCE.registerKeys(new String[]{StringCipher.setExtraData("")});
            ConfigFacade.INSTANCE.registerConfig(new MakeMoneyConfig());
        }
    }

    public static final Companion Companion = new Companion();
}
