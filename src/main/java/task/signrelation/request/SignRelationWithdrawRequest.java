package task.signrelation.request;

import app.startup.init.StringCipher;

import android.util.ArrayMap;

import app.util.text.RandomStrings;
import app.core.net.api.model.ApiResponse;
import app.network.api.BaseTaskRequest;

import com.google.gson.Gson;
import com.weldeza.bridge.coin.SignRelationTaskBean;
import com.weldeza.stepcount.coin.params.SignTaskParamsContentBean;
import com.weldeza.stepcount.coin.params.WithDrawParamsBean;

import pPPPQ.pPPPQ_2;
import pPPPQ.qpp9Q9QPQ_2;

/**
 * Relation task request that also carries the withdraw account details.
 */
public final class SignRelationWithdrawRequest extends BaseTaskRequest<SignRelationTaskBean> {

    public final double amount;
    public final String userId;
    public final String accountNo;
    public final String bankName;
    public final String accountName;
    public final int withdrawType;
    public final String taskKey;
    public final int status;
    public final String remark;
    public final int channel;

    public SignRelationWithdrawRequest(double amount, String userId, String accountNo,
                                       String bankName, String accountName, int withdrawType,
                                       String taskKey, int status, String remark, int channel) {
        this.amount = amount;
        this.userId = userId;
        this.accountNo = accountNo;
        this.bankName = bankName;
        this.accountName = accountName;
        this.withdrawType = withdrawType;
        this.taskKey = taskKey;
        this.status = status;
        this.remark = remark;
        this.channel = channel;
    }

    @Override
    public qpp9Q9QPQ_2<ApiResponse<SignRelationTaskBean>> buildCall(pPPPQ_2 apiClient) {
        return apiClient.QP(RelationTaskApi.class).requestRelationTask(buildParams());
    }

    @Override
    public void fillParams(ArrayMap<String, Object> requestParamsInfo) {
        super.fillParams(requestParamsInfo);
        WithDrawParamsBean withDraw = new WithDrawParamsBean(accountNo, accountName,
                status, bankName, remark, withdrawType, channel);
        // 48 is the bit mask of the trailing arguments left at their defaults
        SignTaskParamsContentBean signRedPacketParams = new SignTaskParamsContentBean(amount, userId, signAmount(amount), withDraw, null, null, 48, null);
        requestParamsInfo.put(StringCipher.setExtraData(""), taskKey);
        requestParamsInfo.put(StringCipher.setExtraData(""), RandomStrings.INSTANCE.randomString(5));
        requestParamsInfo.put(StringCipher.setExtraData(""), new Gson().toJson(signRedPacketParams).toString());
    }
}
