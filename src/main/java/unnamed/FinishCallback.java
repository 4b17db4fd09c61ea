package unnamed;

/** Runs after every finished task, whatever its status. */
public interface FinishCallback {
    void invoke();
}
