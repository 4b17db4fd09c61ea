/*
 * Asks the PlaybackWorker's handler to process message 2 when scheduling or offload is enabled.
 */
package unnamed;

import com.google.android.gms.internal.ads.zznd;

public final class StateChangeCallback implements zznd {
  public final PlaybackWorker target;

  public StateChangeCallback(PlaybackWorker exoPlayerImpl) {
    target = exoPlayerImpl;
  }

      @Override // com.google.android.gms.internal.ads.zznd
  public final void zza() {
    PlaybackWorker exoPlayerImpl = target;
    // With scheduling off, nothing happens unless offload is on, and then a null offloadConfig
    // throws.
    if (!exoPlayerImpl.schedulingEnabled) {
      if (!exoPlayerImpl.offloadEnabled) {
        return;
      }
      exoPlayerImpl.offloadConfig.getClass();
    }
    exoPlayerImpl.handler.sendEmptyMessage(2);
  }
}
