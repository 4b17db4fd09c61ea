/*
 * ImageOutput whose two callbacks do nothing, so any images handed to it are dropped.
 */
package unnamed;

import android.graphics.Bitmap;

import androidx.media3.exoplayer.image.ImageOutput;

public final class NoOpImageOutput implements ImageOutput {
  @Override
  public final void onDisabled() {
  }

  @Override
  public final void onImageAvailable(final long presentationTimeUs, final Bitmap bitmap) {
  }
}
