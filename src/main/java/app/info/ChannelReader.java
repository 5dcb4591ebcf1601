/*
 * Reads distribution-channel data from the installed APK. It takes the name of the first zip entry
 * in the app's source archive that starts with a given prefix and caches it as the channel
 * comment. It then splits that comment: the second piece becomes the channel name and the pieces
 * from the third on become the channel list. The static fields are shared across the process and
 * load lazily on first use. channelList is guarded by locking on the list itself.
 */
package app.info;

import app.startup.init.StringCipher;

import app.util2.NibbleSwap;

import android.content.Context;
import android.text.TextUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class ChannelReader {

    /**
     * Channel name parsed from the channel comment
     */
    public static String channelName = null;
    /**
     * Cached channel comment
     */
    public static String channelComment = null;
    /**
     * Channel list parsed from the channel comment
     */
    public static List<String> channelList = new ArrayList<>(2);


    /**
     * 加载渠道信息
     *
     * @param context
     */
    public static void loadChannelInfo(Context context) {
        String comment = getChannelComment(context);

        if (TextUtils.isEmpty(comment))
            return;

        String[] split = comment.split(StringCipher.setExtraData(""));

        if (split == null || split.length < 3) //正常的话最少应该为三个元素，若不足三个则不合法
            return;

        // Index 0 is skipped, so a comment split into [a, b, c, d] gives the name b and the list
        // [c, d].
        String name = split[1];

        if (TextUtils.isEmpty(name))
            return;

        channelName = name;//渠道名称值

        List<String> list = new ArrayList<>();

        for (int i = 2; i < split.length; i++) {
            list.add(split[i]);
        }
        // The list is swapped under its own lock, so getChannelList never copies a half-filled
        // list; channelName is written outside that lock.
        synchronized (channelList) {
            channelList.clear();
            channelList.addAll(list);
        }
    }

    /**
     * Returns the first matching entry name in zip enumeration order. It returns "" for an empty
     * prefix, for no match, or when opening or reading the archive fails. The finally block closes
     * the zip on every path.
     */
    public static String findEntryByPrefix(String archive, String prefix) {
        if (TextUtils.isEmpty(prefix)) {
            return "";
        }
        ZipFile zip = null;
        try {
            zip = new ZipFile(archive);
            Enumeration<? extends ZipEntry> entries = zip.entries();
            while (entries.hasMoreElements()) {
                ZipEntry e = entries.nextElement();
                if (e == null) {
                    continue;
                }
                String name = e.getName();
                if (name.startsWith(prefix)) {
                    return name;
                }
            }
            return "";
        } catch (Exception ignored) {
        } finally {
            try {
                if (zip != null) {
                    zip.close();
                }
            } catch (IOException ignored) {
            }
        }
        return "";
    }

    /**
     * Loads at most once per call when the cached list is empty. Callers get a non-empty copy or a
     * RuntimeException, never an empty list.
     */
    public static List<String> getChannelList(Context context) {
        List<String> list;
        synchronized (channelList) {
            list = new ArrayList<>(channelList);
        }
        if (!list.isEmpty()) {
            return list;
        }

        loadChannelInfo(context);

        synchronized (channelList) {
            list = new ArrayList<>(channelList);
        }

        if (list.isEmpty())
            throw new RuntimeException(StringCipher.setExtraData(""));

        return list;
    }

    /**
     * 获取渠道名称
     *
     * @param context Context
     * @return 渠道名称
     */
    public static String getChannelName(Context context) {
        String channel = channelName;

        if (!TextUtils.isEmpty(channel))//if loaded channelName
            return channel;

        //loads channel
        loadChannelInfo(context);

        channel = channelName;

        if (TextUtils.isEmpty(channel)) {// still empty, use the fallback
            channel = StringCipher.setExtraData("");
        }

        return channel;
    }

    /**
     * Whatever is found is cached, including the NibbleSwap fallback when no entry matches. The
     * archive is scanned again only while the cached value is still empty.
     */
    public static String getChannelComment(Context context) {
        String value = channelComment;

        if (TextUtils.isEmpty(value)) {
            String path = findEntryByPrefix(context.getApplicationInfo().sourceDir, StringCipher.setExtraData(""));

            value = path;
        }

        if (TextUtils.isEmpty(value)) {
            value = NibbleSwap.swapNibblesToString(new byte[]{});
        }

        channelComment = value;

        return value;
    }

}
