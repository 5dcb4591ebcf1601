package com.hjq.permissions;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for XXPermissions (the library is not served): reports the permissions already granted, and asks for the
 * others through the Activity's own permission request (a headless fragment receives the answer).
 */
public final class XXPermissions {

    private final Fragment mFragment;
    private final List<String> mPermissions = new ArrayList<>();

    private XXPermissions(Fragment fragment) {
        mFragment = fragment;
    }

    public static XXPermissions with(Fragment fragment) {
        return new XXPermissions(fragment);
    }

    public XXPermissions permission(String[]... permissions) {
        for (String[] group : permissions) {
            for (String permission : group) {
                if (!mPermissions.contains(permission)) {
                    mPermissions.add(permission);
                }
            }
        }
        return this;
    }

    public void request(OnPermissionCallback callback) {
        FragmentActivity activity = mFragment.getActivity();
        if (activity == null || activity.isFinishing() || mPermissions.isEmpty()) {
            return;
        }
        List<String> denied = new ArrayList<>();
        for (String permission : mPermissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                denied.add(permission);
            }
        }
        if (denied.isEmpty()) {
            callback.onGranted(Collections.unmodifiableList(new ArrayList<>(mPermissions)), true);
            return;
        }
        // Every missing permission goes to one runtime request here; XXPermissions sends special
        // ones, such as overlay or all-files access, to their settings pages instead.
        PermissionFragment.launch(activity, new ArrayList<>(mPermissions), callback);
    }
}
