package app.core.service.provider.callback;

import app.startup.init.StringCipher;
import app.core.data.remote.model.ApiResponse;
import app.core.http.call.RequestCallback;

public abstract class ResultCallback<T> implements RequestCallback<ApiResponse<T>> {
    @Override
    public final void onResponse(ApiResponse<T> response, int code, String message) {
        // A missing response is replaced by one carrying the error code and message.
        if (response == null) {
            response = new ApiResponse<>(code, message == null ? StringCipher.setExtraData("") : message, null, null, 8, null);
        }
        this.onResult(response);
    }
}
