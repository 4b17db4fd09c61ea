/*
 * Mutable key of up to three classes, compared by value so it can index a hash map. The first two
 * classes must be non-null before equals or hashCode runs; third may be null and counts as 0 in
 * the hash. The fields are public and mutable, so changing one while the key sits in a map changes
 * its hash and strands the entry.
 */
package unnamed;

public final class MultiClassKey {
    public Class first;
    public Class second;
    public Class third;

    public MultiClassKey(Class cls, Class cls2, Class cls3) {
        this.first = cls;
        this.second = cls2;
        this.third = cls3;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        // Compares exact runtime classes, so an object of any other class is unequal.
        if (MultiClassKey.class != obj.getClass()) {
            return false;
        }
        MultiClassKey multiClassKey = (MultiClassKey) obj;
        if (!this.first.equals(multiClassKey.first)) {
            return false;
        }
        if (!this.second.equals(multiClassKey.second)) {
            return false;
        }
        if (!java.util.Objects.equals(this.third, multiClassKey.third)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Example: a first hash of 2, a second hash of 3 and no third class give (2*31 + 3)*31 + 0
        // = 2015.
        int hashCode = ((this.first.hashCode() * 31) + this.second.hashCode()) * 31;
        Class cls = this.third;
        return hashCode + (cls != null ? cls.hashCode() : 0);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("MultiClassKey{first=");
        sb.append(this.first);
        sb.append(", second=");
        sb.append(this.second);
        sb.append('}');
        return sb.toString();
    }

    /**
     * Leaves all three fields null, so at least first and second must be set before the key is
     * compared or hashed.
     */
    public MultiClassKey() {
    }
}
