package crash.core.collect;

import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.SparseArray;
import android.view.Display;
import android.view.Surface;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.lang.reflect.Field;
import java.util.Arrays;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.startup.init.StringCipher;
import crash.core.CacheStore;
import crash.core.CrashHandler;

/**
 * Collects information about the default {@link Display} and its metrics as JSON.
 */
public class DisplayInfoCollector extends CrashHandler {
    ///////////////////////////////////////////////////////////////////////////
    // values
    ///////////////////////////////////////////////////////////////////////////


    /**
     * Display flag values mapped to their field names.
     */
public final SparseArray<String> flagNames = new SparseArray<>();
public Context context;

    static {
        StringCipher.setExtraData("");
    }


    ///////////////////////////////////////////////////////////////////////////
    // constructor
    ///////////////////////////////////////////////////////////////////////////

    public DisplayInfoCollector(Context context) {
        this.context = context;
    }


    ///////////////////////////////////////////////////////////////////////////
    // collectors
    ///////////////////////////////////////////////////////////////////////////

    public static void collectSizeRange(@NonNull Display display, @NonNull JSONObject displays) throws JSONException {
        if (Build.VERSION.SDK_INT >= 16) {
            final Point minXY = new Point(), maxXY = new Point();
            display.getCurrentSizeRange(minXY, maxXY);
            JSONObject sizeRanges = new JSONObject();
            sizeRanges.put(StringCipher.setExtraData(""), new JSONArray(Arrays.asList(minXY.x, minXY.y)));
            sizeRanges.put(StringCipher.setExtraData(""), new JSONArray(Arrays.asList(maxXY.x, maxXY.y)));
            displays.put(StringCipher.setExtraData(""), sizeRanges);
        }
    }

    /**
     * @param rotation the rotation of the display.
     * @return the String representation of the rotation, or the number itself when it is not a known rotation.
     */
    @NonNull
    public static String rotationName(int rotation) {
        switch (rotation) {
            case Surface.ROTATION_0:
                return StringCipher.setExtraData("");
            case Surface.ROTATION_90:
                return StringCipher.setExtraData("");
            case Surface.ROTATION_180:
                return StringCipher.setExtraData("");
            case Surface.ROTATION_270:
                return StringCipher.setExtraData("");
            default:
                return String.valueOf(rotation);
        }
    }

    /**
     * Puts whether the display is valid.
     */
    public static void collectValidity(@NonNull Display display, JSONObject displays) throws JSONException {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            displays.put(StringCipher.setExtraData(""), display.isValid());
        }
    }

    /**
     * Puts the fields of the given {@link android.util.DisplayMetrics}.
     */
    public static void collectMetrics(@NonNull DisplayMetrics displayMetrics, JSONObject displays) throws JSONException {
        displays.put(StringCipher.setExtraData(""), displayMetrics.density)
                .put(StringCipher.setExtraData(""), displayMetrics.densityDpi)
                .put(StringCipher.setExtraData(""),
                        StringCipher.setExtraData("") + displayMetrics.scaledDensity)
                .put(StringCipher.setExtraData(""), displayMetrics.widthPixels)
                .put(StringCipher.setExtraData(""), displayMetrics.heightPixels)
                .put(StringCipher.setExtraData(""), displayMetrics.xdpi)
                .put(StringCipher.setExtraData(""), displayMetrics.ydpi);
    }

    public static void collectRealSize(@NonNull Display display, JSONObject displays) throws JSONException {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            Point point = new Point();
            display.getRealSize(point);
            displays.put(StringCipher.setExtraData(""),
                    new JSONArray(Arrays.asList(point.x, point.y)));
        }
    }

    public static void collectRealMetrics(@NonNull Display display, JSONObject displays) throws JSONException {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            DisplayMetrics realMetrics = new DisplayMetrics();
            display.getRealMetrics(realMetrics);

            JSONObject jsonObject = new JSONObject();
            collectMetrics(realMetrics, jsonObject);
            displays.put(StringCipher.setExtraData(""), jsonObject);
        }
    }

    public static void collectSize(@NonNull Display display, JSONObject displays) throws JSONException {
        if (Build.VERSION.SDK_INT >= 13) {
            Point point = new Point();
            display.getSize(point);
            displays.put(StringCipher.setExtraData(""),
                    new JSONArray(Arrays.asList(point.x, point.y)));
        }
    }

    public static void collectName(@NonNull Display display, JSONObject displays) throws JSONException {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            displays.put(StringCipher.setExtraData(""), display.getName());
        }
    }

    public static void collectDisplayMetrics(@NonNull Display display, JSONObject displays) throws JSONException {
        DisplayMetrics realMetrics = new DisplayMetrics();
        display.getMetrics(realMetrics);

        JSONObject jsonObject = new JSONObject();
        collectMetrics(realMetrics, jsonObject);
        displays.put(StringCipher.setExtraData(""), jsonObject);
    }

    public static void collectRotation(@NonNull Display display, JSONObject displays) throws JSONException {
        displays.put(StringCipher.setExtraData(""), rotationName(display.getRotation()));
    }

    public static void collectRectSize(@NonNull Display display, JSONObject displays) throws JSONException {
        if (Build.VERSION.SDK_INT >= 13) {
            Rect rect = new Rect();
            display.getRectSize(rect);

            displays.put(StringCipher.setExtraData(""), new JSONArray(Arrays.asList(
                    rect.top, rect.left,
                    rect.width(), rect.height()
            )));
        }
    }

    public final void collectFlags(@NonNull Display display, @NonNull JSONObject displays) throws JSONException {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            int flags = display.getFlags();
            Field[] declaredFields = display.getClass().getFields();
            for (Field field : declaredFields) {
                if (field.getName().startsWith(StringCipher.setExtraData(""))) {
                    try {
                        int checkFlag = field.getInt(null);
                        flagNames.put(checkFlag, field.getName());
                    } catch (IllegalAccessException ignore) {
                    }
                }
            }
            displays.put(StringCipher.setExtraData(""), flagsToString(flags));
        }
    }


    ///////////////////////////////////////////////////////////////////////////
    // helpers
    ///////////////////////////////////////////////////////////////////////////

    /**
     * Build a textual representation of the display flags.
     *
     * @return the names of the set flags joined with '+'.
     */
    @NonNull
    public final String flagsToString(int flags) {
        StringBuilder result = new StringBuilder();
        for (int i = 0; i < flagNames.size(); i++) {
            int curFlag = flagNames.keyAt(i) & flags;
            if (curFlag > 0) {
                if (result.length() > 0) {
                    result.append('+');
                }
                result.append(flagNames.get(curFlag));
            }
        }
        return result.toString();
    }

    /**
     * Dump {@link android.view.Display} in JSON format as a {@link String}
     *
     * @param display {@link android.view.Display} to dump.
     * @return the JSON dump of input {@link android.view.Display}, or null if building it failed.
     */
    @Nullable
    public final String describeDisplay(@NonNull Display display) {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        display.getMetrics(displayMetrics);

        JSONObject ret = new JSONObject();
        try {
            collectSizeRange(display, ret);

            collectFlags(display, ret);
            collectDisplayMetrics(display, ret);
            collectRealMetrics(display, ret);
            collectName(display, ret);
            collectRealSize(display, ret);
            collectRectSize(display, ret);
            collectSize(display, ret);
            collectRotation(display, ret);
            collectValidity(display, ret);

            ret.put(StringCipher.setExtraData(""), display.getRotation())
                    .put(StringCipher.setExtraData(""), display.getRefreshRate());

            ret.put(StringCipher.setExtraData(""), display.getHeight())
                    .put(StringCipher.setExtraData(""), display.getWidth())
                    .put(StringCipher.setExtraData(""), display.getPixelFormat());
        } catch (JSONException e) {
            return null;
        }

        return ret.toString();
    }


    ///////////////////////////////////////////////////////////////////////////
    // impl: CrashHandler
    ///////////////////////////////////////////////////////////////////////////

    @Override
    public void handleCrash(CacheStore cacheStore, Thread thread, Throwable throwable) {
        String value = describeDisplay(((WindowManager) context.getSystemService(StringCipher.setExtraData("")))
                .getDefaultDisplay());
        cacheStore.getMemoryStore().putFile(StringCipher.setExtraData(""), value);
    }
}
