// Stand-in for ExoPlayer internals that DispatchHolder case 13 names (the player's listener of renderer events); nothing in the app creates that case.
package unnamed;

import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.metadata.MetadataOutput;
import com.google.android.exoplayer2.text.CueGroup;
import com.google.android.exoplayer2.text.TextOutput;
import com.google.android.exoplayer2.video.VideoRendererEventListener;

public class EventListenerRef implements TextOutput, MetadataOutput, VideoRendererEventListener {

    @Override
    public void onCues(CueGroup cueGroup) {
    }

    @Override
    public void onMetadata(Metadata metadata) {
    }
}
