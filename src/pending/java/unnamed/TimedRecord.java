/*
 * A BaseRecord that adds a mutable timestamp field, which is 0 by default.
 */
package unnamed;

public final class TimedRecord extends BaseRecord {
    public long timestamp;
}
