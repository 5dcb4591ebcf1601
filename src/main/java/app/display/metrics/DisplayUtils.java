/*
 * Reports the pixel width and height of the device's default display. Both methods sit on the
 * nested Companion, reached through the static Companion field, and follow the same path. Each
 * fetches a system service from the Context, casts it to WindowManager, fills a Point from the
 * default display and returns one coordinate.
 */
package app.display.metrics;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;
import app.startup.init.StringCipher;

import android.content.Context;
import android.graphics.Point;
import android.os.Build;
import android.view.WindowManager;

public final class DisplayUtils {
    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        public Companion() {}

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final int getScreenWidth(Context context) {
            Intrinsics.checkNotNullParameter(context, StringCipher.setExtraData(""));
            Object systemService = context.getSystemService(StringCipher.setExtraData(""));
            if (systemService != null) {
                WindowManager windowManager = (WindowManager) systemService;
                Point point = new Point();
                // Below API 17 only getSize exists, and it leaves out areas taken by system
                // decorations such as the navigation bar. From API 17 on, getRealSize gives the
                // full physical size, so the same screen can report different values on different
                // versions.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {
                    windowManager.getDefaultDisplay().getSize(point);
                } else {
                    windowManager.getDefaultDisplay().getRealSize(point);
                }
                return point.x;
            }
            // Reached only when getSystemService returns null, so callers get an exception rather
            // than a zero width.
            throw new NullPointerException(StringCipher.setExtraData(""));
        }

        public final int getScreenHeight(Context context) {
            Intrinsics.checkNotNullParameter(context, StringCipher.setExtraData(""));
            Object systemService = context.getSystemService(StringCipher.setExtraData(""));
            if (systemService != null) {
                WindowManager windowManager = (WindowManager) systemService;
                Point point = new Point();
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {
                    windowManager.getDefaultDisplay().getSize(point);
                } else {
                    windowManager.getDefaultDisplay().getRealSize(point);
                }
                return point.y;
            }
            throw new NullPointerException(StringCipher.setExtraData(""));
        }
    }
}
