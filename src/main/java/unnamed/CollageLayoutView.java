package unnamed;

/**
 * The collage layout screen as its presenter is built with it (CollageLayoutFragment, CollageLayoutFragment2).
 */
public interface CollageLayoutView extends OutlineHost {
}
