package app.device;

import app.startup.init.StringCipher;

import android.text.TextUtils;

import com.weldeza.bridge.coin.TaskInfoEntity;
import com.weldeza.bridge.coin.TaskInfoItemBean;
import com.weldeza.bridge.coin.TasksItemBean;

/**
 * Task status helper — evaluates user task completion state from the task list.
 */
public final class TaskStatusHelper {

    public static final TaskStatusHelper instance = new TaskStatusHelper();

    public static int state = 1;

    public final int getState() {
        return state;
    }

    public final void setState(int value) {
        state = value;
    }

    /**
     * Analyzes the 4 task flags:
     *   [0] = 1 if the first named task is not completed
     *   [1] = 1 if the second named task is not completed
     *   [2] = 1 if the third named task is not completed
     *   [3] = done count of the third named task
     */
    public int[] countTaskStatus(TaskInfoEntity data) {
        int[] result = new int[4];

        int firstTaskPending = 0;
        int secondTaskPending = 0;
        int thirdTaskPending = 0;
        int doneCount = 0;

        for (TaskInfoItemBean item : data.getTaskInfo()) {
            for (TasksItemBean task : item.getTasks()) {
                if (TextUtils.equals(task.getTaskName(), StringCipher.setExtraData("")) && task.getStatus().getCompleted() == 0) {
                    firstTaskPending = 1;
                } else if (TextUtils.equals(task.getTaskName(), StringCipher.setExtraData("")) && task.getStatus().getCompleted() == 0) {
                    secondTaskPending = 1;
                } else if (TextUtils.equals(task.getTaskName(), StringCipher.setExtraData(""))) {
                    doneCount = task.getStatus().getDone();
                    if (task.getStatus().getCompleted() == 0) {
                        thirdTaskPending = 1;
                    }
                }
            }
        }

        result[0] = firstTaskPending;
        result[1] = secondTaskPending;
        result[2] = thirdTaskPending;
        result[3] = doneCount;
        return result;
    }
}
