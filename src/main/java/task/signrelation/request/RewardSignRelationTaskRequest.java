/*
 * Builds a relation task call that carries only a reward. fillParams nests rewardAmount in an
 * otherwise empty SignTaskParamsContentBean and adds taskKey, a five-character string and that
 * bean's Gson JSON to the map, and buildCall passes buildParams() to RelationTaskApi.
 */
package task.signrelation.request;

import app.startup.init.StringCipher;

import android.util.ArrayMap;

import app.util.text.RandomStrings;
import app.core.data.remote.model.ApiResponse;
import app.network.api.BaseTaskRequest;

import com.google.gson.Gson;
import com.weldeza.bridge.coin.SignRelationTaskBean;
import com.weldeza.stepcount.coin.params.RewardParamsBean;
import com.weldeza.stepcount.coin.params.SignTaskParamsContentBean;

import retrofit2.Retrofit;
import retrofit2.Call;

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
    public Call<ApiResponse<SignRelationTaskBean>> buildCall(Retrofit apiClient) {
        // Retrofit creates a new RelationTaskApi proxy on each call, and the returned Call is not
        // run here, so the caller must execute or enqueue it.
        return apiClient.create(RelationTaskApi.class).requestRelationTask(buildParams());
    }

    @Override
    public void fillParams(ArrayMap<String, Object> requestParamsInfo) {
        super.fillParams(requestParamsInfo);
        // 6 and 31 are the bit masks of the arguments left at their defaults
        RewardParamsBean reward = new RewardParamsBean(rewardAmount, 1, 0);
        // With an amount of 0D and four nulls, only reward is set, and Gson's default settings
        // leave the null fields out of the JSON.
        SignTaskParamsContentBean signRedPacketParams = new SignTaskParamsContentBean(0D, null, null, null, null, reward);
        requestParamsInfo.put(StringCipher.setExtraData(""), taskKey);
        requestParamsInfo.put(StringCipher.setExtraData(""), RandomStrings.INSTANCE.randomString(5));
        requestParamsInfo.put(StringCipher.setExtraData(""), new Gson().toJson(signRedPacketParams).toString());
    }
}
