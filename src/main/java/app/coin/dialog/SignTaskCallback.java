/*
 * Turns a network result into a call on the caller's function. On response code 1 it first posts
 * an EmptyWithdraw event to the default EventBus. It then passes the response data whenever a
 * response exists, whatever its code. requestSignRelationTask uses it.
 */
package app.coin.dialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.http.call.ResultCallback;
import app.core.data.remote.model.ApiResponse;
import app.coin.withdraw.EmptyWithdraw;

import org.greenrobot.eventbus.EventBus;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.weldeza.bridge.coin.SignRelationTaskBean;

/**
 * 签到任务通用回调
 */
public final class SignTaskCallback implements ResultCallback<ApiResponse<SignRelationTaskBean>> {
    public final Function1<SignRelationTaskBean, Unit> callback;

    public SignTaskCallback(@NonNull Function1<? super SignRelationTaskBean, Unit> callback) {
        // The wildcard cast lets invoke take a SignRelationTaskBean directly, since a function
        // accepting a supertype accepts it.
        this.callback = (Function1<SignRelationTaskBean, Unit>) callback;
    }

    @Override
    public void onResult(@Nullable ApiResponse<SignRelationTaskBean> result) {
        // Only code 1 counts as success, and the event is posted before the callback runs.
        boolean isSuccess = result != null && result.getCode() == 1;
        if (isSuccess) {
            EventBus.getDefault().post(new EmptyWithdraw());
        }
        // A response with code 0 that carries data still passes that data, so a non-null value
        // does not mean success.
        callback.invoke(result != null ? result.getData() : null);
    }

    @Override
    public void onError(@Nullable ApiResponse<SignRelationTaskBean> result, int code, String message) {
        // The code and message are dropped; the caller sees the same null as for a missing
        // response.
        callback.invoke(null);
    }
}
