package app.promotion;

import app.network.api.BaseTaskRequest;
import app.core.data.remote.model.ApiResponse;

import com.weldeza.bridge.coin.TaskInfoEntity;

import retrofit2.Call;
import retrofit2.Retrofit;

/**
 * Promotion home data request.
 * Extends {@link BaseTaskRequest} with TaskInfoEntity response type.
 */
public final class PromotionHomeCall extends BaseTaskRequest<TaskInfoEntity> {

    @Override
    public Call<ApiResponse<TaskInfoEntity>> buildCall(Retrofit client) {
        return client.create(PromotionApi.class).fetchHome(buildParams());
    }
}
