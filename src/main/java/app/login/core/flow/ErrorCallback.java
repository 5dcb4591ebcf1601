/*
 * Receives an error code and message along with the Context involved.
 */
package app.login.core.flow;

import android.content.Context;

public interface ErrorCallback {
    void onError(Context context, int code, String message);
}
