/*
 * Metadata item listing slow-motion segments. The constructor rejects lists in which a segment
 * starts before the previous one ends, and equality, hash and text all follow the segment list
 * alone.
 */
package unnamed;

import java.util.ArrayList;

public final class SlowMotionSegments implements MetadataItem {
    public final ArrayList segments;

    public SlowMotionSegments(ArrayList arrayList) {
        this.segments = arrayList;
        // segments must be ordered and must not overlap
        boolean overlapping = false;
        // Compares each start with the end of the segment just before it, so the list must be in
        // time order. [0,100] then [100,200] passes because touching is allowed, while [0,100]
        // then [50,150] sets overlapping. An empty or single-item list always passes.
        if (!arrayList.isEmpty()) {
            long previousEnd = ((SlowMotionSegment) arrayList.get(0)).endTime;
            for (int i = 1; i < arrayList.size(); i++) {
                if (((SlowMotionSegment) arrayList.get(i)).startTime < previousEnd) {
                    overlapping = true;
                    break;
                }
                previousEnd = ((SlowMotionSegment) arrayList.get(i)).endTime;
            }
        }
        // The result goes to ClassIds.checkArgument after the list has already been stored.
        ClassIds.checkArgument(!overlapping);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Requires an exact class match, so subclasses never compare equal.
        if (obj == null || SlowMotionSegments.class != obj.getClass()) {
            return false;
        }
        return this.segments.equals(((SlowMotionSegments) obj).segments);
    }

    @Override
    public final int hashCode() {
        return this.segments.hashCode();
    }

    @Override
    public final String toString() {
        return "SlowMotion: segments=" + this.segments;
    }
}
