package unnamed;

import jp.co.cyberagent.android.gpuimage.PixelBuffer;

/**
 * The remove tool's GL pipeline (ImageRemovePresenter builds it, ImageRemoveHandler releases it):
 * the filter group, the two-track source (original + patch), the renderer drawing the group and
 * the off-screen pixel buffer it renders into.
 */
public final class RenderPipeline {
    public int state;
    public FilterGroupFilter groupFilter;
    public DualTrackSource trackSource;
    public GlRenderer glRenderer;
    public PixelBuffer gpuRenderer;
}
