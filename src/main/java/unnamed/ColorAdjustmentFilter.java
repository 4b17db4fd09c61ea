package unnamed;

import android.content.Context;
import android.opengl.GLES20;
import jp.co.cyberagent.android.gpuimage.compat.BaseFilter;

/**
 * Looks up the colour adjustment uniform locations once, after the program is built.
 */
public final class ColorAdjustmentFilter extends BaseFilter {
    public int ambianceLocation;
    public int brightnessLocation;
    public int contrastLocation;
    public int convexLocation;
    public int fadeAmountLocation;
    public int frontBackType;
    public int greenLocation;
    public int highlightsLocation;
    public int saturationLocation;
    public int shadowsLocation;
    public int vibranceLocation;
    public int vignetteLocation;
    public int warmthLocation;

    public ColorAdjustmentFilter(Context context, String vertexShader, String fragmentShader) {
        super(context, vertexShader, fragmentShader);
    }

    @Override
    public final void onInit() {
        // This must run first so that programId refers to the linked program.
        super.onInit();
        int program = this.programId;
        // A name missing from the shader yields -1, and GLES ignores uploads to -1.
        this.brightnessLocation = GLES20.glGetUniformLocation(program, "brightness");
        this.contrastLocation = GLES20.glGetUniformLocation(this.programId, "contrast");
        this.fadeAmountLocation = GLES20.glGetUniformLocation(this.programId, "fadeAmount");
        this.saturationLocation = GLES20.glGetUniformLocation(this.programId, "saturation");
        this.vibranceLocation = GLES20.glGetUniformLocation(this.programId, "vibrance");
        this.warmthLocation = GLES20.glGetUniformLocation(this.programId, "warmth");
        this.greenLocation = GLES20.glGetUniformLocation(this.programId, "green");
        this.highlightsLocation = GLES20.glGetUniformLocation(this.programId, "highlights");
        this.shadowsLocation = GLES20.glGetUniformLocation(this.programId, "shadows");
        this.vignetteLocation = GLES20.glGetUniformLocation(this.programId, "vignette");
        this.convexLocation = GLES20.glGetUniformLocation(this.programId, "convex");
        this.ambianceLocation = GLES20.glGetUniformLocation(this.programId, "ambiance");
        // frontBackType is uploaded only here, so it must be set before init; later changes have
        // no effect until init runs again.
        setInteger(GLES20.glGetUniformLocation(this.programId, "frontBackType"), this.frontBackType);
    }
}
