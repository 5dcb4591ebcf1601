/*
 * Builds an Android Bundle from optional screen, timing and redirect fields and passes it, with a
 * fixed integer event code, to ActivityResultDispatcherB.instance through dispatch. Each non-null
 * argument is stored under a key returned by StringCipher.setExtraData, and null arguments are
 * left out of the bundle. There are two families of methods: logEvent has 12-field and 15-field
 * forms, and logTrackedEvent has 10-field, 12-field and 15-field forms, each sending its own event
 * code. Each form has a companion overload with a trailing int mask and Object. That overload sets
 * to null every argument whose mask bit is set and then calls the full form, which gives callers
 * default arguments.
 */
package app.analytics2;

import app.startup.init.StringCipher;

import android.os.Bundle;

public final class ProcessLevelCache {

    // Loads the string cipher when this class is initialised.
    static {
        StringCipher.setExtraData("");
    }

    /**
     * Produces one event carrying up to 12 entries under code 84020853. A new Bundle is built on
     * every call, so no state carries over between events. A null argument adds no key at all
     * rather than a null entry, so a receiver sees the field as absent.
     */
    public static final void logEvent(String screenName, String screenPath, String screenParts, Long duration,
                                      String screenSlug, String screenType, String previousScreen, String serviceTier,
                                      String extraParam1, String extraParam2, Double startupRedirectAt, Integer redirectEnabled) {
        Bundle bundle = new Bundle();
        if (screenName != null) bundle.putString(StringCipher.setExtraData(""), screenName);
        if (screenPath != null) bundle.putString(StringCipher.setExtraData(""), screenPath);
        if (screenParts != null) bundle.putString(StringCipher.setExtraData(""), screenParts);
        // The null check must come before longValue, because unboxing a null Long would throw a
        // NullPointerException.
        if (duration != null) bundle.putLong(StringCipher.setExtraData(""), duration.longValue());
        if (screenSlug != null) bundle.putString(StringCipher.setExtraData(""), screenSlug);
        if (screenType != null) bundle.putString(StringCipher.setExtraData(""), screenType);
        if (previousScreen != null) bundle.putString(StringCipher.setExtraData(""), previousScreen);
        if (extraParam1 != null) bundle.putString(StringCipher.setExtraData(""), extraParam1);
        if (extraParam2 != null) bundle.putString(StringCipher.setExtraData(""), extraParam2);
        if (serviceTier != null) bundle.putString(StringCipher.setExtraData(""), serviceTier);
        // The same check guards the unboxing of the Double and the Integer. Without it, a null
        // startupRedirectAt or redirectEnabled would throw instead of being skipped.
        if (startupRedirectAt != null) bundle.putDouble(StringCipher.setExtraData(""), startupRedirectAt.doubleValue());
        if (redirectEnabled != null) bundle.putInt(StringCipher.setExtraData(""), redirectEnabled.intValue());
        dispatch(84020853, bundle);
    }

    /**
     * Bit i of mask sets the i-th argument to null, counting in declaration order, from bit 0
     * (screenName) to bit 11 (redirectEnabled). For example, mask 0x9 sets bits 0 and 3, which
     * drops screenName and duration and passes the other ten fields through unchanged.
     */
    public static void logEvent(String screenName, String screenPath, String screenParts, Long duration,
                                String screenSlug, String screenType, String previousScreen, String serviceTier,
                                String extraParam1, String extraParam2, Double startupRedirectAt, Integer redirectEnabled,
                                int mask, Object ignored) {
        // A set bit discards whatever the caller passed. A clear bit keeps the passed value, which
        // may itself be null and is then filtered out later.
        if ((mask & 1) != 0) screenName = null;
        if ((mask & 2) != 0) screenPath = null;
        if ((mask & 4) != 0) screenParts = null;
        if ((mask & 8) != 0) duration = null;
        if ((mask & 0x10) != 0) screenSlug = null;
        if ((mask & 0x20) != 0) screenType = null;
        if ((mask & 0x40) != 0) previousScreen = null;
        if ((mask & 0x80) != 0) serviceTier = null;
        if ((mask & 0x100) != 0) extraParam1 = null;
        if ((mask & 0x200) != 0) extraParam2 = null;
        if ((mask & 0x400) != 0) startupRedirectAt = null;
        if ((mask & 0x800) != 0) redirectEnabled = null;
        // Hands off to the 12-field form, which does the null filtering and sends the event under
        // code 84020853.
        logEvent(screenName, screenPath, screenParts, duration, screenSlug, screenType, previousScreen, serviceTier, extraParam1, extraParam2, startupRedirectAt, redirectEnabled);
    }

    /**
     * Takes the 12-field logEvent set plus extraParam3 to extraParam5 and sends it under a
     * different code, 84029557. serviceTier is added after the five extras even though it comes
     * earlier in the parameter list. Since a Bundle is keyed rather than ordered, this order only
     * matters if two calls to setExtraData return the same key.
     */
    public static final void logEvent(String screenName, String screenPath, String screenParts, Long duration,
                                      String screenSlug, String screenType, String previousScreen, String serviceTier,
                                      String extraParam1, String extraParam2, String extraParam3, String extraParam4,
                                      String extraParam5, Double startupRedirectAt, Integer redirectEnabled) {
        Bundle bundle = new Bundle();
        if (screenName != null) bundle.putString(StringCipher.setExtraData(""), screenName);
        if (screenPath != null) bundle.putString(StringCipher.setExtraData(""), screenPath);
        if (screenParts != null) bundle.putString(StringCipher.setExtraData(""), screenParts);
        if (duration != null) bundle.putLong(StringCipher.setExtraData(""), duration.longValue());
        if (screenSlug != null) bundle.putString(StringCipher.setExtraData(""), screenSlug);
        if (screenType != null) bundle.putString(StringCipher.setExtraData(""), screenType);
        if (previousScreen != null) bundle.putString(StringCipher.setExtraData(""), previousScreen);
        if (extraParam1 != null) bundle.putString(StringCipher.setExtraData(""), extraParam1);
        if (extraParam2 != null) bundle.putString(StringCipher.setExtraData(""), extraParam2);
        if (extraParam3 != null) bundle.putString(StringCipher.setExtraData(""), extraParam3);
        if (extraParam4 != null) bundle.putString(StringCipher.setExtraData(""), extraParam4);
        if (extraParam5 != null) bundle.putString(StringCipher.setExtraData(""), extraParam5);
        if (serviceTier != null) bundle.putString(StringCipher.setExtraData(""), serviceTier);
        if (startupRedirectAt != null) bundle.putDouble(StringCipher.setExtraData(""), startupRedirectAt.doubleValue());
        if (redirectEnabled != null) bundle.putInt(StringCipher.setExtraData(""), redirectEnabled.intValue());
        dispatch(84029557, bundle);
    }

    /**
     * This 15-bit mask runs from 0x1 (screenName) to 0x4000 (redirectEnabled). In this layout
     * startupRedirectAt moves to 0x2000, so a mask built for the 12-field overload would clear
     * different fields here. Passing 0x7FFF clears all 15 arguments, and the full form then still
     * dispatches an empty Bundle.
     */
    public static void logEvent(String screenName, String screenPath, String screenParts, Long duration,
                                String screenSlug, String screenType, String previousScreen, String serviceTier,
                                String extraParam1, String extraParam2, String extraParam3, String extraParam4,
                                String extraParam5, Double startupRedirectAt, Integer redirectEnabled,
                                int mask, Object ignored) {
        if ((mask & 1) != 0) screenName = null;
        if ((mask & 2) != 0) screenPath = null;
        if ((mask & 4) != 0) screenParts = null;
        if ((mask & 8) != 0) duration = null;
        if ((mask & 0x10) != 0) screenSlug = null;
        if ((mask & 0x20) != 0) screenType = null;
        if ((mask & 0x40) != 0) previousScreen = null;
        if ((mask & 0x80) != 0) serviceTier = null;
        if ((mask & 0x100) != 0) extraParam1 = null;
        if ((mask & 0x200) != 0) extraParam2 = null;
        if ((mask & 0x400) != 0) extraParam3 = null;
        if ((mask & 0x800) != 0) extraParam4 = null;
        if ((mask & 0x1000) != 0) extraParam5 = null;
        if ((mask & 0x2000) != 0) startupRedirectAt = null;
        if ((mask & 0x4000) != 0) redirectEnabled = null;
        // Delegates to the 15-field logEvent form with the masked values.
        logEvent(screenName, screenPath, screenParts, duration, screenSlug, screenType, previousScreen, serviceTier, extraParam1, extraParam2, extraParam3, extraParam4, extraParam5, startupRedirectAt, redirectEnabled);
    }

    /**
     * Every builder in this class ends here, so changing this call changes where all five event
     * codes go. It is public, so callers can also send a bundle they have prepared themselves with
     * any code.
     */
    public static final void dispatch(int event, Bundle bundle) {
        ActivityResultDispatcherB.instance.dispatch(event, bundle);
    }

    /**
     * The smallest form, with no extraParam fields: up to 10 entries sent under code 84030069. A
     * call with every argument null still dispatches an empty bundle.
     */
    public static final void logTrackedEvent(String screenName, String screenPath, String screenParts, Long duration,
                                             String screenSlug, String screenType, String previousScreen, String serviceTier,
                                             Double startupRedirectAt, Integer redirectEnabled) {
        Bundle bundle = new Bundle();
        if (screenName != null) bundle.putString(StringCipher.setExtraData(""), screenName);
        if (screenPath != null) bundle.putString(StringCipher.setExtraData(""), screenPath);
        if (screenParts != null) bundle.putString(StringCipher.setExtraData(""), screenParts);
        if (duration != null) bundle.putLong(StringCipher.setExtraData(""), duration.longValue());
        if (screenSlug != null) bundle.putString(StringCipher.setExtraData(""), screenSlug);
        if (screenType != null) bundle.putString(StringCipher.setExtraData(""), screenType);
        if (previousScreen != null) bundle.putString(StringCipher.setExtraData(""), previousScreen);
        if (serviceTier != null) bundle.putString(StringCipher.setExtraData(""), serviceTier);
        if (startupRedirectAt != null) bundle.putDouble(StringCipher.setExtraData(""), startupRedirectAt.doubleValue());
        if (redirectEnabled != null) bundle.putInt(StringCipher.setExtraData(""), redirectEnabled.intValue());
        dispatch(84030069, bundle);
    }

    /**
     * Bits 0x1 to 0x200 map to the 10 arguments in order. Here startupRedirectAt is 0x100 and
     * redirectEnabled is 0x200, whereas the 12-field overloads use 0x400 and 0x800. A mask is
     * therefore only valid for the overload it was written for. For example, mask 0x300 drops both
     * redirect fields.
     */
    public static void logTrackedEvent(String screenName, String screenPath, String screenParts, Long duration,
                                       String screenSlug, String screenType, String previousScreen, String serviceTier,
                                       Double startupRedirectAt, Integer redirectEnabled, int mask, Object ignored) {
        if ((mask & 1) != 0) screenName = null;
        if ((mask & 2) != 0) screenPath = null;
        if ((mask & 4) != 0) screenParts = null;
        if ((mask & 8) != 0) duration = null;
        if ((mask & 0x10) != 0) screenSlug = null;
        if ((mask & 0x20) != 0) screenType = null;
        if ((mask & 0x40) != 0) previousScreen = null;
        if ((mask & 0x80) != 0) serviceTier = null;
        if ((mask & 0x100) != 0) startupRedirectAt = null;
        if ((mask & 0x200) != 0) redirectEnabled = null;
        // Delegates to the 10-field logTrackedEvent form.
        logTrackedEvent(screenName, screenPath, screenParts, duration, screenSlug, screenType, previousScreen, serviceTier, startupRedirectAt, redirectEnabled);
    }

    /**
     * Takes the same fields in the same put order as the 12-field logEvent. The only difference is
     * the event code, 84024181, which is what lets a receiver tell the two apart.
     */
    public static final void logTrackedEvent(String screenName, String screenPath, String screenParts, Long duration,
                                             String screenSlug, String screenType, String previousScreen, String serviceTier,
                                             String extraParam1, String extraParam2, Double startupRedirectAt, Integer redirectEnabled) {
        Bundle bundle = new Bundle();
        if (screenName != null) bundle.putString(StringCipher.setExtraData(""), screenName);
        if (screenPath != null) bundle.putString(StringCipher.setExtraData(""), screenPath);
        if (screenParts != null) bundle.putString(StringCipher.setExtraData(""), screenParts);
        if (duration != null) bundle.putLong(StringCipher.setExtraData(""), duration.longValue());
        if (screenSlug != null) bundle.putString(StringCipher.setExtraData(""), screenSlug);
        if (screenType != null) bundle.putString(StringCipher.setExtraData(""), screenType);
        if (previousScreen != null) bundle.putString(StringCipher.setExtraData(""), previousScreen);
        if (extraParam1 != null) bundle.putString(StringCipher.setExtraData(""), extraParam1);
        if (extraParam2 != null) bundle.putString(StringCipher.setExtraData(""), extraParam2);
        if (serviceTier != null) bundle.putString(StringCipher.setExtraData(""), serviceTier);
        if (startupRedirectAt != null) bundle.putDouble(StringCipher.setExtraData(""), startupRedirectAt.doubleValue());
        if (redirectEnabled != null) bundle.putInt(StringCipher.setExtraData(""), redirectEnabled.intValue());
        dispatch(84024181, bundle);
    }

    /**
     * Uses the same bit layout as the 12-field logEvent mask overload: 0x100 and 0x200 clear the
     * two extras, 0x400 clears startupRedirectAt and 0x800 clears redirectEnabled.
     */
    public static void logTrackedEvent(String screenName, String screenPath, String screenParts, Long duration,
                                       String screenSlug, String screenType, String previousScreen, String serviceTier,
                                       String extraParam1, String extraParam2, Double startupRedirectAt, Integer redirectEnabled,
                                       int mask, Object ignored) {
        if ((mask & 1) != 0) screenName = null;
        if ((mask & 2) != 0) screenPath = null;
        if ((mask & 4) != 0) screenParts = null;
        if ((mask & 8) != 0) duration = null;
        if ((mask & 0x10) != 0) screenSlug = null;
        if ((mask & 0x20) != 0) screenType = null;
        if ((mask & 0x40) != 0) previousScreen = null;
        if ((mask & 0x80) != 0) serviceTier = null;
        if ((mask & 0x100) != 0) extraParam1 = null;
        if ((mask & 0x200) != 0) extraParam2 = null;
        if ((mask & 0x400) != 0) startupRedirectAt = null;
        if ((mask & 0x800) != 0) redirectEnabled = null;
        logTrackedEvent(screenName, screenPath, screenParts, duration, screenSlug, screenType, previousScreen, serviceTier, extraParam1, extraParam2, startupRedirectAt, redirectEnabled);
    }

    /**
     * Mirrors the 15-field logEvent put for put, but sends code 84029813. A field added to one of
     * the two forms has to be added to the other by hand to keep their payloads matching.
     */
    public static final void logTrackedEvent(String screenName, String screenPath, String screenParts, Long duration,
                                             String screenSlug, String screenType, String previousScreen, String serviceTier,
                                             String extraParam1, String extraParam2, String extraParam3, String extraParam4,
                                             String extraParam5, Double startupRedirectAt, Integer redirectEnabled) {
        Bundle bundle = new Bundle();
        if (screenName != null) bundle.putString(StringCipher.setExtraData(""), screenName);
        if (screenPath != null) bundle.putString(StringCipher.setExtraData(""), screenPath);
        if (screenParts != null) bundle.putString(StringCipher.setExtraData(""), screenParts);
        if (duration != null) bundle.putLong(StringCipher.setExtraData(""), duration.longValue());
        if (screenSlug != null) bundle.putString(StringCipher.setExtraData(""), screenSlug);
        if (screenType != null) bundle.putString(StringCipher.setExtraData(""), screenType);
        if (previousScreen != null) bundle.putString(StringCipher.setExtraData(""), previousScreen);
        if (extraParam1 != null) bundle.putString(StringCipher.setExtraData(""), extraParam1);
        if (extraParam2 != null) bundle.putString(StringCipher.setExtraData(""), extraParam2);
        if (extraParam3 != null) bundle.putString(StringCipher.setExtraData(""), extraParam3);
        if (extraParam4 != null) bundle.putString(StringCipher.setExtraData(""), extraParam4);
        if (extraParam5 != null) bundle.putString(StringCipher.setExtraData(""), extraParam5);
        if (serviceTier != null) bundle.putString(StringCipher.setExtraData(""), serviceTier);
        if (startupRedirectAt != null) bundle.putDouble(StringCipher.setExtraData(""), startupRedirectAt.doubleValue());
        if (redirectEnabled != null) bundle.putInt(StringCipher.setExtraData(""), redirectEnabled.intValue());
        dispatch(84029813, bundle);
    }

    /**
     * Uses the 15-bit layout shared with the 15-field logEvent: 0x1000 clears extraParam5, 0x2000
     * clears startupRedirectAt and 0x4000 clears redirectEnabled. Bits above 0x4000 are never
     * tested, so they have no effect.
     */
    public static void logTrackedEvent(String screenName, String screenPath, String screenParts, Long duration,
                                       String screenSlug, String screenType, String previousScreen, String serviceTier,
                                       String extraParam1, String extraParam2, String extraParam3, String extraParam4,
                                       String extraParam5, Double startupRedirectAt, Integer redirectEnabled,
                                       int mask, Object ignored) {
        if ((mask & 1) != 0) screenName = null;
        if ((mask & 2) != 0) screenPath = null;
        if ((mask & 4) != 0) screenParts = null;
        if ((mask & 8) != 0) duration = null;
        if ((mask & 0x10) != 0) screenSlug = null;
        if ((mask & 0x20) != 0) screenType = null;
        if ((mask & 0x40) != 0) previousScreen = null;
        if ((mask & 0x80) != 0) serviceTier = null;
        if ((mask & 0x100) != 0) extraParam1 = null;
        if ((mask & 0x200) != 0) extraParam2 = null;
        if ((mask & 0x400) != 0) extraParam3 = null;
        if ((mask & 0x800) != 0) extraParam4 = null;
        if ((mask & 0x1000) != 0) extraParam5 = null;
        if ((mask & 0x2000) != 0) startupRedirectAt = null;
        if ((mask & 0x4000) != 0) redirectEnabled = null;
        // Delegates to the 15-field logTrackedEvent form, which filters out nulls and dispatches
        // under code 84029813.
        logTrackedEvent(screenName, screenPath, screenParts, duration, screenSlug, screenType, previousScreen, serviceTier, extraParam1, extraParam2, extraParam3, extraParam4, extraParam5, startupRedirectAt, redirectEnabled);
    }
}
