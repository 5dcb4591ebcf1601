/*
 * Requests feed-style native ads through the mediation SDK and holds the request back until the
 * SDK config has loaded. load saves the slot id, ad count and style type into fields, so that
 * configCallback, which takes no arguments, can repeat the same request later. requestNativeAd
 * builds a GMUnifiedNativeAd and a slot whose image width follows the screen width, then loads
 * with adLoadCallback. release destroys the ad, clears the activity and callback, and unregisters
 * configCallback.
 */
package ad.mediation.loader;

import app.startup.init.StringCipher;

import android.app.Activity;
import android.view.Gravity;
import android.widget.FrameLayout;

import com.bytedance.msdk.api.UIUtils;
import com.bytedance.msdk.api.v2.GMMediationAdSdk;
import com.bytedance.msdk.api.v2.GMSettingConfigCallback;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAdLoadCallback;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMUnifiedNativeAd;
import com.bytedance.msdk.api.v2.slot.GMAdOptionUtil;
import com.bytedance.msdk.api.v2.slot.GMAdSlotNative;
import com.bytedance.msdk.api.v2.slot.paltform.GMAdSlotGDTOption;

/**
 * 原生信息流广告加载器
 * 封装穿山甲信息流广告的加载，对外提供简洁的加载方法
 *
 */
public class NativeAdLoader {

    public GMUnifiedNativeAd nativeAd;
    public Activity activity;
    public GMNativeAdLoadCallback adLoadCallback;
    public int adCount; // 返回广告条目数目
    public int adStyleType; // 广告类型
    public String codeId;
    private static final String TAG = StringCipher.setExtraData("FCV4BzBo") + NativeAdLoader.class.getSimpleName();

    public NativeAdLoader(Activity activity, GMNativeAdLoadCallback adLoadCallback) {
        this.activity = activity;
        this.adLoadCallback = adLoadCallback;
    }

    public void load(String codeId, int adCount, int adStyleType) {
        this.codeId = codeId;
        this.adCount = adCount;
        this.adStyleType = adStyleType;
        if (GMMediationAdSdk.configLoadSuccess()) {
            requestNativeAd(codeId, adCount, adStyleType);
        } else {
            GMMediationAdSdk.registerConfigCallback(configCallback);
        }
    }

    /**
     * 生命周期
     * 在适当的时机调用
     */
    public void release() {

        if (null != nativeAd) {
            nativeAd.destroy();
        }
        activity = null;
        adLoadCallback = null;
        GMMediationAdSdk.unregisterConfigCallback(configCallback);
    }

    public final void requestNativeAd(String codeId, int adCount, int adStyleType) {

        // Needs a non-null activity, so this must not run after release. A previous nativeAd is
        // replaced without being destroyed.
        nativeAd = new GMUnifiedNativeAd(activity, codeId);

        // Builds a 40 by 13 dp box anchored at the top right, converted to pixels, which the GDT
        // option uses to place the native ad logo.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                UIUtils.dip2px(activity.getApplicationContext(), 40), UIUtils.dip2px(activity.getApplicationContext(), 13),
                Gravity.RIGHT | Gravity.TOP);
        GMAdSlotGDTOption.Builder builder = GMAdOptionUtil.getGMAdSlotGDTOption().setNativeAdLogoParams(layoutParams);
        // The cast applies before the subtraction, so the image width is the screen width in dp
        // truncated to an int, minus 80. For example, a 392.7 dp screen gives 392 minus 80, which
        // is 312. The height is passed as 0.
        GMAdSlotNative adSlot = new GMAdSlotNative.Builder()
                .setGMAdSlotBaiduOption(GMAdOptionUtil.getGMAdSlotBaiduOption().build())
                .setGMAdSlotGDTOption(builder.build())
                .setAdmobNativeAdOptions(GMAdOptionUtil.getAdmobNativeAdOptions())
                .setAdStyleType(adStyleType)
                .setImageAdSize((int) UIUtils.getScreenWidthDp(activity.getApplicationContext())-80,0)
                .setAdCount(adCount)
                .setBidNotify(true)
                .build();
        nativeAd.loadAd(adSlot, adLoadCallback);

    }

    public GMSettingConfigCallback configCallback = new GMSettingConfigCallback() {
        @Override
        public void configLoad() {
            requestNativeAd(codeId, adCount, adStyleType);
        }
    };

}
