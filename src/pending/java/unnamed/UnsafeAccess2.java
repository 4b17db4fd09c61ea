/*
 * Compare-and-swap helper for an object field at a raw offset through sun.misc.Unsafe.
 */
package unnamed;

import sun.misc.Unsafe;

public abstract class UnsafeAccess2 {

    public static boolean casObject(final Unsafe unsafe, final TargetObject object,
            final long fieldOffset, final Object expected, final Object newVal) {
        while (true) {
            final boolean result = unsafe.compareAndSwapObject(object, fieldOffset, expected, newVal);
            if (result) {
                return true;
            } else if (unsafe.getObject(object, fieldOffset) != expected) {
                return false;
            }
        }
    }
}
