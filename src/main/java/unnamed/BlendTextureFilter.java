package unnamed;

import android.content.Context;
import android.opengl.GLES20;

/**
 * A face adjustment pass with a texture of its own (the third input, setTexture) mixed over the
 * picture by an intensity (uniform "intensity", 0..1).
 */
public class BlendTextureFilter extends ThirdTextureFilter {
    public static final String MIX_FRAGMENT_SHADER = "varying highp vec2 textureCoordinate;\nvarying highp vec2 textureCoordinate3;\n\nuniform sampler2D inputImageTexture;\nuniform sampler2D inputImageTexture3;\nuniform lowp float intensity;\n\nvoid main()\n{\n    lowp vec4 base = texture2D(inputImageTexture, textureCoordinate);\n    lowp vec4 over = texture2D(inputImageTexture3, textureCoordinate3);\n    gl_FragColor = vec4(mix(base.rgb, over.rgb, over.a * intensity), base.a);\n}";

    public int intensityLocation = -1;
    public float intensity = 1.0f;

    public BlendTextureFilter(Context context) {
        super(context, MIX_FRAGMENT_SHADER);
    }

    public BlendTextureFilter(Context context, String fragmentShader) {
        super(context, fragmentShader);
    }

    @Override
    public void onInit() {
        super.onInit();
        this.intensityLocation = GLES20.glGetUniformLocation(this.programId, "intensity");
        setIntensity(this.intensity);
    }

    public final void setIntensity(float intensity) {
        this.intensity = intensity;
        if (this.intensityLocation != -1) {
            setFloat(intensity, this.intensityLocation);
        }
    }
}
