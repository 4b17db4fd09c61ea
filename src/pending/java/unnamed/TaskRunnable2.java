/*
 * Runnable that uses its type code to notify the listener of the FlushTask's sink, cast to
 * SurfaceVideoSink: 0 calls zzb, 1 calls onStopped, and any other code only calls getClass on the
 * listener.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzbv;

public final class TaskRunnable2 implements Runnable {
    public final int type;
    public final FlushTask target;

    @Override
    public final void run() {
        int n = this.type;
        FlushTask flushTask = this.target;
        switch (n) {
            case 0: {
                ((SurfaceVideoSink) flushTask.sink).listener.zzb();
                return;
            }
            case 1: {
                ((SurfaceVideoSink) flushTask.sink).listener.onStopped();
                return;
            }
        }
        ((SurfaceVideoSink) flushTask.sink).listener.getClass();
    }

    public TaskRunnable2(FlushTask flushTask, int n) {
        this.type = n;
        this.target = flushTask;
    }

    /**
     * The zzbv argument is ignored except that it selects type 2.
     */
    public TaskRunnable2(FlushTask flushTask, zzbv tag) {
        this.type = 2;
        this.target = flushTask;
    }
}
