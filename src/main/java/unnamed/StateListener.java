// Stand-in for WorkManager internals that SwitchTask case 4 names (the constraint controller listening to a ConstraintTracker).
package unnamed;

/** Listens to a constraint tracker: keeps its last state and hands it to the callback. */
public class StateListener {
    public Object state;
    public Object callback;

    public void onStateChanged(Object callback, Object state) {
    }
}
