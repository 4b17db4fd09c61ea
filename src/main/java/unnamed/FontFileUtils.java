package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;

import java.io.File;
import java.util.HashMap;

/**
 * Fonts by path: a path naming a file loads from that file, any other from the assets (such as
 * "text/font/Roboto-Medium.ttf"). Loaded fonts are cached by path; removals lock on fontCache.
 */
public final class FontFileUtils {
    /**
     * The store directory with a trailing slash, set by AppApplication at start.
     */
    public static String basePath;
    public static final HashMap fontCache = new HashMap();

    /**
     * Null for an empty path or a font that cannot be read; only loaded fonts are cached.
     */
    public static Typeface createTypeface(Context context, String path) {
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        synchronized (fontCache) {
            Typeface cached = (Typeface) fontCache.get(path);
            if (cached != null) {
                return cached;
            }
        }
        Typeface typeface;
        try {
            File file = new File(path);
            typeface = file.isFile() ? Typeface.createFromFile(file) : Typeface.createFromAsset(context.getAssets(), path);
        } catch (Exception e) {
            Logger2.log("FontFileUtils", "createTypeface failed: " + path);
            return null;
        }
        synchronized (fontCache) {
            fontCache.put(path, typeface);
        }
        return typeface;
    }
}
