package unnamed;

import android.content.Context;

/**
 * The app-wide owner of the background task thread: getInstance starts TaskPostThread once, with
 * the application context.
 */
public final class TaskPostManager {
    private static volatile TaskPostManager instance;

    public final Context context;
    public final TaskPostThread thread;

    private TaskPostManager(Context context) {
        this.context = context;
        this.thread = TaskPostThread.getInstance(context);
    }

    public static TaskPostManager getInstance(Context context) {
        if (instance == null) {
            synchronized (TaskPostManager.class) {
                if (instance == null) {
                    instance = new TaskPostManager(context.getApplicationContext());
                }
            }
        }
        return instance;
    }
}
