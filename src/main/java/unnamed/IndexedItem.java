// Stand-in for ExoPlayer internals (a track selector's track info) that TaggedCallback's create names; nothing in the app creates that case.
package unnamed;

/**
 * One track of a group, with the renderer it is for, its support and the preferred languages.
 */
public final class IndexedItem {
    public final int rendererIndex;
    public final ItemRange trackGroup;
    public final int index;
    public final RenderOptions options;
    public final int support;
    public final String firstLanguage;
    public final String secondLanguage;

    public IndexedItem(int rendererIndex, ItemRange trackGroup, int index, RenderOptions options, int support, String firstLanguage, String secondLanguage) {
        this.rendererIndex = rendererIndex;
        this.trackGroup = trackGroup;
        this.index = index;
        this.options = options;
        this.support = support;
        this.firstLanguage = firstLanguage;
        this.secondLanguage = secondLanguage;
    }
}
