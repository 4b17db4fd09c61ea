// Stand-in for AndroidX core/emoji internals that VariantHolder case 13 and TaskRunnable's emoji-font case name; nothing in the app creates those cases.
package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;

import androidx.core.content.res.ResourcesCompat;

import java.util.concurrent.Executor;

/** Loads a font resource (ResourcesCompat does it); as an emoji font loader it holds its executor under its lock. */
public class FontLoader {
    public static final ThreadLocal typedValueCache = new ThreadLocal();

    public final Object lock = new Object();
    public Executor executor;

    public static Typeface loadFont(Context context, int id, TypedValue value, int style, FontCallback callback,
                                    boolean isRequestFromLayoutInflator, boolean isCachedOnly) {
        return ResourcesCompat.getFont(context, id, value, style, null);
    }

    /** As the emoji font loader: loads the emoji metadata for the callback (no font provider here: nothing loads). */
    public void load(LoaderCallback callback) {
    }
}
