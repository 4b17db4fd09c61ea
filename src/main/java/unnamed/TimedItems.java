/*
 * Pairs a timestamp with an item list; the empty constructor leaves the timestamp zero and the
 * list empty.
 */
package unnamed;

import java.util.ArrayList;

public final class TimedItems {
  public long timestamp;
  public final ArrayList items;

  public TimedItems() {
    items = new ArrayList<>();
  }

  public TimedItems(long timestamp, ArrayList items) {
    this.timestamp = timestamp;
    this.items = items;
  }
}
