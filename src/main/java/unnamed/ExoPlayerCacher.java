package unnamed;

import android.content.Context;
import android.os.Looper;

import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.ExoPlayer;

import java.util.ArrayList;

/**
 * The players of the help videos (ResourceHolder.resource, the view model of the help pages): a
 * HelpVideoView takes one while it plays and gives it back when it is unbound, so scrolling reuses
 * players instead of building a new one per row. releaseAll frees them when the page goes away.
 */
public final class ExoPlayerCacher {
    private final ArrayList<ExoPlayer> idle = new ArrayList<>();
    private final ArrayList<ExoPlayer> all = new ArrayList<>();

    /** An idle player, or a new one built like the app's other video players (decoder fallback, main looper). */
    public ExoPlayer obtain(Context context) {
        if (!idle.isEmpty()) {
            return idle.remove(idle.size() - 1);
        }
        DefaultRenderersFactory renderersFactory = new DefaultRenderersFactory(context);
        renderersFactory.setEnableDecoderFallback(true);
        ExoPlayer player = new ExoPlayer.Builder(context, renderersFactory)
                .setLooper(Looper.getMainLooper())
                .build();
        all.add(player);
        return player;
    }

    /** Stops the player, clears its media and surface, and keeps it for the next obtain. */
    public void recycle(ExoPlayer player) {
        player.stop();
        player.clearMediaItems();
        player.clearVideoSurface();
        if (all.contains(player) && !idle.contains(player)) {
            idle.add(player);
        }
    }

    public void releaseAll() {
        for (ExoPlayer player : all) {
            player.release();
        }
        all.clear();
        idle.clear();
    }
}
