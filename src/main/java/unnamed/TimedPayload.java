/*
 * Holds a timestamp, expiry, tag and byte payload in final fields. The constructor takes the
 * timestamp before the expiry.
 */
package unnamed;

public final class TimedPayload {
  public final long expiry;
  public final long timestamp;
  public final byte[] data;
  public final String tag;

  public TimedPayload(long timestamp, long expiry, String tag, byte[] data) {
    this.tag = tag;
    this.data = data;
    this.timestamp = timestamp;
    this.expiry = expiry;
  }
}
