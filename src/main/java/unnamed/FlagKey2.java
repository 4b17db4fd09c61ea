/*
 * Immutable pair of an int and a boolean that acts as a value key. equals accepts only the exact
 * class with both fields equal. hashCode folds the flag into key * 31, so key 5 with flag true
 * hashes to 156.
 */
package unnamed;

public final class FlagKey2 {
    public final int key;
    public final boolean flag;

    public FlagKey2(int key, boolean flag) {
        this.key = key;
        this.flag = flag;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        FlagKey2 flagKey = (FlagKey2) obj;
        return this.key == flagKey.key && this.flag == flagKey.flag;
    }

    public final int hashCode() {
        return this.key * 31 + (this.flag ? 1 : 0);
    }
}
