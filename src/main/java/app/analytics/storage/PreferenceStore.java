/* Long values of the analytics module, kept in its preferences (PrefsStore) without a Context at hand. */
package app.analytics.storage;

import app.analytics.PrefsStore;
import app.base.context.AppContext;

public class PreferenceStore {

    public static long getLong2(String key, long defValue) {
        return PrefsStore.getPreferences(AppContext.getContext()).getLong(key, defValue);
    }

    public static void putLongApply(String key, long value) {
        PrefsStore.getPreferences(AppContext.getContext()).edit().putLong(key, value).apply();
    }
}
