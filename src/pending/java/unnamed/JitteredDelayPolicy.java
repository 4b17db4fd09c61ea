/*
 * Returns a delay in milliseconds chosen from the settings' current state and the mode fixed at
 * construction. Mode 0 gives state 0 no wait and calls setProgressState(1), and waits 4000 ms plus
 * jitter in states 1 and 2. Every other mode uses longer bases and different jitter ranges. A
 * state outside 0 to 2 yields 0 in both modes.
 */
package unnamed;

import java.util.Random;

public final class JitteredDelayPolicy extends TypedHolder {

    public final ProgressAiDialog settings;
    public final int mode;

    public JitteredDelayPolicy(ProgressAiDialog settings, int mode) {
        super(8, settings);
        this.mode = mode;
        this.settings = settings;
    }

    // Base delay for the current state plus a random jitter; 0 when no delay applies.
    @Override
    public final long getDuration() {
        int mode = this.mode;
        long durationMillis = 4000;
        ProgressAiDialog s = this.settings;
        switch (mode) {
            case 0: {
                // A new Random is created on each call, so successive durations are independent
                // draws.
                Random random = new Random();
                long delay = 0;
                switch (s.state) {
                    case 0: {
                        durationMillis = 0;
                        // Mode 0, state 0: the base is cleared, so the result is 0, and the
                        // progress state is set to 1.
                        setProgressState(1);
                        break;
                    }
                    case 1: {
                        // nextInt(1000) gives 0 to 999, so mode 0 state 1 returns 4000 to 4999 ms;
                        // state 2 returns 4000 to 6999 ms.
                        delay += random.nextInt(1000);
                        break;
                    }
                    case 2: {
                        delay += random.nextInt(3000);
                        break;
                    }
                    default: {
                        delay = 0;
                        durationMillis = 0;
                    }
                }
                // A zeroed base adds nothing; in those branches the jitter is also 0, so the
                // result is 0.
                if (durationMillis > 0) {
                    delay += durationMillis;
                }
                return delay;
            }
            default: {
                Random random = new Random();
                long delay = 0;
                switch (s.state) {
                    case 0: {
                        // State 0 here returns 4000 to 4999 ms, state 1 returns 6000 to 8999 ms
                        // and state 2 returns 6000 to 7999 ms.
                        durationMillis = 4000L;
                        delay += random.nextInt(1000);
                        break;
                    }
                    case 1: {
                        durationMillis = 6000L;
                        delay += random.nextInt(3000);
                        break;
                    }
                    case 2: {
                        durationMillis = 6000L;
                        delay += random.nextInt(2000);
                        break;
                    }
                    default: {
                        delay = 0;
                        durationMillis = 0;
                    }
                }
                if (durationMillis > 0) {
                    delay += durationMillis;
                }
                return delay;
            }
        }
    }
}
