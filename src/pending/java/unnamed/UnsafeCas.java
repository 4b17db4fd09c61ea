/*
 * Compare-and-swap on an object field at a raw offset: it returns true once the swap succeeds and
 * false as soon as the field holds a value other than expected.
 */
package unnamed;

import sun.misc.Unsafe;

public abstract class UnsafeCas {
    public static boolean compareAndSwapField(Unsafe unsafe, TargetObject owner, long offset, FieldValue expected, FieldValue next) {
        // A failed swap while the field still holds expected is retried, not reported as failure.
        while (!unsafe.compareAndSwapObject(owner, offset, expected, next)) {
            if (unsafe.getObject(owner, offset) != expected) {
                return false;
            }
        }
        return true;
    }
}
