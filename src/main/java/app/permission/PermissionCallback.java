package app.permission;

import java.util.List;

/* Answer of a PermissionChecker2 request: the permissions granted, and those denied. */
public interface PermissionCallback {

    void onGranted(List<String> permissions, boolean all);

    default void onDenied(List<String> permissions, boolean never) {
    }
}
