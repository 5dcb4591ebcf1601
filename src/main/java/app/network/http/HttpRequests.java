/*
 * Factory that returns a new OkHttpRequest, with its own OkHttpClient, on each call.
 */
package app.network.http;

import account.sdk.request.Request2;
import android.content.Context;

public class HttpRequests {
    public static <T extends Object> Request2 create(Context context) {
        return new OkHttpRequest(context);
    }
}
