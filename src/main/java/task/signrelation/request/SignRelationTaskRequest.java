package task.signrelation.request;

import app.startup.init.StringCipher;

import android.util.ArrayMap;

import app.util.text.RandomStrings;
import app.core.net.api.model.ApiResponse;
import app.network.api.BaseTaskRequest;

import com.google.gson.Gson;
import com.weldeza.bridge.coin.SignRelationTaskBean;
import com.weldeza.stepcount.coin.params.SignTaskParamsContentBean;

import pPPPQ.pPPPQ_2;
import pPPPQ.qpp9Q9QPQ_2;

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
    public qpp9Q9QPQ_2<ApiResponse<SignRelationTaskBean>> buildCall(pPPPQ_2 apiClient) {
        return apiClient.QP(RelationTaskApi.class).requestRelationTask(buildParams());
    }

    @Override
    public void fillParams(ArrayMap<String, Object> requestParamsInfo) {
        super.fillParams(requestParamsInfo);
        // 56 is the bit mask of the trailing arguments left at their defaults
        SignTaskParamsContentBean signRedPacketParams = new SignTaskParamsContentBean(amount, userId, signAmount(amount), null, null, null, 56, null);
        requestParamsInfo.put(StringCipher.setExtraData(""), signKey);
        requestParamsInfo.put(StringCipher.setExtraData(""), RandomStrings.INSTANCE.randomString(5));
        requestParamsInfo.put(StringCipher.setExtraData(""), new Gson().toJson(signRedPacketParams).toString());
    }
}
