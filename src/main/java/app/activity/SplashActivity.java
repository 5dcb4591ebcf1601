package app.activity;

import PPQ66.ppqP.PQP9Q9_2;
import PPQ66.Q6PqQP.qpp9Q9QPQ.p696qPP_2;

import core.config.info.AppContext;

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
        if (AppContext.isBlocked()) {
            return false;
        }
        String appKey;
        if (ManufacturerCheck.INSTANCE.isTargetBrand()) {
            appKey = AppContext.getAppKey();
            p696qPP_2.Q6(appKey, StringCipher.setExtraData(""));
        } else {
            if (!ManufacturerCheck.INSTANCE.containsTargetBrand()) {
                return false;
            }
            appKey = AppContext.getAppKey();
            p696qPP_2.Q6(appKey, StringCipher.setExtraData(""));
        }
        return PQP9Q9_2.QP(appKey, StringCipher.setExtraData(""), false, 2, null);
    }

    @Override
    public boolean isAdTimeoutEnabled() {
        return false;
    }

    @Override
    public boolean shouldSkipSplash() {
        String appKey = AppContext.getAppKey();
        p696qPP_2.Q6(appKey, StringCipher.setExtraData(""));
        return PQP9Q9_2.QP(appKey, StringCipher.setExtraData(""), false, 2, null);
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
