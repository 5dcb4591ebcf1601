package org.hercules.prm;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import permission.request.ExtraKeys;
import permission.request.PermissionActivity;

/* Lets another process of the app ask for permissions: opens PermissionActivity in this process (first the request named in the bind intent) and keeps each request's answer callback. */
public class PermissionService extends Service {

    public final IServerBinder.Stub binder = new IServerBinder.Stub() {
        @Override
        public void registerCallback(long requestId, IResultCallback callback) {
            ExtraKeys.getRegistry().register(requestId, callback);
        }

        @Override
        public void requestpermission(long requestId, String[] permissions) {
            request(requestId, permissions);
        }
    };

    @Override
    public IBinder onBind(Intent intent) {
        request(intent.getLongExtra(ExtraKeys.requestIdKey, 0), intent.getStringArrayExtra(ExtraKeys.permissionsKey));
        return binder;
    }

    public void request(long requestId, String[] permissions) {
        Intent intent = new Intent(this, PermissionActivity.getActivityClass());
        intent.putExtra(ExtraKeys.requestIdKey, requestId);
        intent.putExtra(ExtraKeys.permissionsKey, permissions);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }
}
