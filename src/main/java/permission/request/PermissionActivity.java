/*
 * Takes a request id and permission names from its intent and asks the system for those
 * permissions, once, and not again after recreation. onRequestPermissionsResult splits the names
 * into granted and denied, then takes the request's target out of ExtraKeys' registry. It answers
 * that target as a remote IResultCallback, a PermissionHost, or any other object through its
 * annotated methods, and then finishes.
 */
package permission.request;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.RemoteException;

import androidx.core.app.ActivityCompat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.hercules.prm.IResultCallback;

import permission.request.callback.DenyCallback;
import permission.request.callback.GrantCallback;

/* Asks the system for a request's permissions and hands the answer to what waits for it in ExtraKeys' registry. */
public class PermissionActivity extends Activity {

    public static Class<? extends Activity> getActivityClass() {
        return PermissionActivity.class;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            ActivityCompat.requestPermissions(this, getIntent().getStringArrayExtra(ExtraKeys.permissionsKey), 1);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        for (int i = 0; i < permissions.length; i++) {
            (grantResults[i] == PackageManager.PERMISSION_GRANTED ? granted : denied).add(permissions[i]);
        }
        // An empty result, as the system gives when the request was interrupted, counts every
        // permission that was asked for as denied.
        if (permissions.length == 0) {
            denied.addAll(Arrays.asList(getIntent().getStringArrayExtra(ExtraKeys.permissionsKey)));
        }
        // If all are granted, the granted names go out; if any is denied, only the denied names
        // do. For example, asking for CAMERA and LOCATION with LOCATION refused gives
        // deny(["LOCATION"]).
        String[] answer = (denied.isEmpty() ? granted : denied).toArray(new String[0]);
        // unregister removes the target, so a later result for the same id finds null and answers
        // no one; an intent without an id reads 0.
        Object target = ExtraKeys.getRegistry().unregister(getIntent().getLongExtra(ExtraKeys.requestIdKey, 0));
        try {
            if (target instanceof IResultCallback) {
                if (denied.isEmpty()) {
                    ((IResultCallback) target).accept(answer);
                } else {
                    ((IResultCallback) target).deny(answer);
                }
            } else if (target instanceof PermissionHost) {
                if (denied.isEmpty()) {
                    ((PermissionHost) target).onGranted(answer);
                } else {
                    ((PermissionHost) target).onDenied(answer);
                }
            } else if (target != null) {
                // Request code 0 is matched against the annotation's value, so only methods marked
                // with value 0 are called.
                PermissionUtil.dispatchCallback(target, 0, denied.isEmpty() ? GrantCallback.class : DenyCallback.class, (Object[]) answer);
            }
        } catch (RemoteException e) {
            // Only the IResultCallback calls throw this, when the other process can't be reached.
            e.printStackTrace();
        }
        finish();
    }
}
