package sdk.hotfix.tinker.lib.manager;

import android.content.Context;

/* Stand-in for Tinker's "is patching enabled" check (Tinker is not served): patching is never available. */
public final class PatchSettings {

    public static boolean isEnabled(Context context) {
        return false;
    }
}
