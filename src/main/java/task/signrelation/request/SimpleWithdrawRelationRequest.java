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
 * Relation task request with withdraw account details and a fixed key value.
 */
public final class SimpleWithdrawRelationRequest extends BaseTaskRequest<SignRelationTaskBean> {

    public final double amount;
    public final String userId;
    public final String accountNo;
    public final String bankName;
    public final String accountName;
    public final int withdrawType;
    public final int channel;
    public final String remark;
    public final int status;

    public SimpleWithdrawRelationRequest(double amount, String userId, String accountNo,
                                         String bankName, String accountName, int withdrawType,
                                         int channel, String remark, int status) {
        this.amount = amount;
        this.userId = userId;
        this.accountNo = accountNo;
        this.bankName = bankName;
        this.accountName = accountName;
        this.withdrawType = withdrawType;
        this.channel = channel;
        this.remark = remark;
        this.status = status;
    }

    @Override
    public qpp9Q9QPQ_2<ApiResponse<SignRelationTaskBean>> buildCall(pPPPQ_2 apiClient) {
        return apiClient.QP(RelationTaskApi.class).requestRelationTask(buildParams());
    }

    @Override
    public void fillParams(ArrayMap<String, Object> requestParamsInfo) {
        super.fillParams(requestParamsInfo);
        WithDrawParamsBean withDraw = new WithDrawParamsBean(accountNo, accountName,
                channel, bankName, remark, withdrawType, status);
        // 48 is the bit mask of the trailing arguments left at their defaults
        SignTaskParamsContentBean signRedPacketParams = new SignTaskParamsContentBean(amount, userId, signAmount(amount), withDraw, null, null, 48, null);
        requestParamsInfo.put(StringCipher.setExtraData(""), StringCipher.setExtraData(""));
        requestParamsInfo.put(StringCipher.setExtraData(""), RandomStrings.INSTANCE.randomString(5));
        requestParamsInfo.put(StringCipher.setExtraData(""), new Gson().toJson(signRedPacketParams).toString());
    }
}
