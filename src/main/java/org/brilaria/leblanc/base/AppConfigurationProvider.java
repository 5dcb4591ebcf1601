// The page URLs the app is configured with (settings section "info"); an unset one is "".
package org.brilaria.leblanc.base;

import app.broadcast.status.ConfigFacade;

import android.content.Context;

/**
 * One shared instance, reached through Companion.getInstance(). Each getter reads its key under
 * section "info" from ConfigFacade on every call, and nothing is cached here.
 */
public final class AppConfigurationProvider {
    public static final Companion Companion = new Companion();
    private static final AppConfigurationProvider INSTANCE = new AppConfigurationProvider();

    /**
     * The context argument is not used by this getter or the three below; the value comes from
     * ConfigFacade alone.
     */
    public final String provideUserAgreementUrl(Context context) {
        return ConfigFacade.INSTANCE.getString("info", "user_agreement_url", "");
    }

    public final String providePrivacyPolicyUrl(Context context) {
        return ConfigFacade.INSTANCE.getString("info", "privacy_policy_url", "");
    }

    public final String providePersonalInfoManifestUrl(Context context) {
        return ConfigFacade.INSTANCE.getString("info", "personal_info_manifest_url", "");
    }

    public final String provideThirdPartyInfoManifestUrl(Context context) {
        return ConfigFacade.INSTANCE.getString("info", "third_party_info_manifest_url", "");
    }

    /**
     * Callers write AppConfigurationProvider.Companion.getInstance() to reach the single instance
     * held in INSTANCE.
     */
    public static final class Companion {
        public final AppConfigurationProvider getInstance() {
            return INSTANCE;
        }
    }
}
