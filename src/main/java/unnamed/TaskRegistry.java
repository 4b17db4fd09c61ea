package unnamed;

import android.util.SparseArray;

import java.util.HashMap;

/** The running task (current) and the waiting ones by id. */
public class TaskRegistry {
    public TaskEntry current;
    public final SparseArray<TaskEntry> pending = new SparseArray<>();
    /** Every task started and not yet finished, by key (the downloader's urls); read under the registry's lock. */
    public final HashMap<String, Object> tasks = new HashMap<>();
}
