package unnamed;

/**
 * An ellipse of a collage mask template: its centre and its two radii.
 */
public final class FloatRect {
    public float centerX;
    public float centerY;
    public float radiusX;
    public float radiusY;
}
