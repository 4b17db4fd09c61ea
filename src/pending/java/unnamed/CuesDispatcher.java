/*
 * Delivers one fixed cue list to a receiver whose type depends on kind. Kind 2 goes to
 * CueListener.onCues and kind 0 only checks that the receiver is non-null. Kind 1 always throws,
 * and any other value goes to PlayerListener2.onCues.
 */
package unnamed;

import java.util.List;

public final class CuesDispatcher implements ResultCallback4, Consumer1 {
    public final int kind;
    public final List cues;

    public CuesDispatcher(Object owner, List cues, int kind) {
        this.kind = kind;
        this.cues = cues;
    }

    public CuesDispatcher(List cues, int kind) {
        this.kind = kind;
        this.cues = cues;
    }

    @Override
    public final void invoke(Object receiver) {
        List cues = this.cues;
        int kind = this.kind;
        switch (kind) {
            case 0:
                Subject subject = (Subject) receiver;
                subject.getClass();
                break;
            case 1:
                // The exception built by ArrayHelper.unexpected is thrown, so kind 1 never returns
                // normally.
                throw ArrayHelper.unexpected(receiver);
            case 2:
                CueListener analyticsListener = (CueListener) receiver;
                analyticsListener.onCues(cues);
                break;
            default:
                PlayerListener2 playerListener = (PlayerListener2) receiver;
                playerListener.onCues(cues);
                break;
        }
    }
}
