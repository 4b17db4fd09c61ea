package unnamed;

import java.util.List;

import kotlinx.coroutines.CoroutineScope;

/** A shared counter ready to use: its store, migration entries, settings and scope. */
public class CounterHandle {
    public final CounterStore store;
    public final List entries;
    public final CounterConfig config;
    public final CoroutineScope scope;

    public CounterHandle(CounterStore store, List entries, CounterConfig config, CoroutineScope scope) {
        this.store = store;
        this.entries = entries;
        this.config = config;
        this.scope = scope;
    }
}
