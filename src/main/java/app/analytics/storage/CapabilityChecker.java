/*
 * Decides whether features run for this install by asking GrayBucketUtil whether the context falls
 * within a given gray percent. Every check passes 1 except isLevelTenEnabled, which passes 10;
 * isAnyEnabled also passes whenever AppContext reports force-enabled.
 */
package app.analytics.storage;

import app.base.context.AppContext;
import app.util2.GrayBucketUtil;

import android.content.Context;

public class CapabilityChecker {

    public static boolean isLevelTenEnabled() {
        return GrayBucketUtil.isInGrayPercent(AppContext.getContext(), 10);
    }

    public static boolean isEnabledFor(Context context) {
        return GrayBucketUtil.isInGrayPercent(context, 1);
    }

    /**
     * 强制开启时直接允许
     *
     * @return true 允许
     */
    public static boolean isAnyEnabled() {
        // The force flag is checked first, so a forced install passes without the sampling check.
        if (AppContext.isForceEnabled()) {
            return true;
        }

        return GrayBucketUtil.isInGrayPercent(AppContext.getContext(), 1);
    }

    public static boolean isLevelOneEnabled(Context context) {
        return GrayBucketUtil.isInGrayPercent(context, 1);
    }

    public static boolean checkRuntimePermission(Context context) {
        return GrayBucketUtil.isInGrayPercent(context, 1);
    }

    public static boolean checkProcessPermission(Context context) {
        return GrayBucketUtil.isInGrayPercent(context, 1);
    }

    public static boolean checkRuntimeEnabled(Context context) {
        return GrayBucketUtil.isInGrayPercent(context, 1);
    }
}
