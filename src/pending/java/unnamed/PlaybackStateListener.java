package unnamed;

public final class PlaybackStateListener implements PlaybackEventListener {
    public final CameraPreviewController controller;

    public PlaybackStateListener(CameraPreviewController previewController) {
        this.controller = previewController;
    }

    @Override
    public final void onPlaybackStateChanged(int playbackState) {
        // 3 is the "ready" playback state
        if (playbackState == 3) {
            // Any null link in this chain skips the flag and nothing is retried, so a renderer
            // attached later never sees this ready event.
            PreviewSession session = this.controller.session;
            if (session != null) {
                GlPreviewRenderer renderer = session.glPreviewRenderer;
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
