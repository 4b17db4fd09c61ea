/*
 * Immutable pair of an int level and a flag, compared by value. DEFAULT_KEY holds level 0 with the
 * flag off.
 */
package unnamed;

public final class ScopeKey {
    public final int level;
    public final boolean enabled;
    public static final ScopeKey DEFAULT_KEY = new ScopeKey(0, false);

    public ScopeKey(int i, boolean z) {
        this.level = i;
        this.enabled = z;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || ScopeKey.class != obj.getClass()) {
            return false;
        }
        ScopeKey scopeKey = (ScopeKey) obj;
        return this.level == scopeKey.level && this.enabled == scopeKey.enabled;
    }

    @Override
    public final int hashCode() {
        // Packs the flag into the lowest bit: level 3 enabled gives 3*2 + 1 = 7, and level 3
        // disabled gives 6. Distinct pairs hash apart unless the shift overflows, which needs a
        // level of magnitude 2^30 or more.
        return (this.level << 1) + (this.enabled ? 1 : 0);
    }
}
