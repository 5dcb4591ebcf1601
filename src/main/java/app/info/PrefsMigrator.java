package app.info;

import app.base.context.AppContext;
import app.util2.LegacyPrefsUtil;

import java.util.Map;

/* Once the key-value file is loaded, copies the string values of the old shared preferences into it (keys it lacks only). */
public class PrefsMigrator {

    public void onStart() {
        if (AppContext.getContext() == null) {
            return;
        }
        for (Map.Entry<String, ?> entry : LegacyPrefsUtil.getPrefs(AppContext.getContext()).getAll().entrySet()) {
            if (entry.getValue() instanceof String && !ConfigResolver.hasKey(entry.getKey())) {
                ConfigResolver.putValue(entry.getKey(), (String) entry.getValue());
            }
        }
    }
}
