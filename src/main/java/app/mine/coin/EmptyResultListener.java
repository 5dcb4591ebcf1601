/*
 * No-op result listener given to the account SDK as its parser in logout, so SDK results are
 * ignored here.
 */
package app.mine.coin;

import app.login.core.flow.ResultCallback;

import android.os.Bundle;

public final class EmptyResultListener implements ResultCallback {
    @Override
    public void onResult(int code, Bundle bundle) {
    }
}
