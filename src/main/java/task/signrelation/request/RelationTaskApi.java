package task.signrelation.request;

import android.util.ArrayMap;

import app.core.net.api.model.ApiResponse;

import com.weldeza.bridge.coin.SignRelationTaskBean;

import pPPPQ.qpp9Q9QPQ_2;
import pPPPQ.pPQPPQPq.QP_2;
import pPPPQ.pPQPPQPq.qqpQp_2;

public interface RelationTaskApi {
    @qqpQp_2("/promotion/relation_task")
    qpp9Q9QPQ_2<ApiResponse<SignRelationTaskBean>> requestRelationTask(@QP_2 ArrayMap<String, Object> params);
}
