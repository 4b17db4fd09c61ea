/*
 * Player listener for a CameraResultFragment. A playback error resets the fragment to the camera
 * UI and ends saving. A video size change resizes the video view to the video's aspect and then
 * stops the camera preview.
 */
package unnamed;

import android.view.ViewGroup;
import android.view.View;

import com.google.android.exoplayer2.PlaybackException;

import com.bravonex.pridavio.databinding.FragmentCameraResultBinding;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.video.VideoSize;

public final class VideoPlayerListener implements Player.Listener {
    public final CameraResultFragment owner;

    public VideoPlayerListener(CameraResultFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onPlayerError(PlaybackException error) {
        CameraResultFragment fragment = this.owner;
        Logger2.error(fragment.fragmentName, "onError  ", error);
        CameraResultFragment current = this.owner;
        // Cleanup is skipped while the fragment is being removed, but the error is logged either
        // way.
        if (!current.isRemoving()) {
            current.resetCameraUi();
            this.owner.setProgressVisible(false);
            this.owner.saving = false;
        }
    }

    @Override
    public final void onVideoSizeChanged(VideoSize videoSize) {
        int height = videoSize.height;
        float aspectRatio = 0.0F;
        // A zero height leaves the ratio at 0, which then falls back to the pixel aspect ratio.
        // Example: 1080x1920 gives 0.5625, so a view 540 wide gets a height of 960.
        if (height > 0) {
            aspectRatio = (float)videoSize.width * 1.0F / (float)height;
        }

        float ratio = aspectRatio;
        if (aspectRatio == 0.0F) {
            ratio = videoSize.pixelWidthHeightRatio;
        }

        CameraResultFragment fragment = this.owner;
        int width = fragment.binding.videoView.getWidth();
        ViewGroup.LayoutParams layoutParams = fragment.binding.videoView.getLayoutParams();
        layoutParams.width = width;
        layoutParams.height = (int)((float)width / ratio);
        fragment.binding.videoView.setLayoutParams(layoutParams);
        fragment.binding.videoView.setVisibility(View.VISIBLE);
        // The preview stops only after the view has its new size and is visible.
        this.owner.cameraActivity.stopPreview();
    }
}
