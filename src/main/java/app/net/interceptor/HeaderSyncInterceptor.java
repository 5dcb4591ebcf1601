/*
 * Leaves requests and bodies as they are and acts only on answers: when an answer carries the
 * X-Region header, its value goes into the shared UserSession through setUserId before the base
 * handler's revert runs.
 */
package app.net.interceptor;

import android.content.Context;

import app.network.http.ResponseBodyHandler;
import okhttp3.Request;
import okhttp3.Response;

/** Takes the user's region from the account server's answer headers into the user session. */
public class HeaderSyncInterceptor extends ResponseBodyHandler {
    public static final String REGION_HEADER = "X-Region";

    public Context context;

    public HeaderSyncInterceptor(Context context) {
        // Keeps the application context, so a passed Activity is not held past its life.
        this.context = context.getApplicationContext();
    }

    @Override
    public Request convert(Request request) {
        return request;
    }

    @Override
    public Response revert(Response response) {
        if (response != null) {
            String region = response.header(REGION_HEADER);
            if (region != null) {
                UserSession.getInstance().setUserId(region);
            }
        }
        return super.revert(response);
    }

    @Override
    public String handleBody(String body) {
        return body;
    }
}
