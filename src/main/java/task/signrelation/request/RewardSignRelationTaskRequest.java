package task.signrelation.request;

import app.startup.init.StringCipher;

import android.util.ArrayMap;

import app.util.text.RandomStrings;
import app.core.net.api.model.ApiResponse;
import app.network.api.BaseTaskRequest;

import com.google.gson.Gson;
import com.weldeza.bridge.coin.SignRelationTaskBean;
import com.weldeza.stepcount.coin.params.RewardParamsBean;
import com.weldeza.stepcount.coin.params.SignTaskParamsContentBean;

import pPPPQ.pPPPQ_2;
import pPPPQ.qpp9Q9QPQ_2;

/**
 * Relation task request carrying only the reward details.
 */
public final class RewardSignRelationTaskRequest extends BaseTaskRequest<SignRelationTaskBean> {

    public final int rewardAmount;
    public final String taskKey;

    public RewardSignRelationTaskRequest(int rewardAmount, String taskKey) {
        this.rewardAmount = rewardAmount;
        this.taskKey = taskKey;
    }

    @Override
    public qpp9Q9QPQ_2<ApiResponse<SignRelationTaskBean>> buildCall(pPPPQ_2 apiClient) {
        return apiClient.QP(RelationTaskApi.class).requestRelationTask(buildParams());
    }

    @Override
    public void fillParams(ArrayMap<String, Object> requestParamsInfo) {
        super.fillParams(requestParamsInfo);
        // 6 and 31 are the bit masks of the arguments left at their defaults
        RewardParamsBean reward = new RewardParamsBean(rewardAmount, 0, 0, 6, null);
        SignTaskParamsContentBean signRedPacketParams = new SignTaskParamsContentBean(0D, null, null, null, null, reward, 31, null);
        requestParamsInfo.put(StringCipher.setExtraData(""), taskKey);
        requestParamsInfo.put(StringCipher.setExtraData(""), RandomStrings.INSTANCE.randomString(5));
        requestParamsInfo.put(StringCipher.setExtraData(""), new Gson().toJson(signRedPacketParams).toString());
    }
}
