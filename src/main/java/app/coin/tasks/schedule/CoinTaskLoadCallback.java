/*
 * A singleton one-argument Kotlin function that takes a TaskInfoEntity, converts its task list
 * with RewardCalculator.collectRecords and stores the result as CoinTaskScheduler's shared task
 * list. A null entity or a null task list stores null. That leaves the scheduler unloaded, so the
 * next requestTaskList asks again.
 */
package app.coin.tasks.schedule;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import app.coin.withdraw.RewardCalculator;

import com.weldeza.bridge.coin.TaskInfoEntity;
import com.weldeza.bridge.coin.TaskInfoItemBean;

import java.util.ArrayList;
import java.util.List;

public final class CoinTaskLoadCallback extends Lambda implements Function1 {

    public static final CoinTaskLoadCallback INSTANCE = new CoinTaskLoadCallback();

    public CoinTaskLoadCallback() {
        super(1);
    }

    @Override
    public Object invoke(Object object) {
        invoke((TaskInfoEntity) object);
        return Unit.INSTANCE;
    }

    public final void invoke(TaskInfoEntity taskInfoEntity) {
        CoinTaskScheduler cTs = CoinTaskScheduler.INSTANCE;
        List list = null;
        ArrayList<TaskInfoItemBean> taskInfo = taskInfoEntity != null ? taskInfoEntity.getTaskInfo() : null;
        if (taskInfo != null) {
            list = RewardCalculator.collectRecords(taskInfo);
        }
        // Overwrites any earlier list, including with null.
        CoinTaskScheduler.setTaskList(list);
    }
}
