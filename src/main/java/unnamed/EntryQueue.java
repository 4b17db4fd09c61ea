/*
 * Holds a mutable priority and an entries list that starts empty.
 */
package unnamed;

import java.util.ArrayList;

public final class EntryQueue {
   public int priority;
   public final ArrayList entries;

   public EntryQueue(int priority) {
      this.priority = priority;
      this.entries = new ArrayList(0);
   }
}
