/*
 * A single callback class whose behaviour is picked by the state code fixed at construction.
 */
package unnamed;

import java.io.IOException;

public final class StateConsumer implements ResultCallback4, Consumer1 {
    public final int state;

    @Override
    public void invoke(Object o) {
        // Codes 1, 3, 5, 7, 10, 12, 13, 15, 17, 19, 21, 24, 26 and 27 always throw. Code 6 sets a
        // playback handler's load error state. Code 0, the other listed codes and any unlisted
        // code only check that the argument is a non-null Subject, throwing on null or on a wrong
        // type.
        switch (state) {
            case 0: {
                Subject subject = (Subject)o;
                subject.getClass();
                return;
            }
            case 1: {
                throw Errors.unexpected(o);
            }
            case 2:
            case 4:
            case 8:
            case 9:
            case 11:
            case 14:
            case 16:
            case 18:
            case 20:
            case 22:
            case 23:
            case 25:
            case 28:
            default: {
                Subject subject = (Subject)o;
                subject.getClass();
                return;
            }
            case 3:
            case 5:
            case 7:
            case 10:
            case 12:
            case 13:
            case 15:
            case 17:
            case 19:
            case 21:
            case 24:
            case 26:
            case 27: {
                throw Errors.unexpected(o);
            }
            case 6: {
                PlaybackEventHandler playbackEventHandler = (PlaybackEventHandler) (Subject) o;
                playbackEventHandler.getClass();
                playbackEventHandler.loadErrorState = 1;
                return;
            }
        }
    }

    public StateConsumer(Holder holder, Callback callback, Bundler bundler, IOException ioException, boolean wasCanceled) {
        // No argument is stored. This constructor only selects state 6, so invoke sets
        // loadErrorState to 1 on whatever handler it receives.
        this.state = 6;
    }

    public StateConsumer(int state) {
        this.state = state;
    }
}
