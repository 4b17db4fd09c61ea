/*
 * Holds an event identified by an integer type and a long timestamp, plus mutable public fields
 * for the parts of a transport event. Equality and hashing use only eventType and eventTimestamp.
 * Two transport-form records, both built with 0 and 0, are therefore equal and hash alike whatever
 * their other fields hold.
 */
package unnamed;

public final class EventRecord {
    public final int eventType;
    public final long eventTimestamp;

    // The transport event's parts, as the event store writes them (TaggedCallback case 20).
    public EventPayload payload;
    public String transportName;
    public long eventMs;
    public long uptimeMs;
    public Integer code;
    public Integer productId;
    public String pseudonymousId;
    public byte[] experimentIdsClear;
    public byte[] experimentIdsEncrypted;
    public java.util.Map metadata;

    public EventRecord(int i, long j) {
        this.eventType = i;
        this.eventTimestamp = j;
    }

    /** The transport-event form: MultiRoleHolder.sendEvent fills its parts in; the type and timestamp stay 0. */
    public EventRecord() {
        this(0, 0L);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof EventRecord) {
            EventRecord twinProcessingDelegate = (EventRecord) obj;
            return this.eventType == twinProcessingDelegate.eventType && this.eventTimestamp == twinProcessingDelegate.eventTimestamp;
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        long j = this.eventTimestamp;
        // Folds the 64-bit timestamp into 32 bits by XORing its high and low halves, then XORs the
        // result with the type mixed by the constant 1000003. Integer overflow in the
        // multiplication wraps, which only changes the hash value. For example, timestamp 1L<<32
        // folds to 1.
        return ((this.eventType ^ 1000003) * 1000003) ^ ((int) ((j >>> 32) ^ j));
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("EventRecord{eventType=");
        sb.append(this.eventType);
        sb.append(", eventTimestamp=");
        return StringBuilderUtils.buildString(this.eventTimestamp, "}", sb);
    }
}
