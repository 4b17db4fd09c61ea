// Stand-in for ExoPlayer internals (inside the ads SDK) that MultiTypeHandler's track-selection case names; nothing in the app creates that case.
package unnamed;

import com.google.android.gms.internal.ads.zzaaq;
import com.google.android.gms.internal.ads.zzbg;

/** One track of a group offered to the track selector, with its format support. */
public final class TrackSelectionCandidate {
    public final int rendererIndex;
    public final zzbg group;
    public final int trackIndex;
    public final zzaaq parameters;
    public final int formatSupport;

    public TrackSelectionCandidate(int rendererIndex, zzbg group, int trackIndex, zzaaq parameters, int formatSupport) {
        this.rendererIndex = rendererIndex;
        this.group = group;
        this.trackIndex = trackIndex;
        this.parameters = parameters;
        this.formatSupport = formatSupport;
    }
}
