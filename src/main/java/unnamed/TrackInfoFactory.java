// Stand-in for ExoPlayer internals (DefaultTrackSelector.TrackInfo.Factory) that TaggedCallback's create names; nothing in the app creates that case.
package unnamed;

import java.util.List;

/**
 * Makes one entry per track of a group, from the renderer's index and the support of each track.
 */
public interface TrackInfoFactory {
    List create(int rendererIndex, ItemRange trackGroup, int[] formatSupports);
}
