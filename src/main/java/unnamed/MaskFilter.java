package unnamed;

import android.content.Context;
import android.opengl.GLES20;

import jp.co.cyberagent.android.gpuimage.compat.BaseFilter;

/**
 * The face adjustment stage: copies the picture, then, when a face was found, draws the face
 * through the adjustment group (brightness, contrast, saturation, sharpness, blend, texture,
 * grain) back over the face rectangle, sized maskWidth x maskHeight.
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
        if (this.hasFace && this.landmarkInfo != null && this.landmarkInfo.faceRect != null
                && GlUtils.isTextureValid(this.landmarkInfo.faceFramebuffer)) {
            android.graphics.Rect face = this.landmarkInfo.faceRect;
            GLES20.glViewport(face.left, face.top, face.width(), face.height());
            this.adjustGroup.onDraw(this.landmarkInfo.faceFramebuffer.textureIds[0],
                    GlBuffers.vertexBuffer, GlBuffers.textureBuffer);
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
