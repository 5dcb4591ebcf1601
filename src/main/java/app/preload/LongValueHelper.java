package app.preload;

/* Reads a stats switch as a number (1 is on). */
public final class LongValueHelper {

    public static long toLongValue(DebugFlags flag) {
        return flag.value;
    }
}
