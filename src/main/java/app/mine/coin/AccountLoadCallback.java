/*
 * Receives the promotion-info response started by CoinMineChannel.loadAccountInfo. It stores the
 * response's AccountInfo in AccountStore and forwards the same value to the caller; an error
 * forwards null and leaves the store untouched.
 */
package app.mine.coin;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.http.call.ResultCallback;
import app.core.data.remote.model.ApiResponse;
import account.AccountStore;

import com.weldeza.bridge.mine.bean.AccountInfo;

public final class AccountLoadCallback implements ResultCallback<ApiResponse<AccountInfo>> {
    public final Function1<AccountInfo, Unit> callback;

    public AccountLoadCallback(Function1<? super AccountInfo, Unit> callback) {
        this.callback = (Function1<AccountInfo, Unit>) callback;
    }

    @Override
    public void onResult(final ApiResponse<AccountInfo> response) {
        // A null response, or one without data, stores null here and passes null on.
        AccountStore.INSTANCE.setAccountInfo(response != null ? response.getData() : null);
        Function1<AccountInfo, Unit> callback = this.callback;
        if (callback != null) {
            callback.invoke(response != null ? response.getData() : null);
        }
    }

    @Override
    public void onError(ApiResponse<AccountInfo> apiResponse, int code, String message) {
        Function1<AccountInfo, Unit> callback = this.callback;
        if (callback != null) {
            callback.invoke(null);
        }
    }
}
