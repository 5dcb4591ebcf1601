/*
 * Loads a full-screen video ad through the mediation SDK for a given slot ID and play orientation.
 * load saves the slot and orientation in fields. It then requests the ad at once if the SDK config
 * has loaded; otherwise it registers configCallback, whose configLoad later reads those same
 * fields and requests. Each loadAd builds a new ad object and passes it the callback given to the
 * constructor. release destroys the current ad, drops the activity and callback, and unregisters
 * configCallback.
 */
package ad.mediation.loader;

import app.startup.init.StringCipher;

import android.app.Activity;

import com.bytedance.msdk.api.v2.GMMediationAdSdk;
import com.bytedance.msdk.api.v2.GMSettingConfigCallback;
import com.bytedance.msdk.api.v2.ad.fullvideo.GMFullVideoAd;
import com.bytedance.msdk.api.v2.ad.fullvideo.GMFullVideoAdLoadCallback;
import com.bytedance.msdk.api.v2.slot.GMAdOptionUtil;
import com.bytedance.msdk.api.v2.slot.GMAdSlotFullVideo;

import java.util.HashMap;
import java.util.Map;

import org.bun.mittmdid.help.MiitHelper;

public class FullVideoAdLoader {

    private static final String TAG = StringCipher.setExtraData("") + FullVideoAdLoader.class.getSimpleName();

    public Activity activity;
    public String slotId;
    public int orientation;
    /**
     * Holds the ad built by the latest loadAd; null before the first request, and release destroys
     * it without setting the field to null.
     */
    public GMFullVideoAd ad;
    public GMFullVideoAdLoadCallback loadCallback;

    public FullVideoAdLoader(Activity activity,
                             GMFullVideoAdLoadCallback gmVideoAdLoadCallback) {
        this.activity = activity;
        this.loadCallback = gmVideoAdLoadCallback;
    }

    public GMFullVideoAd getAd() {
        return ad;
    }

    /**
     * The fields are written before registering because configLoad reads slotId and orientation
     * from them rather than from these arguments, so a second load before config arrives changes
     * what the deferred request asks for.
     */
    public void load(String slotId, int videoOrientation) {
        orientation = videoOrientation;
        this.slotId = slotId;

        if (GMMediationAdSdk.configLoadSuccess()) {
            loadAd(slotId, orientation);
        } else {
            // SDK配置未加载完成时注册回调，在configLoad()中加载广告
            GMMediationAdSdk.registerConfigCallback(configCallback);
        }
    }

    /**
     * One instance is made per loader, so the object passed to registerConfigCallback is the same
     * one release unregisters.
     */
    public GMSettingConfigCallback configCallback = new GMSettingConfigCallback() {
        @Override
        public void configLoad() {
            loadAd(slotId, orientation);
        }
    };

    /**
     * After this, activity and loadCallback are null, so a later load would build the ad with a
     * null activity and give it no listener.
     */
    public void release() {
        if (ad != null) {
            ad.destroy();
        }
        activity = null;
        loadCallback = null;
        GMMediationAdSdk.unregisterConfigCallback(configCallback);
    }

    public final void loadAd(final String mGMCodeId, int videoOrientation) {
        ad = new GMFullVideoAd(activity, mGMCodeId);
        Map<String, String> customData = new HashMap<>();
        // The custom data map has exactly one entry, with key and value both taken from
        // StringCipher.
        customData.put(StringCipher.setExtraData(""), StringCipher.setExtraData(""));

        GMAdSlotFullVideo adSlot = new GMAdSlotFullVideo.Builder()
                .setGMAdSlotGDTOption(GMAdOptionUtil.getGMAdSlotGDTOption().build())
                .setGMAdSlotBaiduOption(GMAdOptionUtil.getGMAdSlotBaiduOption().build())
                .setUserID(MiitHelper.getOAID()) //用户id
                .setOrientation(videoOrientation) //期望视频的播放方向
                .setCustomData(customData)
                .setBidNotify(true)
                .build();

        // Results arrive through loadCallback, and getAd returns this object even before loading
        // has finished.
        ad.loadAd(adSlot, loadCallback);
    }

}
