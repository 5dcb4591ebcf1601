/*
 * Tests the device manufacturer string from Build against fixed values supplied by StringCipher.
 * Each check reads Build.MANUFACTURER, lower-cases it with Locale.ROOT and compares it. No state
 * is kept, so calls can come in any order and give the same result every time. Three checks need
 * exact equality and one accepts a substring.
 */
package app.system.util;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import app.startup.init.StringCipher;

import android.os.Build;

import java.util.Locale;

public final class ManufacturerCheck {

    /**
     * Single shared instance; the class has no fields, so there is no state to guard when threads
     * share it.
     */
    public static final ManufacturerCheck INSTANCE = new ManufacturerCheck();

    // Exact match of the lower-cased manufacturer against one value
    public final boolean isPrimaryManufacturer() {
        String manufacturer = Build.MANUFACTURER;
        // A null manufacturer makes this check throw instead of returning false.
        Intrinsics.checkNotNullExpressionValue(manufacturer, StringCipher.setExtraData(""));
        String lowerCase = manufacturer.toLowerCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(lowerCase, StringCipher.setExtraData(""));
        return Intrinsics.areEqual((Object) lowerCase, (Object) StringCipher.setExtraData(""));
    }

    // Exact match of the lower-cased manufacturer against either of two values
    public final boolean isManufacturerInPair() {
        String manufacturer = Build.MANUFACTURER;
        Intrinsics.checkNotNullExpressionValue(manufacturer, StringCipher.setExtraData(""));
        String lowerCase = manufacturer.toLowerCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(lowerCase, StringCipher.setExtraData(""));
        // When the first value matches, the method returns true without a second comparison.
        // Otherwise it reads and lower-cases the manufacturer again and compares it with the
        // second value.
        if (!Intrinsics.areEqual((Object) lowerCase, (Object) StringCipher.setExtraData(""))) {
            String manufacturer1 = Build.MANUFACTURER;
            Intrinsics.checkNotNullExpressionValue(manufacturer1, StringCipher.setExtraData(""));
            String lowerCase2 = manufacturer1.toLowerCase(Locale.ROOT);
            Intrinsics.checkNotNullExpressionValue(lowerCase2, StringCipher.setExtraData(""));
            if (!Intrinsics.areEqual((Object) lowerCase2, (Object) StringCipher.setExtraData(""))) {
                return false;
            }
        }
        return true;
    }

    // Exact match of the lower-cased manufacturer against another value
    public final boolean isAlternateManufacturer() {
        String manufacturer = Build.MANUFACTURER;
        Intrinsics.checkNotNullExpressionValue(manufacturer, StringCipher.setExtraData(""));
        String lowerCase = manufacturer.toLowerCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(lowerCase, StringCipher.setExtraData(""));
        return Intrinsics.areEqual((Object) lowerCase, (Object) StringCipher.setExtraData(""));
    }

    // Substring match of the lower-cased manufacturer against any of three values
    public final boolean manufacturerContainsKeyword() {
        String manufacturer = Build.MANUFACTURER;
        Intrinsics.checkNotNullExpressionValue(manufacturer, StringCipher.setExtraData(""));
        String lowerCase = manufacturer.toLowerCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(lowerCase, StringCipher.setExtraData(""));
        // The ignoreCase flag is false, so a keyword must appear in the same case as the already
        // lower-cased text; a keyword holding capitals could never match.
        if (!StringsKt.contains((CharSequence) lowerCase, (CharSequence) StringCipher.setExtraData(""), false)) {
            String manufacturer1 = Build.MANUFACTURER;
            Intrinsics.checkNotNullExpressionValue(manufacturer1, StringCipher.setExtraData(""));
            String lowerCase2 = manufacturer1.toLowerCase(Locale.ROOT);
            Intrinsics.checkNotNullExpressionValue(lowerCase2, StringCipher.setExtraData(""));
            if (!StringsKt.contains((CharSequence) lowerCase2, (CharSequence) StringCipher.setExtraData(""), false)) {
                String manufacturer2 = Build.MANUFACTURER;
                Intrinsics.checkNotNullExpressionValue(manufacturer2, StringCipher.setExtraData(""));
                String lowerCase3 = manufacturer2.toLowerCase(Locale.ROOT);
                Intrinsics.checkNotNullExpressionValue(lowerCase3, StringCipher.setExtraData(""));
                // Reached only after the first two keywords are absent; finding any one of the
                // three returns true.
                if (!StringsKt.contains((CharSequence) lowerCase3, (CharSequence) StringCipher.setExtraData(""), false)) {
                    return false;
                }
            }
        }
        return true;
    }
}
