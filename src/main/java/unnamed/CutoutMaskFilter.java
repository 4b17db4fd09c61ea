package unnamed;

/**
 * The cutout filter as ImageTextureRender's cutout step sizes it: the mask pass is rebuilt
 * (CutoutFilter.obtain) and sized to the chain's current size when that changes.
 */
public interface CutoutMaskFilter {
    void onOutputSizeChanged(int width, int height);
}
