package app.mine.coin;

import account.sdk.core.login.flow.ResultListener;

import android.os.Bundle;

public final class EmptyResultListener implements ResultListener {
    @Override
    public void onResult(int code, Bundle bundle) {
    }
}
