/*
 * Retrofit interface with one POST endpoint, /promotion/home, which sends a map as the JSON body
 * and returns task info wrapped in ApiResponse.
 */
package app.promotion;

import android.util.ArrayMap;

import app.core.data.remote.model.ApiResponse;

import com.weldeza.bridge.coin.TaskInfoEntity;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.Call;

/**
 * Promotion API interface.
 */
public interface PromotionApi {

    @POST("/promotion/home")
    Call<ApiResponse<TaskInfoEntity>> fetchHome(@Body ArrayMap<String, Object> body);
}
