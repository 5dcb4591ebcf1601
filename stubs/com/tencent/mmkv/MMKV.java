package com.tencent.mmkv;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

/**
 * Stand-in for Tencent's MMKV key-value store (its only build holds Android .so files): one properties
 * file per id under the app's files dir, written through on every put. Member names are the ones the
 * project calls: static QP(Context) initialises, static QP(mode, id) opens a store, QP(key, default) reads,
 * Q6(key, value) writes, Q6(key) tells if a key is set, qpp9Q9QPQ(key) reads a float, q6pppQPp6(key) gives
 * a value's size in bytes.
 */
public final class MMKV {
    private static final Map<String, MMKV> instances = new HashMap<>();
    private static File rootDir;

    private final File file;
    private final Properties values = new Properties();

    private MMKV(File file) {
        this.file = file;
        if (file.isFile()) {
            try (InputStream in = new FileInputStream(file)) {
                values.load(in);
            } catch (IOException e) {
                values.clear();
            }
        }
    }

    public static synchronized String QP(Context context) {
        rootDir = new File(context.getFilesDir(), "mmkv");
        instances.clear();
        rootDir.mkdirs();
        return rootDir.getAbsolutePath();
    }

    public static synchronized MMKV QP(int mode, String id) {
        if (rootDir == null) {
            throw new IllegalStateException("MMKV not initialized");
        }
        MMKV mmkv = instances.get(id);
        if (mmkv == null) {
            mmkv = new MMKV(new File(rootDir, (id.isEmpty() ? "default" : id) + ".properties"));
            instances.put(id, mmkv);
        }
        return mmkv;
    }

    public synchronized boolean Q6(String key) {
        return values.containsKey(key);
    }

    public synchronized boolean QP(String key, boolean defaultValue) {
        String value = values.getProperty(key);
        if ("true".equals(value)) {
            return true;
        }
        return "false".equals(value) ? false : defaultValue;
    }

    public float qpp9Q9QPQ(String key) {
        return QP(key, 0f);
    }

    public synchronized float QP(String key, float defaultValue) {
        try {
            String value = values.getProperty(key);
            return value != null ? Float.parseFloat(value) : defaultValue;
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    public synchronized int QP(String key, int defaultValue) {
        try {
            String value = values.getProperty(key);
            return value != null ? Integer.parseInt(value) : defaultValue;
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    public synchronized long QP(String key, long defaultValue) {
        try {
            String value = values.getProperty(key);
            return value != null ? Long.parseLong(value) : defaultValue;
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    public synchronized String QP(String key, String defaultValue) {
        return values.getProperty(key, defaultValue);
    }

    public synchronized long q6pppQPp6(String key) {
        String value = values.getProperty(key);
        return value != null ? value.getBytes(StandardCharsets.UTF_8).length : 0;
    }

    public boolean Q6(String key, boolean value) {
        return put(key, String.valueOf(value));
    }

    public boolean Q6(String key, float value) {
        return put(key, String.valueOf(value));
    }

    public boolean Q6(String key, int value) {
        return put(key, String.valueOf(value));
    }

    public boolean Q6(String key, long value) {
        return put(key, String.valueOf(value));
    }

    public boolean Q6(String key, String value) {
        return put(key, value);
    }

    private synchronized boolean put(String key, String value) {
        values.setProperty(key, value);
        return save();
    }

    private boolean save() {
        File tmp = new File(file.getPath() + ".tmp");
        try (OutputStream out = new FileOutputStream(tmp)) {
            values.store(out, null);
        } catch (IOException e) {
            return false;
        }
        return tmp.renameTo(file);
    }
}
