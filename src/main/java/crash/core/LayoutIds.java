package crash.core;

/**
 * <p>Resource id constants.</p>
 */
public final class LayoutIds {

public static final int layoutId = 2131493077;
}
