/*
 * Immutable settings for an event store: storage cap, load batch size, lock timeout, cleanup age
 * and per-row blob limit, with value equality over all five fields.
 */
package unnamed;

public final class EventStoreConfig {
    /**
     * Defaults, as the field names read them: 10485760 bytes is 10 MiB, 604800000 ms is seven
     * days, batches of 200, a 10000 ms timeout and 81920 bytes per blob row.
     */
    public static final EventStoreConfig DEFAULT = new EventStoreConfig(10485760L, 604800000L, 200, 10000, 81920);

    public final long maxStorageSizeInBytes;
    public final int loadBatchSize;
    public final int criticalSectionEnterTimeoutMs;
    public final long eventCleanUpAge;
    public final int maxBlobByteSizePerRow;

    /**
     * The argument order differs from the field order: cleanup age comes second, ahead of the
     * three int settings.
     */
    public EventStoreConfig(long maxStorageSizeInBytes, long eventCleanUpAge, int loadBatchSize, int criticalSectionEnterTimeoutMs, int maxBlobByteSizePerRow) {
        this.maxStorageSizeInBytes = maxStorageSizeInBytes;
        this.loadBatchSize = loadBatchSize;
        this.criticalSectionEnterTimeoutMs = criticalSectionEnterTimeoutMs;
        this.eventCleanUpAge = eventCleanUpAge;
        this.maxBlobByteSizePerRow = maxBlobByteSizePerRow;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof EventStoreConfig) {
            EventStoreConfig that = (EventStoreConfig) obj;
            if (this.maxStorageSizeInBytes == that.maxStorageSizeInBytes && this.loadBatchSize == that.loadBatchSize && this.criticalSectionEnterTimeoutMs == that.criticalSectionEnterTimeoutMs && this.eventCleanUpAge == that.eventCleanUpAge && this.maxBlobByteSizePerRow == that.maxBlobByteSizePerRow) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        long j = this.maxStorageSizeInBytes;
        int i = this.loadBatchSize;
        int i2 = this.criticalSectionEnterTimeoutMs;
        long j2 = this.eventCleanUpAge;
        // Mixes the fields in declaration order with multiplier 1000003, and folds each long to an
        // int by XOR of its high and low halves; it uses the same five fields as equals, so equal
        // configs hash alike.
        return ((((((((((int) (j ^ (j >>> 32))) ^ 1000003) * 1000003) ^ i) * 1000003) ^ i2) * 1000003) ^ ((int) ((j2 >>> 32) ^ j2))) * 1000003) ^ this.maxBlobByteSizePerRow;
    }

    @Override
    public final String toString() {
        return "EventStoreConfig{maxStorageSizeInBytes=" + this.maxStorageSizeInBytes + ", loadBatchSize=" + this.loadBatchSize + ", criticalSectionEnterTimeoutMs=" + this.criticalSectionEnterTimeoutMs + ", eventCleanUpAge=" + this.eventCleanUpAge + ", maxBlobByteSizePerRow=" + this.maxBlobByteSizePerRow + "}";
    }
}
