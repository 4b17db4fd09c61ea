/*
 * The fragment shader applies, in order: a convex warp, brightness, contrast, shadows and
 * highlights, an ambiance smoothstep, warmth and green tints, saturation, vibrance, fade and
 * vignette. It then mixes the result with the source by the mask weight, keeping the source alpha.
 * Setting frontBackType after onInit does not reach the shader unless it is sent again.
 */
package unnamed;

import android.content.Context;
import android.opengl.GLES20;

/**
 * Looks up the colour adjustment uniform locations once, after the program is built. The person's
 * mask is the second input: frontBackType 0 changes the whole picture, 1 the person, 2 the ground.
 */
public final class ColorAdjustmentFilter extends DualInputShaderFilter {
    /** The sliders' program (Renderer2 hands it in): each uniform at 0 leaves the picture as it is. */
    public static final String ADJUST_FRAGMENT_SHADER = "precision highp float;\nvarying vec2 textureCoordinate;\nvarying vec2 textureCoordinate2;\n\nuniform sampler2D inputImageTexture;\nuniform sampler2D inputImageTexture2;\nuniform float brightness;\nuniform float contrast;\nuniform float fadeAmount;\nuniform float saturation;\nuniform float vibrance;\nuniform float warmth;\nuniform float green;\nuniform float highlights;\nuniform float shadows;\nuniform float vignette;\nuniform float convex;\nuniform float ambiance;\nuniform int frontBackType;\n\nvoid main()\n{\n    vec2 centred = textureCoordinate - 0.5;\n    vec4 source = texture2D(inputImageTexture, textureCoordinate);\n    vec3 color = texture2D(inputImageTexture, 0.5 + centred * (1.0 - convex * (0.5 - dot(centred, centred)))).rgb;\n    color *= exp2(brightness);\n    color = (color - 0.5) * (1.0 + contrast) + 0.5;\n    float luma = dot(color, vec3(0.299, 0.587, 0.114));\n    color += shadows * 0.5 * (1.0 - luma) * (1.0 - luma) + highlights * 0.5 * luma * luma;\n    color = mix(color, color * color * (3.0 - 2.0 * color), ambiance);\n    color += vec3(warmth, green, -warmth) * 0.1;\n    luma = dot(color, vec3(0.299, 0.587, 0.114));\n    color = mix(vec3(luma), color, 1.0 + saturation);\n    float spread = max(color.r, max(color.g, color.b)) - min(color.r, min(color.g, color.b));\n    color = mix(vec3(luma), color, 1.0 + vibrance * (1.0 - spread));\n    color = mix(color, 0.25 + color * 0.75, fadeAmount);\n    color *= 1.0 - vignette * smoothstep(0.3, 0.75, length(centred) * 1.4142);\n    float person = texture2D(inputImageTexture2, textureCoordinate2).a;\n    float weight = frontBackType == 1 ? person : (frontBackType == 2 ? 1.0 - person : 1.0);\n    gl_FragColor = vec4(mix(source.rgb, clamp(color, 0.0, 1.0), weight), source.a);\n}";

    /**
     * These locations are filled in onInit. By the GL rules, any name the linked program lacks
     * gives -1.
     */
    public int ambianceLocation;
    public int brightnessLocation;
    public int contrastLocation;
    public int convexLocation;
    public int fadeAmountLocation;
    /**
     * This value is sent to the shader in onInit, so it must be set before initialisation for that
     * call to use it.
     */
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
        // The shader applies brightness as exp2; for example, 1.0 doubles each channel and -1.0
        // halves it.
        this.brightnessLocation = GLES20.glGetUniformLocation(program, "brightness");
        // Contrast scales each channel's distance from 0.5 by 1 + contrast; for example, 0.5 turns
        // 0.7 into 0.8.
        this.contrastLocation = GLES20.glGetUniformLocation(this.programId, "contrast");
        this.fadeAmountLocation = GLES20.glGetUniformLocation(this.programId, "fadeAmount");
        this.saturationLocation = GLES20.glGetUniformLocation(this.programId, "saturation");
        this.vibranceLocation = GLES20.glGetUniformLocation(this.programId, "vibrance");
        this.warmthLocation = GLES20.glGetUniformLocation(this.programId, "warmth");
        this.greenLocation = GLES20.glGetUniformLocation(this.programId, "green");
        this.highlightsLocation = GLES20.glGetUniformLocation(this.programId, "highlights");
        this.shadowsLocation = GLES20.glGetUniformLocation(this.programId, "shadows");
        // Vignette darkens by up to its own value as the scaled distance from the centre goes from
        // 0.3 to 0.75. The middle of the picture is left untouched, and a corner scales to 1.0.
        this.vignetteLocation = GLES20.glGetUniformLocation(this.programId, "vignette");
        this.convexLocation = GLES20.glGetUniformLocation(this.programId, "convex");
        this.ambianceLocation = GLES20.glGetUniformLocation(this.programId, "ambiance");
        // The location for frontBackType is looked up and used in one step and is not stored.
        setInteger(GLES20.glGetUniformLocation(this.programId, "frontBackType"), this.frontBackType);
    }
}
