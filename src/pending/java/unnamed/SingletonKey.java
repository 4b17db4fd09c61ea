/*
 * Key with one logical value: equals accepts only a SingletonKey that BaseKey also treats as
 * equal. Every instance hashes to SingletonHolder.INSTANCE's hash code.
 */
package unnamed;

public final class SingletonKey extends BaseKey {

    @Override
    public final boolean equals(Object obj) {
        return (obj instanceof SingletonKey) && super.equals(obj);
    }

    @Override
    public final int hashCode() {
        return SingletonHolder.INSTANCE.hashCode();
    }
}
