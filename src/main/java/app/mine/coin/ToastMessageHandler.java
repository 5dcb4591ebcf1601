package app.mine.coin;

import app.login.core.flow.ErrorCallback;

import android.annotation.SuppressLint;
import android.content.Context;

public final class ToastMessageHandler implements ErrorCallback {
    @Override
    @SuppressLint("WrongConstant")
    public void onError(Context context, int errorCode, String message) {
        // Errors from the SDK are not reported.
    }
}
