/*
 * Gives CrashReporter a fixed channel tag taken from StringCipher.
 */
package app.module.feature.crash;

import app.startup.init.StringCipher;

import crash.core.CrashUtils;

public final class CrashUserTagProvider extends CrashUtils {

    @Override
    public String getChannelTag() {
        return StringCipher.setExtraData("");
    }
}
