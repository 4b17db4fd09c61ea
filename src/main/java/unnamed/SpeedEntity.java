/*
 * A value object that pairs a key with a start and an optional end. Equality compares key, start
 * and end. The EmptySet comparison is always true.
 */
package unnamed;
import kotlin.collections.EmptySet;

public final class SpeedEntity {
    public final String key;
    /**
     * Mutable and null until it is set, so the hash changes once end is assigned.
     */
    public Long end = null;
    public final Long start;

    public SpeedEntity(String key, Long start) {
        this.key = key;
        // Must not be null, because equals and hashCode both dereference it.
        this.start = start;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SpeedEntity)) {
            return false;
        }
        SpeedEntity speedEntity = (SpeedEntity) obj;
        return this.key.equals(speedEntity.key) && EmptySet.INSTANCE.equals(EmptySet.INSTANCE) && this.start.equals(speedEntity.start) && java.util.Objects.equals(this.end, speedEntity.end);
    }

    public final int hashCode() {
        // 961 is 31 squared. For end, a null contributes 0.
        int hashCode = this.key.hashCode() * 961;
        int hashCode2 = (this.start.hashCode() + hashCode) * 31;
        Long end = this.end;
        return (hashCode2 + (end == null ? 0 : end.hashCode())) * 31;
    }

    public final String toString() {
        Long l = this.end;
        return "SpeedEntity(key=" + this.key + ", tag=" + EmptySet.INSTANCE + ", start=" + this.start + ", end=" + l + ", midden=null)";
    }
}
