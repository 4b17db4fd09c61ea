package unnamed;

import java.util.ArrayList;

/**
 * A segment with start and end time points, a style and items. copy and withParams each return a
 * SegmentSource.
 */
public interface SegmentSource extends TextEffect, DescriptorElement {
    public boolean isEmpty();

    public TimePoint getStartTime();

    public TimePoint getEndTime();

    public SegmentSource copy();

    public GetterDescriptor getTransform();

    public StyleSpec getStyle();

    public SegmentSource withParams(kotlin.reflect.jvm.internal.impl.types.TypeSubstitutor params);

    public ArrayList getItems();

    /** The property's extension receiver; null when it has none. */
    public TimePoint getReceiverParameter();
}
