package unnamed;

/** Something TaskDispatchRunnable kind 0 runs later: its one action. */
public interface InvokeTarget {
    void invoke();
}
