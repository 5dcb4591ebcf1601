/*
 * Three public static int codes; none is final, so any caller can reassign them.
 */
package ads.ids;

public class AdCodes {

    public static int CODE_SECOND=40002;

    public static int CODE_FIRST =40000;

    public static int CODE_THIRD=40003;

}
