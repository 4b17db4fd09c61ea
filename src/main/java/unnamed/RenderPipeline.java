package unnamed;

import android.graphics.Bitmap;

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

    /** The mask set by setSource: its alpha picks where applyRepair shows the repaired image. */
    public Bitmap mask;

    /** Keeps the mask for the next applyRepair (TaskAdapter sets it before each local repair). */
    public void setSource(Bitmap mask) {
        this.mask = mask;
    }

    /**
     * Draws the original with the repaired image laid over it where the mask is set, off screen
     * into gpuRenderer; its getBitmap then reads the result. The two-track source's shader does the
     * blend (original on the first input, mask on the second, repaired on the third). The pixel
     * buffer is made on the first call, as large as the original, on the calling thread, which the
     * later calls and getBitmap must share (the presenter's single remove thread).
     */
    public void applyRepair(Bitmap original, Bitmap repaired) {
        DualTrackSource source = trackSource;
        GlRenderer renderer = glRenderer;
        if (gpuRenderer == null) {
            renderer.filter = source;
            gpuRenderer = new PixelBuffer(original.getWidth(), original.getHeight());
            gpuRenderer.setRenderer(renderer);
        }
        Bitmap maskBitmap = mask;
        // Uploads run on the buffer's GL thread at the next draw, before the frame is drawn.
        renderer.runOnGlThread(() -> {
            if (source.firstTrack == null) {
                source.firstTrack = new TextureInfo();
            }
            source.firstTrack.loadBitmap(maskBitmap);
            source.setSecondTexture(source.firstTrack.texId, false);
            if (source.secondTrack == null) {
                source.secondTrack = new TextureInfo();
            }
            source.secondTrack.loadBitmap(repaired);
            source.setTexture(source.secondTrack.texId, false);
        });
        renderer.setImageBitmap(original, false);
    }
}
