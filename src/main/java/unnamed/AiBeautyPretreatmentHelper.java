package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.opengl.GLES20;
import android.opengl.GLUtils;
import jp.co.cyberagent.android.gpuimage.compat.BaseFilter;

/**
 * The filters of the AI beauty screen's face pretreatment (AiBeautyPresenter.filterGroup), sized to
 * the face's image rect: skin, wide and narrow blur, brightness, sharpen, contrast, saturation,
 * warmth, tint, the three-input blend, teeth, and the plain output pass.
 */
public final class AiBeautyPretreatmentHelper {
    public final Context context;
    public int width;
    public int height;
    public BaseFilter skinFilter;
    public BaseFilter wideBlurFilter;
    public BaseFilter narrowBlurFilter;
    public BaseFilter brightFilter;
    public BaseFilter sharpenFilter;
    public BaseFilter contrastFilter;
    public BaseFilter saturationFilter;
    public BaseFilter warmthFilter;
    public BaseFilter tintFilter;
    public BaseFilter blendFilter;
    public BaseFilter teethFilter;
    public BaseFilter outputFilter;

    public AiBeautyPretreatmentHelper(Context context) {
        this.context = context;
    }

    /** Destroys every filter made so far (on the render thread, where they were made). */
    public void release() {
        BaseFilter[] filters = {skinFilter, wideBlurFilter, narrowBlurFilter, brightFilter, sharpenFilter,
                contrastFilter, saturationFilter, warmthFilter, tintFilter, blendFilter, teethFilter, outputFilter};
        for (BaseFilter filter : filters) {
            if (filter != null) {
                filter.destroy();
            }
        }
        skinFilter = wideBlurFilter = narrowBlurFilter = brightFilter = sharpenFilter = null;
        contrastFilter = saturationFilter = warmthFilter = tintFilter = blendFilter = teethFilter = outputFilter = null;
    }

    /** The face group the filters work for (the presenter's state). */
    public TaskGroup faceGroup;

    /**
     * Prepares one face on the render thread: the face's part of the picture becomes the face's own
     * texture (faceShape), and the maps the beauty levels blend come from it: the wide and narrow
     * blur, sharpen, brightness (glow), tint (tone), contrast (filter) and saturation (eye) passes;
     * the skin mask only when the skin model is ready, the teeth mask only when teeth are wanted.
     * False without a picture.
     */
    public boolean pretreatFace(FaceLandmarkInfo face, Bitmap bitmap, boolean skinReady, boolean withTeeth) {
        if (face == null || bitmap == null || bitmap.isRecycled()) {
            return false;
        }
        // The face's part of the picture: its rectangle is in the detected image's pixels (the
        // group's image size), which the picture may exceed.
        android.graphics.Rect rect = face.getImageRect();
        float scaleX = faceGroup != null && faceGroup.getImageWidth() > 0 ? bitmap.getWidth() / (float) faceGroup.getImageWidth() : 1f;
        float scaleY = faceGroup != null && faceGroup.getImageHeight() > 0 ? bitmap.getHeight() / (float) faceGroup.getImageHeight() : 1f;
        android.graphics.Rect crop = new android.graphics.Rect(Math.round(rect.left * scaleX), Math.round(rect.top * scaleY),
                Math.round(rect.right * scaleX), Math.round(rect.bottom * scaleY));
        if (crop.isEmpty() || !crop.intersect(0, 0, bitmap.getWidth(), bitmap.getHeight())) {
            return false;
        }
        bitmap = Bitmap.createBitmap(bitmap, crop.left, crop.top, crop.width(), crop.height());
        if (width <= 0 || height <= 0) {
            width = bitmap.getWidth();
            height = bitmap.getHeight();
        }
        int[] texture = new int[1];
        GLES20.glGenTextures(1, texture, 0);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, texture[0]);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
        GLUtils.texImage2D(GLES20.GL_TEXTURE_2D, 0, bitmap, 0);
        try {
            ModelUtils.stopIfRunning(face.faceShape);
            face.faceShape = drawInto(outputFilter, texture[0]);
            int source = face.faceShape.textureIds[0];
            face.blurMap = replace(face.blurMap, wideBlurFilter, source);
            face.sharpenMap = replace(face.sharpenMap, sharpenFilter, source);
            face.glowMap = replace(face.glowMap, brightFilter, source);
            face.toneMap = replace(face.toneMap, tintFilter, source);
            face.filterMap = replace(face.filterMap, contrastFilter, source);
            face.eyeMask = replace(face.eyeMask, saturationFilter, source);
            applyFaceEffects(face, skinReady, withTeeth);
            face.dirty = true;
            return true;
        } finally {
            GLES20.glDeleteTextures(1, texture, 0);
        }
    }

    /** Makes the skin and/or teeth mask of a pretreated face from its own texture. */
    public void applyFaceEffects(FaceLandmarkInfo face, boolean applySkin, boolean applyTeeth) {
        if (face == null || !ModelUtils.isActive(face.faceShape)) {
            return;
        }
        int source = face.faceShape.textureIds[0];
        if (applySkin) {
            face.skinMask = replace(face.skinMask, skinFilter, source);
        }
        if (applyTeeth) {
            face.teethMask = replace(face.teethMask, teethFilter, source);
        }
    }

    private GlFramebuffer replace(GlFramebuffer old, BaseFilter filter, int texture) {
        ModelUtils.stopIfRunning(old);
        return drawInto(filter, texture);
    }

    /** One pass of filter over texture into a new framebuffer of the face size. */
    private GlFramebuffer drawInto(BaseFilter filter, int texture) {
        GlFramebuffer framebuffer = FrameBufferCache.getInstance(context).obtainFrameBuffer(width, height);
        int[] previous = new int[1];
        GLES20.glGetIntegerv(GLES20.GL_FRAMEBUFFER_BINDING, previous, 0);
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, framebuffer.framebufferIds[0]);
        GLES20.glViewport(0, 0, width, height);
        if (filter != null) {
            filter.onDraw(texture, GlBuffers.vertexBuffer, GlBuffers.textureBuffer);
        }
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, previous[0]);
        return framebuffer;
    }
}
