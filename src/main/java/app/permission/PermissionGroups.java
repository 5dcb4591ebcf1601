package app.permission;

import android.Manifest;

/* Groups of runtime permissions asked for together. */
public final class PermissionGroups {

    public static final class Storage {
        public static final String[] group = {
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    }
}
