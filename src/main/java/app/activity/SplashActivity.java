/*
 * Tunes the inherited splash screen through three overridden switches: whether a splash ad is
 * shown, whether an ad timeout applies, and whether the splash is skipped. The ad and skip answers
 * come from AppContext's blocked flag, a manufacturer check and a prefix test on the app key.
 */
package app.activity;

import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;

import app.base.context.AppContext;

import app.startup.init.StringCipher;
import app.system.util.ManufacturerCheck;
import app.res.BaseSplashAct;

import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;

import java.util.LinkedHashMap;
import java.util.Map;

@Route(path = "/LIiIl1is/SplashActivity")
public final class SplashActivity extends BaseSplashAct {

    @Override
    public boolean isSplashAdEnabled() {
        // Checked first: a blocked context disables the ad before any manufacturer or key test
        // runs.
        if (AppContext.isBlocked()) {
            return false;
        }
        String appKey;
        // The key is tested only when isManufacturerInPair or manufacturerContainsKeyword is true.
        // If neither is true, the result is false.
        if (ManufacturerCheck.INSTANCE.isManufacturerInPair()) {
            appKey = AppContext.getAppKey();
            Intrinsics.checkNotNullExpressionValue(appKey, StringCipher.setExtraData(""));
        } else {
            if (!ManufacturerCheck.INSTANCE.manufacturerContainsKeyword()) {
                return false;
            }
            appKey = AppContext.getAppKey();
            Intrinsics.checkNotNullExpressionValue(appKey, StringCipher.setExtraData(""));
        }
        // The third argument false makes the prefix match case-sensitive.
        return StringsKt.startsWith(appKey, StringCipher.setExtraData(""), false);
    }

    @Override
    public boolean isAdTimeoutEnabled() {
        return false;
    }

    @Override
    public boolean shouldSkipSplash() {
        // Same case-sensitive prefix test as isSplashAdEnabled, but without the blocked or
        // manufacturer checks.
        String appKey = AppContext.getAppKey();
        Intrinsics.checkNotNullExpressionValue(appKey, StringCipher.setExtraData(""));
        return StringsKt.startsWith(appKey, StringCipher.setExtraData(""), false);
    }

    public Map<Integer, View> viewCache22 = new LinkedHashMap<>();

    @Override
    public View findCachedView(int id) {
        Map<Integer, View> cache = viewCache22;
        View view = cache.get(id);
        if (view == null) {
            View found = this.findViewById(id);
            if (found != null) {
                view = found;
                viewCache22.put(id, found);
            } else {
                view = null;
            }
        }

        return view;
    }

}
