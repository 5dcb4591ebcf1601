/*
 * Wraps a mediation SDK banner request. The constructor stores the activity and three listeners.
 * load records the slot id, then either requests at once when the SDK config has loaded or
 * registers configCallback to try again later. requestBannerAd destroys any previous banner,
 * builds a new GMBannerAd with the listeners and a fixed slot setup, and starts loading with
 * adLoadCallback. release destroys the banner, drops the references and unregisters the callback;
 * load must not run after release, because requestBannerAd reads the activity.
 */
package ad.mediation.loader;

import app.startup.init.StringCipher;

import android.app.Activity;
import android.view.Gravity;
import android.widget.FrameLayout;

import com.bytedance.msdk.api.UIUtils;
import com.bytedance.msdk.api.v2.GMMediationAdSdk;
import com.bytedance.msdk.api.v2.GMSettingConfigCallback;
import com.bytedance.msdk.api.v2.ad.banner.GMBannerAd;
import com.bytedance.msdk.api.v2.ad.banner.GMBannerAdListener;
import com.bytedance.msdk.api.v2.ad.banner.GMBannerAdLoadCallback;
import com.bytedance.msdk.api.v2.ad.banner.GMNativeToBannerListener;
import com.bytedance.msdk.api.v2.slot.GMAdOptionUtil;
import com.bytedance.msdk.api.v2.slot.GMAdSlotBanner;
import com.bytedance.msdk.api.v2.slot.paltform.GMAdSlotGDTOption;

/**
 * 横幅广告加载器
 * 封装穿山甲横幅广告的加载，对外提供简洁的加载方法
 *
 */
public class BannerAdLoader {


    public String codeId;
    public Activity activity;
    public GMBannerAd bannerAd;

    public GMBannerAdListener bannerListener;
    public GMBannerAdLoadCallback adLoadCallback;
    public GMNativeToBannerListener nativeToBannerListener;

    /**
     * Registered only by load when the config is not ready. It calls load rather than
     * requestBannerAd, so if the config still reports not loaded, it registers itself again
     * instead of requesting.
     */
    public GMSettingConfigCallback configCallback = new GMSettingConfigCallback() {
        @Override
        public void configLoad() {
            load(codeId);
        }
    };

    private static final String TAG = StringCipher.setExtraData("FCV4BzBo") + BannerAdLoader.class.getSimpleName();

    public GMBannerAd getBannerAd() {
        return bannerAd;
    }

    public BannerAdLoader(Activity activity, GMBannerAdLoadCallback adLoadCallback, GMBannerAdListener bannerListener, GMNativeToBannerListener nativeToBannerListener) {
        this.activity = activity;
        this.adLoadCallback = adLoadCallback;
        this.bannerListener = bannerListener;
        this.nativeToBannerListener = nativeToBannerListener;
    }

    /**
     * 生命周期，调用时机：不再使用的时候调用
     */
    public void release() {
        if (null != bannerAd) {
            bannerAd.destroy();
        }
        activity = null;
        bannerAd = null;
        adLoadCallback = null;
        bannerListener = null;
        // Unregistering keeps a pending configCallback from firing after the activity and
        // listeners have been cleared.
        GMMediationAdSdk.unregisterConfigCallback(configCallback);
    }

    /**
     * 加载横幅广告
     *
     * @param codeId 广告位ID
     */
    public void load(String codeId) {
        // Stored first so that configCallback can reuse the same slot id when it runs later.
        this.codeId = codeId;
        if (GMMediationAdSdk.configLoadSuccess()) {
            requestBannerAd(codeId);
        } else {
            GMMediationAdSdk.registerConfigCallback(configCallback);
        }
    }

    public final void requestBannerAd(String codeId) {
        // The old banner is destroyed before the field is replaced; otherwise it would lose its
        // only reference here without being destroyed.
        if (bannerAd != null){bannerAd.destroy();}
        bannerAd = new GMBannerAd(activity, codeId);
        bannerAd.setAdBannerListener(bannerListener);
        bannerAd.setNativeToBannerListener(nativeToBannerListener);
        // Builds a 40 by 13 dp box pinned to the top right, converted to pixels, which the GDT
        // option uses to place the native ad logo.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                UIUtils.dip2px(activity.getApplicationContext(), 40), UIUtils.dip2px(activity.getApplicationContext(), 13),
                Gravity.RIGHT | Gravity.TOP);
        GMAdSlotGDTOption.Builder builder = GMAdOptionUtil.getGMAdSlotGDTOption().setNativeAdLogoParams(layoutParams);
        GMAdSlotBanner adSlot = new GMAdSlotBanner.Builder()
                .setBannerSize(6)
                .setImageAdSize(320,150)
                .setAllowShowCloseBtn(true)
                .setBidNotify(true)
                .setGMAdSlotGDTOption(builder.build())
                .setAdmobNativeAdOptions(GMAdOptionUtil.getAdmobNativeAdOptions())
                .setMuted(true) // 是否静音
                .build();
        bannerAd.loadAd(adSlot, adLoadCallback);
    }

}
