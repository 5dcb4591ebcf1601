package sdk.hotfix.tinker.lib.loader;

import android.content.Context;

/* Stand-in for Tinker's patch settings (Tinker is not served): no restart after a patch, as none is applied. */
public final class PatchConfig {

    public static final PatchConfig INSTANCE = new PatchConfig();

    public static PatchConfig getInstance(Context context) {
        return INSTANCE;
    }

    public boolean shouldRestartAfterPatch() {
        return false;
    }
}
