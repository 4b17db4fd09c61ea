/*
 * Reads a list at a raw Unsafe offset in target. If that list isn't mutable, it writes back and
 * returns a mutable copy with capacity 10 when the old capacity is 0, and double the old capacity
 * otherwise, so 6 becomes 12.
 */
package unnamed;

public final class ListFieldHelper {
    public static MutableList2 getOrCreateList(Object target, long offset) {
        MutableList2 mutableList = (MutableList2) UnsafeAccessor.UNSAFE.getObject(target, offset);
        if (!((MutableListImpl) mutableList).isMutable) {
            MutableListImpl mutableListImpl = (MutableListImpl) mutableList;
            int capacity = mutableListImpl.capacity;
            mutableList = mutableListImpl.mutableCopy(capacity == 0 ? 10 : capacity * 2);
            UnsafeAccessor.putObject(target, offset, mutableList);
        }
        return mutableList;
    }
}
