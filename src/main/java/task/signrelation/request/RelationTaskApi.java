/*
 * Declares the single Retrofit POST endpoint through which every relation task request in this
 * package sends its parameter map.
 */
package task.signrelation.request;

import android.util.ArrayMap;

import app.core.data.remote.model.ApiResponse;

import com.weldeza.bridge.coin.SignRelationTaskBean;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface RelationTaskApi {
    @POST("/promotion/relation_task")
    Call<ApiResponse<SignRelationTaskBean>> requestRelationTask(@Body ArrayMap<String, Object> params);
}
