/*
 * Mutable holder for a count, a size and a timestamp.
 */
package unnamed;

public final class Stats {
   public int count;
   public int size;
   public long timestamp;
}
