package crash.core;

/**
 * <p>Resource id constants.</p>
 */
public final class StringIds {

public static final int displayKey1 = 2131755108;

public static final int displayKey2 = 2131755102;

public static final int displayKey3 = 2131755096;

public static final int displayKey4 = 2131755095;

public static final int displayKey5 = 2131755101;

public static final int displayKey6 = 2131755106;

public static final int displayKey7 = 2131755105;

public static final int displayKey8 = 2131755099;

public static final int displayKey9 = 2131755103;

public static final int displayKey10 = 2131755104;

public static final int rotationKey = 2131755097;

public static final int displayKey12 = 2131755098;

public static final int displayKey13 = 2131755107;
}
