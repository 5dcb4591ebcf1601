/*
 * Collects crash-related files and key-value pairs, then packs them into one in-memory zip whose
 * last entry is an index of the key-value pairs. Per-prefix filter strategies are checked against
 * SharedPreferences records, so content already seen is stored as a short cached value instead of
 * its bytes. buildArchive reads the directory and the InMemoryStore and records digests in the
 * digests map. restoreArchive later reads those digests back to write new SharedPreferences
 * records for each archived entry. The whole object crosses a Parcel by Java serialization to
 * storeFile, with only that path written into the Parcel.
 */
package app.cache3;

import crash.core.CacheStore;
import crash.core.collect.CrashLogRecovery;
import crash.core.collect.MemoryInfoCollector;
import app.filekind.FileUtils;
import crash.util.io.stream.StreamCloser;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

import static app.startup.init.StringCipher.setExtraData;

/**
 * 缓存崩溃相关的文件与键值，并可打包为 zip<br>
 * 按文件名前缀的过滤策略，借助 sp 缓存跳过重复内容
 */
public class ArchiveCache implements Parcelable, CacheStore {

    /**
     * Creates the directory when it is missing and ignores the result of mkdirs, so a directory
     * that cannot be created only shows up later as failed file writes.
     */
    public ArchiveCache(@NonNull File dir, @NonNull File file, @Nullable Throwable offender) {
        storeFile = file;
        memoryStore = new InMemoryStore();
        fileStore = new DirectFileStore();
        directory = dir;
        if (!dir.exists())
            //noinspection ResultOfMethodCallIgnored
            dir.mkdirs();
        cause = offender;
    }

    public final File directory;// 缓存文件目录
    @NonNull
    public final File storeFile;// 序列化文件路径
    public final InMemoryStore memoryStore;
    public final DirectFileStore fileStore;
    @Nullable
    public final Throwable cause;// 关联的异常
    /**
     * HashMap, so when several prefixes match one name the order in which they are tried is not
     * fixed.
     */
    public Map<String, FilterStrategy> filters = new HashMap<>();// 文件名前缀内容过滤策略
    /**
     * Filled by encodeEntry and buildArchive and read by restoreArchive, so restoreArchive only
     * sees digests from an earlier buildArchive on the same object.
     */
    public Map<String, String> digests = new HashMap<>();// (名称,摘要)

    /** 获取缓存目录 */
    public File getDirectory() {
        return directory;
    }

    // ===================

    public final String withPrefix(String name) {
        // A null name gives null rather than the bare prefix.
        if (name == null) return null;
        return setExtraData("") + name;
    }

    /** 查询过滤缓存；未命中时记录摘要 */
    public final Pair<String/*前缀*/, String/*缓存值*/> encodeEntry(Context context, String name, Object content, String title) {
        FilterStrategy targetStrategy = null;
        String prefixTmp = null;

        // 内容摘要
        String sha = null;
        // 命中的缓存值
        String cached = null;
        // Stops at the first matching prefix whose lookup hits; later matching prefixes are not
        // consulted.
        for (String prefix : filters.keySet()) {
            if (!name.startsWith(prefix)) continue;
            prefixTmp = prefix;
            FilterStrategy filter = filters.get(prefix);
            if (filter != null) {
                targetStrategy = filter;
                // STACK looks up by the exception title alone, so no digest is computed for it.
                if (targetStrategy == FilterStrategy.STACK) {// 对堆栈标题过滤
                    cached = CacheUtils.lookupCached(context, prefix, title, null, FilterStrategy.STACK);
                } else {
                    // content must be a File or a byte[]; a File yields its text through
                    // readFileText, bytes yield the hash from encodeBytes.
                    if (sha == null)// 摘要只计算一次
                        sha = content instanceof File ? CacheUtils.readFileText((File) content)
                                : CacheUtils.encodeBytes((byte[]) content);
                    cached = CacheUtils.lookupCached(context, prefix, title, sha, filter);
                }
            }
            if (cached != null) break;
        }

        // On a hit the caller stores the cached value under the prefix key in place of the
        // content; on a miss the digest is kept only if some non-STACK strategy computed one.
        if (cached != null) {
            // 此内容被过滤，不存储
            return Pair.create(setExtraData("") + prefixTmp, cached);
        } else {
            // 记录摘要，内容照常存储
            if (targetStrategy != null && sha != null)
                digests.put(name, sha);
            return null;
        }
    }

    /** fileName: 路径，取最后一个 '/' 之后的部分 */
    public final String baseName(String fileName) {
        if (fileName == null) return null;
        try {
            // For example, "a/b/c.txt" gives index 4 and "c.txt", a name without '/' gives index 0
            // and the whole string, and "dir/" takes the next branch.
            int index = fileName.lastIndexOf('/') + 1;
            if (index == fileName.length()) return withPrefix("");
            return fileName.substring(index);
        } catch (IndexOutOfBoundsException e) {
            return null;
        }
    }

    /** 将缓存内容打包为 zip */
    public LogPayload buildArchive(Context context) throws IOException {
        // Packs only the stored key-value data, not the files in the directory.
        return buildArchive(context, false);
    }

    /** 将缓存内容打包为 zip；includeFiles 为 true 时包含目录中的文件 */
    public LogPayload buildArchive(Context context, boolean includeFiles) throws IOException {
        // The zip exists only in memory, so its full size must fit in the heap.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        ZipOutputStream outputStream = new ZipOutputStream(baos);
        // 头部 entry 带 comment
        ZipEntry crashTimeEntry = new ZipEntry(setExtraData(""));
        // The hashed trace title is also kept in digests so restoreArchive can use it as the title
        // part of SharedPreferences keys.
        String title = CacheUtils.formatTrace(cause);
        if (title != null) {
            crashTimeEntry.setComment(setExtraData("") + title);
            digests.put(setExtraData(""), title);
        }
        // The header entry has no body; the next putNextEntry closes it.
        outputStream.putNextEntry(crashTimeEntry);
        boolean externalException = false;
        boolean pureId = false;

        // 替换指定内容
        if (includeFiles) {
            File[] childFiles = directory.listFiles();
            if (childFiles != null) for (File child : childFiles) {
                // Empty files give neither a zip entry nor a filter lookup.
                if (child.length() <= 0) continue;// 跳过空文件
                String fileName = child.getName();
                if (MemoryInfoCollector.matchesConstant(fileName))
                    pureId = true;
                if (CrashLogRecovery.startsWithPrefix(fileName))
                    externalException = true;
                // A filtered file is replaced by a key-value pair, so it only appears in the
                // index, not as its own entry.
                Pair<String, String> encoded = encodeEntry(context, fileName, child, title);
                if (encoded != null)
                    memoryStore.putValue(encoded.first, encoded.second);
                else {
                    outputStream.putNextEntry(new ZipEntry(withPrefix(fileName)));
                    FileUtils.copyStream(new FileInputStream(child), outputStream);
                    outputStream.closeEntry();
                }
            }
        }

        // 已有对应键值时补充标记
        String obj = memoryStore.getValue(setExtraData(""));
        // The extra flag pairs are written only when that key was already put; they reflect what
        // the directory loop saw, so with includeFiles false both flags stay false.
        if (obj != null) {
            memoryStore.putValue(setExtraData(""), externalException ? setExtraData("") : setExtraData(""));
            memoryStore.putValue(setExtraData(""), pureId ? setExtraData("") : setExtraData(""));
            if (obj.contains(setExtraData("")))
                memoryStore.putValue(setExtraData(""), setExtraData(""));
            else
                memoryStore.putValue(setExtraData(""), setExtraData(""));
        }

        // This is the live entries map, not a copy; putValue below changes only values, so
        // iterating it is unaffected.
        Map<String, byte[]> objMap = memoryStore.getEntries();

        // 替换指定内容
        for (String key : objMap.keySet()) {
            byte[] value = objMap.get(key);
            if (value == null || value.length == 0) continue;
            // Same filtering as for files, keyed by the entry name; empty or null byte arrays are
            // skipped.
            Pair<String, String> encoded = encodeEntry(context, key, value, title);
            if (encoded != null)
                memoryStore.putValue(encoded.first, encoded.second);
            else {
                outputStream.putNextEntry(new ZipEntry(withPrefix(key)));
                outputStream.write(value);
                outputStream.closeEntry();
            }
        }

        // 生成键值索引并存入内存缓存
        memoryStore.snapshot();
        // Reads back the index that snapshot wrote into this same entries map through putFile; the
        // copy snapshot returns is discarded.
        byte[] objBytes = objMap.get(setExtraData(""));

        // 存储键值索引
        outputStream.putNextEntry(new ZipEntry(withPrefix(setExtraData(""))));
        outputStream.write(objBytes);
        outputStream.closeEntry();

        // 关闭outputStream，使数据写入baos
        outputStream.flush();
        outputStream.close();
        byte[] all = baos.toByteArray();
        // Returns the zip bytes together with the index bytes that were also written as the last
        // entry.
        return new LogPayload(all, objBytes);
    }

    /** 读取zip里面的条目，写入sp缓存 */
    public void restoreArchive(@NonNull Context context, byte[] all, @NonNull String title2) {
        ByteArrayInputStream bais = new ByteArrayInputStream(all);
        ZipInputStream inputStream = new ZipInputStream(bais);
        try {
            // The canonical files directory is the base every entry name is checked against.
            String targetDirPath = context.getFilesDir().getCanonicalPath();

            // Reads the title digest that buildArchive stored, which becomes the title argument of
            // storeCached.
            String digest2 = digests.get(setExtraData(""));

            ZipEntry entry;
            while ((entry = inputStream.getNextEntry()) != null) {
                File file = new File(targetDirPath, entry.getName());
                // An entry whose resolved path leaves the files directory throws, and the catch
                // below ends the whole loop silently, so later entries are not recorded.
                if (!file.getCanonicalPath().startsWith(targetDirPath))
                    throw new SecurityException(setExtraData("") + entry.getName());
                String baseName = baseName(entry.getName());
                String digest = digests.get(baseName);

                // Unlike encodeEntry, every matching prefix is recorded, not just the first.
                for (String prefix : filters.keySet()) {
                    if (!baseName.startsWith(prefix)) continue;
                    FilterStrategy filter = filters.get(prefix);
                    Log.v(setExtraData(""), setExtraData("") + filter + setExtraData("") + baseName);
                    // title2 is the stored value; loadCached returns it only when parseTimestamp
                    // finds a recent time at its end, otherwise it treats the record as expired.
                    CacheUtils.storeCached(context, prefix, digest2, digest, filter, title2);
                }
            }
        } catch (IOException | SecurityException ignored) {
        } finally {
            // Both streams are closed even when the loop stopped on an exception.
            FileUtils.closeQuietly(inputStream);
            FileUtils.closeQuietly(bais);
        }
    }

    /**
     * Failures are ignored, so the directory may remain partly deleted.
     */
    public void deleteDirectory() {
        try {
            FileUtils.deleteRecursively(directory);
        } catch (IOException ignored) {
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public FileStore getFileStore() {
        return fileStore;
    }

    @Override
    public MemoryStore getMemoryStore() {
        return memoryStore;
    }

    /**
     * Pairs with writeToParcel: the Parcel carries only a path, and the object is read back from
     * that file.
     */
    public static final Creator<ArchiveCache> CREATOR = new Creator<ArchiveCache>() {
        public ArchiveCache createFromParcel(Parcel in) {
            String path = in.readString();
            ObjectInputStream inputStream = null;
            ArchiveCache archive = null;
            try {
                // Needs the file written by writeToParcel; if it is missing or unreadable the
                // error is printed and null is returned.
                inputStream = new ObjectInputStream(new FileInputStream(path));
                archive = (ArchiveCache) inputStream.readObject();
            } catch (IOException | ClassNotFoundException e) {
                e.printStackTrace();
            } finally {
                StreamCloser.closeQuietly(inputStream);
            }
            return archive;
        }

        public ArchiveCache[] newArray(int size) {
            return new ArchiveCache[size];
        }
    };

    // ===================序列化===================
    // Parcel 中只写入路径，对象本身序列化到该路径的文件中

    public void writeToParcel(Parcel out, int flags) {
        // The path goes into the Parcel before the file is written, so a failed write still leaves
        // a path that createFromParcel cannot load.
        String path = storeFile.getAbsolutePath();
        out.writeString(path);
        ObjectOutputStream outputStream = null;
        try {
            // 保存ArchiveCache
            File storeFile = new File(path);
            //noinspection ResultOfMethodCallIgnored
            storeFile.getParentFile().mkdirs();
            // The local storeFile shadows the field of the same name but points at the same path.
            outputStream = new ObjectOutputStream(new FileOutputStream(storeFile));
            outputStream.writeObject(this);
        } catch (IOException e) {
            Log.e(setExtraData(""), setExtraData(""), e);
        } finally {
            StreamCloser.closeQuietly(outputStream);
        }
    }

    /** @param filter 若为null，则移除该前缀的策略 */
    @Override
    public void setFilterStrategy(String name, FilterStrategy filter) {
        // Replaces any strategy already set for the same prefix.
        if (filter == null)
            filters.remove(name);
        else
            filters.put(name, filter);
    }

    /**
     * Each path is resolved inside the cache directory, which is where buildArchive looks when
     * includeFiles is true.
     */
    public class DirectFileStore implements FileStore {
        /**
         * The caller owns and must close the returned stream.
         */
        public FileOutputStream putByStream(@NonNull String path) throws FileNotFoundException {
            return new FileOutputStream(new File(directory, path));
        }

        @Override
        public File putByFile(@NonNull String path) {
            // Only builds the File; nothing is created on disk.
            return new File(directory, path);
        }

        @Override
        public void putByCopy(@NonNull String path, @NonNull File content) throws IOException {
            FileUtils.copyFile(content, new File(directory, path));
        }

    }

    @VisibleForTesting
    public class InMemoryStore implements MemoryStore {

        /**
         * LinkedHashMap keeps insertion order, so pairs appear in the index in first-insertion
         * order, and re-putting a key keeps its first position.
         */
        public Map<String, String> values = new LinkedHashMap<>();// 内存字符串缓存

        /**
         * HashMap, so zip entries from this map have no fixed order.
         */
        public Map<String, byte[]> entries = new HashMap<>();// 内存字节缓存

        public final Map<String, byte[]> getEntries() {
            return entries;
        }

        // 生成键值索引，返回包含索引的缓存副本
        public final Map<String, byte[]> snapshot() {
            // Locks the store so the copy and the index come from one state; buildIndex runs
            // twice, once for the copy and once for the stored entry.
            synchronized (this) {
                Map<String, byte[]> snapshot = new HashMap<>(entries);
                byte[] bytes = buildIndex();
                snapshot.put(setExtraData(""), bytes);
                putFile(setExtraData(""), buildIndex());
                return snapshot;
            }
        }

        @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
        public byte[] buildIndex() {
            // Three chosen keys are written first in fixed order, then the other pairs, then one
            // more key last.
            StringBuilder sb = new StringBuilder(setExtraData(""));

            String value = values.get(setExtraData(""));
            if (value != null) {
                sb.append(setExtraData(""));
                sb.append(value).append(setExtraData(""));
            }

            value = values.get(setExtraData(""));
            if (value != null) {
                sb.append(setExtraData(""));
                sb.append(value).append(setExtraData(""));
            }

            value = values.get(setExtraData(""));
            if (value != null) {
                sb.append(setExtraData(""));
                sb.append(value).append(setExtraData(""));
            }

            for (String k : values.keySet()) {
                value = values.get(k);

                // Skips the keys already written out of order above so they are not repeated.
                if (k.equals(setExtraData("")) || k.equals(setExtraData("")) || k.equals(setExtraData(""))
                        || k.equals(setExtraData("")))
                    continue;

                sb.append(k).append('=').append(value);

                // Drops one trailing newline per pair so a value ending in '\n' does not break the
                // line layout.
                if (sb.charAt(sb.length() - 1) == '\n') {
                    sb.deleteCharAt(sb.length() - 1);
                }

                // The separator depends on whether the value is shorter than 15 characters.
                if (value == null || value.length() < 15) {
                    sb.append(setExtraData(""));
                } else {
                    sb.append(setExtraData(""));
                }
            }

            value = values.get(setExtraData(""));
            if (value != null)
                sb.append(setExtraData("")).append(value).append('\n');

            // 去掉末尾的 ',' 和换行
            int lastIndex = sb.length() - 1;
            // For example a builder ending in "k=v,\n" loses '\n' and then ',' before '}' is
            // added.
            while ((lastIndex > 0 && sb.charAt(lastIndex) == ',')
                    || sb.charAt(lastIndex) == '\n') {
                sb.deleteCharAt(lastIndex);
                lastIndex--;
            }
            sb.append('}');
            return sb.toString().getBytes(Charset.forName(setExtraData("")));
        }

        @Override
        public void putFile(String filePath, File file) throws FileNotFoundException {
            // The FileInputStream is handed on to the stream overload, which copies it fully.
            putFile(filePath, new FileInputStream(file));
        }

        @Override
        public void putFile(String name, @NonNull InputStream content) {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            FileUtils.copyStream(content, bos);
            putFile(name, bos.toByteArray());
        }

        @Override
        public void putFile(String name, String content) {
            putFile(name, content.getBytes(Charset.forName(setExtraData(""))));
        }

        /** 存入缓存（不为null时），过大的内容被替换 */
        public void putFile(String name, byte[] content) {
            // Null content is ignored, leaving any earlier entry under that name in place.
            if (content == null) return;
            byte[] buffer = content;
            // Content over 3072000 bytes is stored as a fixed placeholder instead of its bytes.
            if (content.length > 3072000) {
                buffer = setExtraData("").getBytes(Charset.forName(setExtraData("")));
            }
            entries.put(name, buffer);
        }

        @Override
        public byte[] getFile(String name) {
            return entries.get(name);
        }

        @Override
        // 将键值对插入内存缓存
        public void putValue(String key, String value) {
            // Keys are cleaned of ',' and '=' so they cannot break the comma-separated, '='-joined
            // index.
            if (key == null) return;

            if (key.contains(setExtraData("")))
                key = key.replace(',', ';');

            // 避免key中有=
            if (key.contains(setExtraData("")))
                key = key.replace('=', '-');

            // Commas in values become ';' for the same reason.
            if (value != null && value.contains(setExtraData("")))
                value = value.replace(',', ';');

            // value过长则截断（两个特定key除外）
            if (!setExtraData("").equals(key)
                    && !setExtraData("").equals(key)
                    && value != null && value.length() > 500)
                value = value.substring(0, 500);

            // A null value is stored as a fixed string, so getValue never returns null for a key
            // that was put.
            value = value == null ? setExtraData("") : value;
            values.put(key, value);
        }

        // 获取临时map里对应键值
        public String getValue(String key) {
            return values.get(key);
        }
    }

    @VisibleForTesting
    public static class CacheUtils {
        /**
         * 2592000000 ms, that is 30 days; loadCached treats older records as expired.
         */
        public static long expiryMillis = 2592000000L;

        public static String lookupCached(Context context, String key, String title,
                                          String digest, FilterStrategy strategy) {
            return CacheUtils.loadCached(context, key, title, digest, strategy);
        }

        @SuppressLint("ApplySharedPref")
        @VisibleForTesting
        public static void storeCached(@NonNull Context context, @NonNull String key,
                                       @Nullable String title, @Nullable String digest,
                                       @Nullable FilterStrategy strategy, @NonNull String value) {
            // A null strategy writes nothing.
            if (strategy == null) return;
            String cached = null;
            String cached2 = null;
            switch (strategy) {
                case STACK:
                    cached = title;
                    if (TextUtils.isEmpty(cached)) cached = null;
                    break;
                case REPORT:
                    cached = digest;
                    if (TextUtils.isEmpty(cached)) cached = null;
                    break;
                // BOTH needs both parts non-empty, since either alone would give a key that could
                // match other content.
                case BOTH:
                    cached = title + digest;
                    if (TextUtils.isEmpty(title) || TextUtils.isEmpty(digest)) cached = null;
                    break;
                // ANY writes up to two records, one per non-empty part, so either can hit later.
                case ANY:
                    cached = title;
                    cached2 = digest;
                    if (TextUtils.isEmpty(title)) cached = null;
                    if (TextUtils.isEmpty(digest)) cached2 = null;
                    break;
            }

            // Each prefix has its own preferences file, named by prefsFileName.
            SharedPreferences sp = context.getSharedPreferences(
                    prefsFileName(key), Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sp.edit();
            int spVersion = FileUtils.getAppVersion(context);
            // A stored version that differs from the app version clears the file, so records from
            // another app version are dropped.
            if (sp.getInt(setExtraData(""), -1) != spVersion) {
                editor.clear();
                editor.putInt(setExtraData(""), spVersion);
            }

            // Editor.clear is applied before the puts at commit, so the new records survive the
            // clear.
            if (sp.getInt(setExtraData(""), 1) != 1) {
                editor.clear();
                editor.putInt(setExtraData(""), 1);
            }

            if (cached != null)
                editor.putString(cached, value);
            if (cached2 != null)
                editor.putString(cached2, value);
            // commit writes synchronously, so the record is on disk when this returns.
            editor.commit();
        }

        /** @param content 内容摘要 */
        @SuppressLint("ApplySharedPref")
        public static String loadCached(@NonNull Context context, @NonNull String key,
                                        @Nullable String title, @Nullable String content,
                                        @Nullable FilterStrategy strategy) {
            // Builds the same keys as storeCached for each strategy, so a lookup matches what was
            // stored.
            if (strategy == null) return null;
            String cached = null;
            String cached2 = null;
            switch (strategy) {
                case STACK:
                    cached = title;
                    break;
                case REPORT:
                    cached = content;
                    break;
                case BOTH:
                    cached = title + content;
                    break;
                case ANY:
                    cached = title;
                    cached2 = content;
                    break;
            }

            SharedPreferences sp = context.getSharedPreferences(
                    prefsFileName(key), Context.MODE_PRIVATE);
            // Example: with the 30-day expiry, a record whose timestamp is 31 days old fails the
            // check below and is removed.
            long expiryCutoff = System.currentTimeMillis() - expiryMillis;
            // The title key is tried before the content key; the first unexpired value wins.
            for (String usedCached : new String[]{cached, cached2}) {
                if (usedCached == null) continue;
                String create = sp.getString(usedCached, null);
                if (create != null) {
                    // 未过期则返回，过期则删除
                    if (parseTimestamp(create) > expiryCutoff)
                        return create;
                    else
                        sp.edit().remove(usedCached).commit();
                }
            }

            // null means no live record, which makes encodeEntry store the content as usual.
            return null;
        }

        /** 解析末尾 '_' 之后的秒级时间戳，返回毫秒 */
        public static long parseTimestamp(String create) {
            // Values under 15 characters give 0, which loadCached treats as expired.
            if (create == null || create.length() < 15) return 0;
            try {
                // Example: "abcdefgh_123456" has its last '_' at index 8, so "123456" parses to
                // 123456000 ms.
                int lastUnderscore = create.lastIndexOf('_');
                // When the value ends with that suffix its last 4 characters are cut off before
                // parsing.
                boolean extra = create.endsWith(setExtraData(""));
                return Long.parseLong(extra ? create.substring(lastUnderscore + 1, create.length() - 4) :
                        create.substring(lastUnderscore + 1)) * 1000;
            } catch (NumberFormatException | IndexOutOfBoundsException ignored) {
            }
            return 0;
        }

        /**
         * Gives each filter prefix its own SharedPreferences file.
         */
        public static String prefsFileName(@NonNull String key) {
            return setExtraData("") + key;
        }

        @VisibleForTesting
        public static String readFileText(File file) {
            return FileUtils.readText(file);
        }

        /** 计算摘要 */
        @VisibleForTesting
        public static String encodeBytes(byte[] content) {
            // Digest used for byte content in encodeEntry and restoreArchive records.
            return FileUtils.hashBytes(content);
        }

        /**
         * Native frames get a fixed marker in place of the file name, and frames without a file
         * name get another.
         */
        public static String formatFrame(StackTraceElement ste) {
            return ste.getClassName() + setExtraData("") + ste.getMethodName() + (ste.isNativeMethod() ? setExtraData("") :
                    (ste.getFileName() != null ? setExtraData("") + ste.getFileName() + setExtraData("") : setExtraData("")));
        }

        /**
         * 由异常的第 0、2、3 帧堆栈生成标题摘要
         *
         * @param cause 可选
         */
        @VisibleForTesting
        public static String formatTrace(@Nullable Throwable cause) {
            // Null or an empty trace gives no title, so buildArchive adds no comment and STACK
            // lookups use a null title.
            if (cause == null) return null;
            StackTraceElement[] steArray = cause.getStackTrace();
            if (steArray.length == 0) return null;

            // Frame 1 is skipped; with 2 frames only frame 0 is used, with 3 frames frames 0 and
            // 2.
            StringBuilder output = new StringBuilder(formatFrame(steArray[0]));
            if (steArray.length >= 3)
                output.append(formatFrame(steArray[2]));
            if (steArray.length >= 4)
                output.append(formatFrame(steArray[3]));
            // The joined frames are hashed, so the title is a fixed-size digest rather than
            // readable text.
            return FileUtils.hashString(output.toString());
        }
    }

}
