/*
 * Track contract: a list of items, start and end time values, a timeline holder and a payload.
 */
package unnamed;

import java.util.List;

public interface TrackModel extends ReflectCallable, Labeled {
   List getItems();

   TimeValue getStartValue();

   TimeValue getEndValue();

   ComparatorHolder getTimeline();

   Object getPayload();
}
