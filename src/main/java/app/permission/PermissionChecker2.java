/*
 * Collects runtime permissions in a builder, then on request checks which are not yet granted. If
 * none are missing, the callback hears at once; otherwise a headless RequestFragment added to the
 * activity asks the system for only the missing ones. When the answer comes, the fragment removes
 * itself and splits the result into granted and denied lists for the callback.
 */
package app.permission;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/* Asks for runtime permissions through a headless fragment of the activity and reports to a PermissionCallback. */
public final class PermissionChecker2 {
    public final FragmentActivity activity;
    /**
     * permission() keeps insertion order and skips duplicates.
     */
    public final List<String> permissions = new ArrayList<>();

    public PermissionChecker2(FragmentActivity activity) {
        this.activity = activity;
    }

    public static PermissionChecker2 with(FragmentActivity activity) {
        return new PermissionChecker2(activity);
    }

    public static PermissionChecker2 with(Fragment fragment) {
        return new PermissionChecker2(fragment.requireActivity());
    }

    public static boolean check(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    public PermissionChecker2 permission(String permission) {
        if (!permissions.contains(permission)) {
            permissions.add(permission);
        }
        return this;
    }

    public PermissionChecker2 permission(String[] group) {
        for (String permission : group) {
            permission(permission);
        }
        return this;
    }

    public void request(PermissionCallback callback) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (!check(activity, permission)) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            // Every requested permission is reported as granted, in insertion order, with the all
            // flag true.
            callback.onGranted(new ArrayList<>(permissions), true);
            return;
        }
        RequestFragment fragment = new RequestFragment();
        fragment.permissions = missing.toArray(new String[0]);
        fragment.callback = callback;
        // commitAllowingStateLoss lets the request go ahead even after the activity has saved its
        // state.
        activity.getSupportFragmentManager().beginTransaction().add(fragment, null).commitAllowingStateLoss();
    }

    public static final class RequestFragment extends Fragment {
        public String[] permissions;
        public PermissionCallback callback;

        @Override
        public void onCreate(android.os.Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // A fragment the system recreates has none of these fields set, so it removes itself
            // without asking.
            if (permissions == null) {
                getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
                return;
            }
            // The result handler does not check request code 1025.
            requestPermissions(permissions, 1025);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] names, int[] results) {
            List<String> granted = new ArrayList<>();
            List<String> denied = new ArrayList<>();
            boolean never = false;
            for (int i = 0; i < names.length; i++) {
                if (results[i] == PackageManager.PERMISSION_GRANTED) {
                    granted.add(names[i]);
                } else {
                    denied.add(names[i]);
                    // never becomes true if any denied permission shows no rationale, as after the
                    // user chose not to be asked again.
                    never |= !shouldShowRequestPermissionRationale(names[i]);
                }
            }
            // An empty answer, as when the request is interrupted, is reported with every asked
            // permission denied.
            if (names.length == 0) {
                denied.addAll(Arrays.asList(permissions));
            }
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            if (!granted.isEmpty()) {
                // Only the newly granted ones are listed: asking for A, B and C with A already
                // held, B granted and C refused gives onGranted([B], false), then onDenied([C],
                // never).
                callback.onGranted(granted, denied.isEmpty());
            }
            if (!denied.isEmpty()) {
                callback.onDenied(denied, never);
            }
        }
    }
}
