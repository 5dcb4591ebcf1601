/*
 * Builds analytics Bundles for song actions and playback and passes them to AppContext.report
 * under one of two event ids. Every key, and several fixed values, come from
 * StringCipher.setExtraData. Most song reports go through sendBundle, which drops the report when
 * the context is null or the device is outside the gray percentage from PatchUtils. The generic
 * reports repeat that gate inline, except reportEvent, which has none. A list of song ids, kept as
 * one separator-joined preference string, links the calls: reportWithDuration adds an id, several
 * other reports remove one, and reportPlaybackGated sends only while the id is still listed.
 */
package app.analytics;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import app.base.context.AppContext;
import app.startup.init.StringCipher;
import app.util2.GrayBucketUtil;

public class EventReporter {

    /**
     * Sends song id, a fixed StringCipher value, first and second through sendBundle, the same
     * fields reportPair builds, and leaves the stored id list untouched.
     */
    public static void reportPairEvent(Context context, long songId, String first, String second) {
        Bundle data = new Bundle();
        data.putString(StringCipher.setExtraData(""), String.valueOf(songId));
        data.putString(StringCipher.setExtraData(""), StringCipher.setExtraData(""));
        data.putString(StringCipher.setExtraData(""), first);
        data.putString(StringCipher.setExtraData(""), second);
        sendBundle(context, data);
    }

    /**
     * Null or empty names return without reporting; any other name goes straight to
     * AppContext.report with no context and no gray-percentage check.
     */
    public static void reportEvent(String eventName) {
        if (TextUtils.isEmpty(eventName)) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString(StringCipher.setExtraData(""), StringCipher.setExtraData(""));
        bundle.putString(StringCipher.setExtraData(""), eventName);
        AppContext.report(StringCipher.setExtraData(""), 67247477, bundle);
    }

    public static void reportWithCount(Context context, long songId, int iFlag, String strSubAction, String source) {

        Bundle data = new Bundle();
        data.putString(StringCipher.setExtraData(""), String.valueOf(songId));
        data.putString(StringCipher.setExtraData(""), StringCipher.setExtraData(""));
        data.putString(StringCipher.setExtraData(""), String.valueOf(iFlag));
        data.putString(StringCipher.setExtraData(""), strSubAction);
        data.putString(StringCipher.setExtraData(""), source);
        sendBundle(context, data);

        // Removes one occurrence of the id from the stored list, so a later reportPlaybackGated
        // for this song stays silent unless reportWithDuration has added the id again.
        updateFavoriteId(context, songId, false);
    }

    public static void reportWithResult(Context context, long songId, int resultCode, String strAction,
            String strSubAction, String fromId, long time, long errorDuration, int iFlag, String extendInfo,
            int playState) {

        Bundle data = new Bundle();
        data.putString(StringCipher.setExtraData(""), String.valueOf(songId));
        data.putString(StringCipher.setExtraData(""), String.valueOf(resultCode));
        data.putString(StringCipher.setExtraData(""), StringCipher.setExtraData(""));
        data.putString(StringCipher.setExtraData(""), strAction);
        data.putString(StringCipher.setExtraData(""), strSubAction);
        data.putString(StringCipher.setExtraData(""), fromId);
        // time and errorDuration go in as longs and playState as an int, while the song id, result
        // code and parsed duration are converted to strings first.
        data.putLong(StringCipher.setExtraData(""), time);
        data.putInt(StringCipher.setExtraData(""), playState);

        // The duration field is added only when extendInfo parses to a positive number of seconds,
        // so empty, unparseable or zero input leaves the key out rather than sending 0.
        int duration = parseDurationSeconds(extendInfo);
        if (duration > 0) {
            data.putString(StringCipher.setExtraData(""), String.valueOf(duration));
        }

        // 仅在结果码不是 200 时附加
        if (resultCode != 200) {
            data.putLong(StringCipher.setExtraData(""), errorDuration);
        }

        // status keeps its default StringCipher value unless iFlag is exactly 1; any other flag,
        // such as 0 or 2, keeps the default.
        String status = StringCipher.setExtraData("");
        if (iFlag == 1) {
            status = StringCipher.setExtraData("");
        }
        data.putString(StringCipher.setExtraData(""), status);

        sendBundle(context, data);

        // The id is removed whatever the result code was, including the error case that adds
        // errorDuration.
        updateFavoriteId(context, songId, false);
    }

    public static void reportWithDuration(Context context, long songId, String strAction, String strSubAction, String fromId,
            int iFlag, long duration, String extendInfo) {

        Bundle data = new Bundle();
        data.putString(StringCipher.setExtraData(""), String.valueOf(songId));
        data.putString(StringCipher.setExtraData(""), StringCipher.setExtraData(""));
        data.putString(StringCipher.setExtraData(""), strAction);
        data.putString(StringCipher.setExtraData(""), strSubAction);
        data.putString(StringCipher.setExtraData(""), fromId);
        data.putLong(StringCipher.setExtraData(""), duration);

        int time = parseDurationSeconds(extendInfo);
        if (time > 0) {
            data.putString(StringCipher.setExtraData(""), String.valueOf(time));
        }

        String status = StringCipher.setExtraData("");
        if (iFlag == 1) {
            status = StringCipher.setExtraData("");
        }
        data.putString(StringCipher.setExtraData(""), status);

        sendBundle(context, data);

        // This is the only call in the file that passes true, so it is the only path that makes a
        // song eligible for reportPlaybackGated; calling it twice for one song stores the id
        // twice.
        updateFavoriteId(context, songId, true);
    }



    public static void reportGated(Context context, int eventId, String param, String subParam,
                                   String action, String extend) {
        // A null context returns before any Bundle is built.
        if (context == null) return;

        Bundle bundle = new Bundle();
        bundle.putString(StringCipher.setExtraData(""), StringCipher.setExtraData(""));
        bundle.putString(StringCipher.setExtraData(""), String.valueOf(eventId));
        bundle.putString(StringCipher.setExtraData(""), subParam);
        bundle.putString(StringCipher.setExtraData(""), action);
        bundle.putString(StringCipher.setExtraData(""), param);
        bundle.putString(StringCipher.setExtraData(""), extend);

        // The gate runs after the bundle is filled and matches sendBundle, but passing reports go
        // out under 67247477 instead of 67240821; devices outside the percentage send nothing and
        // get no error.
        int per = PatchUtils.getGrayPercent(context);
        if (!GrayBucketUtil.isInGrayPercent(context, per)) return;
        AppContext.report(StringCipher.setExtraData(""), 67247477, bundle);
    }

    /**
     * Sends a fixed StringCipher value plus param behind the same null-context and gray-percentage
     * gate as reportGated.
     */
    public static void reportWithString(Context context, String param) {
        if (context == null) return;

        Bundle bundle = new Bundle();
        bundle.putString(StringCipher.setExtraData(""), StringCipher.setExtraData(""));
        bundle.putString(StringCipher.setExtraData(""), param);

        int per = PatchUtils.getGrayPercent(context);
        if (!GrayBucketUtil.isInGrayPercent(context, per)) return;
        AppContext.report(StringCipher.setExtraData(""), 67247477, bundle);
    }

    public static void reportPlaybackGated(Context context, long songId, String configTag, long playTime,
                                   long realPlayTime, double tempoSpeed, int playState,
                                   int ifPlayBack, String fromId, String curUrl, int playCurrentSeconds, String extendInfo) {

        // Reports only when the song id is in the stored list that reportWithDuration fills; a
        // song never passed there, or already removed by another report, returns here with nothing
        // sent.
        if (!containsFavoriteId(context, songId)) {
            return;
        }
        Bundle data = new Bundle();
        data.putString(StringCipher.setExtraData(""), String.valueOf(songId));
        data.putString(StringCipher.setExtraData(""), StringCipher.setExtraData(""));
        data.putString(StringCipher.setExtraData(""), configTag);
        data.putLong(StringCipher.setExtraData(""), playTime);
        data.putLong(StringCipher.setExtraData(""), realPlayTime);
        data.putString(StringCipher.setExtraData(""), String.valueOf(ifPlayBack));
        data.putDouble(StringCipher.setExtraData(""), tempoSpeed);
        data.putInt(StringCipher.setExtraData(""), playState);
        data.putString(StringCipher.setExtraData(""), fromId);
        data.putString(StringCipher.setExtraData(""), curUrl);
        int time = parseDurationSeconds(extendInfo);
        if (time > 0) {
            data.putString(StringCipher.setExtraData(""), String.valueOf(time));
        }
        String status = StringCipher.setExtraData("");
        // Unlike reportPlayback, the status choice here depends on playCurrentSeconds being 1,
        // while ifPlayBack is sent as its own string field.
        if (playCurrentSeconds == 1) {
            status = StringCipher.setExtraData("");
        }
        data.putString(StringCipher.setExtraData(""), status);
        sendBundle(context, data);

        // Removing one occurrence after sending means repeated calls for the same song report at
        // most once per earlier reportWithDuration call.
        updateFavoriteId(context, songId, false);
    }

    /**
     * Sends the playback fields without checking the stored list. ifPlayBack is not sent as a
     * field here; its value of 1 only selects the status. The id is then removed from the list
     * like the other playback reports.
     */
    public static void reportPlayback(Context context, long songId, String configTag, long playTime,
            long realPlayTime, double tempoSpeed, int playState,
            int ifPlayBack, String fromId, String curUrl, String extendInfo) {

        Bundle data = new Bundle();
        data.putString(StringCipher.setExtraData(""), String.valueOf(songId));
        data.putString(StringCipher.setExtraData(""), StringCipher.setExtraData(""));
        data.putString(StringCipher.setExtraData(""), configTag);
        data.putLong(StringCipher.setExtraData(""), playTime);
        data.putLong(StringCipher.setExtraData(""), realPlayTime);
        data.putDouble(StringCipher.setExtraData(""), tempoSpeed);
        data.putInt(StringCipher.setExtraData(""), playState);
        data.putString(StringCipher.setExtraData(""), fromId);
        data.putString(StringCipher.setExtraData(""), curUrl);
        int time = parseDurationSeconds(extendInfo);
        if (time > 0) {
            data.putString(StringCipher.setExtraData(""), String.valueOf(time));
        }
        String status = StringCipher.setExtraData("");
        if (ifPlayBack == 1) {
            status = StringCipher.setExtraData("");
        }
        data.putString(StringCipher.setExtraData(""), status);
        sendBundle(context, data);

        updateFavoriteId(context, songId, false);
    }


    /**
     * Sends song id, a fixed value, first and second through sendBundle without changing the
     * stored id list.
     */
    public static void reportPair(Context context, long songId, String first, String second) {
        Bundle data = new Bundle();
        data.putString(StringCipher.setExtraData(""), String.valueOf(songId));
        data.putString(StringCipher.setExtraData(""), StringCipher.setExtraData(""));
        data.putString(StringCipher.setExtraData(""), first);
        data.putString(StringCipher.setExtraData(""), second);
        sendBundle(context, data);
    }
    
    /**
     * Carries action, sub-action, time and playState but no fromId, and leaves the stored id list
     * unchanged.
     */
    public static void reportTimed(Context context, long songId, String strAction, String strSubAction, long time,
            int iFlag, String extendInfo, int playState) {

        Bundle data = new Bundle();
        data.putString(StringCipher.setExtraData(""), String.valueOf(songId));
        data.putString(StringCipher.setExtraData(""), StringCipher.setExtraData(""));
        data.putString(StringCipher.setExtraData(""), strAction);
        data.putString(StringCipher.setExtraData(""), strSubAction);
        data.putLong(StringCipher.setExtraData(""), time);
        data.putInt(StringCipher.setExtraData(""), playState);

        int duration = parseDurationSeconds(extendInfo);
        if (duration > 0) {
            data.putString(StringCipher.setExtraData(""), String.valueOf(duration));
        }

        String status = StringCipher.setExtraData("");
        if (iFlag == 1) {
            status = StringCipher.setExtraData("");
        }
        data.putString(StringCipher.setExtraData(""), status);

        sendBundle(context, data);
    }

    
    public static boolean containsFavoriteId(Context context, long songId) {
        List<Long> saveList = new ArrayList<>();
        // Reads the stored string, splits it on the StringCipher separator, skips empty parts and
        // parses each remaining part as a long; a part that is not a valid long throws
        // NumberFormatException out of this method.
        String favoriteString = PrefsStore.getPreference(context,
                StringCipher.setExtraData(""), "");
        if (!TextUtils.isEmpty(favoriteString)) {
            String[] favoriteSplit = favoriteString.split(StringCipher.setExtraData(""));
            if (favoriteSplit != null) {
                for (int i = 0; i < favoriteSplit.length; i++) {
                    if (!TextUtils.isEmpty(favoriteSplit[i])) {
                        saveList.add(Long.parseLong(favoriteSplit[i]));
                    }
                }
            }
        }

        // songId is boxed to Long, and contains compares by value.
        return saveList.contains(songId);
    }

    public static void updateFavoriteId(Context context, long songId, boolean isFavorite) {
        String favoriteString = PrefsStore.getPreference(context,
                StringCipher.setExtraData(""), "");

        List<Long> saveList = new ArrayList<>();

        if (!TextUtils.isEmpty(favoriteString)) {
            String[] favoriteSplit = favoriteString.split(StringCipher.setExtraData(""));
            if (favoriteSplit != null) {
                for (int i = 0; i < favoriteSplit.length; i++) {
                    if (!TextUtils.isEmpty(favoriteSplit[i])) {
                        saveList.add(Long.parseLong(favoriteSplit[i]));
                    }
                }
            }
        }

        // add appends without checking for an existing entry, and remove(songId) resolves to
        // remove(Object) with a boxed Long, deleting only the first match. For stored ids [5, 7],
        // adding 5 gives [5, 7, 5] and one removal gives [7, 5], so containsFavoriteId still
        // returns true; removing an absent id changes nothing.
        if (isFavorite) {
            saveList.add(songId);
        } else {
            saveList.remove(songId);
        }

        // Each id is written followed by the separator, so the string ends with one; on the next
        // read, split drops that trailing empty part. An empty list writes an empty string.
        String tmp = "";
        for (int i = 0; i < saveList.size(); i++) {
            tmp += saveList.get(i) + StringCipher.setExtraData("");
        }

        PrefsStore.setPreference(context,
                StringCipher.setExtraData(""), tmp);
    }

    /**
     * 上报
     * 
     */
    public static void sendBundle(Context context, Bundle bundle) {
        // Returns without reporting when the context is null or GrayBucketUtil places the device
        // outside the percentage from PatchUtils.getGrayPercent; passing reports go under event id
        // 67240821.
        if (context == null) return;
        int per = PatchUtils.getGrayPercent(context);
        if (!GrayBucketUtil.isInGrayPercent(context, per)) return;
        AppContext.report(StringCipher.setExtraData(""), 67240821, bundle);
    }

    /**
     * 字符串转秒数
     *
     */
    public static int parseDurationSeconds(String strDuration) {
        // Null and empty input both give 0, which callers treat as no duration to send.
        if (TextUtils.isEmpty(strDuration)) {
            return 0;
        }

        int duration = 0;
        try {
            // Input without the separator becomes a single part, counted as seconds, so "5" gives
            // 5.
            String[] split = strDuration.split(StringCipher.setExtraData(""));

            // The loop starts one past the last index, where no branch matches, so nothing is read
            // there. Walking down, the last part counts as seconds, the one before as minutes and
            // the one before that as hours, and any earlier parts are ignored. For parts "1",
            // "02", "03" the sum is 3 + 2*60 + 1*3600 = 3723.
            for (int nIndex = split.length; nIndex >= 0; nIndex--) {
                if (nIndex == split.length - 1) {
                    duration += Integer.valueOf(split[nIndex]); 
                } else if (nIndex == split.length - 2) {
                    duration += Integer.valueOf(split[nIndex]) * 60; 
                } else if (nIndex == split.length - 3) {
                    duration += Integer.valueOf(split[nIndex]) * 60 * 60;
                }
            }

            return duration;
        } catch (Throwable e) {
            
        }
        // If a part is not an integer, Integer.valueOf throws, and the catch falls through to
        // return the seconds already summed from later parts; for parts "x", "02", "03" that is 3
        // + 120 = 123.
        return duration;
    }

    /**
     * Sends a fixed StringCipher value and the four caller strings under the same null-context and
     * gray-percentage gate and event id as reportGated.
     */
    public static void reportFourStrings(Context context, String param1, String param2,
            String param3, String param4) {
        if (context == null) return;

        Bundle bundle = new Bundle();
        bundle.putString(StringCipher.setExtraData(""), StringCipher.setExtraData(""));
        bundle.putString(StringCipher.setExtraData(""), param1);
        bundle.putString(StringCipher.setExtraData(""), param2);
        bundle.putString(StringCipher.setExtraData(""), param3);
        bundle.putString(StringCipher.setExtraData(""), param4);

        int per = PatchUtils.getGrayPercent(context);
        if (!GrayBucketUtil.isInGrayPercent(context, per)) return;
        AppContext.report(StringCipher.setExtraData(""), 67247477, bundle);
    }


}
