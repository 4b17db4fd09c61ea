// Stand-in for ExoPlayer internals (a track selector's candidate track, as bundled with the ads SDK) that ItemComparator case 28, SortComparator and ProPurchaseManager name; nothing in the app creates that case.
package unnamed;

/**
 * A candidate track: the renderer and track it is, how well the renderer supports it, its
 * language, and whether it fits the size limit. Candidates rank by fit and support, then by track
 * order.
 */
public final class MaxSelector {
    public final int rendererIndex;
    public final Object trackGroup;
    public final int trackIndex;
    public final Object parameters;
    public final int support;
    public final String language;
    public final boolean withinSize;

    public MaxSelector(int rendererIndex, Object trackGroup, int trackIndex, Object parameters, int support, String language, boolean withinSize) {
        this.rendererIndex = rendererIndex;
        this.trackGroup = trackGroup;
        this.trackIndex = trackIndex;
        this.parameters = parameters;
        this.support = support;
        this.language = language;
        this.withinSize = withinSize;
    }

    /** By fit first (within the size limit ranks higher), then by support. */
    public static int compareByValue(MaxSelector first, MaxSelector second) {
        if (first.withinSize != second.withinSize) {
            return first.withinSize ? 1 : -1;
        }
        return Integer.compare(first.support, second.support);
    }

    /** By track order: an earlier track ranks higher. */
    public static int compareByCount(MaxSelector first, MaxSelector second) {
        return Integer.compare(second.trackIndex, first.trackIndex);
    }

    public static int compare(MaxSelector first, MaxSelector second) {
        int byValue = compareByValue(first, second);
        return byValue != 0 ? byValue : compareByCount(first, second);
    }
}
