package unnamed;

/** The version counter of a DataStore file shared between processes: its paths, the file factory and the listener told of changes. */
public class CounterStore {
    public final ContextHolder paths;
    public final Object fileFactory;
    public final CounterListener listener;

    public CounterStore(ContextHolder paths, Object fileFactory, CounterListener listener) {
        this.paths = paths;
        this.fileFactory = fileFactory;
        this.listener = listener;
    }
}
