/*
 * Builds analytics bundles from an event name plus optional string and numeric values, and hands
 * each bundle to logCodedEvent with a fixed integer code per builder. Each builder puts the name
 * first, then adds each non-null argument under a key returned by StringCipher.setExtraData, so a
 * null argument just leaves that key out. The $default variants take a bit mask whose set bits
 * turn the matching arguments into null before they delegate, and logEvent reaches
 * logEventWithTwoLongs through that path with one value. The class keeps no fields, so calls share
 * no state.
 */
package app.core.analytics;

import kotlin.text.StringsKt;

import app.analytics2.ActivityResultDispatcherA;
import app.startup.init.StringCipher;

import android.os.Bundle;

/**
 * All members are static, so callers use the class without creating an instance.
 */
public final class ConfigResolver {
    static {
        // Runs once when the class is first loaded, before any logging method can run; the
        // returned value is thrown away.
        StringCipher.setExtraData("");
    }

    /**
     * Every builder below ends here, passing its own fixed code and the bundle it built straight
     * to ActivityResultDispatcherA.instance without changing either.
     */
    public static final void logCodedEvent(int eventCode, Bundle extras) {
        ActivityResultDispatcherA.instance.dispatch(eventCode, extras);
    }

    /**
     * Mask 2044 sets bits 4 through 1024 but not bit 2, so valueId passes through as extra1 and
     * every later argument is forced to null. Nothing checks name for blank here, unlike
     * logEventWithInteger.
     */
    public static final void logEvent(String name, String valueId) {
        logEventWithTwoLongs$default(name, valueId, null, null, null, null, null, null, null, null, null, 2044, null);
    }

    /**
     * Takes up to eight strings and two Longs. It puts eventName without a null check, then each
     * non-null extra in parameter order, and dispatches with code 67240565.
     */
    public static final void logEventWithTwoLongs(
            String eventName,
            String extra1,
            String extra2,
            String extra3,
            String extra4,
            String extra5,
            Long valueLong,
            String extra6,
            String extra7,
            Long valueLong2,
            String extra8) {
        Bundle bundle = new Bundle();
        // Each put fetches its key anew; Bundle.putString replaces any value already under the
        // same key, so if two calls return the same key the later put wins.
        bundle.putString(StringCipher.setExtraData(""), eventName);
        if (extra1 != null) {
            bundle.putString(StringCipher.setExtraData(""), extra1);
        }
        if (extra2 != null) {
            bundle.putString(StringCipher.setExtraData(""), extra2);
        }
        if (extra3 != null) {
            bundle.putString(StringCipher.setExtraData(""), extra3);
        }
        if (extra4 != null) {
            bundle.putString(StringCipher.setExtraData(""), extra4);
        }
        if (extra5 != null) {
            bundle.putString(StringCipher.setExtraData(""), extra5);
        }
        if (valueLong != null) {
            // The value is unboxed only after the null check, so a null Long leaves the key out
            // instead of throwing NullPointerException.
            long longValue = valueLong.longValue();
            bundle.putLong(StringCipher.setExtraData(""), longValue);
        }
        if (extra6 != null) {
            bundle.putString(StringCipher.setExtraData(""), extra6);
        }
        if (extra7 != null) {
            bundle.putString(StringCipher.setExtraData(""), extra7);
        }
        if (valueLong2 != null) {
            // The second Long is also stored with putLong, so anything reading the bundle must
            // fetch it as a long, not as a string.
            long longValue2 = valueLong2.longValue();
            bundle.putLong(StringCipher.setExtraData(""), longValue2);
        }
        if (extra8 != null) {
            bundle.putString(StringCipher.setExtraData(""), extra8);
        }
        // Dispatch happens even when every optional argument was null, leaving a bundle with only
        // the name entry.
        logCodedEvent(67240565, bundle);
    }

    /**
     * Takes up to fifteen strings and one Integer and dispatches with code 67262581. It is the
     * only builder that drops an event whose name is missing or blank.
     */
    public static final void logEventWithInteger(
            String eventName,
            String extra1,
            String extra2,
            String extra3,
            String extra4,
            String extra5,
            String extra6,
            String extra7,
            String extra8,
            String extra9,
            String extra10,
            String extra11,
            Integer valueInt,
            String extra12,
            String extra13,
            String extra14,
            String extra15) {
        // Only events with a non-blank name are logged.
        if (eventName == null || StringsKt.isBlank(eventName) || eventName.length() == 0) {
            // Returning here means no bundle is built and logCodedEvent is never reached for this
            // call.
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString(StringCipher.setExtraData(""), eventName);
        if (extra1 != null) {
            bundle.putString(StringCipher.setExtraData(""), extra1);
        }
        if (extra2 != null) {
            bundle.putString(StringCipher.setExtraData(""), extra2);
        }
        if (extra3 != null) {
            bundle.putString(StringCipher.setExtraData(""), extra3);
        }
        if (extra4 != null) {
            bundle.putString(StringCipher.setExtraData(""), extra4);
        }
        if (extra5 != null) {
            bundle.putString(StringCipher.setExtraData(""), extra5);
        }
        if (extra6 != null) {
            bundle.putString(StringCipher.setExtraData(""), extra6);
        }
        if (extra7 != null) {
            bundle.putString(StringCipher.setExtraData(""), extra7);
        }
        if (extra8 != null) {
            bundle.putString(StringCipher.setExtraData(""), extra8);
        }
        if (extra9 != null) {
            bundle.putString(StringCipher.setExtraData(""), extra9);
        }
        if (extra10 != null) {
            bundle.putString(StringCipher.setExtraData(""), extra10);
        }
        if (extra11 != null) {
            bundle.putString(StringCipher.setExtraData(""), extra11);
        }
        if (valueInt != null) {
            int intValue = valueInt.intValue();
            // valueInt is stored with putInt and falls between extra11 and extra12 in put order.
            bundle.putInt(StringCipher.setExtraData(""), intValue);
        }
        if (extra12 != null) {
            bundle.putString(StringCipher.setExtraData(""), extra12);
        }
        if (extra13 != null) {
            bundle.putString(StringCipher.setExtraData(""), extra13);
        }
        if (extra14 != null) {
            bundle.putString(StringCipher.setExtraData(""), extra14);
        }
        if (extra15 != null) {
            bundle.putString(StringCipher.setExtraData(""), extra15);
        }
        logCodedEvent(67262581, bundle);
    }

    /**
     * Takes thirteen strings and one Long and dispatches with code 67244405. As in
     * logEventWithTwoLongs, a null or blank eventName is still put and the event is still
     * dispatched.
     */
    public static final void logEventWithLong(
            String eventName,
            String extra1,
            String extra2,
            String extra3,
            String extra4,
            String extra5,
            String extra6,
            String extra7,
            String extra8,
            String extra9,
            String extra10,
            String extra11,
            String extra12,
            String extra13,
            Long valueLong) {
        Bundle bundle = new Bundle();
        bundle.putString(StringCipher.setExtraData(""), eventName);
        if (extra1 != null) {
            bundle.putString(StringCipher.setExtraData(""), extra1);
        }
        if (extra2 != null) {
            bundle.putString(StringCipher.setExtraData(""), extra2);
        }
        if (extra3 != null) {
            bundle.putString(StringCipher.setExtraData(""), extra3);
        }
        if (extra4 != null) {
            bundle.putString(StringCipher.setExtraData(""), extra4);
        }
        if (extra5 != null) {
            bundle.putString(StringCipher.setExtraData(""), extra5);
        }
        if (extra7 != null) {
            bundle.putString(StringCipher.setExtraData(""), extra7);
        }
        if (extra6 != null) {
            bundle.putString(StringCipher.setExtraData(""), extra6);
        }
        if (extra8 != null) {
            bundle.putString(StringCipher.setExtraData(""), extra8);
        }
        if (extra9 != null) {
            bundle.putString(StringCipher.setExtraData(""), extra9);
        }
        if (extra10 != null) {
            bundle.putString(StringCipher.setExtraData(""), extra10);
        }
        if (extra11 != null) {
            bundle.putString(StringCipher.setExtraData(""), extra11);
        }
        if (extra12 != null) {
            bundle.putString(StringCipher.setExtraData(""), extra12);
        }
        if (extra13 != null) {
            bundle.putString(StringCipher.setExtraData(""), extra13);
        }
        if (valueLong != null) {
            long longValue = valueLong.longValue();
            // The Long is put after all thirteen strings, so it is the final entry added before
            // dispatch.
            bundle.putLong(StringCipher.setExtraData(""), longValue);
        }
        logCodedEvent(67244405, bundle);
    }

    /**
     * Bit 2^i of mask nulls parameter i, counting eventName as 0. Bit 1 is never tested, so
     * eventName always passes through. For example, mask 6 (2 plus 4) nulls extra1 and extra2 and
     * keeps every other argument.
     */
    public static /* synthetic */ void logEventWithTwoLongs$default(
            String eventName,
            String extra1,
            String extra2,
            String extra3,
            String extra4,
            String extra5,
            Long valueLong,
            String extra6,
            String extra7,
            Long valueLong2,
            String extra8,
            int mask,
            Object marker) {
        int flags = mask;
        logEventWithTwoLongs(
                eventName,
                (flags & 2) != 0 ? null : extra1,
                (flags & 4) != 0 ? null : extra2,
                (flags & 8) != 0 ? null : extra3,
                (flags & 16) != 0 ? null : extra4,
                (flags & 32) != 0 ? null : extra5,
                (flags & 64) != 0 ? null : valueLong,
                (flags & 128) != 0 ? null : extra6,
                (flags & 256) != 0 ? null : extra7,
                (flags & 512) != 0 ? null : valueLong2,
                (flags & 1024) != 0 ? null : extra8);
    }

    /**
     * Uses the same scheme over the seventeen parameters after eventName: 4096 controls valueInt
     * and 65536 controls extra15. The last test is written with == 0 and swapped branches, which
     * gives the same outcome as the others. For example, mask 4096 drops only valueInt; the name
     * guard in logEventWithInteger still applies after masking.
     */
    public static /* synthetic */ void logEventWithInteger$default(
            String eventName,
            String extra1,
            String extra2,
            String extra3,
            String extra4,
            String extra5,
            String extra6,
            String extra7,
            String extra8,
            String extra9,
            String extra10,
            String extra11,
            Integer valueInt,
            String extra12,
            String extra13,
            String extra14,
            String extra15,
            int mask,
            Object marker) {
        logEventWithInteger(
                eventName,
                (mask & 2) != 0 ? null : extra1,
                (mask & 4) != 0 ? null : extra2,
                (mask & 8) != 0 ? null : extra3,
                (mask & 16) != 0 ? null : extra4,
                (mask & 32) != 0 ? null : extra5,
                (mask & 64) != 0 ? null : extra6,
                (mask & 128) != 0 ? null : extra7,
                (mask & 256) != 0 ? null : extra8,
                (mask & 512) != 0 ? null : extra9,
                (mask & 1024) != 0 ? null : extra10,
                (mask & 2048) != 0 ? null : extra11,
                (mask & 4096) != 0 ? null : valueInt,
                (mask & 8192) != 0 ? null : extra12,
                (mask & 16384) != 0 ? null : extra13,
                (mask & 32768) != 0 ? null : extra14,
                (mask & 65536) == 0 ? extra15 : null);
    }

    /**
     * Uses the same scheme again, with bit 16384 controlling valueLong. For example, mask 16382
     * (every bit from 2 through 8192) nulls all thirteen strings, so only eventName and valueLong
     * reach logEventWithLong.
     */
    public static /* synthetic */ void logEventWithLong$default(
            String eventName,
            String extra1,
            String extra2,
            String extra3,
            String extra4,
            String extra5,
            String extra6,
            String extra7,
            String extra8,
            String extra9,
            String extra10,
            String extra11,
            String extra12,
            String extra13,
            Long valueLong,
            int mask,
            Object marker) {
        logEventWithLong(
                eventName,
                (mask & 2) != 0 ? null : extra1,
                (mask & 4) != 0 ? null : extra2,
                (mask & 8) != 0 ? null : extra3,
                (mask & 16) != 0 ? null : extra4,
                (mask & 32) != 0 ? null : extra5,
                (mask & 64) != 0 ? null : extra6,
                (mask & 128) != 0 ? null : extra7,
                (mask & 256) != 0 ? null : extra8,
                (mask & 512) != 0 ? null : extra9,
                (mask & 1024) != 0 ? null : extra10,
                (mask & 2048) != 0 ? null : extra11,
                (mask & 4096) != 0 ? null : extra12,
                (mask & 8192) != 0 ? null : extra13,
                (mask & 16384) == 0 ? valueLong : null);
    }
}
