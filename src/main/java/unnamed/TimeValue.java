// Stand-in for kotlin-reflect internals (a receiver parameter, ReceiverParameterDescriptor) that TrackModel and DelegatingFunctionDescriptor name; nothing in the app creates one.
package unnamed;

/**
 * A callable's receiver (TrackModel.getStartValue/getEndValue).
 */
public interface TimeValue {
}
