package unnamed;

import android.content.Context;

import java.util.ArrayList;

/**
 * The filter chain ImageTextureRender draws one sticker through in modes 1 and 2 (the edited
 * background or the selected picture): the sticker's texture (dealTexture) passes the cutout,
 * rotation, flip and crop steps in that order (filters), each at the size the step before it
 * left (width/height), and the renderer draws the result. Each step is kept and reused from one
 * frame to the next; the mask texture is re-uploaded only when the sticker's update time changes.
 */
public final class ImageFrameBufferBuilder {
    public final Context context;
    public final ImageRenderer renderer = new ImageRenderer();
    /** The steps of this frame, in drawing order (RenderableBase). */
    public final ArrayList filters = new ArrayList();
    public TextureInfo dealTexture;
    public int width;
    public int height;
    /** The sticker update time whose mask was last uploaded; -1 before the first. */
    public long lastMaskUpdateTime = -1L;
    /** Scratch matrix for the rotation step. */
    public final float[] matrix = new float[16];
    public CutoutFilterWrapper cutoutFilter;
    public RotationFilter rotationFilter;
    public FlipRotateRenderer flipFilter;
    public FrameBufferFilter cropFilter;

    public ImageFrameBufferBuilder(Context context) {
        this.context = context;
    }
}
