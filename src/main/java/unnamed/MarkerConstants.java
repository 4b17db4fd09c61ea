// Stand-in for kotlin-reflect internals (MemberScope.Empty) that SwitchableDelegate and ClassNode name; nothing in the app creates one.
package unnamed;

public final class MarkerConstants {
    /** The scope with no members. */
    public static final ItemMarker EMPTY = new ItemMarker() {
    };

    private MarkerConstants() {
    }
}
