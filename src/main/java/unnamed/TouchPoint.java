package unnamed;

/**
 * A touch position in view pixels (the last or the current pointer of the crop and expand touch
 * handlers); x and y are moved in place as the pointer moves.
 */
public final class TouchPoint {
    public float x;
    public float y;

    public TouchPoint(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public final float distanceTo(TouchPoint other) {
        return (float) Math.hypot(this.x - other.x, this.y - other.y);
    }
}
