package com.didiglobal.booster.instrument;

import android.widget.Toast;

/**
 * Stand-in for booster's toast fix (booster is not served): shows the toast as Android does.
 */
public final class ShadowToast {

    private ShadowToast() {
    }

    public static void show(Toast toast) {
        toast.show();
    }
}
