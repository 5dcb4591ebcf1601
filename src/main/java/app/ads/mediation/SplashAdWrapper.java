/*
 * Wraps a splash ad loader so an ad is requested once, shown into the host container and each
 * stage is reported. load() checks its inputs, records the request context through loadAd(),
 * builds the loader with load and display callbacks on first use, then starts the request. The
 * verified flag stays set while a request is in flight, and each of the three load callbacks
 * clears it. Success may call showInternal(false). Dismiss and skip both go through
 * handleDismiss(), which reports, releases the loader and clears adHolder, so the next load()
 * builds a new loader.
 */
package app.ads.mediation;

import kotlin.jvm.internal.Intrinsics;

import android.app.Activity;

import app.analytics2.EventLogger;
import app.analytics2.EventLogger2;
import app.stub.NoopHooks;
import app.core.sdk.ads.event.AdEventListener;
import ad.mediation.loader.SplashAdLoader;
import app.util.TextSelector;
import app.startup.init.StringCipher;
import app.cache.MmkvStore;
import app.util.text.RandomStrings;
import app.util2.SecureEncoder;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.GMAdEcpmInfo;
import com.bytedance.msdk.api.v2.ad.splash.GMSplashAd;
import com.bytedance.msdk.api.v2.ad.splash.GMSplashAdListener;
import com.bytedance.msdk.api.v2.ad.splash.GMSplashAdLoadCallback;

import org.bun.mittmdid.help.MiitHelper;

/**
 * Loads, shows and reports a GroMore splash ad.
 * The trailing int/null pair on the logger calls is the default-argument mask.
 */
public final class SplashAdWrapper extends RewardAdController {

    /**
     * Created lazily in load() and reused by later loads. It goes back to null only in
     * handleDismiss().
     */
    public SplashAdLoader adHolder;

    /**
     * Set by loadAd(). Every cost or elapsed value is measured from here, so show, click and
     * dismiss times include the load time as well.
     */
    public long loadStartTime;

    /**
     * Rebuilt on each loadAd(). It is null when encoding the seed throws.
     */
    public String requestId;

    public String placement;

    /**
     * Receives getUserId() from load() and is passed through TextSelector.lookupText before each
     * log.
     */
    public String codeId;

    /**
     * True only when a loader exists and its splash ad reports ready. An unloaded or released
     * loader gives false.
     */
    @Override
    public boolean canShow() {
        SplashAdLoader loader = adHolder;
        GMSplashAd ad = loader != null ? loader.getSplashAd() : null;
        return ad != null && ad.isReady();
    }

    /**
     * Placement, container and activity must all be present, or the call does nothing. If an ad is
     * already ready, it is shown with suppressed set to true and no new request is made.
     */
    @Override
    public void load() {
        String placement = getExtraData();
        if (placement == null) return;
        if (getContainer() == null) return;
        Activity activity = getActivity();
        if (activity == null) return;

        SplashAdLoader existing = adHolder;
        GMSplashAd ad = existing != null ? existing.getSplashAd() : null;
        boolean readyExisting = ad != null && ad.isReady();
        if (readyExisting) {
            showInternal(true);
            return;
        }

        // The verified flag blocks a second request while one is in flight. The load callbacks
        // reset it on success, failure or timeout.
        if (isLoaded()) return;
        if (isVerified()) return;
        setVerified(true);

        // Records placement, code id and start time before the loader exists, so callbacks that
        // fire later read the current values.
        loadAd(getUserId(), placement);

        SplashAdLoader wrapper = adHolder;
        if (wrapper == null) {
            wrapper = new SplashAdLoader(activity, false, new GMSplashAdLoadCallback() {
                @Override
                public void onSplashAdLoadSuccess() {
                    setVerified(false);
                    // Cost is the time from loadAd() until success is reported.
                    long cost = System.currentTimeMillis() - getLoadStartTime(SplashAdWrapper.this);

                    EventLogger.logEventWithInteger(StringCipher.setExtraData(""), TextSelector.lookupText(getCodeId(SplashAdWrapper.this), false, 2,null), null, null, null, null, null, null, null, null, null,2044,null);
                    EventLogger2.logLoadResult(getRequestId(SplashAdWrapper.this), getPlacement(SplashAdWrapper.this), TextSelector.lookupText(getCodeId(SplashAdWrapper.this), false, 2,null), cost, StringCipher.setExtraData(""), null, MiitHelper.getOAID(), StringCipher.setExtraData(""), null, null, 800, null);

                    AdEventListener listener = getCallbackHolder();
                    if (listener != null) {
                        NoopHooks hooks = listener.getHooks();
                        if (hooks != null) hooks.onRestartStub();
                    }
                    // Shows right away only when sound is enabled. Otherwise the ready ad waits
                    // for a later load() or showInternal() call.
                    if (isSoundEnabled()) showInternal(false);
                }

                @Override
                public void onSplashAdLoadFail(AdError adError) {
                    setVerified(false);
                    long cost = System.currentTimeMillis() - getLoadStartTime(SplashAdWrapper.this);

                    EventLogger.logEventWithInteger(StringCipher.setExtraData(""), TextSelector.lookupText(getCodeId(SplashAdWrapper.this), false, 2,null), null, null, null, null, null, null, null, null, null,2044,null);
                    // Unlike the success path, the result field carries the numeric error code as
                    // text, so code 40001 is logged as "40001".
                    EventLogger2.logLoadResult(getRequestId(SplashAdWrapper.this), getPlacement(SplashAdWrapper.this), TextSelector.lookupText(getCodeId(SplashAdWrapper.this), false, 2,null), cost, String.valueOf(adError.code), null, MiitHelper.getOAID(), StringCipher.setExtraData(""), null, null, 800, null);

                    AdEventListener listener = getCallbackHolder();
                    if (listener != null) {
                        NoopHooks hooks = listener.getHooks();
                        if (hooks != null) hooks.onResumeStub();
                    }
                }

                @Override
                public void onAdLoadTimeout() {
                    // A timeout only clears the flag and logs one event. It writes no load result
                    // and calls no hook.
                    setVerified(false);
                    EventLogger.logEventWithInteger(StringCipher.setExtraData(""), TextSelector.lookupText(getCodeId(SplashAdWrapper.this), false, 2,null), null, null, null, null, null, null, null, null, null,2044,null);
                }
            }, new GMSplashAdListener() {
                @Override
                public void onAdShow() {
                    SplashAdLoader wrapper = getAdHolder(SplashAdWrapper.this);
                    GMSplashAd ad = wrapper != null ? wrapper.getSplashAd() : null;
                    long elapsed = System.currentTimeMillis() - getLoadStartTime(SplashAdWrapper.this);
                    // reqBiddingType 1 or 2 is sent as 1 in the last flag. Null or any other
                    // value, such as 3, gives 0.
                    Integer bundle = ad != null && ad.getShowEcpm() != null ? ad.getShowEcpm().getReqBiddingType() : null;
                    Integer rewardType = mapRewardType(1);
                    // The elapsed time and the parsed preEcpm are sent with the show event. A
                    // preEcpm of "12.5" becomes 12.5, and non-numeric text becomes null.
                    EventLogger2.logShowEvent(getRequestId(SplashAdWrapper.this), getPlacement(SplashAdWrapper.this), TextSelector.lookupText(getCodeId(SplashAdWrapper.this), false, 2,null), elapsed, ad != null && ad.getShowEcpm() != null ? ad.getShowEcpm().getAdNetworkRitId() : null, normalizeKey(ad != null && ad.getShowEcpm() != null ? ad.getShowEcpm().getAdnName() : null,1), rewardType != null ? rewardType.toString() : null, StringCipher.setExtraData(""), null, MiitHelper.getOAID(), null, null, null, ad != null && ad.getShowEcpm() != null && ad.getShowEcpm().getPreEcpm() != null ? parseEcpmFor(SplashAdWrapper.this, ad.getShowEcpm().getPreEcpm()) : null, bundle != null && (bundle.intValue() == 1 || bundle.intValue() == 2) ? 1 : 0, 7424, null);

                    AdEventListener listener = getCallbackHolder();
                    NoopHooks hooks = listener != null ? listener.getHooks() : null;
                    if (hooks != null) hooks.onRecycleStub();
                }

                @Override
                public void onAdShowFail(AdError adError) {
                    AdEventListener listener = getCallbackHolder();
                    NoopHooks hooks = listener != null ? listener.getHooks() : null;
                    if (hooks != null) hooks.onSaveStub();
                }

                @Override
                public void onAdClicked() {
                    SplashAdLoader wrapper = getAdHolder(SplashAdWrapper.this);
                    GMSplashAd ad = wrapper != null ? wrapper.getSplashAd() : null;
                    long elapsed = System.currentTimeMillis() - getLoadStartTime(SplashAdWrapper.this);
                    Integer bundle = ad != null && ad.getShowEcpm() != null ? ad.getShowEcpm().getReqBiddingType() : null;
                    Integer rewardType = mapRewardType(1);
                    // Click reporting uses the same fields as show reporting, but goes to
                    // logClickEvent and calls onPauseStub.
                    EventLogger2.logClickEvent(getRequestId(SplashAdWrapper.this), getPlacement(SplashAdWrapper.this), TextSelector.lookupText(getCodeId(SplashAdWrapper.this), false, 2,null), elapsed, ad != null && ad.getShowEcpm() != null ? ad.getShowEcpm().getAdNetworkRitId() : null, normalizeKey(ad != null && ad.getShowEcpm() != null ? ad.getShowEcpm().getAdnName() : null,1), rewardType != null ? rewardType.toString() : null, StringCipher.setExtraData(""), null, MiitHelper.getOAID(), null, null, null, ad != null && ad.getShowEcpm() != null && ad.getShowEcpm().getPreEcpm() != null ? parseEcpmFor(SplashAdWrapper.this, ad.getShowEcpm().getPreEcpm()) : null, bundle != null && (bundle.intValue() == 1 || bundle.intValue() == 2) ? 1 : 0, 7424, null);

                    AdEventListener listener = getCallbackHolder();
                    NoopHooks hooks = listener != null ? listener.getHooks() : null;
                    if (hooks != null) hooks.onPauseStub();
                }

                // Dismiss and skip share one path, so both release the loader.
                @Override
                public void onAdDismiss() {
                    dismiss(SplashAdWrapper.this);
                }

                @Override
                public void onAdSkip() {
                    dismiss(SplashAdWrapper.this);
                }
            });
            adHolder = wrapper;
        }
        wrapper.load(placement);

        // Logs that the request was sent. It reads the codeId field directly, which loadAd() has
        // just set.
        EventLogger.logEventWithInteger(StringCipher.setExtraData(""), TextSelector.lookupText(codeId, false, 2,null), null, null, null, null, null, null, null, null, null,2044,null);
    }

    /**
     * suppressed is true when load() finds an ad already ready and false from the load-success
     * callback. It only selects the string passed to StringCipher.setExtraData in the tracked
     * event.
     */
    public void showInternal(boolean suppressed) {
        if (!isSoundEnabled()) return;
        SplashAdLoader loader = adHolder;
        GMSplashAd ad = loader != null ? loader.getSplashAd() : null;
        if (ad != null && ad.isReady()) {
            // Without the stored flag, an ad from the matching network is not shown
            if (!MmkvStore.accessor.contains(StringCipher.setExtraData(""))) {
                GMAdEcpmInfo show = ad.getShowEcpm();
                // This early return skips both showAd and the tracked event, and nothing is
                // logged.
                if (Intrinsics.areEqual(show != null ? show.getAdnName() : null, StringCipher.setExtraData(""))) return;
            }
            ad.showAd(getContainer());
            // Elapsed is counted from the original load start, not from the show call.
            long elapsed = System.currentTimeMillis() - loadStartTime;
            SplashAdLoader l2 = adHolder;
            Integer bundle = l2 != null && l2.getSplashAd() != null && l2.getSplashAd().getShowEcpm() != null ? l2.getSplashAd().getShowEcpm().getReqBiddingType() : null;
            Integer rewardType = mapRewardType(1);
            EventLogger2.logTrackedEvent(requestId, placement, TextSelector.lookupText(codeId, false, 2,null), elapsed, ad.getShowEcpm() != null ? ad.getShowEcpm().getAdNetworkRitId() : null, normalizeKey(ad.getShowEcpm() != null ? ad.getShowEcpm().getAdnName() : null,1), rewardType != null ? rewardType.toString() : null, StringCipher.setExtraData(suppressed ? "" : ""), null, MiitHelper.getOAID(), ad.getShowEcpm() != null && ad.getShowEcpm().getPreEcpm() != null ? parseEcpm(ad.getShowEcpm().getPreEcpm()) : null, bundle != null && (bundle.intValue() == 1 || bundle.intValue() == 2) ? 1 : 0, 256, null);
        } else {
            // The no-ready-ad case logs with a different mask, 2046, and has no code id.
            EventLogger.logEventWithInteger(StringCipher.setExtraData(""), null, null, null, null, null, null, null, null, null, null,2046,null);
        }
    }

    @Override
    public void release() {
        // The base class is released first, then the loader. adHolder keeps its reference here.
        super.release();
        SplashAdLoader loader = adHolder;
        if (loader != null) loader.release();
    }

    /** Reports the closed ad, notifies the hooks and drops the loader. */
    public final void handleDismiss() {
        SplashAdLoader loader = adHolder;
        GMSplashAd ad = loader != null ? loader.getSplashAd() : null;
        long elapsed = System.currentTimeMillis() - loadStartTime;
        // The preEcpm text is kept raw because onPairStub receives the string, while the log
        // receives the parsed Double.
        String ecpm = ad != null && ad.getShowEcpm() != null ? ad.getShowEcpm().getPreEcpm() : null;
        String ritid = ad != null && ad.getShowEcpm() != null ? ad.getShowEcpm().getAdNetworkRitId() : null;
        Integer bundle = ad != null && ad.getShowEcpm() != null ? ad.getShowEcpm().getReqBiddingType() : null;
        Integer rewardType;
        String adnKey = normalizeKey(ad != null && ad.getShowEcpm() != null ? ad.getShowEcpm().getAdnName() : null,1);
        rewardType = mapRewardType(1);
        EventLogger2.logEvent(requestId, placement, TextSelector.lookupText(codeId, false, 2,null), elapsed, ritid, adnKey, rewardType != null ? rewardType.toString() : null, StringCipher.setExtraData(""), null, MiitHelper.getOAID(), ecpm != null ? parseEcpm(ecpm) : null, bundle != null && (bundle.intValue() == 1 || bundle.intValue() == 2) ? 1 : 0, 256, null);

        AdEventListener listener = getCallbackHolder();
        if (listener != null) {
            NoopHooks hooks = listener.getHooks();
            if (hooks != null) hooks.onPairStub(ecpm, ritid);
        }
        SplashAdLoader l2 = adHolder;
        // Releasing and then clearing adHolder makes canShow() return false, and the next load()
        // builds a new loader with fresh callbacks.
        if (l2 != null) l2.release();
        adHolder = null;
    }

    /** Stores the request context and derives a request id from a random prefix and the start time. */
    public final void loadAd(String codeId, String placement) {
        this.placement = placement;
        this.codeId = codeId;
        this.loadStartTime = System.currentTimeMillis();
        // The seed is ten random characters followed by the start time in milliseconds, so two
        // requests in the same millisecond still differ.
        String seed = RandomStrings.INSTANCE.randomString(10) + loadStartTime;
        String rid = null;
        // If encoding fails, requestId is set to null, and the id from the previous request is
        // still overwritten.
        try { rid = SecureEncoder.encodeString(seed); } catch (Exception ignored) {}
        this.requestId = rid;
    }

    /**
     * Returns null for null or non-numeric input, because Double.parseDouble throws in both cases
     * and the catch turns that into null. "3.20" gives 3.2.
     */
    public final Double parseEcpm(String ecpm) {
        try { return Double.parseDouble(ecpm); } catch (Exception e) { return null; }
    }

    public static final Double parseEcpmFor(SplashAdWrapper self, String ecpm) {
        return self.parseEcpm(ecpm);
    }

    /**
     * These static accessors let the anonymous callbacks in load() read fields when they fire, so
     * they see the context from the latest loadAd() call.
     */
    public static final long getLoadStartTime(SplashAdWrapper self) { return self.loadStartTime; }
    public static final String getRequestId(SplashAdWrapper self) { return self.requestId; }
    public static final String getPlacement(SplashAdWrapper self) { return self.placement; }
    public static final String getCodeId(SplashAdWrapper self) { return self.codeId; }
    public static final SplashAdLoader getAdHolder(SplashAdWrapper self) { return self.adHolder; }
    public static final void dismiss(SplashAdWrapper self) { self.handleDismiss(); }
}
