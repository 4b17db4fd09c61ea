package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.opengl.GLES20;
import android.opengl.Matrix;

import java.nio.FloatBuffer;

/**
 * The frame pass (FilterPipeline's frame stage, for GridImageItem.colorSettings), at the frame's
 * size: the picture in each of the frame's windows, then the frame's picture (patternTexture, the
 * second input) over it as premultiplied colour (GL_ONE, GL_ONE_MINUS_SRC_ALPHA). A window's
 * picture is drawn as a quad placed by the inverse of its matrix ("matrices", which the program
 * reads to map each point of the frame back into the picture); where the frame has a mask
 * (maskTexture, on when "maskEnabled" is 1), a window keeps to its band of it (red 1 - 0.2 x its
 * index, where its maskOffsets entry is 0, as the gestures' hit test reads it). Of the other
 * uniforms: a window's colour (colors, times the first colour image for even windows and the second
 * for odd ones where they are loaded) lies over its picture at its alphas entry, and its sizes
 * entry softens the picture's edges (a fraction of the picture). In a mode other than 0 (a new
 * picture's frame is in mode 1) the matrices leave out the picture's scale, spacing, which the
 * program applies about the picture's centre, and its move, modeParams 0 and 1 (in picture sizes),
 * within the picture's place.
 */
public class EdgingFilter extends DualInputShaderFilter {
    /** The most items the uniform arrays hold. */
    public static final int MAX_ITEMS = 32;
    public static final String VERTEX_SHADER = "uniform mat4 uMVPMatrix;attribute vec4 position;\nattribute vec4 inputTextureCoordinate;\n \nvarying vec2 textureCoordinate;\nvarying vec2 framePosition;\n \nvoid main()\n{\n    gl_Position = uMVPMatrix * position;\n    textureCoordinate = inputTextureCoordinate.xy;\n    framePosition = gl_Position.xy;\n}";
    /** Reads up to 8 windows (the program's arrays; the mask tells 6 apart). */
    public static final String FRAGMENT_SHADER = "varying highp vec2 textureCoordinate;\nvarying highp vec2 framePosition;\n\n"
            + "uniform sampler2D inputImageTexture;\nuniform sampler2D inputImageTexture3;\nuniform sampler2D colorImage1;\nuniform sampler2D colorImage2;\n"
            + "uniform int framePass;\nuniform int count;\nuniform int mode;\nuniform int maskEnabled;\nuniform int colorImages;\n"
            + "uniform highp float matrices[128];\nuniform lowp float colors[32];\nuniform lowp float alphas[8];\nuniform highp float sizes[8];\n"
            + "uniform highp float maskOffsets[8];\nuniform highp float modeParams[4];\nuniform highp float spacing;\n\n"
            + "void main()\n{\n"
            + "    if (framePass == 1) {\n        gl_FragColor = texture2D(inputImageTexture, textureCoordinate);\n        return;\n    }\n"
            + "    highp vec2 frame = framePosition * 0.5 + 0.5;\n"
            + "    lowp vec4 mask = texture2D(inputImageTexture3, frame);\n"
            + "    lowp vec4 result = vec4(0.0);\n"
            + "    for (int i = 0; i < 8; i++) {\n"
            + "        if (i >= count) {\n            break;\n        }\n"
            + "        if (maskEnabled == 1 && abs(maskOffsets[i]) < 0.001 && (mask.a < 0.001 || all(greaterThan(mask, vec4(0.999))) || abs(mask.r - (1.0 - 0.2 * float(i))) > 0.1)) {\n            continue;\n        }\n"
            + "        highp vec2 uv = vec2(matrices[16 * i] * framePosition.x + matrices[16 * i + 4] * framePosition.y + matrices[16 * i + 12],\n"
            + "                matrices[16 * i + 1] * framePosition.x + matrices[16 * i + 5] * framePosition.y + matrices[16 * i + 13]) * 0.5 + 0.5;\n"
            + "        if (mode != 0) {\n"
            + "            uv = (uv - 0.5 - vec2(modeParams[0], modeParams[1])) / spacing + 0.5;\n"
            + "        }\n"
            + "        highp float edge = min(min(uv.x, uv.y), min(1.0 - uv.x, 1.0 - uv.y));\n"
            + "        if (edge < 0.0) {\n            continue;\n        }\n"
            + "        lowp vec4 color = vec4(colors[4 * i], colors[4 * i + 1], colors[4 * i + 2], colors[4 * i + 3]);\n"
            + "        if (colorImages > 0) {\n            color *= colorImages == 1 || mod(float(i), 2.0) < 0.5 ? texture2D(colorImage1, frame) : texture2D(colorImage2, frame);\n        }\n"
            + "        lowp vec4 picture = texture2D(inputImageTexture, uv);\n"
            + "        picture.rgb = mix(picture.rgb, color.rgb * picture.a, alphas[i] * color.a);\n"
            + "        result = picture * (sizes[i] > 0.0 ? clamp(edge / sizes[i], 0.0, 1.0) : 1.0);\n"
            + "    }\n"
            + "    gl_FragColor = result;\n}";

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
    /** The window being drawn's placement: the inverse of its entry of inverseMatrices. */
    public final float[] windowMatrix = new float[16];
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
    public int framePassLocation = -1;
    public int colorImagesLocation = -1;
    public int colorImage1Location = -1;
    public int colorImage2Location = -1;

    public EdgingFilter(Context context) {
        super(context, VERTEX_SHADER, FRAGMENT_SHADER);
    }

    /** The picture in each window, on a clear frame, then the frame's picture over it. */
    @Override
    public void onDraw(int textureId, FloatBuffer cubeBuffer, FloatBuffer textureBuffer) {
        GLES20.glClearColor(0.0f, 0.0f, 0.0f, 0.0f);
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
        setInteger(this.framePassLocation, 0);
        setInteger(this.colorImagesLocation, !this.firstColorTexture.isValid() ? 0 : this.secondColorTexture.isValid() ? 2 : 1);
        int count = this.property == null ? 0 : Math.min(this.property.count, MAX_ITEMS);
        for (int i = 0; i < count; i++) {
            Matrix.invertM(this.windowMatrix, 0, this.inverseMatrices, 16 * i);
            setMvpMatrix(this.windowMatrix);
            super.onDraw(textureId, cubeBuffer, textureBuffer);
        }
        if (this.secondTextureId == -1) {
            return;
        }
        setInteger(this.framePassLocation, 1);
        setMvpMatrix(MatrixUtils.IDENTITY);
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
        this.framePassLocation = GLES20.glGetUniformLocation(program, "framePass");
        this.colorImagesLocation = GLES20.glGetUniformLocation(program, "colorImages");
        this.colorImage1Location = GLES20.glGetUniformLocation(program, "colorImage1");
        this.colorImage2Location = GLES20.glGetUniformLocation(program, "colorImage2");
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
        // The colour images on units 5 and 6.
        TextureInfo[] images = {this.firstColorTexture, this.secondColorTexture};
        int[] locations = {this.colorImage1Location, this.colorImage2Location};
        for (int i = 0; i < 2; i++) {
            if (images[i].isValid() && locations[i] != -1) {
                GLES20.glActiveTexture(GLES20.GL_TEXTURE5 + i);
                GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, images[i].texId);
                GLES20.glUniform1i(locations[i], 5 + i);
                GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
            }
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
