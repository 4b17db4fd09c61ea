/*
 * Holds DEFAULT_INDEX, an index constant set to zero in a static initializer.
 */
package unnamed;

public abstract class Constants{
    public static final int DEFAULT_INDEX;

    static{
        DEFAULT_INDEX = 0;
        int i = MemoryConstants.DEFAULT_VALUE;
    }
}
