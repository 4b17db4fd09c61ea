package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.opengl.GLES20;

import java.nio.FloatBuffer;

/**
 * The frame pass (FilterPipeline's frame stage, for GridImageItem.colorSettings): the picture,
 * then the frame's picture (patternTexture, the second input) drawn over it at the picture's size,
 * as premultiplied colour (GL_ONE, GL_ONE_MINUS_SRC_ALPHA), so the picture shows where the frame's
 * picture is clear. The pipeline also hands on an optional mask (maskTexture, third input, on when
 * "maskEnabled" is 1), the per-window uniforms (count, matrices, colors, alphas, sizes, mode,
 * modeParams, spacing, maskOffsets) and up to two colour images, which this plain drawing leaves
 * unread.
 */
public class EdgingFilter extends DualInputShaderFilter {
    /** The most items the uniform arrays hold. */
    public static final int MAX_ITEMS = 32;

    public FrameProperty property;
    public final TextureInfo maskTexture = new TextureInfo();
    public final TextureInfo patternTexture = new TextureInfo();
    public final TextureInfo firstColorTexture = new TextureInfo();
    public final TextureInfo secondColorTexture = new TextureInfo();
    public String patternPath;
    public String firstColorPath;
    public String secondColorPath;
    public final float[] colors = new float[4 * MAX_ITEMS];
    public final float[] inverseMatrices = new float[16 * MAX_ITEMS];
    public final float[] itemMatrix = new float[16];
    public int blendMode;
    public int maskTextureId = -1;
    public int maskTextureLocation = -1;
    public int maskEnabledLocation = -1;
    public int maskOffsetsLocation = -1;
    public int countLocation = -1;
    public int modeParamsLocation = -1;
    public int spacingLocation = -1;
    public int matricesLocation = -1;
    public int colorsLocation = -1;
    public int modeLocation = -1;
    public int alphasLocation = -1;
    public int sizesLocation = -1;

    public EdgingFilter(Context context) {
        super(context, NO_FILTER_VERTEX_SHADER, NO_FILTER_FRAGMENT_SHADER);
    }

    /** The picture, then the frame's picture over it. */
    @Override
    public void onDraw(int textureId, FloatBuffer cubeBuffer, FloatBuffer textureBuffer) {
        super.onDraw(textureId, cubeBuffer, textureBuffer);
        if (this.secondTextureId == -1) {
            return;
        }
        GLES20.glEnable(GLES20.GL_BLEND);
        GLES20.glBlendFunc(GLES20.GL_ONE, GLES20.GL_ONE_MINUS_SRC_ALPHA);
        super.onDraw(this.secondTextureId, cubeBuffer, textureBuffer);
        GLES20.glDisable(GLES20.GL_BLEND);
    }

    @Override
    public void onInit() {
        super.onInit();
        int program = this.programId;
        this.maskTextureLocation = GLES20.glGetUniformLocation(program, "inputImageTexture3");
        this.maskEnabledLocation = GLES20.glGetUniformLocation(program, "maskEnabled");
        this.maskOffsetsLocation = GLES20.glGetUniformLocation(program, "maskOffsets");
        this.countLocation = GLES20.glGetUniformLocation(program, "count");
        this.modeParamsLocation = GLES20.glGetUniformLocation(program, "modeParams");
        this.spacingLocation = GLES20.glGetUniformLocation(program, "spacing");
        this.matricesLocation = GLES20.glGetUniformLocation(program, "matrices");
        this.colorsLocation = GLES20.glGetUniformLocation(program, "colors");
        this.modeLocation = GLES20.glGetUniformLocation(program, "mode");
        this.alphasLocation = GLES20.glGetUniformLocation(program, "alphas");
        this.sizesLocation = GLES20.glGetUniformLocation(program, "sizes");
    }

    /** The mask goes to its own (third) slot; the pattern is the second input (setTexture). */
    public void setSecondTexture(int textureId, boolean owns) {
        this.maskTextureId = textureId;
    }

    /**
     * Loads the colour image at path into texture unless previous already names it and the
     * texture is ready; returns the path now loaded (previous when the load failed).
     */
    public final String loadColorTexture(int scaleType, TextureInfo texture, String path, String previous) {
        if (android.text.TextUtils.equals(path, previous) && texture.isValid()) {
            return previous;
        }
        Bitmap bitmap = ImageLoadUtils.loadBitmap(this.context, path, false, true, scaleType,
                Math.max(this.outputWidth, this.outputHeight));
        if (bitmap == null || bitmap.isRecycled()) {
            return previous;
        }
        texture.uploadBitmap(bitmap, true);
        return path;
    }

    @Override
    public void onDrawArraysPre() {
        super.onDrawArraysPre();
        if (this.maskTextureId != -1 && this.maskTextureLocation != -1) {
            GLES20.glActiveTexture(GLES20.GL_TEXTURE4);
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, this.maskTextureId);
            GLES20.glUniform1i(this.maskTextureLocation, 4);
            GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ModelUtils.recycleIfReady(this.maskTexture);
        ModelUtils.recycleIfReady(this.patternTexture);
        ModelUtils.recycleIfReady(this.firstColorTexture);
        ModelUtils.recycleIfReady(this.secondColorTexture);
    }
}
