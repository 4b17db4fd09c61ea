/*
 * Manages audio focus for playback and keeps a focus state and a volume scale up to date.
 * requestFocus decides from the playback state and play-when-ready flag whether to request, keep
 * or give up focus; setState records the result and tells the listener when the volume scale
 * changes. The system audio service is looked up lazily, and the focus request is built once and
 * then reused.
 */
package unnamed;

import android.content.Context;
import android.media.AudioManager;
import android.os.Handler;
import android.os.Looper;

public final class AudioFocusController {
    public AudioAttributesCompat audioAttributes;
    public int focusGain;
    public int focusState;
    public AudioFocusRequestCompat focusRequest;
    public AudioStateListener listener;
    /**
     * 1.0 normally; 0.2 while the focus state is 4.
     */
    public float volumeScale = 1.0f;
    public final LazyValue audioManagerProvider;
    public final Handler handler;

    public AudioFocusController(Context context, Looper looper, AudioStateListener audioStateListener) {
        this.audioManagerProvider = Lazies2.memoize(new AudioManagerSupplier(context, 0));
        this.listener = audioStateListener;
        this.handler = new Handler(looper);
        this.focusState = 0;
    }

    public final void abandonFocus() {
        int state = this.focusState;
        // Only states other than 0 and 1 can hold focus, and nothing can be abandoned before a
        // request exists.
        if (state == 1 || state == 0 || this.focusRequest == null) {
            return;
        }
        ((AudioManager) this.audioManagerProvider.get()).abandonAudioFocusRequest(this.focusRequest.focusRequest);
    }

    public final void setState(int state) {
        if (this.focusState == state) {
            return;
        }
        this.focusState = state;
        // Example: going from 2 to 4 changes the scale from 1.0 to 0.2 and sends message 34. Going
        // from 2 to 1 leaves the scale at 1.0 and sends nothing.
        float scale = state == 4 ? 0.2f : 1.0f;
        if (this.volumeScale != scale) {
            this.volumeScale = scale;
            AudioStateListener audioStateListener = this.listener;
            if (audioStateListener != null) {
                audioStateListener.handler.sendEmptyMessage(34);
            }
        }
    }

    public final int requestFocus(int playbackState, boolean playWhenReady) {
        if (playbackState != 1) {
            // Focus handling only runs when playbackState is not 1 and focusGain is 1. Every other
            // case falls through to abandon focus, reset to state 0 and return 1.
            int focusGain = this.focusGain;
            if (focusGain == 1) {
                int focusState = this.focusState;
                if (playWhenReady) {
                    // If the state is already 2, no new request is made and 1 is returned.
                    if (focusState != 2) {
                        AudioFocusRequestCompat focusRequest = this.focusRequest;
                        // The request is built only the first time. Later changes to
                        // audioAttributes or focusGain do not reach a request that already exists.
                        if (focusRequest == null) {
                            FocusRequestSpec spec;
                            if (focusRequest == null) {
                                spec = new FocusRequestSpec(1, false);
                                spec.attributes = AudioAttributesCompat.DEFAULT;
                                spec.focusGain = focusGain;
                            } else {
                                spec = new FocusRequestSpec(1, false);
                                spec.focusGain = focusRequest.focusGain;
                                spec.attributes = focusRequest.audioAttributes;
                            }
                            AudioAttributesCompat audioAttributes = this.audioAttributes;
                            // audioAttributes must be set before the first request; a null value
                            // throws a NullPointerException here.
                            audioAttributes.getClass();
                            spec.attributes = audioAttributes;
                            FocusChangeListener focusChangeListener = new FocusChangeListener(0, this);
                            this.focusRequest = new AudioFocusRequestCompat(spec.focusGain, focusChangeListener, this.handler, (AudioAttributesCompat) spec.attributes);
                        }
                        // A result of 1 moves the state to 2 and returns 1. Any other result moves
                        // it to 1 and returns -1.
                        if (((AudioManager) this.audioManagerProvider.get()).requestAudioFocus(this.focusRequest.focusRequest) == 1) {
                            setState(2);
                            return 1;
                        }
                        setState(1);
                        return -1;
                    }
                } else {
                    // Without play-when-ready, state 1 gives -1, state 3 gives 0, and any other
                    // state gives 1.
                    if (focusState == 1) {
                        return -1;
                    }
                    if (focusState == 3) {
                        return 0;
                    }
                }
                return 1;
            }
        }
        abandonFocus();
        setState(0);
        return 1;
    }
}
