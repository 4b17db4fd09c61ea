/*
 * Mutable holder with public fields for a request's done flag, error, timestamp, retry count and
 * result.
 */
package unnamed;

public final class RequestState {
    public boolean done;
    public Object error;
    public long timestamp;
    public int retryCount;
    public Object result;
}
