/*
 * Turns each call of the bridge ad interface into a call on the shared AdsManager.INSTANCE, using
 * a placement key returned by StringCipher.setExtraData. The calls take three shapes: preload
 * passes only a key, load goes through the static AdsManager.loadWithDefaults with a key and two
 * ints, and show goes through AdsManager.showWithDefaults with an Activity, a key, an optional
 * container, two flags, an int and the caller's hooks. Each overload that takes a ViewGroup gets
 * its Activity from that container's Context. SDK setup goes through AdSdkInitializer.instance,
 * and floating views go through the WindowHelper singleton. The class has no fields, so anything
 * kept between calls is held by those shared objects.
 */
package ads.channel.impl;

import kotlin.jvm.internal.Intrinsics;

import app.ads.AdSdkInitializer;
import app.ads.ResourceIds;
import app.lookup.table.AdsManager;
import ads.window.WindowHelper;
import app.startup.init.StringCipher;
import app.stub.NoopHooks;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.weldeza.bridge.ads.IAdsChannel;

// Forwards each ad placement of the bridge interface to the shared AdsManager.
@Route(path = "/ads/IAdsChannel")
public final class AdsChannelImpl implements IAdsChannel {

    @Override
    public void preloadDraw() {
        // Preload passes only the key, with no Activity, container or hooks, and this method
        // returns nothing to its caller. So a caller learns whether the ad is ready only through
        // the isReady-based methods further down.
        AdsManager.INSTANCE.preload(StringCipher.setExtraData(""));
    }

    @Override
    public void loadNative() {
        // loadWithDefaults is static and takes the manager as its first argument. The key is
        // followed by null, 0 and 6, the same tail that every fixed load method uses except
        // loadTreasure and loadHome, so a change to this tail must be made in each of them.
        AdsManager.loadWithDefaults(AdsManager.INSTANCE, StringCipher.setExtraData(""),null,0,6,null);

    }

    @Override
    public void prepareSplash() {
        // Starts the SDK through the shared initializer, not through AdsManager. register makes
        // the same call before it registers a class.
        AdSdkInitializer.instance.initialize();
    }

    @Override
    public void showSplash(Activity activity, NoopHooks hooksInterface) {
        // Activity overload: the container argument is null, the first flag is true and the second
        // false, and the tail is 0, the hooks and 52. The ViewGroup overload below passes the
        // container instead and 48 in place of 52.
        AdsManager.showWithDefaults(AdsManager.INSTANCE, activity, StringCipher.setExtraData(""), null, true, false, 0, hooksInterface, 52, null);
    }

    @Override
    public void showSplash(ViewGroup viewGroup, NoopHooks hooksInterface) {
        // The Activity is read from the container's Context. A null container, or a Context that
        // is not an Activity (such as an application context), gives null. The instanceof test
        // also guards the cast, so no ClassCastException can come from this line.
        AdsManager.showWithDefaults(AdsManager.INSTANCE, (viewGroup != null ? viewGroup.getContext() : null) instanceof Activity ? (Activity) (viewGroup != null ? viewGroup.getContext() : null) : null, StringCipher.setExtraData(""), viewGroup, true, false, 0, hooksInterface, 48, null);
    }

    @Override
    public boolean isStartupAdReady() {
        // Readiness is asked of AdsManager by key alone. The boolean is returned unchanged, with
        // no fallback, and isResumeAdReady does the same for its own key.
        return AdsManager.INSTANCE.isReady(StringCipher.setExtraData(""));
    }

    @Override
    public void preloadRewardVideo() {
        AdsManager.INSTANCE.preload(StringCipher.setExtraData(""));
    }

    @Override
    public void showRewardVideo(Activity activity, NoopHooks hooksInterface) {
        // This has the same argument shape as the other Activity overloads, so only the key marks
        // this as the reward placement.
        AdsManager.showWithDefaults(AdsManager.INSTANCE, activity, StringCipher.setExtraData(""), null, true, false, 0, hooksInterface, 52, null);
    }

    @Override
    public void showRewardVideo(ViewGroup viewGroup, NoopHooks hooksInterface) {
        // Unlike most ViewGroup overloads, this passes true for the second flag and 32 as the
        // trailing int. showDoubleReward and showClock use the same pair for their container
        // overloads.
        AdsManager.showWithDefaults(AdsManager.INSTANCE, (viewGroup != null ? viewGroup.getContext() : null) instanceof Activity ? (Activity) (viewGroup != null ? viewGroup.getContext() : null) : null, StringCipher.setExtraData(""), viewGroup, true, true, 0, hooksInterface, 32, null);
    }

    @Override
    public void loadFullScreenVideo() {
        AdsManager.loadWithDefaults(AdsManager.INSTANCE, StringCipher.setExtraData(""),null,0,6,null);
    }

    @Override
    public void showFullScreenVideo(Activity activity, NoopHooks hooksInterface) {
        // Passes true for the second flag and 36 as the trailing int. showExit and showBonus use
        // this same pair for their Activity overloads.
        AdsManager.showWithDefaults(AdsManager.INSTANCE, activity, StringCipher.setExtraData(""), null, true, true, 0, hooksInterface, 36, null);
    }

    @Override
    public void showFullScreenVideo(ViewGroup viewGroup, NoopHooks hooksInterface) {
        // The container overload goes back to the common false and 48. So the two overloads of
        // this placement pass different second flags.
        AdsManager.showWithDefaults(AdsManager.INSTANCE, (viewGroup != null ? viewGroup.getContext() : null) instanceof Activity ? (Activity) (viewGroup != null ? viewGroup.getContext() : null) : null, StringCipher.setExtraData(""), viewGroup, true, false, 0, hooksInterface, 48, null);
    }

    @Override
    public void preloadInterstitial() {
        AdsManager.INSTANCE.preload(StringCipher.setExtraData(""));
    }

    @Override
    public void showInterstitial(Activity activity, NoopHooks hooksInterface) {
        AdsManager.showWithDefaults(AdsManager.INSTANCE, activity, StringCipher.setExtraData(""), null, true, false, 0, hooksInterface, 52, null);
    }

    @Override
    public void showInterstitial(ViewGroup viewGroup, NoopHooks hooksInterface) {
        AdsManager.showWithDefaults(AdsManager.INSTANCE, (viewGroup != null ? viewGroup.getContext() : null) instanceof Activity ? (Activity) (viewGroup != null ? viewGroup.getContext() : null) : null, StringCipher.setExtraData(""), viewGroup, true, false, 0, hooksInterface, 48, null);
    }

    @Override
    public void preloadDrink() {
        AdsManager.INSTANCE.preload(StringCipher.setExtraData(""));
    }

    @Override
    public void preloadSleep() {
        AdsManager.INSTANCE.preload(StringCipher.setExtraData(""));
    }

    @Override
    public void preloadGame() {
        AdsManager.INSTANCE.preload(StringCipher.setExtraData(""));
    }

    @Override
    public void preloadQuiz() {
        AdsManager.INSTANCE.preload(StringCipher.setExtraData(""));
    }

    @Override
    public void preloadSignIn() {
        AdsManager.INSTANCE.preload(StringCipher.setExtraData(""));
    }

    @Override
    public void showSignIn(Activity activity, NoopHooks hooksInterface) {
        AdsManager.showWithDefaults(AdsManager.INSTANCE, activity, StringCipher.setExtraData(""), null, true, false, 0, hooksInterface, 52, null);
    }

    @Override
    public void showSignIn(ViewGroup viewGroup, NoopHooks hooksInterface) {
        AdsManager.showWithDefaults(AdsManager.INSTANCE, (viewGroup != null ? viewGroup.getContext() : null) instanceof Activity ? (Activity) (viewGroup != null ? viewGroup.getContext() : null) : null, StringCipher.setExtraData(""), viewGroup, true, false, 0, hooksInterface, 48, null);
    }

    @Override
    public void preloadScratchCard() {
        AdsManager.INSTANCE.preload(StringCipher.setExtraData(""));
    }

    @Override
    public void preloadGift() {
        AdsManager.INSTANCE.preload(StringCipher.setExtraData(""));
    }

    @Override
    public View createAdView(Context context) {
        // A null Context returns null instead of inflating, so callers must handle a missing view.
        if (context == null) {
            return null;
        }
        // With a null parent, inflate returns the layout's root view unattached. The root's layout
        // parameters take effect only once the caller adds it to a parent.
        return LayoutInflater.from(context).inflate(ResourceIds.idOne, null);
    }

    @Override
    public void showBanner(Activity activity, NoopHooks hooksInterface) {
        AdsManager.showWithDefaults(AdsManager.INSTANCE, activity, StringCipher.setExtraData(""), null, true, false, 0, hooksInterface, 52, null);
    }

    @Override
    public void showBanner(ViewGroup viewGroup, NoopHooks hooksInterface) {
        AdsManager.showWithDefaults(AdsManager.INSTANCE, (viewGroup != null ? viewGroup.getContext() : null) instanceof Activity ? (Activity) (viewGroup != null ? viewGroup.getContext() : null) : null, StringCipher.setExtraData(""), viewGroup, true, false, 0, hooksInterface, 48, null);
    }

    @Override
    public boolean isResumeAdReady() {
        return AdsManager.INSTANCE.isReady(StringCipher.setExtraData(""));
    }

    @Override
    public void loadPopup() {
        AdsManager.loadWithDefaults(AdsManager.INSTANCE, StringCipher.setExtraData(""),null,0,6,null);
    }

    @Override
    public void loadFloat() {
        AdsManager.loadWithDefaults(AdsManager.INSTANCE, StringCipher.setExtraData(""),null,0,6,null);
    }

    @Override
    public void loadRank() {
        AdsManager.loadWithDefaults(AdsManager.INSTANCE, StringCipher.setExtraData(""),null,0,6,null);
    }

    @Override
    public void attachByType(int i, ViewGroup viewGroup, int i2) {
        // Picks the placement key for the given type; 1 and unknown types share one key.
        String str;
        // Case 1 shares the default branch, so a negative type or one above 3 gets the same key as
        // type 1.
        switch (i) {
            case 0:
                str = StringCipher.setExtraData("");
                break;
            case 1:
            default:
                str = StringCipher.setExtraData("");
                break;
            case 2:
                str = StringCipher.setExtraData("");
                break;
            case 3:
                str = StringCipher.setExtraData("");
                break;
        }
        // The chosen key, the container and i2 are passed to AdsManager.attach unchanged, and a
        // null container is not checked here.
        AdsManager.INSTANCE.attach(str, viewGroup, i2);
    }

    @Override
    public void showByType(int i, boolean z, ViewGroup viewGroup, int i2, NoopHooks hooksInterface) {
        String str;
        // Same type-to-key mapping as attachByType: 0, 2 and 3 have their own branches, and 1
        // shares the default with every other value. The two switches must be changed together or
        // the same type would attach and show different keys.
        switch (i) {
            case 0:
                str = StringCipher.setExtraData("");
                break;
            case 1:
            default:
                str = StringCipher.setExtraData("");
                break;
            case 2:
                str = StringCipher.setExtraData("");
                break;
            case 3:
                str = StringCipher.setExtraData("");
                break;
        }
        AdsManager manager = AdsManager.INSTANCE;
        // The Activity is derived as in the ViewGroup overloads, and becomes null when the Context
        // is not an Activity.
        Activity activity = (viewGroup != null ? viewGroup.getContext() : null) instanceof Activity ? (Activity) (viewGroup != null ? viewGroup.getContext() : null) : null;
        // Unlike the fixed placements, the first flag is false, the caller supplies the second
        // flag and the int, and the trailing int is 8. For example, showByType(2, true, container,
        // 5, hooks) passes the branch-2 key, the container, false, true, 5, hooks and 8.
        AdsManager.showWithDefaults(manager, activity, str, viewGroup, false, z, i2, hooksInterface, 8, null);
    }

    @Override
    public void showFeed(Activity activity, NoopHooks hooksInterface) {
        AdsManager.showWithDefaults(AdsManager.INSTANCE, activity, StringCipher.setExtraData(""), null, true, false, 0, hooksInterface, 52, null);
    }

    @Override
    public void showFeed(ViewGroup viewGroup, NoopHooks hooksInterface) {
        AdsManager.showWithDefaults(AdsManager.INSTANCE, (viewGroup != null ? viewGroup.getContext() : null) instanceof Activity ? (Activity) (viewGroup != null ? viewGroup.getContext() : null) : null, StringCipher.setExtraData(""), viewGroup, true, false, 0, hooksInterface, 48, null);
    }

    @Override
    public void register(Class<?> cls) {
        // The class must not be null. checkNotNull throws a NullPointerException carrying the
        // given message before any initialization runs.
        Intrinsics.checkNotNull(cls, StringCipher.setExtraData(""));
        // Initializing first means AdsManager receives a registration only after the SDK setup
        // call has returned.
        AdSdkInitializer.instance.initialize();
        AdsManager.INSTANCE.register(cls);
    }

    @Override
    public boolean removeView(Activity activity, View view) {
        // Returns the helper's boolean unchanged. showView uses the same helper from the same
        // holder, so showing and removing a view go through one object.
        return WindowHelper.SingletonHolder.INSTANCE.getHelper().removeView(activity, view);
    }

    @Override
    public boolean showView(Context context, Activity activity, View view) {
        // Both the Context and the Activity are passed through without checks, and the result
        // comes straight from the helper.
        return WindowHelper.SingletonHolder.INSTANCE.getHelper().showView(context, activity, view);
    }

    @Override
    public void showLottery(Activity activity, NoopHooks hooksInterface) {
        AdsManager.showWithDefaults(AdsManager.INSTANCE, activity, StringCipher.setExtraData(""), null, true, false, 0, hooksInterface, 52, null);
    }

    @Override
    public void showLottery(ViewGroup viewGroup, NoopHooks hooksInterface) {
        AdsManager.showWithDefaults(AdsManager.INSTANCE, (viewGroup != null ? viewGroup.getContext() : null) instanceof Activity ? (Activity) (viewGroup != null ? viewGroup.getContext() : null) : null, StringCipher.setExtraData(""), viewGroup, true, false, 0, hooksInterface, 48, null);
    }

    @Override
    public void preloadCoupon() {
        AdsManager.INSTANCE.preload(StringCipher.setExtraData(""));
    }

    @Override
    public void preloadMedal() {
        AdsManager.INSTANCE.preload(StringCipher.setExtraData(""));
    }

    @Override
    public void preloadInvite() {
        AdsManager.INSTANCE.preload(StringCipher.setExtraData(""));
    }

    @Override
    public void preloadShare() {
        AdsManager.INSTANCE.preload(StringCipher.setExtraData(""));
    }

    @Override
    public void loadLevel() {
        AdsManager.loadWithDefaults(AdsManager.INSTANCE, StringCipher.setExtraData(""), null, 0, 6, null);
    }

    @Override
    public void showWithdraw(Activity activity, NoopHooks hooksInterface) {
        AdsManager.showWithDefaults(AdsManager.INSTANCE, activity, StringCipher.setExtraData(""), null, true, false, 0, hooksInterface, 52, null);
    }

    @Override
    public void showTask(Activity activity, NoopHooks hooksInterface) {
        AdsManager.showWithDefaults(AdsManager.INSTANCE, activity, StringCipher.setExtraData(""), null, true, false, 0, hooksInterface, 52, null);
    }

    @Override
    public void showTask(ViewGroup viewGroup, NoopHooks hooksInterface) {
        AdsManager.showWithDefaults(AdsManager.INSTANCE, (viewGroup != null ? viewGroup.getContext() : null) instanceof Activity ? (Activity) (viewGroup != null ? viewGroup.getContext() : null) : null, StringCipher.setExtraData(""), viewGroup, true, false, 0, hooksInterface, 48, null);
    }

    /**
     * Leaves the Context unused. SDK setup runs from prepareSplash and register instead.
     */
    @Override
    public void init(Context context) {
    }

    @Override
    public void preloadDoubleReward() {
        AdsManager.INSTANCE.preload(StringCipher.setExtraData(""));
    }

    @Override
    public void showDoubleReward(Activity activity, NoopHooks hooksInterface) {
        AdsManager.showWithDefaults(AdsManager.INSTANCE, activity, StringCipher.setExtraData(""), null, true, false, 0, hooksInterface, 52, null);
    }

    @Override
    public void showDoubleReward(ViewGroup viewGroup, NoopHooks hooksInterface) {
        AdsManager.showWithDefaults(AdsManager.INSTANCE, (viewGroup != null ? viewGroup.getContext() : null) instanceof Activity ? (Activity) (viewGroup != null ? viewGroup.getContext() : null) : null, StringCipher.setExtraData(""), viewGroup, true, true, 0, hooksInterface, 32, null);
    }

    @Override
    public void loadPet() {
        AdsManager.loadWithDefaults(AdsManager.INSTANCE, StringCipher.setExtraData(""),null,0,6,null);
    }

    @Override
    public void preloadChest() {
        AdsManager.INSTANCE.preload(StringCipher.setExtraData(""));
    }

    @Override
    public void showChest(Activity activity, NoopHooks hooksInterface) {
        AdsManager.showWithDefaults(AdsManager.INSTANCE, activity, StringCipher.setExtraData(""), null, true, false, 0, hooksInterface, 52, null);
    }

    @Override
    public void showChest(ViewGroup viewGroup, NoopHooks hooksInterface) {
        AdsManager.showWithDefaults(AdsManager.INSTANCE, (viewGroup != null ? viewGroup.getContext() : null) instanceof Activity ? (Activity) (viewGroup != null ? viewGroup.getContext() : null) : null, StringCipher.setExtraData(""), viewGroup, true, false, 0, hooksInterface, 48, null);
    }

    @Override
    public void loadTreasure() {
        // The only fixed load call with a different tail: 1 and 2 where the others pass 0 and 6.
        AdsManager.loadWithDefaults(AdsManager.INSTANCE, StringCipher.setExtraData(""),null,1,2,null);
    }

    @Override
    public void preloadWheel() {
        AdsManager.INSTANCE.preload(StringCipher.setExtraData(""));
    }

    @Override
    public void showWheel(Activity activity, NoopHooks hooksInterface) {
        AdsManager.showWithDefaults(AdsManager.INSTANCE, activity, StringCipher.setExtraData(""), null, true, false, 0, hooksInterface, 52, null);
    }

    @Override
    public void showWheel(ViewGroup viewGroup, NoopHooks hooksInterface) {
        AdsManager.showWithDefaults(AdsManager.INSTANCE, (viewGroup != null ? viewGroup.getContext() : null) instanceof Activity ? (Activity) (viewGroup != null ? viewGroup.getContext() : null) : null, StringCipher.setExtraData(""), viewGroup, true, false, 0, hooksInterface, 48, null);
    }

    @Override
    public void preloadWeather() {
        AdsManager.INSTANCE.preload(StringCipher.setExtraData(""));
    }

    @Override
    public void preloadNews() {
        AdsManager.INSTANCE.preload(StringCipher.setExtraData(""));
    }

    @Override
    public void preloadNewUser() {
        AdsManager.INSTANCE.preload(StringCipher.setExtraData(""));
    }

    @Override
    public void showNewUser(Activity activity, NoopHooks hooksInterface) {
        // This placement has only an Activity overload, with the common true, false, 0 and 52
        // arguments.
        AdsManager.showWithDefaults(AdsManager.INSTANCE, activity, StringCipher.setExtraData(""), null, true, false, 0, hooksInterface, 52, null);
    }

    @Override
    public void preloadLuckyBox() {
        AdsManager.INSTANCE.preload(StringCipher.setExtraData(""));
    }

    @Override
    public void preloadEgg() {
        AdsManager.INSTANCE.preload(StringCipher.setExtraData(""));
    }

    @Override
    public void preloadFarm() {
        AdsManager.INSTANCE.preload(StringCipher.setExtraData(""));
    }

    @Override
    public void preloadExit() {
        AdsManager.INSTANCE.preload(StringCipher.setExtraData(""));
    }

    @Override
    public void showExit(Activity activity, NoopHooks hooksInterface) {
        // Like showFullScreenVideo and showBonus, this passes true for the second flag with 36,
        // while its container overload below passes false with 48.
        AdsManager.showWithDefaults(AdsManager.INSTANCE, activity, StringCipher.setExtraData(""), null, true, true, 0, hooksInterface, 36, null);
    }

    @Override
    public void showExit(ViewGroup viewGroup, NoopHooks hooksInterface) {
        AdsManager.showWithDefaults(AdsManager.INSTANCE, (viewGroup != null ? viewGroup.getContext() : null) instanceof Activity ? (Activity) (viewGroup != null ? viewGroup.getContext() : null) : null, StringCipher.setExtraData(""), viewGroup, true, false, 0, hooksInterface, 48, null);
    }

    @Override
    public void loadVideoFeed() {
        AdsManager.loadWithDefaults(AdsManager.INSTANCE, StringCipher.setExtraData(""),null,0,6,null);
    }

    @Override
    public void preloadTree() {
        AdsManager.INSTANCE.preload(StringCipher.setExtraData(""));
    }

    @Override
    public void updatePrivacyConfig() {
        // Forwards to the initializer rather than AdsManager, so no placement key is involved.
        AdSdkInitializer.instance.updatePrivacyConfig();
    }

    @Override
    public void loadNovel() {
        AdsManager.loadWithDefaults(AdsManager.INSTANCE, StringCipher.setExtraData(""),null,0,6,null);
    }

    @Override
    public void preloadLockScreen() {
        AdsManager.INSTANCE.preload(StringCipher.setExtraData(""));
    }

    @Override
    public void showStep(Activity activity, NoopHooks hooksInterface) {
        AdsManager.showWithDefaults(AdsManager.INSTANCE, activity, StringCipher.setExtraData(""), null, true, false, 0, hooksInterface, 52, null);
    }

    @Override
    public void showStep(ViewGroup viewGroup, NoopHooks hooksInterface) {
        AdsManager.showWithDefaults(AdsManager.INSTANCE, (viewGroup != null ? viewGroup.getContext() : null) instanceof Activity ? (Activity) (viewGroup != null ? viewGroup.getContext() : null) : null, StringCipher.setExtraData(""), viewGroup, true, false, 0, hooksInterface, 48, null);
    }

    @Override
    public void preloadWallet() {
        AdsManager.INSTANCE.preload(StringCipher.setExtraData(""));
    }

    @Override
    public void showWallet(Activity activity, NoopHooks hooksInterface) {
        AdsManager.showWithDefaults(AdsManager.INSTANCE, activity, StringCipher.setExtraData(""), null, true, false, 0, hooksInterface, 52, null);
    }

    @Override
    public void showWallet(ViewGroup viewGroup, NoopHooks hooksInterface) {
        AdsManager.showWithDefaults(AdsManager.INSTANCE, (viewGroup != null ? viewGroup.getContext() : null) instanceof Activity ? (Activity) (viewGroup != null ? viewGroup.getContext() : null) : null, StringCipher.setExtraData(""), viewGroup, true, false, 0, hooksInterface, 48, null);
    }

    @Override
    public void preloadBatch() {
        // Three preloads run one after another. If one call throws, the later ones in this method
        // do not run.
        AdsManager.INSTANCE.preload(StringCipher.setExtraData(""));
        AdsManager.INSTANCE.preload(StringCipher.setExtraData(""));
        AdsManager.INSTANCE.preload(StringCipher.setExtraData(""));
    }

    @Override
    public void preloadCharge() {
        AdsManager.INSTANCE.preload(StringCipher.setExtraData(""));
    }

    @Override
    public void preloadClean() {
        AdsManager.INSTANCE.preload(StringCipher.setExtraData(""));
    }

    @Override
    public void preloadBoost() {
        AdsManager.INSTANCE.preload(StringCipher.setExtraData(""));
    }

    @Override
    public void preloadRedpack() {
        AdsManager.INSTANCE.preload(StringCipher.setExtraData(""));
    }

    @Override
    public void showRedpack(Activity activity, NoopHooks hooksInterface) {
        AdsManager.showWithDefaults(AdsManager.INSTANCE, activity, StringCipher.setExtraData(""), null, true, false, 0, hooksInterface, 52, null);
    }

    @Override
    public void showRedpack(ViewGroup viewGroup, NoopHooks hooksInterface) {
        AdsManager.showWithDefaults(AdsManager.INSTANCE, (viewGroup != null ? viewGroup.getContext() : null) instanceof Activity ? (Activity) (viewGroup != null ? viewGroup.getContext() : null) : null, StringCipher.setExtraData(""), viewGroup, true, false, 0, hooksInterface, 48, null);
    }

    @Override
    public void preloadIdiom() {
        AdsManager.INSTANCE.preload(StringCipher.setExtraData(""));
    }

    @Override
    public void loadBubble() {
        AdsManager.loadWithDefaults(AdsManager.INSTANCE, StringCipher.setExtraData(""),null,0,6,null);
    }

    @Override
    public void preloadHome() {
        AdsManager.INSTANCE.preload(StringCipher.setExtraData(""));
    }

    @Override
    public void loadHome(int i) {
        // The caller's int takes the slot that the fixed load methods fill with 0, and it is
        // paired with 2, as in loadTreasure. For example, loadHome(3) passes the key, null, 3 and
        // 2.
        AdsManager.loadWithDefaults(AdsManager.INSTANCE, StringCipher.setExtraData(""),null,i,2,null);
    }

    @Override
    public void showHome(Activity activity, NoopHooks hooksInterface) {
        AdsManager.showWithDefaults(AdsManager.INSTANCE, activity, StringCipher.setExtraData(""), null, true, false, 0, hooksInterface, 52, null);
    }

    @Override
    public void showHome(ViewGroup viewGroup, NoopHooks hooksInterface) {
        AdsManager.showWithDefaults(AdsManager.INSTANCE, (viewGroup != null ? viewGroup.getContext() : null) instanceof Activity ? (Activity) (viewGroup != null ? viewGroup.getContext() : null) : null, StringCipher.setExtraData(""), viewGroup, true, false, 0, hooksInterface, 48, null);
    }

    @Override
    public void showClock(Activity activity, NoopHooks hooksInterface) {
        AdsManager.showWithDefaults(AdsManager.INSTANCE, activity, StringCipher.setExtraData(""), null, true, false, 0, hooksInterface, 52, null);
    }

    @Override
    public void showClock(ViewGroup viewGroup, NoopHooks hooksInterface) {
        AdsManager.showWithDefaults(AdsManager.INSTANCE, (viewGroup != null ? viewGroup.getContext() : null) instanceof Activity ? (Activity) (viewGroup != null ? viewGroup.getContext() : null) : null, StringCipher.setExtraData(""), viewGroup, true, true, 0, hooksInterface, 32, null);
    }

    @Override
    public void preloadMusic() {
        AdsManager.INSTANCE.preload(StringCipher.setExtraData(""));
    }

    @Override
    public void loadFruit() {
        AdsManager.loadWithDefaults(AdsManager.INSTANCE, StringCipher.setExtraData(""),null,0,6,null);
    }

    @Override
    public void loadRide() {
        AdsManager.loadWithDefaults(AdsManager.INSTANCE, StringCipher.setExtraData(""),null,0,6,null);
    }

    public void release() {
        // Calls release on the same shared manager that every placement method here uses, so its
        // effect reaches all placements, not just one.
        AdsManager.INSTANCE.release();
    }

    @Override
    public void preloadBonus() {
        AdsManager.INSTANCE.preload(StringCipher.setExtraData(""));
    }

    @Override
    public void showBonus(Activity activity, NoopHooks hooksInterface) {
        // The Activity overload uses the true and 36 pair, while the container overload below uses
        // false and 48, as most container overloads do.
        AdsManager.showWithDefaults(AdsManager.INSTANCE, activity, StringCipher.setExtraData(""), null, true, true, 0, hooksInterface, 36, null);
    }

    @Override
    public void showBonus(ViewGroup viewGroup, NoopHooks hooksInterface) {
        AdsManager.showWithDefaults(AdsManager.INSTANCE, (viewGroup != null ? viewGroup.getContext() : null) instanceof Activity ? (Activity) (viewGroup != null ? viewGroup.getContext() : null) : null, StringCipher.setExtraData(""), viewGroup, true, false, 0, hooksInterface, 48, null);
    }
}
