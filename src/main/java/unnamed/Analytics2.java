package unnamed;

import java.util.ArrayList;

/**
 * The analytics trackers events go to (TaskRunnable kind 15 reads the list before bucketing the
 * enhance durations). None is registered: the build reports no analytics.
 */
public final class Analytics2 {
    public static final ArrayList trackers = new ArrayList();
}
