/*
 * Process-wide time-sync state in static fields: syncing is enabled unless BuildConfig.LBE_THEME
 * is set, and the active flag starts equal to that.
 */
package unnamed;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.time.TrustedTimeClient;

/**
 * 外部时间源同步状态单例
 */
public final class CohortClock {

    public static final CohortClock INSTANCE = new CohortClock();

    /** 外部时间同步开关 */
    public static final boolean timeSyncEnabled = !BuildConfig.LBE_THEME;

    /** 时间同步激活状态，初始值跟随开关 */
    public static volatile boolean timeSyncActive = timeSyncEnabled;

    /**
     * Volatile, so a client set on one thread is visible to readers on others.
     */
    public static volatile TrustedTimeClient trustedTimeClient;

    public static volatile Task refreshTask;
}
