/*
 * Unsafe-based field accessor that stores doubles and floats as their raw long and int bits, and
 * routes booleans through UnsafeMemory helpers chosen by the platform byte order.
 */
package unnamed;

import sun.misc.Unsafe;

public final class UnsafeMemoryAccessor5 extends UnsafeAccessorBase {
  public UnsafeMemoryAccessor5(Unsafe unsafe) {
    super(unsafe);
  }

  @Override
  public final double getDouble(Object target, long offset) {
    return Double.longBitsToDouble(unsafe.getLong(target, offset));
  }

  @Override
  public final float getFloat(Object target, long offset) {
    return Float.intBitsToFloat(unsafe.getInt(target, offset));
  }

  @Override
  public final void putBoolean(Object target, long offset, boolean value) {
    // The byte-order flag picks which UnsafeMemory boolean writer is used; getBoolean makes the
    // same choice, so reads match writes.
    if (UnsafeMemory.isBigEndian) {
      UnsafeMemory.putBooleanBigEndian(target, offset, value);
    } else {
      UnsafeMemory.putBooleanLittleEndian(target, offset, value);
    }
  }

  @Override
  public final void putDouble(Object target, long offset, double value) {
    // doubleToLongBits maps every NaN to one canonical NaN, so NaN payloads are not kept on a
    // round trip; every other value comes back bit for bit.
    unsafe.putLong(target, offset, Double.doubleToLongBits(value));
  }

  @Override
  public final void putFloat(Object target, long offset, float value) {
    unsafe.putInt(target, offset, Float.floatToIntBits(value));
  }

  @Override
  public final boolean getBoolean(Object target, long offset) {
    if (UnsafeMemory.isBigEndian) {
      return UnsafeMemory.getBooleanBigEndian(target, offset);
    } else {
      return UnsafeMemory.getBooleanLittleEndian(target, offset);
    }
  }
}
