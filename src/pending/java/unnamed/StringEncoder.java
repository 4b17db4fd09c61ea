/*
 * Writes an object's toString() to the encoder with the escape flag given at construction; null
 * writes nothing.
 */
package unnamed;

public final class StringEncoder extends ContinuationIntercept {
   public final boolean escape;

   @Override
   public final void encode(EncoderOutput encoder, Object obj) {
      if (obj == null) {
         return;
      }
      String str = obj.toString();
      encoder.write(str, null, this.escape);
   }

   public StringEncoder(boolean flag) {
      super(13);
      this.escape = flag;
   }
}
