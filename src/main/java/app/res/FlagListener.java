package app.res;

/**
 * Receives a boolean flag value.
 */
public interface FlagListener {
    void onFlagChanged(boolean newFlag);
}
