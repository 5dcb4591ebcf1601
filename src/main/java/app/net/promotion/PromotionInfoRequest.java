/*
 * Fetches basic promotion account data as an AccountInfo by posting to the basic promotion
 * endpoint.
 */
package app.net.promotion;

import app.core.data.remote.model.ApiResponse;
import app.network.api.BaseTaskRequest;

import com.weldeza.bridge.mine.bean.AccountInfo;

import retrofit2.Call;
import retrofit2.Retrofit;

public final class PromotionInfoRequest extends BaseTaskRequest<AccountInfo> {

    @Override
    public Call<ApiResponse<AccountInfo>> buildCall(Retrofit client) {
        final PromotionApi api = client.create(PromotionApi.class);
        // Unlike the relation requests, this class overrides no fillParams, so it adds no entry of
        // its own to the body.
        return api.getBasicPromotion(buildParams());
    }
}
