package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;

import com.bramerel.baseutils.utils.ImageUtils;

/**
 * The effect set on a picture: its type (overlay, cameraWeather, blur, punk, blend, bling, clone,
 * split), the name of the effect within the type, and the path of its resources.
 */
public class EffectProperty extends GpuFrame implements Cloneable {
    public String path = "";
    public String effectType = "";
    public String effectName = "";
    /** The ground tab (0 whole, 1 person, 2 ground), as GpuFrame.effectType; the blur masks at 2. */
    public int type;
    /** Where path lies: 0 the app's assets, else a file. */
    public int localType;
    /** The second and third sliders (-1: not shown). */
    public int secondProgress = -1;
    public int thirdProgress = -1;
    /** The blur's centre, dragged on the picture: its offset from the middle (-0.5..0.5). */
    public float centerX;
    public float centerY;
    /** The blend mode of the blend effects. */
    public int blendType;
    /** The overlay's back picture, whether it fills the picture, and its placement. */
    public String backSourcePath = "";
    public boolean fullMode;
    public float[] matrix;
    /** The light effects' filter picture. */
    public String filterImgPath = "";
    /** The camera effect's opacity and the number of its frames. */
    public float alphaPercent;
    public int limitCount;

    /**
     * The effect as the picture holds it (GridImageItem.mosaicSettings, which the effect screen
     * fills): its type, its filter name, its sliders (level and intensity the first, angle the
     * second), its ground tab, its source picture and that picture's placement, the blur's centre,
     * the blend mode and the camera's settings. path is the source picture (several are
     * comma-separated), or the chosen item's id when the effect has none (the render pipeline only
     * asks that it be set).
     */
    public static EffectProperty of(RenderState state) {
        EffectProperty property = new EffectProperty();
        if (state == null) {
            return property;
        }
        property.effectType = state.effectType == null ? "" : state.effectType;
        String name = android.text.TextUtils.isEmpty(state.effectFilterName) ? state.effectName : state.effectFilterName;
        property.effectName = name == null ? "" : name;
        String path = android.text.TextUtils.isEmpty(state.sourcePath) ? state.itemId : state.sourcePath;
        property.path = path == null ? "" : path;
        property.localType = state.localType;
        property.level = state.progress;
        property.intensity = state.progress;
        property.secondProgress = state.secondProgress;
        property.thirdProgress = state.thirdProgress;
        property.angle = state.secondProgress;
        property.type = state.groundType;
        ((GpuFrame) property).effectType = state.groundType;
        property.centerX = state.centerX;
        property.centerY = state.centerY;
        property.blendType = state.blendType;
        property.backSourcePath = state.backSourcePath == null ? "" : state.backSourcePath;
        property.fullMode = state.fullMode;
        property.matrix = state.matrix == null ? null : state.matrix.clone();
        property.filterImgPath = state.filterImgPath == null ? "" : state.filterImgPath;
        property.alphaPercent = state.alphaPercent;
        property.limitCount = state.limitCount;
        property.patternPath = state.sourcePath == null ? "" : state.sourcePath;
        // How the pattern is read (ImageLoadUtils.loadBitmap's load type): 0 an asset, else a file.
        property.patternOrientation = state.localType;
        property.patternRotation = state.rotation;
        property.patternTranslateX = state.translateX;
        property.patternTranslateY = state.translateY;
        return property;
    }

    /**
     * The picture at index of a comma-separated list of paths ("" when the list is shorter).
     */
    public static String pathAt(String paths, int index) {
        String[] parts = paths.split(",");
        return index < parts.length ? parts[index].trim() : "";
    }

    /**
     * Loads the picture at path into texture when path is not the one it holds (lastPath), as the
     * frame's pattern is loaded (FilterPipeline); returns the path the texture now holds. A picture
     * that cannot be read leaves the texture as it was, and the next frame tries again. An effect
     * the pipeline gives no texture (Line's second, GlowRadial's pattern) loads nothing.
     */
    public String loadImage(Context context, TextureInfo texture, String path, String lastPath) {
        if (texture == null || TextUtils.isEmpty(path) || texture.isValid() && TextUtils.equals(path, lastPath)) {
            return lastPath;
        }
        Bitmap bitmap = ImageLoadUtils.loadSource(this.localType, context, path, false);
        if (!ImageUtils.isBitmapValid(bitmap)) {
            Logger2.log("EffectProperty", "effect image error " + path);
            return lastPath;
        }
        texture.uploadBitmap(bitmap, false);
        return path;
    }

    @Override
    public EffectProperty clone() {
        try {
            return (EffectProperty) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }
}
