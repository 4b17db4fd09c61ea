/*
 * Runs one of two jobs on a DownloadTask, chosen by kind. Kind 0 performs the download and keeps
 * any IOException in lastError instead of throwing it. Any other kind stops the task while holding
 * the task's monitor, and sets stopped first so the stop runs at most once. While downloads are
 * still active it flushes the pending blocks under a per-file key taken from the service config,
 * and then it closes every pending block.
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayList;

public final class DownloadTaskRunnable implements Runnable {
    public final int kind;
    public final DownloadTask task;

    public DownloadTaskRunnable(DownloadTask task, int kind) {
        this.kind = kind;
        this.task = task;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int id;
        switch (this.kind) {
            case 0:
                DownloadTask downloadTask = this.task;
                try {
                    downloadTask.download();
                    return;
                } catch (IOException e) {
                    // The failure is stored on the task rather than thrown, so the worker thread
                    // ends normally and lastError can be read afterwards.
                    downloadTask.lastError = e;
                    id = downloadTask.request.id;
                    e.toString();
                    return;
                }
            default:
                DownloadTask stoppingTask = this.task;
                synchronized (stoppingTask) {
                    ArrayList pending = stoppingTask.pendingBlocks;
                    // Skips when there are no pending blocks or a stop already ran, so a second
                    // stop request does nothing.
                    if (pending != null && !stoppingTask.stopped) {
                        stoppingTask.stopped = true;
                        stoppingTask.stoppedBlocks.addAll(pending);
                        try {
                            // A flush is needed only while work is still running: at least one
                            // active block, and a future that exists and has not finished.
                            if (stoppingTask.activeCount.get() > 0 && stoppingTask.future != null && !stoppingTask.future.isDone()) {
                                // The file path is filled in from the request when it is missing,
                                // so the key taken below names the file being written.
                                if (stoppingTask.filePath == null && stoppingTask.request.getFile() != null) {
                                    stoppingTask.filePath = stoppingTask.request.getFile().getAbsolutePath();
                                }
                                ((TypedHolder2) DownloadService.getInstance().config.lock).incrementCounter(stoppingTask.filePath);
                                // The counter taken just above is released in finally, so a flush
                                // that throws still frees the per-file key.
                                try {
                                    stoppingTask.flushBlocks(-1, true);
                                } finally {
                                    ((TypedHolder2) DownloadService.getInstance().config.lock).releaseKey(stoppingTask.filePath);
                                }
                            }
                        } finally {
                            // Close every pending block whether or not flushing succeeded
                            for (Object block : stoppingTask.pendingBlocks) {
                                try {
                                    stoppingTask.closeBlock((Integer) block);
                                } catch (IOException e) {
                                    id = stoppingTask.request.id;
                                    e.toString();
                                }
                            }
                            stoppingTask.callback.getClass();
                        }
                    }
                }
                return;
        }
    }
}
