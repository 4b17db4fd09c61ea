/*
 * Turns a list of cues into a sorted array of event times and a parallel list of cue groups, where
 * group i is shown from cueTimesUs[i] until the next time. Each cue adds a start entry with its
 * text and, when its duration is set, an end entry holding an empty list. Overlapping cues are
 * cut, so a later start overwrites the previous slot. Lookups binary-search the time array and
 * then index the group list.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class CueTimeline implements Subtitle {
      /**
       * Ordering passed to Lazies.sorted so cues are in order before times are recorded.
       */
      public static final ListSorter cueParser = new ListSorter(new HighBitsIndexer(4), NaturalOrdering.INSTANCE);
      
      /**
       * Ascending event times. In the multi-cue path, slots past the last group stay
       * Long.MAX_VALUE.
       */
      public final long[] cueTimesUs;
      public final Lazies cues;
      
      public CueTimeline(final ArrayBackedImmutableList cues) {
            // A single cue takes a direct path. The iterator check throws if the list yields more
            // than one element despite a count of 1.
            if(cues.count == 1) {
                  ReadOnlyListIterator iterator = cues.listIterator(0);
                  Object first = iterator.next();
                  if(!iterator.hasNext()) {
                        final Cue cue = (Cue)first;
                        long rawStart = cue.startTimeUs;
                        long rawDuration = cue.durationUs;
                        // -9223372036854775807L marks an unset time
                        long start = rawStart == -9223372036854775807L ? 0L : rawStart;
                        Lazies cueList = cue.text;
                        long[] timeArray;
                        // With an unset duration there is one time and the cue stays shown from
                        // its start. Otherwise there are two times: start 1000000 with duration
                        // 500000 gives [1000000, 1500000], with the text first and an empty group
                        // second.
                        if(rawDuration == -9223372036854775807L) {
                              this.cues = Lazies.singleton(cueList);
                              timeArray = new long[]{start};
                              this.cueTimesUs = timeArray;
                              return;
                        } else {
                              ReadOnlyListIterator emptyIterator = Lazies.emptyIterator;
                              this.cues = Lazies.concat(cueList, ArrayBackedImmutableList.EMPTY);
                              timeArray = new long[2];
                              timeArray[0] = start;
                              timeArray[1] = start + rawDuration;
                              this.cueTimesUs = timeArray;
                              return;
                        }
                  }
                  
                  // The message lists up to five elements and adds ", ..." if more remain.
                  StringBuilder message = new StringBuilder("expected one element but was: <");
                  message.append(first);
                  for(int i = 0; i < 4 && iterator.hasNext(); ++i) {
                        message.append(", ");
                        message.append(iterator.next());
                  }
                  if(iterator.hasNext()) {
                        message.append(", ...");
                  }
                  message.append('>');
                  throw new IllegalArgumentException(message.toString());
            } else {
                  // Allows up to two times per cue. The Long.MAX_VALUE fill keeps the unused tail
                  // above any real time, so the array stays sorted for binary search.
                  this.cueTimesUs = new long[cues.count * 2];
                  Arrays.fill(this.cueTimesUs, Long.MAX_VALUE);
                  ArrayList cueList = new ArrayList();
                  long[] timeArray = this.cueTimesUs;
                  ArrayBackedImmutableList sorted = Lazies.sorted(cueParser, cues);
                  int timeIndex = 0;
                  
                  for(int i = 0; i < sorted.count; ++i) {
                        Cue cue = (Cue)sorted.get(i);
                        long start = cue.startTimeUs;
                        long duration = cue.durationUs;
                        Lazies cueList1 = cue.text;
                        long clampedStart = start == -9223372036854775807L ? 0L : start;
                        long end = clampedStart + duration;
                        // A start at or before the last recorded time overwrites the previous slot
                        // instead of appending a new one.
                        if(timeIndex != 0 && timeArray[timeIndex - 1] >= clampedStart) {
                              // An empty end marker at exactly this start is simply replaced.
                              // Otherwise the earlier entry is cut: A at 0 to 2 s then B at 1 to 3
                              // s gives times [0, 1 s, 3 s] with groups [A, B, empty].
                              if(timeArray[timeIndex - 1] == clampedStart && ((Lazies)cueList.get(timeIndex - 1)).isEmpty()) {
                                    cueList.set(timeIndex - 1, cueList1);
                              } else {
                                    AppUtils6.logInfo("Truncating unsupported overlapping cues.");
                                    timeArray[timeIndex - 1] = clampedStart;
                                    cueList.set(timeIndex - 1, cueList1);
                              }
                        } else {
                              timeArray[timeIndex++] = clampedStart;
                              cueList.add(cueList1);
                        }
                        
                        // Only cues with a set duration get a closing entry, so a cue without one
                        // stays shown until the next start.
                        if(duration != -9223372036854775807L) {
                              timeArray[timeIndex++] = end;
                              cueList.add(ArrayBackedImmutableList.EMPTY);
                        }
                  }
                  
                  this.cues = Lazies.copyOf(cueList);
            }
      }
      
      @Override
      public final int indexOfNextCue(long timeUs) {
            // Any index at or beyond the number of groups, including the padded tail, becomes -1.
            int index = IntegerUtils.binarySearchFloor(cueTimesUs, timeUs, false);
            return index < cues.size() ? index : -1;
      }
      
      @Override
      public final long getCueTimeUs(int index) {
            // Only indices that have a cue group are accepted, so padded slots are rejected.
            Checks.checkArgument(index < cues.size());
            return cueTimesUs[index];
      }
      
      @Override
      public final List getCuesAt(long timeUs) {
            // A result of -1 yields the empty list. Any other result picks the group whose
            // interval contains timeUs.
            int index = IntegerUtils.binarySearchFloorOrNegative(cueTimesUs, timeUs, false);
            if(index == -1) {
                  ReadOnlyListIterator emptyIterator = Lazies.emptyIterator;
                  return ArrayBackedImmutableList.EMPTY;
            }
            return (Lazies)cues.get(index);
      }
      
      @Override
      public final int getCueCount() {
            return cues.size();
      }
}
