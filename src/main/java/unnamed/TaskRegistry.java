package unnamed;

import android.util.SparseArray;

/** The running task (current) and the waiting ones by id. */
public class TaskRegistry {
    public TaskEntry current;
    public final SparseArray<TaskEntry> pending = new SparseArray<>();
}
