/*
 * Reads and writes primitive values at raw offsets through sun.misc.Unsafe. Booleans and bytes go
 * through MemoryUtil, which uses its aligned or unaligned routine according to
 * MemoryUtil.isAligned. Floats and doubles are moved as their raw int and long bit patterns.
 */
package unnamed;

import sun.misc.Unsafe;

public final class UnsafeMemoryAccessor4 extends UnsafeAccessorBase {
    public UnsafeMemoryAccessor4(Unsafe unsafe) {
        super(unsafe);
    }

    @Override // unnamed.UnsafeAccessorBase
    public final boolean getBoolean(Object obj, long j) {
        return MemoryUtil.isAligned ? MemoryUtil.getBooleanAligned(obj, j) : MemoryUtil.getBooleanUnaligned(obj, j);
    }

    @Override // unnamed.UnsafeAccessorBase
    public final void putBoolean(Object obj, long j, boolean z) {
        // A boolean is stored as one byte: 1 for true and 0 for false.
        byte b = z ? (byte) 1 : (byte) 0;
        if (MemoryUtil.isAligned) {
            MemoryUtil.putByteAligned(obj, j, b);
        } else {
            MemoryUtil.putByteUnaligned(obj, j, b);
        }
    }

    @Override // unnamed.UnsafeAccessorBase
    public final void putByte(Object obj, long j, byte b) {
        if (MemoryUtil.isAligned) {
            MemoryUtil.putByteAligned(obj, j, b);
        } else {
            MemoryUtil.putByteUnaligned(obj, j, b);
        }
    }

    @Override // unnamed.UnsafeAccessorBase
    public final double getDouble(Object obj, long j) {
        // Pairs with putDouble, which stores doubleToLongBits, so both methods use the same bit
        // layout.
        return Double.longBitsToDouble(this.unsafe.getLong(obj, j));
    }

    @Override // unnamed.UnsafeAccessorBase
    public final float getFloat(Object obj, long j) {
        // Pairs with putFloat, which stores floatToIntBits, so both methods use the same bit
        // layout.
        return Float.intBitsToFloat(this.unsafe.getInt(obj, j));
    }

    @Override // unnamed.UnsafeAccessorBase
    public final void putDouble(Object obj, long j, double d) {
        this.unsafe.putLong(obj, j, Double.doubleToLongBits(d));
    }

    @Override // unnamed.UnsafeAccessorBase
    public final void putFloat(Object obj, long j, float f) {
        this.unsafe.putInt(obj, j, Float.floatToIntBits(f));
    }
}
