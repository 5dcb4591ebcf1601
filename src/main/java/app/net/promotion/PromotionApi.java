package app.net.promotion;

import android.util.ArrayMap;

import app.main.net.model.response.ApiResponse;

import com.weldeza.bridge.mine.bean.AccountInfo;
import com.weldeza.stepcount.mine.bean.WithdrawEntity;

import pPPPQ.pPQPPQPq.QP_2;
import pPPPQ.pPQPPQPq.qqpQp_2;

import retrofit2.Call;

public interface PromotionApi {
    @qqpQp_2("/promotion/task/relation_status")
    Call<ApiResponse<WithdrawEntity>> getTaskRelationStatus(
            @QP_2
            ArrayMap<String, Object> params
    );

    @qqpQp_2("/promotion/basic")
    Call<ApiResponse<AccountInfo>> getBasicPromotion(
            @QP_2
            ArrayMap<String, Object> params
    );
}
