/*
 * Pool key for an array, made of its size and arrayClass; two keys are equal when the sizes match
 * and both point to the same class object, and offer returns the key to the pool that made it.
 */
package unnamed;

public final class ArrayKey implements BitmapRecyclable {
    public int size;
    public Class arrayClass;
    public final ProviderHolder pool;

    public ArrayKey(ProviderHolder arrayPool) {
        this.pool = arrayPool;
    }

    @Override
    public final void offer() {
        this.pool.offer(this);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof ArrayKey) {
            ArrayKey key = (ArrayKey) obj;
            if (this.size == key.size) {
                Class objectClass = this.arrayClass;
                Class otherClass = key.arrayClass;
                boolean equals = objectClass == otherClass ? true : false;
                if (equals) {
                    return true;
                }
            }
            return false;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The hash is 31 * size plus the class hash, with 0 for a null class; for example size 4
        // gives 124 plus that hash.
        int i = this.size * 31;
        Class cls = this.arrayClass;
        int i2 = 0;
        if (cls != null) {
            i2 = cls.hashCode();
        }
        return i + i2;
    }

    @Override
    public final String toString() {
        return "Key{size=" + this.size + "array=" + this.arrayClass + "}";
    }

}
