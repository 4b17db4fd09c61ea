/*
 * A player listener that marks the camera preview's video renderer as ready once playback reaches
 * state 3, so the renderer can act on it.
 */
package unnamed;

import com.google.android.exoplayer2.Player;

public final class PlaybackStateListener implements Player.Listener {
    public final CameraPreviewController controller;

    public PlaybackStateListener(CameraPreviewController previewController) {
        this.controller = previewController;
    }

    @Override
    public final void onPlaybackStateChanged(int playbackState) {
        // 3 is the "ready" playback state
        if (playbackState == 3) {
            // The session, renderer and video renderer may not exist yet when the event arrives;
            // in that case the ready flag is simply not set.
            RecordingState session = this.controller.session;
            if (session != null) {
                GlPreviewRenderer renderer = session.renderer;
                if (renderer != null) {
                    VideoRenderer videoRenderer = renderer.videoRenderer;
                    if (videoRenderer != null) {
                        videoRenderer.playbackReady = true;
                    }
                }
            }
        }
    }
}
