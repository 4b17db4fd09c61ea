// Stand-in for AndroidX emoji2 internals that TaskRunnable case 14 names (the emoji font config loader); EmojiCompatInitializer runs it and, with no font provider here, EmojiCompat reports failure.
package unnamed;

import android.content.Context;

public final class Checks {
    /** The downloadable emoji font config; no font provider is served, so there is none. */
    public static FontConfig createFontConfig(Context context) {
        return null;
    }
}
