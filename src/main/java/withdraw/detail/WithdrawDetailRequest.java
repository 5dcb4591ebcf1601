package withdraw.detail;

import kotlin.jvm.internal.Intrinsics;

import app.network.api.BaseTaskRequest;
import app.stack.model.ApiResponse;
import app.startup.init.StringCipher;

import android.util.ArrayMap;

import com.weldeza.stepcount.mine.withdraw.entity.WithdrawDetailEntity;

import retrofit2.Call;
import retrofit2.Retrofit;

public final class WithdrawDetailRequest
extends BaseTaskRequest<WithdrawDetailEntity> {
    @Override
    public Call<ApiResponse<WithdrawDetailEntity>> createCall(Retrofit apiClient) {
        Intrinsics.qp6PpQPp(apiClient, StringCipher.QP(""));
        return apiClient.create(WithdrawInfoApi.class).fetchWithdrawInfos(this.getParams());
    }

    @Override
    public void fillParams(ArrayMap<String, Object> arrayMap) {
        Intrinsics.qp6PpQPp(arrayMap, StringCipher.QP(""));
        arrayMap.put(StringCipher.QP(""), 1);
        arrayMap.put(StringCipher.QP(""), 10);
    }
}
