package app.ads;

import PPQ66.Q6PqQP.qpp9Q9QPQ.p696qPP_2;

import app.cache.MmkvStore;
import app.common.context.AppContext;
import app.common.device.DeviceInfoUtil;
import app.startup.init.StringCipher;

import androidx.core.content.PermissionChecker;

import com.bytedance.msdk.api.v2.GMAdConstant;
import com.bytedance.msdk.api.v2.GMPrivacyConfig;

import java.util.List;

public final class AdPrivacyConfig extends GMPrivacyConfig {
    public final boolean programmaticRecommend;

    public AdPrivacyConfig() {
        this.programmaticRecommend = MmkvStore.INSTANCE.getBoolean(StringCipher.setExtraData(""), true);
    }

    @Override
    public boolean appList() {
        return super.appList();
    }

    @Override
    public GMAdConstant.ADULT_STATE getAgeGroup() {
        GMAdConstant.ADULT_STATE ageGroup = super.getAgeGroup();
        p696qPP_2.Q6(ageGroup, StringCipher.setExtraData(""));
        return ageGroup;
    }

    @Override
    public String getAndroidId() {
        String androidId = super.getAndroidId();
        p696qPP_2.Q6(androidId, StringCipher.setExtraData(""));
        return androidId;
    }

    @Override
    public List<String> getAppList() {
        List<String> appList = super.getAppList();
        p696qPP_2.Q6(appList, StringCipher.setExtraData(""));
        return appList;
    }

    @Override
    public List<String> getDevImeis() {
        List<String> imeis = DeviceInfoUtil.getImeis(AppContext.getContext());
        p696qPP_2.Q6(imeis, StringCipher.setExtraData(""));
        return imeis;
    }

    @Override
    public String getDevOaid() {
        String devOaid = super.getDevOaid();
        p696qPP_2.Q6(devOaid, StringCipher.setExtraData(""));
        return devOaid;
    }

    @Override
    public String getMacAddress() {
        String macAddress = super.getMacAddress();
        p696qPP_2.Q6(macAddress, StringCipher.setExtraData(""));
        return macAddress;
    }

    @Override
    public boolean isAdult() {
        return super.isAdult();
    }

    @Override
    public boolean isCanUseLocation() {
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
        return PermissionChecker.checkSelfPermission(AppContext.getContext(), StringCipher.setExtraData("")) == -1;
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
