/*
 * Immutable key made of three ints (task id, stage and total). equals and hashCode both cover all
 * three values, so keys with the same triple are interchangeable in hashed collections.
 */
package app.coin.key;

import app.startup.init.StringCipher;

public final class TaskKey {
    public final int taskId;
    public final int stage;
    public final int total;

    public TaskKey(int taskId, int stage, int total) {
        super();
        this.taskId = taskId;
        this.stage = stage;
        this.total = total;
    }

    public final int getTaskId() {
        return taskId;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TaskKey)) {
            return false;
        }
        TaskKey that = (TaskKey) other;
        // The fields are compared in declaration order, and the first mismatch returns false.
        if (taskId != that.taskId) {
            return false;
        }
        if (stage != that.stage) {
            return false;
        }
        if (total != that.total) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = Integer.hashCode(taskId);
        result = result * 31 + Integer.hashCode(stage);
        // Integer.hashCode returns the int itself, so (1, 2, 3) hashes to (1 * 31 + 2) * 31 + 3 =
        // 1026.
        result = result * 31 + Integer.hashCode(total);
        return result;
    }

    @Override
    public String toString() {
        // The prefix and both separators come from StringCipher, and the text ends with ")".
        return StringCipher.setExtraData("") + taskId + StringCipher.setExtraData("") + stage + StringCipher.setExtraData("") + total + ")";
    }
}
