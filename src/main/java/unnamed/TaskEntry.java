package unnamed;

/** A registered task: its id. */
public class TaskEntry {
    public final int id;

    public TaskEntry(int id) {
        this.id = id;
    }
}
