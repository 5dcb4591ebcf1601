package app.util2;

/* Holds the callback that loads a native library (the patch module's, which looks in an installed patch before the APK). */
public final class NativeLoader {

    public interface LoadCallback {
        void accept(String library);
    }

    public static LoadCallback callback;

    public static void setCallback(LoadCallback loadCallback) {
        callback = loadCallback;
    }
}
