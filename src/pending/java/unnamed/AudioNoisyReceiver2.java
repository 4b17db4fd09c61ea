/*
 * Reacts only to the platform's audio-becoming-noisy broadcast, sent when audio output is about to
 * change, for example on headphone unplug. It then posts a TaskDispatchRunnable of kind 8,
 * carrying this receiver, to the dispatcher.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public final class AudioNoisyReceiver2 extends BroadcastReceiver {
    public final NetworkCallbackHolder controller;
    public final AudioDispatcher dispatcher;
    public final AudioSession session;

    public AudioNoisyReceiver2(NetworkCallbackHolder controller2, AudioDispatcher audioDispatcher, AudioSession audioSession) {
        super();
        this.controller = controller2;
        this.dispatcher = audioDispatcher;
        this.session = audioSession;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        if ("android.media.AUDIO_BECOMING_NOISY".equals(intent.getAction())) {
            this.dispatcher.post(new TaskDispatchRunnable(8, this));
        }
    }
}
