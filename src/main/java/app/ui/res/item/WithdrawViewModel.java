package app.ui.res.item;

import app.base.context.AppContext;
import app.core.data.remote.model.ApiResponse;
import app.core.service.provider.ServiceFactory;
import app.http.call.ResultCallback;
import app.net.promotion.DefaultRelationRequest;
import app.withdraw.model.WithdrawResult;
import service.base.BaseViewModel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.weldeza.stepcount.mine.bean.WithdrawEntity;

/** The wallet's withdraw levels and their state, as the server gives them. */
public final class WithdrawViewModel extends BaseViewModel {

    public final MutableLiveData<WithdrawResult> withdrawState = new MutableLiveData<>();

    public final LiveData<WithdrawResult> getWithdrawState() {
        return withdrawState;
    }

    public final void loadWithdrawInfo() {
        ServiceFactory.INSTANCE.buildConfig(AppContext.getContext())
                .execute(new DefaultRelationRequest(), new ResultCallback<ApiResponse<WithdrawEntity>>() {
                    @Override
                    public void onResult(ApiResponse<WithdrawEntity> response) {
                        withdrawState.postValue(new WithdrawResult.Value<>(true, response != null ? response.getData() : null));
                    }

                    @Override
                    public void onError(ApiResponse<WithdrawEntity> response, int code, String message) {
                        withdrawState.postValue(new WithdrawResult.Flag(false));
                    }
                });
    }
}
