/*
 * Publishes the withdraw records screen's state. loadData sets loading at once, then runs
 * WithdrawDetailRequest through the config built from the application context. A response with
 * data becomes LoadedState(false, entity), and a null response, a response without data or an
 * error becomes IdleState.
 */
package app.core.ui.wallet.withdraw;

import app.base.context.AppContext;
import app.core.data.remote.model.ApiResponse;
import app.core.service.provider.ServiceFactory;
import app.http.call.ResultCallback;
import app.withdraw.ui.ProcessLevelCache;
import service.base.BaseViewModel;
import withdraw.detail.WithdrawDetailRequest;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.weldeza.stepcount.mine.withdraw.entity.WithdrawDetailEntity;

/** The withdraw records: loading, then the first page the server gives, or idle when it fails. */
public final class WithdrawViewModel extends BaseViewModel {

    public final MutableLiveData<ProcessLevelCache> state = new MutableLiveData<>();

    public final LiveData<ProcessLevelCache> getState() {
        return state;
    }

    public final void loadData() {
        // setValue needs the main thread, so loadData must be called there. The answers use
        // postValue because they may arrive on another thread.
        state.setValue(ProcessLevelCache.LoadingState.INSTANCE);
        ServiceFactory.INSTANCE.buildConfig(AppContext.getContext())
                .execute(new WithdrawDetailRequest(), new ResultCallback<ApiResponse<WithdrawDetailEntity>>() {
                    @Override
                    public void onResult(ApiResponse<WithdrawDetailEntity> response) {
                        WithdrawDetailEntity entity = response != null ? response.getData() : null;
                        state.postValue(entity != null ? new ProcessLevelCache.LoadedState(false, entity) : ProcessLevelCache.IdleState.INSTANCE);
                    }

                    @Override
                    public void onError(ApiResponse<WithdrawDetailEntity> response, int code, String message) {
                        state.postValue(ProcessLevelCache.IdleState.INSTANCE);
                    }
                });
    }
}
