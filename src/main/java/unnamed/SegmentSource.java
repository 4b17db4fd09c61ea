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

    /** The property's name (a getter is named <get-name> after it); none unless an implementer has one. */
    default ClassIdValue getName() {
        return null;
    }

    /** The property's type (a getter without its own return type takes it); none unless an implementer has one. */
    default kotlin.reflect.jvm.internal.impl.types.KotlinType getType() {
        return null;
    }
}
