// Stand-in for AndroidX emoji2 internals that TaskRunnable case 14 names (the emoji font config loader); EmojiCompatInitializer runs it and, with no font provider here, EmojiCompat reports failure.
package unnamed;

public class FontConfig {
    public FontLoader loader;
}
