/*
 * Runs the converters in order on the GPU, each one's output texture feeding the next through
 * pooled framebuffers, then draws an overlay onto the final target when a frame sink is set and
 * the host is not initialized. In supports, width carries the input texture and height the
 * destination framebuffer, as the loop and overlay use them. It returns false only for an empty
 * converter list, after drawing the input through the host's filter and recording the exception.
 * updateSize rebuilds the blend, cutout and overlay filters and resizes each converter; render
 * closes and disposes them all and clears initialized.
 */
package unnamed;

import android.content.Context;
import jp.co.cyberagent.android.gpuimage.compat.BaseFilter;

import com.bramerel.process.photographics.data.graphics_item.ContainerItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;

public final class GraphicsConverterChain extends RenderableBase {

    public final ArrayList<GraphicsConverter> converters = new ArrayList<>();
    public final LinkedHashMap resultCache = new LinkedHashMap<>(10);
    public ImageRenderer converterHost;
    public EditableSticker frameSink;
    public CutoutFilter blurCache;
    public StickerBlendFilter maskRenderer;
    public StickerOutputFilter overlayRenderer;
    public ContainerItem graphicsItem;
    public GraphicsConverterChain(Context context) {
        super(context);
        new HashMap<>();
    }

    @Override
    public final boolean supports(int width, int height) {
        // Iterates a snapshot, so changes to converters during rendering do not affect this pass.
        ArrayList<GraphicsConverter> converterList = new ArrayList<>(converters);
        int converterCount = converterList.size();

        if (converterCount == 0) {
            BaseFilter filter = converterHost.getFilter();
            filter.onOutputSizeChanged(surfaceWidth, surfaceHeight);
            TypedHolder2.getInstance(context)
                    .enqueueRender(
                       filter,
                       width,
                       height,
                       GlBuffers.vertexBuffer,
                       GlBuffers.textureBuffer
                    );
            Analytics.recordException(new IllegalStateException("mConverterList is empty"),
                    null, "");
            return false;
        }

        GlFramebuffer prevBuffer = null;
        GlFramebuffer currentBuffer = null;

        // every converter but the last renders into a framebuffer whose texture feeds the next one
        for (int i = 0; i < converterCount - 1; i++) {
            currentBuffer = FrameBufferCache.getInstance(context).obtainFrameBuffer(
                converterList.get(i).surfaceWidth,
                converterList.get(i).surfaceHeight
            );
            int fboTexture = currentBuffer.framebufferIds[0];
            ModelUtils.clearFramebuffer(fboTexture);
            converterList.get(i).convert(width, fboTexture);
            // The texture just written becomes the next converter's input.
            width = currentBuffer.textureIds[0];
            // The prior buffer is released only after this step has read its texture.
            ModelUtils.cancelIfNotNull(prevBuffer);
            prevBuffer = currentBuffer;
        }
        // The last converter draws straight into the caller's target, so a single converter needs
        // no framebuffer and currentBuffer stays null.
        converterList.get(converterCount - 1).convert(width, height);
        ModelUtils.cancelIfNotNull(currentBuffer);

        if (!converterHost.initialized && (frameSink != null
        )) {
            // The overlay draws into the same target, using the texture that fed the last
            // converter.
            overlayRenderer.frameBufferId = height;
            overlayRenderer.setMvpMatrix(MatrixUtils.IDENTITY);
            // In scene mode more than one background item counts; otherwise any background item
            // does.
            boolean hasItems = graphicsItem.isSceneMode() ? graphicsItem.mBgItems.size() > 1 : graphicsItem.getBackground().getItemCount() > 0;
            overlayRenderer.setup(
                frameSink, hasItems,
                converterHost
            );
            overlayRenderer.draw(width,
                    GlBuffers.vertexBuffer,
                    GlBuffers.textureBuffer);
        }
        return true;
    }

    @Override
    public final void render() {
        for (GraphicsConverter converter : converters) {
            ModelUtils.closeIfNotNull(converter);
        }
        converters.clear();
        resultCache.clear();
        ModelUtils.disposeIfNotNull(blurCache);
        ModelUtils.disposeIfNotNull(maskRenderer);
        ModelUtils.disposeIfNotNull(overlayRenderer);
        initialized = false;
    }

    public final void updateSize(int width, int height) {
        // The filters are rebuilt only when the size really changes.
        if (surfaceWidth != width || surfaceHeight != height) {
            surfaceWidth = width;
            surfaceHeight = height;
            maskRenderer = StickerBlendFilter.obtain(maskRenderer);
            maskRenderer.onOutputSizeChanged(width, height);
            blurCache = CutoutFilter.obtain(context, blurCache);

            overlayRenderer = StickerOutputFilter.obtain(context, overlayRenderer);
            overlayRenderer.onOutputSizeChanged(width, height);
            for (GraphicsConverter converter : converters) {
                converter.resize(width, height);
            }
        }
    }
}
