/*
 * Builds a relation task call that carries an amount, a user id and the inherited signAmount
 * value, with no withdraw or reward part. fillParams adds signKey, a five-character string and the
 * Gson JSON of these values, and buildCall posts buildParams() through RelationTaskApi.
 */
package task.signrelation.request;

import app.startup.init.StringCipher;

import android.util.ArrayMap;

import app.util.text.RandomStrings;
import app.core.data.remote.model.ApiResponse;
import app.network.api.BaseTaskRequest;

import com.google.gson.Gson;
import com.weldeza.bridge.coin.SignRelationTaskBean;
import com.weldeza.stepcount.coin.params.SignTaskParamsContentBean;

import retrofit2.Retrofit;
import retrofit2.Call;

/**
 * Relation task request carrying only the amount and the sign key.
 */
public final class SignRelationTaskRequest extends BaseTaskRequest<SignRelationTaskBean> {

    public final double amount;
    public final String userId;
    public final String signKey;

    public SignRelationTaskRequest(double amount, String userId, String signKey) {
        this.amount = amount;
        this.userId = userId;
        this.signKey = signKey;
    }

    @Override
    public Call<ApiResponse<SignRelationTaskBean>> buildCall(Retrofit apiClient) {
        return apiClient.create(RelationTaskApi.class).requestRelationTask(buildParams());
    }

    @Override
    public void fillParams(ArrayMap<String, Object> requestParamsInfo) {
        // The base entries are added first, so any entry added below with an equal key replaces
        // them in the ArrayMap.
        super.fillParams(requestParamsInfo);
        // signAmount is computed from the same amount, so both numbers in the JSON come from one
        // input, and Gson leaves the three nulls out by default.
        SignTaskParamsContentBean signRedPacketParams = new SignTaskParamsContentBean(amount, userId, signAmount(amount), null, null, null);
        requestParamsInfo.put(StringCipher.setExtraData(""), signKey);
        requestParamsInfo.put(StringCipher.setExtraData(""), RandomStrings.INSTANCE.randomString(5));
        requestParamsInfo.put(StringCipher.setExtraData(""), new Gson().toJson(signRedPacketParams).toString());
    }
}
