package app.promotion;

import android.util.ArrayMap;

import app.stack.response.ApiResponse;

import com.weldeza.bridge.coin.TaskInfoEntity;

import pPPPQ.pPQPPQPq.QP_2;
import pPPPQ.pPQPPQPq.qqpQp_2;
import retrofit2.Call;

/**
 * Promotion API interface.
 */
public interface PromotionApi {

    @qqpQp_2("/promotion/home")
    Call<ApiResponse<TaskInfoEntity>> fetchHome(@QP_2 ArrayMap<String, Object> body);
}
