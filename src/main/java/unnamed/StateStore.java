package unnamed;

/** A state value changed by reducers (TaskRunner kind 12); updates are posted on loopHandler to listener. */
public class StateStore {
    public Object state;
    public final LoopHandler loopHandler;
    public StateUpdate.StateListener listener;

    public StateStore(Object state, LoopHandler loopHandler) {
        this.state = state;
        this.loopHandler = loopHandler;
    }
}
