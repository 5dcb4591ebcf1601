package device.shumeng;

/* Stand-in for the ShuMeng SDK's query callback (not served). */
public interface QueryListener {

    void handler(String result);
}
