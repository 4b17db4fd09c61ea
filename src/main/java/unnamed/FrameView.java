package unnamed;

/**
 * The frame screen as its presenter is built with it (FrameFragment, CollageFreeStyleFrameFragment).
 */
public interface FrameView extends OutlineHost {
}
