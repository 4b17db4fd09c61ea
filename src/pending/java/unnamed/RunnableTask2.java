/*
 * Runs a Runnable as a BaseTask, recording any Throwable with setException before rethrowing it.
 */
package unnamed;

public final class RunnableTask2 extends BaseTask implements Runnable {
   public final Runnable task;

   public RunnableTask2(Runnable task) {
      task.getClass();
      this.task = task;
   }

   @Override
   public final String describe() {
      String taskText = this.task.toString();
      // The extra capacity of 7 covers the added characters: six in task=[ and one in ].
      StringBuilder builder = new StringBuilder(taskText.length() + 7);
      builder.append("task=[");
      builder.append(taskText);
      builder.append("]");
      return builder.toString();
   }

   @Override
   public final void run() {
      try {
         this.task.run();
      } catch (Throwable e) {
         this.setException(e);
         throw e;
      }
   }
}
