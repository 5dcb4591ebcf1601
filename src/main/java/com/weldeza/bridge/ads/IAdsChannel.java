/*
 * Declares the ad module's channel as an ARouter IProvider, so other modules can preload and show
 * ads through this interface alone. Many ad kinds follow one pattern: a preload or load call to
 * fetch ahead, then show calls that take either an Activity or a ViewGroup as host, plus a
 * NoopHooks argument. Some kinds have only the fetch call. Two readiness checks report on the
 * startup and resume ads, and release ends the channel.
 */
package com.weldeza.bridge.ads;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import app.stub.NoopHooks;
import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * 广告模块通道接口
 */
public interface IAdsChannel extends IProvider {

    void preloadDraw();

    void loadNative();

    void prepareSplash();

    /**
     * The Activity and ViewGroup overloads take the same hooks, so a plain null first argument
     * would be ambiguous between them in Java.
     */
    void showSplash(Activity activity, NoopHooks hooksInterface);

    void showSplash(ViewGroup viewGroup, NoopHooks hooksInterface);

    /**
     * Readiness check for the startup ad; isResumeAdReady is the counterpart for the resume ad.
     */
    boolean isStartupAdReady();

    void preloadRewardVideo();

    void showRewardVideo(Activity activity, NoopHooks hooksInterface);

    void showRewardVideo(ViewGroup viewGroup, NoopHooks hooksInterface);

    void loadFullScreenVideo();

    void showFullScreenVideo(Activity activity, NoopHooks hooksInterface);

    void showFullScreenVideo(ViewGroup viewGroup, NoopHooks hooksInterface);

    void preloadInterstitial();

    void showInterstitial(Activity activity, NoopHooks hooksInterface);

    void showInterstitial(ViewGroup viewGroup, NoopHooks hooksInterface);

    /**
     * Shows with neither an activity nor hooks. The cast picks the Activity overload, and how a
     * null activity is handled is up to the implementation.
     */
    default void showInterstitial() {
        showInterstitial((Activity) null, null);
    }

    void preloadDrink();

    void preloadSleep();

    void preloadGame();

    void preloadQuiz();

    void preloadSignIn();

    void showSignIn(Activity activity, NoopHooks hooksInterface);

    void showSignIn(ViewGroup viewGroup, NoopHooks hooksInterface);

    void preloadScratchCard();

    void preloadGift();

    /**
     * Returns a view instead of placing one, unlike the show calls, which are given a host.
     */
    View createAdView(Context context);

    void showBanner(Activity activity, NoopHooks hooksInterface);

    void showBanner(ViewGroup viewGroup, NoopHooks hooksInterface);

    boolean isResumeAdReady();

    void loadPopup();

    void loadFloat();

    void loadRank();

    void attachByType(int i, ViewGroup viewGroup, int i2);

    /**
     * showByType and attachByType take only a ViewGroup host, with no Activity overload.
     */
    void showByType(int i, boolean z, ViewGroup viewGroup, int i2, NoopHooks hooksInterface);

    void showFeed(Activity activity, NoopHooks hooksInterface);

    void showFeed(ViewGroup viewGroup, NoopHooks hooksInterface);

    void register(Class<?> cls);

    /**
     * removeView and showView report their result as a boolean.
     */
    boolean removeView(Activity activity, View view);

    boolean showView(Context context, Activity activity, View view);

    /**
     * Uses the activity both as the Context and as the Activity of showView.
     */
    default boolean showNativeAd(Activity activity, View view) {
        return showView(activity, activity, view);
    }

    void showLottery(Activity activity, NoopHooks hooksInterface);

    void showLottery(ViewGroup viewGroup, NoopHooks hooksInterface);

    void preloadCoupon();

    void preloadMedal();

    void preloadInvite();

    void preloadShare();

    void loadLevel();

    void showWithdraw(Activity activity, NoopHooks hooksInterface);

    void showTask(Activity activity, NoopHooks hooksInterface);

    void showTask(ViewGroup viewGroup, NoopHooks hooksInterface);

    void preloadDoubleReward();

    void showDoubleReward(Activity activity, NoopHooks hooksInterface);

    void showDoubleReward(ViewGroup viewGroup, NoopHooks hooksInterface);

    void loadPet();

    void preloadChest();

    void showChest(Activity activity, NoopHooks hooksInterface);

    void showChest(ViewGroup viewGroup, NoopHooks hooksInterface);

    void loadTreasure();

    void preloadWheel();

    void showWheel(Activity activity, NoopHooks hooksInterface);

    void showWheel(ViewGroup viewGroup, NoopHooks hooksInterface);

    void preloadWeather();

    void preloadNews();

    void preloadNewUser();

    void showNewUser(Activity activity, NoopHooks hooksInterface);

    void preloadLuckyBox();

    void preloadEgg();

    void preloadFarm();

    void preloadExit();

    void showExit(Activity activity, NoopHooks hooksInterface);

    void showExit(ViewGroup viewGroup, NoopHooks hooksInterface);

    void loadVideoFeed();

    void preloadTree();

    void updatePrivacyConfig();

    void loadNovel();

    void preloadLockScreen();

    void showStep(Activity activity, NoopHooks hooksInterface);

    void showStep(ViewGroup viewGroup, NoopHooks hooksInterface);

    void preloadWallet();

    void showWallet(Activity activity, NoopHooks hooksInterface);

    void showWallet(ViewGroup viewGroup, NoopHooks hooksInterface);

    void preloadBatch();

    void preloadCharge();

    void preloadClean();

    void preloadBoost();

    void preloadRedpack();

    void showRedpack(Activity activity, NoopHooks hooksInterface);

    void showRedpack(ViewGroup viewGroup, NoopHooks hooksInterface);

    void preloadIdiom();

    void loadBubble();

    void preloadHome();

    /**
     * The only load call that takes an argument.
     */
    void loadHome(int i);

    void showHome(Activity activity, NoopHooks hooksInterface);

    void showHome(ViewGroup viewGroup, NoopHooks hooksInterface);

    void showClock(Activity activity, NoopHooks hooksInterface);

    void showClock(ViewGroup viewGroup, NoopHooks hooksInterface);

    void preloadMusic();

    void loadFruit();

    void loadRide();

    void preloadBonus();

    void showBonus(Activity activity, NoopHooks hooksInterface);

    void showBonus(ViewGroup viewGroup, NoopHooks hooksInterface);

    void release();
}
