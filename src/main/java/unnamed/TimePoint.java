// Stand-in for kotlin-reflect internals (a receiver parameter, ReceiverParameterDescriptor) that SegmentSource names; nothing in the app creates one.
package unnamed;

/**
 * A property's receiver (SegmentSource.getStartTime/getEndTime).
 */
public interface TimePoint {
}
