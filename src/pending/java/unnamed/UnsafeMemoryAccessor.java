/*
 * Reads and writes primitives at an object plus offset through Unsafe-backed helpers. Byte and
 * boolean access picks a big- or little-endian helper from UnsafeAccess.isBigEndian. Float and
 * double are stored and read as their raw int or long bits through the inherited int and long
 * accessors. In every method both branches of kind run identical code, so any kind value behaves
 * the same.
 */
package unnamed;

import sun.misc.Unsafe;

public final class UnsafeMemoryAccessor extends MemoryAccessor {

  public final int kind;

  public UnsafeMemoryAccessor(Unsafe unsafe, int kind) {
    super(unsafe);
    this.kind = kind;
  }

  @Override
  public final void putByte(Object target, long offset, byte value) {
    // Whatever kind holds, control reaches the same endianness check.
    switch (kind) {
      case 0:
        switch (kind) {
          default:
            // The helper is chosen per call from UnsafeAccess.isBigEndian rather than cached here.
            if (UnsafeAccess.isBigEndian) {
              UnsafeAccess.putByteBigEndian(target, offset, value);
            } else {
              UnsafeAccess.putByteLittleEndian(target, offset, value);
            }
            return;
        }

      default:
        switch (kind) {
          default:
            if (UnsafeAccess.isBigEndian) {
              UnsafeAccess.putByteBigEndian(target, offset, value);
            } else {
              UnsafeAccess.putByteLittleEndian(target, offset, value);
            }
            return;
        }
    }
  }

  @Override
  public final boolean getBoolean(Object target, long offset) {
    switch (kind) {
      case 0:
        switch (kind) {
          default:
            if (UnsafeAccess.isBigEndian) {
              return UnsafeAccess.getBooleanBigEndian(target, offset);
            } else {
              // The same endianness-based selection as putByte, applied to reading a boolean.
              return UnsafeAccess.getBooleanLittleEndian(target, offset);
            }
        }

      default:
        switch (kind) {
          default:
            if (UnsafeAccess.isBigEndian) {
              return UnsafeAccess.getBooleanBigEndian(target, offset);
            } else {
              return UnsafeAccess.getBooleanLittleEndian(target, offset);
            }
        }
    }
  }

  @Override
  public final float getFloat(Object target, long offset) {
    switch (kind) {
      case 0:
        switch (kind) {
          default:
            // Reinterprets the stored int bits. For example, bits 0x3F800000 read back as 1.0f.
            return Float.intBitsToFloat(getInt(target, offset));
        }

      default:
        switch (kind) {
          default:
            return Float.intBitsToFloat(getInt(target, offset));
        }
    }
  }

  @Override
  public final double getDouble(Object target, long offset) {
    switch (kind) {
      case 0:
        switch (kind) {
          default:
            // Reinterprets the stored long bits. For example, 0x3FF0000000000000 reads back as
            // 1.0.
            return Double.longBitsToDouble(getLong(target, offset));
        }

      default:
        switch (kind) {
          default:
            return Double.longBitsToDouble(getLong(target, offset));
        }
    }
  }

  @Override
  public final void putBoolean(Object target, long offset, boolean value) {
    switch (kind) {
      case 0:
        switch (kind) {
          default:
            if (UnsafeAccess.isBigEndian) {
              // True is stored as byte 1 and false as byte 0.
              UnsafeAccess.putByteBigEndian(target, offset, (byte) (value ? 1 : 0));
            } else {
              UnsafeAccess.putByteLittleEndian(target, offset, (byte) (value ? 1 : 0));
            }
            return;
        }

      default:
        switch (kind) {
          default:
            if (UnsafeAccess.isBigEndian) {
              UnsafeAccess.putByteBigEndian(target, offset, (byte) (value ? 1 : 0));
            } else {
              UnsafeAccess.putByteLittleEndian(target, offset, (byte) (value ? 1 : 0));
            }
            return;
        }
    }
  }

  @Override
  public final void putFloat(Object target, long offset, float value) {
    switch (kind) {
      case 0:
        switch (kind) {
          default:
            // Writes the float's raw bits. For example, 1.0f becomes 0x3F800000, which getFloat
            // turns back into 1.0f.
            putInt(offset, target, Float.floatToIntBits(value));
            return;
        }

      default:
        switch (kind) {
          default:
            putInt(offset, target, Float.floatToIntBits(value));
            return;
        }
    }
  }

  @Override
  public final void putDouble(Object target, long offset, double value) {
    switch (kind) {
      case 0:
        switch (kind) {
          default:
            // Writes the double's raw long bits, the inverse of getDouble.
            putLong(target, offset, Double.doubleToLongBits(value));
            return;
        }

      default:
        switch (kind) {
          default:
            putLong(target, offset, Double.doubleToLongBits(value));
            return;
        }
    }
  }

  @Override
  public final boolean supportsBulkCopy() {
    switch (kind) {
      case 0:
        switch (kind) {
          default:
            // Returns false for every kind.
            return false;
        }

      default:
        switch (kind) {
          default:
            return false;
        }
    }
  }
}
