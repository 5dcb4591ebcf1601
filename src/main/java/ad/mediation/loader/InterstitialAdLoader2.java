/*
 * Loads a full-screen interstitial ad through the mediation SDK for a given slot ID. load saves
 * the slot in a field. It then requests at once if the SDK config has loaded; otherwise it
 * registers configCallback, which requests from that field when the config arrives. Each request
 * builds a new ad object with fixed settings: a 600 by 600 image size, volume 0.5, orientation 2,
 * bid notification on, and the OAID as user ID. release destroys the current ad, clears the
 * activity and callback, and unregisters configCallback.
 */
package ad.mediation.loader;

import app.startup.init.StringCipher;

import android.app.Activity;

import com.bytedance.msdk.api.v2.GMMediationAdSdk;
import com.bytedance.msdk.api.v2.GMSettingConfigCallback;
import com.bytedance.msdk.api.v2.ad.interstitialFull.GMInterstitialFullAd;
import com.bytedance.msdk.api.v2.ad.interstitialFull.GMInterstitialFullAdLoadCallback;
import com.bytedance.msdk.api.v2.slot.GMAdOptionUtil;
import com.bytedance.msdk.api.v2.slot.GMAdSlotInterstitialFull;

import java.util.HashMap;
import java.util.Map;

import org.bun.mittmdid.help.MiitHelper;

public class InterstitialAdLoader2 {

    private static final String TAG = StringCipher.setExtraData("");

    public Activity activity;
    public String slotId;
    /**
     * Replaced by every loadAd; release destroys it but leaves the reference in place.
     */
    public GMInterstitialFullAd ad;
    public GMInterstitialFullAdLoadCallback loadCallback;

    public InterstitialAdLoader2(Activity activity,
                                 GMInterstitialFullAdLoadCallback loadCallback) {
        this.activity = activity;
        this.loadCallback = loadCallback;
    }

    public GMInterstitialFullAd getAd() {
        return ad;
    }

    public void load(String slotId) {
        // Stored first because configLoad uses this field, not the argument, when the request has
        // to wait for the config.
        this.slotId = slotId;

        if (GMMediationAdSdk.configLoadSuccess()) {
            loadAd(slotId);
        } else {
            // SDK配置未加载完成时注册回调，在configLoad()中加载广告
            GMMediationAdSdk.registerConfigCallback(configCallback);
        }
    }

    /**
     * Kept as one fixed instance so release can unregister the same object that load registered.
     */
    public GMSettingConfigCallback configCallback = new GMSettingConfigCallback() {
        @Override
        public void configLoad() {
            loadAd(slotId);
        }
    };

    /**
     * Leaves activity and loadCallback null, so calling load again afterwards passes nulls into
     * the new ad and its request.
     */
    public void release() {
        if (ad != null) {
            ad.destroy();
        }
        activity = null;
        loadCallback = null;
        GMMediationAdSdk.unregisterConfigCallback(configCallback);
    }

    public final void loadAd(final String mGMCodeId) {
        ad = new GMInterstitialFullAd(activity, mGMCodeId);
        Map<String, String> customData = new HashMap<>();
        // Adds one custom data entry whose key and value both come from StringCipher.
        customData.put(StringCipher.setExtraData(""), StringCipher.setExtraData(""));
        // 初始化插屏广告请求参数
        GMAdSlotInterstitialFull adSlot = new GMAdSlotInterstitialFull.Builder()
                .setGMAdSlotBaiduOption(GMAdOptionUtil.getGMAdSlotBaiduOption().build())
                .setGMAdSlotGDTOption(GMAdOptionUtil.getGMAdSlotGDTOption().build())
                .setImageAdSize(600, 600)
                .setVolume(0.5f)
                .setUserID(MiitHelper.getOAID())
                .setCustomData(customData)
                .setOrientation(2) //设置横竖屏
                .setBidNotify(true)
                .build();

        // The outcome is reported only through loadCallback, which is the one given to the
        // constructor unless release has cleared it.
        ad.loadAd(adSlot, loadCallback);
    }

}
