package unnamed;

/** A state value changed by reducers (TaskRunner kind 12); updates are posted on loopHandler. */
public class StateStore {
    public Object state;
    public final LoopHandler loopHandler;

    public StateStore(Object state, LoopHandler loopHandler) {
        this.state = state;
        this.loopHandler = loopHandler;
    }
}
