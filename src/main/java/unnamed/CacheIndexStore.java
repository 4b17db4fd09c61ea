package unnamed;

/**
 * A holder of four values the slider styles read (SliderStyleMetrics, NamedProperty): source is the
 * band of positions (distance from the track centre) the style covers, target the icon scale over
 * that band, cache the text size over it and buffer the text alpha (a fraction of 1), each an
 * android.util.Range. The last two constructor arguments are the Kotlin default-argument mask and
 * marker of the original and carry nothing.
 */
public final class CacheIndexStore {
    public final Object source;
    public final Object target;
    public final Object cache;
    public final Object buffer;

    public CacheIndexStore(Object source, Object target, Object cache, Object buffer) {
        this.source = source;
        this.target = target;
        this.cache = cache;
        this.buffer = buffer;
    }

    public CacheIndexStore(Object source, Object target, Object cache, Object buffer, int defaultsMask, boolean marker) {
        this(source, target, cache, buffer);
    }
}
