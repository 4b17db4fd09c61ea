/*
 * Schedules an ImageEditorHolder task and hands back its ScheduledFuture.
 */
package unnamed;

import java.util.concurrent.ScheduledFuture;

public interface DelayedTaskScheduler {
    ScheduledFuture schedule(ImageEditorHolder task);
}
