// Restarts the download service so a changed setting takes effect.
package app.analytics;

import android.content.Context;

public class ForegroundManager {
    public static final ForegroundManager instance = new ForegroundManager();

    public static ForegroundManager getInstance() {
        return instance;
    }

    public void refresh(Context context) {
        ConfigResolver.getInstance(context).startService(false, true);
    }
}
