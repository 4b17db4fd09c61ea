// Stand-in for ExoPlayer internals (SeekMap.SeekPoints) that Cursor2 names; nothing in the app seeks media through it.
package unnamed;

/**
 * The seek points a Cursor2 gives for a position: the one at or before it and the one after
 * (the same point twice when there is only one).
 */
public final class CursorNode {
    public final Object first;
    public final Object second;

    public CursorNode(Object first, Object second) {
        this.first = first;
        this.second = second;
    }
}
