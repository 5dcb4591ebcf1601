/*
 * Builds the mediation SDK configuration and starts the SDK once per process. initialize builds a
 * config from a stored or default app ID, a local JSON config read from an asset named by
 * ConfigSource, fixed per-network options and a fresh AdPrivacyConfig. It then sets the segment
 * channel from a user tag setting, logging the value read. The static flag is set only after both
 * SDK calls return, so an exception leaves it false and a later call tries again.
 * updatePrivacyConfig can push a new privacy object at any later time.
 */
package app.ads;

import kotlin.jvm.internal.Intrinsics;

import app.analytics2.EventLogger;
import app.broadcast.status.ConfigFacade;
import app.base.context.AppContext;
import app.lookup.table.ConfigSource;
import app.startup.init.StringCipher;
import app.usertag.UserTagManager;
import app.util2.NibbleSwap;

import android.content.Context;

import com.bytedance.msdk.api.v2.GMAdConfig;
import com.bytedance.msdk.api.v2.GMConfigUserInfoForSegment;
import com.bytedance.msdk.api.v2.GMGdtOption;
import com.bytedance.msdk.api.v2.GMMediationAdSdk;
import com.bytedance.msdk.api.v2.GMPangleOption;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import org.json.JSONObject;

public final class AdSdkInitializer {
    /**
     * Guards initialize against repeat calls and is set only at its end.
     */
    public static boolean initialized;

    public static final AdSdkInitializer instance = new AdSdkInitializer();

    public final GMPangleOption createPangleOption() {
        // Every option here is fixed; nothing is read from stored settings.
        return new GMPangleOption.Builder().setIsPaid(false).setTitleBarTheme(1).setAllowShowNotify(true).setAllowShowPageWhenScreenLock(true).setDirectDownloadNetworkType(4, 3).setIsUseTextureView(true).setNeedClearTaskReset().setKeywords("").build();
    }

    public final GMGdtOption createGdtOption() {
        return new GMGdtOption.Builder().setWxInstalled(false).setOpensdkVer(null).setSupportH265(false).setSupportSplashZoomout(false).build();
    }

    /**
     * Lines are appended without separators, so line breaks are dropped. On an IOException the
     * trace is printed and whatever was read so far is returned, which may be empty.
     */
    public final String readAssetText(String fileName, Context context) {
        StringBuilder sb = new StringBuilder();
        try {
            InputStream stream = context.getAssets().open(fileName);
            Intrinsics.checkNotNullExpressionValue(stream, StringCipher.setExtraData(""));
            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(stream));
            while (true) {
                String line = bufferedReader.readLine();
                if (line == null) {
                    break;
                }
                sb.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        String result = sb.toString();
        Intrinsics.checkNotNullExpressionValue(result, StringCipher.setExtraData(""));
        return result;
    }

    public final void updatePrivacyConfig() {
        GMMediationAdSdk.updatePrivacyConfig(new AdPrivacyConfig());
    }

    public final void setUserInfoForSegment() {
        // The setting key comes from nibble-swapping the KeyBytes array; the empty default covers
        // a missing tag.
        String channel = UserTagManager.getSetting(NibbleSwap.swapNibblesToString(KeyBytes.getKeyBytes()), "");
        EventLogger.logEventWithStrings(StringCipher.setExtraData(""), null, channel, null, null, null, null, null, null, null, null, 2042, null);
        GMConfigUserInfoForSegment segment = new GMConfigUserInfoForSegment();
        Intrinsics.checkNotNullExpressionValue(channel, StringCipher.setExtraData(""));
        // The channel is kept only when it is non-empty and differs from a second ciphered string;
        // otherwise an empty channel is sent.
        segment.setChannel(channel.length() > 0 && !Intrinsics.areEqual(channel, StringCipher.setExtraData("")) ? channel : "");
        GMMediationAdSdk.setUserInfoForSegment(segment);
    }

    public final GMAdConfig createAdConfig() {
        GMConfigUserInfoForSegment segment = new GMConfigUserInfoForSegment();
        // Must run before the context is fetched below.
        AppContext.ensureInitialized();
        // The config starts with an empty channel; the real channel is applied after
        // initialization by setUserInfoForSegment.
        segment.setChannel("");
        String configAssetName = ConfigSource.INSTANCE.readConfig();
        Context context = AppContext.getContext();
        Intrinsics.checkNotNullExpressionValue(context, StringCipher.setExtraData(""));
        String configText = readAssetText(configAssetName, context);
        JSONObject customLocalConfig = null;
        // If the asset is missing or unreadable, configText is empty, the JSONObject constructor
        // throws, and a null local config is passed to the builder.
        try {
            customLocalConfig = new JSONObject(configText);
        } catch (Exception ignored) {
        }

        GMPangleOption pangleOption = createPangleOption();
        GMGdtOption gdtOption = createGdtOption();
        String storedAppId = ConfigFacade.INSTANCE.getValue(StringCipher.setExtraData(""), StringCipher.setExtraData(""), StringCipher.setExtraData(""));
        // Falls back to a ciphered default app ID when no stored value exists.
        String appId = storedAppId == null ? StringCipher.setExtraData("") : storedAppId;
        GMAdConfig config = new GMAdConfig.Builder().setAppId(appId).setAppName(AppContext.getAppName()).setPrivacyConfig(new AdPrivacyConfig()).setConfigUserInfoForSegment(segment).setPangleOption(pangleOption).setGdtOption(gdtOption).setCustomLocalConfig(customLocalConfig).build();
        Intrinsics.checkNotNullExpressionValue(config, StringCipher.setExtraData(""));
        return config;
    }

    public final void initialize() {
        if (initialized) {
            return;
        }
        GMMediationAdSdk.initialize(AppContext.getContext(), createAdConfig());
        // Runs after SDK initialization so the segment update goes to a started SDK.
        setUserInfoForSegment();
        initialized = true;
    }
}
