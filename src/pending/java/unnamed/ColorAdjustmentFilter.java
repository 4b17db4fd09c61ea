package unnamed;

import android.content.Context;
import android.opengl.GLES20;

/**
 * Looks up the colour adjustment uniform locations once, after the program is built.
 */
public final class ColorAdjustmentFilter extends ShaderFilter {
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
        // This must run first so that programHandle refers to the linked program.
        super.onInit();
        int program = this.programHandle;
        // A name missing from the shader yields -1, and GLES ignores uploads to -1.
        this.brightnessLocation = GLES20.glGetUniformLocation(program, "brightness");
        this.contrastLocation = GLES20.glGetUniformLocation(this.programHandle, "contrast");
        this.fadeAmountLocation = GLES20.glGetUniformLocation(this.programHandle, "fadeAmount");
        this.saturationLocation = GLES20.glGetUniformLocation(this.programHandle, "saturation");
        this.vibranceLocation = GLES20.glGetUniformLocation(this.programHandle, "vibrance");
        this.warmthLocation = GLES20.glGetUniformLocation(this.programHandle, "warmth");
        this.greenLocation = GLES20.glGetUniformLocation(this.programHandle, "green");
        this.highlightsLocation = GLES20.glGetUniformLocation(this.programHandle, "highlights");
        this.shadowsLocation = GLES20.glGetUniformLocation(this.programHandle, "shadows");
        this.vignetteLocation = GLES20.glGetUniformLocation(this.programHandle, "vignette");
        this.convexLocation = GLES20.glGetUniformLocation(this.programHandle, "convex");
        this.ambianceLocation = GLES20.glGetUniformLocation(this.programHandle, "ambiance");
        // frontBackType is uploaded only here, so it must be set before init; later changes have
        // no effect until init runs again.
        setInteger(GLES20.glGetUniformLocation(this.programHandle, "frontBackType"), this.frontBackType);
    }
}
