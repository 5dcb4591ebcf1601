/*
 * Remembers the class names of destroyed activities, keyed by their window token string, so that a
 * later crash whose message carries such a token can be mapped back to an activity name. The
 * constructor registers the instance for lifecycle callbacks. Only onActivityDestroyed records
 * anything, into a 50-entry LRU map that handleCrash reads when a matching exception arrives.
 */
package crash.core.collect;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import app.startup.init.StringCipher;
import crash.core.CacheStore;
import crash.core.CrashHandler;

import java.util.LinkedHashMap;
import java.util.Map;

public class ActivityNameTracker extends CrashHandler implements Application.ActivityLifecycleCallbacks {

    /**
     * Bounded to 50 entries; lifecycle callbacks write to it and handleCrash reads from it.
     */
    public Map<String, String> activityNames = newLruMap(50);

    public ActivityNameTracker(Application application) {
        application.registerActivityLifecycleCallbacks(this);
    }

    /** 创建一个LRU Map，maxSize指定Map容量 */
    public static <K, V> Map<K, V> newLruMap(final int maxSize) {
        // An initial capacity of maxSize*10/7 (71 for 50) sizes the table for about maxSize
        // entries at the 0.7 load factor; access order true makes get() refresh an entry's age.
        return new LinkedHashMap<K, V>(maxSize * 10 / 7, 0.7f, true) {
            @Override
            public boolean removeEldestEntry(Map.Entry<K, V> eldest) {
                // Checked after each put, so the 51st entry in a 50-entry map evicts the least
                // recently accessed one.
                return size() > maxSize;
            }
        };
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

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
        //Activity被销毁时，记录下 IBinder和名称。在程序被回收时，能根据IBinder找到原来的名称。
        try {
            // The token string becomes the key; any failure here, such as a null token, is
            // swallowed and the map stays unchanged.
            String binder = activity.getWindow().getAttributes().token.toString();
            String name = activity.getClass().getSimpleName();
            activityNames.put(binder, name);
        } catch (Throwable ignored) {
        }
    }

    @Override
    public void handleCrash(CacheStore store, Thread thread, Throwable throwable) {
        if (throwable.getClass().getSimpleName().contains(StringCipher.setExtraData(""))) {
            String message = throwable.getMessage();
            // The id is the text between the end of the first marker and the start of the second;
            // when no token was recorded for it, a null name is logged and stored.
            int start = message.indexOf(StringCipher.setExtraData("")) + StringCipher.setExtraData("").length();
            int end = message.indexOf(StringCipher.setExtraData(""));
            if (start >= 0 && end >= 0 && end >= start) {
                String binderId = message.substring(start, end);
                String activityName = activityNames.get(binderId);
                Log.e(StringCipher.setExtraData(""), StringCipher.setExtraData("") + activityName);
                store.getMemoryStore().putValue(StringCipher.setExtraData(""), activityName);
            }
        }
    }
}
