/*
 * Records a crash in a callable: it writes a marker file, persists the throwable and thread as a
 * crash event for the current session, and rolls over to a new session. If data collection is on,
 * it then chains further work on the settings task.
 */
package unnamed;

import android.util.Log;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;

public final class CrashEventTask implements Callable {
  public final Throwable throwable;
  public final CrashReportController controller;
  public final Thread thread;
  public final SettingsData settings;
  public final long timestamp;

  public CrashEventTask(CrashReportController crashReportController, long timestamp, Throwable throwable, Thread thread, SettingsData settingsData) {
    this.controller = crashReportController;
    this.timestamp = timestamp;
    this.throwable = throwable;
    this.thread = thread;
    this.settings = settingsData;
  }

  @Override
  public final Object call() {
    long millisPerSecond;
    millisPerSecond = 1000;
    // Integer division drops the milliseconds, so 5250 ms becomes 5 seconds.
    long timestampSeconds = this.timestamp / millisPerSecond;
    CrashReportController controller = this.controller;
    String sessionId = controller.getCurrentSessionId();
    // With no current session nothing is written, and an already-completed task with a null result
    // is returned.
    if (sessionId == null) {
      return Tasks.forResult(null);
    }
    DispatchHolder dispatchHolder = controller.crashMarker;
    dispatchHolder.getClass();
    // A failure to create the marker file is ignored so the event is still persisted.
    try {
      FileStore fileStore = (FileStore)dispatchHolder.fileStore;
      String fileName = (String)dispatchHolder.fileName;
      fileStore.getClass();
      new File((File)fileStore.rootDir, fileName).createNewFile();
    }
    catch (IOException ignored) {
    }
    FileStore fileStore = controller.eventStore;
    fileStore.getClass();
    Log.isLoggable("FirebaseCrashlytics", 2);
    EventMetadata metadata = new EventMetadata(sessionId, CrashEventTypes.DEFAULT, timestampSeconds);
    fileStore.persistEvent(this.throwable, this.thread, "crash", metadata, true);
    controller.recordCrashTimestamp(this.timestamp);
    SettingsData settingsData = this.settings;
    controller.closeSessions(false, settingsData, false);
    controller.startSession(new EmptyMetadata().id, Boolean.FALSE);
    if (!controller.dataCollection.isEnabled()) {
      return Tasks.forResult(null);
    }
    // Runs ActionDispatcher on the worker's executor once the task held in the settings' reference
    // succeeds.
    return ((TaskCompletionSource)((AtomicReference)settingsData.taskSourceRef).get()).getTask().onSuccessTask((TaskSerialExecutor) controller.worker.executor, new ActionDispatcher(this, sessionId));
  }
}
