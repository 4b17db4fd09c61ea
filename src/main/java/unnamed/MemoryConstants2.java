package unnamed;

import libcore.io.Memory;

/**
 * Holds a zero constant. Initializing it also loads libcore's Memory class.
 */
public abstract class MemoryConstants2 {

  public static final int ZERO;

  static {
    ZERO = 0;
    // References libcore's Memory class while this class initializes.
    Class<Memory> memoryClass = Memory.class;
  }
}
