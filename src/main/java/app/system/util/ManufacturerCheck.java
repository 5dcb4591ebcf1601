package app.system.util;

import PPQ66.Q6PqQP.qpp9Q9QPQ.p696qPP_2;
import PPQ66.ppqP.Q6Q_2;
import app.startup.init.StringCipher;

import android.os.Build;

import java.util.Locale;

public final class ManufacturerCheck {

    public static final ManufacturerCheck INSTANCE = new ManufacturerCheck();

    // Exact match of the lower-cased manufacturer against one value
    public final boolean isPrimaryManufacturer() {
        String manufacturer = Build.MANUFACTURER;
        p696qPP_2.Q6(manufacturer, StringCipher.setExtraData(""));
        String lowerCase = manufacturer.toLowerCase(Locale.ROOT);
        p696qPP_2.Q6(lowerCase, StringCipher.setExtraData(""));
        return p696qPP_2.QP((Object) lowerCase, (Object) StringCipher.setExtraData(""));
    }

    // Exact match of the lower-cased manufacturer against either of two values
    public final boolean isManufacturerInPair() {
        String manufacturer = Build.MANUFACTURER;
        p696qPP_2.Q6(manufacturer, StringCipher.setExtraData(""));
        String lowerCase = manufacturer.toLowerCase(Locale.ROOT);
        p696qPP_2.Q6(lowerCase, StringCipher.setExtraData(""));
        if (!p696qPP_2.QP((Object) lowerCase, (Object) StringCipher.setExtraData(""))) {
            String manufacturer1 = Build.MANUFACTURER;
            p696qPP_2.Q6(manufacturer1, StringCipher.setExtraData(""));
            String lowerCase2 = manufacturer1.toLowerCase(Locale.ROOT);
            p696qPP_2.Q6(lowerCase2, StringCipher.setExtraData(""));
            if (!p696qPP_2.QP((Object) lowerCase2, (Object) StringCipher.setExtraData(""))) {
                return false;
            }
        }
        return true;
    }

    // Exact match of the lower-cased manufacturer against another value
    public final boolean isAlternateManufacturer() {
        String manufacturer = Build.MANUFACTURER;
        p696qPP_2.Q6(manufacturer, StringCipher.setExtraData(""));
        String lowerCase = manufacturer.toLowerCase(Locale.ROOT);
        p696qPP_2.Q6(lowerCase, StringCipher.setExtraData(""));
        return p696qPP_2.QP((Object) lowerCase, (Object) StringCipher.setExtraData(""));
    }

    // Substring match of the lower-cased manufacturer against any of three values
    public final boolean manufacturerContainsKeyword() {
        String manufacturer = Build.MANUFACTURER;
        p696qPP_2.Q6(manufacturer, StringCipher.setExtraData(""));
        String lowerCase = manufacturer.toLowerCase(Locale.ROOT);
        p696qPP_2.Q6(lowerCase, StringCipher.setExtraData(""));
        if (!Q6Q_2.QP((CharSequence) lowerCase, (CharSequence) StringCipher.setExtraData(""), false, 2, (Object) null)) {
            String manufacturer1 = Build.MANUFACTURER;
            p696qPP_2.Q6(manufacturer1, StringCipher.setExtraData(""));
            String lowerCase2 = manufacturer1.toLowerCase(Locale.ROOT);
            p696qPP_2.Q6(lowerCase2, StringCipher.setExtraData(""));
            if (!Q6Q_2.QP((CharSequence) lowerCase2, (CharSequence) StringCipher.setExtraData(""), false, 2, (Object) null)) {
                String manufacturer2 = Build.MANUFACTURER;
                p696qPP_2.Q6(manufacturer2, StringCipher.setExtraData(""));
                String lowerCase3 = manufacturer2.toLowerCase(Locale.ROOT);
                p696qPP_2.Q6(lowerCase3, StringCipher.setExtraData(""));
                if (!Q6Q_2.QP((CharSequence) lowerCase3, (CharSequence) StringCipher.setExtraData(""), false, 2, (Object) null)) {
                    return false;
                }
            }
        }
        return true;
    }
}
