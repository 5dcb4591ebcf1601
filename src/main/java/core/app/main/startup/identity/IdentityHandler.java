package core.app.main.startup.identity;

import app.cache2.IdentityManager;

import android.content.Context;

/* The handler class given to IdentityManager at start: this build has no device-identity service, so it gives no info. */
public final class IdentityHandler implements IdentityManager.Source {

    @Override
    public IdentityManager.Info load(Context context) {
        return null;
    }
}
