/*
 * Immutable 128-bit identifier held as two longs, with value equality, unsigned ordering and the
 * dashed hex text form. For Java serialization, writeReplace puts a UuidSerializedForm carrying
 * both halves in its place. readObject refuses streams that hold this class's own fields.
 */
package unnamed;

import java.io.InvalidObjectException;
import java.io.ObjectInputStream;
import java.io.Serializable;

public final class Uuid implements Comparable, Serializable {
   public static final Uuid NIL = new Uuid(0L, 0L);
   public final long mostSignificantBits;
   public final long leastSignificantBits;

   public Uuid(long mostSignificantBits, long leastSignificantBits) {
      this.mostSignificantBits = mostSignificantBits;
      this.leastSignificantBits = leastSignificantBits;
   }

   private final void readObject(ObjectInputStream stream) throws InvalidObjectException {
      // Any stream holding this class directly fails with InvalidObjectException.
      throw new InvalidObjectException("Deserialization is supported via proxy only");
   }

   private final Object writeReplace() {
      UuidSerializedForm form = new UuidSerializedForm();
      form.mostSignificantBits = mostSignificantBits;
      form.leastSignificantBits = leastSignificantBits;
      return form;
   }

   @Override
   public final int compareTo(final Object other) {
      // Orders by the high word, then the low word, both compared unsigned. Example: a high word
      // of -1 (all bits set) sorts after 1, not before it. A non-Uuid argument throws
      // ClassCastException.
      final Uuid other2 = (Uuid) other;
      long rightMostSignificantBits = other2.mostSignificantBits;
      long leftMostSignificantBits = this.mostSignificantBits;
      if (leftMostSignificantBits != rightMostSignificantBits) {
         return Long.compareUnsigned(leftMostSignificantBits, rightMostSignificantBits);
      } else {
         return Long.compareUnsigned(this.leastSignificantBits, other2.leastSignificantBits);
      }
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      }
      if (!(other instanceof Uuid)) {
         return false;
      }
      Uuid uuid = (Uuid) other;
      return this.mostSignificantBits == uuid.mostSignificantBits && leastSignificantBits == uuid.leastSignificantBits;
   }

   @Override
   public final int hashCode() {
      // XORs the halves and folds the 64-bit result into an int; equal values always give equal
      // hashes.
      return Long.hashCode(mostSignificantBits ^ leastSignificantBits);
   }

   // Formats as 8-4-4-4-12 lowercase hex digits separated by dashes.
   @Override
   public final String toString() {
      // Dashes (ASCII 45) sit at 8, 13, 18 and 23, which leaves 32 slots for hex digits in the
      // 36-byte buffer.
      byte[] chars = new byte[36];
      HexWriter.writeHexBytes(mostSignificantBits, chars, 0, 0, 4);
      chars[8] = 45;
      HexWriter.writeHexBytes(mostSignificantBits, chars, 9, 4, 6);
      chars[13] = 45;
      HexWriter.writeHexBytes(mostSignificantBits, chars, 14, 6, 8);
      chars[18] = 45;
      HexWriter.writeHexBytes(leastSignificantBits, chars, 19, 0, 2);
      chars[23] = 45;
      HexWriter.writeHexBytes(leastSignificantBits, chars, 24, 2, 8);
      return StringDecoding.fromBytes(chars);
   }
}
