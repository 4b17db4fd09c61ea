/*
 * Key equal only to other SingletonKey2 instances that pass the base check. Every instance hashes
 * as KeyNames.DEFAULT.
 */
package unnamed;

public final class SingletonKey2 extends KeyBase {
    @Override
    public final boolean equals(Object other) {
        return other instanceof SingletonKey2 && super.equals(other);
    }

    @Override
    public final int hashCode() {
        return KeyNames.DEFAULT.hashCode();
    }
}
