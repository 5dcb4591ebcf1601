/*
 * Keeps the user, slot and start time of an ad request and forwards each ad callback to the
 * NoopHooks given to setCallback, if any. The display, show, click, close and skip callbacks also
 * log through EventLogger2. Each log carries the milliseconds since onAdRequest, the OAID, the
 * ecpm parsed to a Double and a 0/1 bidding flag. onAdRequest must run first: before it, userId
 * and slotId are null and requestTime is 0, so the logged elapsed time would be the raw clock
 * value.
 */
package app.core.sdk.ads.event;

import app.analytics2.EventLogger2;
import app.stub.NoopHooks;

import org.bun.mittmdid.help.MiitHelper;

import com.bytedance.msdk.api.AdError;

/* Passes an ad controller's events to the caller's hooks and reports the shown, clicked and closed ads. */
public final class AdEventListener {
    /**
     * Hooks may be null, and every forward checks for that before calling.
     */
    public NoopHooks hooks;
    public String userId;
    public String slotId;
    public long requestTime;

    public final void setCallback(NoopHooks hooks) {
        this.hooks = hooks;
    }

    public final NoopHooks getHooks() {
        return hooks;
    }

    public final void onAdRequest(String userId, String slotId) {
        this.userId = userId;
        this.slotId = slotId;
        this.requestTime = System.currentTimeMillis();
        if (hooks != null) hooks.onCreateStub();
    }

    public final void onAdLoaded() {
        if (hooks != null) hooks.onRestartStub();
    }

    public final void onAdLoadFailed(AdError adError) {
        if (hooks != null) hooks.onResumeStub();
    }

    /**
     * Logs only and calls no hook. extra2 and extra3 are not passed on, and its last int argument
     * is 0 where show and click use 4096 and close and skip use 256.
     */
    public final void onAdDisplayed(boolean autoPlay, String scene, String adnName, Integer adType, String extra1, String extra2,
                                    String extra3, String ecpm, String ritId, Integer biddingType) {
        EventLogger2.logTrackedEvent(userId, slotId, scene, System.currentTimeMillis() - requestTime, ritId, adnName,
                adType != null ? adType.toString() : null, String.valueOf(autoPlay), extra1, MiitHelper.getOAID(), parse(ecpm), bidding(biddingType), 0, null);
    }

    public final void onAdShow(boolean autoPlay, String scene, String adnName, Integer adType, String extra1, String extra2,
                               String extra3, String ecpm, String ritId, Integer biddingType) {
        EventLogger2.logShowEvent(userId, slotId, scene, System.currentTimeMillis() - requestTime, ritId, adnName,
                adType != null ? adType.toString() : null, String.valueOf(autoPlay), extra1, MiitHelper.getOAID(), extra2, extra3, null, parse(ecpm), bidding(biddingType), 4096, null);
        if (hooks != null) hooks.onRecycleStub();
    }

    public final void onRewardClick(boolean autoPlay, String scene, String adnName, Integer adType, String extra1, String extra2,
                                    String extra3, String ecpm, String ritId, Integer biddingType) {
        EventLogger2.logClickEvent(userId, slotId, scene, System.currentTimeMillis() - requestTime, ritId, adnName,
                adType != null ? adType.toString() : null, String.valueOf(autoPlay), extra1, MiitHelper.getOAID(), extra2, extra3, null, parse(ecpm), bidding(biddingType), 4096, null);
        if (hooks != null) hooks.onPauseStub();
    }

    // Bits 4, 5 and 6 of the mask leave the three extras null.
    public static void reportRewardClick(AdEventListener listener, boolean autoPlay, String scene, String adnName, Integer adType,
                                         String extra1, String extra2, String extra3, String ecpm, String ritId,
                                         Integer biddingType, int mask, Object marker) {
        // For example, a mask of 48 (16 | 32) nulls extra1 and extra2 and keeps extra3.
        listener.onRewardClick(autoPlay, scene, adnName, adType, (mask & 16) != 0 ? null : extra1,
                (mask & 32) != 0 ? null : extra2, (mask & 64) != 0 ? null : extra3, ecpm, ritId, biddingType);
    }

    public final void onAdClosed(boolean autoPlay, String scene, String adnName, Integer adType, String ecpm, String ritId,
                                 Integer biddingType) {
        // onAdClosed and onSkippedVideo log the same event, with extra1 null, and differ only in
        // the hook they call.
        EventLogger2.logEvent(userId, slotId, scene, System.currentTimeMillis() - requestTime, ritId, adnName,
                adType != null ? adType.toString() : null, String.valueOf(autoPlay), null, MiitHelper.getOAID(), parse(ecpm), bidding(biddingType), 256, null);
        if (hooks != null) hooks.onPairStub(ecpm, ritId);
    }

    public final void onSkippedVideo(boolean autoPlay, String scene, String adnName, Integer adType, String ecpm, String ritId,
                                     Integer biddingType) {
        EventLogger2.logEvent(userId, slotId, scene, System.currentTimeMillis() - requestTime, ritId, adnName,
                adType != null ? adType.toString() : null, String.valueOf(autoPlay), null, MiitHelper.getOAID(), parse(ecpm), bidding(biddingType), 256, null);
        if (hooks != null) hooks.onDestroyStub();
    }

    public final void onVideoComplete() {
        if (hooks != null) hooks.onStopStub();
    }

    public final void onVideoError() {
        if (hooks != null) hooks.onSaveStub();
    }

    public final void onAdShowFailed(AdError adError) {
        if (hooks != null) hooks.onSaveStub();
    }

    public final void onRewardEarned() {
        if (hooks != null) hooks.onLoadStub();
    }

    /**
     * Returns null for a null or non-numeric ecpm, so "12.5" gives 12.5 and "abc" gives null.
     */
    public static Double parse(String ecpm) {
        try {
            return ecpm != null ? Double.valueOf(ecpm) : null;
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /**
     * Returns 1 only for types 1 and 2, so 3 or null gives 0.
     */
    public static int bidding(Integer biddingType) {
        return biddingType != null && (biddingType == 1 || biddingType == 2) ? 1 : 0;
    }
}
