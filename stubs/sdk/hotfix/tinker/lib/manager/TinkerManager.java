package sdk.hotfix.tinker.lib.manager;

import android.content.Context;

/* Stand-in for Tinker's manager (Tinker.with under another name; Tinker is not served): keeps the on/off switch it is given. */
public final class TinkerManager {

    public static final TinkerManager INSTANCE = new TinkerManager();

    public boolean enabled;

    public static TinkerManager getInstance(Context context) {
        return INSTANCE;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
