package account.sdk.core.ui;

import android.content.Context;

import app.db.BroadcastSender;
import org.n.account.core.data.DbProvider;

/** Signs the user out: drops the stored account and tells the app with the given broadcast. */
public final class LogoutHelper {
    public static void clearSession(Context context, String action) {
        context.getContentResolver().delete(DbProvider.getContentUri(context), null, null);
        DbProvider.initialized = Boolean.FALSE;
        BroadcastSender.sendBroadcast(context, action);
    }
}
