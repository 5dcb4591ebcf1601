/* The device's storage volumes by root path: the built-in shared storage (INTERNAL) and removable cards (EXTERNAL). */
package app.util2;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class StorageHelper {

    public static class StorageVolume {
        public enum Type {
            INTERNAL,
            EXTERNAL
        }

        public final Type type;
        public final String path;

        public StorageVolume(Type type, String path) {
            this.type = type;
            this.path = path;
        }
    }

    public static StorageVolume[] getStorageVolumes(Context context) {
        List<StorageVolume> volumes = new ArrayList<>();
        // Gives one directory per volume; an entry can be null for a volume that is not available
        // now, and the loop skips those.
        File[] dirs = context.getExternalFilesDirs(null);
        for (int i = 0; dirs != null && i < dirs.length; i++) {
            if (dirs[i] == null) {
                continue;
            }
            String path = dirs[i].getAbsolutePath();
            // Cuts the app-specific tail to reach the volume root, e.g.
            // /storage/emulated/0/Android/data/pkg/files becomes /storage/emulated/0; with no
            // match, or a match at index 0, the whole path is kept.
            int index = path.indexOf("/Android/data/");
            if (index > 0) {
                path = path.substring(0, index);
            }
            // The first entry is the primary volume, removable only when the system says so; every
            // later entry counts as removable.
            boolean removable = i > 0 || Environment.isExternalStorageRemovable();
            volumes.add(new StorageVolume(removable ? StorageVolume.Type.EXTERNAL : StorageVolume.Type.INTERNAL, path));
        }
        return volumes.toArray(new StorageVolume[0]);
    }
}
