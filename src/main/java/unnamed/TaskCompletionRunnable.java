/*
 * Runs a subclass's execute() and passes any Exception it throws to fail(). fail sets that
 * exception on the optional TaskCompletionSource with trySetException, which leaves an already
 * completed task unchanged. Errors that are not Exceptions propagate out of run.
 */
package unnamed;

import com.google.android.gms.tasks.TaskCompletionSource;

public abstract class TaskCompletionRunnable implements Runnable {
  public final TaskCompletionSource taskSource;

  public TaskCompletionRunnable() {
    this(null);
  }

  public TaskCompletionRunnable(TaskCompletionSource taskSource) {
    this.taskSource = taskSource;
  }

  @Override
  public final void run() {
    try {
      execute();
    } catch (Exception e) {
      fail(e);
    }
  }

  public void fail(Exception e) {
    if (taskSource != null) {
      taskSource.trySetException(e);
    }
  }

  public abstract void execute();
}
