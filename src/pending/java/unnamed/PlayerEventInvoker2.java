/*
 * Delivers one boolean setting change to the listener passed to invoke, with mode choosing the
 * event. Mode 0 reports shuffle mode to a PlayerListener2, mode 1 reports skip silence to a
 * PlaybackListener, and any other mode reports skip silence to a PlayerListener2. The target must
 * match its mode or the cast fails.
 */
package unnamed;

public final class PlayerEventInvoker2 implements ResultCallback4, Consumer1 {
    public final int mode;
    public final boolean enabled;

    public PlayerEventInvoker2(boolean enabled, int mode) {
        this.mode = mode;
        this.enabled = enabled;
    }

    @Override
    public final void invoke(Object target) {
        int mode = this.mode;
        boolean enabled = this.enabled;
        switch (mode) {
            case 0:
                {
                    PlayerListener2 listener = (PlayerListener2) target;
                    int playerVersion = PlaybackController.playerVersion;
                    listener.onShuffleModeEnabledChanged(enabled);
                    return;
                }
            case 1:
                ((PlaybackListener) target).onSkipSilenceEnabledChanged(enabled);
                return;
            default:
                ((PlayerListener2) target).onSkipSilenceEnabledChanged(enabled);
                return;
        }
    }
}
