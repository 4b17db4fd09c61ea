/*
 * Keeps a Task reference that entry clears. pendingToString prints the task, or an empty string
 * when none is held.
 */
package unnamed;

import com.google.android.gms.tasks.Task;

public final class TaskHolder extends FutureSink {
   public Task task;

   @Override
   public final void entry() {
      this.task = null;
   }

   @Override
   public final String pendingToString() {
      Task current = this.task;
      return current == null ? "" : current.toString();
   }
}
