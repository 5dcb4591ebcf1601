/*
 * Requests a rewarded video ad from the mediation SDK and holds the request back until the SDK
 * config has loaded. load records the slot id and orientation in fields, then either calls
 * requestRewardAd directly or registers configCallback, which repeats the call with the stored
 * values. requestRewardAd creates a new GMRewardAd, attaches a custom data map, the OAID as user
 * id and the requested orientation, then loads with adLoadCallback. getRewardAd exposes the latest
 * instance. release destroys it, clears the references and unregisters the callback.
 */
package ad.mediation.loader;

import app.startup.init.StringCipher;

import android.app.Activity;

import com.bytedance.msdk.api.v2.GMMediationAdSdk;
import com.bytedance.msdk.api.v2.GMSettingConfigCallback;
import com.bytedance.msdk.api.v2.ad.reward.GMRewardAd;
import com.bytedance.msdk.api.v2.ad.reward.GMRewardedAdLoadCallback;
import com.bytedance.msdk.api.v2.slot.GMAdOptionUtil;
import com.bytedance.msdk.api.v2.slot.GMAdSlotRewardVideo;

import java.util.HashMap;
import java.util.Map;

import org.bun.mittmdid.help.MiitHelper;

/**
 * 激励视频广告加载器
 * 封装穿山甲激励视频的加载，提供简洁的方法进行调用
 *
 */
public class RewardAdLoader {

    public Activity activity;
    public int orientation; // 视频的⽅向，以此决策视频的宽⾼信息
    public GMRewardedAdLoadCallback adLoadCallback;
    public String codeId;
    public GMRewardAd rewardAd;

    private static final String TAG = StringCipher.setExtraData("");

    public GMRewardAd getRewardAd() {
        return rewardAd;
    }

    public RewardAdLoader(Activity activity, GMRewardedAdLoadCallback adLoadCallback) {
        this.activity = activity;
        this.adLoadCallback = adLoadCallback;
    }

    /**
     * 加载激励视频广告
     * @param orientation 视频播放方向
     */
    public void load(String codeId, int orientation) {
        // Both values are stored before the config check because configCallback has no parameters
        // and reads them from these fields.
        this.orientation = orientation;
        this.codeId = codeId;
        if (GMMediationAdSdk.configLoadSuccess()) {
            requestRewardAd(codeId, orientation);
        } else {
            GMMediationAdSdk.registerConfigCallback(configCallback);
        }
    }

    /**
     * 生命周期：需要在合适的时机调用
     */
    public void release() {
        if (null != rewardAd) {
            rewardAd.destroy();
        }
        activity = null;
        adLoadCallback = null;
        // Unregistering stops configCallback from calling requestRewardAd with the cleared
        // activity.
        GMMediationAdSdk.unregisterConfigCallback(configCallback);
    }

    public final void requestRewardAd(String codeId, int orientation) {
        // Each request creates a fresh ad and overwrites the field, so release destroys only the
        // most recent one.
        rewardAd = new GMRewardAd(activity, codeId);

        // A new map is built for each request and handed to the slot through setCustomData.
        Map<String, String> customData = new HashMap<>();
        customData.put(StringCipher.setExtraData(""), StringCipher.setExtraData(""));
        customData.put(StringCipher.setExtraData(""), StringCipher.setExtraData(""));
        customData.put(StringCipher.setExtraData(""), StringCipher.setExtraData(""));
        customData.put(StringCipher.setExtraData(""), StringCipher.setExtraData(""));
        customData.put(StringCipher.setExtraData(""), StringCipher.setExtraData(""));
        customData.put(StringCipher.setExtraData(""), StringCipher.setExtraData(""));
        customData.put(StringCipher.setExtraData(""), StringCipher.setExtraData(""));

        // The orientation comes straight from load's argument, or from the orientation field on
        // the deferred path.
        GMAdSlotRewardVideo adSlot = new GMAdSlotRewardVideo.Builder()
                .setMuted(true) //对所有SDK生效，
                .setVolume(0) //设置声音：setMuted(true)的情况下，此时无效。
                .setGMAdSlotGDTOption(GMAdOptionUtil.getGMAdSlotGDTOption().build())
                .setGMAdSlotBaiduOption(GMAdOptionUtil.getGMAdSlotBaiduOption().build())
                .setCustomData(customData)
                /**
                 * 在服务端验证用户的唯一ID，
                 * 非服务端验证，不会返回
                 */
                .setUserID(MiitHelper.getOAID())
                .setUseSurfaceView(false) //使用SurfaceView播放视频,默认TextureView。（穿山甲、优量汇支持）
                .setOrientation(orientation) //必填参数，期望视频的播放方向：GMAdConstant.VERTICAL或者 GMAdConstant.HORIZONTAL
                .setBidNotify(true)
                .build();

        rewardAd.loadAd(adSlot, adLoadCallback);
    }

    public GMSettingConfigCallback configCallback = new GMSettingConfigCallback() {
        @Override
        public void configLoad() {
            requestRewardAd(codeId, orientation);
        }
    };

}
