package unnamed;

/**
 * An event handed to every listener of a listener set: invoke runs it on one listener.
 */
public interface Consumer1 {
    void invoke(Object listener);
}
