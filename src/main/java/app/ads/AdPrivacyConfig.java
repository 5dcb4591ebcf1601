/*
 * Supplies the ad mediation SDK with the app's privacy choices by extending its privacy config
 * type. Most getters pass the base class values through unchanged, with non-null checks on object
 * results. A few answer differently: location use is always refused, phone-state use follows a
 * runtime permission check, IMEIs come from a device utility, and programmatic recommendation is
 * read once from a key-value store. AdSdkInitializer creates fresh instances both when building
 * the SDK config and when pushing privacy updates.
 */
package app.ads;

import kotlin.jvm.internal.Intrinsics;

import app.cache.MmkvStore;
import app.base.context.AppContext;
import app.common.device.DeviceInfoUtil;
import app.startup.init.StringCipher;

import androidx.core.content.PermissionChecker;

import com.bytedance.msdk.api.v2.GMAdConstant;
import com.bytedance.msdk.api.v2.GMPrivacyConfig;

import java.util.List;

public final class AdPrivacyConfig extends GMPrivacyConfig {
    /**
     * Read only in the constructor, so a change to the stored flag reaches the SDK only through a
     * new instance, such as the one updatePrivacyConfig creates.
     */
    public final boolean programmaticRecommend;

    public AdPrivacyConfig() {
        // Defaults to true when the key has never been stored.
        this.programmaticRecommend = MmkvStore.accessor.getBoolean(StringCipher.setExtraData(""), true);
    }

    @Override
    public boolean appList() {
        return super.appList();
    }

    @Override
    public GMAdConstant.ADULT_STATE getAgeGroup() {
        GMAdConstant.ADULT_STATE ageGroup = super.getAgeGroup();
        // Throws NullPointerException if the base returns null, rather than handing null on to the
        // SDK; the other object getters below do the same.
        Intrinsics.checkNotNullExpressionValue(ageGroup, StringCipher.setExtraData(""));
        return ageGroup;
    }

    @Override
    public String getAndroidId() {
        String androidId = super.getAndroidId();
        Intrinsics.checkNotNullExpressionValue(androidId, StringCipher.setExtraData(""));
        return androidId;
    }

    @Override
    public List<String> getAppList() {
        List<String> appList = super.getAppList();
        Intrinsics.checkNotNullExpressionValue(appList, StringCipher.setExtraData(""));
        return appList;
    }

    @Override
    public List<String> getDevImeis() {
        // Unlike the other getters, IMEIs come from the device utility with the application
        // context instead of from the base class.
        List<String> imeis = DeviceInfoUtil.getImeis(AppContext.getContext());
        Intrinsics.checkNotNullExpressionValue(imeis, StringCipher.setExtraData(""));
        return imeis;
    }

    @Override
    public String getDevOaid() {
        String devOaid = super.getDevOaid();
        Intrinsics.checkNotNullExpressionValue(devOaid, StringCipher.setExtraData(""));
        return devOaid;
    }

    @Override
    public String getMacAddress() {
        String macAddress = super.getMacAddress();
        Intrinsics.checkNotNullExpressionValue(macAddress, StringCipher.setExtraData(""));
        return macAddress;
    }

    @Override
    public boolean isAdult() {
        return super.isAdult();
    }

    @Override
    public boolean isCanUseLocation() {
        // Location use is refused on every call, whatever the base class would report.
        return false;
    }

    @Override
    public boolean isCanUseMacAddress() {
        return super.isCanUseMacAddress();
    }

    @Override
    public boolean isCanUseOaid() {
        return super.isCanUseOaid();
    }

    @Override
    public boolean isCanUsePhoneState() {
        // Checked on each call, so a permission granted or revoked at runtime shows up the next
        // time the SDK asks.
        return PermissionChecker.checkSelfPermission(AppContext.getContext(), StringCipher.setExtraData("")) == PermissionChecker.PERMISSION_GRANTED;
    }

    @Override
    public boolean isCanUseWifiState() {
        return super.isCanUseWifiState();
    }

    @Override
    public boolean isCanUseWriteExternal() {
        return super.isCanUseWriteExternal();
    }

    @Override
    public boolean isLimitPersonalAds() {
        return super.isLimitPersonalAds();
    }

    @Override
    public boolean isProgrammaticRecommend() {
        return this.programmaticRecommend;
    }
}
