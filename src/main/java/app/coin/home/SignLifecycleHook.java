/*
 * Keeps ActivityStackManager's stack in step with the app's activities. When the module's onInit
 * runs, one lifecycle listener is registered on the Application from getApplication(). That
 * listener pushes each activity as it is created and removes it when it is destroyed. Activities
 * created before registration are not pushed by this listener.
 */
package app.coin.home;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import app.base.BaseModule;
import app.stack.ActivityStackManager;

/**
 * Activity 生命周期模块
 * 
 * <p>作用：在onInit()中注册Activity生命周期回调，
 * 创建时将Activity加入栈，销毁时从栈中移除。
 */
public final class SignLifecycleHook extends BaseModule {

    @Override
    public void onInit() {
        registerCallbacks();
    }

    /**
     * Each call adds another listener, so calling this twice pushes every new activity twice.
     */
    public final void registerCallbacks() {
        getApplication().registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                ActivityStackManager.holder.getInstance().pushActivity(activity);
            }

            // The remaining lifecycle events are ignored, so only creation and destruction change
            // the stack.
            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                ActivityStackManager.holder.getInstance().removeActivity(activity);
            }
        });
    }
}
