/*
 * Receives a status code and a result Bundle when an operation completes.
 */
package app.login.core.flow;

import android.os.Bundle;

public interface ResultCallback {
    void onResult(int statusCode, Bundle result);
}
