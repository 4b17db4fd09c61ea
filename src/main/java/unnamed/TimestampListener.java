/*
 * Receives a long timestamp together with a Callback from the caller.
 */
package unnamed;

public interface TimestampListener {
    void onTimestamp(long timestamp,
                     Callback callback);
}
