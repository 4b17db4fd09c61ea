/*
 * Int serializer: serialize writes the Number's intValue, and deserialize boxes decodeInt. Both
 * share one static descriptor named kotlin.Int of kind INT.
 */
package unnamed;
import kotlinx.serialization.descriptors.SerialDescriptor;

public final class IntSerializer implements Serializer {
   public static final IntSerializer INSTANCE = new IntSerializer();
   public static final PrimitiveDescriptor descriptor;

   public final SerialDescriptor getDescriptor() {
      return descriptor;
   }

   public final void serialize(Encoder encoder, Object value) {
      // Any Number is accepted and narrowed, so a Double of 3.9 is written as 3.
      encoder.encodeInt(((Number)value).intValue());
   }

   public final Object deserialize(ValueDecoder decoder) {
      return Integer.valueOf(decoder.decodeInt());
   }
 
   static {
      descriptor = new PrimitiveDescriptor("kotlin.Int", PrimitiveKind.INT);
   }
}
