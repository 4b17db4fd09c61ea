package unnamed;

import android.content.Context;
import android.opengl.GLES20;

import com.bramerel.baseutils.utils.ImageUtils;

import java.util.ArrayList;
import java.util.HashMap;

import jp.co.cyberagent.android.gpuimage.compat.BaseFilter;

/**
 * The filter chain ImageTextureRender draws one sticker through in modes 1 and 2 (the edited
 * background or the selected picture): the sticker's texture (dealTexture) passes the cutout,
 * rotation, flip and crop steps in that order (filters), each at the size the step before it
 * left (width/height), and the renderer draws the result. Each step is kept and reused from one
 * frame to the next; the mask texture is re-uploaded only when the sticker's update time changes.
 * The item stages (StickerItemFilter, BoundItemRenderer) keep one each and build their sticker's
 * own picture with it (draw) before placing it by the sticker's matrix.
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
    /** The item stages' adjust step (the sticker's filterProperty, as FilterPipeline's kind-2 holder draws the photo's). */
    public FilterHolder adjustFilter;

    public ImageFrameBufferBuilder(Context context) {
        this.context = context;
    }

    /**
     * The sticker's own picture as the item stages place it: texture through its cutout (the
     * sticker's CutoutRenderFilter, which the stage's shared cutout filter keeps under the
     * sticker's id and draws: the cutout property's cut, outline and background over its mask,
     * the cut-out or erased mask the sticker holds (bitmap) while it is cut, else the picture's own
     * shape, as for an outline alone: the outline page hands an uncut pip an empty mask), its
     * adjust (filterProperty), quarter turn, flips (and the move or turn inside its crop) and crop,
     * as ImageTextureRender's chain draws them. Returns the framebuffer holding it, which the
     * caller hands back, or null when none of these changes the texture.
     */
    public GlFramebuffer draw(EditableSticker sticker, TextureInfo texture, ImageRenderer renderer, CutoutFilter cutout) {
        this.width = texture.width;
        this.height = texture.height;
        if (sticker.lastUpdateTime != this.lastMaskUpdateTime && ImageUtils.isBitmapValid(sticker.bitmap)) {
            sticker.tempTexture.loadBitmap(sticker.bitmap, false);
            this.lastMaskUpdateTime = sticker.lastUpdateTime;
        }
        GlFramebuffer frame = null;
        ColorCloneable cutoutProperty = sticker.cutoutProperty;
        if (!cutoutProperty.isNone() || !cutoutProperty.isOverlayNone()) {
            HashMap passes = (HashMap) cutout.overlayFilter;
            CutoutRenderFilter pass = CutoutRenderFilter.create(this.context, (CutoutRenderFilter) passes.get(sticker.mBoundId), false);
            passes.put(sticker.mBoundId, pass);
            pass.onOutputSizeChanged(this.width, this.height);
            TextureInfo mask = !cutoutProperty.isNone() && ModelUtils.isReady(sticker.tempTexture) ? sticker.tempTexture : texture;
            pass.drawFrame(renderer, cutoutProperty, sticker.mBoundId, sticker.getRatio(), mask, sticker.lastUpdateTime);
            pass.rebuildFilters();
            cutout.filters.clear();
            cutout.addFilter(pass);
            cutout.updateMergedFilters();
            cutout.onOutputSizeChanged(this.width, this.height);
            frame = next(frame, null, cutout, texture.texId);
        }
        if (!sticker.filterProperty.isPropertiesEmpty()) {
            if (!ModelUtils.hasFlag(this.adjustFilter)) {
                this.adjustFilter = new FilterHolder(this.context, 2);
                this.adjustFilter.init();
            }
            this.adjustFilter.setOutputSize(this.width, this.height);
            ((Renderer2) this.adjustFilter.filter).setFilterProperty(this.context, sticker.filterProperty, sticker.tempTexture, sticker.name);
            ((Renderer2) this.adjustFilter.filter).prepare();
            ((Renderer2) this.adjustFilter.filter).onOutputSizeChanged(this.width, this.height);
            frame = next(frame, this.adjustFilter, null, frame == null ? texture.texId : frame.textureIds[0]);
        }
        if (sticker.mRotation90 != 0) {
            if (!ModelUtils.hasFlag(this.rotationFilter)) {
                this.rotationFilter = new RotationFilter(this.context);
                this.rotationFilter.init();
            }
            if (sticker.mRotation90 % 180 != 0) {
                int swap = this.width;
                this.width = this.height;
                this.height = swap;
            }
            android.opengl.Matrix.setIdentityM(this.rotationFilter.matrix, 0);
            MatrixUtils.rotate(sticker.mRotation90, this.rotationFilter.matrix);
            this.rotationFilter.width = this.width;
            this.rotationFilter.height = this.height;
            frame = next(frame, this.rotationFilter, null, frame == null ? texture.texId : frame.textureIds[0]);
        }
        if (sticker.mIsHFlip || sticker.mIsVFlip || sticker.cropProperty.hasFlip()) {
            if (!ModelUtils.hasFlag(this.flipFilter)) {
                this.flipFilter = new FlipRotateRenderer(this.context);
                this.flipFilter.initialized = true;
                android.opengl.Matrix.setLookAtM(this.flipFilter.viewMatrix2, 0, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, -1.0f, 0.0f, 1.0f, 0.0f);
            }
            this.flipFilter.updateSize(this.width, this.height);
            this.flipFilter.applyImageSettings(sticker, sticker.layout);
            this.flipFilter.zoom = sticker.getRatio();
            frame = next(frame, this.flipFilter, null, frame == null ? texture.texId : frame.textureIds[0]);
        }
        if (sticker.cropProperty.isCropped()) {
            this.cropFilter = FrameBufferFilter.obtain(this.context, this.cropFilter);
            ImageSize size = sticker.cropProperty.getCroppedSize(this.width, this.height);
            this.width = size.width;
            this.height = size.height;
            this.cropFilter.flipState = sticker.layout;
            this.cropFilter.resize(this.width, this.height);
            frame = next(frame, this.cropFilter, null, frame == null ? texture.texId : frame.textureIds[0]);
        }
        return frame;
    }

    /** Draws input through step (or filter) into a cleared framebuffer of the current size, handing previous back. */
    private GlFramebuffer next(GlFramebuffer previous, RenderableBase step, BaseFilter filter, int input) {
        GlFramebuffer frame = FrameBufferCache.getInstance(this.context).obtainFrameBuffer(this.width, this.height);
        ModelUtils.clearFramebuffer(frame.framebufferIds[0]);
        if (step != null) {
            step.supports(input, frame.framebufferIds[0]);
        } else {
            GLES20.glViewport(0, 0, this.width, this.height);
            filter.onDraw(input, GlBuffers.vertexBuffer, GlBuffers.textureBuffer);
        }
        ModelUtils.cancelIfNotNull(previous);
        return frame;
    }

    /** Frees the item stages' steps; they are made again on next use. */
    public void release() {
        if (this.adjustFilter != null) {
            this.adjustFilter.release();
        }
        if (this.rotationFilter != null) {
            this.rotationFilter.release();
        }
        if (this.flipFilter != null) {
            this.flipFilter.render();
        }
        if (this.cropFilter != null) {
            this.cropFilter.release();
        }
    }
}
