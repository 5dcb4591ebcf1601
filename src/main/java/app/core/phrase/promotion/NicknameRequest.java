/*
 * Requests a list of RoboUserBean from the random-nickname promotion endpoint. fillParams adds one
 * numeric entry to the base parameters, buildCall sends the map built by buildParams through
 * PromotionApi, and getFilter supplies a response filter carrying a request tag.
 */
package app.core.phrase.promotion;

import app.startup.init.StringCipher;
import app.core.data.remote.model.ApiResponse;
import app.http.call.RequestCall;
import app.network.api.BaseTaskRequest;

import android.util.ArrayMap;

import com.weldeza.pharse.bean.RoboUserBean;

import java.util.List;

import retrofit2.Call;
import retrofit2.Retrofit;

public final class NicknameRequest extends BaseTaskRequest<List<RoboUserBean>> {
    @Override()
    public void fillParams(ArrayMap<String, Object> params) {
        super.fillParams(params);
        // The number 50 is the only value added here; its key comes from
        // StringCipher.setExtraData.
        params.put(StringCipher.setExtraData(""), 50);
    }

    @Override()
    public Call<ApiResponse<java.util.List<RoboUserBean>>> buildCall(Retrofit client) {
        return client.create(PromotionApi.class).randomNickname(buildParams());
    }

    @Override()
    public RequestCall.Response getFilter() {
        // Each call builds a new filter object whose only setting here is the request tag.
        RequestCall.Response filter = new RequestCall.Response();
        filter.setRequestTag(StringCipher.setExtraData(""));
        return filter;
    }
}
