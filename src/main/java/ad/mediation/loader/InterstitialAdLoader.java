/*
 * Loads a mediation SDK interstitial ad. load saves the slot id and requests at once if the SDK
 * config has loaded; otherwise it registers configCallback, which requests with the saved id when
 * it fires. requestInterstitialAd builds a new GMInterstitialAd and a slot with default Baidu and
 * GDT options, a 600 by 600 image size and half volume, then loads it with adLoadCallback. release
 * destroys the ad, clears the activity and callback, and unregisters configCallback.
 */
package ad.mediation.loader;

import app.startup.init.StringCipher;

import android.app.Activity;

import com.bytedance.msdk.api.v2.GMMediationAdSdk;
import com.bytedance.msdk.api.v2.GMSettingConfigCallback;
import com.bytedance.msdk.api.v2.ad.interstitial.GMInterstitialAd;
import com.bytedance.msdk.api.v2.ad.interstitial.GMInterstitialAdLoadCallback;
import com.bytedance.msdk.api.v2.slot.GMAdOptionUtil;
import com.bytedance.msdk.api.v2.slot.GMAdSlotInterstitial;

/**
 * 插屏广告加载器
 * 封装穿山甲插屏广告的加载逻辑，对外提供简洁的方法加载广告
 *
 */
public class InterstitialAdLoader {

    public Activity activity;
    public String codeId;
    public GMInterstitialAd interstitialAd;
    public GMInterstitialAdLoadCallback adLoadCallback;
    private static final String TAG = StringCipher.setExtraData("FCV4BzBo") + InterstitialAdLoader.class.getSimpleName();

    public GMInterstitialAd getInterstitialAd() {
        return interstitialAd;
    }

    public InterstitialAdLoader(Activity activity, GMInterstitialAdLoadCallback adLoadCallback) {
        this.activity = activity;
        this.adLoadCallback = adLoadCallback;
    }

    public void load(String codeId) {
        // Kept in a field because configCallback receives no arguments and must read the id from
        // here.
        this.codeId = codeId;
        if (GMMediationAdSdk.configLoadSuccess()) {
            requestInterstitialAd(codeId);
        } else {
            GMMediationAdSdk.registerConfigCallback(configCallback);
        }
    }

    /**
     * 生命周期：需要在合适的时机调用
     */
    public void release() {
        if (null != interstitialAd) {
            interstitialAd.destroy();
        }
        activity = null;
        adLoadCallback = null;
        // Without this, the SDK could still call configLoad after release, and
        // requestInterstitialAd would then use the cleared activity.
        GMMediationAdSdk.unregisterConfigCallback(configCallback);
    }

    public final void requestInterstitialAd(String codeId) {
        // Replaces the field without destroying an earlier ad, so only the latest instance is
        // reachable through getInterstitialAd and release.
        interstitialAd = new GMInterstitialAd(activity, codeId);

        GMAdSlotInterstitial adSlot = new GMAdSlotInterstitial.Builder()
                .setGMAdSlotBaiduOption(GMAdOptionUtil.getGMAdSlotBaiduOption().build())
                .setGMAdSlotGDTOption(GMAdOptionUtil.getGMAdSlotGDTOption().build())
                .setImageAdSize(600, 600)
                .setVolume(0.5f) // 设置音量：0-1
                .setBidNotify(true)
                .build();

        interstitialAd.loadAd(adSlot, adLoadCallback);

    }

    public GMSettingConfigCallback configCallback = new GMSettingConfigCallback() {
        @Override
        public void configLoad() {
            requestInterstitialAd(codeId);
        }
    };

}
