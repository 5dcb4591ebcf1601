package app.preload;

/* The stats module's switches: the delayed ("alex") report is on, the debug logger's own events are off. */
public enum DebugFlags {
    ENABLE_ALEX(1L),
    ENABLE_DEBUG_LOGGER(0L);

    public final long value;

    DebugFlags(long value) {
        this.value = value;
    }

    public boolean isEnable() {
        return value == 1L;
    }
}
