/*
 * A broadcast receiver that reacts to the system's audio-becoming-noisy action by posting itself
 * to the given handler. When run on the handler's thread, it sets the controller view's play state
 * with -1, 3 and false, but only while the player state is active.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;

public final class AudioNoisyReceiver extends BroadcastReceiver implements Runnable {
    public final RemoteConfigFetcher playerState;
    public final Handler mainHandler;
    public final SurfaceCallbackAdapter mediaController;

    public AudioNoisyReceiver(RemoteConfigFetcher playerState, Handler mainHandler, SurfaceCallbackAdapter mediaController) {
        this.playerState = playerState;
        this.mainHandler = mainHandler;
        this.mediaController = mediaController;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if ("android.media.AUDIO_BECOMING_NOISY".equals(intent.getAction())) {
            mainHandler.post(this);
        }
    }

    @Override
    public void run() {
        // When the player state is inactive, the posted run does nothing.
        if (playerState.active) {
            mediaController.view.setPlayState(-1, 3, false);
        }
    }
}
