package unnamed;

/**
 * An event of a task's state flow, as the state collectors pass it on.
 */
public interface SinkEvent {
}
