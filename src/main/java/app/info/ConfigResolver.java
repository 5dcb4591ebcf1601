/*
 * Keeps the app's small string and number settings in a private key-value text file and exposes
 * them through static helpers on a single shared resolver. Loading the class creates that
 * resolver, whose constructor starts InitThread so the key-value file and device-id store begin
 * loading early. The lazy accessors build each store once under double-checked locking, in a
 * directory named from a CRC32 of the package name. KeyValueFile holds an in-memory map, makes
 * readers wait for its first load, batches writes into a delayed background flush and reloads when
 * the file changes. DeviceIdStore reads or creates a one-line id, using a file lock so only one
 * process writes it.
 */
package app.info;

import app.startup.init.StringCipher;

import app.base.context.AppContext;

import android.content.Context;
import android.os.Build;
import android.os.FileObserver;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.didiglobal.booster.instrument.ShadowHandlerThread;
import com.didiglobal.booster.instrument.ShadowThread;

import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.RandomAccessFile;
import java.nio.channels.FileLock;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.zip.CRC32;
import java.util.zip.Checksum;

public class ConfigResolver {

    /**
     * Key under which addRecentEntry and getRecentEntries keep their separator-joined list of up
     * to five entries.
     */
    public static final String recentEntriesKey;

    /**
     * Volatile so the double-checked locking in lazyKeyValueFile publishes a fully built store to
     * other threads.
     */
    public volatile KeyValueFile keyValueFile;
    public volatile DeviceIdStore deviceIdStore;
    /**
     * Shared by both lazy stores; resolved once by getCacheDirectory.
     */
    public volatile File cacheDir;
    /**
     * Every static helper dereferences this, so it must be assigned before any helper runs; the
     * static block sets it as its last step.
     */
    public static volatile ConfigResolver instance;

    static {
        StringCipher.setExtraData("");
        StringCipher.setExtraData("");
        StringCipher.setExtraData("");
        StringCipher.setExtraData("");
        recentEntriesKey = StringCipher.setExtraData("");
        StringCipher.setExtraData("");
        StringCipher.setExtraData("");
        StringCipher.setExtraData("");
        StringCipher.setExtraData("");
        StringCipher.setExtraData("");
        StringCipher.setExtraData("");
        StringCipher.setExtraData("");
        // Building the instance starts InitThread, so simply loading this class begins disk work
        // in the background.
        instance = new ConfigResolver();
    }

    /**
     * The started thread and callers may race to create the stores; the lazy accessors synchronize
     * on this instance, so only one of them builds each store.
     */
    public ConfigResolver() {
        Thread thread = new InitThread(this);
        ShadowThread.setThreadName(thread, StringCipher.setExtraData(""));
        thread.start();
    }

    public static class SnapshotInfo {
        public final String token;
        public final long created;
        public final long updated;

        public SnapshotInfo(String token, long created, long updated) {
            this.token = token;
            this.created = created;
            this.updated = updated;
        }
    }

    // Intentionally empty; calling it loads the class and creates the singleton.
    public static void ensureInitialized() {
    }

    /**
     * Static bridge that InitThread uses to force the key-value file to be created, and with it
     * the first load started.
     */
    public static KeyValueFile keyValueFileOf(ConfigResolver resolver) {
        return resolver.lazyKeyValueFile();
    }

    public static DeviceIdStore deviceIdStoreOf(ConfigResolver resolver) {
        return resolver.lazyDeviceIdStore();
    }

    /**
     * Null or empty values are ignored, so an existing value can never be cleared through this
     * method.
     */
    public static void saveNonBlank(String value) {
        if (!TextUtils.isEmpty(value)) {
            putValue(StringCipher.setExtraData(""), value);
        }
    }

    public static void saveIfNotEmpty(String value) {
        if (!TextUtils.isEmpty(value)) {
            putValue(StringCipher.setExtraData(""), value);
        }
    }

    /**
     * Stores the number as decimal text, which getLong parses back; for example putLong(k, -5)
     * stores "-5".
     */
    public static void putLong(String key, long value) {
        putValue(key, "" + value);
    }

    /**
     * Zero and negative values are skipped, leaving any earlier value in place.
     */
    public static void putPositiveLong(long value) {
        if (value > 0L) {
            putLong(StringCipher.setExtraData(""), value);
        }
    }

    /**
     * True is stored as 1 and false as 0; needsRefresh treats these two values specially.
     */
    public static void setFlag(boolean flag) {
        putLong(StringCipher.setExtraData(""), flag ? 1L : 0L);
    }

    public static boolean isKeyAbsent() {
        return !hasKey(StringCipher.setExtraData(""));
    }

    /**
     * Synchronized on the ConfigResolver class, but the write itself is already guarded by
     * KeyValueFile.putEntry's own lock.
     */
    public static synchronized void persistSync(String value) {
        if (!TextUtils.isEmpty(value)) {
            putValue(StringCipher.setExtraData(""), value);
        }
    }

    /**
     * Tries three sources in turn: the key-value file, then a shared-preferences entry, then the
     * device-id store with an empty prefix, which generates and persists a new id when its file
     * has none.
     */
    public static String getStoredIdentifier() {
        String value = getValue(StringCipher.setExtraData(""), "");
        if (TextUtils.isEmpty(value)) {
            value = AppContext.getContext().getSharedPreferences(StringCipher.setExtraData(""), Context.MODE_PRIVATE).getString(StringCipher.setExtraData(""), "");
            if (TextUtils.isEmpty(value)) {
                value = getDeviceIdValue("");
            }
        }
        return value;
    }

    /**
     * Uses the same three-step lookup as getStoredIdentifier, ending in the device-id store when
     * both earlier sources are empty.
     */
    public static String getIdentifier() {
        String value = getValue(StringCipher.setExtraData(""), "");
        if (TextUtils.isEmpty(value)) {
            value = AppContext.getContext().getSharedPreferences(StringCipher.setExtraData(""), Context.MODE_PRIVATE).getString(StringCipher.setExtraData(""), "");
            if (TextUtils.isEmpty(value)) {
                value = getDeviceIdValue("");
            }
        }
        return value;
    }

    /**
     * A stored 0 is treated as missing, so both an absent key and a real zero fall through to
     * shared preferences.
     */
    public static long getLongValue() {
        long value = getLong(StringCipher.setExtraData(""), 0L);
        return value == 0L
                ? AppContext.getContext().getSharedPreferences(StringCipher.setExtraData(""), Context.MODE_PRIVATE).getLong(StringCipher.setExtraData(""), 0L)
                : value;
    }

    /**
     * Reports missing only when both the key-value file and the shared-preferences entry are empty
     * or absent.
     */
    public static boolean isValueMissing() {
        String value = getValue(StringCipher.setExtraData(""), "");
        return TextUtils.isEmpty(TextUtils.isEmpty(value)
                ? AppContext.getContext().getSharedPreferences(StringCipher.setExtraData(""), Context.MODE_PRIVATE).getString(StringCipher.setExtraData(""), "")
                : value);
    }

    /**
     * Exact negation of the same two-source check that isValueMissing performs.
     */
    public static boolean hasStoredValue() {
        String value = getValue(StringCipher.setExtraData(""), "");
        return !TextUtils.isEmpty(TextUtils.isEmpty(value)
                ? AppContext.getContext().getSharedPreferences(StringCipher.setExtraData(""), Context.MODE_PRIVATE).getString(StringCipher.setExtraData(""), "")
                : value);
    }

    /**
     * Falls back through two shared-preferences lookups and finally to ChannelReader's channel
     * name when the key-value file has no value.
     */
    public static String getDeviceIdentifier() {
        String value = getValue(StringCipher.setExtraData(""), "");
        if (TextUtils.isEmpty(value)) {
            Context context = AppContext.getContext();
            String fallback = context.getSharedPreferences(StringCipher.setExtraData(""), Context.MODE_PRIVATE).getString(StringCipher.setExtraData(""), "");
            value = TextUtils.isEmpty(fallback) ? context.getSharedPreferences(StringCipher.setExtraData(""), Context.MODE_PRIVATE).getString(StringCipher.setExtraData(""), "") : fallback;
            if (TextUtils.isEmpty(value)) {
                value = ChannelReader.getChannelName(AppContext.getContext());
            }
        }
        return value;
    }

    /**
     * Returns true before AppContext is ready. Otherwise the stored flag picks the case: 1
     * re-checks the channel-name suffix and manufacturer on every call; 0 always returns false;
     * any other value, including -1 for an absent or unparsable key, returns false until a stored
     * timestamp is more than 900000 ms old.
     */
    public static boolean needsRefresh() {
        if (!AppContext.isReady()) {
            return true;
        }
        long flag = getLong(StringCipher.setExtraData(""), -1L);
        if (flag == 1L) {
            if (!ChannelReader.getChannelName(AppContext.getContext()).endsWith(StringCipher.setExtraData(""))
                || StringCipher.setExtraData("").equalsIgnoreCase(Build.MANUFACTURER)) {
                return true;
            }
        } else if (flag != 0L) {
            long last = getLong(StringCipher.setExtraData(""), 0L);
            // Re-evaluated at most every 15 minutes.
            if (last > 0L && System.currentTimeMillis() - last > 900000L) {
                // The same channel-suffix and manufacturer test as the flag == 1 branch, here run
                // only once the timestamp has aged.
                boolean needs = !ChannelReader.getChannelName(AppContext.getContext()).endsWith(StringCipher.setExtraData(""))
                        || StringCipher.setExtraData("").equalsIgnoreCase(Build.MANUFACTURER);
                // Storing flag 1 makes later calls take the first branch and check on every call,
                // without the timestamp wait.
                if (AppContext.shouldUpdateFlag()) {
                    setFlag(true);
                }
                return needs;
            }
        }
        return false;
    }

    public static String[] getRecentEntries() {
        // Returns null rather than an empty array when nothing has been stored yet.
        String stored = getValue(recentEntriesKey, null);
        return TextUtils.isEmpty(stored) ? null : stored.split(StringCipher.setExtraData(""));
    }

    /**
     * Returns false for empty input or an entry already in the list, and true after writing. The
     * list grows by appending until it holds five entries and stays at five after that.
     */
    public static boolean addRecentEntry(String entry) {
        if (TextUtils.isEmpty(entry)) {
            return false;
        }
        String updated;
        String stored = getValue(recentEntriesKey, null);
        if (!TextUtils.isEmpty(stored)) {
            String[] entries = stored.split(StringCipher.setExtraData(""));
            for (String item : entries) {
                if (TextUtils.equals(entry, item)) {
                    return false;
                }
            }
            // Example: with [A,B,C,D,E] stored, adding F gives [A,C,D,E,F]; the arraycopy starts
            // at index length-3, so B is the one dropped.
            if (entries.length < 5) {
                updated = stored + StringCipher.setExtraData("") + entry;
            } else {
                // Keep the first entry, the last three and the new one.
                String[] trimmed = new String[5];
                trimmed[0] = entries[0];
                trimmed[4] = entry;
                System.arraycopy(entries, entries.length - 5 + 2, trimmed, 1, 3);
                StringBuilder builder = new StringBuilder();
                for (int i = 0; i < 5; i++) {
                    String part = trimmed[i];
                    if (builder.length() > 0) {
                        builder.append(StringCipher.setExtraData(""));
                    }
                    builder.append(part);
                }
                updated = builder.toString();
            }
        } else {
            updated = entry;
        }
        putValue(recentEntriesKey, updated);
        return true;
    }

    /**
     * The prefix becomes the id only when the id file is still empty; an empty prefix makes the
     * store generate an id instead.
     */
    public static String getDeviceIdValue(String prefix) {
        return instance.lazyDeviceIdStore().resolveId(prefix);
    }

    /**
     * Returns ChannelReader's channel list for the application context; this method does nothing
     * else.
     */
    public static List<String> getInstalledPackages() {
        return ChannelReader.getChannelList(AppContext.getContext());
    }

    /**
     * Updates the in-memory map at once; the disk write follows later through the debounced flush.
     */
    public static void putValue(String key, String value) {
        instance.lazyKeyValueFile().putEntry(key, value);
    }

    public static long getStoredLong() {
        return getLong(StringCipher.setExtraData(""), 0L);
    }

    /**
     * When the first read gives 0 and hasStoredValue finds a string, the result comes from
     * getStoredLong instead; otherwise the first value is returned unchanged.
     */
    public static long getLongWithFallback() {
        long value = getLong(StringCipher.setExtraData(""), 0L);
        return value != 0L || !hasStoredValue() ? value : getStoredLong();
    }

    /**
     * Blocks until the file's first load finishes. Absent keys come back as "", which fails to
     * parse, so they return the default just like malformed text does.
     */
    public static long getLong(String key, long defaultValue) {
        String stored = instance.lazyKeyValueFile().getEntry(key, "");
        try {
            return Long.parseLong(stored);
        } catch (Exception e) {
            return defaultValue;
        }
    }

    /**
     * Narrowed by a cast, so out-of-range values wrap; for example 4294967297 becomes 1.
     */
    public static int getInt(String key, long defaultValue) {
        return (int) getLong(key, defaultValue);
    }

    public static String getValue(String key, String defaultValue) {
        return instance.lazyKeyValueFile().getEntry(key, defaultValue);
    }

    public static final String getFallbackValue() {
        String value = getValue(StringCipher.setExtraData(""), "");
        return TextUtils.isEmpty(value) ? AppContext.getContext().getSharedPreferences(StringCipher.setExtraData(""), Context.MODE_PRIVATE).getString(StringCipher.setExtraData(""), "") : value;
    }

    public static final void persistIfPresent(String value) {
        if (!TextUtils.isEmpty(value)) {
            putValue(StringCipher.setExtraData(""), value);
        }
    }

    /**
     * Writes only when the list has items and the key is still absent, so the first non-empty list
     * stored wins. Items are joined with a StringCipher separator, with none before the first
     * item.
     */
    public static void storeList(List<String> list) {
        if (list != null && !list.isEmpty() && !hasKey(StringCipher.setExtraData(""))) {
            StringBuilder builder = new StringBuilder();
            boolean first = true;
            for (String item : list) {
                if (first) {
                    first = false;
                } else {
                    builder.append(StringCipher.setExtraData(""));
                }
                builder.append(item);
            }
            putValue(StringCipher.setExtraData(""), builder.toString());
        }
    }

    /**
     * Three separate puts; each one cancels and re-posts the 500 ms flush message, so calls this
     * close together end up in a single flush.
     */
    public static void storeSnapshot(String token, long created, long updated) {
        putValue(StringCipher.setExtraData(""), token);
        putLong(StringCipher.setExtraData(""), created);
        putLong(StringCipher.setExtraData(""), updated);
    }

    public static SnapshotInfo getSnapshot() {
        return readSnapshot(true);
    }

    public static boolean hasKey(String key) {
        return instance.lazyKeyValueFile().hasEntry(key);
    }

    /**
     * Absent fields come back as "" for the token and 0 for both times.
     */
    public static SnapshotInfo readSnapshot(boolean fallbackOnly) {
        String token = getValue(StringCipher.setExtraData(""), "");
        long created = getLong(StringCipher.setExtraData(""), 0L);
        long updated = getLong(StringCipher.setExtraData(""), 0L);
        return new SnapshotInfo(token, created, updated);
    }

    /**
     * The file name is the decimal CRC32, an unsigned 32-bit value, of the package name plus a
     * suffix. The empty file is created up front so FileObserver has a path to watch; if creation
     * fails the store is still built, and its load then finds nothing.
     */
    public final KeyValueFile lazyKeyValueFile() {
        if (keyValueFile == null) {
            synchronized (this) {
                if (keyValueFile == null) {
                    File dir = getCacheDirectory();
                    if (!dir.isDirectory()) {
                        dir.mkdirs();
                    }
                    String raw = AppContext.getContext().getPackageName() + StringCipher.setExtraData("");
                    Checksum crc = new CRC32();
                    byte[] bytes = raw.getBytes();
                    crc.update(bytes, 0, bytes.length);
                    long checksum = crc.getValue();
                    File target = new File(dir, checksum + "");
                    if (!target.exists()) {
                        try {
                            target.createNewFile();
                        } catch (IOException ignored) {}
                    }
                    keyValueFile = new KeyValueFile(target);
                }
            }
        }
        return keyValueFile;
    }

    /**
     * Uses the same naming scheme as the key-value file, but does not create the file; a missing
     * file just reads as "" in readIdFromFile.
     */
    public final DeviceIdStore lazyDeviceIdStore() {
        if (deviceIdStore == null) {
            synchronized (this) {
                if (deviceIdStore == null) {
                    File dir = getCacheDirectory();
                    if (!dir.isDirectory()) {
                        dir.mkdirs();
                    }
                    String raw = AppContext.getContext().getPackageName() + StringCipher.setExtraData("");
                    Checksum crc = new CRC32();
                    byte[] bytes = raw.getBytes();
                    crc.update(bytes, 0, bytes.length);
                    long checksum = crc.getValue();
                    File target = new File(dir, checksum + "");
                    deviceIdStore = new DeviceIdStore(target);
                }
            }
        }
        return deviceIdStore;
    }

    /**
     * Resolves the directory once. It is named after a CRC32 of the package name plus a suffix and
     * sits under the base directory from resolveFilesDir.
     */
    public final File getCacheDirectory() {
        if (cacheDir == null) {
            synchronized (this) {
                if (cacheDir == null) {
                    Context context = AppContext.getContext();
                    String raw = context.getPackageName() + StringCipher.setExtraData("");
                    Checksum crc = new CRC32();
                    byte[] bytes = raw.getBytes();
                    crc.update(bytes, 0, bytes.length);
                    long checksum = crc.getValue();
                    File base = resolveFilesDir(context, false);
                    File dir = new File(base, checksum + "");
                    if (!dir.exists()) {
                        dir.mkdirs();
                    }
                    // Covers a plain file already sitting at that path or a failed mkdirs. delete
                    // clears a file or an empty directory, and a second name from StringCipher is
                    // used instead.
                    if (!dir.isDirectory()) {
                        dir.delete();
                        dir = new File(base, StringCipher.setExtraData(""));
                        dir.mkdirs();
                    }
                    cacheDir = dir;
                }
            }
        }
        return cacheDir;
    }

    /**
     * Uses getFilesDir when external is true or below API 21. Otherwise it uses
     * getNoBackupFilesDir, which Android leaves out of automatic backups, so the data stays on
     * this device. The one call here passes false.
     */
    public final File resolveFilesDir(Context context, boolean external) {
        if (external || Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return context.getFilesDir();
        }
        return context.getNoBackupFilesDir();
    }

    /**
     * Holds one id in a file and caches it in a volatile field once it is read or created.
     */
    public static class DeviceIdStore {

        public final File file;
        public volatile String cachedId = "";

        public DeviceIdStore(File file) {
            this.file = file;
        }

        /**
         * Fast path returns the cached id. Otherwise the file is read without any lock. If it is
         * still empty, a synchronized and file-locked section re-reads it, so an id written
         * meanwhile by another thread or process wins over the candidate, and writes the candidate
         * only if the file is still empty.
         */
        public String resolveId(String prefix) {
            if (TextUtils.isEmpty(cachedId)) {
                cachedId = readIdFromFile();
                if (TextUtils.isEmpty(cachedId)) {
                    synchronized (this) {
                        if (TextUtils.isEmpty(cachedId)) {
                            String value = prefix;
                            if (TextUtils.isEmpty(value)) {
                                value = generateId();
                            }
                            RandomAccessFile raf = null;
                            FileLock lock = null;
                            try {
                                // Lock a sibling file so other processes do not write a different id.
                                raf = new RandomAccessFile(new File(file.getAbsolutePath() + StringCipher.setExtraData("")), StringCipher.setExtraData(""));
                                // FileChannel.lock blocks until the exclusive lock is granted,
                                // making this section serial across processes.
                                lock = raf.getChannel().lock();
                                String fromFile = readIdFromFile();
                                if (!TextUtils.isEmpty(fromFile)) {
                                    value = fromFile;
                                } else {
                                    writeIdToFile(value);
                                }
                            } catch (Exception ignored) {
                                // When opening or locking the sibling file fails, the same
                                // read-or-write step runs without the lock.
                                try {
                                    String fromFile = readIdFromFile();
                                    if (!TextUtils.isEmpty(fromFile)) {
                                        value = fromFile;
                                    } else {
                                        writeIdToFile(value);
                                    }
                                } catch (Throwable throwable) {
                                    // Releases the lock and closes the file before rethrowing a
                                    // failure from the unlocked retry.
                                    if (lock != null) {
                                        try {
                                            lock.release();
                                        } catch (Exception ignoredLock) {}
                                    }
                                    if (raf != null) {
                                        try {
                                            raf.close();
                                        } catch (Exception ignoredIo) {}
                                    }
                                    throw throwable;
                                }
                            } finally {
                                if (lock != null) {
                                    try {
                                        lock.release();
                                    } catch (Exception ignoredLock) {}
                                }
                                if (raf != null) {
                                    try {
                                        raf.close();
                                    } catch (Exception ignoredIo) {}
                                }
                            }
                            // Cached even when the write failed, so this process keeps one id for
                            // its lifetime.
                            cachedId = value;
                        }
                    }
                }
            }
            return cachedId;
        }

        /**
         * Returns only the first line. Any exception, such as a missing file, gives "", and an
         * empty file gives null from readLine; callers check with TextUtils.isEmpty, which treats
         * both as missing.
         */
        public final String readIdFromFile() {
            BufferedReader reader = null;
            String line;
            try {
                reader = new BufferedReader(new InputStreamReader(new FileInputStream(file)));
                line = reader.readLine();
            } catch (Exception ignored) {
                line = "";
            } finally {
                if (reader != null) {
                    try {
                        reader.close();
                    } catch (Exception ignoredIo) {}
                }
            }
            return line;
        }

        /**
         * Replaces the whole file. Errors are swallowed, so callers cannot tell whether the write
         * succeeded.
         */
        public final void writeIdToFile(String value) {
            BufferedOutputStream writer = null;
            try {
                writer = new BufferedOutputStream(new FileOutputStream(file));
                writer.write(value.getBytes());
                writer.flush();
            } catch (Exception ignored) {
            } finally {
                if (writer != null) {
                    try {
                        writer.close();
                    } catch (IOException ignoredIo) {}
                }
            }
        }

        // Builds a 32 character id from random bytes, a seed, the time and the package checksum.
        public final String generateId() {
            StringBuilder builder = new StringBuilder(128);
            SecureRandom random = new SecureRandom();
            // Six random bytes packed big-endian into a non-negative 48-bit value, at most 2^48-1
            // (about 2.8e14). That fits in at most ten base-36 digits, because 36^10 is about
            // 3.7e15.
            byte[] buffer = new byte[6];
            random.nextBytes(buffer);
            long value = 0L;
            for (byte item : buffer) {
                value = (value << 8) | (item & 0xFF);
            }
            String part = Long.toString(value, 36);
            // Appending a StringCipher string before cutting to ten characters fills in results
            // shorter than ten digits.
            builder.append((part + StringCipher.setExtraData("")).substring(0, 10));

            builder.append(StringCipher.setExtraData(""));
            String salted = StringCipher.setExtraData("") + Long.toString(AppContext.getIdSeed(), 36);
            int length = salted.length();
            // Keeps the last three characters of the base-36 seed, with a StringCipher prefix in
            // front in case the seed has fewer digits.
            builder.append(salted.substring(length - 3, length));

            long timestamp = System.currentTimeMillis();
            // Millisecond times between 36^7 (about 7.8e10) and 36^8 (about 2.8e12) come out as
            // eight base-36 digits.
            builder.append(Long.toString(timestamp, 36));

            String packageName = AppContext.getContext().getPackageName();
            if (TextUtils.isEmpty(packageName)) {
                packageName = StringCipher.setExtraData("");
            }
            Checksum crc = new CRC32();
            byte[] bytes = packageName.getBytes();
            crc.update(bytes, 0, bytes.length);
            // A CRC32 value, below 2^32 (about 4.3e9), takes at most seven base-36 digits, because
            // 36^7 is about 7.8e10.
            builder.append(Long.toString(crc.getValue(), 36));

            // Forces the length to exactly 32. A shorter id gets the last 32-current characters of
            // a prefixed timestamp string, so a 28-character id gains its final 4; a longer one is
            // cut at 32.
            int current = builder.length();
            if (current < 32) {
                String padded = StringCipher.setExtraData("") + timestamp;
                int len = padded.length();
                builder.append(padded.substring(len - 32 + current, len));
            } else if (current > 32) {
                builder.delete(32, current);
            }

            return builder.toString();
        }
    }

    /**
     * Watches its own file for modify, attribute, moved-to and create events, and mirrors the file
     * in memory.
     */
    public static class KeyValueFile extends FileObserver {

        public final File file;
        public final Handler handler;
        /**
         * For each key, the values it held before the puts made since the last flush. writeEntries
         * uses these to decide whether to write, and readEntries uses them to keep unflushed keys.
         */
        public Map<String, Set<String>> history;
        public Map<String, String> entries;
        /**
         * Guarded by lock; it is false from scheduleLoad until readEntries finishes, and readers
         * wait while it is false.
         */
        public boolean loaded;
        public final Object lock = new Object();
        /**
         * Separates key from value on each line of the file.
         */
        public final String separator = StringCipher.setExtraData("");

        public KeyValueFile(File file) {
            super(file.getAbsolutePath(), FileObserver.MODIFY | FileObserver.ATTRIB | FileObserver.MOVED_TO | FileObserver.CREATE);
            this.loaded = false;
            this.file = file;
            this.entries = new HashMap<>(10);
            this.history = new HashMap<>(10);
            // Message 100 starts a flush and 101 starts a reload. Posting both through one handler
            // lets a new message cancel a pending one of the same kind.
            this.handler = new Handler(resolveLooper()) {
                @Override
                public void handleMessage(Message msg) {
                    switch (msg.what) {
                        case 100:
                            scheduleFlush();
                            break;
                        case 101:
                            scheduleLoad();
                            break;
                        default:
                            break;
                    }
                }
            };
            // The first load starts before watching begins, and getEntry and hasEntry block until
            // it completes.
            scheduleLoad();
            startWatching();
        }

        /**
         * Clearing loaded before starting the thread makes reads issued during a reload wait for
         * the fresh data.
         */
        public final void scheduleLoad() {
            synchronized (lock) {
                loaded = false;
            }
            Thread thread = new LoadThread(this, StringCipher.setExtraData(""));
            ShadowThread.setThreadName(thread, StringCipher.setExtraData(""));
            thread.start();
        }

        /**
         * Does not wait for the load. A key put before the load finishes still survives, because
         * readEntries copies every key listed in history into the newly parsed map.
         */
        public void putEntry(String key, String value) {
            synchronized (lock) {
                Set<String> bucket = history.get(key);
                if (bucket == null) {
                    bucket = new HashSet<>(4);
                    history.put(key, bucket);
                }
                String old = entries.remove(key);
                // A key that had no earlier value records a StringCipher placeholder instead of
                // null.
                bucket.add(old == null ? StringCipher.setExtraData("") : old);
                entries.put(key, value);
            }
            // Debounce: a burst of puts within 500 ms of each other produces one flush, 500 ms
            // after the last put.
            handler.removeMessages(100);
            handler.sendEmptyMessageDelayed(100, 500L);
        }

        /**
         * Looks up two classes by name and waits 200 ms if either lookup throws. It then uses the
         * main looper, or a newly started handler thread's looper if getting the main looper
         * throws.
         */
        public final Looper resolveLooper() {
            try {
                Class.forName(StringCipher.setExtraData(""));
                Class.forName(StringCipher.setExtraData(""));
            } catch (Throwable ignored) {
                try {
                    Thread.sleep(200L);
                } catch (InterruptedException ignoredInterrupted) {}
            }

            Looper looper;
            try {
                looper = Looper.getMainLooper();
            } catch (Throwable throwable) {
                ShadowHandlerThread thread = new ShadowHandlerThread(
                        StringCipher.setExtraData(""),
                        StringCipher.setExtraData(""));
                ShadowThread.setThreadName(thread, StringCipher.setExtraData(""));
                thread.start();
                looper = thread.getLooper();
            }
            return looper;
        }

        /**
         * Entry point that LoadThread calls.
         */
        public static void runLoad(KeyValueFile store) {
            store.readEntries();
        }

        public static void triggerLoad(KeyValueFile store) {
            store.scheduleLoad();
        }

        /**
         * Returns the fallback only when the key is absent, not when its stored value is empty.
         */
        public String getEntry(String key, String fallback) {
            awaitLoaded();
            synchronized (lock) {
                String value = entries.get(key);
                return value != null ? value : fallback;
            }
        }

        public boolean hasEntry(String key) {
            awaitLoaded();
            synchronized (lock) {
                return entries.containsKey(key);
            }
        }

        public static void triggerFlush(KeyValueFile store) {
            store.scheduleFlush();
        }

        public static void runFlush(KeyValueFile store) {
            store.writeEntries();
        }

        /**
         * Each flush runs on a new FlushThread so the handler's looper thread never does file I/O.
         */
        public final void scheduleFlush() {
            Thread thread = new FlushThread(this, StringCipher.setExtraData(""));
            ShadowThread.setThreadName(thread, StringCipher.setExtraData(""));
            thread.start();
        }

        /**
         * Copies both maps under lock and clears history, so puts made during the write count
         * toward the next flush. Each key's earlier values, minus its current value, show whether
         * anything changed. For example, k holding "a" then put to "b" leaves {a}, which triggers
         * a write, while putting "a" back over "a" leaves nothing.
         */
        public final void writeEntries() {
            Map<String, String> entriesCopy;
            Map<String, Set<String>> historyCopy;
            synchronized (lock) {
                entriesCopy = new HashMap<>(entries);
                historyCopy = new HashMap<>(history);
                history.clear();
            }

            StringBuilder builder = new StringBuilder(2048);
            boolean removed = false;
            for (Map.Entry<String, String> entry : entriesCopy.entrySet()) {
                String key = entry.getKey();
                String value = entry.getValue();
                Set<String> old = historyCopy.get(key);
                if (old != null && old.size() > 0) {
                    old.remove(value);
                    if (old.size() > 0) {
                        old.clear();
                        removed = true;
                    }
                }
                // Every entry is written, not only the changed ones, because the file is rewritten
                // as a whole.
                builder.append(key).append(separator).append(value).append('\n');
            }

            // Nothing to write unless some key received a different value.
            if (!removed) {
                return;
            }

            // Stops watching so this store's own write does not fire onEvent and start a needless
            // reload; watching resumes at the end.
            stopWatching();
            // Writing to a sibling file first means a failed write leaves the existing file as it
            // was.
            File tempFile = new File(file.getAbsoluteFile() + StringCipher.setExtraData(""));
            boolean success;
            BufferedOutputStream writer = null;
            try {
                writer = new BufferedOutputStream(new FileOutputStream(tempFile));
                writer.write(builder.toString().getBytes());
                writer.flush();
                success = true;
            } catch (Exception ignored) {
                success = false;
            } finally {
                if (writer != null) {
                    try {
                        writer.close();
                    } catch (IOException ignoredIo) {
                        success = false;
                    }
                }
            }

            entriesCopy.clear();
            if (success) {
                if (tempFile.exists()) {
                    file.delete();
                    tempFile.renameTo(file);
                }
            } else {
                tempFile.delete();
            }
            startWatching();
        }

        /**
         * Interrupts are swallowed and the wait resumes; only readEntries setting loaded ends it.
         */
        public final void awaitLoaded() {
            synchronized (lock) {
                while (!loaded) {
                    try {
                        lock.wait();
                    } catch (InterruptedException ignored) {}
                }
            }
        }

        @Override
        public void onEvent(int event, @Nullable String path) {
            // Masking with ALL_EVENTS drops extra flag bits so each event compares equal to its
            // base constant.
            if ((event & FileObserver.ALL_EVENTS) == FileObserver.MODIFY
                    || (event & FileObserver.ALL_EVENTS) == FileObserver.ATTRIB
                    || (event & FileObserver.ALL_EVENTS) == FileObserver.MOVED_TO
                    || (event & FileObserver.ALL_EVENTS) == FileObserver.CREATE) {
                // Reload after a jittered delay of 200 to 1200 ms.
                handler.removeMessages(101);
                handler.sendEmptyMessageDelayed(101, (System.currentTimeMillis() % 1001L) + 200L);
            }
        }

        /**
         * Splits each line at the first separator, so values may contain the separator. Lines
         * without one are skipped, and for duplicate keys the later line wins.
         */
        public final void readEntries() {
            int separatorLength = separator.length();
            Map<String, String> parsed = new HashMap<>(10);
            BufferedReader reader = null;
            try {
                reader = new BufferedReader(new InputStreamReader(new FileInputStream(file)));
                String line;
                while ((line = reader.readLine()) != null) {
                    int index = line.indexOf(separator);
                    if (index >= 0) {
                        parsed.put(line.substring(0, index), line.substring(index + separatorLength, line.length()));
                    }
                }
            } catch (Exception ignored) {
                // A read failure throws away the partial parse, so the map in memory stays as it
                // was.
                parsed.clear();
            } finally {
                if (reader != null) {
                    try {
                        reader.close();
                    } catch (Exception ignoredIo) {}
                }
            }

            // An empty result, from an empty file or a failed read, leaves the current entries in
            // place rather than wiping them.
            if (parsed.size() > 0) {
                synchronized (lock) {
                    // values put since the last write stay until the flush writes them
                    for (String key : history.keySet()) {
                        parsed.put(key, entries.get(key));
                    }
                    entries.clear();
                    entries = parsed;
                }
            }

            // Set after every load, even a failed one, so threads blocked in awaitLoaded are
            // always released.
            synchronized (lock) {
                loaded = true;
                lock.notifyAll();
            }
        }
    }
}
