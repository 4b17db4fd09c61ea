package unnamed;

/**
 * The picture-in-picture crop screen as its presenter sees it (PipCropFragment).
 */
public interface PipCropView extends OutlineHost {
}
