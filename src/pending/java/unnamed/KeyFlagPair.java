/*
 * Immutable pair of an EntryKey and a flag, equal only when the keys are equal and the flags
 * match. hashCode mixes the key's hash with 1000003 and XORs in Boolean's hash of the flag; both
 * methods need a non-null key.
 */
package unnamed;

public final class KeyFlagPair {
    public final EntryKey key;
    public final boolean flag;

    public KeyFlagPair(EntryKey key, boolean flag) {
        this.key = key;
        this.flag = flag;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof KeyFlagPair) {
            KeyFlagPair keyFlagPair = (KeyFlagPair) obj;
            if (keyFlagPair.key.equals(this.key) && keyFlagPair.flag == this.flag) {
                return true;
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        return (this.key.hashCode() ^ 1000003) * 1000003 ^ Boolean.valueOf(this.flag).hashCode();
    }
}
