/*
 * Three-valued flag exposed as a protobuf enum, with numbers 0, 1 and 2 for true, false and null.
 */
package unnamed;

import com.google.protobuf.Internal;

public enum BoolState implements Internal.EnumLite {
   TRUE(0),
   FALSE(1),
   NULL(2);

   public final int value;

   BoolState(int value) {
      this.value = value;
   }

   @Override
   public final int getNumber() {
      return this.value;
   }
}
