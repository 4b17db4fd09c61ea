package unnamed;

import android.content.Context;

/**
 * The default bokeh look (Bokeh04 and unknown types), BokehEffectFilter's bokeh pass over the
 * blurred picture: its highlights brightened into light spots by the intensity (0..1).
 */
public class BokehFilterDefault extends BaseEffectFilter {
    public static final String BOKEH_FRAGMENT_SHADER = "varying highp vec2 textureCoordinate;\n\nuniform sampler2D inputImageTexture;\nuniform lowp float intensity;\n\nvoid main()\n{\n    lowp vec4 color = texture2D(inputImageTexture, textureCoordinate);\n    lowp float light = smoothstep(0.6, 1.0, dot(color.rgb, vec3(0.299, 0.587, 0.114)));\n    gl_FragColor = vec4(min(color.rgb * (1.0 + light * intensity), 1.0), color.a);\n}";

    public BokehFilterDefault(Context context) {
        super(context, BOKEH_FRAGMENT_SHADER);
    }
}
