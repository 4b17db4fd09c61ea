package unnamed;

import android.content.Context;

/**
 * Base of the cutout filters: keeps the picture where the mask (second input) is set and clears
 * it elsewhere.
 */
public class CutoutBaseFilter extends DualInputShaderFilter {
    public static final String MASK_FRAGMENT_SHADER = "varying highp vec2 textureCoordinate;\nvarying highp vec2 textureCoordinate2;\n\nuniform sampler2D inputImageTexture;\nuniform sampler2D inputImageTexture2;\n\nvoid main()\n{\n    lowp vec4 color = texture2D(inputImageTexture, textureCoordinate);\n    lowp float mask = texture2D(inputImageTexture2, textureCoordinate2).r;\n    gl_FragColor = color * mask;\n}";

    public CutoutBaseFilter(Context context) {
        super(context, 0, MASK_FRAGMENT_SHADER);
    }
}
