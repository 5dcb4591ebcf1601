/*
 * Puts the device in a stable bucket derived from the CRC32 of the device seed, then tests whether
 * that bucket falls in a range, for percentage-style gray rollout.
 */
package app.util2;

import app.startup.init.StringCipher;

import app.base.context.AppContext;

import android.content.Context;

import androidx.annotation.IntRange;

import java.util.HashMap;
import java.util.zip.CRC32;

/**
 * 设备灰度桶分配工具，注意不要调反hash的区间了
 */

public class GrayBucketUtil {

    /**
     * Keyed by the bucket count as a string. Each value is the device's 1-based bucket for that
     * count.
     */
    public static HashMap<String, Integer> bucketCache = new HashMap<>(4);

    /**
     * Buckets run from 1 to 100, so percent p matches p of them; for example, 10 matches buckets 1
     * to 10.
     */
    public static boolean isInGrayPercent(Context context ,@IntRange(from = 0, to = 100) int percent) {
        return isInBucketRange(context, 0, percent, 100);
    }

    /**
     * GrayBucketUtil.isInBucketRange(context, 0,10,100)命中区间就是[0,10]
     * @param context Context
     * @param start     start桶号
     * @param end       end桶号
     * @param buckets   桶总数
     * @return  区间是否命中桶号
     */

    public static boolean isInBucketRange(Context context, int start, int end, int buckets) {

        if (buckets <= 0 || start < 0 || end < 0 || start > buckets || end > buckets || start > end) {
            throw new IllegalArgumentException(StringCipher.setExtraData("") + buckets + StringCipher.setExtraData("") + start + StringCipher.setExtraData("") + end);
        }

        // Bucket numbers start at 1, so a range ending at 0 can never match.
        if (end == 0) {
            return false;
        }

        String key = buckets + "";
        Integer hit = bucketCache.get(key);

        if (hit == null) {
            CRC32 crc32 = new CRC32();
            String deviceId = AppContext.getDeviceSeed();
            crc32.update(deviceId.getBytes());
            // The CRC32 value is a non-negative long, so the modulo gives 0 to buckets-1. For
            // example, CRC 205 with 100 buckets gives 5, stored as bucket 6, which is inside
            // [0,10] but outside [0,5].
            int bucketId = (int) (crc32.getValue() % buckets);
            hit = bucketId + 1;
            bucketCache.put(key, hit);
        }

        return hit > 0 && hit >= start && hit <= end;
    }


}
