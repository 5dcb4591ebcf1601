package PQ6.q6pppQPp6.QP.QP.QP.q6pppQPp6.Q6;

/**
 * Stand-in for the weather effect library's animation data (not served; its class name is the scrambled one the
 * project calls): names the effect an AnimatableView plays (rain, snow, fog).
 */
public class QP_2 {
    public final String effect;

    public QP_2(String effect) {
        this.effect = effect;
    }
}
