package unnamed;

/**
 * The picture-in-picture screen as its presenter is built with it (PipFragment).
 */
public interface PipView extends OutlineHost {
}
