/*
 * Builds a relation task call with withdraw account details but with no task key field, because
 * the value of the first entry comes from StringCipher. fillParams wraps the account data in a
 * WithDrawParamsBean and nests it with amount, userId and signAmount(amount). It serializes the
 * result with Gson, and buildCall posts buildParams() through RelationTaskApi.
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
import com.weldeza.stepcount.coin.params.WithDrawParamsBean;

import retrofit2.Retrofit;
import retrofit2.Call;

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

    /**
     * In this constructor, channel, remark and status come last, which is a different order from
     * SignRelationWithdrawRequest, so callers must follow this signature.
     */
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
    public Call<ApiResponse<SignRelationTaskBean>> buildCall(Retrofit apiClient) {
        return apiClient.create(RelationTaskApi.class).requestRelationTask(buildParams());
    }

    @Override
    public void fillParams(ArrayMap<String, Object> requestParamsInfo) {
        super.fillParams(requestParamsInfo);
        // Values reach WithDrawParamsBean by position, so this argument order decides which slot
        // of the bean each field fills.
        WithDrawParamsBean withDraw = new WithDrawParamsBean(accountNo, accountName,
                channel, bankName, remark, withdrawType, status);
        SignTaskParamsContentBean signRedPacketParams = new SignTaskParamsContentBean(amount, userId, signAmount(amount), withDraw, null, null);
        // Both the key and the value of this entry come from StringCipher, so this entry carries
        // no data from the request.
        requestParamsInfo.put(StringCipher.setExtraData(""), StringCipher.setExtraData(""));
        requestParamsInfo.put(StringCipher.setExtraData(""), RandomStrings.INSTANCE.randomString(5));
        // The withdraw bean sits inside the content bean, so the account details travel within
        // this one JSON string and not as separate map entries.
        requestParamsInfo.put(StringCipher.setExtraData(""), new Gson().toJson(signRedPacketParams).toString());
    }
}
