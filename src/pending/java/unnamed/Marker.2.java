package unnamed;

/**
 * Declares nothing beyond BaseMarker. Implementing it only tags a type.
 */
public interface Marker extends BaseMarker {
}
