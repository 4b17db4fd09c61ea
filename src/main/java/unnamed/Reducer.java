package unnamed;

/** Turns a state into the next one. */
public interface Reducer {
    Object apply(Object state);
}
