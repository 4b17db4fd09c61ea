package unnamed;

import android.content.Context;
import android.opengl.GLES20;

import jp.co.cyberagent.android.gpuimage.compat.BaseFilter;

/**
 * The face adjustment stage: copies the picture, then, when the selected face was pretreated,
 * draws the face's own texture (faceShape) through the adjustment group (FilterGroupHolder, each
 * pass mixing its map in at its slider's level) back over the face rectangle, sized maskWidth x
 * maskHeight.
 */
public final class MaskFilter extends PipelineStage {
    public VisualItem visualItem;
    public TaskGroup config;
    public boolean hasFace;
    public FaceLandmarkInfo landmarkInfo;
    public int maskWidth;
    public int maskHeight;
    public FilterGroupHolder adjustGroup;
    public BaseFilter outputFilter;

    public MaskFilter(Context context) {
        super(context);
    }

    public final void init() {
        this.adjustGroup = FilterGroupHolder.createInitialized(this.context, this.adjustGroup);
        this.outputFilter = copyFilter(this.outputFilter);
        this.initialized = true;
    }

    public final void setOutputSize(int width, int height) {
        this.width = width;
        this.height = height;
        this.surfaceWidth = width;
        this.surfaceHeight = height;
    }

    @Override
    public boolean supports(int textureId, int framebufferId) {
        if (!drawWith(this.outputFilter, textureId, framebufferId)) {
            return false;
        }
        // While the compare button is held (the config's compare switch) the picture shows
        // without the face changes.
        if (this.hasFace && !this.config.getCompareEnabled() && this.landmarkInfo != null
                && GlUtils.isTextureValid(this.landmarkInfo.faceShape)) {
            // The group draws the face's own texture at its size; the result goes over the face
            // rectangle of the picture.
            GlFramebuffer adjusted = FrameBufferCache.getInstance(this.context).obtainFrameBuffer(this.maskWidth, this.maskHeight);
            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, adjusted.framebufferIds[0]);
            GLES20.glViewport(0, 0, this.maskWidth, this.maskHeight);
            this.adjustGroup.onDraw(this.landmarkInfo.faceShape.textureIds[0],
                    GlBuffers.vertexBuffer, GlBuffers.textureBuffer);
            android.graphics.Rect face = this.landmarkInfo.faceRect;
            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, framebufferId);
            GLES20.glViewport(face.left, face.top, face.width(), face.height());
            this.outputFilter.onDraw(adjusted.textureIds[0], GlBuffers.vertexBuffer, GlBuffers.textureBuffer);
            adjusted.cacheOrRelease();
        }
        return true;
    }

    @Override
    public void release() {
        ModelUtils.disposeIfNotNull(this.adjustGroup);
        ModelUtils.disposeIfNotNull(this.outputFilter);
        this.adjustGroup = null;
        this.outputFilter = null;
        this.initialized = false;
    }
}
