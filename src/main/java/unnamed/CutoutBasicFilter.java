/*
 * Composites the cut-out subject over a background in a single GPU pass. The shader keeps the cut
 * texture and fills its transparent parts "over" style: the output is cut + ground × (1 − cut
 * alpha). An opaque subject pixel therefore stays unchanged, and a clear pixel shows the
 * background in full. lookupUniforms caches the uniform locations after the program links.
 */
package unnamed;

import android.content.Context;
import android.opengl.GLES20;

/**
 * The cutout's background pass (CutoutRenderFilter, "GPUCutoutBasicFilter"): fills what the cut
 * left clear behind the subject, by mode (2: the colours, one plain or more as a gradient, top to
 * bottom turned by the transform's alpha, in radians; 4: the pattern image, the second input,
 * placed by patternMatrix).
 */
public final class CutoutBasicFilter extends DualInputShaderFilter {
    /**
     * For mode 2, at = clamp(dot(uv − 0.5, (sin angle, cos angle)) + 0.5, 0, 1) × (colorCount −
     * 1). Each colour i gets the tent weight max(0, 1 − |at − i|). For example, with two colours
     * and at 0.5, each colour is weighted 0.5. With angle 0, only the coordinate's y component
     * counts. colors holds 8 RGB triples, and the loop stops at 8. For mode 4, the coordinate
     * moves to −1..1, is transformed by patternMatrix, and returns to 0..1. It is then scaled by
     * size and wrapped with fract, so a size of (3,3) tiles the pattern three times each way. Any
     * other mode leaves ground transparent, so the cut passes through unchanged.
     */
    public static final String BACKGROUND_FRAGMENT_SHADER = "varying highp vec2 textureCoordinate;\nvarying highp vec2 textureCoordinate2;\n\nuniform sampler2D inputImageTexture;\nuniform sampler2D inputImageTexture2;\nuniform int mode;\nuniform int colorCount;\nuniform highp float colors[24];\nuniform highp float angle;\nuniform highp mat4 patternMatrix;\nuniform highp vec2 size;\n\nvoid main()\n{\n    lowp vec4 cut = texture2D(inputImageTexture, textureCoordinate);\n    lowp vec4 ground = vec4(0.0);\n    if (mode == 2) {\n        highp float at = clamp(dot(textureCoordinate - 0.5, vec2(sin(angle), cos(angle))) + 0.5, 0.0, 1.0) * float(colorCount - 1);\n        for (int i = 0; i < 8; i++) {\n            if (i < colorCount) {\n                highp float weight = colorCount == 1 ? 1.0 : max(0.0, 1.0 - abs(at - float(i)));\n                ground.rgb += weight * vec3(colors[3 * i], colors[3 * i + 1], colors[3 * i + 2]);\n            }\n        }\n        ground.a = 1.0;\n    } else if (mode == 4) {\n        highp vec2 at = (patternMatrix * vec4(textureCoordinate2 * 2.0 - 1.0, 0.0, 1.0)).xy * 0.5 + 0.5;\n        ground = texture2D(inputImageTexture2, fract(at * size));\n    }\n    gl_FragColor = cut + ground * (1.0 - cut.a);\n}";

    public final TextureInfo patternTexture = new TextureInfo();
    public final float[] patternMatrix = new float[16];
    public String patternPath;
    public boolean mirrored;
    public int modeLoc;
    public int matrixLoc;
    public int colorCountLoc;
    public int colorsLoc;
    public int alphaLoc;
    public int widthLoc;
    public int heightLoc;
    public int sizeLoc;
    public int patternMatrixLoc;
    public int overlayLoc;
    public int backgroundLoc;
    public int filterLoc;

    public CutoutBasicFilter(Context context) {
        super(context, 0, BACKGROUND_FRAGMENT_SHADER);
    }

    @Override
    public void lookupUniforms() {
        int program = this.programId;
        // Each location is looked up by name in the linked program. glGetUniformLocation returns
        // -1 for a name the program does not have, and GL ignores uniform calls made at -1.
        this.modeLoc = GLES20.glGetUniformLocation(program, "mode");
        this.matrixLoc = GLES20.glGetUniformLocation(program, "transformMatrix");
        this.colorCountLoc = GLES20.glGetUniformLocation(program, "colorCount");
        this.colorsLoc = GLES20.glGetUniformLocation(program, "colors");
        // The gradient angle is stored under the name alphaLoc and feeds the shader's angle, in
        // radians.
        this.alphaLoc = GLES20.glGetUniformLocation(program, "angle");
        this.widthLoc = GLES20.glGetUniformLocation(program, "width");
        this.heightLoc = GLES20.glGetUniformLocation(program, "height");
        this.sizeLoc = GLES20.glGetUniformLocation(program, "size");
        this.patternMatrixLoc = GLES20.glGetUniformLocation(program, "patternMatrix");
        this.overlayLoc = GLES20.glGetUniformLocation(program, "overlay");
        this.backgroundLoc = GLES20.glGetUniformLocation(program, "background");
        this.filterLoc = GLES20.glGetUniformLocation(program, "filter");
    }
}
