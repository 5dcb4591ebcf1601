/*
 * Holds a process-wide list of WithdrawRecord entries and answers whether the record for the
 * current hour carries the double flag. requestTaskList passes CoinTaskLoadCallback to the home
 * channel's showTaskList, and that callback writes the converted list into the static field.
 * requestTaskList only asks while the field is null, and isCurrentHourDone returns false until it
 * is filled.
 */
package app.coin.tasks.schedule;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import app.startup.init.StringCipher;
import app.analytics2.ChannelRegistry;
import app.coin.withdraw.WithdrawRecord;

import android.text.TextUtils;

import java.util.Calendar;
import java.util.Iterator;
import java.util.List;

public final class CoinTaskScheduler {

    public static final CoinTaskScheduler INSTANCE;

    /**
     * Null means not loaded; both requestTaskList and isCurrentHourDone branch on it.
     */
    public static List<WithdrawRecord> taskList = null;

    static {
        StringCipher.setExtraData("");
        INSTANCE = new CoinTaskScheduler();
    }

    public static final void setTaskList(List list) {
        taskList = list;
    }

    /**
     * Returns the double flag of the record whose start hour matches the
     * current hour, or false when no record matches or the list is not loaded.
     */
    public final boolean isCurrentHourDone() {
        Calendar calendar = Calendar.getInstance();
        Intrinsics.checkNotNullExpressionValue(calendar, StringCipher.setExtraData(""));
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        List<WithdrawRecord> list = taskList;
        if (list == null) {
            return false;
        }
        Intrinsics.checkNotNull(list);
        Iterator<WithdrawRecord> iterator = list.iterator();
        while (iterator.hasNext()) {
            WithdrawRecord withdrawRecord = iterator.next();
            // Takes the part of the start-hour string before the first delimiter and compares it
            // as text with the hour. At 9 o'clock a part of "9" matches but "09" does not, because
            // String.valueOf(9) is "9".
            String startToHour = StringsKt.split(withdrawRecord.getStartHour(), new String[]{StringCipher.setExtraData("")}, false, 0).get(0);
            if (TextUtils.equals(startToHour, String.valueOf(hour))) {
                // The first matching record decides; later records with the same hour are never
                // read.
                return withdrawRecord.isDoubleFlag();
            }
        }
        return false;
    }

    /** Requests the task list unless it is already loaded. */
    public final void requestTaskList() {
        if (taskList != null) {
            return;
        }
        // Does not set taskList itself, so calls made before the callback runs request again.
        ChannelRegistry.getHomeChannel().showTaskList(CoinTaskLoadCallback.INSTANCE);
    }
}
