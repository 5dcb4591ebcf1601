/*
 * Requests a full-screen splash ad from the mediation SDK and logs an analytics event on each
 * path. load saves the slot id. If the SDK config has loaded, it logs one event and requests at
 * once; otherwise it logs another and registers configCallback, which logs again and requests
 * later. requestSplashAd attaches adListener, sizes the slot to the activity's screen and passes
 * forceLoadBottom from the constructor. release destroys the ad, clears the references and
 * unregisters the callback.
 */
package ad.mediation.loader;

import app.analytics2.EventLogger;
import app.startup.init.StringCipher;

import android.app.Activity;

import com.bytedance.msdk.adapter.util.UIUtils;
import com.bytedance.msdk.api.v2.GMMediationAdSdk;
import com.bytedance.msdk.api.v2.GMSettingConfigCallback;
import com.bytedance.msdk.api.v2.ad.splash.GMSplashAd;
import com.bytedance.msdk.api.v2.ad.splash.GMSplashAdListener;
import com.bytedance.msdk.api.v2.ad.splash.GMSplashAdLoadCallback;
import com.bytedance.msdk.api.v2.slot.GMAdSlotSplash;

/**
 * 开屏广告加载器
 * 封装穿山甲开屏广告的加载，对外通过简洁的API调用加载开屏广告
 *
 */
public class SplashAdLoader {

    public Activity activity;
    public GMSplashAd splashAd;
    public GMSplashAdListener adListener;
    public GMSplashAdLoadCallback adLoadCallback;
    public String codeId;
    private static final String TAG = StringCipher.setExtraData("") + SplashAdLoader.class.getSimpleName();
    /**
     * Set at construction and read by every requestSplashAd call. There is no setter, so changing
     * it means writing the public field or building a new loader.
     */
    public boolean forceLoadBottom = false; // 是否强制拉取底价


    public SplashAdLoader(Activity activity, boolean forceLoadBottom, GMSplashAdLoadCallback adLoadCallback, GMSplashAdListener splashAdListener) {
        this.activity = activity;
        this.forceLoadBottom = forceLoadBottom;
        this.adLoadCallback = adLoadCallback;
        this.adListener = splashAdListener;
    }

    public GMSplashAd getSplashAd() {
        return splashAd;
    }

    public void load(String codeId) {
        // Saved for configCallback, which calls requestSplashAd with this field when the config
        // arrives.
        this.codeId = codeId;
        if (GMMediationAdSdk.configLoadSuccess()) {
            EventLogger.logEvent(StringCipher.setExtraData(""), StringCipher.setExtraData(""));
            requestSplashAd(codeId);
        } else {
            EventLogger.logEvent(StringCipher.setExtraData(""), StringCipher.setExtraData(""));
            GMMediationAdSdk.registerConfigCallback(configCallback);
        }
    }


    /**
     * 生命周期：在适当的时机调用
     */
    public void release() {
        if (null != splashAd) {
            splashAd.destroy();
        }
        this.adLoadCallback = null;
        this.activity = null;
        this.adListener = null;
        GMMediationAdSdk.unregisterConfigCallback(configCallback);
    }

    public final void requestSplashAd(String codeId) {
        // A new ad replaces the field on each call. The activity must still be set, which is no
        // longer true after release.
        splashAd = new GMSplashAd(activity, codeId);
        splashAd.setAdSplashListener(adListener);
        GMAdSlotSplash slotSplash = new GMAdSlotSplash.Builder()
                .setImageAdSize(UIUtils.getScreenWidth(activity), UIUtils.getScreenHeight(activity)) // 根据广告平台选择的尺寸，传入同比例尺寸
                .setTimeOut(15000) // 设置超时时间
                .setSplashButtonType(1) // 设置下载类广告跳转按钮的样式
                .setDownloadType(1) // 设置下载信息展示位置(0、1)
                .setForceLoadBottom(forceLoadBottom) // 穿山甲使用，是否强制底价读秒
                .setBidNotify(true) //是否需要在返回广告物料信息后回传相关竞价结果
                .setSplashShakeButton(true) // 开屏扭一扭效果开关，仅穿山甲支持
                .setSplashPreLoad(true) // 开屏预加载，仅穿山甲支持
                .build();
        // The second argument is null here; only the slot and adLoadCallback are supplied to this
        // load.
        splashAd.loadAd(slotSplash, null, adLoadCallback);
    }


    public GMSettingConfigCallback configCallback = new GMSettingConfigCallback() {
        @Override
        public void configLoad() {
            EventLogger.logEvent(StringCipher.setExtraData(""), StringCipher.setExtraData(""));
            requestSplashAd(codeId);
        }
    };

}
