package unnamed;

/** Something to release after a task has run. */
public interface Releasable {
    void release();
}
