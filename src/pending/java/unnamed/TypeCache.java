/*
 * A process-wide singleton that looks up LottieComposition objects by string key in a
 * BaseOperation built with 20.
 */
package unnamed;

public final class TypeCache {
    public static final TypeCache INSTANCE = new TypeCache();
    public final BaseOperation cache = new BaseOperation(20);

    public final LottieComposition find(String str) {
        // A null key returns null without touching the cache.
        if (str == null) {
            return null;
        }
        return (LottieComposition) this.cache.get(str);
    }
}
