package unnamed;

/** The empty touch area a reset handle gets. */
public final class BoundsConstants {
    public static final Bounds EMPTY = new Bounds(0f, 0f, 0f, 0f);

    private BoundsConstants() {
    }
}
