/*
 * Declares the two Retrofit POST endpoints the promotion requests call; each sends the parameter
 * map as the request body and returns a list wrapped in ApiResponse.
 */
package app.core.phrase.promotion;

import android.util.ArrayMap;

import com.weldeza.pharse.bean.RoboUserBean;

import java.util.List;

import app.core.data.remote.model.ApiResponse;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface PromotionApi {
    @POST(value = "/promotion/random/nickname")
    public Call<ApiResponse<java.util.List<RoboUserBean>>> randomNickname(@Body ArrayMap<String, Object> params);

    @POST(value = "/promotion/content/v2")
    public Call<ApiResponse<java.util.List<java.lang.Object>>> contentV2(@Body ArrayMap<String, Object> params);
}
