/*
 * Wraps a platform SharedPreferences so that a write can be read back at once, before it reaches
 * storage. Editors record changes in their own map and in a backing editor. apply() and commit()
 * copy a batch into the shared values map with a reference count, write it to the backing store
 * (on the shared executor for apply(), on the calling thread for commit()), then release the
 * counts. Reads check values first and fall back to the backing store; the instance itself marks a
 * removed key, and memoryOnly hides the backing store after a clear until that write completes.
 * Instances are cached per name through weak references.
 */
package RennoVio.qqpQp.QP.prefs;

import app.startup.init.StringCipher;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.didiglobal.booster.instrument.ShadowExecutors;

import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Thread-safe For shared preferences
 */
public class CachedPreferences implements SharedPreferences {

    /**
     * Runs the background writes scheduled by apply(); it is created once when the class loads and
     * is shared by every instance.
     */
    public static final Executor executor = ShadowExecutors.qp6PpQPp(StringCipher.setExtraData(""));
    /**
     * Cache keyed by file name only and guarded by synchronizing on the map itself. Weak
     * references let an instance that nobody holds be collected, after which the next getInstance
     * builds a fresh one.
     */
    public static final HashMap<String, WeakReference<SharedPreferences>> instances = new HashMap<>(5);

    public final Context context;
    public final String name;
    public final SharedPreferences delegate;
    // values written by editors but not yet stored in the backing preferences
    public final ConcurrentHashMap<String, Entry> values = new ConcurrentHashMap<>(10);
    // set after an editor's clear(): the backing preferences are ignored until the write finishes
    public final AtomicBoolean memoryOnly = new AtomicBoolean(false);
    /**
     * applyToMemory holds this while it copies a batch, so a clear and the puts that follow it in
     * the same batch are never interleaved with another editor's batch.
     */
    public final Object lock = new Object();

    // a pending value and the number of unfinished writes holding it
    public static class Entry {
        /**
         * Number of apply/commit batches holding this key whose backing write has not finished
         * yet; the entry is dropped when it would fall to zero.
         */
        public int refCount = 0;
        public Object value;

        public Entry(int count, Object value) {
            this.refCount = count;
            this.value = value;
        }
    }

    public static SharedPreferences getInstance(Context context, String name) {
        // Mode 0 is Context.MODE_PRIVATE.
        return getInstance(context, name, 0);
    }


    /**
     * The mode is used only when a new instance is built; a cached instance for the same name is
     * returned whatever mode is asked for.
     */
    public static SharedPreferences getInstance(Context context, String name, int mode) {
        if (context == null || TextUtils.isEmpty(name)) {
            new IllegalArgumentException(StringCipher.setExtraData(""));
        }
        // The application context is kept because the instance may be cached and shared long after
        // the caller's context is gone.
        Context ctx = context.getApplicationContext();
        if (ctx != null) context = ctx;
        SharedPreferences instance = null;
        synchronized (instances) {
            WeakReference<SharedPreferences> ref = instances.get(name);
            if (ref != null) instance = ref.get();
            if (instance == null) {
                instance = new CachedPreferences(context, name, mode);
                instances.put(name, new WeakReference<SharedPreferences>(instance));
            }
            return instance;
        }
    }

    /**
     * Calling this directly builds an instance that is not placed in instances, so getInstance
     * will not return it.
     */
    public CachedPreferences(Context context, String name, int mode) {
        Context ctx = context.getApplicationContext();
        if (ctx != null) context = ctx;
        this.context = context;
        this.name = name;
        this.delegate = context.getSharedPreferences(name, mode);
    }

    /**
     * Returns the newest pending value, the instance itself for a pending removal, or null when
     * the key has no pending write.
     */
    public final synchronized Object getMemoryValue(String key) {
        if (values.containsKey(key)) {
            Entry entry = values.get(key);
            if (entry != null) return entry.value;
        }
        return null;
    }


    /**
     * Three outcomes: a pending removal gives the default; with memoryOnly set, a missing value
     * also gives the default, so cleared keys stay hidden; otherwise the result may be null, which
     * tells the getter to read the backing store. Example: after remove("a") is applied but not
     * yet written, getInt("a", 7) returns 7.
     */
    public final <T> T getValueOr(String key, T valueIfNull) {
        T value = (T) getMemoryValue(key);
        // the preferences object itself marks a removed key
        if (equals(value)) return valueIfNull;
        if (memoryOnly.get()) {
            return value != null ? (T) value : valueIfNull;
        }
        return value;
    }

    @Override
    public boolean contains(String key) {
        // A pending removal overrides the backing store, and after a clear only keys with pending
        // writes count.
        boolean contains = values.containsKey(key);
        if (contains) {
            Object value = getMemoryValue(key);
            if (value == CachedPreferences.this) {
                return false;
            }
        }

        if (memoryOnly.get()) {
            return contains;
        }
        return contains || delegate.contains(key);
    }

    @Override
    public Editor edit() {
        // Each call gets a separate editor with its own backing editor, so changes are not visible
        // to readers until that editor's apply() or commit().
        return new CachedEditor();
    }

    @Override
    public Map<String, ?> getAll() {
        // Memory values overlay the backing ones. Example: backing {a=1, b=2, c=5} with pending
        // {b=3, c=removed} gives {a=1, b=3}.
        Map<String, Object> data;
        if (memoryOnly.get()) {
            data = snapshotMemory();
        } else {
            data = new ConcurrentHashMap<>(delegate.getAll());
            data.putAll(snapshotMemory());
        }
        // the preferences object itself marks a removed key
        data.values().removeAll(Collections.singleton(this));
        return data;
    }

    @Override
    public boolean getBoolean(String key, boolean defValue) {
        // In memoryOnly mode the boxed default is never null, so the backing store is not read;
        // the other primitive getters follow the same rule.
        Boolean vbool = getValueOr(key, defValue);
        return vbool != null ? vbool : delegate.getBoolean(key, defValue);
    }

    @Override
    public float getFloat(String key, float defValue) {
        Float vFloat = getValueOr(key, defValue);
        return vFloat != null ? vFloat : delegate.getFloat(key, defValue);
    }

    @Override
    public int getInt(String key, int defValue) {
        Integer vInt = getValueOr(key, defValue);
        return vInt != null ? vInt : delegate.getInt(key, defValue);
    }

    @Override
    public long getLong(String key, long defValue) {
        Long vLong = getValueOr(key, defValue);
        return vLong != null ? vLong : delegate.getLong(key, defValue);
    }

    @Nullable
    @Override
    public String getString(String key, @Nullable String defValue) {
        String str = getValueOr(key, defValue);
        // A null here means there is no pending change, so the backing store decides, with
        // defValue as its fallback.
        return str == null ? delegate.getString(key, defValue) : str;
    }

    @Nullable
    @Override
    public Set<String> getStringSet(String key, @Nullable Set<String> defValues) {
        Set<String> strings = getValueOr(key, defValues);
        return strings == null ? delegate.getStringSet(key, defValues) : strings;
    }

    @Override
    public void registerOnSharedPreferenceChangeListener(OnSharedPreferenceChangeListener listener) {
        // Listeners sit on the backing store, so they fire when a batch is written there, not when
        // it first appears in memory.
        delegate.registerOnSharedPreferenceChangeListener(listener);
    }

    @Override
    public void unregisterOnSharedPreferenceChangeListener(OnSharedPreferenceChangeListener listener) {
        delegate.unregisterOnSharedPreferenceChangeListener(listener);
    }

    /**
     * Drops the pending values of every key, including those of writes still in flight; their
     * later removeMemoryValue calls then find nothing to release.
     */
    public final synchronized void clearMemory() {
        if (!values.isEmpty()) {
            values.clear();
        }
    }

    /**
     * Removal markers are copied too; callers filter them out.
     */
    public final synchronized Map<String, Object> snapshotMemory() {
        ConcurrentHashMap<String, Object> snapshot = new ConcurrentHashMap<>(values.size());
        for (Map.Entry<String, Entry> entry : values.entrySet()) {
            snapshot.put(entry.getKey(), entry.getValue().value);
        }
        return snapshot;
    }

    /**
     * Releases one batch's hold. Example: with refCount 2 the entry is replaced by one with count
     * 1 and the same value; with count 1 the key is removed. A missing key is ignored.
     */
    public final synchronized void removeMemoryValue(String key) {
        if (values.containsKey(key)) {
            if (values.get(key).refCount <= 1) {
                values.remove(key);
            } else {
                Entry entry = values.get(key);
                values.put(key, new Entry(--entry.refCount, entry.value));
            }
        }
    }

    /**
     * The newest value wins and the count grows. Example: two unwritten batches set "a" to 1 and
     * then 2, giving value 2 with count 2, so the first write to finish does not drop the second
     * batch's value.
     */
    public final synchronized void putMemoryValue(String key, Object value) {
        Entry entry;
        if (values.containsKey(key)) {
            entry = values.get(key);
            entry = new Entry(++entry.refCount, value);
            values.put(key, entry);
        } else {
            entry = new Entry(1, value);
            values.put(key, entry);
        }
    }

    public final class CachedEditor implements Editor {
        /**
         * Changes made since the last apply/commit/clear; a put and a remove of the same key keep
         * only the last.
         */
        public final Map<String, Object> changes = new HashMap<>();
        public Editor delegate = null;
        /**
         * Set by clear() and consumed by the next applyToMemory, which empties the pending values
         * and turns on memoryOnly.
         */
        public boolean cleared = false;

        public CachedEditor() {
            delegate = CachedPreferences.this.delegate.edit();
        }

        public final void applyToMemory(Map<String, Object> values) {
            synchronized (CachedPreferences.this.lock) {
                // The clear runs before the batch's puts, so keys written in the same batch
                // survive it.
                if (cleared) {
                    clearMemory();
                    cleared = false;
                    memoryOnly.set(true);
                }

                for (Map.Entry<String, Object> entry : values.entrySet()) {
                    String key = entry.getKey();
                    Object value = entry.getValue();
                    // A null value, such as putString(key, null), is stored as the removal marker.
                    if (value == this || value == null) {
                        putMemoryValue(key, CachedPreferences.this);
                    } else {
                        putMemoryValue(key, value);
                    }
                }
            }
        }

        @Override
        public synchronized void apply() {
            // The copy fixes the batch, so edits made to this editor after apply() returns do not
            // change what the background task writes.
            final Map<String, Object> copy = new HashMap<>(changes);
            applyToMemory(copy);
            changes.clear();
            getExecutor().execute(new Runnable() {
                @Override
                public void run() {
                    for (Map.Entry<String, Object> entry : copy.entrySet()) {
                        String key = entry.getKey();
                        // The current memory value may come from a newer batch for the same key,
                        // so the backing store receives the newest value.
                        Object value = getMemoryValue(key);
                        if (value != null) {
                            if (value instanceof String) {
                                delegate.putString(key, (String) value);
                            } else if (value instanceof Integer) {
                                delegate.putInt(key, (int) value);
                            } else if (value instanceof Boolean) {
                                delegate.putBoolean(key, (boolean) value);
                            } else if (value instanceof Float) {
                                delegate.putFloat(key, (float) value);
                            } else if (value instanceof Long) {
                                delegate.putLong(key, (long) value);
                            } else if (value instanceof Set) {
                                delegate.putStringSet(key, (Set<String>) value);
                            } else if (value instanceof CachedPreferences) {
                                delegate.remove(key);
                            }
                        }
                    }
                    // as commit(): the memory values are dropped only once the backing store holds them
                    delegate.commit();
                    // After the commit the backing store reflects any clear, so reads may consult
                    // it again.
                    memoryOnly.set(false);
                    for (String key : copy.keySet()) {
                        removeMemoryValue(key);
                    }
                }
            });
        }

        @Override
        public synchronized Editor clear() {
            // Puts made earlier in this editor are discarded from changes; the clear reaches
            // memory at the next apply() or commit().
            cleared = true;
            changes.clear();
            delegate.clear();
            return this;
        }

        @Override
        public synchronized boolean commit() {
            Map<String, Object> copy = new HashMap<>(changes);
            applyToMemory(copy);
            changes.clear();
            boolean commit = delegate.commit();
            cleared = false;
            memoryOnly.set(false);
            for (String key : copy.keySet()) {
                removeMemoryValue(key);
            }
            return commit;
        }

        @Override
        public synchronized Editor putBoolean(String key, boolean value) {
            // Each setter records the value both here and in the backing editor, which receives it
            // when the batch is written.
            changes.put(key, value);
            delegate.putBoolean(key, value);
            return this;
        }

        @Override
        public synchronized Editor putFloat(String key, float value) {
            changes.put(key, value);
            delegate.putFloat(key, value);
            return this;
        }

        @Override
        public synchronized Editor putInt(String key, int value) {
            changes.put(key, value);
            delegate.putInt(key, value);
            return this;
        }

        @Override
        public synchronized Editor putLong(String key, long value) {
            changes.put(key, value);
            delegate.putLong(key, value);
            return this;
        }

        @Override
        public synchronized Editor putString(String key, @Nullable String value) {
            changes.put(key, value);
            delegate.putString(key, value);
            return this;
        }

        @Override
        public synchronized Editor putStringSet(String key, @Nullable Set<String> values) {
            changes.put(key, values);
            delegate.putStringSet(key, values);
            return this;
        }

        @Override
        public synchronized Editor remove(String key) {
            // If this editor already holds a change for the key, that change is dropped; otherwise
            // the removal marker is recorded.
            if (changes.containsKey(key)) {
                changes.remove(key);
            } else {
                // the preferences object itself marks a removed key
                changes.put(key, CachedPreferences.this);
            }
            delegate.remove(key);
            return this;
        }
    }

    public static Executor getExecutor() {
        return executor;
    }
}
