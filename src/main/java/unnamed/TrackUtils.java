// Stand-in for ExoPlayer Util internals that SelectionState (ExoPlayer's Tracks) names; nothing in the app creates a Tracks copy.
package unnamed;

/**
 * Bundle keys of the track classes: an int field id written in radix 36.
 */
public final class TrackUtils {
    private TrackUtils() {
    }

    public static String keyFor(int field) {
        return Integer.toString(field, Character.MAX_RADIX);
    }
}
