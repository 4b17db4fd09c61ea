package unnamed;

/**
 * The picture-in-picture blend screen as PipBlendPresenter sees it (PipBlendFragment).
 */
public interface PipBlendView extends OutlineHost {
}
