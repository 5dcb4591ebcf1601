/*
 * Opens a new ActionSheetDialog on the given context on each call, with an optional completion
 * callback.
 */
package app.ui.dialog.actionsheet;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import android.content.Context;

public final class SheetLauncher {
    public static final SheetLauncher instance = new SheetLauncher();

    public static void show3$default(SheetLauncher sheetLauncher, Context context, Function0 callback2, int i, Object obj) {
        // Bit 2 of the mask marks the callback as omitted: mask 2 replaces it with null, while
        // mask 0 keeps it.
        if ((i & 2) != 0) {
            callback2 = null;
        }
        sheetLauncher.show3(context, callback2);
    }

    public final void show3(Context ctx, Function0<Unit> done) {
        new ActionSheetDialog(ctx, done).show();
    }
}
