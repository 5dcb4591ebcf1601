package com.hjq.permissions;

import android.Manifest;

/** Stand-in for XXPermissions' Permission names (XXPermissions is not served). */
public final class Permission {

    private Permission() {
    }

    public static final class Group {

        private Group() {
        }

        public static final String[] CALENDAR = new String[]{
                Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR};
    }
}
