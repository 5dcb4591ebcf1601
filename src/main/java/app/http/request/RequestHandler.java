/*
 * Hooks run when a call fails or succeeds, each returning a boolean.
 */
package app.http.request;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import app.http.call.RequestCall;

public interface RequestHandler {

    public <T> boolean fail(RequestCall<T> call, int errCode, String errMsg);

    /**
     * action takes a result, an Integer and a String, matching deliverError's parameters.
     */
    public <T> boolean succeed(
            RequestCall<T> call, T body, Function3<? super T, ? super Integer, ? super String,
                    Unit> action);
}
