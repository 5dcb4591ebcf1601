/*
 * Builds a request to the promotion content v2 endpoint that expects a list of plain objects.
 * fillParams adds two entries to the base parameters, and buildCall sends the map from buildParams
 * through PromotionApi.
 */
package app.core.phrase.promotion;

import app.startup.init.StringCipher;
import app.core.data.remote.model.ApiResponse;
import app.network.api.BaseTaskRequest;

import android.util.ArrayMap;

import java.util.List;

import retrofit2.Call;
import retrofit2.Retrofit;

public final class ContentRequest extends BaseTaskRequest<List<Object>> {
    @Override()
    public void fillParams(ArrayMap<String, Object> params) {
        super.fillParams(params);
        params.put(StringCipher.setExtraData(""), StringCipher.setExtraData(""));
        // The second entry's value is the fixed number 10; its key comes from
        // StringCipher.setExtraData.
        params.put(StringCipher.setExtraData(""), 10);
    }

    @Override()
    public Call<ApiResponse<java.util.List<java.lang.Object>>> buildCall(Retrofit client) {
        return client.create(PromotionApi.class).contentV2(buildParams());
    }
}
