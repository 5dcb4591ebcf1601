/*
 * Posts to /promotion/withdraw/infos through WithdrawInfoApi: buildCall creates the service from
 * the given Retrofit client and sends the map returned by buildParams as the body.
 */
package withdraw.detail;

import kotlin.jvm.internal.Intrinsics;

import app.network.api.BaseTaskRequest;
import app.core.data.remote.model.ApiResponse;
import app.startup.init.StringCipher;

import android.util.ArrayMap;

import com.weldeza.stepcount.mine.withdraw.entity.WithdrawDetailEntity;

import retrofit2.Call;
import retrofit2.Retrofit;

public final class WithdrawDetailRequest
extends BaseTaskRequest<WithdrawDetailEntity> {
    @Override
    public Call<ApiResponse<WithdrawDetailEntity>> buildCall(Retrofit apiClient) {
        Intrinsics.checkNotNullParameter(apiClient, StringCipher.setExtraData(""));
        return apiClient.create(WithdrawInfoApi.class).fetchWithdrawInfos(this.buildParams());
    }

    @Override
    public void fillParams(ArrayMap<String, Object> arrayMap) {
        Intrinsics.checkNotNullParameter(arrayMap, StringCipher.setExtraData(""));
        // Puts the integer 1 and then the integer 10 under two keys from StringCipher.
        arrayMap.put(StringCipher.setExtraData(""), 1);
        arrayMap.put(StringCipher.setExtraData(""), 10);
    }
}
