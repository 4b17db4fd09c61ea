// Stand-in for AppCompat internals that VariantHolder case 13 (the tint typed array) names; nothing in the app creates that case.
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.appcompat.content.res.AppCompatResources;

/** The shared drawable cache; its resource manager loads drawables through AppCompatResources. */
public final class CachedDrawableManager {
    private static CachedDrawableManager instance;

    public final ResourceLoader resourceManager = new ResourceLoader();

    public static synchronized CachedDrawableManager getInstance() {
        if (instance == null) {
            instance = new CachedDrawableManager();
        }
        return instance;
    }

    public static final class ResourceLoader {
        public Drawable getDrawable(Context context, int resId, boolean failIfNotKnown) {
            return AppCompatResources.getDrawable(context, resId);
        }
    }
}
