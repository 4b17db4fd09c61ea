package unnamed;

/** Delivers a store's new state to its listener (kind 1: state changed). */
public class StateUpdate implements Runnable {
    public final StateStore store;
    public final Object state;
    public final int kind;

    public StateUpdate(StateStore store, Object state, int kind) {
        this.store = store;
        this.state = state;
        this.kind = kind;
    }

    @Override
    public void run() {
        StateListener l = store.listener;
        if (l != null && kind == 1) {
            l.onStateChanged(store, state);
        }
    }

    /** Told of each posted state. */
    public interface StateListener {
        void onStateChanged(StateStore store, Object state);
    }
}
