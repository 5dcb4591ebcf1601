/*
 * Keeps one Properties table filled by load and answers string and number lookups from it. load
 * runs from getString and from Cache.addCallbacks, but it reads only when AppContext holds a
 * context other than the one last read for, so the table is refilled once per new context. After
 * each read it starts the waiting Cache callbacks and hands each StringCallback registered through
 * dispatch the value of its key. The ConfigSource list is kept apart, and getConfig returns its
 * first entry.
 */
package app.broadcast.status;

import app.base.context.AppContext;
import base.config.core.ConfigSource;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Properties;

/**
 * The remote-config facade. Its values come from the settings the program reads at start: the asset
 * {@code settings.properties}, then {@code settings.properties} in the app's files directory, whose entries win.
 * A value is looked up under "section.key" (or "key" when the section is empty).
 */
public final class ConfigFacade {

    public static final String SETTINGS_FILE = "settings.properties";

    public static final ConfigFacade INSTANCE = new ConfigFacade();
    public static final Cache CACHE = new Cache();

    /**
     * Filled by load; entries from the files-directory copy replace asset entries of the same
     * name.
     */
    public final Properties values = new Properties();
    public final List<String> keys = new ArrayList<>();
    public final List<ConfigSource> configs = new ArrayList<>();
    /**
     * callbacks and callbackKeys are parallel lists that dispatch fills together.
     */
    public final List<StringCallback> callbacks = new ArrayList<>();
    public final List<String> callbackKeys = new ArrayList<>();
    public Context loadedFor;

    public interface Callbacks {
        void onStart();

        void onStop();
    }

    public interface StringCallback {
        void onValue(String value);
    }

    public static final class Cache {
        public long timeout;
        public final List<Callbacks> callbacks = new ArrayList<>();

        public void setTimeout(long millis) {
            timeout = millis;
        }

        /**
         * Runs onStart at once when the settings can be read; otherwise keeps the callback until a
         * later load calls onLoaded.
         */
        public void addCallbacks(Callbacks callback) {
            if (INSTANCE.load()) {
                callback.onStart();
            } else {
                callbacks.add(callback);
            }
        }

        public void onLoaded() {
            // The list is copied and cleared before any callback runs, so each waiting callback
            // starts only once.
            List<Callbacks> ready = new ArrayList<>(callbacks);
            callbacks.clear();
            for (Callbacks callback : ready) {
                callback.onStart();
            }
        }
    }

    /** Reads the settings once the application context is there (again for a new one); true when they have been read. */
    public synchronized boolean load() {
        Context context = AppContext.getContext();
        if (context == null) {
            return false;
        }
        // When the context object is the same as last time, the table is already filled and
        // nothing is read again.
        if (context == loadedFor) {
            return true;
        }
        // loadedFor is set before reading, so a read that fails still counts as done for this
        // context.
        loadedFor = context;
        values.clear();
        // The asset is read first and the files-directory file second, so that file's entries win;
        // either source may be absent.
        InputStream asset = openStream(SETTINGS_FILE);
        if (asset != null) {
            readInto(asset);
        }
        File file = new File(context.getFilesDir(), SETTINGS_FILE);
        if (file.isFile()) {
            try {
                readInto(new FileInputStream(file));
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        CACHE.onLoaded();
        // On every read for a new context, each registered callback gets the value for its key, or
        // null when the key is missing. A callback registered after a read hears nothing until the
        // next such read.
        for (int i = 0; i < callbacks.size(); i++) {
            callbacks.get(i).onValue(values.getProperty(callbackKeys.get(i)));
        }
        return true;
    }

    /**
     * try-with-resources closes the stream; a read error is printed, and the entries loaded before
     * it stay in the table.
     */
    public void readInto(InputStream stream) {
        try (InputStream in = stream) {
            values.load(in);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static InputStream openStream(String name) {
        Context context = AppContext.getContext();
        if (context == null) {
            return null;
        }
        try {
            return context.getAssets().open(name);
        } catch (IOException e) {
            return null;
        }
    }

    public static void dispatch(StringCallback callback, String key) {
        INSTANCE.callbacks.add(callback);
        INSTANCE.callbackKeys.add(key);
    }

    public void registerKeys(String[] names) {
        keys.addAll(Arrays.asList(names));
    }

    public void registerConfig(ConfigSource config) {
        configs.add(config);
    }

    public ConfigSource getConfig() {
        return configs.isEmpty() ? null : configs.get(0);
    }

    public String getString(String section, String key, String defaultValue) {
        load();
        // Section "net" with key "timeout" looks up "net.timeout"; a null or empty section uses
        // "timeout" alone.
        String name = section == null || section.isEmpty() ? key : section + "." + key;
        return values.getProperty(name, defaultValue);
    }

    public String getValue(String section, String key, String defaultValue) {
        return getString(section, key, defaultValue);
    }

    /**
     * When the key is missing, the default passes through as text and is parsed back. A value such
     * as " 30 " is trimmed to 30, and one that is not a number, such as "abc", gives the default.
     */
    public int getInt(String key, int defaultValue) {
        try {
            return Integer.parseInt(getString(null, key, String.valueOf(defaultValue)).trim());
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    public long getLong(String key, long defaultValue) {
        try {
            return Long.parseLong(getString(null, key, String.valueOf(defaultValue)).trim());
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }
}
