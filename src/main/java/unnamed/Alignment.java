package unnamed;

/**
 * The corner (or centre) of a quad that a ScalableBounds point stands for: TopLeft, TopRight,
 * BottomRightCorner, BottomLeftCorner, CenterAlignment. Each kind is a stateless singleton.
 */
public abstract class Alignment {
}
