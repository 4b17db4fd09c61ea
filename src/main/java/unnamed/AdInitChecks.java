package unnamed;

import android.content.Context;

/** Preconditions of the ad initialisation (SuspendTaskRunner case 0). */
public final class AdInitChecks {
    private AdInitChecks() {
    }

    public static void check(Context context) {
        if (context == null) {
            throw new IllegalArgumentException("Context cannot be null.");
        }
    }
}
