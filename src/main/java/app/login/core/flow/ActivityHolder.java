/*
 * Supplies an Activity as the login context and passes start, start-for-result and permission
 * requests straight to it; the factory uses it for every request code except 11.
 */
package app.login.core.flow;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.annotation.NonNull;

public class ActivityHolder implements ContextProvider {
    public Activity activity;

    public ActivityHolder(Context context){
        // The cast throws ClassCastException when the context is not an Activity.
        activity = (Activity)context;
    }

    @Override
    public Context getContext() {
        return activity;
    }

    public void startActivityForResult(Intent intent, int requestCode) {
        activity.startActivityForResult(intent, requestCode);
    }

    public void startActivity(Intent intent) {
        activity.startActivity(intent);
    }

    @TargetApi(Build.VERSION_CODES.M)
    public void requestPermissions(@NonNull String[] permissions, int requestCode) {
        activity.requestPermissions(permissions, requestCode);
    }
}
