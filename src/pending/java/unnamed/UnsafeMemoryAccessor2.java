/*
 * Memory accessor over sun.misc.Unsafe. Byte and boolean writes and boolean reads go through
 * UnsafeAccess helpers chosen by the platform's byte order, while floats and doubles are read and
 * written as their raw int and long bit patterns.
 */
package unnamed;

import sun.misc.Unsafe;

public final class UnsafeMemoryAccessor2 extends UnsafeAccessorBase {
    public UnsafeMemoryAccessor2(Unsafe unsafe) {
        super(unsafe);
    }

    @Override
    public final void putByte(Object target, long offset, byte value) {
        if (UnsafeAccess.IS_BIG_ENDIAN) {
            UnsafeAccess.putByteBigEndian(target, offset, value);
        } else {
            UnsafeAccess.putByteLittleEndian(target, offset, value);
        }
    }

    @Override
    public final boolean getBoolean(Object target, long offset) {
        return UnsafeAccess.IS_BIG_ENDIAN ? UnsafeAccess.getBooleanBigEndian(target, offset) : UnsafeAccess.getBooleanLittleEndian(target, offset);
    }
    @Override
    public final void putBoolean(Object target, long offset, boolean value) {
        if (UnsafeAccess.IS_BIG_ENDIAN) {
            // true is stored as byte 1 and false as 0.
            UnsafeAccess.putByteBigEndian(target, offset, (byte) (value ? 1 : 0));
        } else {
            UnsafeAccess.putByteLittleEndian(target, offset, (byte) (value ? 1 : 0));
        }
    }
    @Override
    public final float getFloat(Object target, long offset) {
        // intBitsToFloat reverses floatToIntBits, so a value written by putFloat reads back
        // unchanged; for example, 1.0f travels as 0x3F800000.
        return Float.intBitsToFloat(unsafe.getInt(target, offset));
    }
    @Override
    public final void putFloat(Object target, long offset, float value) {
        // floatToIntBits turns every NaN into one canonical pattern, so NaN payloads are not kept.
        unsafe.putInt(target, offset, Float.floatToIntBits(value));
    }
    @Override
    public final double getDouble(Object target, long offset) {
        return Double.longBitsToDouble(unsafe.getLong(target, offset));
    }
    @Override
    public final void putDouble(Object target, long offset, double value) {
        // doubleToLongBits likewise turns every NaN into one canonical pattern.
        unsafe.putLong(target, offset, Double.doubleToLongBits(value));
    }
}
