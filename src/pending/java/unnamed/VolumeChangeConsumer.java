/*
 * Stores a volume and, when invoked with a PlayerListener2, passes that volume to its
 * onVolumeChanged.
 */
package unnamed;

public final class VolumeChangeConsumer implements ResultCallback4 {
  public final float volume;

  public VolumeChangeConsumer(float volume) {
    this.volume = volume;
  }

  @Override
  public final void invoke(Object obj) {
    PlayerListener2 playerListener = (PlayerListener2) obj;
    int marker = PlaybackController.staticMarker;

    playerListener.onVolumeChanged(this.volume);
  }
}
