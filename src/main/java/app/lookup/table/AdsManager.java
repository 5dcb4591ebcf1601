package app.lookup.table;

import android.app.Activity;
import android.view.ViewGroup;

import app.ads.mediation.BannerAdAdapter;
import app.ads.mediation.RewardAdAdapter;
import app.ads.mediation.RewardAdController;
import app.ads.mediation.SplashAdWrapper;
import app.stack.ActivityStackManager;
import app.stub.NoopHooks;

import java.util.HashMap;
import java.util.Map;

/* Runs the ad placements: one controller per placement key and kind, whose slot id the string table gives. */
public final class AdsManager {
    public static final AdsManager INSTANCE = new AdsManager();

    // Ad type that SplashAdWrapper reports; other types show as a banner in a container or a reward video without one.
    public static final int TYPE_SPLASH = 1;

    public final Map<String, RewardAdController> controllers = new HashMap<>();
    public Class<?> activityClass;

    public final void register(Class<?> cls) {
        this.activityClass = cls;
    }

    public final boolean isReady(String key) {
        for (Map.Entry<String, RewardAdController> entry : controllers.entrySet()) {
            if (entry.getKey().endsWith(":" + key) && entry.getValue().canShow()) {
                return true;
            }
        }
        return false;
    }

    public final void preload(String key) {
        load(key, null, 1);
    }

    /** Fetches the placement's reward video without showing it; orientation is the video's. */
    public final void load(String key, Activity activity, int orientation) {
        String slotId = StringTable.getTable().get(key);
        if (slotId == null) {
            return;
        }
        RewardAdController controller = controllerFor(key, null, 0);
        controller.setActivity(activity != null ? activity : ActivityStackManager.holder.getInstance().getTopActivity())
                .setExtraData(slotId)
                .setUserId(key)
                .setRewardAmount(orientation)
                .setSoundEnabled(false);
        controller.load();
    }

    public final void attach(String key, ViewGroup container, int type) {
        show(null, key, container, true, false, type, null);
    }

    /**
     * Loads the placement's ad and shows it once loaded (autoShow), in the container if one is given.
     * Without a slot id for the key, the hooks hear at once that no ad comes.
     */
    public final void show(Activity activity, String key, ViewGroup container, boolean autoShow, boolean immediate,
                           int type, NoopHooks hooks) {
        String slotId = StringTable.getTable().get(key);
        if (slotId == null) {
            if (hooks != null) hooks.onDestroyStub();
            return;
        }
        RewardAdController controller = controllerFor(key, container, type);
        controller.setActivity(activity != null ? activity : ActivityStackManager.holder.getInstance().getTopActivity())
                .setContainer(container)
                .setExtraData(slotId)
                .setUserId(key)
                .setSoundEnabled(autoShow)
                .setIndex(type)
                .setCallback(hooks);
        controller.load();
    }

    /** Releases every placement's ad and forgets them. */
    public final void release() {
        for (RewardAdController controller : controllers.values()) {
            controller.release();
        }
        controllers.clear();
    }

    public final RewardAdController controllerFor(String key, ViewGroup container, int type) {
        String kind = type == TYPE_SPLASH ? "splash" : container != null ? "banner" : "reward";
        RewardAdController controller = controllers.get(kind + ":" + key);
        if (controller == null) {
            if (type == TYPE_SPLASH) {
                controller = new SplashAdWrapper();
            } else if (container != null) {
                controller = new BannerAdAdapter();
            } else {
                controller = new RewardAdAdapter();
            }
            controllers.put(kind + ":" + key, controller);
        }
        return controller;
    }

    // Bits 1 and 2 of the mask leave the activity null and the orientation 1.
    public static void loadWithDefaults(AdsManager manager, String key, Activity activity, int orientation, int mask, Object marker) {
        manager.load(key, (mask & 2) != 0 ? null : activity, (mask & 4) != 0 ? 1 : orientation);
    }

    // Bits 2 to 5 of the mask leave container null, autoShow true, immediate false and type 0.
    public static void showWithDefaults(AdsManager manager, Activity activity, String key, ViewGroup container, boolean autoShow,
                                        boolean immediate, int type, NoopHooks hooks, int mask, Object marker) {
        manager.show(activity, key, (mask & 4) != 0 ? null : container, (mask & 8) != 0 || autoShow,
                (mask & 16) != 0 ? false : immediate, (mask & 32) != 0 ? 0 : type, hooks);
    }
}
