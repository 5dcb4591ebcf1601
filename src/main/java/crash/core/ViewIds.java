package crash.core;

/**
 * <p>Resource id constants.</p>
 */
public final class ViewIds {

public static final int idFirst = 2131296512;

public static final int idSecond = 2131296511;
}
