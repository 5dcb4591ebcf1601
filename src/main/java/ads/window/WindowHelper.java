/*
 * Places a view in the window of the current top activity and removes it again. showView checks
 * that ActivityStackManager is enabled, looks up the top activity and passes it to addView with
 * parameters from createLayoutParams. addView updates the layout if the view is already attached
 * and adds it otherwise, while removeView detaches it at once. SingletonHolder keeps one shared
 * instance, created in its static initializer.
 */
package ads.window;

import app.stack.ActivityStackManager;
import app.display.metrics.DisplayUtils;

import android.app.Activity;
import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class WindowHelper {
    /**
     * y is set to half the screen height that DisplayUtils reports, and only when a context is
     * given; for example, 2160 gives 1080.
     */
    public final WindowManager.LayoutParams createLayoutParams(final Context context) {
        WindowManager.LayoutParams view = new WindowManager.LayoutParams();
        if (context != null) {
            view.y = DisplayUtils.Companion.getScreenHeight(context) / 2;
        }
        view.gravity = Gravity.TOP;
        view.gravity = Gravity.CENTER_HORIZONTAL;
        view.width = ViewGroup.LayoutParams.MATCH_PARENT;
        view.height = ViewGroup.LayoutParams.MATCH_PARENT;
        // Not touchable and not focusable, so touches and key focus go to the windows beneath this
        // full-size overlay.
        view.flags = WindowManager.LayoutParams.FLAG_LAYOUT_INSET_DECOR |
                WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN |
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE |
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        view.type = WindowManager.LayoutParams.TYPE_APPLICATION;
        view.format = PixelFormat.RGBA_8888;
        return view;
    }

    public final boolean removeView(
            final Activity activity,
            final View view) {
        // Returns true only when a removal call completes. A null argument, a view not attached on
        // KitKat or later, or any thrown error gives false.
        if (activity != null && view != null) {
            try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    if (view.isAttachedToWindow()) {
                        activity.getWindowManager().removeViewImmediate(view);
                        return true;
                    }
                } else {
                    activity.getWindowManager().removeViewImmediate(view);
                    return true;
                }
            } catch (Throwable e) {
                e.printStackTrace();
                return false;
            }
        }

        return false;
    }

    public final boolean addView(
            final Activity activity,
            final View view,
            final WindowManager.LayoutParams layoutParams) {
        // A null activity or view throws inside this try and is caught, so the method returns
        // false instead of crashing.
        try {
            view.bringToFront();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                // 已附加到窗口时只更新布局
                if (view.isAttachedToWindow()) {
                    activity.getWindowManager().updateViewLayout(view, layoutParams);
                    return true;
                }

                activity.getWindowManager().addView(view, layoutParams);
            } else {
                activity.getWindowManager().addView(view, layoutParams);
            }

            return true;
        } catch (Throwable e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 在当前栈顶 Activity 的窗口上显示视图
     */
    public final boolean showView(
            final Context context,
            final Activity activity,
            final View view) {
        if (!ActivityStackManager.holder.getInstance().isEnabled()) {return false;}


        if (activity != null && context != null && view != null) {
            // The view goes onto the top activity, not onto the activity argument, which only has
            // to be non-null.
            Activity topActivity = ActivityStackManager.holder.getInstance().getTopActivity();

            if (topActivity != null) {
                this
                        .addView(
                                topActivity,
                                view,
                                this.createLayoutParams(topActivity));
            }

            // Returns true whenever the three arguments are non-null, even when no top activity
            // exists or addView fails, so this does not confirm that the view is shown.
            return true;
        } else {
            return false;
        }
    }

    public WindowHelper() {
    }

    /**
     * Ignores the marker and delegates to the no-argument constructor; SingletonHolder builds its
     * helper this way.
     */
    public WindowHelper(DefaultConstructorMarker marker) {
        this();
    }

    /**
     * INSTANCE holds the holder itself and helper holds the single WindowHelper; both are created
     * once when the class initializes, and getHelper returns that shared helper.
     */
    public  static final class SingletonHolder {
        public static final  WindowHelper.SingletonHolder INSTANCE;
        public static final WindowHelper helper;

        public final  WindowHelper getHelper() {
            return helper;
        }

        static {
            WindowHelper.SingletonHolder holder = new WindowHelper.SingletonHolder();
            INSTANCE = holder;
            helper = new WindowHelper(null);
        }
    }
}
