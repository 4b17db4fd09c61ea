package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;

/**
 * One background thread, shared by the app, for work posted off the main thread that must run in
 * order, e.g. the release of an AI beauty face group when its screen goes.
 */
public final class TaskPostThread {
    private static volatile TaskPostThread instance;

    public final HandlerThread thread;
    public final Handler handler;

    private TaskPostThread() {
        thread = new HandlerThread("TaskPostThread");
        thread.start();
        handler = new Handler(thread.getLooper());
    }

    public static TaskPostThread getInstance(Context context) {
        if (instance == null) {
            synchronized (TaskPostThread.class) {
                if (instance == null) {
                    instance = new TaskPostThread();
                }
            }
        }
        return instance;
    }

    public boolean post(Runnable runnable) {
        return handler.post(runnable);
    }
}
