package unnamed;

/**
 * The source of a Single: called with the emitter of each new subscriber, it signals the value or
 * the error through it.
 */
public interface EmitterSubscriber {
    void onCompleted(SingleCreateEmitter emitter);
}
