package app.library.config;

/** Switch of the libraries' own logging, set at start. */
public final class LibraryConfig {

    public static boolean enabled;

    public static void setEnabled(boolean value) {
        enabled = value;
    }
}
