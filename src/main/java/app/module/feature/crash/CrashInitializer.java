/*
 * Sets up crash reporting in two steps that share the static privacyAgreed flag. initCrashReport
 * configures CrashReport with channel, version, upload process and device id, then starts
 * CrashReporter only if the flag is already set. initWithPrivacy sets the flag and initializes
 * CrashReporter with a CrashUserTagProvider. Calling initWithPrivacy before initCrashReport
 * therefore makes initCrashReport start CrashReporter as well.
 */
package app.module.feature.crash;

import kotlin.jvm.internal.Intrinsics;

import app.startup.init.StringCipher;

import crash.core.CrashReporter;
import app.base.context.AppContext;

import android.app.Application;

import com.tencent.bugly.crashreport.CrashReport;

public final class CrashInitializer {

    /**
     * Process-wide flag that stays false until initWithPrivacy or setPrivacyAgreed sets it.
     */
    public static boolean privacyAgreed;

    public static final void setPrivacyAgreed(boolean value) {
        privacyAgreed = value;
    }

    public static final boolean isPrivacyAgreed() {
        return privacyAgreed;
    }

    public static final class Companion {
        public Companion() {
        }

        public void initCrashReport(Application application) {
            Intrinsics.checkNotNullParameter(application, StringCipher.setExtraData(""));
            CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(application);
            // The channel reported is a fixed StringCipher prefix followed by the app channel.
            strategy.setAppChannel(StringCipher.setExtraData("") + AppContext.getAppChannel());
            strategy.setAppVersion(AppContext.getAppVersion());
            strategy.setUploadProcess(AppContext.getUploadProcess());
            CrashReport.putUserData(application, StringCipher.setExtraData(""), AppContext.getDeviceId());
            CrashReport.initCrashReport(application, StringCipher.setExtraData(""), false, strategy);
            if (isPrivacyAgreed()) {
                CrashReporter.start();
            }
        }

        /**
         * Returns CrashReporter.isIgnored for the channel unchanged.
         */
        public boolean isAllowedChannel(String channel) {
            Intrinsics.checkNotNullParameter(channel, StringCipher.setExtraData(""));
            return CrashReporter.isIgnored(channel);
        }

        public void initWithPrivacy(Application application) {
            Intrinsics.checkNotNullParameter(application, StringCipher.setExtraData(""));
            setPrivacyAgreed(true);
            CrashReporter.initialize(application, new CrashUserTagProvider());
        }
    }

    public static final Companion Companion = new Companion();
}
