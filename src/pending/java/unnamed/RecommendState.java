package unnamed;

/**
 * View model of the image editor (ImageEditActivity), shared with its tool panels.
 */
public final class RecommendState extends RenderViewModel {
}
