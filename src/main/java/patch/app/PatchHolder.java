/*
 * Keeps one process-wide PatchListener in a public static field; PatchManager.init stores the
 * monitor instance here so other code can fetch it.
 */
package patch.app;

import patch.download.PatchListener;

import java.util.concurrent.atomic.AtomicBoolean;

public class PatchHolder {

    private static AtomicBoolean setup = new AtomicBoolean(false);
    private static AtomicBoolean initialized = new AtomicBoolean(false);

    public static PatchListener patch;

    public static PatchListener getPatch() {
        return patch;
    }

    public static void setPatch(PatchListener patch) {
        PatchHolder.patch = patch;
    }
}
