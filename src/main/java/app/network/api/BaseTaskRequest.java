package app.network.api;

import android.content.Context;
import android.util.ArrayMap;

import app.analytics2.ChannelRegistry;
import app.core.data.remote.model.ApiResponse;
import app.http.call.RequestCall;
import app.base.context.AppContext;
import request.task.Task;
import request.task.call.TaskFactory;

import retrofit2.Call;
import retrofit2.Retrofit;

/** A Retrofit request answered with an ApiResponse: subclasses put their body params and build the call. */
public abstract class BaseTaskRequest<T> extends BaseApi<ApiResponse<T>> {

    public abstract Call<ApiResponse<T>> buildCall(Retrofit client);

    public void fillParams(ArrayMap<String, Object> params) {
    }

    // The body params: the request's own, the common ones and the signature fields.
    public final ArrayMap<String, Object> buildParams() {
        return getBodyParams();
    }

    // The user's signature over the amount.
    public final String signAmount(double amount) {
        Context context = AppContext.getContext();
        return ChannelRegistry.getMineChannel().getUserToken(context, String.valueOf(amount));
    }

    @Override
    protected Task<ApiResponse<T>> createCall() {
        return new TaskFactory<ApiResponse<T>>() {
            @Override
            public Call<ApiResponse<T>> createResult(Retrofit client) {
                return buildCall(client);
            }
        }.toTask();
    }

    @Override
    protected RequestCall.Params getParams() {
        RequestCall.Params params = new RequestCall.Params();
        fillParams(params.getObjectParams());
        return params;
    }
}
