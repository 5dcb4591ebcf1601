package withdraw.detail;

import android.util.ArrayMap;

import app.stack.model.ApiResponse;

import com.weldeza.stepcount.mine.withdraw.entity.WithdrawDetailEntity;

import pPPPQ.pPQPPQPq.QP_2;
import pPPPQ.pPQPPQPq.qqpQp_2;

import retrofit2.Call;

public interface WithdrawInfoApi {
    @qqpQp_2("/promotion/withdraw/infos")
    Call<ApiResponse<WithdrawDetailEntity>> fetchWithdrawInfos(@QP_2 ArrayMap<String, Object> params);
}
