/*
 * Wraps one StateBox reference that is fixed at construction.
 */
package unnamed;

public final class StateHolder {
    public final StateBox state;

    public StateHolder(StateBox stateVar) {
        this.state = stateVar;
    }
}
