/*
 * Derives coin and withdrawal figures from a task-info response and writes them into the shared
 * CoinState. computeReward fills value, finished, maxCoins, percent, amount, withdrawMap,
 * dailyWithdraw, withdrawed and dayCount, then posts the singleton on the default EventBus and
 * returns it. Later steps read fields that earlier steps set, so the order matters. collectRecords
 * turns task groups into WithdrawRecords sorted by the sign of their wait time, and does not touch
 * CoinState.
 */
package app.coin.withdraw;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.ObjectRef;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

import app.startup.init.StringCipher;

import com.weldeza.bridge.coin.PanelsItemBean;
import com.weldeza.bridge.coin.StatusBean;
import com.weldeza.bridge.coin.TaskInfoEntity;
import com.weldeza.bridge.coin.TaskInfoItemBean;
import com.weldeza.bridge.coin.TasksItemBean;
import com.weldeza.bridge.coin.WithdrawBean;
import com.weldeza.bridge.coin.WithdrawInfo;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class RewardCalculator {
    /**
     * Each call overwrites the singleton, but any field the response lacks keeps its value from an
     * earlier call, so results depend on call history.
     */
    public static final CoinState computeReward(TaskInfoEntity response) {
        Intrinsics.checkNotNullParameter(response, StringCipher.setExtraData(""));
        // the first panel of type 1 carries the current value
        PanelsItemBean item = null;
        // Only the first type-1 panel is used; any later type-1 panels are ignored.
        for (PanelsItemBean panel : response.getUserInfo().getPanels()) {
            if (panel.getType() == 1) {
                item = panel;
                break;
            }
        }
        String currentValue = null;
        if (item != null) {
            currentValue = item.getValue();
        }
        CoinState.INSTANCE.setFinished(response.getUserInfo().isWthdrawed());
        CoinState coinState = CoinState.INSTANCE;
        // When there is no such panel or its value is null, the stored value is kept, so value
        // never becomes null.
        if (currentValue == null) {
            currentValue = coinState.getValue();
        }
        coinState.setValue(currentValue);
        ObjectRef<TasksItemBean> firstTasks = new ObjectRef<>();
        ObjectRef<TasksItemBean> secondTasks = new ObjectRef<>();
        // Walks the groups in order and keeps, for each of two constant task names, the first
        // matching task; once a slot is filled, later groups never replace it. The first task
        // supplies the rate, the withdrawn map and the daily info, while the second supplies
        // leftCount.
        for (TaskInfoItemBean taskInfoItemBean : response.getTaskInfo()) {
            if (firstTasks.element == null) {
                TasksItemBean tasksItemBean2 = null;
                for (TasksItemBean tasksItemBean : taskInfoItemBean.getTasks()) {
                    if (Intrinsics.areEqual(tasksItemBean.getTaskName(), StringCipher.setExtraData(""))) {
                        tasksItemBean2 = tasksItemBean;
                        break;
                    }
                }
                firstTasks.element = tasksItemBean2;
            }
            if (secondTasks.element == null) {
                TasksItemBean tasksItemBean4 = null;
                for (TasksItemBean tasksItemBean3 : taskInfoItemBean.getTasks()) {
                    if (Intrinsics.areEqual(tasksItemBean3.getTaskName(), StringCipher.setExtraData(""))) {
                        tasksItemBean4 = tasksItemBean3;
                        break;
                    }
                }
                secondTasks.element = tasksItemBean4;
            }
            if (firstTasks.element != null) {
                TasksItemBean pending = secondTasks.element;
            }
        }
        TasksItemBean firstTask = firstTasks.element;
        StatusBean status;
        Integer rate;
        if (firstTask != null && (status = firstTask.getStatus()) != null) {
            rate = status.getRate();
        } else {
            rate = null;
        }
        CoinState coinState2 = CoinState.INSTANCE;
        // The rate is scaled by 100, so a rate of 100 gives maxCoins 10000; with no rate, the
        // previous maxCoins stays.
        coinState2.setMaxCoins(rate != null ? rate.intValue() * 100 : coinState2.getMaxCoins());
        TasksItemBean secondTask = secondTasks.element;
        StatusBean secondStatus;
        Integer leftCount;
        if (secondTask != null && (secondStatus = secondTask.getStatus()) != null) {
            leftCount = secondStatus.getLeftCount();
        } else {
            leftCount = null;
        }
        CoinState coinState3 = CoinState.INSTANCE;
        // percent takes leftCount as is, and falls back to the current percent (50 at start).
        coinState3.setPercent(leftCount != null ? leftCount.intValue() : coinState3.getPercent());
        // value must parse as a number, or parseDouble throws NumberFormatException; for example,
        // "2500" with maxCoins 10000 gives 0.25. With maxCoins 0 the quotient is not finite, and
        // the BigDecimal constructor below throws.
        double curr = Double.parseDouble(CoinState.INSTANCE.getValue()) / CoinState.INSTANCE.getMaxCoins();
        // Rounding mode 1 is BigDecimal.ROUND_DOWN, so the amount is cut toward zero at two
        // decimals, for example 0.1234 becomes 0.12.
        CoinState.INSTANCE.setAmount(new BigDecimal(curr).setScale(2, 1));
        CoinState coinState4 = CoinState.INSTANCE;
        TasksItemBean withdrawTask = firstTasks.element;
        StatusBean withdrawStatus;
        Map<String, Object> withdrawn;
        if (withdrawTask != null && (withdrawStatus = withdrawTask.getStatus()) != null) {
            withdrawn = withdrawStatus.getWithdrawn();
        } else {
            withdrawn = null;
        }
        coinState4.setWithdrawMap(withdrawn);
        // With no daily entry the limit stays at 100000.0, so withdrawed becomes true only when
        // curr reaches that amount.
        double limit = 100000.0;
        WithdrawBean selectedDaily = null;
        TasksItemBean dailyTask = firstTasks.element;
        if (dailyTask != null) {
            StatusBean dailyStatus = dailyTask.getStatus();
            if (dailyStatus != null) {
                WithdrawInfo withdrawInfo = dailyStatus.getWithdrawInfo();
                if (withdrawInfo != null) {
                    ArrayList<WithdrawBean> daily = withdrawInfo.getDaily();
                    if (daily != null) {
                        // getOrNull returns null for an empty list, so an empty daily list acts
                        // like a missing one.
                        selectedDaily = CollectionsKt.getOrNull(daily, 0);
                    }
                }
            }
        }
        CoinState.INSTANCE.setDailyWithdraw(selectedDaily);
        if (selectedDaily != null) {
            // The level is read in hundredths, so a level of 50 gives a limit of 0.5.
            limit = selectedDaily.getLevel() / 100.0;
        }
        // Compares the unrounded quotient curr, not the two-decimal amount.
        CoinState.INSTANCE.setWithdrawed(curr >= limit);
        // progress towards the limit in percent, capped at 100
        int progress = (int) (curr / limit * 100);
        // With curr 0.25 and limit 0.5 this stores 50, while curr 1.0 gives 200 and stores 100.
        // The int cast truncates, so 49.9 would become 49.
        CoinState.INSTANCE.setDayCount(progress <= 100 ? progress : 100);
        // Subscribers receive the singleton itself rather than a snapshot, so later calls change
        // what they hold.
        org.greenrobot.eventbus.EventBus.getDefault().post(CoinState.INSTANCE);
        return CoinState.INSTANCE;
    }

    /**
     * Builds one WithdrawRecord for each task, across all groups in order, whose name ends with a
     * constant suffix, compared case-sensitively. Every matching task needs a non-null status,
     * start hour and name, or building the record fails.
     */
    public static final List<WithdrawRecord> collectRecords(ArrayList<TaskInfoItemBean> data) {
        Intrinsics.checkNotNullParameter(data, StringCipher.setExtraData(""));
        ArrayList<WithdrawRecord> resultList = new ArrayList<>();
        Iterator<TaskInfoItemBean> it = data.iterator();
        while (it.hasNext()) {
            Iterable<TasksItemBean> tasks = it.next().getTasks();
            Collection<TasksItemBean> recordExists = new ArrayList<>();
            for (TasksItemBean task : tasks) {
                if (StringsKt.endsWith(task.getTaskName(), StringCipher.setExtraData(""), false)) {
                    recordExists.add(task);
                }
            }
            Iterator<TasksItemBean> it2 = recordExists.iterator();
            while (it2.hasNext()) {
                TasksItemBean next = it2.next();
                resultList.add(new WithdrawRecord(next.getStatus().getNow_time(), next.getStatus().getDouble_flag(), next.getStatus().getStart_hour(), next.getStatus().getWait_seconds(), next.getTaskName()));
            }
        }
        // The comparator orders false before true, and sortWith here is a stable sort, so wait
        // times 30, -1, 0 become 30, 0, -1.
        if (resultList.size() > 1) {
            // records with a negative wait time are moved to the end
            kotlin.collections.CollectionsKt.sortWith(resultList, new Comparator() {
                @Override
                public final int compare(Object first, Object second) {
                    return kotlin.comparisons.ComparisonsKt.compareValues(Boolean.valueOf(((WithdrawRecord) first).getWaitSeconds() < 0),
                            Boolean.valueOf(((WithdrawRecord) second).getWaitSeconds() < 0));
                }
            });
        }
        return resultList;
    }
}
