/*
 * Initializing this class references libcore's Memory class; DEFAULT_VALUE is zero.
 */
package unnamed;

import libcore.io.Memory;

public abstract class MemoryConstants {
   public static final int DEFAULT_VALUE = 0;

   static {
      Class<Memory> memoryClass = Memory.class;
   }
}
