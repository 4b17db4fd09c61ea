/*
 * Supplies a time value as a count of milliseconds.
 */
package unnamed;

public interface TimestampSource {
    long getTimeMillis();
}
