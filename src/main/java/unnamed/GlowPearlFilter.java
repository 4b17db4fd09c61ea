package unnamed;

import android.content.Context;

/**
 * The pearl glow of the bling effects: the picture's bright points each glow in a soft ring
 * around them, as strong as the intensity (0..1), turning slowly with the progress (frames).
 */
public class GlowPearlFilter extends BaseEffectFilter {
    public static final String PEARL_FRAGMENT_SHADER = "varying highp vec2 textureCoordinate;\n\nuniform sampler2D inputImageTexture;\nuniform lowp float intensity;\nuniform highp float progress;\n\nvoid main()\n{\n    lowp vec4 color = texture2D(inputImageTexture, textureCoordinate);\n    lowp vec3 glow = vec3(0.0);\n    for (int i = 0; i < 8; i++) {\n        highp float angle = float(i) * 0.7853982 + progress * 0.02;\n        lowp vec3 near = texture2D(inputImageTexture, textureCoordinate + 0.012 * vec2(cos(angle), sin(angle))).rgb;\n        glow += max(near - 0.7, 0.0);\n    }\n    gl_FragColor = vec4(min(color.rgb + glow * intensity, 1.0), color.a);\n}";

    public GlowPearlFilter(Context context) {
        super(context, PEARL_FRAGMENT_SHADER);
    }
}
