/*
 * Groups items under a single time and orders instances by that time. A new instance starts at
 * Long.MIN_VALUE + 1, so it sorts before any item with a larger time.
 */
package unnamed;

import java.util.ArrayList;

public final class ScheduledItem implements Comparable {
   public final ArrayList items;
   public long time;

    public ScheduledItem() {
      this.time = -9223372036854775807L;
      this.items = new ArrayList();
   }

    @Override
    public final int compareTo(Object other) {
       ScheduledItem item = (ScheduledItem)other;
      return Long.compare(this.time, item.time);
   }
}
