/*
 * Forwards each library name NativeLoader reports to patch.app.PatchManager.loadLibrary; the
 * constructor argument is not stored.
 */
package patch.monitor;

import androidx.annotation.NonNull;

import app.util2.NativeLoader;

public final class LogCallback implements NativeLoader.LoadCallback {
    public LogCallback(PatchManager manager) {
    }

    @Override
    public void accept(@NonNull final String library) {
        patch.app.PatchManager.loadLibrary(library);
    }
}
