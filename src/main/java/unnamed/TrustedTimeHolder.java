package unnamed;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.time.TrustedTimeClient;

/**
 * The trusted-time client made once at start. Until it arrives (or when useSystemClock is set)
 * readers fall back to the system clock. AppApplication creates the client under this INSTANCE's
 * lock.
 */
public final class TrustedTimeHolder {
    public static final TrustedTimeHolder INSTANCE = new TrustedTimeHolder();
    public static volatile boolean useSystemClock;
    public static boolean debugEnabled;
    public static volatile TrustedTimeClient client;
    public static volatile Task refreshTask;

    private TrustedTimeHolder() {
    }
}
