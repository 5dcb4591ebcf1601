// The coin home's model: the promotion task info, loaded through the home channel.
package app.coin.home;

import app.analytics2.ChannelRegistry;

import com.weldeza.bridge.coin.TaskInfoEntity;

import androidx.lifecycle.MutableLiveData;

import kotlin.Unit;

import service.base.BaseViewModel;

public final class CoinHomeViewModel extends BaseViewModel {
    public final MutableLiveData<TaskInfoEntity> taskInfoData = new MutableLiveData<>();

    public final MutableLiveData<TaskInfoEntity> getTaskInfoData() {
        return taskInfoData;
    }

    /**
     * Requests the task list through the home channel and posts any non-null entity. postValue
     * lets the callback run off the main thread. A null entity leaves the last value unchanged.
     */
    public final void loadTaskInfo() {
        ChannelRegistry.getHomeChannel().showTaskList(entity -> {
            if (entity != null) {
                taskInfoData.postValue(entity);
            }
            return Unit.INSTANCE;
        });
    }
}
