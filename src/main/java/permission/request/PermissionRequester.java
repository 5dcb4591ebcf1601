/*
 * Runs a runtime permission request for a context and reports the outcome to a target, either
 * through the PermissionHost interface or through PermissionUtil.dispatchCallback with a callback
 * class. request() validates the input, records permissions already granted and decides whether
 * anything must be asked. When a request is needed, requestViaService either starts
 * PermissionActivity in the same package or sends the request over Binder to a bound
 * PermissionService. Static fields shared by all requesters hold the binder, a count of
 * outstanding service requests, and requests queued while a bind is in progress; each result
 * lowers the count, and the last one unbinds. requestForVendor separately chooses a settings
 * screen by device manufacturer and falls back to the app settings page.
 */
package permission.request;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;
import android.os.SystemClock;
import android.util.Log;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.didiglobal.booster.instrument.ShadowToast;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import org.hercules.prm.IResultCallback;
import org.hercules.prm.IServerBinder;
import org.hercules.prm.PermissionService;

import app.startup.init.StringCipher;
import permission.request.callback.AskCallback;
import permission.request.callback.DenyCallback;
import permission.request.callback.GrantCallback;
import permission.request.callback.RationaleCallback;

public class PermissionRequester {
    public Context context;
    public Object target;
    public String[] permissions;
    /**
     * When true, validate rejects more than one permission, and request may send an ask callback
     * instead of contacting the service.
     */
    public boolean singleRequest = false;
    /**
     * When true, request reports a rationale or fallback for ungranted permissions instead of
     * requesting them.
     */
    public boolean showRationale = false;
    /**
     * Passed with every dispatchCallback so the target's handlers can be matched; it stays 0
     * unless assigned directly.
     */
    public int requestCode = 0;
    /**
     * Filled by recordGranted with each permission whose PermissionUtil status is 0 when request()
     * runs.
     */
    public HashMap<String, Boolean> grantedPermissions = new HashMap<>();

    /**
     * Key for this request at the service and in the ExtraKeys registry; assigned afresh in each
     * requestViaService call.
     */
    public long requestId = 0;
    /**
     * Binder to PermissionService shared by every requester; it is null until onServiceConnected,
     * and again after a disconnect or the final release.
     */
    public static IServerBinder sServerBinder;
    /**
     * Service requests still waiting for a result. For example, two requests sent over a live
     * binder raise it to 2; the first result lowers it to 1, and the second lowers it to 0 and
     * unbinds.
     */
    public static AtomicInteger pendingCount = new AtomicInteger(0);
    /**
     * Requests made while a bind was in progress; dispatchPending sends them and then clears this
     * list together with callbacks, which is keyed by the same request ids.
     */
    public static ArrayList<PendingRequest> pendingRequests = new ArrayList<>();
    public static HashMap<Long, IResultCallback> callbacks = new HashMap<>();
    /**
     * Set from bindService until onServiceConnected, so that requests arriving in that window are
     * queued instead of binding a second time.
     */
    public static volatile boolean serviceBinding = false;
    // the connection that bound the service, released by whichever requester gets the last result
    public static ServiceConnection boundConnection;


    public PermissionRequester(Context context) {
        this.context = context;
    }

    public static PermissionRequester create(Context context) {
        return new PermissionRequester(context);
    }

    public PermissionRequester setTarget(Object target) {
        this.target = target;
        return this;
    }

    /**
     * Callback registered with the service; it uses this requester's context, target and
     * requestCode, and every result path ends in release().
     */
    public IResultCallback resultCallback = new IResultCallback.Stub() {
        public void accept(String[] permissions) {
            // Exceptions thrown by the target's handler are swallowed so that release() below
            // still runs.
            try {
                if (target instanceof PermissionHost) {
                    // A PermissionHost receives onGranted only while its getStatus() returns 0.
                    if (((PermissionHost) target).getStatus() == 0) {
                        ((PermissionHost) target).onGranted(permissions);
                    }
                } else {
                    PermissionUtil.dispatchCallback(target, requestCode, GrantCallback.class, permissions);
                }
            } catch (Exception e) {
            }
            release();
        }

        public void deny(String[] permissions) {
            List<String> rationalePermissions = new ArrayList<>();
            List<String> deniedPermissions = new ArrayList<>();
            int status = 0;

            // Status 1 from PermissionUtil puts a permission in the rationale list, and any other
            // status puts it in the denied list; for example {A:1, B:2} gives rationale [A] and
            // denied [B].
            for (String permission : permissions) {
                if (PermissionUtil.getPermissionStatus(context, permission) == 1) {
                    rationalePermissions.add(permission);
                } else {
                    deniedPermissions.add(permission);
                }
            }

            if (rationalePermissions.size() != 0) {
                if (target instanceof PermissionHost) {
                    ((PermissionHost) target).onRationale(rationalePermissions.toArray(new String[rationalePermissions.size()]));
                    // The host's status after onRationale decides whether onDenied is still
                    // delivered; it stays 0 when there is no rationale list.
                    status = ((PermissionHost) target).getStatus();
                } else {
                    PermissionUtil.dispatchCallback(target, requestCode, RationaleCallback.class,
                            rationalePermissions.toArray(new String[rationalePermissions.size()]));
                }
            }

            if (deniedPermissions.size() != 0) {
                if (target instanceof PermissionHost) {
                    if (status == 0) {
                        ((PermissionHost) target).onDenied(deniedPermissions.toArray(new String[deniedPermissions.size()]));
                    }
                } else {
                    PermissionUtil.dispatchCallback(target, requestCode, DenyCallback.class, deniedPermissions.toArray(new String[deniedPermissions.size()]));
                }
            }

            release();
        }
    };

    /**
     * Queued request; as an inner class it keeps a reference to the requester that created it.
     */
    public class PendingRequest {
        public long requestKey;
        public String[] permissionList;

        public PendingRequest(long requestId, String[] permissions) {
            requestKey = requestId;
            permissionList = permissions;
        }
    }

    public ServiceConnection serviceConnection = new ServiceConnection() {

        // Only the requester that started the bind gets this call: it registers its own callback
        // first, then flushes requests queued by other requesters.
        public void onServiceConnected(ComponentName name, IBinder service) {
            sServerBinder = IServerBinder.Stub.asInterface(service);
            try {
                serviceBinding = false;
                // Counts the binding requester's own request; its id and permissions went in the
                // bind Intent extras, so requestpermission is not called for it here.
                pendingCount.incrementAndGet();
                sServerBinder.registerCallback(requestId, resultCallback);
                dispatchPending();
            } catch (RemoteException e) {
            }
        }

        public void onServiceDisconnected(ComponentName name) {
            sServerBinder = null;
        }
    };

    /**
     * Each queued request raises the count, is paired with the callback stored under its key, and
     * is sent; a RemoteException is logged and the loop moves on to the next entry.
     */
    public final void dispatchPending() {
        for (PendingRequest request : pendingRequests) {
            try {
                pendingCount.incrementAndGet();
                sServerBinder.registerCallback(request.requestKey, callbacks.get(request.requestKey));
                sServerBinder.requestpermission(request.requestKey, request.permissionList);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        callbacks.clear();
        pendingRequests.clear();
    }

    public PermissionRequester setPermissions(String[] permissions) {
        this.permissions = permissions;
        return this;
    }


    /**
     * validate throws before any callback fires. Below API 23 (M), success is reported at once
     * without any check.
     */
    public void request() {
        validate();
        recordGranted();

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            try {
                if (target instanceof PermissionHost) {
                    ((PermissionHost) target).onGranted(permissions);
                } else {
                    PermissionUtil.dispatchCallback(target, requestCode, GrantCallback.class, (Object[]) permissions);
                }
            } catch (Exception e) {
            }
            return;
        }

        // When checkSelfPermission reports every permission granted, grant is reported without
        // asking.
        if (checkAllGranted(permissions)) {
            try {
                if (target instanceof PermissionHost) {
                    ((PermissionHost) target).onGranted(permissions);
                } else {
                    PermissionUtil.dispatchCallback(target, requestCode, GrantCallback.class, (Object[]) permissions);
                }
            } catch (Exception e) {
            }

        } else {
            if (showRationale) {
                if (target instanceof PermissionHost) {
                    ((PermissionHost) target).onFallback(new FallbackCallback() {
                    });
                } else {
                    PermissionUtil.dispatchCallback(target, requestCode, RationaleCallback.class, (Object[]) permissions);
                }
            } else {
                // Several permissions, or a single one whose status is not 0, go to
                // requestViaService; a single permission with status 0 instead gets an ask
                // callback.
                if (!singleRequest
                        || PermissionUtil.getPermissionStatus(context, permissions[0]) != 0) {
                    requestViaService();
                } else {
                    if (target instanceof PermissionHost) {
                        ((PermissionHost) target).onAsk(new FallbackCallback() {
                        });
                    } else {
                        PermissionUtil.dispatchCallback(target, requestCode,
                                AskCallback.class, new FallbackCallback() {});
                    }
                }
            }
        }
    }
    /**
     * Only entries with PermissionUtil status 0 are recorded; null or empty arrays record nothing.
     */
    public final void recordGranted() {
        if (permissions != null && permissions.length > 0) {
            for (String permission : permissions) {
                if (PermissionUtil.getPermissionStatus(context, permission) == 0) {
                    grantedPermissions.put(permission, true);
                }
            }
        }
    }
    /**
     * Null counts as all granted, and so does an empty array; the method returns false at the
     * first permission reported as PERMISSION_DENIED.
     */
    public final boolean checkAllGranted(String[] permissions) {
        if (permissions == null)
            return true;
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_DENIED) {
                return false;
            }
        }
        return true;
    }
    /**
     * Throws IllegalArgumentException when permissions is null, or when singleRequest is set with
     * two or more entries; an empty array passes.
     */
    public final void validate() {

        if (permissions == null) {
            throw new IllegalArgumentException(StringCipher.setExtraData(""));
        }

        if (singleRequest && permissions.length > 1) {
            throw new IllegalArgumentException(StringCipher.setExtraData(""));
        }

    }
    /**
     * The varargs requestCode is used as a result code only when exactly one value is given and
     * the context is an Activity; otherwise the screen is started without a result.
     */
    public  void requestForVendor(Context context, int... requestCode) {
        String manufacturer = Build.MANUFACTURER;
        String packageName = context.getApplicationInfo().packageName;

        // Map the manufacturer to a handler; -1 falls back to the app settings page
        int vendor;
        // Matches on the string hash, then confirms with equals because different strings can
        // share a hash; a mismatch or an unknown manufacturer gives -1.
        switch (manufacturer.hashCode()) {
            case -1678088054:
                vendor = manufacturer.equals(StringCipher.setExtraData("")) ? 3 : -1;
                break;
            case -1675632421:
                vendor = manufacturer.equals(StringCipher.setExtraData("")) ? 5 : -1;
                break;
            case 2427:
                vendor = manufacturer.equals(StringCipher.setExtraData("")) ? 8 : -1;
                break;
            case 2432928:
                vendor = manufacturer.equals(StringCipher.setExtraData("")) ? 2 : -1;
                break;
            case 2582855:
                vendor = manufacturer.equals(StringCipher.setExtraData("")) ? 7 : -1;
                break;
            case 3620012:
                vendor = manufacturer.equals(StringCipher.setExtraData("")) ? 1 : -1;
                break;
            case 74224812:
                vendor = manufacturer.equals(StringCipher.setExtraData("")) ? 4 : -1;
                break;
            case 1864941562:
                vendor = manufacturer.equals(StringCipher.setExtraData("")) ? 6 : -1;
                break;
            case 2141820391:
                vendor = manufacturer.equals(StringCipher.setExtraData("")) ? 0 : -1;
                break;
            default:
                vendor = -1;
                break;
        }

        // Maps the index to a launcher; -1 and any unlisted value open the plain app settings
        // page.
        switch (vendor) {
            case 0:
                startFlaggedIntent(context,requestCode, packageName);
                break;
            case 1:
                openAppSettingsDefault(context,requestCode);
                break;
            case 2:
                openAppSettingsFallback(context,requestCode);
                break;
            case 3:
                openAppSettingsLegacy(context,requestCode);
                break;
            case 4:
                startCategoryIntent(context,requestCode, packageName);
                break;
            case 5:
                startVendorIntent(context,requestCode, packageName);
                break;
            case 6:
                Log.d(StringCipher.setExtraData(""), StringCipher.setExtraData(""));
                openAppSettingsCompat(context,requestCode);
                break;
            case 7:
                startActionIntent(context,requestCode, packageName);
                break;
            case 8:
                startActionIntentSilently(context,requestCode, packageName);
                break;
            default:
                openAppSettings(context,requestCode);
                break;
        }
    }
    /**
     * Uses the package name as the Intent action with an explicit component and
     * FLAG_ACTIVITY_NEW_TASK; any exception is logged and falls back to openAppSettings.
     */
    public final void startFlaggedIntent(Context context,int[] requestCode, String packageName) {
        try {
            Intent intent = new Intent(packageName);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setComponent(new ComponentName(StringCipher.setExtraData(""), StringCipher.setExtraData("")));
            if (isActivity(context) && requestCode.length == 1) {
                ((Activity) context).startActivityForResult(intent, requestCode[0]);
            } else {
                context.startActivity(intent);
            }
        } catch (Exception e) {
            e.printStackTrace();
            openAppSettings(context, requestCode);
        }
    }
    /**
     * Same as startFlaggedIntent but without FLAG_ACTIVITY_NEW_TASK.
     */
    public final void startActionIntent(Context context,int[] requestCode, String packageName) {
        try {
            Intent intent = new Intent(packageName);
            intent.setComponent(new ComponentName(StringCipher.setExtraData(""), StringCipher.setExtraData("")));
            if (isActivity(context) && requestCode.length == 1) {
                ((Activity) context).startActivityForResult(intent, requestCode[0]);
            } else {
                context.startActivity(intent);
            }
        } catch (Exception e) {
            e.printStackTrace();
            openAppSettings(context, requestCode);
        }
    }
    /**
     * Same as startActionIntent, except the exception is not logged before falling back.
     */
    public final void startActionIntentSilently(Context context,int[] requestCode, String packageName) {
        try {
            Intent intent = new Intent(packageName);
            intent.setComponent(new ComponentName(StringCipher.setExtraData(""), StringCipher.setExtraData("")));
            if (isActivity(context) && requestCode.length == 1) {
                ((Activity) context).startActivityForResult(intent, requestCode[0]);
            } else {
                context.startActivity(intent);
            }
        } catch (Exception e) {
            openAppSettings(context, requestCode);
        }
    }
    public final void openAppSettingsDefault(Context context,int[] requestCode) {
        openAppSettings(context, requestCode);
    }

    /**
     * The Uri is built from context.getPackageName(). From an Activity the result code is the
     * single value given, or 152 when zero or several values are passed; for example {} gives 152
     * and {7} gives 7.
     */
    public final void openAppSettings(Context context, int... requestCode) {
        Intent intent = new Intent(StringCipher.setExtraData(""));
        Uri uri = Uri.fromParts(StringCipher.setExtraData(""), context.getPackageName(), null);
        intent.setData(uri);

        if (context instanceof Activity) {
            int _requestCode = requestCode.length == 1 ? requestCode[0] : 152;
            ((Activity) context).startActivityForResult(intent, _requestCode);
        } else {
            // 非 Activity 环境,使用 FLAG_ACTIVITY_NEW_TASK 打开新 Task
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }
    public final void openAppSettingsFallback(Context context,int[] requestCode) {
        openAppSettings(context, requestCode);
    }
    public final void openAppSettingsLegacy(Context context,int[] requestCode) {
        openAppSettings(context, requestCode);
    }
    public final void openAppSettingsCompat(Context context,int[] requestCode) {
        openAppSettings(context, requestCode);
    }
    /**
     * Reads a system property and builds one of two explicit intents, depending on which group of
     * values it matches; any other value, null included, goes straight to app settings.
     */
    public final void startVendorIntent(Context context,int[] requestCode, String packageName) {
        String propName = getSystemProperty();
        Intent intent = new Intent();
        if (StringCipher.setExtraData("").equals(propName) || StringCipher.setExtraData("").equals(propName)) {
            intent.setAction(StringCipher.setExtraData(""));
            intent.setClassName(StringCipher.setExtraData(""), StringCipher.setExtraData(""));
            intent.putExtra(StringCipher.setExtraData(""), packageName);
        } else if (StringCipher.setExtraData("").equals(propName) || StringCipher.setExtraData("").equals(propName) || StringCipher.setExtraData("").equals(propName)) {
            intent.setAction(StringCipher.setExtraData(""));
            intent.setClassName(StringCipher.setExtraData(""), StringCipher.setExtraData(""));
            intent.putExtra(StringCipher.setExtraData(""), packageName);
        } else {
            openAppSettings(context, requestCode);
            return;
        }
        try {
            // The toast uses the requester's own context, not the context argument; a failure to
            // start falls back to app settings.
            ShadowToast.show(Toast.makeText(this.context, this.context.getString(ResourceIds.toastMessage), Toast.LENGTH_SHORT));
            if (isActivity(context) && requestCode.length == 1) {
                ((Activity) context).startActivityForResult(intent, requestCode[0]);
            } else {
                context.startActivity(intent);
            }
        } catch (Exception e) {
            openAppSettings(context, requestCode);
        }
    }
    /**
     * Only ActivityNotFoundException triggers the fallback; other exceptions propagate to the
     * caller.
     */
    public final void startCategoryIntent(Context context,int[] requestCode, String packageName) {
        try {
            Intent intent = new Intent(StringCipher.setExtraData(""));
            intent.addCategory(StringCipher.setExtraData(""));
            intent.putExtra(StringCipher.setExtraData(""), packageName);
            if (isActivity(context) && requestCode.length == 1) {
                ((Activity) context).startActivityForResult(intent, requestCode[0]);
            } else {
                context.startActivity(intent);
            }
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
            openAppSettings(context, requestCode);
        }
    }
    /**
     * Runs a command through Runtime.exec and returns the first line of its output: null on
     * IOException, and also null from readLine when there is no output. The reader is closed in
     * the try and again in finally, and a second close of a BufferedReader has no effect.
     */
    public final String getSystemProperty() {
        String line = StringCipher.setExtraData("");
        BufferedReader input = null;
        try {
            Process p = Runtime.getRuntime().exec(StringCipher.setExtraData("") + line);
            input = new BufferedReader(new InputStreamReader(p.getInputStream()), 1024);
            line = input.readLine();
            input.close();
        } catch (IOException ex) {
            ex.printStackTrace();
            return null;
        } finally {
            if (input != null) {
                try {
                    input.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return line;
    }
    public final boolean isActivity(Context context) {
        return context instanceof Activity;
    }

    public void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }
    public void requestPermissions(Fragment fragment, String[] permissions, int requestCode) {
        fragment.requestPermissions(permissions, requestCode);
    }
    /**
     * When this app's package equals PermissionUtil.getSystemPackageName(), requestViaService uses
     * PermissionActivity instead of the service.
     */
    public final boolean isManufacturerMatched() {
        String packageName = context.getPackageName();
        String su_packageName = PermissionUtil.getSystemPackageName();
        if (packageName.equals(su_packageName)) {
            return true;
        } else {
            return false;
        }
    }
    public final void requestViaService() {
        int current = Build.VERSION.SDK_INT;
        // The nanosecond clock is used only above API 17; older devices get millisecond ids.
        requestId = current > 17 ? SystemClock.elapsedRealtimeNanos() : System.currentTimeMillis();
        if (isManufacturerMatched()) {
            // The target is registered under the id so the activity can find it through ExtraKeys;
            // FLAG_ACTIVITY_NEW_TASK is set because the context need not be an Activity.
            ExtraKeys.getRegistry().register(requestId,target);
            Intent intent = new Intent();
            intent.setClass(context, PermissionActivity.getActivityClass());
            intent.setPackage(context.getPackageName());
            intent.putExtra(ExtraKeys.requestIdKey, requestId);
            intent.putExtra(ExtraKeys.permissionsKey, permissions);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
            return;
        }
        // No binder with a bind in progress queues the request; no binder with no bind in progress
        // starts a bind that carries the id and permissions; a live binder sends the request
        // directly.
        if (sServerBinder == null) {
            if (serviceBinding) {
                callbacks.put(requestId,resultCallback);
                enqueue(requestId, permissions);
            }else {
                serviceBinding = true;
                Intent intent = new Intent();
                intent.setClass(context, PermissionService.class);
                Bundle extras = new Bundle();
                extras.putLong(ExtraKeys.requestIdKey, requestId);
                extras.putStringArray(ExtraKeys.permissionsKey, permissions);
                intent.putExtras(extras);
                // Kept so that release() unbinds this connection no matter which requester brings
                // the count to 0; both the bind and the unbind go through the application context.
                boundConnection = serviceConnection;
                context.getApplicationContext().bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);
            }
        } else {
            try {
                // Raised before registering, so the release() run by the matching result always
                // has an increment to undo.
                pendingCount.incrementAndGet();
                sServerBinder.registerCallback(requestId, resultCallback);
                sServerBinder.requestpermission(requestId, permissions);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }
    public final void enqueue(long requestId,String[] permissions) {
        pendingRequests.add(new PendingRequest(requestId, permissions));
    }
    /**
     * Unbinds and drops the binder only when the decrement lands exactly on 0.
     */
    public final void release(){
        if (pendingCount.decrementAndGet() == 0) {
            context.getApplicationContext().unbindService(boundConnection);
            sServerBinder = null;
        }
    }
}
