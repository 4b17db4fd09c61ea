package unnamed;

/**
 * Where and when a touch went down or up on TouchControlView.
 */
public final class TouchRecord {
    public float x;
    public float y;
    public long time;
}
