/*
 * Retrofit service with one POST to /promotion/withdraw/infos, sending the map as the request body
 * and returning ApiResponse of WithdrawDetailEntity.
 */
package withdraw.detail;

import android.util.ArrayMap;

import app.core.data.remote.model.ApiResponse;

import com.weldeza.stepcount.mine.withdraw.entity.WithdrawDetailEntity;

import retrofit2.http.Body;
import retrofit2.http.POST;

import retrofit2.Call;

public interface WithdrawInfoApi {
    @POST("/promotion/withdraw/infos")
    Call<ApiResponse<WithdrawDetailEntity>> fetchWithdrawInfos(@Body ArrayMap<String, Object> params);
}
