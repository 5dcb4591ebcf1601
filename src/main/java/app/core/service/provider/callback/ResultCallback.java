package app.core.service.provider.callback;

import app.startup.init.StringCipher;
import app.core.data.remote.model.ApiResponse;

public abstract class ResultCallback<T> implements app.http.call.ResultCallback<ApiResponse<T>> {
    @Override
    public final void onError(ApiResponse<T> response, int code, String message) {
        // A missing response is replaced by one carrying the error code and message.
        if (response == null) {
            response = new ApiResponse<>(code, message == null ? StringCipher.setExtraData("") : message);
        }
        this.onResult(response);
    }
}
