/*
 * Holds a key with a start value and an optional end value, with value-based equals, hashCode and
 * toString. Only end can change after construction.
 */
package unnamed;
import kotlin.collections.EmptySet;

public final class SpeedEntity2 { 
    public final String key;
    public final Long start;
    public Long end; 

    /**
     * key and start must be non-null because equals calls methods on them directly. end may be
     * null and is compared with Objects.equals.
     */
    @Override
    public final boolean equals(Object obj) { 
        if (this != obj) {
            if (obj instanceof SpeedEntity2) { 
                SpeedEntity2 other = (SpeedEntity2) obj;
                // The tag is the same constant for every entity
                if (this.key.equals(other.key) && EmptySet.INSTANCE.equals(EmptySet.INSTANCE) && this.start.equals(other.start) && java.util.Objects.equals(this.end, other.end)) {
                    return true;
                }
            } 
            return false;
        } 
        return true;
    }

    @Override
    public final int hashCode() { 
        // The key's hash is weighted by 961 (31 squared), start's is added, and then end's. end
        // takes part, so changing it while the entity sits in a hash-based collection leaves it
        // under its old hash.
        int hashCode = (this.start.hashCode() + this.key.hashCode() * 961) * 31;
        Long l = this.end; 
        return (hashCode + (l == null ? 0 : l.hashCode())) * 31; 
    }

    @Override
    public final String toString() { 
        Long l = this.end; 
        return "SpeedEntity(key=" + this.key + ", tag=" + EmptySet.INSTANCE + ", start=" + this.start + ", end=" + l + ", midden=null)";
    }

    public SpeedEntity2(String key, Long start) { 
        this.key = key; 
        this.start = start; 
        // end stays null until it is set from outside.
        this.end = null;
    }
}
