/*
 * Wraps a plain Context for requests that need no Activity; the factory uses it for code 11.
 */
package app.login.core.flow;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;

public class ContextHolder implements ContextProvider {

    public Context context;

    public ContextHolder(Context context) {
        this.context = context;
    }

    @Override
    public Context getContext() {
        return context;
    }

    /**
     * These methods do nothing, so requests on this holder cannot launch screens or ask
     * permissions.
     */
    public void startActivityForResult(Intent intent, int requestCode) {

    }

    public void startActivity(Intent intent) {

    }

    public void requestPermissions(@NonNull String[] permissions, int requestCode) {

    }
}
