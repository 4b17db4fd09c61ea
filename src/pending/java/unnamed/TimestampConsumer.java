/*
 * Consumer that casts each event to TimestampEvent and reads its timestamp.
 */
package unnamed;

public final class TimestampConsumer implements Consumer2 {
    @Override
    public final void accept(Object obj) {
        long timestamp = ((TimestampEvent) obj).timestamp;
    }
}
