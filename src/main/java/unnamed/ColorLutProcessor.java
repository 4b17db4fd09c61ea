/*
 * Runs the picture through the colour config in lastConfig and the image in lutTexture in one
 * drawing pass. setUp creates the filters, setSize records the frame size, supports draws the
 * input texture into the framebuffer with the filter the config selects, and release disposes the
 * filters and textures. setUp must come before supports, which draws with the filters it makes;
 * after release, a new setUp builds them again.
 */
package unnamed;

import android.content.Context;

import jp.co.cyberagent.android.gpuimage.compat.BaseFilter;

/**
 * The colour stage of the picture's blend config (Track2): for a LUT config the image of the
 * first path (lutTexture, a 512x512 64-cube lookup) maps every colour, mixed by the config's
 * strength; for a bitmap or AI config that image is laid over the picture at the config's
 * strength in percent (retries).
 * lastConfig is a copy of the config the textures were loaded for.
 */
public final class ColorLutProcessor extends PipelineStage {
    /**
     * Treats the second texture as an 8x8 grid of tiles, one per blue level. For blue 0.5,
     * blueColor is 31.5: floor 31 gives tile column 7, row 3, and ceil 32 gives column 0, row 4.
     * Red and green pick the spot inside each tile with half-texel margins, the two samples are
     * mixed by fract 0.5, and alpha then mixes the result with the original colour, keeping the
     * original's own alpha.
     */
    public static final String LOOKUP_FRAGMENT_SHADER = "varying highp vec2 textureCoordinate;\nvarying highp vec2 textureCoordinate2;\n\nuniform sampler2D inputImageTexture;\nuniform sampler2D inputImageTexture2;\nuniform lowp float alpha;\n\nvoid main()\n{\n    highp vec4 textureColor = texture2D(inputImageTexture, textureCoordinate);\n    highp float blueColor = textureColor.b * 63.0;\n    highp vec2 quad1;\n    quad1.y = floor(floor(blueColor) / 8.0);\n    quad1.x = floor(blueColor) - (quad1.y * 8.0);\n    highp vec2 quad2;\n    quad2.y = floor(ceil(blueColor) / 8.0);\n    quad2.x = ceil(blueColor) - (quad2.y * 8.0);\n    highp vec2 texPos1;\n    texPos1.x = (quad1.x * 0.125) + 0.5/512.0 + ((0.125 - 1.0/512.0) * textureColor.r);\n    texPos1.y = (quad1.y * 0.125) + 0.5/512.0 + ((0.125 - 1.0/512.0) * textureColor.g);\n    highp vec2 texPos2;\n    texPos2.x = (quad2.x * 0.125) + 0.5/512.0 + ((0.125 - 1.0/512.0) * textureColor.r);\n    texPos2.y = (quad2.y * 0.125) + 0.5/512.0 + ((0.125 - 1.0/512.0) * textureColor.g);\n    lowp vec4 newColor1 = texture2D(inputImageTexture2, texPos1);\n    lowp vec4 newColor2 = texture2D(inputImageTexture2, texPos2);\n    lowp vec4 newColor = mix(newColor1, newColor2, fract(blueColor));\n    gl_FragColor = mix(textureColor, vec4(newColor.rgb, textureColor.w), alpha);\n}";

    public Track2 lastConfig;
    public TextureInfo texture;
    public TextureInfo lutTexture;
    public DualInputShaderFilter lookupFilter;
    public DualInputShaderFilter blendFilter;
    public BaseFilter copyFilter;

    public ColorLutProcessor(Context context) {
        super(context);
    }

    public final void setUp() {
        // The lookup filter is built only when it is missing or not initialized, so repeated setUp
        // calls reuse it.
        if (this.lookupFilter == null || !this.lookupFilter.isInitialized()) {
            this.lookupFilter = new DualInputShaderFilter(this.context, 1, LOOKUP_FRAGMENT_SHADER);
            this.lookupFilter.init();
        }
        // The blend and copy filters are handed their current instances, and the helpers return
        // the instances to keep.
        this.blendFilter = DualInputShaderFilter.createInitialized(this.context, this.blendFilter);
        this.copyFilter = copyFilter(this.copyFilter);
        this.initialized = true;
    }

    /**
     * Frame size and surface size are always kept equal here.
     */
    public final void setSize(int width, int height) {
        this.width = width;
        this.height = height;
        this.surfaceWidth = width;
        this.surfaceHeight = height;
    }

    @Override
    public boolean supports(int textureId, int framebufferId) {
        Track2 config = this.lastConfig;
        // Without a config, or while lutTexture isn't ready, the input is drawn with copyFilter
        // instead.
        if (config == null || !ModelUtils.isReady(this.lutTexture)) {
            return drawWith(this.copyFilter, textureId, framebufferId);
        }
        // A LUT config uses the lookup shader and every other state uses the blend filter; both
        // take lutTexture as their second input.
        DualInputShaderFilter filter = config.state == BackgroundType.LUT ? this.lookupFilter : this.blendFilter;
        filter.setTexture(this.lutTexture.texId, false);
        // LUT strength is used as the alpha directly, while other states read retries as a
        // percent: retries 60 gives alpha 0.6.
        filter.setAlpha(config.state == BackgroundType.LUT ? config.strength : config.retries / 100f);
        return drawWith(filter, textureId, framebufferId);
    }

    @Override
    public void release() {
        ModelUtils.disposeIfNotNull(this.lookupFilter);
        ModelUtils.disposeIfNotNull(this.blendFilter);
        ModelUtils.disposeIfNotNull(this.copyFilter);
        ModelUtils.recycleIfReady(this.texture);
        ModelUtils.recycleIfReady(this.lutTexture);
        // Nulling the filters makes the next setUp create them again.
        this.lookupFilter = null;
        this.blendFilter = null;
        this.copyFilter = null;
        this.lastConfig = null;
        this.initialized = false;
    }
}
