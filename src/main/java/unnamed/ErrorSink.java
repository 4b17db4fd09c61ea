package unnamed;

/**
 * Receives the message of a failure (DispatchingFunction's default case and case 28 hand it one).
 */
public interface ErrorSink {

    void onError(String message);
}
