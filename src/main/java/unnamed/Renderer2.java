package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.opengl.GLES20;
import android.text.TextUtils;

import jp.co.cyberagent.android.gpuimage.compat.BaseFilter;
import jp.co.cyberagent.android.gpuimage.compat.GPUImageNativeLibrary;
import jp.co.cyberagent.android.gpuimage.util.OpenGlUtils;

/**
 * The photo's filter overlay (FilterHolder kind 2): draws the picture through the passes its
 * filter property changes, each into the next: the filter's lookup (GpuFilter at lookupProgress),
 * then for each changed layer (frontBackType 0 the whole picture, 1 the person, 2 the ground,
 * through the item's mask) its sliders (ColorAdjustmentFilter), HSL (HueShiftFilter), tone curve
 * (GlCurveTexture), auto adjust (AutoAdjustLutFilter variant 0), grain and sharpen. The passes are
 * built once and kept; an unchanged one is left out of the chain.
 */
public class Renderer2 extends BaseFilterGroup {
    /** Grain: noise over the picture by the strength (alpha), within the layer. */
    public static final String GRAIN_FRAGMENT_SHADER = "varying highp vec2 textureCoordinate;\nvarying highp vec2 textureCoordinate2;\n\nuniform sampler2D inputImageTexture;\nuniform sampler2D inputImageTexture2;\nuniform lowp float alpha;\nuniform int frontBackType;\n\nvoid main()\n{\n    lowp vec4 source = texture2D(inputImageTexture, textureCoordinate);\n    highp float noise = fract(sin(dot(textureCoordinate, vec2(12.9898, 78.233))) * 43758.5453) - 0.5;\n    lowp float person = texture2D(inputImageTexture2, textureCoordinate2).a;\n    lowp float weight = frontBackType == 1 ? person : (frontBackType == 2 ? 1.0 - person : 1.0);\n    gl_FragColor = vec4(clamp(source.rgb + noise * 0.3 * alpha * weight, 0.0, 1.0), source.a);\n}";
    /** Sharpen: the picture less its blur, by the strength (alpha), within the layer. */
    public static final String SHARPEN_FRAGMENT_SHADER = "varying highp vec2 textureCoordinate;\nvarying highp vec2 textureCoordinate2;\n\nuniform sampler2D inputImageTexture;\nuniform sampler2D inputImageTexture2;\nuniform lowp float alpha;\nuniform int frontBackType;\n\nvoid main()\n{\n    highp vec2 step = vec2(0.002);\n    lowp vec4 source = texture2D(inputImageTexture, textureCoordinate);\n    lowp vec3 blur = (texture2D(inputImageTexture, textureCoordinate + vec2(step.x, 0.0)).rgb + texture2D(inputImageTexture, textureCoordinate - vec2(step.x, 0.0)).rgb\n        + texture2D(inputImageTexture, textureCoordinate + vec2(0.0, step.y)).rgb + texture2D(inputImageTexture, textureCoordinate - vec2(0.0, step.y)).rgb) * 0.25;\n    lowp float person = texture2D(inputImageTexture2, textureCoordinate2).a;\n    lowp float weight = frontBackType == 1 ? person : (frontBackType == 2 ? 1.0 - person : 1.0);\n    gl_FragColor = vec4(clamp(source.rgb + (source.rgb - blur) * 2.0 * alpha * weight, 0.0, 1.0), source.a);\n}";

    public FilterProperty property;
    public TextureInfo maskTexture;
    public String imagePath;
    public GpuFilter lookupFilter;
    /** The lookup image the lookup pass holds. */
    public String lookupName;
    /** Each layer's passes (by frontBackType): sliders, HSL, curve, auto adjust, grain, sharpen. */
    public final BaseFilter[][] layerPasses = new BaseFilter[3][6];
    /** The plain pass, drawn only when no pass here draws what the property changes. */
    public BaseFilter plainFilter;

    public Renderer2(Context context) {
        super(context);
    }

    /** Takes the item's property, mask and path, and lists the passes the property changes. */
    public final void setFilterProperty(Context context, FilterProperty property, TextureInfo maskTexture, String imagePath) {
        this.property = property;
        this.maskTexture = maskTexture;
        this.imagePath = imagePath;
        this.filters.clear();
        if (!property.isLookupEmpty()) {
            this.filters.add(obtainLookup(context, property));
        }
        AdjustResult[] layers = {property.groundProperty, property.foregroundProperty, property.backgroundProperty};
        for (int type = 0; type < layers.length; type++) {
            if (!layers[type].isEmpty()) {
                addLayer(context, type, layers[type]);
            }
        }
        if (this.filters.isEmpty()) {
            // No pass here draws the change (the flash's picture): the picture goes on as it is.
            this.plainFilter = BaseFilter.create(context, this.plainFilter);
            this.filters.add(this.plainFilter);
        }
        updateMergedFilters();
    }

    public final void prepare() {
        if (!isInitialized()) {
            init();
        }
    }

    /** The filter's lookup, as the filter list's thumbnails draw it (MultiRoleHolder.applyFilter). */
    private GpuFilter obtainLookup(Context context, FilterProperty property) {
        if (!ModelUtils.isValid(this.lookupFilter)) {
            this.lookupFilter = new GpuFilter(context, GPUImageNativeLibrary.a(context, 80));
            this.lookupFilter.init();
            this.lookupName = null;
        }
        if (!TextUtils.equals(this.lookupName, property.lookupName)) {
            Bitmap bitmap = ImageLoadUtils.loadBitmap(context, property.lookupName, true, true, property.localType, 512);
            if (bitmap != null && !bitmap.isRecycled()) {
                this.lookupFilter.setTexture(OpenGlUtils.loadTexture(bitmap, -1, false), true);
                this.lookupName = property.lookupName;
            }
        }
        this.lookupFilter.setIntensity(property.lookupProgress);
        return this.lookupFilter;
    }

    /** The layer's changed passes, in their order, handed the layer's values. */
    private void addLayer(Context context, int type, AdjustResult layer) {
        int[] sliders = {layer.exposure, layer.contrast, layer.fade, layer.saturation, layer.vibrance, layer.temperature,
                layer.tint, layer.highlights, layer.shadows, layer.vignette, layer.convex, layer.ambiance};
        boolean moved = false;
        for (int value : sliders) {
            moved |= value != 0;
        }
        if (moved) {
            ColorAdjustmentFilter adjust = (ColorAdjustmentFilter) obtainPass(context, type, 0);
            int[] locations = {adjust.brightnessLocation, adjust.contrastLocation, adjust.fadeAmountLocation, adjust.saturationLocation,
                    adjust.vibranceLocation, adjust.warmthLocation, adjust.greenLocation, adjust.highlightsLocation,
                    adjust.shadowsLocation, adjust.vignetteLocation, adjust.convexLocation, adjust.ambianceLocation};
            for (int i = 0; i < sliders.length; i++) {
                adjust.setFloat(sliders[i] / 100.0f, locations[i]);
            }
        }
        if (layer.isHslChanged()) {
            HueShiftFilter hue = (HueShiftFilter) obtainPass(context, type, 1);
            int[] locations = {hue.redShiftLocation, hue.orangeShiftLocation, hue.yellowShiftLocation, hue.greenShiftLocation,
                    hue.aquaShiftLocation, hue.blueShiftLocation, hue.purpleShiftLocation, hue.magentaShiftLocation};
            for (int i = 0; i < locations.length; i++) {
                float[] band = layer.hsl.bands[i];
                hue.setFloatVec3(locations[i], new float[]{band[0] / 100.0f,
                        HueShiftFilter.toAsymmetricScale(Math.round(band[1])), HueShiftFilter.toScale(Math.round(band[2]))});
            }
        }
        if (layer.isCurveChanged()) {
            ((GlCurveTexture) obtainPass(context, type, 2)).setCurves(layer.toneCurveValue);
        }
        if (layer.autoStrength > 0) {
            AutoAdjustLutFilter auto = (AutoAdjustLutFilter) obtainPass(context, type, 3);
            ((AdjustParams) auto.adjustParams).level = layer.autoStrength;
            auto.lutKey = this.imagePath;
        }
        if (layer.grain != 0) {
            ((DualInputShaderFilter) obtainPass(context, type, 4)).setAlpha(layer.grain / 100.0f);
        }
        if (layer.sharpen != 0) {
            ((DualInputShaderFilter) obtainPass(context, type, 5)).setAlpha(layer.sharpen / 100.0f);
        }
    }

    /** The layer's pass of the kind, built on first use with its frontBackType, handed the mask and joined to the chain. */
    private BaseFilter obtainPass(Context context, int type, int kind) {
        BaseFilter pass = this.layerPasses[type][kind];
        if (pass == null) {
            String vertex = DualInputShaderFilter.TWO_INPUT_VERTEX_SHADER;
            switch (kind) {
                case 0:
                    pass = new ColorAdjustmentFilter(context, vertex, ColorAdjustmentFilter.ADJUST_FRAGMENT_SHADER);
                    ((ColorAdjustmentFilter) pass).frontBackType = type;
                    break;
                case 1:
                    pass = new HueShiftFilter(context, vertex, HueShiftFilter.HSL_FRAGMENT_SHADER);
                    ((HueShiftFilter) pass).frontBackType = type;
                    break;
                case 2:
                    pass = new GlCurveTexture(context, type);
                    break;
                case 3:
                    AutoAdjustLutFilter auto = new AutoAdjustLutFilter(context, vertex, AutoAdjustLutFilter.AUTO_ADJUST_FRAGMENT_SHADER, 0);
                    auto.antiTypeLocation = type;
                    auto.adjustParams = new AdjustParams();
                    pass = auto;
                    break;
                default:
                    pass = new DualInputShaderFilter(context, type, kind == 4 ? GRAIN_FRAGMENT_SHADER : SHARPEN_FRAGMENT_SHADER);
                    break;
            }
            pass.init();
            if (kind >= 4) {
                pass.setInteger(GLES20.glGetUniformLocation(pass.programId, "frontBackType"), type);
            }
            this.layerPasses[type][kind] = pass;
        }
        int mask = type != 0 && ModelUtils.isReady(this.maskTexture) ? this.maskTexture.texId : -1;
        if (pass instanceof DualInputShaderFilter) {
            ((DualInputShaderFilter) pass).setTexture(mask, false);
        } else {
            ((AutoAdjustLutFilter) pass).setSecondTexture(mask, false);
        }
        this.filters.add(pass);
        return pass;
    }

    /** Destroys every pass built, whether in the chain or not. */
    @Override
    public void onDestroy() {
        this.filters.clear();
        super.onDestroy();
        ModelUtils.disposeIfNotNull(this.lookupFilter);
        ModelUtils.disposeIfNotNull(this.plainFilter);
        for (BaseFilter[] passes : this.layerPasses) {
            for (BaseFilter pass : passes) {
                if (pass != null) {
                    pass.destroy();
                }
            }
        }
    }
}
