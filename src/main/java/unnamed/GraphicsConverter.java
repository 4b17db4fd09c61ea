package unnamed;

import android.content.Context;

/**
 * One step of a GraphicsConverterChain: draws the input texture into the given framebuffer at
 * the step's size (surfaceWidth/surfaceHeight), which the chain sets through resize.
 */
public abstract class GraphicsConverter extends PipelineStage {

    public GraphicsConverter(Context context) {
        super(context);
    }

    /** The size this step draws at. */
    public void resize(int width, int height) {
        this.surfaceWidth = width;
        this.surfaceHeight = height;
    }

    /** Draws textureId into framebufferId. */
    public abstract void convert(int textureId, int framebufferId);

    @Override
    public boolean supports(int textureId, int framebufferId) {
        convert(textureId, framebufferId);
        return true;
    }
}
