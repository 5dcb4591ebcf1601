package patch.monitor;

import androidx.annotation.NonNull;

import app.util2.NativeLoader;
import sdk.patch.core.PatchRuntime;

public final class LogCallback implements NativeLoader.LoadCallback {
    public LogCallback(PatchManager manager) {
    }

    @Override
    public void accept(@NonNull final String library) {
        PatchRuntime.loadLibrary(library);
    }
}
