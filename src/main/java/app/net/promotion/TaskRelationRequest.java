/*
 * Asks for the relation status of a single task by posting the task id given at construction, and
 * expects a WithdrawEntity back.
 */
package app.net.promotion;

import app.startup.init.StringCipher;
import app.core.data.remote.model.ApiResponse;
import app.network.api.BaseTaskRequest;

import android.util.ArrayMap;

import com.weldeza.stepcount.mine.bean.WithdrawEntity;

import retrofit2.Call;
import retrofit2.Retrofit;

public final class TaskRelationRequest extends BaseTaskRequest<WithdrawEntity> {

    /**
     * Set once in the constructor and never changed; a null id is put into the body as a null
     * value.
     */
    public final String taskId;

    public TaskRelationRequest(String taskId) {
        super();

        this.taskId = taskId;
    }

    @Override
    public Call<ApiResponse<WithdrawEntity>> buildCall(Retrofit client) {
        final PromotionApi api = client.create(PromotionApi.class);
        return api.getTaskRelationStatus(buildParams());
    }

    @Override
    public void fillParams(ArrayMap<String, Object> params) {
        // The key comes from StringCipher, and the value is the caller's taskId, which is the only
        // thing that sets this request apart from DefaultRelationRequest.
        params.put(StringCipher.setExtraData(""), taskId);
    }
}
