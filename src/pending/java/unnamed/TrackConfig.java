/*
 * Holds a track's label, capacity and parent, plus one DefaultComponent per value that ListHolder
 * returns at construction.
 */
package unnamed;

import java.util.ArrayList;

public final class TrackConfig {
  public int index;

  public final String label;
  public final int capacity;
  public final ParentContext parent;

  public final ArrayList entries;
  public final ArrayList handlers;

  public TrackConfig(int index, String str, int capacity, ParentContext jobInstance) {
    // getClass throws NullPointerException on a null label before any field is set.
    str.getClass();
    this.index = index;
    this.label = str;
    this.capacity = capacity;
    this.parent = jobInstance;
    this.entries = new ArrayList(1);
    ComponentHolder.INSTANCE.getClass();
    Iterable values = ListHolder.getValues();
    ArrayList collectionSizeOrDefault =
      new ArrayList(CollectionUtils.collectionSizeOrDefault(values, 10));
    // Every value must be a DefaultComponentProvider or the cast throws; handlers gets one new
    // component per value, in order.
    for (ComponentHolder holder : (Iterable<ComponentHolder>) values) {
      ((DefaultComponentProvider) holder).getClass();
      collectionSizeOrDefault.add(
        new DefaultComponent());
    }
    this.handlers = collectionSizeOrDefault;
  }
}
