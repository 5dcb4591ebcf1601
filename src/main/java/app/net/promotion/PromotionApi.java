/*
 * Retrofit interface for the promotion service, where each method posts an ArrayMap as the
 * JSON-style request body and returns a call whose result is wrapped in ApiResponse.
 */
package app.net.promotion;

import android.util.ArrayMap;

import app.core.data.remote.model.ApiResponse;

import com.weldeza.bridge.mine.bean.AccountInfo;
import com.weldeza.stepcount.mine.bean.WithdrawEntity;

import retrofit2.http.Body;
import retrofit2.http.POST;

import retrofit2.Call;

public interface PromotionApi {
    /**
     * Used by both DefaultRelationRequest and TaskRelationRequest, which differ only in the entry
     * they put into the body.
     */
    @POST("/promotion/task/relation_status")
    Call<ApiResponse<WithdrawEntity>> getTaskRelationStatus(
            @Body
            ArrayMap<String, Object> params
    );

    @POST("/promotion/basic")
    Call<ApiResponse<AccountInfo>> getBasicPromotion(
            @Body
            ArrayMap<String, Object> params
    );
}
