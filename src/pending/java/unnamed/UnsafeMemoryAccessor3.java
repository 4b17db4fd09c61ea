/*
 * Reads and writes primitive values at raw offsets through sun.misc.Unsafe. Doubles and floats are
 * stored as their long and int bit patterns, so each occupies the same bytes as that integer type.
 * Boolean and byte writes, and boolean reads, go to MemoryUtil, whose fast or safe variant is
 * chosen from useFastPath on every call.
 */
package unnamed;

import sun.misc.Unsafe;

public final class UnsafeMemoryAccessor3 extends UnsafeAccessor {
	
  /**
   * Constructs a {@link UnsafeMemoryAccessor3}.
   */
  public UnsafeMemoryAccessor3(Unsafe unsafe) {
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
    // A boolean is stored as the byte 1 for true and 0 for false.
    if (MemoryUtil.useFastPath) {
      MemoryUtil.putByteFast(target, offset, value ? (byte) 1 : (byte) 0);
    }
    else {
      MemoryUtil.putByteSafe(target, offset, value ? (byte) 1 : (byte) 0);
    }
  }
  
  @Override
  public final void putByte(Object target, long offset, byte value) {
    if (MemoryUtil.useFastPath) {
      MemoryUtil.putByteFast(target, offset, value);
    }
    else {
      MemoryUtil.putByteSafe(target, offset, value);
    }
  }
  
  @Override
  public final void putDouble(Object target, long offset, double value) {
    // Double.doubleToLongBits maps every NaN to one canonical bit pattern before the store.
    unsafe.putLong(target, offset, Double.doubleToLongBits(value));
  }
  
  @Override
  public final void putFloat(Object target, long offset, float value) {
    unsafe.putInt(target, offset, Float.floatToIntBits(value));
  }
  
  @Override
  public final boolean getBoolean(Object target, long offset) {
    if (MemoryUtil.useFastPath) {
      return MemoryUtil.getBooleanFast(target, offset);
    }
    else {
      return MemoryUtil.getBooleanSafe(target, offset);
    }
  }
}
