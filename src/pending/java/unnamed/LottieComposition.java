/*
 * Holds a parsed animation's frame range, rate, bounds, layers, markers, images and fonts. Its
 * helpers derive the duration, rescale images to the current display scale, find layers by name
 * and list the markers. getScaledImages keeps the scale it last applied, so repeated calls rescale
 * only after that scale changes.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Rect;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

public final class LottieComposition {

    public final CacheStore cacheStore = new CacheStore();
    public final HashSet<String> loggedWarnings = new HashSet<>();

    public HashMap<String, ImageAsset> images;
    public Rect bounds;
    public float startFrame;
    public float endFrame;
    public float frameRate;
    public ArrayList<NamedLayer> layers;
    public ArrayList<MarkerEntry> markers;
    public SparseArrayMap characters;
    public HashMap precomps;
    public HashMap fonts;
    public ShaderCache shaderCache;
    public int warningCount = 0;

    public float scale;
    public boolean interpolable;

    public final void addWarning(String message) {
        // Duplicate messages collapse in loggedWarnings because it is a set.
        EventLogDedup.recordFirstTime(message);
        loggedWarnings.add(message);
    }

    /** Duration in milliseconds. */
    public final float getDurationMs() {
        // Frames divided by frames per second give seconds: frames 0 to 90 at 30 fps give 3 s,
        // returned as 3000. The long cast drops any fraction of a millisecond.
        float duration = (endFrame - startFrame) / frameRate;
        return (long) (duration * 1000);
    }

    public final Map<String, ImageAsset> getScaledImages() {
        float scale2 = PathUtils.getScale();
        if (scale2 != scale) {
            for (Map.Entry<String, ImageAsset> entry : images.entrySet()) {
                String id = entry.getKey();
                ImageAsset image = entry.getValue();
                // The factor is the last applied scale over the new one, read from the field
                // because the local name shadows it; going from 4 to 2 doubles a 100 by 50 image
                // to 200 by 100.
                float scale = this.scale / scale2;
                int width = (int) (image.width * scale);
                int height = (int) (image.height * scale);
                ImageAsset newImage = new ImageAsset(width, image.fileName, height, image.dirName, image.id);

                if (image.bitmap != null) {
                    newImage.bitmap = Bitmap.createScaledBitmap(image.bitmap, width, height, true);
                }
                // Replacing the value of an existing key does not change the map's structure, so
                // this put is allowed during the entry iteration.
                images.put(id, newImage);
            }
        }
        scale = scale2;
        return images;
    }

    public final NamedLayer findLayerByName(String layerName) {
        int size = layers.size();
        for (int i = 0; i < size; i++) {
            NamedLayer layer = layers.get(i);
            String name = layer.name;
            // The match ignores case, and a stored name ending in a carriage return also matches
            // without it; the first match wins.
            if (name.equalsIgnoreCase(layerName) || (name.endsWith("\r") && name.substring(0, name.length() - 1).equalsIgnoreCase(layerName))) {
                return layer;
            }
        }
        return null;
    }


    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("LottieComposition:\n");
        for (MarkerEntry marker : markers) {
            sb.append(marker.describe("\t"));
        }
        return sb.toString();
    }
}
