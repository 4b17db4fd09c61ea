/*
 * Forwards each audio focus change to the given Handler as a HandlerTask carrying the focus code.
 * The work therefore runs on the handler's thread rather than inside the AudioManager callback.
 */
package unnamed;

import android.media.AudioManager;
import android.os.Handler;

public final class AudioFocusListener2 implements AudioManager.OnAudioFocusChangeListener {
    public final AudioFocusOwner owner;
    public final Handler handler;

    public AudioFocusListener2(AudioFocusOwner owner, Handler handler) {
        this.owner = owner;
        this.handler = handler;
    }

    @Override
    public final void onAudioFocusChange(int i) {
        HandlerTask task = new HandlerTask(i, 1, this);

        handler.post(task);
    }
}
