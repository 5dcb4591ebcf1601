package app.ui.dialog.actionsheet;

import runtime.Unit;
import runtime.core.functions.Callback2;

import android.content.Context;

public final class SheetLauncher {
    public static final SheetLauncher instance = new SheetLauncher();

    public static void show3$default(SheetLauncher sheetLauncher, Context context, Callback2 callback2, int i, Object obj) {
        if ((i & 2) != 0) {
            callback2 = null;
        }
        sheetLauncher.show3(context, callback2);
    }

    public final void show3(Context ctx, Callback2<Unit> done) {
        new ActionSheetDialog(ctx, done).show();
    }
}
