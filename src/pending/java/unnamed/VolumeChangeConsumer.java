package unnamed;
import com.google.android.exoplayer2.Player;

/**
 * Passes the volume fixed at construction to the listener handed to invoke.
 */
public final class VolumeChangeConsumer implements ResultCallback4 {
  public final float volume;

  public VolumeChangeConsumer(float volume) {
    this.volume = volume;
  }

  @Override
  public final void invoke(Object obj) {
    Player.Listener playerListener = (Player.Listener) obj;
    int marker = Player.staticMarker;

    playerListener.onVolumeChanged(this.volume);
  }
}
